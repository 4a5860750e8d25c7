/*
 * Builds a vertical stack of maintenance-rule rows inside the container found in onCreateView, one
 * inflated row per inspection item, and reads the user's choices back as semicolon-joined strings.
 * The arguments from newInstance pick a mode: in the two add modes onActivityCreated asks
 * MaintenanceNet for items and contentHandler turns the reply into rows, while setDetailData
 * builds rows from a detail the host already holds. Tapping a row's result text opens a
 * single-choice dialog over resultOptions, and the chosen text stays only in that TextView. The
 * host then calls getInspectionItemIds, getStatusCodes and getReasons; codes and reasons follow
 * the child order of the container, while ids follow the contentItems list.
 */
package com.soltebex.after_sale.fragment;

import a8.soltebex.com.precommon.util.EnumUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.bean.InspectionCardItemDetailNew;
import com.soltebex.after_sale.bean.InspectionHasContentItem;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.api.MaintenanceNet;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceRulesActivityFragmentNew extends Fragment implements View.OnClickListener {
    private static final String TAG = "MaintenanceRulesActivityFragmentNew";
    private static final int MSG_SHOW_LIST = 0x112;
    private static final String KEY_TYPE = "type";
    private static final String KEY_ID = "id";
    private static final String KEY_DATA = "data";
    private static final int UNUSED_CODE = 4388;
    private static final String KEY_HAS_CONTENT = "hasContent";
    private AddInspectionItemFragment.Type mode;
    private InspectionCardItem cardItem;
    private String itemId;
    private boolean editable;
    List<InspectionHasContentItem> contentItems = new ArrayList<>();

    LinearLayout itemContainer;

    /**
     * The mode is stored as its ordinal, so onCreate can only map it back correctly while the Type
     * constants keep their order.
     */
    public static MaintenanceRulesActivityFragmentNew newInstance(AddInspectionItemFragment.Type type, String id , InspectionCardItem data) {
        MaintenanceRulesActivityFragmentNew fragment = new MaintenanceRulesActivityFragmentNew();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type.ordinal());
        args.putString(KEY_ID, id);
        args.putParcelable(KEY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    public MaintenanceRulesActivityFragmentNew() {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Turns the ordinal written by newInstance back into a Type; the id and card come back
            // under the same keys they were put with.
            mode = EnumUtils.getEnumByIndex(AddInspectionItemFragment.Type.class, getArguments().getInt(KEY_TYPE));
            cardItem = getArguments().getParcelable(KEY_DATA);
            itemId = getArguments().getString(KEY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_rules_new, container, false);
        itemContainer = view.findViewById(R.id.llout);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the two add modes fetch items from the server; EDIT and SHOW rows come from
        // setDetailData, which overwrites editable with its own argument.
        switch (mode) {
            case ADD_NO_NUMBER:
                loadContentItems();
                editable=true;
                break;
            case ADD_NUMBER:
                loadContentItems();
                editable=true;
                break;
            case EDIT:
                editable=true;
                break;
            case SHOW:
                editable=false;
                break;
            case SHOW_DB:
                editable=false;
                break;
        }

    }

    /**
     * 维修项目没有项目明目
     */
    private void loadContentItems() {
        // The reply arrives later as a Message on contentHandler, so no rows exist when this
        // returns.
        MaintenanceNet.fetchInspectionItemsWithContent(contentHandler);
    }
    /**
     * 保养规则(有结果和原因)结果选择
     */
    final String[] resultOptions = new String[]{"通过", "不通过", "/"};


    /**
     * Either handled message replaces contentItems, which getInspectionItemIds later reads;
     * message code 146 builds fresh rows preset to the first option, and MSG_SHOW_LIST builds rows
     * showing stored statuses and remarks.
     */
    Handler contentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 146:
                    contentItems = (List<InspectionHasContentItem>) msg.obj;
                    // A null or empty list still replaces contentItems but adds no rows.
                    if (contentItems != null && contentItems.size() != 0) {
                        // An exception while building rows is logged and swallowed, so rows added
                        // before the failure stay in the container.
                        try {
                            addResultItems(contentItems);
                        } catch (Exception e) {
                            LogUtils.errorWithTag(TAG, "加载布局出现问题");
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                    break;
                case MSG_SHOW_LIST:
                    contentItems = (List<InspectionHasContentItem>) msg.obj;

                    // addStatusItems inflates through the activity, so a fragment that is no
                    // longer attached skips the rows.
                    if (contentItems != null && contentItems.size() != 0 && getActivity() != null) {
                        addStatusItems(contentItems);
                    }
                    break;
            }
        }
    };

    /**
     * 加载有布局
     */
    private void addRulesItems(List<InspectionHasContentItem> rules) {
        // Each row shows the stored remark in its reason field and keeps the item id as the tag of
        // the name TextView; the result text is left as the layout gives it.
        for (int i = 0; i < rules.size(); i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_maintenance_rules, null);
            TextView tv_rules = view.findViewById(R.id.tv_maintenance_rules_name);
            TextView tv_content = view.findViewById(R.id.tv_maintenance_rules_content);
            EditText edReason=view.findViewById(R.id.et_reason);
            if(editable) {
                tv_content.setOnClickListener(this);
            }
            edReason.setEnabled(editable);
            if(!TextUtils.isEmpty(rules.get(i).getStatusRemark())){
                edReason.setText(rules.get(i).getStatusRemark());
            }
            tv_rules.setText(rules.get(i).getContent());
            tv_rules.setTag(rules.get(i).getInspectionItemId());
            itemContainer.addView(view);
        }
    }

    /**
     * 加载无布局
     */
    private void addResultItems(List<InspectionHasContentItem> rules) throws Exception {
        for (int i = 0; i < rules.size(); i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_maintenance_rules, null);
            TextView tv_rules = view.findViewById(R.id.tv_maintenance_rules_name);
            TextView tv_content = view.findViewById(R.id.tv_maintenance_rules_content);
            // Every new row starts at the first option, so an untouched row reports code "1" in
            // getStatusCodes.
            tv_content.setText(resultOptions[0]);
            tv_rules.setText(rules.get(i).getContent());
            // The listener is attached without checking editable.
            tv_content.setOnClickListener(this);
            itemContainer.addView(view);
        }
    }

    private void addStatusItems(List<InspectionHasContentItem> datas) {
        for (int i = 0; i < datas.size(); i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_maintenance_rules, null);
            TextView tv_rules = view.findViewById(R.id.tv_maintenance_rules_name);
            TextView tv_content = view.findViewById(R.id.tv_maintenance_rules_content);
            EditText edReason = view.findViewById(R.id.et_reason);
            // The reason field is shown only when there is a remark; a hidden field still exists,
            // so getReasons reads it as empty text and the row keeps its slot.
            edReason.setVisibility(View.VISIBLE);
            edReason.setEnabled(editable);
            if (!TextUtils.isEmpty(datas.get(i).getStatusRemark())) {
                edReason.setText(datas.get(i).getStatusRemark());
            } else {
                edReason.setVisibility(View.GONE);
            }
            // The status name is shown as it comes; getResultCode gives it a code only if it
            // matches one of resultOptions after trimming, otherwise an empty code.
            tv_content.setText(datas.get(i).getStatusName());
            tv_rules.setText(datas.get(i).getInspectionItemContent());
            if (editable) {
                tv_content.setOnClickListener(this);
            }
            itemContainer.addView(view);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_maintenance_rules_content:
                final TextView tvContent = (TextView) view;
                // The loop checks every option and the last match wins; text matching none leaves
                // index 0, so the dialog highlights the first option.
                final String content = TextViewUtils.getText(tvContent);
                int index = 0;
                for (int i = 0; i < resultOptions.length; i++) {
                    if (content.equals(resultOptions[i].trim())) {
                        index = i;
                    }
                }

                new android.support.v7.app.AlertDialog.Builder(getActivity())
                        .setTitle("请选择内容：")
                        .setSingleChoiceItems(resultOptions, index, (dialog, which) -> {
                            // The chosen label is written straight into the row's TextView, which
                            // is where getStatusCodes reads it back.
                            tvContent.setText(resultOptions[which]);
                            dialog.dismiss();
                        })
                        .create()
                        .show();
                break;
        }
    }

    /**
     * 拼接 检查项目
     */
    public String getInspectionItemIds() {
        // Joins the ids of contentItems with ';' and no trailing separator, for example ids 5, 7
        // and 9 give "5;7;9" and an empty list gives ""; rows added by setDetailData are not in
        // this list.
        String id = "";
        for (int i = 0; i < contentItems.size(); i++) {
            id += contentItems.get(i).getInspectionItemId();
            if (i != contentItems.size() - 1) {
                id += ";";
            }
        }
        return id;
    }

    /**
     * 拼接 检查内容状态
     */
    public String getStatusCodes() {
        String code = "";
        // One code per container child in view order, for example rows showing 通过, / and an
        // unmatched text give "1;3;".
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            code += getResultCode((TextView) itemContainer.getChildAt(i).findViewById(R.id.tv_maintenance_rules_content));
            if (i != itemContainer.getChildCount() - 1) {
                code += ";";
            }
        }
        return code;
    }

    /**
     * 内容结果代号
     */
    private String getResultCode(TextView tvResult) {
        // Codes are the 1-based position in resultOptions, so 通过 maps to "1", 不通过 to "2" and "/"
        // to "3".
        for (int i = 0; i < resultOptions.length; i++) {
            if (resultOptions[i].equals(tvResult.getText().toString().trim())) {
                return "" + (i + 1);
            }
        }
        return "";
    }

    /**
     * 拼接 检查原因
     */
    public String getReasons() {
        String reason = "";
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            // Semicolons typed by the user become full-width '；' so they cannot be taken for the
            // separator, for example reasons "a;b" and "" give "a；b;".
            reason += TextViewUtils.getText((TextView) itemContainer.getChildAt(i).findViewById(R.id.et_reason)).replaceAll(";", "；");
            if (i != itemContainer.getChildCount() - 1) {
                reason += ";";
            }
        }
        return reason;
    }

    /**
     * Rows are appended after any already in the container, and no click listener is attached
     * here, so editable only controls the reason field; a null detail or a null item list changes
     * nothing but editable.
     */
    public void setDetailData( InspectionCardItemDetailNew detail,boolean editable) {
        this.editable = editable;
        if (detail!=null){
            if (detail.getNewInspectionItemData() == null) return;
            List<InspectionCardItemDetailNew.NewInspectionItemDataBean> newInspectionItemData=detail.getNewInspectionItemData();
            if (newInspectionItemData != null&& newInspectionItemData.size() > 0) {
                for (int i = 0; i < newInspectionItemData.size(); i++) {
                    View view = getActivity().getLayoutInflater().inflate(R.layout.item_maintenance_rules, null);
                    TextView tv_rules = view.findViewById(R.id.tv_maintenance_rules_name);
                    TextView tv_content = view.findViewById(R.id.tv_maintenance_rules_content);
                    EditText edReason = view.findViewById(R.id.et_reason);
                    edReason.setVisibility(View.VISIBLE);
                    edReason.setEnabled(editable);
                    if (!TextUtils.isEmpty(newInspectionItemData.get(i).getStatusRemark())) {
                        edReason.setText(newInspectionItemData.get(i).getStatusRemark());
                    } else {
                        edReason.setVisibility(View.GONE);
                    }
                    tv_content.setText(newInspectionItemData.get(i).getStatusName());
                    tv_rules.setText(newInspectionItemData.get(i).getInspectionItemContent());
                    itemContainer.addView(view);
                }
            }
        }
    }
}
