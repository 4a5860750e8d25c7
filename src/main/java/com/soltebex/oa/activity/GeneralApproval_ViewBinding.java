/*
 * Does the same wiring for GeneralApproval with a smaller set of views. The back button and the
 * submit text forward clicks to OnClick, and seven content views (an edit view, three labels and
 * three grids) are bound by id and type. unbind may run only once; it clears all nine fields and
 * removes both listeners.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class GeneralApproval_ViewBinding implements Unbinder {
  private GeneralApproval target;

  private View viewListBackBtn;

  private View viewTvSubmit;

  @UiThread
  public GeneralApproval_ViewBinding(GeneralApproval target) {
    // The search root is the decor view, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralApproval_ViewBinding(final GeneralApproval target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list_back_btn, "field 'listBackBtn' and method 'OnClick'");
    target.listBackBtn = Utils.castView(view, R.id.list_back_btn, "field 'listBackBtn'", ImageView.class);
    viewListBackBtn = view;
    // Clicks are debounced before they reach OnClick, which receives the clicked view and must
    // distinguish it by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The lookup and cast fail at bind time if the layout lacks the id or holds a different widget
    // type.
    target.etApprovalContext = Utils.findRequiredViewAsType(source, R.id.et_approval_context, "field 'etApprovalContext'", TitleEditView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.gvSendRange = Utils.findRequiredViewAsType(source, R.id.gv_send_range, "field 'gvSendRange'", MyGridView.class);
    target.tvReader = Utils.findRequiredViewAsType(source, R.id.tv_reader, "field 'tvReader'", TextView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralApproval target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above instead of nulling the fields
    // twice.
    this.target = null;

    target.listBackBtn = null;
    target.tvSubmit = null;
    target.etApprovalContext = null;
    target.tvPhoto = null;
    target.gvPicture = null;
    target.tvSend = null;
    target.gvSendRange = null;
    target.tvReader = null;
    target.gvReadRange = null;

    // The references held in these fields let the listeners be detached even though the activity's
    // own fields are already null.
    viewListBackBtn.setOnClickListener(null);
    viewListBackBtn = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
