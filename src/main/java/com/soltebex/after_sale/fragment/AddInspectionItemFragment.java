/*
 * Hosts an inspection-card form made of three child fragments: customer signature, load test and
 * maintenance rules. Its behaviour depends on a Type mode passed in arguments. Save merges the
 * children's data into one InspectionCardItem and stores it locally. Submit also attaches the last
 * located coordinates and address, checks required fields, and sends the card through
 * InspectionNet; on success it marks the card uploaded, stores it, posts an InspectionEvent and
 * finishes the activity with RESULT_OK. A location listener runs while the fragment is started,
 * and in SHOW mode the card is fetched and shown read-only through a Handler message.
 */
package com.soltebex.after_sale.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.EnumUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionCardItemRepository;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.bean.InspectionCardTestIdWrap;
import com.soltebex.after_sale.bean.InspectionEvent;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.myApplication;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * 添加巡检项目
 */
public class AddInspectionItemFragment extends Fragment implements View.OnClickListener {
    /**
     * Passed to InspectionNet by loadCard so that the reply reaching the handler is recognised as
     * carrying the loaded card in msg.obj.
     */
    private static final int MESSAGE_LOAD_CARD = 0x4234;
    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * key.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_INSPECTION_NUMBER = "inspection_number";
    private static final String ARG_ID = "id";
    private static final String ARG_INSPECTION_DATA = "inspection_data";
    private static final String TAG = "AddInspectionFragment";
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which both
     * buttons are null.
     */
    Unbinder unbinder;

    /**
     * Copied from the maintenance rules child by collectCardData and written onto the card again
     * in submitCard.
     */
    private String dataValues;
    private String reasonValues;
    private String itemIds;
    /**
     * Filled only by LocationReceiver; until a fix arrives they hold null and 0, and submitCard
     * sends whatever they hold.
     */
    private String address;
    private double latitude, longitude;

    /**
     * Set only in EDIT mode from the passed card, so the card rebuilt in collectCardData keeps
     * that id; in the other modes it stays null.
     */
    private Long cardId;
    private Type mode;
    private String inspectionNumber;
    /**
     * Starts as the card from arguments, then is replaced by the loaded card in SHOW mode or by
     * the form result in collectCardData.
     */
    private InspectionCardItem inspectionCard;
    private CustomerSignatureFragment customerSignatureFragment;
    private LoadTestActivityFragment loadTestFragment;
    private MaintenanceRulesActivityFragment maintenanceRulesFragment;
    /**
     * Used to load the card in SHOW mode, set on the card before submitting, and used as a
     * fallback when the server reply carries no id.
     */
    private String inspectionCardTestId;
    private ProgressDialog progressDialog;


    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and the service keeps running until a usable one arrives.
            if (location == null) {
                return;
            }
            // Stopping on the first non-null fix means each start of locating yields a single fix.
            locationService.stop();

            // When the activity judges the fix invalid, it shows the permission settings dialog
            // and the previous coordinates and address are kept.
            if (getActivity() != null && ((AutoLoginAppCompatAty) getActivity()).isLocationInvalid(location)) {
                ((AutoLoginAppCompatAty) getActivity())
                        .showSettingDialog(getString(R.string.permission_apply),
                                String.format(getString(R.string.permission_apply_hint),
                                        getString(R.string.app_name)));

                return;
            }
            // The returned array holds longitude at index 0 and latitude at index 1, as the next
            // two assignments read it.
            double[] convert = CoordinateTransform.bd09ToWgs84(location.getLongitude(), location.getLatitude());

