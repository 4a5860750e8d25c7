/*
 * Builds the requests for repair sheets, repair services, service reviews, service logs, customer
 * positions and external or shop orders, and returns each server reply as the string the inherited
 * send helpers give back. Each public method is static and stands alone: it copies its arguments
 * into named form fields, takes an endpoint from ApiUrls2, and sends with sendSyncGet,
 * sendSyncPost or postJson. Methods that carry images turn local ImagePath entries into uploaded
 * files, and several also write a semicolon-joined list of server-relative
 * "../../Images/<folder>/<name>" references that match those uploads. The private helpers
 * appendImageUrls and appendUrl build that list for the service-report methods. The class keeps no
 * state beyond its log tag.
 */
package com.soltebex.after_sale.api;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.net.base.BaseNet;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_service.bean.BreakdownDetailBean;
import com.soltebex.order_service.bean.BreakdownTypeBean;
import com.soltebex.order_service.bean.ContactBean;
import com.soltebex.order_service.bean.DataBean;
import com.soltebex.order_service.bean.DestinationBean;
import com.soltebex.order_service.bean.DeviceBean;
import com.soltebex.order_service.bean.ExternalDataBean;
import com.soltebex.order_service.bean.ServiceCerificate;
import com.soltebex.order_service.bean.ShopAppealBean;
import com.soltebex.order_service.bean.ShopCancelBean;
import com.soltebex.order_service.bean.SourceBean;
import com.soltebex.order_service.bean.UserBean;
import com.soltebex.user.bean.UserDataBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static request helpers that extend BaseNet so that sendSyncGet, sendSyncPost and postJson can be
 * called without a prefix; nothing is instantiated or kept between calls.
 */
public class RepairNet extends BaseNet {

    /**
     * Log tag for the file-name and URL traces in this class; the plain image loops log under
     * their own literal tag instead.
     */
    private final static String TAG = "BaoXiuNet";

    /**********报修部分**********/
    public static String queryRepairSheets(String status, String type, String dateStart, String dateEnd, String dealCompany, String repairShetNo, String authorityType, String userId){
        // Sends all eight filters as form fields with no paging, so the reply covers every sheet
        // that matches. The values go into the map as given; a HashMap accepts null values.
        String url = UrlBuilder.build(ApiUrls2.getAllRepairSheetsUrl());
        HashMap<String, String> params = new HashMap<>();
        params.put("Status",status);
        params.put("Type", type);
        params.put("DateStart",dateStart);
        params.put("DateEnd", dateEnd);
        params.put("DealCompany", dealCompany);
        params.put("RepairShetNo", repairShetNo);
        params.put("AuthorityType", authorityType);
        params.put("UserId", userId);
        return sendSyncPost(url,params);
    }

    public static String getRepairList(String status, String type, String dateStart, String dateEnd, String dealCompany, String repairShetNo, String authorityType, String userId, String page, String pageSize){
        // Same filter fields as queryRepairSheets, but page and pageSize go on the V2 URL as
        // Params. For example page "2" with pageSize "20" asks for the second block of twenty.
        String url = UrlBuilder.build(ApiUrls2.getAllRepairSheetsV2Url(), new Param("page", page), new Param("pageSize", pageSize));
        HashMap<String, String> params = new HashMap<>();
        params.put("Status",status);
        params.put("Type", type);
        params.put("DateStart",dateStart);
        params.put("DateEnd", dateEnd);
        params.put("DealCompany", dealCompany);
        params.put("RepairShetNo", repairShetNo);
        params.put("AuthorityType", authorityType);
        params.put("UserId", userId);
        return sendSyncPost(url,params);
    }

    public static String acceptRepair(String ArrivalTime,String ArrivalRoute,String RepairSheetId){
        // Sends the planned arrival time and route for one repair sheet, named by RepairSheetId in
        // the form body rather than in the URL.
        String url = UrlBuilder.build(ApiUrls2.getAddRepairServiceUrl());
        HashMap<String, String> params = new HashMap<>();
        params.put("ArrivalTime",ArrivalTime);
        params.put("ArrivalRoute",ArrivalRoute);
        params.put("RepairSheetId",RepairSheetId);
        return sendSyncPost(url,params);
    }

    public static String getRepairDetail(String RepairSheetId){
        // Fetches a single sheet by GET, with the id attached through a Param named "id" and no
        // request body.
        String url = UrlBuilder.build(ApiUrls2.getRepairSheetUrl(), new Param("id", RepairSheetId));
        return sendSyncGet(url);
    }

    public static String getDetail(String RepairSheetId){
        // Same call shape as getRepairDetail but against the V2 sheet endpoint.
        String url = UrlBuilder.build(ApiUrls2.getRepairSheetV2Url(), new Param("id", RepairSheetId));
        return sendSyncGet(url);
    }

    /**
     * Creates a sheet from contact, description and address fields and uploads its images in the
     * same multipart POST.
     */
    public static String createRepairSheet(String repairPersonName, String repairPersonPhone, String fieldPersonName, String fieldPersonPhone, String detailDescribe, String remark, String address, ArrayList<ImagePath> imagePathList, int currentDepartId) {
        HashMap<String, String> params = new HashMap<>();

        params.put("RepairSheetNumber", "");
        params.put("RepairPersonName", repairPersonName);
        params.put("RepairPersonPhone", repairPersonPhone);
        params.put("FieldPersonName", fieldPersonName);
        params.put("FieldPersonPhone", fieldPersonPhone);
        params.put("DetailDescribe", detailDescribe);
        params.put("Remark", remark);
        params.put("Address", address);
        // The int department id is converted to its decimal text, so 12 becomes "12".
        params.put("CurrentDepartmentId",String.valueOf(currentDepartId));

        String url = UrlBuilder.build(ApiUrls2.getApplyForServiceUrl());
        List<File> files = new ArrayList<>();
        // Unlike the equipment methods, this loop never checks ImagePath.Type, so each entry's
        // path string becomes a File to upload. The list must be non-null, since the enhanced for
        // loop dereferences it; an empty list sends no files.
        for (ImagePath image : imagePathList) {
            String imagePath = image.getImagePath();
            LogUtils.infoWithTag("8888", imagePath);
            files.add(new File(imagePath));
        }

        // The three-argument sendSyncPost carries both the form fields and the file list.
        String result = sendSyncPost(url, params, files);
        return result;
    }

