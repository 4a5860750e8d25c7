/*
 * Finds the eleven views of one diary-content row and stores them in a
 * DiaryPContentAdapter.ViewHolder, then nulls those same fields on unbind. The ids and classes
 * here must match the holder's annotations and the row layout; a missing or wrongly typed view
 * makes the lookup fail at bind time with the field named in the message.
 */
package com.soltebex.oa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class DiaryPContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiaryPContentAdapter.ViewHolder target;

  /**
   * The annotation marks that binding is meant to run on the main thread.
   */
  @UiThread
  public DiaryPContentAdapter$ViewHolder_ViewBinding(DiaryPContentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // btnSubmit and btnDelete are looked up as TextView, matching the types the holder declares.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.ivSupplement = Utils.findRequiredViewAsType(source, R.id.iv_supplement, "field 'ivSupplement'", ImageView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.llSubmitTime = Utils.findRequiredViewAsType(source, R.id.ll_submit_time, "field 'llSubmitTime'", LinearLayout.class);
    target.llCommentCount = Utils.findRequiredViewAsType(source, R.id.ll_comment_count, "field 'llCommentCount'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryPContentAdapter.ViewHolder target = this.target;
    // Once target is cleared a further unbind throws, so the binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.tvTime = null;
    target.btnSubmit = null;
    target.btnDelete = null;
    target.tvProject = null;
    target.ivSupplement = null;
    target.ivFlag = null;
    target.tvContent = null;
    target.tvSubmitTime = null;
    target.llSubmitTime = null;
    target.llCommentCount = null;
    target.tvCommentCount = null;
  }
}
