/*
 * A screen for attendance sign-in: it finds the device's position through the shared location
 * service, lets the user attach up to five camera photos and pick reader users, then posts the
 * sign-in with its files. onStart registers the location listener and asks for permissions before
 * locating, and onStop unregisters it. Confirming the dialog runs submitSignIn, which shows a
 * progress dialog and hands handler23 the two message codes that the request reports back. On
 * success the handler stores a local note and the reader IDs, posts an OAEvent and closes the
 * screen; onCreate restores the stored readers on the next visit.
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
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.adapter.EditableImageAdapter;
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
import com.soltebex.oa.net.SignDetailRequest;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.bean.NotePContent;
import com.soltebex.oa.bean.Project;
import com.soltebex.oa.customer.CustomerSelection;
import com.soltebex.oa.event.OAEvent;
import com.soltebex.oa.fragment.NotePDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SignInAttendanceAct extends AutoLoginAppCompatAty {
    @BindView(R.id.company_number)
    TextView companyNumber;
    @BindView(R.id.contact_number)
    TextView contactNumber;
    @BindView(R.id.et_content)
    TitleEditView etContent;
    @BindView(R.id.et_oa_out_attendance_remark)
    EditText etOaOutAttendanceRemark;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    @BindView(R.id.img_contacts)
    ImageView imgContacts;
    @BindView(R.id.img_customer)
    ImageView imgCustomer;
    @BindView(R.id.img_project)
    ImageView imgProject;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.ll_oa_out_attendance_more)
    LinearLayout llOaOutAttendanceMore;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.project_number)
    TextView projectNumber;
    @BindView(R.id.rl_oa_out_attendance_more)
    RelativeLayout rlOaOutAttendanceMore;
    @BindView(R.id.rl_reset_myaddress)
    RelativeLayout rlResetMyaddress;
    @BindView(R.id.rl_sign_project)
    CardView rlSignProject;
    @BindView(R.id.rl_sign_toaddress)
    CardView rlSignToaddress;
    @BindView(R.id.rl_sign_tocompany)
    CardView rlSignTocompany;
    @BindView(R.id.sign_tocontacts)
    CardView signTocontacts;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.tv_btn_out_attentance)
    TextView tvBtnOutAttentance;
    @BindView(R.id.tv_btn_out_attentance_location)
    TextView tvBtnOutAttentanceLocation;
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_cellphone_number)
    TextView tvCellphoneNumber;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_out_attendance_date)
    TextView tvOutAttendanceDate;
    @BindView(R.id.tv_out_attendance_location)
    TextView tvOutAttendanceLocation;
    @BindView(R.id.tv_out_attendance_time)
    TextView tvOutAttendanceTime;
    @BindView(R.id.tv_out_attendance_work_time)
    TextView tvOutAttendanceWorkTime;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_project_no_data)
    TextView tvProjectNoData;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    /**
     * Set by the location listener from the fix's address string; it stays null until a fix
     * arrives.
     */
    Intent intent;
    String locationAddress;
    /**
     * Created anew on each submit, so it is null until the first submit; onPause checks for that
     * before cancelling.
     */
    ProgressDialogUtils progressDialog;
    private static final int DEFAULT_REQUEST_CODE = 36;
    /**
     * Request code for the member picker started from the reader grid; onActivityResult matches it
     * to replace copyUsers.
     */
    private static int REQUEST_CODE_MEMBER_CHOOSE = 210;

    private LocationService locationService;
    private Dialog dialog;

    public static final int CAMERA_PERMISSION_REQUEST = 1;
    public static final int MSG_DISMISS_PROGRESS = 17;
    public static final int MSG_SIGN_IN_SUCCESS = 18;

    /**
     * Reader users shown in the read-range grid; the member picker result replaces its contents,
     * and joinCopyUserIds turns it into the submitted ID string.
     */
    public List<UserInfo> copyUsers = new ArrayList<>();
    /**
     * Photos to upload, kept parallel to localMedia; the picture-selector result rebuilds both
     * lists, and a delete in the grid removes the entry from both.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();
    public List<LocalMedia>   localMedia   = new ArrayList<>();

    private EditableImageAdapter readRangeAdapter;
    private GvPicDeleteAdapter pictureAdapter;
    /**
     * Set as a side effect of joinCopyUserIds during submit, so saveCopyUsers later stores the
     * string that was actually sent.
     */
    private String copyUserIds = "";
    /**
     * Both coordinates stay empty strings until a valid fix arrives, and are submitted as empty if
     * none did.
     */
    private String longitude = "";
    private String latitude = "";
    private List<Contact> contacts;
    private List<Project> projects;
    private List<Customer> customers = new ArrayList<>();

    NotePDialogFragment noteDialog=null;

    @SuppressLint("HandlerLeak")
    private Handler handler23 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_SIGN_IN_SUCCESS:
                    //保存草稿至笔记
                    saveSignInNote();

                    saveCopyUsers();
                    progressDialog.cancelDialog();
                    EventBus.getDefault().post(new OAEvent(1));
                    finish();
                    break;
                case MSG_DISMISS_PROGRESS:
                    progressDialog.cancelDialog();
                    break;
            }
        }
    };
    /**
     * Equals 127, kept apart from CAMERA_PERMISSION_REQUEST (1) so onRequestPermissionsResult can
     * tell the two requests apart.
     */
    private final int LOCATION_PERMISSION_REQUEST = 0x7f;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the form first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_out_attendance);
        ButterKnife.bind(this);
        initViews();
        // setupAdapters must run before restoreSelections, which calls notifyDataSetChanged on
        // readRangeAdapter and would hit a null adapter otherwise.
        setupAdapters();
        initListeners();
        restoreSelections();
        showCurrentDateTime();
    }


    private void initViews() {
            llOaPlanRight.setVisibility(View.GONE);
            tvOaPlanListTitle.setText("考勤打卡");
            tvBtnOutAttentance.setText("考勤");
    }


    /**
     * Uses the same two keys that restoreSelections passes to ApprovalKeys.filterUsers, so the
     * readers chosen now come back as the defaults the next time the screen opens.
     */
    private void saveCopyUsers(){
        SpfHelper.putString2("CopyUser", "Sign in", copyUserIds);
    }


    /**
     * Builds a note from the remark text, the current time as its start, the reader IDs joined by
     * UserInfoListUtils, the save time in milliseconds as a string and the current user's ID, then
     * inserts it through the app's DAO session.
     */
    private void saveSignInNote(){
        NotePContent notePContent=new NotePContent();
        notePContent.setContent(etOaOutAttendanceRemark.getText().toString().trim());
        notePContent.setStartTime(DateUtils.formatDateTime(new Date()));
        notePContent.setCopyForUserIds(UserInfoListUtils.joinUserIds(copyUsers));
        notePContent.setSaveTimestamp(""+new Date().getTime());
        notePContent.setSaveUserId(AppState.currentUser.getID());
        myApplication.getDaoSession().getNotePContentDao().insert(notePContent);
    }




    /**
     * Each fix stops the service first, so one start gives a single reading; an invalid fix shows
     * the permission settings dialog and leaves the address and coordinates unchanged.
     */
    private BDLocationListener locationListener = new BDLocationListener(){

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            LogUtils.infoWithTag(logTag, "onReceiveLocation: bdLocation" + bdLocation.getLocType());
            LogUtils.infoWithTag(logTag, "onReceiveLocation: address +++> " + bdLocation.getAddrStr());
            LogUtils.infoWithTag(logTag, "onReceiveLocation: add +++> " + bdLocation.getAddress());
            locationService.stop();
            if (isLocationInvalid(bdLocation)) {
                showSettingDialog(getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                return;
            }
            // Coordinates are stored as text, for example 30.5 becomes "30.5", because they go
            // straight into the string parameter map.
            locationAddress = bdLocation.getAddrStr();
            latitude = bdLocation.getLatitude() + "";
            longitude = bdLocation.getLongitude() + "";
            tvOutAttendanceLocation.setText(locationAddress);
        }


    };

    @Override
    protected void onStart() {
        super.onStart();
        // -----------location config ------------
        locationService = ((myApplication) getApplication()).locationService;
        //注册监听
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        // Runs on every onStart, so returning to the screen triggers a fresh permission check and
        // a new fix.
        startLocating();




    }

    @Override
    protected void onStop() {
        // 取消监听函数
        locationService.unregisterListener(locationListener);
        locationService.stop();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open dialog when the screen leaves the foreground, so it is not left showing
        // over a paused activity.
        if (progressDialog != null) {
            progressDialog.cancelDialog();
        }
        if(noteDialog!=null)
        {
            noteDialog.dismiss();
        }
    }

    private void restoreSelections(){
        // Fills copyUsers in place from the stored reader IDs, and fills customers the same way
        // from the keys given.
        ApprovalKeys.filterUsers("CopyUser", "Sign in", copyUsers);
        CustomerSelection.resolveCustomers("field_file", "customer_id", customers);
        readRangeAdapter.notifyDataSetChanged();
    }

    private void setupAdapters(){

        // Clicking the add item opens the member picker with the current readers preselected; the
        // result comes back under REQUEST_CODE_MEMBER_CHOOSE.
        readRangeAdapter = new EditableImageAdapter(copyUsers, this,
                (v) -> {
                    Intent intent2 = new Intent(this, CompanyMemberChoseActivity.class);
                    intent2.putExtra("adaptertype", 23);
                    intent2.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) copyUsers);
                    intent2.putExtra("title", getString(R.string.reader));
                    startActivityForResult(intent2, REQUEST_CODE_MEMBER_CHOOSE);
                });

        gvReadRange.setAdapter(readRangeAdapter);
        // The add button goes through the camera permission check before opening the camera, a tap
        // on a photo opens the preview at that position, and a delete removes the entry from both
        // imagePaths and localMedia.
        pictureAdapter = new GvPicDeleteAdapter( imagePaths, this,
                v -> requestPermissionIfNeeded(Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST),
                (v, position) -> ImagePathActivity.start(this, imagePaths, position),
                position -> PictureUtils.removeLocalMedia(position, imagePaths, localMedia));
        gvPicture.setAdapter(pictureAdapter);

    }

    private void initListeners() {
    }

    private void openPictureSelector(){

        // A null disk cache path means there is nowhere to store photos, so the camera is not
        // opened.
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        // Five photos is the cap, the same as maxSelectNum below; once five are attached the
        // camera is not opened.
        if(imagePaths != null && imagePaths.size() >= 5){
            Toast.makeText(this, getResources().getString(R.string.most_allow)+"5"+
                    getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
            return;
        }
        // Passes the current selection back in so the selector keeps it; the result arrives in
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMedia(localMedia)
                .maxSelectNum(5)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void showCurrentDateTime() {
        Calendar c = Calendar.getInstance();
        //获取星期
        int  mWay = c.get(Calendar.DAY_OF_WEEK);
        // Date and time come from the same Calendar instant, so the two labels always show one
        // moment.
        Date date = c.getTime();
        String dateFormat = DateUtils.formatDate(date);
        String timeFormat = DateUtils.formatTime(date);
        //设置日期
        tvOutAttendanceDate.setText(dateFormat);
        //设置时间
        tvOutAttendanceTime.setText(timeFormat);

        LogUtils.debugWithTag(logTag, "=======week=======" + mWay);
    }

    private void submitSignIn(){
        SpfHelper.putBoolean2("field_file", "work_type",true);

        // Sends the address label text, the remark, the reader IDs, the coordinates and a fixed
        // ItemIds value as string parameters.
        Map<String, String> params = new HashMap<>();
        params.put("Address", TextViewUtils.getText(tvOutAttendanceLocation));
        params.put("Remark", TextViewUtils.getText((TextView) etOaOutAttendanceRemark));
        params.put("CopyForUsers", joinCopyUserIds());
        params.put("Latitude", latitude);
        params.put("Longitude", longitude);

        //文件
        File[] files = new File[imagePaths.size()];
        String[] fileTag = new String[imagePaths.size()];
        if (imagePaths != null && imagePaths.size() != 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                String url = imagePaths.get(i).getImagePath();
                File file = new File(url);
                files[i] = file;
                LogUtils.infoWithTag("123", "file.getpaht--->" + file.getPath().replace("/", ""));
                fileTag[i] = file.getPath().replace("/", "");
            }
        }

        params.put("ItemIds", ";;;");
        // The dialog is shown before the request starts, and only handler23 cancels it when a
        // result message arrives or onPause runs.
        progressDialog = new ProgressDialogUtils();
        progressDialog.createDialog(this, getString(R.string.signing));
        progressDialog.showDialog();
        SignDetailRequest.submitSign(params, files, fileTag, getApplicationContext(), handler23, MSG_SIGN_IN_SUCCESS, MSG_DISMISS_PROGRESS);

    }


    /**
     * Joins the customer IDs with commas, for example IDs 3 and 7 give "3,7"; a null or empty list
     * gives "".
     */
    private String joinCustomerIds(List<Customer> customers) {
        String customerIds = "";
        if (customers == null) return customerIds;
        for (int i = 0; i < customers.size(); i++) {
            Customer customer = customers.get(i);
            customerIds += customer.getID();
            if (i != customers.size() - 1) {
                customerIds += ",";
            }
        }
        return customerIds;
    }

    /**
     * Same join for contacts: comma-separated IDs, and "" for a null or empty list.
     */
    private String joinContactIds(List<Contact> contacts) {
        String contactIds = "";
        if (contacts == null) return contactIds;
        for (int i = 0; i < contacts.size(); i++) {
            Contact contact = contacts.get(i);
            contactIds += contact.getID();
            if (i != contacts.size() - 1) {
                contactIds += ",";
            }
        }
        return contactIds;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imagePaths.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return without touching any selection.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 3001) {
            // customers always starts as a list, so this branch copies into it; contacts and
            // projects start null, so their first result is stored as the returned list itself and
            // later results are copied into it.
            if (customers != null) {
                customers.clear();
                List<Customer> customers1 = data.getParcelableArrayListExtra("spareParts");
                customers.addAll(customers1);
            } else {
                customers = data.getParcelableArrayListExtra("spareParts");
            }
            updateCompanyName();
        }
        if (requestCode == 6002) {

            if (contacts != null) {
                contacts.clear();
                List<Contact> contacts1 = data.getParcelableArrayListExtra("spareParts");
                contacts.addAll(contacts1);
            } else {
                contacts = data.getParcelableArrayListExtra("spareParts");
            }
            contactNumber.post(()->contactNumber.setText(String.format(getString(R.string.selected_linkman),contacts.size())));
        }
        if (requestCode == 7002) {
            if (projects != null) {
                projects.clear();
                List<Project> projects1 = data.getParcelableArrayListExtra("com.soltebex.deherss.oa.adapter.ProjectList");
                projects.addAll(projects1);
            } else {
                projects = data.getParcelableArrayListExtra("com.soltebex.deherss.oa.adapter.ProjectList");
            }
            projectNumber.post(()->projectNumber.setText(String.format(getString(R.string.selected_project),projects.size())));
        }
        // The picker's list replaces the readers entirely; a missing list leaves no readers
        // selected.
        if (requestCode == REQUEST_CODE_MEMBER_CHOOSE) {
            copyUsers.clear();
            List<UserInfo> users1 = data.getParcelableArrayListExtra("choselist");
            if(users1 != null){
                copyUsers.addAll(users1);
            }
            readRangeAdapter.notifyDataSetChanged();
        }
        // The selector result replaces both photo lists, and each upload path is the compressed
        // file's path, since compress is on in openPictureSelector.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(imagePaths == null)
                imagePaths = new ArrayList<>();

            localMedia.clear();
            imagePaths.clear();
            localMedia.addAll(selectList);
            for(int i = 0; i < selectList.size(); i++){
                imagePaths.add(new ImagePath(ImagePath.Type.PATH,selectList.get(i).getCompressPath()));
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows only the first customer's name, or the unselected label when the list is empty; it is
     * posted to the label's view queue.
     */
    private void updateCompanyName() {
        companyNumber.post(()->{
            if (customers.size() > 0) {
                companyNumber.setText(customers.get(0).getName());
            } else {
                companyNumber.setText(getString(R.string.unselected_company));
            }
        });
    }

    /**
     * Joins the reader IDs with semicolons, unlike the comma joins above: IDs 12 and 15 give
     * "12;15", and no readers give "".
     */
    private String joinCopyUserIds(){
        copyUserIds = "";
        if (copyUsers.size() != 0) {
            for (int i = 0; i < copyUsers.size(); i++) {
                UserInfo user = copyUsers.get(i);
                copyUserIds += user.getID();
                if (i != copyUsers.size() - 1) {
                    copyUserIds += ";";
                }
            }
        }
        return copyUserIds;
    }

    /**
     * Only the positive button submits; the negative button just closes the dialog.
     */
    public void showConfirmDialog() {
        AlertDialog.Builder builder= new AlertDialog.Builder(SignInAttendanceAct.this);
        builder.setTitle("确定打卡");
        builder.setPositiveButton(R.string.ok, (di,which)->submitSignIn());
        builder.setNegativeButton(R.string.cancel,(di,which)->{});
        dialog = builder.create();
        builder.show();
    }


    private void startLocating(){
        // Below Android 6.0 permissions are granted at install, so locating starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            ArrayList<String> reqPermissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                reqPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                reqPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // The storage and phone-state permissions join the same request, but
            // addPermissionIfNeeded adds them only when no rationale is due.
            if (addPermissionIfNeeded(reqPermissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionDenyLog += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermissionIfNeeded(reqPermissionList, Manifest.permission.READ_PHONE_STATE)) {
                permissionDenyLog += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            // When anything is missing, locating waits for onRequestPermissionsResult under
            // LOCATION_PERMISSION_REQUEST; otherwise it starts now.
            if (reqPermissionList.size() > 0) {
                String[] permissions = reqPermissionList.toArray(new String[reqPermissionList.size()]);
                ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_REQUEST);
            } else {
                LogUtils.infoWithTag(logTag, "getLocationPersimmions: startLocation");
                locationService.start();
            }
        } else {
            locationService.start();
        }
    }
    private String permissionDenyLog;

    /**
     * Returns false only after adding an ungranted permission whose rationale is not due; it
     * returns true when the permission is held or a rationale is due, and in that case nothing is
     * added.
     */
    private boolean addPermissionIfNeeded(ArrayList<String> list, String permission) {
        if (!isPermissionGranted(permission)) {
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                list.add(permission);
                return false;
            }
        }
        return true;
    }

    private void requestPermissionIfNeeded(String permission, int permissionRequest) {
        if (!checkPermission(permission)) {
            // When a rationale is due, this only logs, so no dialog appears and the action does
            // not run on that tap.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                LogUtils.infoWithTag(logTag, "requestPermission: 1");
            } else {
                // No explanation needed, we can request the permission.
                LogUtils.infoWithTag(logTag, "requestPermission: 2");
                ActivityCompat.requestPermissions(this, new String[] { permission }, permissionRequest);
            }
        } else {
            LogUtils.infoWithTag(logTag, "requestPermission: 3");
            // With the permission already held, the action for the code runs at once: the camera
            // for CAMERA_PERMISSION_REQUEST or a location start for LOCATION_PERMISSION_REQUEST.
            if (permissionRequest == CAMERA_PERMISSION_REQUEST)
                openPictureSelector();
            if(permissionRequest == LOCATION_PERMISSION_REQUEST)
                locationService.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        LogUtils.infoWithTag(logTag, "onRequestPermissionsResult: permission->" + Arrays.toString(permission));
        LogUtils.infoWithTag(logTag, "onRequestPermissionsResult: grantResults->" + Arrays.toString(grantResult));
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST:
                // Only the first result is checked, since the camera request asks for a single
                // permission.
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    openPictureSelector();
                } else {
                    Toast.makeText(this, R.string.please_grant_photo_permission, Toast.LENGTH_SHORT).show();
                }
                break;
            case LOCATION_PERMISSION_REQUEST:
                // Only the location permissions decide, whatever else was in the request list.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    locationService.start();
                } else {
                    Toast.makeText(this, R.string.please_grant_location_permission, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permission, grantResult);
        }
    }

    /**
     * Opens this screen from any activity; it needs no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SignInAttendanceAct.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.ll_btn_oa_back, R.id.rl_oa_out_attendance_more,R.id.tv_btn_out_attentance,R.id.tv_btn_out_attentance_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.rl_oa_out_attendance_more:
                // Toggles the extra-options panel and keeps the arrow's selected state in step
                // with whether it is shown.
                if (llOaOutAttendanceMore.getVisibility() == View.VISIBLE) {
                    llOaOutAttendanceMore.setVisibility(View.GONE);
                    ivMore.setSelected(false);
                } else {
                    llOaOutAttendanceMore.setVisibility(View.VISIBLE);
                    ivMore.setSelected(true);
                }
                break;
            case R.id.tv_btn_out_attentance:
                showConfirmDialog();
                break;
            case R.id.tv_btn_out_attentance_location:
                // Clears the address label so a stale address is not shown while the new fix is
                // pending; the later start call runs whatever the permission check above decided.
                startLocating();
                tvOutAttendanceLocation.setText("");
                locationService.start();
                break;
        }
    }





}