    /**
     * Field mapping as coded: equipmentName goes to Name, equipmentModel to RepairEquipmentName,
     * and equipmentName2 to RepairEquipmentModel. Callers must pass the values in that order.
     */
    public static String createRepairEquipment(String equipmentName, String equipmentModel, String equipmentNumber, String equipmentProdDate, String equipmentName2, int repairSheetId, ArrayList<ImagePath> imagePaths){
        HashMap<String, String> params = new HashMap<>();
        params.put("Name", equipmentName);
        params.put("RepairEquipmentName", equipmentModel);
        params.put("RepairEquipmentNumber", equipmentNumber);
        params.put("RepairEquipmentManufactureDate", equipmentProdDate);
        params.put("RepairEquipmentModel", equipmentName2);
        // Concatenating with an empty string turns the int id into text, so 305 becomes "305".
        params.put("RepairSheetId", repairSheetId + "");
        List<File> fileList = new ArrayList<>();
        // Collects one reference per handled image, joined with ';' and with no separator after
        // the last entry.
        String imageUrls = "";
        for (int i = 0; i < imagePaths.size(); i++) {
            ImagePath image = imagePaths.get(i);
            String imagePath = image.getImagePath();
            // Comparing ordinals gives the same answer as comparing the enum constants. Only PATH
            // and URL entries are handled; an entry of any other type adds nothing to the string
            // or to the file list.
            if (image.getType().ordinal() == ImagePath.Type.PATH.ordinal()) {
                File file = new File(imagePath);
                // A ';' follows each entry except the one at the last index. For example, local
                // "/sdcard/a.jpg" then local "/sdcard/b.jpg" give
                // "../../Images/RepairEquipment/a.jpg;../../Images/RepairEquipment/b.jpg".
                if (i != imagePaths.size() - 1) {
                    imageUrls += "../../Images/RepairEquipment/" + file.getName() + ";";
                } else {
                    imageUrls += "../../Images/RepairEquipment/" + file.getName();
                }
                LogUtils.infoWithTag(TAG, "fileName--> " + file.getName());
                // The file is uploaded as well, so the reference just built names a file the
                // server receives in this same request.
                fileList.add(file);
            } else if (image.getType().ordinal() == ImagePath.Type.URL.ordinal()) {
                if (i != imagePaths.size() - 1) {
                    imageUrls += imagePath + ";";
                } else {
                    imageUrls += imagePath;
                }
            }
        }
        // Sent even when empty, which happens when the list is empty or holds no PATH or URL
        // entries.
        params.put("RepairEquipmentImageUrls", imageUrls);

        String url = UrlBuilder.build(ApiUrls2.getAddRepairEquipmentUrl());
        String result = sendSyncPost(url, params, fileList);
        return result;
    }

    /**
     * Same fields and image handling as createRepairEquipment. The only differences are the edit
     * endpoint and the RepairEquipmentId Param that selects the row to change.
     */
    public static String updateRepairEquipment(int equipmentId, String equipmentName, String equipmentModel, String equipmentNumber, String equipmentProdDate, String equipmentName2, int repairSheetId, ArrayList<ImagePath> imagePaths){
        HashMap<String, String> params = new HashMap<>();
        params.put("Name", equipmentName);
        params.put("RepairEquipmentName", equipmentModel);
        params.put("RepairEquipmentNumber", equipmentNumber);
        params.put("RepairEquipmentManufactureDate", equipmentProdDate);
        params.put("RepairEquipmentModel", equipmentName2);
        params.put("RepairSheetId", repairSheetId + "");
        List<File> fileList = new ArrayList<>();
        String imageUrls = "";
        // Rebuilds the whole reference list from the given entries, so kept server images must be
        // passed back as URL entries to stay listed.
        for (int i = 0; i < imagePaths.size(); i++) {
            ImagePath image = imagePaths.get(i);
            String imagePath = image.getImagePath();
            if (image.getType().ordinal() == ImagePath.Type.PATH.ordinal()) {
                File file = new File(imagePath);
                if (i != imagePaths.size() - 1) {
                    imageUrls += "../../Images/RepairEquipment/" + file.getName() + ";";
                } else {
                    imageUrls += "../../Images/RepairEquipment/" + file.getName();
                }
                LogUtils.infoWithTag(TAG, "fileName--> " + file.getName());
                fileList.add(file);
            } else if (image.getType().ordinal() == ImagePath.Type.URL.ordinal()) {
                if (i != imagePaths.size() - 1) {
                    imageUrls += imagePath + ";";
                } else {
                    imageUrls += imagePath;
                }
            }
        }
        params.put("RepairEquipmentImageUrls", imageUrls);

        // Param is given the int id directly here, while the form field above holds the sheet id
        // as text.
        String url = UrlBuilder.build(ApiUrls2.getEditRepairEquipmentUrl(), new Param("RepairEquipmentId", equipmentId));
        String result = sendSyncPost(url, params, fileList);
        return result;
    }

    /**
     * Deletion is a GET with the id as a Param and no body.
     */
    public static String deleteRepairEquipment(int repairEquipmentId){
        String url = UrlBuilder.build(ApiUrls2.getDeleteRepairEquipmentUrl(), new Param("RepairEquipmentId", repairEquipmentId));
        return sendSyncGet(url);
    }

    /**
     * Edits the sheet named in the URL: its contact, description and address fields are replaced,
     * and its image list is rebuilt under the RepairSheet folder.
     */
    public static String uploadRepairSheetImages(String repairSheetId, String repairPersonName, String repairPersonPhone, String fieldPersonName, String fieldPersonPhone, String detailDescribe, String remark, String address, ArrayList<ImagePath> imagePathList) {
        HashMap<String, String> params = new HashMap<>();
        params.put("RepairPersonName", repairPersonName);
        params.put("RepairPersonPhone", repairPersonPhone);
        params.put("FieldPersonName",fieldPersonName);
        params.put("FieldPersonPhone", fieldPersonPhone);
        params.put("DetailDescribe", detailDescribe);
        params.put("Remark", remark);
        params.put("Address", address);

        String url = UrlBuilder.build(ApiUrls2.getEditRepairSheetUrl(), new Param("repairSheetId", repairSheetId));

        List<File> fileList = new ArrayList<>();
        String imageUrl = "";
        // Same joining rule as the equipment methods, but with the RepairSheet folder. For example
        // a URL entry "../../Images/RepairSheet/x.jpg" followed by local "/sdcard/y.jpg" gives
        // "../../Images/RepairSheet/x.jpg;../../Images/RepairSheet/y.jpg", and only y.jpg is
        // uploaded.
        for (int i = 0; i < imagePathList.size(); i++) {
            ImagePath imagePath = imagePathList.get(i);
            String path = imagePath.getImagePath();
            if (imagePath.getType().ordinal() == ImagePath.Type.PATH.ordinal()) {
                //本地图片
                File file = new File(path);
                if (i != imagePathList.size() - 1) {
                    imageUrl += "../../Images/RepairSheet/" + file.getName() + ";";
                } else {
                    imageUrl += "../../Images/RepairSheet/" + file.getName();
                }
                LogUtils.infoWithTag(TAG, "fileName--> " + file.getName());
                fileList.add(file);
            } else if (imagePath.getType().ordinal() == ImagePath.Type.URL.ordinal()) {
                //网络图片
                if (i != imagePathList.size() - 1) {
                    imageUrl += path + ";";
                } else {
                    imageUrl += path;
                }
            }
        }
        LogUtils.infoWithTag(TAG, "ImageUrl-->" + imageUrl);
        // The field name here is ImageUrls, not RepairEquipmentImageUrls.
        params.put("ImageUrls", imageUrl);
        String result = sendSyncPost(url, params, fileList);
        return result;
    }

