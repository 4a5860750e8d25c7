/*
 * Shows one genset's details through data binding and opens a separate editor activity for each
 * section. A gensetId of -1 means a new record: the view starts from an empty GensetInfo,
 * prefilled from an optional tempGensetInfo argument. Any other id loads the record from
 * GensetInfoRepository and binds it when the response arrives. The static currentGensetInfo is
 * exposed to other code, and onResume rebinds from it when reloadOnResume is true. A location fix
 * taken on each start is sent along with the picked images when the image dialog is confirmed;
 * edit mode uploads them, while create mode only keeps them on the local object.
 */
package com.soltebex.genset.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.FragmentGensetInfoBinding;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.fragment.ShowImageDialogFragment;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.activity.AddBaseInfoActivity;
import com.soltebex.genset.activity.AddBaseStationActivity;
import com.soltebex.genset.activity.AddCollectorActivity;
import com.soltebex.genset.activity.AddConsumableActivity;
import com.soltebex.genset.activity.AddControllerActivity;
import com.soltebex.genset.activity.AddEngineActivity;
import com.soltebex.genset.activity.AddGeneratorActivity;
import com.soltebex.genset.activity.AddGensetCardActivity;
import com.soltebex.genset.activity.AddGensetInfoActivity;
import com.soltebex.genset.api.GensetInfoRepository;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.genset.bean.MenuButtonControl;
import com.soltebex.myApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * A simple {@link Fragment} subclass.
 */
public class GensetInfoFragment extends Fragment implements ShowImageDialogFragment.PhotoDialogListener {

    private static final String logTag = "GensetInfoFragment";

    /**
     * Shared by every instance because it is static. In create mode it is the very object bound to
     * the view. In edit mode it is set to a clone of the loaded record, and it keeps its previous
     * value if clone throws.
     */
    public static GensetInfo currentGensetInfo;
    /**
     * Read and cleared in onResume. openEditor clears it before launching, so a rebind on return
     * happens only if it is set to true after that.
     */
    public static boolean reloadOnResume = false;

    /**
     * Argument key for the id: newInstance writes it and onCreate reads it back.
     */
    private static final String gensetIdKey = "genset_id";
    /**
     * Optional seed read from the "tempGensetInfo" parcelable argument. It is used only in create
     * mode, to prefill the collector, location, site and display name fields.
     */
    private GensetInfo tempGensetInfo;

    private FragmentGensetInfoBinding binding;
    private GensetInfo gensetInfo;
    /**
     * Stays -1, which means create mode, unless onCreate reads an id from the arguments.
     */
    private int gensetId = -1;

    /**
     * The scroll listener shows or hides the activity menu only while both flags are true. resumed
     * follows onResume and onPause, and visible follows setUserVisibleHint.
     */
    private boolean resumed = false;
    private boolean visible = false;
    private LocationService locationService;
    /**
     * One final listener instance, so the register call in startLocation and the unregister call
     * in onStop refer to the same object.
     */
    private final LocationReceiver locationReceiver = new LocationReceiver();

    /**
     * Set by LocationReceiver from bd09ToWgs84. saveImages reads index 0 as longitude and index 1
     * as latitude. It stays null until a valid fix arrives.
     */
    private double[] location;
    private String address;
    private ShowImageDialogFragment imageDialog;

