/*
 * Lists repair cards stored on the device, lets the user filter them, and lets the user pick
 * several and then sign, upload, delete or email the picked ones. Cards are read from
 * RepairCardRepository on a background task into allCards. displayedCards, the list the adapter
 * was built on, is refilled in place from allCards by each filter. Checked positions from the
 * adapter index displayedCards, so every bulk action resolves them against the list as it is
 * currently shown. Uploads go to RepairUploadIntentService one card at a time and come back as
 * local broadcasts to RepairReceiver, which updates each card and resets the selection once all
 * have reported; an EventBus event reloads the list after a card is added.
 */
package com.soltebex.after_sale.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.util.SparseArray;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.api.RepairCardRepository;
import com.soltebex.after_sale.activity.zings.AddRepairActivity;
import com.soltebex.after_sale.activity.zings.ShowRepairContentActivity;
import com.soltebex.after_sale.adapter.zings.RepairMemoryAdpater;
import com.soltebex.after_sale.bean.RepairCard;
import com.soltebex.after_sale.bean.RepairEvent;
import com.soltebex.after_sale.service.RepairUploadIntentService;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.BitmapUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ValidationUtils;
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
import rx.functions.Func1;
import rx.functions.Action1;
import rx.Subscriber;
import rx.Subscription;

public class RepairListFragment_Offline extends Fragment {

