/*
 * Collects the record of one completed service visit: order number, handling notes, rating, both
 * signatures, contact and address, coordinates, timing, the engineer's trail, photo and curve
 * lists, and a report. Values enter only through the two constructors, which assign each argument
 * to the matching field.
 */
package com.soltebex.order_service.bean;

public class ServiceCerificate {
    private String No; //工单号

    private String Processing; //处理方式

    private String ServiceSituation; //服务情况

    private int Rating; //服务评价

    private String EvaluateContent; //客户评价内容

    private String UserSign; //客户签名

    private String EngineerSign; //工程师签名

    private String UserPhone; //客户联系方式

    private String ServiceAddress; //服务地址

    private String ServiceLongitude; //服务经度

    private String ServiceLatitude; //服务纬度

    private String DepartureTime; //出发时间

    private String ArrivalTime; //到达时间

    private String CompleteTime; //完成时间

    /**
     * Array fields keep the reference passed in, not a copy, so later changes to the caller's
     * array show up here too.
     */
    private String[] EngineerTrail; //工程轨迹

    private String Remark; //服务备注

    private String[] BeforeServiceRunningCurve;//服务前运行曲线

    private String[] BeforeServiceResources; //服务前环境照片

    private String[] AfterServiceResources; //服务后环境照片

    private String[] AfterServiceRunningCurve;//服务后运行曲线

    private String RepairReport; //维修报告

    /**
     * Sets only No, so every other field stays null and Rating stays 0.
     */
    public ServiceCerificate(String no) {
        No = no;
    }

    /**
     * Takes all 21 values by position, in the same order as the fields are declared. Many
     * neighbouring parameters are both String, such as serviceLongitude and serviceLatitude, so a
     * swapped pair still compiles and is stored as given. Rating is not range-checked.
     */
    public ServiceCerificate(String no, String processing, String serviceSituation, int rating, String evaluateContent, String userSign, String engineerSign, String userPhone,
                             String serviceAddress, String serviceLongitude, String serviceLatitude, String departureTime, String arrivalTime, String completeTime, String[] engineerTrail,
                             String remark, String[] beforeServiceRunningCurve, String[] beforeServiceResources, String[] afterServiceResources, String[] afterServiceRunningCurve, String repairReport) {
        No = no;
        Processing = processing;
        ServiceSituation = serviceSituation;
        Rating = rating;
        EvaluateContent = evaluateContent;
        UserSign = userSign;
        EngineerSign = engineerSign;
        UserPhone = userPhone;
        ServiceAddress = serviceAddress;
        ServiceLongitude = serviceLongitude;
        ServiceLatitude = serviceLatitude;
        DepartureTime = departureTime;
        ArrivalTime = arrivalTime;
        CompleteTime = completeTime;
        EngineerTrail = engineerTrail;
        Remark = remark;
        BeforeServiceRunningCurve = beforeServiceRunningCurve;
        BeforeServiceResources = beforeServiceResources;
        AfterServiceResources = afterServiceResources;
        AfterServiceRunningCurve = afterServiceRunningCurve;
        RepairReport = repairReport;
    }
}
