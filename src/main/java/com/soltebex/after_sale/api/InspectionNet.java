/*
 * Wraps the server's inspection, repair-card and spare-part endpoints for the after-sale screens
 * in two styles. Callback methods send the request through HttpClient2 and report to a
 * caller-supplied Handler with SUCCESS_MSG, FAILURE_MSG or ALT_SUCCESS_MSG, sometimes filling a
 * caller-owned list first. Observable methods collect their form fields when called but send
 * nothing until subscribed; the blocking request then runs inside the subscription through
 * BaseRepository helpers, the reply is parsed with GsonUtils, and the chain goes through
 * RxSchedulers. Each new subscription repeats the request. The two email methods return the raw
 * reply string directly, so their request runs on the calling thread.
 */
package com.soltebex.after_sale.api;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.HttpClient2.HttpCallback;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.after_sale.bean.FaultRecord;
import com.soltebex.after_sale.bean.InspectionCard;
import com.soltebex.after_sale.bean.InspectionCardIdWrap;
import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.bean.InspectionCardItemDetailNew;
import com.soltebex.after_sale.bean.InspectionCardNew;
import com.soltebex.after_sale.bean.InspectionCardTestIdWrap;
import com.soltebex.after_sale.bean.InspectionHistoryCountId;
import com.soltebex.after_sale.bean.RepairCard;
import com.soltebex.after_sale.bean.RepairCardNew;
import com.soltebex.after_sale.bean.SparePart;
import com.soltebex.after_sale.fragment.AddInspectionItemFragment;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import rx.Observable;

/**
 * 巡检相关的网络接口
 */
public class InspectionNet extends BaseRepository {

    /**
     * The three message codes are distinct, so one Handler can serve several of these calls and
     * switch on msg.what; ALT_SUCCESS_MSG is sent only by submitWithAltSuccess.
     */
    public static final int SUCCESS_MSG = 0x00010001;
    public static final int FAILURE_MSG = 0x00010002;
    private static final String TAG = "InspectionNet";
    public static final int ALT_SUCCESS_MSG = 0x00010003;

    /**
     * Holds the URL picked by the last saveInspectionItem call. Each deferred upload keeps its own
     * copy taken when the Observable is built, so a later call does not change its target.
     */
    static String url;
    private static List<InspectionHistoryCountId> historyCountIds = new ArrayList<>();

