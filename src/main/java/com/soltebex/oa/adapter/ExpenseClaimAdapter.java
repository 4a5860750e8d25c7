/*
 * Backs a list of editable expense claim rows. getView binds each ExpenseClaim's name, money and
 * remark into a recycled row, and taps on those fields open AlertDialogs whose OK button writes
 * the entered value straight back into the claim list. The list is held in a static field, so each
 * constructor call replaces the list that every instance and getClaims see. Deleting a row or
 * confirming a money entry notifies the optional OnDataChangedListener, so the host can recompute
 * the sum from getTotalMoney. Mode 1 hides the delete control and makes the three fields
 * unclickable.
 */
package com.soltebex.oa.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.oa.bean.approval.ExpenseClaim;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class ExpenseClaimAdapter extends BaseAdapter {
    private static final boolean assertionsDisabled;
    public static final int MODE_EDITABLE = 0;
    public static final int MODE_READ_ONLY = 1;
    /**
     * Shared formatter for amounts. The pattern always prints two decimals and at least one
     * integer digit, and the US symbols force a dot separator, so its output parses back with
     * Double.valueOf. For example, 7 formats as "7.00".
     */
    public static final DecimalFormat MONEY_FORMAT;
    /**
     * Static, so it is shared by every adapter instance; all of them read and write the list
     * passed to the most recently built adapter.
     */
    static List<ExpenseClaim> claims;
    Activity activity;
    Context context;
    Calendar calendar;
    LayoutInflater inflater;
    private OnDataChangedListener listener;
    /**
     * Compared in getView as the literals 0 (editable) and 1 (read-only).
     */
    private int mode;

    public interface OnDataChangedListener {
        void onDataChanged();
    }


    static {
        assertionsDisabled = true;
        MONEY_FORMAT = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
    }

    /**
     * Starts in mode 0 with no listener. The integer-digit limit is applied to the shared static
     * formatter on every construction.
     */
    public ExpenseClaimAdapter(Activity activity, Context context, List<ExpenseClaim> claims) {
        this.mode = 0;
        this.context = context;
        ExpenseClaimAdapter.claims = claims;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.calendar = Calendar.getInstance();
        MONEY_FORMAT.setMaximumIntegerDigits(100);
    }

    public ExpenseClaimAdapter(Activity activity, Context context, List<ExpenseClaim> claims, int mode) {
        this(activity, context, claims);
        this.mode = mode;
    }

    /**
     * The listener may be null, in which case the data-change callbacks are skipped.
     */
    public ExpenseClaimAdapter(Activity activity, Context context, List<ExpenseClaim> claims, int mode, OnDataChangedListener listener) {
        this(activity, context, claims, mode);
        this.listener = listener;
    }

    public int getCount() {
        return claims == null ? 0 : claims.size();
    }

    public Object getItem(int i) {
        return claims.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public static List<ExpenseClaim> getClaims() {
        return claims;
    }

    /**
     * Sums the money of every claim and skips claims whose money is null; amounts 12.5, null and
     * 3.25 give 15.75. Unlike getCount, it does not handle a null list.
     */
    public Double getTotalMoney() {
        Double totalMoney = Double.valueOf(0.0d);
        for (int i = 0; i < claims.size(); i++) {
            if (claims.get(i).getMoney() != null) {
                totalMoney = Double.valueOf(totalMoney.doubleValue() + claims.get(i).getMoney().doubleValue());
            }
        }
        return totalMoney;
    }

    /**
     * Binds one row and re-attaches every click listener on each call. This way each closure
     * captures the current position even when convertView was recycled from another position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Both modes inflate the same layout.
        if (convertView == null) {
            if (this.mode == 1) {
                convertView = this.inflater.inflate(R.layout.item_work_reimbursement, null);
            } else if (this.mode == 0) {
                convertView = this.inflater.inflate(R.layout.item_work_reimbursement, null);
            }
            ViewHolder holder2 = new ViewHolder(convertView);
            if (assertionsDisabled || convertView != null) {
                convertView.setTag(holder2);
            } else {
                throw new AssertionError();
            }
        }
        // The holder looks up each child view once and caches it.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        TextView numberText = holder.getDzidText();
        final TextView deleteText = holder.getDeleteText();
        final TextView nameText = holder.getNameText();
        nameText.setTag(Integer.valueOf(position));
        final TextView moneyText = holder.getMoneyText();
        moneyText.setTag(Integer.valueOf(position));
        final TextView remarkText = holder.getRemarkText();
        remarkText.setTag(Integer.valueOf(position));
        RelativeLayout nameLayout = holder.getNameLayout();
        RelativeLayout moneyLayout = holder.getMoneyLayout();
        RelativeLayout remarkLayout = holder.getRemarkLayout();
        if (this.mode == 1) {
            deleteText.setVisibility(View.GONE);
        }
        // A sole claim can't be deleted, so its delete control stays hidden in either mode; with
        // several claims the control is shown only in mode 0. Each heading is the form label
        // followed by getNumberText for the row's position.
        if (claims.size() == 1) {
            deleteText.setVisibility(View.GONE);
            numberText.setText(new StringBuilder().append(this.context.getString(R.string.form)).append(getNumberText(position)).toString());
        } else {
            if (this.mode == 0) {
                deleteText.setVisibility(View.VISIBLE);
            }
            numberText.setText(new StringBuilder().append(this.context.getString(R.string.form)).append(getNumberText(position)).toString());
        }
        ExpenseClaim claim = claims.get(position);
        if (MiscUtils.isValidString(claim.getName())) {
            nameText.setText(claim.getName());
            claims.get(position).setName(nameText.getText().toString());
        } else nameText.setText("");
        // Formatting and then re-parsing the amount stores it rounded to two decimals. For
        // example, 3.456 is shown as "3.46" and saved back as 3.46.
        if (MiscUtils.isValidString(String.valueOf(claim.getMoney()))) {
            moneyText.setText(MONEY_FORMAT.format(claim.getMoney()));
            claims.get(position).setMoney(Double.valueOf(moneyText.getText().toString()));
        }
        if (MiscUtils.isValidString(claim.getRemark())) {
            remarkText.setText(claim.getRemark());
            claims.get(position).setRemark(remarkText.getText().toString());
        } else remarkText.setText("");
        // Removes the claim at the captured position before notifyDataSetChanged, so getCount
        // already reports the shorter list when the ListView redraws. The activity's llout_boom
        // view is made visible first.
        deleteText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ExpenseClaimAdapter.this.activity.findViewById(R.id.llout_boom).setVisibility(View.VISIBLE);
                ExpenseClaimAdapter.claims.remove(position);
                if (ExpenseClaimAdapter.this.listener != null) {
                    ExpenseClaimAdapter.this.listener.onDataChanged();
                }
                LogUtils.infoWithTag("6666", claims.toString());
                ExpenseClaimAdapter.this.notifyDataSetChanged();
            }
        });
        nameLayout.setTag(Integer.valueOf(position));
        nameLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ExpenseClaimAdapter.this.activity);
                View v = ExpenseClaimAdapter.this.inflater.inflate(R.layout.dialog_setnumber_baoxiaodan, null);
                ((TextView) v.findViewById(R.id.tv_title)).setText(R.string.input_reimbursement_name);
                builder.setView(v);
                final EditText text = (EditText) v.findViewById(R.id.et_baoxiao_name);
                text.setVisibility(View.VISIBLE);
                // The label always shows the entry, but the stored name changes only when
                // MiscUtils.isValidString accepts it.
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String name = text.getText().toString();
                        nameText.setText(name);
                        if (MiscUtils.isValidString(name)) {
                            claims.get(position).setName(name);
                        }
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        });
        moneyLayout.setTag(Integer.valueOf(position));
        moneyLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ExpenseClaimAdapter.this.activity);
                View v = ExpenseClaimAdapter.this.inflater.inflate(R.layout.dialog_setnumber_baoxiaodan, null);
                ((TextView) v.findViewById(R.id.tv_title)).setText(R.string.input_reimbursement_value);
                builder.setView(v);
                final EditText text = (EditText) v.findViewById(R.id.et_baoxiao_money);
                text.setVisibility(View.VISIBLE);
                // Keeps the entered amount to at most two decimal places
                RxTextView.afterTextChangeEvents(text).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    public void call(TextViewAfterTextChangeEvent event) {
                        handleMoneyInput(event);
                    }

                    // A leading dot clears the field. A dot at index 7 or later only shows a
                    // warning toast and keeps the text. Otherwise, digits past the second decimal
                    // are cut: "12.345" has its dot at index 2 and three decimals, so it becomes
                    // "12.34". That setText fires this handler again, which then finds two
                    // decimals and changes nothing.
                    public void handleMoneyInput(TextViewAfterTextChangeEvent event) {
                        String money = text.getText().toString();
                        int index = money.indexOf(".");
                        if (index != -1 && index == 0) {
                            text.setText("");
                        } else if (index != -1 && index >= 7) {
                            Toast.makeText(ExpenseClaimAdapter.this.context, R.string.advice_value_error, Toast.LENGTH_SHORT).show();
                        } else if (index != -1 && money.length() - 1 - index > 2) {
                            text.setText(money.substring(0, index + 3));
                        }
                    }
                });
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    // An accepted entry is stored and shown formatted. A rejected entry stores 0.0
                    // but leaves the displayed amount as it was. The listener is notified in both
                    // cases so totals can be recomputed.
                    public void onClick(DialogInterface dialog, int which) {
                        String money = text.getText().toString();
                        if (MiscUtils.isValidString(money)) {
                            ExpenseClaimAdapter.claims.get(position).setMoney(Double.valueOf(money));
                            moneyText.setText(ExpenseClaimAdapter.MONEY_FORMAT.format(Double.parseDouble(money)));
                        } else {
                            ExpenseClaimAdapter.claims.get(position).setMoney(Double.valueOf(0.0d));
                        }
                        if (ExpenseClaimAdapter.this.listener != null) {
                            ExpenseClaimAdapter.this.listener.onDataChanged();
                        }
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        });
        remarkLayout.setTag(Integer.valueOf(position));
        remarkLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ExpenseClaimAdapter.this.activity);
                View v = ExpenseClaimAdapter.this.inflater.inflate(R.layout.dialog_setnumber_baoxiaodan, null);
                ((TextView) v.findViewById(R.id.tv_title)).setText(R.string.input_remark);
                builder.setView(v);
                final EditText text = (EditText) v.findViewById(R.id.et_baoxiao_remark);
                text.setVisibility(View.VISIBLE);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    // As with the name, the label always shows the entry, while the stored remark
                    // changes only for an accepted one.
                    public void onClick(DialogInterface dialog, int which) {
                        String remark = text.getText().toString();
                        remarkText.setText(remark);
                        if (MiscUtils.isValidString(remark)) {
                            claims.get(position).setRemark(remark);
                        }
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        });
        // This must follow the setOnClickListener calls above, because setting a listener makes a
        // view clickable again; with clickable false, taps never reach the listeners.
        if (this.mode == 1) {
            nameLayout.setClickable(false);
            moneyLayout.setClickable(false);
            remarkLayout.setClickable(false);
        }
        // Runs last so that claims flagged by isempty show blank fields whatever was bound above.
        if (claim.isempty()) {
            nameText.setText("");
            moneyText.setText("");
            remarkText.setText("");
        }
        return convertView;
    }

    /**
     * Maps positions 0 to 4 to their string resources; any other position returns null.
     */
    public String getNumberText(int position) {
        switch (position) {
            case 0:
                return this.context.getString(R.string.one);
            case 1:
                return this.context.getString(R.string.two);
            case 2:
                return this.context.getString(R.string.three);
            case 3:
                return this.context.getString(R.string.four);
            case 4:
                return this.context.getString(R.string.five);
            default:
                return null;
        }
    }

    /**
     * Keeps the row view and resolves each child with findViewById on first access, caching it for
     * later binds.
     */
    class ViewHolder {
        private TextView deleteText;
        private View itemView;
        private TextView nameText;
        private TextView moneyText;
        private TextView remarkText;
        private RelativeLayout nameLayout;
        private RelativeLayout moneyLayout;
        private RelativeLayout remarkLayout;
        private TextView dzidText;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public TextView getDzidText() {
            if (dzidText == null) {
                dzidText = (TextView) itemView.findViewById(R.id.tv_dzid);
            }
            return dzidText;
        }

        public TextView getDeleteText() {
            if (deleteText == null) {
                deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
            }
            return deleteText;
        }

        public RelativeLayout getNameLayout() {
            if (nameLayout == null) {
                nameLayout = (RelativeLayout) itemView.findViewById(R.id.rlayout_name);
            }
            return nameLayout;
        }

        public RelativeLayout getMoneyLayout() {
            if (moneyLayout == null) {
                moneyLayout = (RelativeLayout) itemView.findViewById(R.id.rlayout_money);
            }
            return moneyLayout;
        }

        public RelativeLayout getRemarkLayout() {
            if (remarkLayout == null) {
                remarkLayout = (RelativeLayout) itemView.findViewById(R.id.rlayout_remark);
            }
            return remarkLayout;
        }

        public View getItemView() {
            return itemView;
        }

        public TextView getNameText() {
            if (nameText == null) {
                nameText = (TextView) itemView.findViewById(R.id.et_reimbursement_name);
            }
            return nameText;
        }

        public TextView getMoneyText() {
            if (moneyText == null) {
                moneyText = (TextView) itemView.findViewById(R.id.et_money);
            }
            return moneyText;
        }

        public TextView getRemarkText() {
            if (remarkText == null) {
                remarkText = (TextView) itemView.findViewById(R.id.et_remark);
            }
            return remarkText;
        }

    }
}
