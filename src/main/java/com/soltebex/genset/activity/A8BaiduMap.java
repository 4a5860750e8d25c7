/*
 * Shows generator sets near the user on a Baidu map, with a radius picker, a status panel and
 * route planning to a chosen set. The Baidu location client sends a fix every 2 s to
 * locationListener. The first fix calls loadNearbyGensets, which asks GensetNet to fill the static
 * generatorsets list and reply through messageHandler; that handler then calls refreshMarkers.
 * refreshMarkers adds one marker per genset and stores the genset in the marker's bundle, and
 * onMarkerClick reads it back to fill infoPanel and set the route target. Android fixes from
 * gpsListener are used for the query in place of the Baidu fix when present. The chosen radius is
 * stored under key "rad" in the "setting" preferences and read again on the next onCreate.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.UrlBuilder;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.api.GensetNet;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.overlay.DrivingRouteOverlay;
import com.soltebex.genset.overlay.TransitRouteOverlay;
import com.soltebex.genset.overlay.WalkingRouteOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机组地图页面类
 */

public class A8BaiduMap extends AutoLoginAppCompatAty implements
		BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener,
		OnGetRoutePlanResultListener {

	/**
	 * Filled by ButterKnife.bind in onCreate, so the null initializer is replaced before use.
	 * onResume, onPause and onDestroy pass the activity lifecycle on to this view.
	 */
	@BindView(R.id.id_bmapView)
	MapView mapView = null;
	@BindView(R.id.id_map_choice)
	LinearLayout id_map_choice;// 设置范围
	@BindView(R.id.rice_text)
	TextView rice_text;// 米数
	@BindView(R.id.rice_unit)
	TextView rice_unit;// 米数单位

	/**
	 * Taken from mapView in initBaiduMap. The listeners, overlays and marker code all use it, so
	 * they must not run before onCreate has called initBaiduMap.
	 */
	public BaiduMap baiduMap = null;
	public GeoCoder geoCoder = null;
	/**
	 * Created and started in initBaiduMap. onDestroy unregisters locationListener from it and then
	 * stops it.
	 */
	public LocationClient locationClient = null;
	@BindView(R.id.rb_walk)
	RadioButton rb_walk;// 步行
	@BindView(R.id.rb_transit)
	RadioButton rb_transit;// 公交
	@BindView(R.id.rb_drive)
	RadioButton rb_drive;// 驾车
	@BindView(R.id.MapStatusUpdate_btn)
	ImageView MapStatusUpdate_btn;// 定位按钮
	@BindView(R.id.tv_mylon)
	TextView tv_mylon;
	@BindView(R.id.tv_mylat)
	TextView tv_mylat;
	@BindView(R.id.tv_mylatitude)
	TextView tv_mylatitude;
	@BindView(R.id.tv_mylongitude)
	TextView tv_mylongitude;
	@BindView(R.id.normal)
	RadioButton normal;// 正常模式
	@BindView(R.id.statellite)
	RadioButton statellite;// 卫星模式
	/**
	 * Null until the first successful transit search. While set, onMarkerClick passes it any
	 * marker click whose bundle holds no genset.
	 */
	TransitOverlay transitOverlay = null;

	TransitRouteLine transitRouteLine = null;// 是路线规划的路线单元，封装路线的所有必要信息
	/**
	 * Passed as the y offset of both info windows. Each window's anchor is also moved up on screen
	 * by a fixed pixel count before it is shown.
	 */
	private int infoWindowYOffset = 1;// 定义信息窗口点标记偏移量
	private int infoWindowOffset = 100;
	/**
	 * Makes only the first Baidu fix load gensets and centre the map. Later fixes, every 2000 ms,
	 * only update the position fields and the location layer.
	 */
	boolean firstLocation = true;
	private Context context;

	/**
	 * Shared across all instances of this activity. It is cleared by loadNearbyGensets and read by
	 * refreshMarkers.
	 */
	public static List<Generatorset> generatorsets = new ArrayList<Generatorset>();

	@BindView(R.id.lin_alpha)
	LinearLayout lin_alpha;

	@BindView(R.id.tv_tobaidumap)
	LinearLayout tv_tobaidumap;// 百度地图
	@BindView(R.id.map_back_btn)
	TextView map_back_btn;

	protected static final int DEFAULT_CODE = 0;

	/**
	 * Reset to -1 on each successful route result. selectedRoute keeps the first line of the
	 * latest driving or walking result, and searchButtonProcess clears it.
	 */
	int selectedRouteIndex = -1;
	RouteLine selectedRoute = null;
	/**
	 * While this is false, DrivingOverlay and WalkingOverlay return no start or terminal icon.
	 */
	boolean showRouteIcons = false;
	private TextView statusText = null;

	// 浏览路线节点相关
	RoutePlanSearch routeSearch = null;// 路线规划搜索

	private String searchText = "";

	public ProgressHUD progressHud3;
	/**
	 * Written only by gpsListener from Android LocationManager fixes. If either value is non-zero,
	 * loadNearbyGensets centres its query here and not on the Baidu fix. moveToLastLocation also
	 * pans to this point.
	 */
	public double lastLongitude;
	public double lastLatitude;

	/**
	 * mapCenter is set once, on the first Baidu fix, and never updated. zoomToLevel and the locate
	 * button do nothing with it while it is null.
	 */
	LatLng myPosition, targetPosition, convertedPosition, mapCenter;

	/**
	 * Its size, background and content are set in showPopupWindow each time the range control is
	 * tapped.
	 */
	private PopupWindow rangePopup;// 米数范围
	private RelativeLayout choice500mLayout;
	private RelativeLayout choice1kmLayout;
	private RelativeLayout choice2kmLayout;
	private RelativeLayout choice5kmLayout;
	private RelativeLayout choice10kmLayout;
	private RelativeLayout defaultRangeLayout;

	MapStatusUpdate zoomUpdate;
	private View popupView;// 米数范围popupwindow视图
	SharedPreferences preferences;
	/**
	 * The chosen range is marked with the red drawable and the others with gray; each range click
	 * updates all five images.
	 */
	private ImageView check500mImg;// 可以改变选择时前图标颜色
	private ImageView check1kmImg;
	private ImageView check2kmImg;
	private ImageView check5kmImg;
	private ImageView check10kmImg;
	private double gpsLatitude;// 通过GPS定位获取到的纬度
	private double gpsLongitude;// 通过GPS定位获取到的经度
	/**
	 * The query radius in metres, sent to the server as "Round". Range clicks set it to 500, 1000,
	 * 2000, 5000 or 10000. readDefaultRange sets it only for one of those stored strings,
	 * otherwise it keeps its default of 0.
	 */
	private int radius;// 设置显示的半径米数

	/**
	 * Made once in initMarkerIcons and shared by every genset marker that refreshMarkers adds.
	 */
	private BitmapDescriptor markerIcon;
	private BitmapDescriptor infoWindowIcon;
	/**
	 * Found in the activity layout by the id R.id.id_maker_ly. A genset marker click shows it and
	 * a map tap hides it. A tap on it is handled by OnClick, which opens the equipment screen.
	 */
	private LinearLayout infoPanel;
	/**
	 * Replaced on each genset marker click. The detail button and the panel click read it when
	 * they are tapped, so they always act on the most recently tapped genset.
	 */
	Generatorset selectedGenset;
	private double defaultLongitude = 121.316985, defaultLatitude = 31.299736;
	/**
	 * Holds the latest Baidu fix, in bd09ll coordinates. Both stay 0 until the first fix, and
	 * loadNearbyGensets treats a 0 in either as having no fix yet.
	 */
	private double myLongitude, myLatitude, fallbackLatitude,
			fallbackLongitude;// 百度定位得到的经度和纬度
	/**
	 * Kept from the last genset click whose coordinate was non-zero. The route buttons treat a
	 * latitude of 0 as no target and show a toast.
	 */
	private double targetLatitude, targetLongitude;// 机组的纬度和经度
	/**
	 * Taken from each Baidu fix and used as the city of a transit search. It can be null before
	 * the first fix or when the fix carries no address.
	 */
	String city;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this comes before
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// The Baidu SDK must be initialised before a layout containing MapView is inflated, so
		// this call has to stay above setContentView.
		SDKInitializer.initialize(getApplicationContext());// 初始化BDMap
		setContentView(R.layout.activity_baidumap);
		// Fills every @BindView field and wires the @OnClick method. Every init call below uses
		// bound views, so it must come first.
		ButterKnife.bind(this);
		context = this;
		// Checks only that a GPS provider exists, not that it is enabled. Without one, initData is
		// skipped, lastLatitude and lastLongitude stay 0, and queries fall back to the Baidu fix.
		boolean provider = hasGpsProvider(this);
		if (provider) {
			initData();
		}
		// Order matters here. The range popup images must exist before readDefaultRange highlights one.
		// baiduMap (from initBaiduMap) and infoPanel (from initMarkerIcons) must exist before
		// initListeners registers the listeners that use them.
		initRangePopup();
		initMarkerIcons();// 初始化百度地图的marker
		initBaiduMap();
		readDefaultRange();// 读取默认范围
		initListeners();// 设置标记和地图的点击事件
	}

	public void initBaiduMap() {// 初始化百度地图
		mapView.removeViewAt(1);// 去除百度图层
		baiduMap = mapView.getMap();
		// Starts at zoom 14. Later range choices and the first fix change this through zoomToLevel
		// or newLatLngZoom.
		zoomUpdate = MapStatusUpdateFactory.zoomTo(14.0f);
		baiduMap.setMapStatus(zoomUpdate);
		baiduMap.setMyLocationEnabled(true);// 开启定位图层！！！！
		// 声明LocationClient类
		locationClient = new LocationClient(getApplicationContext());
		// 注册监听函数
		locationClient.registerLocationListener(locationListener);
		// 配置定位图层
		configureLocationClient();
		// 开始定位
		locationClient.start();
		// 地图点击事件
		baiduMap.setOnMapClickListener(this);
		// 初始化搜索模块，注册事件监听
		routeSearch = RoutePlanSearch.newInstance();
		// Route plan results come back to onGetDrivingRouteResult, onGetTransitRouteResult and
		// onGetWalkingRouteResult on this activity.
		routeSearch.setOnGetRoutePlanResultListener(this);

	}

	/**
	 * Reads the stored radius string, with "500" as the default. "500" is shown as 500 with the
	 * metre unit; the other four are shown in kilometres. For example, "2000" gives label "2",
	 * radius 2000, unit kilometre, and the 2 km image turns red.
	 */
	public void readDefaultRange() {
		preferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
		String rad = preferences.getString("rad", "500");// 获取初始化数据
		if ("500".equals(rad)) {
			rice_text.setText(rad);
			radius = Integer.parseInt(rad);
			setRangeUnit(rad);// 通过米数来判断单位显示文字

		} else if ("1000".equals(rad)) {
			rice_text.setText("1");
			radius = Integer.parseInt(rad);
			setRangeUnit(rad);

		} else if ("2000".equals(rad)) {
			rice_text.setText("2");
			radius = Integer.parseInt(rad);
			setRangeUnit(rad);

		} else if ("5000".equals(rad)) {
			rice_text.setText("5");
			radius = Integer.parseInt(rad);
			setRangeUnit(rad);

		} else if ("10000".equals(rad)) {
			rice_text.setText("10");
			radius = Integer.parseInt(rad);
			setRangeUnit(rad);

		}
		// Runs for every stored value. Only the five known radii match an image, so any other
		// number leaves all images unchanged.
		highlightRange(Integer.parseInt(rad));

	}

	public void initListeners() {
		// Marker clicks carry their data in the marker's extra-info bundle, which refreshMarkers
		// fills under the key "info".
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				Bundle mapState = marker.getExtraInfo();

				// A marker without a bundle is not handled here and returns false.
				if (mapState != null) {
					String imageDomain = ApiUrls.defaultBaseUrl;
					selectedGenset = (Generatorset) mapState
							.getSerializable("info");
					// A bundle with no "info" genset is passed to the transit overlay if one
					// exists; otherwise the click is not handled.
					if (selectedGenset == null) {
						if (A8BaiduMap.this.transitOverlay != null) {
							return transitOverlay.onMarkerClick(marker);
						}
						return false;

					} else {
						// All panel views are looked up inside infoPanel on each click, so the
						// panel layout must contain these ids.
						ImageView gen_img = (ImageView) infoPanel
								.findViewById(R.id.cerw_img);
						TextView genText = (TextView) infoPanel
								.findViewById(R.id.click_me_btn);
						LinearLayout id_static_color = (LinearLayout) infoPanel
								.findViewById(R.id.lin_static_color);
						TextView genStatus = (TextView) infoPanel
								.findViewById(R.id.staticname_img);
						Button btn_detail = (Button) infoPanel
								.findViewById(R.id.id_state);
						// 设置机组图片
						ImageViewUtils.loadUnitImage(
								selectedGenset.getImgUrl(),
								gen_img);
						double lat = selectedGenset.getLatitude();
						double lng = selectedGenset.getLongitude();
						// The global current position gets the raw values, zeros included, while
						// the route target below skips zeros.
						AppState.currentLatitude = selectedGenset.getLatitude();
						AppState.currentLongitude = selectedGenset.getLongitude();
						// A zero latitude or longitude keeps the previous target value, so a
						// genset with no coordinates leaves the last usable target in place.
						if (lat != 0.0) {
							targetLatitude = lat;
						}
						if (lng != 0.0) {
							targetLongitude = lng;
						}
						// A display name that is null, empty or the literal text "null" is shown
						// as blank.
						genText.setText(("null".equals(selectedGenset
								.getDisplayName())
								|| selectedGenset.getDisplayName() == null || "".equals(selectedGenset
								.getDisplayName())) ? ""
								: selectedGenset.getDisplayName());
						// Status codes map to a label and a colour bar: 4 running green, 1 stopped
						// with a drawable, 2 warning yellow, 3 alarm red, and any other value
						// offline with a drawable.
						int status = selectedGenset.getStatus();// 获取机组状态
						if (status == 4) {
							genStatus
									.setText(R.string.list_wh_run);
							id_static_color.setBackgroundColor(0xFF00FF00);

						} else if (status == 1) {
							genStatus
									.setText(R.string.list_wh_Stop);
							id_static_color
									.setBackgroundResource(R.drawable.policeto_color_lin_shape);

						} else if (status == 2) {
							genStatus
									.setText(R.string.list_wh_warning);
							id_static_color.setBackgroundColor(0xFFFFFF00);

						} else if (status == 3) {
							genStatus
									.setText(R.string.list_wh_call_police);
							id_static_color.setBackgroundColor(0xffff0000);
						} else {
							genStatus
									.setText(R.string.list_wh_off_line);
							id_static_color
									.setBackgroundResource(R.drawable.police_color_lin_shape);
						}
						// A new listener replaces the old one on each click. It reads
						// selectedGenset when tapped and passes its display name and id to
						// WeihuluruActivity.
						btn_detail.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(context,
										WeihuluruActivity.class);
								intent.putExtra(
										"WeihuluruActivity.gensetdispalyname",
										selectedGenset.getDisplayName());
								intent.putExtra("genset_id",
										selectedGenset.getID());
								startActivity(intent);

							}
						});
						// The bubble is a styled TextView turned into a bitmap by fromView, so it
						// is rebuilt with the current name on each click.
						TextView location = new TextView(
								getApplicationContext());
						location.setBackgroundResource(R.drawable.location_tips);
						location.setPadding(30, 20, 30, 50);
						location.setTextColor(Color.parseColor("#ffffff"));// 更改气泡Text的颜色
						location.setText(selectedGenset.getDisplayName());
						infoWindowIcon = BitmapDescriptorFactory
								.fromView(location);
						LatLng ll = marker.getPosition();// 获取点标记坐标
						// The anchor is moved 30 px up on screen and then mapped back to map
						// coordinates, which places the bubble above the marker icon. For example,
						// a marker drawn at (540, 960) gets its bubble anchored at the map point
						// under (540, 930).
						Point p = baiduMap.getProjection().toScreenLocation(ll);
						LogUtils.errorWithTag("tag", "--!" + p.x + " , " + p.y);
						p.y -= 30;
						LatLng llInfo = baiduMap.getProjection()
								.fromScreenLocation(p);
						InfoWindow mInfoWindow = new InfoWindow(infoWindowIcon,
								llInfo, infoWindowYOffset,
								new InfoWindow.OnInfoWindowClickListener() {

									@Override
									public void onInfoWindowClick() {
										baiduMap.hideInfoWindow();
									}
								});

						baiduMap.showInfoWindow(mInfoWindow);

						infoPanel.setVisibility(View.VISIBLE);
					}
					// Returning true marks a marker click that had a bundle as handled, whether it
					// came from a genset or from the transit overlay path.
					return true;
				}
				return false;
			}
		});

		baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng arg0) {
				// Tapping the map hides both the genset panel and the info window. This listener
				// is registered after the one set in initBaiduMap.
				infoPanel.setVisibility(View.GONE);
				baiduMap.hideInfoWindow();
			}

			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}
		});
	}

	// 判断设备是否支持GPS定位
	public boolean hasGpsProvider(final Context ctx) {
		// Returns false when the service or the provider list is null, and otherwise true only if
		// the GPS provider is among all providers, enabled or not.
		LocationManager locManager = (LocationManager) ctx
				.getSystemService(Context.LOCATION_SERVICE);
		if (locManager == null) {
			return false;
		}
		List<String> providers = locManager.getAllProviders();
		return providers == null ? false : providers
				.contains(LocationManager.GPS_PROVIDER);
	}

	private void initRangePopup() {
		// Sets the background alpha to 50 out of 255, so lin_alpha's background becomes mostly
		// transparent.
		lin_alpha.getBackground().setAlpha(50);
		rangePopup = new PopupWindow(this);
		// Inflated once. Every later showPopupWindow call reuses this view and the listeners set
		// below.
		popupView = LayoutInflater.from(this).inflate(R.layout.map_popwindow,
				null);

		choice500mLayout = (RelativeLayout) popupView
				.findViewById(R.id.map_choice_500meters);// 500米
		choice1kmLayout = (RelativeLayout) popupView
				.findViewById(R.id.map_choice_1km);// 1公里
		choice2kmLayout = (RelativeLayout) popupView
				.findViewById(R.id.map_choice_2km);
		choice5kmLayout = (RelativeLayout) popupView
				.findViewById(R.id.map_choice_5km);
		choice10kmLayout = (RelativeLayout) popupView
				.findViewById(R.id.map_choice_10km);
		defaultRangeLayout = (RelativeLayout) popupView
				.findViewById(R.id.popwindow_Default_range);// 设置默认的范围
		// The confirm button saves the current radius as the default that readDefaultRange reads
		// on the next onCreate. Both buttons close the range popup.
		defaultRangeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
						A8BaiduMap.this);
				builder.setMessage(getString(R.string.set_Default_range));
				builder.setIcon(android.R.drawable.ic_dialog_email);
				builder.setPositiveButton(
						getString(R.string.confirm),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								SharedPreferences.Editor editor = A8BaiduMap.this.preferences
										.edit();// SharedPreferences里面数据的修改操作必须通过edit()方法，而SharedPreferences的edit()方法，实际上返回了一个Editor对象
								// radius + "" gives strings such as "5000", which match the ones
								// readDefaultRange compares against.
								editor.putString("rad", radius + "");
								// commit writes synchronously, so the value is stored before the
								// popup closes.
								editor.commit();
								rangePopup.dismiss();
							}
						});
				builder.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								rangePopup.dismiss();
							}
						});
				builder.show();

			}
		});
		check500mImg = (ImageView) popupView
				.findViewById(R.id.id_img_500meters);
		check1kmImg = (ImageView) popupView.findViewById(R.id.id_img_1km);
		check2kmImg = (ImageView) popupView.findViewById(R.id.id_img_2km);
		check5kmImg = (ImageView) popupView.findViewById(R.id.id_img_5km);
		check10kmImg = (ImageView) popupView.findViewById(R.id.id_img_10km);
		// Each range row does the same steps with its own numbers. Larger radii use lower zoom
		// levels: 500 m at 16.5, 1 km at 15.5, 2 km at 14.7, 5 km at 14 and 10 km at 12.
		choice500mLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						rangePopup.dismiss();
						radius = 500;
						rice_text.setText("500");// 显示半径
						setRangeUnit("500");// 设置单位文字
						// Starts a new query with the radius just set. When messageHandler
						// receives 65537 it redraws the markers again from the refilled list.
						loadNearbyGensets();
						refreshMarkers();
						zoomToLevel(16.5f);
						check500mImg
								.setBackgroundResource(R.drawable.red);
						check1kmImg
								.setBackgroundResource(R.drawable.gray);
						check2kmImg
								.setBackgroundResource(R.drawable.gray);
						check5kmImg
								.setBackgroundResource(R.drawable.gray);
						check10kmImg
								.setBackgroundResource(R.drawable.gray);
					}
				});
		choice1kmLayout
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						rangePopup.dismiss();
						radius = 1000;
						rice_text.setText("1");
						setRangeUnit("1000");
						loadNearbyGensets();
						refreshMarkers();
						zoomToLevel(15.5f);
						check500mImg
								.setBackgroundResource(R.drawable.gray);
						check1kmImg
								.setBackgroundResource(R.drawable.red);
						check2kmImg
								.setBackgroundResource(R.drawable.gray);
						check5kmImg
								.setBackgroundResource(R.drawable.gray);
						check10kmImg
								.setBackgroundResource(R.drawable.gray);
					}
				});
		choice2kmLayout
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						rangePopup.dismiss();
						radius = 2000;
						rice_text.setText("2");
						setRangeUnit("2000");
						loadNearbyGensets();
						refreshMarkers();
						zoomToLevel(14.7f);
						check500mImg
								.setBackgroundResource(R.drawable.gray);
						check1kmImg
								.setBackgroundResource(R.drawable.gray);
						check2kmImg
								.setBackgroundResource(R.drawable.red);
						check5kmImg
								.setBackgroundResource(R.drawable.gray);
						check10kmImg
								.setBackgroundResource(R.drawable.gray);
					}
				});
		choice5kmLayout
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						rangePopup.dismiss();
						radius = 5000;
						rice_text.setText("5");
						setRangeUnit("5000");
						loadNearbyGensets();
						refreshMarkers();
						zoomToLevel(14.0f);
						check500mImg
								.setBackgroundResource(R.drawable.gray);
						check1kmImg
								.setBackgroundResource(R.drawable.gray);
						check2kmImg
								.setBackgroundResource(R.drawable.gray);
						check5kmImg
								.setBackgroundResource(R.drawable.red);
						check10kmImg
								.setBackgroundResource(R.drawable.gray);
					}
				});
		choice10kmLayout
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						rangePopup.dismiss();
						radius = 10000;
						rice_text.setText("10");
						setRangeUnit("10000");
						loadNearbyGensets();
						refreshMarkers();
						zoomToLevel(12.0f);
						check500mImg
								.setBackgroundResource(R.drawable.gray);
						check1kmImg
								.setBackgroundResource(R.drawable.gray);
						check2kmImg
								.setBackgroundResource(R.drawable.gray);
						check5kmImg
								.setBackgroundResource(R.drawable.gray);
						check10kmImg
								.setBackgroundResource(R.drawable.red);
					}
				});

	}

	/**
	 * The parameter hides the field of the same name. This method only turns one image red and
	 * never resets the others to gray, so it relies on their starting drawables.
	 */
	public void highlightRange(int radius) {

		ImageView selectedImg = null;
		switch (radius) {

		case 500:
			selectedImg = check500mImg;
			break;
		case 1000:
			selectedImg = check1kmImg;
			break;
		case 2000:
			selectedImg = check2kmImg;
			break;
		case 5000:
			selectedImg = check5kmImg;
			break;
		case 10000:
			selectedImg = check10kmImg;
			break;
		default:
			selectedImg = null;
		}
		if (selectedImg != null) {
			selectedImg.setBackgroundResource(R.drawable.red);
		}
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
		if (geoCodeResult == null
				|| geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(
					this,
					getString(R.string.sorry_have_no_result),
					Toast.LENGTH_LONG).show();
			return;
		}
		baiduMap.addOverlay(new MarkerOptions()
				.position(geoCodeResult.getLocation()).icon(
						BitmapDescriptorFactory
								.fromResource(R.drawable.icon2)));

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
	}

	// 配置定位SDK参数
	private void configureLocationClient() {// 配置百度地图的各类状态
		// Fixes arrive every 2000 ms in bd09ll, Baidu's own coordinates, so they can be drawn
		// directly. Genset coordinates are converted from GPS first in refreshMarkers and
		// searchButtonProcess.
		LocationClientOption option = new LocationClientOption();

		// gps定位模式
		option.setOpenGps(true);// 打开GPS
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 设置定位模式为高精度
		option.setCoorType("bd09ll");
		// 设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
		option.setScanSpan(2000);// 设置定时定位，单位毫秒
		option.setIsNeedAddress(true);// 需要地址信息
		option.setNeedDeviceDirect(true);// 获取方向信息
		locationClient.setLocOption(option);

	}

	private void moveToLastLocation() {// 定位到最后缓存的位置
		// Uses the raw Android fix from gpsListener with no coordinate conversion, and animates
		// the pan without changing the zoom.
		LatLng ll = new LatLng(lastLatitude, lastLongitude);
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
		baiduMap.animateMapStatus(update);
	}

	// ==============================================线路规划start===============================================================

	private class DrivingOverlay extends DrivingRouteOverlay {
		/**
		 * The driving overlay draws on the given map. Its start and end icons depend on
		 * showRouteIcons, which is read each time an icon is requested.
		 */
		public DrivingOverlay(BaiduMap arg0) {
			super(arg0);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (showRouteIcons) {
				return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (showRouteIcons) {
				return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
			}
			return null;
		}
	}

	private class TransitOverlay extends TransitRouteOverlay {

		/**
		 * Node clicks are handled below using transitRouteLine, which onGetTransitRouteResult sets
		 * just before it builds this overlay.
		 */
		public TransitOverlay(BaiduMap arg0) {
			super(arg0);
		}

		@Override
		public boolean onRouteNodeClick(int i) {// 在点标记弹出指示框显示线路详细信息
			// Joins the instructions from step i to the last step with newlines. For example,
			// steps A, B and C with i = 1 give "B\nC"; there is no newline after the last step.
			String string = "";
			if (transitRouteLine.getAllStep() != null
					&& transitRouteLine.getAllStep().get(i) != null) {
				for (int j = i; j < transitRouteLine.getAllStep().size(); j++) {
					string += transitRouteLine.getAllStep().get(j)
							.getInstructions();
					if (j != transitRouteLine.getAllStep().size() - 1) {
						string += "\n";
					}
				}
			}
			TextView textInfoWindow = new TextView(getApplicationContext());
			textInfoWindow.setBackgroundResource(R.drawable.location_tips);
			textInfoWindow.setPadding(30, 20, 30, 50);
			textInfoWindow.setTextColor(Color.parseColor("#ffffff"));
			textInfoWindow.setText(string);
			infoWindowIcon = BitmapDescriptorFactory.fromView(textInfoWindow);
			// The bubble is anchored at the entrance of the clicked step and raised 10 px on
			// screen, less than the 30 px used for genset markers.
			LatLng ll = transitRouteLine.getAllStep().get(i).getEntrance()
					.getLocation();

			Point p = baiduMap.getProjection().toScreenLocation(ll);
			LogUtils.errorWithTag("tag", "--!" + p.x + " , " + p.y);
			p.y -= 10;
			LatLng llInfo = baiduMap.getProjection().fromScreenLocation(p);
			InfoWindow mInfoWindow = new InfoWindow(infoWindowIcon, llInfo,
					infoWindowYOffset, new InfoWindow.OnInfoWindowClickListener() {

						@Override
						public void onInfoWindowClick() {
							baiduMap.hideInfoWindow();
						}
					});

			baiduMap.showInfoWindow(mInfoWindow);
			// Returning true marks the node click as handled.
			return true;
		}

	}

	private class WalkingOverlay extends WalkingRouteOverlay {

		/**
		 * The walking overlay draws on the given map and uses the same showRouteIcons switch for
		 * its end icons as DrivingOverlay.
		 */
		public WalkingOverlay(BaiduMap arg0) {
			super(arg0);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (showRouteIcons) {
				return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (showRouteIcons) {
				return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
			}
			return null;
		}
	}

	// =============================================================线路规划
	// end=============================================================
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mapView != null) {
			mapView.onDestroy();
		}
		// Turns off the location layer and detaches locationListener before stopping the client,
		// so no more fixes reach the map.
		baiduMap.setMyLocationEnabled(false);// 关闭定位图层
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
		if (routeSearch != null) {
			routeSearch.destroy();
		}
		LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);// 结束GPS取值

		// Removes gpsListener from both providers that initData may have registered it with.
		locManager.removeUpdates(gpsListener);
	}

	/**
	 * Toggles the popup: it is shown below parent at offset (x, y) if hidden, and dismissed if
	 * already showing. Size and content are set again on each call.
	 */
	public void showPopupWindow(View parent, PopupWindow menuPopupWindow,
			View view, int width, int height, int x, int y) {
		menuPopupWindow.setWidth(width);
		menuPopupWindow.setHeight(height);
		menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		menuPopupWindow.setContentView(view);
		menuPopupWindow.setOutsideTouchable(true);
		// This second background replaces the first one set above, giving black at alpha 0xb0 (176
		// of 255). With a background set, outside touches can dismiss the popup.
		menuPopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

		if (!menuPopupWindow.isShowing()) {
			menuPopupWindow.showAsDropDown(parent, x, y);
		} else {
			menuPopupWindow.dismiss();
		}
		String riceText = rice_text.getText().toString();
		String riceUnit = rice_unit.getText().toString();
		String riceAll = riceText + riceUnit;
		// The 500 m image is re-marked red only when label plus unit text equals exactly "500米".
		// That depends on the unit string resource's text.
		if (riceAll.equals("500米")) {
			check500mImg.setBackgroundResource(R.drawable.red);
		}
	}

	@OnClick({ R.id.tv_tobaidumap, R.id.MapStatusUpdate_btn,
			R.id.rb_walk,
			R.id.rb_drive,
			R.id.rb_transit,
			R.id.id_maker_ly, R.id.id_map_choice,
			R.id.map_back_btn, })
	public void OnClick(View view) {
		// Handles the clicks that ButterKnife wires from the ids listed in the annotation above.
		switch (view.getId()) {
		case R.id.MapStatusUpdate_btn:
			// The locate button recentres on the first-fix position at zoom 16, or does not move
			// the map if no fix has arrived.
			if (mapCenter != null) {
				MapStatusUpdate update1 = MapStatusUpdateFactory.newLatLngZoom(
						mapCenter, 16);
				baiduMap.animateMapStatus(update1);
			}
			convertedPosition = new LatLng(myLatitude, myLongitude);
			CoordinateConverter converter = new CoordinateConverter();
			converter.from(CoordinateConverter.CoordType.GPS);
			converter.coord(convertedPosition);
			LatLng desLatLng = converter.convert();
			// 用坐标转换的偏移量近似反算原始坐标，保留6位小数
			double lat = (int) ((myLatitude * 2 - desLatLng.latitude) * 1E06) / 1E06;
			double lng = (int) ((2 * myLongitude - desLatLng.longitude) * 1E06) / 1E06;
			tv_mylon.setVisibility(View.VISIBLE);
			tv_mylat.setVisibility(View.VISIBLE);
			tv_mylatitude.setText("" + lat);
			tv_mylongitude.setText("" + lng);
			break;
		case R.id.rb_walk:
			// Each route button needs a genset target first. A latitude of 0 shows a toast and no
			// search is sent.
			if (targetLatitude == 0) {
				Toast.makeText(this, R.string.crew_lat_lot,
						Toast.LENGTH_SHORT).show();
			} else {
				searchButtonProcess(R.id.rb_walk);
			}
			break;
		case R.id.rb_drive:
			if (targetLatitude == 0) {
				Toast.makeText(this, R.string.crew_lat_lot,
						Toast.LENGTH_SHORT).show();
			} else {
				searchButtonProcess(R.id.rb_drive);
			}
			break;
		case R.id.rb_transit:
			// 开始检索进行公交路线的搜索
			if (targetLatitude == 0) {
				Toast.makeText(this, R.string.crew_lat_lot,
						Toast.LENGTH_SHORT).show();
			} else {
				searchButtonProcess(R.id.rb_transit);
			}
			break;
		case R.id.id_maker_ly:
			Intent intent = null;
			// Set types 0 and 1 both open RealEquipmentActivity. Any other type shows a toast and
			// breaks out of the switch before startActivity.
			if (selectedGenset.getGeneratorSetType() == 0) {
				intent = new Intent(this, RealEquipmentActivity.class);
			} else if (selectedGenset.getGeneratorSetType() == 1) {
				intent = new Intent(this, RealEquipmentActivity.class);
			} else {
				Toast.makeText(context, "设备类型未知", Toast.LENGTH_SHORT).show();
				break;
			}
			AppState.currentDisplayName = selectedGenset.getDisplayName();
			intent.putExtra("genset", selectedGenset);
			intent.putExtra("genset_id", selectedGenset.getID());
			startActivity(intent);
			break;
		case R.id.id_map_choice:

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The popup is half the screen wide and half the screen tall, placed 20 px below the
			// range control.
			showPopupWindow(view, rangePopup, popupView, dm.widthPixels / 2,
					dm.heightPixels / 2, 0, 20);

			break;

		case R.id.map_back_btn:
			finish();
			break;
		}
	}

	private void refreshMarkers() {
		baiduMap.clear();// 清空地图所有图层标记，注意这里清除了其它的所有图层，包括百度定位的蓝色图层，但是上面创建的标记还要加上
		LatLng ll = null;
		LatLng convertLatLng = null;
		Marker marker;
		MarkerOptions options;
		// Each genset's raw GPS coordinate is converted to Baidu coordinates before its marker is
		// placed, so markers line up with the bd09ll location layer.
		for (Generatorset generatorset : generatorsets) {
			ll = new LatLng(Double.valueOf(generatorset.getLatitude()),
					Double.valueOf(generatorset.getLongitude()));
			// 将GPS设备采集的原始GPS坐标转换成百度坐标
			CoordinateConverter converter = new CoordinateConverter();// 将gps
																		// 的经纬度转换成百度的经纬度
			converter.from(CoordinateConverter.CoordType.GPS);
			// sourceLatLng待转换坐标
			converter.coord(ll);
			LatLng desLatLng = converter.convert();
			convertLatLng = desLatLng;
			options = new MarkerOptions().position(convertLatLng)
					.icon(markerIcon).zIndex(5);
			marker = (Marker) (baiduMap.addOverlay(options));
			Bundle bundle = new Bundle();

			// Stores the genset under "info", the key onMarkerClick reads to tell genset markers
			// apart from others.
			bundle.putSerializable("info", generatorset);

			marker.setExtraInfo(bundle);
		}
	}

	private void initMarkerIcons() {
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.maker);
		infoPanel = (LinearLayout) findViewById(R.id.id_maker_ly);
	}

	/**
	 * The centre is the Android fix if either of its values is non-zero; otherwise it is the Baidu
	 * fix if both are non-zero. With neither, it closes any open progress and returns without
	 * changing the list.
	 */
	public void loadNearbyGensets() {
		LogUtils.infoWithTag("123", "===============================" + radius);
		List<Generatorset> generatorsets = new ArrayList<>();
		double longitude;
		double latitude;
		String url;
		Map<String, String> parameters;
		// The two centres come in different systems: Android fixes are raw coordinates, while
		// Baidu fixes are bd09ll.
		if (lastLongitude != 0 || lastLatitude != 0) {
			longitude = lastLongitude;
			latitude = lastLatitude;
			// Shows a new progress HUD, which messageHandler dismisses when a reply message
			// arrives.
			showLoginAgainProgress(false);
			// A8BaiduMap.generatorsets is the static list; the local declared above has the same
			// name and hides it. GensetNet is given this list to fill.
			A8BaiduMap.generatorsets.clear();
			url = UrlBuilder.build(ApiUrls2.getAroundGeneratorSetsUrl());
			parameters = new HashMap<String, String>();
			parameters.put("Longitude", String.valueOf(longitude));
			parameters.put("Latitude", String.valueOf(latitude));
			parameters.put("Round", String.valueOf(radius));
			GensetNet.loadResultList(url, parameters, messageHandler,
					getApplicationContext(), A8BaiduMap.generatorsets);

		} else {
			// 还没有定位结果时不请求
			if (myLongitude == 0 || myLatitude == 0) {
				if (progressHud3 != null && progressHud3.isShowing()) {
					progressHud3.dismiss();
				}
				return;
			}
			longitude = myLongitude;
			latitude = myLatitude;
			showLoginAgainProgress(false);
			A8BaiduMap.generatorsets.clear();
			url = UrlBuilder.build(ApiUrls2.getAroundGeneratorSetsUrl());
			parameters = new HashMap<String, String>();
			parameters.put("Longitude", String.valueOf(longitude));
			parameters.put("Latitude", String.valueOf(latitude));
			parameters.put("Round", String.valueOf(radius));
			GensetNet.loadResultList(url, parameters, messageHandler,
					getApplicationContext(), A8BaiduMap.generatorsets);

		}

	}

	/**
	 * Uses cancel and checks isShowing, so calling it again after the HUD has closed does nothing.
	 */
	private void dismissProgress() {
		if (progressHud3 != null && progressHud3.isShowing()) {
			progressHud3.cancel();
		}
	}

	/**
	 * Every message closes the progress HUD. Only what 65537 also redraws the markers from the
	 * refilled list, and 65538 only closes the HUD. Returning false lets Handler's own
	 * handleMessage run as well.
	 */
	public Handler messageHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			dismissProgress();
			switch (msg.what) {
			case 65537:
				dismissProgress();
				refreshMarkers();

				break;

			case 65538:
				dismissProgress();
				break;
			}
			return false;
		}
	});

	@Override
	public void showLoginAgainProgress(final boolean animate) {

		// The animate flag is not used. Each call shows a new HUD and replaces the reference, so
		// dismissProgress only reaches the newest one.
		progressHud3 = ProgressHUD.show(context,
				getString(R.string.loading), true, null);

	}

	/**
	 * 百度定位结果监听
	 */
	public BDLocationListener locationListener = new BDLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Ignores null fixes, and any fix that arrives once mapView is null.
			if (location == null || mapView == null) {
				return;
			}

			// The location layer gets the fix's accuracy radius and a fixed direction of 100, not
			// a measured heading.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius()).direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);
			myLongitude = location.getLongitude();
			myLatitude = location.getLatitude();
			city = location.getCity();
			// The first fix runs the query, draws markers, stores mapCenter and zooms to 16 around
			// it. Later fixes skip this block.
			if (firstLocation) {
				firstLocation = false;
				loadNearbyGensets();

				refreshMarkers();
				mapCenter = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(
						mapCenter, 16);
				baiduMap.animateMapStatus(update);
			}
		}
	};
	public LocationListener gpsListener = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onProviderDisabled(String provider) {

		}

		@Override
		public void onLocationChanged(Location location) {
			if (location != null) {
				gpsLatitude = location.getLatitude();
				gpsLongitude = location.getLongitude();
				lastLatitude = gpsLatitude;
				lastLongitude = gpsLongitude;
			}
		}
	};

	/* 权 限 关 系 */
	public void initData() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// If neither location permission is granted, no Android updates are registered, and
		// loadNearbyGensets falls back to the Baidu fix.
		if (ActivityCompat
				.checkSelfPermission(
						this,
						Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat
						.checkSelfPermission(
								this,
								Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		// Both providers send fixes to the same listener, at most every 30000 ms or every 50 m, so
		// the newest fix from either one replaces the last values.
		locationManager.requestLocationUpdates(
				android.location.LocationManager.GPS_PROVIDER, 30000, 50,
				gpsListener);
		locationManager.requestLocationUpdates(
				android.location.LocationManager.NETWORK_PROVIDER, 30000, 50,
				gpsListener);

	}

	public void setMapMode(View view) {
		// Changes nothing unless the tapped radio button is checked. The overlay texts turn black
		// on the normal map and white on satellite imagery.
		boolean checked = ((RadioButton) view).isChecked();
		switch (view.getId()) {
		case R.id.normal:
			if (checked) {
				baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
				normal.setTextColor(getResources().getColor(R.color.black));
				statellite.setTextColor(getResources().getColor(R.color.black));
				tv_mylon.setTextColor(getResources().getColor(R.color.black));
				tv_mylat.setTextColor(getResources().getColor(R.color.black));
				tv_mylatitude.setTextColor(getResources().getColor(R.color.black));
				tv_mylongitude.setTextColor(getResources().getColor(R.color.black));
			}
			break;
		case R.id.statellite:
			if (checked) {
				baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
				normal.setTextColor(getResources().getColor(R.color.white));
				statellite.setTextColor(getResources().getColor(R.color.white));
				tv_mylon.setTextColor(getResources().getColor(R.color.white));
				tv_mylat.setTextColor(getResources().getColor(R.color.white));
				tv_mylatitude.setTextColor(getResources().getColor(R.color.white));
				tv_mylongitude.setTextColor(getResources().getColor(R.color.white));
			}
			break;
		}
	}

	/**
	 * 发起路线规划搜索
	 *
	 * @param item 选中的路线方式按钮id
	 */
	public void searchButtonProcess(int item) {
		// 重置浏览节点的路线数据
		selectedRoute = null;
		// Clearing the map removes earlier route overlays and the info window; refreshMarkers then
		// puts the genset markers back before the new search.
		baiduMap.clear();
		refreshMarkers();
		// The start point is the latest Baidu fix, already in bd09ll, so it is used without
		// conversion.
		myPosition = new LatLng(myLatitude, myLongitude);
		PlanNode mypositionPlanNode = PlanNode.withLocation(myPosition);
		convertedPosition = new LatLng(targetLatitude, targetLongitude);
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.GPS);
		converter.coord(convertedPosition);
		// The genset target is converted from GPS to Baidu coordinates, the same way its marker is
		// placed.
		LatLng desLatLng = converter.convert();
		convertedPosition = desLatLng;

		targetPosition = new LatLng(targetLatitude, targetLongitude);// 点击的机组坐标
		PlanNode gensetPositionPlanNode = PlanNode.withLocation(convertedPosition);

		if (item == R.id.rb_drive) {
			routeSearch.drivingSearch(new DrivingRoutePlanOption()
					.from(mypositionPlanNode).to(gensetPositionPlanNode));
		} else if (item == R.id.rb_transit) {
			// Transit search needs a city. It uses the latest fix's city, or the fixed string
			// shown if none has arrived.
			routeSearch.transitSearch(new TransitRoutePlanOption()
					.from(mypositionPlanNode)
					.city(city != null ? city : "telecom").to(
							gensetPositionPlanNode));
		} else if (item == R.id.rb_walk) {
			routeSearch.walkingSearch(new WalkingRoutePlanOption().from(
					mypositionPlanNode).to(gensetPositionPlanNode));
		}
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A failure shows a toast. An ambiguous address stops here, and a success draws the first
		// route line and zooms the map to fit it.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, getString(R.string.map_sorry),
					Toast.LENGTH_SHORT).show();
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			selectedRouteIndex = -1;
			selectedRoute = result.getRouteLines().get(0);
			DrivingRouteOverlay overlay = new DrivingOverlay(baiduMap);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();// 路线规划添加到地图
			overlay.zoomToSpan();// 缩放地图
		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		// 获取公交换乘路线规划结果
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, getString(R.string.map_sorry),
					Toast.LENGTH_SHORT).show();
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			selectedRouteIndex = -1;
			// Kept for onRouteNodeClick. The overlay is kept so that marker clicks without genset info
			// can be delegated to it.
			transitRouteLine = result.getRouteLines().get(0);
			// Replaced on each successful transit result. The previous overlay's drawing was
			// already removed when searchButtonProcess cleared the map.
			transitOverlay = new TransitOverlay(baiduMap);
			transitOverlay.setData(result.getRouteLines().get(0));
			transitOverlay.addToMap();
			transitOverlay.zoomToSpan();
		}

	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {// 步行路线规划
		// Same steps as the driving result, with the walking overlay drawing the first route line.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, getString(R.string.map_sorry),
					Toast.LENGTH_SHORT).show();
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			selectedRouteIndex = -1;
			selectedRoute = result.getRouteLines().get(0);
			WalkingRouteOverlay overlay = new WalkingOverlay(baiduMap);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}
	}

	@Override
	public void onMapClick(LatLng latLng) {
		// Hides any open info window when the map is tapped.
		baiduMap.hideInfoWindow();

	}

	@Override
	public boolean onMapPoiClick(MapPoi mapPoi) {
		return false;
	}

	@Override
	protected void onResume() {
		// The map view must get the lifecycle events so it can resume and pause its rendering
		// along with the activity.
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	public void setRangeUnit(String radiusText) {
		// Only "500" gets the metre string; every other value, such as "2000" shown as "2", gets
		// the kilometre string.
		if ("500".equals(radiusText)) {
			rice_unit.setText(R.string.rice_text1);
		} else {
			rice_unit.setText(R.string.kilometre);
		}
	}

	public void zoomToLevel(Float zoomValue) {// 以当前定位点为中心缩放
		// Does nothing before the first Baidu fix. After that it always centres on the first-fix
		// position, not the current one, and jumps there with no animation.
		if (mapCenter == null) {
			return;
		}
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(
				mapCenter, zoomValue);
		baiduMap.setMapStatus(update);
	}

}
