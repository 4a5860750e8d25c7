/*
 * Static helpers for approval sheets and electricity service sheets. Each one builds a URL with
 * UrlBuilder from an ApiUrls2 endpoint and may add one id as a Param. It then fills a map with the
 * server's field names and sends the request through BaseNet's sendSyncPost or sendSyncGet. The
 * response string is returned unchanged, and nothing here parses it or checks the arguments.
 */
package com.soltebex.after_sale.api;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.net.base.BaseNet;
import com.soltebex.common.utils.LogUtils;

import java.util.HashMap;

public class ApprovalSheetNet extends BaseNet {

  /**
   * All seven fields go in the POST body, and the URL carries no sheet id.
   */
  public static String addApprovalSheet(String subordinateRegionArea, String collectorNumber,
      String generatorSetNumber, String baseStationName, String baseStationNumber,
      String remark, String departmentId) {

    String url = UrlBuilder.build(ApiUrls2.addElectricityApprovalSheetUrl());

    HashMap<String, String> subParams = new HashMap<>();
    subParams.put("SubordinateRegionArea", subordinateRegionArea);
    subParams.put("CollectorNumber", collectorNumber);
    subParams.put("GeneratorSetNumber", generatorSetNumber);
    subParams.put("BaseStationName", baseStationName);
    subParams.put("BaseStationNumber", baseStationNumber);
    subParams.put("Remark", remark);
    subParams.put("DepartmentId", departmentId);

    return sendSyncPost(url, subParams);
  }

  public static String getApprovalSheets(String startTime, String endTime,
      String status) {
    // Logs the three filters under the BaseNet tag before the request.
    LogUtils.infoWithTag("BaseNet", "getElectricityApprovalSheets: startTime" + startTime);
    LogUtils.infoWithTag("BaseNet", "getElectricityApprovalSheets: EndTime" + endTime);
    LogUtils.infoWithTag("BaseNet", "getElectricityApprovalSheets: Status" + status);

    String url = UrlBuilder.build(ApiUrls2.getElectricityApprovalSheetsUrl());
    HashMap<String, String> subParams = new HashMap<>();
    subParams.put("StartTime", startTime);
    subParams.put("EndTime", endTime);
    subParams.put("Status", status);
    return sendSyncPost(url, subParams);
  }

  public static String getApprovalSheetDetail(String approvalSheetId) {
    // The id travels as a query Param, and the request is a GET with no body.
    String url = UrlBuilder.build(ApiUrls2.getElectricityApprovalSheetUrl(),
        new Param("ApprovalSheetId", approvalSheetId));
    return sendSyncGet(url);
  }

  public static String editApprovalSheet(String approvalSheetId, String subordinateRegionArea,
      String collectorNumber,
      String generatorSetNumber, String baseStationName, String baseStationNumber,
      String remark, String departmentId) {

    // The body keys are the same as in addApprovalSheet. ApprovalSheetId goes in the URL here,
    // whereas submitApproval puts it in the body.
    HashMap<String, String> subParams = new HashMap<>();
    subParams.put("SubordinateRegionArea", subordinateRegionArea);
    subParams.put("CollectorNumber", collectorNumber);
    subParams.put("GeneratorSetNumber", generatorSetNumber);
    subParams.put("BaseStationName", baseStationName);
    subParams.put("BaseStationNumber", baseStationNumber);
    subParams.put("Remark", remark);
    subParams.put("DepartmentId", departmentId);

    String url = UrlBuilder
        .build(ApiUrls2.editElectricityApprovalSheetUrl(),
            new Param("ApprovalSheetId", approvalSheetId));
    return sendSyncPost(url, subParams);
  }

  public static String submitApproval(String approvalSheetId, String content,
      String departmentId, String status, String submitUserId) {
    String url = UrlBuilder.build(ApiUrls2.addElectricityProcessUrl());

    HashMap<String, String> subParams = new HashMap<>();
    subParams.put("ApprovalSheetId", approvalSheetId);
    subParams.put("Content", content);
    subParams.put("DepartmentId", departmentId);
    subParams.put("Status", status);
    subParams.put("SubmitUserId", submitUserId);

    return sendSyncPost(url, subParams);
  }

  public static String submitElectricityServiceSheet(String isCompleted, String longitude,
      String latitude,
      String generationCapacity, String fuelConsumption, String address, String startTime,
      String endTime,
      String remark, String generatorRecordId) {
    // generatorRecordId is not in the body. It becomes the ElectricityServiceSheetId parameter of
    // the URL built below.
    HashMap<String, String> subParams = new HashMap<>();
    subParams.put("IsCompleteed", isCompleted);
    subParams.put("Longitude", longitude);
    subParams.put("Latitude", latitude);
    subParams.put("GenerationCapacity", generationCapacity);
    subParams.put("FuelConsumption", fuelConsumption);
    subParams.put("Address", address);
    subParams.put("StartTime", startTime);
    subParams.put("EndTime", endTime);
    subParams.put("Remark", remark);

    String url = UrlBuilder
        .build(ApiUrls2.editElectricityServiceSheetUrl(),
            new Param("ElectricityServiceSheetId", generatorRecordId));
    return sendSyncPost(url, subParams);
  }


  public static String getElectricityServiceSheet(String recordId) {
    // A GET keyed by ElectricityServiceSheetId in the query, with no body.
    String url = UrlBuilder.build(ApiUrls2.getElectricityServiceSheetUrl(),
        new Param("ElectricityServiceSheetId", recordId));
    return sendSyncGet(url);
  }

  /**
   * 审批
   */
  public static String submitReDispatch(String approvalSheetId, String content,
      String departmentId, String status, String submitUserId) {

    // Same five body keys as submitApproval; only the endpoint differs.
    HashMap<String, String> subParams = new HashMap<>();
    subParams.put("ApprovalSheetId", approvalSheetId);
    subParams.put("Content", content);
    subParams.put("DepartmentId", departmentId);
    subParams.put("Status", status);
    subParams.put("SubmitUserId", submitUserId);

    String url = UrlBuilder
        .build(ApiUrls2.electricityWorkerAgainUrl());
    return sendSyncPost(url, subParams);
  }
}
