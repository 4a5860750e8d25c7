/*
 * Binds a list of Travel trips to list rows and lets the user edit each trip in place. getView
 * picks one of two row layouts by mode, caches the row's views in a ViewHolder, and fills them
 * from the Travel at that position. It then attaches click handlers that open date pickers, a
 * transport chooser, number dialogs or a city-picker activity. Edits are written straight into the
 * Travel objects of the list given to the constructor, and the two cost edits also fire the
 * optional OnChangeListener. In exhibition mode the same data is shown with every field row made
 * non-clickable.
 */
package com.soltebex.oa.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.TransportDialogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.oa.bean.approval.Travel;
import com.zaaach.citypicker.CityPickerActivity;
import a8.soltebex.com.precommon.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 出行的适配器
 */
public class TravelAdapter extends BaseAdapter {

    /**
     * Tag used when logging each picked date string.
     */
    private static final String LOG_TAG = "LvXingChengAdapter";
    /**
     * DEFAULT and ALTERNATE inflate the editable row layout and differ only in how stored times
     * are shown; EXHIBITION inflates its own layout and disables every field row.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 23;
    public static final int MODE_EXHIBITION = 1;
    /**
     * Used when the three-argument constructor is called; there is no setter, so the mode stays
     * fixed for the adapter's lifetime.
     */
    private int viewMode = MODE_DEFAULT;
    Activity activity;
    Context context;
    LayoutInflater inflater;
    /**
     * Static, so every adapter instance reads the list most recently passed to a constructor; rows
     * change the Travel objects in it and the delete action removes from it.
     */
    static List<Travel> travelList;
    Calendar calendar;
    /**
     * Used only by the range checks in the date pickers, which build their dates in the same
     * yyyy-MM-dd shape.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays null until setListener is called, in which case cost edits notify no one.
     */
    private OnChangeListener listener;


    /**
     * The activity hosts dialogs, pickers and startActivityForResult, while the context supplies
     * strings, toasts and the inflater.
     */
    public TravelAdapter(Activity activity, Context context, List<Travel> travelList) {
        super();
        this.context = context;
        this.travelList = travelList;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        calendar = Calendar.getInstance();
    }

    /**
     * Only the three MODE_ constants select a row layout in getView.
     */
    public TravelAdapter(Activity activity, Context context, List<Travel> travelList, int mode) {
        this(activity, context, travelList);
        this.viewMode = mode;
    }

    @Override
    public int getCount() {
        // A null list is treated as having no rows.
        return travelList == null ? 0 : travelList.size();
    }

