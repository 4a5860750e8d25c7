/*
 * Lists projects by plugging project-specific pieces into OABaseActivity. initUrl builds the
 * request URL, parseResponse turns the JSON reply into Project items, and initAdapter shows them
 * in the swipe list. onDataChanged, getLocalList and filter route storage and search through
 * ProjectRepository. onClick either closes the screen or opens ProjectDetail.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.net.Param;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.adapter.ProjectListAdapter;
import com.soltebex.oa.bean.Project;
import com.soltebex.oa.repository.ProjectRepository;

import java.util.List;

public class ProjectActivity extends OABaseActivity<Project> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used as the log tag in parseResponse.
        tag = "ProjectActivity";
        setTitleRes(R.string.project_text);
    }

    @Override
    public void initAdapter() {
        adapter = new ProjectListAdapter(this, dataList, swipeListView);
        swipeListView.setAdapter(adapter);
    }

    @Override
    public List<Project> parseResponse(String response) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type Result<List<Project>> at
        // runtime, which a plain class literal would lose, so Gson builds Project objects rather
        // than generic maps.
        Result<List<Project>> result = gson.fromJson(response, new TypeToken<Result<List<Project>>>() {
        }.getType());
        List<Project> datas = result.Data;
        LogUtils.infoWithTag(tag, "datas-->" + datas);
        return datas;
    }

    @Override
    protected void initUrl() {
        // The request always carries companyId with the fixed value "0".
        url = UrlBuilder.build(ApiUrls2.getFindProjectsUrl(), new Param("companyId", "0"));
        LogUtils.infoWithTag("123", "url-" + url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_back_btn:
                finish();
                break;
            case R.id.tv_oa_right:
                Intent intent = new Intent(ProjectActivity.this,
                        ProjectDetail.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDataChanged(List<Project> items) {
        // Fetched items go into ProjectRepository, the same store read by getLocalList and
        // filter.
        ProjectRepository.saveProjects(items);
    }

    @Override
    protected List<Project> getLocalList() {
        // Reads from the repository rather than the adapter's dataList, so the local list comes
        // from stored projects.
        return ProjectRepository.loadAllProjects();
    }

    @Override
    protected List<Project> filter(Editable s) {
        // The typed text is passed straight to the repository query, which decides how matching
        // works.
        return ProjectRepository.searchProjects(s);
    }
}
