/*
 * Android screen that either adds a new department under a company or edits an existing one,
 * depending on the department id passed in the Intent. readIntentExtras sets departmentId,
 * customerId and companyName once. A departmentId of 0 means add mode. Any other value means edit
 * mode, where the title changes and loadDepartment fetches the record and fills the form. Save
 * runs submitDepartment, which checks the three editable fields and then calls addDepartment or
 * updateDepartment on the repository. On success it posts an OrganiationStructureRefreshBean on
 * the default EventBus and closes the screen.
 */
package com.soltebex.organiation_structure.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.organiation_structure.api.OrganiationStructureRepository;
import com.soltebex.organiation_structure.bean.DepartmentListBean;
import com.soltebex.organiation_structure.bean.OrganiationStructureRefreshBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrganiationStructureAddDepartmentAct extends AutoLoginAppCompatAty {
    private static final String TAG = "OrganiationStructureAddDepartmentAct";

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
    @BindView(R.id.et_organiation_structure_company_name)
    EditText etOrganiationStructureCompanyName;
    @BindView(R.id.et_organiation_structure_department_number)
    EditText etOrganiationStructureDepartmentNumber;
    @BindView(R.id.et_organiation_structure_department_leader)
    EditText etOrganiationStructureDepartmentLeader;
    @BindView(R.id.et_organiation_structure_department_name)
    EditText etOrganiationStructureDepartmentName;
    @BindView(R.id.btn_organiation_structure_department_save)
    Button btnOrganiationStructureDepartmentSave;

    /**
     * Comes from the Intent and is shown read-only. It is replaced by the server's value once an
     * edit-mode load succeeds.
     */
    private String companyName;
    /**
     * Sent as the CustomerId entry in both add and update requests; it is 0 when the Intent lacks
     * the extra.
     */
    private int customerId;
    /**
     * 0 selects add mode; any other value selects edit mode and is the id used for both the fetch
     * and the update.
     */
    private int departmentId;
    /**
     * Holds the record from the last successful load; only fillForm reads it.
     */
    private DepartmentListBean department;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initViews touches them, and readIntentExtras
        // must read the extras first because initViews and the fetch both depend on departmentId
        // and companyName.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organiation_structure_add_department);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        if (departmentId != 0){
            loadDepartment();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
       if(intent !=null){
           // getIntExtra falls back to 0 when the key is absent, which puts the screen in add
           // mode. The keys must match the caller's spelling exactly, including case.
           departmentId = intent.getIntExtra("department_Id", 0);
           customerId  = intent.getIntExtra("customer_Id", 0);
           companyName = intent.getStringExtra("company_name");

       }
        LogUtils.infoWithTag(TAG, "==departmentId==" + departmentId + "===customerId====" + customerId+"==companyName==" + companyName);
    }

    private void initViews() {
        // Hides the right-hand header actions, since this screen uses only back and save.
        llOaPlanRight.setVisibility(View.GONE);
        etOrganiationStructureCompanyName.setText(companyName);
        // The company name is display-only: it cannot be edited and is never put into the submit
        // map.
        etOrganiationStructureCompanyName.setEnabled(false);
        etOrganiationStructureCompanyName.setSelected(true);
        // Picks the header text by mode, using the same departmentId test as onCreate and
        // submitDepartment.
        if (departmentId == 0) {
            tvOaPlanListTitle.setText("添加部门信息");
        } else {
            tvOaPlanListTitle.setText("编辑部门信息");
        }
    }

    @OnClick({R.id.ll_btn_oa_back, R.id.btn_organiation_structure_department_save})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_btn_oa_back://返回
                finish();
                break;

            case R.id.btn_organiation_structure_department_save://保存
                submitDepartment();
                break;
        }
    }

    /*===============================获取部门信息=============================================================*/
    private void loadDepartment() {
        // The progress indicator stays up until one of the two callbacks below hides it.
        showProgress(false, "加载中");
        OrganiationStructureRepository.getDepartmentById(departmentId)
                .subscribe(result -> { // 成功拿到数据
                            hideProgress(); // 隐藏进度展示
                            String tips = "请求异常";
                            if (result != null) {
                                if (result.Code == 1) {
                                    department = result.Data;
                                    if (department != null) {
                                        fillForm(department);
                                    }
                                    // Returning here skips the toast, so a success with null Data
                                    // leaves the form empty and shows no message.
                                    return;
                                } else {
                                   tips =  result.Message;
                                }
                            }
                            Toast.makeText(OrganiationStructureAddDepartmentAct.this, tips, Toast.LENGTH_SHORT).show();
                        },
                        throwable -> { // 请求错误，弹出对应的错误信息
                            LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
                            hideProgress();
                            ThrowableExtension.printStackTrace(throwable);
                            Toast.makeText(OrganiationStructureAddDepartmentAct.this, "请求异常", Toast.LENGTH_SHORT).show();
                        });
    }

    private void fillForm(DepartmentListBean department) {
        // Overwrites the company name taken from the Intent with the one stored on the department.
        String companyName = department.getCompanyName();
        String departmentName = department.getName();
        String departmentNumber = department.getNo();
        String departmentLeader = department.getLeader();
        etOrganiationStructureCompanyName.setText(companyName);
        etOrganiationStructureDepartmentNumber.setText(departmentNumber);
        etOrganiationStructureDepartmentName.setText(departmentName);
        etOrganiationStructureDepartmentLeader.setText(departmentLeader);

    }

    /*===============================部门信息添加的提交===编辑=============================================================*/
    private void submitDepartment() {
        // Each value is trimmed, so a field holding only spaces counts as empty.
        String departmentNumber = etOrganiationStructureDepartmentNumber.getText().toString().trim();
        String departmentLeader = etOrganiationStructureDepartmentLeader.getText().toString().trim();
        String departmentName = etOrganiationStructureDepartmentName.getText().toString().trim();
        boolean isEmpty = false;
        String tips = "";
        // Only the first empty field is reported, checked in the order number, leader, name. For
        // example, with the number filled, leader "  " and the name empty, only the leader tip
        // appears.
        if (TextUtils.isEmpty(departmentNumber)) {
            tips = "请填写部门编号";
            isEmpty = true;
        } else if (TextUtils.isEmpty(departmentLeader)) {
            tips = "请填写部门领导";
            isEmpty = true;
        } else if (TextUtils.isEmpty(departmentName)) {
            tips = "请填写部门名称";
            isEmpty = true;
        }
        if (isEmpty) {
            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
            return;
        }

        // The same map is used for both add and update. In edit mode the department id travels as
        // a separate argument, not as a map entry.
        Map<String, String> map = new HashMap<>();
        //  部门名称
        map.put("Name", departmentName);
        // 部门编号
        map.put("No", departmentNumber);
        //领导
        map.put("Leader", departmentLeader);
        // The int is turned into its decimal string. For example, 42 becomes "42", and a missing
        // extra becomes "0".
        map.put("CustomerId","" + customerId);

        showProgress(false, "加载中");
           // Uses the same mode test as onCreate, so an edit screen never calls addDepartment.
           if(departmentId == 0){
               OrganiationStructureRepository.addDepartment(map)
                       .subscribe(result -> { // 成功拿到数据
                                   hideProgress(); // 隐藏进度展示
                                   String message = "请求异常";
                                   if (result != null) {
                                       if (result.Code == 1) {
                                           Toast.makeText(OrganiationStructureAddDepartmentAct.this, "添加成功", Toast.LENGTH_SHORT).show();
                                           // The refresh event goes to the default bus before
                                           // finish(), so subscribers elsewhere can reload the
                                           // list once this screen closes.
                                           OrganiationStructureRefreshBean OrganiationStructureRefreshBean = new OrganiationStructureRefreshBean();
                                           OrganiationStructureRefreshBean.setNotifyRefresh(true);
                                           EventBus.getDefault().post(OrganiationStructureRefreshBean);
                                           finish();
                                           return;
                                       } else {
                                           message = result.Message;
                                       }
                                   }
                                   Toast.makeText(OrganiationStructureAddDepartmentAct.this, message, Toast.LENGTH_SHORT).show();
                               },
                               throwable -> { // 请求错误，弹出对应的错误信息
                                   LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
                                   hideProgress();
                                   ThrowableExtension.printStackTrace(throwable);
                                   Toast.makeText(OrganiationStructureAddDepartmentAct.this, "请求异常", Toast.LENGTH_SHORT).show();
                               });

           }else{

               // Update returns the same success and failure handling as add; only the success
               // text differs.
               OrganiationStructureRepository.updateDepartment(map,departmentId)
                       .subscribe(result -> { // 成功拿到数据
                                   hideProgress(); // 隐藏进度展示
                                   String message = "请求异常";
                                   if (result != null) {
                                       if (result.Code == 1) {
                                           Toast.makeText(OrganiationStructureAddDepartmentAct.this, "编辑成功", Toast.LENGTH_SHORT).show();
                                           OrganiationStructureRefreshBean OrganiationStructureRefreshBean = new OrganiationStructureRefreshBean();
                                           OrganiationStructureRefreshBean.setNotifyRefresh(true);
                                           EventBus.getDefault().post(OrganiationStructureRefreshBean);
                                           finish();
                                           return;
                                       } else {
                                           message = result.Message;
                                       }
                                   }
                                   Toast.makeText(OrganiationStructureAddDepartmentAct.this, message, Toast.LENGTH_SHORT).show();
                               },
                               throwable -> { // 请求错误，弹出对应的错误信息
                                   LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
                                   hideProgress();
                                   ThrowableExtension.printStackTrace(throwable);
                                   Toast.makeText(OrganiationStructureAddDepartmentAct.this, "请求异常", Toast.LENGTH_SHORT).show();
                               });

           }
    }


}
