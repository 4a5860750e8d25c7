/*
 * Screen for entering or viewing a travel-expense request: a traveler name, a trip reason, a list
 * of up to five trip legs shown through TravelAdapter, and a budget and advance amount. onCreate
 * reads the mode and an optional Approval from the Intent, then builds the views, and only then
 * attaches listeners. In edit mode, "next" checks every leg and the required fields, packs them
 * into a TravelExpens on the Approval, and returns that Approval as the activity result. The
 * travels list is shared state: the adapter, the add-leg button, city results from
 * onActivityResult and the budget total in onChanged all read or change it. Both amount fields are
 * limited to two decimals while typing and reformatted to a fixed two-decimal form when they lose
 * focus.
 */
package com.soltebex.oa.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MylistView;
import com.soltebex.oa.adapter.TravelAdapter;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.bean.approval.Travel;
import com.soltebex.oa.bean.approval.TravelExpens;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 差旅单（出差申请）编辑与查看界面
 */
public class ChaiLvDanActivityV2 extends AutoLoginAppCompatAty implements TravelAdapter.OnChangeListener {

    /**
     * Intent extra key under which callers pass a Type value that chooses between edit and
     * read-only mode.
     */
    public static String TYPE_EXTRA = "type";
    protected SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.list_back_btn)
    ImageView listBackBtn;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.log_send_out)
    TextView logSendOut;
    @BindView(R.id.iv_cxs)
    ImageView ivCxs;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rlayout_chuchairen)
    RelativeLayout rlayoutChuchairen;
    @BindView(R.id.tv_chuchai)
    TextView tvChuchai;
    @BindView(R.id.rlayout_chuchaishiyou)
    RelativeLayout rlayoutChuchaishiyou;
    @BindView(R.id.tv_chuchaishiyou)
    TextView tvChuchaishiyou;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.lv_chalvdan)
    MylistView lvChalvdan;
    @BindView(R.id.llout_boom)
    LinearLayout lloutBoom;
    @BindView(R.id.llout_bomm_layout)
    LinearLayout lloutBommLayout;
    @BindView(R.id.et_yusuan)
    EditText etYusuan;
    @BindView(R.id.et_yuzhi)
    EditText etYuzhi;
    @BindView(R.id.rlayout_feiyong)
    LinearLayout rlayoutFeiyong;
    @BindView(R.id.llout_shenpi_button)
    LinearLayout lloutShenpiButton;
    @BindView(R.id.scrollview_chailvdan)
    ScrollView scrollviewChailvdan;
    /**
     * Leg list shared with travelAdapter by reference; initViews replaces it with the incoming
     * approval's list, so code that edits it must run after initViews.
     */
    private List<Travel> travels = new ArrayList<>();
    /**
     * Approval passed in through the Intent, or null for a new request; returnTravelExpense
     * creates one when needed.
     */
    private Approval approval;
    /**
     * Stays null in read-only mode when no approval was passed, because initViews then builds no
     * adapter.
     */
    TravelAdapter travelAdapter;

    /**
     * Pattern that forces exactly two decimals and at least one integer digit, e.g. "12.5" becomes
     * "12.50" and ".5" becomes "0.50".
     */
    DecimalFormat amountFormat = new DecimalFormat("######0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before content is added, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chai_lv_dan);
        ButterKnife.bind(this);
        // Order matters: initViews needs activityType and approval from the Intent, and the
        // listeners use travelAdapter, which initViews creates.
        readIntentExtras();
        initViews();
        initListeners();

    }

    /**
     * 绑定各控件的点击与输入监听
     */
    private void initListeners() {
        // throttleFirst passes the first tap and ignores further taps for the next two seconds, so
        // one burst finishes the screen only once.
        RxView.clicks(listBackBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });

        RxView.clicks(logSendOut)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clearing focus fires the amount fields' focus listeners, which reformat
                        // their text before validation reads it.
                        etYuzhi.clearFocus();
                        etYusuan.clearFocus();
                        // Legs are checked first; if any leg is incomplete, a generic toast is
                        // shown and the field-level checks are never reached.
                        if (checkTravels()) {
                            returnTravelExpense();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.please_fill_in_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        RxView.clicks(rlayoutChuchaishiyou)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AlertDialog.Builder setaename = new AlertDialog.Builder(ChaiLvDanActivityV2.this);
                        View view = getLayoutInflater().inflate(R.layout.dialog_setname_layout, null);
                        TextView tvname = (TextView) view.findViewById(R.id.tv_title);
                        tvname.setText(R.string.please_input_business_trip);
                        setaename.setView(view);
                        final EditText nameInter = (EditText) view.findViewById(R.id.et_name_inter);
                        setaename.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = nameInter.getText().toString();
                                // Input that MiscUtils.isValidString rejects is ignored, so the
                                // previous reason stays in place.
                                if (MiscUtils.isValidString(name)) {
                                    tvChuchaishiyou.setText(name);
                                }
                            }
                        }).setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }
                        ).create().show();
                    }
                });

        RxView.clicks(lloutBoom)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Adds a blank leg to the shared list; the adapter shows it after
                        // notifyDataSetChanged.
                        travels.add(new Travel());
                        LogUtils.info(logTag, travels.toString());
                        travelAdapter.notifyDataSetChanged();
                        // Scrolls to the bottom so the new leg is on screen.
                        scrollviewChailvdan.fullScroll(ScrollView.FOCUS_DOWN);
                        // Hiding the add row once five legs exist caps the list at five, since
                        // this click is the only shown path that appends.
                        if(travels.size() == 5){
                            lloutBoom.setVisibility(View.GONE);
                        }
                    }
                });

        RxTextView.afterTextChangeEvents(etYusuan)
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewTextChangeEvent) {
                        String budget = etYusuan.getText().toString();
                        // Position of the decimal point; with no point the value is left as typed.
                        int index = budget.indexOf(".");
                        if (index == -1) {
                            //没有小数点时什么都不做
                            return;
                        } else {
                            // A leading point (e.g. ".5") clears the field.
                            if (index == 0) {
                                etYusuan.setText("");
                            } else if (index >= 7) {
                                Toast.makeText(ChaiLvDanActivityV2.this, R.string.budget_value_error, Toast.LENGTH_SHORT).show();
                                return;
                            } else if (budget.length() - 1 - index <= 2) {
                                return;
                            } else {
                                // Cuts to two decimals, e.g. "12.345" (point at 2) becomes
                                // "12.34". setText fires this listener again, and it then returns
                                // on the two-digit branch.
                                etYusuan.setText(budget.substring(0, index + 3));
                            }
                        }
                    }
                });

        etYusuan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String budget = etYusuan.getText().toString();
                    if (MiscUtils.isValidString(budget)) {
                        // On focus loss the value is normalised through amountFormat, e.g. "8"
                        // becomes "8.00".
                        etYusuan.setText(amountFormat.format(Double.parseDouble(budget)));
                    }
                }
            }
        });

        // Same rules as the budget field: the point may not come first, a warning appears at seven
        // or more integer digits, and anything past two decimals is cut.
        RxTextView.afterTextChangeEvents(etYuzhi)
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent textViewTextChangeEvent) {
                        String advice = etYuzhi.getText().toString();
                        int index = advice.indexOf(".");
                        if (index == -1) {
                            //什么都不做
                            return;
                        } else {
                            if (index == 0) {
                                etYuzhi.setText("");
                            } else if (index >= 7) {
                                Toast.makeText(ChaiLvDanActivityV2.this, R.string.budget_value_error, Toast.LENGTH_SHORT).show();
                                return;
                            } else if (advice.length() - 1 - index <= 2) {
                                return;
                            } else {
                                etYuzhi.setText(advice.substring(0, index + 3));
                            }
                        }
                    }
                });

        etYuzhi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String advice = etYuzhi.getText().toString();
                    if (MiscUtils.isValidString(advice)) {
                        etYuzhi.setText(amountFormat.format(Double.parseDouble(advice)));
                    }
                }
            }
        });

    }


    /**
     * Mode read from the Intent; it stays null when the extra is missing, and initViews then takes
     * the read-only branch.
     */
    private Type activityType;
    public static enum Type {
        CAN_EDIT, CAN_NOT_EDIT
    }


    /**
     * Reached only when every leg has passed checkTravels; it adds the four field checks and then
     * returns the filled Approval to the caller.
     */
    private void returnTravelExpense() {
        if (validateInput(etYusuan, etYuzhi, tvName, tvChuchaishiyou)) {
            // Reusing an incoming approval keeps its other fields and replaces only the
            // travel-expense part.
            if (approval == null) {
                approval = new Approval();
            }
            TravelExpens travelExpens = new TravelExpens();
            travelExpens.setTraveler(tvName.getText().toString());
            travelExpens.setReason(tvChuchaishiyou.getText().toString());
            // The live list is attached, not a copy, so the legs go out exactly as currently
            // edited.
            travelExpens.setTravels(travels);
            travelExpens.setBudget(etYusuan.getText().toString());
            travelExpens.setAdvanceBudget(etYuzhi.getText().toString());
            approval.setTravelExpense(travelExpens);
            // Sets the approval's type code to 3 before it is returned.
            approval.setType(3);
            Intent i = new Intent();
            // The Approval is put in the result Intent under the same key readIntentExtras uses to
            // read it, and setResult sends it to the caller before finish.
            i.putExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey, approval);
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }


    /**
     * 读取传入的界面类型和审批数据
     */
    private void readIntentExtras() {
        if (getIntent().getSerializableExtra(TYPE_EXTRA) != null) {
            activityType = (Type) getIntent().getSerializableExtra(TYPE_EXTRA);
        } else {
            // finish() only requests closing, so onCreate goes on to run initViews and
            // initListeners with activityType still null.
            finish();
            Toast.makeText(this, R.string.no_specified_type, Toast.LENGTH_SHORT).show();
        }
        if (getIntent().getParcelableExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey) != null) {
            approval = getIntent().getParcelableExtra(ApprovalSubmitActivityV2Submit.approvalExtraKey);
        }
    }


    /**
     * 根据界面类型初始化界面和行程列表
     */
    private void initViews() {
        // Defaults the traveler to the signed-in user; a traveler stored in an incoming approval
        // overwrites it below.
        tvName.setText(AppState.currentUser.getDisplayName());
        // First pass sets visibility by mode; the second check below loads data separately for
        // each mode.
        if (activityType == Type.CAN_EDIT) {
            logSendOut.setVisibility(View.VISIBLE);
            logSendOut.setText(R.string.next);
            lloutBoom.setVisibility(View.VISIBLE);
        } else {
            rlayoutChuchaishiyou.setEnabled(false);
            logSendOut.setVisibility(View.GONE);
            lloutBoom.setVisibility(View.GONE);
        }
        if (activityType == Type.CAN_EDIT) {
            if (approval == null) {
                // A new request starts with one blank leg so the list is never empty when editing
                // begins.
                travels.add(new Travel());
                travelAdapter = new TravelAdapter(this, getApplicationContext(), travels);
                lvChalvdan.setAdapter(travelAdapter);
                // Registering this activity lets the adapter call onChanged, which recomputes the
                // budget from the legs.
                travelAdapter.setListener(this);
            } else {
                TravelExpens travelExpens = approval.getTravelExpense();
                // Switches the shared field to the approval's own list, so later adds and edits
                // change that list in place.
                travels = travelExpens.getTravels();
                // Reopening a request that already has five legs hides the add row, the same cap
                // the add button enforces.
                if(travels.size() == 5) {
                    lloutBoom.setVisibility(View.GONE);
                }
                travelAdapter = new TravelAdapter(this, getApplicationContext(), travels);
                lvChalvdan.setAdapter(travelAdapter);
                travelAdapter.setListener(this);
                if (MiscUtils.isValidString(approval.getTravelExpense().getTraveler())) {
                    tvName.setText(approval.getTravelExpense().getTraveler());
                }
                if (MiscUtils.isValidString(approval.getTravelExpense().getReason())) {
                    tvChuchaishiyou.setText(approval.getTravelExpense().getReason());
                }
                if (MiscUtils.isValidString(approval.getTravelExpense().getBudget())) {
                    // Stored amounts are reformatted to two decimals, e.g. a budget of "300" shows
                    // as "300.00".
                    etYusuan.setText(amountFormat.format(Double.parseDouble(approval.getTravelExpense().getBudget())));
                }
                if (MiscUtils.isValidString(approval.getTravelExpense().getAdvanceBudget())) {
                    etYuzhi.setText(amountFormat.format(Double.parseDouble(approval.getTravelExpense().getAdvanceBudget())));
                }
            }
        } else if (approval != null) {
            // Read-only branch: amount fields can no longer take focus, so they cannot be edited.
            etYusuan.setFocusable(false);
            etYuzhi.setFocusable(false);
            TravelExpens travelExpens = approval.getTravelExpense();
            travels = travelExpens.getTravels();
            // Built with the extra argument 1, and no change listener is set here, so onChanged
            // never rewrites the budget in this mode.
            travelAdapter = new TravelAdapter(this, getApplicationContext(), travels, 1);
            logSendOut.setVisibility(View.GONE);
            lloutBoom.setVisibility(View.GONE);
            iv1.setVisibility(View.GONE);
            ivCxs.setVisibility(View.GONE);
            rlayoutChuchaishiyou.setClickable(false);
            if (MiscUtils.isValidString(travelExpens.getTraveler())) {
                tvName.setText(travelExpens.getTraveler());
            }
            if (MiscUtils.isValidString(travelExpens.getReason())) {
                tvChuchaishiyou.setText(travelExpens.getReason());
            }
            if (MiscUtils.isValidString(travelExpens.getBudget())) {
                etYusuan.setText(amountFormat.format(Double.parseDouble(travelExpens.getBudget())));
            }
            if (MiscUtils.isValidString(travelExpens.getAdvanceBudget())) {
                etYuzhi.setText(amountFormat.format(Double.parseDouble(travelExpens.getAdvanceBudget())));
            }

            lvChalvdan.setAdapter(travelAdapter);
            // The name view is made focusable first so it can take focus, which keeps focus off
            // the amount fields that were just made unfocusable.
            tvName.setFocusable(true);
            tvName.setFocusableInTouchMode(true);
            tvName.requestFocus();
            tvName.findFocus();
        }
    }

    /**
     * Returns false at the first leg whose checktravletable fails and logs that leg's arrival
     * time; an empty list passes.
     */
    private boolean checkTravels() {
        for (int l = 0; l < travels.size(); l++) {
            if (!travels.get(l).checktravletable()) {
                LogUtils.errorWithTag("travel", "====" + travels.get(l).getArrivalTime());
                return false;
            }
        }
        return true;
    }

    /**
     * Fields are checked in a fixed order (budget, advance, traveler, reason), and only the first
     * empty one gets a toast.
     */
    private boolean validateInput(EditText etYusuan, EditText etYuzhi, TextView tvName, TextView tvChuchaishiyou) {
        if (!MiscUtils.isValidString(etYusuan.getText().toString())) {
            Toast.makeText(getApplicationContext(), R.string.please_input_budget, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!MiscUtils.isValidString(etYuzhi.getText().toString())) {
            Toast.makeText(getApplicationContext(), R.string.please_input_advice, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!MiscUtils.isValidString(tvName.getText().toString())) {
            Toast.makeText(getApplicationContext(), R.string.please_input_traveller_name, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!MiscUtils.isValidString(tvChuchaishiyou.getText().toString())) {
            Toast.makeText(getApplicationContext(), R.string.please_input_travel_reason, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in the "next" handler, clearing focus triggers reformatting of both amount fields.
        etYuzhi.clearFocus();
        etYusuan.clearFocus();
        // Only result code 1 carries a city choice, a value distinct from RESULT_OK.
        if (resultCode == 1) {
            // 100 is the fallback when "position" is absent; the check below then skips the
            // update.
            int index = data.getIntExtra("position", 100);
            String str = data.getStringExtra("city");
            if(index != 100){
                // The leg's row is taken by its index among the list view's children, so its text
                // is set directly without a full adapter refresh.
                View view = lvChalvdan.getChildAt(index);
                switch (requestCode) {
                    // Request code 1 fills the departure city and 2 the destination; the shown
                    // text and the Travel object are both updated so the two stay in step.
                    case 1:
                        ((TextView) view.findViewById(R.id.tv_chufadi)).setText(str);
                        travels.get(index).setDeparturePlace(str);
                        break;
                    case 2:
                        ((TextView) view.findViewById(R.id.tv_mudidi)).setText(str);
                        travels.get(index).setDestination(str);
                        break;
                    default:
                        // Any other request code leaves everything untouched.
                        return;
                }
            }
        }
    }


    @Override
    public void onChanged() {
        // With no legs the budget keeps its current value rather than being set to zero.
        if (travels != null && travels.size() > 0) {
            double aver = 0;
            for (Travel travel : travels) {
                if(travel != null) {
                    // Each leg adds its money plus its transport money, combined by
                    // MiscUtils.addDoubleStrings; null legs are skipped.
                    double flightAndTrain = MiscUtils.addDoubleStrings(travel.getMoney(), travel.getTransportMoney());
                    aver += flightAndTrain;
                }
            }
            String str = MiscUtils.formatTwoDecimals(aver);
            // The total overwrites whatever budget was typed, e.g. legs costing 100 + 20 and 50 +
            // 0 give 170 before formatting.
            etYusuan.setText(str);
        }
    }
}
