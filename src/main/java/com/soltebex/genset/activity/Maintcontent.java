/*
 * Shows the details of one maintenance record passed in through the launching intent under
 * "thistory". Everything runs once from onCreate through initViews, which copies the record's
 * values into the screen's text views and hides rows that do not apply. It also turns the record's
 * image paths into absolute URLs with buildImageUrls, removes the operator and customer signature
 * entries from that list, and shows the rest in a grid. From the last maintenance date and the day
 * and hour intervals it works out when the next maintenance is due.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.ImageGridAdapter;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.bean.Thistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Maintcontent extends AutoLoginAppCompatAty {
    TextView backButton,
             dateView, operatorView, stateView, contentView, addressView, lastDateView, daySettingView,
             hourSettingView, lastTimeView, lastHourView, remarksView, suggestionView, photoRemindView;


    String operatorImageUrl, customerImageUrl;
    private GridView imageGrid;
    private int pageIndex = 0;
    private ArrayList<String> imageUrls;
    private static int instanceNo;
    ImageGridAdapter imageAdapter;


    List<Thistory> thistories = new ArrayList<>();
    LinearLayout nextTimeLayout, nextDayLayout;
    private LinearLayout signLayout,clientSignLayout;
    private ImageView operatorGestureView,clientGestureView;
    Thistory thistory;
    private String logTag3 = "Maintcontent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_content);
        initViews();
        // The back button is bound after initViews, so a failure while filling the record views
        // ends onCreate before any back handler is set.
        backButton = (TextView) findViewById(R.id.wh_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        suggestionView = (TextView) findViewById(R.id.text_suggession);
        operatorView = (TextView) findViewById(R.id.whdtroy_Operator);
        stateView = (TextView) findViewById(R.id.whdtroy_State);
        contentView = (TextView) findViewById(R.id.whdtroy_MaintenanceContent);
        lastDateView = (TextView) findViewById(R.id.whdtory_LastDate);
        daySettingView = (TextView) findViewById(R.id.whdtroy_DaySetting);
        hourSettingView = (TextView) findViewById(R.id.whdtroy_HourSetting);
        lastHourView = (TextView) findViewById(R.id.whdtroy_LastHour);
        remarksView = (TextView) findViewById(R.id.text_Remarks);
        dateView = (TextView) findViewById(R.id.whdtroy_date);
        lastTimeView = (TextView) findViewById(R.id.whdtroy_lasttime);
        imageGrid = (GridView) findViewById(R.id.grivadeview_for_imageView);
        photoRemindView = (TextView) findViewById(R.id.tv_photoremind);
        addressView = (TextView) findViewById(R.id.tv_maintenance_address);
        operatorGestureView = (ImageView) findViewById(R.id.iv_maingesturename);
        signLayout = (LinearLayout) findViewById(R.id.lin_qianming);
        clientSignLayout = (LinearLayout) findViewById(R.id.lin_add_client);
        clientGestureView= (ImageView) findViewById(R.id.iv_maingesturename_client);
        nextDayLayout = (LinearLayout)findViewById(R.id.llout_next_Maintenance_day);
        nextTimeLayout = (LinearLayout)findViewById(R.id.llout_next_Maintenance_time);

        // Precondition: the intent must carry a Thistory parcelable under "thistory", because the
        // next line reads it with no null check.
        thistory = (Thistory) getIntent().getParcelableExtra("thistory");
        // Type 2 records hide both "next maintenance" rows. Their text views are still filled
        // further down, but they are not visible.
        if (thistory.getType() == 2) {
            nextTimeLayout.setVisibility(View.GONE);
            nextDayLayout.setVisibility(View.GONE);
        }
        String[] imageUrlArray = thistory.getImageUrls();
        // A null array and an empty array both hide the photo hint. buildImageUrls handles null by
        // returning an empty list.
        if(imageUrlArray == null || imageUrlArray.length == 0) {
            photoRemindView.setVisibility(View.GONE);
        }
        imageUrls = buildImageUrls(imageUrlArray);
        // Pull the operator and customer signature images out of the photo list
        for (int i = 0; i < imageUrls.size(); i++) {
            LogUtils.info("7777",imageUrls.get(i));
            if(imageUrls.get(i).contains("OperatorImage")) {
                operatorImageUrl = imageUrls.get(i);
                // Removing an item shifts the later items down one place, and the i-- makes the
                // loop check the new item at index i. For example, in [A, OperatorImage, B],
                // removing index 1 moves B to index 1, and the loop checks it next.
                imageUrls.remove(i);
                i--;
            }
            else if(imageUrls.get(i).contains("CustomerImage")) {
                customerImageUrl = imageUrls.get(i);
                imageUrls.remove(i);
                i--;
            }

        }
        // The adapter gets the list after the signature entries are removed, so only ordinary
        // photos appear in the grid.
        imageAdapter = new ImageGridAdapter(this, imageUrls);
        if(!"".equals(imageUrlArray) && imageUrlArray != null) {
            if(!"null".equals(imageUrlArray) && imageUrlArray.length != 0) {
                imageGrid.setAdapter(imageAdapter);
            }
        }
        if (MiscUtils.isValidString(thistory.getSuggest())) {
            suggestionView.setText(thistory.getSuggest());
        }
        if (MiscUtils.isValidString(String.valueOf(thistory.getStatusName()))) {
            stateView.setText(thistory.getStatusName());
        }
        if (MiscUtils.isValidString(thistory.getAddress())) {
            addressView.setText(thistory.getAddress());
        }
        // Null contents become an empty string rather than leaving the view's earlier text.
        contentView.setText(thistory.getContents() != null ? thistory.getContents() : "");
        // The normalized last date is parsed below with the "yyyy-MM-dd" pattern to work out the
        // next due date.
        String last = DateUtils.normalizeToDate(thistory.getDate());
        if (thistory.getHourInterval() != 0) {
            hourSettingView.setText("" + thistory.getHourInterval() + getString(R.string.hour));
        }
        if (MiscUtils.isValidString(thistory.getRunHour() + "")) {
            lastHourView.setText(thistory.getRunHour() + getString(R.string.hour));
        }

        if (thistory.getDayInterval() != 0) {
            daySettingView.setText("" + thistory.getDayInterval() + getString(R.string.day2));
        }
        // A remark is shown only when it is non-null, non-empty and not the literal text "null".
        // Otherwise the view keeps its layout text.
        if(!"".equals(thistory.getRemark()) && !"null".equals(thistory.getRemark()) && thistory.getRemark() != null) {
            remarksView.setText(thistory.getRemark());
        }
        if (thistory.getDayInterval() != 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            lastDateView.setText(DateUtils.normalizeToDate(thistory.getDate()));
            Long s = (long) thistory.getDayInterval();
            try {
                Date time100;
                // If parsing fails, the stack trace is printed and dateView keeps its earlier
                // text.
                time100 = dateFormat.parse(last);
                long time = time100.getTime();
                // Adds the day interval in milliseconds. The int constant 86,400,000 is multiplied
                // by the Long, so the product is a long. For example, an interval of 30 adds
                // 2,592,000,000 ms.
                time += 24 * 60 * 60 * 1000 * s;
                // The millisecond sum is formatted back as "yyyy-MM-dd". DateFormat.format accepts
                // a Number as epoch milliseconds.
                dateView.setText(dateFormat.format(Long.parseLong(("" + time))));
            } catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
            }
        } else {
            dateView.setText("");
        }
        if (MiscUtils.isValidString(thistory.getMainEngineer())) {
            // The "../../" segments are removed, and no base URL is added, unlike the photo URLs.
            ImageViewUtils.loadNetworkImage(thistory.getMainEngineer().replace("../../", ""), operatorGestureView);
        } else {
            signLayout.setVisibility(View.GONE);
        }
        if (MiscUtils.isValidString(thistory.getMainCustomer())) {
            ImageViewUtils.loadNetworkImage(thistory.getMainCustomer().replace("../../", ""), clientGestureView);
        } else {
            clientSignLayout.setVisibility(View.GONE);
        }
        if (thistory.getHourInterval() != 0) {
            // The next service hour is the run hours plus the hour interval. For example, 1200 run
            // hours with a 250-hour interval shows 1450.
            String totalHour = "" + (thistory.getHourInterval() + thistory.getRunHour());
            lastTimeView.setText(totalHour + getString(R.string.hour));
        } else {
            lastTimeView.setText("");
        }
    }

    /**
     * Builds absolute photo URLs in the same order as the input. Every "../../" in a path is
     * removed and ApiUrls.defaultBaseUrl is put in front, so "../../img/a.jpg" becomes the base
     * URL followed by "img/a.jpg". A null array gives an empty list.
     */
    private ArrayList<String> buildImageUrls(String[] imageUrlArray) {
        ArrayList<String> previewImageUrls = new ArrayList<String>();
        if (imageUrlArray != null) {
            for (int i = 0; i < imageUrlArray.length; ++i) {
                String imageUrl = ApiUrls.defaultBaseUrl + imageUrlArray[i].replace("../../", "");
                LogUtils.info(logTag3, imageUrl);
                previewImageUrls.add(imageUrl);
            }
        }
        return previewImageUrls;
    }

}
