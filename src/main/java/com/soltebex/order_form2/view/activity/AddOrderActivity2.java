/*
 * Runs a second add or edit order screen where the sub-orders live in the NeedAddOrder singleton
 * instead of a fragment's own list. Start-up reads the order id, then either initialises the
 * singleton and fetches a new custom number, or loads the contract and splits it into the
 * singleton. Every onResume merges funding and design data into sub-orders and shows or hides the
 * sub-order card container by count. Submitting stores the built contract in the singleton, checks
 * that sub-orders and designs exist, and runs the singleton's save or edit stream. When the
 * singleton reports all parts done with no failed result, the screen clears the singleton, opens
 * the approval screen and closes.
 */
package com.soltebex.order_form2.view.activity;

import a8.soltebex.com.precommon.util.RxSchedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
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
import com.soltebex.order_form2.repository.ContractRepository;
import com.soltebex.order_form2.repository.SubOrderRepository;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.bean.Order;
import com.soltebex.order_form2.bean.SubDesign;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.event.OrderEvent;
import com.soltebex.order_form2.view.fragment.AddOrderFragment;
import com.soltebex.order_form2.view.fragment.ShowSubOrderCardContainerFragment;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AddOrderActivity2 extends AutoLoginAppCompatAty {
    /**
     * Id from the "order_id" extra, 0 for a new order; the edit path sends it with editOrder and
     * to the approval screen.
     */
    int orderId;
    int finishedCount = 0;
    /**
     * Set when any result of the current submit has a Code other than 1, and kept for the rest of
     * that submit so the final step cannot navigate; submitOrder clears it.
     */
    private boolean submitFailed = false;
    private static final String TAG = "AddOrderActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_order_detail)
    FrameLayout flOrderDetail;
    @BindView(R.id.fl_sub_order)
    FrameLayout flSubOrder;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.btn_save_net)
    TextView btnSaveNet;
    @BindView(R.id.btn_submit_approval)
    TextView btnSubmitApproval;

    private AddOrderFragment orderFragment;
    private ShowSubOrderCardContainerFragment subOrderFragment;
    private int subOrderCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentExtras must come first, because the other two steps read orderId.
        // initToolbar starts the load before initFragments creates the fragments that its
        // handlers call.
        setContentView(R.layout.activity_add_order2);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        readIntentExtras();
        initToolbar();
        initFragments();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and each time the screen returns to the front, so the card container
        // is rebuilt from the singleton's current state.
        showSubOrders();

    }

    private void showSubOrders() {
        // Merging comes first so the count below includes the merged sub-orders. With an empty
        // array the container is hidden and the fragment keeps whatever list it had; otherwise the
        // fragment gets the singleton's list.
        NeedAddOrder.getInstance().mergeFundingAndDesignToSubOrder();
        if(NeedAddOrder.getInstance().getSubOrderArr().size() ==0)
        {
            flSubOrder.setVisibility(View.GONE);
        }
        else
        {
            flSubOrder.setVisibility(View.VISIBLE);
            subOrderFragment.setSubOrderList(NeedAddOrder.getInstance().getSubOrderList());
        }
    }

    private void readIntentExtras() {

        orderId = getIntent().getIntExtra("order_id", 0);
    }

    private void initFragments() {

        orderFragment = AddOrderFragment.newInstance(orderId, "");
        subOrderFragment = ShowSubOrderCardContainerFragment.newInstance(orderId, "");
        subOrderFragment.setDisplayMode(0);

        FragmentHelper.add(getSupportFragmentManager(), orderFragment, R.id.fl_order_detail);
        FragmentHelper.add(getSupportFragmentManager(), subOrderFragment, R.id.fl_sub_order);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (orderId != 0) {
            getSupportActionBar().setTitle(R.string.edit_order_form);
            loadOrderContract();
        } else {
            // The singleton is initialised only for a new order; in edit mode it is filled from
            // the loaded contract in handleOrderResult instead.
            NeedAddOrder.getInstance().init();
            loadNewOrderNumber();
        }
    }

    private void loadNewOrderNumber() {
        showProgress(false, getString(R.string.loading));
        SubOrderRepository.getSubOrder(0).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                e.printStackTrace();
                // Besides the stack trace, a failed request shows the R.string.network message.
                Toast.makeText(AddOrderActivity2.this, R.string.network, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object o) {
                // noinspection unchecked
                handleLoadNumberResult((Result<SubOrder>) o);
            }

            public void handleLoadNumberResult(Result<SubOrder> subOrderResult) {
                hideProgress();
                // Code 1 is success; then a blank Order holding only the fetched custom number is
                // shown in the order form, otherwise the server's Message is shown.
                if (subOrderResult.Code != 1) {
                    Toast.makeText(AddOrderActivity2.this, subOrderResult.Message, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Order order1=new Order();
                    order1.setOrderContractCustomNumber(subOrderResult.Data.getOrderFormCustomNumber());

                    orderFragment.setOrder(order1);
                }

            }
        });
    }

    public void loadOrderContract() {
        showProgress(false,getString(R.string.loading));
        ContractRepository.getOrderContract(orderId).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                hideProgress();

            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                e.printStackTrace();
                Toast.makeText(AddOrderActivity2.this, R.string.network, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object o) {
                // noinspection unchecked
                handleOrderResult((Result<Order>) o);
            }

            public void handleOrderResult(Result<Order> orderResult) {
                hideProgress();

                if (orderResult.Code == 1) {
                    orderFragment.setOrder(orderResult.Data);
                    // The loaded contract is split into the singleton before the list is read back
                    // from it. showSubOrders then sets the container's visibility for the loaded
                    // count.
                    NeedAddOrder.getInstance().splitOrderToLocal(orderResult.Data);
                    subOrderFragment.setSubOrderList(NeedAddOrder.getInstance().getSubOrderList());
                    showSubOrders();
                } else {
                    Toast.makeText(AddOrderActivity2.this, orderResult.Message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @OnClick({R.id.btn_save_net, R.id.btn_submit_approval})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_net:
                submitOrder(0);
                break;
            case R.id.btn_submit_approval:
                submitOrder(1);
                break;
        }
    }

    private void submitOrder(int status) {

        Order order = orderFragment.buildOrder();
        // setContract runs before the null check, so a null from buildOrder is also handed to the
        // singleton before the submit ends.
        NeedAddOrder.getInstance().setContract(order);
        if (order == null) return;

        // Sub-orders come from the singleton, not from the fragment. A null or empty sub-order
        // list or design array ends the submit before progress shows, so a contract with no
        // sub-orders cannot be sent from here.
        List<SubOrder> subOrders = NeedAddOrder.getInstance().getSubOrderList();
        if (subOrders == null) {
            return;
        }
        if (subOrders.size() == 0) return;
        SparseArray<ArrayList<SubDesign>> subDesigns=NeedAddOrder.getInstance().getSubDesignListArr();

        if (subDesigns == null)  return;
        if (subDesigns.size() == 0)  return;

        showProgress(false, getString(R.string.committing));
        // Both are reset per attempt; the completion count that decides the end lives in the
        // singleton.
        finishedCount = 0;
        submitFailed = false;

        // Contract id 0 on the built order goes to saveOrder2; any other id goes to editOrder2
        // with the intent's orderId.
        if (order.getOrderContractId() == 0) {
            saveOrder2(status);
        } else {
            editOrder2(status);
        }
    }


    private void editOrder2(int status) {

        // The stream is dropped if the activity is destroyed, and RxSchedulers.applySchedulers
        // sets its threads before the handlers run.
        NeedAddOrder.getInstance().editOrder(status,orderId).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    // Each result advances the singleton's finish counter before the checks, so
                    // isSubmitAll already counts this one.
                    NeedAddOrder.getInstance().finishObservableCountUPOne();
                    if (result.Code != 1) {
                        submitFailed = true;
                        Toast.makeText(AddOrderActivity2.this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                    // Nothing happens at the end until the singleton reports every part done.
                    // Then, with no failure, the singleton is cleared, the last result's Message
                    // is shown, the approval screen opens for orderId, OrderEvent(true) is posted
                    // and the screen closes; after any failure only the progress is hidden and the
                    // form stays. Example: of three results, a second with Code 2 shows its
                    // message and sets submitFailed, so the third only hides progress.
                    if(NeedAddOrder.getInstance().isSubmitAll())
                    {
                        if (!submitFailed){
                            hideProgress();
                            NeedAddOrder.getInstance().setNull();
                            Toast.makeText(AddOrderActivity2.this, result.Message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getBaseContext(), ShowOrderApprovalActivity.class);
                            intent.putExtra("order_id", orderId);
                            startActivity(intent);
                            EventBus.getDefault().post(new OrderEvent(true));
                            finish();
                        } else {
                            hideProgress();
                        }
                    }
                }, e -> {
                    // An error hides progress only; setNull is not called and submitFailed is not
                    // set.
                    hideProgress();

                    e.printStackTrace();
                }
                );

    }
    private void saveOrder2(int status) {

        // Same flow as editOrder2, but the singleton's saveOrder takes only the status and no
        // order id.
        NeedAddOrder.getInstance().saveOrder(status).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(result -> {
                        NeedAddOrder.getInstance().finishObservableCountUPOne();
                    if (result.Code != 1) {
                        submitFailed = true;
                        Toast.makeText(AddOrderActivity2.this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                    if(NeedAddOrder.getInstance().isSubmitAll())
                    {
                        if (!submitFailed){
                                hideProgress();
                                // The id for the approval screen is taken from the singleton, read
                                // before setNull runs; orderId is not updated on this path.
                                int  tmpOrderid=NeedAddOrder.getInstance().getOrderContractId();
                                NeedAddOrder.getInstance().setNull();
                                Toast.makeText(AddOrderActivity2.this, result.Message, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getBaseContext(), ShowOrderApprovalActivity.class);
                                intent.putExtra("order_id", tmpOrderid);
                                startActivity(intent);
                                EventBus.getDefault().post(new OrderEvent(true));
                                finish();
                        } else {
                            hideProgress();
                        }
                    }
            }, e -> {
                        // As in editOrder2, an error only hides progress and prints the trace.
                        hideProgress();

                        e.printStackTrace();
                    }
             );
    }

}
