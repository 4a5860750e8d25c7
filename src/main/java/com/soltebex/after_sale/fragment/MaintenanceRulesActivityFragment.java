/*
 * Builds a vertical list of inspection rows, each with an item description, a result chosen from
 * three options and a reason field, and turns their state into semicolon-joined strings. The
 * arguments from newInstance decide in onActivityCreated whether items come from the local
 * repository, a server fetch or a card's remote values, and whether rows can be edited. Loaders
 * never build views directly: they hand items to handler, whose branches fill llOut and, for local
 * data, overlay a saved card through applyCardValues. The getters walk llOut's children in order,
 * so their outputs line up position by position.
 */
package com.soltebex.after_sale.fragment;

import a8.soltebex.com.precommon.util.EnumUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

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
import com.soltebex.after_sale.api.InspectionHasContentItemRepository;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.bean.InspectionHasContentItem;
import com.soltebex.after_sale.fragment.AddInspectionItemFragment.Type;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.api.MaintenanceNet;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceRulesActivityFragment extends Fragment implements View.OnClickListener {
    /**
     * Container whose children are the rows; getDataValues, getReasonValues and applyCardValues
     * index into it by child position.
     */
    LinearLayout llOut;
    private Type mode;
    private String cardId;
    private InspectionCardItem cardItem;
    /**
     * Read while rows are built, so it must already hold its value when the handler processes a
     * load message.
     */
    private boolean editable;

    /**
     * Holds the items behind the rows; getItemIds reads ids from this list, while the other
     * getters read the row views.
     */
    List<InspectionHasContentItem> inspectionItems = new ArrayList<>();
    private static final String TAG = "MaintenanceRulesActivit";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ID = "id";
    private static final String KEY_HAS_CONTENT = "hasContent";
    private static final String KEY_DATA = "data";

    public static MaintenanceRulesActivityFragment newInstance(Type mode, String id, InspectionCardItem hasContent) {
        MaintenanceRulesActivityFragment fragment = new MaintenanceRulesActivityFragment();
        Bundle args = new Bundle();
        // The mode travels as its ordinal, so onCreate can rebuild it only while the Type
        // constants keep their order.
        args.putInt(KEY_TYPE, mode.ordinal());

        args.putString(KEY_ID, id);
        args.putParcelable(KEY_DATA, hasContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mode = EnumUtils.getEnumByIndex(Type.class, getArguments().getInt(KEY_TYPE));
            cardItem = getArguments().getParcelable(KEY_DATA);
            cardId = getArguments().getString(KEY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_maintenance_rules, container, false);
        llOut = (LinearLayout) root.findViewById(R.id.llout);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // loadLocalItems posts its message rather than building rows inline, so the editable value
        // assigned right after it is already set when handleMessage builds them.
        switch (mode) {
            case ADD_NO_NUMBER:
            case ADD_NUMBER:
                loadItems();
                editable = true;
                break;
            case SHOW_DB:
                loadLocalItems();
                editable = false;
                break;
            case EDIT:
                loadLocalItems();
                editable = true;
                break;
            case SHOW:
                loadRemoteItems();
                editable = false;
                break;
        }
    }

    private void loadLocalItems() {
        // Clearing first keeps repeated local loads from stacking duplicate items in the list.
        inspectionItems.clear();
        inspectionItems.addAll(InspectionHasContentItemRepository.getAll());
        handler.sendEmptyMessage(MSG_LOCAL_LOAD);
    }

    private void loadRemoteItems() {
        // The handler's MSG_REMOTE_LOAD branch expects msg.obj to be a list of
        // InspectionHasContentItem and builds rows from their status names and remarks.
        MaintenanceNet.findInspectionItemValueById(cardId, handler, MSG_REMOTE_LOAD);
    }

    private void loadItems() {
        // Without a network the add modes fall back to the local repository, so their rows then
        // come from addItemViews instead of addDefaultItemViews.
        if (UrlBuilder.isNetworkAvailable(getContext())) {
            MaintenanceNet.fetchInspectionItemsWithContent(handler);
        } else {
            loadLocalItems();
        }
    }

    /**
     * Rows built here are the only ones that carry the item id as the name view's tag, which
     * applyCardValues reads back; the result text is left as the layout defines it until a card is
     * applied or the user picks an option.
     */
    private void addItemViews(List<InspectionHasContentItem> items) {
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        for (int i = 0; i < items.size(); i++) {
            View itemView = inflater.inflate(R.layout.item_maintenance_rules, null);

            final TextView contentTv = itemView.findViewById(R.id.tv_maintenance_rules_name);
            final TextView resultTv = itemView.findViewById(R.id.tv_maintenance_rules_content);
            EditText et_reason = itemView.findViewById(R.id.et_reason);

            if (editable) {
                resultTv.setOnClickListener(this);
            }
            et_reason.setEnabled(editable);

            if (!TextUtils.isEmpty(items.get(i).getStatusRemark())) {
                et_reason.setText(items.get(i).getStatusRemark());
            }

            contentTv.setText(items.get(i).getContent());
            contentTv.setTag(items.get(i).getInspectionItemId());
            llOut.addView(itemView);
        }
    }

    /**
     * These rows start on the first result option, are clickable whatever editable says, and get
     * no tag; the handler calls applyCardValues only after addItemViews, never after this method.
     */
    private void addDefaultItemViews(List<InspectionHasContentItem> items) throws Exception {
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        for (int i = 0; i < items.size(); i++) {
            View itemView = inflater.inflate(R.layout.item_maintenance_rules, null);

            final TextView contentTv = itemView.findViewById(R.id.tv_maintenance_rules_name);
            final TextView resultTv = itemView.findViewById(R.id.tv_maintenance_rules_content);
            resultTv.setText(resultOptions[0]);

            contentTv.setText(items.get(i).getContent());

            resultTv.setOnClickListener(this);
            llOut.addView(itemView);
        }
    }

    /**
     * Shows stored values: the result view gets the status name, and the reason field is visible
     * only when the remark is non-empty, otherwise it is GONE.
     */
    private void addSavedItemViews(List<InspectionHasContentItem> items) {
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        for (int i = 0; i < items.size(); i++) {
            View itemView = inflater.inflate(R.layout.item_maintenance_rules, null);

            final TextView contentTv = itemView.findViewById(R.id.tv_maintenance_rules_name);
            final TextView resultTv = itemView.findViewById(R.id.tv_maintenance_rules_content);
            EditText et_reason = itemView.findViewById(R.id.et_reason);
            et_reason.setVisibility(View.VISIBLE);
            et_reason.setEnabled(editable);

            if (!TextUtils.isEmpty(items.get(i).getStatusRemark())) {
                et_reason.setText(items.get(i).getStatusRemark());
            } else {
                et_reason.setVisibility(View.GONE);
            }
            resultTv.setText(items.get(i).getStatusName());
            contentTv.setText(items.get(i).getInspectionItemContent());

            if (editable) {
                resultTv.setOnClickListener(this);
            }

            llOut.addView(itemView);
        }
    }


    /**
     * A Handler built without a looper argument uses the looper of the thread that creates the
     * fragment, so row building runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                // 从服务端拉取
                case MSG_REMOTE_LOAD:
                    // Replaces the list reference itself, so getItemIds afterwards reports the
                    // remote items; the cast is unchecked and relies on the sender putting a list
                    // in obj.
                    inspectionItems = (List<InspectionHasContentItem>) msg.obj;
                    if (inspectionItems == null || inspectionItems.size() == 0) {
                        return;
                    }
                    // A null activity means the fragment is detached, and building rows needs the
                    // activity's inflater, so nothing is added.
                    if (getActivity() != null)
                        addSavedItemViews(inspectionItems);

                    return;

                // 已经是本地数据
                case MSG_LOCAL_LOAD:
                    // Unlike the remote branch, this keeps the list that loadLocalItems filled
                    // before posting.
                    if (inspectionItems == null || inspectionItems.size() == 0) {
                        return;
                    }
                    if (getActivity() != null) {
                        addItemViews(inspectionItems);
                        // The card is overlaid only after the rows exist, because applyCardValues
                        // works on llOut's children.
                        if(cardItem != null)
                            applyCardValues(cardItem,editable);
                    }
                    return;
                // Items fetched from the server without saved values
                case 146:
                    inspectionItems = (List<InspectionHasContentItem>) msg.obj;
                    if (inspectionItems == null || inspectionItems.size() == 0) {
                        return;
                    }
                    // A failure partway leaves the rows built so far in llOut and only logs the
                    // error.
                    try {
                        addDefaultItemViews(inspectionItems);
                    } catch (Exception exception) {
                        LogUtils.errorWithTag(TAG, "加载布局出现问题");
                        ThrowableExtension.printStackTrace(exception);
                    }

                    return;
            }
        }
    };

    /**
     * Static final int constants are compile-time values, so the switch above can use them as case
     * labels even though they are declared after the handler.
     */
    private static final int MSG_REMOTE_LOAD = 274;

    // The local data load.
    private static final int MSG_LOCAL_LOAD = 4388;


    //取值
    final String[] resultOptions = {"通过", "不通过", "/"};

    /**
     * Opens a single-choice dialog for a result view, preselecting the option whose trimmed text
     * equals the current text, or the first option if none matches; picking one writes that
     * option's text and closes the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_maintenance_rules_content:
                final TextView dataView = (TextView) v;
                String value = TextViewUtils.getText(dataView);
                int selected = 0;
                for (int j = 0; j < resultOptions.length; j++) {
                    if (value.equals(resultOptions[j].trim())) {
                        selected = j;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setTitle("请选择内容：")
                        .setSingleChoiceItems(resultOptions, selected, (dialog, which) -> {
                            dataView.setText(resultOptions[which]);
                            dialog.dismiss();
                        });
                builder.create().show();
        }
    }

    /**
     * Joins item ids with ';' and no trailing separator: ids 5, 7 and 9 give "5;7;9", and an empty
     * list gives an empty string.
     */
    public String getItemIds() {
        String itemIds = "";
        for (int i = 0; i < inspectionItems.size(); i++) {
            itemIds = itemIds + inspectionItems.get(i).getInspectionItemId();
            if (i != inspectionItems.size() - 1) {
                itemIds = itemIds + ";";
            }
        }
        return itemIds;
    }

    public String getDataValues() {
        String dataValues = "";
        // Each row adds its 1-based result code, so a first row on resultOptions[0] and a second
        // on resultOptions[2] give "1;3"; a row whose text matches no option adds nothing, leaving
        // two separators side by side.
        for (int i = 0; i < llOut.getChildCount(); i++) {
            TextView valueTv = (TextView) llOut.getChildAt(i).findViewById(R.id.tv_maintenance_rules_content);
            dataValues = dataValues + getResultCode(valueTv);
            if (i != llOut.getChildCount() - 1) {
                dataValues = dataValues + ";";
            }
        }
        return dataValues;
    }

    private String getResultCode(TextView textView) {
        for (int i = 0; i < resultOptions.length; i++) {
            if (resultOptions[i].equals(textView.getText().toString().trim())) {
                // Integer addition runs before the string concatenation, so index 0 yields "1" and
                // not "01"; the codes therefore depend on the order of resultOptions.
                return i + 1 + "";
            }
        }
        return "";
    }

    public String getReasonValues() {
        String reasonValues = "";
        for (int i = 0; i < llOut.getChildCount(); i++) {
            TextView et_reason = llOut.getChildAt(i).findViewById(R.id.et_reason);
            String reason = TextViewUtils.getText(et_reason);
            // ASCII semicolons inside a reason become full-width ones so that splitting the joined
            // string on ';' in applyCardValues keeps each reason in its own slot; "a;b" is stored
            // as "a；b".
            if (reason.contains(";")) {
                reason = reason.replaceAll(";", "；");
            }
            reasonValues += reason;
            if (i != llOut.getChildCount() - 1) {
                reasonValues = reasonValues + ";";
            }
        }
        return reasonValues;
    }

    /**
     * Overlays a saved card on existing rows by position: row i takes dataValues[i] and
     * reasonValues[i] only when itemIds[i] parses to the id in that row's tag. With itemIds "5;7"
     * and dataValues "2;1", a first row tagged 5 shows resultOptions[1]. Also stores editable and
     * applies it to every reason field.
     */
    public void applyCardValues(InspectionCardItem item, boolean editable) {
        this.editable = editable;
        String[] itemidsString, dataValueString, reasonValueString;

        LogUtils.infoWithTag("MaintenanceRulesActivit", "itemids--->" + item.getItemIds());
        LogUtils.infoWithTag("MaintenanceRulesActivit", "dataValues--->" + item.getDataValues());
        LogUtils.infoWithTag("MaintenanceRulesActivit", "reasonValues--->" + item.getReasonValues());

        if (item == null) {
            return;
        }
        // When all three strings are empty there is nothing to overlay, so the reason fields keep
        // their current enabled state.
        if (TextUtils.isEmpty(item.getItemIds()) &&
                TextUtils.isEmpty(item.getDataValues()) &&
                TextUtils.isEmpty(item.getReasonValues())) {
            return;
        }

        // A null string becomes an array of nulls sized to the rows, which the isEmpty checks in
        // the loop treat as absent entries.
        if (item.getItemIds() == null) {
            itemidsString = new String[llOut.getChildCount()];
        } else {
            // split drops trailing empty strings, so "1;;" yields a single element; the length
            // checks in the loop cover such short arrays.
            itemidsString = item.getItemIds().split(";");
        }

        if (item.getDataValues() == null) {
            dataValueString = new String[llOut.getChildCount()];
        } else {
            dataValueString = item.getDataValues().split(";");
        }

        if (item.getReasonValues() == null) {
            reasonValueString = new String[llOut.getChildCount()];
        } else {
            reasonValueString = item.getReasonValues().split(";");
        }

        LogUtils.infoWithTag("MaintenanceRulesActivit", "itemids[]--->" + item.getItemIds());
        LogUtils.infoWithTag("MaintenanceRulesActivit", "dataValues[]--->" + item.getDataValues());
        LogUtils.infoWithTag("MaintenanceRulesActivit", "reasonValues[]--->" + item.getReasonValues());

        LogUtils.infoWithTag("MaintenanceRulesActivit", "llout.getChildCount()---" + llOut.getChildCount());
        for (int i = 0; i < llOut.getChildCount(); i++) {
            View parentView = llOut.getChildAt(i);

            TextView contentTv = (TextView) parentView.findViewById(R.id.tv_maintenance_rules_name);
            TextView resultTv = (TextView) parentView.findViewById(R.id.tv_maintenance_rules_content);
            EditText et_reason = parentView.findViewById(R.id.et_reason);
            et_reason.setEnabled(editable);
            // Casting the Object tag to long requires a Long, which addItemViews stores; the value
            // is then narrowed to int for the comparison.
            int tag = (int) (long) contentTv.getTag();

            if (i < itemidsString.length && !TextUtils.isEmpty(itemidsString[i])) {
                // parseInt throws NumberFormatException on a non-numeric id, and an id that
                // differs from the tag leaves the row unchanged.
                if (Integer.parseInt(itemidsString[i]) == tag) {
                    // An empty or missing dataValues entry leaves the result text as it is; a
                    // present entry must parse to 1..3.
                    if (i < dataValueString.length && !TextUtils.isEmpty(dataValueString[i])) {
                        LogUtils.infoWithTag("MaintenanceRulesActivit", "datavaule---->" + dataValueString[i]);
                        resultTv.setText(resultOptions[(Integer.parseInt(dataValueString[i]) - 1)]);
                    }
                    if (i < reasonValueString.length && !TextUtils.isEmpty(reasonValueString[i]))
                        et_reason.setText(reasonValueString[i]);
                }
            }
        }
    }
}
