/*
 * Binds the three views of a SignatureView row holder from an inflated layout and clears them on
 * unbind. The constructor looks each view up by id through ButterKnife's required lookup, which
 * fails when a view is absent or of another type. unbind nulls the holder's fields and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.soltebex.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SignatureView$ViewHolder_ViewBinding implements Unbinder {
    private SignatureView.ViewHolder target;

    @UiThread
    public SignatureView$ViewHolder_ViewBinding(SignatureView.ViewHolder target, View source) {
        this.target = target;

        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
        target.llSignature = Utils.findRequiredViewAsType(source, R.id.ll_signature, "field 'llSignature'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignatureView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignature = null;
        target.ivSignature = null;
        target.llSignature = null;
    }
}
