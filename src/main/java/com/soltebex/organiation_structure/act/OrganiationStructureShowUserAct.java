/*
 * Form screen with inputs for a person's details, an expiry-date picker and a two-column grid of
 * roles. onCreate fixes the order of setup: the expiry date and its Calendar are created before
 * the picker that starts from that Calendar, and the grid's adapter exists before loadRoles fills
 * the shared lists. The roles adapter holds the same two list objects this activity keeps, so
 * loadRoles refills them in place and notifies it. Clicks on the back row and the expiry label
 * lead to finishing the screen and opening the picker.
 */
package com.soltebex.organiation_structure.act;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.organiation_structure.adapter.OrganiationStructureAddUserRolesRlvAdapter;
import com.soltebex.organiation_structure.bean.UserRolesBean;
import a8.soltebex.com.precommon.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrganiationStructureShowUserAct extends AutoLoginAppCompatAty {
    private static final String TAG = "OrganiationStructureShowUserAct";

    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.tv_btn_new_add)
    ImageView tvBtnNewAdd;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.et_organiation_structure_user_name)
    EditText etOrganiationStructureUserName;
    @BindView(R.id.et_organiation_structure_company_name)
    EditText etOrganiationStructureCompanyName;
    @BindView(R.id.et_organiation_structure_user_number)
    EditText etOrganiationStructureUserNumber;
    @BindView(R.id.et_organiation_structure_user_passoard)
    EditText etOrganiationStructureUserPassoard;
    @BindView(R.id.et_organiation_structure_user_repeat_passoard)
    EditText etOrganiationStructureUserRepeatPassoard;
    @BindView(R.id.et_organiation_structure_user_email)
    EditText etOrganiationStructureUserEmail;
    @BindView(R.id.tv_btn_organiation_structure_department_name)
    TextView tvBtnOrganiationStructureDepartmentName;
    @BindView(R.id.tv_btn_organiation_structure_expired_time)
    TextView tvBtnOrganiationStructureExpiredTime;
    @BindView(R.id.btn_organiation_structure_user_save)
    Button btnOrganiationStructureUserSave;

    @BindView(R.id.rlv_add_user_roles)
    RecyclerView rlvAddUserRoles;

    /**
     * Built once in onCreate and shown when the expiry label is tapped.
     */
    private TimePickerView timePickerView;
    /**
     * Starts as the current time from initExpiredTime and is replaced by each date chosen in the
     * picker.
     */
    private Date selectedDate;
    /**
     * Created in initExpiredTime; initTimePicker passes it to setDate, so swapping those two calls
     * would hand the picker a null Calendar.
     */
    private Calendar calendar;
    /**
     * Both lists are passed by reference to the adapter, so refilling them here changes what the
     * adapter shows without replacing it.
     */
    private List<UserRolesBean> roles = new ArrayList<>();
    private List<UserRolesBean> selectedRoles = new ArrayList<>();
    private OrganiationStructureAddUserRolesRlvAdapter rolesAdapter;
    private GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organiation_structure_add_user);
        ButterKnife.bind(this);
        initTitle();
        // Must run before initTimePicker because it creates the calendar the picker starts from.
        initExpiredTime();
        initTimePicker();
        // Creates the adapter first, so loadRoles finds it non-null and notifies it.
        initRolesList();
        loadRoles();
    }

    /**
     * Shows today's date, formatted by DateUtils.formatDate, as the initial expiry and stores the
     * same moment in selectedDate.
     */
    private void initExpiredTime() {
        calendar = Calendar.getInstance();
        String firstDayS = DateUtils.formatDate(calendar.getTime());
        LogUtils.infoWithTag(TAG, "====firstDayS===" + firstDayS);
        selectedDate = calendar.getTime();
        tvBtnOrganiationStructureExpiredTime.setText(firstDayS);
    }

    private void initTimePicker() {
        // The six setType flags show year, month and day and hide hour, minute and second. Each
        // confirmed choice updates both selectedDate and the label text.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate = date;
                String timeString = DateUtils.formatDate(selectedDate);
                tvBtnOrganiationStructureExpiredTime.setText(timeString);
            }
        })
                .setDate(calendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("到期时间")
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
    }

    private void initRolesList() {
        // The null checks mean a second call reuses the existing manager and adapter instead of
        // creating new ones.
        if (layoutManager == null) {
            // Two columns, with vertical scrolling turned off, so the grid itself never scrolls
            // vertically.
            layoutManager = new GridLayoutManager(this, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rlvAddUserRoles.setLayoutManager(layoutManager);
        }
        if (rolesAdapter == null) {
            // The adapter receives the two shared lists and this activity.
            rolesAdapter = new OrganiationStructureAddUserRolesRlvAdapter(roles, selectedRoles, OrganiationStructureShowUserAct.this);
            rlvAddUserRoles.setAdapter(rolesAdapter);
        }
    }

    private void initTitle() {
        tvOaPlanListTitle.setText("添加人员信息");
        llOaPlanRight.setVisibility(View.GONE);
    }


    @OnClick({R.id.ll_btn_oa_back, R.id.tv_btn_organiation_structure_department_name, R.id.tv_btn_organiation_structure_expired_time, R.id.btn_organiation_structure_user_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.tv_btn_organiation_structure_department_name:
                break;
            case R.id.tv_btn_organiation_structure_expired_time:
                // The null check covers a tap arriving before initTimePicker has built the picker.
                if (timePickerView != null) {
                    timePickerView.show();
                }
                break;
            case R.id.btn_organiation_structure_user_save:
                break;
        }
    }

    // Fills the list with sample roles; roles 1, 3, 5 and 7 are marked as in use
    private void loadRoles() {
        // Both lists are emptied first, so repeated calls replace the roles rather than adding to
        // them. selectedRoles is not refilled here, so the selection starts empty.
        roles.clear();
        selectedRoles.clear();
        for (int i = 0; i < 15; i++) {
            UserRolesBean rolesBean = new UserRolesBean();
            // Names use the loop index, so 15 roles are created, numbered 0 to 14.
            rolesBean.setName("角色" + i);
            if (i == 1 || i == 3 || i == 5 || i == 7) {
                rolesBean.setRolesUseing(true);
            } else {
                rolesBean.setRolesUseing(false);
            }
            roles.add(rolesBean);
        }
        // The guard skips the notify if the adapter has not been created yet.
        if (rolesAdapter != null) {
            rolesAdapter.notifyDataSetChanged();
        }

    }
}
