/*
 * Binds thirty-seven views of SolidDetailActivity's layout by id into that activity's fields and
 * nulls them again on unbind. Most ids come from the app's R class, but scrollView is looked up
 * through the R class of the com.yalantis.ucrop package. The constructor stores the activity,
 * every lookup must succeed for construction to finish, and unbind releases the activity and every
 * field exactly once, throwing if it is called again.
 */
package com.soltebex.after_sale.activity.solid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.view.SolidProcessView;
import com.soltebex.common.view.MylistView;
import com.soltebex.common.view.linkedit.LinkEditText;

public class SolidDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which marks this binding as spent.
     */
    private SolidDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must have run before this
     * constructor is called.
     */
    @UiThread
    public SolidDetailActivity_ViewBinding(SolidDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws IllegalStateException, with the quoted field name in
     * its message, if the id is not found under source or the view cannot be cast to the given
     * class. Construction therefore stops at the first mismatch between this list and the layout.
     */
    @UiThread
    public SolidDetailActivity_ViewBinding(SolidDetailActivity target, View source) {
        this.target = target;

        // tvLeft is cast to ImageView, not TextView, so the tv_left view in this layout must be an
        // ImageView.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        // The view is chosen by the id tv_2 alone; the quoted description only feeds the error
        // message.
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
        target.tvSheetNumber = Utils.findRequiredViewAsType(source, R.id.tv_sheet_number, "field 'tvSheetNumber'", TextView.class);
        target.tvTopCompany = Utils.findRequiredViewAsType(source, R.id.tv_top_company, "field 'tvTopCompany'", TextView.class);
        target.tvTopAcceptCompany = Utils.findRequiredViewAsType(source, R.id.tv_top_accept_company, "field 'tvTopAcceptCompany'", TextView.class);
        target.llTopAccept = Utils.findRequiredViewAsType(source, R.id.ll_top_accept, "field 'llTopAccept'", LinearLayout.class);
        target.tvCloseReason = Utils.findRequiredViewAsType(source, R.id.tv_close_reason, "field 'tvCloseReason'", TextView.class);
        target.llCloseReason = Utils.findRequiredViewAsType(source, R.id.ll_close_reason, "field 'llCloseReason'", LinearLayout.class);
        // These edit views must be LinkEditText or a subclass, the app's own edit class, or the
        // cast check throws.
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", LinkEditText.class);
        target.etCollecterNumber = Utils.findRequiredViewAsType(source, R.id.et_collecter_number, "field 'etCollecterNumber'", LinkEditText.class);
        target.etGeneratorNumber = Utils.findRequiredViewAsType(source, R.id.et_generator_number, "field 'etGeneratorNumber'", LinkEditText.class);
        target.etStationName = Utils.findRequiredViewAsType(source, R.id.et_station_name, "field 'etStationName'", LinkEditText.class);
        target.etStationNumber = Utils.findRequiredViewAsType(source, R.id.et_station_number, "field 'etStationNumber'", LinkEditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", LinkEditText.class);
        // lvWeixiu and processView use the app's MylistView and SolidProcessView classes, so the
        // layout must declare those classes, or subclasses of them, for these ids.
        target.lvWeixiu = Utils.findRequiredViewAsType(source, R.id.lv_weixiu, "field 'lvWeixiu'", MylistView.class);
        target.processView = Utils.findRequiredViewAsType(source, R.id.process_view, "field 'processView'", SolidProcessView.class);
        target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
        // Unlike every other id here, this one is read from com.yalantis.ucrop.R, so the
        // ScrollView in the layout must carry the id value that class holds for scrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The ten buttons from here to the end are all required as Button, so each id must be
        // present in the layout or construction throws.
        target.btnShenpiY = Utils.findRequiredViewAsType(source, R.id.btn_shenpi_y, "field 'btnShenpiY'", Button.class);
        target.btnShenpiN = Utils.findRequiredViewAsType(source, R.id.btn_shenpi_n, "field 'btnShenpiN'", Button.class);
        target.btnJiedan = Utils.findRequiredViewAsType(source, R.id.btn_jiedan, "field 'btnJiedan'", Button.class);
        target.btnJudan = Utils.findRequiredViewAsType(source, R.id.btn_judan, "field 'btnJudan'", Button.class);
        target.btnFenpai = Utils.findRequiredViewAsType(source, R.id.btn_fenpai, "field 'btnFenpai'", Button.class);
        target.btnPaigong = Utils.findRequiredViewAsType(source, R.id.btn_paigong, "field 'btnPaigong'", Button.class);
        target.btnZaichiPaigong = Utils.findRequiredViewAsType(source, R.id.btn_zaichi_paigong, "field 'btnZaichiPaigong'", Button.class);
        target.btnChongxinPaigong = Utils.findRequiredViewAsType(source, R.id.btn_chongxin_paigong, "field 'btnChongxinPaigong'", Button.class);
        target.btnGuangbi = Utils.findRequiredViewAsType(source, R.id.btn_guangbi, "field 'btnGuangbi'", Button.class);
        target.btnZuofui = Utils.findRequiredViewAsType(source, R.id.btn_zuofui, "field 'btnZuofui'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SolidDetailActivity target = this.target;
        // Clearing target before the fields makes a second call fail fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, so the activity no longer holds its
        // views; any later read of these fields returns null.
        target.tvLeft = null;
        target.tvTitleBar = null;
        target.tvRight = null;
        target.tvHint = null;
        target.ivAvatar = null;
        target.tvCreateName = null;
        target.llName = null;
        target.tv2 = null;
        target.tvCreateTime = null;
        target.tvTypeName = null;
        target.tvStatusName = null;
        target.tvSheetNumber = null;
        target.tvTopCompany = null;
        target.tvTopAcceptCompany = null;
        target.llTopAccept = null;
        target.tvCloseReason = null;
        target.llCloseReason = null;
        target.etArea = null;
        target.etCollecterNumber = null;
        target.etGeneratorNumber = null;
        target.etStationName = null;
        target.etStationNumber = null;
        target.etRemark = null;
        target.lvWeixiu = null;
        target.processView = null;
        target.tvCompanyname = null;
        target.scrollView = null;
        target.btnShenpiY = null;
        target.btnShenpiN = null;
        target.btnJiedan = null;
        target.btnJudan = null;
        target.btnFenpai = null;
        target.btnPaigong = null;
        target.btnZaichiPaigong = null;
        target.btnChongxinPaigong = null;
        target.btnGuangbi = null;
        target.btnZuofui = null;
    }
}