    /**
     * Sends generatorSetId as a query parameter and the caller's body map as the request payload.
     * On success the caller's cards list is cleared and refilled before SUCCESS_MSG is sent. The
     * caller should therefore read the list only after that message arrives.
     */
    public static void loadInspectionCards(int generatorSetId, Map<String, String> body,
                                           final Handler resultHandler, final List<InspectionCard> cards) {

        HttpClient2.request(UrlBuilder.build(ApiUrls2.getFindInspectionCardContentsUrl(), new Param("generatorSetId", generatorSetId)),
                new HttpCallback() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        LogUtils.infoWithTag(TAG, "InspectionNet" + response);
                        Gson gson = new Gson();
                        // A TypeToken is needed because generic erasure would otherwise lose the
                        // List<InspectionCard> element type and Gson would not build
                        // InspectionCard objects.
                        Result<List<InspectionCard>> resultBean = gson.fromJson(response,
                                new TypeToken<Result<List<InspectionCard>>>() {
                                }.getType());
                        // The server Code is not checked here: any reply with non-null Data counts
                        // as success. A null parse, for example from an empty body, or a missing
                        // Data gives FAILURE_MSG and leaves the list unchanged.
                        if (resultBean != null && resultBean.Data != null) {
                            cards.clear();
                            cards.addAll(resultBean.Data);
                            LogUtils.infoWithTag(TAG, "spareParts--->" + cards);
                            resultHandler.sendEmptyMessage(SUCCESS_MSG);
                        } else {
                            resultHandler.sendEmptyMessage(FAILURE_MSG);
                        }
                    }

                    // A transport failure is reported the same way as an unusable reply:
                    // FAILURE_MSG with no payload. No toast is shown.
                    @Override
                    public void onError(Request request, Exception exception) {
                        exception.printStackTrace();
                        resultHandler.sendEmptyMessage(FAILURE_MSG);
                        LogUtils.infoWithTag(TAG, "InspectionNet" + exception.getMessage());
                    }
                }, body);
    }

    /**
     * Uses the same pattern as loadInspectionCards, but as a GET with the card id passed as the
     * InspectionCardId query parameter. On success the caller's faultRecords list is replaced
     * wholesale before SUCCESS_MSG is sent.
     */
    public static void loadFaultRecords(String post, final Handler resultHandler, final List<FaultRecord> faultRecords) {
        String url = UrlBuilder.build(ApiUrls2.getInspectionCardTroubleshootingRecordContentsUrl(),
                new Param("InspectionCardId", post));
        HttpClient2.get(url, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                LogUtils.infoWithTag(TAG, "findToubleRecordContent" + response);
                Gson gson = new Gson();

                Result<List<FaultRecord>> resultBean = gson.fromJson(response,
                        new TypeToken<Result<List<FaultRecord>>>() {
                        }.getType());

                if (resultBean != null && resultBean.Data != null) {
                    faultRecords.clear();
                    faultRecords.addAll(resultBean.Data);
                    resultHandler.sendEmptyMessage(SUCCESS_MSG);
                } else {
                    resultHandler.sendEmptyMessage(FAILURE_MSG);
                }
            }

            @Override
            public void onError(Request request, Exception exception) {
                exception.printStackTrace();
                resultHandler.sendEmptyMessage(FAILURE_MSG);
                LogUtils.infoWithTag(TAG, "InspectionNet" + exception.getMessage());
            }
        });
    }

    /**
     * On success the parsed item travels in msg.obj under the caller-chosen what code, while every
     * failure uses FAILURE_MSG. A caller passing what equal to FAILURE_MSG could not tell success
     * from failure.
     */
    public static void loadInspectionCardItem(String post, final Handler resultHandler, Context context, final int what) {

        String url = UrlBuilder.build(ApiUrls2.getFindInspectionCardOperatingDataUrl(), new Param("id", post));
        HttpClient2.get(url, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                LogUtils.infoWithTag(TAG, "InspectionNet" + response);
                Gson gson = new Gson();
                Result<InspectionCardItem> resultBean = gson.fromJson(response,
                        new TypeToken<Result<InspectionCardItem>>() {
                        }.getType());


                // As in the list loaders, only non-null Data decides success; the reply's Code is
                // ignored.
                if (resultBean != null && resultBean.Data != null) {
                    Message msg = resultHandler.obtainMessage(what);
                    msg.obj = resultBean.Data;
                    resultHandler.sendMessage(msg);
                } else {
                    resultHandler.sendEmptyMessage(FAILURE_MSG);
                }
            }

            @Override
            public void onError(Request request, Exception exception) {
                exception.printStackTrace();
                resultHandler.sendEmptyMessage(FAILURE_MSG);
                LogUtils.infoWithTag(TAG, "InspectionNet" + exception.getMessage());
            }
        });
    }

    /**
     * The index is copied into arg1 of every message, success or failure. A caller uploading
     * several items with one Handler can use it to match each reply to the item it sent.
     */
    public static void submitInspectionItemFiles(Map<String, String> body, List<File> files, AddInspectionItemFragment.Type type,
                                                 final Handler resultHandler, final Context context, final int index) {
        // Compares ordinals, so only ADD_NUMBER selects the Alt URL; every other Type posts to the
        // offline-data URL. saveInspectionItem makes the same choice.
        String submitUrl = UrlBuilder.build((type.ordinal() == AddInspectionItemFragment.Type.ADD_NUMBER.ordinal()) ? ApiUrls2.getAddInspectionCardDataAltUrl() : ApiUrls2.getAddInspectionCardDataForOfflineUrl());
        HttpClient2.uploadFiles(submitUrl, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Result<InspectionCardTestIdWrap> resultData = GsonUtils.parseResult(response, InspectionCardTestIdWrap.class);
                // Code 1 is the server's success value. The success message carries the new
                // InspectionCardTestId in obj only when Data is present; otherwise obj stays null.
                // The server Message is toasted in both branches.
                if (1 == resultData.Code) {
                    Message msg = resultHandler.obtainMessage(SUCCESS_MSG);
                    msg.arg1 = index;
                    if (resultData.Data != null) {
                        msg.obj = resultData.Data.getInspectionCardTestId();
                    }
                    resultHandler.sendMessage(msg);
                    Toast.makeText(context, resultData.Message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, resultData.Message, Toast.LENGTH_SHORT).show();
                    Message msg = resultHandler.obtainMessage(FAILURE_MSG);
                    msg.arg1 = index;
                    resultHandler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Request request, Exception exception) {
                exception.printStackTrace();
                Message msg = resultHandler.obtainMessage(FAILURE_MSG);
                msg.arg1 = index;
                resultHandler.sendMessage(msg);
            }
        }, files, body);
    }

    /**
     * Copies the item's fields into params and gathers its files now, but uploads only on
     * subscription. Params are fixed at call time. The file list is read back from the item
     * through getLocalFiles() when the subscription runs, so replacing the item's local files in
     * between changes what gets uploaded.
     */
    public static Observable<Result<InspectionCardTestIdWrap>> saveInspectionItem(InspectionCardItem inspectionCardItem,
                                                                                  AddInspectionItemFragment.Type type) {
        url = UrlBuilder.build((type.ordinal() == AddInspectionItemFragment.Type.ADD_NUMBER.ordinal()) ? ApiUrls2.getAddInspectionCardDataAltUrl() : ApiUrls2.getAddInspectionCardDataForOfflineUrl());
        final String saveUrl = url;
        Map<String, String> params = new HashMap<>();
        params.put("Itemids", inspectionCardItem.getItemIds());
        params.put("dataValue", inspectionCardItem.getDataValues());
        params.put("StatusRemark", inspectionCardItem.getReasonValues());

        params.put("InspectionCardTestId", String.valueOf(inspectionCardItem.getInspectionCardTestId()));
        // AppState.currentUser is dereferenced here, when the Observable is built, so it must be
        // set before this method is called.
        params.put("InspectionUserId", String.valueOf(AppState.currentUser.getID()));

        // 巡检次数
        if (!TextUtils.isEmpty(inspectionCardItem.getInspectionNumber())) {
            params.put("InspectionNumber", inspectionCardItem.getInspectionNumber());
        }

        // This block of reading keys matches the one in addInspectionCardTimes. A new measurement
        // field has to be added in both places to reach the server from either path.
        params.put("RunningTimeForHour", inspectionCardItem.getRunningTimeForHour());
        params.put("RunningTimeForMinute", inspectionCardItem.getRunningTimeForMinute());
        params.put("WaterTemperatureKongzai", inspectionCardItem.getWaterTemperatureKongzai());
        params.put("WaterTemperatureDaizai", inspectionCardItem.getWaterTemperatureDaizai());
        params.put("OilPressureKongzai", inspectionCardItem.getOilPressureKongzai());
        params.put("OilPressureDaizai", inspectionCardItem.getOilPressureDaizai());
        params.put("SpeedKongzai", inspectionCardItem.getSpeedKongzai());
        params.put("SpeedDaizai", inspectionCardItem.getSpeedDaizai());
        params.put("VoltageKongzai", inspectionCardItem.getVoltageKongzai());
        params.put("VoltageDaizai", inspectionCardItem.getVoltageDaizai());
        params.put("Current_Ia", inspectionCardItem.getCurrent_Ia());
        params.put("Current_Ib", inspectionCardItem.getCurrent_Ib());
        params.put("Current_Ic", inspectionCardItem.getCurrent_Ic());
        params.put("ChargingVoltage", inspectionCardItem.getChargingVoltage());
        params.put("AtsDelay", inspectionCardItem.getAtsDelay());
        params.put("SpeedAlarm", inspectionCardItem.getSpeedAlarm());
        params.put("WaterTemperatureAlarm", inspectionCardItem.getWaterTemperatureAlarm());
        params.put("AutoStartStop", inspectionCardItem.getAutoStartStop());
        params.put("EmergencyShutdownAlarm", inspectionCardItem.getEmergencyShutdownAlarm());
        params.put("LowSpeedAlarm", inspectionCardItem.getLowSpeedAlarm());
        params.put("LowOilPressureAlarm", inspectionCardItem.getLowOilPressureAlarm());

        // GPS 位置
        params.put("Latitude", inspectionCardItem.getLatitude() + "");
        // Appending an empty string turns each coordinate into text, so both coordinates are
        // always sent. Address is added only when it is non-null.
        params.put("Longitude", inspectionCardItem.getLongitude() + "");
        if (inspectionCardItem.getAddress() != null) {
            params.put("Address", inspectionCardItem.getAddress());
        }

        // Files are uploaded in a fixed order: first signature, second signature, then the images.
        // Empty paths are skipped, so the list may be empty and the request then carries only
        // fields.
        final List<File> uploadFiles = new ArrayList<>();
        if (!TextUtils.isEmpty(inspectionCardItem.getCustomerSignature())) {
            uploadFiles.add(new File(inspectionCardItem.getCustomerSignature()));
        }
        if (!TextUtils.isEmpty(inspectionCardItem.getCustomerSignature2())) {
            uploadFiles.add(new File(inspectionCardItem.getCustomerSignature2()));
        }
        //有图片时候需要添加
        if (inspectionCardItem.getInspectionCardDataImageUrlArrays() != null &&
                inspectionCardItem.getInspectionCardDataImageUrlArrays().size() > 0) {
            // Image entries are converted to File objects by ImagePath; the size check avoids
            // calling the converter for an empty list.
            uploadFiles.addAll(ImagePath.imageUrl2FileList(inspectionCardItem.getInspectionCardDataImageUrlArrays()));
        }
        // Storing the list on the item is what lets the deferred upload below find these files. It
        // also leaves them available on the item after the call.
        inspectionCardItem.setLocalFiles(uploadFiles);
        // postFileAsString blocks, so it runs inside the subscription rather than at build time.
        // The reply string is emitted once and parsed into InspectionCardTestIdWrap before
        // scheduling is applied.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String jsonStr = postFileAsString(saveUrl, params, inspectionCardItem.getLocalFiles());
            subscriber.onNext(jsonStr);
        }).map(s -> GsonUtils.parseResult(s, InspectionCardTestIdWrap.class)).compose(RxSchedulers.applySchedulers());

    }

    //=======添加新增巡检
    public static Observable<Result<InspectionCardTestIdWrap>> addInspectionCardTimes(InspectionCardItem inspectionCardItem) {
        // Always posts to the Alt URL, the same target ADD_NUMBER selects in saveInspectionItem.
        // Unlike that method it sends no files, no InspectionNumber and no location, and uses a
        // plain form post.
        String url = UrlBuilder.build(ApiUrls2.getAddInspectionCardDataAltUrl());
        Map<String, String> params = new HashMap<>();
        params.put("Itemids", inspectionCardItem.getItemIds());
        params.put("dataValue", inspectionCardItem.getDataValues());
        params.put("StatusRemark", inspectionCardItem.getReasonValues());

        params.put("InspectionCardTestId", String.valueOf(inspectionCardItem.getInspectionCardTestId()));
        // The current user id is read when the Observable is built, not when it is subscribed.
        params.put("InspectionUserId", String.valueOf(AppState.currentUser.getID()));

        params.put("RunningTimeForHour", inspectionCardItem.getRunningTimeForHour());
        params.put("RunningTimeForMinute", inspectionCardItem.getRunningTimeForMinute());
        params.put("WaterTemperatureKongzai", inspectionCardItem.getWaterTemperatureKongzai());
        params.put("WaterTemperatureDaizai", inspectionCardItem.getWaterTemperatureDaizai());
        params.put("OilPressureKongzai", inspectionCardItem.getOilPressureKongzai());
        params.put("OilPressureDaizai", inspectionCardItem.getOilPressureDaizai());
        params.put("SpeedKongzai", inspectionCardItem.getSpeedKongzai());
        params.put("SpeedDaizai", inspectionCardItem.getSpeedDaizai());
        params.put("VoltageKongzai", inspectionCardItem.getVoltageKongzai());
        params.put("VoltageDaizai", inspectionCardItem.getVoltageDaizai());
        params.put("Current_Ia", inspectionCardItem.getCurrent_Ia());
        params.put("Current_Ib", inspectionCardItem.getCurrent_Ib());
        params.put("Current_Ic", inspectionCardItem.getCurrent_Ic());
        params.put("ChargingVoltage", inspectionCardItem.getChargingVoltage());
        params.put("AtsDelay", inspectionCardItem.getAtsDelay());
        params.put("SpeedAlarm", inspectionCardItem.getSpeedAlarm());
        params.put("WaterTemperatureAlarm", inspectionCardItem.getWaterTemperatureAlarm());
        params.put("AutoStartStop", inspectionCardItem.getAutoStartStop());
        params.put("EmergencyShutdownAlarm", inspectionCardItem.getEmergencyShutdownAlarm());
        params.put("LowSpeedAlarm", inspectionCardItem.getLowSpeedAlarm());
        params.put("LowOilPressureAlarm", inspectionCardItem.getLowOilPressureAlarm());
        // The full params map is logged, including every reading and user id.
        LogUtils.debugWithTag(TAG, "====addInspectionCardTimesNew=====url=====" + url + "======params=======" + params);
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String string = postAsString(url, params);
            LogUtils.debugWithTag(TAG, "====addInspectionCardTimesNew=====postAsString=====" + string);
            subscriber.onNext(string);
        }).map(s -> GsonUtils.parseResult(s, InspectionCardTestIdWrap.class)).compose(RxSchedulers.applySchedulers());

    }

    //=========== 提交异步带错误信息
    public static void submitWithResultToast(Map<String, String> params, final Handler resultHandler, final Context context) {
        // The server Message is toasted after the Handler message in both outcomes. A transport
        // error sends FAILURE_MSG without a toast.
        HttpClient2.request(UrlBuilder.build(ApiUrls2.getAddInspectionCardUrl()), new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                // Only Code is checked; the Data payload is parsed as a plain Object and
                // discarded.
                Result<Object> resultData = GsonUtils.parseResult(response, Object.class);
                if (1 == resultData.Code) {
                    resultHandler.sendEmptyMessage(SUCCESS_MSG);
                } else {
                    resultHandler.sendEmptyMessage(FAILURE_MSG);
                }
                Toast.makeText(context, resultData.Message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Request request, Exception exception) {
                exception.printStackTrace();
                resultHandler.sendEmptyMessage(FAILURE_MSG);
            }
        }, params);
    }

    /**
     * A reply with Code 1 toasts and sends SUCCESS_MSG. Any other code shows the toast and sends
     * FAILURE_MSG, as a transport error does (with no toast).
     */
    public static void submitFilesWithToast(Map<String, String> params, final List<File> uploadFiles,
                                            final Context context, final Handler resultHandler) {
        // The files and the form fields go out in one uploadFiles request to the
        // troubleshooting-record endpoint.
        HttpClient2.uploadFiles(UrlBuilder.build(ApiUrls2.getAddInspectionCardTroubleshootingRecordUrl()), new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Result<Object> resultData = GsonUtils.parseResult(response, Object.class);
                if (1 == resultData.Code) {
                    Toast.makeText(context, resultData.Message, Toast.LENGTH_SHORT).show();
                    resultHandler.sendEmptyMessage(SUCCESS_MSG);
                } else {
                    Toast.makeText(context, resultData.Message, Toast.LENGTH_SHORT).show();
                    resultHandler.sendEmptyMessage(FAILURE_MSG);
                }
            }

            @Override
            public void onError(Request request, Exception exception) {
                exception.printStackTrace();
                resultHandler.sendEmptyMessage(FAILURE_MSG);
            }
        }, uploadFiles, params);
    }

    //===========Observable
    public static Observable<Result> addRepairCard(RepairCard repairCard) {
        // The card's fields are read now, but its local files are read from repairCard only when
        // the subscription runs. The declared return type is a raw Result, though the reply is
        // parsed with InspectionCardIdWrap as the Data type.
        final String url = UrlBuilder.build(ApiUrls2.getAddInspectionReportPostUrl());

        Map<String, String> repairParams = new HashMap<>();
        repairParams.put("InspectionCardNumber", repairCard.getInspectionCardNumber());
        repairParams.put("GeneratorSetId", "" + repairCard.getGeneratorSetId());
        // CreateUserId comes from the logged-in user, not from the card, so it reflects whoever is
        // signed in when this method is called.
        repairParams.put("CreateUserId", "" + AppState.currentUser.getID());
        repairParams.put("GensetPhenomenon", repairCard.getGensetPhenomenon());
        repairParams.put("GensetReason", repairCard.getGensetReason());
        repairParams.put("GensetSolution", repairCard.getGensetSolution());
        repairParams.put("AfterRepairAccessories", repairCard.getAfterRepairAccessories());
        repairParams.put("AfterRepairSituation", repairCard.getAfterRepairSituation());
        repairParams.put("CustomerFeedback", repairCard.getCustomerFeedback());
        repairParams.put("Evaluation", "" + repairCard.getEvaluation());
        repairParams.put("EvaluationRemark", repairCard.getEvaluationRemark());
        repairParams.put("Latitude", repairCard.getLatitude() + "");
        repairParams.put("Longitude", repairCard.getLongitude() + "");
        // Address is added only when non-null, while coordinates are always sent as text.
        if (repairCard.getAddress() != null) {
            repairParams.put("Address", repairCard.getAddress());
        }

        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String jsonStr = postFileAsString(url, repairParams, repairCard.getLocalFiles());
            subscriber.onNext(jsonStr);
        }).map(s -> GsonUtils.parseResult(s, InspectionCardIdWrap.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The list is serialised by buildJsonStr inside the subscription, so it is read at subscribe
     * time. The result is placed verbatim after the single-quoted ReplacementPartList key, and
     * that wrapper is posted as a JSON body.
     */
    public static Observable<Result> addRepairSpareParts(final List<SparePart> spareParts) {
        String url = UrlBuilder.build(ApiUrls2.getAddInspectionCardReplacementPartListUrl());

        return Observable.create((Observable.OnSubscribe<String>) subscriber ->
                subscriber.onNext(postJson(url, String.format("{'ReplacementPartList':%s}",
                        buildJsonStr(spareParts)))))
                .map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * On Code 1 two messages are sent in order: first 0x332 carrying the new card id as a String,
     * then SUCCESS_MSG carrying the same id. A Handler receives them in that order.
     */
    public static void uploadRepairCard(Map<String, String> params, List<File> files, final Context context,
                                        final Handler mResultHandler) {
        String url = UrlBuilder.build(ApiUrls2.getAddInspectionReportPostUrl());
        HttpClient2.uploadFiles(url, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Result<InspectionCardIdWrap> resultData = GsonUtils.parseResult(response, InspectionCardIdWrap.class);
                if (resultData.Code == 1) {
                    // Concatenating with an empty string turns the id into text whatever numeric
                    // type it has. For id 57 both messages carry "57".
                    String cardId = "" + resultData.Data.getInspectionCardId();
                    Message msg = mResultHandler.obtainMessage(0x332);//记录id
                    msg.obj = cardId;
                    mResultHandler.sendMessage(msg);

                    Message msg1 = mResultHandler.obtainMessage(SUCCESS_MSG);
                    msg1.obj = cardId;
                    mResultHandler.sendMessage(msg1);
                } else {
                    // Failure toasts the server Message and sends FAILURE_MSG; a transport error
                    // sends FAILURE_MSG with no toast.
                    Toast.makeText(context, resultData.Message, Toast.LENGTH_SHORT).show();
                    mResultHandler.sendEmptyMessage(FAILURE_MSG);
                }
            }

            @Override
            public void onError(Request request, Exception exception) {
                exception.printStackTrace();
                mResultHandler.sendEmptyMessage(FAILURE_MSG);
            }
        }, files, params);
    }

    /**
     * Same flow as submitWithResultToast but to the replacement-part endpoint, and success is
     * reported as ALT_SUCCESS_MSG. A screen that also submits other forms through the same Handler
     * can then tell this success apart.
     */
    public static void submitWithAltSuccess(Map<String, String> params, final Context context, final Handler resultHandler) {
        String submitSparePartsUrl = UrlBuilder.build(ApiUrls2.getAddInspectionCardReplacementPartPostUrl());

        HttpClient2.request(submitSparePartsUrl, new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Result<Object> resultData = GsonUtils.parseResult(response, Object.class);
                if (1 == resultData.Code) {
                    Toast.makeText(context, resultData.Message, Toast.LENGTH_SHORT).show();
                    resultHandler.sendEmptyMessage(ALT_SUCCESS_MSG);
                } else {
                    Toast.makeText(context, resultData.Message, Toast.LENGTH_SHORT).show();
                    resultHandler.sendEmptyMessage(FAILURE_MSG);
                }
            }

            @Override
            public void onError(Request request, Exception exception) {
                exception.printStackTrace();
                resultHandler.sendEmptyMessage(FAILURE_MSG);
            }
        }, params);
    }

    /**
     * All three values are sent as query parameters exactly as the caller formatted them. The
     * reply is returned raw and unparsed, so the caller must inspect it and must not call this on
     * a thread that cannot block.
     */
    public static String emailInspectionCardTests(String email, String cardTestIds, String cardNumberIds) {
        String emailUrl = UrlBuilder.build(ApiUrls2.getSendInspectionCardDataEmailAndExcelUrl(),
                new Param("InspectionCardTestIdList", cardTestIds),
                new Param("Email", email),
                new Param("InspectionCardNumberList", cardNumberIds));
        return getAsString(emailUrl);
    }

    /**
     * Same as emailInspectionCardTests but for inspection cards: only a card id list and the email
     * address are sent, and the raw reply is returned.
     */
    public static String emailInspectionCards(String email, String cardIds) {
        String emailUrl = UrlBuilder.build(ApiUrls2.getSendInspectionReportEmailAndExcelUrl(),
                new Param("InspectionCardIdList", cardIds),
                new Param("Email", email));
        return getAsString(emailUrl);
    }

    /**
     * Posts the caller's params to the list endpoint at subscription time. parseResultList builds
     * the Data list of InspectionCardNew from the reply.
     */
    public static Observable<Result<List<InspectionCardNew>>> queryInspectionCardsByGenerator(int id, Map<String, String> params) {
        String url = UrlBuilder.build(ApiUrls2.getFindNewInspectionListUrl());
        LogUtils.debugWithTag(TAG, "======url====" + url);
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String jsonStr = postAsString(url, params);
            LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
            subscriber.onNext(jsonStr);
        }).map(s -> GsonUtils.parseResultList(s, InspectionCardNew.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Collects the extended repair form into params when called; the files on the card are
     * uploaded on subscription. Enum-like and numeric fields are converted to text by appending an
     * empty string. GenSetName is sent only when non-empty and Address only when non-null.
     */
    public static Observable<Result<InspectionCardIdWrap>> addRepairCardNew(RepairCardNew repairCard) {
        String url = UrlBuilder.build(ApiUrls2.getAddNewInspectionPostUrl());

        Map<String, String> repairParams = new HashMap<>();
        repairParams.put("InspectionCardNumber", repairCard.getInspectionCardNumber());
        repairParams.put("Type", "" + repairCard.getType());
        repairParams.put("GeneratorSetId", "" + repairCard.getGeneratorSetId());
        repairParams.put("GensetPhenomenon", repairCard.getGensetPhenomenon());
        repairParams.put("GensetReason", repairCard.getGensetReason());
        repairParams.put("GensetSolution", repairCard.getGensetSolution());
        repairParams.put("AfterRepairAccessories", repairCard.getAfterRepairAccessories());
        repairParams.put("AfterRepairSituation", repairCard.getAfterRepairSituation());
        repairParams.put("CustomerFeedback", repairCard.getCustomerFeedback());
        repairParams.put("Evaluation", "" + repairCard.getEvaluation());
        repairParams.put("EvaluationRemark", repairCard.getEvaluationRemark());
        repairParams.put("Latitude", repairCard.getLatitude() + "");
        repairParams.put("Longitude", repairCard.getLongitude() + "");
        repairParams.put("GenSetAffiliation", repairCard.getGenSetAffiliation());
        repairParams.put("GenSetAffiliationPhone", repairCard.getGenSetAffiliationPhone());
        repairParams.put("GenSetModel", repairCard.getGenSetModel());
        repairParams.put("GenSetSerial", repairCard.getGenSetSerial());
        repairParams.put("GeneratorModel", repairCard.getGeneratorModel());
        repairParams.put("GeneratorSerial", repairCard.getGeneratorSerial());
        repairParams.put("EngineModel", repairCard.getEngineModel());
        repairParams.put("EngineSerial", repairCard.getEngineSerial());
        repairParams.put("ControllerModel", repairCard.getControllerModel());
        repairParams.put("ATSModel", repairCard.getATSModel());
        repairParams.put("RunningTime", repairCard.getRunningTime());
        repairParams.put("RunningVoltageType", "" + repairCard.getRunningVoltageType());
        repairParams.put("CoolingQuality", "" + repairCard.getCoolingQuality());
        repairParams.put("FuelQuality", "" + repairCard.getFuelQuality());
        repairParams.put("OilQuality", "" + repairCard.getOilQuality());
        repairParams.put("RunningVoltage", repairCard.getRunningVoltage());
        repairParams.put("RunningFrequency", repairCard.getRunningFrequency());
        repairParams.put("RunningSpeed", repairCard.getRunningSpeed());
        repairParams.put("Current_Ia", repairCard.getCurrent_Ia());
        repairParams.put("Current_Ib", repairCard.getCurrent_Ib());
        repairParams.put("Current_Ic", repairCard.getCurrent_Ic());
        repairParams.put("Workload", repairCard.getWorkload());
        repairParams.put("ServiceUser", repairCard.getServiceUser());
        repairParams.put("ServiceRemark", repairCard.getServiceRemark());
        //是否有填写额外信息
        repairParams.put("IsCompleted", "" + repairCard.getIsCompleted());
        if (!TextUtils.isEmpty(repairCard.getGenSetName())) {
            repairParams.put("GenSetName", repairCard.getGenSetName());
        }
        if (repairCard.getAddress() != null) {
            repairParams.put("Address", repairCard.getAddress());
        }

        // The log line calls getLocalFiles().size() when the method is called, so the card's file
        // list must already be non-null before building this Observable.
        LogUtils.debugWithTag(TAG, "====addRepairNew=======url==" + url + "==========params====" + repairParams + "======repairCard.getLocalFiles()===" + repairCard.getLocalFiles().size());
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // The local files are read again here at subscription, so the upload uses whatever
            // list the card holds at that moment.
            String jsonStr = postFileAsString(url, repairParams, repairCard.getLocalFiles());
            LogUtils.debugWithTag(TAG, "===fileAsString=====" + jsonStr);
            subscriber.onNext(jsonStr);
        }).map(s -> GsonUtils.parseResult(s, InspectionCardIdWrap.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * A GET with the card id as the id query parameter, run on subscription; the reply's Data is
     * parsed as InspectionCardItemDetailNew.
     */
    public static Observable<Result<InspectionCardItemDetailNew>> getInspectionDetail(int inspectionCardId) {
        String url = UrlBuilder.build(ApiUrls2.getFindNewInspectionUrl(), new Param("id", inspectionCardId));
        LogUtils.debugWithTag("InspectionNet", "====getInspectionDetailNew=======url==" + url);
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String jsonStr = getAsString(url);
            LogUtils.debugWithTag("InspectionNet", "===fileAsString=====" + jsonStr);
            subscriber.onNext(jsonStr);
        }).map(s -> GsonUtils.parseResult(s, InspectionCardItemDetailNew.class)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Builds the same request as addRepairSpareParts, with the same body and parsing, but also
     * logs the URL and the raw reply.
     */
    public static Observable<Result> addRepairSparePartsWithLog(final List<SparePart> spareParts) {
        String url = UrlBuilder.build(ApiUrls2.getAddInspectionCardReplacementPartListUrl());

        return Observable.create((Observable.OnSubscribe<String>) subscriber ->{
            String jsonStr = postJson(url, String.format("{'ReplacementPartList':%s}",
                    buildJsonStr(spareParts)));
            LogUtils.debugWithTag("InspectionNet", "=========addRepairSparePartNewList=====url====" + url + "=====postJson======" + jsonStr);
            subscriber.onNext(jsonStr);})
                .map(s -> GsonUtils.parseResult(s, Object.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Like queryInspectionCardsByGenerator but posts to the per-user list endpoint; the caller's
     * params decide the filter.
     */
    public static Observable<Result<List<InspectionCardNew>>> queryInspectionCards(
            Map<String, String> params) {
        String url = UrlBuilder.build(ApiUrls2.getFindNewInspectionListForUserUrl());
        LogUtils.debugWithTag(TAG, "======url====" + url + "=========params===" + params);
        return Observable.create((Observable.OnSubscribe<String>) subscriber ->{
            String jsonStr = postAsString(url, params);
            LogUtils.debugWithTag(TAG, "======jsonStr==========" + jsonStr);
            subscriber.onNext(jsonStr);})
                .map(s -> GsonUtils.parseResultList(s, InspectionCardNew.class))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends every card id in one string plus the shared pictures in one upload. The params map is
     * created once per Observable, so a second subscription overwrites the same
     * InspectionCardString key before posting again.
     */
    public static Observable<Result> submitInspectionCardIds(List<InspectionCardNew> inspectionCards,
                                                             List<File> pictures) {
        String url = UrlBuilder.build(ApiUrls2.getAddNewInspectionBatchImagesUrl());
        Map<String, String> params = new HashMap<>();

        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            StringBuilder sb = new StringBuilder();
            // Joins ids with semicolons and no trailing separator. Ids 12, 15 and 20 give
            // "12;15;20", one card gives just its id, and an empty list sends an empty string.
            for (int i = 0; i < inspectionCards.size(); i++) {
                InspectionCardNew card = inspectionCards.get(i);
                if (i == inspectionCards.size() - 1) {
                    sb.append(card.getInspectionCardId());
                } else {
                    sb.append(card.getInspectionCardId()).append(";");
                }
            }
            params.put("InspectionCardString", sb.toString());
            // The pictures go with the joined id string in the same request, so the server
            // receives the whole batch at once.
            String jsonStr = postFileAsString(url, params, pictures);
            LogUtils.debugWithTag(TAG, "======url==========" + url + "====params=========" + params + "===jsonStr====" + jsonStr);
            subscriber.onNext(jsonStr);
        }).map(s -> GsonUtils.parseResult(s, Result.class))
                .compose(RxSchedulers.applySchedulers());
    }
}