    /**
     * Sends the V2 sheet form without files, either as a new sheet or as an edit of RepairSheetId,
     * depending on whetherMode.
     */
    public static String submitRepairSheetV2(int currentDepartId, String Serial, String genDisplayName, String Agent, String FieldPersonName, String FieldPersonPhone, String AgentAddress, String User,
                                             String RepairPersonName, String RepairPersonPhone, String UserAddress, String DetailDescribe, String Leave, String Return,
                                             String DepartureTime, String EstimatedWorkTime, String TravelAdvance, String ServiceType,int whetherMode,String RepairSheetId,String AgreeUserId,String AppointUserIds){
        HashMap<String, String> params = new HashMap<>();
        // The int department id becomes text, for example 7 becomes "7".
        params.put("CurrentDepartmentId", currentDepartId + "");
        params.put("Serial", Serial);
        params.put("GenDisplayName", genDisplayName);
        params.put("Agent", Agent);
        params.put("FieldPersonName", FieldPersonName);
        params.put("FieldPersonPhone", FieldPersonPhone);
        params.put("AgentAddress", AgentAddress);
        params.put("User", User);
        params.put("RepairPersonName", RepairPersonName);
        params.put("RepairPersonPhone", RepairPersonPhone);
        params.put("UserAddress", UserAddress);

        // The null check lets a missing description pass through, and only one trailing ';' is
        // removed: "no power;" becomes "no power", and "a;;" becomes "a;".
        if (DetailDescribe != null && DetailDescribe.endsWith(";")){
            //去掉末尾的；分号
            DetailDescribe = DetailDescribe.substring(0,DetailDescribe.length() - 1);
        }

        params.put("DetailDescribe", DetailDescribe);
        params.put("Leave", Leave);
        params.put("Return", Return);
        params.put("DepartureTime", DepartureTime);
        params.put("EstimatedWorkTime", EstimatedWorkTime);
        params.put("TravelAdvance", TravelAdvance);
        params.put("ServiceType", ServiceType);
        params.put("AgreeUserId", AgreeUserId);
        // AppointUserIds must be non-null because length() is called on it. An empty string leaves
        // the field out of the request.
        if (AppointUserIds.length() != 0)
            params.put("AppointUserIds",AppointUserIds);

        String url = null;

        /**
         * 0 -- 新增提交
         * 1 -- 编辑提交
         * */
        if (whetherMode == 0){
            url = UrlBuilder.build(ApiUrls2.getAddRepairSheetV2Url());
        }else if (whetherMode == 1){
            url = UrlBuilder.build(ApiUrls2.getEditRepairSheetV2Url(), new Param("repairSheetId", RepairSheetId));
        }

        String result = sendSyncPost(url, params);
        return result;
    }

    /**
     * Posts a complete sheet in one request, covering the applicant, the equipment and the repair
     * results, to the supplementary-sheet endpoint.
     */
    public static String submitRepairSheetFull(String repairPersonName, String repairPersonPhone, String fieldPersonName, String filedPersonPhone, String genDisplayName, String serial,
                                               String modelNumber, String brand, String standard, String detailDescribe, String remark, String address, String arrivalTime, String arrivalRoute, String processing,
                                               String repairSituation, String repairSituationState, List<ImagePath> repairImagePaths, List<ImagePath> extraImagePaths, String evaluationState, String evaluationContent,
                                               String signatureNameOrUrl, String customerNameOrUrl, String serviceRemark, int currentDepartmentId, String customerTelPhone, String repairAddress,String Latitude,String Longitude) {
        HashMap<String, String> params = new HashMap<>();
        // The arguments are grouped as application fields first and repair fields after; the map
        // does not keep insertion order, so this grouping is only for reading.
        params.put("RepairSheetNumber", "");
        //报修申请信息
        params.put("RepairPersonName", repairPersonName);
        params.put("RepairPersonPhone", repairPersonPhone);
        params.put("FieldPersonName", fieldPersonName);
        params.put("FieldPersonPhone", filedPersonPhone);
        params.put("GenDisplayName", genDisplayName);
        params.put("Serial", serial);
        params.put("ModelNumber", modelNumber);
        params.put("Brand", brand);
        params.put("Standard", standard);
        params.put("DetailDescribe", detailDescribe);
        params.put("Remark", remark);
        params.put("Address", address);
        //维修信息
        params.put("ArrivalTime", arrivalTime);
        params.put("ArrivalRoute", arrivalRoute);
        params.put("Processing", processing);
        params.put("RepairSituation", repairSituation);
        params.put("RepairSituationState", repairSituationState);
        params.put("EvaluationState", evaluationState);
        params.put("EvaluationContent", evaluationContent);
        params.put("ServiceRemark", serviceRemark);
        // The int department id becomes its decimal text.
        params.put("CurrentDepartmentId", String.valueOf(currentDepartmentId));
        params.put("CustomerTelPhone", customerTelPhone);
        params.put("RepairAddress", repairAddress);
        params.put("Latitude",Latitude);
        params.put("Longitude",Longitude);

        String url = UrlBuilder.build(ApiUrls2.getAddSupplementarySheetUrl());
        List<File> fileList = new ArrayList<>();
        // Files are added in a fixed order: repair images, then extra images, then the signature,
        // then the customer file. Both lists must be non-null, and their entries are uploaded
        // whatever their Type.
        for (ImagePath repairImage : repairImagePaths) {
            String imagePath = repairImage.getImagePath();
            fileList.add(new File(imagePath));
        }
        for (ImagePath extraImage : extraImagePaths) {
            String imagePath = extraImage.getImagePath();
            fileList.add(new File(imagePath));
        }
        // Both strings are treated as local paths and appended with no empty or "../" check,
        // unlike saveServiceReport, which decides per value.
        File signName = new File(signatureNameOrUrl);
        File customerName = new File(customerNameOrUrl);
        fileList.add(signName);
        fileList.add(customerName);
        String result = sendSyncPost(url, params, fileList);
        return result;
    }

