/*
 * Loads a genset's maintenance records for a date range and lists them, redrawing the list when
 * the network layer answers through a Handler. onCreate lays out the screen and calls initViews,
 * which wires the list, the two date fields and the query tap; loadMaintenanceHistory then sends
 * the first request. Each request shows a progress HUD, reads both date fields as text, and hands
 * the URL, the parameters, the shared records list and responseHandler to MaintenanceNet. The
 * handler closes the HUD and, for one message code, tells the adapter to redraw from that same
 * list. A picked date is kept only when the other field is empty or MiscUtils.isDateRangeValid
 * accepts the range.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.adapter.MaintenanceHistoryAdapter;
import com.soltebex.genset.api.MaintenanceNet;
import com.soltebex.genset.bean.Thistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows maintenance records for AppState.currentGensetId between a start and an end date held as
 * "yyyy-MM-dd" text. The range defaults to the last three days, and the query runs again when
 * lin_query is tapped.
 */
public class Mainthistory extends AutoLoginAppCompatAty{
    EditText  startDateInput, endDateInput;
    LinearLayout queryLayout;
    /**
     * Writes the default range and parses the fields inside MiscUtils.isDateRangeValid, so its
     * pattern must match the text the pickers build.
     */
    SimpleDateFormat dateFormat;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, and it
     * is passed to MaintenanceNet.loadThistory with every request.
     */
    Handler responseHandler;
    public ProgressHUD progressHud7;
   Thistory selectedHistory ;
    private Handler messageHandler;
    /**
     * Hold the last picked dates so each picker reopens on its previous choice; both start at now,
     * and initDateRange does not move them even though it writes an earlier start date into the
     * field.
     */
    Calendar startCalendar;
    Calendar endCalendar;
    private static int requestCode;
    TextView summaryView,detailView;
    ListView historyList;
    private MaintenanceHistoryAdapter historyAdapter;
    private int pageCount = 0;
    /**
     * The one list the adapter wraps; loadMaintenanceHistory passes this same object to
     * MaintenanceNet, so the adapter shows whatever that call leaves in it once it is notified.
     */
    ArrayList<Thistory> histories = new ArrayList<Thistory>() ;
    int pageNum=1;
    int pageSize=10;
    public Mainthistory() {
// 使用formatter设置一下格式：
dateFormat =new SimpleDateFormat("yyyy-MM-dd");
         responseHandler = new Handler() {
             @Override
             public void handleMessage(Message msg) {
             // progressHud7 is only assigned in showLoginAgainProgress. loadMaintenanceHistory calls that
             // before each request, so the HUD exists before any reply arrives.
             if (progressHud7.isShowing()  ) progressHud7.cancel();
             // Only code 65537 redraws the list; 65538 and any other code only close the HUD
             // above.
             switch (msg.what) {
             case 65537:
             historyAdapter.notifyDataSetChanged();
             break;
             case 65538:
             break;
             }
             }
             };
             }

    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mainthistory);
     // This must run before loadMaintenanceHistory, because it finds the date fields and fills in the
     // default range that the first query reads.
     initViews();