    @Override
    public Object getItem(int i) {
        return travelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids of later trips shift down by one when a trip is
        // deleted.
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        if (null == view) {
            // A recycled view keeps its layout and holder, which is valid because the mode never
            // changes after construction.
            if (viewMode == MODE_EXHIBITION) {
                view = inflater.inflate(R.layout.item_xingcheng_exhibition_new, null);
            } else if (viewMode == MODE_DEFAULT || viewMode == MODE_ALTERNATE) {
                view = inflater.inflate(R.layout.item_xingcheng_new, null);
            }
            // The holder lives in the row's tag, so its cached view lookups survive recycling.
            view.setTag(new ViewHolder(view));
        }
        final ViewHolder viewHolder = (ViewHolder) view.getTag();
        TextView xingcheng_id = viewHolder.getIdText();
        TextView tv_xingcheng_delete = viewHolder.getDeleteText();
        TextView tv_chufadi = viewHolder.getDeparturePlaceText();
        // Each value view's tag is rewritten with the current position on every bind, so it
        // follows the trip the recycled row now shows.
        viewHolder.getDeparturePlaceText().setTag(i);
        TextView tv_mudidi = viewHolder.getDestinationText();
        viewHolder.getDestinationText().setTag(i);
        TextView tv_chufashijian = viewHolder.getDepartureTimeText();
        viewHolder.getDepartureTimeText().setTag(i);
        TextView tv_daodashijian = viewHolder.getArrivalTimeText();
        viewHolder.getArrivalTimeText().setTag(i);
        TextView tv_jiaotonggongju = viewHolder.getTransportText();
        viewHolder.getTransportText().setTag(i);
        TextView tv_zhusu = viewHolder.getStayText();
        viewHolder.getStayText().setTag(i);
        RelativeLayout rlayout_chufadi = viewHolder.getDeparturePlaceLayout();
        RelativeLayout rlayout_mudidi = viewHolder.getDestinationLayout();
        RelativeLayout rlayout_chufashijian = viewHolder.getDepartureTimeLayout();
        RelativeLayout rlayout_daodashijian = viewHolder.getArrivalTimeLayout();
        RelativeLayout rlayout_jiaotonggongju = viewHolder.getTransportLayout();
        RelativeLayout rlyout_zhusu = viewHolder.getStayLayout();
        RelativeLayout rl_travel_costs = viewHolder.getTravelCostsLayout();
        TextView tv_travel_costs = viewHolder.getTravelCostsText();
        viewHolder.getTravelCostsText().setTag(i);
        RelativeLayout rl_stay_costs = viewHolder.getStayCostsLayout();
        TextView tv_stay_costs = viewHolder.getStayCostsText();
        viewHolder.getStayCostsText().setTag(i);
        // With a single trip the delete action is hidden, so the last trip cannot be removed from
        // its row. The heading is the trip string plus an ordinal; for example, index 2 gives the
        // shenpi_trip text followed by R.string.three.
        if (travelList.size() == 1) {
            tv_xingcheng_delete.setVisibility(View.GONE);
            xingcheng_id.setText(context.getString(R.string.shenpi_trip) + getNumberText(i));
        } else {
            // In exhibition mode the delete view's visibility is left as the layout or an earlier
            // bind set it.
            if (viewMode == MODE_DEFAULT || viewMode == MODE_ALTERNATE) {
                tv_xingcheng_delete.setVisibility(View.VISIBLE);
            }
            xingcheng_id.setText(context.getString(R.string.shenpi_trip) + getNumberText(i));
        }
        Travel travel = travelList.get(i);
        // Empty fields are cleared, so a recycled row shows none of the earlier trip's text.
        if (MiscUtils.isValidString(travel.getDeparturePlace())) {
            tv_chufadi.setText(travel.getDeparturePlace());
        } else tv_chufadi.setText("");
        if (MiscUtils.isValidString(travel.getDestination())) {
            tv_mudidi.setText(travel.getDestination());
        } else tv_mudidi.setText("");
        // Exhibition and alternate modes pass stored times through DateUtils.normalizeToDate
        // before display, while default mode shows the stored string unchanged.
        if (viewMode == MODE_EXHIBITION || viewMode == MODE_ALTERNATE) {
            if (MiscUtils.isValidString(travel.getDepartureTime())) {
                tv_chufashijian.setText(DateUtils.normalizeToDate(travel.getDepartureTime()));
            } else tv_chufashijian.setText("");
            if (MiscUtils.isValidString(travel.getArrivalTime())) {
                tv_daodashijian.setText(DateUtils.normalizeToDate(travel.getArrivalTime()));
            } else tv_daodashijian.setText("");
        } else if (viewMode == MODE_DEFAULT) {
            if (MiscUtils.isValidString(travel.getDepartureTime())) {
                tv_chufashijian.setText(travel.getDepartureTime());
            } else tv_chufashijian.setText("");
            if (MiscUtils.isValidString(travel.getArrivalTime())) {
                tv_daodashijian.setText(travel.getArrivalTime());
            } else tv_daodashijian.setText("");
        }
        if (MiscUtils.isValidString(travel.getTransport())) {
            tv_jiaotonggongju.setText(travel.getTransport());
        } else tv_jiaotonggongju.setText("");
        // The stay-day count is always written, even when zero; only the isempty check further
        // down blanks it.
        tv_zhusu.setText(String.valueOf(travel.getDayOfStay()));
        if (MiscUtils.isValidString(travel.getTransportMoney())) {
            tv_travel_costs.setText(travel.getTransportMoney());
        } else tv_travel_costs.setText("");
        if (MiscUtils.isValidString(travel.getMoney())) {
            tv_stay_costs.setText(travel.getMoney());
        } else tv_stay_costs.setText("");

        // Removes the trip at the position captured at bind time. notifyDataSetChanged then
        // rebinds every row, so later rows get handlers with their shifted positions.
        tv_xingcheng_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals the host activity's llout_boom view after any deletion.
                activity.findViewById(R.id.llout_boom).setVisibility(View.VISIBLE);
                travelList.remove(i);
                LogUtils.infoWithTag("6666", travelList.toString());
                notifyDataSetChanged();
            }
        });
        //出发时间
        rlayout_chufashijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the departure date. A pick is accepted only if the arrival field is empty
                // or the pair passes the range check.
                DatePickerUtils.showDatePickerCallback(activity, tv_chufashijian, new DatePickerUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(DatePicker view, int year, int month, int day) {
                        // One is added to the month, as for Android's zero-based picker months; a
                        // month of 0 becomes padTwoDigits(1), giving a yyyy-MM-dd string that
                        // matches dateFormat.
                        String date = year + "-" + DatePickerUtils.padTwoDigits(month + 1) + "-" + DatePickerUtils.padTwoDigits(day);
                        LogUtils.infoWithTag(LOG_TAG, date);
                        // With no arrival shown yet, there is nothing to compare against, so the
                        // date is taken as is.
                        if (!MiscUtils.isValidString(tv_daodashijian.getText().toString())) {
                            tv_chufashijian.setText(date);
                            travelList.get(i).setDepartureTime(date);
                        } else if (!MiscUtils.isDateRangeValid(date, tv_daodashijian.getText().toString(), dateFormat)) {
                            Toast.makeText(context, R.string.Sequence_error, Toast.LENGTH_SHORT).show();
                        } else {
                            tv_chufashijian.setText(date);
                            travelList.get(i).setDepartureTime(date);
                        }
                    }
                });
            }
        });
        //到达时间
        rlayout_daodashijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the departure picker, with the new date now checked as the second, later
                // argument of the range check.
                DatePickerUtils.showDatePickerCallback(activity, tv_daodashijian, new DatePickerUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(DatePicker view, int year, int month, int day) {
                        String date = year + "-" + DatePickerUtils.padTwoDigits(month + 1) + "-" + DatePickerUtils.padTwoDigits(day);
                        LogUtils.infoWithTag(LOG_TAG, date);
                        // Accepted unchecked when no departure date is shown.
                        if (!MiscUtils.isValidString(tv_chufashijian.getText().toString())) {
                            tv_daodashijian.setText(date);
                            travelList.get(i).setArrivalTime(date);
                        } else if (!MiscUtils.isDateRangeValid(tv_chufashijian.getText().toString(), date, dateFormat)) {
                            Toast.makeText(context, R.string.Sequence_error, Toast.LENGTH_SHORT).show();
                        } else {
                            tv_daodashijian.setText(date);
                            travelList.get(i).setArrivalTime(date);
                        }
                    }
                });
            }
        });
        //交通工具
        rlayout_jiaotonggongju.setTag(i);
        rlayout_jiaotonggongju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen transport is written to the model in the callback; the row's TextView
                // is handed to the dialog helper rather than set here.
                TransportDialogUtils.showTransportDialog(activity, tv_jiaotonggongju, new TransportDialogUtils.TransportSelectListener() {
                    @Override
                    public void onTransportSelected(String transport) {
                        travelList.get(i).setTransport(transport);
                    }
                });
            }
        });
        //住宿
        rlyout_zhusu.setTag(i);
        rlyout_zhusu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A fresh dialog and layout are inflated on each click, so no text carries over
                // from an earlier entry.
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                View dialogView = inflater.inflate(R.layout.dialog_setnumber_layout, null);
                TextView title = (TextView) dialogView.findViewById(R.id.tv_title);
                title.setText(R.string.input_day_of_stay);
                dialog.setView(dialogView);
                final EditText et_number = (EditText) dialogView.findViewById(R.id.et_number);
                // Recolors the input on every edit, black when isValidDays accepts it and red
                // otherwise, as live feedback only; it blocks nothing.
                et_number.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (ValidationUtils.isValidDays(et_number.getText().toString().trim())) {
                            et_number.setTextColor(Color.BLACK);
                        } else {
                            et_number.setTextColor(Color.RED);
                        }
                    }
                });
                // The input is validated again here because the OK button closes the dialog
                // whatever the text color. A valid entry updates the row and is parsed with
                // Integer.valueOf into the model. Unlike the cost dialogs, this one does not call
                // the listener.
                dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String days = et_number.getText().toString().trim();
                        if (ValidationUtils.isValidDays(days)) {
                            tv_zhusu.setText(days);
                            travelList.get(i).setDayOfStay(Integer.valueOf(days));
                        } else {
                            Toast.makeText(context, "请输入正确的住宿天数", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // AlertDialog buttons dismiss the dialog on their own, so cancel needs no code.
                dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                dialog.create().show();
            }
        });

        //交通费用
        rl_travel_costs.setTag(i);
        // Opens the shared costs dialog layout titled for transport costs. Its watcher and OK
        // handler follow the same validate-then-store pattern as the stay-days dialog, but use
        // isValidAmount.
        rl_travel_costs.setOnClickListener(v -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            View costsView = inflater.inflate(R.layout.dialog_set_travle_costs_layout, null);
            dialog.setView(costsView);
            final EditText et_travel_costs = (EditText) costsView.findViewById(R.id.et_travle_costs);
            TextView tv_travel_costs_title = (TextView) costsView.findViewById(R.id.tv_travel_costs_title);
            tv_travel_costs_title.setText("交通费用");
            et_travel_costs.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (ValidationUtils.isValidAmount(et_travel_costs.getText().toString().trim())) {
                        et_travel_costs.setTextColor(Color.BLACK);
                    } else {
                        et_travel_costs.setTextColor(Color.RED);
                    }

                }
            });
            dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String travel_costs = et_travel_costs.getText().toString().trim();
                    // The trimmed amount is stored as a string with setTransportMoney, and the
                    // registered listener, if any, is told a cost changed.
                    if (ValidationUtils.isValidAmount(travel_costs)) {
                        tv_travel_costs.setText(travel_costs);
                        travelList.get(i).setTransportMoney(travel_costs);
                        if (listener != null) {
                            listener.onChanged();
                        }
                    } else {
                        Toast.makeText(context, "请输入正确的交通费用", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            dialog.create().show();
        });
        //住宿费用
        rl_stay_costs.setTag(i);
        // The same costs layout and EditText id are used for the stay cost. Only the title, the
        // target TextView and the model setter (setMoney) differ from the transport-cost dialog.
        rl_stay_costs.setOnClickListener(v -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            View costsView = inflater.inflate(R.layout.dialog_set_travle_costs_layout, null);
            dialog.setView(costsView);
            final EditText et_travel_costs = (EditText) costsView.findViewById(R.id.et_travle_costs);
            TextView tv_travel_costs_title = (TextView) costsView.findViewById(R.id.tv_travel_costs_title);
            tv_travel_costs_title.setText("住宿费用");
            et_travel_costs.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (ValidationUtils.isValidAmount(et_travel_costs.getText().toString().trim())) {
                        et_travel_costs.setTextColor(Color.BLACK);
                    } else {
                        et_travel_costs.setTextColor(Color.RED);
                    }

                }
            });
            dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String travel_costs = et_travel_costs.getText().toString().trim();
                    // On a valid amount the row and model are updated together and the listener is
                    // notified, matching the transport-cost path.
                    if (ValidationUtils.isValidAmount(travel_costs)) {
                        tv_stay_costs.setText(travel_costs);
                        travelList.get(i).setMoney(travel_costs);
                        if (listener != null) {
                            listener.onChanged();
                        }
                    } else {
                        Toast.makeText(context, "请输入正确的住宿费用", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            dialog.create().show();
        });
        //出发地
        rlayout_chufadi.setTag(i);
        rlayout_chufadi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Launches the city picker with the row position as the "position" extra. Request
                // code 1 marks a departure-place pick when the result returns to the activity; the
                // adapter itself never writes the city.
                Intent intent = new Intent(activity, CityPickerActivity.class);
                intent.putExtra("position", i);
                activity.startActivityForResult(intent, 1);
            }
        });

        //目的地
        rlayout_mudidi.setTag(i);
        rlayout_mudidi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 2 marks a destination pick, so the activity can tell it apart from
                // a departure pick for the same position.
                Intent intent = new Intent(activity, CityPickerActivity.class);
                intent.putExtra("position", i);
                activity.startActivityForResult(intent, 2);
            }
        });
        // This must follow the setOnClickListener calls above, because setting a click listener
        // makes a view clickable again.
        if (viewMode == MODE_EXHIBITION) {
            rlayout_chufadi.setClickable(false);
            rlayout_mudidi.setClickable(false);
            rlayout_chufashijian.setClickable(false);
            rlayout_daodashijian.setClickable(false);
            rlayout_jiaotonggongju.setClickable(false);
            rlyout_zhusu.setClickable(false);
            rl_travel_costs.setClickable(false);
            rl_stay_costs.setClickable(false);
        }
        // An empty trip overrides every field set above, including the stay-day count that was
        // otherwise always written.
        if (travel.isempty()) {
            tv_chufadi.setText("");
            tv_chufashijian.setText("");
            tv_mudidi.setText("");
            tv_daodashijian.setText("");
            tv_jiaotonggongju.setText("");
            tv_zhusu.setText("");
            tv_stay_costs.setText("");
            tv_travel_costs.setText("");
        }
        return view;
    }

    /**
     * Maps positions 0 to 4 onto the strings one to five for the row heading; any other position
     * returns null.
     */
    public String getNumberText(int i) {
        switch (i) {
            case 0:
                return context.getString(R.string.one);
            case 1:
                return context.getString(R.string.two);
            case 2:
                return context.getString(R.string.three);
            case 3:
                return context.getString(R.string.four);
            case 4:
                return context.getString(R.string.five);

        }
        return null;
    }

    /**
     * Holds one row's views. Each getter runs findViewById once on first use and returns the
     * cached view afterwards.
     */
    class ViewHolder {
        private View itemView;
        private TextView idText;
        private TextView deleteText;
        private TextView departurePlaceText;
        private RelativeLayout departurePlaceLayout;
        private TextView destinationText;
        private RelativeLayout destinationLayout;
        private TextView departureTimeText;
        private RelativeLayout departureTimeLayout;
        private TextView arrivalTimeText;
        private RelativeLayout arrivalTimeLayout;
        private TextView transportText;
        private RelativeLayout transportLayout;
        private TextView stayText;
        private RelativeLayout stayLayout;
        private RelativeLayout travelCostsLayout;
        private TextView travelCostsText;
        private RelativeLayout stayCostsLayout;
        private TextView stayCostsText;

        /**
         * Only stores the row; lookups are deferred to the getters.
         */
        public ViewHolder(View view) {
            itemView = view;
        }

        public TextView getIdText() {

            // The first call searches the row and later calls reuse the stored reference; the
            // other getters below follow the same pattern with their own ids.
            if (null == idText) {
                idText = (TextView) itemView.findViewById(R.id.tv_Xcid);
            }
            return idText;
        }

        public TextView getDeleteText() {

            if (null == deleteText) {
                deleteText = (TextView) itemView.findViewById(R.id.tv_delete);

            }
            return deleteText;
        }

        public RelativeLayout getDeparturePlaceLayout() {

            if (null == departurePlaceLayout) {
                departurePlaceLayout = (RelativeLayout) itemView.findViewById(R.id.rlayout_chufadi);
            }
            return departurePlaceLayout;
        }

        public TextView getDeparturePlaceText() {

            if (null == departurePlaceText) {
                departurePlaceText = (TextView) itemView.findViewById(R.id.tv_chufadi);
            }
            return departurePlaceText;
        }

        public RelativeLayout getDestinationLayout() {

            if (null == destinationLayout) {
                destinationLayout = (RelativeLayout) itemView.findViewById(R.id.rlayout_mudidi);
            }
            return destinationLayout;
        }

        public TextView getDestinationText() {

            if (null == destinationText) {
                destinationText = (TextView) itemView.findViewById(R.id.tv_mudidi);
            }
            return destinationText;
        }

        public RelativeLayout getDepartureTimeLayout() {

            if (null == departureTimeLayout) {
                departureTimeLayout = (RelativeLayout) itemView.findViewById(R.id.rlayout_chufashijian);
            }
            return departureTimeLayout;
        }

        public TextView getDepartureTimeText() {

            if (null == departureTimeText) {
                departureTimeText = (TextView) itemView.findViewById(R.id.tv_chufashijian);
            }
            return departureTimeText;
        }

        public RelativeLayout getArrivalTimeLayout() {

            if (null == arrivalTimeLayout) {
                arrivalTimeLayout = (RelativeLayout) itemView.findViewById(R.id.rlayout_daodashijian);
            }
            return arrivalTimeLayout;
        }

        public TextView getArrivalTimeText() {

            if (null == arrivalTimeText) {
                arrivalTimeText = (TextView) itemView.findViewById(R.id.tv_daodashijian);
            }
            return arrivalTimeText;
        }

        public RelativeLayout getTransportLayout() {

            if (null == transportLayout) {
                transportLayout = (RelativeLayout) itemView.findViewById(R.id.rlayout_jiaotonggongju);
            }
            return transportLayout;
        }

        public TextView getTransportText() {

            if (null == transportText) {
                transportText = (TextView) itemView.findViewById(R.id.tv_jiaotonggongju);
            }
            return transportText;
        }

        public RelativeLayout getStayLayout() {

            if (null == stayLayout) {
                stayLayout = (RelativeLayout) itemView.findViewById(R.id.rlyout_zhusu);
            }
            return stayLayout;
        }

        public TextView getStayText() {

            if (null == stayText) {
                stayText = (TextView) itemView.findViewById(R.id.tv_zhusu);
            }
            return stayText;
        }

        public RelativeLayout getTravelCostsLayout() {

            if (null == travelCostsLayout) {
                travelCostsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_travel_costs);
            }
            return travelCostsLayout;
        }

        public TextView getTravelCostsText() {

            if (null == travelCostsText) {
                travelCostsText = (TextView) itemView.findViewById(R.id.tv_travel_costs);
            }
            return travelCostsText;
        }

        public RelativeLayout getStayCostsLayout() {

            if (null == stayCostsLayout) {
                stayCostsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_stay_costs);
            }
            return stayCostsLayout;
        }

        public TextView getStayCostsText() {

            if (null == stayCostsText) {
                stayCostsText = (TextView) itemView.findViewById(R.id.tv_stay_costs);
            }
            return stayCostsText;
        }

    }

    /**
     * Replaces any earlier listener; passing null stops cost notifications.
     */
    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called after a valid transport or stay cost has been stored in both the row and the model.
     */
    public interface OnChangeListener {
        void onChanged();
    }
}