    /**保存完工报告*/
    public static String completeRepairService(String ArrivalTime, String ArrivalRoute, String Processing,
                                             String RepairSituation, List<ImagePath> repairImagePaths, String EvaluationContent,
                                             String signatureNameOrUrl, String serviceRemark, int CurrentDepartmentId,
                                             String CustomerTelPhone, String RepairAddress, String Latitude, String Longitude,
                                             String Serial, String GenDisplayName, String Agent, String FieldPersonName,
                                             String FieldPersonPhone, String AgentAddress, String User, String RepairPersonName,
                                             String RepairPersonPhone, String UserAddress, String DetailDescribe, String Leave,
                                             String Return, String DepartureTime, String EstimatedWorkTime, String TravelAdvance,
                                             String ServiceType, String RepairSituationState, String filedReason){
        // Posts a completion report to the same supplementary-sheet endpoint as
        // submitRepairSheetFull, combining repair results, the signature file and the sheet fields
        // used by submitRepairSheetV2.
        List<File> fileList = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();

        params.put("RepairSheetNumber","");

        params.put("ArrivalTime", ArrivalTime);
        params.put("ArrivalRoute", ArrivalRoute);
        params.put("Processing", Processing);
        params.put("RepairSituation", RepairSituation);
        params.put("EvaluationContent", EvaluationContent);
        params.put("ServiceRemark", serviceRemark);
        // The department id becomes text by string concatenation.
        params.put("CurrentDepartmentId",CurrentDepartmentId + "");
        params.put("CustomerTelPhone", CustomerTelPhone);
        params.put("RepairAddress", RepairAddress);
        params.put("Latitude", Latitude);
        params.put("Longitude", Longitude);

        // Each report image is uploaded as a file whatever its Type. The list must be non-null.
        for (ImagePath image : repairImagePaths) {
            String imagePath = image.getImagePath();
            LogUtils.infoWithTag("8888", imagePath);
            fileList.add(new File(imagePath));
        }

        // The signature string is always turned into a file and added after the report images.
        File signFile = new File(signatureNameOrUrl);
        fileList.add(signFile);
        
        params.put("Serial", Serial);
        params.put("GenDisplayName", GenDisplayName);
        params.put("Agent", Agent);
        params.put("FieldPersonName", FieldPersonName);
        params.put("FieldPersonPhone", FieldPersonPhone);
        params.put("AgentAddress", AgentAddress);
        params.put("User", User);
        params.put("RepairPersonName", RepairPersonName);
        params.put("RepairPersonPhone", RepairPersonPhone);
        params.put("UserAddress", UserAddress);
        // Unlike submitRepairSheetV2, there is no null check here, so DetailDescribe must be
        // non-null. One trailing ';' is dropped, so "leak;" becomes "leak".
        if (DetailDescribe.endsWith(";")) DetailDescribe = DetailDescribe.substring(0,DetailDescribe.length() - 1);
        params.put("DetailDescribe", DetailDescribe);
        params.put("Leave", Leave);
        params.put("Return", Return);
        params.put("DepartureTime", DepartureTime);
        params.put("EstimatedWorkTime", EstimatedWorkTime);
        params.put("TravelAdvance", TravelAdvance);
        params.put("ServiceType", ServiceType);
        params.put("RepairSituationState", RepairSituationState);
        // TextUtils.isEmpty is true for both null and "", so FailReason is sent only when there is
        // reason text.
        if (!TextUtils.isEmpty(filedReason)){
            params.put("FailReason",filedReason);
        }

        String url = UrlBuilder.build(ApiUrls2.getAddSupplementarySheetUrl());
        String result = sendSyncPost(url,params,fileList);

        return result;
    }

    /**
     * Edits an existing repair service named by repairServiceId. It sends the report fields, the
     * image reference list and two signature references, and uploads only the local files among
     * them.
     */
    public static String saveServiceReport(String arrivalTime, String arrivalRoute, String repairServiceId, String processing, String repairSituation, String repairSituationState,
                                           List<ImagePath> repairImagePaths, List<ImagePath> extraImagePaths, String evaluationState, String evaluationContent,
                                           String signatureNameOrUrl, String customerNameOrUrl, String serviceRemark, String isComplete, String customerTelPhone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ArrivalTime", arrivalTime);
        params.put("ArrivalRoute", arrivalRoute);
        params.put("Processing", processing);
        params.put("RepairSituation", repairSituation);
        params.put("RepairSituationState", repairSituationState);
        params.put("EvaluationState", evaluationState);
        params.put("EvaluationContent", evaluationContent);
        params.put("ServiceRemark", serviceRemark);
        params.put("IsComplete", isComplete);
        params.put("CustomerTelPhone", customerTelPhone);

        // repairServiceId travels on the URL, not in the form fields.
        String url = UrlBuilder.build(ApiUrls2.getEditRepairServiceUrl(), new Param("RepairServiceId", repairServiceId));
        List<File> fileList = new ArrayList<>();
        String repairUrl = "";
        // The first call starts from the empty string and the second continues the same string, so
        // repair and extra images end up in one list. Because appendImageUrls puts ';' after each
        // entry, the two runs join with no extra separator.
        repairUrl = appendImageUrls(repairImagePaths, fileList, repairUrl, "../../Images/RepairService/");
        repairUrl = appendImageUrls(extraImagePaths, fileList, repairUrl, "../../Images/RepairService/");
        LogUtils.infoWithTag(TAG, "url -- " + signatureNameOrUrl);
        // A value containing "../" counts as an existing server reference and is sent unchanged.
        // Otherwise a non-empty value counts as a local file: it is uploaded and referenced by
        // file name under RepairService. An empty value sends no signature field. The value must
        // be non-null because contains is called first.
        if (signatureNameOrUrl.contains("../")) {
            params.put("RepairServiceSignatureUrl", signatureNameOrUrl);
        } else {
            if (!TextUtils.isEmpty(signatureNameOrUrl)) {
                File file = new File(signatureNameOrUrl);
                fileList.add(file);
                // Only the file name is kept in the reference, so "/sdcard/sign/s1.png" is sent as
                // "../../Images/RepairService/s1.png".
                params.put("RepairServiceSignatureUrl", "../../Images/RepairService/" + file.getName());
            }
        }
        LogUtils.infoWithTag(TAG, "url custormer -- " + customerNameOrUrl);
        // Same decision as for the service signature, applied to the customer value and the
        // CustomerSignatureUrl field.
        if (customerNameOrUrl.contains("../")) {
            params.put("CustomerSignatureUrl", customerNameOrUrl);
        } else {
            if (!TextUtils.isEmpty(customerNameOrUrl)) {
                File file = new File(customerNameOrUrl);
                fileList.add(file);
                params.put("CustomerSignatureUrl", "../../Images/RepairService/" + file.getName());
            }
        }
        LogUtils.infoWithTag(TAG, "repairUrl-->" + repairUrl);

        //去掉末尾多余的';'
        if (repairUrl.endsWith(";")) {
            // Removes the single ';' that appendImageUrls leaves after the last entry. For example
            // "../../Images/RepairService/a.jpg;u.jpg;" becomes
            // "../../Images/RepairService/a.jpg;u.jpg". An empty string is left as it is.
            repairUrl = repairUrl.substring(0, repairUrl.length() - 1);
        }
        params.put("RepairSituationImageUrls", repairUrl);
        String result = sendSyncPost(url, params, fileList);

        return result;
    }