    /**
     * Puts the id into the given Bundle, or into a new one when args is null. This lets callers
     * pass extra arguments such as "tempGensetInfo" alongside it. A non-null args Bundle is
     * changed in place.
     */
    public static GensetInfoFragment newInstance(int gensetId, Bundle args) {
        GensetInfoFragment fragment = new GensetInfoFragment();
        if (args == null) {
            args = new Bundle();
            args.putInt(gensetIdKey, gensetId);
            fragment.setArguments(args);
        } else {
            args.putInt(gensetIdKey, gensetId);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug(logTag,"=========gensetInfo====onCreate===========");
        // With no arguments the fragment stays in create mode and has no seed.
        if (getArguments() != null) {
            gensetId = getArguments().getInt(gensetIdKey);
            tempGensetInfo = getArguments().getParcelable("tempGensetInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_genset_info, container, false);
        // isEdit is fixed when the view is created; onCreate has already set gensetId.
        binding.setIsEdit(isEditMode());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Edit mode binds later, once the load returns; create mode binds right away.
        if (isEditMode()) {
            loadGensetInfo();
        } else {
            gensetInfo = new GensetInfo();
            // Only the listed fields are copied, so any other values in the seed are not carried
            // over.
            if (tempGensetInfo != null) {
                String collectorConfigName = tempGensetInfo.getCollectorConfigName();
                gensetInfo.setCollectorConfigId(tempGensetInfo.getCollectorConfigId());
                gensetInfo.setCollectorConfigName(tempGensetInfo.getCollectorConfigName());
                gensetInfo.setCollectorControlBrand(tempGensetInfo.getCollectorControlBrand());
                gensetInfo.setCollectorToken(tempGensetInfo.getCollectorToken());
                gensetInfo.setLatitude(tempGensetInfo.getLatitude());
                gensetInfo.setLongitude(tempGensetInfo.getLongitude());
                gensetInfo.setInstallationSite(tempGensetInfo.getInstallationSite());
                gensetInfo.setDisplayName(tempGensetInfo.getDisplayName());
            }
            LogUtils.debug(logTag,"==============tempGensetInfoNew===jsonStrNew====" + String.format("{'model':%s}", BaseRepository.buildJsonStr(tempGensetInfo)) +
                    "=============gensetInfo=getCollectorConfigName-=========jsonStr===" + String.format("{'model':%s}", BaseRepository.buildJsonStr(gensetInfo)));
            // The static now holds the same instance that the view shows.
            currentGensetInfo = gensetInfo;
            // canEdit is set before the record is bound. In create mode it depends only on the
            // user's role.
            binding.setCanEdit(canEditInfo(currentGensetInfo));
            binding.setGensetInfo(gensetInfo);
        }
        // Listeners are set in both modes, even before the edit-mode load finishes. The image
        // click handles a null gensetInfo by passing an empty list.
        setClickListeners();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获取经纬度信息
        startLocation();
    }

    private void startLocation() {
        // Called on every onStart. onStop stops the service and unregisters the listener; the
        // first non-null fix stops the service too.
        locationService = ((myApplication) getActivity().getApplication()).locationService;
        //注册监听
        locationService.registerListener(locationReceiver);
        // The options are reset to the service default before every start.
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();// 定位SDK
    }

    private boolean isEditMode() {
        return gensetId != -1;
    }

    /**
     * Each section has a whole-row layout and an edit control, and both open the same editor
     * activity.
     */
    private void setClickListeners() {
        /* start 基本信息 */
        binding.baseInfoLayout.setOnClickListener(v -> openEditor(AddBaseInfoActivity.class));
        binding.baseInfoEdit.setOnClickListener(v -> openEditor(AddBaseInfoActivity.class));
        /* end 基本信息 */

        binding.gensetInfoLayout.setOnClickListener(v -> openEditor(AddGensetInfoActivity.class));
        binding.gensetInfoEdit.setOnClickListener(v -> openEditor(AddGensetInfoActivity.class));

        binding.gensetCardLayout.setOnClickListener(v -> openEditor(AddGensetCardActivity.class));
        binding.gensetCardEdit.setOnClickListener(v -> openEditor(AddGensetCardActivity.class));

        /* start 控制器 */
        binding.controllerLayout.setOnClickListener(v -> openEditor(AddControllerActivity.class));
        binding.controllerEdit.setOnClickListener(v -> openEditor(AddControllerActivity.class));
        /* end 控制器 */

        /* start 原动机 */
        binding.engineLayout.setOnClickListener(v -> openEditor(AddEngineActivity.class));
        binding.engineEdit.setOnClickListener(v -> openEditor(AddEngineActivity.class));
        /* end 原动机 */

        /* start 发电机 */
        binding.generatorLayout.setOnClickListener(v -> openEditor(AddGeneratorActivity.class));
        binding.generatorEdit.setOnClickListener(v -> openEditor(AddGeneratorActivity.class));
        /* end 发电机 */

        /* start 采集器 */
        binding.collectorLayout.setOnClickListener(v -> openEditor(AddCollectorActivity.class));
        binding.collectorEdit.setOnClickListener(v -> openEditor(AddCollectorActivity.class));
        /* end采集器 */

        /* start 耗材信息 */
        binding.consumableLayout.setOnClickListener(v -> openEditor(AddConsumableActivity.class));
        binding.consumableEdit.setOnClickListener(v -> openEditor(AddConsumableActivity.class));
        /* end 耗材信息 */

        /* start 基站参数 */
        binding.baseStationLayout.setOnClickListener(v -> openEditor(AddBaseStationActivity.class));
        binding.baseStationEdit.setOnClickListener(v -> openEditor(AddBaseStationActivity.class));
        /* end 基站参数 */


        /* 图片显示Dialog的逻辑 */
        binding.imageLayout.setOnClickListener(v -> {
            // A new dialog is made on every click. imageDialog keeps the latest one so that
            // showImages and onConfirm can reach it.
            imageDialog = new ShowImageDialogFragment();
            imageDialog.show(getChildFragmentManager(), "ShowImageDialogFragment");
            imageDialog.setImageUrls(gensetInfo == null ? new ArrayList<>() : gensetInfo.getImagesUrls());
            imageDialog.setListener(this);
        });

        // dy is positive when scrollY grows. For example, 300 to 340 gives 40, which hides the
        // menu, and 340 to 300 gives -40, which shows it. A dy of 0 changes nothing, and the menu
        // is touched only if the host activity implements MenuButtonControl.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int dy = scrollY - oldScrollY;
            FragmentActivity activity = getActivity();
            // Scrolls are ignored while paused or not visible to the user, so a page the user
            // cannot see never toggles the menu.
            if (!resumed) {
                return;
            }
            if (!visible) {
                return;
            }
            if (dy > 0) {// down
                if (activity instanceof MenuButtonControl) {
                    LogUtils.info(logTag, "hide -- > " + dy);
                    ((MenuButtonControl) activity).hideMenu();
                }
            } else if (dy < 0) {// up
                if (activity instanceof MenuButtonControl) {
                    LogUtils.info(logTag, "show -- > " + dy);
                    ((MenuButtonControl) activity).showMenu();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // locationService is null only if onStart never ran. stop is called even when the first
        // fix has already stopped the service.
        if (locationService != null) {
            locationService.stop();
            locationService.unregisterListener(locationReceiver);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
    }

    /**
     * The editor receives only the is_edit flag in the intent, with no id or record.
     */
    public void openEditor(Class<?> classToLaunch) {
        reloadOnResume = false;
        Intent intent = new Intent(this.getActivity(), classToLaunch);
        intent.putExtra("is_edit", isEditMode());
        startActivity(intent);
    }

    // 加载设备信息
    private void loadGensetInfo() {
        // A Code other than 1, or null Data, is dropped silently; only an error in the stream
        // shows the network toast.
        GensetInfoRepository.getGensetInfo(gensetId).subscribe(result -> {
                    if (result.Code == 1) {
                        if (result.Data != null) {
                            gensetInfo = result.Data;
                            GensetInfo.ConfigModelBean config = gensetInfo.getConfigModel();
                            // The collector config name and brand from the nested config model
                            // replace those fields on the loaded record.
                            if (config != null) {
                                gensetInfo.setCollectorConfigName(config.getCollectorConfigName());
                                gensetInfo.setCollectorControlBrand(config.getBrand());
                            }
                            try {
                                currentGensetInfo = (GensetInfo) gensetInfo.clone();
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                                Log.i(logTag, "gensetInfo clone() 失败");
                            }
                            // Binding happens inside the response callback, so the view shows
                            // empty fields until the load completes.
                            binding.setGensetInfo(gensetInfo);
                            binding.setCanEdit(canEditInfo(gensetInfo));
                            // 显示图片
                            showImages(gensetInfo);
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        error.printStackTrace();
                        // getContext is null once the fragment is detached, and the toast is then
                        // skipped.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * A user without the genset role can never edit. In create mode a genset user always can. In
     * edit mode a genset user can only while the record is not complete.
     */
    private Boolean canEditInfo(GensetInfo gensetInfo) {
        if (!AppState.currentUser.isAppGenset()) {
            return false;
        }
        if (!isEditMode()) {
            return true;
        }
        return AppState.currentUser.isAppGenset() && !gensetInfo.isComplete();
    }

    /**
     * Wraps every URL as a URL-type ImagePath for the inline view, then gives the same list to the
     * dialog if one has been opened. getImagesUrls must return a non-null list here.
     */
    private void showImages(GensetInfo gensetInfo) {
        if (gensetInfo == null) {
            return;
        }
        List<ImagePath> paths = new ArrayList<>();
        for (int i = 0; i < gensetInfo.getImagesUrls().size(); i++) {
            paths.add(new ImagePath(ImagePath.Type.URL, gensetInfo.getImagesUrls().get(i)));
        }
        binding.imagesView.setImagePaths(paths);

        // update dialog view
        if (imageDialog != null) {
            imageDialog.setImagePaths(paths);
            imageDialog.refreshAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Only the record is rebound here; canEdit and the inline images are left as they were.
        if (reloadOnResume) {
            gensetInfo = currentGensetInfo;
            binding.setGensetInfo(gensetInfo);
            reloadOnResume = false;
        }
    }

    // 发电机组详情数据接口
    public GensetInfo getGensetInfo() {
        return gensetInfo;
    }

    @Override
    public void onConfirm() {
        // Needs imageDialog set, and does nothing while gensetInfo is null. URL entries are joined
        // with a trailing ";", so URLs a and b give "a;b;". Every other entry is treated as a local
        // file path.
        if (gensetInfo == null) {
            return;
        }
        List<ImagePath> paths = imageDialog.getImagePaths();
        String urls = "";
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            ImagePath bean = paths.get(i);
            if (bean.getType() == ImagePath.Type.URL) {
                urls += bean.getImagePath() + ";";
            } else {
                files.add(new File(bean.getImagePath()));
            }
        }
        // Local files travel on gensetInfo itself, while the URLs go through params.
        gensetInfo.setLocalFiles(files);
        saveImages(paths, urls);
    }

    /**
     * Cancel leaves gensetInfo and the inline images as they were.
     */
    @Override
    public void onCancel() {

    }

    private void saveImages(List<ImagePath> paths, String urls) {
        Map<String, String> params = new HashMap<>();
        // Removes the trailing ";" added by onConfirm, so "a;b;" becomes "a;b". With no URLs, an
        // empty string is sent.
        if (urls.length() > 0) {
            params.put("ImagePhotoUrl", urls.substring(0, urls.length() - 1));
        } else {
            params.put("ImagePhotoUrl", "");
        }
        // Index 1 goes to Latitude and index 0 to Longitude. With no fix yet, all three location
        // keys are left out rather than sent empty.
        if (location != null) {
            params.put("Latitude", location[1] + "");
            params.put("Longitude", location[0] + "");
            params.put("Address", address);
        } else {
            Log.w(logTag, "onClickPositiveButton: 未获取到经纬度信息");
        }
        // Edit mode uploads and then takes the server's URL list. Create mode only stores the
        // paths locally for a later save.
        if (isEditMode()) {
            GensetInfoRepository.uploadGensetFiles(gensetInfo, params)
                    .subscribe(result -> {
                        // Images are cleared only on success; a failed upload keeps the list and
                        // shows the server message.
                        if (result.Code == 1) {
                            // The list and the inline view are cleared before refilling, so if
                            // Data is null both stay empty after a successful call.
                            gensetInfo.getImagesUrls().clear();
                            binding.imagesView.clearImages();
                            if (result.Data != null) {
                                gensetInfo.getImagesUrls().addAll(result.Data.getImageUrlList());
                                binding.imagesView.setImagePaths(ImagePath.imageUrl2ImagePath(result.Data.getImageUrlList()));
                            }
                        } else {
                            Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();
                        }
                    }, error -> {
                        error.printStackTrace();
                        if (getContext() != null) {
                            Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // Reuses the existing list instance when there is one, so any other holder of that
            // list sees the new URLs.
            if (gensetInfo.getImagesUrls() != null) {
                gensetInfo.getImagesUrls().clear();
                gensetInfo.getImagesUrls().addAll(ImagePath.imagePath2ImageUrl(paths));
            } else {
                gensetInfo.setImagesUrls(ImagePath.imagePath2ImageUrl(paths));
            }
            // The inline view is cleared and then shows exactly the paths confirmed in the dialog,
            // local files included.
            binding.imagesView.clearImages();
            binding.imagesView.setImagePaths(paths);
        }
    }

    /**
     * An inner class, so it writes straight into the fragment's location and address fields and
     * calls its getActivity.
     */
    public class LocationReceiver implements BDLocationListener {

        public LocationReceiver() {
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix is ignored and the service keeps running.
            if (bdLocation == null) {
                return;
            }
            // The service is stopped before the validity check, so an invalid fix also ends
            // locating until the next onStart. It then shows the settings dialog and leaves
            // location and address unchanged. The cast requires the host activity to be an
            // AutoLoginAppCompatAty.
            locationService.stop();
            if (getActivity() != null && ((AutoLoginAppCompatAty) getActivity()).isLocationInvalid(bdLocation)) {
                ((AutoLoginAppCompatAty) getActivity()).showSettingDialog(getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                return;
            }
            // 解析经纬度信息
            location = CoordinateTransform.bd09ToWgs84(bdLocation.getLongitude(), bdLocation.getLatitude());

            // 解析地址
            address = bdLocation.getAddrStr();
        }

        public void handleLocation(final BDLocation location) {

        }
    }
}
