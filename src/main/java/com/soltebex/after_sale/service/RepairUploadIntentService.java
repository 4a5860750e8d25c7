/*
 * Uploads one stored repair card per intent. onHandleIntent loads the card by id into the static
 * currentCard and checks whether it is already uploaded or lacks a signature; if neither, it sends
 * the card to the server. It then broadcasts the result and saves the card. uploadCard validates
 * the card, attaches the signature and image files, and sends it with a blocking subscribe; when
 * the card has spare parts, their upload is chained after the card's. The static uploaded,
 * errorMessage and currentCard fields carry state between these methods, and onHandleIntent resets
 * them at the end of each intent.
 */
package com.soltebex.after_sale.service;

import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.api.RepairCardRepository;
import com.soltebex.after_sale.bean.InspectionCardIdWrap;
import com.soltebex.after_sale.bean.RepairCard;
import com.soltebex.after_sale.bean.RepairEvent;
import com.soltebex.after_sale.bean.SparePart;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDaoSession;

import rx.Observable;

public class RepairUploadIntentService extends IntentService {

    private static final String TAG = "RepairIntentService";
    /**
     * Shared with helpers such as checkBeforeUpload and handleUploadError, which read it directly
     * instead of taking it as a parameter.
     */
    private static RepairCard currentCard;
    //上传成功或者失败
    private static boolean uploaded = false;
    private static String errorMessage = "";
    public static final String repairIdExtra = "repair_id";

    private AbstractDaoSession daoSession = null;


    public RepairUploadIntentService() {
        super("RepairUploadIntentService");

    }


    @Override
    protected void onHandleIntent(Intent intent) {

        int position = intent.getIntExtra("upload_repair_position", -1);
        long longIdExtra = intent.getLongExtra(repairIdExtra, -1);
        // Both extras are required; if either is missing, no card is loaded and no broadcast is
        // sent.
        if (position == -1 || longIdExtra == -1) {
            return;
        }
        // An unknown id yields null, and the intent ends with no broadcast and no save.
        currentCard = RepairCardRepository.getById(longIdExtra);
        if (null != currentCard) {

            //数据已经上传
            if (currentCard.isUpload()) {
                // The broadcast carries this message, but saveCard clears it before storing, so
                // the saved card ends with an empty message.
                errorMessage = getResources().getString(R.string.data_submited);
                currentCard.setErrorMsg(errorMessage);
                uploaded = true;
                // 上传时签名为空的处理
            } else if (TextUtils.isEmpty(currentCard.getCustomerSignature())) {
                errorMessage = getString(R.string.R_string_input_signature);
                currentCard.setErrorMsg(errorMessage);
                uploaded = false;
            } else {
                if (UrlBuilder.isNetworkAvailable(getBaseContext())) {
                    //上传新的巡检维修卡
                    uploadCard(currentCard);
                } else {
                    // The card stays not uploaded and errorMessage stays "", so the broadcast has
                    // no error_msg and the card is saved with an empty message.
                    showToastOnMain(this, R.string.network, Toast.LENGTH_SHORT);
                }
            }
            //发送广播更新条目
            sendUploadBroadcast(position, uploaded);
            // Replaces any message the upload path set on the card with the shared errorMessage.
            // For example, a failed spare-part check stores please_fill_in_parts_info here.
            currentCard.setErrorMsg(errorMessage);

            //数据库更新
            saveCard(currentCard);
        }

        // Reset because the fields are static and would otherwise carry into the next intent.
        uploaded = false;
        currentCard = null;
        errorMessage = "";



    }

    /**
     * 发送广播
     */
    private void sendUploadBroadcast(int position, boolean uploaded) {
        // After a successful upload the id is the server's inspection card id, which uploadCard
        // and handleUploadResult copied onto the card.
        Intent uploadHeadIntent = new Intent("repair.uploadHead")
                .putExtra("repair.status", uploaded)
                .putExtra("upload_repair_position", position)
                .putExtra("repair_netwrok_id", currentCard.getInspectionCardId());
        if (!TextUtils.isEmpty(errorMessage)) {
            uploadHeadIntent.putExtra("error_msg", errorMessage);
        }
        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(uploadHeadIntent);
    }



