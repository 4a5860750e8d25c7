/*
 * Shows and collects the customer-signature part of an inspection card: the card number, inspector
 * name, date, address, running time in hours and minutes, up to 10 photos and two customer
 * signatures. newInstance packs the mode, a card number and a card into the arguments. onCreate
 * unpacks them, and onActivityCreated picks what to show for the mode: new cards get defaults,
 * while edit and stored cards are filled through showInspectionCard. The signature pads and the
 * photo picker report back into fields. collectInspectionCard later copies the bound views and
 * those fields into the card for the host to save.
 */
package com.soltebex.after_sale.fragment;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.EnumUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.SignatureView;
import com.soltebex.common.view.TitleEditView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerSignatureFragment extends Fragment {
    /**
     * Argument keys; KEY_DATA is also handed to ImagePath.imagePath2FileList when photos are
     * turned into files.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_INSPECTION_NUMBER = "inspection_number";
    private static final String KEY_DATA = "data";

    /**
     * Passed to setup of the first and the second signature pad respectively.
     */
    private static final String KEY_CUSTOMER = "customer";
    private static final String KEY_SECOND_CUSTOMER = "secondcus";
    private static final String TAG = "CustomerSignatureFragme";

    Unbinder unbinder;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.et_running_hour)
    EditText etRunningHour;
    @BindView(R.id.et_running_minute)
    EditText etRunningMinute;
    @BindView(R.id.ll_running_tiem)
    LinearLayout llRunningTiem;

    @BindView(R.id.et_inspection_card_number)
    EditText etInspectionCardNumber;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.tv_displayName)
    TextView tvDisplayName;
    @BindView(R.id.tv_inspection_date)
    TextView tvInspectionDate;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.sgv_customer)
    SignatureView sgvCustomer;
    @BindView(R.id.sgv_customer2)
    SignatureView sgvCustomer2;
    @BindView(R.id.content_customer_signature)
    LinearLayout contentCustomerSignature;
    @BindView(R.id.tev_address)
    TitleEditView tevAddress;

    /**
     * Restored from the ordinal stored by newInstance and switched on without a null check in
     * onActivityCreated, so the fragment must be built through newInstance.
     */
    private AddInspectionItemFragment.Type type;
    private String inspectionNumber;

    /**
     * Request code for the scanner screen, matched again in onActivityResult.
     */
    public static final int SCAN_REQUEST_CODE = 0x123;

    // 图片
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();
    /**
     * Media chosen in the picker, handed back to it as the preselection and kept in step with
     * imagePaths.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Photos that the last showInspectionCard call added to imagePaths, remembered so the next
     * call can take exactly those out again.
     */
    private List<ImagePath> shownCardImages = new ArrayList<>();
    private GvPicDeleteAdapter picAdapter;
    /**
     * Placeholder until setAddress supplies a location; copied into tevAddress whenever defaults
     * or a card are shown.
     */
    private String address ="定位中...";

    /**
     * Card being shown and edited; replaced by the arguments, showInspectionCard or
     * setInspectionCard, and written by collectInspectionCard.
     */
    private InspectionCardItem inspectionCard = new InspectionCardItem();
    public AlertDialog dialog;
    /**
     * Paths of newly drawn signatures, set by the pad callbacks and cleared once
     * collectInspectionCard has moved them into the card.
     */
    private String customerSignaturePath;
    private String secondCustomerSignaturePath;

    public static CustomerSignatureFragment newInstance(AddInspectionItemFragment.Type type, String inspectionNumber,
                                                        InspectionCardItem inspectionCardItem
    ) {

        CustomerSignatureFragment fragment = new CustomerSignatureFragment();

        Bundle args = new Bundle();
        // Stored as an ordinal, so the index must still name the same Type constant when onCreate
        // maps it back.
        args.putInt(KEY_TYPE, type.ordinal());
        args.putString(KEY_INSPECTION_NUMBER, inspectionNumber);
        args.putParcelable(KEY_DATA, inspectionCardItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their initial values and type stays null.
        if (getArguments() != null) {
            inspectionNumber = getArguments().getString(KEY_INSPECTION_NUMBER);
            type = EnumUtils.getEnumByIndex(AddInspectionItemFragment.Type.class, getArguments().getInt(KEY_TYPE));
            inspectionCard = getArguments().getParcelable(KEY_DATA);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_signature, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindListeners();

        // Edit and stored-card modes differ only in whether the inputs and picture deletion stay
        // enabled; SHOW only hides the scan button and fills nothing here.
        switch (type) {
            case ADD_NO_NUMBER:
            case ADD_NUMBER:
                initDefaultValues();
                break;
            case EDIT:
                showInspectionCard(inspectionCard, true);
                break;
            case SHOW:
                ivErweima.setVisibility(View.GONE);
                break;
            case SHOW_DB:
                ivErweima.setVisibility(View.GONE);
                showInspectionCard(inspectionCard, false);
                break;
        }

    }

    private void bindListeners() {
        // Each pad reports the path of its saved drawing; the last path reported is kept until
        // collectInspectionCard consumes it.
        sgvCustomer.setup(KEY_CUSTOMER, getChildFragmentManager(), path -> {
            Log.i(TAG, "path -- > " + path);
            customerSignaturePath = path;
        });
        sgvCustomer2.setup(KEY_SECOND_CUSTOMER, getChildFragmentManager(), path -> {
            Log.i(TAG, "path -- > " + path);
            secondCustomerSignaturePath = path;
        });

        ivErweima.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
            intent.putExtra(MipcaActivityCapture.EXTRA_TYPE_STR, MipcaActivityCapture.EXTRA_GET_INSPECTION_CARD_NUMBER);
            startActivityForResult(intent, SCAN_REQUEST_CODE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }


        if (requestCode == SCAN_REQUEST_CODE) {
            // A scan without a card number leaves the typed number untouched.
            if (data.getStringExtra(MipcaActivityCapture.EXTRA_INSPECTION_CARD_NUMBER) != null) {

                etInspectionCardNumber.setText(data.getStringExtra(MipcaActivityCapture.EXTRA_INSPECTION_CARD_NUMBER));
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker result goes to PictureUtils.replaceMedia together with selectedMedia and
            // imagePaths, and the grid is then refreshed to show the new photos.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (imagePaths==null){
                imagePaths = new ArrayList<>();
            }
            PictureUtils.replaceMedia(images, selectedMedia, imagePaths);
            picAdapter.notifyDataSetChanged();
        }
    }

    private void initDefaultValues() {
        // A number given by the caller is filled in and locked against hand edits; without one the
        // field stays open for typing or scanning.
        if (!TextUtils.isEmpty(inspectionNumber)) {
            etInspectionCardNumber.setText(inspectionNumber);
            etInspectionCardNumber.setEnabled(false);
        }
        tvDisplayName.setText(AppState.currentUser.getDisplayName());
        // A new card is dated today and credited to the signed-in user.
        tvInspectionDate.setText(DateUtils.formatDate(new Date()));
        tevAddress.setText(address);

        createEditableAdapter();
        // A new inspection is signed on both pads.
        sgvCustomer.setShow(true);
        sgvCustomer2.setShow(true);
    }


    private void openPictureSelector() {
        // 最多提交10张图片

        int maxSelectNum = 10 - picAdapter.getItems().size();
        // Ten photos at most in total: with 7 already in the grid the camera may add 3, and with
        // 10 it is not opened and a toast is shown instead.
        if (maxSelectNum > 0) {

            // The current selection is passed in so that the result, returned under
            // CHOOSE_REQUEST, can be merged in onActivityResult.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMedia(selectedMedia)
                    .maxSelectNum(maxSelectNum)
                    .compress(true)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            Toast.makeText(getContext(), "最多提交10张照片", Toast.LENGTH_SHORT).show();
        }
    }

    public void setAddress(String address){
        this.address = address;
        // May be called before the view is bound or after it is unbound; the value is kept and
        // shown the next time defaults or a card are displayed.
        if (tevAddress != null){

            tevAddress.setText(address);
        }
    }

    public void showInspectionCard(InspectionCardItem inspectionCardItem, boolean editable) {
        this.inspectionCard = inspectionCardItem;
        // A null card leaves every view as it was.
        if (inspectionCard == null) {
            return;
        }
        // The adapter is rebuilt on each call so that its delete behaviour matches the mode.
        if (editable) {
            createEditableAdapter();
        } else {
            createReadOnlyAdapter();
        }
        if (TextUtils.isEmpty(inspectionCard.getInspectionNumber())) {
            // inspectionCardItem 没有单号，使用传进来的值
            inspectionCard.setInspectionNumber(inspectionNumber);
            etInspectionCardNumber.setText(inspectionNumber);
        } else {
            etInspectionCardNumber.setText(inspectionCard.getInspectionNumber());

        }
        if (!TextUtils.isEmpty(inspectionCard.getCustomerSignature())) {
            // Values containing "../" are loaded as a URL and all others as a local file path.
            if(inspectionCard.getCustomerSignature().contains("../")){
                sgvCustomer.setImageUrl(inspectionCard.getCustomerSignature());

            }else{

                sgvCustomer.setImageFile(inspectionCard.getCustomerSignature());
            }
        }
        if (!TextUtils.isEmpty(inspectionCard.getCustomerSignature2())) {
            if(inspectionCard.getCustomerSignature2().contains("../")){
                sgvCustomer2.setImageUrl(inspectionCard.getCustomerSignature2());
            }else{

                sgvCustomer2.setImageFile(inspectionCard.getCustomerSignature2());
            }
        }
        // Without a stored time, the date shown before is kept.
        if (!TextUtils.isEmpty(inspectionCard.getInspectionTime()))
            tvInspectionDate.setText(DateUtils.normalizeToDate(inspectionCard.getInspectionTime()));

        etRunningHour.setText(inspectionCard.getRunningTimeForHour());
        etRunningMinute.setText(inspectionCard.getRunningTimeForMinute());
        tvDisplayName.setText(inspectionCard.getInspectionUserName());
        // The fragment's current address is shown, not a value read from the card.
        tevAddress.setText(address);
        // 图片展示
        imagePaths.removeAll(shownCardImages);
        // For example, if the grid holds one picked photo P and an earlier card added A and B,
        // then a new card with C leaves P followed by C.
        shownCardImages = new ArrayList<>(
                ImagePath.imageUrl2ImagePath(
                        inspectionCard.getInspectionCardDataImageUrlArrays()
                )
        );
        imagePaths.addAll(shownCardImages);
        // Card pictures shown by an earlier call are replaced, so other entries already in the
        // list stay and the card's images follow them.
        picAdapter.notifyDataSetChanged();
        // Called last so that the pads and fields end in the state of the mode, after any
        // signature image has been set.
        setInputsEnabled(editable);
    }

    /**
     * Both adapters are given imagePaths as the list to display; this one uses ONLY_SHOW and has
     * no remove callback.
     */
    private void createReadOnlyAdapter() {
        picAdapter = new GvPicDeleteAdapter(imagePaths, getActivity(),
                view -> {
                    openPictureSelector();
                },
                (view, position) -> {
                    ImagePathActivity.start(getActivity(), imagePaths, position);
                }, GvPicDeleteAdapter.Type.ONLY_SHOW
        );
        gvPicture.setAdapter(picAdapter);

    }

    /**
     * The remove callback drops the picture from selectedMedia (the adapter removes it from
     * imagePaths) so the picker's preselection stays in step with the grid.
     */
    private void createEditableAdapter() {
        picAdapter = new GvPicDeleteAdapter(imagePaths, getActivity(),
                view -> {
                    openPictureSelector();
                },
                (view, position) -> {
                    ImagePathActivity.start(getActivity(), imagePaths, position);
                },
                position -> {
                    PictureUtils.removeLocalMedia(position, imagePaths, selectedMedia);
                }
        );
        gvPicture.setAdapter(picAdapter);

    }


    /**
     * The address field and the picture grid are not touched here; picture editing depends on
     * which adapter was built.
     */
    private void setInputsEnabled(boolean editable) {
        etRunningMinute.setEnabled(editable);
        etRunningHour.setEnabled(editable);
        etInspectionCardNumber.setEnabled(editable);

        sgvCustomer.setShow(editable);
        sgvCustomer2.setShow(editable);
    }

    /**
     * Reads the bound views, so it must run while the view exists; repeated calls write into the
     * same card object.
     */
    public InspectionCardItem collectInspectionCard() {
        if (inspectionCard == null) {
            inspectionCard = new InspectionCardItem();
        }
        // 巡检单号
        inspectionCard.setInspectionNumber(TextViewUtils.getText((TextView) etInspectionCardNumber));
        // 巡检人员
        inspectionCard.setInspectionUserName(TextViewUtils.getText(tvDisplayName));
        // 巡检时间
        inspectionCard.setInspectionTime(TextViewUtils.getText(tvInspectionDate));
        // The user id always comes from the signed-in user, even when an existing card is
        // collected.
        inspectionCard.setInspectionUserId(AppState.currentUser.getID());
        // 运行时间
        inspectionCard.setRunningTimeForHour(TextViewUtils.getText((TextView) etRunningHour));
        inspectionCard.setRunningTimeForMinute(TextViewUtils.getText((TextView) etRunningMinute));
        // 图片
        List<File> files = ImagePath.imagePath2FileList(imagePaths, KEY_DATA);
        inspectionCard.setLocalFiles(files);
        // This path list is built before the signature files are appended, so it holds only photo
        // paths.
        List<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            imagePaths.add(files.get(i).getAbsolutePath());
        }
        inspectionCard.setInspectionCardDataImageUrlArrays(imagePaths);
        // Only a signature drawn since the last collect replaces the card's stored one; clearing
        // the field afterwards keeps a later collect from adding the same file again.
        if (!TextUtils.isEmpty(customerSignaturePath)) {
            inspectionCard.setCustomerSignature(customerSignaturePath);
            files.add(new File(customerSignaturePath));
            customerSignaturePath = null;
        }

        if (!TextUtils.isEmpty(secondCustomerSignaturePath)) {
            inspectionCard.setCustomerSignature2(secondCustomerSignaturePath);
            files.add(new File(secondCustomerSignaturePath));
            secondCustomerSignaturePath = null;
        }

        return inspectionCard;
    }

    public enum SignatureType {
        InspectionPerson, // 巡检人
        Customer, // 主要客户
        Customer2
    }

    /**
     * Replaces the card without touching the views; collectInspectionCard then writes the view
     * contents into this object.
     */
    public void setInspectionCard(InspectionCardItem inspectionCard) {
        this.inspectionCard = inspectionCard;
    }
}
