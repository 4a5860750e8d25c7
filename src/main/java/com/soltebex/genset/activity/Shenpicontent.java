/*
 * Displays one maintenance record, passed in the intent as a Thistory under "shenpi", and lets the
 * user approve or reject it while its status is pending. onCreate binds the annotated views, then
 * initViews fills the text fields, splits the record's images into the grid list and the two
 * signature images, and works out the next due date and run hour. The approve and reject rows of a
 * dialog both start UpRemark for a result, with State "1" or "2" and the record id. When UpRemark
 * returns RESULT_OK for that request, this screen returns RESULT_OK too and finishes; the dialog
 * is cancelled whenever the activity pauses.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.ImageGridAdapter;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.bean.Thistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Shenpicontent extends AutoLoginAppCompatAty {

    /**
     * Passed to startActivityForResult and checked again in onActivityResult; both must use this
     * same value.
     */
    public static final int REQUEST_CODE_APPROVAL = 22;

    @BindView(R.id.whdtroy_Operator)
    TextView whdtroy_Operator;
    @BindView(R.id.whdtroy_MaintenanceContent)
    TextView whdtroy_MaintenanceContent;
    @BindView(R.id.whdtroy_State)
    TextView whdtroy_State;
    @BindView(R.id.whdtory_LastDate)
    TextView whdtory_LastDate;
    @BindView(R.id.whdtroy_DaySetting)
    TextView whdtroy_DaySetting;
    @BindView(R.id.whdtroy_HourSetting)
    TextView whdtroy_HourSetting;
    @BindView(R.id.whdtroy_LastHour)
    TextView whdtroy_LastHour;
    @BindView(R.id.text_Remarks)
    TextView text_Remarks;
    @BindView(R.id.text_suggession)
    TextView text_suggession;
    @BindView(R.id.caremaView)
    GridView caremaView;
    @BindView(R.id.ll_suggesstion)
    LinearLayout ll_suggesstion;
    @BindView(R.id.rlout_uploadsphotos)
    RelativeLayout rlout_uploadsphotos;
    @BindView(R.id.shenpi_lin_btn)
    LinearLayout shenpi_lin_btn;

    @BindView(R.id.shenpi_btn)
    TextView shenpi_btn;


    /**
     * These views are looked up by hand in initViews rather than through the bindings.
     */
    private LinearLayout dayContainer, hourContainer;

    private LinearLayout engineerContainer, customerContainer;
    private ImageView engineerImageView, customerImageView;
    private TextView addressText, nextDateText, nextHourText;


    //审批dialog界面的id
    TextView yesButton, noButton;
    LinearLayout approvalContainer, rejectContainer;

    /**
     * Record id as a string, sent to UpRemark as MaintenanceRecordId.
     */
    String recordId;

    /**
     * Set when an image URL contains "OperatorImage" or "CustomerImage", which also removes that
     * URL from imageUrls.
     */
    String operatorImageUrl, customerImageUrl;
    private ArrayList<String> imageUrls;
    ImageGridAdapter imageAdapter;

    /**
     * Kept so onPause can cancel the dialog; reset to null once cancelled.
     */
    private Dialog approvalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must come before setContentView, since a window feature can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shenpi_content);

        // Runs after setContentView so every bound id exists in the layout.
        ButterKnife.bind(this);


        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelApprovalDialog();
    }

    private void cancelApprovalDialog() {

        // Only a dialog that is still showing is cancelled and forgotten; a dismissed one stays
        // referenced until the next show replaces it.
        if (approvalDialog != null && approvalDialog.isShowing()) {
            approvalDialog.cancel();
            approvalDialog = null;
        }

    }


    private void initViews() {

        addressText = (TextView) findViewById(R.id.tv_maintenance_address);
        nextDateText = (TextView) findViewById(R.id.whdtroy_date);
        nextHourText = (TextView) findViewById(R.id.whdtroy_lasttime);


        engineerImageView = (ImageView) findViewById(R.id.iv_maingesturename);
        engineerContainer = (LinearLayout) findViewById(R.id.lin_qianming);
        customerContainer = (LinearLayout) findViewById(R.id.lin_add_client);
        customerImageView = (ImageView) findViewById(R.id.iv_maingesturename_client);

        dayContainer = (LinearLayout) findViewById(R.id.llout_next_Maintenance_day);
        hourContainer = (LinearLayout) findViewById(R.id.llout_next_Maintenance_time);

        // The extra is required: without it thistory is null and the next line throws.
        Thistory thistory = getIntent().getParcelableExtra("shenpi");

        // Type 2 hides both next-maintenance rows; their texts are still computed at the end of
        // this method.
        if (thistory.getType() == 2) {
            hourContainer.setVisibility(View.GONE);
            dayContainer.setVisibility(View.GONE);
        }

        // Only statuses 0, 1 and 2 are handled; 0 (pending) is the one that shows the approve
        // button, and any other value leaves the state text and button visibility as the layout
        // sets them.
        String thishistory_status = thistory.getStatus() + "";

        if (thishistory_status.equals("0")) {
            whdtroy_State.setText(getString(R.string.never_examine));
            shenpi_lin_btn.setVisibility(View.VISIBLE);
        }
        if (thishistory_status.equals("1")) {
            whdtroy_State.setText(getString(R.string.examine_success));
            shenpi_lin_btn.setVisibility(View.GONE);
        }
        if (thishistory_status.equals("2")) {
            whdtroy_State.setText(getString(R.string.examine_failed));
            shenpi_lin_btn.setVisibility(View.GONE);

        }
        String contents = thistory.getContents();
        // The literal text "null" and the empty string are shown as blank, like a real null.
        if (!"null".equals(contents) && !"".equals(contents) && contents != null) {
            whdtroy_MaintenanceContent.setText(contents);
        } else {
            whdtroy_MaintenanceContent.setText("");
        }
        whdtory_LastDate.setText(DateUtils.normalizeToDate(thistory.getDate()));
        if (!"".equals(thistory.getHourInterval() + "") && !"null".equals(thistory.getHourInterval() + "")) {
            // The interval is shown with the hour suffix appended, e.g. 250 becomes "250" followed
            // by the hour string.
            whdtroy_HourSetting.setText(thistory.getHourInterval() + getString(R.string.hour));
        }
        if (!"".equals(thistory.getHourInterval() + "") && !"null".equals(thistory.getHourInterval() + "")) {
            whdtroy_LastHour.setText(thistory.getRunHour() + getString(R.string.hour));
        }
        if (!"".equals(thistory.getDayInterval() + "") && !"null".equals(thistory.getDayInterval() + "")) {
            whdtroy_DaySetting.setText(thistory.getDayInterval() + getString(R.string.day2));
        }
        if (!"".equals(thistory.getRemark()) && !"null".equals(thistory.getRemark()) && thistory.getRemark() != null) {
            text_Remarks.setText(thistory.getRemark());
        }
        // Only a null suggestion hides the section; an empty string still shows it, blank.
        if (thistory.getSuggest() == null) {
            ll_suggesstion.setVisibility(View.GONE);
        } else {
            ll_suggesstion.setVisibility(View.VISIBLE);
            text_suggession.setText(thistory.getSuggest());
        }

        recordId = thistory.getID() + "";

        String[] imageUrlArray = thistory.getImageUrls();
        // A null or empty image array hides the photo area.
        if (imageUrlArray == null || imageUrlArray.length == 0) {
            rlout_uploadsphotos.setVisibility(View.GONE);
        }
        // buildImageList returns an empty list for a null array, so the loop below is safe in that
        // case.
        imageUrls = buildImageList(imageUrlArray);
        // Removing at i and then stepping i back means the element that slid into i is checked
        // next; e.g. [operator, photo, customer] ends as [photo] with both signature URLs stored;
        // if several URLs match, the last one wins.
        for (int i = 0; i < imageUrls.size(); i++) {
            Log.i("7777", imageUrls.get(i));
            // Checked before CustomerImage, so a URL containing both is taken as the operator
            // image.
            if (imageUrls.get(i).contains("OperatorImage")) {
                operatorImageUrl = imageUrls.get(i);
                imageUrls.remove(i);
                i--;
            } else if (imageUrls.get(i).contains("CustomerImage")) {
                customerImageUrl = imageUrls.get(i);
                imageUrls.remove(i);
                i--;
            }
        }
        imageAdapter = new ImageGridAdapter(this, imageUrls);
        if (!"".equals(imageUrlArray) && imageUrlArray != null) {
            // The adapter is attached whenever the record has an image array, even an empty one,
            // whose container was hidden above.
            caremaView.setAdapter(imageAdapter);
        }

        String mainEngineer = thistory.getMainEngineer();
        if (!"".equals(mainEngineer) && !"null".equals(mainEngineer) && mainEngineer != null) {
            ImageViewUtils.loadNetworkImage(mainEngineer.substring(mainEngineer.indexOf("I"), mainEngineer.length()), engineerImageView);
        } else {
            engineerContainer.setVisibility(View.GONE);
        }

        // If the address is not accepted, the field keeps whatever the layout gave it.
        if (MiscUtils.isValidString(thistory.getAddress())) {
            addressText.setText(thistory.getAddress());
        }

        String mainCustomer = thistory.getMainCustomer();
        if (!"".equals(mainCustomer) && !"null".equals(mainCustomer) && mainCustomer != null) {
            ImageViewUtils.loadNetworkImage(mainCustomer.substring(mainCustomer.indexOf("I"), mainCustomer.length()), customerImageView);
        } else {
            customerContainer.setVisibility(View.GONE);
        }

        // next day
        if (thistory.getDayInterval() != 0) {
            // Next date is the record date plus dayInterval whole days in milliseconds, formatted
            // as year-month-day.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Long dayInterval = Long.parseLong(thistory.getDayInterval() + "");
            try {
                Date date1 = format.parse(DateUtils.normalizeToDate(thistory.getDate()));
                // 1000 * 60 * 60 * 24 is 86,400,000 and fits in an int; multiplying by the Long
                // unboxes to long math, so 30 days adds 2,592,000,000 without overflow.
                long nextDate = date1.getTime() + (1000 * 60 * 60 * 24 * dayInterval);
                nextDateText.setText(format.format(Long.parseLong(nextDate + "")));
            } catch (ParseException e) {
                // On a date that cannot be parsed, the error is only logged and the next-date text
                // keeps its previous value.
                e.printStackTrace();
            }

        } else {
            nextDateText.setText("");
        }

        if (thistory.getHourInterval() != 0) {
            int lastHour = thistory.getRunHour();
            // The int addition runs before the string join, e.g. run hour 1200 and interval 250
            // give "1450", not "1200250".
            String nextHour = lastHour + thistory.getHourInterval() + "";
            nextHourText.setText(nextHour + getString(R.string.hour));
        } else {
            nextHourText.setText("");
        }
    }

    @OnClick({R.id.shenpi_btn, R.id.wh_back_btn})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.wh_back_btn:
                finish();
                break;
            case R.id.shenpi_btn:
                showApprovalDialog();
                break;

            default:
                break;
        }
    }


    /**
     * 审批维护保养记录
     */
    public void showApprovalDialog() {
        // Each call inflates a fresh dialog view and replaces the button and container fields with
        // its views.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.sp_dalog, null);
        yesButton = (TextView) view.findViewById(R.id.shenpi_yes);
        noButton = (TextView) view.findViewById(R.id.shenpi_no);
        approvalContainer = (LinearLayout) view.findViewById(R.id.toyshenpi);
        rejectContainer = (LinearLayout) view.findViewById(R.id.tonshenpi);
        // One Intent is shared by both rows; each click writes the same three keys again, so the
        // values from the row clicked last are the ones sent.
        Intent intent = new Intent(Shenpicontent.this, UpRemark.class);
        approvalContainer.setOnClickListener((v) -> {
            intent.putExtra("shenpi", yesButton.getText().toString());
            intent.putExtra("MaintenanceRecordId", recordId);
            // "1" approves and "2" rejects, the same codes initViews shows as approved and
            // rejected.
            intent.putExtra("State", "1");
            startActivityForResult(intent, REQUEST_CODE_APPROVAL);
        });
        rejectContainer.setOnClickListener((v) -> {
            intent.putExtra("shenpi", noButton.getText().toString());
            intent.putExtra("MaintenanceRecordId", recordId);
            intent.putExtra("State", "2");
            startActivityForResult(intent, REQUEST_CODE_APPROVAL);
        });

        builder.setView(view);
        approvalDialog = builder.create();
        // The dialog stays open while UpRemark runs; onPause cancels it as this activity goes to
        // the background.
        approvalDialog.show();

    }

    /**
     * Each path has every "../../" removed and is prefixed with ApiUrls.defaultBaseUrl, e.g.
     * "../../up/a.jpg" becomes the base URL followed by "up/a.jpg"; a null array gives an empty
     * list.
     */
    private ArrayList<String> buildImageList(String[] imageStrings) {
        ArrayList<String> imageUrlList = new ArrayList<String>();
        if (imageStrings != null) {
            for (int i = 0; i < imageStrings.length; i++) {
                imageUrlList.add(ApiUrls.defaultBaseUrl + imageStrings[i].replace("../../", ""));
            }
        }
        return imageUrlList;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed UpRemark leaves this screen open with nothing changed.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 审批完成后返回结果并关闭页面
        if (requestCode == REQUEST_CODE_APPROVAL) {
            Log.i(logTag, "!!!!!!!!showo---------------show------------------------show------------------");
            // The result carries no extras; the caller learns only that the record was handled.
            Intent MaintenanceConfig = new Intent();

            setResult(RESULT_OK, MaintenanceConfig);
            finish();
        }

    }

}
