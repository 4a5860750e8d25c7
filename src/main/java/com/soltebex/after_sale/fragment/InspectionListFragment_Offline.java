/*
 * Shows locally stored inspection records in a list and lets the user filter them, check several
 * rows, and sign, upload, delete or email the checked ones. loadItems reads every row from
 * InspectionCardItemRepository on a background task into allItems and copies them into
 * displayedItems, the list the adapter draws; each filter menu item rebuilds displayedItems from
 * allItems. Checked positions from the adapter index into displayedItems, so every batch action
 * reads its rows from there. Uploads go to InspectionUploadService as one intent per row, and each
 * reply comes back as a local broadcast to InspectionReceiver, which updates and saves that row.
 * The receiver is registered from onStart to onStop, and the EventBus subscription from onAttach
 * to onDetach reloads the list after an add succeeds.
 */
package com.soltebex.after_sale.fragment;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionCardItemRepository;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.activity.zings.AddInspectionActivity;
import com.soltebex.after_sale.activity.zings.InspectionMemoryDetailActivity;
import com.soltebex.after_sale.adapter.zings.InspectionMemoryAdapter;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.bean.InspectionEvent;
import com.soltebex.after_sale.service.InspectionUploadService;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.utils.BitmapUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.ProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

/**
 * 离线，用于保存未上传或者上传申请单信息
 */
