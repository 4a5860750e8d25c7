/*
 * Shows one repair sheet as a report screen that either reviews a finished report or lets an
 * engineer fill in and submit a completion report. onCreate reads the sheet id, order type and
 * completion flag from the intent and sets up the title bar and fields by role, using
 * AppState.canFillReport and canAuditReport. It then loads the service ticket and, chained after
 * it, the repair flow on an IO thread, and renders both on the main thread. One location fix and a
 * reverse geocode of the server's coordinates fill the service location. In fill mode a stored
 * local draft overrides server values, and media come back from ServiceProcessRecordActivity
 * through onActivityResult. Submission runs a prompt, then signatures and validation, then
 * submitAudit or commitReport, all sharing the activity's media lists, signature paths and
 * breakdown fields.
 */
package com.soltebex.order_service.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.BitmapUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.myApplication;
import com.soltebex.order_service.OrderServiceActivity;
import com.soltebex.order_service.asset.AssetReader;
import com.soltebex.order_service.bean.FieldServiceOrderBean;
import com.soltebex.order_service.bean.Province;
import com.soltebex.order_service.bean.RepairOrderDetailsBean;
import com.soltebex.order_service.bean.ServiceTicketDataBean;
import com.soltebex.order_service.picker.AddressDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.DensityUtils;

import greendao.FieldServiceOrderBeanDao;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 审核报告页面
 */

public class AuditReportActivity extends AutoLoginAppCompatAty {

	/**
	 * Extra key for the completion flag. An empty value means the report is only viewed, and a
	 * non-empty one means fill mode when AppState.canFillReport is set. The values "true" and
	 * "false" also pick the message in showPromptDialog.
	 */
	public static final String IS_COMPLETE_EXTRA = "IS_COMPLETE";
	/**
	 * Extra key for the order type. The value "isFieldServiceOrder" changes the title bar, when
	 * editing is enabled, and the submit flag sent by submitAudit.
	 */
	public static final String FIELD_SERVICE_ORDER_EXTRA = "IS_FIELD_SERVICE_ORDER";
	/**
	 * Request code for ServiceProcessRecordActivity. onActivityResult takes the returned media
	 * lists only when the result carries this code together with RESULT_OK.
	 */
	private static final int REQUEST_SERVICE_PROCESS_RECORD = 0x00000022;
	@BindView(R.id.tv_left)
	ImageView mTvLeft;
	@BindView(R.id.tv_service_number)
	TextView mTvServiceNumber;
	@BindView(R.id.tv_break_down_parts)
	TextView mTvBreakDownParts;
	@BindView(R.id.tv_break_down_phenomenon)
	TextView mTvBreakDownPhenomenon;
	@BindView(R.id.et_repair_content)
	LinkEditText mEtRepairContent;
	@BindView(R.id.et_agree_time)
	LinkEditText mEtAgreeTime;
	@BindView(R.id.et_service_complete_time)
	LinkEditText mEtServiceCompleteTime;
	@BindView(R.id.et_service_location)
	LinkEditText mEtServiceLocation;
	@BindView(R.id.ll_service_path)
	LinearLayout mLlServicePath;
	@BindView(R.id.tv_right)
	TextView mTvRight;
	@BindView(R.id.ll_service_process_record)
	LinearLayout mLlServiceProcessRecord;

	@BindView(R.id.tv_back)
	TextView mTvBack;
	@BindView(R.id.tv_enter)
	TextView tvEnter;
	@BindView(R.id.tv_title_bar)
	TextView mTvTitleBar;


	// ------------------------------------ 服务单信息部分 --------------------------------------------

	@BindView(R.id.et_repair_person_name)
	LinkEditText mEtRepairPersonName;
	@BindView(R.id.et_repair_person_phone)
	LinkEditText mEtRepairPersonPhone;
	@BindView(R.id.et_field_person_name)
	LinkEditText mEtFieldPersonName;
	@BindView(R.id.et_field_person_phone)
	LinkEditText mEtFieldPersonPhone;
	@BindView(R.id.et_name)
	LinkEditText mEtName;
	@BindView(R.id.et_county)
	LinkEditText mEtCounty;
	@BindView(R.id.et_city)
	LinkEditText mEtCity;
	@BindView(R.id.et_address)
	LinkEditText mEtAddress;
	@BindView(R.id.et_expected_time)
	LinkEditText mEtExpectedTime;

	// ------------------------------------ 机组信息部分 --------------------------------------------

	@BindView(R.id.et_brand)
	LinkEditText mEtBrand;
	@BindView(R.id.et_model_number)
	LinkEditText mEtModelNumber;
	@BindView(R.id.et_serial)
	LinkEditText mEtSerial;
	@BindView(R.id.et_standard)
	LinkEditText mEtStandard;
	@BindView(R.id.et_manufacture_date)
	LinkEditText mEtManufactureDate;
	@BindView(R.id.et_total_run_time)
	LinkEditText mEtTotalRunTime;
	@BindView(R.id.et_engine_brand)
	LinkEditText mEtEngineBrand;
	@BindView(R.id.et_generator_brand)
	LinkEditText mEtGeneratorBrand;
	@BindView(R.id.et_controller_brand)
	LinkEditText mEtControllerBrand;
	@BindView(R.id.et_use_description)
	LinkEditText mEtUseDescription;
	@BindView(R.id.et_collector_token)
	LinkEditText mEtCollectorToken;

	@BindView(R.id.linear_layout)
	LinearLayout mLinearLayout;
	@BindView(R.id.tv_unit_data_info)
	TextView mTvUnitDataInfo;
	@BindView(R.id.nsv)
	NestedScrollView mNsv;

	/**
	 * Ticket from loadRepairRecord. It stays null until that request succeeds, and the service
	 * record and service path clicks do nothing while it is null.
	 */
	private ServiceTicketDataBean serviceTicket;
	/**
	 * Repair flow from loadRepairFlow. The review branch of the service record click needs it and
	 * returns without opening anything while it is null.
	 */
	private RepairOrderDetailsBean repairOrderDetails;
	/**
	 * Read once in readIntentExtras, before initTitleBar and initInputFields branch on whether it
	 * is empty.
	 */
	private String isComplete;
	/**
	 * Coordinates and address come from the single fix handled by LocationReceiver. They stay null
	 * until that fix arrives, and submitAudit and commitReport send whatever they hold at submit
	 * time.
	 */
	private Double latitude;
	private Double longitude;
	private String address;
	/**
	 * Rebuilt on every tap of the breakdown parts view in enableEditing. loadBreakDownData then
	 * fills and shows whichever instance is current.
	 */
	private AddressDialog breakDownPicker;
	/**
	 * Shared by every signature pad. Each pad stores itself here before showing, so its cancel and
	 * save buttons dismiss the latest pad.
	 */
	private Dialog signatureDialog;
	private AlertDialog signatureConfirmDialog;
	//工程师签名、客户签名。
	private String engineerSignaturePath = "";
	private String customerSignaturePath = "";
	private AlertDialog promptDialog;
	private GeoCoder geoCoder;
	/**
	 * Built fresh by submitAudit and commitReport. It holds the first item of each of the five
	 * media lists, then the engineer signature, then the customer signature: seven entries, always
	 * in that order.
	 */
	private ArrayList<ImagePath> submitImages;
	/**
	 * Breakdown selection used by the submit check. Only the picker callback or a local draft sets
	 * these fields, so server values shown in the labels do not count as a selection.
	 */
	private String breakDownParts;
	private String breakDownPhenomenon;
	private int repairSheetId;
	private String orderType;
	//全景图 、 更换前 、更换后、运行视频
	private ArrayList<ImagePath> panoramaPictures = new ArrayList<>();
	private ArrayList<ImagePath> beforeReplacePictures = new ArrayList<>();
	private ArrayList<ImagePath> afterReplacePictures = new ArrayList<>();
	private ArrayList<ImagePath> beforeRunVideos = new ArrayList<>();
	private ArrayList<ImagePath> afterRunVideos = new ArrayList<>();
	/**
	 * Set to "true" by default. submitAudit sends "false" for a field-service order when
	 * AppState.canFillReport holds, and commitReport always sends "true".
	 */
	private String submitFlag;

