/*
 * Connects the nine view fields of a PersonalMadeAdRlvAdapter.MyViewHolder to the views of one
 * item layout, and disconnects them again. The constructor looks up every field by its id under
 * the given root view, and unbind releases them all. Binding is marked for the UI thread, and
 * unbind may run only once per binding.
 */
package com.soltebex.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class PersonalMadeAdRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private PersonalMadeAdRlvAdapter.MyViewHolder target;

    @UiThread
    public PersonalMadeAdRlvAdapter$MyViewHolder_ViewBinding(PersonalMadeAdRlvAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws an exception naming the field when an id is
        // missing or the view has another type, so a layout change shows up at bind time rather
        // than later.
        target.cbPersonalAd = Utils.findRequiredViewAsType(source, R.id.cb_personal_ad, "field 'cbPersonalAd'", CheckBox.class);
        target.ivPersonalAd = Utils.findRequiredViewAsType(source, R.id.iv_personal_ad, "field 'ivPersonalAd'", ImageView.class);
        target.tvPersonalAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_personal_ad_title, "field 'tvPersonalAdTitle'", TextView.class);
        target.tvPersonalAdWeb = Utils.findRequiredViewAsType(source, R.id.tv_personal_ad_web, "field 'tvPersonalAdWeb'", TextView.class);
        target.tvPersonalAdNumber = Utils.findRequiredViewAsType(source, R.id.tv_personal_ad_number, "field 'tvPersonalAdNumber'", TextView.class);
        target.lloutItem = Utils.findRequiredViewAsType(source, R.id.llout_item, "field 'lloutItem'", LinearLayout.class);
        target.cvPersonalAdItem = Utils.findRequiredViewAsType(source, R.id.cv_personal_ad_item, "field 'cvPersonalAdItem'", CardView.class);
        target.ivAdDelete = Utils.findRequiredViewAsType(source, R.id.iv_ad_delete, "field 'ivAdDelete'", ImageView.class);
        target.ivAdEdit = Utils.findRequiredViewAsType(source, R.id.iv_ad_edit, "field 'ivAdEdit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalMadeAdRlvAdapter.MyViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so this binding no longer holds
        // the holder.
        this.target = null;

        target.cbPersonalAd = null;
        target.ivPersonalAd = null;
        target.tvPersonalAdTitle = null;
        target.tvPersonalAdWeb = null;
        target.tvPersonalAdNumber = null;
        target.lloutItem = null;
        target.cvPersonalAdItem = null;
        target.ivAdDelete = null;
        target.ivAdEdit = null;
    }
}