    private void uploadCard(RepairCard currentCard) {
        // A failed check sends nothing; validateCard or checkBeforeUpload has already put the
        // reason in errorMessage, and uploaded stays false.
        if (!checkBeforeUpload()) {
            return;
        }
        //准备路径即可
        List<File> files = new ArrayList<>();
        // onHandleIntent has already checked that the signature is non-empty, so trim() gets a
        // string here. A signature of only spaces passes that check but adds no file here.
        if (!TextUtils.isEmpty(currentCard.getCustomerSignature().trim())) {
            files.add(new File(currentCard.getCustomerSignature().trim()));
        }

        if (currentCard.getInspectionCardImageUrlArrays() != null && currentCard.getInspectionCardImageUrlArrays().size() > 0) {
            files.addAll(ImagePath.imageUrl2FileList(currentCard.getInspectionCardImageUrlArrays()));
        }

        // The files ride on the card so that addRepairCard can send them with the form.
        currentCard.setLocalFiles(files);
        Observable<Result> resultObservable = InspectionNet.addRepairCard(currentCard);
        if (currentCard.hasSparePart()) {
            // A non-1 card result passes through unchanged so handleUploadResult reports it. On
            // success the server id is copied onto the card and every spare part, and the
            // spare-part request's result becomes the one handled.
            resultObservable.flatMap(result -> {
                if (1 != result.Code) {
                    return Observable.just(result);
                }
                // Kept in the instance field so handleUploadResult can write it onto the card
                // again.
                inspectionCardId = ((InspectionCardIdWrap) result.Data).getInspectionCardId();
                currentCard.setInspectionCardId((long) inspectionCardId);
                List<SparePart> spareParts = currentCard.getMInspectionCardReplacementParts();
                for (int i = 0; i < spareParts.size(); i++) {
                    SparePart part = spareParts.get(i);
                    part.setInspectionCardId(inspectionCardId);
                }
                return InspectionNet.addRepairSpareParts(currentCard.getMInspectionCardReplacementParts());
            }).toBlocking().subscribe(result -> handleUploadResult(result, currentCard), this::handleUploadError);
        } else {
            // toBlocking holds the worker thread until the request ends, so the broadcast after
            // uploadCard returns sees the outcome.
            resultObservable.toBlocking().subscribe(result -> {
                if (1 == result.Code) {
                    inspectionCardId = ((InspectionCardIdWrap) result.Data).getInspectionCardId();
                }
                handleUploadResult(result, currentCard);
            }, this::handleUploadError);
        }
    }

    /**
     * Covers an exception from either request. The network message set here goes into the
     * broadcast and, through onHandleIntent, onto the saved card.
     */
    private void handleUploadError(Throwable e) {
        ThrowableExtension.printStackTrace(e);
        uploaded = false;
        currentCard.setUpload(false);
        errorMessage = getString(R.string.network);
        showToastOnMain(this, R.string.network, Toast.LENGTH_SHORT);
    }


    /**
     * Set from the card response whenever its Code is 1. In both branches of uploadCard that
     * happens before handleUploadResult can see a Code of 1, so the id it writes comes from this
     * intent's request.
     */
    int inspectionCardId;

    private void handleUploadResult(Result result, RepairCard currentCard) {
        // Code 1 saves the card at once; onHandleIntent saves it again after copying errorMessage
        // onto it. Code 217 fails with no message and no toast; any other code passes Message on
        // and shows it.
        if (1 == result.Code) {
            uploaded = true;
            currentCard.setUpload(true);
            currentCard.setInspectionCardId((long) inspectionCardId);
            currentCard.setErrorMsg("");
            RepairCardRepository.save(currentCard);
            postRepairEvent();
        } else {
            uploaded = false;
            currentCard.setUpload(false);
            if (217 != result.Code) {
                errorMessage = result.Message;
                // The blocking subscribe calls back on the worker thread, so the toast goes to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(RepairUploadIntentService.this, result.Message, Toast.LENGTH_SHORT).show());
            }
        }
    }

    private void postRepairEvent() {
        EventBus.getDefault().post(new RepairEvent(true));
    }


