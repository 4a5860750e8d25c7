/*
 * Uploads one offline inspection card per intent on the IntentService worker thread and reports
 * the outcome through a local broadcast. onHandleIntent picks one of three cases: the card is
 * already uploaded, the customer signature is missing, or the card goes to the server. Each case
 * sets the static uploaded, errorMessage and inspectionNetworkId fields that sendUploadBroadcast
 * then reads, and onHandleIntent resets them before the next intent. uploadItem waits on a latch
 * until the network call answers. On success the card is saved to the repository and an
 * InspectionEvent is posted on EventBus.
 */
package com.soltebex.after_sale.service;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionCardItemRepository;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.bean.InspectionEvent;
import com.soltebex.after_sale.fragment.AddInspectionItemFragment;
import com.soltebex.after_sale.fragment.InspectionListFragment_Offline;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.CountDownLatch;

public class InspectionUploadService extends IntentService {
    private static final String TAG = "InspectionUploadService";
    private static final String uploadHeadAction = "com.soltebex.dherss.fragment.Inspection.uploadHead";

    public InspectionUploadService() {
        this("InspectionUploadService");
    }

    public InspectionUploadService(String name) {
        super("InspectionUploadService");
    }


    private int position;
    //上传成功或者失败
    private static boolean uploaded = false;
    private static String inspectionNetworkId = "";
    private static String errorMessage = "";

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra gives -1, which is passed unchanged into the broadcast so the receiver
        // can match the row.
        int position = intent.getIntExtra("upload_inspection_position", -1);
        InspectionCardItem card = intent.getParcelableExtra(InspectionListFragment_Offline.inspectionExtraKey);
        LogUtils.info(TAG, "bean-->" + card);
        //数据已经上传
        if (card.isUpload()) {
            // A card that was already sent counts as a success (status true), but it still carries
            // the data_submited text so the receiver can show it.
            errorMessage = getString(R.string.data_submited);
            card.setErrorMsg(errorMessage);
            uploaded = true;
        }
        // 上传时签名为空的处理
        else if (TextUtils.isEmpty(card.getCustomerSignature())){
            errorMessage = getString(R.string.R_string_input_signature);
            card.setErrorMsg(errorMessage);
            uploaded = false;
        }else {
            //上传新的巡检卡
            uploadItem(card, position);
        }

        //发送广播更新条目
        sendUploadBroadcast(position, uploaded);

        // These fields are static and outlive the intent, so they are cleared here; otherwise the
        // next card's broadcast would reuse this card's status, message or id.
        uploaded = false;
        errorMessage = null ;
        inspectionNetworkId = "";
    }

    private void uploadItem(@NonNull final InspectionCardItem bean,int position) {

        // With no network only a toast is shown; uploaded stays false and errorMessage stays
        // empty, so the broadcast reports failure with no error_message extra.
        if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
            // uploadItem waits for this callback, so the broadcast in onHandleIntent sees its
            // uploaded and inspectionNetworkId values.
            final CountDownLatch done = new CountDownLatch(1);
            InspectionNet.saveInspectionItem(bean, AddInspectionItemFragment.Type.ADD_NO_NUMBER)
                    .subscribe(result -> {
                        // Code 1 is success. If Data is null, inspectionNetworkId stays "" and
                        // that empty id is written to the card.
                        if (1 == result.Code) {
                            uploaded = true;
                            if (result.Data != null)
                                inspectionNetworkId = result.Data.getInspectionCardTestId();
                            bean.setInspectionCardTestId(inspectionNetworkId);
                            bean.setUpload(true);
                            // Once marked uploaded, the local copy is saved back to the repository.
                            InspectionCardItemRepository.save(bean);
                            postInspectionEvent();
                        } else if (217 != result.Code) {
                            errorMessage = result.Message;

                        }
                        // Both callbacks count down, so the await below is released whether the
                        // request succeeds or fails.
                        done.countDown();
                    }, throwable -> {
                        ThrowableExtension.printStackTrace(throwable);
                        uploaded = false;
                        errorMessage = throwable.getMessage();
                        bean.setErrorMsg(errorMessage);
                        done.countDown();
                    });
            try {
                done.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the broadcast then uses whatever values the
                // callback had set by that point.
                Thread.currentThread().interrupt();
            }
        } else {
            ToastUtils.show(this,R.string.network,Toast.LENGTH_SHORT);
        }
    }

    /**
     * Posted only after a successful upload has been saved, so subscribers can refresh from the
     * repository.
     */
    private void postInspectionEvent() {
        EventBus.getDefault().post(new InspectionEvent(true));
    }

    /**
     * Status and position are always sent. error_message and inspection_network_id are added only
     * when non-empty, so a receiver must treat a missing extra as no message or no id. For
     * example, a code 217 failure gives status false with neither extra.
     */
    private void sendUploadBroadcast(int position, boolean status) {
        Intent intent = new Intent("InspectionReceiver.uploadHead")
                .putExtra("InspectionReceiver.status", status)
                .putExtra("upload_inspection_position", position);
        if (!TextUtils.isEmpty(errorMessage)) {
            intent.putExtra("error_message", errorMessage);
        }
        if (!TextUtils.isEmpty(inspectionNetworkId)) {
            intent.putExtra("inspection_network_id", inspectionNetworkId);
        }
        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
    }

}
