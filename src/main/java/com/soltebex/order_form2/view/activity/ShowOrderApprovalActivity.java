/*
 * Shows one order contract for review and drives its approval workflow. onCreate reads the order
 * id from the intent, adds four fragments to their containers, then starts a refresh whose
 * listener runs loadOrder. A loaded order is passed to the detail and sub-order fragments, and
 * bindOrder decides which action buttons and menu items appear. Button and menu actions call
 * ContractRepository; on success most of them open this activity again with the same order id and
 * post an OrderEvent on the EventBus. WarrantyEvent sets needRefresh for onResume, and bindOrder
 * sets canEdit, which onPrepareOptionsMenu reads once invalidateOptionsMenu runs.
 */
package com.soltebex.order_form2.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Order;
import com.soltebex.order_form2.bean.OrderApprovalID;
import com.soltebex.order_form2.bean.event.OrderEvent;
import com.soltebex.order_form2.bean.event.WarrantyEvent;
import com.soltebex.order_form2.repository.ContractRepository;
import com.soltebex.order_form2.view.fragment.ApprovalFragment;
import com.soltebex.order_form2.view.fragment.ShowOrderFragment;
import com.soltebex.order_form2.view.fragment.ShowOrderProgressListFragment;
import com.soltebex.order_form2.view.fragment.ShowSubOrderCardContainerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class ShowOrderApprovalActivity extends AutoLoginAppCompatAty {

    private final static String TAG = "ShowOrderApprovalActivity";
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_order_detail)
    FrameLayout flOrderDetail;
    @BindView(R.id.fl_sub_order)
    FrameLayout flSubOrder;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.btn_comment)
    TextView btnComment;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_submit_approval)
    TextView btnSubmitApproval;
    @BindView(R.id.btn_check)
    TextView btnCheck;
    @BindView(R.id.btn_approval)
    TextView btnApproval;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts at -1, but readOrderId replaces it in onCreate before any fragment or request uses
     * it. A missing extra gives 0.
     */
    private int orderId = -1;
    /**
     * Stays null until the first load whose result has Code 1. The delete dialog reads it, so that
     * path needs a loaded order.
     */
    private Order order = null;
    /**
     * Only a refreshing WarrantyEvent sets this, and nothing here clears it. From then on, every
     * onResume reloads the order.
     */
    private boolean needRefresh;
    private ShowOrderFragment orderDetailFragment;
    private ShowSubOrderCardContainerFragment subOrderFragment;
    private ShowOrderProgressListFragment progressFragment;
    private ApprovalFragment approvalFragment;
    /**
     * False until bindOrder runs, so both edit menu items stay hidden before the first successful
     * load.
     */
    private boolean canEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_approval_order);

        ButterKnife.bind(this);
        // Must come before initFragments, because each fragment receives orderId in newInstance.
        readOrderId(getIntent());

        initToolbar();
        initFragments();
        initRefreshLayout();
        // autoRefresh fires the listener set in initRefreshLayout, so the first loadOrder call
        // happens here and not directly.
        refreshLayout.autoRefresh();

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadOrder());
        // Only pull-to-refresh is used. The screen shows a single order, so there is nothing to
        // page.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration follows onStart/onStop, so events posted while the activity is stopped are
        // not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh)
            refreshLayout.autoRefresh();
    }

    /**
     * With ThreadMode.MAIN this runs on the main thread. Registered only while started, it hears the
     * warranty returned from this screen's own card dialog, so it reloads at once as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WarrantyEvent event) {
        if (event.isRefresh()) {
            needRefresh = true;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (canEdit) {
            // Both items must exist in menu_order_aprroval, because findItem returns null for an
            // unknown id.
            menu.findItem(R.id.action_submit_again).setVisible(true);
            menu.findItem(R.id.action_submit_delete).setVisible(true);
        } else {
            menu.findItem(R.id.action_submit_again).setVisible(false);
            menu.findItem(R.id.action_submit_delete).setVisible(false);

        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only orderId and the loaded data change here. The fragments keep the id they were given
        // at creation and learn of the new order only through setOrder in loadOrder.
        readOrderId(intent);
        refreshLayout.autoRefresh();
    }

    /**
     * Every Subscriber path calls finishRefresh so the spinner stops on success, server failure or
     * error. The null check covers callbacks that arrive after the view fields are gone.
     */
    private void loadOrder() {
        ContractRepository.getOrderContract(orderId)
                .subscribe(new Subscriber<Result<Order>>() {
                    @Override
                    public void onCompleted() {
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(Result<Order> result) {
                        if (refreshLayout != null) refreshLayout.finishRefresh();

                        // Code 1 means success. Any other code shows the server's Message and
                        // leaves order and the fragments as they were.
                        if (result.Code == 1) {
                            order = result.Data;
                            // setOrder is called even when Data is null, while the sub-order list
                            // and button state update only for a non-null order.
                            orderDetailFragment.setOrder(order);

                            if (order != null)
                                subOrderFragment.setSubOrderList(order.getOrderFormLists());

                            if (order != null)
                                bindOrder(order);
                        } else {
                            Toast.makeText(ShowOrderApprovalActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 填充单子信息
     *
     * @param order
     */
    private void bindOrder(Order order) {
        // Each action button mirrors one permission flag on the order. For example,
        // isCanCheckContract false hides btnCheck.
        if (order.isCanCheckContract()) {
            btnCheck.setVisibility(View.VISIBLE);
        } else btnCheck.setVisibility(View.GONE);

        if (order.isCanApprovalContract()) {
            btnApproval.setVisibility(View.VISIBLE);
        } else btnApproval.setVisibility(View.GONE);

        if (order.isCanSubmitApprovalOrderContract()) {
            btnSubmitApproval.setVisibility(View.VISIBLE);
        } else btnSubmitApproval.setVisibility(View.GONE);

        // The cancel button is hidden on every load whatever the order holds.
        btnCancel.setVisibility(View.GONE);

        // Any status other than 0 hides the approver picker. No code here shows it again, so it
        // stays hidden for this activity instance.
        if (order.getStatus() != 0) {
            FragmentHelper.hide(getSupportFragmentManager(), approvalFragment);
        }

        // 是否可编辑
        canEdit = order.isCanEditOrderContract();
        // Forces onPrepareOptionsMenu to run again so the new canEdit value takes effect.
        invalidateOptionsMenu();

    }

    private void readOrderId(Intent intent) {
        orderId = intent.getIntExtra("order_id", 0);
    }

    private void initFragments() {
        orderDetailFragment = ShowOrderFragment.newInstance(orderId, "");
        subOrderFragment = ShowSubOrderCardContainerFragment.newInstance(orderId, "");
        subOrderFragment.setDisplayMode(1);
        progressFragment = ShowOrderProgressListFragment.newInstance(orderId, "");
        approvalFragment = ApprovalFragment.newInstance();

        FragmentHelper.add(getSupportFragmentManager(), orderDetailFragment, R.id.fl_order_detail);
        FragmentHelper.add(getSupportFragmentManager(), subOrderFragment, R.id.fl_sub_order);
        // The approver fragment goes into fl_approval, a container with no bound field.
        // submitApproval later reads its selection through buildApprovalId.
        FragmentHelper.add(getSupportFragmentManager(), approvalFragment, R.id.fl_approval);
        FragmentHelper.add(getSupportFragmentManager(), progressFragment, R.id.fl_comment);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_order_show));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_aprroval, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.action_submit_again:
                // Resubmission opens AddOrderActivity2 for the same order and keeps this screen on
                // the back stack.
                Intent intent = new Intent(this, AddOrderActivity2.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                break;
            case R.id.action_submit_delete:
                // The message appends the order's custom number. The item is visible only after
                // bindOrder set canEdit from a non-null order, so order is set by then.
                new AlertDialog.Builder(this)
                        .setPositiveButton(R.string.ok, (dialog, which) -> submitDelete())
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        })
                        .setMessage(getString(R.string.sure_delete_order) + order.getOrderContractCustomNumber()).create()
                        .show();
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On success it posts OrderEvent(true) for subscribed screens and then finishes. A server
     * failure shows its message, and an error is only logged; both clear the progress dialog.
     */
    private void submitDelete() {
        showProgress(false, getString(R.string.committing));
        ContractRepository.cancelOrderContract(orderId)
                .subscribe(result -> {
                    hideProgress();
                    if (result.Code == 1) {
                        EventBus.getDefault().post(new OrderEvent(true));
                        this.finish();
                    } else {
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    @OnClick({R.id.btn_comment, R.id.btn_cancel, R.id.btn_submit_approval
            , R.id.btn_check, R.id.btn_approval})
    public void onViewClicked(View view) {
        // task 1: check, task 2: approval
        switch (view.getId()) {
            case R.id.btn_comment:
                break;
            case R.id.btn_cancel:
                break;
            case R.id.btn_submit_approval:
                submitApproval();
                break;
            case R.id.btn_check:
                // These ids are passed unchanged as taskId to showApprovalDialog and then to
                // replyContractApproval.
                showApprovalDialog(1);
                break;
            case R.id.btn_approval:
                showApprovalDialog(2);
                break;
        }
    }

    private void showApprovalDialog(int taskId) {
        // taskId 1 picks the check title, and any other value picks the approval title.
        String title = taskId == 1 ? "审核" : "批准";
        View view = LayoutInflater.from(ShowOrderApprovalActivity.this).inflate(R.layout.dialog_order_approval, null);

        RadioGroup rgStatus = view.findViewById(R.id.rg_status);
        RadioButton rbAgreee = view.findViewById(R.id.rb_agreee);
        RadioButton rbDisagree = view.findViewById(R.id.rb_disagree);
        TitleEditView tevAgree = view.findViewById(R.id.tev_agree_content);

        AlertDialog dialog = new AlertDialog.Builder(ShowOrderApprovalActivity.this)
                .setPositiveButton(R.string.ok, (dialog1, which) -> {

                    // Only the agree button counts as a pass. If no radio button is checked,
                    // getCheckedRadioButtonId returns -1 and the reply is sent as not passed.
                    boolean isPass = rgStatus.getCheckedRadioButtonId() == R.id.rb_agreee;
                    String content = tevAgree.getText();

                    // The progress dialog opened here is closed by submitApprovalWithResult in
                    // both its success and error callbacks.
                    showProgress(false, getString(R.string.committing));
                    submitApprovalWithResult(taskId, isPass, content);
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                })
                .setView(view).create();

        dialog.setTitle(title);
        dialog.show();
    }

    /**
     * Sends the approvers chosen in approvalFragment for this order. On success it opens this
     * activity again for the same id so the new state loads, and posts OrderEvent(true).
     * hideProgress runs on the result, on error and on completion.
     */
    private void submitApproval() {
        showProgress(false, getString(R.string.committing));
        OrderApprovalID id = approvalFragment.buildApprovalId();
        ContractRepository.appointContractApproval(orderId, id)
                .subscribe(result -> {
                    if (result.Code == 1) {
                        Intent intent = new Intent(getBaseContext(), ShowOrderApprovalActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);

                        EventBus.getDefault().post(new OrderEvent(true));
                    } else {
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                    hideProgress();
                }, throwable ->
                {
                    ThrowableExtension.printStackTrace(throwable);
                    hideProgress();
                }, () ->
                {
                    hideProgress();
                });
    }

    private void showAgreeDialog() {

        View view = LayoutInflater.from(ShowOrderApprovalActivity.this).inflate(R.layout.dialog_order_agree, null);
        TitleEditView tevAgree = view.findViewById(R.id.tev_agree_content);
        AlertDialog dialog = new AlertDialog.Builder(ShowOrderApprovalActivity.this)
                .setPositiveButton(R.string.ok, (dialog1, which) -> {
                    showProgress(false, getString(R.string.committing));
                    submitApprovalWithText(2, tevAgree.getText());
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                })
                .setView(view).create();
        dialog.setTitle("确认审批同意？");
        dialog.show();
    }

    private void showDisagreeDialog() {
        View view = LayoutInflater.from(ShowOrderApprovalActivity.this).inflate(R.layout.dialog_order_disagree, null);
        TitleEditView tevAgree = view.findViewById(R.id.tev_disagree_content);
        AlertDialog dialog = new AlertDialog.Builder(ShowOrderApprovalActivity.this)
                .setPositiveButton(R.string.ok, (dialog1, which) -> {
                    showProgress(false, getString(R.string.committing));
                    submitApprovalWithText(3, tevAgree.getText());
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                })
                .setView(view).create();
        dialog.setTitle("确认审批不同意？");
        dialog.show();
    }

    private void submitApprovalWithText(int taskId, String content) {
        ContractRepository.updateContractStatus(orderId, taskId, content)
                .subscribe(result -> {
                    if (result.Code == 1) {
                        Intent intent = new Intent(getBaseContext(), ShowOrderApprovalActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);

                        EventBus.getDefault().post(new OrderEvent(true));

                    }
                    hideProgress();
                }, throwable ->
                {
                    ThrowableExtension.printStackTrace(throwable);
                    hideProgress();
                }, () ->
                {
                    hideProgress();
                });
    }

    /**
     * Sends the check or approval decision with its comment. On Code 1 it reopens this activity
     * for the same order and posts OrderEvent(true), and any other code shows the server message.
     * With no completion callback, progress is cleared in the result and error handlers.
     */
    private void submitApprovalWithResult(int taskId, boolean isPass, String content) {
        ContractRepository.replyContractApproval(orderId, taskId, isPass, content)
                .subscribe(result -> {
                    if (result.Code == 1) {
                        Intent intent = new Intent(getBaseContext(), ShowOrderApprovalActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);

                        EventBus.getDefault().post(new OrderEvent(true));
                    } else {
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                    hideProgress();
                }, throwable ->
                {
                    ThrowableExtension.printStackTrace(throwable);
                    hideProgress();
                });
    }


    private void submitApprovalWithoutComment(int taskId) {
        submitApprovalWithText(taskId, "");
    }
}
