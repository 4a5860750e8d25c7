/*
 * Lists the projects of one company for picking, through OABaseActivity hooks: initUrl builds the
 * server query from the company ID, parseResponse turns the JSON reply into projects,
 * onDataChanged caches them in ProjectRepository, and getLocalList and filter read and search that
 * cache. The launching intent decides single or multiple selection and which projects start
 * selected. The OK label returns the adapter's selection under PROJECT_LIST_KEY, and the add
 * button opens ProjectDetail in add mode with this company prefilled.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.adapter.ProjectSelectAdapter;
import com.soltebex.oa.bean.Project;
import com.soltebex.oa.repository.ProjectRepository;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectActivity extends OABaseActivity<Project> {

    /**
     * Default request code; only this value turns on single selection.
     */
    public static final int REQUEST_SELECT = 7001;

    public static final int REQUEST_ADD_PROJECT = 7002;
    public static final String PROJECT_LIST_KEY = "com.soltebex.deherss.oa.adapter.ProjectList";
    public static final String COMPANY_ID_KEY = "companyId";
    public static final String COMPANY_NAME_KEY = "companyName";

    /**
     * Projects to show as already selected, from the spareParts extra; null when the caller sent
     * none.
     */
    private List<Project> selectedProjects;
    /**
     * Company whose projects are listed; 0 when the caller gave none.
     */
    private int companyId;
    private String companyName;

    private int requestCode = -1;

    public boolean singleSelect = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extras are read before super.onCreate, so companyId, singleSelect and
        // selectedProjects are already set if the base setup calls initUrl or initAdapter.
        initViews();
        super.onCreate(savedInstanceState);
        tag = "ProjectSelectActivity";

        setTitleText(getString(R.string.select_project));
        rightButton.setText(getString(R.string.ok));
        rightButton.setPadding(0,0, DensityUtils.dp2px(this,8.0F),0);
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectSelectActivity.this, ProjectDetail.class);
                intent.putExtra(COMPANY_ID_KEY, companyId);
                intent.putExtra(COMPANY_NAME_KEY, companyName);
                // Started without asking for a result, so a project added there is not returned to
                // this screen.
                startActivity(intent);
            }
        });

    }

    private void initViews() {
        requestCode = getIntent().getIntExtra("requestCode", REQUEST_SELECT);
        companyId = getIntent().getIntExtra(COMPANY_ID_KEY, 0);
        companyName = getIntent().getStringExtra(COMPANY_NAME_KEY);
        // Example: no requestCode extra gives 7001 and single selection; 7002 or any other code
        // gives multiple selection.
        singleSelect = (requestCode == REQUEST_SELECT);
        selectedProjects = getIntent().getParcelableArrayListExtra("spareParts");
    }

    @Override
    public void initAdapter() {
        // The adapter gets the shared dataList, the selection mode and the preselected projects.
        adapter = new ProjectSelectAdapter(this, dataList, swipeListView, singleSelect, selectedProjects);
        swipeListView.setAdapter(adapter);
    }

    @Override
    public List<Project> parseResponse(String res) {
        // The TypeToken keeps the generic type Result<List<Project>> that Gson needs; Data may be
        // null when the reply lacks it.
        Result<List<Project>> result = new Gson().fromJson(res, new TypeToken<Result<List<Project>>>() {
        }.getType());
        List<Project> datas = result.Data;
        LogUtils.infoWithTag(tag, "datas-->" + datas);
        return datas;
    }

    @Override
    protected void initUrl() {
        // The company ID goes as a query parameter, so 0 is sent when none was passed.
        url = UrlBuilder.build(ApiUrls2.getFindProjectsUrl(), new Param("companyId", companyId+""));
        LogUtils.infoWithTag("123", "url" + url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.list_back_btn:
                finish();
                break;
            case R.id.tv_oa_right:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast to ArrayList requires getSelectedProjects to return one; the list goes
                // back with RESULT_OK under PROJECT_LIST_KEY.
                bundle.putParcelableArrayList(PROJECT_LIST_KEY, (ArrayList<? extends Parcelable>) ((ProjectSelectAdapter)adapter).getSelectedProjects());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDataChanged(List<Project> data) {
        // Caches the fetched list so getLocalList and filter can work from it.
        ProjectRepository.saveProjects(data);
    }


    @Override
    protected List<Project> getLocalList() {
        return ProjectRepository.loadAllProjects();
    }

    @Override
    protected List<Project> filter(Editable s) {
       // Searches the cache with the typed text rather than filtering dataList.
       return ProjectRepository.searchProjects(s);
    }
}