loadMaintenanceHistory();
}

  /**
   * Builds a new HUD with the loading text on each call and keeps the latest in progressHud7 for
   * responseHandler to close; it is shown cancelable whatever argument is passed.
   */
  @Override public void showLoginAgainProgress(boolean cancelable) {
   progressHud7 = com.soltebex.common.view.ProgressHUD.show(this, getString(R.string.loading), true, null);

}
    private void initViews() {
        endCalendar = Calendar.getInstance();//获取日历
        startCalendar = Calendar.getInstance();//获取日历
        historyList = (ListView) findViewById(R.id.History_list);
        new EmptyView(getBaseContext()) .attachTo(historyList);
        historyAdapter = new MaintenanceHistoryAdapter(this, histories);
        historyList.setAdapter(historyAdapter);
        startDateInput = (EditText) findViewById(R.id.et_start_date);
        endDateInput = (EditText) findViewById(R.id.et_end_date);
        queryLayout = (LinearLayout) findViewById(R.id.lin_query);
        // Runs after both EditTexts are found, because it writes the default range into them.
        initDateRange();
        // Each tap re-reads whatever the date fields hold and sends a new request.
        queryLayout.setOnClickListener((v) -> {
         loadMaintenanceHistory();});
        startDateInput.setOnClickListener((v) -> {
            DatePickerDialog dialog = new DatePickerDialog(this
                    , (   view,  year,  month,  dayOfMonth) -> {
                        // The calendar moves to the picked day even if the range is then rejected,
                        // so the dialog reopens on that day.
                        startCalendar .set(year, month, dayOfMonth);
                        // DatePickerDialog months start at 0, hence month+1; single digits get a
                        // leading zero to match yyyy-MM-dd, so month 0 and day 5 give "-01-05"
                        // after the year.
                        String monthText="";
                        if (month+1<10) monthText="0"+(month+1);
                        else monthText=(month+1)+"";
                        String dayText="";
                        if (dayOfMonth<10) dayText="0"+(dayOfMonth);
                        else dayText=(dayOfMonth)+"";
                        String date= year+ "-"+ monthText+ "-" +  dayText ;
                        // With no end date there is nothing to compare, so the start is taken as
                        // picked and the R.string.empty toast is shown.
                        if(! MiscUtils.isValidString(endDateInput.getText().toString())) {startDateInput.setText(date);
                            Toast.makeText(getApplicationContext(), R.string.empty, Toast.LENGTH_SHORT).show();
                        } else {
                            // A rejected pick leaves the field unchanged and only shows the
                            // wrong_time_input toast.
                            boolean isSuccess=MiscUtils.isDateRangeValid(date,endDateInput.getText().toString(),dateFormat);
                            if ( isSuccess) {
                                startDateInput.setText(date);
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.wrong_time_input, Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                    , startCalendar.get(Calendar.YEAR)//传入年份
                    , startCalendar.get(Calendar.MONTH)//传入月份
                    , startCalendar.get(Calendar.DAY_OF_MONTH) //传入天数
            );

            dialog.setCancelable(true);
            dialog.show();
        });

        endDateInput.setOnClickListener((v) -> {
            DatePickerDialog dialog = new DatePickerDialog(this
                    , (   view,  year,  month,  dayOfMonth) -> {
                        // Same formatting as the start picker, but here an empty start field
                        // accepts the end date without any toast.
                        endCalendar .set(year, month, dayOfMonth);
                        String monthText="";
                        if (month+1<10) monthText="0"+(month+1);
                        else monthText=(month+1)+"";
                        String dayText="";
                        if (dayOfMonth<10) dayText="0"+(dayOfMonth);
                        else dayText=(dayOfMonth)+"";
                        String date= year+ "-"+monthText +"-"+ dayText;
                        if(! MiscUtils.isValidString(startDateInput.getText().toString())) endDateInput.setText(date);
                        else {
                            boolean isSuccess=MiscUtils.isDateRangeValid(startDateInput.getText().toString(),date,dateFormat);
                            if ( isSuccess) {
                                endDateInput.setText(date);
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.wrong_time_input, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    , endCalendar.get(Calendar.YEAR)//传入年份
                    , endCalendar.get(Calendar.MONTH)//传入月份
                    , endCalendar.get(Calendar.DAY_OF_MONTH) //传入天数
            );

            dialog.setCancelable(true);
            dialog.show();
        });

    }


    private void initDateRange() {

        // The end is today's date and the start is the date three days earlier, both formatted in
        // the device's time zone.
        Date date = new Date(System.currentTimeMillis());
        String endDate=dateFormat.format(date);

        // 3*24*60*60*1000 is 259,200,000 ms, computed in int arithmetic well under the int limit
        // and widened when subtracted from the long time.
        Long x= System.currentTimeMillis();
        // three days before now
        Long y=x-3*24*60*60*1000;
        date = new Date(y);

        String startDate=dateFormat.format(date);
        startDateInput.setText(startDate);
        endDateInput.setText(endDate);
    }


    private void loadMaintenanceHistory(){
    showLoginAgainProgress(false);
    // generatorSetId goes into the URL query through UrlBuilder, while the date range and Status
    // travel in the params map.
    String   findMaintenanceRecordsUrl = UrlBuilder.build(ApiUrls2.getFindMaintenanceRecordsUrl(), new Param("generatorSetId", String.valueOf(AppState.currentGensetId)));
    Map<String, String> params = new HashMap<>();
    // Field text goes in unchanged, so an empty field puts an empty value in the map.
    params.put("TimeStart", startDateInput.getText().toString());
    params.put("TimeEnd", endDateInput.getText().toString());
    params.put("Status", "-1");
    // The adapter's own list is passed here, so notifyDataSetChanged on code 65537 redraws from
    // it.
    MaintenanceNet.loadThistory(findMaintenanceRecordsUrl, params, responseHandler, histories);
}

}
