/*
 * Shows a modal dialog for editing one BOM entry (a SubDesign). It hosts a BomItemView and hands
 * the edited entry to a listener when OK is pressed. The caller sets position, flags, entry and
 * listener first. onCreateDialog then builds the view and wires taps on the name, brand and model
 * rows to picker activities, each started with the current choice as a one-item list.
 * onActivityResult copies the first returned pick into the entry, clears any brand and model that
 * depended on a changed choice, and redraws the view. The dialog and the view hold the same
 * SubDesign object, so quantity and remark typed in the view are written into it directly.
 */
package com.soltebex.order_form2.view.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.PartBrand;
import com.soltebex.order_form2.bean.PartModel;
import com.soltebex.order_form2.bean.PartName;
import com.soltebex.order_form2.bean.SubDesign;
import com.soltebex.order_form2.view.activity.PartBrandSelectActivity;
import com.soltebex.order_form2.view.activity.PartModelSelectActivity;
import com.soltebex.order_form2.view.activity.PartNameSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * BOM 条目编辑对话框
 */
public class BomItemFragmentDialog extends DialogFragment {

    private static final int minInputLength = 20;
    private static final int maxInputLength = 36;
    private static final String TAG = "ShowImageDialogFragment";
    private boolean defaultBom;
    /**
     * Stored so that a value set before the dialog exists can be applied once onCreateDialog
     * builds the view.
     */
    private boolean showPrice; // 是否能够看到价格
    /**
     * Returned unchanged to the listener, so the caller can tell which row of its form was edited.
     */
    private int position; // 表单位置
    /**
     * The entry being edited. The pickers read it to seed their selection, and onActivityResult
     * writes their results into it.
     */
    private SubDesign subDesign;
    public OnSubDesignChangeListener listener;
    /**
     * Null until onCreateDialog runs, which is why setSubDesign and setShowPrice check it before
     * forwarding.
     */
    BomItemView bomItemView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Defers to the superclass, so the dialog's content is the view set on the AlertDialog built
     * in onCreateDialog.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fresh view is built each time the dialog is created, then filled from the values the
        // setters stored.
        bomItemView = new BomItemView(getContext());
        // Guarded because the view's refresh reads every field of the entry.
        if (subDesign != null)
            bomItemView.setSubDesign(subDesign);
        // Re-applies the stored flag now that the view exists; this refreshes the view, which
        // reads the entry set just above.
        setShowPrice(showPrice);
        // Request codes 3001 (name), 2001 (brand) and 1001 (model) are the values matched in
        // onActivityResult. Only the name picker is told whether this is the default BOM.
        bomItemView.setOnPartNameClick(() -> {
            Intent intent = new Intent(getContext(), PartNameSelectActivity.class);
            intent.putExtra("requestCode", 3001);
            intent.putExtra("isDefaultBom",defaultBom);
            List<PartName> list = buildPartNameList(subDesign);
            Bundle bundle = new Bundle();
            // The cast holds because each build method returns an ArrayList.
            bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) list);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3001);
        });
        bomItemView.setOnPartBrandClick(() -> {
            Intent intent = new Intent(getContext(), PartBrandSelectActivity.class);
            intent.putExtra("requestCode", 2001);
            List<PartBrand> list = buildPartBrandList(subDesign);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) list);
            intent.putExtras(bundle);
            // The brand picker also gets the current part name id, matching onActivityResult,
            // where choosing a new name clears the brand.
            intent.putExtra("OrderPartNameId", subDesign.getOrderForDesignPartId());
            startActivityForResult(intent, 2001);
        });
        bomItemView.setOnPartModelClick(() -> {
            Intent intent = new Intent(getContext(), PartModelSelectActivity.class);
            intent.putExtra("requestCode", 1001);
            List<PartModel> list = buildPartModelList(subDesign);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) list);
            intent.putExtras(bundle);
            // Likewise the model picker gets the current brand id, the choice whose change clears
            // the model.
            intent.putExtra("OrderPartBrandId", subDesign.getOrderForDesignBrandId());
            startActivityForResult(intent, 1001);
        });
        // Cancel only closes the dialog; any quantity or remark already typed stays on the entry.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {})
                .setPositiveButton(R.string.ok, (dialog1, which) -> {
                    // Reads the entry back from the view, where it is the same object, then
                    // reports it together with the row position.
                    subDesign = bomItemView.getSubDesign();
                    if (listener != null) {
                        listener.onClick(position, subDesign);
                    }
                })
                .setView(bomItemView)
                .setTitle(R.string.main_important_part)
                .create();
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the entry and the view untouched.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 3001:
                PartName partName = null;
                // Only the first element of the returned list is used; a missing or empty list
                // leaves the entry as it was.
                List<PartName> partNameList = data.getParcelableArrayListExtra("spareParts");
                if (partNameList != null && partNameList.size() > 0) {
                    partName = partNameList.get(0);
                }
                //零部件名称改变时，清空品牌、型号和规格
                if (partName != null) {
                    // Example: going from name id 5 to 7 resets the brand and model ids to 0,
                    // their texts to empty and the cost to 0. Picking 5 again keeps them.
                    if (subDesign.getOrderForDesignPartId() != partName.getOrderPartNameId()) {
                        subDesign.setOrderForDesignBrandId(0);
                        subDesign.setOrderForDesignPartBrand("");
                        subDesign.setOrderForDesignModelAndNormId(0);
                        subDesign.setOrderForDesignPartModelAndNorm("");
                        subDesign.setOrderForDesignPartModelAndNormRecommendCost(0);
                    }
                    subDesign.setOrderForDesignPartId((int) partName.getOrderPartNameId());
                    subDesign.setOrderForDesignPartName(partName.getOrderPartNameContent());
                }
                break;
            case 2001:
                PartBrand partBrand = null;
                List<PartBrand> partBrandList = data.getParcelableArrayListExtra("spareParts");
                if (partBrandList != null && partBrandList.size() > 0) {
                    partBrand = partBrandList.get(0);
                }
                if (partBrand != null) {
                    // A new brand clears only the model and its cost; the part name stays.
                    if (subDesign.getOrderForDesignBrandId() != partBrand.getOrderPartBrandId()) {
                        subDesign.setOrderForDesignModelAndNormId(0);
                        subDesign.setOrderForDesignPartModelAndNorm("");
                        subDesign.setOrderForDesignPartModelAndNormRecommendCost(0);
                    }
                    subDesign.setOrderForDesignBrandId((int) partBrand.getOrderPartBrandId());
                    subDesign.setOrderForDesignPartBrand(partBrand.getOrderPartBrandContent());
                }
                break;
            case 1001:
                PartModel partModel = null;
                List<PartModel> partModelList = data.getParcelableArrayListExtra("spareParts");
                if (partModelList != null && partModelList.size() > 0) {
                    partModel = partModelList.get(0);
                }
                if (partModel != null) {
                    // The model carries the recommended cost, which the view shows as the unit
                    // price and multiplies into the total.
                    subDesign.setOrderForDesignModelAndNormId((int) partModel.getOrderPartModelAndNormId());
                    subDesign.setOrderForDesignPartModelAndNorm(partModel.getOrderPartModelAndNormContent());
                    subDesign.setOrderForDesignPartModelAndNormRecommendCost(partModel.getOrderPartModelAndNormRecommendCost());
                }
                break;
        }
        // Runs for every OK result, including an empty list or an unknown request code, so the
        // view is redrawn from the entry each time.
        bomItemView.setSubDesign(subDesign);
    }

    @NonNull
    private List<PartModel> buildPartModelList(SubDesign subDesign) {
        List<PartModel> list = new ArrayList<>();
        PartModel model = new PartModel();
        model.setOrderPartModelAndNormContent(subDesign.getOrderForDesignPartModelAndNorm());
        model.setOrderPartModelAndNormId(subDesign.getOrderForDesignModelAndNormId());
        model.setOrderPartBrandId(subDesign.getOrderForDesignBrandId());
        list.add(model);
        return list;
    }

    @NonNull
    private List<PartBrand> buildPartBrandList(SubDesign subDesign) {
        List<PartBrand> list = new ArrayList<>();
        PartBrand brand = new PartBrand();
        brand.setOrderPartNameId(subDesign.getOrderForDesignPartId());
        brand.setOrderPartBrandContent(subDesign.getOrderForDesignPartBrand());
        brand.setOrderPartBrandId(subDesign.getOrderForDesignBrandId());
        list.add(brand);
        return list;
    }

    @NonNull
    private List<PartName> buildPartNameList(SubDesign subDesign) {
        List<PartName> list = new ArrayList<>();
        PartName partName = new PartName();
        partName.setOrderPartNameContent(subDesign.getOrderForDesignPartName());
        partName.setOrderPartNameId(subDesign.getOrderForDesignPartId());
        list.add(partName);
        return list;
    }

    public boolean isDefaultBom() {
        return defaultBom;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDefaultBom(boolean defaultBom) {
        this.defaultBom = defaultBom;
    }

    public void setListener(OnSubDesignChangeListener listener) {
        this.listener = listener;
    }

    /**
     * May be called before or after the dialog is created. Before, the entry is kept for
     * onCreateDialog; after, the view is refreshed at once.
     */
    public void setSubDesign(SubDesign subDesign) {
        this.subDesign = subDesign;
        if (bomItemView != null)
            bomItemView.setSubDesign(subDesign);
    }

    /**
     * Follows the same before-or-after rule as setSubDesign.
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        if (bomItemView != null)
            bomItemView.setShowPrice(showPrice);
    }

    /**
     * Receives the position given to setPosition and the entry as it stands when OK is pressed.
     */
    public interface OnSubDesignChangeListener {
        void onClick(int position, SubDesign subDesign);
    }
}
