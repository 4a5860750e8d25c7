/*
 * Shows the manufacture part of one sub-order: an entry list, a line of counts, and buttons to
 * open the filtered list, add an entry or mark manufacture complete. Ids come from newInstance
 * arguments read in onCreate. Views are bound in onCreateView, the adapter is attached in
 * onActivityCreated, and the views are unbound in onDestroyView. showSubOrder supplies the data,
 * toggles the done and add buttons from the sub-order's permissions, and must run before the
 * buttons that read subOrder are tapped. Completion is confirmed in a dialog and reported through
 * EventBus.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;
import com.soltebex.order_form2.adapter.SubOrderManufactureAdapter;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.repository.ManufactureRepository;
import com.soltebex.order_form2.view.activity.AddManufactureActivity;
import com.soltebex.order_form2.view.activity.ManufactureFilterListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubManufactureFragment extends Fragment {

    @BindView(R.id.lv_manufacture)
    MylistView lvManufacture;
    @BindView(R.id.btn_show_manufacture_list)
    TextView btnShowManufactureList;
    @BindView(R.id.tv_manufacture_done)
    TextView tvManufactureDone;
    @BindView(R.id.btn_order_add_manufacture)
    TextView btnOrderAddManufacture;
    @BindView(R.id.ll_manufactures)
    LinearLayout llManufactures;
    @BindView(R.id.ll_manufacture_content)
    LinearLayout llManufactureContent;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.ll_product_manufacture_content)
    LinearLayout llProductManufactureContent;
    @BindView(R.id.tv_manufacture_number)
    TextView tvManufactureNumber;
    @BindView(R.id.tv_manufacture_number_explain)
    TextView tvManufactureNumberExplain;

    Unbinder binder;

    /**
     * Read from the arguments in onCreate; both stay 0 if no arguments were set.
     */
    private int subOrderId, orderId;
    /**
     * Kept as one instance that showSubOrder clears and refills, so the adapter is built on the
     * same list object.
     */
    private List<Manufacture> manufactures = new ArrayList<>();
    private SubOrderManufactureAdapter adapter;
    /**
     * Set by showSubOrder. onViewClicked reads the product name, model and edit permission from
     * it.
     */
    private SubOrder subOrder;


    /**
     * Refills the entries from getOrderForManufactureList, or leaves them empty when that list is
     * null. It then shows or hides the done and add buttons and writes the counts line. A null
     * argument changes nothing, and the views must be bound when it runs.
     */
    public void showSubOrder(SubOrder subOrder) {
        if (subOrder == null) {
            return;
        }
        this.subOrder = subOrder;
        if (manufactures.size() != 0) {
            manufactures.clear();
        }
        if (manufactures != null && null != subOrder.getOrderForManufactureList()) {
            manufactures.addAll(subOrder.getOrderForManufactureList());
        }
        // The adapter is null until onActivityCreated, so a call before that only fills the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Done is shown only when the sub-order allows changing the manufacture status, and add
        // only when adding is allowed.
        if (subOrder.isCanChangeOrderForDepartManufactureEquipmentStatus()) {
            tvManufactureDone.setVisibility(View.VISIBLE);
        } else {
            tvManufactureDone.setVisibility(View.GONE);
        }
        if (subOrder.isCanAddOrderForDepartManufacture()) {
            btnOrderAddManufacture.setVisibility(View.VISIBLE);
        } else {
            btnOrderAddManufacture.setVisibility(View.GONE);
        }
        // Four pieces, each a label plus the red_format template formatting one count. Only the
        // last has no trailing space; with an uncompleted count of 3 the argument is "3 ".
        String step = String.format(getString(R.string.t_all) + getString(R.string.red_format), subOrder.getOrderFormQuantity() + " ");
        String step2 = String.format(getString(R.string.t_uncompleted) + getString(R.string.red_format), subOrder.getUnFinishedOrderForDepartmentManufactureForManufactureCount() + " ");
        String step3 = String.format(getString(R.string.t_completed) + getString(R.string.red_format), subOrder.getFinishedOrderForDepartmentManufactureForManufactureCount() + " ");
        String step4 = String.format(getString(R.string.t_handling) + getString(R.string.red_format), subOrder.getUnOrderForDepartmentManufactureForManufactureCount() + "");


        // Parsed as HTML so any markup in the templates is rendered.
        tvManufactureNumber.setText(Html.fromHtml(step + step2 + step3 + step4));

    }


    public static SubManufactureFragment newInstance(int orderId, int subOrderId) {
        // Ids are stored in arguments so they are restored if the system recreates the fragment.
        SubManufactureFragment fragment = new SubManufactureFragment();
        Bundle args = new Bundle();
        args.putInt("order_id", orderId);
        args.putInt("sub_order_id", subOrderId);
        fragment.setArguments(args);
        return fragment;
    }

    public SubManufactureFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.fragment_sub_order_manufacture, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initAdapter();
    }

    private void initAdapter() {
        adapter = new SubOrderManufactureAdapter(manufactures, getActivity());
        // lvManufacture is bound by now because onCreateView runs before onActivityCreated.
        lvManufacture.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick({R.id.btn_show_manufacture_list, R.id.btn_order_add_manufacture, R.id.ll_manufacture_content, R.id.tv_manufacture_done})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The add screen also gets the product name and model-and-norm text from the shown
            // sub-order.
            case R.id.btn_order_add_manufacture:
                intent = new Intent(getActivity(), AddManufactureActivity.class);
                intent.putExtra("sub_order_id", subOrderId);
                intent.putExtra("order_id", orderId);
                intent.putExtra("name", subOrder.getOrderFormProduct());
                intent.putExtra("model", subOrder.getOrderFormModelAndNorm());
                startActivity(intent);
                break;
            // The button and the content area lead to the same filtered list screen, passing the
            // user's edit-or-delete permission.
            case R.id.btn_show_manufacture_list:
            case R.id.ll_manufacture_content:
                intent = new Intent(getActivity(), ManufactureFilterListActivity.class);
                intent.putExtra("sub_order_id", subOrderId);
                intent.putExtra("editable", subOrder.isDepartmentUserHasEditOrDeleteManufactureAuthority());
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                break;
            case R.id.tv_manufacture_done:
                // completeManufacture runs only from the positive button.
                new AlertDialog.Builder(getActivity()).setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> completeManufacture())
                        .setNegativeButton(R.string.cancel, (DialogInterface dialog, int which) -> {
                        })
                        .setTitle(R.string.manufacture_completed).setMessage(R.string.manufacture_completed_hint).create().show();
                break;
        }
    }


    /**
     * Requests completion for subOrderId. Only Code 1 builds the refresh event and hides the done
     * button. Other codes leave the screen as it was.
     */
    private void completeManufacture() {
        // Subscribes to the repository's status change for this sub-order; errors are only
        // printed.
        ManufactureRepository.changeManufactureStatusResult(subOrderId)
                .subscribe(s -> {
                    if (s.Code == 1) {
                        EventBus.getDefault().post(new SubOrderRefreshEvent(true, true));
                        // The result can arrive after onDestroyView has unbound the views and set
                        // this field to null, hence the check.
                        if (tvManufactureDone != null) {
                            tvManufactureDone.setVisibility(View.GONE);
                        }
                    }
                }, ThrowableExtension::printStackTrace);

    }
}
