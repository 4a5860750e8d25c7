/*
 * Form on the guide screens for adding a genset: it gathers a display name, collector token,
 * installation site, coordinates and controller brand and model, then saves them. loadData starts
 * the application's location service, and the first usable fix fills in coordinates and address.
 * Buttons open a QR scanner, brand and model pickers and a map picker, and onActivityResult copies
 * each result into one shared gensetInfo and its matching field. Coordinates are stored as WGS84
 * and converted to or from BD09 at the map and location boundary. Submitting checks the required
 * fields, then saves, with an image upload after the save when local files exist.
 */
package com.soltebex.public_cloud.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.IDWarp;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.genset.activity.BaiduLocationActivity;
import com.soltebex.genset.activity.GensetControlBrandSelectActivity;
import com.soltebex.genset.activity.GensetControlTypeSelectActivity;
import com.soltebex.genset.api.GensetInfoRepository;
import com.soltebex.genset.bean.GensentContonlTypeBean;
import com.soltebex.genset.bean.GensetEvent;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.myApplication;
import com.soltebex.oa.fragment.OriginalFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;

public class AppGuideInAddGensetFrag extends OriginalFragment {
    private static final String TAG = "AppGuideInAddGensetFrag";

    private static final String KEY_TASK_TYPE = "task_type";
    private static final String KEY_USER_TYPE = "user_type";
    /**
     * Request code for the map picker; the scanner, model picker and brand picker use the literal
     * codes 1, 2002 and 2003.
     */
    private static final int REQUEST_LOCATION = 99;
    @BindView(R.id.tv_agency)
    TitleEditView tvAgency;
    @BindView(R.id.iv_scan_collection_tocken)
    ImageView ivScanCollectionTocken;
    @BindView(R.id.tv_collectortoken_new)
    TitleEditView tvCollectortokenNew;
    @BindView(R.id.tv_displayname_new)
    TitleEditView tvDisplaynameNew;
    @BindView(R.id.tv_InstallationSite_new)
    TitleEditView tvInstallationSiteNew;
    @BindView(R.id.tv_control_brand_new)
    TitleEditView tvControlBrandNew;
    @BindView(R.id.tv_control_new)
    TitleEditView tvControlNew;
    @BindView(R.id.tv_control_type_nomber_new)
    TitleEditView tvControlTypeNomberNew;
    @BindView(R.id.tv_Latitude_new)
    TitleEditView tvLatitudeNew;
    @BindView(R.id.tv_Longitude_new)
    TitleEditView tvLongitudeNew;
    @BindView(R.id.btn_location)
    TextView btnLocation;
    @BindView(R.id.tv_bt_add_genset_detail)
    TextView tvBtAddGensetDetail;
    @BindView(R.id.tv_bt_cancle_genset_detail)
    TextView tvBtCancleGensetDetail;
    @BindView(R.id.tv_bt_add_genset)
    TextView tvBtAddGenset;

    /**
     * Sent to the brand picker and replaced by the list it returns; the first entry is taken as
     * the chosen brand.
     */
    private List<String> brandList = new ArrayList<>();
    /**
     * Sent to the model picker and replaced by what it returns.
     */
    private List<GensentContonlTypeBean> controlTypeList = new ArrayList<>();
    /**
     * A single object collects every input, from pickers, location and text fields, until
     * submitGenset sends it.
     */
    private GensetInfo gensetInfo = new GensetInfo();

    /**
     * One observer serves every save attempt; each subscribe wraps it in a new subscriber, so an
     * ended save does not end the next.
     */
    private Observer saveSubscriber = new Observer() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            Toast.makeText(getActivity(), R.string.failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(Object o) {
            // The raw Observer receives Object, so values are cast to Result; the save call and
            // the image upload both emit a Result.
            handleResult((Result) o);
        }

        public void handleResult(Result result) {
            // Code 1 means success, and only then is GensetEvent posted; the server's message is
            // shown in every case.
            if (result.Code == 1) {
                EventBus.getDefault().post(new GensetEvent(true, true));
            }
            Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
        }
    };

