/*
 * Records a field sign-in. The screen shows the current time and gets a location through a
 * LocationService listener. It also collects a project, optional customers and contacts, reader
 * users and up to five camera photos, then posts them with SignDetailRequest. onCreate restores
 * the last project, customers, readers and toggle state from SpfHelper, and loads two project
 * lists in parallel for NotePDialogFragment. Sub-screens return their picks through
 * onActivityResult, which refills the shared lists in place so adapters and labels stay in step.
 * Submission runs through showSignDialog, validateInput and submitSign; handler26 gets the outcome
 * and, on success, saves the choices and a NotePContent record, posts an OAEvent and finishes.
 */
package com.soltebex.oa.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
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
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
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
import com.soltebex.oa.bean.NoteProject;
import com.soltebex.oa.bean.Project;
import com.soltebex.oa.customer.CustomerSelection;
import com.soltebex.oa.event.OAEvent;
import com.soltebex.oa.fragment.NotePDialogFragment;
import com.soltebex.oa.net.SignDetailRequest;
import com.soltebex.oa.repository.NoteProjectRepository;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Implements NoteSelectListener so NotePDialogFragment can report which entry of companyProjects
 * or otherProjects was picked.
 */
public class FieldAttendance extends AutoLoginAppCompatAty
        implements NotePDialogFragment.NoteSelectListener {
    /**
     * Request code for the member chooser opened from the reader grid; onActivityResult matches it
     * to replace readers.
     */
    private static int REQUEST_CODE_MEMBER_CHOICE = 210;

    private static final int RESERVED_REQUEST_CODE = 36;

    /**
     * Message codes handed to SignDetailRequest.submitSign and handled by handler26; only
     * MSG_SIGN_SUCCESS saves state and closes the screen.
     */
    public static final int MSG_DISMISS_PROGRESS = 17;
    public static final int MSG_SIGN_SUCCESS = 18;

    /**
     * Request code used both when asking for the camera permission and when the answer comes back
     * in onRequestPermissionsResult; a grant leads to openPictureSelector.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 1;


    Intent intent;

    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tb_work_type)
    ToggleButton tbWorkType;
    @BindView(R.id.et_content)
    TitleEditView etContent;
    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    /**
     * readerAdapter holds the same list object as readers, so every change to readers is made in
     * place and followed by notifyDataSetChanged rather than by assigning a new list.
     */
    private EditableImageAdapter readerAdapter;
    public List<UserInfo> readers = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    private GvPicDeleteAdapter pictureAdapter;
    /**
     * Paths shown by pictureAdapter, kept parallel to selectedMedia: onActivityResult rebuilds
     * both together and the adapter's delete callback removes from both.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();
    /**
     * Handed to PictureSelector so a new capture session starts with the current picks.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @BindView(R.id.rl_sign_type)
    CardView rlSignType;
    @BindView(R.id.tv_cellphone_number)
    TextView tvCellphoneNumber;
    /**
     * After a pick at most one of these two is non-null, since each selection callback clears the
     * other; submitSign and saveNote read them to decide which project id is used.
     */
    private NoteProject companyProject;
    private NoteProject otherProject;
    @BindView(R.id.rl_reset_myaddress)
    RelativeLayout rlResetMyaddress;
    @BindView(R.id.rl_sign_toaddress)
    CardView rlSignToaddress;
    @BindView(R.id.img_project)
    ImageView imgProject;
    @BindView(R.id.project_number)
    TextView projectNumber;
    @BindView(R.id.rl_sign_project)
    CardView rlSignProject;
    @BindView(R.id.img_contacts)
    ImageView imgContacts;
    @BindView(R.id.contact_number)
    TextView contactNumber;
    @BindView(R.id.sign_tocontacts)
    CardView signTocontacts;
    @BindView(R.id.img_customer)
    ImageView imgCustomer;
    @BindView(R.id.company_number)
    TextView companyNumber;
    @BindView(R.id.rl_sign_tocompany)
    CardView rlSignTocompany;
    @BindView(R.id.tv_project_no_data)
    TextView tvProjectNoData;
    /**
     * Semicolon-joined reader ids, rebuilt by joinReaderIds during submitSign and written by
     * saveCopyUsers after success.
     */
    private String readerIds = "";
    private LocationService locationService;//定位服务
    /**
     * Coordinates as strings, empty until the first usable fix arrives; submitSign sends whatever
     * is held at that moment.
     */
    private String longitude = "";
    private String latitude = "";
    String address;

    private Dialog signDialog;
    /**
     * Starts non-null so refreshCompanyName and joinCustomerIds can read it at once; contacts and
     * projects stay null until their sub-screen returns a result.
     */
    private List<Customer> customers = new ArrayList<>();
    private List<Contact> contacts;
    private List<Project> projects;
    private String permissionDenyLog;
    /**
     * Created anew for each submission and cancelled by handler26 or onPause.
     */
    ProgressDialogUtils progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the form first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_shouhou_field_attendance);

        // Binding must come before the init calls, which all touch bound views.
        ButterKnife.bind(this);

        initToolbar();
        // Adapters are created before loadCachedData, which calls
        // readerAdapter.notifyDataSetChanged. loadCachedData in turn creates companyProjects and
        // otherProjects, which loadProjects then clears and fills.
        initAdapters();
        initListeners();

        loadCachedData();
        // Runs after loadCachedData so the restored project name and customer label are shown.
        updateSignInfo();
        loadProjects();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.field_attendance));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_field_attendance, menu);
        return true;
    }

    /**
     * Home closes the screen and the sign action asks for confirmation; either way the item is
     * then passed on to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.action_sign:
                showSignDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListeners() {
        // The dialog fragment is created once and reused. The lists are handed over after show,
        // and they are the same objects loadProjects fills, so a load that finishes later is seen
        // on the next open.
        llProject.setOnClickListener(view -> {
            if (projectDialog == null) {
                projectDialog = new NotePDialogFragment();
            }
            projectDialog.setListener(this);
            projectDialog.show(getSupportFragmentManager(), "NotePDialogFragment");
            projectDialog.setData(companyProjects, otherProjects);
        });

        // While the toggle is checked the customer and contact cards are hidden. validateInput
        // then skips the customer check, and submitSign sends only separators as ItemIds.
        RxCompoundButton.checkedChanges(tbWorkType)
                  .subscribe(aBoolean -> {
                      rlSignTocompany.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                      signTocontacts.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                  });

    }

    private void saveCopyUsers() {
        // Stores readerIds as last built by joinReaderIds, under the same keys that loadCachedData
        // passes to ApprovalKeys.filterUsers.
        SpfHelper.putString2("CopyUser", "Sign in", readerIds);
    }

    private void saveCustomerIds() {
        // Comma-joined customer ids under the keys that CustomerSelection.resolveCustomers reads
        // in loadCachedData; an empty list stores an empty string.
        SpfHelper.putString2("field_file", "customer_id", joinCustomerIds(customers));
    }

    private void saveProjectJson() {
        // Serialises otherProject if set, otherwise companyProject. With neither, the stored JSON
        // is left as it was; loadSavedProject later uses the type field to decide which slot it
        // fills.
        Gson gson = new Gson();
        String json =
                otherProject != null ? gson.toJson(otherProject) : companyProject != null
                        ? gson.toJson(companyProject) : null;
        if (!TextUtils.isEmpty(json)) {
            SpfHelper.putString2("field_file", "project_mode_json", json);
        }
    }

    /**
     * Builds a local record of this sign-in, timestamped now and owned by the current user, with
     * either the other-project or the company-project id and name, and writes it through the DAO;
     * insertOrReplace overwrites a row with the same key.
     */
    private void saveNote() {
        NotePContent content = new NotePContent();
        content.setContent(etContent.getText());
        content.setStartTime(DateUtils.formatDateTime(new Date()));
        content.setCopyForUserIds(UserInfoListUtils.joinUserIds(readers));
        content.setSaveTimestamp(new Date().getTime() + "");
        content.setSaveUserId(AppState.currentUser.getID());
        if (otherProject != null) {
            content.setCompanyOtherProjectId(otherProject.getOACompanyOtherProjectId());
            content.setProject(otherProject.getName());
            content.setCompanyOtherProjectName(otherProject.getName());
        } else if (companyProject != null) {
            content.setCompanyProjectId(companyProject.getOACompanyProjectId());
            content.setProject(companyProject.getName());
            content.setCompanyProjectName(companyProject.getName());
        }
        myApplication.getDaoSession().getNotePContentDao().insertOrReplace(content);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // -----------location config ------------

        locationService = ((myApplication) this.getApplication()).locationService;
        //获取locationservice实例
        locationService.registerListener(locationListener);
        //注册监听
        locationService.setOption(locationService.getDefaultOption());

        // The permission check comes first; locationService.start runs from requestLocation, or
        // from the permission callback once location access is granted.
        requestLocation();

        // Tapping the reset area clears the shown address and starts a fresh locate;
        // locationListener stops the service again after each fix.
        rlResetMyaddress.setOnClickListener(v -> {
            requestLocation();
            tvCellphoneNumber.setText("");
            locationService.start();

        });

    }

    @Override
    protected void onStop() {
        // -----------location config ------------
        locationService.unregisterListener(locationListener); //注销掉监听
        // Pairs with onStart: the listener is removed and the service stopped, so no fix arrives
        // while the screen is not visible.
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The progress dialog is still null when no sign-in has been submitted, hence the check.
        if (progressDialog != null) {
            progressDialog.cancelDialog();
        }

        if (projectDialog != null) {
            projectDialog.dismiss();
        }
    }

    /**
     * Restores what handler26 saved after the last successful sign-in: readers, project, toggle
     * state and customers, each read from the same preference keys the save methods write.
     */
    private void loadCachedData() {
        ApprovalKeys.filterUsers("CopyUser", "Sign in", readers);

        loadSavedProject();

        boolean workType = SpfHelper.getBoolean2("field_file", "work_type");
        tbWorkType.setChecked(workType);

        CustomerSelection.resolveCustomers("field_file", "customer_id", customers);

        readerAdapter.notifyDataSetChanged();

        // These lists start null at declaration and must exist before loadProjects fills them and
        // the project dialog receives them.
        companyProjects = new ArrayList<>();
        otherProjects = new ArrayList<>();
    }

    private void loadSavedProject() {

        String projectJson = SpfHelper.getString2("field_file", "project_mode_json");
        Gson gson = new Gson();
        // When nothing is stored Gson yields null and both project slots stay empty. Type 0 fills
        // companyProject; any other type fills otherProject.
        NoteProject noteProject = gson.fromJson(projectJson, NoteProject.class);
        if (noteProject == null) {
            return;
        }

        if (noteProject.getType() == 0) {
            companyProject = noteProject;
        } else {
            otherProject = noteProject;
        }
    }

    private void initAdapters() {
        // Tapping the reader grid opens the member chooser with the current readers preselected;
        // the result comes back under REQUEST_CODE_MEMBER_CHOICE.
        readerAdapter = new EditableImageAdapter(readers, this, view -> {
            Intent intent = new Intent(this, CompanyMemberChoseActivity.class);
            intent.putExtra("adaptertype", 23);
            intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) readers);
            intent.putExtra("title", getString(R.string.reader));
            startActivityForResult(intent, REQUEST_CODE_MEMBER_CHOICE);
        });
        gvReadRange.setAdapter(readerAdapter);

        // The add callback goes through the camera permission check. The item callback opens a
        // preview at that position. The delete callback removes the entry from both imagePaths and
        // selectedMedia.
        pictureAdapter = new GvPicDeleteAdapter(imagePaths, this,
                v -> requestPermission(Manifest.permission.CAMERA, PERMISSION_REQUEST_CAMERA),
                (v, position) -> ImagePathActivity.start(this, imagePaths, position),
                position -> PictureUtils.removeLocalMedia(position, imagePaths, selectedMedia));
        gvPicture.setAdapter(pictureAdapter);
    }

    private void loadProjects() {
        showProgress(false, getString(R.string.loading));
        // zip waits until both repositories emit, then the combiner fills companyProjects and
        // otherProjects; the object it returns only signals that both arrived.
        Observable.zip(NoteProjectRepository.getTypeZeroProjects(),
                NoteProjectRepository.getTypeOneProjects(), (r1, r2) -> {
                    if (r1 != null) {
                        updateCompanyProjects(r1.Data);
                    }

                    if (r2 != null) {
                        updateOtherProjects(r2.Data);
                    }
                    return new Object();
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    hideProgress();
                }, e -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(e);
                }, this::hideProgress);
    }

    private void updateOtherProjects(List<NoteProject> otherProjects1) {
        // Clears before adding so the list keeps its identity for the dialog; a null response
        // leaves it empty.
        otherProjects.clear();
        if (otherProjects1 != null) {
            otherProjects.addAll(otherProjects1);
        }
    }

    private void updateCompanyProjects(List<NoteProject> companyProjects1) {
        // Same in-place refill as updateOtherProjects, for company projects.
        companyProjects.clear();
        if (companyProjects1 != null) {
            companyProjects.addAll(companyProjects1);

        }
    }

    private void openPictureSelector() {

        // Without a disk cache path the user is asked to insert storage and the camera does not
        // open.
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }

        // Five is both the limit shown in the toast and the maxSelectNum passed to the selector;
        // with five photos already taken the camera does not open.
        if (imagePaths != null && imagePaths.size() >= 5) {
            Toast.makeText(
                    this, getResources().getString(R.string.most_allow) + "5" + getResources().getString(R.string.apicture), Toast.LENGTH_SHORT).show();
        } else {
            // Compression is requested because onActivityResult stores each item's compress path,
            // not its original path.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMedia(selectedMedia)
                    .maxSelectNum(5)
                    .compress(true)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

    }

    private void updateSignInfo() {
        Date date = new Date();
        // The date pattern comes from a string resource, so the shown format follows the app's
        // resources.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.field_date_format_str));
        tvSignTime.setText(simpleDateFormat.format(date));

        // The company project is checked first; after a restore only one slot is filled, so the
        // order matters only if both were set.
        if (companyProject != null) {
            tvProject.setText(companyProject.getName());
        } else if (otherProject != null) {
            tvProject.setText(otherProject.getName());
        }
        refreshCompanyName();
    }

    @OnClick({
            R.id.rl_reset_myaddress, R.id.rl_sign_project, R.id.sign_tocontacts,
            R.id.rl_sign_toaddress, R.id.rl_sign_tocompany
    }) public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_reset_myaddress:
                tvCellphoneNumber.setText("");
                break;
            case R.id.rl_sign_project:
                break;
            case R.id.rl_sign_toaddress:
                break;
            case R.id.rl_sign_tocompany:
                // Customer picking uses request code 3001 and passes the current customers under
                // spareParts so they appear preselected.
                intent = new Intent(this, CustomerSelectActivity.class);
                int requestCode = 3001;
                intent.putExtra("requestCode", requestCode);
                if (customers != null) {
                    Bundle b = new Bundle();
                    b.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) customers);
                    intent.putExtras(b);
                }
                startActivityForResult(intent, requestCode);
                break;
            case R.id.sign_tocontacts:

                // Contacts belong to a customer, so at least one customer must be chosen first.
                // Only the first customer's id and name are passed, with request code 6002.
                if (customers == null || customers.size() == 0) {
                    Toast.makeText(this, R.string.please_select_customer, Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(this, ContactSelectListActivity.class);
                    intent.putExtra("companyId", customers.get(0).getID());
                    intent.putExtra("companyName", customers.get(0).getName());
                    requestCode = 6002;
                    intent.putExtra("requestCode", requestCode);
                    if (contacts != null) {
                        Bundle b = new Bundle();
                        b.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) contacts);
                        intent.putExtras(b);
                    }
                    startActivityForResult(intent, requestCode);
                }

                break;
        }

    }

    private void submitSign() {
        // The toggle state is saved before the request, so it persists even if the sign-in fails.
        SpfHelper.putBoolean2("field_file", "work_type", tbWorkType.isChecked());

        Map<String, String> params = new HashMap<>();
        // The address is read from the text view that locationListener fills, so after a reset
        // with no new fix yet an empty address is sent.
        params.put("Address", TextViewUtils.getText(tvCellphoneNumber));
        params.put("Remark", etContent.getText());
        params.put("CopyForUsers", joinReaderIds());
        params.put("Latitude", latitude);
        params.put("Longitude", longitude);

        // The company project wins if both are set, and only one project id key is added.
        if (companyProject != null) {
            params.put("CompanyProjectId", companyProject.getOACompanyProjectId() + "");
        } else if (otherProject != null) {
            params.put("CompanyOtherProjectId", otherProject.getOACompanyOtherProjectId() + "");
        }

        // The arrays are sized from imagePaths, so with no photos both are empty and the loop
        // below is skipped.
        File[] files = new File[imagePaths.size()];
        String[] filePaths = new String[imagePaths.size()];

        if (imagePaths != null && imagePaths.size() != 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                String path = imagePaths.get(i).getImagePath();
                File file = new File(path);
                files[i] = file;
                LogUtils.infoWithTag("123", "file.getpaht--->" + file.getPath().replace("/", ""));
                // The upload name is the path with every slash removed; for example
                // /sdcard/a/b.jpg becomes sdcardab.jpg.
                filePaths[i] = file.getPath().replace("/", "");
            }
        }

        // The format is customerIds;;contactIds; with commas inside each part. For example,
        // customers 5 and 7 with contact 9 give "5,7;;9;", and null contacts give "5,7;;;".
        String itemIds =
                joinCustomerIds(customers) + ";;" + joinContactIds(contacts) + ";";
        LogUtils.infoWithTag("123", "itemIds--->" + itemIds);
        // Items are sent only while the toggle is unchecked, matching the cards that initListeners
        // shows; otherwise only the bare separators go out.
        if (!tbWorkType.isChecked()) {
            params.put("ItemIds", itemIds);
        } else {
            params.put("ItemIds", ";;;");
        }

        // SignDetailRequest posts MSG_DISMISS_PROGRESS or MSG_SIGN_SUCCESS to handler26, and both
        // cases close this dialog.
        progressDialog = new ProgressDialogUtils();
        progressDialog.createDialog(this, getString(R.string.signing));
        progressDialog.showDialog();
        SignDetailRequest
                .submitSign(params, files, filePaths, getApplicationContext(), handler26, MSG_SIGN_SUCCESS,
                        MSG_DISMISS_PROGRESS);


    }

    /**
     * A project is always required, and customers only while the toggle is unchecked; each failure
     * shows a toast and stops submission.
     */
    private boolean validateInput() {
        if (otherProject == null && companyProject == null) {
            Toast.makeText(this, R.string.please_input_project, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!tbWorkType.isChecked() && TextUtils.isEmpty(joinCustomerIds(customers))) {
            Toast.makeText(this, R.string.please_select_customer, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Comma-joins ids in list order with no trailing comma: ids 4 and 9 give "4,9". Null or empty
     * input gives an empty string, which validateInput treats as no customer.
     */
    private String joinCustomerIds(List<Customer> customers) {
        String _newcontacts = "";
        if (customers == null) {
            return "";
        }
        for (int i = 0; i < customers.size(); i++) {
            _newcontacts += customers.get(i).getID();
            if (i != customers.size() - 1) {
                _newcontacts += ",";
            }
        }

        return _newcontacts;
    }

    /**
     * Joins contact ids the same way joinCustomerIds joins customers; null before any contact pick
     * gives an empty string.
     */
    private String joinContactIds(List<Contact> contacts) {
        String _newcontacts = "";
        if (contacts == null) {
            return "";
        }
        for (int i = 0; i < contacts.size(); i++) {
            _newcontacts += contacts.get(i).getID();
            if (i != contacts.size() - 1) {
                _newcontacts += ",";
            }
        }

        return _newcontacts;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imagePaths.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed sub-screen changes nothing; each block below replaces its list
        // with the returned one.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 3001) {
            // customers is refilled in place, so the list passed to sub-screens and read by
            // refreshCompanyName stays the same object.
            if (customers != null) {
                customers.clear();
                ArrayList<Customer> temp =
                        data.getParcelableArrayListExtra("spareParts");
                customers.addAll(temp);
            } else {
                customers = data.getParcelableArrayListExtra("spareParts");
            }
            refreshCompanyName();

        }

        if (requestCode == 6002) {

            if (contacts != null) {
                contacts.clear();
                ArrayList<Contact> temp =
                        data.getParcelableArrayListExtra("spareParts");
                contacts.addAll(temp);
            } else {
                contacts = data.getParcelableArrayListExtra("spareParts");
            }
            // The label update is posted to the view, so it runs on the UI thread after the
            // current result handling.
            contactNumber.post(()-> {
                contactNumber.setText(String.format(getString(R.string.selected_linkman), contacts.size()));
            });
        }

        //项目
        if (requestCode == 7002) {

            // Project results under code 7002 only update the projectNumber count; this list is
            // separate from the companyProject and otherProject slots used for submission.
            if (projects != null) {
                projects.clear();
                ArrayList<Project> temp = data.getParcelableArrayListExtra(
                        "com.soltebex.deherss.oa.adapter.ProjectList");
                projects.addAll(temp);
            } else {
                projects =
                        data.getParcelableArrayListExtra("com.soltebex.deherss.oa.adapter.ProjectList");
            }
            projectNumber.post(()-> {
                projectNumber.setText(String.format(getString(R.string.selected_project), projects.size()));
            });
        }

        if (requestCode == REQUEST_CODE_MEMBER_CHOICE) {
            // readers is cleared even if the chooser returns no list, which leaves no readers.
            readers.clear();
            ArrayList<UserInfo> temp =
                    data.getParcelableArrayListExtra("choselist");
            if (temp != null) {
                readers.addAll(temp);
            }

            readerAdapter.notifyDataSetChanged();
        }

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // This local selectedMedia shadows the field. The field and imagePaths are both
            // cleared and refilled from it, so their positions line up for the adapter's delete
            // callback.
            List<LocalMedia> selectedMedia = PictureSelector.obtainMultipleResult(data);

            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            this.selectedMedia.clear();
            imagePaths.clear();

            this.selectedMedia.addAll(selectedMedia);

            for (int i = 0; i < selectedMedia.size(); i++) {
                imagePaths.add(new ImagePath(ImagePath.Type.PATH, selectedMedia.get(i).getCompressPath()));
            }
            pictureAdapter.notifyDataSetChanged();
        }

    }

    private void refreshCompanyName() {
        // Shows the first customer's name, or a placeholder when none is chosen; posting to the
        // view runs it on the UI thread after pending work.
        companyNumber.post(()-> {
            if (customers.size() > 0) {
                companyNumber.setText(customers.get(0).getName());
            } else {
                companyNumber.setText(getString(R.string.unselected_company));
            }
        });
    }

    /**
     * Rebuilds readerIds from scratch, semicolon-separated in reader order: ids 3 and 8 give
     * "3;8". It both returns and stores the value, which saveCopyUsers later writes.
     */
    private String joinReaderIds() {
        readerIds = "";
        if (readers.size() != 0) {
            for (int i = 0; i < readers.size(); i++) {
                readerIds += readers.get(i).getID();
                if (i != readers.size() - 1) {
                    readerIds += ";";
                }
            }
        }
        return readerIds;
    }

    private void requestLocation() {
        // Below Android 6 there are no runtime permission requests, so the service starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            // Missing location permissions are always added to the request list.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // A true result, meaning granted or needing a rationale, only appends a line to
            // permissionDenyLog; a false result has already put the permission into the request
            // list.
            if (checkAndCollectPermission(permissions,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionDenyLog += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (checkAndCollectPermission(permissions,
                    Manifest.permission.READ_PHONE_STATE)) {
                permissionDenyLog += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            // Any missing permission leads to one combined request under locationPermissionCode,
            // and locating then waits for onRequestPermissionsResult.
            if (permissions.size() > 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(
                        new String[permissions.size()]), locationPermissionCode);
            } else {
                LogUtils.infoWithTag(logTag, "getLocationPersimmions: startLocation");
                locationService.start();// 定位SDK
            }
        } else {
            locationService.start();// 定位SDK
        }
    }

    // Adds the permission to the list and returns false when it can still be requested; true otherwise
    private boolean checkAndCollectPermission(ArrayList<String> permissions,
            String permission) {
        if (!isPermissionGranted(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(
                this, permission)) {
            permissions.add(permission);
            return false;
        }
        return true;
    }

    /**
     * Asks only when the permission is missing. When it is already granted, the action for the
     * request code runs at once: the camera code opens the picture selector and the location code
     * starts locating.
     */
    private void requestPermission(String permission, int requestCode) {
        boolean hasPermission = checkPermission(permission);
        if (!hasPermission) {
            // When a rationale should be shown, the call logs and asks again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                LogUtils.infoWithTag(logTag, "requestPermission: 1");
                ActivityCompat.requestPermissions(this, new String[] {
                        permission
                }, requestCode);
            } else {
                LogUtils.infoWithTag(logTag, "requestPermission: 2");
                ActivityCompat.requestPermissions(this, new String[] {
                        permission
                }, requestCode);
            }
        } else {
            LogUtils.infoWithTag(logTag, "requestPermission: 3");
            if (requestCode == PERMISSION_REQUEST_CAMERA) {
                openPictureSelector();
            }

            if (requestCode == locationPermissionCode) {
                locationService.start();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        LogUtils.infoWithTag(logTag, "onRequestPermissionsResult: permission->" + Arrays.toString(permission));
        LogUtils.infoWithTag(logTag, "onRequestPermissionsResult: grantResults->" + Arrays.toString(grantResults));
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                // Only the first result is checked, as the camera request holds a single
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPictureSelector();
                } else {
                    Toast.makeText(this, R.string.please_grant_photo_permission,
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case locationPermissionCode:
                // Only the location permissions decide, whatever else was in the request list.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    locationService.start();
                } else {
                    Toast.makeText(this, R.string.please_grant_location_permission,
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permission, grantResults);
                break;
        }
    }

    /**
     * A final field with a constant initialiser, so it can serve as a case label in
     * onRequestPermissionsResult.
     */
    private final int locationPermissionCode = 127;
    @SuppressLint("HandlerLeak")
    private Handler handler26 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS_PROGRESS:
                    progressDialog.cancelDialog();
                    break;
                case MSG_SIGN_SUCCESS:
                    // On success the choices are saved before finish, so the next opening of this
                    // screen restores them; the OAEvent notifies EventBus subscribers.
                    saveNote();
                    saveCopyUsers();
                    saveProjectJson();
                    saveCustomerIds();
                    progressDialog.cancelDialog();
                    EventBus.getDefault().post(new OAEvent(1));
                    finish();
                    break;
            }
        }

    };
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {// 定位没有返回值
                return;
            }
            LogUtils.infoWithTag(logTag, "onReceiveLocation: bdLocation" + bdLocation.getLocType());
            LogUtils.infoWithTag(logTag, "onReceiveLocation: address +++> " + bdLocation.getAddrStr());
            LogUtils.infoWithTag(logTag, "onReceiveLocation: add +++> " + bdLocation.getAddress());
            // The service is stopped after the first fix, so each locate gives one update; a new
            // one needs the reset area or the next onStart.
            locationService.stop();
            // An unusable fix opens a settings dialog naming the app and leaves the earlier
            // coordinates and address unchanged.
            if (isLocationInvalid(bdLocation)) {
                showSettingDialog(getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint),
                                getString(R.string.app_name)));
                return;
            }

            address = bdLocation.getAddrStr();

            latitude = bdLocation.getLatitude() + "";//纬度
            longitude = bdLocation.getLongitude() + "";//经度

            // This text view holds the address that submitSign sends as Address.
            tvCellphoneNumber.setText(address);
        }
    };

    /**
     * The positive button validates before submitting; a failed check shows its toast and leaves
     * the form unchanged.
     */
    public void showSignDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ensure_sign);
        builder.setPositiveButton(R.string.ok,
                (dialog1, which) -> {
                    if (validateInput()) {
                        submitSign();
                    }
                });
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> {});
        signDialog = builder.create();
        builder.show();
    }

    public static void start(Activity activity) {
        // Entry point for other activities to open this screen.
        activity.startActivity(new Intent(activity, FieldAttendance.class));
    }

    /**
     * Created on the first project click and reused afterwards; onPause dismisses it.
     */
    NotePDialogFragment projectDialog = null;
    private List<NoteProject> companyProjects = null;
    private List<NoteProject> otherProjects = null;

    @Override public void onProjectSelected(int position) {
        // Reads companyProjects at the position the dialog reports and clears otherProject, so
        // only one project is sent.
        companyProject = companyProjects.get(position);
        otherProject = null;
        tvProject.setText(companyProject.getName());
    }

    @Override public void onOtherSelected(int position) {
        companyProject = null;
        // Mirror of onProjectSelected: reads otherProjects at the reported position and clears
        // companyProject.
        otherProject = otherProjects.get(position);
        tvProject.setText(otherProject.getName());
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }
}
