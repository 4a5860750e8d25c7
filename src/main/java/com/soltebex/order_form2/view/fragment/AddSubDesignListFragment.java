/*
 * Edits a bill of materials as a list of part rows, each with a name, brand, model, quantity,
 * remark and an optional unit price. The values passed to newInstance are read once in onCreate
 * into subDesigns, and initListView gives that list to the CUDListView, whose item binder fills
 * each row and wires its taps and text fields. Taps open one of three picker activities and record
 * selectedIndex, so onActivityResult knows which row to update. When a higher-level choice
 * changes, onActivityResult clears the fields that depend on it. Totals are recomputed from
 * subDesigns, and getSubDesigns stamps the design id on every row and validates them before
 * returning the list.
 */
package com.soltebex.order_form2.view.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.DecimalFormatUtils;
import com.soltebex.common.view.CUDListView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.bean.PartBrand;
import com.soltebex.order_form2.bean.PartModel;
import com.soltebex.order_form2.bean.PartName;
import com.soltebex.order_form2.bean.SubDesign;
import com.soltebex.order_form2.repository.DesignRepository2;
import com.soltebex.order_form2.view.activity.AddDesignActivity;
import com.soltebex.order_form2.view.activity.PartBrandSelectActivity;
import com.soltebex.order_form2.view.activity.PartModelSelectActivity;
import com.soltebex.order_form2.view.activity.PartNameSelectActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * @describe添加零件清单
 */
public class AddSubDesignListFragment extends Fragment {
    /**
     * Only this key is a constant; the other argument keys are literal strings that must match
     * exactly between newInstance and onCreate.
     */
    private static final String SHOW_PRICE_KEY = "show_price";
    @BindView(R.id.lv_sub_design)
    CUDListView lvSubDesign;
    Unbinder binding;
    @BindView(R.id.tv_bom_total_price)
    TextView tvBomTotalPrice;
    private int subOrderId = 0;
    /**
     * Read from the arguments and forwarded only to the part name picker, under the extra
     * "isDefaultBom".
     */
    private boolean defaultBom;
    private boolean showPrice;
    /**
     * A non-zero value is written onto every row by getSubDesigns, while 0 leaves the rows
     * untouched.
     */
    private int designId = 0;
    /**
     * Rows held by this fragment: filled from the arguments, replaced in place by setSubDesigns
     * and summed by calculateTotalPrice. The reference never changes, so all readers see the same
     * list object.
     */
    private List<SubDesign> subDesigns = new ArrayList<>();

