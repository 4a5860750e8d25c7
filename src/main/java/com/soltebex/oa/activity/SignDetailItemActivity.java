/*
 * Shows one sign-in record: the fields carried in the launching Intent appear at once, then a
 * network request fetches the full detail and fills in images, copy-to names, company, contacts
 * and projects. onCreate fixes the order of these steps. SignDetailRequest answers through
 * handler22 with MSG_LOAD_SUCCESS or MSG_LOAD_FAILED, and both paths close the progress dialog
 * first. On success bindDetail rewrites the sign-in fields and appends inflated rows into the
 * company, contact and project containers. It hides any card that has nothing to show.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ActivityForURLGetImage;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.bean.Project;
import com.soltebex.oa.bean.SignDetail;
import com.soltebex.oa.bean.SignIn;
import com.soltebex.oa.net.SignDetailRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到详情页
 */
public class SignDetailItemActivity extends AutoLoginAppCompatAty {

    /**
     * Intent key for the text put before the toolbar title; SignForMeActivity puts the sign-in's
     * user name under it.
     */
    public static final String EXTRA_KEY_USERID = "key_userid";

    /**
     * Key used twice: for the SignIn parcelable in the launching Intent, and for the SignDetail
     * parcelable in the success message's Bundle.
     */
    public static final String EXTRA_DATA = "data";

    /**
     * Set in readIntentExtras; its fields are read with no null check, so the Intent must carry
     * EXTRA_DATA.
     */
    private SignIn signIn;
    /**
     * Null until the success message arrives; every bind method except bindSignInfo reads it, so
     * they run only after that.
     */
    private SignDetail signDetail;
    /**
     * Created and shown by loadSignDetail; cancelled by dismissProgress from onPause or when the
     * handler gets a reply.
     */
    private Dialog progressDialog;
    private String userId;

    private static final String TAG = "SignDetailItemActivity";
    private LayoutInflater inflater;