    /**
     * Same request as saveServiceReport, plus an optional FailReason field. The report, image and
     * signature rules are identical, so a change to one method likely belongs in both.
     */
    public static String saveServiceReportWithFailReason(String arrivalTime, String arrivalRoute, String repairServiceId, String processing, String repairSituation,
                                                         String repairSituationState, List<ImagePath> repairImagePaths, List<ImagePath> extraImagePaths, String evaluationState,
                                                         String evaluationContent, String signatureNameOrUrl, String customerNameOrUrl, String serviceRemark, String isComplete,
                                                         String customerTelPhone, String failReason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ArrivalTime", arrivalTime);
        params.put("ArrivalRoute", arrivalRoute);
        params.put("Processing", processing);
        params.put("RepairSituation", repairSituation);
        params.put("RepairSituationState", repairSituationState);
        params.put("EvaluationState", evaluationState);
        params.put("EvaluationContent", evaluationContent);
        params.put("ServiceRemark", serviceRemark);
        params.put("IsComplete", isComplete);
        params.put("CustomerTelPhone", customerTelPhone);

        String url = UrlBuilder.build(ApiUrls2.getEditRepairServiceUrl(), new Param("RepairServiceId", repairServiceId));
        List<File> fileList = new ArrayList<>();
        String repairUrl = "";
        // Same two-pass accumulation as saveServiceReport, giving one ';'-joined list that the
        // trailing-separator strip below tidies.
        repairUrl = appendImageUrls(repairImagePaths, fileList, repairUrl, "../../Images/RepairService/");
        repairUrl = appendImageUrls(extraImagePaths, fileList, repairUrl, "../../Images/RepairService/");
        LogUtils.infoWithTag(TAG, "url -- " + signatureNameOrUrl);
        if (signatureNameOrUrl.contains("../")) {
            params.put("RepairServiceSignatureUrl", signatureNameOrUrl);
        } else {
            if (!TextUtils.isEmpty(signatureNameOrUrl)) {
                File file = new File(signatureNameOrUrl);
                fileList.add(file);
                params.put("RepairServiceSignatureUrl", "../../Images/RepairService/" + file.getName());
            }
        }
        LogUtils.infoWithTag(TAG, "url custormer -- " + customerNameOrUrl);
        if (customerNameOrUrl.contains("../")) {
            params.put("CustomerSignatureUrl", customerNameOrUrl);
        } else {
            if (!TextUtils.isEmpty(customerNameOrUrl)) {
                File file = new File(customerNameOrUrl);
                fileList.add(file);
                params.put("CustomerSignatureUrl", "../../Images/RepairService/" + file.getName());
            }
        }
        LogUtils.infoWithTag(TAG, "repairUrl-->" + repairUrl);

        //去掉末尾多余的';'
        if (repairUrl.endsWith(";")) {
            repairUrl = repairUrl.substring(0, repairUrl.length() - 1);
        }
        params.put("RepairSituationImageUrls", repairUrl);

        // Added only when failReason is neither null nor empty; otherwise the request matches
        // saveServiceReport exactly.
        if (!TextUtils.isEmpty(failReason)) {
            params.put("FailReason", failReason);
        }
        String result = sendSyncPost(url, params, fileList);

        return result;
    }

    /**
     * Appends a reference for each PATH or URL entry to repairUrl and returns the longer string.
     * It also adds each PATH entry's File to the caller's fileList, so the caller's list grows as
     * a side effect. A null image list counts as empty, and repairUrl comes back unchanged.
     */
    private static String appendImageUrls(List<ImagePath> repairImagePaths, List<File> fileList, String repairUrl, String retPath) {
        if (repairImagePaths == null) {
            repairImagePaths = new ArrayList<>();
        }
        // size is taken once, before the loop. Because the loop index stays below size, both
        // branches below add a ';' after every entry, including the last; the callers strip one
        // trailing ';' afterwards.
        int size = repairImagePaths.size();
        for (int i = 0; i < repairImagePaths.size(); i++) {
            ImagePath image = repairImagePaths.get(i);
            String imagePath = image.getImagePath();
            // A PATH entry is uploaded and referenced as retPath plus its file name. For example,
            // with retPath "../../Images/RepairService/" the file "/sdcard/p.jpg" adds
            // "../../Images/RepairService/p.jpg;".
            if (image.getType().ordinal() == ImagePath.Type.PATH.ordinal()) {
                File file = new File(imagePath);
                repairUrl = appendUrl(repairUrl, size, i,retPath + file.getName());
                fileList.add(file);
            } else if (image.getType().ordinal() == ImagePath.Type.URL.ordinal()){
                // A URL entry's text is appended as-is and nothing is uploaded for it.
                if (i < size) {
                    repairUrl += imagePath + ";";
                } else {
                    repairUrl += imagePath;
                }
            }
        }
        return repairUrl;
    }

    /**
     * Appends s to repairUrl, followed by ';' when i is below size, and returns the new string.
     * Strings are immutable, so callers must use the returned value.
     */
    @NonNull
    private static String appendUrl(String repairUrl, int size, int i, String s) {
        if (i < size) {
            repairUrl += s + ";";
        } else {
            repairUrl += s;
        }
        return repairUrl;
    }

    /**
     * Reads a service by POSTing an empty form map, with the id only as the "id" Param on the URL.
     */
    public static String getRepairService(String repairServiceId) {
        HashMap<String, String> params = new HashMap<>();

        String url = UrlBuilder.build(ApiUrls2.getRepairServiceUrl(), new Param("id", repairServiceId));
        String result = sendSyncPost(url, params);
        return result;
    }

    public static String getRepairReview(String repairId) {
        // The repair id is passed as the RepairServiceId Param and read with a GET.
        String url = UrlBuilder.build(ApiUrls2.getRepairReviewUrl(), new Param("RepairServiceId", repairId));
        String result = sendSyncGet(url);
        return result;
    }

    /**
     * Records a process step for a sheet. The repairServiceId argument is sent as the
     * RepairSheetId field.
     */
    public static String postOperation(String repairServiceId, String type, String status, String submitterId, String departmentId, String content, String remark, int assignedLevelType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("RepairSheetId", repairServiceId);
        params.put("Type", type);
        params.put("Status", status);
        params.put("SubmitterId", submitterId);
        params.put("DepartmentId", departmentId);
        params.put("Content", content);
        params.put("Remark", remark);
        // -1 leaves AssignedLevelType out; any other value is sent as text, for example 2 as "2".
        if (assignedLevelType != -1) {
            params.put("AssignedLevelType", assignedLevelType + "");
        }
        String url = UrlBuilder.build(ApiUrls2.getAddRepairProcessUrl());
        String result = sendSyncPost(url, params);
        return result;
    }

    /**
     * Same fields and -1 rule as postOperation, but posted to the worker reassignment endpoint.
     */
    public static String reassign(String repairSheetId, String type, String status, String submitterId, String departmentId, String content, String remark, int assignedLevelType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("RepairSheetId", repairSheetId);
        params.put("Type", type);
        params.put("Status", status);
        params.put("SubmitterId", submitterId);
        params.put("DepartmentId", departmentId);
        params.put("Content", content);
        params.put("Remark", remark);
        if (assignedLevelType != -1) {
            params.put("AssignedLevelType", assignedLevelType + "");
        }
        String url = UrlBuilder.build(ApiUrls2.getMaintenanceWorkerAgainUrl());
        String result = sendSyncPost(url, params);
        return result;
    }

