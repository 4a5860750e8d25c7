/*
 * Screen for creating or editing one purchase record under a sub-order; a non-zero "purchase_id"
 * extra selects edit mode, which loads the stored purchase and fills the form, while create mode
 * fills defaults and asks for the current location. Two picture grids each share an ImagePath list
 * with their adapter, and a LocalMedia list holds what the picker last returned. Submitting
 * validates the form, builds a Purchase with the local picture files, and calls the repository's
 * save or update. On success it posts refresh events, opens the detail screen with the returned id
 * and closes itself.
 */
package com.soltebex.order_form2.view.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.myApplication;
import com.soltebex.order_form2.repository.PurchaseRepository;
import com.soltebex.order_form2.bean.Purchase;
import com.soltebex.order_form2.bean.PurchaseEvent;
import com.soltebex.order_form2.bean.WrapOrderForDepartId;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_service.asset.AssetReader;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 添加采购订单界面
 */

public class AddPurchaseActivity extends AutoLoginAppCompatAty {
    public static final String LAT_KEY = "lat";
    public static final String LNG_KEY = "lng";
    public static final String ADDRESS_KEY = "address";
    /**
     * Request codes passed to the picture picker so onActivityResult can tell which grid the
     * selection belongs to.
     */
    public static final int PICTURE_REQUEST_CODE = 18;
    public static final int CUSTOMER_PICTURE_REQUEST_CODE = 19;
    private final int PERMISSION_REQUEST_CODE = 127;
    private String permissionDenyMessage;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView27)
    TextView textView27;
    @BindView(R.id.tv_end_time)
    TitleEditView tvEndTime;
    @BindView(R.id.tv_reserve_time)
    TitleEditView tvReserveTime;
    @BindView(R.id.et_number)
    TitleEditView etNumber;
    @BindView(R.id.et_purchase_remark)
    TitleEditView etPurchaseRemark;
    @BindView(R.id.et_remark)
    TitleEditView etRemark;
    @BindView(R.id.et_customer_remark)
    TitleEditView etCustomerRemark;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_address)
    TextView btnAddress;
    @BindView(R.id.et_cost)
    TitleEditView etCost;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.gv_customer_picture)
    MyGridView gvCustomerPicture;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.et_content)
    TitleEditView etContent;
    /**
     * Pictures picked in the gallery for the own-picture grid; they are handed back to the picker
     * as preselection, so one picker session can add or drop them.
     */
    public List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Own-picture entries shown by selfPicAdapter: URL entries come from the stored purchase, PATH
     * entries are local files; only PATH entries are uploaded on submit.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();
    public List<LocalMedia> customerLocalMediaList = new ArrayList<>();
    public ArrayList<ImagePath> customerImagePaths = new ArrayList<>();
    /**
     * Ids below come from the intent extras and default to 0 when an extra is absent.
     */
    private int subOrderId;
    private int orderId;
    private int partId;
    private int brandId;
    private int modelId;
    private int bomDesignId;
    private int bomDesignNumber;

    /**
     * Location results stored by the listener; coordinates are kept as strings, e.g. 31.2 becomes
     * "31.2".
     */
    private String address = "";
    private String latitude = "";
    private String longitude = "";
    private GvPicDeleteAdapter selfPicAdapter;
    private GvPicDeleteAdapter customerPicAdapter;
    private LocationService locationService;
    private int purchaseId;
    @BindView(R.id.rb_type_purchase)
    RadioButton rbTypePurchase;
    @BindView(R.id.rb_type_self_make)
    RadioButton rbTypeSelfMake;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    /**
     * Receives location fixes; the service is stopped after the first non-null fix, so each start
     * request fills the address at most once.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            locationService.stop();

            if (isLocationInvalid(location)) {
                showSettingDialog(getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                return;
            }

            // Only a valid fix replaces the address and both coordinates, so a rejected fix leaves
            // the previous values in place.
            address = location.getAddrStr();
            latitude = "" + location.getLatitude();
            longitude = "" + location.getLongitude();
            tvAddress.setText(address);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_purchase);
        ButterKnife.bind(this);
        // Extras are read before setupActionBar and the purchaseId checks below, because
        // purchaseId is 0 until this runs.
        readIntentExtras();
        setupActionBar();
        // Creates both picture adapters. They must exist before loadPurchase, because fillForm
        // calls notifyDataSetChanged on them.
        initPictureAdapters();
        autoLogin();
        if (purchaseId != 0) {//编辑
            loadPurchase();
        } else {
            // Create mode: quantity starts from the design's quantity extra, and both times start
            // at the current date and time.
            etNumber.setText("" + bomDesignNumber);
            tvEndTime.setText(DateUtils.formatDateTime(new Date()));
            tvReserveTime.setText(DateUtils.formatDateTime(new Date()));
        }
        // Clears the shown address and asks again; locationService is assigned in onStart, which
        // has run before any click can arrive.
        btnAddress.setOnClickListener(view -> {
            tvAddress.setText("");
            requestLocationPermission();
        });

    }

    /**
     * Fills the form only when the response code is 1; any other code, or an error, leaves the
     * defaults empty with no message.
     */
    private void loadPurchase() {
        PurchaseRepository.getPurchase(purchaseId)
                .subscribe(result -> {
                    if (result.Code == 1) {
                        fillForm(result.Data);
                    }
                }, e -> {
                    ThrowableExtension.printStackTrace(e);
                }, () -> {
                });
    }

    /**
     * Copies a stored purchase into the form, including the stored coordinates, so an edit keeps
     * the old location unless the user locates again.
     */
    private void fillForm(Purchase purchase) {
        etNumber.setText("" + purchase.getOrderForDesignPartQuantity());
        etContent.setText(purchase.getOrderForDepartContent());
        etRemark.setText(purchase.getRemark());
        etCustomerRemark.setText(purchase.getOrderForDepartForClientRemark());
        etPurchaseRemark.setText(purchase.getOrderForDepartRemark());
        TextViewUtils.setText(tvAddress, purchase.getAddress());
        longitude = purchase.getLongitude();
        latitude = purchase.getLatitude();
        // The detail screen's edit passes no part ids, so they come from the stored purchase.
        if (bomDesignId == 0) {
            bomDesignId = purchase.getOrderForDepartForDesignId();
            partId = purchase.getOrderForDesignPartId();
            brandId = purchase.getOrderForDesignBrandId();
            modelId = purchase.getOrderForDesignModelAndNormId();
        }
        etCost.setText("" + purchase.getOrderForTotalMoney());
        tvEndTime.setText(DateUtils.normalizeToDateTimeSecond(purchase.getOrderForDepartPlanArriveTime()));
        tvReserveTime.setText(DateUtils.normalizeToDateTimeSecond(purchase.getOrderForDepartTime()));
        // Type 0 checks the purchase button and any other value checks self-made, matching the 0/1
        // mapping used on submit.
        if (purchase.getOrderForDepartType() == 0) {
            rgType.check(R.id.rb_type_purchase);
        } else {
            rgType.check(R.id.rb_type_self_make);
        }
        final List<String> orderForDepartImagesUrlsArrays = purchase.getOrderForDepartImagesUrlsArrays();
        // Stored picture URLs are appended as URL entries; the lists start empty, so after one
        // load they hold exactly the stored pictures.
        for (int i = 0; i < orderForDepartImagesUrlsArrays.size(); i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, orderForDepartImagesUrlsArrays.get(i));
            imagePaths.add(imagePath);
        }
        selfPicAdapter.notifyDataSetChanged();
        List<String> orderForDepartForClientImagesUrlsArrays = purchase.getOrderForDepartForClientImagesUrlsArrays();
        for (int i = 0; i < orderForDepartForClientImagesUrlsArrays.size(); i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, orderForDepartForClientImagesUrlsArrays.get(i));
            customerImagePaths.add(imagePath);
        }
        customerPicAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        //获取locationservice实例
        locationService = ((myApplication) getApplication()).locationService;
        //注册监听
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        // In create mode each start asks for a fresh location and resets the planned arrival time
        // to now; edit mode keeps the loaded values.
        if (purchaseId == 0) {//编辑时不显示地址
            requestLocationPermission();
            tvEndTime.setText(DateUtils.formatDateTime(new Date()));
        }
    }

    @Override
    protected void onStop() {
        // The listener is unregistered and the service stopped on every stop, so no fixes reach
        // the screen while it is hidden.
        locationService.unregisterListener(locationListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    private void autoLogin() {

    }

    private void initPictureAdapters() {
        // Each adapter gets three callbacks: add opens the picker with the grid's own lists and
        // request code, a tap opens a full view of the grid's pictures, and delete removes an
        // entry from both lists.
        selfPicAdapter = new GvPicDeleteAdapter(imagePaths, this, view -> {
            openPictureSelector(imagePaths.size(), localMediaList, PICTURE_REQUEST_CODE);
        }, (view, position) -> {
            ImagePathActivity.start(this, imagePaths, position);
        }, position -> {
            PictureUtils.removeLocalMedia(position, imagePaths, localMediaList);
        });
        gvPicture.setAdapter(selfPicAdapter);
        customerPicAdapter = new GvPicDeleteAdapter(customerImagePaths, this, view -> {
            openPictureSelector(customerImagePaths.size(), customerLocalMediaList, CUSTOMER_PICTURE_REQUEST_CODE);
        }, (view, position) -> {
            ImagePathActivity.start(this, customerImagePaths, position);
        }, position -> {
            PictureUtils.removeLocalMedia(position, customerImagePaths, customerLocalMediaList);
        });
        gvCustomerPicture.setAdapter(customerPicAdapter);
    }

    private void readIntentExtras() {
        orderId = getIntent().getIntExtra("order_id", 0);
        subOrderId = getIntent().getIntExtra("sub_order_id", 0);
        purchaseId = getIntent().getIntExtra("purchase_id", 0);
        partId = getIntent().getIntExtra("part_id", 0);
        brandId = getIntent().getIntExtra("brand_id", 0);
        modelId = getIntent().getIntExtra("model_id", 0);
        bomDesignId = getIntent().getIntExtra("bom_design_id", 0);
        bomDesignNumber = getIntent().getIntExtra("bom_design_number", 0);
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title tells create and edit apart using the same purchaseId test as onCreate.
        if (purchaseId == 0) {
            getSupportActionBar().setTitle(getString(R.string.title_activity_add_product_purchase));
        } else {
            getSupportActionBar().setTitle(getString(R.string.title_activity_edit_product_purchase));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen; the call still falls through to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_end_time, R.id.tv_reserve_time, R.id.btn_edit, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_end_time:
                // Both time fields open a date-time picker that writes into the field's inner edit
                // view.
                DatePickerUtils.showDateTimePicker(this, this.tvEndTime.getEtView());
                break;
            case R.id.tv_reserve_time:
                DatePickerUtils.showDateTimePicker(this, this.tvReserveTime.getEtView());
                break;
            case R.id.btn_edit:
                submitPurchase(0);
                break;
            case R.id.btn_complete:
                submitPurchase(0);
                break;
        }
    }

    /**
     * Validation runs first, so an empty quantity or arrival time stops the submit before any file
     * is copied or progress is shown.
     */
    private void submitPurchase(int status) {
        if (!validateInput()) {
            return;
        }
        Purchase purchase = new Purchase();
        // The purchase is attached to the sub-order id, not to the order id; the order id is only
        // passed on to the detail screen.
        purchase.setOrderFormId(subOrderId);
        purchase.setOrderForDepartContent(etContent.getText());//采购内容
        purchase.setOrderForDepartTime(tvReserveTime.getText());//采购时间
        purchase.setOrderForDepartPlanArriveTime(tvEndTime.getText());//期望完成时间
        purchase.setAddress(TextViewUtils.getText(tvAddress));//地点
        purchase.setLongitude(longitude);
        purchase.setLatitude(latitude);
        purchase.setStatus(status);//状态
        purchase.setRemark(etRemark.getText());//备注
        purchase.setOrderForDepartRemark(etPurchaseRemark.getText());//采购备注
        purchase.setOrderForDepartForClientRemark(etCustomerRemark.getText());
        purchase.setOrderForDepartForDesignId(bomDesignId);

        // Self-made is sent as 1 whenever the purchase button is not the checked one.
        purchase.setOrderForDepartType(rgType.getCheckedRadioButtonId() == R.id.rb_type_purchase ? 0 : 1);//0= 采购，1=自制
        // NumberFormatException is an IllegalArgumentException, so input such as "12a" shows the
        // quantity message and ends the submit before progress is shown.
        try {
            if (!TextUtils.isEmpty(etNumber.getText())) {
                purchase.setOrderForDesignPartQuantity(Integer.parseInt(etNumber.getText()));//数量
            }
        } catch (IllegalArgumentException e) {
            ThrowableExtension.printStackTrace(e);
            Toast.makeText(this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(etCost.getText())) {
            purchase.setOrderForTotalMoney(Double.parseDouble(etCost.getText()));//预计费用
        }
        purchase.setOrderForDesignPartId(partId);
        purchase.setOrderForDesignBrandId(brandId);
        purchase.setOrderForDesignModelAndNormId(modelId);
        List<File> localFiles = new ArrayList<>();
        // Only PATH entries are gathered; URL entries are already stored remotely and in edit mode
        // are only sent back as image keys.
        for (int i = 0; i < imagePaths.size(); i++) {
            ImagePath imagePath = imagePaths.get(i);
            if (imagePath.getType() == ImagePath.Type.PATH) {
                File oldImage = new File(imagePath.getImagePath());
                // Own pictures are copied with a "purchase" prefix before upload, e.g.
                // /dir/IMG_1.jpg is sent as purchaseIMG_1.jpg. The edit branch builds its image
                // keys with the same "purchase" prefix, so the two must stay in step.
                File image = new File(getCacheDir(), "purchase" + oldImage.getName());
                AssetReader.copyFile(oldImage.getPath(), image.getPath());
                localFiles.add(image);
            }
        }
        // Customer pictures are uploaded under their own file names without a copy, which is why
        // their keys below use an empty prefix.
        for (int i = 0; i < customerImagePaths.size(); i++) {
            ImagePath imagePath = customerImagePaths.get(i);
            if (imagePath.getType() == ImagePath.Type.PATH) {
                File image = new File(imagePath.getImagePath());
                localFiles.add(image);
            }
        }
        purchase.setLocalFiles(localFiles);
        // Progress stays visible until purchaseObserver gets a result, an error or completion.
        showProgress(false, getString(R.string.committing));
        // purchaseId 0 creates a new record; otherwise the stored id is set and both image lists
        // are sent as URL strings built from their keys.
        if (purchaseId == 0) {
            PurchaseRepository.savePurchase(purchase)
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(purchaseObserver::onNext, purchaseObserver::onError, purchaseObserver::onCompleted);
        } else {
            String[] imageKeys = ImagePath.getFileKeys(imagePaths, "../../Images/OrderForDepartment/", "purchase");
            String[] customerImageKeys = ImagePath.getFileKeys(customerImagePaths, "../../Images/OrderForDepartment/", "");

            purchase.setOrderForDepartId(purchaseId);
            String s1 = ImagePath.getImageUrl(imageKeys);
            String s2 = ImagePath.getImageUrl(customerImageKeys);
            purchase.setOrderForDepartImages(s1);
            purchase.setOrderForDepartForClientImages(s2);
            PurchaseRepository.updatePurchase(purchaseId, purchase)
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(purchaseObserver::onNext, purchaseObserver::onError, purchaseObserver::onCompleted);
        }
    }

    /**
     * Shared result handler for both save and update; the method references pass each event on to
     * this instance.
     */
    private Subscriber<Result<WrapOrderForDepartId>> purchaseObserver = new Subscriber<Result<WrapOrderForDepartId>>() {

        @Override
        public void onNext(Result<WrapOrderForDepartId> result) {
            hideProgress();
            // Only code 1 counts as success; any other code just hides the progress and leaves the
            // form open for another try.
            if (result.Code == 1) {
                // Both events are posted before the detail screen opens, so lists that are already
                // open can refresh.
                EventBus.getDefault().post(new PurchaseEvent());
                EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
                Intent intent = new Intent(AddPurchaseActivity.this, ShowPurchaseActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("sub_order_id", subOrderId);
                intent.putExtra("editable", true);
                // The detail screen opens and this screen closes only when the response carries
                // the record id; with no data the screen stays open.
                if (result.Data != null) {
                    intent.putExtra("purchase_id", result.Data.getOrderForDepartId());
                    startActivity(intent);
                    finish();
                }
            }
        }

        @Override
        public void onCompleted() {
            hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            hideProgress();
            Toast.makeText(AddPurchaseActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 验证用户输入
     *
     * @return 验证通过，则返回真，反之返回假
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etNumber.getText())) {
            Toast.makeText(this, "请填写数量", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(tvEndTime.getText())) {
            Toast.makeText(this, R.string.input_finish_time, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * The limit counts pictures outside the picker's own list, e.g. 2 stored URLs plus 1 local
     * pick gives 5 - (3 - 1) = 3, and the 1 local pick is preselected, so the total never goes
     * past 5.
     */
    private void openPictureSelector(int imagePathsSize, List<LocalMedia> localMediaList, int requestCode) {
        // 最多 5 张图片
        int maxSelectNum = 5 - (imagePathsSize - localMediaList.size());
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .selectionMedia(localMediaList)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave both lists as they are.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case PICTURE_REQUEST_CODE:
                    // The new selection replaces the grid's earlier local picks, and the adapter
                    // is refreshed to show the result.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (imagePaths == null) {
                        imagePaths = new ArrayList<>();
                    }
                    PictureUtils.replaceMedia(selectList, localMediaList, imagePaths);
                    selfPicAdapter.notifyDataSetChanged();
                    break;
                case CUSTOMER_PICTURE_REQUEST_CODE:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (customerImagePaths == null) {
                        customerImagePaths = new ArrayList<>();
                    }
                    PictureUtils.replaceMedia(selectList, customerLocalMediaList, customerImagePaths);
                    customerPicAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    //请求地址权限
    private void requestLocationPermission() {
        //版本小于M时，不用申请危险权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (addPermissionIfMissing(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionDenyMessage += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermissionIfMissing(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionDenyMessage += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            // When a request is made the service is not started here, so the address stays empty
            // until the service is started some other way.
            if (permissions.size() > 0) {
                ActivityCompat.requestPermissions(AddPurchaseActivity.this, permissions.toArray(new String[permissions.size()]), PERMISSION_REQUEST_CODE);
            } else {
                LogUtils.infoWithTag(logTag, "getLocationPersimmions: startLocation");
                locationService.start();
            }
        } else {
            locationService.start();
        }

    }

    /**
     * 如果没有相应权限，那么添加此权限到权限列表
     */
    private boolean addPermissionIfMissing(ArrayList<String> permissionList, String targetPermission) {
        if (!isPermissionGranted(targetPermission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, targetPermission)) {
            permissionList.add(targetPermission);
            return false;
        }
        return true;
    }


}
