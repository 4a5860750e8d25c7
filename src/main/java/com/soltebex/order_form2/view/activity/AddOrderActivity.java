/*
 * Runs the add or edit order screen: it reads an order id from the intent, puts an order-detail
 * fragment and a sub-order list fragment into two containers, and fills them either from an
 * existing contract (non-zero id) or with a freshly fetched custom number (id 0). Either button
 * builds the order and its valid sub-orders from the fragments, then sends a create or update
 * chain whose results all go to resultSubscriber. That subscriber shares finishedCount and
 * expectedCount with submitOrder. Once the count reaches the expected number on a successful
 * result, it opens the approval screen, posts an OrderEvent and closes.
 */
package com.soltebex.order_form2.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.soltebex.order_form2.bean.Order;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.event.OrderEvent;
import com.soltebex.order_form2.view.fragment.AddOrderFragment;
import com.soltebex.order_form2.view.fragment.AddSubOrderListFragment;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

public class AddOrderActivity extends AutoLoginAppCompatAty {
    /**
     * Id from the "order_id" extra, 0 for a new order; createOrder overwrites it with the server's
     * new contract id, and it is what the approval screen receives.
     */
    int orderId;
    /**
     * Number of results seen for the current submit; submitOrder resets it to 0 and
     * resultSubscriber raises it on every onNext, onCompleted and onError.
     */
    int finishedCount = 0;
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
    private AddSubOrderListFragment subOrderFragment;
    /**
     * Number of sub-orders in the current submit, set just before the chain starts; handleResult
     * only navigates when finishedCount equals it.
     */
    private int expectedCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        ButterKnife.bind(this);
        // readIntentExtras has to run first, because initToolbar and initFragments both read orderId. The
        // fragments are created in initFragments, after the load request has started, and the
        // result handlers expect them to exist by then.
        readIntentExtras();
        initToolbar();
        initFragments();
    }
    private void readIntentExtras() {
        // A missing extra gives 0, which initToolbar treats as a new order.
        orderId = getIntent().getIntExtra("order_id", 0);
    }



    private void initFragments() {

        orderFragment = AddOrderFragment.newInstance(orderId, "");
        subOrderFragment = AddSubOrderListFragment.newInstance(orderId, "");
        // Both fragments get the same orderId; fl_comment gets no fragment in this class.
        FragmentHelper.add(getSupportFragmentManager(), orderFragment, R.id.fl_order_detail);
        FragmentHelper.add(getSupportFragmentManager(), subOrderFragment, R.id.fl_sub_order);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A non-zero id means edit mode: the title changes and the saved contract is loaded; id 0
        // keeps the default title and only fetches a number for the new form.
        if (orderId != 0) {
            getSupportActionBar().setTitle(R.string.edit_order_form);
            loadOrderContract();
        } else {
            loadNewOrderNumber();
        }
    }

    private void loadNewOrderNumber() {
        showProgress(false, getString(R.string.loading));
        // Id 0 is requested here; only the custom number of the returned sub-order is used.
        SubOrderRepository.getSubOrder(0).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                // noinspection unchecked
                handleSubOrderResult((Result<SubOrder>) o);
            }

            public void handleSubOrderResult(Result<SubOrder> subOrderResult) {
                hideProgress();
                // Code 1 is success; any other code shows the server's Message and leaves the form
                // unfilled. On success a blank Order carrying just that number goes to the order
                // fragment, so the form shows a number before anything is saved.
                if (subOrderResult.Code != 1) {
                    Toast.makeText(AddOrderActivity.this, subOrderResult.Message, Toast.LENGTH_SHORT).show();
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
            }

            @Override
            public void onNext(Object o) {
                // noinspection unchecked
                handleOrderResult((Result<Order>) o);
            }

            public void handleOrderResult(Result<Order> orderResult) {
                hideProgress();

                // One response fills both fragments: the contract goes to the order fragment and
                // its getOrderFormLists to the sub-order fragment.
                if (orderResult.Code == 1) {
                    orderFragment.setOrder(orderResult.Data);
                    subOrderFragment.setSubOrders(orderResult.Data.getOrderFormLists());
                } else {
                    Toast.makeText(AddOrderActivity.this, orderResult.Message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen; the item is still passed to super and its result
        // returned.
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
        // Save sends status 0 and submit-for-approval sends 1; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_save_net:
                submitOrder(0);

                break;
            case R.id.btn_submit_approval:

                submitOrder(1);
                break;
            default:
                break;
        }
    }

    /**
     * @param status 0 to save, 1 to submit for approval
     */
    private void submitOrder(int status) {

        Order order = orderFragment.buildOrder();
        // A null order or null sub-order list ends the submit before a progress dialog is shown or
        // a request is sent.
        if (order == null) return;

        List<SubOrder> subOrders = subOrderFragment.getValidSubOrders();
        if (subOrders == null) return;


        showProgress(false, getString(R.string.committing));
        // Reset per attempt so counts from an earlier submit cannot reach expectedCount early.
        finishedCount = 0;

        // Contract id 0 on the built order takes the create path; any other id takes the update
        // path.
        if (order.getOrderContractId() == 0) {
            createOrder(status, order, subOrders);
        } else {
            updateOrder(status, order, subOrders);
        }


    }

    private void updateOrder(int status, Order order, List<SubOrder> subOrders) {
        SparseArray<SubOrder> subOrderSparseArray = new SparseArray<>();
        // Sub-orders are keyed by list position, so three sub-orders become keys 0, 1 and 2 and
        // expectedCount becomes 3.
        for (int i = 0; i < subOrders.size(); i++) {
            subOrderSparseArray.put(i, subOrders.get(i));
        }

        expectedCount = subOrderSparseArray.size();

        // The contract update's result is not inspected: the sub-order update always follows, with
        // the intent's orderId, and only its emissions reach resultSubscriber.
        // bindUntilEvent(DESTROY) ends the chain if the activity is destroyed first.
        ContractRepository.updateOrderContract(order, status)
                .flatMap(result -> SubOrderRepository.updateSubOrders(orderId, subOrderSparseArray))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(resultSubscriber::onNext, resultSubscriber::onError, resultSubscriber::onCompleted);
    }

    private void createOrder(int status, Order order, List<SubOrder> subOrders) {
        SparseArray<SubOrder> subOrderSparseArray = new SparseArray<>();
        for (int i = 0; i < subOrders.size(); i++) {
            subOrderSparseArray.put(i, subOrders.get(i));
        }

        // If creation is refused, the single passed-on result has a Code other than 1, so
        // handleResult never navigates on that path.
        expectedCount = subOrderSparseArray.size();

        ContractRepository.createOrderContract(order, status)
                .flatMap(result -> {
                    // On success the new contract id is stored, so the sub-orders attach to it and
                    // the approval screen opens for it. Otherwise orderId becomes 0 and the refusal
                    // is passed on without creating sub-orders.
                    orderId = (result.Code == 1) ? result.Data.getOrderContractId() : 0;
                    return (result.Code == 1) ? SubOrderRepository.createSubOrders(orderId, subOrderSparseArray)
                            : Observable.<Result>just(result);
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(resultSubscriber::onNext, resultSubscriber::onError, resultSubscriber::onCompleted);
    }

    /**
     * One subscriber receives the results of both the create and the update chain. Each result
     * raises finishedCount; only the result that brings it to expectedCount can navigate, and only
     * if its own Code is 1. With two sub-orders, the first result makes the count 1 and just hides
     * progress; the second makes it 2 and, on Code 1, shows its Message and opens the approval
     * screen. A failed last result leaves the screen open.
     */
    Subscriber resultSubscriber = new Subscriber() {
        @Override
        public void onCompleted() {
            // Completion and errors raise the count too but never navigate.
            finishedCount++;
            hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            finishedCount++;
            e.printStackTrace();
            hideProgress();
        }

        @Override
        public void onNext(Object o) {
            handleResult((Result) o);
        }

        public void handleResult(Result result) {
            finishedCount++;
            Log.i(TAG, "count + " + finishedCount);
            hideProgress();
            if (finishedCount == expectedCount && result.Code == 1) {
                Toast.makeText(AddOrderActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getBaseContext(), ShowOrderApprovalActivity.class);
                // On the update path this is the intent's id; on the create path it is the id
                // createOrder stored.
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                // Posted on the default EventBus so its subscribers learn that an order was saved.
                EventBus.getDefault().post(new OrderEvent(true));
                finish();

            }
        }
    };

}
