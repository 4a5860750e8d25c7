/*
 * Shows and edits the field service record for one repair sheet by combining server data with a
 * locally saved draft. start() passes the sheet id and a completion flag. onCreate binds the
 * views, reads those extras, sets up the title bar and which fields can be edited, then fetches
 * the ticket on an IO thread. Using the ticket's last service log id, it then fetches the repair
 * flow and fills the views on the main thread. A draft row stored through greenDAO by
 * saveFieldServiceOrder overrides the server text and supplies the five media lists; the process
 * record screen edits those lists through startActivityForResult. A Baidu location fix and a
 * reverse geocode of the stored service coordinates both write the service location field. Which
 * controls can be edited depends on the AppState flags and on whether the completion flag is
 * empty.
 */
package com.soltebex.order_service.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.soltebex.myApplication;
import com.soltebex.order_service.asset.AssetReader;
import com.soltebex.order_service.bean.FieldServiceOrderBean;
import com.soltebex.order_service.bean.Province;
import com.soltebex.order_service.bean.RepairOrderDetailsBean;
import com.soltebex.order_service.bean.ServiceTicketDataBean;
import com.soltebex.order_service.picker.AddressDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import greendao.FieldServiceOrderBeanDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class FieldServiceOrderActivity extends AutoLoginAppCompatAty {
    /**
     * Request code that ties the process record launches in initClickListeners to the matching
     * case in onActivityResult.
     */
    private static final int REQUEST_PROCESS_RECORD = 0x23;
    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_service_number)
    TextView mTvServiceNumber;
    @BindView(R.id.et_agree_time)
    LinkEditText mEtAgreeTime;
    @BindView(R.id.ll_service_path)
    LinearLayout mLlServicePath;
    @BindView(R.id.et_service_location)
    LinkEditText mEtServiceLocation;
    @BindView(R.id.ll_service_process_record)
    LinearLayout mLlServiceProcessRecord;
    @BindView(R.id.tv_break_down_parts)
    TextView mTvBreakDownParts;
    @BindView(R.id.tv_break_down_phenomenon)
    TextView mTvBreakDownPhenomenon;
    @BindView(R.id.et_repair_content)
    LinkEditText mEtRepairContent;
    /**
     * Defaults to -1 when the extra is absent; it keys both the network requests and the local
     * draft rows.
     */
    private int repairSheetId;
    /**
     * Null or empty means the sheet is still open. Any non-empty value hides saving, locks the
     * location and repair content fields, leaves the parts field without a click handler and opens
     * the process record screen in view mode.
     */
    private String isComplete;
    /**
     * Assigned on the IO thread inside loadServiceData and null until the first request succeeds,
     * so the click handlers that need it return early until then.
     */
    private ServiceTicketDataBean serviceTicket;
    /**
     * Filled by the second request in loadServiceData, and again on the main thread from the
     * emitted result; view-mode launches of the process record screen need it.
     */
    private RepairOrderDetailsBean repairOrderDetails;
    // 全景照片
    private ArrayList<ImagePath> panoramaImages = new ArrayList<>();
    // 更换前故障部件照片
    private ArrayList<ImagePath> beforeReplaceImages = new ArrayList<>();
    // 更换后部件照片
    private ArrayList<ImagePath> afterReplaceImages = new ArrayList<>();
    // 运行录像问题
    private ArrayList<ImagePath> beforeVideos = new ArrayList<>();
    // 完成时录像
    private ArrayList<ImagePath> afterVideos = new ArrayList<>();
    /**
     * Built anew on each tap of the parts field, so loadBreakDownParts always fills and shows the
     * instance just created.
     */
    private AddressDialog breakDownPicker;
    /**
     * Set together with longitude and address by LocationReceiver from its first fix.
     */
    private Double latitude;
    private Double longitude;
    private String address;
    /**
     * Created in initLocationClient and started in onCreate; stopped by LocationReceiver after one
     * fix, or in onDestroy.
     */
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationReceiver();
    /**
     * Created in showOrderDetails, so it is still null, and skipped in onDestroy, if the data
     * never loaded.
     */
    private GeoCoder geoCoder;

    /**
     * Opens the screen for one sheet; a null or empty isComplete opens it in editing mode, subject
     * to the AppState flags.
     */
    public static void start(Context context, int repairSheetId,String isComplete) {
        Intent intent = new Intent(context, FieldServiceOrderActivity.class);
        intent.putExtra("REPAIR_SHEET_ID", repairSheetId);
        intent.putExtra("IS_COMPLETE",isComplete);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_service_order);
        ButterKnife.bind(this);
        // Must run before the next three calls, which all read isComplete.
        readIntentExtras(getIntent());
        setupTitleBar();
        initEditableState();
        loadServiceData();
        initClickListeners();
        // The client has to be configured and given its listener before start() asks for fixes.
        initLocationClient();
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    private void initEditableState() {
        // The agreed time gets type 0 unconditionally; the location and repair content fields get
        // the same type only when the app is read-only or the sheet is complete.
        mEtAgreeTime.setType(0);
        if(AppState.isReadOnly || !TextUtils.isEmpty(isComplete)){
            mEtServiceLocation.setType(0);
            mEtRepairContent.setType(0);
        }
    }

    private void initLocationClient() {
        // Initializes the Baidu map SDK with the application context, ahead of the GeoCoder that
        // showOrderDetails creates later.
        SDKInitializer.initialize(getApplicationContext());
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Asks for a fix every 3000 ms, but LocationReceiver stops the client as soon as the first
        // fix arrives.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
    }

    private void initClickListeners() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // on save writes the draft once.
        RxView.clicks(mTvBack).throttleFirst(1, TimeUnit.SECONDS).subscribe((Object v) -> {
            finish();
        });
        RxView.clicks(mTvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe((Object v) -> {
            saveFieldServiceOrder();
        });
        // 服务路径
        RxView.clicks(mLlServicePath).throttleFirst(1, TimeUnit.SECONDS).subscribe((Object v) -> {
            if (serviceTicket == null) return;
            ServicePathActivity.start(this,serviceTicket.getLastServiceLogId());
        });
        // 服务过程记录
        RxView.clicks(mLlServiceProcessRecord).throttleFirst(1, TimeUnit.SECONDS).subscribe((Object v) -> {
            if (serviceTicket == null) return;
            // Editing mode sends the in-memory media (the first entry of each list, or "" when the
            // list is empty) under TEMP_ keys with IS_EDIT "true". Otherwise the server URLs from
            // repairOrderDetails go under plain keys, with null turned into "" and IS_EDIT empty.
            if(AppState.isEditable&&TextUtils.isEmpty(isComplete)){
                Intent intent = new Intent(this,ServiceProcessRecordActivity.class);
                intent.putExtra("IS_EDIT","true");
                intent.putExtra("DETAIL_DESCRIBE",serviceTicket.getDetailDescribe());
                intent.putExtra("CREATE_TIME",serviceTicket.getCreateTime());
                intent.putExtra("REPAIR_SHEET_NUMBER",serviceTicket.getRepairSheetNumber());
                LogUtils.infoWithTag("===============", "==================" + panoramaImages);
                intent.putExtra("TEMP_BEFOR_REPAIR_BREAK_DOWN_GENSET_PANORAMIC_PHOTO_URL", panoramaImages.size() == 0 ? "" : panoramaImages.get(0).getImagePath());
                intent.putExtra("TEMP_BEFORE_REPLACE_BREAK_DOWN_PART", beforeReplaceImages.size() == 0 ? "" : beforeReplaceImages.get(0).getImagePath());
                intent.putExtra("TEMP_AFTER_REPLACE_BREAK_DOWN_PART", afterReplaceImages.size() == 0 ? "" : afterReplaceImages.get(0).getImagePath());
                intent.putExtra("TEMP_BEFOR_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL", beforeVideos.size() == 0 ? "" : beforeVideos.get(0).getImagePath());
                intent.putExtra("TEMP_AFTER_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL", afterVideos.size() == 0 ? "" : afterVideos.get(0).getImagePath());
                startActivityForResult(intent, REQUEST_PROCESS_RECORD);
            }else{
                // View mode also needs the repair flow, so it does nothing until the second
                // request has delivered.
                if (repairOrderDetails == null) return;
                Intent intent = new Intent(this,ServiceProcessRecordActivity.class);
                intent.putExtra("IS_EDIT","");
                intent.putExtra("DETAIL_DESCRIBE",serviceTicket.getDetailDescribe());
                intent.putExtra("CREATE_TIME",serviceTicket.getCreateTime());
                intent.putExtra("REPAIR_SHEET_NUMBER",serviceTicket.getRepairSheetNumber());
                intent.putExtra("BEFOR_REPAIR_BREAK_DOWN_GENSET_PANORAMIC_PHOTO_URL", repairOrderDetails.getBeforRepairBreakDownGenSetPanoramicPhotoUrl()==null?"":repairOrderDetails.getBeforRepairBreakDownGenSetPanoramicPhotoUrl());
                intent.putExtra("BEFORE_REPLACE_BREAK_DOWN_PART", repairOrderDetails.getBeforeReplaceBreakDownPart()==null?"":repairOrderDetails.getBeforeReplaceBreakDownPart());
                intent.putExtra("AFTER_REPLACE_BREAK_DOWN_PART", repairOrderDetails.getAfterReplaceBreakDownPart()==null?"":repairOrderDetails.getAfterReplaceBreakDownPart());
                intent.putExtra("BEFOR_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL", repairOrderDetails.getBeforRepairBreakDownGenSetRunVideoUrl()==null?"":repairOrderDetails.getBeforRepairBreakDownGenSetRunVideoUrl() );
                intent.putExtra("AFTER_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL", repairOrderDetails.getAfterRepairBreakDownGenSetRunVideoUrl()==null?"":repairOrderDetails.getAfterRepairBreakDownGenSetRunVideoUrl());
                LogUtils.infoWithTag("===============", "--------------"
                        +repairOrderDetails.getBeforRepairBreakDownGenSetPanoramicPhotoUrl()
                        +"\n"+repairOrderDetails.getBeforeReplaceBreakDownPart()
                        +"\n"+repairOrderDetails.getAfterReplaceBreakDownPart()
                        +"\n"+repairOrderDetails.getBeforRepairBreakDownGenSetRunVideoUrl()
                        +"\n"+repairOrderDetails.getAfterRepairBreakDownGenSetRunVideoUrl());
                startActivityForResult(intent, REQUEST_PROCESS_RECORD);
            }
        });
        // Decided once when the screen opens; in read-only or completed mode the parts field gets
        // no click handler at all.
        if(AppState.isEditable&&TextUtils.isEmpty(isComplete)){
            RxView.clicks(mTvBreakDownParts).throttleFirst(1, TimeUnit.SECONDS).subscribe((Object v) -> {
                breakDownPicker = new AddressDialog(this);
                // The picker's first value goes to the parts field and its second to the
                // phenomenon field.
                breakDownPicker.setOnCitySelectedListener((String province, String city) -> {
                    mTvBreakDownParts.setText(province);
                    mTvBreakDownPhenomenon.setText(city);
                });
                // Called after the picker exists, because loadBreakDownParts fills and shows
                // breakDownPicker.
                loadBreakDownParts();
            });
        }
    }

    /**
     * Writes the current form as the local draft on the main thread and closes the screen; nothing
     * is sent to the server here. Text is taken from the three views as displayed, and each media
     * list contributes only its first path.
     */
    private void saveFieldServiceOrder() {
        showProgress(true,"正在保存");

        FieldServiceOrderBeanDao fieldServiceOrderBeanDao = myApplication.getDaoSession().getFieldServiceOrderBeanDao();
        // Every existing row for this repairSheetId is deleted before the new row is inserted. showOrderDetails then reads the row at index 0.
        List<FieldServiceOrderBean> fieldServiceOrderBeanList = fieldServiceOrderBeanDao.queryBuilder().where(FieldServiceOrderBeanDao.Properties.repairSheetId.eq(repairSheetId)).build().list();
        // With no earlier rows the loop deletes nothing and the insert still runs.
        for (FieldServiceOrderBean fieldServiceOrderBean : fieldServiceOrderBeanList){
            fieldServiceOrderBeanDao.delete(fieldServiceOrderBean);
        }
        LogUtils.infoWithTag("==========","-----------"+ DateUtils.formatSecond(new Date()));
        // Empty lists are stored as "", which showOrderDetails treats as nothing saved, so that
        // list is not restored.
        FieldServiceOrderBean fieldServiceOrder = new FieldServiceOrderBean(
                null, repairSheetId, mEtRepairContent.getText().toString(),mTvBreakDownParts.getText().toString(),mTvBreakDownPhenomenon.getText().toString(),
                panoramaImages.size() == 0 ? "" : panoramaImages.get(0).getImagePath(),
                beforeReplaceImages.size() == 0 ? "" : beforeReplaceImages.get(0).getImagePath(),
                afterReplaceImages.size() == 0 ? "" : afterReplaceImages.get(0).getImagePath(),
                beforeVideos.size() == 0 ? "" : beforeVideos.get(0).getImagePath(),
                afterVideos.size() == 0 ? "" : afterVideos.get(0).getImagePath()
        );
        myApplication.getDaoSession().getFieldServiceOrderBeanDao().insert(fieldServiceOrder);
        LogUtils.infoWithTag("==========","-----------"+ DateUtils.formatSecond(new Date()));
        hideProgress();
        finish();
    }

    /**
     * Reads breakDownParts.json from assets and parses it with Gson into a list of Province on an
     * IO thread, then hands the list to the picker and shows it on the main thread.
     * bindUntilEvent(DESTROY) drops the result if the screen closes first. A read or parse error
     * only hides the progress dialog, so the picker does not appear.
     */
    private void loadBreakDownParts() {
        showProgress(true, "正在获取数据");
        Observable.create((Observable.OnSubscribe<ArrayList<Province>>) emitter -> {
            String json = AssetReader.readAsset(this, "breakDownParts.json");
            Gson gson = new Gson();
            LogUtils.infoWithTag("====================","-------------"+json);
            emitter.onNext(gson.fromJson(json, new TypeToken<ArrayList<Province>>() {
            }.getType()));
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((ArrayList<Province> provinces) -> {
            breakDownPicker.setProvinces(provinces);
            breakDownPicker.show();
            hideProgress();
        }, (Throwable throwable) -> {
            throwable.printStackTrace();
            hideProgress();
        });
    }

    private void readIntentExtras(Intent intent) {
        repairSheetId = intent.getIntExtra("REPAIR_SHEET_ID", -1);
        isComplete = intent.getStringExtra("IS_COMPLETE");
    }

    /**
     * Runs two network calls in sequence on an IO thread: first the repair record, whose Data
     * becomes serviceTicket, then the repair flow for that ticket's last service log id. flatMap
     * forwards only the inner result, so the subscriber receives the repair flow Result and casts
     * its Data. An exception in either step, such as a failed parse, goes to the error handler,
     * which only hides the progress dialog and leaves the views unfilled.
     */
    private void loadServiceData() {
        showProgress(false,getString(R.string.loading));
        LogUtils.infoWithTag("==================","=================="+repairSheetId);
        Observable.create((Observable.OnSubscribe<Result>) emitter -> {
            String s = RepairNet.getRepairRecord(repairSheetId+"");
            LogUtils.infoWithTag("==================","=================="+s);
            Result<ServiceTicketDataBean> orderList = GsonUtils.parseResult(s, ServiceTicketDataBean.class);
            serviceTicket = orderList.Data;
            emitter.onNext(orderList);
        }).flatMap((ignored) -> {
            // serviceTicket is read here after the first emission assigned it on the same thread.
            String lastServiceLogId = serviceTicket.getLastServiceLogId();
            return Observable.create((Observable.OnSubscribe<Result>) emitter -> {
                String s1 = RepairNet.getRepairFlow(lastServiceLogId+"");
                LogUtils.infoWithTag("==================","=================="+s1);
                Result<RepairOrderDetailsBean> orderList1 = GsonUtils.parseResult(s1, RepairOrderDetailsBean.class);
                repairOrderDetails = orderList1.Data;
                emitter.onNext(orderList1);
            });
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Result res) -> {
            // A null Result skips filling the views but still hides the progress dialog.
            if (res!= null) {
                repairOrderDetails = (RepairOrderDetailsBean) res.Data;
                showOrderDetails(repairOrderDetails);
            }
            hideProgress();
        }, (Throwable throwable) -> {
            throwable.printStackTrace();
            hideProgress();
        });
    }

    /**
     * Fills the views in two passes: first the server values from the repair flow, then the local
     * draft for this sheet on top. From the draft, repair content replaces the server text only
     * when non-empty, while parts and phenomenon always replace it, with null becoming "". Each
     * non-empty media path becomes the single PATH entry of its list.
     */
    private void showOrderDetails(RepairOrderDetailsBean repairOrderDetails) {
        mTvServiceNumber.setText(serviceTicket.getRepairSheetNumber());
        String getAgreeTime = DateUtils.normalizeToMinute(repairOrderDetails.getAgreeTime());
        mEtAgreeTime.setText(getAgreeTime);
        String breakDownParts = repairOrderDetails.getBreakDownParts();
        String breakDownPhenomenon = repairOrderDetails.getBreakDownPhenomenon();
        if(TextUtils.isEmpty(breakDownParts)){
            mTvBreakDownParts.setText("");
            // The selection hint appears only when AppState.isEditable is set; otherwise the empty
            // field shows nothing.
            mTvBreakDownParts.setHint(AppState.isEditable?"请选择":"");
        }else{
            mTvBreakDownParts.setText(breakDownParts);
            mTvBreakDownParts.setHint("");
        }
        mTvBreakDownPhenomenon.setText(breakDownPhenomenon==null?"":breakDownPhenomenon);
        String repairContent = repairOrderDetails.getRepairContent();
        if(!TextUtils.isEmpty(repairContent)){
            mEtRepairContent.setText(repairContent);
            // Puts the cursor after the last character of the loaded text.
            mEtRepairContent.setSelection(repairContent.length());
        }
        List<FieldServiceOrderBean> fieldServiceOrderBeanList = myApplication.getDaoSession().getFieldServiceOrderBeanDao().queryBuilder().where(FieldServiceOrderBeanDao.Properties.repairSheetId.eq(repairSheetId)).build().list();

        // Only the first matching row is read; saveFieldServiceOrder keeps one row per sheet.
        if(fieldServiceOrderBeanList!=null&&fieldServiceOrderBeanList.size()!=0){
            FieldServiceOrderBean fieldServiceOrder = fieldServiceOrderBeanList.get(0);
            if(fieldServiceOrder!=null){
                LogUtils.infoWithTag("==============","--------------"+fieldServiceOrder.toString());

                String fieldContent = fieldServiceOrder.getRepairContent();
                LogUtils.infoWithTag("==============","--------------"+fieldContent);
                if(!TextUtils.isEmpty(fieldContent)){
                    mEtRepairContent.setText(fieldContent);
                    mEtRepairContent.setSelection(fieldContent.length());
                }
                mTvBreakDownParts.setText(fieldServiceOrder.getBreakDownParts()==null?"":fieldServiceOrder.getBreakDownParts());
                mTvBreakDownPhenomenon.setText(fieldServiceOrder.getBreakDownPhenomenon()==null?"":fieldServiceOrder.getBreakDownPhenomenon());

                String mListPicPanorma = fieldServiceOrder.getMListPicPanorma();
                LogUtils.infoWithTag( "===============","--------------"+mListPicPanorma);
                if(!TextUtils.isEmpty(mListPicPanorma)){
                    panoramaImages.clear();
                    panoramaImages.add(0,new ImagePath(ImagePath.Type.PATH,mListPicPanorma));
                }
                String mListPicBefore = fieldServiceOrder.getMListPicBefore();
                LogUtils.infoWithTag( "===============","--------------"+mListPicBefore);
                if(!TextUtils.isEmpty(mListPicBefore)){
                    beforeReplaceImages.clear();
                    beforeReplaceImages.add(0,new ImagePath(ImagePath.Type.PATH,mListPicBefore));
                }
                String mListPicAfter = fieldServiceOrder.getMListPicAfter();
                LogUtils.infoWithTag( "===============","--------------"+mListPicAfter);
                if(!TextUtils.isEmpty(mListPicAfter)){
                    afterReplaceImages.clear();
                    afterReplaceImages.add(0,new ImagePath(ImagePath.Type.PATH,mListPicAfter));
                }
                String mListVideoBefore = fieldServiceOrder.getMListVideoBefore();
                LogUtils.infoWithTag( "===============","--------------"+mListVideoBefore);
                if(!TextUtils.isEmpty(mListVideoBefore)){
                    beforeVideos.clear();
                    beforeVideos.add(0,new ImagePath(ImagePath.Type.PATH,mListVideoBefore));
                }
                String mListVideoAfter = fieldServiceOrder.getMListVideoAfter();
                LogUtils.infoWithTag( "===============","--------------"+mListVideoAfter);
                if(!TextUtils.isEmpty(mListVideoAfter)){
                    afterVideos.clear();
                    afterVideos.add(0,new ImagePath(ImagePath.Type.PATH,mListVideoAfter));
                }
                LogUtils.infoWithTag( "===============","--------------"+panoramaImages
                +"\n"+beforeReplaceImages
                +"\n"+afterReplaceImages
                +"\n"+beforeVideos
                +"\n"+afterVideos
                );
            }
        }


        // The geocoder and its listener are created on each call. The reverse geocode answer
        // overwrites the location field, so whichever of it and LocationReceiver finishes last
        // decides the address shown.
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if(geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR){

                }
            }
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null or failed reverse geocode leaves the field as it was.
                if(reverseGeoCodeResult == null ||
                        reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR){
                    return;
                }
                mEtServiceLocation.setText(reverseGeoCodeResult.getAddress());
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
        // The service place is known once the engineer has arrived.
        if (repairOrderDetails.getServiceLatitude() != null) geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(Double.parseDouble(repairOrderDetails.getServiceLatitude()),
                        Double.parseDouble(repairOrderDetails.getServiceLongitude()))));


    }

    /**
     * Read-only or completed sheets get a different back label and no save button; the save text
     * keeps 8 dp of right padding, converted to pixels by dp2px.
     */
    private void setupTitleBar() {
        mTvLeft.setVisibility(View.GONE);
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setText("取消");
        mTvTitleBar.setText("现场服务单");
        mTvRight.setText(R.string.save);
        mTvRight.setPadding(0,0,DensityUtils.dp2px(this,8.0F),0);
        mTvRight.setBackgroundColor(Color.TRANSPARENT);
        mTvRight.setVisibility(View.VISIBLE);
        if(AppState.isReadOnly || !TextUtils.isEmpty(isComplete)){
            mTvBack.setText("返回");
            mTvRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return keeps the current media lists unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_PROCESS_RECORD: {
                // Each list is replaced by the one the process record screen returns; the lists
                // reach the local database only when save is tapped later.
                panoramaImages = data.getParcelableArrayListExtra("PICTURE_PANORAMA");
                beforeReplaceImages = data.getParcelableArrayListExtra("PICTURE_BEFORE_REPLACEMENT");
                afterReplaceImages = data.getParcelableArrayListExtra("PICTURE_AFTER_REPLACEMENT");
                beforeVideos = data.getParcelableArrayListExtra("VIDEO_BEFORE_REPLACEMENT");
                afterVideos = data.getParcelableArrayListExtra("VIDEO_AFTER_REPLACEMENT");
                LogUtils.infoWithTag("------------","==========="+
                        panoramaImages+"\n"+
                        beforeReplaceImages+"\n"+
                        afterReplaceImages+"\n"+
                        beforeVideos+"\n"+
                        afterVideos
                );
                break;
            }
        }
    }

    /**
     * Takes the first location fix and keeps its address and coordinates. It shows the address
     * when AppState.isEditable is set, then stops the client so the 3-second requests end.
     */
    class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            address = location.getAddrStr();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if(AppState.isEditable){
                mEtServiceLocation.setText(address);
            }
            locationClient.stop();
        }
    }
}
