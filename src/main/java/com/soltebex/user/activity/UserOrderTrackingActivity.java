/*
 * Shows the tracking screen for one repair sheet, driven by a sheet id, a status, a sub-status and
 * a service status type string that start() puts into the intent. After the views are bound and
 * the map is set up, loadRepairRecord fetches the ticket on the io scheduler and stores it in
 * mServiceTicket. On the main thread, its callback starts two more requests: loadRepairFlow, which
 * stores mOrderDetails and then calls updateStatusViews, and, through showTicketInfo,
 * loadEngineerPath, which draws the engineer's track or geocodes the service address.
 * updateStatusViews chooses which rows, texts and times are visible from the three intent values.
 * The click handlers, bound in onCreate, read the ticket and details that those requests set, to
 * open other screens, dialogs or the service log popup.
 */
package com.soltebex.user.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jakewharton.rxbinding.view.RxView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ToastUtils;
import com.soltebex.order_service.bean.EngineerPathBean;
import com.soltebex.order_service.bean.OrderProcessBean;
import com.soltebex.order_service.bean.RepairOrderDetailsBean;
import com.soltebex.order_service.bean.ServiceTicketDataBean;
import com.soltebex.order_service.view.OrderProcessPopup;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Its state comes from two places: the intent extras, read once in onCreate, and the server
 * results, assigned in Rx callbacks on the main thread. Views, map drawing and these fields are
 * touched only from the main thread.
 */
public class UserOrderTrackingActivity extends AutoLoginAppCompatAty {
    private static final String ORDER_TRACKING_TYPE_KEY = "ORDER_TRACKING_TYPE";
    /**
     * These values are compared with getRepairSheetType() in showTicketInfo to choose the type
     * label. Any other value leaves the label empty.
     */
    public static final int TYPE_REPAIR = 0; //维修
    public static final int TYPE_MAINTENANCE = 1; //维保
    public static final int TYPE_INSTALLATION = 2; //安装

