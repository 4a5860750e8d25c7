/*
 * Shows the companies related to the user and, for the selected company, its departments, then
 * returns the chosen departments to the caller. onCreate reads the extras, sets up the title bar
 * and the department adapter, and then requests the companies. When the company reply arrives, row
 * 1 is selected automatically, and that selection loads the departments. The `departments` list
 * holds the selection and is shared with DepartmentAdapter. When the adapter reports mode 1, its
 * callback returns the last department at once. Otherwise the OK button returns the whole list.
 */
package com.soltebex.common.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.CompanyListAdapter2;
import com.soltebex.common.adapter.DepartmentAdapter;
import com.soltebex.common.api2.DepartRepository;
import com.soltebex.common.api2.UpperAndLowerCompanyRepository;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.Company;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.bean.company.UpperAndLowerLevelsofCompany;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * 选择公司属性 一级(上下级公司) 二级(部门)
 */
public class SelectCompanyActivity extends AutoLoginAppCompatAty {


    @BindView(R.id.lv_company)
    ListView lvCompany;


    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lv_department)
    ListView lvDepartment;
    @BindView(R.id.activity_select_company)
    LinearLayout activitySelectCompany;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvCompanyName;


    /**
     * Handle of the department request in flight. onCompanySelected cancels it before starting a
     * new one, so a late reply for an earlier company cannot overwrite the list.
     */
    Subscription companyRequest = null;
    Result<UpperAndLowerLevelsofCompany> companyResult = null;

    /**
     * ID of the selected company. It is cast to int when passed to DepartRepository.
     */
    long companyId;

    List<String> companyNames = null;
    /**
     * Backing list of the department adapter. loadDepartments clears and refills it in place, so
     * the adapter keeps seeing the same object.
     */
    List<DepartmentBean> departmentList = null;

    DepartmentAdapter departmentAdapter = null;
    List<String> departmentNames = null;
    CompanyListAdapter2 companyAdapter = null;
    private String title;

    /**
     * Both lists are rebuilt by showCompanies. onCompanySelected maps list positions into them
     * after skipping the header rows.
     */
    List<Company> selfCompanies = null;
    List<Company> otherCompanies = null;

    /**
     * All shows the user's own company plus the parent and child companies. SELF shows only the
     * own company and hides the company list. OTHER shows only the parent and children.
     */
    public enum TYPE {All, SELF, OTHER}

    private TYPE type;
    public static final String DEPARTMENT_LIST = "Department_list";
    public static final String DEPARTMENT = "Department";
    public static final String COMPANY_TYPE = "companyType";
    public static final String SELECT_TYPE = "selectType";
    public static final String TITLE = "title";
    /**
     * 1 hides the OK button and any other value shows it. It defaults to 1 when the extra is
     * missing.
     */
    private int selectType = 1;
    /**
     * Current selection. It is seeded from the intent extras and handed to DepartmentAdapter,
     * which works on this same list. Its contents are what goes back to the caller.
     */
    private ArrayList<DepartmentBean> departments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_company);
        ButterKnife.bind(this);
        // Both lists must exist before readIntentExtras adds to departments and before initAdapter
        // passes them to the adapter.
        departments = new ArrayList<>();
        departmentList = new ArrayList<DepartmentBean>();
        // The order matters. initTitleBar needs title and selectType, initAdapter needs type, and
        // the adapter must exist before the company reply triggers a department load.
        readIntentExtras();
        initTitleBar();
        initAdapter();
        loadCompanies();
    }

    private void readIntentExtras() {
        // type is null when the extra is absent. showCompanies then adds no companies and selects
        // nothing.
        type = (TYPE) getIntent().getSerializableExtra(COMPANY_TYPE);
        selectType = getIntent().getIntExtra(SELECT_TYPE, 1);
        // A list and a single department are both accepted. The single department is appended
        // after the list.
        ArrayList<DepartmentBean> departments_list_extra = getIntent().getParcelableArrayListExtra(DEPARTMENT_LIST);
        if (departments_list_extra != null) {
            departments.addAll(departments_list_extra);
        }
        DepartmentBean dep = getIntent().getParcelableExtra(DEPARTMENT);
        if (dep != null) {
            departments.add(dep);
        }
        title = getIntent().getStringExtra(TITLE);
    }


    private void initTitleBar() {
        if (TextUtils.isEmpty(title)) {
            tvTitleBar.setText(R.string.select_company_depart);
        } else {
            tvTitleBar.setText(title);
        }
        if (selectType == 1) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setBackgroundResource(R.color.transparent);
            tvRight.setText(R.string.ok);
        }
        // throttleFirst drops further back taps within one second of the first, so finish is not
        // called repeatedly.
        RxView.clicks(tvLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> finish());
        tvRight.setOnClickListener(v -> {
            // In mode 1 the adapter callback returns the result instead, so OK does nothing.
            if (departmentAdapter.getMode() == 1) {
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // With an empty selection the caller still gets RESULT_OK, but without a
            // DEPARTMENT_LIST extra.
            if (departments.size() != 0) {
                bundle.putParcelableArrayList(DEPARTMENT_LIST, departments);
            }
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }


    public void initAdapter() {
        // SELF only hides the list. Companies are still loaded and the first one is still selected
        // automatically, so its departments show.
        if (type == TYPE.SELF)
            lvCompany.setVisibility(View.GONE);

        // The adapter calls this after the selection changes. It redraws the rows, and in mode 1
        // it returns the department added last and closes the screen.
        departmentAdapter = new DepartmentAdapter(departmentList, this, departments, selectType, () -> {
            departmentAdapter.notifyDataSetChanged();
            if (1 == departmentAdapter.getMode()) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (departments.size() != 0) {
                    bundle.putParcelable(DEPARTMENT, departments.get(departments.size() - 1));
                }
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        lvDepartment.setAdapter(departmentAdapter);

        lvCompany.setOnItemClickListener((parent, view, position, id) -> onCompanySelected(position));
    }

    public void onCompanySelected(int position) {

        // Positions include the header rows. Self rows start right after position 0, and other
        // rows start after otherHeaderPosition. Taps on either header are ignored.
        if (position == companyAdapter.myHeaderPosition) {
            return;
        }
        if (position == companyAdapter.otherHeaderPosition) {
            return;
        }

        if (companyRequest != null) {
            companyRequest.unsubscribe();
        }
        // Example: if otherHeaderPosition is 2, position 1 maps to selfCompanies[0], and position
        // 3 maps to otherCompanies[3 - 2 - 1 = 0].
        if (position < companyAdapter.otherHeaderPosition) {
            companyId = selfCompanies.get(position - 1).getID();
            tvCompanyName.setText(selfCompanies.get(position - 1).getCompanyName());
            if (tvCompanyName.getVisibility() == View.GONE) {
                tvCompanyName.setVisibility(View.VISIBLE);
            }
        } else if (companyAdapter.showOtherHeader) {
            companyId = otherCompanies.get(position - companyAdapter.otherHeaderPosition - 1).getID();
            tvCompanyName.setText(otherCompanies.get(position - companyAdapter.otherHeaderPosition - 1).getCompanyName());
            if (tvCompanyName.getVisibility() == View.GONE) {
                tvCompanyName.setVisibility(View.VISIBLE);
            }
        } else {
            // When showOtherHeader is false, positions at or past otherHeaderPosition are still
            // read as self companies at index position - 1.
            companyId = selfCompanies.get(position - 1).getID();
            tvCompanyName.setText(selfCompanies.get(position - 1).getCompanyName());
            if (tvCompanyName.getVisibility() == View.GONE) {
                tvCompanyName.setVisibility(View.VISIBLE);
            }
        }
        // Fades the department list in and shows the progress bar. loadDepartments hides the bar
        // on success, on failure codes and on errors.
        playFadeAnimation();
        progressBar.setVisibility(View.VISIBLE);
        loadDepartments();
    }

    private void playFadeAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(lvDepartment, "Alpha", 0f, 1f);
        animator.setDuration(1000);
        animator.start();
    }

    private void loadCompanies() {
        UpperAndLowerCompanyRepository.getUpperAndLowerCompanies()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    // Code 1 means success. Any other code only shows the server's Message as a
                    // toast.
                    if (result.Code == 1) {
                        showCompanies(result.Data);
                    } else {
                        Toast.makeText(SelectCompanyActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, ThrowableExtension::printStackTrace);
    }

    private void showCompanies(UpperAndLowerLevelsofCompany companies) {
        if (companies == null) {
            return;
        }
        // Fresh lists are built on each reply, and a new adapter is created around them.
        selfCompanies = new ArrayList<>();
        otherCompanies = new ArrayList<>();
        if (type == TYPE.All) {
            addSelfCompany(companies);
            addOtherCompanies(companies);
        } else if (type == TYPE.SELF) {
            addSelfCompany(companies);
        } else if (type == TYPE.OTHER) {
            addOtherCompanies(companies);
        }
        companyAdapter = new CompanyListAdapter2(selfCompanies, otherCompanies, this);
        lvCompany.setAdapter(companyAdapter);
        // Selects row 1, the first row after the top header, so departments load without a tap.
        // Nothing is selected when both lists are empty.
        if (selfCompanies.size() + otherCompanies.size() != 0) {
            onCompanySelected(1);
        }
    }

    private void addOtherCompanies(UpperAndLowerLevelsofCompany companies) {
        // The parent company, when present, is inserted at index 0, ahead of all child companies.
        otherCompanies.addAll(companies.getChildCustomers());
        if (companies.getParentCustomer() != null)
            otherCompanies.add(0, companies.getParentCustomer());
    }

    private void addSelfCompany(UpperAndLowerLevelsofCompany companies) {
        if (companies.getSelfCustomer() != null)
            selfCompanies.add(companies.getSelfCustomer());
    }

    /**
     * Loads the departments of companyId. Only a Code 1 reply replaces the list. Any reply or
     * error hides the progress bar.
     */
    public void loadDepartments() {
        // Overwrites the previous handle. bindUntilEvent ends the request when the activity is
        // destroyed.
        companyRequest = DepartRepository.getDepartments((int) companyId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    if (result.Code == 1) {
                        List<DepartmentBean> temp = result.Data;
                        // Under All, the current user's own department is removed. This relies on
                        // DepartmentBean equality matching an instance built only from the ID.
                        if (type == TYPE.All) {
                            DepartmentBean dep = new DepartmentBean(Long.valueOf(AppState.currentUser.getDepartmentID()));
                            if (temp.contains(dep)) {
                                temp.remove(dep);
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        // The list is refilled in place because the adapter holds this exact list.
                        departmentList.clear();
                        departmentList.addAll(temp);
                        departmentAdapter.notifyDataSetChanged();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(SelectCompanyActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progressBar.setVisibility(View.GONE);
                    ThrowableExtension.printStackTrace(throwable);
                });
    }
}