public class InspectionListFragment_Offline extends Fragment {
    /**
     * Extra key under which uploadSelected puts each row into the intent sent to the upload
     * service.
     */
    public static String inspectionExtraKey = "inspection";
    /**
     * Tag for the LogUtils messages written by this fragment and its receiver.
     */
    private static String logTag = "InspectionLocal";
    /**
     * The six view fields below stay null until onCreateView calls ButterKnife.bind, which fills
     * them from the inflated layout.
     */
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_select_all)
    Button btnSelectAll;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Rows the adapter draws, in list order. initAdapter hands this same list object to the
     * adapter, so it is cleared and refilled in place and then followed by notifyDataSetChanged.
     * Because it is static, every instance of this fragment shares it.
     */
    private static List<InspectionCardItem> displayedItems;
    private InspectionMemoryAdapter adapter;
    /**
     * Every row last read from the repository; the filters and the all-inspections menu item copy
     * from it, and isSignatureInUse searches it.
     */
    private List<InspectionCardItem> allItems = new ArrayList<>();
    /**
     * True when the next toggleSelectAll will show and check every row. Code that leaves selection
     * sets it to false first, so the following toggleSelectAll hides the check boxes and clears
     * them.
     */
    private boolean selectAllState = true;
    private InspectionReceiver receiver;//服务返回的广播
    private AlertDialog alertDialog = null;//对话框
    /**
     * The signature dialog created last; its cancel and save listeners dismiss whatever this field
     * holds.
     */
    private Dialog dialog;
    /**
     * Path of the most recently saved signature image. It is written onto rows as they are signed,
     * and the file it replaced is deleted unless some row in allItems still points at it.
     */
    private String signaturePath;
    /**
     * Created on the first showProgress call and reused after that.
     */
    private ProgressHUD progressHud;
    /**
     * The email request; onDestroy unsubscribes it if it is still running.
     */
    private Subscription subscription;
    /**
     * Cached in initAdapter for toasts and for starting the detail activity.
     */
    private Context context;

    public InspectionListFragment_Offline() {
        // Required empty public constructor
    }

    public static InspectionListFragment_Offline newInstance() {
        InspectionListFragment_Offline fragment = new InspectionListFragment_Offline();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked, and the
        // add and filter menu items would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first: setupListeners and loadItems both use the adapter and displayedItems
        // that initAdapter creates.
        initAdapter();
        setupListeners();
        loadItems();
    }

    /**
     * 注册服务返回的广播
     */
    private void registerReceiver2() {
        // The same receiver object is reused across stop and start cycles, so its uploadCount
        // carries over.
        if (receiver == null) {
            receiver = new InspectionReceiver();
        }
        IntentFilter filter = new IntentFilter(InspectionReceiver.actionUploadHead);
        // Only intents with the upload-reply action reach the receiver, and LocalBroadcastManager
        // delivers them only within this app's process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so events reach this fragment only while it is
        // attached.
        EventBus.getDefault().register(this);
    }


    /**
     * 添加成功后重新加载申请单信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInspectionEvent(InspectionEvent event) {
        // Events whose addSuccess flag is false are ignored.
        if (event.addSuccess) loadItems();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerReceiver2();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.infoWithTag(logTag, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the progress HUD and the delete confirmation if they are showing.
        dismissDialogs();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Upload replies sent while the fragment is stopped are not delivered to this receiver.
        unregisterReceiver2();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * 取消服务广播
     */
    private void unregisterReceiver2() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadItems() {
        // onPreExecute runs on the UI thread, empties both lists and shows progress;
        // doInBackground reads the repository; onPostExecute closes the progress HUD and redraws
        // the list. If getAll returns null, both lists stay empty.
        new AsyncTask<Void, Integer, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                displayedItems.clear();
                allItems.clear();
                showProgress();
            }

            @Override
            protected Void doInBackground(Void... params) {
                List<InspectionCardItem> items = InspectionCardItemRepository.getAll();
                if (items != null) {
                    // allItems takes the returned list object itself, so later removeAll calls in
                    // removeItems act on that object.
                    allItems = items;
                    displayedItems.addAll(allItems);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                dismissDialogs();
                adapter.notifyDataSetChanged();
            }
        }.execute();
        // execute returns as soon as the task is queued, so this log line does not wait for the
        // background read.
        LogUtils.infoWithTag("123", "mList" + displayedItems);
    }

    /**
     * Reuses one HUD: it is created on the first call and only re-shown afterwards.
     */
    public void showProgress() {
        if (progressHud == null){
            progressHud=ProgressHUD.show(getActivity(),getString(R.string.refreshing),true,null);
        }else {
            if (!progressHud.isShowing())
                progressHud.show();
        }
    }


    /**
     * Rebuilds displayedItems from allItems, in their original order, keeping only rows not yet
     * uploaded.
     */
    public void filterNotUploaded() {
        displayedItems.clear();
        for (int i = 0; i < allItems.size(); i++) {
            InspectionCardItem item = allItems.get(i);
            if (!item.isUpload()) {
                displayedItems.add(item);
            }

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds displayedItems from allItems, keeping only rows already uploaded.
     */
    public void filterUploaded() {
        displayedItems.clear();
        for (int i = 0; i < allItems.size(); i++) {
            InspectionCardItem item = allItems.get(i);
            if (item.isUpload()) {
                displayedItems.add(item);
            }

        }
        adapter.notifyDataSetChanged();
    }

    public void filterNotSigned() {
        displayedItems.clear();
        for (int i = 0; i < allItems.size(); i++) {
            InspectionCardItem item = allItems.get(i);
            // A row counts as unsigned when it is not uploaded and its signature path is null or
            // empty, as TextUtils.isEmpty checks both.
            if (!item.isUpload() && TextUtils.isEmpty(item.getCustomerSignature())) {
                displayedItems.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setupListeners() {
        // With check boxes hidden, a tap opens the detail screen for that row. With them shown, a
        // tap toggles the row's box and records the new state under its position in the adapter's
        // checked map.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (adapter.isHideCheckBoxes()) {
                Intent intent=new Intent(context, InspectionMemoryDetailActivity.class);
                intent.putExtra("inspectionTimeBean", adapter.getItem(position));
                context.startActivity(intent);
            } else {
                InspectionMemoryAdapter.ViewHolder viewHolder = (InspectionMemoryAdapter.ViewHolder) view.getTag();
                viewHolder.cbInspection.toggle();
                adapter.getCheckedStates().put(position, viewHolder.cbInspection.isChecked());
            }
        });

        // A long press shows the check boxes and returns true to consume the press. When the boxes
        // are already shown it returns false.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (adapter.isHideCheckBoxes()) {
                adapter.setHideCheckBoxes(false);
                adapter.notifyDataSetChanged();
                return true;
            }
            return false;
        });


        // Does nothing while the adapter has no rows.
        RxView.clicks(btnSelectAll).subscribe(aVoid -> {
            if (adapter.getItems().size() > 0)
                toggleSelectAll();
        });

        // With rows checked, this opens the signature dialog. With none checked, it switches the
        // check boxes between hidden and cleared, and shown and cleared. The submit, delete and
        // send buttons below follow the same pattern.
        RxView.clicks(btnSign).subscribe(aVoid -> {
            if (adapter.getCheckedPositions().size() != 0) {
                showSignatureDialog();
            } else {
                if (!adapter.isHideCheckBoxes()) {
                    adapter.setHideCheckBoxes(true);
                    adapter.setAllChecked(false);
                } else {
                    exitSelectMode();
                }
            }
        });

        //提交
        RxView.clicks(btnSubmit).subscribe(v -> {
            //提交
            if (adapter.getCheckedPositions().size() != 0) {
                // Asks for confirmation, showing the checked count; only the positive button
                // starts uploadSelected.
                new AlertDialog.Builder(getActivity())
                        .setMessage("确认提交" + adapter.getCheckedPositions().size() + "条巡检信息")
                        .setPositiveButton(R.string.quren, (dialog1, which) -> uploadSelected())
                        .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                        }).create().show();
            } else {
                if (!adapter.isHideCheckBoxes()) {
                    adapter.setHideCheckBoxes(true);
                    adapter.setAllChecked(false);
                } else {
                    exitSelectMode();
                }
            }
        });

        //删除
        RxView.clicks(btnDelete).subscribe(v -> {
            //删除
            if (adapter.getCheckedPositions().size() != 0) {
                showDeleteConfirm();
            } else {
                if (!adapter.isHideCheckBoxes()) {
                    adapter.setHideCheckBoxes(true);
                    adapter.setAllChecked(false);
                } else {
                    exitSelectMode();
                }
            }
        });

        //发送邮件
        RxView.clicks(btnSend).subscribe(v -> {
            if (adapter.getCheckedPositions().size() != 0) {
                // The address typed into the dialog is checked with ValidationUtils. An invalid
                // address only shows a toast, and nothing is sent.
                View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_send_message, null);
                final EditText editText = (EditText) dialogView.findViewById(R.id.et_message);
                new AlertDialog.Builder(getActivity())
                        .setTitle("发送" + adapter.getCheckedPositions().size() + "条邮件")
                        .setPositiveButton(R.string.quren, (dialog1, which) -> {
                            String email = TextViewUtils.getText((TextView) editText);
                            if (ValidationUtils.isValidEmail(email)) {
                                sendEmail(email);
                            } else {
                                Toast.makeText(getActivity(), R.string.invalid_email, Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                        }).setView(dialogView).create().show();

            } else {
                if (!adapter.isHideCheckBoxes()) {
                    adapter.setHideCheckBoxes(true);
                    adapter.setAllChecked(false);
                } else {
                    exitSelectMode();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of a pending email result once the fragment is destroyed.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    //发送邮件
    private void sendEmail(String email) {
        showProgress();
        // Rows not yet uploaded get an error message instead of being sent. For uploaded rows the
        // ids and numbers are joined by semicolons: checked positions [0, 2] holding ids a and b
        // and numbers N1 and N2 give "a;b" and "N1;N2".
        ArrayList<Integer> lst = adapter.getCheckedPositions();
        StringBuilder ids = new StringBuilder();
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < lst.size(); i++) {
            InspectionCardItem item = displayedItems.get(lst.get(i));
            if (!item.isUpload()) {
                displayedItems.get(lst.get(i)).setErrorMsg("请提交后发送邮件");
            } else {
                LogUtils.errorWithTag(logTag, "id -- " + item.getInspectionCardTestId());
                LogUtils.errorWithTag(logTag, "Number -- " + item.getInspectionNumber());
                ids.append(item.getInspectionCardTestId());
                numbers.append(item.getInspectionNumber());
                if (i != lst.size() - 1) {
                    ids.append(";");
                    numbers.append(";");
                }
            }
        }
        String id = ids.toString();
        String inspectionNumber = numbers.toString();
        // If no checked row contributed an id or number, no request is made and only the progress
        // HUD is closed.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(inspectionNumber)) {
            // The call runs on the io scheduler, is parsed into a Result and is delivered on the
            // main thread. A Code of 1 shows a success toast. Both the result and error paths
            // close the progress HUD and redraw, so error messages set above appear.
            subscription = Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                subscriber.onNext(InspectionNet.emailInspectionCardTests(email, id, inspectionNumber));
            }).map(s -> GsonUtils.parseResult(s, Result.class)).subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
                dismissDialogs();
                if (result.Code == 1) {
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
            }, throwable -> {
                dismissDialogs();
                throwable.printStackTrace();
                adapter.notifyDataSetChanged();
            });
        } else {
            dismissDialogs();
        }
    }

    /**
     * 判断是否初始状态
     */
    public boolean isNormalMode() {
        // Returns true when the check boxes are shown, meaning hideCheckBoxes is false.
        return !adapter.isHideCheckBoxes();
    }

    /**
     * 转到签名状态
     */
    public void exitSelectMode() {
        // Shows the check boxes with none checked.
        adapter.setHideCheckBoxes(false);
        adapter.setAllChecked(false);
    }

    /**
     * 转到普通状态
     */
    public void enterSelectMode() {
        // Hides the check boxes and clears every check.
        adapter.setHideCheckBoxes(true);
        adapter.setAllChecked(false);
    }

    /**
     * With selectAllState true, shows the boxes, checks all rows and labels the button to cancel.
     * Otherwise it hides the boxes, clears them and restores the select-all label. The flag is
     * flipped at the end either way.
     */
    private void toggleSelectAll() {
        if (selectAllState) {
            btnSelectAll.setText("取消");
            adapter.setHideCheckBoxes(false);
            adapter.setAllChecked(true);
        } else {
            btnSelectAll.setText("全选");
            adapter.setHideCheckBoxes(true);
            adapter.setAllChecked(false);
        }
        selectAllState = !selectAllState;
    }

    /**
     * 加载适配器
     */
    private void initAdapter() {
        // The adapter keeps this same list, so later in-place edits only need notifyDataSetChanged
        // to show.
        displayedItems = new ArrayList<>();
        context = getContext();
        adapter = new InspectionMemoryAdapter(displayedItems, getContext());
        listView.setAdapter(adapter);
        new EmptyView(getContext()).attachTo(listView);
    }

    /**
     * Only the progress HUD and the delete confirmation stored in alertDialog are touched; the
     * other dialogs are not kept in fields this method reads.
     */
    private void dismissDialogs() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.cancel();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_inspection, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }



    //筛选
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item opens AddInspectionActivity. The filter items rebuild displayedItems, and
        // all_inspection restores every row from allItems. Other ids fall through to the
        // superclass.
        int i = item.getItemId();
        //新建申请单
        if (i == R.id.action_add_inspection) {
            startActivity(new Intent(getContext(), AddInspectionActivity.class));
            return true;

        } else if (i == R.id.action_not_sign) { //未签名
            filterNotSigned();
            return true;
        } else if (i == R.id.action_not_upload) { //未上传
            filterNotUploaded();
            return true;
        } else if (i == R.id.action_upload) { //已上传
            filterUploaded();
            return true;
        } else if(i== R.id.all_inspection){
            displayedItems.clear();
            displayedItems.addAll(allItems);
            adapter.notifyDataSetChanged();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * 删除对话框
     */
    private void showDeleteConfirm() {
        // Kept in alertDialog so dismissDialogs can cancel it on pause.
        alertDialog = new AlertDialog.Builder(getContext())
                .setMessage("删除 " + adapter.getCheckedPositions().size() + " 条数据")
                .setPositiveButton("确认", (dialog, which) -> {
                    showProgress();
                    deleteSelected();//删除选中项
                })
                .setNegativeButton("取消", (dialog, which) -> {

                }).create();
        alertDialog.show();
    }


    /**
     * 上传选中的申请单信息
     */
    private void uploadSelected() {

        // The progress HUD stays up until InspectionReceiver has counted a reply for every checked
        // row.
        showProgress();

        //循环上传
        ArrayList<Integer> lst = adapter.getCheckedPositions();
        // One intent object is reused; each startService call carries the current row and its
        // position, which the receiver uses to find the row in displayedItems.
        Intent intent = new Intent(getContext(), InspectionUploadService.class);
        for (int i = 0; i < lst.size(); i++) {
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra(InspectionReceiver.extraPosition, lst.get(i).intValue());
            intent.putExtra(inspectionExtraKey, displayedItems.get(lst.get(i)));
            getActivity().startService(intent);
        }
    }


    /**
     * 删除选中的申请单信息
     */
    private void deleteSelected() {
        // Rows are collected first and then removed by object, so removing one cannot shift the
        // positions still to be read.
        List<InspectionCardItem> listDelete = new ArrayList<>();
        ArrayList<Integer> lstDeletePosition = adapter.getCheckedPositions();
        for (int i = 0; i < lstDeletePosition.size(); i++) {
            int position = lstDeletePosition.get(i);
            listDelete.add(displayedItems.get(position));

        }
        removeItems(listDelete);
        // Setting the flag to false makes toggleSelectAll hide and clear the check boxes after the
        // delete.
        selectAllState = false;
        toggleSelectAll();
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除巡检信息
     */
    private void removeItems(List<InspectionCardItem> items) {
        // Removes the rows from both in-memory lists, deletes them from the repository, then
        // closes the progress HUD opened by the delete confirmation.
        displayedItems.removeAll(items);
        allItems.removeAll(items);
        adapter.notifyDataSetChanged();
        InspectionCardItemRepository.deleteAll(items);
        dismissDialogs();
    }


    /**
     * 服务上传返回的广播
     */
    public class InspectionReceiver extends BroadcastReceiver {
        /**
         * Action of the reply broadcast, and the keys read from the reply's extras.
         */
        public static final String actionUploadHead = "InspectionReceiver.uploadHead";//上传返回的名称
        public static final String extraStatus = "InspectionReceiver.status";//处理状态
        public static final String extraPosition = "upload_inspection_position";//item的位置
        public static final String extraErrorMessage = "error_message";//错误信息
        public static final String extraNetworkId = "inspection_network_id";//上传成功以后的id
        private int uploadCount = 0;//上传的数量

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case actionUploadHead:
                    uploadCount++;

                    // The position sent in uploadSelected, used as an index into displayedItems;
                    // it is -1 when the extra is absent.
                    int position = intent.getIntExtra(extraPosition, -1);
                    LogUtils.infoWithTag(logTag, "position-->" + position);
                    boolean isUploadSuccess = intent.getBooleanExtra(extraStatus, false);
                    String error = intent.getStringExtra(extraErrorMessage);
                    String id = intent.getStringExtra(extraNetworkId);
                    LogUtils.infoWithTag(logTag, "error-->" + error);
                    InspectionCardItem item = displayedItems.get(position);
                     if (!TextUtils.isEmpty(error)) {
                        item.setErrorMsg(error);
                    }
                    if (!TextUtils.isEmpty(id))
                        item.setInspectionCardTestId(id);
                    // Runs before the row's upload flag is set or the row is saved.
                    finishBatchIfComplete();
                    // A success marks the row uploaded. A success that also carries an error
                    // message returns without saving, and every other reply saves the row,
                    // including failures with their error text.
                    if (isUploadSuccess) {
                        item.setUpload(true);
                        if (!TextUtils.isEmpty(error)) {
                            return;
                        }
                    }
                    saveItem(item);
                    break;
            }
        }

        //全部返回后,关闭对话框并退出选择模式
        private void finishBatchIfComplete() {
            // Closes out the batch when the reply count reaches the number of checked rows: with 3
            // rows checked, the third reply dismisses the progress HUD, hides and clears the check
            // boxes and resets the count to 0.
            if (uploadCount == adapter.getCheckedPositions().size()) {
                dismissDialogs();
                //退出选择模式
                selectAllState = false;
                toggleSelectAll();
                uploadCount = 0;
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 签名
     */
    public void showSignaturePad(final ActionMode actionMode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.activity_name_gesture, null);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builder.setView(view);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_save = (Button) view.findViewById(R.id.btn_savepicture);
        final GestureOverlayView gov = (GestureOverlayView) view
                .findViewById(R.id.gesture_name);

        // Strokes stay on the overlay until save; one begun over 10000 ms after the last starts afresh.
        gov.setFadeOffset(10000);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The drawing cache is enabled only long enough to copy the drawn strokes into a
                // Bitmap.
                gov.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(gov.getDrawingCache());
                gov.setDrawingCacheEnabled(false);

                // The file name is customer plus the current time in milliseconds plus .png, in a
                // picture folder on external storage that is created if missing.
                String photoname = "customer" + new Date().getTime()
                        + ".png";
                File filedir = new File(Environment
                        .getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "picture");
                if (!filedir.exists()) {
                    filedir.mkdirs();
                }
                String filepath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + File.separator
                        + "picture"
                        + File.separator + photoname;
                // The previous signature file is deleted after the new file is written, unless a
                // kept row still uses it.
                String oldPath = signaturePath;
                BitmapUtils.saveBitmap(b, filepath);
                signaturePath = filepath;
                if (oldPath != null) {
                    File file = new File(oldPath);
                    if (file.exists() && !isSignatureInUse(oldPath)) {
                        file.delete();
                    }
                }
                dialog.dismiss();
                // The new path is already in signaturePath when the rows are signed.
                applySignatureToChecked();
                listView.clearChoices();
                actionMode.finish();
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Same capture-and-save steps as showSignaturePad, used by the sign button. The signature goes
     * onto the adapter's checked positions, and no action mode is involved.
     */
    public void showSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.activity_name_gesture, null);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builder.setView(view);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_save = (Button) view.findViewById(R.id.btn_savepicture);
        final GestureOverlayView gov = (GestureOverlayView) view
                .findViewById(R.id.gesture_name);

        gov.setFadeOffset(10000);
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        // The old file is deleted only after the new one is saved and signaturePath is updated.
        // isSignatureInUse then checks whether any row still names the old path.
        btn_save.setOnClickListener(v -> {
            gov.setDrawingCacheEnabled(true);
            Bitmap b = Bitmap.createBitmap(gov.getDrawingCache());
            gov.setDrawingCacheEnabled(false);

            String photoname = "customer" + new Date().getTime()
                    + ".png";
            File filedir = new File(Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "picture");
            if (!filedir.exists()) {
                filedir.mkdirs();
            }
            String filepath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + File.separator
                    + "picture"
                    + File.separator + photoname;
            String oldPath = signaturePath;
            BitmapUtils.saveBitmap(b, filepath);
            signaturePath = filepath;
            if (oldPath != null) {
                File file = new File(oldPath);
                if (file.exists() && !isSignatureInUse(oldPath)) {
                    file.delete();
                }
            }
            dialog.dismiss();
            applySignatureToSelected();
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Treats each id from getCheckedItemIds as a position in displayedItems. Rows not yet uploaded
     * take the signature, have their error cleared and are saved; each uploaded row shows a toast
     * and is left unchanged.
     */
    private void applySignatureToChecked() {
        for (int i = 0; i < listView.getCheckedItemCount(); i++) {
            int position = (int) listView.getCheckedItemIds()[i];
            if (!displayedItems.get(position).isUpload()) {

                displayedItems.get(position).setCustomerSignature(signaturePath);
                displayedItems.get(position).setErrorMsg("");
                //getCheckedItemIds() 返回的是一个checkedItems数组，该数组保存的是选中项的id
                saveItem(displayedItems.get(position));
            } else {
                Toast.makeText(context, "数据已经上传，修改签名无效",Toast.LENGTH_SHORT).show();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Signs each row at the adapter's checked positions under the same rules as
     * applySignatureToChecked, then leaves selection through toggleSelectAll.
     */
    private void applySignatureToSelected() {
        ArrayList<Integer> selected = adapter.getCheckedPositions();
        for (int i = 0; i < selected.size(); i++) {
            int position = selected.get(i);
            if (!displayedItems.get(position).isUpload()) {
                displayedItems.get(position).setCustomerSignature(signaturePath);
                displayedItems.get(position).setErrorMsg("");
                saveItem(displayedItems.get(position));
            } else {
                Toast.makeText(context, "数据已经上传，修改签名无效",Toast.LENGTH_SHORT).show();
            }
        }
        selectAllState = false;
        toggleSelectAll();
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear scan of allItems. Rows with a null signature never match, because equals returns
     * false for null.
     */
    private boolean isSignatureInUse(String path) {
        for (InspectionCardItem item : allItems) {
            if (path.equals(item.getCustomerSignature())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The single place these methods go through to persist one changed row.
     */
    private void saveItem(@NonNull InspectionCardItem item) {
        InspectionCardItemRepository.save(item);
    }


}
