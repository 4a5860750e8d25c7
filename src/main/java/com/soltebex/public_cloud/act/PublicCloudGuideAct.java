/*
 * Runs a four-page setup guide in a pager driven by previous and next buttons, keeping the title,
 * the page counter and the button labels in step with the selected page. onCreate binds the views,
 * reads whether the guide was opened after registration, then sets up the title bar and the pager.
 * The page listener records currentPage, and the click handler reads it to decide where to move or
 * whether to finish. The registration flag picks the exit: from registration, leaving goes to
 * MainV3Activity (through a confirm dialog when backing out); otherwise the activity just
 * finishes.
 */
package com.soltebex.public_cloud.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.NoScrollViewPager;
import com.soltebex.public_cloud.frag.AppGuideInAddGensetFrag;
import com.soltebex.public_cloud.frag.AppGuideInBindPersonFrag;
import com.soltebex.public_cloud.frag.AppGuideInCompanyConfigFrag;
import com.soltebex.public_cloud.frag.AppGuideInPicFrag;

import java.util.ArrayList;
import java.util.List;

public class PublicCloudGuideAct extends AutoLoginAppCompatAty implements ViewPager.OnPageChangeListener {
    private static final String TAG = "PublicCloudGuideAct";
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.tv_btn_new_add)
    ImageView tvBtnNewAdd;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.vp_app_guide)
    NoScrollViewPager vpAppGuide;
    @BindView(R.id.tv_btn_app_guide_last)
    TextView tvBtnAppGuideLast;
    @BindView(R.id.tv_btn_app_guide_next)
    TextView tvBtnAppGuideNext;
    @BindView(R.id.ll_app_guide_next_and_last)
    LinearLayout llAppGuideNextAndLast;

    /**
     * Dialog from the latest showExitConfirmDialog call; its button listeners read this field at
     * click time, after create has assigned it.
     */
    private AlertDialog dialog;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Index of the selected page, 0 to 3, changed only by onPageSelected; it stays 0 until the
     * pager reports a selection.
     */
    private int currentPage = 0;
    private TitleFragmentAdapter adapter;
    /**
     * True when the guide was opened with guide_is_regist set; it switches both the finish step
     * and the back path to the registration flow.
     */
    private boolean isRegist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_public_cloud_guide);
        // Must run before initTitleBar and initViewPager, which use the bound views.
        ButterKnife.bind(this);
        //拿到传进来的数据源
        readIntentExtras();
        initTitleBar();
        initViewPager();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra or a null intent leaves the flag false, so the guide behaves as a
            // plain walkthrough that simply finishes.
            isRegist = intent.getBooleanExtra("guide_is_regist", false);
        }
        LogUtils.infoWithTag(TAG, "===isRegistIn===" + isRegist);
    }

    private void initViewPager() {
        // The order here fixes the page order: indexes 0 to 3 match the cases in onPageSelected
        // and the 1/4 to 4/4 counter.
        fragments.add(AppGuideInPicFrag.newInstance());
        fragments.add(AppGuideInAddGensetFrag.newInstance());
        fragments.add(AppGuideInBindPersonFrag.newInstance());
        fragments.add(AppGuideInCompanyConfigFrag.newInstance());
        // One empty title per fragment, so the two lists line up by index.
        titles.add("");
        titles.add("");
        titles.add("");
        titles.add("");
        adapter = new TitleFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vpAppGuide.setAdapter(adapter);
        // A limit of 4 exceeds the three other pages, so no page fragment is torn down while
        // moving between steps.
        vpAppGuide.setOffscreenPageLimit(4);
        // No selection is reported for the initial page 0, so that page's title-bar state comes
        // from initTitleBar instead of onPageSelected.
        vpAppGuide.addOnPageChangeListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initTitleBar() {
        tvOaPlanListTitle.setText("监控云引导");
        tvBtnNewBuild.setVisibility(View.GONE);
        tvBtnAppGuideLast.setVisibility(View.GONE);//第一页的上一步不显示
        tvBtnSelect.setVisibility(View.VISIBLE);
        tvBtnSelect.setText("1/4");
    }

    @OnClick({R.id.ll_btn_oa_back, R.id.tv_btn_app_guide_last, R.id.tv_btn_app_guide_next, R.id.ll_oa_plan_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                //返回
                exitGuide();
                break;
            case R.id.tv_btn_app_guide_last:
                //上一步
                if (currentPage > 0 && currentPage < 4) {
                    if (vpAppGuide != null) {
                        vpAppGuide.setCurrentItem(currentPage - 1);
                    }
                }
                break;
            case R.id.tv_btn_app_guide_next:
                //下一步
                if (currentPage >= 0 && currentPage < 3) {
                    if (vpAppGuide != null) {
                        vpAppGuide.setCurrentItem(currentPage + 1);
                    }

                } else if (currentPage == 3) {
                    // After registration, the finish step opens MainV3Activity before closing the
                    // guide; otherwise the guide only closes itself.
                    if (isRegist) {
                        startActivity(new Intent(this, MainV3Activity.class));
                        finish();
                    } else {
                        finish();

                    }
                }

                break;
            case R.id.ll_oa_plan_right:
                break;
            default:
                break;
        }
    }

    /**
     * vp 的监听
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the new index before the switch, so later clicks step from the page actually
        // shown.
        currentPage = position;
        LogUtils.infoWithTag(TAG, "==currentPage==" + currentPage);
        switch (currentPage) {

            case 0:
                tvBtnAppGuideLast.setVisibility(View.GONE);
                tvBtnAppGuideNext.setText("下一步");
                tvOaPlanListTitle.setText("电器接线");
                tvBtnSelect.setText("1/4");
                break;
            case 1:
                tvBtnAppGuideLast.setVisibility(View.VISIBLE);
                tvBtnAppGuideNext.setText("下一步");
                tvOaPlanListTitle.setText("扫码绑定");
                tvBtnSelect.setText("2/4");
                break;
            case 2:
                tvBtnAppGuideLast.setVisibility(View.VISIBLE);
                tvBtnAppGuideNext.setText("下一步");
                tvOaPlanListTitle.setText("人员绑定");
                tvBtnSelect.setText("3/4");
                break;
            case 3:
                tvBtnAppGuideLast.setVisibility(View.VISIBLE);
                tvBtnAppGuideNext.setText(" 完成 ");
                tvOaPlanListTitle.setText("产品宣传");
                tvBtnSelect.setText("4/4");
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        //返回
        exitGuide();
    }

    private void exitGuide() {
        if (isRegist) {
            // 注册进入时先弹出确认框
            showExitConfirmDialog();
        } else {
            finish();
        }
    }

    private void showExitConfirmDialog() {
        // Builds a fresh dialog from a custom layout on every call; the button handlers are wired
        // to views found in that inflated layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(PublicCloudGuideAct.this, R.style.Dialog);
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_add_prompt, null);
        builder.setView(view);

        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvDismiss = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_confirm);
        tvMessage.setText("确认退出引导页");

        // Cancel only dismisses, leaving the user on the current guide page.
        tvDismiss.setOnClickListener(v -> dialog.dismiss());
        // Confirm leaves the guide for MainV3Activity, the same destination as finishing the last
        // page after registration.
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(PublicCloudGuideAct.this, MainV3Activity.class));
            finish();
        });

        dialog = builder.create();
        // Only taps outside are blocked; cancelable is left at its default, so the back key can
        // still close the dialog without leaving the guide.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
}