    public static AppGuideInAddGensetFrag newInstance() {
        AppGuideInAddGensetFrag fragment = new AppGuideInAddGensetFrag();
        Bundle args = new Bundle();
        // The arguments bundle is empty, so onCreate reads 0 for both keys.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so with newInstance's empty bundle both
            // values log as 0.
            int intType = getArguments().getInt(KEY_TASK_TYPE);
            int typeUser = getArguments().getInt(KEY_USER_TYPE);
            LogUtils.infoWithTag(TAG, "====intType=====" + intType + "===typeUser==" + typeUser);

        }
    }

    View rootView;
    Unbinder unbinder;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused when the fragment's view is recreated, so typed
        // text survives.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_app_guide_in_add_genset, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // The reused view may still belong to its old container; it must be detached first, since
        // adding a view that already has a parent throws IllegalStateException.
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void loadData() {
        initLocation();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private LocationService locationService;

    private void initLocation() {
        LogUtils.infoWithTag(TAG, "============initLocation===========");
        // The location service belongs to the application object, so it is shared app-wide; each
        // call registers another LocationListener2 on it.
        locationService = ((myApplication) (getActivity().getApplication())).locationService;
        locationService.registerListener(new LocationListener2());
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();
    }


    @OnClick({R.id.btn_location, R.id.tv_control_brand_new, R.id.tv_control_type_nomber_new, R.id.iv_scan_collection_tocken,
            R.id.tv_bt_add_genset,
    })
    public void onViewClicked(View view) {
        // Cases that break set both intent and requestCode for the common start below; cases that
        // return have already started their own activity or have nothing to start.
        Intent intent;
        int requestCode;
        switch (view.getId()) {

            case R.id.iv_scan_collection_tocken://扫描采集器Token
                Intent intent2 = new Intent(getActivity(), MipcaActivityCapture.class);
                intent2.putExtra("scanning_state", 2);
                // CLEAR_TOP removes any activities stacked above an existing scanner instance
                // instead of adding a second copy.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent2, 1);//scan_bar code
                return;
            case R.id.tv_control_brand_new: //控制器品牌
            {
                intent = new Intent(getActivity(), GensetControlBrandSelectActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds because brandList is always an ArrayList, from the initializer or
                // from the picker's returned extra.
                bundle.putSerializable("control_data", (Serializable) brandList);
                intent.putExtras(bundle);
                requestCode = 2003;
            }
            break;
            case R.id.tv_control_type_nomber_new:
                // The model picker needs a brand, so an empty brand field stops here with a
                // prompt.
                String controlBrand = tvControlBrandNew.getText().toString().trim();
                if (TextUtils.isEmpty(controlBrand)) {
                    Toast.makeText(getActivity(), "请先选择控制器品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(getActivity(), GensetControlTypeSelectActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("control_type_data", (ArrayList) controlTypeList);
                bundle2.putString("ControlBrand", controlBrand);
                intent.putExtras(bundle2);
                startActivityForResult(intent, 2002);

                return;
            case R.id.btn_location://跳转定位界面获取经纬度
                intent = new Intent(getActivity(), BaiduLocationActivity.class);
                // A stored point is passed on only when both values are non-zero; for example,
                // longitude 0 with any latitude counts as no point, and the map opens without one.
                if (gensetInfo.getLongitude() != 0 && gensetInfo.getLatitude() != 0) {
                    PoiInfo poiInfo = new PoiInfo();
                    // The map works in BD09, so the stored WGS84 point is converted; the result is
                    // [longitude, latitude], while LatLng takes latitude first.
                    double[] latlon = CoordinateTransform.wgs84ToBd09(gensetInfo.getLongitude(), gensetInfo.getLatitude());
                    poiInfo.address = gensetInfo.getInstallationSite();
                    poiInfo.location = new LatLng(latlon[1], latlon[0]);
                    intent.putExtra("baidu_poi", poiInfo);
                }
                requestCode = REQUEST_LOCATION;
                break;
            case R.id.tv_bt_add_genset:
                submitGenset(gensetInfo);

                return;
            default:
                return;
        }
        startActivityForResult(intent, requestCode);
    }

    private void submitGenset(GensetInfo gensetInfo) {

        // Text fields are copied in before the check, so typed edits override values set earlier
        // by the scanner or location.
        gensetInfo.setDisplayName(tvDisplaynameNew.getText().toString().trim());
        gensetInfo.setCollectorToken(tvCollectortokenNew.getText().toString().trim());
        gensetInfo.setInstallationSite(tvInstallationSiteNew.getText().toString().trim());
        // Coordinates are checked through their string forms, and the collector config id is only
        // filled by the model picker, so a genset cannot be saved without a model choice.
        if (TextUtils.isEmpty(gensetInfo.getDisplayName())
                || TextUtils.isEmpty(gensetInfo.getCollectorToken())
                || TextUtils.isEmpty(gensetInfo.getLongitudeStr())
                || TextUtils.isEmpty(gensetInfo.getCollectorConfigId())
                || TextUtils.isEmpty(gensetInfo.getLatitudeStr())
                || TextUtils.isEmpty(gensetInfo.getInstallationSite())) {
            Toast.makeText(getActivity(), "请填写完整机组基本信息！", Toast.LENGTH_SHORT).show();
            return;
        }

        // When local images are attached, the image upload starts only after the save and uses the
        // ID the save returned. After a successful save the subscriber gets the upload result;
        // after a failed save it gets the save result.
        Observable<Result<IDWarp>> saveObservable = GensetInfoRepository.saveGensetInfo(gensetInfo);
        //如果添加了图片，则继续上传图片，上传成功后才算保存成功
        if (gensetInfo.getLocalFiles() != null && gensetInfo.getLocalFiles().size() != 0) {
            saveObservable.flatMap((result) -> {
                        if (result.Code != 1) {
                            return Observable.just(result);
                        }
                        gensetInfo.setID(result.Data.getId());
                        return GensetInfoRepository.uploadGensetImages(gensetInfo);
                    })
                    .subscribe(saveSubscriber);
        } else {
            saveObservable.subscribe(saveSubscriber);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers change nothing.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == REQUEST_LOCATION) {
            PoiInfo poiInfo = data.getParcelableExtra("baidu_poi");
            if (poiInfo == null) return;
            //地址位置为必填项
            double[] latlon = CoordinateTransform.bd09ToWgs84(poiInfo.location.longitude, poiInfo.location.latitude);
            // bd09ToWgs84 returns [longitude, latitude], hence index 1 for latitude and 0 for
            // longitude.
            gensetInfo.setLatitude(latlon[1]);
            gensetInfo.setLongitude(latlon[0]);
            gensetInfo.setInstallationSite(poiInfo.address);
            tvLatitudeNew.setText(latlon[1] + "");
            tvLongitudeNew.setText(latlon[0] + "");
            tvInstallationSiteNew.setText(poiInfo.address);
        } else if (requestCode == 2001) {//搜索页面

        } else if (requestCode == 2002) {//控制器型号
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The first entry of the returned list supplies the config id, which is stored as
                // text because submitGenset checks it for emptiness, and its name fills both the
                // config name and the controller model.
                controlTypeList = (List<GensentContonlTypeBean>) bundle.getSerializable("control_type_data");
                for (int i = 0; i < controlTypeList.size(); i++) {
                    GensentContonlTypeBean brandBean = controlTypeList.get(0);
                    if (brandBean != null) {
                        //保存机组型号的id
                        gensetInfo.setCollectorConfigId(brandBean.getCollectorConfigId() + "");
                        gensetInfo.setCollectorConfigName(brandBean.getCollectorConfigName());
                        gensetInfo.setControllerModel(brandBean.getCollectorConfigName());
                        tvControlNew.setText(brandBean.getCollectorConfigName());
                        tvControlTypeNomberNew.setText(brandBean.getCollectorConfigName());

                    }
                }

            }
        } else if (requestCode == 2003) {//控制器品牌
            if (data != null) {
                // The list is cleared before the extras are checked, so a result without a bundle
                // or with an empty list leaves brandList empty, and the brand picker next opens
                // with nothing.
                brandList.clear();
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                List<String> returnedBrands = (ArrayList<String>) bundle.getSerializable("control_data");
                if (returnedBrands == null || returnedBrands.size() <= 0) {
                    return;
                }
                brandList = returnedBrands;
                for (String s1 : brandList) {
                    LogUtils.debugWithTag(TAG, "========s=====" + s1);
                }

                // The first returned brand is taken as the selection; a null entry keeps the
                // earlier brand fields.
                String brand = brandList.get(0);
                if (brand != null) {
                    gensetInfo.setCollectorControlBrand(brand);
                    gensetInfo.setControllerBrand(brand);
                    tvControlBrandNew.setText(brand);
                }
                LogUtils.debugWithTag(TAG, "========brand=====" + brand);
            }
        } else if (requestCode == 1) {//扫描二维码返回数据
            if (data == null) return;
            // The scanner's result carries the token under collectionTokenKey.
            String collectionToken = data.getStringExtra(collectionTokenKey);
            LogUtils.debugWithTag(TAG, "========collectionToken=====" + collectionToken);
            gensetInfo.setCollectorToken(collectionToken);
            tvCollectortokenNew.setText(collectionToken);
        }
    }

    /**
     * Extra key under which the scanner's result returns the collector token.
     */
    public static String collectionTokenKey = "collectionToken";

    /**
     * Listens for the location service and fills the form from the first fix it receives.
     */
    public class LocationListener2 implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.infoWithTag(TAG, "===MyLocationListenner=====onReceiveLocation==getLatitude=====" + location);
            if (location == null) return;
            // The service is stopped on the first non-null fix, so the form is filled once rather
            // than on each update.
            if (locationService != null) locationService.stop();
            // An invalid fix, as judged by the host activity, prompts the user to open settings
            // and leaves the fields unchanged; the host must be an AutoLoginAppCompatAty for the
            // cast to hold.
            if (getActivity() != null && ((AutoLoginAppCompatAty) getActivity()).isLocationInvalid(location)) {
                ((AutoLoginAppCompatAty) getActivity()).showSettingDialog(getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                return;
            }
            LogUtils.infoWithTag(TAG, "===MyLocationListenner=====onReceiveLocation==getLatitude=====" + location.getLatitude());
            // The fix is converted from BD09 to WGS84 before storing, matching what the map picker
            // result stores.
            double[] ll84 = CoordinateTransform.bd09ToWgs84(location.getLongitude(), location.getLatitude());
            gensetInfo.setLatitude(ll84[1]);
            gensetInfo.setLongitude(ll84[0]);
            gensetInfo.setInstallationSite(location.getAddrStr());
            LogUtils.infoWithTag(TAG, "===MyLocationListenner=====onReceiveLocation==getLatitude=====" +
                    ll84[1] + "====setLongitude======" + ll84[0]);

            tvLatitudeNew.setText(ll84[1] + "");
            tvLongitudeNew.setText(ll84[0] + "");
            tvInstallationSiteNew.setText(location.getAddrStr());
        }
    }
}
