/*
 * Connects the views of an activity's layout to that activity's fields and routes clicks on six of
 * them to the activity's single Click handler. The constructor looks up each view by resource id
 * in a source view, casts it to the field's type and assigns it. For the six clickable views it
 * also installs a debouncing listener and keeps the view in a field of its own. unbind reverses
 * this: it clears every field on the activity and removes the six listeners, and it can run only
 * once because it nulls the stored target first.
 */
package com.soltebex.after_sale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.CUDListView;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.flowlayout.TagFlowLayout;
import com.soltebex.common.view.linkedit.LinkEditText;

/**
 * Holds the activity until unbind. A non-null target is what marks the bindings as still live.
 */
public class AddBuDanActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind, so a second unbind finds null and
     * throws.
     */
    private AddBuDanActivity target;

    /**
     * Each of these six fields keeps a view that received a click listener, so unbind can remove
     * that listener even after the activity's own field for the view has been nulled. Views
     * without listeners need no such reference.
     */
    private View viewTvLeft;
    private View viewTvRight;
    private View viewEtWeixiuArriveTime;
    private View viewLlWeixiuWeibaoren;
    private View viewEtWeixiuRealArriveTime;
    private View viewLlWeixiuKehu;

    @UiThread
    public AddBuDanActivity_ViewBinding(AddBuDanActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole window. This only works after the activity has set its content view; otherwise the
        // first required lookup fails and the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBuDanActivity_ViewBinding(final AddBuDanActivity target, View source) {
        // Stored before any lookup. If a lookup below throws, the fields assigned up to that point
        // stay set on the activity.
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The description string names
        // both the field and the Click method, so the error message says what needed the view.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'Click'");
        // castView throws if the found view is not an ImageView, so the layout element must be
        // that type or a subclass of it.
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
        // Kept separately because unbind must detach this listener after target.tvLeft has been
        // cleared.
        viewTvLeft = view;
        // The debouncing listener shares one enabled flag across all its instances. After a click
        // is handled, clicks on any of these six views are dropped until a reset posted to the
        // main thread runs, so a quick double tap calls Click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each clickable view calls the same Click method with itself as the argument, so
                // the activity must tell them apart by the view, for example by v.getId().
                target.Click(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. It is used for views
        // that need only a field and no listener.
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'Click'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.etBaoxiuren = Utils.findRequiredViewAsType(source, R.id.et_baoxiuren, "field 'etBaoxiuren'", LinkEditText.class);
        target.etBaoxiurenPhone = Utils.findRequiredViewAsType(source, R.id.et_baoxiuren_phone, "field 'etBaoxiurenPhone'", LinkEditText.class);
        target.etXianchangren = Utils.findRequiredViewAsType(source, R.id.et_xianchangren, "field 'etXianchangren'", LinkEditText.class);
        target.etXianchangrenPhone = Utils.findRequiredViewAsType(source, R.id.et_xianchangren_phone, "field 'etXianchangrenPhone'", LinkEditText.class);
        target.etGensetName = Utils.findRequiredViewAsType(source, R.id.et_genset_name, "field 'etGensetName'", LinkEditText.class);
        target.etFactoryNumber = Utils.findRequiredViewAsType(source, R.id.et_factory_number, "field 'etFactoryNumber'", LinkEditText.class);
        target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", LinkEditText.class);
        target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", LinkEditText.class);
        target.etSpecifications = Utils.findRequiredViewAsType(source, R.id.et_specifications, "field 'etSpecifications'", LinkEditText.class);
        target.etFaultDescription = Utils.findRequiredViewAsType(source, R.id.et_fault_description, "field 'etFaultDescription'", LinkEditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", LinkEditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", LinkEditText.class);
        target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
        // Bound as a TextView with a click listener, so a tap on it goes to Click in the same way
        // as the title-bar views.
        view = Utils.findRequiredView(source, R.id.et_weixiu_arrive_time, "field 'etWeixiuArriveTime' and method 'Click'");
        target.etWeixiuArriveTime = Utils.castView(view, R.id.et_weixiu_arrive_time, "field 'etWeixiuArriveTime'", TextView.class);
        viewEtWeixiuArriveTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        // Many form inputs here are LinkEditText. The cast accepts the layout element only if it
        // is that class or a subclass of it.
        target.etWeixiuArriveRoad = Utils.findRequiredViewAsType(source, R.id.et_weixiu_arrive_road, "field 'etWeixiuArriveRoad'", LinkEditText.class);
        target.etWeixiuArriveHandleDetail = Utils.findRequiredViewAsType(source, R.id.et_weixiu_arrive_handle_detail, "field 'etWeixiuArriveHandleDetail'", LinkEditText.class);
        // The radio buttons and the groups are each bound to separate fields, so the activity can
        // reach a group and each of its buttons independently.
        target.rdWeixiuNormal = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_normal, "field 'rdWeixiuNormal'", RadioButton.class);
        target.rdWeixiuAbnormal = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_abnormal, "field 'rdWeixiuAbnormal'", RadioButton.class);
        target.rgWeixiuType = Utils.findRequiredViewAsType(source, R.id.rg_weixiu_type, "field 'rgWeixiuType'", RadioGroup.class);
        target.ivWeixiuCa = Utils.findRequiredViewAsType(source, R.id.iv_weixiu_ca, "field 'ivWeixiuCa'", ImageView.class);
        target.gvWeixiuPicture = Utils.findRequiredViewAsType(source, R.id.gv_weixiu_picture, "field 'gvWeixiuPicture'", MyGridView.class);
        // Five radio buttons are bound one by one before the group rgWeixiuManyi. Each lookup is
        // independent, so their order here has no effect.
        target.rdWeixiuHenmanyi = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_henmanyi, "field 'rdWeixiuHenmanyi'", RadioButton.class);
        target.rdWeixiuManyi = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_manyi, "field 'rdWeixiuManyi'", RadioButton.class);
        target.rdWeixiuJiaomanyi = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_jiaomanyi, "field 'rdWeixiuJiaomanyi'", RadioButton.class);
        target.rdWeixiuBumanyi = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_bumanyi, "field 'rdWeixiuBumanyi'", RadioButton.class);
        target.rdWeixiuHenbumanyi = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_henbumanyi, "field 'rdWeixiuHenbumanyi'", RadioButton.class);
        target.rgWeixiuManyi = Utils.findRequiredViewAsType(source, R.id.rg_weixiu_manyi, "field 'rgWeixiuManyi'", RadioGroup.class);
        target.etWeixiuRepairEvaluate = Utils.findRequiredViewAsType(source, R.id.et_weixiu_repair_evaluate, "field 'etWeixiuRepairEvaluate'", LinkEditText.class);
        target.tvWeixiuWeibaoren = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_weibaoren, "field 'tvWeixiuWeibaoren'", TextView.class);
        target.ivWeixiuWeibaoren = Utils.findRequiredViewAsType(source, R.id.iv_weixiu_weibaoren, "field 'ivWeixiuWeibaoren'", ImageView.class);
        // The whole LinearLayout is the click target, not the TextView and ImageView bound just
        // above it. When this listener fires, v is the layout itself.
        view = Utils.findRequiredView(source, R.id.ll_weixiu_weibaoren, "field 'llWeixiuWeibaoren' and method 'Click'");
        target.llWeixiuWeibaoren = Utils.castView(view, R.id.ll_weixiu_weibaoren, "field 'llWeixiuWeibaoren'", LinearLayout.class);
        viewLlWeixiuWeibaoren = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        target.tvWeixiuKehu = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_kehu, "field 'tvWeixiuKehu'", TextView.class);
        target.ivWeixiuKehu = Utils.findRequiredViewAsType(source, R.id.iv_weixiu_kehu, "field 'ivWeixiuKehu'", ImageView.class);
        // Follows the same pattern as the row above: the layout receives the click, and its inner
        // text and image views are bound only as fields.
        view = Utils.findRequiredView(source, R.id.ll_weixiu_kehu, "field 'llWeixiuKehu' and method 'Click'");
        target.llWeixiuKehu = Utils.castView(view, R.id.ll_weixiu_kehu, "field 'llWeixiuKehu'", LinearLayout.class);
        viewLlWeixiuKehu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        target.etWeixiuRemark = Utils.findRequiredViewAsType(source, R.id.et_weixiu_remark, "field 'etWeixiuRemark'", LinkEditText.class);
        target.etWeixiuHandleDetail = Utils.findRequiredViewAsType(source, R.id.et_weixiu_handle_detail, "field 'etWeixiuHandleDetail'", LinkEditText.class);
        // This is the last of the six clickable views, and its listener is also the last one
        // removed in unbind.
        view = Utils.findRequiredView(source, R.id.et_weixiu_real_arrive_time, "field 'etWeixiuRealArriveTime' and method 'Click'");
        target.etWeixiuRealArriveTime = Utils.castView(view, R.id.et_weixiu_real_arrive_time, "field 'etWeixiuRealArriveTime'", TextView.class);
        viewEtWeixiuRealArriveTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        // The remaining views are plain field bindings with no listeners, so unbind only has to
        // null them.
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.tvWeihuCa = Utils.findRequiredViewAsType(source, R.id.tv_weihu_ca, "field 'tvWeihuCa'", TextView.class);
        target.tvWeihuParts = Utils.findRequiredViewAsType(source, R.id.tv_weihu_parts, "field 'tvWeihuParts'", TextView.class);
        target.gvWeixiuParts = Utils.findRequiredViewAsType(source, R.id.gv_weixiu_parts, "field 'gvWeixiuParts'", MyGridView.class);
        target.activityBuDan = Utils.findRequiredViewAsType(source, R.id.activity_bu_dan, "field 'activityBuDan'", LinearLayout.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.cvDepartment = Utils.findRequiredViewAsType(source, R.id.cv_department, "field 'cvDepartment'", CardView.class);
        target.etWeixiuCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_weixiu_customer_phone, "field 'etWeixiuCustomerPhone'", TextView.class);
        // CUDListView, MyGridView and TagFlowLayout are custom classes. The cast checks the layout
        // element against each of them and throws on a mismatch.
        target.repairCud = Utils.findRequiredViewAsType(source, R.id.repair_cud, "field 'repairCud'", CUDListView.class);
        target.llRealTime = Utils.findRequiredViewAsType(source, R.id.ll_real_time, "field 'llRealTime'", LinearLayout.class);
        target.etWeixiuRealArriveAddress = Utils.findRequiredViewAsType(source, R.id.et_weixiu_real_arrive_address, "field 'etWeixiuRealArriveAddress'", TextView.class);
        target.tvSetLocation = Utils.findRequiredViewAsType(source, R.id.tv_set_location, "field 'tvSetLocation'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local variable so the field can be cleared before the activity's fields are
        // nulled.
        AddBuDanActivity target = this.target;
        // A second unbind, or any unbind after the bindings were cleared, throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to the views, so any later use of
        // them in the activity sees null rather than a detached view.
        target.tvLeft = null;
        target.tvTitleBar = null;
        target.tvRight = null;
        target.scrollView = null;
        target.etBaoxiuren = null;
        target.etBaoxiurenPhone = null;
        target.etXianchangren = null;
        target.etXianchangrenPhone = null;
        target.etGensetName = null;
        target.etFactoryNumber = null;
        target.etModel = null;
        target.etBrand = null;
        target.etSpecifications = null;
        target.etFaultDescription = null;
        target.etRemark = null;
        target.etAddress = null;
        target.tvPhoto = null;
        target.gvPicture = null;
        target.etWeixiuArriveTime = null;
        target.etWeixiuArriveRoad = null;
        target.etWeixiuArriveHandleDetail = null;
        target.rdWeixiuNormal = null;
        target.rdWeixiuAbnormal = null;
        target.rgWeixiuType = null;
        target.ivWeixiuCa = null;
        target.gvWeixiuPicture = null;
        target.rdWeixiuHenmanyi = null;
        target.rdWeixiuManyi = null;
        target.rdWeixiuJiaomanyi = null;
        target.rdWeixiuBumanyi = null;
        target.rdWeixiuHenbumanyi = null;
        target.rgWeixiuManyi = null;
        target.etWeixiuRepairEvaluate = null;
        target.tvWeixiuWeibaoren = null;
        target.ivWeixiuWeibaoren = null;
        target.llWeixiuWeibaoren = null;
        target.tvWeixiuKehu = null;
        target.ivWeixiuKehu = null;
        target.llWeixiuKehu = null;
        target.etWeixiuRemark = null;
        target.etWeixiuHandleDetail = null;
        target.etWeixiuRealArriveTime = null;
        target.textView2 = null;
        target.tvWeihuCa = null;
        target.tvWeihuParts = null;
        target.gvWeixiuParts = null;
        target.activityBuDan = null;
        target.tvDepartment = null;
        target.cvDepartment = null;
        target.etWeixiuCustomerPhone = null;
        target.repairCud = null;
        target.llRealTime = null;
        target.etWeixiuRealArriveAddress = null;
        target.tvSetLocation = null;
        target.flContent = null;

        // Each listener captures the activity, so removing it stops these views from keeping the
        // activity reachable. The stored view reference is then dropped as well.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewEtWeixiuArriveTime.setOnClickListener(null);
        viewEtWeixiuArriveTime = null;
        viewLlWeixiuWeibaoren.setOnClickListener(null);
        viewLlWeixiuWeibaoren = null;
        viewLlWeixiuKehu.setOnClickListener(null);
        viewLlWeixiuKehu = null;
        viewEtWeixiuRealArriveTime.setOnClickListener(null);
        viewEtWeixiuRealArriveTime = null;
    }
}