    private static final String TAG = "RepairListFragment_Offline";
    private static final String KEY_FIRST = "first";
    @BindView(R.id.listView) ListView listView;
    @BindView(R.id.btn_select_all) Button btnSelectAll;
    @BindView(R.id.btn_sign) Button btnSign;
    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.btn_delete) Button btnDelete;
    @BindView(R.id.btn_send) Button btnSend;

    private boolean enabled = true;
    /**
     * Decides what the next toggleSelectAll does: true checks all, false clears. Setting it to
     * false and then calling toggleSelectAll resets the selection and leaves the flag true.
     */
    private boolean selectAllFlag = true;
    /**
     * Every card read from the repository, and the source every filter copies from into
     * displayedCards. loadCards replaces this reference with the repository's own list.
     */
    private List<RepairCard> allCards = new ArrayList<>();
    private RepairMemoryAdpater adapter;
    private ProgressHUD progressHud;
    /**
     * Holds the email request so onDestroy can cancel it if it is still running.
     */
    private Subscription subscription;
    /**
     * Kept so dismissDialogs can cancel it, including when the fragment pauses.
     */
    private Dialog deleteDialog;
    private int retryCount;
    /**
     * Static, and replaced with a new list in initViews. The adapter holds this same list object,
     * so filters and reloads clear and refill it rather than assign a new one.
     */
    private static List<RepairCard> displayedCards;
    /**
     * Kept so the dialog's own Cancel and Save buttons can dismiss it.
     */
    private Dialog signDialog;
    /**
     * Path of the most recently saved signature image, null until the first save. It is applied to
     * checked cards and later used to find the previous file to delete.
     */
    private String bitmapPath;
    private RepairReceiver receiver;
    /**
     * Cards sent for upload, keyed by the position echoed back by the service.
     */
    private final SparseArray<RepairCard> uploadingCards = new SparseArray<>();
    /**
     * Captured in initViews and used for toasts raised from asynchronous callbacks.
     */
    private Context context;

    public static RepairListFragment_Offline newInstance() {
        RepairListFragment_Offline f = new RepairListFragment_Offline();
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the add-card and filter menu
        // items.
        setHasOptionsMenu(true);
        // Paired with the unregister in onDestroy, so upload results are received while the
        // fragment exists.
        registerRepairReceiver();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_repair, container, false);
        // Fills the @BindView fields from the inflated view; initViews and bindListeners use them
        // later, in onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first: it creates the adapter and the displayedCards list that the
        // listeners and loadCards both use.
        initViews();
        bindListeners();
        loadCards();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so onInspectionEvent is only delivered
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInspectionEvent(RepairEvent event){
        // Only a successful add triggers a full reload from storage; any other event is ignored.
        if (event.addSuccess)
            loadCards();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the progress HUD and the delete dialog when the fragment leaves the foreground;
        // the signature and email dialogs are left open.
        dismissDialogs();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }


    private void registerRepairReceiver() {
        // The receiver is created once and lives until onDestroy.
        if (receiver == null)
            receiver = new RepairReceiver();
        IntentFilter filter = new IntentFilter(RepairReceiver.ACTION_UPLOAD_HEAD);
        // LocalBroadcastManager only delivers broadcasts sent inside this app, and the filter
        // matches only ACTION_UPLOAD_HEAD.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    private void unregisterRepairReceiver(){
        if (receiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }


    @SuppressLint("StaticFieldLeak")
    private void loadCards() {
        // Reads all cards off the main thread. displayedCards changes only in onPreExecute and
        // onPostExecute, which both run on the main thread where the adapter reads it.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Clearing both lists before the read empties the screen while the progress shows.
                // If the repository returns null, allCards stays empty and so does the list.
                displayedCards.clear();
                allCards.clear();
                showProgress();
            }

            @Override
            protected Void doInBackground(Void... params) {
                List<RepairCard> list = RepairCardRepository.getAll();
                if (list != null) {
                    // The repository's list becomes allCards itself; later deletes and filters
                    // work directly on it.
                    allCards = list;
                    // displayedCards is filled in onPostExecute, on the main thread.
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Closes the progress HUD opened in onPreExecute.
                dismissDialogs();
                displayedCards.clear();
                // Refilled in place, because the adapter holds this exact list object.
                displayedCards.addAll(allCards);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    private void dismissDialogs() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.cancel();
        }
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.cancel();
        }

    }

    private void bindListeners() {
        // A tap either opens the card or, when isHideCheckBoxes() is false, toggles the row's
        // check box and records the new state under that position.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (adapter.isHideCheckBoxes()) {
                RepairCard item = adapter.getItem(position);
                // Uploaded cards open the server copy by their network id, passed as a string.
                // Local cards open the editor with the card number, the local id and the offline
                // and show_content flags.
                if(item.isUpload()){
                    //发送Id查看详情
                    Intent intent = new Intent(getActivity(), ShowRepairContentActivity.class);
                    intent.putExtra("id", "" + adapter.getItem(position).getInspectionCardId());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), AddRepairActivity.class);
                    intent.putExtra("inspectionCardNumber", item.getInspectionCardNumber());
                    intent.putExtra("show_content", true);
                    intent.putExtra("offline", true);
                    intent.putExtra("local_card_id", item.getId());
                    startActivity(intent);
                }


            } else {
                // Relies on the adapter having set a ViewHolder as each row's tag.
                RepairMemoryAdpater.ViewHolder holder = (RepairMemoryAdpater.ViewHolder) view.getTag();
                holder.cbInspection.toggle();
                adapter.getCheckedStates().put(position, holder.cbInspection.isChecked());
            }
        });

        // A long press while isHideCheckBoxes() is true sets it to false and redraws. Otherwise
        // returning false leaves the press unconsumed.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (adapter.isHideCheckBoxes()) {
                adapter.setHideCheckBoxes(false);
                adapter.notifyDataSetChanged();
                return true;
            } else {
                return false;
            }
        });

        //全选-----------------------------------------------------------------------------------------------
        RxView.clicks(btnSelectAll).subscribe(v -> {
            // Does nothing until at least one card is checked.
            if (adapter.getCheckedPositions().size() > 0) {
                toggleSelectAll();
            }
        });


        //签名-----------------------------------------------------------------------------------------------
        RxView.clicks(btnSign).subscribe(v -> {
            // Same three-way pattern as the submit, delete and send buttons. With cards checked it
            // acts on them. With none checked it sets isHideCheckBoxes() to false if it was true,
            // or to true if it was false, and unchecks all in both cases.
            if (adapter.getCheckedPositions().size() != 0) {
                showSignatureDialog();
            } else if (adapter.isHideCheckBoxes()){
                cancelSelection();
            } else {
                adapter.setHideCheckBoxes(true);
                adapter.setAllChecked(false);
            }
        });


        //提交-----------------------------------------------------------------------------------------------
        RxView.clicks(btnSubmit).subscribe(v -> {
            if (adapter.getCheckedPositions().size() != 0) {
                // The confirmation names how many cards are checked; Cancel does nothing.
                new AlertDialog.Builder(getActivity())
                        .setMessage("确认提交"+adapter.getCheckedPositions().size()+"条维修卡").setPositiveButton(R.string.quren, (dialog, which) -> {
                    // The progress stays up until RepairReceiver has heard back for every card
                    // sent.
                    showProgress();
                    uploadSelected();
                }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                }).create().show();
            }else if (adapter.isHideCheckBoxes()) {
                cancelSelection();
            } else {
                adapter.setHideCheckBoxes(true);
                adapter.setAllChecked(false);
            }
        });


        //删除-----------------------------------------------------------------------------------------------
        RxView.clicks(btnDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                // 如果当前有选中的条目先做删除
                if (adapter.getCheckedPositions().size() != 0) {
                    showDeleteDialog();
                } else if (adapter.isHideCheckBoxes()) {
                    cancelSelection();
                } else {
                    adapter.setHideCheckBoxes(true);
                    adapter.setAllChecked(false);
                }
            }
        });


        //发送-----------------------------------------------------------------------------------------------
        RxView.clicks(btnSend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                if (adapter.getCheckedPositions().size() != 0) {
                    // The dialog's layout provides the text field the address is read from.
                    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_send_message, null);
                    final EditText etMessage = (EditText) view.findViewById(R.id.et_message);
                    new AlertDialog.Builder(getActivity())
                            .setTitle("发送" + adapter.getCheckedPositions().size() + "条邮件").setPositiveButton(R.string.quren,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String email = TextViewUtils.getText(etMessage);
                                    // Only a valid address starts the request. Otherwise a toast
                                    // shows, and the dialog still closes, as an AlertDialog
                                    // positive button does.
                                    boolean valid = ValidationUtils.isValidEmail(email);
                                    //校验邮件格式
                                    if (valid) {
                                        sendEmail(email);
                                    } else {
                                        Toast.makeText(getActivity(), R.string.invalid_email, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setView(view).create().show();

                } else if (adapter.isHideCheckBoxes()) {
                    cancelSelection();
                } else {
                    adapter.setHideCheckBoxes(true);
                    adapter.setAllChecked(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an email request still in flight so its callbacks do not run after destroy.
        unregisterRepairReceiver();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Emails the checked cards that are already uploaded, identified by their server ids.
     */
    private void sendEmail(final String email) {
        showProgress();
        ArrayList<Integer> positions = adapter.getCheckedPositions();
        final StringBuilder builder = new StringBuilder();
        for (int i=0;i<positions.size();i++){
            // Positions index displayedCards, so the current filter decides which card each
            // checked position means.
            RepairCard card = displayedCards.get(positions.get(i));
            LogUtils.errorWithTag(TAG, "id -- "+ card.getInspectionCardId());
            // A card not yet uploaded has no server id to send. It is left out and given an error
            // message that shows on the next redraw.
            if (!card.isUpload()){
                displayedCards.get(positions.get(i)).setErrorMsg("请提交后发送邮件");
                continue;
            }
            // Ids are joined with semicolons: checked cards with ids 12, a local one, then 15 give
            // "12;15".
            if (builder.length() > 0)
                builder.append(";");
            builder.append(card.getInspectionCardId());
        }

        final String ids = builder.toString();

        // When no checked card is uploaded, no request is made; the progress is closed and the
        // list redrawn.
        if (TextUtils.isEmpty(ids)){
            dismissDialogs();
            adapter.notifyDataSetChanged();
            return;
        }

        // The network call and the JSON parse run on the io scheduler; the result is handled on
        // the main thread.
        subscription = Observable
                .create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        subscriber.onNext(InspectionNet.emailInspectionCards(email, ids));
                    }
                }).map(new Func1<String, Result>() {
                    @Override
                    public Result call(String s) {
                        return GsonUtils.parseResult(s, Result.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result>() {
                    @Override
                    public void call(Result result) {
                        dismissDialogs();
                        // Only Code 1 is reported as success. Any other code just closes the
                        // progress and redraws, showing the error messages set above.
                        if (result.Code == 1) {
                            Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable errors) {
                        // A network or parse failure also closes the progress and redraws, so the
                        // error messages set above appear either way.
                        dismissDialogs();
                        ThrowableExtension.printStackTrace(errors);
                        Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Sets isHideCheckBoxes() to false and unchecks every card.
     */
    public void cancelSelection() {
        adapter.setHideCheckBoxes(false);
        adapter.setAllChecked(false);
    }

    /**
     * Sets isHideCheckBoxes() to true, also unchecking every card.
     */
    public void startSelection(){
        adapter.setHideCheckBoxes(true);
        adapter.setAllChecked(false);
    }

    /**
     * True when isHideCheckBoxes() is false.
     */
    public boolean isNormalMode() {
        return !adapter.isHideCheckBoxes();
    }

    /**
     * 切换全选
     */
    private void toggleSelectAll() {
        // When true: sets the label, sets isHideCheckBoxes() to false and checks every card. When
        // false: restores the label, sets isHideCheckBoxes() to true and unchecks every card. The
        // flag is flipped afterwards, so successive calls alternate.
        if (selectAllFlag) {
            btnSelectAll.setText("取消");
            adapter.setHideCheckBoxes(false);
            adapter.setAllChecked(true);
        } else {
            btnSelectAll.setText("全选");
            adapter.setHideCheckBoxes(true);
            adapter.setAllChecked(false);
        }
        selectAllFlag = !selectAllFlag;
    }

    /**
     *  初始化视图
     */

    private void initViews() {
        // Created anew on each onActivityCreated and handed to the adapter, which keeps this
        // reference; every later change is made on this list.
        displayedCards = new ArrayList<>();
        adapter = new RepairMemoryAdpater(displayedCards, getContext());
        context = getContext();
        listView.setAdapter(adapter);
        new EmptyView(getContext()).attachTo(listView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_repair, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true; any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_add_inspection:
                Intent intent = new Intent(getContext(), AddRepairActivity.class);
                // Opens the editor with only the offline flag, without a local card id.
                intent.putExtra("offline", true);
                startActivity(intent);
                return true;
            // Shows every stored card again, undoing any filter.
            case R.id.all_inspection:
                displayedCards.clear();
                displayedCards.addAll(allCards);
                adapter.notifyDataSetChanged();
                return true;
            case R.id.action_not_upload:
                filterUnuploaded();
                return true;
            case R.id.action_upload:
                filterUploaded();
                return true;
            case R.id.action_not_sign:
                filterUnsigned();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds displayedCards in place from allCards, keeping the stored order.
     */
    public void filterUnuploaded() {
        displayedCards.clear();

        for (int i = 0; i < allCards.size(); i++) {
            RepairCard card = allCards.get(i);
            if (!card.isUpload()) {
                displayedCards.add(card);
            }
        }

        adapter.notifyDataSetChanged();
    }

    public void filterUploaded() {
        displayedCards.clear();

        for (int i = 0; i < allCards.size(); i++) {
            RepairCard card = allCards.get(i);
            if (card.isUpload()) {
                displayedCards.add(card);
            }
        }

        adapter.notifyDataSetChanged();
    }

    public void filterUnsigned() {
        displayedCards.clear();

        for (int i = 0; i < allCards.size(); i++) {
            RepairCard card = allCards.get(i);
            // Unsigned means not uploaded and with an empty or null signature path. Uploaded cards
            // are left out even when they have no signature.
            if (!card.isUpload() && TextUtils.isEmpty(card.getCustomerSignature())) {
                displayedCards.add(card);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 显示提示删除的dialog
     */
    private void showDeleteDialog() {
        // Stored in deleteDialog so dismissDialogs can close it on pause. Confirming shows the
        // progress and deletes the checked cards.
        deleteDialog = new AlertDialog.Builder(getContext())
                .setMessage("删除 " + adapter.getCheckedPositions().size() + " 条数据")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress();
                        deleteSelected();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DO NOTHING
                    }
                }).create();

        deleteDialog.show();
    }

    /**
     * 删除已选中
     */
    private void deleteSelected() {
        ArrayList<Integer> positions = adapter.getCheckedPositions();
        List<RepairCard> deleteDatas = new ArrayList<>();
        // Cards are collected before any removal, because removing from displayedCards would shift
        // the positions that follow.
        for (int i = 0; i < positions.size(); i++) {
            int position = positions.get(i);
            RepairCard card = displayedCards.get(position);
            deleteDatas.add(card);
        }
        deleteCards(deleteDatas);
        // Forcing the flag to false makes toggleSelectAll take its clearing branch: label reset,
        // isHideCheckBoxes() true, all unchecked, and the flag back to true.
        selectAllFlag = false;
        toggleSelectAll();

        adapter.notifyDataSetChanged();
    }


    /**
     * 删除cards
     */
    private void deleteCards(List<RepairCard> deleteDatas) {
        // Removed from both lists so deleted cards do not return on the next filter, then removed
        // from storage.
        displayedCards.removeAll(deleteDatas);
        allCards.removeAll(deleteDatas);
        adapter.notifyDataSetChanged();
        RepairCardRepository.deleteAll(deleteDatas);
        // Closes the progress shown when the delete was confirmed.
        dismissDialogs();
    }

    private void uploadSelected() {
        ArrayList<Integer> positions = adapter.getCheckedPositions();
        Intent intent = new Intent(getContext(), RepairUploadIntentService.class);
        // A single Intent is reused. Its extras are overwritten before each startService, so the
        // service is started once per checked card. The position is echoed back in the broadcast
        // to find the card in uploadingCards.
        for (int i = 0; i < positions.size(); i++) {
            uploadingCards.put(positions.get(i), displayedCards.get(positions.get(i)));
            // Limits the Intent to this app's own package.
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra(RepairReceiver.EXTRA_UPLOAD_POSITION, positions.get(i).intValue());
            // The service gets the card's local id under repair_id.
            intent.putExtra("repair_id", displayedCards.get(positions.get(i)).getId());
            getActivity().startService(intent);
        }
    }

    /**
     * Creates the HUD on first use and reshows that same instance afterwards, so repeated calls
     * reuse one HUD.
     */
    public void showProgress() {
        if (progressHud == null) {
            progressHud = ProgressHUD.show(getActivity(), getString(R.string.refreshing), true, null);
        } else {
            if (!progressHud.isShowing()) {
                progressHud.show();
            }
        }
    }

    /**
     * Opens a dialog with a drawing area for a signature. Saving writes the drawing to a PNG and
     * applies it to the checked cards.
     */
    public void showSignatureDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View layout = getActivity().getLayoutInflater().inflate(R.layout.activity_name_gesture, null);

        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        wl.gravity = Gravity.CENTER_VERTICAL;
        wl.x = 0;
        wl.y = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        builder.setView(layout);
        Button btnCancel = (Button) layout.findViewById(R.id.btn_cancel);
        Button btnSave = (Button) layout.findViewById(R.id.btn_savepicture);
        final GestureOverlayView gesturesView = (GestureOverlayView) layout.findViewById(R.id.gesture_name);
        // Strokes stay until save; a stroke begun over 10000 ms after the last starts afresh.
        gesturesView.setFadeOffset(10000);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //关闭对话框
                signDialog.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The drawing cache is turned on only long enough to copy the drawn pixels into a
                // new bitmap.
                gesturesView.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(gesturesView.getDrawingCache());
                gesturesView.setDrawingCacheEnabled(false);

                String path=null;

                // The current time in milliseconds keeps each name distinct, for example
                // customer<millis>.png in the picture directory of external storage.
                String fileName = "customer" + new Date().getTime() + ".png";

                // Creates the picture directory when it is missing, so the save has a place to
                // write.
                File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
                if (!file1.exists()) {
                    file1.mkdirs();
                }

                path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                        + "picture" + File.separator + fileName;
                // 保存之前的图片
                String lastPath = bitmapPath;
                // 保存图片
                BitmapUtils.saveBitmap(bitmap, path);

                // The previous file is deleted only after the new one is written and bitmapPath
                // updated, and only when no card still references it.
                bitmapPath = path;
                // 删除之前的图片
                if (lastPath != null && !isSignatureInUse(lastPath)){
                    File lastFile = new File(lastPath);
                    if (lastFile.exists()){
                        lastFile.delete();
                    }
                }

                // Applies bitmapPath to the checked cards, so it must come after bitmapPath is
                // assigned above.
                saveSignature();

                //关闭对话框
                signDialog.dismiss();
            }
        });

        signDialog = builder.create();
        // Taps outside the dialog do not close it.
        signDialog.setCanceledOnTouchOutside(false);
        signDialog.show();
    }

    /**
     * Applies bitmapPath to each checked card that is not uploaded, clears its error message and
     * saves it; each uploaded checked card raises a toast instead. The selection is then reset the
     * same way as in deleteSelected.
     */
    private void saveSignature() {
        ArrayList<Integer> positions = adapter.getCheckedPositions();
        for (int i = 0; i < positions.size(); i++) {
            int position = positions.get(i);
            // 只能更新自己新添加上的信息
            if (!displayedCards.get(position).isUpload()){
                displayedCards.get(position).setCustomerSignature(bitmapPath);
                displayedCards.get(position).setErrorMsg("");
                updateCard(displayedCards.get(position));
            }else {
                Toast.makeText(context,"数据已经上传，修改签名无效",Toast.LENGTH_SHORT).show();
            }

        }

        selectAllFlag = false;
        toggleSelectAll();

        adapter.notifyDataSetChanged();
    }

    private void updateCard(@NonNull RepairCard card) {
        RepairCardRepository.save(card);
    }

    /**
     * Checks every stored card, not only those shown, so a file still referenced by a filtered-out
     * card is kept. A null signature never matches.
     */
    private boolean isSignatureInUse(String path) {
        for (RepairCard card : allCards) {
            if (path.equals(card.getCustomerSignature()))
                return true;
        }
        return false;
    }


    /**
     * Handles the per-card upload results broadcast by the upload service. As an inner class it
     * reads and updates the fragment's fields directly.
     */
    public class RepairReceiver extends BroadcastReceiver {

        /**
         * The action this receiver is registered for in registerRepairReceiver.
         */
        public static final String ACTION_UPLOAD_HEAD = "repair.uploadHead";
        public static final String EXTRA_STATUS = "repair.status";
        public static final String EXTRA_UPLOAD_POSITION = "upload_repair_position";
        public static final String EXTRA_NETWORK_ID = "repair_netwrok_id";
        public static final String EXTRA_ERROR_MSG = "error_msg";

        /**
         * Counts results in the current batch for logging; reset to 0 once every card has
         * reported.
         */
        private int uploadCount = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_UPLOAD_HEAD:
                    uploadCount++;
                    LogUtils.infoWithTag(TAG, "count--->"+uploadCount);
                    //上传一个结束一个
                    int position = intent.getIntExtra(EXTRA_UPLOAD_POSITION, -1);
                    LogUtils.infoWithTag(TAG, "position-->"+position);
                    // A position missing from the broadcast reads as -1. A position with no
                    // pending card, such as a repeated result, is ignored without touching the
                    // batch.
                    RepairCard card = uploadingCards.get(position);
                    if (card == null)
                        break;
                    // Removed before the outcome is applied, so each card counts once toward
                    // finishing the batch.
                    uploadingCards.remove(position);
                    // A missing status counts as failure.
                    boolean status = intent.getBooleanExtra(EXTRA_STATUS, false);
                    int netId = intent.getIntExtra(EXTRA_NETWORK_ID, -1);
                    String errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
                    // An error message from the service replaces the card's own; an empty or
                    // missing one keeps the current message.
                    if (!TextUtils.isEmpty(errorMsg))
                        card.setErrorMsg(errorMsg);

                    // Only success marks the card uploaded. The server id is stored when present,
                    // e.g. 42 becomes the card's inspection card id, while -1 means none was sent.
                    if (status) {
                        card.setUpload(true);
                        if (netId != -1)
                            card.setInspectionCardId((long) netId);
                    }

                    // Called after every result, whether it succeeded or not.
                    checkAllUploaded();

            }
        }

        private void  checkAllUploaded(){
            // Finishes when every card sent for upload has reported a result. It then
            // closes the progress, resets the selection and zeroes the count for the next batch.
            if (uploadingCards.size() == 0){
                // Closes the progress shown when the submit was confirmed.
                dismissDialogs();
                selectAllFlag = false;
                toggleSelectAll();
                uploadCount = 0;
                adapter.notifyDataSetChanged();
            }

        }
    }
}
