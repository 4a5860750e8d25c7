/*
 * Runs a field sign-in screen that takes a location fix, lets the user pick customers, contacts,
 * copy-to users and up to five photos, and submits them together. onStart registers a listener on
 * the shared location service and starts it once the permissions are in place. The listener stops
 * the service after each fix and stores the address and coordinates. Picker activities return
 * their picks through onActivityResult, which refills the selection lists. Confirming the dialog
 * calls submitSignIn, and signHandler gets the request's outcome through two message codes. On
 * success it saves a local note, stores the copy-user and customer ids for the next visit, posts
 * an event and closes the screen.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.EditableImageAdapter;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.keys.ApprovalKeys;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.utils.UserInfoListUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.myApplication;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.bean.NotePContent;
import com.soltebex.oa.bean.Project;
import com.soltebex.oa.customer.CustomerSelection;
import com.soltebex.oa.event.OAEvent;
import com.soltebex.oa.fragment.NotePDialogFragment;
import com.soltebex.oa.net.SignDetailRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OutAttendanceAct extends AutoLoginAppCompatAty {
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_oa_out_attendance_more)
    RelativeLayout rlOaOutAttendanceMore;
    @BindView(R.id.ll_oa_out_attendance_more)
    LinearLayout llOaOutAttendanceMore;
    @BindView(R.id.tv_out_attendance_date_title)
    TextView tvOutAttendanceDateTitle;
    @BindView(R.id.tv_out_attendance_date)
    TextView tvOutAttendanceDate;
    @BindView(R.id.tv_out_attendance_time)
    TextView tvOutAttendanceTime;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_out_attendance_location)
    TextView tvOutAttendanceLocation;
    @BindView(R.id.tv_out_attendance_work_time)
    TextView tvOutAttendanceWorkTime;
    @BindView(R.id.rl_sign_tocompany)
    CardView rlSignTocompany;
    @BindView(R.id.sign_tocontacts)
    CardView signTocontacts;
    @BindView(R.id.rl_sign_toaddress)
    CardView rlSignToaddress;
    @BindView(R.id.company_number)
    TextView companyNumber;
    @BindView(R.id.contact_number)
    TextView contactNumber;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.rl_sign_project)
    CardView rlSignProject;
    @BindView(R.id.project_number)
    TextView projectNumber;
    @BindView(R.id.img_customer)
    ImageView imgCustomer;
    @BindView(R.id.img_contacts)
    ImageView imgContacts;
    @BindView(R.id.img_project)
    ImageView imgProject;
    @BindView(R.id.rl_reset_myaddress)
    RelativeLayout rlResetMyaddress;
    @BindView(R.id.tv_btn_out_attentance_location)
    TextView tvBtnOutAttentanceLocation;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.et_oa_out_attendance_remark)
    EditText etOaOutAttendanceRemark;
    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.et_content)
    TitleEditView etContent;
    @BindView(R.id.tv_btn_out_attentance)
    TextView tvBtnOutAttentance;
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.tv_project_no_data)
    TextView tvProjectNoData;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_cellphone_number)
    TextView tvCellphoneNumber;

    /********************** 服务端返回信息的ID **********************/
    public static final int MSG_DISMISS_PROGRESS = 17;
    public static final int MSG_SIGN_SUCCESS = 18;
    public List<UserInfo> copyUsers = new ArrayList<>();//被抄送人的userInfo
    private List<Contact> selectedContacts; //联系人集合
    private List<Project> selectedProjects; //项目集合
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();//展示界面的
    /**
     * 用来装在选择器里面的图片
     */
    public List<LocalMedia> localMedia = new ArrayList<>();
    private String copyUserIds = "";
    private EditableImageAdapter memberAdapter;
    private GvPicDeleteAdapter pictureAdapter;
    private String longitude = "";// 经度
    private String latitude = "";// 纬度
    private List<Customer> selectedCustomers = new ArrayList<>();

    /***************************************** 定位方法 *********************************************/
    private LocationService locationService;
    String address;
    private static final int BASE_REQUEST_CODE = 36;
    private static int REQUEST_CHOOSE_MEMBER = 210;

    public static final int CAMERA_PERMISSION_REQUEST = 1;

    ProgressDialogUtils progressDialog;

    private String permissionDenyLog;
    private final int locationRequestCode = 0x7f;
    private Dialog confirmDialog;

    @Override
    protected boolean shouldAutoLogin() {
        // Returns false to the base class hook, so this screen does not ask for an automatic
        // login.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft input mode is set before super.onCreate and setContentView, so the keyboard
        // stays hidden when the remark field first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_out_attendance);
        ButterKnife.bind(this);
        initViews();
        // initAdapters must run before cacheSelections, which calls notifyDataSetChanged on
        // memberAdapter and would throw if the adapter were still null.
        initAdapters();
        initPlaceholder();
        cacheSelections();
        // 初始化时间
        initDateTime();
    }

    private void initPlaceholder() {

    }


    private void initViews() {
        llOaPlanRight.setVisibility(View.GONE);
        tvOaPlanListTitle.setText("外出签到");
        rlSignTocompany.setVisibility(View.VISIBLE);
        signTocontacts.setVisibility(View.VISIBLE);
        tvOutAttendanceDateTitle.setText("签到日：");
    }


    @Override
    protected void onStart() {
        super.onStart();
        // 启动定位
        locationService = ((myApplication) getApplication()).locationService;
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        startLocation();
    }

    private void startLocation() {
        // Below Android M, permissions are granted at install time, so the service starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> sumPermissions = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                sumPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                sumPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // addPermissionIfNeeded returns true when it does not add the permission, and in that
            // case a line is appended to permissionDenyLog.
            if (addPermissionIfNeeded(sumPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionDenyLog = permissionDenyLog + "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermissionIfNeeded(sumPermissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionDenyLog = permissionDenyLog + "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            if (sumPermissions.size() > 0) {
                // All missing permissions share locationRequestCode. onRequestPermissionsResult
                // checks the fine location grant itself rather than the first result.
                ActivityCompat.requestPermissions(this, sumPermissions.toArray(new String[sumPermissions.size()]), locationRequestCode);
            } else {
                LogUtils.infoWithTag(logTag, "getLocationPersimmions: startLocation");

                // Nothing is missing, so no permission dialog is needed and the fix is requested
                // at once.
                locationService.start();
            }
        } else {
            locationService.start();
        }
    }

    /**
     * 权限未授予且无需说明时加入待申请列表并返回false,否则返回true
     */
    private boolean addPermissionIfNeeded(ArrayList<String> permissionsList, String permission) {
        // A permission is queued only when it is not granted and the system says no rationale is
        // due. For example, a first-time denial with the rationale flag set returns true and
        // nothing is queued.
        if (!checkPermission(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            permissionsList.add(permission);
            return false;
        }
        return true;
    }

    @Override
    protected void onStop() {
        // Unregistering before stopping keeps a late fix from reaching the listener once the
        // activity is no longer visible.
        locationService.unregisterListener(locationListener);
        locationService.stop();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both dialogs are tied to this activity, so they are dismissed whenever it leaves the
        // foreground.
        if (progressDialog != null) {
            progressDialog.cancelDialog();
        }
        if (notePDialog != null) {
            notePDialog.dismiss();
        }
    }

    private BDLocationListener locationListener = new BDLocationListener() {
        /**
         * 定位请求回调函数
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {


            if (null == bdLocation) {// 当获取地址失败时不刷新Ui
                return;
            }

            LogUtils.infoWithTag(logTag, "onReceiveLocation: bdLocation" + bdLocation.getLocType());
            LogUtils.infoWithTag(logTag, "onReceiveLocation: address +++> " + bdLocation.getAddrStr());
            LogUtils.infoWithTag(logTag, "onReceiveLocation: add +++> " + bdLocation.getAddress());
            // 结束定位服务
            locationService.stop();

            // When the fix is judged invalid, the user is shown a dialog about granting
            // permission, and latitude, longitude and address keep their earlier values. Those are
            // empty strings if no valid fix has arrived.
            if (isLocationInvalid(bdLocation)) {

                showSettingDialog(
                        getString(R.string.permission_apply),
                        String.format(
                                getString(R.string.permission_apply_hint),
                                getString(R.string.app_name)
                        ));
                return;
            }

            address = bdLocation.getAddrStr();
            // The coordinates are stored as strings because submitSignIn places them straight into
            // the string map of the request.
            latitude = bdLocation.getLatitude() + "";  //获取纬度
            longitude = bdLocation.getLongitude() + "";   //获取经度
            //在tvOutAttendanceLocation上显示返回地址信息
            tvOutAttendanceLocation.setText(address);
        }

    };

    private void cacheSelections() {
        // The store and key names match the ones that uploadCopyUsers and uploadCustomers write
        // after a successful sign-in, so the lists start from the last saved selection.
        ApprovalKeys.filterUsers("CopyUser", "Sign in", copyUsers);
        CustomerSelection.resolveCustomers("field_file", "customer_id", selectedCustomers);
        memberAdapter.notifyDataSetChanged();
    }

    NotePDialogFragment notePDialog = null;

    private void initAdapters() {
        // The copy-user list is sent to the member chooser as "choselist" under
        // REQUEST_CHOOSE_MEMBER, and onActivityResult reads the result back under the same key.
        memberAdapter = new EditableImageAdapter(copyUsers, this, v -> {
            // 选择抄送人
            Intent addReader = new Intent(OutAttendanceAct.this, CompanyMemberChoseActivity.class);
            addReader.putExtra("adaptertype", 23);
            addReader.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) copyUsers);
            addReader.putExtra("title", getString(R.string.reader));
            startActivityForResult(addReader, REQUEST_CHOOSE_MEMBER);

        });
        gvReadRange.setAdapter(memberAdapter);
        pictureAdapter = new GvPicDeleteAdapter(imagePaths, this, v -> {
            // 点击添加图片
            requestPermission(Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST);
        }, (v, position) -> {
            //点击图片放大
            ImagePathActivity.start(this, imagePaths, position);
        }, position -> {
            // 点击删除图片
            PictureUtils.removeLocalMedia(position, imagePaths, localMedia);
        });
        gvPicture.setAdapter(pictureAdapter);
    }


    private void openCamera2() {

        // A null disk cache path is treated as having no usable storage, and the camera is not
        // opened.
        if (BitmapUtils.getDiskCachePath(this.getBaseContext()) == null) {
            Toast.makeText(this,R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        // The count of five is checked here and is also passed as maxSelectNum, so the user cannot
        // go past five photos by either path.
        if (imagePaths != null && imagePaths.size() >= 5) {
            Toast.makeText(this, getResources().getString(R.string.most_allow) + 5 + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
            return;
        }
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMedia(localMedia)
                .maxSelectNum(5)
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /******************************************************************
     * 初始化时间*********************************************************/
    private void initDateTime() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Here it is only logged.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        Date date = calendar.getTime();
        String currentDate = DateUtils.formatDate(date);
        String currentTime = DateUtils.formatTime(date);
        tvOutAttendanceDate.setText(currentDate);
        tvOutAttendanceTime.setText(currentTime);
        LogUtils.debugWithTag(logTag, "=======week=======" + week);
        refreshCompanyName();
    }

    /**
     * 外出的
     */
    private void submitSignIn() {

        // The boolean under work_type in field_file is written as false before the request is
        // built, whatever the result turns out to be.
        SpfHelper.putBoolean2("field_file", "work_type", false);
        Map<String, String> infoDetail = new HashMap<>();
        //签到地点
        infoDetail.put("Address", TextViewUtils.getText(tvOutAttendanceLocation));
        infoDetail.put("Remark", TextViewUtils.getText(etOaOutAttendanceRemark));
        //抄送人的ID
        infoDetail.put("CopyForUsers", buildCopyUserIds());
        //纬度
        infoDetail.put("Latitude", latitude);
        //经度
        infoDetail.put("Longitude", longitude);

        //图片的装载
        File[] file = new File[imagePaths.size()];
        String[] fileName = new String[imagePaths.size()];

        if (imagePaths == null || imagePaths.size() == 0) {
        } else {
            for (int i = 0; i < imagePaths.size(); i++) {
                File img = new File(imagePaths.get(i).getImagePath());
                file[i] = img;
                LogUtils.infoWithTag("123", "file.getpaht--->" + file[i].getPath().replace("/", ""));
                // The name is the full path with every slash removed. For example,
                // /sdcard/pic/a.jpg gives sdcardpica.jpg.
                fileName[i] = file[i].getPath().replace("/", "");
            }
        }


        // ItemIds joins customer ids with commas, then ";;", then contact ids with commas, then
        // ";". For example, customers 5 and 7 with contact 9 give "5,7;;9;", and no selection at
        // all gives ";;;".
        infoDetail.put("ItemIds", joinCustomerIds(selectedCustomers) + ";;" + joinContactIds(selectedContacts) + ";");

        // The dialog is created here before the request, and signHandler cancels this same
        // instance for either message code.
        progressDialog = new ProgressDialogUtils();
        progressDialog.createDialog(this, getString(R.string.signing));
        progressDialog.showDialog();
        //请求网络签到
        SignDetailRequest.submitSign(
                infoDetail,
                file,
                fileName,
                getApplicationContext(),
                signHandler,
                MSG_SIGN_SUCCESS,
                MSG_DISMISS_PROGRESS);
    }


    /**
     * Joins the ids with commas and no trailing comma. Ids 3 and 8 give "3,8", and a null or empty
     * list gives "".
     */
    private String joinCustomerIds(List<Customer> list) {
        String result = "";
        if (list == null) return "";
        for (int i = 0; i < list.size(); i++) {
            result += list.get(i).getID();
            if (i != list.size() - 1) result += ",";
        }
        return result;
    }

    /**
     * Builds the same comma-joined form as joinCustomerIds, but for contacts.
     */
    private String joinContactIds(List<Contact> list) {
        String result = "";
        if (list == null) return "";
        for (int i = 0; i < list.size(); i++) {
            result += list.get(i).getID();
            if (i != list.size() - 1) result += ",";
        }
        return result;
    }


    /**
     * 保存抄送人信息
     */
    private void uploadCopyUsers() {
        // Saves the semicolon-joined ids that the last buildCopyUserIds call stored, under the
        // store and key that cacheSelections reads.
        SpfHelper.putString2("CopyUser", "Sign in", copyUserIds);
    }

    private void uploadCustomers() {
        // Saves the customer ids in the same comma-joined form used in ItemIds, under the key that
        // cacheSelections passes to CustomerSelection.
        SpfHelper.putString2("field_file", "customer_id", joinCustomerIds(selectedCustomers));
    }

    private void saveNoteContent() {
        NotePContent noteP = new NotePContent();
        // The note records the content text, the formatted start time, the copy-user ids, the save
        // time in milliseconds since the epoch as a string, and the current user's id. It is then
        // inserted through the DAO session of the application.
        noteP.setContent(etContent.getText());
        noteP.setStartTime(DateUtils.formatDateTime(new Date()));
        noteP.setCopyForUserIds(UserInfoListUtils.joinUserIds(copyUsers));
        noteP.setSaveTimestamp(new Date().getTime() + "");
        noteP.setSaveUserId(AppState.currentUser.getID());
        myApplication.getDaoSession().getNotePContentDao().insert(noteP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imagePaths.clear();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);

        // Canceled or failed pickers leave every selection as it was, because each branch below
        // runs only on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 3001 and 6002 are the request codes that onViewClicked uses to open the customer and
        // contact pickers. Each picker returns its picks under "spareParts".
        if (requestCode == 3001) { //点击选择客户返回的

            if (selectedCustomers != null) {
                // An existing list is cleared and refilled in place rather than replaced. Only a
                // null list is replaced by the returned one.
                selectedCustomers.clear();
                ArrayList<Customer> custormers = imageReturnIntent.getParcelableArrayListExtra("spareParts"); //返回一个数组
                selectedCustomers.addAll(custormers);
            } else {
                selectedCustomers = imageReturnIntent.getParcelableArrayListExtra("spareParts");
            }
            refreshCompanyName();
        }
        if (requestCode == 6002) { //点击选择联系人返回的

            if (selectedContacts != null) {
                selectedContacts.clear();
                ArrayList<Contact> contacts = imageReturnIntent.getParcelableArrayListExtra("spareParts"); //返回一个数组
                selectedContacts.addAll(contacts);
            } else {
                selectedContacts = imageReturnIntent.getParcelableArrayListExtra("spareParts");
            }
            contactNumber.post(() -> {
                // The count text is posted to the view's queue and shows the number of contacts
                // returned.
                contactNumber.setText(String.format(getString(R.string.selected_linkman), selectedContacts.size()));
            });
        }

        if (requestCode == 7002) { //点击选择项目返回的

            if (selectedProjects != null) {
                selectedProjects.clear();
                // Projects are read under their own extra key rather than "spareParts".
                ArrayList<Project> projects = imageReturnIntent.getParcelableArrayListExtra("com.soltebex.deherss.oa.adapter.ProjectList"); //返回一个数组
                selectedProjects.addAll(projects);
            } else {
                selectedProjects = imageReturnIntent.getParcelableArrayListExtra("com.soltebex.deherss.oa.adapter.ProjectList");
            }
            projectNumber.post(() -> {
                projectNumber.setText(String.format(getString(R.string.selected_project), selectedProjects.size()));
            });
        }
        if (requestCode == REQUEST_CHOOSE_MEMBER) {
            // copyUsers is cleared and refilled in place, which keeps the same list object that
            // was given to memberAdapter before it is told to redraw. A null result leaves the
            // list empty.
            copyUsers.clear();
            ArrayList<UserInfo> users = imageReturnIntent.getParcelableArrayListExtra("choselist");
            if (users != null) copyUsers.addAll(users);
            memberAdapter.notifyDataSetChanged();
        }

        if (requestCode == PictureConfig.CHOOSE_REQUEST) { //照片选择框返回的
            // The returned selection replaces both lists. imagePaths takes each photo's compressed
            // path, which matches compress(true) in openCamera2.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(imageReturnIntent);
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            localMedia.clear();
            imagePaths.clear();
            localMedia.addAll(selectList);
            for (int i = 0; i < selectList.size(); i++) {
                imagePaths.add(new ImagePath(ImagePath.Type.PATH, selectList.get(i).getCompressPath()));
            }
            pictureAdapter.notifyDataSetChanged();
        }

    }

    private void refreshCompanyName() {
        companyNumber.post(() -> {
            // Only the first selected customer's name is shown. For example, picking "A" and then
            // "B" shows "A", and an empty list shows the unselected text.
            companyNumber.setText(selectedCustomers.size() > 0 ? selectedCustomers.get(0).getName() : getString(R.string.unselected_company));
        });
    }

    private String buildCopyUserIds() {
        // The field is reset first, so repeated submits do not add to the old value. Users 12 and
        // 34 give "12;34", and no users give "".
        copyUserIds = "";
        if (copyUsers.size() != 0) {
            for (int i = 0; i < copyUsers.size(); i++) {
                copyUserIds += copyUsers.get(i).getID();
                if (i != copyUsers.size() - 1) {
                    copyUserIds += ";";
                }
            }
        }
        return copyUserIds;
    }


    /********************************************* 外勤签到服务端请求 *******************************************/

    @SuppressLint("HandlerLeak")
    private Handler signHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Dismisses the progress dialog without leaving the screen, so the user can try
                // again.
                case MSG_DISMISS_PROGRESS:
                    progressDialog.cancelDialog();

                    break;
                case MSG_SIGN_SUCCESS:
                    // Only on success are the note saved, the copy users and customers stored for
                    // next time, an OAEvent(1) posted, and the activity finished.
                    saveNoteContent();
                    uploadCopyUsers();
                    uploadCustomers();
                    progressDialog.cancelDialog();
                    EventBus.getDefault().post(new OAEvent(1));
                    finish();
                    break;
            }
        }
    };


    public void showConfirmDialog() {
        //对话框的提示
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ensure_sign);
        //确认按钮的触发
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            submitSignIn();  //请求服务器

        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

                }
        );
        confirmDialog = builder.create();
        builder.show();
    }

    private void requestPermission(String permission, int requestCode) {
        if (!checkPermission(permission)) {
            // When a rationale is due, the method only logs and shows no request, so tapping add
            // photo does nothing in that state.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                LogUtils.infoWithTag(logTag, "requestPermission: 1");

            } else {
                LogUtils.infoWithTag(logTag, "requestPermission: 2");

                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        requestCode);
            }
        } else {
            LogUtils.infoWithTag(logTag, "requestPermission: 3");
            // With permission already granted, the request code decides the action: the camera
            // code opens the camera and locationRequestCode starts the location service.
            switch (requestCode) {
                case CAMERA_PERMISSION_REQUEST:
                    openCamera2();
                    break;
            }

            if (requestCode == locationRequestCode) {

                locationService.start();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.infoWithTag(logTag, "onRequestPermissionsResult: permission->" + Arrays.toString(permissions));
        LogUtils.infoWithTag(logTag, "onRequestPermissionsResult: grantResults->" + Arrays.toString(grantResults));
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera2();

                } else {
                    Toast.makeText(this, R.string.please_grant_photo_permission, Toast.LENGTH_SHORT).show();
                }
                break;
            case locationRequestCode:


                // Starting the service depends only on fine location. Storage or phone-state
                // permissions from the same request do not block it.
                if (grantResults.length > 0 && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    locationService.start();

                } else {
                    Toast.makeText(this, R.string.please_grant_location_permission, Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                // Request codes this screen does not handle are passed to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void start(Activity activity) {
        // Static launcher that opens this screen from any activity with a plain intent and no
        // extras.
        activity.startActivity(new Intent(activity, OutAttendanceAct.class));
    }


    /**
     * Holds the last picker intent built in onViewClicked. It is rebuilt on each customer or
     * contact tap.
     */
    Intent pendingIntent;

    @OnClick({R.id.ll_btn_oa_back, R.id.rl_oa_out_attendance_more, R.id.tv_btn_out_attentance_location, R.id.tv_btn_out_attentance, R.id.rl_sign_tocompany, R.id.sign_tocontacts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.rl_oa_out_attendance_more:
                // The more panel and ivMore's selected state are flipped together, so the arrow
                // shows whether the panel is open.
                if (llOaOutAttendanceMore.getVisibility() == View.VISIBLE) {
                    llOaOutAttendanceMore.setVisibility(View.GONE);
                    ivMore.setSelected(false);
                } else {
                    llOaOutAttendanceMore.setVisibility(View.VISIBLE);
                    ivMore.setSelected(true);
                }
                break;
            case R.id.rl_sign_tocompany:

                pendingIntent = new Intent(this, CustomerSelectActivity.class);
                pendingIntent.putExtra("requestCode", 3001);
                if (selectedCustomers != null) {
                    Bundle bundle = new Bundle();
                    // The current customers are sent to the picker under "spareParts", the same
                    // key that onActivityResult reads back.
                    bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) selectedCustomers);
                    pendingIntent.putExtras(bundle);
                }
                startActivityForResult(pendingIntent, 3001);

                break;
            case R.id.sign_tocontacts:
                // Contacts belong to a company, so the picker opens only after a customer is
                // chosen. It is given the first customer's id and name.
                if (selectedCustomers == null || selectedCustomers.size() == 0) {
                    Toast.makeText(this, R.string.please_select_customer, Toast.LENGTH_SHORT).show();

                } else {
                    pendingIntent = new Intent(this, ContactSelectListActivity.class);
                    pendingIntent.putExtra("companyId", selectedCustomers.get(0).getID());
                    pendingIntent.putExtra("companyName", selectedCustomers.get(0).getName());
                    pendingIntent.putExtra("requestCode", 6002);
                    if (selectedContacts != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) selectedContacts);
                        pendingIntent.putExtras(bundle);
                    }
                    startActivityForResult(pendingIntent, 6002);
                }

                break;
            case R.id.tv_btn_out_attentance: //点击外出签到
                showConfirmDialog();
                break;
            case R.id.tv_btn_out_attentance_location:

                // startLocation may show a permission request, and then the service is started
                // directly as well. The location text is cleared so that the new address from the
                // listener replaces it.
                startLocation();
                tvOutAttendanceLocation.setText("");
                locationService.start();
                break;
        }
    }

}