    /**
     * The four extra keys must match the strings that loadIntentExtras reads back. A renamed key
     * silently yields the -1 or null default there.
     */
    public static void start(int repairSheetId, int status, int subStatus,
                             String serviceStatusType, Context context) {
        Intent starter = new Intent(context, UserOrderTrackingActivity.class);
        starter.putExtra("REPAIR_SHEET_ID", repairSheetId);
        starter.putExtra("STATUS", status);
        starter.putExtra("SUBSTATUS", subStatus);
        starter.putExtra("SERVICE_STATUS_TYPE", serviceStatusType);
        context.startActivity(starter);
    }

    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_dispatch)
    TextView mTvDispatch;
    @BindView(R.id.rl_dispatch)
    RelativeLayout mRlDispatch;
    @BindView(R.id.tv_evaluation_completion)
    TextView mTvEvaluationCompletion;
    @BindView(R.id.tv_see_review)
    TextView mTvSeeReview;
    @BindView(R.id.tv_audit_report)
    TextView mTvAuditReport;
    @BindView(R.id.tv_select_dispatch)
    TextView mTvSelectDispatch;
    @BindView(R.id.tv_confirmation_evaluation)
    TextView mTvConfirmationEvaluation;
    @BindView(R.id.tv_arrived_cancel)
    TextView mTvArrivedCancel;
    @BindView(R.id.tv_not_yet_evaluated)
    TextView mTvNotYetEvaluated;
    /**
     * Compared with "isAccepted", "isDispatch", "false" and "true". A null value matches none of
     * them, so both back paths treat it like "isAccepted" and open MainV3Activity.
     */
    private String mServiceStatusType;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    /**
     * A new GeoCoder is created on each geocodeDestination call and kept here.
     */
    private GeoCoder mGeoCoder;
    @BindView(R.id.tv_estimated_work_time)
    TextView mTvEstimatedWorkTime;
    @BindView(R.id.iv_engineer)
    ImageView mIvEngineer;
    @BindView(R.id.tv_engineer_name)
    TextView mTvEngineerName;
    @BindView(R.id.rl_engineer)
    RelativeLayout mRlEngineer;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_expected_time)
    TextView mTvExpectedTime;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_repair_person_name)
    TextView mTvRepairPersonName;
    @BindView(R.id.tv_field_person_name)
    TextView mTvFieldPersonName;
    @BindView(R.id.rl_field_service_order)
    RelativeLayout mRlFieldServiceOrder;
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Assigned in initMap. Every marker, polyline and info window is added through it, so initMap
     * must run before any server callback can draw.
     */
    BaiduMap mBaiduMap;
    @BindView(R.id.rl_arrived)
    RelativeLayout mRlArrived;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;
    @BindView(R.id.rl_confirm)
    RelativeLayout mRlConfirm;
    @BindView(R.id.tv_order_tracking)
    TextView mTvOrderTracking;
    @BindView(R.id.tv_county_city)
    TextView mTvCountyCity;
    @BindView(R.id.tv_check_detail_info)
    TextView mTvCheckDetailInfo;
    @BindView(R.id.tv_expected_arrive)
    TextView mTvExpectedArrive;
    private int mSubStatus;
    private int mStatus;
    private int mRepairSheetId;
    /**
     * Set only by the loadRepairRecord callback. loadRepairFlow, geocodeDestination, the dialogs
     * and most click handlers read it, so they depend on that request having succeeded.
     */
    private ServiceTicketDataBean mServiceTicket;
    /**
     * Created in onCreate with the application context. initLocation sets its options.
     */
    public LocationClient mLocationClient = null;
    /**
     * Filled by loadRepairFlow and read only in updateStatusViews, for the arrival and completion
     * times.
     */
    private RepairOrderDetailsBean mOrderDetails;
    /**
     * Holds the int default 0, which equals TYPE_REPAIR, until showTicketInfo assigns it. A click
     * on the detail link before the ticket arrives passes 0.
     */
    private int mRepairSheetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife can find the annotated view ids.
        setContentView(R.layout.activity_user_order_tracking);
        mLocationClient = new LocationClient(getApplicationContext());
        // Binding must come before initMap, initTitleBar, loadRepairRecord and bindClickListeners,
        // because they all use the bound views.
        ButterKnife.bind(this);
        // Must come before loadRepairRecord, because the request sends mRepairSheetId.
        loadIntentExtras(getIntent());
        // Runs before the request, so that mBaiduMap is set when the path and geocode callbacks
        // add overlays.
        initMap();
        initTitleBar();

        loadRepairRecord();

        // The listeners are live right away, but most of them read mServiceTicket, which is only
        // set once the record request has returned.
        bindClickListeners();
    }

    private void loadIntentExtras(Intent intentParam) {
        // A missing extra yields -1. That value matches no status branch in updateStatusViews, so those
        // views keep their layout defaults. A sheet id of -1 is still sent to the server as "-1".
        mRepairSheetId = intentParam.getIntExtra("REPAIR_SHEET_ID", -1);
        mStatus = intentParam.getIntExtra("STATUS", -1);
        mSubStatus = intentParam.getIntExtra("SUBSTATUS", -1);
        mServiceStatusType = intentParam.getStringExtra("SERVICE_STATUS_TYPE");
    }

    private void loadRepairRecord() {
        // The dialog shown here is hidden in this chain's callbacks. loadRepairFlow and
        // loadEngineerPath also call hideProgress when they finish, although they show no progress
        // of their own.
        showProgress(false, getString(R.string.loading));
        // The source emits one JSON string and does not complete. The subscription ends through
        // bindUntilEvent when the activity is destroyed.
        Observable.create(subscriber -> {
            String json = RepairNet
                    .getRepairRecord(mRepairSheetId + "");
            LogUtils.infoWithTag("OrderTrackingActivity","==================" +json);
            subscriber.onNext(json);
        })
                .map(jsonObj -> {
                    // The parsed Result carries the ticket in Data. The callback below reads only
                    // Data from it.
                    Result<ServiceTicketDataBean> result =
                            GsonUtils
                                    .parseResult(jsonObj, ServiceTicketDataBean.class);
                    LogUtils.infoWithTag("OrderTrackingActivity","==================" +result);
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null Result keeps the previous ticket, which is null on the first load. A
                    // Result whose Data is null sets the ticket to null, so neither follow-up call
                    // runs.
                    if (result != null) {
                        mServiceTicket = result.Data;
                    }
                    // loadRepairFlow reads mServiceTicket.getLastServiceLogId(), so it may only run
                    // after the ticket has been assigned above. It also starts its own request,
                    // which finishes independently of showTicketInfo's path request.
                    if (mServiceTicket != null) {
                        loadRepairFlow();
                        showTicketInfo(mServiceTicket);
                    }
                    hideProgress();
                }, (e) -> {
                    // On failure the only effect is a stack trace and a hidden progress dialog.
                    // The panel keeps its layout defaults and no map overlays are drawn.
                    e.printStackTrace();
                    hideProgress();
                });
    }

    //读取工单详细信息变化
    public void loadRepairFlow() {
        // Loads the flow details for the ticket's last service log. updateStatusViews needs mOrderDetails,
        // so it is only called once a non-null result has been stored.
        Observable.create(subscriber -> {
            String json = RepairNet
                    .getRepairFlow(mServiceTicket.getLastServiceLogId() + "");
            LogUtils.infoWithTag("OrderTrackingActivity","==================" +json);
            subscriber.onNext(json);
        })
                .map(jsonObj -> {
                    Result<RepairOrderDetailsBean> result =
                            GsonUtils
                                    .parseResult(jsonObj, RepairOrderDetailsBean.class);
                    LogUtils.infoWithTag("OrderTrackingActivity","==================" +result);
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // When the result is null, updateStatusViews is not run and the status views are not
                    // updated.
                    if (result != null) {
                        // Stores the details before the view update, because updateStatusViews
                        // reads the time fields from this field.
                        mOrderDetails=result.Data;
                        updateStatusViews();
                    }
                    hideProgress();
                }, (e) -> {
                    // On error, mOrderDetails stays unset and the status views keep whatever
                    // showTicketInfo and the layout gave them.
                    e.printStackTrace();
                    hideProgress();
                });
    }

    /*
    * 显示今日服务单 详细内容
    * */
    private void showTicketInfo(ServiceTicketDataBean ticket) {
        //维修预约送达时间
        String estimatedWorkTime = ticket.getEstimatedWorkTime();
        if (estimatedWorkTime == null) {
            estimatedWorkTime = "";
        }
        mTvEstimatedWorkTime.setText(estimatedWorkTime);
        //工程师头像
        String lastEngineerAvatarUrl = ticket.getLastEngineerAvatarUrl();
        // With a null URL, no load is started and the image view keeps whatever its layout set.
        if (lastEngineerAvatarUrl != null) {
            ImageViewUtils.loadImage(lastEngineerAvatarUrl,mIvEngineer);
        }
        //服务工程师名字
        String lastEngineerName = ticket.getLastEngineerName();
        if (lastEngineerName == null) {
            lastEngineerName = "";
        }
        mTvEngineerName.setText(lastEngineerName);
        //预计到达时间
        String expectedTime = ticket.getExpectedTime();
        mTvExpectedTime.setText(DateUtils.compactToDate(expectedTime));
        //维修人姓名
        String repairPersonName = ticket.getRepairPersonName();
        String repairPersonPhone = ticket.getRepairPersonPhone();
        if (repairPersonPhone == null) {
            repairPersonPhone = "";
        }
        // A null name falls back to a space plus the phone: a null name with phone "555" shows "
        // 555", and a null name with a null phone shows a single space.
        mTvRepairPersonName.setText(repairPersonName == null ?  " " + repairPersonPhone :
                repairPersonName);
        //现场人员姓名
        String fieldPersonName = ticket.getFieldPersonName();
        String fieldPersonPhone = ticket.getFieldPersonPhone();
        if (fieldPersonPhone == null) {
            fieldPersonPhone = "";
        }
        // Same fallback as the repair person: a null name shows a space followed by the field
        // person's phone, or a single space.
        mTvFieldPersonName.setText(fieldPersonName == null ? " " + fieldPersonPhone :
                fieldPersonName);

        //行政区/市
        String country = ticket.getCountry();
        String city = ticket.getCity();
        if (country == null) {
            country = "";
        }
        // The slash is added only when the country text is non-empty. Country "A" with city "B"
        // gives "A/B", a null country with city "B" gives "B", and country "A" with a null city
        // gives "A/".
        String spitLine = TextUtils.isEmpty(country) ? "" : "/";
        if (city == null) {
            city = "";
        }
        mTvCountyCity.setText(country + spitLine + city);
        //地址
        mTvAddress.setText(ticket.getAddress());
        //服务单类型(0 维修 1 维保 2 安装调试)
        mRepairSheetType = ticket.getRepairSheetType();
        String type = "";
        switch (mRepairSheetType) {
            case TYPE_REPAIR:
                type = "维修";
                break;
            case TYPE_MAINTENANCE:
                type = "维保";
                break;
            case TYPE_INSTALLATION:
                type = "安装调试";
                break;
            default:
                break;
        }
        mTvType.setText(type);

        //订单号
        mTvOrderNumber.setText(ticket.getRepairSheetNumber());

         //订单时间
         SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
         String createTime = ticket.getCreateTime();
         // The server sends times as "/Date(<millis>)/". Stripping the wrapper turns
         // "/Date(86400000)/" into "86400000", which Long.valueOf reads as milliseconds since the
         // epoch. Anything left over that is not a plain long, such as a trailing offset, makes
         // Long.valueOf throw NumberFormatException.
         createTime = createTime.replace("/Date(", "").replace(")/", "");
         Date orderDate = new Date(Long.valueOf(createTime));
         mTvOrderTime.setText(dateFormat.format(orderDate));
         // Started last, so the panel is already filled when the map result arrives. Its callback
         // runs independently of loadRepairFlow.
         loadEngineerPath(ticket.getLastServiceLogId());//根据服务单号获得工程师的轨迹信息

    }

    /**
     * Fetches the engineer's recorded track for the given service log id. An empty list falls back
     * to geocoding the service address. Otherwise only the first entry's points are used, for a
     * start marker and a polyline.
     */
    private void loadEngineerPath(final String lastServiceLogId) {
        Observable.create(subscriber -> {
            String json = RepairNet
                    .getServiceLog(lastServiceLogId + "");
            LogUtils.infoWithTag("OrderTrackingActivity","==================" +json);
            subscriber.onNext(json);
        })
                .map(jsonObj -> {
                    Result<List<EngineerPathBean>> result =
                            GsonUtils
                                    .parseResultList(jsonObj, EngineerPathBean.class);
                    LogUtils.infoWithTag("OrderTrackingActivity","==================" +result);
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null) {
                        // Only Code 1 is handled. Any other code, or null Data, leaves the map
                        // empty and only hides the progress.
                        if (result.Code == 1){
                            if (result.Data != null) {
                                List<EngineerPathBean> listData = result.Data;
                                if (listData.size() == 0) {
                                    // With no track at all, the map shows the destination instead
                                    // of a route.
                                    geocodeDestination();
                                } else {
                                    // Entries after the first one are ignored.
                                    EngineerPathBean bean = listData.get(0);
                                    List<EngineerPathBean.PathsBean> paths = bean.getPaths();
                                    // A first entry with no points draws nothing and does not fall
                                    // back to geocoding.
                                    if (paths.size() == 0) {
                                    } else {
                                        // The start marker goes on the first recorded point and
                                        // also zooms the camera there. The polyline then runs
                                        // through every point in list order.
                                        addStartMarker(paths.get(0).getLatitude(), paths.get(0).getLongitude());
                                        drawEngineerPath(paths);
                                    }
                                }
                            }
                        }

                    }
                    hideProgress();
                }, (e) -> {
                    e.printStackTrace();
                    hideProgress();
                });
    }

    /**
     * Resolves the ticket's city and address into coordinates and puts the end marker there. The
     * sliding panel is opened fully when the address cannot be placed and collapsed when it can.
     */
    private void geocodeDestination() {
        if (mServiceTicket.getCity() == null) {
            // With no city, the panel is expanded at once, before the asynchronous geocode result
            // arrives. The result then sets the final panel state.
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            mSlidingLayout.setAnchorPoint(1.0f);
        }
        mGeoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A null result or any error code counts as "address not found". The panel expands
                // with its anchor at 1.0, the full height, so the details fill the screen instead
                // of an empty map.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址不存在
                    mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    mSlidingLayout.setAnchorPoint(1.0f);
                    return;
                }
                //设置初始状态
                mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                mSlidingLayout.setAnchorPoint(0.7f);
                LatLng location = result.getLocation();
                // addEndMarker also animates the camera to this point at zoom 16.
                addEndMarker(location.latitude, location.longitude);
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        };
        mGeoCoder.setOnGetGeoCodeResultListener(listener);
        // The city is passed even when it is null, and the result listener must be set before
        // geocode() is called so that the callback is received.
        mGeoCoder.geocode(new GeoCodeOption().city(mServiceTicket.getCity())
                .address(mServiceTicket.getAddress()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*
    * 绘制工程师轨迹
    * */
    private void drawEngineerPath(List<EngineerPathBean.PathsBean> paths) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            LatLng latLng = new LatLng(paths.get(i).getLatitude(),paths.get(i).getLongitude());
            points.add(latLng);
        }
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .width(10)
                .color(0xAA666666)
                .points(points)
                .dottedLine(true);
        // addOverlay returns the general Overlay type, and a PolylineOptions input yields a
        // Polyline, so the cast holds.
        Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
        // The options ask for a dotted line, and this call switches the added polyline to a solid
        // one, so the track is drawn solid.
        mPolyline.setDottedLine(false);
    }

    /**
     * Applies the view states in four stages, and later stages overwrite what earlier ones set.
     * With status 2, sub-status 2 and type "true", the tracking text is first set to the arrival
     * text and then replaced by the completion text. The time field first gets the arrival time
     * and then the completion time.
     */
    private void updateStatusViews() {
        //设置时间的样式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //判断当前状态
        //待接收状态
        if ("isAccepted".equals(mServiceStatusType)) {
            showWaitingForAcceptance();
            mRlTime.setVisibility(View.VISIBLE);
            return;
        } else {
            //有订单的状态
            //设置不可见
            mTvConfirmationEvaluation.setVisibility(View.GONE);
            mTvAuditReport.setVisibility(View.GONE);
            mRlEngineer.setVisibility(View.GONE);
            mRlFieldServiceOrder.setVisibility(View.GONE);

            // Status 7 and statuses 0 or 1 make the same view changes and differ only in the
            // tracking text.
            if (mStatus == 7) {
                mTvAuditReport.setVisibility(View.VISIBLE);
                mTvOrderTracking.setText("等待商家审核");
                mRlTime.setVisibility(View.GONE);
                mTvSelectDispatch.setVisibility(View.VISIBLE);
                mTvSelectDispatch.setText("请耐心等待");
                mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                mRlConfirm.setVisibility(View.VISIBLE);
                //待审核
            } else if (mStatus == 0 || mStatus == 1) {
                mTvAuditReport.setVisibility(View.VISIBLE);
                mTvOrderTracking.setText("审核通过派遣中");
                mRlTime.setVisibility(View.GONE);
                mTvSelectDispatch.setVisibility(View.VISIBLE);
                mTvSelectDispatch.setText("请耐心等待");
                mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                mRlConfirm.setVisibility(View.VISIBLE);
                //审核通过，派遣中显示
            } else if (mStatus == 2) {
                mTvOrderTracking.setText("工程师已出发");
                mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                mTvAuditReport.setVisibility(View.VISIBLE);
                if (mSubStatus == 0) {//工程师正在准备出发
                    mTvOrderTracking.setText("工程师正准备出发");
                    mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                    mTvAuditReport.setVisibility(View.VISIBLE);
                    mRlConfirm.setVisibility(View.VISIBLE);
                } else if (mSubStatus == 1) {//工程师正在途中
                    mTvOrderTracking.setText("工程师正在途中");
                    mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                    mTvAuditReport.setVisibility(View.VISIBLE);
                    mRlConfirm.setVisibility(View.VISIBLE);
                } else if (mSubStatus == 2) {//工程师到达
                    mTvOrderTracking.setText("工程师已到达");
                    mRlTime.setVisibility(View.VISIBLE);
                    mRlEngineer.setVisibility(View.VISIBLE);
                    mTvExpectedArrive.setText("到达时间：");
                    mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                    mTvAuditReport.setVisibility(View.VISIBLE);
                    mRlArrived.setVisibility(View.VISIBLE);
                    // mOrderDetails is non-null here, because updateStatusViews runs only after it was
                    // assigned. The arrival time uses the same "/Date(millis)/" stripping as the
                    // order time.
                    String realityTime = mOrderDetails.getRealityTime();
                    // A null arrival time clears the field instead of keeping the estimated work
                    // time that showTicketInfo wrote there.
                    if (realityTime != null) {
                        realityTime = realityTime.replace("/Date(", "").replace(")/", "");
                        Date realityDate = new Date(Long.valueOf(realityTime));
                        mTvEstimatedWorkTime.setText(dateFormat.format(realityDate));
                    }else {
                        mTvEstimatedWorkTime.setText("");
                    }
                }
            }
        }
        // "false" and "true" differ only in the tracking text. Both hide the audit and confirm
        // rows and show the field service order and the end time from getServiceCompleteTime().
        if ("false".equals(mServiceStatusType)) {
            mTvAuditReport.setVisibility(View.GONE);
            mRlConfirm.setVisibility(View.GONE);
            mRlDispatch.setVisibility(View.VISIBLE);
            mTvSeeReview.setVisibility(View.VISIBLE);
            mRlFieldServiceOrder.setVisibility(View.VISIBLE);
            mTvOrderTracking.setText("本次项目未完成");
            mTvExpectedArrive.setText("结束时间：");
            // Like the arrival time, the completion time is unwrapped from "/Date(<millis>)/" and
            // shown with the minute-level format.
            String serviceCompleteTime = mOrderDetails.getServiceCompleteTime();
            if (serviceCompleteTime == null) {
                mTvEstimatedWorkTime.setText("");
            } else {
                serviceCompleteTime = serviceCompleteTime.replace("/Date(", "").replace(")/", "");
                Date completeTime = new Date(Long.valueOf(serviceCompleteTime));
                mTvEstimatedWorkTime.setText(dateFormat.format(completeTime));
            }
        } else if ("true".equals(mServiceStatusType)) {
            mTvAuditReport.setVisibility(View.GONE);
            mRlConfirm.setVisibility(View.GONE);
            mRlDispatch.setVisibility(View.VISIBLE);
            mTvSeeReview.setVisibility(View.VISIBLE);
            mRlFieldServiceOrder.setVisibility(View.VISIBLE);
            mTvOrderTracking.setText("本次项目已完成");
            mTvExpectedArrive.setText("结束时间：");
            String serviceCompleteTime = mOrderDetails.getServiceCompleteTime();
            if (serviceCompleteTime == null) {
                mTvEstimatedWorkTime.setText("");
            } else {
                serviceCompleteTime = serviceCompleteTime.replace("/Date(", "").replace(")/", "");
                Date completeTime = new Date(Long.valueOf(serviceCompleteTime));
                mTvEstimatedWorkTime.setText(dateFormat.format(completeTime));
            }
        }


        //服务已取消
        if (mStatus == 4) {
            if (mSubStatus == 0) {
                mTvOrderTracking.setText("本次服务已取消");
                mTvExpectedArrive.setText("取消时间：");
                // Shows an info window with empty text at the fixed point that showInfoWindow
                // uses.
                showInfoWindow("");
                mRlFieldServiceOrder.setVisibility(View.GONE);
                mTvAuditReport.setVisibility(View.GONE);
                mTvConfirmationEvaluation.setVisibility(View.GONE);
                mRlConfirm.setVisibility(View.GONE);
                mRlDispatch.setVisibility(View.GONE);
            } else if (mSubStatus == 1) {
                mTvAuditReport.setVisibility(View.GONE);
                mRlConfirm.setVisibility(View.GONE);
                mRlDispatch.setVisibility(View.VISIBLE);
                mTvNotYetEvaluated.setVisibility(View.GONE);
                mTvEvaluationCompletion.setVisibility(View.VISIBLE);
                mTvOrderTracking.setText("本次项目未完成");
                mTvExpectedArrive.setText("结束时间：");
            }
        }
    }

    /*
    * 待接收状态下的View的变换
    * */
    private void showWaitingForAcceptance() {
        mRlDispatch.setVisibility(View.VISIBLE);
        mTvDispatch.setText("重新派遣");
        mTvDispatch.setBackgroundResource(R.drawable.dispatch_text_blue_bg);
        mTvOrderTracking.setText("等待工程师接单");
        mTvExpectedArrive.setText("已等待时间：");
        mTvEstimatedWorkTime.setText("7小时56分");
        showInfoWindow("等待工程师接单");
        mRlFieldServiceOrder.setVisibility(View.GONE);
    }

    /*
   * 布局气泡
   * */
    private void showInfoWindow(String s) {
        mBaiduMap.hideInfoWindow();
        LatLng lng = new LatLng(31.238659, 121.415985);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.mark_info_view, null);
        // The cast requires the root of mark_info_view to be a TextView, or it throws
        // ClassCastException.
        TextView tvInfo = (TextView) view;
        tvInfo.setText(s);
        final InfoWindow infoWindow = new InfoWindow(view, lng, -57);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /*
    * 绘制终点marker
    * */
    private void addEndMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor mBitmapDescriptorEnd =
                BitmapDescriptorFactory.fromResource(R.drawable.mark_end_position);
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .icon(mBitmapDescriptorEnd);

        Marker mMarker = (Marker) (mBaiduMap.addOverlay(options));
        mMarker.setAnchor(0.5f, 0.5f);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
        mBaiduMap.animateMapStatus(status);
    }

    /*
    * 绘制起点marker
    * */
    private void addStartMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor mBitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.mark_start_position);
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .icon(mBitmapDescriptor);

        Marker mMarker = (Marker) (mBaiduMap.addOverlay(options));
        mMarker.setAnchor(0.5f, 0.5f);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.mark_info_view, null);
        InfoWindow infoWindow = new InfoWindow(view, latLng, -57);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
        mBaiduMap.animateMapStatus(status);
    }

    //点击事件
    private void bindClickListeners() {
        //点击返回
        RxView.clicks(mTvLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    // Mirrors onKeyDown. "isDispatch", "false" and "true" just close the screen.
                    // Any other value, null included, opens MainV3Activity with "isAccepted" and
                    // leaves this activity running.
                    if ("isDispatch".equals(mServiceStatusType) || "false".equals(mServiceStatusType) || "true".equals(mServiceStatusType)) {
                        finish();
                    } else {
                        MainV3Activity.launch(UserOrderTrackingActivity.this, "isAccepted");
                    }
                });
        //点击服务进度
        RxView.clicks(mTvOrderTracking)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    // Every tap starts a new request and, on data, a new popup.
                    loadOrderProcess();
                });

        //点击重新派送
        RxView.clicks(mTvDispatch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    // Unlike the other evaluation launches, this one passes the intent's
                    // mRepairSheetId and converts the log id with String.valueOf. A null avatar
                    // URL or engineer name is passed as "".
                    UserViewEvaluationActivity.start(UserOrderTrackingActivity.this,
                            mRepairSheetId, String.valueOf(mServiceTicket.getLastServiceLogId()),
                            mStatus, mSubStatus, mServiceTicket.getRepairSheetNumber(),
                            mServiceTicket.getLastEngineerAvatarUrl() == null ? "" : mServiceTicket.getLastEngineerAvatarUrl(),
                            mServiceTicket.getLastEngineerName() == null ? "" : mServiceTicket.getLastEngineerName(),
                            "false");
                });


        //点击查看详情
        RxView.clicks(mTvCheckDetailInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    // The sheet type is whatever showTicketInfo last stored, 0 before the ticket
                    // has loaded.
                    UserOrderReviewActivity.start(UserOrderTrackingActivity.this,mStatus,mSubStatus,mRepairSheetId,-1,mRepairSheetType);
                });

        //点击现场服务单
        RxView.clicks(mRlFieldServiceOrder)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    //进入审核报告页
                    UserAuditReportActivity.start(UserOrderTrackingActivity.this, mRepairSheetId,
                            "isFieldServiceOrder");
                });

        //点击稍后评价
        RxView.clicks(mTvNotYetEvaluated)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    // The later-evaluation button and the cancel button both open the same
                    // confirmation dialog. Confirming it closes the sheet through cancelOrder.
                    showCancelDialog();
                });

        //点击主动取消订单
        RxView.clicks(mTvArrivedCancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    showCancelDialog();
                });

        //点击确认评价
        RxView.clicks(mTvConfirmationEvaluation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    // Uses the ticket's own sheet id rather than the intent's id, with the "false"
                    // flag.
                    UserViewEvaluationActivity.start(UserOrderTrackingActivity.this,
                            mServiceTicket.getRepairSheetId(), mServiceTicket.getLastServiceLogId(),
                            mStatus, mSubStatus, mServiceTicket.getRepairSheetNumber(),
                            mServiceTicket.getLastEngineerAvatarUrl() == null ? "" : mServiceTicket.getLastEngineerAvatarUrl(),
                            mServiceTicket.getLastEngineerName() == null ? "" : mServiceTicket.getLastEngineerName(),
                            "false");
                });

        //点击审核报告
        RxView.clicks(mTvAuditReport)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                   // This view opens the call dialog for the repair person's phone.
                   showCallPhoneDialog();
                });

        //点击查看评价
        RxView.clicks(mTvSeeReview)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    UserViewEvaluationActivity.start(UserOrderTrackingActivity.this,
                            mServiceTicket.getRepairSheetId(), mServiceTicket.getLastServiceLogId(),
                            mStatus, mSubStatus, mServiceTicket.getRepairSheetNumber(),
                            mServiceTicket.getLastEngineerAvatarUrl() == null ? "" : mServiceTicket.getLastEngineerAvatarUrl(),
                            mServiceTicket.getLastEngineerName() == null ? "" : mServiceTicket.getLastEngineerName(),
                            "false");
                });

        //点击延期评价
        RxView.clicks(mTvEvaluationCompletion)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    // Same arguments as the evaluation-confirmation click, but with the "true"
                    // flag.
                    UserViewEvaluationActivity.start(UserOrderTrackingActivity.this,
                            mServiceTicket.getRepairSheetId(), mServiceTicket.getLastServiceLogId(),
                            mStatus, mSubStatus, mServiceTicket.getRepairSheetNumber(),
                            mServiceTicket.getLastEngineerAvatarUrl() == null ? "" : mServiceTicket.getLastEngineerAvatarUrl(),
                            mServiceTicket.getLastEngineerName() == null ? "" : mServiceTicket.getLastEngineerName(),
                            "true");
                });
    }

    /**
     * Builds an AlertDialog with a custom call layout, shows the repair person's phone and dials
     * it when tv_cancel is tapped.
     */
    private void showCallPhoneDialog() {
        View view;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        view = LayoutInflater.from(this).inflate(R.layout.call_phone_dialog, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConsider = (TextView) view.findViewById(R.id.tv_consider);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        //获取dialog
        Dialog dialog = builder.create();

        tvPhone.setText(mServiceTicket.getRepairPersonPhone());
        dialog.show();
        // The content view is set after show(), because showing the dialog installs AlertDialog's
        // own content, which would replace a view set earlier.
        dialog.getWindow().setContentView(view);
        // Here tv_cancel is the dial action: it dismisses the dialog and then dials, while
        // tv_consider only dismisses.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            dialPhone();
        });
        tvConsider.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    private void dialPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. In
        // concatenation a null phone gives "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mServiceTicket.getRepairPersonPhone()));
        // NEW_TASK starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /*
    * 主动取消订单
    * */
    private void showCancelDialog() {
        View view;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        view = LayoutInflater.from(this).inflate(R.layout.update_manage_dialog, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConsider = (TextView) view.findViewById(R.id.tv_consider);
        //获取dialog
        Dialog dialog = builder.create();

        dialog.show();
        dialog.getWindow().setContentView(view);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            cancelOrder();//取消订单
        });
        tvConsider.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Sends a close request for the ticket's sheet id with the action "Close". Code 1 finishes the
     * activity, and any other code leaves the screen open with only the progress hidden.
     */
    private void cancelOrder() {
        showProgress(false, getString(R.string.loading));
        Observable
                .create(subscriber -> {
                    // Reads the ticket on the io thread, so the ticket must already be set when
                    // the dialog is confirmed.
                    int id = mServiceTicket.getRepairSheetId();
                    String result = RepairNet.closeRepairSheet(id + "", "Close");
                    subscriber.onNext(result);
                })
                .map(json -> {
                    @SuppressWarnings("unchecked")
                    Result<Object> result =
                            GsonUtils
                                    .parseResult(json, Object.class);
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    if (result.Code == 1) {
                        finish();
                    }
                    hideProgress();
                }, (e) -> {
                    e.printStackTrace();
                    hideProgress();
                });
    }

    /*
    * 加载服务进度
    * */
    private void loadOrderProcess() {
        showProgress(false, getString(R.string.loading));
        Observable.create(subscriber -> {
            String json = RepairNet
                    .getServiceLogDetail(mRepairSheetId + "");
            LogUtils.infoWithTag("OrderTrackingActivity","==================" +json);
            subscriber.onNext(json);
        })
                .map(jsonObj -> {
                    Result<List<OrderProcessBean>> result =
                            GsonUtils
                                    .parseResultList(jsonObj, OrderProcessBean.class);
                    LogUtils.infoWithTag("OrderTrackingActivity","==================" +result);
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Progress is hidden before the result is checked, so it goes away on every
                    // outcome, including a non-1 code.
                    hideProgress();
                    if (result != null) {
                        if (result.Code == 1){
                            List<OrderProcessBean> mList = result.Data;
                            LogUtils.infoWithTag("OrderProcessBean","==================" +mList.size());
                            if (mList.size() == 0) {
                                ToastUtils.show(getBaseContext(), "暂无数据", Toast.LENGTH_SHORT);
                            } else {
                                // Inside the lambda, this is the activity itself, since lambdas do
                                // not create a new this.
                                OrderProcessPopup mOrderProcessPopup = new OrderProcessPopup(mList,this);
                                if (!mOrderProcessPopup.isShowing()) {
                                    mOrderProcessPopup.showAtLocation(mSlidingLayout, Gravity.BOTTOM, 0, 0);
                                }
                                // The close listener belongs to this popup instance only. Each tap
                                // on the tracking text builds a new popup.
                                mOrderProcessPopup.setOnCloseClickListener(view -> {
                                    if(mOrderProcessPopup.isShowing()) {
                                        mOrderProcessPopup.dismiss();
                                    }
                                });
                            }
                        }

                    }
                }, (e) -> {
                    e.printStackTrace();
                    hideProgress();
                });
    }

    //初始化头部
    private void initTitleBar() {
        mTvLeft.setImageResource(R.drawable.left_arrow);
        mTvTitleBar.setVisibility(View.GONE);
        mTvRight.setVisibility(View.GONE);
        mRlHead.setBackgroundColor(Color.TRANSPARENT);
    }

    //加载地图
    private void initMap() {
        // Removes the MapView's child at index 1 and hides the zoom and scale controls.
        mMapView.removeViewAt(1);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Enables the location layer on the map.
        mBaiduMap.setMyLocationEnabled(true);//开启定位图层
    }

    //初始化定位参数
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setScanSpan(0);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位服务进程
        option.SetIgnoreCacheException(false);//设置是否收集Crash信息
        mLocationClient.setLocOption(option);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Both branches return true, which consumes the key, so the default back handling
            // never runs for the first press.
            if ("isDispatch".equals(mServiceStatusType) || "false".equals(mServiceStatusType) || "true".equals(mServiceStatusType)) {
                finish();
                return true;
            } else {
                MainV3Activity.launch(UserOrderTrackingActivity.this, "isAccepted");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }
}