	/**
	 * Created in initLocationClient. LocationReceiver stops it after its first fix, and onDestroy
	 * also stops it.
	 */
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new LocationReceiver();

	/**
	 * Opens this screen. repairSheetId goes under "REPAIR_SHEET_ID", and readIntentExtras reads it
	 * back with -1 as the default when it is missing.
	 */
	public static void start(Context context, int repairSheetId, String orderType, String isComplete) {
		Intent intent = new Intent(context, AuditReportActivity.class);
		intent.putExtra("REPAIR_SHEET_ID", repairSheetId);
		intent.putExtra(FIELD_SERVICE_ORDER_EXTRA, orderType);
		intent.putExtra(IS_COMPLETE_EXTRA, isComplete);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audit_report);

		// Binding must come first, because every step below touches the bound views.
		ButterKnife.bind(this);
		// Extras have to be read before initTitleBar and initInputFields, which branch on
		// orderType and isComplete.
		readIntentExtras(getIntent());
		initTitleBar();
		initInputFields();
		// Runs asynchronously, so the click listeners below are wired before any data arrives.
		// They guard on serviceTicket and repairOrderDetails still being null.
		loadRepairRecord();
		setupClickListeners();
		initLocationClient();
		// locationClient is created inside initLocationClient, so that call must come before start() or
		// this line has no client to start.
		locationClient.start();//开始定位
	}

	/***
	 * 初始化定位
	 *
	 */
	private void initLocationClient() {
		//在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());
		//实例化LocationClient类
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
		option.setCoorType("bd09ll");//设置返回经纬度坐标类型为百度经纬度坐标
		// The 3000 ms interval would repeat fixes, but LocationReceiver stops the client after the
		// first callback, so each start yields a single fix.
		option.setScanSpan(3000);//设置发起定位请求的间隔，单位ms
		option.setIsNeedAddress(true);//设置需要地址信息
		option.setOpenGps(true);//设置使用gps
		option.setLocationNotify(true);//设置当GPS有效时按照1S/1次频率输出GPS结果
		option.setIgnoreKillProcess(false);//设置在stop的时候杀死定位进程
		option.SetIgnoreCacheException(false);//设置收集CRASH信息
		locationClient.setLocOption(option);
		// The listener writes this activity's address, latitude and longitude fields. onDestroy
		// unregisters it.
		locationClient.registerLocationListener(locationListener);//注册监听函数
	}

	private void readIntentExtras(Intent intent) {
		// A missing extra gives -1, which is still sent to RepairNet.getRepairRecord as the text
		// "-1".
		repairSheetId = intent.getIntExtra("REPAIR_SHEET_ID", -1);
		orderType = intent.getStringExtra(FIELD_SERVICE_ORDER_EXTRA);
		isComplete = intent.getStringExtra(IS_COMPLETE_EXTRA);
	}

	/**
	 * Loads the service ticket for repairSheetId, then chains loadRepairFlow to load the repair flow.
	 */
	private void loadRepairRecord() {

		// The progress shown here is hidden by the handlers in loadRepairFlow once the second request
		// finishes.
		showProgress(false, getString(R.string.loading));
		// subscribeOn puts both the fetch and the map parse on the IO scheduler; only the
		// subscriber callbacks run on the main thread. bindUntilEvent drops the result if the
		// activity is destroyed first.
		Observable.create((Observable.OnSubscribe<String>) subscriber -> {
			String result = RepairNet.getRepairRecord(repairSheetId + "");
			LogUtils.infoWithTag("AuditReportActivity", "==================" + result);
			subscriber.onNext(result);
		})
				.map((String result) -> {
					Result<ServiceTicketDataBean> response = GsonUtils.parseResult(result, ServiceTicketDataBean.class);
					LogUtils.infoWithTag("AuditReportActivity", "==================" + response);
					return response;
				})
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((Result<ServiceTicketDataBean> response) -> {
					// A null parse leaves serviceTicket as it was, which is null on the first
					// load.
					if (response != null) {
						serviceTicket = response.Data;
					}
					mNsv.smoothScrollTo(0, 0);
					// loadRepairFlow reads serviceTicket.getLastServiceLogId(), so it is started only
					// after the ticket has been assigned.
					loadRepairFlow();
					showServiceTicket(serviceTicket);
				}, throwable -> {
					// On failure the repair flow is never requested, so the progress opened above
					// is hidden here instead.
					mNsv.smoothScrollTo(0, 0);
					throwable.printStackTrace();
					hideProgress();
				});
	}

	/**
	 * Loads the repair flow for the ticket's last service log and fills the report section. Its
	 * handlers hide the progress that was opened in loadRepairRecord.
	 */
	public void loadRepairFlow() {
		Observable.create((Observable.OnSubscribe<String>) subscriber -> {
			// Runs on the IO thread and needs serviceTicket to be set already.
			String result  = RepairNet.getRepairFlow(serviceTicket.getLastServiceLogId() + "");
			LogUtils.infoWithTag("AuditReportActivity", "==================" + result);
			subscriber.onNext(result);
		})
				.map((String result) -> {
					Result<RepairOrderDetailsBean> response = GsonUtils.parseResult(result, RepairOrderDetailsBean.class);
					LogUtils.infoWithTag("AuditReportActivity", "==================" + response);
					return response;
				})
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((Result<RepairOrderDetailsBean> response) -> {
					if (response != null) {
						repairOrderDetails = response.Data;
					}
					mNsv.smoothScrollTo(0, 0);
					// Details render only when parsing produced data. hideProgress runs either way
					// and closes the progress opened in loadRepairRecord.
					if (repairOrderDetails != null) {
						showRepairOrderDetails(repairOrderDetails);
					}
					hideProgress();
				}, throwable -> {
					mNsv.smoothScrollTo(0, 0);
					throwable.printStackTrace();
					hideProgress();
				});
	}

	/**
	 * Fills the report section from the repair flow: the two times, the breakdown labels and the
	 * repair content. In fill mode a matching local draft then overrides those and the media
	 * lists. Last, the server's coordinates are reverse geocoded into the service location field.
	 */
	private void showRepairOrderDetails(RepairOrderDetailsBean bean) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long time;
		String format;

		String agreeTime = bean.getAgreeTime();
		if (agreeTime != null) {
			// The server sends times as "/Date(ms)/". Stripping the wrapper leaves epoch
			// milliseconds: "/Date(60000)/" gives 60000, one minute after the epoch, shown in the
			// device time zone as yyyy-MM-dd HH:mm. Any other text around the number makes
			// Long.valueOf throw NumberFormatException.
			time = Long.valueOf(agreeTime.replace("/Date(", "").replace(")/", ""));
			format = sdf.format(new Date(time));
			mEtAgreeTime.setText(format);
		} else {
			mEtAgreeTime.setText("");
		}

		// This overwrites the current time that initInputFields put in the field. When the server
		// has no value, the field becomes an empty string.
		String serviceCompleteTime = bean.getServiceCompleteTime();
		if (serviceCompleteTime != null) {
			time = Long.valueOf(serviceCompleteTime.replace("/Date(", "").replace(")/", ""));
			format = sdf.format(new Date(time));
			mEtServiceCompleteTime.setText(format);
		} else {
			mEtServiceCompleteTime.setText("");
		}

		String parts = bean.getBreakDownParts();
		String phenomenon = bean.getBreakDownPhenomenon();
		// A missing part shows the "请选择" placeholder only in fill mode and stays blank when
		// viewing. This sets the label only, not breakDownParts, so it does not satisfy the submit
		// check.
		mTvBreakDownParts.setText(parts == null ? (AppState.canFillReport && !isComplete.isEmpty() ? "请选择" : "") : parts);
		mTvBreakDownPhenomenon.setText(phenomenon == null ? "" : phenomenon);
		mEtRepairContent.setText(bean.getRepairContent());

		//显示本地数据
		if (AppState.canFillReport && !TextUtils.isEmpty(isComplete)) {
			// Only the first stored row for this repairSheetId is used; any further rows with the
			// same id are ignored.
			List<FieldServiceOrderBean> fieldServiceOrderBean = myApplication.getDaoSession().getFieldServiceOrderBeanDao().queryBuilder()
					.where(FieldServiceOrderBeanDao.Properties.repairSheetId.eq(repairSheetId)).build().list();
			if (fieldServiceOrderBean != null && fieldServiceOrderBean.size() != 0) {
				FieldServiceOrderBean bean2 = fieldServiceOrderBean.get(0);
				if (bean2 != null) {
					LogUtils.infoWithTag("==============", "--------------" + bean2.toString());

					String content = bean2.getRepairContent();
					LogUtils.infoWithTag("==============", "--------------" + content);
					if (!TextUtils.isEmpty(content)) {
						mEtRepairContent.setText(content);
						mEtRepairContent.setSelection(content.length());
					}
					// Draft values replace the server's, and a null draft value clears the label
					// even when the server had a value.
					mTvBreakDownParts.setText(bean2.getBreakDownParts() != null ? bean2.getBreakDownParts() : "");
					mTvBreakDownPhenomenon.setText(bean2.getBreakDownPhenomenon() != null ? bean2.getBreakDownPhenomenon() : "");
					// The fields are copied back from the labels, so they hold "" rather than null
					// when the draft had nothing. TextUtils.isEmpty in the submit check treats ""
					// and null alike.
					breakDownParts = mTvBreakDownParts.getText().toString();
					breakDownPhenomenon = mTvBreakDownPhenomenon.getText().toString();

					String mListPicPanorma = bean2.getMListPicPanorma();
					LogUtils.infoWithTag("===============", "--------------" + mListPicPanorma);
					// A non-empty stored path replaces its list with a single PATH entry. An empty
					// draft value leaves the list as it was.
					if (!TextUtils.isEmpty(mListPicPanorma)) {
						panoramaPictures.clear();
						panoramaPictures.add(new ImagePath(ImagePath.Type.PATH, mListPicPanorma));
					}

					String mListPicBefore = bean2.getMListPicBefore();
					LogUtils.infoWithTag("===============", "--------------" + mListPicBefore);
					if (!TextUtils.isEmpty(mListPicBefore)) {
						beforeReplacePictures.clear();
						beforeReplacePictures.add(new ImagePath(ImagePath.Type.PATH, mListPicBefore));
					}

					String mListPicAfter = bean2.getMListPicAfter();
					LogUtils.infoWithTag("===============", "--------------" + mListPicAfter);
					if (!TextUtils.isEmpty(mListPicAfter)) {
						afterReplacePictures.clear();
						afterReplacePictures.add(new ImagePath(ImagePath.Type.PATH, mListPicAfter));
					}

					String mListVideoBefore = bean2.getMListVideoBefore();
					LogUtils.infoWithTag("===============", "--------------" + mListVideoBefore);
					if (!TextUtils.isEmpty(mListVideoBefore)) {
						beforeRunVideos.clear();
						beforeRunVideos.add(new ImagePath(ImagePath.Type.PATH, mListVideoBefore));
					}

					String mListVideoAfter = bean2.getMListVideoAfter();
					LogUtils.infoWithTag("===============", "--------------" + mListVideoAfter);
					if (!TextUtils.isEmpty(mListVideoAfter)) {
						afterRunVideos.clear();
						afterRunVideos.add(new ImagePath(ImagePath.Type.PATH, mListVideoAfter));
					}

					LogUtils.infoWithTag("===============", "--------------" + panoramaPictures + "\n" + beforeReplacePictures + "\n"
							+ afterReplacePictures + "\n" + beforeRunVideos + "\n" + afterRunVideos);
				}
			}
		}

		//显示网络数据
		if (!AppState.canFillReport || isComplete.isEmpty()) {
			String beforeUrl = bean.getRepairServiceSignatureUrl();
			if (!TextUtils.isEmpty(beforeUrl) && !beforeUrl.contains("http")) {
				beforeUrl =ApiUrls.defaultBaseUrl + beforeUrl;
			}
			RequestOptions options = new RequestOptions().error(R.drawable.load_failed_small);

			String afterUrl = bean.getCustomerSignatureUrl();
			if (!TextUtils.isEmpty(afterUrl) && !afterUrl.contains("http")) {
				afterUrl = ApiUrls.defaultBaseUrl + afterUrl;
			}

		}

		//获取地址address
		geoCoder = GeoCoder.newInstance();
		// A new GeoCoder is made on each call, and onDestroy destroys the one last stored in
		// geoCoder.
		OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
			@Override public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
				if (geoCodeResult != null) {
					SearchResult.ERRORNO error = geoCodeResult.error;
					if (error == SearchResult.ERRORNO.NO_ERROR) {
						//在此得到地址转码结果，处理业务逻辑
					}
				}
			}

			// mEtServiceLocation is also written by LocationReceiver in fill mode, so whichever of
			// the two results arrives last decides the text.
			@Override public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
				if (reverseGeoCodeResult != null) {
					SearchResult.ERRORNO error = reverseGeoCodeResult.error;
					if (error == SearchResult.ERRORNO.NO_ERROR) {
						//在此得到反地址转码结果，处理业务逻辑
						mEtServiceLocation.setText(reverseGeoCodeResult.getAddress());
					}
				}
			}
		};
		geoCoder.setOnGetGeoCodeResultListener(listener);

		//将后台返回的经纬度，传入地址转义对象地址解析
		if (!TextUtils.isEmpty(bean.getServiceLatitude()) && !TextUtils.isEmpty(bean.getServiceLongitude())) {
			// Both coordinates must be non-empty and parse as doubles, or Double.parseDouble
			// throws NumberFormatException. They go into LatLng latitude first.
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
					.location(new LatLng(Double.parseDouble(bean.getServiceLatitude()), Double.parseDouble(bean.getServiceLongitude()))));
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the geocoder, then detaches and stops the location client, before the base
		// class tears down. geoCoder is still null if the repair flow never loaded.
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}

	/**
	 * Opts this screen out of shouldAutoLogin handling in AutoLoginAppCompatAty.
	 */
	@Override protected boolean shouldAutoLogin() {
		return false;
	}

	/**
	 * Copies the ticket into the ticket and genset fields, then builds the photo strip from
	 * whichever of the five genset photo URLs are present.
	 */
	private void showServiceTicket(ServiceTicketDataBean bean) {
		mTvServiceNumber.setText(bean.getRepairSheetNumber());
		mEtRepairPersonName.setText(bean.getRepairPersonName());
		mEtRepairPersonPhone.setText(bean.getRepairPersonPhone());
		mEtFieldPersonName.setText(bean.getFieldPersonName());
		mEtFieldPersonPhone.setText(bean.getFieldPersonPhone());
		mEtName.setText(bean.getUser());
		mEtCounty.setText(bean.getCountry());
		mEtCity.setText(bean.getCity());
		mEtAddress.setText(bean.getAddress());

		// "yyyyMMdd..." is shown as "yyyy-MM-dd"; a sheet applied for without a time has none
		mEtExpectedTime.setText(DateUtils.compactToDate(bean.getExpectedTime()));
		mEtBrand.setText(bean.getBrand());
		mEtModelNumber.setText(bean.getModelNumber());
		mEtSerial.setText(bean.getSerial());
		mEtStandard.setText(bean.getStandard());

		// normalizeToDate runs only for a non-null date; a null date shows blank.
		String manufactureDate = bean.getManufactureDate();
		if (manufactureDate != null) {
			String content = DateUtils.normalizeToDate(manufactureDate);
			mEtManufactureDate.setText(content);
		} else {
			mEtManufactureDate.setText("");
		}

		mEtTotalRunTime.setText(bean.getTotalRunTime());
		// These three brands turn null into "", while the other setters pass the getter's result
		// straight through.
		mEtEngineBrand.setText(bean.getEngineBrand() != null ? bean.getEngineBrand() : "");
		mEtGeneratorBrand.setText(bean.getGeneratorBrand() != null ? bean.getGeneratorBrand() : "");
		mEtControllerBrand.setText(bean.getControllerBrand() != null ? bean.getControllerBrand() : "");
		mEtUseDescription.setText(bean.getUseDescription());
		mEtCollectorToken.setText(bean.getCollectorToken());

		if (bean.getGenSetPanoramicPhotoUrl() == null && bean.getGenSetControlPanelPhotoUrl() == null
				&& bean.getGenSetNamePlatePhotoUrl() == null && bean.getGenNamePlatePhotoUrl() == null
				&& bean.getEngineNamePlatePhotoUrl() == null) {
			mLinearLayout.setVisibility(View.GONE);
		}

		String adrPanoramic = bean.getGenSetPanoramicPhotoUrl();
		String adrControl = bean.getGenSetControlPanelPhotoUrl();
		String adrNameGenSet = bean.getGenSetNamePlatePhotoUrl();
		String adrGen = bean.getGenNamePlatePhotoUrl();
		String adrEngine = bean.getEngineNamePlatePhotoUrl();

		// Images are added in a fixed order, skipping nulls: panoramic, control panel, genset
		// nameplate, generator nameplate, engine nameplate. Indexes shift as a result: with only
		// the control panel and engine present, the control panel is index 0 and the engine is
		// index 1.
		if (adrPanoramic == null && adrControl == null && adrNameGenSet == null
				&& adrGen == null && adrEngine == null) {
			mLinearLayout.setVisibility(View.GONE);
		} else {
			mLinearLayout.setVisibility(View.VISIBLE);
			ArrayList<ImagePath> images = new ArrayList<>();
			if (adrPanoramic != null) {
				images.add(new ImagePath(ImagePath.Type.URL, adrPanoramic));
			}
			if (adrControl != null) {
				images.add(new ImagePath(ImagePath.Type.URL, adrControl));
			}
			if (adrNameGenSet != null) {
				images.add(new ImagePath(ImagePath.Type.URL, adrNameGenSet));
			}
			if (adrGen != null) {
				images.add(new ImagePath(ImagePath.Type.URL, adrGen));
			}
			if (adrEngine != null) {
				images.add(new ImagePath(ImagePath.Type.URL, adrEngine));
			}
			showImages(images);
		}
	}

	/**
	 * Sets the title bar by order type and role. The commit button in mTvRight is shown only when
	 * AppState.canFillReport holds: for field-service orders always, and otherwise only when
	 * isComplete is non-empty.
	 */
	private void initTitleBar() {
		mTvLeft.setVisibility(View.GONE);
		mTvBack.setVisibility(View.VISIBLE);
		mTvRight.setVisibility(View.GONE);

		// The field-service title stays even without fill rights; the method just returns before
		// adding the commit button.
		if ("isFieldServiceOrder".equals(orderType)) {
			mTvTitleBar.setText("现场服务单");

			if (!AppState.canFillReport) {
				return;
			}
			mTvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8), 0);
			mTvRight.setText(R.string.commit);
			mTvRight.setBackgroundColor(Color.TRANSPARENT);
			mTvRight.setVisibility(View.VISIBLE);
		} else {
			// Audit rights set the review title and the filled colour first, and fill rights below
			// may then replace that title.
			if (AppState.canAuditReport) {
				mTvBack.setText("返回");
				mTvTitleBar.setText("审核报告");
				setFilledTextColor();//本地填写的报告设置字体颜色
			}

			if (!AppState.canFillReport) {
				return;
			}
			// An empty flag means the report is only viewed, so the filled colour is applied and
			// no commit button is shown.
			if (isComplete.isEmpty()) {
				mTvTitleBar.setText("审核报告");
				setFilledTextColor();
			} else {
				mTvBack.setText("取消");
				mTvTitleBar.setText("填写完工报告");
				mTvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8), 0);
				mTvRight.setText(R.string.commit);
				mTvRight.setBackgroundColor(Color.TRANSPARENT);
				mTvRight.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 设置各Textview的点击事件
	 */
	private void setupClickListeners() {
		// Each click stream is throttled to the first tap per second, so a quick double tap opens
		// one screen. Three paths open ServiceProcessRecordActivity. Fill mode passes draft or
		// current media under the TEMP_ keys with editing on. A non-empty flag without fill rights
		// passes current media with the flag as IS_EDIT. Otherwise the server's repair flow URLs
		// go under the plain keys.
		RxView.clicks(mLlServiceProcessRecord).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
			if (serviceTicket == null) {
				return;
			}
			// The local draft is read again on every click, so the lists match the draft as it is
			// now rather than as it was when the report loaded.
			if (AppState.canFillReport && !TextUtils.isEmpty(isComplete)) {
				List<FieldServiceOrderBean> fieldServiceOrderBean = myApplication.getDaoSession().getFieldServiceOrderBeanDao().queryBuilder()
						.where(FieldServiceOrderBeanDao.Properties.repairSheetId.eq(repairSheetId)).build().list();
				if (fieldServiceOrderBean != null && fieldServiceOrderBean.size() != 0) {
					FieldServiceOrderBean bean = fieldServiceOrderBean.get(0);
					if (bean != null) {

						String mListPicPanorma = bean.getMListPicPanorma();
						LogUtils.infoWithTag("===============", "--------------" + mListPicPanorma);
						if (!TextUtils.isEmpty(mListPicPanorma)) {
							panoramaPictures.clear();
							panoramaPictures.add(new ImagePath(ImagePath.Type.PATH, mListPicPanorma));
						}

						String mListPicBefore = bean.getMListPicBefore();
						LogUtils.infoWithTag("===============", "--------------" + mListPicBefore);
						if (!TextUtils.isEmpty(mListPicBefore)) {
							beforeReplacePictures.clear();
							beforeReplacePictures.add(new ImagePath(ImagePath.Type.PATH, mListPicBefore));
						}

						String mListPicAfter = bean.getMListPicAfter();
						LogUtils.infoWithTag("===============", "--------------" + mListPicAfter);
						if (!TextUtils.isEmpty(mListPicAfter)) {
							afterReplacePictures.clear();
							afterReplacePictures.add(new ImagePath(ImagePath.Type.PATH, mListPicAfter));
						}

						String mListVideoBefore = bean.getMListVideoBefore();
						LogUtils.infoWithTag("===============", "--------------" + mListVideoBefore);
						if (!TextUtils.isEmpty(mListVideoBefore)) {
							beforeRunVideos.clear();
							beforeRunVideos.add(new ImagePath(ImagePath.Type.PATH, mListVideoBefore));
						}

						String mListVideoAfter = bean.getMListVideoAfter();
						LogUtils.infoWithTag("===============", "--------------" + mListVideoAfter);
						if (!TextUtils.isEmpty(mListVideoAfter)) {
							afterRunVideos.clear();
							afterRunVideos.add(new ImagePath(ImagePath.Type.PATH, mListVideoAfter));
						}

						LogUtils.infoWithTag("===============", "--------------" + panoramaPictures + "\n" + beforeReplacePictures + "\n"
								+ afterReplacePictures + "\n" + beforeRunVideos + "\n" + afterRunVideos);
					}
				}
				Intent intent = new Intent(this, ServiceProcessRecordActivity.class);
				intent.putExtra("IS_EDIT", "true");
				intent.putExtra("DETAIL_DESCRIBE", serviceTicket.getDetailDescribe());
				intent.putExtra("CREATE_TIME", serviceTicket.getCreateTime());
				intent.putExtra("REPAIR_SHEET_NUMBER", serviceTicket.getRepairSheetNumber());
				// Only the first entry of each list is forwarded, as its path, or "" when the list
				// is empty.
				intent.putExtra("TEMP_BEFOR_REPAIR_BREAK_DOWN_GENSET_PANORAMIC_PHOTO_URL", panoramaPictures.size() != 0 ? panoramaPictures.get(0).getImagePath() : "");
				intent.putExtra("TEMP_BEFORE_REPLACE_BREAK_DOWN_PART", beforeReplacePictures.size() != 0 ? beforeReplacePictures.get(0).getImagePath() : "");
				intent.putExtra("TEMP_AFTER_REPLACE_BREAK_DOWN_PART", afterReplacePictures.size() != 0 ? afterReplacePictures.get(0).getImagePath() : "");
				intent.putExtra("TEMP_BEFOR_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL", beforeRunVideos.size() != 0 ? beforeRunVideos.get(0).getImagePath() : "");
				intent.putExtra("TEMP_AFTER_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL", afterRunVideos.size() != 0 ? afterRunVideos.get(0).getImagePath() : "");

				LogUtils.infoWithTag("===============", "--------------" + (panoramaPictures.size() != 0 ? panoramaPictures.get(0).getImagePath() : "") + "\n"
						+ (beforeReplacePictures.size() != 0 ? beforeReplacePictures.get(0).getImagePath() : "") + "\n"
						+ (afterReplacePictures.size() != 0 ? afterReplacePictures.get(0).getImagePath() : "") + "\n"
						+ (beforeRunVideos.size() != 0 ? beforeRunVideos.get(0).getImagePath() : "") + "\n"
						+ (afterRunVideos.size() != 0 ? afterRunVideos.get(0).getImagePath() : ""));
				startActivityForResult(intent, REQUEST_SERVICE_PROCESS_RECORD);
			} else if (!TextUtils.isEmpty(isComplete) && panoramaPictures != null && beforeReplacePictures != null
					&& afterReplacePictures != null && beforeRunVideos != null && afterRunVideos != null) {
				Intent intent = new Intent(this, ServiceProcessRecordActivity.class);
				intent.putExtra("IS_EDIT", isComplete);
				intent.putExtra("DETAIL_DESCRIBE", serviceTicket.getDetailDescribe());
				intent.putExtra("CREATE_TIME", serviceTicket.getCreateTime());
				intent.putExtra("REPAIR_SHEET_NUMBER", serviceTicket.getRepairSheetNumber());
				intent.putExtra("TEMP_BEFOR_REPAIR_BREAK_DOWN_GENSET_PANORAMIC_PHOTO_URL", panoramaPictures.size() != 0 ? panoramaPictures.get(0).getImagePath() : "");
				intent.putExtra("TEMP_BEFORE_REPLACE_BREAK_DOWN_PART", beforeReplacePictures.size() != 0 ? beforeReplacePictures.get(0).getImagePath() : "");
				intent.putExtra("TEMP_AFTER_REPLACE_BREAK_DOWN_PART", afterReplacePictures.size() != 0 ? afterReplacePictures.get(0).getImagePath() : "");
				intent.putExtra("TEMP_BEFOR_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL", beforeRunVideos.size() != 0 ? beforeRunVideos.get(0).getImagePath() : "");
				intent.putExtra("TEMP_AFTER_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL", afterRunVideos.size() != 0 ? afterRunVideos.get(0).getImagePath() : "");

				startActivityForResult(intent, REQUEST_SERVICE_PROCESS_RECORD);
			} else {
				// Review path: nothing opens until the repair flow has loaded.
				if (repairOrderDetails == null) {
					return;
				}
				Intent intent = new Intent(this, ServiceProcessRecordActivity.class);
				// IS_EDIT is "" when viewing and "true" otherwise. The order type is forwarded
				// only with fill rights.
				intent.putExtra("IS_EDIT", (isComplete.isEmpty() ? "" : "true"));
				intent.putExtra("IS_FIELD_SERVICE_ORDER", AppState.canFillReport ? orderType : "");
				intent.putExtra("DETAIL_DESCRIBE", serviceTicket.getDetailDescribe());
				intent.putExtra("CREATE_TIME", serviceTicket.getCreateTime());
				intent.putExtra("REPAIR_SHEET_NUMBER", serviceTicket.getRepairSheetNumber());
				// Null server URLs are sent as "", so every one of these extras is a string.
				intent.putExtra("BEFOR_REPAIR_BREAK_DOWN_GENSET_PANORAMIC_PHOTO_URL",
						repairOrderDetails.getBeforRepairBreakDownGenSetPanoramicPhotoUrl() != null
								? repairOrderDetails.getBeforRepairBreakDownGenSetPanoramicPhotoUrl() : "");
				intent.putExtra("BEFORE_REPLACE_BREAK_DOWN_PART",
						repairOrderDetails.getBeforeReplaceBreakDownPart() != null
								? repairOrderDetails.getBeforeReplaceBreakDownPart() : "");
				intent.putExtra("AFTER_REPLACE_BREAK_DOWN_PART",
						repairOrderDetails.getAfterReplaceBreakDownPart() != null
								? repairOrderDetails.getAfterReplaceBreakDownPart() : "");
				intent.putExtra("BEFOR_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL",
						repairOrderDetails.getBeforRepairBreakDownGenSetRunVideoUrl() != null
								? repairOrderDetails.getBeforRepairBreakDownGenSetRunVideoUrl() : "");
				intent.putExtra("AFTER_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL",
						repairOrderDetails.getAfterRepairBreakDownGenSetRunVideoUrl() != null
								? repairOrderDetails.getAfterRepairBreakDownGenSetRunVideoUrl() : "");

				LogUtils.infoWithTag("===============", "--------------" + repairOrderDetails.getBeforRepairBreakDownGenSetPanoramicPhotoUrl() + "\n"
						+ repairOrderDetails.getBeforeReplaceBreakDownPart() + "\n"
						+ repairOrderDetails.getAfterReplaceBreakDownPart() + "\n"
						+ repairOrderDetails.getBeforRepairBreakDownGenSetRunVideoUrl() + "\n"
						+ repairOrderDetails.getAfterRepairBreakDownGenSetRunVideoUrl());

				startActivityForResult(intent, REQUEST_SERVICE_PROCESS_RECORD);
			}
		});

		RxView.clicks(mTvBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> AuditReportActivity.this.finish());

		RxView.clicks(mLlServicePath).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
			if (serviceTicket != null) {
				// Opens the route for the ticket's last service log, the same id used to load the
				// repair flow.
				ServicePathActivity.start(this, serviceTicket.getLastServiceLogId());
			}
		});

		// The commit button starts the submit sequence: first the prompt, then signatures and
		// validation.
		RxView.clicks(mTvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showPromptDialog());

		// openGenset treats a bindGenSetId of 0 as no bound genset.
		RxView.clicks(mTvUnitDataInfo).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> openGenset(serviceTicket.getBindGenSetId()));
	}

	/**
	 * Asks for confirmation before the signature step. The message depends on isComplete being
	 * "true" or "false"; any other value leaves tv_message unchanged.
	 */
	private void showPromptDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
		View view = getLayoutInflater().inflate(R.layout.alert_dialog_add_prompt, null);
		builder.setView(view);
		TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		if ("true".equals(isComplete)) {
			tv_message.setText("是否确认此次项目完成");
		} else if ("false".equals(isComplete)) {
			tv_message.setText("是否确认此次项目失败");
		}
		tv_cancel.setOnClickListener(v -> promptDialog.dismiss());
		// Confirm moves on to the signature dialog and closes this prompt; cancel only closes it.
		tv_confirm.setOnClickListener(v -> {
			showSignatureConfirmDialog();
			promptDialog.dismiss();
		});
		// Stored in promptDialog so the button lambdas above, which were created before the dialog
		// existed, can dismiss it when clicked.
		promptDialog = builder.create();
		promptDialog.setCanceledOnTouchOutside(false);
		promptDialog.show();
	}

	/**
	 * Shows the signature confirmation. Tapping either area opens a signature pad whose saved
	 * bitmap is previewed in this dialog and written to a PNG. Confirm checks the whole report
	 * before submitting.
	 */
	private void showSignatureConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
		View view = getLayoutInflater().inflate(R.layout.alert_dialog_confirm_signature, null);
		builder.setView(view);
		RelativeLayout rl_user_representative_signature = (RelativeLayout) view.findViewById(R.id.rl_user_representative_signature);
		TextView tv_user_representative_signature = (TextView) view.findViewById(R.id.tv_user_representative_signature);
		ImageView iv_user_representative_signature = (ImageView) view.findViewById(R.id.iv_user_representative_signature);
		RelativeLayout rl_engineer_signature = (RelativeLayout) view.findViewById(R.id.rl_engineer_signature);
		TextView tv_engineer_signature = (TextView) view.findViewById(R.id.tv_engineer_signature);
		ImageView iv_engineer_signature = (ImageView) view.findViewById(R.id.iv_engineer_signature);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		rl_user_representative_signature.setOnClickListener(v -> {
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			View view1 = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
			builder1.setView(view1);
			Button btn_cancel = (Button) view1.findViewById(R.id.btn_cancel);
			Button btn_save = (Button) view1.findViewById(R.id.btn_savepicture);
			GestureOverlayView gesture_name = (GestureOverlayView) view1.findViewById(R.id.gesture_name);
			// Strokes stay visible until save; a stroke begun over 10 seconds after the last one
			// starts the signature afresh.
			gesture_name.setFadeOffset(10000L);
			btn_cancel.setOnClickListener(v1 -> signatureDialog.dismiss());
			btn_save.setOnClickListener(v12 -> {
				// The drawing cache is on only long enough for Bitmap.createBitmap to copy it, so
				// the copy survives the cache being turned off again.
				gesture_name.setDrawingCacheEnabled(true);
				Bitmap bitmap = Bitmap.createBitmap(gesture_name.getDrawingCache());
				gesture_name.setDrawingCacheEnabled(false);
				iv_user_representative_signature.setImageBitmap(bitmap);
				iv_user_representative_signature.setVisibility(View.VISIBLE);
				tv_user_representative_signature.setVisibility(View.GONE);
				// Each file name is a prefix plus the current epoch milliseconds, so every save
				// makes a new file. Files go in the picture folder on external storage, which is
				// created if missing.
				String fileName = "customer" + new Date().getTime() + ".png";
				File myDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
				if (!myDirectory.exists()) {
					myDirectory.mkdirs();
				}
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
						+ "picture" + File.separator + fileName;
				// The old path is kept so that its file can be deleted after the new bitmap is
				// saved and its path stored.
				String beforePicPath = customerSignaturePath;
				BitmapUtils.saveBitmap(bitmap, path);
				customerSignaturePath = path;
				if (beforePicPath != null) {
					File fileTemp = new File(beforePicPath);
					if (fileTemp.exists()) {
						fileTemp.delete();
					}
				}
				signatureDialog.dismiss();
			});
			signatureDialog = builder1.create();
			signatureDialog.setCanceledOnTouchOutside(false);
			signatureDialog.show();
		});
		// Same flow as the customer pad, but it writes to engineerSignaturePath with an engineer
		// file prefix.
		rl_engineer_signature.setOnClickListener(v -> {
			AlertDialog.Builder builder12 = new AlertDialog.Builder(this);
			View view12 = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
			builder12.setView(view12);
			Button btn_cancel = (Button) view12.findViewById(R.id.btn_cancel);
			Button btn_save = (Button) view12.findViewById(R.id.btn_savepicture);
			GestureOverlayView gesture_name = (GestureOverlayView) view12.findViewById(R.id.gesture_name);
			gesture_name.setFadeOffset(10000L);
			btn_cancel.setOnClickListener(v2 -> signatureDialog.dismiss());
			btn_save.setOnClickListener(v22 -> {
				gesture_name.setDrawingCacheEnabled(true);
				Bitmap bitmap = Bitmap.createBitmap(gesture_name.getDrawingCache());
				gesture_name.setDrawingCacheEnabled(false);
				iv_engineer_signature.setImageBitmap(bitmap);
				iv_engineer_signature.setVisibility(View.VISIBLE);
				tv_engineer_signature.setVisibility(View.GONE);
				String fileName = "engineer" + new Date().getTime() + ".png";
				File myDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
				if (!myDirectory.exists()) {
					myDirectory.mkdirs();
				}
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
						+ "picture" + File.separator + fileName;
				String beforePicPath = engineerSignaturePath;
				BitmapUtils.saveBitmap(bitmap, path);
				engineerSignaturePath = path;
				if (beforePicPath != null) {
					File fileTemp = new File(beforePicPath);
					if (fileTemp.exists()) {
						fileTemp.delete();
					}
				}
				signatureDialog.dismiss();
			});
			signatureDialog = builder12.create();
			signatureDialog.setCanceledOnTouchOutside(false);
			signatureDialog.show();
		});
		// Cancel clears both paths, so the next attempt has to sign again. PNG files already
		// written are not deleted here.
		tv_cancel.setOnClickListener(v -> {
			engineerSignaturePath = "";
			customerSignaturePath = "";

			signatureConfirmDialog.dismiss();
		});
		tv_confirm.setOnClickListener(v -> {
			// Checks run in order: the breakdown selection, then both signatures, then all five
			// media lists non-empty. Only the first failure is shown as a toast, and the dialog
			// stays open until every check passes.
			if (TextUtils.isEmpty(breakDownParts) || TextUtils.isEmpty(breakDownPhenomenon)) {
				Toast.makeText(AuditReportActivity.this, "故障定位未选择", Toast.LENGTH_SHORT).show();
			} else if (engineerSignaturePath.isEmpty() || customerSignaturePath.isEmpty()) {
				Toast.makeText(AuditReportActivity.this, "请确认签名", Toast.LENGTH_SHORT).show();
			} else if (panoramaPictures.size() == 0 || beforeReplacePictures.size() == 0
					|| afterReplacePictures.size() == 0 || beforeRunVideos.size() == 0 || afterRunVideos.size() == 0) {
				Toast.makeText(AuditReportActivity.this, "服务过程记录无数据", Toast.LENGTH_SHORT).show();
			} else {
				// Outsourced tickets go through submitAudit, which also closes the shop order; all
				// other tickets use commitReport.
				if (serviceTicket.isOutsourceToShop()) {
					submitAudit();
				} else {
					commitReport();
				}
				signatureConfirmDialog.dismiss();
			}
		});
		// Stored in signatureConfirmDialog so the cancel and confirm lambdas above can dismiss it.
		signatureConfirmDialog = builder.create();
		signatureConfirmDialog.setCanceledOnTouchOutside(false);
		signatureConfirmDialog.show();
	}

	/**
	 * Uploads the report with the seven files. If that succeeds it closes the shop order, and it
	 * moves to OrderServiceActivity once the shop order reply has code 200.
	 */
	private void submitAudit() {
		showProgress(false, getString(R.string.loading));
		submitImages = new ArrayList<>();
		// get(0) on each list relies on the confirm checks having already made sure that no list
		// is empty.
		submitImages.add(panoramaPictures.get(0));
		submitImages.add(beforeReplacePictures.get(0));
		submitImages.add(afterReplacePictures.get(0));
		submitImages.add(beforeRunVideos.get(0));
		submitImages.add(afterRunVideos.get(0));
		submitImages.add(new ImagePath(ImagePath.Type.PATH, engineerSignaturePath));
		submitImages.add(new ImagePath(ImagePath.Type.PATH, customerSignaturePath));
		//当前时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sdf.format(new Date(System.currentTimeMillis()));
		LogUtils.infoWithTag("-------------------", "===============" + date + "\n" + address + "\n" + latitude + "\n" + longitude);

		submitFlag = "true";
		if ("isFieldServiceOrder".equals(orderType) && AppState.canFillReport) {
			submitFlag = "false";
		}
		Observable.create((Observable.OnSubscribe<String>) subscriber -> {
			// Longitude is passed before latitude, along with the submit time captured on the main
			// thread and the last service log id.
			String result = RepairNet.finishRepairService("", mEtRepairContent.getText().toString(), longitude + "",
					latitude + "", address, date, this.breakDownParts, this.breakDownPhenomenon, isComplete, submitFlag,
					submitImages, serviceTicket.getLastServiceLogId());
			LogUtils.infoWithTag("====================", "-------------" + result);

			subscriber.onNext(result);
		}).flatMap((String result) -> {
			Result<String> response = GsonUtils.parseResult(result, String.class);
			// Only Code 1 goes on to cancelShopOrder with "finish". Any other code becomes an
			// IllegalStateException carrying that code, which ends in the submit_failed toast.
			if (response.Code == 1) {
				return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
					String result2 = RepairNet.cancelShopOrder(serviceTicket.getRepairSheetNumber() + "", "finish");
					subscriber.onNext(result2);
					LogUtils.infoWithTag("================", "------------" + result2);
				});
			} else {
				return Observable.error(new IllegalStateException(String.valueOf(response.Code)));
			}
		}).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((String result) -> {
			// The shop order reply is read as raw JSON. Code 200 opens OrderServiceActivity, and
			// any other code shows the msg field as a toast. An empty reply or unparsable JSON
			// only hides the progress.
			if (!TextUtils.isEmpty(result)) {
				try {
					JSONObject jsonObject = new JSONObject(result);

					int code = jsonObject.optInt("code");
					String msg = jsonObject.optString("msg");
					LogUtils.infoWithTag("=============", "-----------" + result);
					if (code == 200) {
						OrderServiceActivity.start(this, isComplete);
					} else {
						Toast.makeText(AuditReportActivity.this, msg, Toast.LENGTH_SHORT).show();
						LogUtils.infoWithTag("=============", "-----------" + msg);
						hideProgress();
						// Returns after its own hideProgress so the call below does not run again.
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			hideProgress();
		}, throwable -> {
			throwable.printStackTrace();
			Toast.makeText(AuditReportActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
			hideProgress();
		});
	}

	/**
	 * 加载故障定位数据
	 */
	private void loadBreakDownData() {
		showProgress(true, "正在获取数据");
		// The asset is read and parsed off the main thread. The TypeToken keeps the generic
		// element type, so Gson builds Province objects rather than maps.
		Observable.create((Observable.OnSubscribe<ArrayList<Province>>) subscriber -> {
			String breakDownData = AssetReader.readAsset(this, "breakDownParts.json");
			Gson gson = new Gson();
			ArrayList<Province> breakDownProvinces;
			Type type = new TypeToken<ArrayList<Province>>() {
			}.getType();
			LogUtils.infoWithTag("====================", "-------------" + breakDownData);
			breakDownProvinces = gson.fromJson(breakDownData, type);
			subscriber.onNext(breakDownProvinces);
		}).subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((ArrayList<Province> breakDownProvinces) -> {
					// breakDownPicker must already exist here; enableEditing creates it just
					// before calling this method.
					breakDownPicker.setProvinces(breakDownProvinces);
					breakDownPicker.show();
					hideProgress();
				}, throwable -> {
					throwable.printStackTrace();
					hideProgress();
				});
	}

	/**
	 * Sends the same payload as submitAudit, but with submitFlag "true" and no shop order step.
	 * Code 1 opens OrderServiceActivity; any other code only hides the progress.
	 */
	private void commitReport() {
		showProgress(true, getString(R.string.committing));
		submitImages = new ArrayList<>();
		submitImages.add(panoramaPictures.get(0));
		submitImages.add(beforeReplacePictures.get(0));
		submitImages.add(afterReplacePictures.get(0));
		submitImages.add(beforeRunVideos.get(0));
		submitImages.add(afterRunVideos.get(0));
		submitImages.add(new ImagePath(ImagePath.Type.PATH, engineerSignaturePath));
		submitImages.add(new ImagePath(ImagePath.Type.PATH, customerSignaturePath));
		//当前时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sdf.format(new Date(System.currentTimeMillis()));
		LogUtils.infoWithTag("-------------------", "===============" + date + "\n" + address + "\n" + latitude + "\n" + longitude);

		submitFlag = "true";
		Observable.create((Observable.OnSubscribe<String>) subscriber -> {
			String result = RepairNet.finishRepairService("", mEtRepairContent.getText().toString(), longitude + "",
					latitude + "", address, date, this.breakDownParts, this.breakDownPhenomenon, isComplete, submitFlag,
					submitImages, serviceTicket.getLastServiceLogId());
			LogUtils.infoWithTag("====================", "-------------" + result);
			subscriber.onNext(result);
		}).map((String result) -> {
			Result<String> response = GsonUtils.parseResult(result, String.class);
			return response;
		}).subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((Result<String> response) -> {
					if (response.Code == 1) {
						OrderServiceActivity.start(this, isComplete);
					}
					hideProgress();
				}, throwable -> {
					throwable.printStackTrace();
					hideProgress();
				});
	}

	/**
	 * 客户签名
	 */
	public void showCustomerSignatureDialog() {
		// A standalone customer pad. It saves and replaces the signature file the same way as the
		// pad in showSignatureConfirmDialog, but has no preview image to update.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
		builder.setView(view);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		Button btn_save = (Button) view.findViewById(R.id.btn_savepicture);
		GestureOverlayView gesture_name = (GestureOverlayView) view.findViewById(R.id.gesture_name);
		gesture_name.setFadeOffset(10000L);
		btn_cancel.setOnClickListener(v -> signatureDialog.dismiss());
		btn_save.setOnClickListener(v -> {
			gesture_name.setDrawingCacheEnabled(true);
			Bitmap bitmap = Bitmap.createBitmap(gesture_name.getDrawingCache());
			gesture_name.setDrawingCacheEnabled(false);
			String fileName = "customer" + new Date().getTime() + ".png";
			File myDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
			if (!myDirectory.exists()) {
				myDirectory.mkdirs();
			}
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
					+ "picture" + File.separator + fileName;
			String beforePicPath = customerSignaturePath;
			BitmapUtils.saveBitmap(bitmap, path);
			customerSignaturePath = path;
			if (beforePicPath != null) {
				File fileTemp = new File(beforePicPath);
				if (fileTemp.exists()) {
					fileTemp.delete();
				}
			}
			signatureDialog.dismiss();
		});
		signatureDialog = builder.create();
		signatureDialog.setCanceledOnTouchOutside(false);
		signatureDialog.show();
	}

	/**
	 * 工程师签名
	 */
	public void showEngineerSignatureDialog() {
		// Engineer counterpart of showCustomerSignatureDialog, storing its file path in
		// engineerSignaturePath.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);
		builder.setView(view);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		Button btn_save = (Button) view.findViewById(R.id.btn_savepicture);
		GestureOverlayView gesture_name = (GestureOverlayView) view.findViewById(R.id.gesture_name);
		gesture_name.setFadeOffset(10000L);
		btn_cancel.setOnClickListener(v -> signatureDialog.dismiss());
		btn_save.setOnClickListener(v -> {
			gesture_name.setDrawingCacheEnabled(true);
			Bitmap bitmap = Bitmap.createBitmap(gesture_name.getDrawingCache());
			gesture_name.setDrawingCacheEnabled(false);
			String fileName = "engineer" + new Date().getTime() + ".png";
			File myDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
			if (!myDirectory.exists()) {
				myDirectory.mkdirs();
			}
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
					+ "picture" + File.separator + fileName;
			String beforePicPath = engineerSignaturePath;
			BitmapUtils.saveBitmap(bitmap, path);
			engineerSignaturePath = path;
			if (beforePicPath != null) {
				File fileTemp = new File(beforePicPath);
				if (fileTemp.exists()) {
					fileTemp.delete();
				}
			}
			signatureDialog.dismiss();
		});
		signatureDialog = builder.create();
		signatureDialog.setCanceledOnTouchOutside(false);
		signatureDialog.show();
	}

	/**
	 * Puts every report field in type 0 and shows the current time as the completion time, then
	 * turns on editing when fill rights apply.
	 */
	private void initInputFields() {
		mEtRepairPersonName.setType(0);
		mEtRepairPersonPhone.setType(0);
		mEtFieldPersonName.setType(0);
		mEtFieldPersonPhone.setType(0);
		mEtName.setType(0);
		mEtCounty.setType(0);
		mEtCity.setType(0);
		mEtAddress.setType(0);
		mEtExpectedTime.setType(0);
		mEtBrand.setType(0);
		mEtModelNumber.setType(0);
		mEtSerial.setType(0);
		mEtStandard.setType(0);
		mEtManufactureDate.setType(0);
		mEtTotalRunTime.setType(0);
		mEtEngineBrand.setType(0);
		mEtGeneratorBrand.setType(0);
		mEtControllerBrand.setType(0);
		mEtUseDescription.setType(0);
		mEtCollectorToken.setType(0);
		mEtAgreeTime.setType(0);
		mEtServiceCompleteTime.setType(0);
		mEtServiceLocation.setType(0);
		mEtRepairContent.setType(0);

		//服务完成时间默认为当前时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String nowDate = sdf.format(new Date());
		mEtServiceCompleteTime.setText(nowDate);

		// Editing is turned on for field-service orders with fill rights, and for any order with
		// fill rights and a non-empty flag.
		if ("isFieldServiceOrder".equals(orderType) && AppState.canFillReport) {
			enableEditing();
		}

		if (AppState.canFillReport && !isComplete.isEmpty()) {
			enableEditing();
		}
	}

	/**
	 * Switches only the repair content to type 1 and shows the commit button. It also wires the
	 * breakdown parts label to a fresh picker, whose selection updates both the labels and the
	 * fields checked on submit.
	 */
	private void enableEditing() {
		mTvRight.setVisibility(View.VISIBLE);
		mEtRepairContent.setType(1);
		mEtRepairContent.clearFocus();
		mNsv.smoothScrollTo(0, 0);
		RxView.clicks(mTvBreakDownParts)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(aVoid -> {
					// A new picker is made on each tap, before loadBreakDownData runs, because
					// that method needs it to exist.
					breakDownPicker = new AddressDialog(this);
					breakDownPicker.setOnCitySelectedListener((parts, phenomenon) -> {
						mTvBreakDownParts.setText(parts);
						mTvBreakDownPhenomenon.setText(phenomenon);
						breakDownParts = parts;
						breakDownPhenomenon = phenomenon;
					});
					loadBreakDownData();
				});
	}

	/**
	 * Adds one panel per image, 60 dp wide with 5 dp margins on each side. Three images therefore
	 * take 3 × 70 = 210 dp of the strip.
	 */
	private void showImages(ArrayList<ImagePath> picPath) {
		for (int i = 0; i < picPath.size(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.width = (DensityUtils.dp2px(this, 60));

			LinearLayout imgPanel = new LinearLayout(this);
			params.setMargins(DensityUtils.dp2px(this, 5), 0, DensityUtils.dp2px(this, 5), 0);
			// The panel's tag holds its index, so a click opens ImagePathActivity at that image
			// within the full list.
			imgPanel.setTag(i);
			mLinearLayout.addView(imgPanel, params);

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

			ImageView image = new ImageView(this);

			String request = picPath.get(i).getImagePath();
			// Paths without "http" are treated as relative and prefixed with
			// ApiUrls.defaultBaseUrl. The list handed to ImagePathActivity still holds the
			// unprefixed values.
			if (!TextUtils.isEmpty(request) && !request.contains("http")) {
				request = ApiUrls.defaultBaseUrl + request;
			}
			Glide.with(this).load(request).into(image);

			imgPanel.addView(image, params2);

			imgPanel.setOnClickListener((View v) -> {
				int pos = (Integer) v.getTag();
				ImagePathActivity.start(this, picPath, pos);
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as a cancel, keeps the current media lists.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_SERVICE_PROCESS_RECORD) {
				//全景图 、 更换前 、更换后、运行视频
				panoramaPictures = data.getParcelableArrayListExtra("PICTURE_PANORAMA") ;
				beforeReplacePictures = data.getParcelableArrayListExtra("PICTURE_BEFORE_REPLACEMENT");
				afterReplacePictures = data.getParcelableArrayListExtra("PICTURE_AFTER_REPLACEMENT");
				beforeRunVideos = data.getParcelableArrayListExtra("VIDEO_BEFORE_REPLACEMENT");
				afterRunVideos = data.getParcelableArrayListExtra("VIDEO_AFTER_REPLACEMENT");

				LogUtils.infoWithTag("------------" ,  "===========" + (panoramaPictures != null && !panoramaPictures.isEmpty() ? panoramaPictures.get(0).getImagePath() : "") + "\n"
						+ (beforeReplacePictures != null && !beforeReplacePictures.isEmpty() ? beforeReplacePictures.get(0).getImagePath() : "") + "\n"
						+ (afterReplacePictures != null && !afterReplacePictures.isEmpty() ? afterReplacePictures.get(0).getImagePath() : "") + "\n"
						+ (beforeRunVideos != null && !beforeRunVideos.isEmpty() ? beforeRunVideos.get(0).getImagePath() : "") + "\n"
						+ (afterRunVideos != null && !afterRunVideos.isEmpty() ? afterRunVideos.get(0).getImagePath() : ""));
			}
		}
	}

	private void setFilledTextColor() {
		tvEnter.setTextColor(getResources().getColor(R.color.order_already_filled));
		mTvBreakDownParts.setTextColor(getResources().getColor(R.color.order_already_filled));
		mTvBreakDownPhenomenon.setTextColor(getResources().getColor(R.color.order_already_filled));
		mEtRepairContent.setTextColor(getResources().getColor(R.color.order_already_filled));
	}

	// --------------------------------------- 定位获取地址 ----------------------------------------------------

	class LocationReceiver implements BDLocationListener {
		/**
		 * Acts on the first fix only. It stores the address and coordinates for submission, shows
		 * the address in fill mode, and stops the client so no further 3000 ms updates arrive.
		 */
		@Override public void onReceiveLocation(BDLocation location) {
			address = location.getAddrStr();
			latitude = location.getLatitude();
			longitude = location.getLongitude();

			if (AppState.canFillReport && !isComplete.isEmpty()) {
				mEtServiceLocation.setText(address);
			}
			locationClient.stop();
		}
	}

	/**
	 * Looks up the bound genset and opens RealEquipmentActivity for it. An id of 0 means no genset
	 * is bound, so it only shows a toast.
	 */
	private void openGenset(int bindGenSetId) {
		if (bindGenSetId == 0) {
			Toast.makeText(this, "未绑定机组", Toast.LENGTH_SHORT).show();
			return;
		}
		Observable.create((Observable.OnSubscribe<String>) subscriber -> {
			String result  = RepairNet.getGeneratorSet(bindGenSetId + "");
			subscriber.onNext(result);
		})
				.map((String result) -> GsonUtils.parseResult(result, Generatorset.class))
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((Result<Generatorset> response) -> {
					if (response != null) {
						final Generatorset generatorset = response.Data;
						Intent intent;
						// Types 0 and 1 both open RealEquipmentActivity with the same extras. Any
						// other type shows unknown_device_type and opens nothing.
						if (generatorset.getGeneratorSetType() == 0) {
							intent = new Intent(AuditReportActivity.this, RealEquipmentActivity.class);
						} else if (generatorset.getGeneratorSetType() == 1) {
							intent = new Intent(AuditReportActivity.this, RealEquipmentActivity.class);
						} else {
							Toast.makeText(this, R.string.unknown_device_type, Toast.LENGTH_SHORT).show();
							return;
						}
						intent.putExtra("ModuleType",String.valueOf(generatorset.getControllerType()));
						intent.putExtra("isalarm", "False");
						intent.putExtra("ismaintenance", "False");
						intent.putExtra("genset", generatorset);
						intent.putExtra("genset_id", generatorset.getID());
						startActivity(intent);
						AppState.currentGensetId = generatorset.getID();
					}
					hideProgress();
				}, throwable -> {
					throwable.printStackTrace();
					hideProgress();
				});
	}
}