    /**
     * Passed to the request as the message codes, so handler22 can tell which branch to take.
     */
    public static final int MSG_LOAD_SUCCESS = 1;//请求成功
    public static final int MSG_LOAD_FAILED = 2;//请求失败


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail_item);
        // Views must be bound before readIntentExtras, which writes the list item's fields into them at
        // once.
        ButterKnife.bind(this);
        readIntentExtras();
        // The inflater must exist before the request started in loadSignDetail answers, because the
        // bind methods inflate rows with it.
        initInflater();
        // Reads userId, so it must follow readIntentExtras.
        initToolbar();
        // Runs last: it needs signIn from readIntentExtras and opens the progress dialog that handler22
        // closes.
        loadSignDetail();
    }

    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;  //签到时间
    @BindView(R.id.tv_sign_address)
    TextView tvSignAddress;   //签到地点
    @BindView(R.id.tv_copyName)
    TextView tvCopyName;  //抄送人
    @BindView(R.id.tv_sign_remark)
    TextView tvSignRemark;   //签到内容
    @BindView(R.id.lin_pic)
    LinearLayout linPic;

    @BindView(R.id.ll_company)
    LinearLayout llCompany;//公司父布局
    @BindView(R.id.cv_company)
    CardView cvCompany;//公司布局，注意这是个CardView

    @BindView(R.id.ll_contact)
    LinearLayout llContact;//联系人父布局
    @BindView(R.id.cv_contact)
    CardView cvContact;//联系人布局，注意这是个CardView

    @BindView(R.id.ll_project)
    LinearLayout llProject;//项目父布局
    @BindView(R.id.cv_project)
    CardView cvProject;//项目布局，注意这是个CardView
    @BindView(R.id.tv_project_no_data)// 暂无数据
            TextView tvProjectNoData;

    @BindView(R.id.tv_project)
    TextView tvProject;//其它项目

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;    //签到人头像

    @BindView(R.id.tv_create_name)
    TextView tvCreateName;//创建人姓名

    @BindView(R.id.ll_name)
    LinearLayout llName;

    /**
     * Looked up with an id from the picture library's R class rather than the app's, so the layout
     * must contain a view with that id.
     */
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the dialog if the activity is paused while the request is still running.
        dismissProgress();
    }

    private void dismissProgress() {
        // The null check covers a pause before loadSignDetail ran; isShowing skips a dialog that
        // is already closed, such as a pause after the reply came.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }



    private void initToolbar() {

        setSupportActionBar(toolbar);
        // Shows the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without the extra, the layout's default title stays; with a name such as "Li", the title
        // is "Li" followed directly by the sign-detail string.
        if (userId != null) {
            getSupportActionBar().setTitle(userId + getString(R.string.title_sign_detail));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://注意这里是返回按钮的ID

                // After finish the call still falls through to super, and its value is returned.
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void initInflater() {
        // The activity's own inflater, used by the three bind methods that add rows.
        inflater = this.getLayoutInflater();
    }


    public void loadSignDetail() {
        String cs = getString(R.string.loading_text_default);
        // The reference is kept so that dismissProgress can cancel this dialog later.
        progressDialog = new ProgressDialogUtils().createAndShowDialog(this, cs);

        // The request does not answer here; it sends handler22 a message whose what is one of the
        // two codes.
        SignDetailRequest.fetchSignDetail(signIn.getID(), handler22, MSG_LOAD_SUCCESS, MSG_LOAD_FAILED);
    }

    public void readIntentExtras() {
        signIn = getIntent().getParcelableExtra(SignDetailItemActivity.EXTRA_DATA);
        userId = getIntent().getStringExtra(EXTRA_KEY_USERID);
        LogUtils.infoWithTag("123", "signIn--->" + signIn);

        // Shows the list item's time, address, name, avatar and remark right away, before the
        // detail arrives.
        bindSignInfo();
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on that thread's looper and can change views directly.
     */
    private Handler handler22 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Dismissing first closes the dialog on either outcome.
            dismissProgress();

            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    // The SignDetail parcelable travels in the message's Bundle under EXTRA_DATA.
                    signDetail = msg.getData().getParcelable(SignDetailItemActivity.EXTRA_DATA);
                    LogUtils.infoWithTag(TAG, "data---->" + signDetail);

                    // Binds the list item's fields again, then the detail parts.
                    bindDetail();
                    break;
                case MSG_LOAD_FAILED:

                    Toast.makeText(SignDetailItemActivity.this, R.string.getdatafailed, Toast.LENGTH_SHORT).show();
                    // On failure these three sections are hidden; the picture row and copy-to
                    // names keep their layout state.
                    llCompany.setVisibility(View.GONE);
                    llContact.setVisibility(View.GONE);
                    llProject.setVisibility(View.GONE);
                    break;
            }
        }
    };


    private void bindSignInfo() {
        tvSignTime.setText(DateUtils.normalizeToDateTimeSecond(signIn.getTime()));
        tvSignAddress.setText(signIn.getAddress());
        TextViewUtils.setText(tvCreateName, signIn.getUserName());
        ImageViewUtils.loadImage(signIn.getHeaderUrl(), ivAvatar);
        // A null or empty remark leaves whatever text the layout or an earlier call put there.
        if (!TextUtils.isEmpty(signIn.getRemark())) {
            tvSignRemark.setText(signIn.getRemark());
        }

        LogUtils.infoWithTag("123", "urls--->" + signIn.getImageUrls());
    }

    private void bindImages() {
        // Pictures reuse ImageViews that are already children of linPic: the i-th URL goes to the
        // i-th child, so the layout must hold at least as many children as there are URLs.
        if (signDetail.getImageUrls() != null && signDetail.getImageUrls().size() > 0) {
            linPic.setVisibility(View.VISIBLE);
            for (int i = 0; i < signDetail.getImageUrls().size(); i++) {
                ImageView ivPriture = (ImageView) linPic.getChildAt(i);
                // The tag holds the index so the listener knows which picture was tapped; tapping
                // the third child opens the viewer at position 2 with the full URL list.
                ivPriture.setTag(i);
                ivPriture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        Intent intent = new Intent(SignDetailItemActivity.this, ActivityForURLGetImage.class);
                        intent.putExtra("position", position);
                        // The viewer gets every URL plus the start position;
                        // putStringArrayListExtra needs an ArrayList, hence the cast.
                        intent.putStringArrayListExtra("urls", (ArrayList<String>) signDetail.getImageUrls());
                        startActivity(intent);
                    }
                });

                ImageViewUtils.loadImageWithErrorIcon(signDetail.getImageUrls().get(i), ivPriture);

            }
        } else {
            // A null or empty URL list hides the picture row.
            linPic.setVisibility(View.GONE);
        }
        // Strips square brackets from the value's text form, so a list that prints as [Wang, Li]
        // shows as "Wang, Li".
        tvCopyName.setText(signDetail.getCopyForUserName().toString().replace("[", "").replace("]", ""));

    }

    /**
     * 绑定所有详情数据
     */
    private void bindDetail() {
        // 绑定签到信息
        bindSignInfo();
        // 绑定图片
        bindImages();
        // 绑定其它项目信息

        if (!TextUtils.isEmpty(signDetail.getCompanyProjectOrOtherName())) {
            // Shows the row with the other-project name by making tvProject's parent visible;
            // without a name the parent keeps its layout visibility.
            tvProject.setText(signDetail.getCompanyProjectOrOtherName());
            ((View) tvProject.getParent()).setVisibility(View.VISIBLE);
            // The click-through is added only with a non-empty id and a name other than the
            // literal text "null"; the id must parse as an int when the row is tapped.
            if (!TextUtils.isEmpty(signDetail.getCompanyProjectId()) && !"null".equals(signDetail.getCompanyProjectOrOtherName())) {

                tvProject.setOnClickListener(v -> {
                    Intent intent = new Intent(SignDetailItemActivity.this, DiaryProjectActivity.class);
                    intent.putExtra("id", Integer.parseInt(signDetail.getCompanyProjectId()));
                    intent.putExtra("name", signDetail.getCompanyProjectOrOtherName());
                    startActivity(intent);
                });
            }
        }
        // 绑定公司信息

        bindCompany();
        // 绑定联系人信息
        bindContacts();
        // 绑定项目信息
        bindProjects();
    }

    /**
     * 联系人
     * 绑定联系人信息
     */
    private void bindContacts() {
        // Each contact becomes a contact_sign_item row appended to llContact, so two contacts add
        // two rows under the card.
        List<Contact> contacts = signDetail.getContacts();
        LogUtils.infoWithTag("123", "contacts---->" + signDetail.getContacts());
        if (contacts != null && contacts.size() != 0) {
            cvContact.setVisibility(View.VISIBLE);
            for (int i = 0; i < contacts.size(); i++) {
                // Inflated with a null parent, so the layout_ attributes on the row's XML root are
                // dropped and addView supplies default parameters.
                View view = inflater.inflate(R.layout.contact_sign_item, null);
                TextView tvContactName = (TextView) view.findViewById(R.id.tv_sign_contact_name);
                TextView tvContactPhone = (TextView) view.findViewById(R.id.tv_sign_contact_phone);
                Contact contact = contacts.get(i);
                tvContactName.setText(contact.getName());
                tvContactPhone.setText(contact.getPhone());

                // Rows are only appended, so any existing children of llContact stay above them.
                llContact.addView(view);
            }
        } else {
            // A null or empty list hides the whole contact card.
            cvContact.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定项目信息
     */
    private void bindProjects() {

        LogUtils.infoWithTag("123", "project---->" + signDetail.getProjects());

        List<Project> projects = signDetail.getProjects();
        // Each project adds one row showing only its name; a null or empty list hides the card.
        if (projects != null && projects.size() != 0) {
            cvProject.setVisibility(View.VISIBLE);
            for (int i = 0; i < projects.size(); i++) {

                View view = inflater.inflate(R.layout.project_sign_item, null);
                TextView tvProjectName = (TextView) view.findViewById(R.id.tv_sign_project_name);

                tvProjectName.setText(projects.get(i).getName());

                llProject.addView(view);
            }
        } else {
            cvProject.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定公司信息
     */
    private void bindCompany() {
        Customer company = signDetail.getCompany();
        // Unlike contacts and projects, the company is a single object, so at most one row is
        // added.
        if (company == null) {
            cvCompany.setVisibility(View.GONE);

        } else {
            cvCompany.setVisibility(View.VISIBLE);

            View view = inflater.inflate(R.layout.company_sign_item, null);
            TextView tvCompnayName = (TextView) view.findViewById(R.id.tv_sign_company_name);
            TextView tvCompnayPhone = (TextView) view.findViewById(R.id.tv_sign_company_phone);

            tvCompnayName.setText(company.getName());
            tvCompnayPhone.setText(company.getPhone());

            // Appended after any children llCompany already has.
            llCompany.addView(view);
        }
    }
}
