/*
 * Screen for adding a new product design or editing an existing one, chosen by whether the
 * incoming design id is zero. Intent extras feed two fragments, one for the design's details and
 * one for its list of sub designs; in edit mode the design is fetched and handed to both.
 * Submitting validates every sub design, saves the design first and then its sub designs in one
 * chained request, and routes the callbacks to the shared resultObserver. That observer counts
 * callbacks against pendingCount, and only when the counts match on a successful result does it
 * broadcast a sub order refresh, open the design display screen and close this one.
 */
package com.soltebex.order_form2.view.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.order_form2.repository.DesignRepository;
import com.soltebex.order_form2.repository.DesignRepository2;
import com.soltebex.order_form2.bean.Design;
import com.soltebex.order_form2.bean.SubDesign;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.view.fragment.AddDesignFragment;
import com.soltebex.order_form2.view.fragment.AddSubDesignListFragment;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

public class AddDesignActivity extends AutoLoginAppCompatAty {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_design_detail)
    FrameLayout flDesignDetail;
    @BindView(R.id.fl_sub_design)
    FrameLayout flSubDesign;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.btn_comment)
    TextView btnComment;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    private AddDesignFragment designFragment;
    private AddSubDesignListFragment subDesignListFragment;

    /**
     * orderId is only forwarded to the result screen. A designId of 0 means a new design; after a
     * create it is replaced with the id the server returns, so the result screen opens the stored
     * design.
     */
    private int orderId, subOrderId = 0, designId = 0;
    /**
     * Optional; when the intent carries it, its sub design list pre-fills the list fragment.
     */
    private SubOrder subOrder;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the helpers run because initToolbar uses the toolbar. readIntentExtras
        // must read the extras before the other two use the ids.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_design);
        ButterKnife.bind(this);
        readIntentExtras();
        initToolbar();
        initFragments();
    }

    private void readIntentExtras() {
        // Missing extras fall back to 0, which for design_id selects add mode.
        orderId = getIntent().getIntExtra("order_id", 0);
        subOrderId = getIntent().getIntExtra("sub_order_id", 0);
        designId = getIntent().getIntExtra("design_id", 0);
        subOrder = getIntent().getParcelableExtra("subOrder");
    }

    private void initFragments() {
        designFragment = AddDesignFragment.newInstance(subOrderId, designId);
        subDesignListFragment = AddSubDesignListFragment.newInstance(subOrderId, designId,false,false);
        FragmentHelper.add(getSupportFragmentManager(), designFragment, R.id.fl_design_detail);
        FragmentHelper.add(getSupportFragmentManager(), subDesignListFragment, R.id.fl_sub_design);
        // In edit mode the list can also be filled from loadDesign's result.
        if (subOrder != null) {
            subDesignListFragment.setSubDesigns(subOrder.getOrderFormForDesignLists());
        }
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A design id of 0 means add mode; any other value switches the title to edit and fetches
        // that design.
        if (designId == 0) {
            //添加一个 设计
            getSupportActionBar().setTitle(getString(R.string.title_activity_add_product_design));
        } else {
            //修改 设计
            getSupportActionBar().setTitle(getString(R.string.title_activity_edit_product_design));
            loadDesign();
        }
    }

    /**
     * 获取设计详情
     * designId 设计ID  修改的时候
     */
    public void loadDesign() {
        // The progress indicator is hidden in onNext, onError and onCompleted, so a result or a
        // failure both dismiss it.
        showProgress(false, getString(R.string.loading));
        DesignRepository.getDesign(designId)
                .subscribe(new Subscriber<Result<Design>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Load errors are only logged; no message is shown to the user.
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Result<Design> result) {
                        handleDesignResult(result);
                    }

                    private void handleDesignResult(Result<Design> result) {
                        hideProgress();
                        // Code 1 marks success; otherwise the server's Message is shown and the
                        // fragments keep what they already had.
                        if (result.Code == 1) {
                            //获得的设计 返回
                            designFragment.setDesign(result.Data);
                            subDesignListFragment.setSubDesigns(result.Data.getOrderForDepartmentForDesignLists());
                        } else {
                            Toast.makeText(AddDesignActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen without saving; the submit action runs the same
        // validation-then-submit path as the submit button. Both cases then go on to the
        // superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_submit:
                if (validateSubDesigns(subDesignListFragment.getSubDesigns())) submitDesign();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false for a null list but true for an empty one. Each sub design is checked for
     * name, then brand, then model and specification, then quantity; the first empty field stops
     * the scan and its label is toasted. For example, a second entry with no brand reports the
     * "please input" text followed by the brand label.
     */
    private boolean validateSubDesigns(List<SubDesign> subDesigns) {
        if (subDesigns != null) {
            for (int i = 0; i < subDesigns.size(); i++) {
                SubDesign subDesign = subDesigns.get(i);
                if (TextUtils.isEmpty(subDesign.getOrderForDesignPartName())) {
                    Toast.makeText(this, getString(R.string.please_input) + getString(R.string.name2), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(subDesign.getOrderForDesignPartBrand())) {
                    Toast.makeText(this, getString(R.string.please_input) + getString(R.string.title_brand), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(subDesign.getOrderForDesignPartModelAndNorm())) {
                    Toast.makeText(this, getString(R.string.please_input) + getString(R.string.specifications_model), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (TextUtils.isEmpty(subDesign.getOrderForDesignPartQuantity())) {
                    Toast.makeText(this, getString(R.string.please_input) + getString(R.string.numbers), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    private void submitDesign() {
        List<SubDesign> subDesigns = subDesignListFragment.getSubDesigns();
        Design design = designFragment.buildDesign();
        // At least 1, so a submit with no sub designs still waits for one result; three sub
        // designs give 3.
        pendingCount = Math.max(subDesigns.size(), 1);
        showProgress(false, getString(R.string.committing));
        // Reset on each submit because the observer is shared; a count left over from an earlier
        // attempt would keep the totals from matching.
        completedCount = 0;
        if (designId == 0) {
            //创建
            createDesign(design, subDesigns);
        } else {
            //更新
            design.setOrderFormId(subOrderId);
            updateDesign(design, subDesigns);
        }
    }

    private void updateDesign(Design design, List<SubDesign> subDesigns) {
        // The update runs first. With no sub designs its own result goes to the observer;
        // otherwise the sub design request's results do. bindUntilEvent stops delivery once the
        // activity is destroyed.
        DesignRepository.updateDesign(design, designId)
                .flatMap(result -> subDesigns.isEmpty() ? Observable.<Result>just(result)
                        : DesignRepository2.addDesignsForContent(subOrderId, designId, subDesigns))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(resultObserver::onNext, resultObserver::onError, resultObserver::onCompleted);
    }

    private void createDesign(Design design, List<SubDesign> subDesigns) {
        // The created design's id is read from the first result's Data and written into the
        // designId field before the sub designs are added under it, so the result screen later
        // receives the new id.
        DesignRepository.submitDesign(design)
                //设计已创建，创建其子设计
                .flatMap(result -> {
                    //成功添加之后，得到设计详情ID，添加子设计
                    designId = result.Data.getOrderForDepartmentForDesignContentId();
                    return DesignRepository2.addDesignsWithContent(designId, subOrderId, subDesigns);
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(resultObserver::onNext, resultObserver::onError, resultObserver::onCompleted);
    }

    // results awaited: one per sub design, or the design update's own when it has none
    int pendingCount = 0;
    // callbacks received so far; the result page opens once it matches pendingCount
    int completedCount = 0;
    /**
     * Shared by create and update. onNext, onError and onCompleted each increment completedCount
     * and hide the progress, but only onNext checks for completion; onError also toasts a generic
     * failure.
     */
    Subscriber<Result> resultObserver = new Subscriber<Result>() {
        @Override
        public void onCompleted() {
            completedCount++;
            hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            completedCount++;
            ThrowableExtension.printStackTrace(e);
            hideProgress();
            Toast.makeText(AddDesignActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(Result result) {
            handleResult(result);
        }

        private void handleResult(Result result) {
            completedCount++;
            Log.i(AutoLoginAppCompatAty.logTag, "count + " + completedCount);
            hideProgress();
            // Both the count and a success code are needed. With pendingCount 2, a first
            // successful result leaves completedCount at 1 and does nothing; the second brings it
            // to 2 and opens the result screen.
            if (completedCount == pendingCount && result.Code == 1) {
                // Listeners are told to refresh the sub order before this screen finishes.
                EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
                Toast.makeText(AddDesignActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getBaseContext(), ShowDesignActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("sub_order_id", subOrderId);
                // The result screen gets the same ids with editing enabled; after a create,
                // design_id carries the id set in createDesign.
                intent.putExtra("editable", true);
                intent.putExtra("design_id", designId);
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Only the submit button is handled, using the same validation-then-submit path as the menu's
     * submit action.
     */
    @OnClick({R.id.btn_comment, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (validateSubDesigns(subDesignListFragment.getSubDesigns())) submitDesign();
                break;
        }
    }


}
