/*
 * Shows the logistics part of one sub-order: a list of logistic entries, a line of counts, and
 * buttons that open the list screen, open the add screen or mark logistics complete. newInstance
 * stores the order and sub-order ids as arguments, and onCreate reads them back. onCreateView
 * binds the views, onActivityCreated attaches the adapter, and onDestroyView unbinds them.
 * showSubOrder supplies the data and must run while the views are bound and before the list opener
 * is tapped. Completion is confirmed in a dialog and reported on EventBus.
 */
package com.soltebex.order_form2.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.view.MylistView;
import com.soltebex.order_form2.adapter.SubOrderLogisticAdapter;
import com.soltebex.order_form2.bean.Logistic;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.repository.LogisticsRepository;
import com.soltebex.order_form2.view.activity.AddLogisticActivity;
import com.soltebex.order_form2.view.activity.LogisticListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubLogisticFragment extends Fragment {


    @BindView(R.id.tv_logistic_done)
    TextView tvLogisticDone;
    @BindView(R.id.btn_order_add_logistic)
    TextView btnOrderAddLogistic;
    @BindView(R.id.ll_logistic_title)
    LinearLayout llLogisticTitle;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.iv_title_logistic)
    ImageView ivTitleLogistic;
    @BindView(R.id.lv_logistic)
    MylistView lvLogistic;
    @BindView(R.id.btn_logistic_show)
    TextView btnLogisticShow;
    @BindView(R.id.ll_logistic_content)
    LinearLayout llLogisticContent;
    @BindView(R.id.ll_logistic)
    LinearLayout llLogistic;
    @BindView(R.id.tv_logistic_number)
    TextView tvLogisticNumber;
    @BindView(R.id.tv_logistic_number_explain)
    TextView tvLogisticNumberExplain;


    /**
     * One list instance for the fragment's life. showSubOrder clears and refills it in place, so
     * the adapter built in initAdapter is given this same object.
     */
    private List<Logistic> logistics = new ArrayList<>();
    Unbinder binder;

    private SubOrderLogisticAdapter adapter;
    /**
     * Both ids come from the arguments set by newInstance. They are 0 when absent, as
     * Bundle.getInt returns by default.
     */
    private int orderId;
    private int subOrderId;
    /**
     * Last sub-order passed to showSubOrder. onViewClicked reads its edit permission, so it must
     * be set before the list opener is tapped.
     */
    private SubOrder subOrder;


    /**
     * Replaces the shown entries with the sub-order's logistics list, or leaves them empty when
     * that list is null. It then sets the add button from isCanAddOrderForLogistics and writes the
     * counts line. A null argument changes nothing.
     */
    public void showSubOrder(SubOrder subOrder) {
        if (subOrder == null) {
            return;
        }
        this.subOrder = subOrder;
        if (logistics.size() != 0) {
            logistics.clear();
        }
        if (logistics != null && null != subOrder.getOrderForDepartmentLogisticsThreeList()) {
            logistics.addAll(subOrder.getOrderForDepartmentLogisticsThreeList());
        }
        // The adapter is only created in onActivityCreated, so a call before that only fills the
        // list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (subOrder.isCanAddOrderForLogistics()) {
            btnOrderAddLogistic.setVisibility(View.VISIBLE);
        } else {
            btnOrderAddLogistic.setVisibility(View.GONE);
        }
        // Each piece joins a label string with the red_format template and formats one count into
        // it. The first four counts get a trailing space as a separator and the last gets none;
        // for example, a quantity of 12 is passed as "12 ".
        String step = String.format(getString(R.string.t_all) + getString(R.string.red_format), subOrder.getOrderFormQuantity() + " ");
        String step2 = String.format(getString(R.string.t_uncompleted) + getString(R.string.red_format), subOrder.getUnFinishedOrderForDepartmentManufactureForLogisticsCount() + " ");
        String step3 = String.format(getString(R.string.t_completed) + getString(R.string.red_format), subOrder.getFinishedOrderForDepartmentManufactureForLogisticsCount() + " ");
        String step4 = String.format(getString(R.string.t_handling) + getString(R.string.red_format), subOrder.getOrderForDepartmentManufactureForLogisticsHasAddCount() + " ");
        String step5 = String.format(getString(R.string.t_pending_handle) + getString(R.string.red_format), subOrder.getOrderForDepartmentManufactureForLogisticsCanAddCount() + "");


        // The five pieces are concatenated and parsed as HTML, so any markup in the templates is
        // rendered rather than shown as text.
        tvLogisticNumber.setText(Html.fromHtml(step + step2 + step3 + step4 + step5));


    }

    //newinstancefragment
    public static SubLogisticFragment newInstance(int orderId, int subOrderId) {
        // The ids go into arguments so they are restored if the system recreates the fragment.
        // onCreate reads them back under the same keys.
        SubLogisticFragment fragment = new SubLogisticFragment();
        Bundle args = new Bundle();
        args.putInt("order_id", orderId);
        args.putInt("sub_order_id", subOrderId);
        fragment.setArguments(args);
        return fragment;
    }


    public SubLogisticFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getInt("order_id");
            subOrderId = getArguments().getInt("sub_order_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_order_logistic, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new SubOrderLogisticAdapter(logistics, getActivity());
        lvLogistic.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; the binding class throws if this runs a second time.
        binder.unbind();
    }


    /**
     * One handler serves four views. The list button and the content area both open the list
     * screen, the add button opens the add screen, and the done text asks for confirmation first.
     */
    @OnClick({R.id.btn_logistic_show, R.id.btn_order_add_logistic, R.id.ll_logistic_content,R.id.tv_logistic_done})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_logistic_show:
            case R.id.ll_logistic_content:
                intent = new Intent(getActivity(), LogisticListActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("sub_order_id", subOrderId);
                // The list screen receives whether the user may edit logistics, taken from the
                // last shown sub-order.
                intent.putExtra("editable", subOrder.isDepartmentUserHasEditLogisticsAuthority());
                startActivity(intent);
                break;
            case R.id.btn_order_add_logistic:
                intent = new Intent(getActivity(), AddLogisticActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("sub_order_id", subOrderId);
                startActivity(intent);
                break;
            case R.id.tv_logistic_done:
                // Only the positive button calls completeLogistic; cancel just dismisses the
                // dialog.
                new AlertDialog.Builder(getActivity()).setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> completeLogistic())
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        })
                        .setTitle(R.string.completed_logistic).setMessage(R.string.logistic_completed_hint)
                        .create().show();
                break;

        }
    }

    /**
     * Asks the repository to change the logistic status of this sub-order. A result Code of 1
     * posts SubOrderRefreshEvent(true, true) so listeners reload. Any other code is ignored, and
     * errors are only printed.
     */
    private void completeLogistic() {
        LogisticsRepository.changeLogisticStatus(subOrderId).subscribe((Result result) -> {
            if (result.Code == 1) EventBus.getDefault().post(new SubOrderRefreshEvent(true,true));

        }, (Throwable e) -> {
            ThrowableExtension.printStackTrace(e);
        });


    }
}