    private void uploadFormWithFiles(Map<String, String> paramsMap, List<File> files) {
        Result<InspectionCardIdWrap> result = GsonUtils.parseResult(BaseRepository.postFileAsString(UrlBuilder.build(ApiUrls2.getAddInspectionReportPostUrl()), paramsMap, files), InspectionCardIdWrap.class);
        if (1 == result.Code) {
            if (result.Data.getInspectionCardId() != 0) {
                setCardIdAndUploadParts(result.Data.getInspectionCardId());
            }
        } else if (217 != result.Code) {
            errorMessage = result.Message;
            Toast.makeText(RepairUploadIntentService.this, result.Message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 上传之前的验证工作
     */
    private boolean checkBeforeUpload() {
        //验证提交的数据是否符合要求
        if (validateCard(currentCard)) {
            // Spare parts, if present, must all pass their check. With none, the card is marked
            // uploaded before the request is sent; handleUploadResult or handleUploadError sets it
            // back to false if the request fails.
            List<SparePart> spareParts = currentCard.getMInspectionCardReplacementParts();
            if (spareParts != null && spareParts.size() != 0) {
                if (!areSparePartsValid(spareParts)) {
                    errorMessage = getString(R.string.please_fill_in_parts_info);
                    return false;
                }
            } else {
                //没有工艺使用的数据，认为是成功
                uploaded = true;
                currentCard.setUpload(true);
            }
            return true;
        }
        return false;
    }

    private boolean areSparePartsValid(List<SparePart> spareParts) {
        LogUtils.info(TAG, "spareParts-->len--->" + spareParts.size());
        // The empty-list branch is not reached from checkBeforeUpload, which calls this only for a
        // non-empty list.
        if (spareParts.size() != 0) {
            for (SparePart part : spareParts) {
                if (!part.checktravletable()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Checks the card number before the signature, so when both are invalid errorMessage gets
     * please_input_inspection_number.
     */
    public boolean validateCard(final RepairCard card) {
        boolean result = true;
        String cardNumber = card.getInspectionCardNumber();
        String signature = card.getCustomerSignature();
        if (!MiscUtils.isValidString(cardNumber) || !MiscUtils.isValidString(signature)) {
            result = false;
            int resId;
            if (!MiscUtils.isValidString(cardNumber)) {
                resId = R.string.please_input_inspection_number;
            } else if (!MiscUtils.isValidString(signature)) {
                resId = R.string.please_input_signature;
            } else {
                return false;
            }

            errorMessage = RepairUploadIntentService.this.getString(resId);
        }
        return result;
    }

    private void setCardIdAndUploadParts(int id) {
        currentCard.setInspectionCardId((long) id);
        List<SparePart> spareParts = currentCard.getMInspectionCardReplacementParts();
        if (spareParts.size() == 0) {
            uploaded = true;
            currentCard.setUpload(true);
            return;
        }
        uploadSpareParts(spareParts);
    }


    /**
     * 保存数据
     */
    private void saveCard(final RepairCard card) {
        // Only the data_submited message is dropped before storing; any other message is kept on
        // the saved card so it can be shown later.
        if (errorMessage.equals(getString(R.string.data_submited))) {
            card.setErrorMsg("");
        }
        RepairCardRepository.save(card);
    }

    private void uploadSpareParts(List<SparePart> spareParts) {
        InspectionNet.addRepairSpareParts(spareParts)
                .subscribe(result -> {
                    if (1 == result.Code) {
                        uploaded = true;
                        currentCard.setUpload(true);
                        RepairCardRepository.save(currentCard);
                    } else {
                        Toast.makeText(getBaseContext(), result.Message, Toast.LENGTH_SHORT).show();
                        errorMessage = result.Message;
                    }
                }, ThrowableExtension::printStackTrace);
    }

    /**
     * Posts to the main looper so the toast is created and shown on the main thread, not on the
     * IntentService worker thread.
     */
    private void showToastOnMain(IntentService context, int resId, int toastDuration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast toast = Toast.makeText(context, resId, toastDuration);
            toast.show();
        });
    }

}
