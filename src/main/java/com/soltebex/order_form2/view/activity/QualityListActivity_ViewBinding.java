/*
 * Looks up each view the activity needs by id in the given root and assigns it to the matching
 * field, using the window's decor view when no root is given. The two finish buttons also get
 * click listeners that forward to onViewClicked. Their views are kept so that unbind can detach
 * those listeners. unbind nulls every bound field and may be called only once.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QualityListActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private QualityListActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View viewBtnPartFinish;

    private View viewBtnAllFinish;

    @UiThread
    public QualityListActivity_ViewBinding(QualityListActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public QualityListActivity_ViewBinding(final QualityListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.lvQuality = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.lv_quality,
                "field 'lvQuality'", ListView.class);
        View view;
        // A required lookup fails with an error naming this field and method when the id is
        // missing from the layout, so the button field is never left null after binding.
        view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_part_finish,
                "field 'btnPartFinish' and method 'onViewClicked'");
        target.btnPartFinish = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_part_finish,
                "field 'btnPartFinish'", TextView.class);
        viewBtnPartFinish = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap opens one confirmation dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_all_finish,
                "field 'btnAllFinish' and method 'onViewClicked'");
        target.btnAllFinish = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_all_finish,
                "field 'btnAllFinish'", TextView.class);
        viewBtnAllFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.refresh_layout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvQualityNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_quality_number,
                "field 'tvQualityNumber'", TextView.class);
        target.tvQualityNumberExplain = Utils.findRequiredViewAsType(source,
                com.soltebex.A8.dherss.R.id.tv_quality_number_explain, "field 'tvQualityNumberExplain'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QualityListActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of running over fields already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.lvQuality = null;
        target.btnPartFinish = null;
        target.btnAllFinish = null;
        target.refreshLayout = null;
        target.tvQualityNumber = null;
        target.tvQualityNumberExplain = null;

        // Detaching the listeners drops their reference to the activity, which they hold through
        // target.
        viewBtnPartFinish.setOnClickListener(null);
        viewBtnPartFinish = null;
        viewBtnAllFinish.setOnClickListener(null);
        viewBtnAllFinish = null;
    }
}
