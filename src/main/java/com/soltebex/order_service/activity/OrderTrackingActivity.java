/*
 * Shows the tracking screen for one service ticket. It reads the ticket id and status extras, then
 * loads four things in a single chained RxJava pipeline: the ticket, its process log, the repair
 * flow details and the engineer path. It then fills a sliding panel and draws either the
 * engineer's path or the geocoded destination on a Baidu map. The pipeline parks partial results
 * in ticketAndProcess and repairOrderDetailAndPath, and the main-thread subscriber copies them
 * into serviceTicketData, orderProcessList, repairOrderDetails and engineerPaths before
 * showServiceStatus reads them. The visible buttons and labels follow the intent's status,
 * subStatus and serviceStatusType together with the global AppState role flags, while throttled
 * click handlers launch other screens or post a LocationEvent.
 */
package com.soltebex.order_service.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.app.Dialog;
import android.content.ComponentName;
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
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.ApkUpdater;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ToastUtils;
import com.soltebex.order_service.OrderServiceActivity;
import com.soltebex.order_service.bean.EngineerPathBean;
import com.soltebex.order_service.bean.LocationEvent;
import com.soltebex.order_service.bean.OrderProcessBean;
import com.soltebex.order_service.bean.RepairOrderDetailAndEngineerPathBean;
import com.soltebex.order_service.bean.RepairOrderDetailsBean;
import com.soltebex.order_service.bean.ServiceTicketDataAndOrderProcessBean;
import com.soltebex.order_service.bean.ServiceTicketDataBean;
import com.soltebex.order_service.view.OrderProcessPopup;
import com.soltebex.user.activity.UserInternalDispatchActivity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * onCreate binds views, reads extras, prepares the map, starts the one network load and wires the
 * clicks; onDestroy releases the geocoder, location client and map view. After the load, views are
 * not rebuilt: showServiceStatus changes text and visibility in place on the bound views.
 */
public class OrderTrackingActivity extends AutoLoginAppCompatAty {

    /**
     * Ticket type codes; bindTicketData maps the same values 0, 1 and 2 from getRepairSheetType to
     * the type label.
     */
    public static final int TYPE_REPAIR = 0;