    /**
     * The user ids go in a field spelled AppointUserIDs, which differs in case from the
     * AppointUserIds field in submitRepairSheetV2, and the sheet id goes on the URL.
     */
    public static String postSelectedUsers(String repairSheetId, String appointUserIds) {
        HashMap<String, String> params = new HashMap<>();
        params.put("AppointUserIDs", appointUserIds);
        String url = UrlBuilder.build(ApiUrls2.getSupplementaryUserUrl(), new Param("repairSheetId", repairSheetId));
        String result = sendSyncPost(url, params);
        return result;
    }
    /**
     * Edits the review for the service named by repairId. Note the mapping: technicianArrivalTime
     * is sent as PersonInPlaceTime, and reviewContent as ReviewRemark.
     */
    public static String submitServiceReview(String submitPersonName, String partsInPlaceTime, String problemSolveTime, boolean problemSolve, int timeliness, int attitude, String reviewContent, String technicianArrivalTime, String repairId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ReviewPerson", submitPersonName);
        params.put("PartsInPlaceTime", partsInPlaceTime);
        params.put("SolveProblemTime", problemSolveTime);
        // String.valueOf turns the boolean into "true" or "false" and the ints into decimal text,
        // so a timeliness of 1 is sent as "1".
        params.put("IsSolveProblem", String.valueOf(problemSolve));
        params.put("IsTimeLiness", String.valueOf(timeliness));
        params.put("ServiceAttitude", String.valueOf(attitude));
        params.put("PersonInPlaceTime", technicianArrivalTime);
        params.put("ReviewRemark", reviewContent);
        String url = UrlBuilder.build(ApiUrls2.getEditRepairReviewUrl(), new Param("RepairServiceId", repairId));
        String result = sendSyncPost(url, params);
        return result;
    }

    public static String getCustomerInfo(String customerId){
        // Reads the stored position for a customer with a GET, using the CustomerId Param.
        String url = UrlBuilder.build(ApiUrls2.getFindCustomerPositionUrl(), new Param("CustomerId", customerId));
        String result = sendSyncGet(url);
        return result;
    }

    /**
     * Adds or edits a customer position. IsUsing is fixed to "true", so each position saved here
     * is sent as the one in use.
     */
    public static String addCustomerAddress(String customerId,String Longitude,String Latitude,String Address){
        HashMap<String, String> params = new HashMap<>();
        params.put("CustomerId", customerId);
        params.put("Longitude", Longitude);
        params.put("Latitude", Latitude);
        params.put("Address", Address);
        params.put("IsUsing", "true");
        String url = UrlBuilder.build(ApiUrls2.getAddOrEditCustomerPositionUrl());
        String result = sendSyncPost(url, params);
        return result;
    }

    /**
     * Changes only the coordinates and repair address of the service named on the URL.
     */
    public static String updateRepairAddress(String repairServiceId,String Longitude,String Latitude,String RepairAddress){
        HashMap<String, String> params = new HashMap<>();
        params.put("Longitude", Longitude);
        params.put("Latitude", Latitude);
        params.put("RepairAddress", RepairAddress);
        String url = UrlBuilder.build(ApiUrls2.getUpdateRepairServiceUrl(), new Param("RepairServiceId", repairServiceId));
        String result = sendSyncPost(url, params);
        return result;
    }

    /**
     * Starts a service and records where it started, sending the coordinates and address under
     * Start-prefixed fields.
     */
    public static String startRepairService(String repairServiceId,String StartLongitude,String StartLatitude,String StartAddress){
        HashMap<String, String> params = new HashMap<>();
        params.put("StartLongitude", StartLongitude);
        params.put("StartLatitude", StartLatitude);
        params.put("StartAddress", StartAddress);
        String url = UrlBuilder.build(ApiUrls2.getStartRepairServiceUrl(), new Param("RepairServiceId", repairServiceId));
        String result = sendSyncPost(url, params);
        return result;
    }

    /**
     * Loads the sheet project settings by POSTing an empty form.
     */
    public static String getRepairConfig(){
        HashMap<String, String> params = new HashMap<>();
        String url = UrlBuilder.build(ApiUrls2.getRepairSheetProjectsUrl());
        String result = sendSyncPost(url, params);
        return result;
    }

    /**
     * Runs an action on the service application named by serviceActionId. The Action, Suggestion
     * and Remark fields travel alongside a JSON Data field built from DataBean.
     */
    public static String saveServiceAction(String serviceActionId, String Action, String Suggestion, String Remark, int type, String dataName, String dataPhone, String dataUnit, String dataTitle, boolean dataIsReachContact){
        HashMap<String, String> params = new HashMap<>();
        params.put("Action", Action);
        params.put("Suggestion", Suggestion);
        params.put("Remark", Remark);

        DataBean dataBean = new DataBean(type, dataName, dataPhone, dataUnit, dataTitle, dataIsReachContact);
        // The bean is turned into one JSON string and sent as the single form field Data, not as
        // separate fields.
        String dataJson = DataBean.toJsonBean(dataBean);

        params.put("Data", dataJson);


        // This endpoint is shared with closeRepairSheet and saveUserAction; the Action value sent
        // with it tells the three uses apart.
        String url = UrlBuilder.build(ApiUrls2.getDoServiceUrl(), new Param("id", serviceActionId));

        String result = sendSyncPost(url, params);
        return result;
    }

    /**
     * Paged search of service applications. The reached argument is sent as IsCompleted, and
     * paging goes on the URL.
     */
    public static String queryServiceLogs(String type, String status,String reached, String authorityType, String pageIndex, String pageSize){
        String url = UrlBuilder.build(ApiUrls2.getFindServiceApplicationsUrl(), new Param("page", pageIndex), new Param("pageSize", pageSize));
        HashMap<String, String> params = new HashMap<>();
        params.put("Type",type);
        params.put("Status", status);
        params.put("IsCompleted",reached);
        params.put("AuthorityType", authorityType);
        String result = sendSyncPost(url, params);
        return result;
    }

    public static String getRepairRecord(String repairRecordId){
        // Fetches one service application by GET, with the record id as the "id" Param.
        String url = UrlBuilder.build(ApiUrls2.getServiceApplicationUrl(), new Param("id", repairRecordId));
        String result = sendSyncGet(url);
        return result;
    }

    public static String getRepairFlow(String id) {
        // Reads the repair service by GET with the "id" Param, using the alternate service URL.
        String url = UrlBuilder.build(ApiUrls2.getRepairServiceAltUrl(), new Param("id", id));
        String result = sendSyncGet(url);
        return result;
    }

