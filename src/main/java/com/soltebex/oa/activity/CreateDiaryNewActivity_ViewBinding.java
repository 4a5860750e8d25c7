/*
 * Looks up each view of a CreateDiaryNewActivity layout by resource id, casts it to the declared
 * type and assigns it to the matching activity field; unbind() later sets all those fields back to
 * null. Either constructor can start the binding: one uses the window's decor view as search root,
 * the other takes the root directly. A lookup that finds no view, or a view of a different class,
 * throws at construction. unbind() may be called once per binding object; calling it again throws
 * IllegalStateException.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.MylistView;
import com.soltebex.common.view.TitleEditView;

public class CreateDiaryNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value means the bindings were already
   * cleared.
   */
  private CreateDiaryNewActivity target;

  @UiThread
  public CreateDiaryNewActivity_ViewBinding(CreateDiaryNewActivity target) {
    // Delegates with the decor view, which only holds the layout once the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDiaryNewActivity_ViewBinding(CreateDiaryNewActivity target, View source) {
    // Kept so unbind() knows which activity's fields to clear.
    this.target = target;

    // Each call checks both that the id exists under source and that the view has the given class;
    // the quoted text names the field in the thrown error.
    target.cvStartTime = Utils.findRequiredViewAsType(source, R.id.cv_start_time, "field 'cvStartTime'", CardView.class);
    target.cvEndTime = Utils.findRequiredViewAsType(source, R.id.cv_end_time, "field 'cvEndTime'", CardView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TitleEditView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
    target.lvTime = Utils.findRequiredViewAsType(source, R.id.lv_time, "field 'lvTime'", MylistView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.tvProjectNoData = Utils.findRequiredViewAsType(source, R.id.tv_project_no_data, "field 'tvProjectNoData'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    // Looked up with the picture library's R.id.toolbar rather than the app's R, so that library
    // id must be present in this layout.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvDiaryOtherFile = Utils.findRequiredViewAsType(source, R.id.gv_diary_other_file, "field 'gvDiaryOtherFile'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDiaryNewActivity target = this.target;
    // A repeated unbind() fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the activity.
    this.target = null;

    // From here on the activity's view fields are null and must not be used until it is bound
    // again.
    target.cvStartTime = null;
    target.cvEndTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etContent = null;
    target.tvWorkTime = null;
    target.gvReadRange = null;
    target.lvTime = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.tvProjectNoData = null;
    target.btnSave = null;
    target.btnSubmit = null;
    target.tvProject = null;
    target.tvHint = null;
    target.llProject = null;
    target.toolbar = null;
    target.gvDiaryOtherFile = null;
  }
}
