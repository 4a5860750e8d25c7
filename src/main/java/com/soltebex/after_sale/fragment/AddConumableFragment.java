/*
 * Shows one genset's consumables form: engine oil, plus model, quantity and replacement date for
 * the air, oil, side oil, diesel and water filters. It runs in one of two modes, chosen by the
 * hasContent argument. newInstance packs the arguments, onCreate unpacks them, and onViewCreated
 * binds the views before setupView picks the mode. In read-only mode the form is filled from the
 * passed InspectionCard and every input is locked. In add mode the genset info is fetched through
 * the shared handler, the text fields are filled from it, and only the date fields stay pickable.
 * submit then sends every field as a string map, and its reply returns through that same handler.
 */
package com.soltebex.after_sale.fragment;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.bean.InspectionCard;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.bean.GensetInfo;

import java.util.HashMap;

public class AddConumableFragment extends Fragment implements View.OnClickListener {
    private static final String GENSET_NAME_KEY = "gensetName";
    private static final String HAS_CONTENT_KEY = "hasContent";
    private static final String DATA_KEY = "DATA";
    private static final String SUGGEST_KEY = "suggest";

    private String gensetName;
    private int gensetId;
    /**
     * True means show an existing card read-only; false means build a new one from the genset's
     * current data.
     */
    private boolean hasContent;

    /**
     * Written only when the genset-info reply arrives in the handler; stays null in read-only
     * mode.
     */
    private GensetInfo gensetInfo;
    /**
     * Needed whenever hasContent is true, because fillFromCard reads it without a null check.
     */
    private InspectionCard inspectionCard;
    private String suggest;

    ImageView backButton;
    RelativeLayout titleBar;
    TextView titleText;
    TextView rightText;
    TextView displayName;
    EditText inspectionCardNumber;
    EditText engineOil;
    EditText engineOilCapacity;
    TextView engineOilDate;
    TextView engineOilDateTitle;
    EditText airCleanerModel;
    EditText airCleanerQuantity;
    TextView airCleanerDate;
    TextView airCleanerDateTitle;
    EditText oilFilterModel;
    EditText oilFilterQuantity;
    TextView oilFilterDate;
    TextView oilFilterDateTitle;
    EditText oilFilterSideModel;
    EditText oilFilterSideQuantity;
    TextView oilFilterSideDate;
    TextView oilFilterSideDateTitle;
    EditText dieselFilterModel;
    EditText dieselFilterQuantity;
    TextView dieselFilterDate;
    TextView dieselFilterDateTitle;
    EditText waterFilterModel;
    EditText waterFilterQuantity;
    TextView waterFilterDate;
    TextView waterFilterDateTitle;
    private Button okButton;
    private TextView suggestText;
    private LinearLayout suggestLayout;

    /**
     * Puts suggest into the bundle only when MiscUtils.isValidString accepts it, and the card only
     * when it is non-null. onCreate then reads an absent key as null, so setupView hides the
     * suggestion panel and fillFromCard has no card. Callers passing hasContent=true must
     * therefore pass a card.
     */
    public static AddConumableFragment newInstance(int gensetId, String gensetName,
                                                   boolean hasContent, InspectionCard ins, String suggest) {
        AddConumableFragment fragment = new AddConumableFragment();
        Bundle b = new Bundle();
        b.putInt("genset_id", gensetId);
        b.putString(GENSET_NAME_KEY, gensetName);
        b.putBoolean(HAS_CONTENT_KEY, hasContent);
        if (MiscUtils.isValidString(suggest)) {
            b.putString(SUGGEST_KEY, suggest);
        }

        if (ins != null) {
            b.putParcelable(DATA_KEY, ins);
        }

        fragment.setArguments(b);
        return fragment;
    }

