/*
 * Shows the details of one project fetched by id. onCreate sets the layout, binds the views, reads
 * the id and name from the intent, titles the toolbar with the name and then asks
 * NoteProjectRepository for the project. A progress indicator stays up until the request emits,
 * fails or completes. Only a response with Code 1 and non-null Data fills the text views; any
 * other outcome leaves them as the layout set them.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.oa.bean.NoteProject;
import com.soltebex.oa.repository.NoteProjectRepository;

public class DiaryProjectActivity extends AutoLoginAppCompatAty {
  @BindView(com.luck.picture.lib.R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_project_name)
  TextView tvProjectName;
  @BindView(R.id.tv_project_info)
  TextView tvProjectInfo;
  @BindView(R.id.tv_project_no)
  TextView tvProjectNo;
  @BindView(R.id.tv_project_model)
  TextView tvProjectModel;
  @BindView(R.id.tv_project_type)
  TextView tvProjectType;
  @BindView(R.id.tv_project_level)
  TextView tvProjectLevel;
  @BindView(R.id.tv_project_principal)
  TextView tvProjectPrincipal;
  @BindView(R.id.tv_start_time)
  TextView tvStartTime;
  @BindView(R.id.iv_start)
  ImageView ivStart;
  @BindView(R.id.cv_start_time)
  CardView cvStartTime;
  @BindView(R.id.tv_end_time)
  TextView tvEndTime;
  @BindView(R.id.iv_end)
  ImageView ivEnd;
  @BindView(R.id.cv_end_time)
  CardView cvEndTime;
  @BindView(R.id.tv_project_content)
  TextView tvProjectContent;
  @BindView(R.id.tv_remark)
  TextView tvRemark;

  /**
   * 0 when ID_KEY is absent, and that 0 is still sent to the repository.
   */
  private int projectId;
  /**
   * Null when NAME_KEY is absent, which leaves the toolbar without a title.
   */
  private String projectName;

  private static final String TAG = "DiaryProjectActivity";
  public static final String ID_KEY = "id";
  public static final String NAME_KEY = "name";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_company_project);
    // Must follow setContentView, because the bindings search the window's views.
    ButterKnife.bind(this);
    // Reads the extras first: initToolbar() uses projectName as the title and loadProject() uses
    // projectId.
    readIntentExtras();
    initToolbar();
    loadProject();
  }

  private void readIntentExtras(){
    Intent intent = getIntent();
    projectId = intent.getIntExtra(ID_KEY,0);
    projectName = intent.getStringExtra(NAME_KEY);
  }


  private void initToolbar() {
    setSupportActionBar(toolbar);
    // setSupportActionBar was just called with the toolbar, so an action bar is present here.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(projectName);
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // The Up arrow only closes this screen; super still runs for every item.
    if (item.getItemId() == android.R.id.home) {
      this.finish();
    }

    return super.onOptionsItemSelected(item);
  }

  private void loadProject() {
    showProgress(false, getString(R.string.loading));
    // hideProgress is passed for emit, error and completion so the indicator closes on whichever
    // path ends the stream; after a normal emit it runs twice.
    NoteProjectRepository.getProjectById(projectId).subscribe(res -> {

          hideProgress();
          // Code 1 counts as success; any other code, or missing Data, shows nothing and gives the
          // user no message.
          if (res != null && res.Code == 1 && res.Data != null) {
            //noinspection ConstantConditions
            bindProject(res.Data);
          }
        }, err -> {
          hideProgress();
          // The error is only printed, so the screen stays with its unfilled views.
          ThrowableExtension.printStackTrace(err);
        }
        , this::hideProgress);

  }

  /**
   * Every value goes through TextViewUtils.setText, and both dates are first passed through
   * DateUtils.normalizeToDate.
   */
  private void bindProject(NoteProject project) {
    TextViewUtils.setText(tvProjectName, project.getName());
    TextViewUtils.setText(tvProjectInfo, project.getAbbreviationName());
    TextViewUtils.setText(tvProjectNo, project.getOACompanyProjectNum());
    TextViewUtils.setText(tvProjectLevel, project.getOACompanyProjectTypeNameById());
    TextViewUtils.setText(tvProjectType, project.getOACompanyProjectSortNameById());
    TextViewUtils.setText(tvProjectModel, project.getOACompanyProjectModelAndNorm());
    TextViewUtils.setText(tvStartTime, DateUtils.normalizeToDate(project.getStartDateTime()));
    TextViewUtils.setText(tvEndTime, DateUtils.normalizeToDate(project.getEndDateTime()));
    TextViewUtils.setText(tvProjectContent, project.getIntro());
    TextViewUtils.setText(tvRemark, project.getRemark());
    TextViewUtils.setText(tvProjectPrincipal, project.getPrincipalNameById());
  }

}
