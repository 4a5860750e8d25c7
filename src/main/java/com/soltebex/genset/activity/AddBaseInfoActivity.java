/*
 * Edits the basic data of the genset held by the base class: installation point and address,
 * agency office, controller brand and model, and collector token. Each field is filled by starting
 * a picker or scanner for a result; onActivityResult then copies the first returned item into
 * genset, chosen by request code. If genset has no latitude when the screen starts, the
 * application's shared location service is started, and its first valid fix fills in the
 * coordinates and address; onStop stops the service again. Coordinates are stored on genset as
 * WGS84 and converted to and from BD09 at the map boundary.
 */
package com.soltebex.genset.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.ActivityAddBaseInfoBinding;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.AgencyGenset;
import com.soltebex.genset.bean.GensentContonlTypeBean;
import com.soltebex.myApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddBaseInfoActivity extends BaseModifiedGensetActivity {

    public static String TAG = "AddBaseInfoActivity";
    private ActivityAddBaseInfoBinding binding;
    /**
     * The same instance is registered and unregistered on the shared service, so it must not be
     * replaced between those calls.
     */
    public LocationReceiver locationListener = new LocationReceiver();
    /**
     * Stays null until startLocation runs, and onStop checks it, so a screen that never located
     * leaves the service alone.
     */
    private LocationService locationService;
    /**
     * These three lists hold the latest picker results and are passed to the next launch of the
     * matching picker.
     */
    private List<AgencyGenset> agencyGensets = new ArrayList<>();
    private List<String> controlBrands = new ArrayList<>();
    private List<GensentContonlTypeBean> controlTypes = new ArrayList<>();
    public static String COLLECTION_TOKEN_KEY = "collectionToken";
    /**
     * Request code for the map picker. The codes 1, 2001, 2002 and 2003 used below are the other
     * branches in onActivityResult.
     */
    private static final int REQUEST_BAIDU_LOCATION = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_base_info);
        setupToolbar();
        // When the base class supplies a genset, binding it lets the layout show its current
        // values.
        if (genset != null) {
            binding.setGensetInfo(genset);
        }
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.btnLocation.setOnClickListener(view -> {
            Intent intent = new Intent(this, BaiduLocationActivity.class);
            // A preset point is passed only when both coordinates are nonzero; zero in either
            // means "not located yet". The converted array is used as [lng, lat], so LatLng
            // receives pt[1] and pt[0].
            if(genset.getLongitude() != 0 && genset.getLatitude() != 0) {
                PoiInfo baiduPoi = new PoiInfo();
                double[] pt = CoordinateTransform.wgs84ToBd09(genset.getLongitude(), genset.getLatitude());
                baiduPoi.address = genset.getInstallationSite();
                baiduPoi.location = new LatLng(pt[1], pt[0]);
                intent.putExtra("baidu_poi", baiduPoi);
            }
            startActivityForResult(intent,REQUEST_BAIDU_LOCATION);
        });
        binding.generatorSetOfficeName.setOnClickListener(view -> {
            Intent intent = new Intent(this, GensetAgencySelectActivity.class);
            intent.putExtra("requestCode", 2001);
            Bundle bundle = new Bundle();
            // The raw cast lets the list go in as a Parcelable list. The picker's result is read
            // back under the same key.
            bundle.putParcelableArrayList("spareParts", (ArrayList) agencyGensets);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2001);
        });

        binding.collectorControlBrand.setOnClickListener(view -> {
            Intent intent = new Intent(this, GensetControlBrandSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("control_data", (Serializable) controlBrands);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2003);
        });

        binding.collectorConfigNameView.setOnClickListener(view -> {
            String brand = binding.collectorControlBrand.getText().toString().trim();
            // The model picker depends on a brand, so it is blocked with a toast while the brand
            // field is empty.
            if(TextUtils.isEmpty(brand)) {
                Toast.makeText(this,"请先选择控制器品牌",Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, GensetControlTypeSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("control_type_data", (ArrayList) controlTypes);
            bundle.putString("ControlBrand",brand);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2002);
        });
        binding.ivScanCollectionToken.setOnClickListener(view -> {
            Intent cameraIntent = new Intent(this, MipcaActivityCapture.class);
            cameraIntent.putExtra("scanning_state", 2);//扫集控二维码
            // Request code 1 is handled by the scan-result branch, which stores the collector
            // token.
            cameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(cameraIntent, 1);
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so a genset that still has latitude 0
        // restarts locating each time.
        if (genset.getLatitude() == 0)
            startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        //退出时销毁定位
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
    }

    /**
     * The listener is registered before start() so that the first fix has a receiver, and the
     * default option is applied again on each start.
     */
    private void startLocation() {
        //启动百度后台定位服务
        locationService = ((myApplication) getApplication()).locationService;
        //注册监听
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves genset unchanged, so every branch below assumes a completed
        // result.
        if(resultCode != Activity.RESULT_OK)
            return;

        if (requestCode == REQUEST_BAIDU_LOCATION) {
            PoiInfo baiduPoi = data.getParcelableExtra("baidu_poi");
            if(baiduPoi != null) {
                // Reverses the conversion made in the location button handler, so genset keeps
                // WGS84 coordinates.
                double[] pt = CoordinateTransform.bd09ToWgs84(baiduPoi.location.longitude, baiduPoi.location.latitude);
                genset.setLatitude(pt[1]);
                genset.setLongitude(pt[0]);
                genset.setInstallationSite(baiduPoi.address);
            }

        } else if (requestCode == 2001) {
            // Clearing first means the list holds only the latest return. If the extra is missing,
            // the list stays empty and the office on genset is left as it was.
            agencyGensets.clear();
            if ((ArrayList) data.getParcelableArrayListExtra("spareParts") != null) {
                agencyGensets.addAll(data.getParcelableArrayListExtra("spareParts"));
            }
            AgencyGenset agencyGenset = null;
            if (agencyGensets != null && agencyGensets.size() > 0) {
                agencyGenset = agencyGensets.get(0);
            }
            if (agencyGenset != null) {
                // The office id is unboxed with intValue before it is stored.
                genset.setGeneratorSetOfficeId(agencyGenset.getGeneratorSetOfficeId().intValue());
                genset.setGeneratorSetOfficeName(agencyGenset.getGeneratorSetOfficeName());
            }

        } else if (requestCode == 2002) { //选择控制器型号
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The returned list replaces the stored one and is sent to the next model
                    // picker. The loop reads element 0 on every pass, so genset ends up with the
                    // first item's id and name. The id is stored as a string by concatenation, for
                    // example 12 becomes "12".
                    controlTypes = (List<GensentContonlTypeBean>) extras.getSerializable("control_type_data");
                    for(int i=0;i<controlTypes.size();i++){
                        GensentContonlTypeBean resBean = controlTypes.get(0);
                        if(resBean != null){
                            genset.setCollectorConfigId("" + resBean.getCollectorConfigId());
                            genset.setCollectorConfigName(resBean.getCollectorConfigName());
                        }
                    }
                }
            }

        } else if (requestCode == 2003) {//选择控制器品牌
            if (data != null) {
                // The list is cleared before the extras are read. If the returned extra is null,
                // the list stays empty and the brand is unchanged. A return of ["X","Y"] sets the
                // brand to "X".
                controlBrands.clear();

                Bundle extras = data.getExtras();
                String brand = null;
                if (extras != null) {
                    List<String> returnedBrands = (ArrayList<String>) extras.getSerializable("control_data");
                    if (returnedBrands != null) {
                        controlBrands = returnedBrands;
                    }
                    for (String str : controlBrands) {
                        LogUtils.debugWithTag(TAG, "========s=====" + str);
                    }
                    if (controlBrands.size() > 0) {
                        brand = controlBrands.get(0);
                        if (brand != null) {
                            genset.setCollectorControlBrand(brand);
                        }
                        LogUtils.debugWithTag(TAG, "========brand=====" + brand);
                    }
                }
            }
        } else if (requestCode == 1) {
            if (data != null) {
                // The token is stored as returned, even if null. The log line deliberately leaves
                // out its value.
                String collectionToken = data.getStringExtra(COLLECTION_TOKEN_KEY);
                LogUtils.debugWithTag(TAG, "========collectionToken received=====");
                genset.setCollectorToken(collectionToken);
            }
        }
    }

    //实现定位回调
    public class LocationReceiver implements BDLocationListener {
        public void handleLocation(BDLocation location) {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A closed editor's listener stays until its onStop, which on a device follows the
            // add screen's restart of the shared service; its fixes are then the add screen's.
            if (location == null || isFinishing())
                return;

            //关闭位置服务
            locationService.stop();

            // The service is stopped on the first fix, before this check, so even an invalid fix
            // ends locating until the next onStart. An invalid fix opens the settings dialog and
            // leaves genset untouched.
            if (isLocationInvalid(location)) {
                showSettingDialog(
                        getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint),getString(R.string.app_name)));
                return;
            }

            // The service reports BD09 coordinates, which are converted to WGS84 just as
            // map-picker results are.
            double[] pt = CoordinateTransform.bd09ToWgs84(location.getLongitude(), location.getLatitude());
            genset.setLatitude(pt[1]);
            genset.setLongitude(pt[0]);
            genset.setInstallationSite(location.getAddrStr());
        }
    }
}
