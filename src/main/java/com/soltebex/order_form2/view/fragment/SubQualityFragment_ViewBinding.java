/*
 * Binds the views of the sub-order quality layout into a SubQualityFragment and sends clicks on
 * five of them to its onViewClicked. The constructor finds each id in the source view, casts the
 * view to the field type and assigns it. For clickable views it also keeps the view and attaches a
 * debouncing listener. unbind nulls the fields and detaches the listeners, and may run only once
 * per binding, since the cleared target makes a second call throw.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class SubQualityFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is the marker the second-unbind guard checks.
     */
    private SubQualityFragment target;

    /**
     * Five references kept solely so unbind can detach click listeners; they match the ids listed
     * in the fragment's OnClick annotation.
     */
    private View viewTvPartQualityDone;
    private View viewTvQualityDone;
    private View viewBtnOrderAddQuality;
    private View viewBtnQualityShow;
    private View viewLlQualityContent;

    @UiThread
    public SubQualityFragment_ViewBinding(final SubQualityFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id, so every id
        // below must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.tv_part_quality_done, "field 'tvPartQualityDone' and method 'onViewClicked'");
        target.tvPartQualityDone = Utils.castView(view, R.id.tv_part_quality_done, "field 'tvPartQualityDone'", TextView.class);
        viewTvPartQualityDone = view;
        // Each clickable view gets its own listener, and all of them forward to the same
        // onViewClicked, which switches on the view id. The debouncing base class ignores a second
        // click until the main thread has handled the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quality_done, "field 'tvQualityDone' and method 'onViewClicked'");
        target.tvQualityDone = Utils.castView(view, R.id.tv_quality_done, "field 'tvQualityDone'", TextView.class);
        viewTvQualityDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_add_quality, "field 'btnOrderAddQuality' and method 'onViewClicked'");
        target.btnOrderAddQuality = Utils.castView(view, R.id.btn_order_add_quality, "field 'btnOrderAddQuality'", TextView.class);
        viewBtnOrderAddQuality = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llQualitys = Utils.findRequiredViewAsType(source, R.id.ll_qualitys, "field 'llQualitys'", LinearLayout.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        // The list uses the project's MylistView type, so the cast fails if the layout declares a
        // different class at this id.
        target.lvQuality = Utils.findRequiredViewAsType(source, R.id.lv_quality, "field 'lvQuality'", MylistView.class);
        view = Utils.findRequiredView(source, R.id.btn_quality_show, "field 'btnQualityShow' and method 'onViewClicked'");
        target.btnQualityShow = Utils.castView(view, R.id.btn_quality_show, "field 'btnQualityShow'", TextView.class);
        viewBtnQualityShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The whole content area is clickable and, like the show button, leads to the quality list
        // in onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_quality_content, "field 'llQualityContent' and method 'onViewClicked'");
        target.llQualityContent = Utils.castView(view, R.id.ll_quality_content, "field 'llQualityContent'", LinearLayout.class);
        viewLlQualityContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llProductQualityContent = Utils.findRequiredViewAsType(source, R.id.ll_product_quality_content, "field 'llProductQualityContent'", LinearLayout.class);
        target.tvQualityNumber = Utils.findRequiredViewAsType(source, R.id.tv_quality_number, "field 'tvQualityNumber'", TextView.class);
        target.tvQualityNumberExplain = Utils.findRequiredViewAsType(source, R.id.tv_quality_number_explain, "field 'tvQualityNumberExplain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubQualityFragment target = this.target;
        // A second unbind fails here instead of re-clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which is what markQualityDone checks
        // before touching its views.
        target.tvPartQualityDone = null;
        target.tvQualityDone = null;
        target.btnOrderAddQuality = null;
        target.llQualitys = null;
        target.tvTop = null;
        target.tvBottom = null;
        target.lvQuality = null;
        target.btnQualityShow = null;
        target.llQualityContent = null;
        target.llProductQualityContent = null;
        target.tvQualityNumber = null;
        target.tvQualityNumberExplain = null;

        // Removing the listeners drops their reference to the fragment, so the detached views no
        // longer keep it reachable.
        viewTvPartQualityDone.setOnClickListener(null);
        viewTvPartQualityDone = null;
        viewTvQualityDone.setOnClickListener(null);
        viewTvQualityDone = null;
        viewBtnOrderAddQuality.setOnClickListener(null);
        viewBtnOrderAddQuality = null;
        viewBtnQualityShow.setOnClickListener(null);
        viewBtnQualityShow = null;
        viewLlQualityContent.setOnClickListener(null);
        viewLlQualityContent = null;
    }
}
