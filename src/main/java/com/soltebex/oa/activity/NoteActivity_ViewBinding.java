/*
 * Binds NoteActivity's view fields to views found under a root view, and sends clicks on four of
 * them (tv_left, tv_right, comment_btn, btn_comment_send) to target.OnClick through debouncing
 * listeners. The constructor fills the fields, and unbind() clears the target, its fields and the
 * listeners. The layout must be in place before binding, and unbind() may run only once per
 * binding.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

/**
 * Holds the target and the four clickable views between the constructor and unbind(); the target
 * is set to null on unbind so that a second call can be detected.
 */
public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  /**
   * Kept only so that unbind() can detach the click listener; the same applies to the three View
   * fields below.
   */
  private View tvLeftView;

  private View tvRightView;

  private View commentBtnView;

  private View btnCommentSendView;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted text names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'OnClick'");
    // castView checks that the view found is an ImageView before it is assigned, so a layout that
    // uses another widget type fails here rather than later.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    tvLeftView = view;
    // The anonymous listener captures target, which is why unbind() detaches it; the debouncing
    // base class drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views without a click handler are found and type-checked in one call, with no View kept for
    // unbinding.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.calendar1 = Utils.findRequiredViewAsType(source, R.id.calendar1, "field 'calendar1'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSupplement = Utils.findRequiredViewAsType(source, R.id.iv_supplement, "field 'ivSupplement'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGreat = Utils.findRequiredViewAsType(source, R.id.tv_great, "field 'tvGreat'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.llCommentPop = Utils.findRequiredViewAsType(source, R.id.ll_comment_pop, "field 'llCommentPop'", LinearLayout.class);
    // comment_btn is bound as a LinearLayout but still routes its clicks to the same OnClick as
    // the title-bar views, so OnClick must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'OnClick'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", LinearLayout.class);
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llInfoAndComment = Utils.findRequiredViewAsType(source, R.id.ll_info_and_comment, "field 'llInfoAndComment'", LinearLayout.class);
    target.tvDiary = Utils.findRequiredViewAsType(source, R.id.tv_diary, "field 'tvDiary'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCopyName = Utils.findRequiredViewAsType(source, R.id.tv_copyName, "field 'tvCopyName'", TextView.class);
    target.llCopyName = Utils.findRequiredViewAsType(source, R.id.ll_copyName, "field 'llCopyName'", LinearLayout.class);
    target.llayoutCommentContent = Utils.findRequiredViewAsType(source, R.id.llayout_comment_content, "field 'llayoutCommentContent'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvReader = Utils.findRequiredViewAsType(source, R.id.tv_reader, "field 'tvReader'", TextView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
    target.linCopyName = Utils.findRequiredViewAsType(source, R.id.lin_copyName, "field 'linCopyName'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // The comment send button is the fourth and last view that gets a listener; it is handled like
    // tv_left above.
    view = Utils.findRequiredView(source, R.id.btn_comment_send, "field 'btnCommentSend' and method 'OnClick'");
    target.btnCommentSend = Utils.castView(view, R.id.btn_comment_send, "field 'btnCommentSend'", Button.class);
    btnCommentSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.infoContent = Utils.findRequiredViewAsType(source, R.id.info_content, "field 'infoContent'", LinearLayout.class);
    target.scAll = Utils.findRequiredViewAsType(source, R.id.sc_all, "field 'scAll'", ScrollView.class);
    target.chattingFooter = Utils.findRequiredViewAsType(source, R.id.chatting_footer, "field 'chattingFooter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteActivity target = this.target;
    // A second unbind() on the same binding throws here, because the target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so that a failure further down still marks this
    // binding as spent.
    this.target = null;

    // Every bound field on the activity is reset, so no stale view references survive in the
    // activity after unbinding.
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.calendar1 = null;
    target.pb = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivSupplement = null;
    target.tvTime = null;
    target.tvGreat = null;
    target.tvRead = null;
    target.llCommentPop = null;
    target.commentBtn = null;
    target.llInfoAndComment = null;
    target.tvDiary = null;
    target.tvCreateTime = null;
    target.tvCopyName = null;
    target.llCopyName = null;
    target.llayoutCommentContent = null;
    target.etContent = null;
    target.tvReader = null;
    target.gvReadRange = null;
    target.linCopyName = null;
    target.etComment = null;
    target.btnCommentSend = null;
    target.infoContent = null;
    target.scAll = null;
    target.chattingFooter = null;

    // Removing each listener breaks the path from the view to the activity through the captured
    // target; the View fields are then dropped.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    btnCommentSendView.setOnClickListener(null);
    btnCommentSendView = null;
  }
}
