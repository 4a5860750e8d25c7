/*
 * Lets the user pick members of their own department and hands the picked list back to the calling
 * screen. onCreate binds the views, reads the intent extras, hides the search row and starts a
 * network fetch whose result arrives on handler3. The handler empties the two parallel lists and
 * refills them through showMembers, which feeds CompanyMemberListChoseAdapter. choseList is passed
 * to that adapter, and the adapter also gets returnSelection as a callback. The title-bar buttons
 * either return choseList with RESULT_OK or cancel with RESULT_CANCELED.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.DensityUtils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.CompanyMemberListChoseAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.company.DepartmentAndMemberBean;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.net.ContactsNet;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoseMemberInMyDepartmentActivity extends AutoLoginAppCompatAty {
    /**
     * Intent extra keys for callers. CHOSE_LIST is read on entry for already-picked users and is
     * also the key under which the result list is returned.
     */
    public static final String IS_FILTER = "isFilter";
    public static final String FILTER_LIST = "filter_list";
    public static final String CHOSE_LIST = "choselist";
    public static final String DISPATCH = "dispatch";
    public static final String TITLE = "title";

    CompanyMemberListChoseAdapter memberAdapter;
    @BindView(R.id.exlv_companycontacts)
    ExpandableListView exlv_companycontacts;
    /**
     * departments and departmentMembers are parallel lists: departmentMembers.get(i) holds the
     * members of departments.get(i), and the adapter reads both by the same group index.
     */
    List<DepartmentBean> departments;
    List<List<UserInfo>> departmentMembers;
    @BindView(R.id.id_ed_Search)
    EditText id_ed_Search;
    /**
     * Read from the DISPATCH extra, default false, and passed to the adapter's setShowStatus on
     * every rebuild.
     */
    public boolean dispatch;
    private ArrayList<UserInfo> choseList;
    @BindView(R.id.tv_left)
    ImageView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.lin_search)
    LinearLayout lin_search;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    public UserInfo selfUser;
    /**
     * True only when FILTER_LIST held at least one id; it guards the removal loop in showMembers.
     */
    private boolean filterEnabled;
    private ArrayList<Integer> filterList;
    private String title;
    private Dialog loadingDialog;
    /**
     * Passed unchanged to the adapter; no code here assigns it, so it stays -1.
     */
    private int position = -1;
    private ProgressDialogUtils progressUtils;

    /**
     * Created while the activity is constructed, so its messages are handled on that thread's
     * looper, where touching views is allowed.
     */
    Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The only message code handled; msg.obj is cast to the department list delivered
                // by ContactsNet.fetchMyDepartmentMembers.
                case 21892:
                    ProgressDialogUtils.dismissDialog(loadingDialog);
                    List<DepartmentAndMemberBean> departmentAndMemberBeans = (List<DepartmentAndMemberBean>) msg.obj;
                    // The lists are cleared rather than replaced so that the adapter, which was
                    // built over these same list objects, sees the new data.
                    if (departmentMembers == null) {
                        departmentMembers = new ArrayList<>();
                    } else {
                        departmentMembers.clear();
                    }
                    if (departments == null) {
                        departments = new ArrayList<>();
                    } else {
                        departments.clear();
                    }
                    showMembers(departmentAndMemberBeans);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_member_chose);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it writes the title into tv_title_bar.
        initGetIntent();
        initViews();
        loadMembers();
    }

    /**
     * A missing CHOSE_LIST extra gives null, which is replaced by an empty list so the adapter and
     * returnSelection always receive a list.
     */
    private void initGetIntent() {
        Intent intent = getIntent();
        choseList = intent.getParcelableArrayListExtra(CHOSE_LIST);
        dispatch = intent.getBooleanExtra(DISPATCH, false);
        if (choseList == null) {
            choseList = new ArrayList<>();
        }
        this.title = intent.getStringExtra(TITLE);
        if (title != null){
            tv_title_bar.setText(title);
        }
        filterList = intent.getIntegerArrayListExtra(FILTER_LIST);
        LogUtils.infoWithTag(logTag, "initGetIntent: filter -- > " + filterList);
        // An empty FILTER_LIST leaves filtering off, the same as a missing one.
        if (filterList != null && filterList.size() != 0) {
            filterEnabled = true;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the loading dialog when the screen is paused; the handler also closes it when
        // data arrives.
        ProgressDialogUtils.dismissDialog(loadingDialog);
    }

    private void initViews() {
        // init views
        tv_right.setText(getString(R.string.ok));
        tv_right.setPadding(0,0,DensityUtils.dp2px(this,8.0F),0);
        tv_right.setTextColor(Color.WHITE);
        tv_right.setBackgroundColor(Color.TRANSPARENT);
        id_ed_Search.setVisibility(View.GONE);
        lin_search.setVisibility(View.GONE);

        //init variables
        departments = new ArrayList<>();
        departmentMembers = new ArrayList<>();
    }

    /**
     * Shows the loading dialog, then requests the members of the current user's company account.
     * The reply comes back later through handler3, so AppState.currentUser must already be set.
     */
    private void loadMembers() {
        progressUtils = new ProgressDialogUtils();
        loadingDialog = progressUtils.createAndShowDialog(this, getString(R.string.loading));

        ContactsNet.fetchMyDepartmentMembers(handler3, AppState.currentUser.getCustomerKeyID());
    }

    /**
     * Filtered ids are removed from each department's list in place, and the department is kept
     * even when its list ends up empty.
     */
    private void showMembers(List<DepartmentAndMemberBean> list) {

        for (DepartmentAndMemberBean bean : list) {
            List<UserInfo> userProfiles = bean.getUserProfiles();
            if (filterEnabled) {
                // Each id is removed by passing a UserInfo built from that id alone, so the
                // removal only takes effect if UserInfo.equals matches on the id.
                for (Integer id : filterList) {
                    userProfiles.remove(new UserInfo(id.intValue()));
                }
            }
            departmentMembers.add(userProfiles);

            DepartmentBean departmentBean = bean.getDepartment();
            departments.add(departmentBean);
        }

        // The first load creates the adapter and expands the first department. Later loads only
        // update the show status and refresh the adapter.
        if (memberAdapter == null) {
            memberAdapter = new CompanyMemberListChoseAdapter(departments, departmentMembers, choseList,
                                        this, 25,  position,this::returnSelection);
            exlv_companycontacts.setAdapter(memberAdapter);
            memberAdapter.setShowStatus(dispatch);
            exlv_companycontacts.expandGroup(0);
        } else {
            memberAdapter.setShowStatus(dispatch);
            memberAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left://返回
                cancelSelection();
                break;
            case R.id.tv_right:
                returnSelection();
                break;
        }
    }


    /**
     * Returns the current choseList under CHOSE_LIST with RESULT_OK and closes the screen. It is
     * called by the OK button and by the adapter callback.
     */
    public void returnSelection() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CHOSE_LIST, choseList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends RESULT_CANCELED with an intent that has no extras, so the caller gets no list.
     */
    private void cancelSelection() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