    /**
     * Extra keys shared by start() and readIntentExtras; a missing position reads back as -1 and a
     * missing shop flag as false.
     */
    public static final String CURRENT_POSITION = "CURRENT_POSITION";
    public static final String IS_SHOP = "IS_SHOP";
    public static final int TYPE_MAINTENANCE = 1;
    public static final int TYPE_INSTALLATION = 2;
    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_select_dispatch)
    TextView mTvSelectDispatch;
    @BindView(R.id.tv_dispatch)
    TextView mTvDispatch;
    @BindView(R.id.rl_dispatch)
    RelativeLayout mRlDispatch;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.tv_order_tracking)
    TextView mTvOrderTracking;
    @BindView(R.id.tv_expected_arrive)
    TextView mTvExpectedArrive;
    @BindView(R.id.tv_estimated_work_time)
    TextView mTvEstimatedWorkTime;
    @BindView(R.id.rl_engineer)
    RelativeLayout mRlEngineer;
    @BindView(R.id.tv_engineer_name)
    TextView mTvEngineerName;
    @BindView(R.id.tv_repair_person_name)
    TextView mTvRepairPersonName;
    @BindView(R.id.tv_field_person_name)
    TextView mTvFieldPersonName;
    @BindView(R.id.rl_confirm)
    RelativeLayout mRlConfirm;
    @BindView(R.id.tv_expected_time)
    TextView mTvExpectedTime;
    @BindView(R.id.tv_county_city)
    TextView mTvCountyCity;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_check_detail_info)
    TextView mTvCheckDetailInfo;
    @BindView(R.id.rl_field_service_order)
    RelativeLayout mRlFieldServiceOrder;

    private static final String ORDER_TRACKING_TYPE = "ORDER_TRACKING_TYPE";
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;
    @BindView(R.id.tv_audit_report)
    TextView mTvAuditReport;
    @BindView(R.id.tv_not_yet_evaluated)
    TextView mTvNotYetEvaluated;
    @BindView(R.id.tv_confirmation_evaluation)
    TextView mTvConfirmationEvaluation;
    @BindView(R.id.tv_project_failed)
    TextView mTvProjectFailed;
    @BindView(R.id.tv_project_completed)
    TextView mTvProjectCompleted;
    @BindView(R.id.rl_shop)
    RelativeLayout mRlShop;

    /**
     * Map handle taken from mMapView in initMap; markers and the path polyline are all added as
     * overlays on it, so initMap has to run before any load result is drawn.
     */
    BaiduMap baiduMap;
    private int repairSheetId;
    /**
     * Status pair passed by the caller; showServiceStatus branches on these intent values rather
     * than on the ticket's own getStatus/getSubStatus, except in the isAccepted shop check.
     */
    private int status;
    private int subStatus;
    /**
     * Screen mode string; the shown code compares it with "isAccepted", "isDispatch", "true" and
     * "false". Any other value, including null, takes the general branch of showServiceStatus and
     * the reopen path on back.
     */
    private String serviceStatusType;
    private ServiceTicketDataBean serviceTicketData;
    /**
     * Created only by showDestination, so it stays null when an engineer path was drawn; onDestroy
     * checks for null before destroying it.
     */
    private GeoCoder geoCoder;
    private int currentPosition;
    private RepairOrderDetailsBean repairOrderDetails;
    private List<OrderProcessBean> orderProcessList;
    private boolean isShop;
    /**
     * Carry results between pipeline stages, because each flatMap stage emits only its own piece
     * while the final subscriber needs the ticket, process list, repair details and path list
     * together.
     */
    private ServiceTicketDataAndOrderProcessBean ticketAndProcess;
    private RepairOrderDetailAndEngineerPathBean repairOrderDetailAndPath;
    /**
     * Set in bindTicketData and forwarded to OrderReviewActivity by the detail-info click.
     */
    private int repairSheetType;
    private List<EngineerPathBean> engineerPaths;

    /**
     * Packs the arguments under the keys readIntentExtras reads back; isComplete travels as
     * IS_COMPLETE and ends up in completeFlag for FieldServiceOrderActivity.
     */
    public static void start(int repairSheetId, int status, int subStatus,
                             String serviceStatusType, Context context, int position, boolean isShop, String isComplete) {
        Intent intent = new Intent(context, OrderTrackingActivity.class);
        intent.putExtra("REPAIR_SHEET_ID", repairSheetId);
        intent.putExtra("STATUS", status);
        intent.putExtra("SUBSTATUS", subStatus);
        intent.putExtra("SERVICE_STATUS_TYPE", serviceStatusType);
        intent.putExtra(CURRENT_POSITION, position);
        intent.putExtra(IS_SHOP, isShop);
        intent.putExtra("IS_COMPLETE", isComplete);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * Created in onCreate and stopped in onDestroy.
     */
    public LocationClient locationClient = null;
    private BitmapDescriptor markerIcon;
    /**
     * IS_COMPLETE extra as given by the caller, possibly null, passed unchanged to
     * FieldServiceOrderActivity.
     */
    private String completeFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_tracking);
        locationClient = new LocationClient(getApplicationContext());
        ButterKnife.bind(this);
        // Order matters: views are bound before initMap touches mMapView, extras are read before
        // loadTicketAndProcess uses repairSheetId, and the map exists before asynchronous results
        // add overlays to it.
        readIntentExtras(getIntent());
        initMap();
        initViews();
        loadTicketAndProcess();
        setupClickListeners();
    }


    @Override
    protected void onDestroy() {
        // geoCoder only exists if showDestination ran, that is when no engineer path records were
        // returned.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        locationClient.stop();
        // The map view gets its onDestroy before the activity's own super.onDestroy, forwarding
        // the lifecycle event as MapView requires.
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void readIntentExtras(Intent intent) {
        // Missing int extras default to -1, which matches none of the status values
        // showServiceStatus tests, so an absent status shows no role-specific layout.
        repairSheetId = intent.getIntExtra("REPAIR_SHEET_ID", -1); //报修单序号
        status = intent.getIntExtra("STATUS", -1);
        subStatus = intent.getIntExtra("SUBSTATUS", -1);
        serviceStatusType = intent.getStringExtra("SERVICE_STATUS_TYPE");
        currentPosition = intent.getIntExtra(CURRENT_POSITION, -1);
        isShop = intent.getBooleanExtra(IS_SHOP, false);
        completeFlag = intent.getStringExtra("IS_COMPLETE");

    }

    @Deprecated
    private void loadRepairRecord() {
        showProgress(false, getString(R.string.loading));

        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            String result;
            result = RepairNet.getRepairRecord("" + repairSheetId);
            LogUtils.infoWithTag("OrderTrackingActivity", "==================" + result);
            subscriber.onNext(result);
        }).map(result -> {
            Result<ServiceTicketDataBean> logInResult = GsonUtils.parseResult(result, ServiceTicketDataBean.class);
            LogUtils.infoWithTag("OrderTrackingActivity", "==================" + logInResult);
            return logInResult;
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(logInResult -> {


            if (logInResult != null) {
                serviceTicketData = logInResult.Data;
            }

            loadOrderProcesses();

            loadRepairFlow();

            bindTicketData(serviceTicketData);


        }, throwable -> {
            ThrowableExtension.printStackTrace(throwable);
        });
    }

    /**
     * Builds one pipeline. zip waits for both the ticket record and the process log, then two
     * flatMap stages fetch the repair flow and the engineer path, both keyed by the ticket's last
     * service log id. Network calls run on the io scheduler, the subscriber runs on the main
     * thread, and bindUntilEvent cuts the stream off on DESTROY. Errors reaching onError hide the
     * progress and show a load-failure toast.
     */
    private void loadTicketAndProcess() {
        showProgress(false, getString(R.string.loading));
        LogUtils.infoWithTag("==================", "==================" + repairSheetId);
        // Each source parses its JSON with GsonUtils on the io thread and emits one Result; zip
        // pairs the two into a single ServiceTicketDataAndOrderProcessBean.
        Observable.zip(Observable.create((Observable.OnSubscribe<Result<ServiceTicketDataBean>>) subscriber -> {
            String result;
            result = RepairNet.getRepairRecord("" + repairSheetId);
            LogUtils.infoWithTag("==================", "==================" + result);
            subscriber.onNext(GsonUtils.parseResult(result, ServiceTicketDataBean.class));

        }), Observable.create((Observable.OnSubscribe<Result<List<OrderProcessBean>>>) subscriber -> {
            String result;
            result = RepairNet.getServiceLogDetail("" + repairSheetId);
            LogUtils.infoWithTag("==================", "==================" + result);
            subscriber.onNext(GsonUtils.parseResultList(result, OrderProcessBean.class));
        }), (ticketBeanResult, orderBeanResult) -> {
            // Stored in the field as well as returned, because the second flatMap and the
            // subscriber read the ticket from the field rather than from the stream.
            ticketAndProcess = new ServiceTicketDataAndOrderProcessBean(ticketBeanResult, orderBeanResult);
            return ticketAndProcess;
        }).flatMap(ticketAndProcessBean -> {

            Result<ServiceTicketDataBean> logInResult = ticketAndProcessBean.mServiceTicketDataBean;
            return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                String result;
                // The repair flow is fetched by the last service log id of the ticket just loaded,
                // so this stage needs the ticket Result and its Data to be non-null.
                result = RepairNet.getRepairFlow("" + logInResult.Data.getLastServiceLogId());
                LogUtils.infoWithTag("==================", "==================" + result);
                Result<RepairOrderDetailsBean> logInResult1 = GsonUtils.parseResult(result, RepairOrderDetailsBean.class);
                // A fresh holder is created here and filled by this stage and the next, so the
                // path stage depends on this one having run first.
                repairOrderDetailAndPath = new RepairOrderDetailAndEngineerPathBean();
                repairOrderDetailAndPath.repairOrderDetailsBeanResult = logInResult1;
                subscriber.onNext(logInResult1);
            });
        }).flatMap(cLogInResult -> {
            // The incoming value is the repair-flow Result, so the ticket, needed for the same log
            // id, comes from the field.
            Result<ServiceTicketDataBean> logInResult = ticketAndProcess.mServiceTicketDataBean;
            return Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                String result;
                result = RepairNet.getServiceLog("" + logInResult.Data.getLastServiceLogId());
                LogUtils.infoWithTag("==================", "==================" + result);
                Result<List<EngineerPathBean>> logInResult2 = GsonUtils.parseResultList(result, EngineerPathBean.class);
                repairOrderDetailAndPath.mListResult = logInResult2;
                subscriber.onNext(logInResult2);
            });
        })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(cLogInResult -> {

            // Unpacks the results into the fields that bindTicketData, showServiceStatus and the
            // click handlers read; this has to precede showServiceStatus, which indexes
            // orderProcessList and reads repairOrderDetails.
            serviceTicketData = ticketAndProcess.mServiceTicketDataBean.Data;
            orderProcessList = ticketAndProcess.mOrderProcessBeanList.Data;
            repairOrderDetails = repairOrderDetailAndPath.repairOrderDetailsBeanResult.Data;
            bindTicketData(serviceTicketData);

            LogUtils.infoWithTag("==================", "==================" + status + "\n" + subStatus + "\n" + serviceTicketData.getStatus() + "\n" + serviceTicketData.getSubStatus());
            showServiceStatus();

            engineerPaths = repairOrderDetailAndPath.mListResult.Data;
            // With no path records the destination is geocoded from the ticket address instead.
            // Otherwise only the first record's points are used: the first point gets the start
            // marker and the polyline runs through all of them.
            if (engineerPaths.size() == 0) {
                //没有工程师轨迹时
                showDestination();
            } else {
                List<EngineerPathBean.PathsBean> paths = engineerPaths.get(0).getPaths();
                // An empty point list adds no marker or line and leaves the camera where it was.
                if (paths.size() != 0) {
                    addStartMarker(paths.get(0).getLatitude(), paths.get(0).getLongitude());
                    drawPath(paths);
                }
            }

            LogUtils.infoWithTag("==================", "==================" + serviceTicketData + "\n" + repairOrderDetails + "\n" + orderProcessList + "\n" + engineerPaths);
            hideProgress();
        }, throwable -> {
            ThrowableExtension.printStackTrace(throwable);
            // Progress is hidden on failure too, so the loading indicator never stays up after an
            // error.
            hideProgress();
            Toast.makeText(this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
        });
    }

    @Deprecated
    public void loadRepairFlow() {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            String result;
            result = RepairNet.getRepairFlow("" + serviceTicketData.getLastServiceLogId());

            LogUtils.infoWithTag("OrderTrackingActivity", "==================" + result);
            subscriber.onNext(result);
        }).map(result -> {
            Result<RepairOrderDetailsBean> logInResult = GsonUtils.parseResult(result, RepairOrderDetailsBean.class);
            LogUtils.infoWithTag("OrderTrackingActivity", "==================" + logInResult);
            return logInResult;
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(logInResult -> {

            if (logInResult != null) {
                repairOrderDetails = logInResult.Data;
                showServiceStatus();

            }

            hideProgress();
        }, throwable -> {
            ThrowableExtension.printStackTrace(throwable);
            hideProgress();
        });
    }

    /**
     * Copies ticket fields into the panel views. Null strings are swapped for empty text, so the
     * combined labels below never contain the word null.
     */
    private void bindTicketData(ServiceTicketDataBean serviceTicketData) {
        String estimatedWorkTime = serviceTicketData.getEstimatedWorkTime();
        mTvEstimatedWorkTime.setText(estimatedWorkTime == null ? "" : estimatedWorkTime);

        //头像
        String lastEngineerAvatarUrl = serviceTicketData.getLastEngineerAvatarUrl();

        String lastEngineerName = serviceTicketData.getLastEngineerName();
        mTvEngineerName.setText(lastEngineerName == null ? "" : lastEngineerName);

        //预约时间
        mTvExpectedTime.setText(DateUtils.compactToDate(serviceTicketData.getExpectedTime()));

        String repairPersonName = serviceTicketData.getRepairPersonName();
        String repairPersonPhone = serviceTicketData.getRepairPersonPhone();
        // A null name falls back to a space plus the phone: name null and phone "123" give " 123",
        // both null give " ". A non-null name is shown alone, without the phone.
        mTvRepairPersonName.setText(repairPersonName == null ? " " + (repairPersonPhone == null ? "" : repairPersonPhone) : repairPersonName);

        String fieldPersonName = serviceTicketData.getFieldPersonName();
        String fieldPersonPhone = serviceTicketData.getFieldPersonPhone();
        mTvFieldPersonName.setText(fieldPersonName == null ? " " + (fieldPersonPhone == null ? "" : fieldPersonPhone) : fieldPersonName);

        String country = serviceTicketData.getCountry();
        String city = serviceTicketData.getCity();
        // The slash appears only for a non-empty country: "A" and "B" give "A/B", a null or empty
        // country with "B" gives "B", and "A" with a null city gives "A/".
        mTvCountyCity.setText((country == null ? "" : country) + (TextUtils.isEmpty(country) ? "" : "/") + (city == null ? "" : city));

        mTvAddress.setText(serviceTicketData.getAddress());
        // Codes 0, 1 and 2 get a type label; any other code leaves the label empty.
        repairSheetType = serviceTicketData.getRepairSheetType();
        String type = "";
        switch (repairSheetType) {
            case 0:
                type = "维修";
                break;
            case 1:
                type = "维保";
                break;
            case 2:
                type = "安装调试";
                break;
            default:
                break;
        }
        mTvType.setText(type);

        //服务单号
        mTvOrderNumber.setText(serviceTicketData.getRepairSheetNumber());

        //创建时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The creation time arrives as "/Date(n)/" with n in epoch milliseconds; stripping the
        // wrapper leaves the digits, e.g. "/Date(1234)/" becomes 1234. A null or non-numeric value
        // throws here. The formatter prints in the device's default time zone.
        long createTime = Long.valueOf(serviceTicketData.getCreateTime().replace("/Date(", "").replace(")/", ""));
        Date date = new Date(createTime);
        String dateTime = formatter.format(date);
        mTvOrderTime.setText(dateTime);
    }

    @Deprecated
    private void loadEngineerPaths(String icId) {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            String result;
            result = RepairNet.getServiceLog("" + icId);

            LogUtils.infoWithTag("OrderTrackingActivity", "==================" + result);
            subscriber.onNext(result);
        }).map(result -> {
            Result<List<EngineerPathBean>> logInResult = GsonUtils.parseResultList(result, EngineerPathBean.class);
            LogUtils.infoWithTag("OrderTrackingActivity", "==================" + logInResult);
            return logInResult;
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(logInResult -> {

            if (logInResult != null && logInResult.Code == 1) {
                if (logInResult.Data != null) {
                    List<EngineerPathBean> Data = logInResult.Data;
                    //获取轨迹点数据
                    if (Data.size() == 0) {
                        //没有工程师轨迹时
                        showDestination();
                    } else {
                        List<EngineerPathBean.PathsBean> paths = Data.get(0).getPaths();
                        if (paths.size() != 0) {
                            addStartMarker(paths.get(0).getLatitude(), paths.get(0).getLongitude());
                            drawPath(paths);
                        }
                    }


                }
            }
            hideProgress();
        }, throwable -> {
            ThrowableExtension.printStackTrace(throwable);
            hideProgress();
        });
    }


    /**
     * Runs when there is no engineer path: it geocodes the ticket's city and address and marks the
     * result as the end point. The sliding panel expands fully when there is no city or geocoding
     * fails, and collapses with a 0.7 anchor when a location is found, so the map only gets room
     * when there is a marker to show.
     */
    private void showDestination() {
        if (serviceTicketData.getCity() == null) {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            mSlidingLayout.setAnchorPoint(1.0f);
        }
        //显示终点位置
        geoCoder = GeoCoder.newInstance();
        // 创建地理编码检索监听器
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A null result or any error code counts as no location.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    mSlidingLayout.setAnchorPoint(1.0f);
                    //无法定位
                } else {
                    mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    mSlidingLayout.setAnchorPoint(0.7f);

                    LatLng latLng = result.getLocation();
                    addEndMarker(latLng.latitude, latLng.longitude);
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
        // The search is asynchronous; the listener above runs on its result, not before this
        // method returns.
        geoCoder.geocode(new GeoCodeOption().city(serviceTicketData.getCity()).address(serviceTicketData.getAddress()));
    }

    /**
     * Converts path records to map points and adds them as one 10-pixel polyline overlay in an
     * opaque ARGB colour. A point is skipped when its latitude or longitude prints as "0.0": (0.0,
     * 5.0) is dropped while (3.0, 5.0) is kept.
     */
    private void drawPath(List<EngineerPathBean.PathsBean> paths) {
        //绘制轨迹图
        List<LatLng> points = new ArrayList<>();

        int size = paths.size();
        for (int i = 0; i < size; i++) {
            EngineerPathBean.PathsBean pathsBean = paths.get(i);
            double latitude = pathsBean.getLatitude();
            double longitude = pathsBean.getLongitude();
            if (!"0.0".equals("" + latitude) && !"0.0".equals("" + longitude))
                points.add(new LatLng(latitude, longitude));
        }
        PolylineOptions ooPolyline = new PolylineOptions().width(10).color(0xFF171DB6).points(points).dottedLine(true);
        Polyline mPolyline = (Polyline) baiduMap.addOverlay(ooPolyline);
        mPolyline.setDottedLine(false);
    }

    /**
     * Sets the labels, buttons and timing row for the current state. isAccepted mode uses the
     * waiting layout. Every other mode applies, in order, the dispatcher block, the engineer
     * block, the shared visibility rule, the completion overrides from serviceStatusType and the
     * cancellation overrides for status 4. Where two blocks touch the same view, the later one
     * wins. Dates print as yyyy-MM-dd HH:mm.
     */
    private void showServiceStatus() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if ("isAccepted".equals(serviceStatusType)) {
            showWaitingForEngineer();
            mTvSelectDispatch.setVisibility(View.GONE);
            mRlTime.setVisibility(View.VISIBLE);

            // Here the ticket's own status pair is checked. A ticket still at 0/0 that is
            // outsourced to a shop swaps the time and dispatch rows for the shop row.
            if (serviceTicketData.getStatus() == 0 && serviceTicketData.getSubStatus() == 0 && serviceTicketData.isOutsourceToShop()) {
                //流转过程中
                mRlTime.setVisibility(View.GONE);
                mRlDispatch.setVisibility(View.GONE);
                mRlShop.setVisibility(View.VISIBLE);
                LogUtils.infoWithTag("==================", "==================" + status + "\n" + subStatus + "\n" + serviceTicketData.getStatus() + "\n" + serviceTicketData.getSubStatus());
            }

        } else {
            // The dispatcher block is keyed on the intent's status. Status 0 means awaiting
            // dispatch (subStatus 0) or refused (subStatus 1), 1 awaiting acceptance, 2 in service
            // (subStatus 0, 1 and 2 for accepted, departed and arrived), and 3 finished.
            if (AppState.isDispatcher) {
                //判断状态
                if (status == 0) {
                    //隐藏确认到达按钮
                    mRlConfirm.setVisibility(View.GONE);
                    //显示派遣按钮
                    mRlDispatch.setVisibility(View.VISIBLE);

                    if (subStatus == 0) {
                        //待派遣
                        //隐藏时间显示
                        mRlTime.setVisibility(View.GONE);
                        //显示选择派遣
                        mTvSelectDispatch.setVisibility(View.VISIBLE);

                        mTvDispatch.setText("派遣");
                        mTvDispatch.setBackgroundResource(R.drawable.dispatch_text_orange_bg);

                        mTvOrderTracking.setText("已审核待派遣");


                        // Once outsourced to a shop, dispatch is no longer offered: both dispatch
                        // controls give way to the shop row.
                        if (serviceTicketData.isOutsourceToShop()) {
                            //流转过程中
                            mTvSelectDispatch.setVisibility(View.GONE);
                            mRlDispatch.setVisibility(View.GONE);
                            mRlShop.setVisibility(View.VISIBLE);
                            LogUtils.infoWithTag("==================", "==================" + status + "\n" + subStatus + "\n" + serviceTicketData.getStatus() + "\n" + serviceTicketData.getSubStatus());
                        }
                        mRlFieldServiceOrder.setVisibility(View.GONE);
                    } else if (subStatus == 1) {
                        //拒单
                        mTvDispatch.setText("重新派工");
                        mTvDispatch.setBackgroundResource(R.drawable.dispatch_text_blue_bg);

                        mTvOrderTracking.setText("工程师已拒单");
                        mTvExpectedArrive.setText("已等待时间：");
                        // The waiting time is the gap between the last two process entries, so
                        // this case expects at least two. Submit times 1000000 and 4600000 give a
                        // 3600000 ms gap, which formatTimeDiff renders as "1小时前".
                        OrderProcessBean orderProcessBean = orderProcessList.get(orderProcessList.size() - 1);
                        String submitTime = orderProcessList.get(orderProcessList.size() - 2).getSubmitTime();
                        String submitTime1 = orderProcessBean.getSubmitTime();
                        String waitingTime = "";
                        // If either submit time is null, the time label is cleared instead.
                        if (submitTime != null && submitTime1 != null) {

                            String substring = submitTime.replace("/Date(", "").replace(")/", "");
                            String substring1 = submitTime1.replace("/Date(", "").replace(")/", "");
                            waitingTime = formatTimeDiff(Long.valueOf(substring), Long.valueOf(substring1));
                            mTvEstimatedWorkTime.setText(waitingTime);
                        } else {
                            mTvEstimatedWorkTime.setText("");
                        }
                        mRlFieldServiceOrder.setVisibility(View.GONE);
                    }
                } else {
                    //待接单
                    if (status == 1) {
                        //显示等待工程师接单
                        showWaitingForEngineer();
                    } else {
                        if (status == 2) {
                            //隐藏确认到达按钮
                            mRlConfirm.setVisibility(View.GONE);
                            mRlDispatch.setVisibility(View.GONE);
                            //维修中
                            if (subStatus == 0) {
                                //派遣接单

                                mTvOrderTracking.setText("工程师已接单");
                                //隐藏时间显示布局
                                mRlTime.setVisibility(View.GONE);
                                mRlFieldServiceOrder.setVisibility(View.VISIBLE);
                            } else if (subStatus == 1) {
                                //派遣出发
                                mTvOrderTracking.setText("工程师已出发");
                                mRlTime.setVisibility(View.GONE);

                                mRlFieldServiceOrder.setVisibility(View.VISIBLE);

                            } else if (subStatus == 2) {
                                //派遣到达
                                mTvOrderTracking.setText("工程师已到达");
                                mTvExpectedArrive.setText("到达时间：");

                                // The arrival time comes from the repair flow details in /Date(n)/
                                // form; a null value clears the label.
                                String realityTime = repairOrderDetails.getRealityTime();
                                if (realityTime != null) {
                                    long createTime = Long.valueOf(realityTime.replace("/Date(", "").replace(")/", ""));
                                    Date date = new Date(createTime);
                                    String dateTime = formatter.format(date);
                                    mTvEstimatedWorkTime.setText(dateTime);
                                } else {
                                    mTvEstimatedWorkTime.setText("");
                                }
                                mRlFieldServiceOrder.setVisibility(View.VISIBLE);
                            }

                        } else if (status == 3) {
                            //维修完成
                            mTvNotYetEvaluated.setVisibility(View.VISIBLE);
                            mTvConfirmationEvaluation.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // The engineer block runs after the dispatcher block and independently of it, only for
            // status 2. It also sets the static AppState.readyToDepart that the dispatch click
            // reads: true at subStatus 0, so the button means depart, and false at subStatus 1, so
            // it means confirm arrival. The flag keeps its value after this screen closes.
            if (AppState.isEngineer) {
                if (status == 2) {
                    if (subStatus == 0) {
                        //隐藏确认到达按钮
                        mRlConfirm.setVisibility(View.GONE);
                        //显示选择派遣按钮
                        mRlDispatch.setVisibility(View.VISIBLE);

                        mTvDispatch.setText("准备出发");
                        AppState.readyToDepart = true;
                        mTvDispatch.setBackgroundResource(R.drawable.dispatch_text_blue_bg);

                        mTvOrderTracking.setText("您已接受订单");
                        mTvExpectedArrive.setText("等待出发：");
                        // The wait before departure counts from the last process entry's submit
                        // time up to now.
                        OrderProcessBean orderProcessBean = orderProcessList.get(orderProcessList.size() - 1);

                        String submitTime = orderProcessBean.getSubmitTime();
                        long currentTimeMillis = new Date().getTime();
                        if (submitTime != null) {
                            String substring = submitTime.replace("/Date(", "").replace(")/", "");
                            String waitingTime = formatTimeDiff(Long.valueOf(substring), currentTimeMillis);
                            mTvEstimatedWorkTime.setText(waitingTime);
                        } else {
                            mTvEstimatedWorkTime.setText("");
                        }
                        mRlFieldServiceOrder.setVisibility(View.GONE);
                    } else if (subStatus == 1) {
                        //显示派遣工程师按钮
                        mTvSelectDispatch.setVisibility(View.VISIBLE);

                        mTvDispatch.setText("确认到达");

                        AppState.readyToDepart = false;
                        mTvDispatch.setBackgroundResource(R.drawable.dispatch_text_orange_bg);

                        mTvOrderTracking.setText("正在赶往服务现场");
                        mRlFieldServiceOrder.setVisibility(View.GONE);

                        mTvExpectedArrive.setText("出发时间：");
                        // The departure time is read from the repair details; a null value clears
                        // the label.
                        String startTime = repairOrderDetails.getStartTime();
                        if (startTime != null) {
                            long createTime = Long.valueOf(startTime.replace("/Date(", "").replace(")/", ""));
                            Date date = new Date(createTime);
                            String dateTime = formatter.format(date);
                            mTvEstimatedWorkTime.setText(dateTime);
                        } else {
                            mTvEstimatedWorkTime.setText("");
                        }
                    } else if (subStatus == 2) {
                        //点击到达后
                        //显示确认到达按钮
                        mRlConfirm.setVisibility(View.VISIBLE);
                        mRlDispatch.setVisibility(View.GONE);

                        mTvOrderTracking.setText("已开始服务");
                        mTvExpectedArrive.setText("服务中：");

                        SimpleDateFormat sdf = new SimpleDateFormat(" mm-ss");
                        // Time in service runs from the arrival time in the repair details up to
                        // now.
                        String arriveTime = repairOrderDetails.getRealityTime();
                        long currentTimeMillis = new Date().getTime();
                        if (arriveTime != null) {
                            String waitingTime = formatTimeDiff(Long.valueOf(arriveTime.replace("/Date(", "").replace(")/", "")), currentTimeMillis);
                            mTvEstimatedWorkTime.setText(waitingTime);
                        } else {
                            mTvEstimatedWorkTime.setText("");
                        }
                        // These two buttons appear only in this state; the click handlers send
                        // each to AuditReportActivity with "false" or "true".
                        mTvProjectFailed.setVisibility(View.VISIBLE);
                        mTvProjectCompleted.setVisibility(View.VISIBLE);

                        mRlFieldServiceOrder.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Except for a dispatcher at 0/0, the select-dispatch label is hidden and the time row
            // shown. This also re-shows the time row hidden earlier for status 2 with subStatus 0
            // or 1.
            if (!(AppState.isDispatcher && status == 0 && subStatus == 0)) {
                mTvSelectDispatch.setVisibility(View.GONE);
                mRlTime.setVisibility(View.VISIBLE);
            }
            //项目未完成: false
            if ("false".equals(serviceStatusType)) {
                mTvProjectFailed.setVisibility(View.GONE);
                mTvProjectCompleted.setVisibility(View.GONE);

                mRlConfirm.setVisibility(View.VISIBLE);
                mRlDispatch.setVisibility(View.GONE);

                mTvOrderTracking.setText("本次项目未完成");

                mTvExpectedArrive.setText("结束时间：");
                String serviceCompleteTime = repairOrderDetails.getServiceCompleteTime();
                if (serviceCompleteTime == null) {
                    mTvEstimatedWorkTime.setText("");
                } else {
                    long createTime = Long.valueOf(serviceCompleteTime.replace("/Date(", "").replace(")/", ""));
                    Date date = new Date(createTime);
                    String dateTime = formatter.format(date);
                    mTvEstimatedWorkTime.setText(dateTime);
                }
            } else if ("true".equals(serviceStatusType)) {
                //正常完成: true
                mTvProjectFailed.setVisibility(View.GONE);
                mTvProjectCompleted.setVisibility(View.GONE);

                mRlConfirm.setVisibility(View.VISIBLE);
                mRlDispatch.setVisibility(View.GONE);
                mTvOrderTracking.setText("本次项目已完成");
                mTvExpectedArrive.setText("结束时间：");
                String serviceCompleteTime = repairOrderDetails.getServiceCompleteTime();
                if (serviceCompleteTime == null) {
                    mTvEstimatedWorkTime.setText("");
                } else {
                    long createTime = Long.valueOf(serviceCompleteTime.replace("/Date(", "").replace(")/", ""));
                    Date date = new Date(createTime);
                    String dateTime = formatter.format(date);
                    mTvEstimatedWorkTime.setText(dateTime);
                }
            }

            //取消
            if (status == 4) {
                if (subStatus == 0) {
                    mTvOrderTracking.setText("本次服务已取消");
                    mTvExpectedArrive.setText("取消时间：");
                    OrderProcessBean orderProcessBean = orderProcessList.get(orderProcessList.size() - 1);
                    mTvEstimatedWorkTime.setText(DateUtils.normalizeToDateTimeSecond(orderProcessBean.getSubmitTime()));
                    mRlFieldServiceOrder.setVisibility(View.GONE);
                    mTvNotYetEvaluated.setVisibility(View.GONE);
                    mTvConfirmationEvaluation.setVisibility(View.GONE);

                    mRlConfirm.setVisibility(View.GONE);
                    mRlDispatch.setVisibility(View.GONE);
                } else if (subStatus == 1) {
                    mTvNotYetEvaluated.setVisibility(View.GONE);
                    mTvConfirmationEvaluation.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Gives a coarse relative time from the absolute gap in milliseconds, naming only the largest
     * non-zero unit and truncating: days, then hours, then minutes, else "刚刚" for under a minute.
     * The suffix is "前" when startTime is earlier and "后" otherwise. Arguments 1 and 5400001 give
     * 5400000 ms, that is 0 days and 1 hour, so "1小时前"; swapped they give "1小时后"; equal arguments
     * give "刚刚".
     */
    public static String formatTimeDiff(long startTime, long endTime) {
        long millisecond = 0;
        String status = "";
        if (startTime < endTime) {
            millisecond = endTime - startTime;
            status = "前";
        } else {
            millisecond = startTime - endTime;
            status = "后";
        }

        //天
        long day = millisecond / (1000 * 60 * 60 * 24);
        // hour and min are remainders after whole days and hours. 93600000 ms is 1 day, then 26
        // total hours minus 24 leaves 2, but only "1天" is returned. All divisor products fit in
        // int, the largest being 86400000.
        long hour = millisecond / (1000 * 60 * 60) - day * 24;
        long min = ((millisecond / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (millisecond / 1000);

        if (day != 0) {
            return day + "天" + status;
        } else if (hour != 0) {
            return hour + "小时" + status;
        } else if (min != 0) {
            return min + "分钟" + status;
        } else {
            return "刚刚";
        }

    }

    /**
     * Shared by isAccepted mode and dispatcher status 1. It shows the re-dispatch button and the
     * time since the last process entry's submit time, so orderProcessList must be loaded and
     * non-empty before this runs.
     */
    private void showWaitingForEngineer() {
        mRlConfirm.setVisibility(View.GONE);
        //显示选择派遣按钮
        mRlDispatch.setVisibility(View.VISIBLE);

        mTvDispatch.setText("重新派遣");
        mTvDispatch.setBackgroundResource(R.drawable.dispatch_text_blue_bg);

        mTvOrderTracking.setText("等待工程师接单");
        mTvExpectedArrive.setText("已等待时间：");
        OrderProcessBean orderProcessBean = orderProcessList.get(orderProcessList.size() - 1);//最后一个操作的工单
        String submitTime = orderProcessBean.getSubmitTime();//工程师订单操作时间
        long currentTimeMillis = new Date().getTime();
        if (submitTime != null) {
            String waitingTime = formatTimeDiff(Long.valueOf(submitTime.replace("/Date(", "").replace(")/", "")), currentTimeMillis);
            mTvEstimatedWorkTime.setText(waitingTime);
        } else {
            mTvEstimatedWorkTime.setText("");
        }

        mRlFieldServiceOrder.setVisibility(View.GONE);
    }

    private void showInfoWindow(String latS) {
        //先销毁上一个信息窗
        baiduMap.hideInfoWindow();
        //定义用于显示该InfoWindow的坐标点
        final LatLng pt = new LatLng(31.238659, 121.415985);
        //生成一个TextView用于在地图中显示InfoWindow
        View location = LayoutInflater.from(this).inflate(R.layout.mark_info_view, null);
        ((TextView) location).setText(latS);
        //显示InfoWindow
        InfoWindow mInfoWindow = new InfoWindow(location, pt, -57);
        baiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Places the end-position marker with its bottom centre on the point (anchor 0.5, 1) and
     * animates the camera there at zoom level 16.
     */
    private void addEndMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.mark_end_position);

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) baiduMap.addOverlay(option);
        //设置marker向下偏移
        marker.setAnchor(0.5f, 1f);
        //改变地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * Same as addEndMarker but with the start icon; it is used for the first point of the engineer
     * path.
     */
    private void addStartMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.mark_start_position);

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) baiduMap.addOverlay(option);
        //设置marker向下偏移
        marker.setAnchor(0.5f, 1f);
        View location = LayoutInflater.from(this).inflate(R.layout.mark_info_view, null);
        InfoWindow mInfoWindow = new InfoWindow(location, latLng, -57);
        //改变地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * Each handler uses throttleFirst with one second, so only the first tap in each one-second
     * window acts, which keeps a double tap from launching a screen twice.
     */
    private void setupClickListeners() {
        RxView.clicks(mTvLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Same rule as onKeyDown: the finished and dispatch modes close the screen,
                    // while any other mode starts OrderServiceActivity in isAccepted mode without
                    // finishing this one.
                    if ("isDispatch".equals(serviceStatusType) || "false".equals(serviceStatusType) || "true".equals(serviceStatusType)) {
                        finish();
                    } else {
                        OrderServiceActivity.start(this, "isAccepted");
                    }
                });
        RxView.clicks(mRlEngineer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Without an engineer phone number a toast is shown and no dialog opens.
                    if (TextUtils.isEmpty(serviceTicketData.getLastEngineerPhone())) {
                        Toast.makeText(this, "暂无手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showCallDialog();
                });
        RxView.clicks(mTvOrderTracking)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    LogUtils.infoWithTag("OrderProcessBean", "==================" + (orderProcessList == null ? 0 : orderProcessList.size()));

                    // A null or empty process list gives a toast instead of the popup.
                    if (orderProcessList == null || orderProcessList.size() == 0) {
                        ToastUtils.show(getBaseContext(), "暂无数据", Toast.LENGTH_SHORT);
                        return;
                    }

                    // A new popup is built on each tap from the current list and shown at the
                    // bottom of the sliding layout; its close button dismisses it.
                    OrderProcessPopup orderProcessPopup = new OrderProcessPopup(orderProcessList, this);
                    if (!orderProcessPopup.isShowing()) {
                        orderProcessPopup.showAtLocation(mSlidingLayout, Gravity.BOTTOM, 0, 0);
                    }
                    orderProcessPopup.setOnCloseClickListener(v1 -> {
                        if (orderProcessPopup.isShowing()) {
                            orderProcessPopup.dismiss();
                        }
                    });
                });
        RxView.clicks(mTvDispatch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Dispatchers go to internal dispatch with the current status pair and sheet
                    // id. Engineers depart or confirm arrival depending on readyToDepart as set by
                    // showServiceStatus. A user with neither flag gets no action.
                    if (AppState.isDispatcher) {
                        //跳转到内部派遣页面
                        UserInternalDispatchActivity.startInternalDispatch(this, status, subStatus, repairSheetId);
                        LogUtils.infoWithTag("-----------", "==========" + repairSheetId);
                    } else if (AppState.isEngineer) {
                        if (AppState.readyToDepart) {
                            //准备出发
                            LogUtils.infoWithTag("-----------", "==========准备出发");
                            confirmDeparture();
                        } else {
                            //确认到达
                            LogUtils.infoWithTag("-----------", "==========确认到达");
                            confirmArrival();
                        }
                    }


                });
        RxView.clicks(mTvCheckDetailInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Opens the review screen in "isDetailInfo" mode, passing the sheet type
                    // stored by bindTicketData.
                    OrderReviewActivity.start(this, status, subStatus, repairSheetId, -1, repairSheetType, "isDetailInfo", "");
                });

        RxView.clicks(mRlFieldServiceOrder)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // completeFlag is the IS_COMPLETE extra given to start().
                    FieldServiceOrderActivity.start(this, repairSheetId, completeFlag);
                });

        RxView.clicks(mTvNotYetEvaluated)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Toast.makeText(this, "用户暂未做出评价！", Toast.LENGTH_SHORT).show();
                });
        RxView.clicks(mTvConfirmationEvaluation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    boolean shop = isShop;
                    // A null avatar URL or engineer name is replaced by an empty string before
                    // being passed on.
                    ViewEvaluationActivity.start(this, serviceTicketData.getRepairSheetId(), serviceTicketData.getLastServiceLogId(), status, subStatus, serviceTicketData.getRepairSheetNumber()
                            , serviceTicketData.getLastEngineerAvatarUrl() != null ? serviceTicketData.getLastEngineerAvatarUrl() : "",
                            serviceTicketData.getLastEngineerName() != null ? serviceTicketData.getLastEngineerName() : "", shop);
                });
        RxView.clicks(mTvAuditReport)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The three audit report entries differ only in the last argument: "" for the
                    // report itself, and "false" or "true" for the failed and completed outcome
                    // buttons.
                    AuditReportActivity.start(this, repairSheetId, "", "");
                });

        RxView.clicks(mTvProjectFailed)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    AuditReportActivity.start(this, repairSheetId, "", "false");
                });

        RxView.clicks(mTvProjectCompleted)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    AuditReportActivity.start(this, repairSheetId, "", "true");
                });
        //点击跳转到商城
        RxView.clicks(mRlShop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The shop row launches an external app by explicit component, but only if its
                    // package is installed. The bundle carries a name built as customerId_userName
                    // plus the stored password, and FLAG_ACTIVITY_NEW_TASK starts it in its own
                    // task.
                    if (ApkUpdater.isPackageInstalled(this, "com.fpss.shop")) {
                        Intent intent = new Intent();
                        //包名 包名+类名（全路径）
                        ComponentName cn = new ComponentName("com.fpss.shop", "com.fpss.shop.MainActivity");
                        Bundle bundle = new Bundle();
                        bundle.putString("name", AppState.customerId + "_" + AppState.userName);
                        bundle.putString("pwd", AppState.password);
                        LogUtils.infoWithTag("===========", "------------" + AppState.customerId + "_" + AppState.userName);
                        intent.putExtras(bundle);

                        intent.setComponent(cn);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "请先安装商城APP", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds an AlertDialog showing the engineer phone. The custom view goes onto the window after
     * show(), because an AlertDialog installs its own content when first shown and would replace a
     * view set earlier. tv_cancel dismisses and opens the dialer; tv_consider only dismisses.
     */
    private void showCallDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.call_phone_dialog, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConsider = (TextView) view.findViewById(R.id.tv_consider);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        Dialog dialogLoading = builder.create();
        tvPhone.setText(serviceTicketData.getLastEngineerPhone());
        dialogLoading.show();
        dialogLoading.getWindow().setContentView(view);
        tvCancel.setOnClickListener(v -> {
            dialogLoading.dismiss();
            dialPhone();
        });

        tvConsider.setOnClickListener(v -> dialogLoading.dismiss());

    }

    private void dialPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and places no call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTicketData.getLastEngineerPhone()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * confirmArrival and confirmDeparture do the same two things: start OrderServiceActivity in
     * isAccepted mode, and post a LocationEvent carrying the sheet id, last service log id and
     * true to whatever subscribers are registered on the default EventBus.
     */
    private void confirmArrival() {
        //确认到达
        OrderServiceActivity.start(this, "isAccepted");
        EventBus.getDefault().post(new LocationEvent(serviceTicketData.getRepairSheetId(),serviceTicketData.getLastServiceLogId(),true));
        LogUtils.infoWithTag("OrderTrackingActivity", "==================确认到达");
    }

    private void confirmDeparture() {
        //确认出发
        OrderServiceActivity.start(this, "isAccepted");
        EventBus.getDefault().post(new LocationEvent(serviceTicketData.getRepairSheetId(),serviceTicketData.getLastServiceLogId(),true));
        LogUtils.infoWithTag("OrderTrackingActivity", "==================出发");
    }

    @Deprecated
    private void loadOrderProcesses() {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            String result;
            result = RepairNet.getServiceLogDetail("" + repairSheetId);
            LogUtils.infoWithTag("OrderTrackingActivity", "==================" + result);
            subscriber.onNext(result);
        }).map(result -> {
            Result<List<OrderProcessBean>> logInResult = GsonUtils.parseResultList(result, OrderProcessBean.class);
            LogUtils.infoWithTag("OrderTrackingActivity", "==================" + logInResult);
            return logInResult;
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(logInResult -> {

            hideProgress();
            if (logInResult != null && logInResult.Code == 1) {
                orderProcessList = logInResult.Data;
            }
        }, throwable -> {
            ThrowableExtension.printStackTrace(throwable);
            hideProgress();
        });
    }

    /**
     * Reduces the shared header to the left arrow alone on a transparent background.
     */
    private void initViews() {
        mTvLeft.setImageResource(R.drawable.left_arrow);
        mTvTitleBar.setVisibility(View.GONE);
        mTvRight.setVisibility(View.GONE);
        mRlHead.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Removes the MapView child at index 1, hides the zoom and scale controls, and keeps the
     * BaiduMap handle in baiduMap for later overlays; this has to happen before any marker or
     * polyline is added.
     */
    private void initMap() {
        mMapView.removeViewAt(1);
        //隐藏缩放控件和比例尺
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        // 获取百度地图引用
        baiduMap = mMapView.getMap();
        // 设置普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 允许定位图层
        baiduMap.setMyLocationEnabled(true);
    }

    /**
     * 物理或软件按键进行的操作
     *
     * @param keyCode 按键的键码
     * @param event   按键事件
     * @return boolean
     * <p> true： 代表消费事件，false： 代表不消费事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back-key event and ignores key repeats, using the same rule as
        // the header arrow; both paths return true, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if ("isDispatch".equals(serviceStatusType) || "false".equals(serviceStatusType) || "true".equals(serviceStatusType)) {
                finish();
                return true;
            } else {
                OrderServiceActivity.start(this, "isAccepted");
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

}
