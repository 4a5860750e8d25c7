/*
 * Shows one purchase read-only and lets the user add risk evaluations and arrival records to it.
 * The intent's extras give the purchase, sub-order and order ids plus an editable flag.
 * loadPurchase fetches the purchase by id, and fillPurchase copies it into the bound views and
 * into the lists that the four adapters hold. Both add actions post through PurchaseRepository
 * and, when the result code is 1, call loadPurchase again so the screen is rebuilt from the
 * server's data. When editable is set, a menu action reopens the purchase in AddPurchaseActivity
 * with the same three ids.
 */
package com.soltebex.order_form2.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import a8.soltebex.com.precommon.util.DateUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.adapter.PurchaseArrivalRecordAdapter;
import com.soltebex.order_form2.adapter.PurchaseRiskEvaluateAdapter;
import com.soltebex.order_form2.bean.Purchase;
import com.soltebex.order_form2.bean.PurchaseArrivalRecord;
import com.soltebex.order_form2.bean.PurchaseRiskEvaluate;
import com.soltebex.order_form2.repository.PurchaseRepository;
import com.soltebex.order_form2.view.fragment.PurchaseArrivalRecordFragmentDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ShowPurchaseActivity extends AutoLoginAppCompatAty {

    private static final String TAG = "ShowPurchaseActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Purchase that loadPurchase fetches and that risk reports and arrival dialogs target; it is 0
     * when the intent lacks the extra.
     */
    private int purchaseId;
    /**
     * Like orderId, this is only read from the intent and passed on to AddPurchaseActivity;
     * loading never uses it.
     */
    private int subOrderId;
    @BindView(R.id.et_number)
    TitleEditView etNumber;
    @BindView(R.id.et_cost)
    TitleEditView etCost;
    @BindView(R.id.et_content)
    TitleEditView etContent;
    @BindView(R.id.tv_reserve_time)
    TitleEditView tvReserveTime;
    @BindView(R.id.tv_end_time)
    TitleEditView tvEndTime;
    @BindView(R.id.tv_address)
    TitleEditView tvAddress;
    @BindView(R.id.et_remark)
    TitleEditView etRemark;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.et_purchase_remark)
    TitleEditView etPurchaseRemark;
    @BindView(R.id.gv_customer_picture)
    MyGridView gvCustomerPicture;
    @BindView(R.id.et_customer_remark)
    TitleEditView etCustomerRemark;
    private GvPicDeleteAdapter picAdapter;
    /**
     * Backing list shared with picAdapter. fillPurchase clears and refills it in place, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    public ArrayList<ImagePath> pictures  = new ArrayList<>();
    private GvPicDeleteAdapter customerPicAdapter;
    /**
     * Shared with customerPicAdapter under the same in-place refill rule as pictures.
     */
    public ArrayList<ImagePath> customerPictures  = new ArrayList<>();
    @BindView(R.id.tv_type)
    TitleEditView tvType;
    @BindView(R.id.rv_risk)
    RecyclerView rvRisk;
    @BindView(R.id.rv_arrival_record)
    RecyclerView rvArrivalRecord;
    @BindView(R.id.iv_add_purchase_evaluate)
    ImageView ivAddPurchaseEvaluate;
    @BindView(R.id.iv_add_arrive_record)
    ImageView ivAddArriveRecord;
    private PurchaseArrivalRecordAdapter arrivalRecordAdapter;
    /**
     * This list and riskEvaluates are handed to their adapters in setupAdapters and refilled in
     * place by fillPurchase, never reassigned.
     */
    private List<PurchaseArrivalRecord> arrivalRecords = new ArrayList<>();
    private PurchaseRiskEvaluateAdapter riskAdapter;
    private List<PurchaseRiskEvaluate> riskEvaluates = new ArrayList<>();
    private int orderId;
    //是否可重新提交
    private boolean editable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_purchase);
        // Views must be bound before setupAdapters and fillPurchase touch them, and the extras
        // must be read before loadPurchase uses purchaseId.
        ButterKnife.bind(this);
        readIntentExtras(getIntent());
        setupToolbar();
        setupAdapters();
        // The adapters already exist here, so fillPurchase can notify them whenever the response
        // arrives.
        loadPurchase();
        // An arrival dialog the system recreated (e.g. on rotation) sends its record here too
        PurchaseArrivalRecordFragmentDialog arrivalDialog =
                (PurchaseArrivalRecordFragmentDialog) getSupportFragmentManager().findFragmentByTag(getLocalClassName());
        // The lookup tag is the same local class name that showArrivalRecordDialog passes when it
        // shows the dialog.
        if (arrivalDialog != null) arrivalDialog.setCallback(this::submitArrivalRecord);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_show_purchase));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can name another purchase, so the ids and flag are replaced and the data
        // reloaded; the views and adapters from onCreate are reused.
        readIntentExtras(intent);
        loadPurchase();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The resubmit menu is inflated only when the intent set editable to true; otherwise no
        // menu of this screen's own is added.
        if (editable) {
            getMenuInflater().inflate(R.menu.menu_show_add_purchase, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Passes the ids under the same keys that readIntentExtras uses for this screen's own
            // extras.
            case R.id.action_submit_again:
                Intent intent = new Intent(this,AddPurchaseActivity.class);
                intent.putExtra("purchase_id",purchaseId);
                intent.putExtra("sub_order_id",subOrderId);
                intent.putExtra("order_id",orderId);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Both handled cases still return the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    private void showArrivalRecordDialog() {
        // The callback posts the record the dialog builds. showForOrder gets purchaseId and the
        // local class name as its tag, the tag onCreate uses to find a recreated dialog.
        PurchaseArrivalRecordFragmentDialog.newInstance(getString(R.string.add_purchase_record), record -> {
            Log.i(TAG, "onOptionsItemSelected: record -> " + record);
            submitArrivalRecord(record);
        }).showForOrder(getSupportFragmentManager(), getLocalClassName(),purchaseId);
    }

    /**
     * A result code of 1 reloads the whole purchase, so the new arrival row comes from the server
     * and is not added locally. The server message is toasted for every result, success or not,
     * while errors are only printed.
     */
    private void submitArrivalRecord(PurchaseArrivalRecord record) {
        PurchaseRepository.recordArrival(record).subscribe(new Action1<Result>() {
            @Override
            public void call(Result result) {
                handleResult(result);
            }

            public void handleResult(Result result) {
                if (result.Code == 1) {
                    loadPurchase();
                }
                Toast.makeText(ShowPurchaseActivity.this, result.Message, Toast.LENGTH_SHORT).show();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) {

                throwable.printStackTrace();
            }
        });
    }

    private void showRiskEvaluateDialog() {
        // Inflated with no parent because the dialog hosts it; the text is read only when OK is
        // pressed, so Cancel sends nothing.
        View view = getLayoutInflater().inflate(R.layout.purchase_evaluate, null);
        TitleEditView evaluateEditView  = view.findViewById(R.id.tev_purchase_evaluate);
        new AlertDialog.Builder(this).setTitle("采购风险评估")
                .setView(view)
                .setPositiveButton(R.string.ok,
                        (dialog, which) -> reportPurchaseRisk(evaluateEditView.getText()))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                }).create().show();
    }

    /**
     * Same flow as submitArrivalRecord, keyed by purchaseId and sending the typed text; empty text
     * is not checked here and is sent as is.
     */
    private void reportPurchaseRisk(String content) {
        PurchaseRepository.reportPurchaseRisk(purchaseId, content).subscribe(new Action1<Result>() {
            @Override
            public void call(Result result) {
                handleResult(result);
            }

            public void handleResult(Result result) {
                if (result.Code == 1) {
                    loadPurchase();
                }
                Toast.makeText(ShowPurchaseActivity.this, result.Message, Toast.LENGTH_SHORT).show();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) {

                throwable.printStackTrace();
            }
        });
    }

    private void loadPurchase() {
        // hideProgress runs in the item, error and completion callbacks, so a successful load
        // calls it twice and it has to tolerate that.
        showProgress(false, getString(R.string.loading));
        PurchaseRepository.getPurchase(purchaseId).subscribe(result -> {
            hideProgress();
            // A code other than 1 leaves the views and lists with whatever they showed before.
            if (result.Code == 1) {
                fillPurchase(result.Data);
            }
        }, error -> {
            hideProgress();
            error.printStackTrace();
        }, this::hideProgress);
    }

    private void setupAdapters() {
        // Both picture grids are display-only: the delete callback does nothing and a tap opens
        // ImagePathActivity on that grid's own list at the tapped position.
        picAdapter = new GvPicDeleteAdapter(pictures, this, v -> {
        }, (view, position) -> ImagePathActivity.start(ShowPurchaseActivity.this, pictures, position), GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvPicture.setAdapter(picAdapter);
        customerPicAdapter = new GvPicDeleteAdapter(customerPictures, this, v -> {
        }, (view, position) -> ImagePathActivity.start(ShowPurchaseActivity.this, customerPictures, position), GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvCustomerPicture.setAdapter(customerPicAdapter);
        // Vertical scrolling is turned off for the two record lists, so they never scroll on their
        // own.
        LinearLayoutManager arrivalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        arrivalRecordAdapter = new PurchaseArrivalRecordAdapter(this, arrivalRecords);
        rvArrivalRecord.setLayoutManager(arrivalLayoutManager);
        rvArrivalRecord.setAdapter(arrivalRecordAdapter);
        LinearLayoutManager riskLayoutManager = new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        riskAdapter = new PurchaseRiskEvaluateAdapter(this, riskEvaluates);
        rvRisk.setLayoutManager(riskLayoutManager);
        rvRisk.setAdapter(riskAdapter);
    }

    private void readIntentExtras(Intent intent) {
        // Missing extras fall back to 0 and false, so a bare intent loads purchase id 0 and shows
        // no resubmit menu.
        purchaseId = intent.getIntExtra("purchase_id", 0);
        subOrderId = intent.getIntExtra("sub_order_id",0);
        orderId = intent.getIntExtra("order_id",0);
        editable = intent.getBooleanExtra("editable",false);
    }

    private void fillPurchase(Purchase purchase) {
        // Numbers become text by string concatenation; for example a quantity of 3 shows as "3".
        etNumber.setText("" + purchase.getOrderForDesignPartQuantity());
        etContent.setText(purchase.getOrderForDepartContent());
        etRemark.setText(purchase.getRemark());
        etCustomerRemark.setText(purchase.getOrderForDepartForClientRemark());
        etPurchaseRemark.setText(purchase.getOrderForDepartRemark());
        tvAddress.setText(purchase.getAddress());
        etCost.setText("" + purchase.getOrderForTotalMoney());
        tvEndTime.setText(DateUtils.normalizeToDateTimeSecond(purchase.getOrderForDepartPlanArriveTime()));
        tvReserveTime.setText(DateUtils.normalizeToDateTimeSecond(purchase.getOrderForDepartTime()));
        // Type 0 shows the literal label; every other value shows the self_make string resource.
        tvType.setText(purchase.getOrderForDepartType() == 0 ? "外购":getString(R.string.self_make));
        // The lists are cleared before refilling so a reload replaces rather than appends. The two
        // image URL lists are read without a null check, unlike the arrival and risk lists below.
        pictures.clear();
        customerPictures.clear();
        for (int i = 0; i < purchase.getOrderForDepartImagesUrlsArrays().size(); i++) {
            // Each URL string is wrapped as an ImagePath of type URL for the grid adapter.
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL,purchase.getOrderForDepartImagesUrlsArrays().get(i));
            pictures.add(imagePath);
        }
        picAdapter.notifyDataSetChanged();
        for (int i = 0; i < purchase.getOrderForDepartForClientImagesUrlsArrays().size(); i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL,purchase.getOrderForDepartForClientImagesUrlsArrays().get(i));
            customerPictures.add(imagePath);
        }
        customerPicAdapter.notifyDataSetChanged();
        arrivalRecords.clear();
        if (purchase.getPurchaseArrivalList() != null) {
            arrivalRecords.addAll(purchase.getPurchaseArrivalList());
        }
        arrivalRecordAdapter.notifyDataSetChanged();
        riskEvaluates.clear();
        if (purchase.getPurchaseRiskList() != null) {
            riskEvaluates.addAll(purchase.getPurchaseRiskList());
        }
        riskAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_add_purchase_evaluate, R.id.iv_add_arrive_record})
    public void onViewClicked(View view) {
        // One handler serves both add icons, chosen by view id; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_add_purchase_evaluate:
                showRiskEvaluateDialog();
                break;
            case R.id.iv_add_arrive_record:
                showArrivalRecordDialog();
                break;
        }
    }
}
