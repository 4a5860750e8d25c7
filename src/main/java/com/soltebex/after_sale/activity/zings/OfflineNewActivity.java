/*
 * Shows a list of inspection cards that the user filters, selects and submits together with
 * signature images. Three filters drive one server query, each through its popup or picker: card
 * type, a date range and signed or unsigned state. Every filter change and the initial load call
 * autoRefresh, whose listener runs loadCards. The card lists are shared by reference with the
 * adapter. The engineer and customer signatures come from gesture dialogs that save PNG files and
 * record their paths. submit checks those paths before uploading the selected cards with the
 * images.
 */
package com.soltebex.after_sale.activity.zings;

import a8.soltebex.com.precommon.util.DateUtils;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.adapter.zings.InspectionCardSelectNewAdapter;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.bean.InspectionCardNew;
import com.soltebex.after_sale.view.CustomPopWindow;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.BitmapUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineNewActivity extends AutoLoginAppCompatAty implements InspectionCardSelectNewAdapter.OnItemClickListener2 {

    private static final String TAG = "OfflineNewActivity";
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_genset_name)
    TextView tvGensetName;
    @BindView(R.id.tv_genset_start)
    TextView tvGensetStart;
    @BindView(R.id.tv_genset_end)
    TextView tvGensetEnd;
    @BindView(R.id.tv_genset_search)
    TextView tvGensetSearch;
    @BindView(R.id.cb_select_all_inspection)
    CheckBox cbSelectAllInspection;
    @BindView(R.id.srl_select_inspection_new)
    SmartRefreshLayout srlSelectInspectionNew;
    @BindView(R.id.rlv_select_inspection_new)
    RecyclerView rlvSelectInspectionNew;
    @BindView(R.id.btn_setlect_inspection_cancle)
    Button btnSetlectInspectionCancle;
    @BindView(R.id.btn_setlect_inspection_ok)
    Button btnSetlectInspectionOk;
    @BindView(R.id.ll_select_inspection_sign)
    LinearLayout llSelectInspectionSign;
    private InspectionCardSelectNewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the cards from the last successful response. The adapter gets this same list object,
     * so it must be cleared and refilled in place, never reassigned, or the adapter stops seeing
     * changes.
     */
    private List<InspectionCardNew> cards = new ArrayList<>();
    /**
     * Cards currently ticked for submission. It is shared with the adapter in the same way as
     * cards. It is emptied on every reload and refilled from cards only when select-all is
     * checked.
     */
    private List<InspectionCardNew> selectedCards = new ArrayList<>();
    /**
     * Card type filter sent as the Type query field: -1 for all, or 1 to 4 as set by the type
     * popup. It is also passed to the detail screen on item click.
     */
    private int type = -1;
    /**
     * Query fields reused across loads. loadCards clears this map first, so no key from an earlier
     * query survives.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Seed the date pickers' initial day. onDateSet updates them even when checkDateOrder rejects
     * the pick, so the picker can reopen on a rejected day.
     */
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    /**
     * Only the most recently created popup of each kind is kept. The option listeners dismiss
     * whichever one the field refers to when they are clicked.
     */
    private CustomPopWindow typePopWindow;
    private CustomPopWindow timePopWindow;
    private int completedFilter = 1; // -1：全部，0：已签名，1：未签名
    @BindView(R.id.tv_genset_type)
    TextView tvGensetType;
    @BindView(R.id.lin_btn_customer_signature_new)
    LinearLayout linBtnCustomerSignatureNew;
    @BindView(R.id.lin_btn_customer_signature2_new)
    LinearLayout linBtnCustomerSignature2New;
    @BindView(R.id.img_customer_sign2_new)
    ImageView imgCustomerSign2New;
    @BindView(R.id.tv_determine_new)
    TextView tvDetermineNew;
    @BindView(R.id.img_customer_sign_new)
    ImageView imgCustomerSignNew;
    @BindView(R.id.tv_btn_select_submit)
    TextView tvBtnSelectSubmit;
    @BindView(R.id.lin_btn_customer_signature_new2)
    LinearLayout linBtnCustomerSignatureNew2;
    @BindView(R.id.img_customer_sign_new2)
    ImageView imgCustomerSignNew2;
    /**
     * Paths of the saved engineer, first-customer and second-customer signature files. submit
     * needs the first two, and the third is optional. Each save deletes the file at the previous
     * path.
     */
    private String operatorImagePath, customerImagePath, customerImagePath2;
    /**
     * Shared by all three signature dialogs. Each show method overwrites it before calling show,
     * so the Cancel and Save lambdas dismiss the dialog that is open at click time.
     */
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_new);
        ButterKnife.bind(this);
        // Views are set up before the recycler, and dates before the first refresh, so the first
        // query already carries a start and end date.
        initViews();
        initDates();
        initRecyclerView();
        // autoRefresh runs only after initRecyclerView has installed the refresh listener, which
        // is what makes it call loadCards.
        if (srlSelectInspectionNew != null) {
            srlSelectInspectionNew.autoRefresh();
        }
    }

    /**
     * Both null checks keep a repeat call from rebinding a layout manager or creating a second
     * adapter. The refresh listener is set on every call.
     */
    private void initRecyclerView() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this);
            rlvSelectInspectionNew.setLayoutManager(layoutManager);
        }

        if (adapter == null) {
            // The adapter receives the activity's own list instances. Later clear and addAll calls
            // followed by notifyDataSetChanged are how the list view is updated.
            adapter = new InspectionCardSelectNewAdapter(cards, this, selectedCards);
            rlvSelectInspectionNew.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }


        srlSelectInspectionNew.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
                    loadCards();
                }
        );
        // Paging is off. Each refresh replaces the whole list through loadCards.
        srlSelectInspectionNew.setEnableLoadmore(false);
    }

    /**
     * Builds the query from the current filter fields and the text shown in the two date views,
     * then replaces the list with the response. For example, type -1 with completedFilter 1 sends
     * Type "-1" and IsCompleted "1".
     */
    private void loadCards() {
        params.clear();
        String dateStart = tvGensetStart.getText().toString().trim();
        String dateEnd = tvGensetEnd.getText().toString().trim();

        params.put("Type", type + "");
        params.put("DateStart", dateStart);
        params.put("DateEnd", dateEnd);
        params.put("IsCompleted", completedFilter + "");
        InspectionNet
                .queryInspectionCards(params)
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result====" + result);
                    finishRefresh();
                    // The list is emptied before the Code check. A response with a Code other than
                    // 1 therefore leaves an empty list and shows the server message.
                    cards.clear();
                    if (result.Code == 1) {
                        List<InspectionCardNew> data = result.Data;
                        if (data != null && data.size() > 0) {
                            cards.addAll(data);
                        }
                    } else {
                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                    // Any previous selection is dropped because it may point at cards no longer in
                    // the list. If select-all is checked, every new card becomes selected.
                    selectedCards.clear();
                    if (cbSelectAllInspection != null
                            && cbSelectAllInspection.isChecked()) {
                        selectedCards.addAll(cards);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }, e -> {
                    finishRefresh();
                    ThrowableExtension.printStackTrace(e);
                });
    }

    private void finishRefresh() {
        if (rlvSelectInspectionNew == null) {
            return;
        }
        srlSelectInspectionNew.finishRefresh();
        srlSelectInspectionNew.finishLoadmore();
    }

    /**
     * The end date is today and the start date is 31,536,000,000 ms earlier. That is 365 ×
     * 86,400,000 ms, so 365 days back, formatted by DateUtils.
     */
    private void initDates() {
        tvGensetEnd.setText(DateUtils.formatDate(new Date()));
        tvGensetStart.setText(DateUtils.formatDate(new Date().getTime() - 31536000000L));
    }

    private void initViews() {
        tvRight.setVisibility(View.GONE);
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("提交");
        // type is still -1 when onCreate calls this, so only the first case runs here. The other
        // cases repeat the titles that the type popup sets.
        switch (type) {
            case -1:
                tvTitleBar.setText("巡检维修记录");
                tvGensetType.setText("全部");
                break;
            case 1:
                tvTitleBar.setText("维保巡检记录");
                tvGensetType.setText("维保巡检");
                break;
            case 2:
                tvTitleBar.setText("维保维修记录");
                tvGensetType.setText("维保维修");
                break;
            case 3:
                tvTitleBar.setText("非维保维修记录");
                tvGensetType.setText("非维保维修");
                break;
            case 4:
                tvTitleBar.setText("新机调试记录");
                tvGensetType.setText("新机调试");
                break;
        }
        tvGensetSearch.setVisibility(View.VISIBLE);
        // Only the label is set to "unfinished". completedFilter starts at 1, so the first query
        // asks for unsigned cards.
        tvGensetSearch.setText("未完成");
        // Toggling select-all either copies every loaded card into the selection or empties it.
        // The adapter is then redrawn.
        cbSelectAllInspection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedCards.clear();
                selectedCards.addAll(cards);
            } else {
                selectedCards.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_genset_end, R.id.tv_left,
            R.id.tv_commit, R.id.btn_setlect_inspection_ok, R.id.tv_genset_type,
            R.id.tv_genset_search, R.id.btn_setlect_inspection_cancle, R.id.tv_genset_start,
            R.id.lin_btn_customer_signature_new,
            R.id.lin_btn_customer_signature2_new, R.id.lin_btn_customer_signature_new2})
    public void onViewClicked(View view) {
        // tv_commit only shows or hides the signature panel. The actual upload runs from the
        // panel's OK button through submit.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_setlect_inspection_ok:
                submit();
                break;
            case R.id.tv_commit:
                toggleSignLayout();
                break;
            // Hiding the panel through its cancel button also resets the header text. This keeps
            // the header in step with what toggleSignLayout expects.
            case R.id.btn_setlect_inspection_cancle:
                llSelectInspectionSign.setVisibility(View.GONE);
                tvCommit.setText("提交");
                break;
            case R.id.tv_genset_type:
                showTypeFilterPopup();
                break;
            case R.id.tv_genset_search:
                showTimeFilterPopup();
                break;
            case R.id.tv_genset_start:
            case R.id.tv_genset_end:
                showDatePicker(view.getId());
                break;

            case R.id.lin_btn_customer_signature_new:
                showCustomerSignatureDialog();
                break;
            case R.id.lin_btn_customer_signature_new2:
                showSecondCustomerSignatureDialog();
                break;
            case R.id.lin_btn_customer_signature2_new:
                showEngineerSignatureDialog();
                break;
        }
    }

    /**
     * Validation stops at the first gap, in this order: no selected card, then no engineer
     * signature, then no first customer signature. The second customer signature is added only
     * when present. The file list goes to the server in that order: engineer, customer, then
     * second customer.
     */
    private void submit() {

        if (selectedCards == null || selectedCards.size() <= 0) {
            Toast.makeText(this, "请选取提交内容", Toast.LENGTH_SHORT).show();
            return;
        }

        List<File> imagePaths = new ArrayList<>();

        LogUtils.debugWithTag(TAG, "=========OperatorImagepath=====" + operatorImagePath + "======CustomerImagepath====" + customerImagePath + "==CustomerImagepath2==" + customerImagePath2);

        if (!TextUtils.isEmpty(operatorImagePath)) {
            imagePaths.add(new File(operatorImagePath));
        } else {
            Toast.makeText(this, "请工程师签名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.isEmpty(customerImagePath)) {
            imagePaths.add(new File(customerImagePath));
        } else {
            Toast.makeText(this, "请客户签名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.isEmpty(customerImagePath2)) {
            imagePaths.add(new File(customerImagePath2));
        }
        submitCards(selectedCards, imagePaths);

    }

    /**
     * A progress view is shown before the request and hidden in both callbacks. On an error the
     * list and screen stay as they were, and a fixed failure message is shown.
     */
    private void submitCards(List<InspectionCardNew> submitObjs, List<File> imagePaths) {
        showProgress(false, "正在提交");
        InspectionNet
                .submitInspectionCardIds(submitObjs, imagePaths)
                .subscribe(result -> {
                    LogUtils.infoWithTag(TAG, "call: result====" + result);
                    hideProgress();
                    // The local list is cleared and the screen closed only when Code is 1; the
                    // server message is shown in both cases.
                    if (result.Code == 1) {
                        cards.clear();
                        finish();
                    }
                    Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();


                }, e -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(e);
                    Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
                });
    }


    /**
     * Opens a gesture pad in a dialog. Save turns the strokes into a bitmap, shows it in the
     * engineer preview and writes it under the external storage directory. The dialog cannot be
     * closed by touching outside it, so it ends only through Cancel or Save.
     */
    public void showEngineerSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OfflineNewActivity.this);
        View gestureView = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_PHONE;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The view is freshly inflated with a null parent just above, so this check passes and the
        // pad is always set as the dialog content.
        if (gestureView.getParent() == null) {
            builder.setView(gestureView);
        }
        Button btn_cancel = (Button) gestureView.findViewById(R.id.btn_cancel);
        Button btn_save = (Button) gestureView.findViewById(R.id.btn_savepicture);
        final GestureOverlayView signaturePad = gestureView.findViewById(R.id.gesture_name);
        // Strokes stay on the pad until Save is pressed; a stroke begun over 10000 ms (10 s)
        // after the last one clears the earlier strokes and starts the signature afresh.
        signaturePad.setFadeOffset(10000);
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_save.setOnClickListener(v -> {

            // The drawing cache is enabled only while the bitmap is taken from it, then disabled
            // again.
            signaturePad.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(signaturePad.getDrawingCache());
            signaturePad.setDrawingCacheEnabled(false);
            imgCustomerSign2New.setImageBitmap(bm);
            // A millisecond timestamp in the file name gives each save its own file instead of
            // overwriting the last one.
            String fileName = "engineer" + new Date().getTime() + ".png";
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File
                    .separator + "picture");
            if (!f.exists()) {
                f.mkdirs();
            }
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File
                    .separator + "picture" + File.separator + fileName;
            // The old path is read before the field is overwritten. After the new image is saved
            // and recorded, the old file can still be deleted, so repeated signing replaces files
            // rather than piling them up.
            String delPath = operatorImagePath;
            BitmapUtils.saveBitmap(bm, path);
            operatorImagePath = path;
            if (delPath != null) {
                File delFile = new File(delPath);
                if (delFile.exists()) {
                    delFile.delete();
                }
            }
            dialog.dismiss();
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Works the same way as the engineer dialog, but fills the second customer preview and the
     * optional third path. Its files also use the customer prefix and are told apart only by their
     * timestamps.
     */
    public void showSecondCustomerSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OfflineNewActivity.this);

        View gestureView = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builder.setView(gestureView);
        Button btn_cancel = (Button) gestureView.findViewById(R.id.btn_cancel);
        Button btn_save = (Button) gestureView.findViewById(R.id.btn_savepicture);
        final GestureOverlayView signaturePad = gestureView.findViewById(R.id.gesture_name);
        signaturePad.setFadeOffset(10000);
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_save.setOnClickListener(v -> {

            signaturePad.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(signaturePad.getDrawingCache());
            signaturePad.setDrawingCacheEnabled(false);
            imgCustomerSignNew2.setImageBitmap(bm);
            String fileName = "customer" + new Date().getTime() + ".png";
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File
                    .separator + "picture");
            if (!f.exists()) {
                f.mkdirs();
            }
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File
                    .separator + "picture" + File.separator + fileName;
            // The path captured here belongs to the second customer slot, so a new save deletes
            // only this slot's previous file and never the first customer's.
            String delPath = customerImagePath2;
            BitmapUtils.saveBitmap(bm, path);
            customerImagePath2 = path;
            if (delPath != null) {
                File delFile = new File(delPath);
                if (delFile.exists()) {
                    delFile.delete();
                }
            }
            dialog.dismiss();
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    /**
     * Works the same way as the other signature dialogs, but fills the first customer preview and
     * customerImagePath, which submit requires.
     */
    public void showCustomerSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OfflineNewActivity.this);

        View gestureView = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builder.setView(gestureView);
        Button btn_cancel = (Button) gestureView.findViewById(R.id.btn_cancel);
        Button btn_save = (Button) gestureView.findViewById(R.id.btn_savepicture);
        final GestureOverlayView signaturePad = gestureView.findViewById(R.id.gesture_name);

        signaturePad.setFadeOffset(10000);
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_save.setOnClickListener(v -> {

            signaturePad.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(signaturePad.getDrawingCache());
            signaturePad.setDrawingCacheEnabled(false);
            imgCustomerSignNew.setImageBitmap(bm);
            String fileName = "customer" + new Date().getTime() + ".png";
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File
                    .separator + "picture");
            if (!f.exists()) {
                f.mkdirs();
            }
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File
                    .separator + "picture" + File.separator + fileName;
            // The earlier first-customer file is removed once the new path is stored. Both
            // customer slots share a file-name prefix, so each path field is what separates them.
            String delPath = customerImagePath;
            BitmapUtils.saveBitmap(bm, path);
            customerImagePath = path;
            if (delPath != null) {
                File delFile = new File(delPath);
                if (delFile.exists()) {
                    delFile.delete();
                }
            }
            dialog.dismiss();
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * The header text follows the panel state: "cancel" while the panel is shown, "submit" while
     * it is hidden.
     */
    private void toggleSignLayout() {
        if (llSelectInspectionSign.getVisibility() == View.VISIBLE) {
            llSelectInspectionSign.setVisibility(View.GONE);
            tvCommit.setText("提交");
        } else {
            llSelectInspectionSign.setVisibility(View.VISIBLE);
            tvCommit.setText("取消");
        }
    }

    /**
     * The popup width matches the anchor label so it lines up as a dropdown. A new popup is built
     * on each click and replaces timePopWindow.
     */
    private void showTimeFilterPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_time_type_new, null);
        int width = tvGensetSearch.getWidth();
        initTimeFilterView(contentView);
        timePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .create();
        timePopWindow.showAsDropDown(tvGensetSearch, 0, 0);
    }

    /**
     * Reuses the time-option layout as a three-way signature filter. The "all" row gives -1, the
     * "one day" row 0 (signed) and the "one year" row 1 (unsigned). The week and month rows are
     * hidden.
     */
    private void initTimeFilterView(View contentView) {
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePopWindow != null) {
                    timePopWindow.dismiss();
                }
                switch (view.getId()) {
                    case R.id.ll_note_time_all:
                        completedFilter = -1;
                        tvGensetSearch.setText("全部");
                        break;
                    case R.id.ll_note_time_one_day:
                        completedFilter = 0;
                        tvGensetSearch.setText("已签名");
                        break;
                    // These rows are hidden, but if clicked they leave the filter unchanged and
                    // still trigger the refresh below.
                    case R.id.ll_note_time_one_week:
                        break;
                    case R.id.ll_note_time_one_month:
                        break;
                    case R.id.ll_note_time_one_year:
                        completedFilter = 1;
                        tvGensetSearch.setText("未签名");
                        break;
                }
                // Every option dismisses the popup first and then reloads through autoRefresh, so
                // the new filter value is read by loadCards.
                if (srlSelectInspectionNew != null) {
                    srlSelectInspectionNew.autoRefresh();
                }
            }
        };
        contentView.findViewById(R.id.ll_note_time_all).setOnClickListener(onClickListener);
        ((TextView) contentView.findViewById(R.id.tv_note_time_all)).setText("全部");
        contentView.findViewById(R.id.ll_note_time_one_day).setOnClickListener(onClickListener);
        ((TextView) contentView.findViewById(R.id.tv_note_time_one_day)).setText("已签名");
        contentView.findViewById(R.id.ll_note_time_one_week).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.ll_note_time_one_week).setVisibility(View.GONE);
        contentView.findViewById(R.id.ll_note_time_one_month).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.ll_note_time_one_month).setVisibility(View.GONE);
        contentView.findViewById(R.id.ll_note_time_one_year).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.ll_note_time_one_year).setVisibility(View.VISIBLE);
        ((TextView) contentView.findViewById(R.id.tv_note_time_one_year)).setText("未签名");
    }

    /**
     * Built the same way as the signature popup, but anchored to and sized from the type label.
     */
    private void showTypeFilterPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_time_type_new, null);
        int width = tvGensetType.getWidth();
        initTypeFilterView(contentView);
        typePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .create();
        typePopWindow.showAsDropDown(tvGensetType, 0, 0);
    }

    /**
     * Maps the five rows of the shared layout to type values: all to -1, then one day to 1, one
     * week to 2, one month to 3 and one year to 4. Each row also updates the filter label and the
     * title bar.
     */
    private void initTypeFilterView(View contentView) {
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typePopWindow != null) {
                    typePopWindow.dismiss();
                }
                switch (view.getId()) {
                    case R.id.ll_note_time_all:
                        type = -1;
                        tvGensetType.setText("全部");
                        tvTitleBar.setText("巡检维修记录");
                        break;
                    case R.id.ll_note_time_one_day:
                        type = 1;
                        tvGensetType.setText("维保巡检");
                        tvTitleBar.setText("维保巡检记录");
                        break;
                    case R.id.ll_note_time_one_week:
                        type = 2;
                        tvGensetType.setText("维保维修");
                        tvTitleBar.setText("维保维修记录");
                        break;
                    case R.id.ll_note_time_one_month:
                        type = 3;
                        tvGensetType.setText("非维保维修");
                        tvTitleBar.setText("非维保维修记录");
                        break;
                    case R.id.ll_note_time_one_year:
                        type = 4;
                        tvGensetType.setText("新机调试");
                        tvTitleBar.setText("新机调试记录");
                        break;
                }
                if (srlSelectInspectionNew != null) {
                    srlSelectInspectionNew.autoRefresh();
                }
            }
        };
        contentView.findViewById(R.id.ll_note_time_all).setOnClickListener(onClickListener);
        ((TextView) contentView.findViewById(R.id.tv_note_time_all)).setText("全部");
        contentView.findViewById(R.id.ll_note_time_one_day).setOnClickListener(onClickListener);
        ((TextView) contentView.findViewById(R.id.tv_note_time_one_day)).setText("维保巡检");
        contentView.findViewById(R.id.ll_note_time_one_week).setOnClickListener(onClickListener);
        ((TextView) contentView.findViewById(R.id.tv_note_time_one_week)).setText("维保维修");
        contentView.findViewById(R.id.ll_note_time_one_month).setOnClickListener(onClickListener);
        ((TextView) contentView.findViewById(R.id.tv_note_time_one_month)).setText("非维保维修");
        contentView.findViewById(R.id.ll_note_time_one_year).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.ll_note_time_one_year).setVisibility(View.VISIBLE);
        ((TextView) contentView.findViewById(R.id.tv_note_time_one_year)).setText("新机调试");
    }

    /**
     * The start and end views share this picker, and viewId chooses which calendar seeds it and
     * which view receives the result.
     */
    private void showDatePicker(final int viewId) {
        Calendar calendar;
        int titleRes;
        if (viewId == R.id.tv_genset_start) {
            calendar = startCalendar;
            titleRes = R.string.start_date;
        } else {
            calendar = endCalendar;
            titleRes = R.string.end_date;
        }
        String title = getString(titleRes);
        // A final copy lets the anonymous listener update the chosen start or end calendar.
        final Calendar calendarParam = calendar;
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendarParam.set(year, month, dayOfMonth);
                String selectDate = year + "";
                // DatePicker months run from 0, so one is added. Month and day are zero-padded to
                // two digits. For example, month index 2 and day 5 give "-03-05" after the year.
                int realMonthOfYear = month + 1;
                selectDate += "-" + (realMonthOfYear < 10 ? "0" + realMonthOfYear : realMonthOfYear);
                selectDate += "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                // The text is updated only if the new date keeps start no later than end. The
                // reload below runs either way, so a rejected pick reloads with the old dates.
                if (viewId == R.id.tv_genset_start) {
                    if (checkDateOrder(1, selectDate)) {
                        tvGensetStart.setText(selectDate);
                    }
                } else {
                    if (checkDateOrder(2, selectDate)) {
                        tvGensetEnd.setText(selectDate);
                    }
                }
                srlSelectInspectionNew.autoRefresh();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(true);
        dialog.setTitle(title);
        dialog.show();
    }

    /**
     * Here type is the parameter, not the field. 1 checks a new start date against the shown end
     * date, and 2 checks a new end date against the shown start date. Only a start strictly later
     * than the end is rejected, so equal dates pass. An invalid other date, or a parse failure, is
     * logged and the date is accepted.
     */
    private boolean checkDateOrder(int type, String selectDate) {
        switch (type) {
            case 1:
                if (MiscUtils.isValidString(tvGensetEnd.getText().toString())) {
                    String endDate = tvGensetEnd.getText().toString();
                    try {
                        Date start = DateUtils.parseDateAuto(selectDate);
                        Date end = DateUtils.parseDateAuto(endDate);
                        if (start.getTime() > end.getTime()) {
                            Toast.makeText(this, R.string.time_sequence_error, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                break;
            case 2:
                if (MiscUtils.isValidString(tvGensetStart.getText().toString())) {
                    String startDate = tvGensetStart.getText().toString();
                    try {
                        Date start = DateUtils.parseDateAuto(startDate);
                        Date end = DateUtils.parseDateAuto(selectDate);
                        if (start.getTime() > end.getTime()) {
                            Toast.makeText(this, R.string.time_sequence_error, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void onItemClick(int pos) {
        if (cards != null) {
            InspectionCardNew icn = cards.get(pos);
            if (icn != null) {
                Intent intent = new Intent(this, AddInspectionConsumableDetailNewActivity.class);
                intent.putExtra("genset_id", icn.getGeneratorSetId());
                intent.putExtra("inspectionId", icn.getInspectionCardId());
                intent.putExtra("inspectionCardNumber", icn.getInspectionCardNumber());
                intent.putExtra("inspectionType", icn.getType());
                intent.putExtra("inspectionSelectType", type);
                intent.putExtra("gensetName", icn.getGeneratorSetName());
                startActivity(intent);
            }
        }
    }

}