            latitude = convert[1];
            longitude = convert[0];
            address = location.getAddrStr();
            // Passes the new address to the signature child so that it is shown there.
            if (customerSignatureFragment != null) {
                customerSignatureFragment.setAddress(address);
            }
        }

        public void handleLocation(BDLocation bdLocation) {

        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            btnSave.setEnabled(true);
            btnSubmit.setEnabled(true);
            super.handleMessage(msg);
            dismissProgressDialog();
            switch (msg.what) {
                case MESSAGE_LOAD_CARD:
                    // A null card leaves the previous card and the children unchanged.
                    inspectionCard = (InspectionCardItem) msg.obj;
                    if (inspectionCard != null) {
                        // The inspection number from the arguments replaces the loaded one, then
                        // the children show the card read-only.
                        inspectionCard.setInspectionNumber(inspectionNumber);
                        updateCard(inspectionCard, false);

                        LogUtils.infoWithTag(TAG, "inspectionBean--->" + inspectionCard);
                    }
                    break;
                case 0x10002:
                    btnSave.setEnabled(true);
                    break;
                case 0x10001:
                    // Same steps as handleResult: an empty id falls back to the argument id, then
                    // the card is stored, the event is posted and the activity finishes.
                    String inspectionId = (String) msg.obj;
                    LogUtils.infoWithTag(TAG, "inspectionCardTestId-1->" + inspectionId);
                    if (TextUtils.isEmpty(inspectionId)) {
                        if (!TextUtils.isEmpty(inspectionCardTestId)) {
                            inspectionId = String.valueOf(inspectionCardTestId);
                        }
                    }
                    LogUtils.infoWithTag(TAG, "inspectionCardTestId-2->" + inspectionId);
                    inspectionCard.setInspectionCardTestId(inspectionId);

                    inspectionCard.setUpload(true);
                    inspectionCard.setCreateTime(DateUtils.formatSecond(new Date()));
                    InspectionCardItemRepository.save(inspectionCard);
                    postInspectionEvent();
                    Intent intent = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    break;
            }
        }
    };
    private LocationService locationService;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; arguments
     * go through newInstance.
     */
    public AddInspectionItemFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationReceiver is non-null only after startLocating, which also set locationService.
        if (locationReceiver != null) {
            locationService.unregisterListener(locationReceiver);
        }
    }

    /**
     * The mode is stored as its ordinal and the card as a Parcelable; onCreate reverses both.
     */
    public static AddInspectionItemFragment newInstance(String inspectionCardTestId, Type type, String inspectionNumber, InspectionCardItem inspectionCardItem) {
        AddInspectionItemFragment fragment = new AddInspectionItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type.ordinal());
        args.putString(ARG_ID, inspectionCardTestId);
        args.putString(ARG_INSPECTION_NUMBER, inspectionNumber);
        args.putParcelable(ARG_INSPECTION_DATA, inspectionCardItem);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int index = getArguments().getInt(ARG_TYPE);
            inspectionCardTestId = getArguments().getString(ARG_ID);
            // Maps the stored ordinal back to a Type, so the enum order must match the order used
            // when the arguments were written.
            mode = EnumUtils.getEnumByIndex(Type.class, index);

            inspectionNumber = getArguments().getString(ARG_INSPECTION_NUMBER);

            inspectionCard = getArguments().getParcelable(ARG_INSPECTION_DATA);
            // A non-empty number on the passed card takes priority over the number argument.
            if (inspectionCard != null && !TextUtils.isEmpty(inspectionCard.getInspectionNumber())) {
                inspectionNumber = inspectionCard.getInspectionNumber();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection_table, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Children are created before configureButtons because the SHOW path loads a card whose
        // reply calls updateCard on all three children; the fields are set during
        // addChildFragments even though the commit runs later.
        super.onActivityCreated(savedInstanceState);
        btnSave.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        addChildFragments();

        configureButtons();
    }

    private void configureButtons() {
        LogUtils.infoWithTag(TAG, "ordinal----" + mode.ordinal());
        switch (mode) {
            case ADD_NO_NUMBER:
            case ADD_NUMBER:

                break;
            // Only EDIT keeps the passed card's id for later saves.
            case EDIT:
                if (inspectionCard != null) {
                    cardId = inspectionCard.getId();
                }
                break;
            // The card from the arguments was already given to the children when they were
            // created, so only the buttons need hiding.
            case SHOW_DB:
                btnSave.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                break;
            // Fetches the card by inspectionCardTestId; the buttons are disabled until the handler
            // reply arrives.
            case SHOW:
                loadCard();
                btnSave.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);

                break;

            default:
                break;
        }

    }

    /**
     * All three children go into one transaction, so their views exist only after the commit runs.
     */
    private void addChildFragments() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        addCustomerSignatureFragment(fragmentTransaction);
        addMaintenanceRulesFragment(fragmentTransaction);
        addLoadTestFragment(fragmentTransaction);
        fragmentTransaction.commit();
    }

    private void addMaintenanceRulesFragment(FragmentTransaction fragmentTransaction) {
        // The null checks keep each child from being added twice if this runs again on the same
        // instance.
        if (maintenanceRulesFragment == null) {
            LogUtils.infoWithTag(TAG, "id------main----------id---"+inspectionCardTestId);
            maintenanceRulesFragment = MaintenanceRulesActivityFragment.newInstance(mode, inspectionCardTestId,inspectionCard);
            fragmentTransaction.add(R.id.maintenance_rules, maintenanceRulesFragment);
        }
    }

    private void addLoadTestFragment(FragmentTransaction fragmentTransaction) {
        if (loadTestFragment == null) {
            loadTestFragment = LoadTestActivityFragment.newInstance(mode, inspectionCard);
            fragmentTransaction.add(R.id.load_test, loadTestFragment);
        }
    }

    private void addCustomerSignatureFragment(FragmentTransaction fragmentTransaction) {
        if (customerSignatureFragment == null) {
            customerSignatureFragment = CustomerSignatureFragment.newInstance(mode, inspectionNumber, inspectionCard);
            fragmentTransaction.add(R.id.customer_signature, customerSignatureFragment);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Save only needs an inspection number; unlike submit, it does not check the customer
            // signature.
            case R.id.btn_save:
                collectCardData();
                if (TextUtils.isEmpty(inspectionCard.getInspectionNumber())) {
                    Toast.makeText(getContext(), "请填写巡检卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                inspectionCard.setCreateTime(DateUtils.formatSecond(new Date()));
                InspectionCardItemRepository.save(inspectionCard);
                // Ordinal 1 is ADD_NUMBER by the enum order, so the offline-cache hint appears
                // only in that mode.
                if (mode.ordinal() == 1) {
                    Toast.makeText(getContext(), "数据已保存，可在离线缓存中看到", Toast.LENGTH_LONG).show();
                }
                postInspectionEvent();
                getActivity().finish();

                break;
            case R.id.btn_submit:
                collectCardData();
                LogUtils.infoWithTag(TAG, "btn_click---------------------btn_click---------------------btn_click----------------------");
                submitCard();
                break;
        }
    }

    /**
     * 收集表格数据
     */
    private void collectCardData() {
        // The load test form result becomes the base card; chosen fields from the signature child
        // and the three value strings from the rules child are copied onto it.
        inspectionCard = loadTestFragment.readForm();
        inspectionCard.setId(cardId);
        InspectionCardItem bean = customerSignatureFragment.collectInspectionCard();
        inspectionCard.setInspectionNumber(bean.getInspectionNumber());
        inspectionCard.setCustomerSignature(bean.getCustomerSignature());
        inspectionCard.setCustomerSignature2(bean.getCustomerSignature2());
        inspectionCard.setInspectionUserName(bean.getInspectionUserName());
        inspectionCard.setInspectionTime(bean.getInspectionTime());
        inspectionCard.setInspectionUserId(bean.getInspectionUserId());
        inspectionCard.setRunningTimeForHour(bean.getRunningTimeForHour());
        inspectionCard.setRunningTimeForMinute(bean.getRunningTimeForMinute());
        inspectionCard.setLocalFiles(bean.getLocalFiles());
        inspectionCard.setInspectionCardDataImageUrlArrays(bean.getInspectionCardDataImageUrlArrays());


        // Kept in fields as well, because submitCard writes them onto the card again.
        itemIds = maintenanceRulesFragment.getItemIds();
        dataValues = maintenanceRulesFragment.getDataValues();
        reasonValues = maintenanceRulesFragment.getReasonValues();

        inspectionCard.setItemIds(itemIds);
        inspectionCard.setDataValues(dataValues);
        inspectionCard.setReasonValues(reasonValues);
    }


    /**
     * Subscribers on the default EventBus receive an InspectionEvent with true after every local
     * save or successful submit.
     */
    private void postInspectionEvent() {
        EventBus.getDefault().post(new InspectionEvent(true));

    }


    /**
     * Pushes one card to all three children; the handler passes editable false so the children
     * show it read-only.
     */
    public void updateCard(InspectionCardItem bean, boolean editable) {
        customerSignatureFragment.showInspectionCard(bean, editable);
        loadTestFragment.bindData(bean, editable);
        maintenanceRulesFragment.applyCardValues(bean, editable);
    }

    /**
     * Does nothing when no dialog has been created or it is already closed.
     */
    private void dismissProgressDialog() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // An EDIT card with a non-zero latitude keeps its stored location and no fix is requested;
        // a latitude of exactly 0 counts as no location.
        if (mode.equals(Type.EDIT) && inspectionCard.getLatitude() != 0) {
            return;
        }
        startLocating();
    }

    @Override
    public void onStop() {
        // Stops updates while the fragment is not visible; the listener stays registered until
        // onDestroy.
        super.onStop();
        if (locationService != null) {
            locationService.stop();
        }
    }

    private LocationReceiver locationReceiver;

    /**
     * The listener is registered once per fragment, although onStart can call this more than once,
     * and unregistered in onDestroy.
     */
    private void startLocating() {
        // The location service is shared through the application object.
        locationService = ((myApplication) getActivity().getApplication()).locationService;
        if (locationReceiver == null) {
            locationReceiver = new AddInspectionItemFragment.LocationReceiver();
            locationService.registerListener(locationReceiver);
        }
        // The default options are applied again on every start.
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A submit reply arriving after this still runs its callback, where dismissProgressDialog
        // then finds no showing dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    private void loadCard() {
        btnSave.setEnabled(false);
        btnSubmit.setEnabled(false);
        // The reply comes back through the handler with the MESSAGE_LOAD_CARD code.
        InspectionNet.loadInspectionCardItem(inspectionCardTestId, handler, getActivity(), MESSAGE_LOAD_CARD);
    }

    private void submitCard() {

        // Both buttons stay disabled during a submit and every exit path below enables them again.
        btnSave.setEnabled(false);
        btnSubmit.setEnabled(false);
        inspectionCard.setItemIds(itemIds);
        inspectionCard.setDataValues(dataValues);
        inspectionCard.setReasonValues(reasonValues);
        // The argument id and the latest location fields are attached only on submit, not on local
        // save.
        inspectionCard.setInspectionCardTestId(inspectionCardTestId);
        inspectionCard.setAddress(address);
        inspectionCard.setLongitude(longitude);
        inspectionCard.setLatitude(latitude);


        // The signature is checked before the number, so only the first missing field is reported.
        if (TextUtils.isEmpty(inspectionCard.getCustomerSignature())) {
            Toast.makeText(getActivity(), "请填写客户签名1", Toast.LENGTH_SHORT).show();
            btnSave.setEnabled(true);
            btnSubmit.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(inspectionCard.getInspectionNumber())) {
            Toast.makeText(getActivity(), "请填写巡检卡号", Toast.LENGTH_SHORT).show();
            btnSave.setEnabled(true);
            btnSubmit.setEnabled(true);
            return;
        }


        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在提交...");
        progressDialog.show();
        // The success callback re-enables the buttons and shows the server message for every
        // reply; only Code 1 leads to handleResult, which finishes the activity.
        InspectionNet.saveInspectionItem(inspectionCard, mode).subscribe(result -> {
            btnSave.setEnabled(true);
            btnSubmit.setEnabled(true);
            dismissProgressDialog();

            if (1 == result.Code) {
                handleResult(result);
            }
            Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();
        }, throwable -> {
            btnSave.setEnabled(true);
            btnSubmit.setEnabled(true);
            dismissProgressDialog();
            Toast.makeText(getContext(), "提交失败", Toast.LENGTH_SHORT).show();
            ThrowableExtension.printStackTrace(throwable);
        });
    }

    /**
     * Example: the server returns an empty id while the argument id is "T1", so the card gets
     * "T1"; if both are empty the card keeps the empty id.
     */
    private void handleResult(Result<InspectionCardTestIdWrap> result) {
        String inspectionId = result.Data.getInspectionCardTestId();
        LogUtils.infoWithTag(TAG, "inspectionCardTestId-1->" + inspectionId);
        if (TextUtils.isEmpty(inspectionId)) {
            if (!TextUtils.isEmpty(inspectionCardTestId)) {
                inspectionId = String.valueOf(inspectionCardTestId);
            }
        }
        LogUtils.infoWithTag(TAG, "inspectionCardTestId-2->" + inspectionId);
        inspectionCard.setInspectionCardTestId(inspectionId);
        // The card is marked uploaded and timestamped before it is stored, so the local copy
        // records the submit.
        inspectionCard.setUpload(true);
        inspectionCard.setCreateTime(DateUtils.formatSecond(new Date()));
        InspectionCardItemRepository.save(inspectionCard);
        postInspectionEvent();
        Intent intent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Ordinals are stored in the arguments and compared with 1 in onClick, so reordering the
     * constants changes behaviour.
     */
    public enum Type {
        ADD_NO_NUMBER, ADD_NUMBER, EDIT, SHOW, SHOW_DB
    }
}