    /**
     * Packs every value into the arguments Bundle so the fragment can be recreated with the same
     * state. Storing the list with putParcelableArrayList requires SubDesign to be Parcelable.
     */
    public static AddSubDesignListFragment newInstance(int subOrderId, int designId, ArrayList<SubDesign> subDesigns, boolean showPrice, boolean isDefaultBom) {
        AddSubDesignListFragment fragment = new AddSubDesignListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sub_order_id", subOrderId);
        bundle.putInt("design_id", designId);
        bundle.putBoolean(SHOW_PRICE_KEY, showPrice);
        bundle.putParcelableArrayList("sub_design_list", subDesigns);
        bundle.putBoolean("isDefaultBom", isDefaultBom);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AddSubDesignListFragment newInstance(int subOrderId, int designId, boolean showPrice, boolean isDefaultBom) {
        // Starts from an empty list, so initListView will seed a single blank row with quantity
        // "1".
        return newInstance(subOrderId, designId, new ArrayList<>(), showPrice, isDefaultBom);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subOrderId = getArguments().getInt("sub_order_id");
            designId = getArguments().getInt("design_id");
            showPrice = getArguments().getBoolean(SHOW_PRICE_KEY, false);
            ArrayList<SubDesign> subDesigns = getArguments().getParcelableArrayList("sub_design_list");
            defaultBom = getArguments().getBoolean("isDefaultBom", false);
            // A missing list leaves subDesigns empty, and addAll copies into the existing field
            // list instead of replacing it.
            if (null != subDesigns) {
                this.subDesigns.addAll(subDesigns);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_design, container, false);
        // The Unbinder is kept so onDestroyView can release the bound view fields.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must run after onCreateView, because initListView uses lvSubDesign and
        // tvBomTotalPrice, which are set only by the binding there.
        initListView();
        if (showPrice) {
            tvBomTotalPrice.setVisibility(View.VISIBLE);
        } else {
            tvBomTotalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Seeds one blank row with quantity "1" when the list is empty, then hands the rows to the
     * list view. The last argument is the add callback, which gives every newly added row the same
     * starting quantity of "1".
     */
    private void initListView() {
        if (subDesigns.size() == 0) {
            SubDesign subDesign = new SubDesign();
            subDesign.setOrderForDesignPartQuantity("1");
            subDesigns.add(subDesign);
        }
        lvSubDesign.setData(subDesigns, SubDesign.class, R.layout.add_sub_design_item, getActivity(), new CUDListView.ItemBinder() {
            @Override
            public void bindItem(int position, View view, List data) {
                // The row's values come from subDesigns at this position; a null entry skips
                // filling the views, but the listeners below are still attached.
                SubDesign subDesign = subDesigns.get(position);
                TitleEditView tvDesignName = (TitleEditView) view.findViewById(R.id.tv_design_name);
                TitleEditView tvDesignBrand = (TitleEditView) view.findViewById(R.id.tv_design_brand);
                TitleEditView tvDesignModle = (TitleEditView) view.findViewById(R.id.tv_design_module);
                TitleEditView tvDesignPrice = (TitleEditView) view.findViewById(R.id.tv_price);
                TitleEditView tvDesignPriceTotal = (TitleEditView) view.findViewById(R.id.tv_design_remark);
                TitleEditView tvDesignNumber = (TitleEditView) view.findViewById(R.id.tv_design_number);
                TitleEditView tvTotlePrice = (TitleEditView) view.findViewById(R.id.tv_total_price);
                if (null != subDesign) {
                    tvDesignName.setText(subDesign.getOrderForDesignPartName());
                    tvDesignBrand.setText(subDesign.getOrderForDesignPartBrand());
                    tvDesignModle.setText(subDesign.getOrderForDesignPartModelAndNorm());
                    tvDesignModle.setSaveInput(getActivity(), true);
                    tvDesignPrice.setText(subDesign.getOrderForDesignPartModelAndNormRecommendCost() + "");
                    if (showPrice) {
                        tvDesignPrice.setVisibility(View.VISIBLE);
                        tvTotlePrice.setVisibility(View.VISIBLE);
                    } else {
                        tvTotlePrice.setVisibility(View.GONE);
                        tvDesignPrice.setVisibility(View.GONE);
                    }
                    // An empty or non-integer quantity is skipped. With cost 12.5 and quantity 3,
                    // the row total shows 37.5.
                    if (!TextUtils.isEmpty(subDesign.getOrderForDesignPartQuantity())) {
                        try {
                            int quantity = Integer.parseInt(subDesign.getOrderForDesignPartQuantity());
                            // Unlike the quantity watcher below, this total is written without
                            // formatTwoDecimalsString.
                            tvTotlePrice.setText((subDesign.getOrderForDesignPartModelAndNormRecommendCost() * quantity) + "");
                        } catch (NumberFormatException e) {
                            // A quantity that is not a whole number shows no row total.
                        }
                    }
                    tvDesignNumber.setText(subDesign.getOrderForDesignPartQuantity());
                    tvDesignPriceTotal.setText(subDesign.getOrderForDesignPartRemark());
                    // Every row bind refreshes the footer, so after a full bind pass the footer
                    // reflects the sum over all rows.
                    updateTotalPrice();
                }
                // The part name picker is opened with request code 3001 and receives the row's
                // current name as a one-item list under "spareParts". The tapped position is saved
                // so the result can be applied to this row.
                tvDesignName.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), PartNameSelectActivity.class);
                    intent.putExtra("requestCode", 3001);
                    intent.putExtra("isDefaultBom", defaultBom);
                    List<PartName> spareParts = buildPartNameList(subDesign);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) spareParts);
                    intent.putExtras(bundle);
                    AddSubDesignListFragment.this.startActivityForResult(intent, 3001);
                    selectedIndex = position;
                });
                // The brand picker uses request code 2001 and also receives the row's part id as
                // "OrderPartNameId".
                tvDesignBrand.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), PartBrandSelectActivity.class);
                    intent.putExtra("requestCode", 2001);
                    List<PartBrand> partBrands = buildPartBrandList(subDesign);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) partBrands);
                    intent.putExtras(bundle);
                    intent.putExtra("OrderPartNameId", ((SubDesign) data.get(position)).getOrderForDesignPartId());
                    selectedIndex = position;
                    AddSubDesignListFragment.this.startActivityForResult(intent, 2001);
                });
                // The model picker uses request code 1001 and also receives the row's brand id as
                // "OrderPartBrandId".
                tvDesignModle.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), PartModelSelectActivity.class);
                    intent.putExtra("requestCode", 1001);
                    List<PartModel> partModels = buildPartModelList(subDesign);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) partModels);
                    intent.putExtras(bundle);
                    intent.putExtra("OrderPartBrandId", ((SubDesign) data.get(position)).getOrderForDesignBrandId());
                    selectedIndex = position;
                    AddSubDesignListFragment.this.startActivityForResult(intent, 1001);
                });
                // RxTextView.textChanges emits the current text as soon as it is subscribed, so
                // this runs once during bind and then on each edit. Each run writes the text back
                // as the row's quantity and redraws the row total to two decimals. For example,
                // with cost 12.5, typing "4" gives 50.
                RxTextView.textChanges(tvDesignNumber.getEtView()).subscribe(charSequence -> {
                    SubDesign subDesign1 = (SubDesign) lvSubDesign.getDatas().get(position);
                    subDesign1.setOrderForDesignPartQuantity(charSequence.toString());
                    if (!TextUtils.isEmpty(subDesign1.getOrderForDesignPartQuantity())) {
                        try {
                            int quantity = Integer.parseInt(subDesign1.getOrderForDesignPartQuantity());
                            tvTotlePrice.setText(DecimalFormatUtils.formatTwoDecimalsString((subDesign1.getOrderForDesignPartModelAndNormRecommendCost() * quantity) + ""));
                        } catch (NumberFormatException e) {
                            // A quantity that is not a whole number keeps the previous row total.
                        }
                    }
                    updateTotalPrice();
                });
                // The field bound as tvDesignPriceTotal holds the remark, and each edit is stored
                // straight into the row's remark.
                RxTextView.textChanges(tvDesignPriceTotal.getEtView()).subscribe(charSequence -> {
                    ((SubDesign) data.get(position)).setOrderForDesignPartRemark(charSequence.toString());
                });
            }

            @NonNull
            private List<PartModel> buildPartModelList(SubDesign subDesign) {
                List<PartModel> partModels = new ArrayList<>();
                PartModel partModel = new PartModel();
                partModel.setOrderPartModelAndNormContent(subDesign.getOrderForDesignPartModelAndNorm());
                partModel.setOrderPartModelAndNormId(subDesign.getOrderForDesignModelAndNormId());
                partModel.setOrderPartBrandId(subDesign.getOrderForDesignBrandId());
                partModels.add(partModel);
                return partModels;
            }

            @NonNull
            private List<PartBrand> buildPartBrandList(SubDesign subDesign) {
                List<PartBrand> partBrands = new ArrayList<>();
                PartBrand partBrand = new PartBrand();
                partBrand.setOrderPartNameId(subDesign.getOrderForDesignPartId());
                partBrand.setOrderPartBrandContent(subDesign.getOrderForDesignPartBrand());
                partBrand.setOrderPartBrandId(subDesign.getOrderForDesignBrandId());
                partBrands.add(partBrand);
                return partBrands;
            }

            @NonNull
            private List<PartName> buildPartNameList(SubDesign subDesign) {
                List<PartName> partNames = new ArrayList<>();
                PartName partName = new PartName();
                partName.setOrderPartNameContent(subDesign.getOrderForDesignPartName());
                partName.setOrderPartNameId(subDesign.getOrderForDesignPartId());
                partNames.add(partName);
                return partNames;
            }
        }, new CUDListView.OnItemDeleteListener<SubDesign>() {
            @Override
            public void onItemDeleted(int position, SubDesign deleteData) {
            }
        }, (data, newPosition) -> data.setOrderForDesignPartQuantity("1"));
    }


    /**
     * Calls the repository to delete the design. A result Code of 1 removes the entry at
     * newPosition from the shared NeedAddOrder instance. Any other code shows the server message
     * and, when the host is AddDesignActivity, asks it to reload the design. Stream errors are
     * only printed.
     */
    private void deleteSubDesign(int subDesignId, int newPosition) {
        DesignRepository2.deleteDesign(subDesignId)
                .subscribe(result -> {
                    if (result.Code == 1) {
                        NeedAddOrder.getInstance().removeSubDesignValueAt(newPosition);
                    } else {
                        Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();
                        if (getActivity() instanceof AddDesignActivity) {
                            ((AddDesignActivity) getActivity()).loadDesign();
                        }
                    }
                }, (Action1<Throwable>) ThrowableExtension::printStackTrace);
    }

    /**
     * Position of the row whose picker was opened last, set on tap and read when the result
     * arrives.
     */
    private int selectedIndex;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the row unchanged, and the result Intent is not read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Keeps the row as it was before this result, so its ids can be compared with the new
        // choice.
        SubDesign temp = (SubDesign) lvSubDesign.getDatas().get(selectedIndex);
        switch (requestCode) {
            // Choosing a model sets its id (narrowed to int), its text and its recommended cost,
            // so the row and footer totals change once the rows rebind.
            case 1001:
                List<PartModel> partModels = data.getParcelableArrayListExtra("spareParts");
                PartModel partModel = null;
                if (partModels != null && partModels.size() > 0) {
                    partModel = partModels.get(0);
                }
                if (null != partModel) {
                    ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignModelAndNormId((int) partModel.getOrderPartModelAndNormId());
                    ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignPartModelAndNorm(partModel.getOrderPartModelAndNormContent());
                    ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignPartModelAndNormRecommendCost(partModel.getOrderPartModelAndNormRecommendCost());
                }
                break;
            case 2001:
                List<PartBrand> partBrands = data.getParcelableArrayListExtra("spareParts");
                PartBrand partBrand = null;
                if (partBrands != null && partBrands.size() > 0) {
                    partBrand = partBrands.get(0);
                }
                if (null != partBrand) {
                    // For example, changing the brand from id 5 to 7 clears the model id, text and
                    // cost, while picking 5 again only rewrites the brand id and name.
                    if (temp.getOrderForDesignBrandId() != partBrand.getOrderPartBrandId()) {
                        //整个子项归零
                        ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignModelAndNormId(0);
                        ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignPartModelAndNorm("");
                        ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignPartModelAndNormRecommendCost(0);
                    }
                    ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignBrandId((int) partBrand.getOrderPartBrandId());
                    ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignPartBrand(partBrand.getOrderPartBrandContent());

                }
                break;
            case 3001:
                List<PartName> partNames = data.getParcelableArrayListExtra("spareParts");
                PartName partName = null;
                if (partNames != null && partNames.size() > 0) {
                    partName = partNames.get(0);
                }
                if (null != partName) {
                    // A different part clears both the brand and the model, including the cost;
                    // picking the same part only rewrites its id and name.
                    if (temp.getOrderForDesignPartId() != partName.getOrderPartNameId()) {
                        //整个子项归零
                        ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignBrandId(0);
                        ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignPartBrand("");
                        ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignModelAndNormId(0);
                        ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignPartModelAndNorm("");
                        ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignPartModelAndNormRecommendCost(0);
                    }
                    ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignPartId((int) partName.getOrderPartNameId());
                    ((SubDesign) lvSubDesign.getDatas().get(selectedIndex)).setOrderForDesignPartName(partName.getOrderPartNameContent());
                }
                break;
        }
        // Rebinding every row shows the new values and, through the binder, recomputes the row
        // totals and the footer.
        lvSubDesign.getAdapter().notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, which is why setSubDesigns checks
        // lvSubDesign before refreshing.
        binding.unbind();
    }

    /**
     * 校验子Design数据 名称和数量必填
     */
    private boolean validateSubDesigns(List<SubDesign> subDesigns) {
        for (int i = 0; i < subDesigns.size(); i++) {
            SubDesign subDesign = subDesigns.get(i);
            if (TextUtils.isEmpty(subDesign.getOrderForDesignPartName())) {
                Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.name2), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(subDesign.getOrderForDesignPartQuantity())) {
                Toast.makeText(getContext(), getString(R.string.please_input) + getString(R.string.numbers), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public List<SubDesign> getSubDesigns() {
        // The design id is stamped before validation, so the rows change even when null is
        // returned.
        if (designId != 0) {
            for (int i = 0; i < subDesigns.size(); i++) {
                subDesigns.get(i).setOrderForDepartmentForDesignContentId(designId);
            }
        }
        // A null return means a row failed validation and a toast has already been shown.
        return validateSubDesigns(subDesigns) ? subDesigns : null;
    }

    /**
     * A null argument is ignored. Otherwise the rows are copied into the existing list, and the
     * adapter is refreshed only while the view exists; if the view is not yet created,
     * initListView shows the new rows later.
     */
    public void setSubDesigns(List<SubDesign> subDesigns) {
        if (subDesigns == null) {
            return;
        }
        this.subDesigns.clear();
        this.subDesigns.addAll(subDesigns);
        if (lvSubDesign != null && lvSubDesign.getAdapter() != null) {
            lvSubDesign.getAdapter().notifyDataSetChanged();
        }
    }

    private void updateTotalPrice() {
        // The footer shows the total_bom_price label followed by the sum from calculateTotalPrice,
        // formatted to one decimal.
        tvBomTotalPrice.setText(getString(R.string.total_bom_price) + DecimalFormatUtils.formatOneDecimal(calculateTotalPrice()));
    }

    /**
     * Adds quantity × recommended cost over subDesigns. For example, rows (3, 12.5), (2, 0) and
     * ("", 8) give 37.5 + 0 + 0 = 37.5.
     */
    public double calculateTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < subDesigns.size(); i++) {
            SubDesign subDesign = subDesigns.get(i);
            if (!TextUtils.isEmpty(subDesign.getOrderForDesignPartQuantity())) {
                try {
                    int quantity = Integer.parseInt(subDesign.getOrderForDesignPartQuantity());
                    totalPrice += quantity * subDesign.getOrderForDesignPartModelAndNormRecommendCost();
                } catch (NumberFormatException e) {
                    // A row whose quantity is not a whole number adds nothing.
                }
            }
        }

        return totalPrice;
    }
}