    /**
     * Posts a finished-service report with images to the service named on the URL. Mapping:
     * reportPerson goes to RepairContent, breakDownReason to BreakDownPhenomenon, feedbackState to
     * IsComplete, and completeType to IsFinish.
     */
    public static String finishRepairService(String arrivalTime, String reportPerson, String reportLongitude, String reportLatitude, String reportAddress, String reportTime, String repairParts, String breakDownReason, String feedbackState,String completeType, ArrayList<ImagePath> imagePathList, String serviceId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ArrivalTime", arrivalTime);
        params.put("RepairContent", reportPerson);
        params.put("ServiceLongitude", reportLongitude);
        params.put("ServiceLatitude", reportLatitude);
        params.put("ServiceAddress", reportAddress);
        params.put("ServiceCompleteTime", reportTime);
        params.put("BreakDownParts", repairParts);
        params.put("BreakDownPhenomenon", breakDownReason);
        params.put("IsComplete",feedbackState);
        params.put("IsFinish", completeType);

        List<File> fileList = new ArrayList<>();
        // Each entry is uploaded as a file whatever its Type. The list must be non-null.
        for (ImagePath image : imagePathList) {
            String imagePath = image.getImagePath();
            LogUtils.infoWithTag("8888", imagePath);
            fileList.add(new File(imagePath));
        }

        // The service id goes on the URL as the Param repairServiceId, with a lowercase first
        // letter.
        String url = UrlBuilder.build(ApiUrls2.getEditServiceFinishedReportUrl(), new Param("repairServiceId", serviceId));

        String result = sendSyncPost(url, params, fileList);
        return result;
    }

    /**
     * Despite the method name, this posts key as CompanyID to the engineer search endpoint, with
     * paging on the URL.
     */
    public static String queryCompanyRepairSheets(String key,String pageIndex,String pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("CompanyID", key);
        String url = UrlBuilder.build(ApiUrls2.getFindEngineersUrl(), new Param("page",pageIndex), new Param("pageSize",pageSize));
        String result = sendSyncPost(url, params);
        return result;
    }

    public static String getServiceLog(String serviceLogId) {
        // Reads the route of a service log by GET, using the serviceLogId Param.
        String url = UrlBuilder.build(ApiUrls2.getServiceApplicationRouteUrl(), new Param("serviceLogId", serviceLogId));
        String result = sendSyncGet(url);
        return result;
    }


    public static String getServiceLogDetail(String serviceLogId) {
        // Reads the process details of a service log by GET, using the "id" Param.
        String url = UrlBuilder.build(ApiUrls2.getServiceApplicationProcessUrl(), new Param("id", serviceLogId));
        String result = sendSyncGet(url);
        return result;
    }