    public AddConumableFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are reread on every onCreate, including after recreation, so the fields always
        // come from the bundle. An absent genset_id falls back to 0.
        if (getArguments() != null) {
            gensetId = getArguments().getInt("genset_id", 0);
            gensetName = getArguments().getString(GENSET_NAME_KEY);
            hasContent = getArguments().getBoolean(HAS_CONTENT_KEY);
            inspectionCard = getArguments().getParcelable(DATA_KEY);
            suggest = getArguments().getString(SUGGEST_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        return inflater.inflate(R.layout.fragment_easywear_material_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupView touches every bound view, so binding has to come first or the first setter
        // would hit a null field.
        bindViews(view);
        setupView();
    }

    private void loadGenset() {
        // The id goes out as a decimal string (42 becomes "42"). The reply arrives later on the
        // handler, so the form's text fields stay editable and empty until then.
        GeneratorsetNet.fetchGensetInfo(gensetId + "", handler, getActivity());
    }

    private void setupView() {
        // Read-only mode hides the title bar, and the back button and OK button with it, so submit
        // cannot be reached from here. Add mode keeps both, sets the title text and enables the
        // date pickers.
        if (hasContent) {
            titleBar.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
            fillFromCard();
        } else {
            displayName.setText(gensetName);
            titleText.setText("添加巡检单");
            rightText.setVisibility(View.GONE);
            loadGenset();
            setTitleStyle(true);
        }

        if (MiscUtils.isValidString(suggest)) {
            suggestLayout.setVisibility(View.VISIBLE);
            suggestText.setText(suggest);
        } else {
            suggestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each stored value into its view, passing the six replacement dates through
     * DateUtils.normalizeToDate first. It then locks both the text inputs and the date views, so
     * nothing shown can be changed.
     */
    public void fillFromCard() {
        displayName.setText(gensetName);
        TextViewUtils.setText(inspectionCardNumber, inspectionCard.getInspectionCardNumber());
        TextViewUtils.setText(engineOil, inspectionCard.getEngineOil());
        TextViewUtils.setText(engineOilCapacity, inspectionCard.getEngineOilCapacityStr());
        TextViewUtils.setText(engineOilDate, DateUtils.normalizeToDate(inspectionCard.getEngineOilReplacementDate()));
        TextViewUtils.setText(airCleanerModel, inspectionCard.getAirFilterModel());
        TextViewUtils.setText(airCleanerQuantity, inspectionCard.getAirFilterQuantityStr());
        TextViewUtils.setText(airCleanerDate, DateUtils.normalizeToDate(inspectionCard.getAirFilterReplacementDate()));
        TextViewUtils.setText(oilFilterModel, inspectionCard.getOilFilterModel());
        TextViewUtils.setText(oilFilterQuantity, inspectionCard.getOilFilterQuantityStr());
        TextViewUtils.setText(oilFilterDate, DateUtils.normalizeToDate(inspectionCard.getOilFilterReplacementDate()));
        TextViewUtils.setText(oilFilterSideModel, inspectionCard.getOilFilterSideModel());
        TextViewUtils.setText(oilFilterSideQuantity, inspectionCard.getOilFilterSideQuantityStr());
        TextViewUtils.setText(oilFilterSideDate, DateUtils.normalizeToDate(inspectionCard.getOilFilterSideReplacementDate()));
        TextViewUtils.setText(dieselFilterModel, inspectionCard.getDieselFilterModel());
        TextViewUtils.setText(dieselFilterQuantity, inspectionCard.getDieselFilterQuantityStr());
        TextViewUtils.setText(dieselFilterDate, DateUtils.normalizeToDate(inspectionCard.getDieselFilterReplacementDate()));
        TextViewUtils.setText(waterFilterModel, inspectionCard.getWaterFilterModel());
        TextViewUtils.setText(waterFilterQuantity, inspectionCard.getWaterFilterQuantityStr());
        TextViewUtils.setText(waterFilterDate, DateUtils.normalizeToDate(inspectionCard.getWaterFilterReplacementDate()));

        setFieldsEnabled(false);
        setTitleStyle(false);
    }

    /**
     * Covers only the thirteen EditTexts. The six date TextViews are handled separately in
     * setTitleStyle, so the two can be toggled independently.
     */
    private void setFieldsEnabled(boolean enabled) {
        inspectionCardNumber.setEnabled(enabled);
        engineOil.setEnabled(enabled);
        engineOilCapacity.setEnabled(enabled);
        airCleanerModel.setEnabled(enabled);
        airCleanerQuantity.setEnabled(enabled);
        oilFilterModel.setEnabled(enabled);
        oilFilterQuantity.setEnabled(enabled);
        oilFilterSideModel.setEnabled(enabled);
        oilFilterSideQuantity.setEnabled(enabled);
        dieselFilterModel.setEnabled(enabled);
        dieselFilterQuantity.setEnabled(enabled);
        waterFilterModel.setEnabled(enabled);
        waterFilterQuantity.setEnabled(enabled);
    }

    /**
     * A disabled view does not call its click listener, so false here also stops onClick from
     * opening a date picker. The matching title cells switch between the blue shape (pickable) and
     * the plain shape (locked) so users can tell which is which.
     */
    private void setTitleStyle(boolean isEnable) {
        engineOilDate.setEnabled(isEnable);
        airCleanerDate.setEnabled(isEnable);
        oilFilterDate.setEnabled(isEnable);
        oilFilterSideDate.setEnabled(isEnable);
        dieselFilterDate.setEnabled(isEnable);
        waterFilterDate.setEnabled(isEnable);

        engineOilDateTitle.setBackgroundResource(isEnable ? R.drawable.form_table_title_blue_shap : R.drawable.form_table_title_shap);
        airCleanerDateTitle.setBackgroundResource(isEnable ? R.drawable.form_table_title_blue_shap : R.drawable.form_table_title_shap);
        oilFilterDateTitle.setBackgroundResource(isEnable ? R.drawable.form_table_title_blue_shap : R.drawable.form_table_title_shap);
        oilFilterSideDateTitle.setBackgroundResource(isEnable ? R.drawable.form_table_title_blue_shap : R.drawable.form_table_title_shap);
        dieselFilterDateTitle.setBackgroundResource(isEnable ? R.drawable.form_table_title_blue_shap : R.drawable.form_table_title_shap);
        waterFilterDateTitle.setBackgroundResource(isEnable ? R.drawable.form_table_title_blue_shap : R.drawable.form_table_title_shap);
    }

    private void bindViews(View v) {
        suggestText = (TextView) v.findViewById(R.id.tv_suggest);
        suggestLayout = (LinearLayout) v.findViewById(R.id.llout_suggest);
        backButton = (ImageView) v.findViewById(R.id.tv_left);
        // Finishes the host activity rather than popping the fragment, so leaving this form also
        // closes whatever screen hosts it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        titleBar = (RelativeLayout) v.findViewById(R.id.title_bar);
        titleText = (TextView) v.findViewById(R.id.tv_title_bar);
        rightText = (TextView) v.findViewById(R.id.tv_right);
        displayName = (TextView) v.findViewById(R.id.tv_displayName);
        inspectionCardNumber = (EditText) v.findViewById(R.id.et_InspectionCardNumber);
        engineOil = (EditText) v.findViewById(R.id.et_engine_oil);
        engineOilCapacity = (EditText) v.findViewById(R.id.et_engine_oil_capacity);
        engineOilDate = (TextView) v.findViewById(R.id.tv_engine_oil_change_date);
        engineOilDateTitle = (TextView) v.findViewById(R.id.tv_title_engine_oil_change_date);
        airCleanerModel = (EditText) v.findViewById(R.id.et_air_cleaner);
        airCleanerQuantity = (EditText) v.findViewById(R.id.et_air_cleaner_number);
        airCleanerDate = (TextView) v.findViewById(R.id.tv_air_cleaner_change_date);
        airCleanerDateTitle = (TextView) v.findViewById(R.id.tv_title_air_cleaner_change_date);
        oilFilterModel = (EditText) v.findViewById(R.id.et_oil_filter);
        oilFilterQuantity = (EditText) v.findViewById(R.id.et_oil_filter_number);
        oilFilterDate = (TextView) v.findViewById(R.id.tv_oil_filter_change_date);
        oilFilterDateTitle = (TextView) v.findViewById(R.id.tv_title_oil_filter_change_date);
        oilFilterSideModel = (EditText) v.findViewById(R.id.et_oil_filter2);
        oilFilterSideQuantity = (EditText) v.findViewById(R.id.et_oil_filter_number2);
        oilFilterSideDate = (TextView) v.findViewById(R.id.tv_oil_filter_change_date2);
        oilFilterSideDateTitle = (TextView) v.findViewById(R.id.tv_title_oil_filter_change_date2);
        dieselFilterModel = (EditText) v.findViewById(R.id.et_diesel_filter);
        dieselFilterQuantity = (EditText) v.findViewById(R.id.et_diesel_filter_number);
        dieselFilterDate = (TextView) v.findViewById(R.id.tv_diesel_filter_change_date);
        dieselFilterDateTitle = (TextView) v.findViewById(R.id.tv_title_diesel_filter_change_date);
        waterFilterModel = (EditText) v.findViewById(R.id.et_ater_filter);
        waterFilterQuantity = (EditText) v.findViewById(R.id.et_ater_filter_number);
        waterFilterDate = (TextView) v.findViewById(R.id.tv_ater_filter_change_date);
        waterFilterDateTitle = (TextView) v.findViewById(R.id.tv_title_ater_filter_change_date);
        okButton = (Button) v.findViewById(R.id.btn_ok);

        // Visible only in add mode (setupView hides it otherwise), so submit runs only on a form
        // built from the genset.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Only these six date views use this fragment as their listener, which is what makes the
        // TextView cast in onClick hold.
        airCleanerDate.setOnClickListener(this);
        waterFilterDate.setOnClickListener(this);
        dieselFilterDate.setOnClickListener(this);
        engineOilDate.setOnClickListener(this);
        oilFilterDate.setOnClickListener(this);
        oilFilterSideDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Hands the tapped date view to the picker helper; submit later reads whatever text that
        // view holds as the replacement date.
        DatePickerUtils.showDatePicker(getActivity(), (TextView) v);
    }

    /**
     * Created on the constructing thread's Looper. It receives replies from both
     * GeneratorsetNet.fetchGensetInfo and InspectionNet.submitWithResultToast, so a single switch
     * routes both the load and the submit results by their raw what codes.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies can arrive after the fragment has detached. Returning early avoids calling
            // finish, or building a dialog, on a null activity.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {

                // Here the host activity is closed.
                case 65537:
                    getActivity().finish();
                    break;
                // This code is accepted and deliberately ignored, leaving the form as it is.
                case 65538:

                    break;
                case 65553:
                    // genset details loaded
                    gensetInfo = (GensetInfo) msg.obj;
                    fillFromGenset(gensetInfo);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A missing card number opens a dialog that finishes the activity when confirmed, yet the
     * remaining fields are still filled behind it. Only outside touches are blocked from closing
     * it, since cancelable is left at its default. After filling, all text inputs are locked,
     * including the card number; users can change only the dates, which setupView already enabled.
     */
    private void fillFromGenset(GensetInfo g) {
        displayName.setText(gensetName);
        if (MiscUtils.isValidString(g.getInspectionCardNumber())) {
            inspectionCardNumber.setText(g.getInspectionCardNumber());
        } else {
            AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
            build.setTitle("提示");
            build.setMessage("该机组机暂未绑定有效巡检卡");
            build.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getActivity().finish();
                }
            });

            AlertDialog dialog = build.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        TextViewUtils.setText(engineOil, g.getEngineOil());
        TextViewUtils.setText(engineOilCapacity, g.getEngineOilCapacityStr());

        TextViewUtils.setText(airCleanerModel, g.getAirFilterModel());
        TextViewUtils.setText(airCleanerQuantity, g.getAirFilterQuantityStr());
        TextViewUtils.setText(oilFilterModel, g.getOilFilterModel());
        TextViewUtils.setText(oilFilterQuantity, g.getOilFilterQuantityStr());
        TextViewUtils.setText(oilFilterSideModel, g.getOilFilterSideModel());
        TextViewUtils.setText(oilFilterSideQuantity, g.getOilFilterSideQuantityStr());

        TextViewUtils.setText(dieselFilterModel, g.getDieselFilterModel());
        TextViewUtils.setText(dieselFilterQuantity, g.getDieselFilterQuantityStr());
        TextViewUtils.setText(waterFilterModel, g.getWaterFilterModel());
        TextViewUtils.setText(waterFilterQuantity, g.getWaterFilterQuantityStr());

        setFieldsEnabled(false);
    }

    public void submit() {
        HashMap<String, String> data = new HashMap<>();
        // The card-number field is locked and comes from the genset, so it is empty here only when
        // the genset had no card (the dialog case). The check stops the request before anything is
        // sent.
        if (TextUtils.isEmpty(TextViewUtils.getText((TextView) inspectionCardNumber))) {
            Toast.makeText(getActivity(), "巡检卡不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        data.put("InspectionCardNumber", TextViewUtils.getText((TextView) inspectionCardNumber));
        // Every value is sent as a string. The genset id is concatenated (7 becomes "7"), and the
        // creator id is read from AppState.currentUser, which must be set by this point.
        data.put("GeneratorSetId", gensetId + "");
        data.put("CreateUserId", String.valueOf(AppState.currentUser.getID()));
        data.put("EngineOil", TextViewUtils.getText((TextView) engineOil));
        data.put("EngineOilCapacityStr", TextViewUtils.getText((TextView) engineOilCapacity));
        // Date values are whatever text the picker left in the date views, or their initial text
        // if no date was picked.
        data.put("EngineOilReplacementDate", TextViewUtils.getText(engineOilDate));
        data.put("AirFilterModel", TextViewUtils.getText((TextView) airCleanerModel));
        data.put("AirFilterQuantityStr", TextViewUtils.getText((TextView) airCleanerQuantity));
        data.put("AirFilterReplacementDate", TextViewUtils.getText(airCleanerDate));
        data.put("OilFilterModel", TextViewUtils.getText((TextView) oilFilterModel));
        data.put("OilFilterQuantityStr", TextViewUtils.getText((TextView) oilFilterQuantity));
        data.put("OilFilterReplacementDate", TextViewUtils.getText(oilFilterDate));
        data.put("OilFilterSideModel", TextViewUtils.getText((TextView) oilFilterSideModel));
        data.put("OilFilterSideQuantityStr", TextViewUtils.getText((TextView) oilFilterSideQuantity));
        data.put("OilFilterSideReplacementDate", TextViewUtils.getText(oilFilterSideDate));
        data.put("DieselFilterModel", TextViewUtils.getText((TextView) dieselFilterModel));
        data.put("DieselFilterQuantityStr", TextViewUtils.getText((TextView) dieselFilterQuantity));
        data.put("DieselFilterReplacementDate", TextViewUtils.getText(dieselFilterDate));
        data.put("WaterFilterModel", TextViewUtils.getText((TextView) waterFilterModel));
        data.put("WaterFilterQuantityStr", TextViewUtils.getText((TextView) waterFilterQuantity));
        data.put("WaterFilterReplacementDate", TextViewUtils.getText(waterFilterDate));
        // The result comes back asynchronously on the shared handler, where its what code decides
        // whether the activity finishes.
        InspectionNet.submitWithResultToast(data, handler, getActivity());
    }
}