    /**
     * Closes by sending a single Action field, "Close", to the same endpoint that
     * saveServiceAction uses.
     */
    public static String closeRepairSheet(String logId, String remark) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Action", "Close");
        String url = UrlBuilder.build(ApiUrls2.getDoServiceUrl(), new Param("id", logId));
        String result = sendSyncPost(url, params);
        return result;
    }

    /**
     * Same request shape as saveServiceAction, but the Data JSON comes from UserDataBean, which
     * also carries address, position name, expiry date and full company name.
     */
    public static String saveUserAction(String serviceId, String Action, String Suggestion, String Remark, int type, String dataName, String dataPhone, String dataUnit, String dataTitle, String userAddress, String PositionName, String expiredDate, String companyFullName){
        HashMap<String, String> params = new HashMap<>();
        params.put("Action", Action);
        params.put("Suggestion", Suggestion);
        params.put("Remark", Remark);

        UserDataBean dataBean = new UserDataBean(type, dataName, dataPhone, dataUnit, dataTitle, userAddress,PositionName,expiredDate,companyFullName);
        // Serialized as one JSON string and sent as the single form field Data.
        String dataJson = UserDataBean.toJsonBean(dataBean);

        params.put("Data", dataJson);

        String url = UrlBuilder.build(ApiUrls2.getDoServiceUrl(), new Param("id", serviceId));

        String result = sendSyncPost(url, params);
        return result;
    }

    /** 报修接口 */
    public static String createRepairSheetV2(int RepairSheetType, String ExpectedTime, String User, String Address, String Country,
                                             String City, String RepairPersonName, String RepairPersonPhone, String FieldPersonName,
                                             String FieldPersonPhone, String Serial, String Brand, String ModelNumber,
                                             String Standard, String EngineBrand, String GeneratorBrand, String ControllerBrand,
                                             String ManufactureDateString, String TotalRunTime, String CollectorToken, String UseDescription,
                                             String DetailDescribe, String BreakDownParts, String BreakDownPhenomenon, String Content,
                                             String BindGenSetId, String BreakDownTimeString, ArrayList<ImagePath> imagePathList){

        // Builds the V2 sheet request, covering sheet type, location, people, equipment and fault,
        // with images as files, and posts it to the same apply endpoint as createRepairSheet.
        HashMap<String, String> params = new HashMap<>();
        //我们平台报修接口
        params.put("RepairSheetType",String.valueOf(RepairSheetType));

        params.put("ExpectedTime",ExpectedTime);

        params.put("User",User);

        params.put("Address",Address);

        params.put("Country",Country);

        params.put("City",City);

        //报修人信息
        params.put("RepairPersonName",RepairPersonName);
        params.put("RepairPersonPhone",RepairPersonPhone);

        //现场联系人信息
        params.put("FieldPersonName",FieldPersonName);
        params.put("FieldPersonPhone",FieldPersonPhone);

        //机器设备信息
        params.put("Serial",Serial);
        params.put("Brand",Brand);
        params.put("ModelNumber",ModelNumber);
        params.put("Standard",Standard);
        params.put("EngineBrand",EngineBrand);
        params.put("GeneratorBrand",GeneratorBrand);
        params.put("ControllerBrand",ControllerBrand);
        params.put("ManufactureDateString",ManufactureDateString);
        params.put("TotalRunTime",TotalRunTime);
        params.put("CollectorToken",CollectorToken);
        params.put("UseDescription",UseDescription);

        //故障信息
        params.put("DetailDescribe",DetailDescribe);
        params.put("BreakDownParts",BreakDownParts);
        params.put("BreakDownPhenomenon",BreakDownPhenomenon);

        //故障描述
        params.put("Content",Content);

        params.put("BindGenSetId",BindGenSetId);

        params.put("BreakDownTimeString",BreakDownTimeString);

        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GENSET_CONTROL_PANEL_PHOTO.png");
        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GENSET_NAMEPLATE_PHOTO.png");

        List<File> fileList = new ArrayList<>();
        // An empty list sends no files. The list must still be non-null, because size() is called
        // on it.
        if (imagePathList.size() != 0){
            for (ImagePath image : imagePathList) {
                String imagePath = image.getImagePath();
                LogUtils.infoWithTag("8888", imagePath);
                // Each entry is uploaded whatever its Type.
                fileList.add(new File(imagePath));
            }
        }

        // Same endpoint as createRepairSheet; only the set of fields sent differs.
        String url = UrlBuilder.build(ApiUrls2.getApplyForServiceUrl());

        String result = sendSyncPost(url, params, fileList);
        return result;

    }

    /** 外部数据创建服务单 */
    public static String addServices(String externalId, String externalName, String externalTypeCode,
                                     String destinationCountry, String destinationCity, String destinationAddress,
                                     String contactName, String contactPhone, String contactFieldName,
                                     String contactFieldPhone, String contactAddress, int sourceType,
                                     String sourceName, String sourceRemark, String deviceSerial,
                                     String deviceBrand, String deviceModel, String deviceStandard,
                                     String deviceEngineBrand, String deviceGeneratorBrand, String deviceControllerBrand,
                                     String deviceManufactureDateString, String deviceTotalRunTime,
                                     String deviceCollectorToken, String deviceUseDescription, String  deviceBindGenSetId, String devicrGeneratorTypeName,
                                     String deviceAvailableTestItems, String deviceDescription, String breakdownType, String breakdownTypeName,
                                     String breakdownCode, String breakdownCodeDescription, String[] breakdownParts, String[] breakdownPhenomena,
                                     String breakdownDetailDescribe, String userName, String userId, String userRemark){
        // Creates a service from external data as a JSON body, not as form fields; the map
        // declared here is never sent.
        HashMap<String, String> params = new HashMap<>();

        // The flat arguments are grouped into nested beans: destination, contact, source, device,
        // breakdown type, breakdown detail and user.
        DestinationBean destinationBean = new DestinationBean(
                destinationCountry, destinationCity, destinationAddress
        );

        ContactBean contactBean = new ContactBean(
                contactName, contactPhone, contactFieldName, contactFieldPhone, contactAddress
        );

        SourceBean sourceBean = new SourceBean(
                sourceName, sourceRemark
        );

        DeviceBean deviceBean =  new DeviceBean(
                deviceSerial, deviceBrand, deviceModel, deviceStandard, deviceEngineBrand, deviceGeneratorBrand, deviceControllerBrand, deviceManufactureDateString, deviceTotalRunTime, deviceCollectorToken, deviceUseDescription, deviceBindGenSetId, devicrGeneratorTypeName, deviceAvailableTestItems, deviceDescription
        );

        BreakdownTypeBean breakdownTypeBean = new BreakdownTypeBean(
                breakdownType, breakdownTypeName, breakdownCode, breakdownCodeDescription
        );

        // The parts and phenomena arrays go into the bean as they are, for whatever array form
        // toJsonBean gives them.
        BreakdownDetailBean breakdownDetailBean = new BreakdownDetailBean(
                breakdownParts, breakdownPhenomena, breakdownDetailDescribe
        );

        UserBean userBean = new UserBean(
                userName, userId, userRemark
        );

        // sourceType is the one int passed directly to the outer bean, next to the nested beans.
        ExternalDataBean bean = new ExternalDataBean(
                externalId, externalName, externalTypeCode, destinationBean, contactBean, sourceType, sourceBean, deviceBean, breakdownTypeBean, breakdownDetailBean, userBean
        );
        // The whole nested structure becomes one JSON string.
        String json = ExternalDataBean.toJsonBean(bean);

        // postJson is given the ApiUrls2 value directly, without going through UrlBuilder.build as
        // the form methods do.
        String result = postJson(ApiUrls2.getAddServicesPhpUrl(), json);
        return result;
    }
    /*******************************维保记录**********************************/
    public static String getGeneratorSet(String generatorSetId) {
        // Reads generator set information by GET, using the generatorSetId Param.
        String url = UrlBuilder.build(ApiUrls2.getFindGeneratorSetInfoUrl(), new Param("generatorSetId", generatorSetId));
        String result = sendSyncGet(url);
        return result;
    }

    /*******************************共用**********************************/
    public static String cancelShopOrder(String consumerId, String remark) {
        // Cancels a shop order by sending the consumer id and remark as a JSON body to the service
        // edit endpoint.
        ShopCancelBean bean = new ShopCancelBean(consumerId, remark);
        String json = ShopCancelBean.toJsonBean(bean);
        String result = postJson(ApiUrls2.getEditServicesPhpUrl(), json);
        return result;
    }

    /**
     * Sends an appeal for one service with the consumer's company details and photo lists, as a
     * JSON body.
     */
    public static String submitShopAppeal(String AppealServicesId, String ConsumerName, String ConsumerCode, String ConsumerEnterpriseName,
                                          int ConsumerEnterpriseType, String ConsumerEnterpriseProvince, String ConsumerEnterpriseCity,
                                          String ConsumerEnterpriseAddress, String ConsumerEnterpriseLinkPerson, String ConsumerEnterprisePhone,
                                          String ConsumerEnterpriseEmail, String ConsumerEnterpriseFax, String ConsumerEnterpriseBankOfDeposit,
                                          String ConsumerEnterpriseAccountNumber, String ConsumerEnterpriseTaxNo, String[] ConsumerEnterpriseLicensePhotos,
                                          String ConsumerEnterpriseLicenseNote, String[] ConsumerEnterpriseWorkShopPhotos,
                                          String[] ConsumerEnterpriseOtherAttachmentPhotos, String[] ConsumerLastContractPhotos,
                                          String[] ConsumerLastInvoicePhotos, String ConsumerEnterpriseRegisterNote){

        // The flat arguments are packed into one certificate bean in the order its constructor
        // takes. The photo arrays go in as they are.
        ServiceCerificate certificate = new ServiceCerificate(
                ConsumerName,ConsumerCode,ConsumerEnterpriseName,ConsumerEnterpriseType,ConsumerEnterpriseProvince,ConsumerEnterpriseCity,ConsumerEnterpriseAddress ,
                ConsumerEnterpriseLinkPerson,ConsumerEnterprisePhone,ConsumerEnterpriseEmail,ConsumerEnterpriseFax,ConsumerEnterpriseBankOfDeposit,
                ConsumerEnterpriseAccountNumber,ConsumerEnterpriseTaxNo,ConsumerEnterpriseLicensePhotos,ConsumerEnterpriseLicenseNote,
                ConsumerEnterpriseWorkShopPhotos,ConsumerEnterpriseOtherAttachmentPhotos,ConsumerLastContractPhotos,
                ConsumerLastInvoicePhotos,ConsumerEnterpriseRegisterNote
        );

        // The appeal bean takes an array, so the single certificate is wrapped as its only
        // element.
        ServiceCerificate[] ConsumerEnterprises = new ServiceCerificate[]{
                certificate
        };

        ShopAppealBean bean = new ShopAppealBean(
                AppealServicesId,ConsumerEnterprises
        );

        // The appeal id and the one-element array become one JSON string.
        String json = ShopAppealBean.toJsonBean(bean);

        // Posted as JSON to the appeal endpoint, without UrlBuilder, like the other postJson calls
        // here.
        String result = postJson(ApiUrls2.getAppealPhpUrl(), json);

        return result;
    }
}
