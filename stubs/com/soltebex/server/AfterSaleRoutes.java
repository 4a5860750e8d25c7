package com.soltebex.server;

import static com.soltebex.server.BackendServer.fail;
import static com.soltebex.server.BackendServer.ok;
import static com.soltebex.server.BackendServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.soltebex.server.BackendServer.Fail;
import com.soltebex.server.BackendServer.Handler;
import com.soltebex.server.BackendServer.Req;
import com.soltebex.server.BackendServer.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Paths of the after-sale part (part of the backend stand-in, see BackendServer): repair sheets
 * with their process, equipment and repair services (the service logs the service part keeps too),
 * return visits and the company's position; power-apply (electricity approval) sheets with their
 * process and generator service records; inspection and repair cards of a genset, their tests,
 * fault records and spare parts, the new-style inspections and the e-mailed reports.
 * Repair sheet Status: 7 to accept, 0 to dispatch, 5 confirmed, 1 assigned (waiting for the
 * worker), 2 in repair, 3 finished, 4 closed, 6 sent back. The Status of AddRepairProcess is the
 * action: "14" accept, "1" confirm, "2" hand to another department, "3" assign, "6" assign again,
 * "8" refuse, "10" send back, "7" close or void. Type 0 a repair sheet, 1 a supplementary one.
 * Approval sheet Status: 0 to approve, 1 approved, 2 refused, 3 dispatched, 4 in service,
 * 5 finished, 6 closed. Dates go out as "/Date(ms)/".
 */
public class AfterSaleRoutes implements BackendServer.Routes {
    private static final String SHEETS = "repairsheets";
    private static final String LOGS = "servicelogs";
    private static final String[] STATUS_NAMES = {"待派工", "已派工", "维修中", "已完成", "已关闭", "已确认", "已驳回", "待受理"};

    @Override
    public void register(BackendServer s) {
        Store st = s.store;
        st.key(SHEETS, "RepairSheetId");
        st.key(LOGS, "RepairServiceId");
        st.key("repairprocess", "RepairProcessId");
        st.key("repairequipments", "RepairEquipmentId");
        st.key("positions", "CustomerId");
        st.key("approvalsheets", "ApprovalSheetId");
        st.key("electricityprocess", "ElectricityProcessId");
        st.key("electricityservices", "ElectricityServiceSheetId");
        st.key("inspectioncards", "InspectionCardId");
        st.key("inspectiontests", "InspectionCardTestId");
        st.key("faultrecords", "InspectionCardTroubleshootingRecordId");
        st.key("spareparts", "ID");
        st.load("aftersale.json");
        repairs(s, st);
        approvals(s, st);
        inspections(s, st);
    }

    // ---------------------------------------------------------------- repair sheets

    private void repairs(BackendServer s, Store st) {
        s.on("Api/Services/GetRepairSheetProjects", r -> {
            r.user();
            return ok(st.where("repairprojects", "IsUsing", true));
        });
        // Status "-1" all; Type "-1" all; DealCompany "1" handled by my company, "2" by another;
        // AuthorityType "1" waiting for dispatch (0, 5, 7), "2" assigned to UserId (1, 2).
        Handler list = r -> {
            JsonObject me = r.user();
            String status = r.p("Status", "-1");
            String type = r.p("Type", "-1");
            String company = r.p("DealCompany", "0");
            String authority = r.p("AuthorityType", "0");
            String number = r.p("RepairShetNo", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sheet : st.list(SHEETS)) {
                int state = sheet.get("Status").getAsInt();
                boolean mine = sheet.get("CurrentCompanyId").getAsLong() == me.get("CustomerKeyID").getAsLong();
                boolean keep = (status.equals("-1") || status.equals(String.valueOf(state)))
                        && (type.equals("-1") || type.equals(Store.str(sheet, "Type")))
                        && (!company.equals("1") || mine) && (!company.equals("2") || !mine)
                        && (number.isEmpty() || Store.str(sheet, "RepairSheetNumber").contains(number))
                        && inDates(Store.str(sheet, "CreateTime"), r.p("DateStart", ""), r.p("DateEnd", ""));
                if (authority.equals("1")) {
                    keep &= state == 0 || state == 5 || state == 7;
                } else if (authority.equals("2")) {
                    JsonObject last = lastProcess(st, sheet);
                    keep &= (state == 1 || state == 2) && last != null && Store.str(last, "SubmitterId").equals(r.p("UserId", ""));
                }
                if (keep) {
                    rows.add(summary(st, sheet));
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("RepairSheetId").getAsLong(), a.get("RepairSheetId").getAsLong()));
            return r.p("page") == null ? ok(rows) : page(rows, r.i("page", 1), r.i("pageSize", 20));
        };
        s.on("Api/Services/GetAllRepairSheets", list);
        s.on("Api/Services/GetAllRepairSheets/v2", list);
        s.on("Api/Services/GetRepairSheet", r -> detail(st, r, sheet(st, r.id("id"))));
        s.on("Api/Services/GetRepairSheet/v2", r -> detail(st, r, sheet(st, r.id("id"))));

        // Shared with the service part: a request with a Country is a service application.
        Handler service = s.handler("Api/Services/ApplyForService");
        s.on("Api/Services/ApplyForService", r -> {
            if (service != null && r.p("Country") != null) {
                return service.handle(r);
            }
            JsonObject me = r.user();
            need(!r.p("RepairPersonName", "").isEmpty(), "请填写报修人");
            JsonObject sheet = newSheet(st, me, r, 0, 7);
            sheet.add("ImageUrlArrays", urls(r.files.values()));
            process(st, sheet, me, me, 0, "提交报修", "");
            return ok(model(sheet));
        });
        s.on("Api/Services/EditRepairSheet", r -> {
            JsonObject me = r.user();
            JsonObject sheet = sheet(st, r.id("repairSheetId"));
            int state = sheet.get("Status").getAsInt();
            need(state == 7 || state == 6 || state == 0, "该报修单当前不能修改");
            for (String f : new String[]{"RepairPersonName", "RepairPersonPhone", "FieldPersonName", "FieldPersonPhone",
                    "DetailDescribe", "Remark", "Address"}) {
                sheet.addProperty(f, r.p(f, ""));
            }
            sheet.add("ImageUrlArrays", photos(r, "ImageUrls"));
            // a sent-back sheet goes to be accepted again; one waiting for dispatch stays there
            set(sheet, state == 6 ? 7 : state);
            process(st, sheet, me, me, 0, "修改报修单", "");
            return ok(model(sheet));
        });
        s.on("Api/Services/AddRepairEquipment", r -> {
            r.user();
            sheet(st, r.id("RepairSheetId"));
            JsonObject e = equipment(r, new JsonObject());
            return ok(st.add("repairequipments", e));
        });
        s.on("Api/Services/EditRepairEquipment", r -> {
            r.user();
            JsonObject e = st.get("repairequipments", r.id("RepairEquipmentId"));
            need(e != null, "故障部件不存在");
            return ok(equipment(r, e));
        });
        s.on("Api/Services/DeleteRepairEquipment", r -> {
            r.user();
            return st.delete("repairequipments", r.id("RepairEquipmentId")) ? ok() : fail(0, "故障部件不存在");
        });
        // A supplementary sheet records a finished job: sheet, finished repair service, signatures.
        s.on("Api/Services/AddSupplementarySheet", r -> {
            JsonObject me = r.user();
            JsonObject sheet = newSheet(st, me, r, 1, 3);
            for (String f : new String[]{"Serial", "GenDisplayName", "ModelNumber", "Brand", "Standard", "Agent", "AgentAddress",
                    "User", "UserAddress", "Leave", "Return", "DepartureTime", "EstimatedWorkTime", "TravelAdvance", "ServiceType"}) {
                sheet.addProperty(f, dated(f, r.p(f, "")));
            }
            sheet.add("ImageUrlArrays", new JsonArray());
            JsonObject log = newLog(st, sheet, me, r.p("ArrivalTime", ""), r.p("ArrivalRoute", ""));
            report(r, log);
            log.addProperty("RealityTime", date(r.p("ArrivalTime", "")));
            log.addProperty("IsArrival", true);
            log.addProperty("IsCompleteed", true);
            log.addProperty("CompleteTime", now());
            log.add("RepairSituationImageUrlsArrays", urls(r.files.values()));
            process(st, sheet, me, me, 0, "补单", "");
            return ok(model(sheet));
        });
        s.on("Api/Services/AddRepairProcess", r -> {
            JsonObject me = r.user();
            JsonObject sheet = sheet(st, r.id("RepairSheetId"));
            int state = sheet.get("Status").getAsInt();
            String action = r.need("Status");
            String content = r.p("Content", "");
            switch (action) {
                case "14":
                    need(state == 7, "该报修单不在待受理");
                    set(sheet, 0);
                    process(st, sheet, me, me, 0, "已受理", content);
                    break;
                case "1":
                    need(state == 0 || state == 1, "该报修单不在待确认");
                    if (state == 0) {
                        set(sheet, 5);
                        process(st, sheet, me, me, 0, "已确认", content);
                    }
                    break;
                case "2": {
                    need(state == 0 || state == 5 || state == 6 || state == 7 || state == 2 || state == 3, "该报修单当前不能分派");
                    JsonObject dept = st.get("departments", r.id("DepartmentId"));
                    need(dept != null, "部门不存在");
                    JsonObject to = st.get("customers", dept.get("CustomerId").getAsLong());
                    sheet.add("LastCompanyName", sheet.get("CurrentCompanyName"));
                    sheet.add("LastDepartmentName", sheet.get("CurrentDepartmentName"));
                    sheet.add("LastDepartmentId", sheet.get("CurrentDepartmentId"));
                    sheet.add("CurrentCompanyId", dept.get("CustomerId"));
                    sheet.addProperty("CurrentCompanyName", Store.str(to, "CompanyName"));
                    sheet.add("CurrentDepartmentId", dept.get("ID"));
                    sheet.addProperty("CurrentDepartmentName", Store.str(dept, "Name"));
                    sheet.add("AcceptCompanyId", dept.get("CustomerId"));
                    sheet.addProperty("AcceptCompanyName", Store.str(to, "CompanyName"));
                    sheet.add("AcceptDepartmentId", dept.get("ID"));
                    sheet.addProperty("AcceptDepartmentName", Store.str(dept, "Name"));
                    sheet.add("LastAssignmentManagerId", me.get("ID"));
                    sheet.addProperty("AssignedLevelType", r.i("AssignedLevelType", -1));
                    set(sheet, 7);
                    process(st, sheet, me, me, 1, "已分派", content);
                    break;
                }
                case "3":
                case "6": {
                    need(action.equals("3") ? state == 0 || state == 5 : state == 3, "该报修单当前不能派工");
                    JsonObject worker = assign(st, sheet, me, r.need("SubmitterId"));
                    process(st, sheet, me, worker, 0, "已派工", content);
                    break;
                }
                case "8":
                    need(state == 1 || state == 2, "该报修单不能拒单");
                    set(sheet, 0);
                    process(st, sheet, me, me, 0, "已拒单", content);
                    break;
                case "10":
                    need(state == 0 || state == 5 || state == 7, "该报修单不能驳回");
                    set(sheet, 6);
                    process(st, sheet, me, me, 0, "已驳回", content);
                    break;
                case "7":
                    need(state == 3 || state == 6, "该报修单不能关闭");
                    sheet.addProperty("CloseReason", content);
                    set(sheet, 4);
                    process(st, sheet, me, me, 0, state == 3 ? "已关闭" : "已作废", content);
                    break;
                default:
                    return fail(0, "不支持的操作 " + action);
            }
            return ok(summary(st, sheet));
        });
        s.on("Api/Services/MaintanenceWorkerAgain", r -> {
            JsonObject me = r.user();
            JsonObject sheet = sheet(st, r.id("RepairSheetId"));
            need(sheet.get("Status").getAsInt() == 1, "该报修单不在待接单");
            JsonObject worker = assign(st, sheet, me, r.need("SubmitterId"));
            process(st, sheet, me, worker, 0, "重新派工", r.p("Content", ""));
            return ok(summary(st, sheet));
        });
        // The assigned worker takes the sheet: a repair service starts with the expected arrival.
        s.on("Api/Services/AddRepairService", r -> {
            JsonObject me = r.user();
            JsonObject sheet = sheet(st, r.id("RepairSheetId"));
            JsonObject last = lastProcess(st, sheet);
            need(sheet.get("Status").getAsInt() == 1 && last != null && last.get("SubmitterId").getAsLong() == id(me),
                    "该报修单不在等待您接单");
            newLog(st, sheet, me, r.p("ArrivalTime", ""), r.p("ArrivalRoute", ""));
            set(sheet, 2);
            process(st, sheet, me, me, 0, "已接单", "");
            return ok();
        });
        s.on("Api/Services/StartRepairService", r -> {
            JsonObject me = r.user();
            JsonObject log = myLog(st, r, me);
            need(!log.get("IsStart").getAsBoolean(), "已经出发");
            log.addProperty("IsStart", true);
            log.addProperty("StartTime", now());
            log.addProperty("StartLongitude", r.p("StartLongitude", ""));
            log.addProperty("StartLatitude", r.p("StartLatitude", ""));
            log.addProperty("StartAddress", r.p("StartAddress", ""));
            return ok(log);
        });
        s.on("Api/Services/UpdateRepairService", r -> {
            JsonObject me = r.user();
            JsonObject log = myLog(st, r, me);
            need(Store.str(log, "RealityTime").isEmpty(), "已经到达");
            log.addProperty("RealityTime", now());
            log.addProperty("IsArrival", true);
            log.addProperty("Longitude", r.p("Longitude", ""));
            log.addProperty("Latitude", r.p("Latitude", ""));
            log.addProperty("RepairAddress", r.p("RepairAddress", ""));
            if (log.get("IsStart").getAsBoolean()) {
                log.addProperty("LineDistance", distance(Store.str(log, "StartLatitude"), Store.str(log, "StartLongitude"),
                        r.p("Latitude", ""), r.p("Longitude", "")));
                log.add("EstimateDistance", log.get("LineDistance"));
            }
            return ok(log);
        });
        // The service report; IsComplete "true" finishes the sheet.
        s.on("Api/Services/EditRepairService", r -> {
            JsonObject me = r.user();
            JsonObject log = st.get(LOGS, r.id("RepairServiceId"));
            need(log != null, "维修单不存在");
            JsonObject sheet = sheet(st, log.get("RepairSheetId").getAsLong());
            need(log.get("RepairServiceUserId").getAsLong() == id(me) || me.get("IsManager").getAsBoolean(), "只有维修人员可以填写");
            need(!Store.str(log, "RealityTime").isEmpty(), "尚未到达现场");
            report(r, log);
            JsonArray images = new JsonArray();
            for (String kept : r.p("RepairSituationImageUrls", "").split(";")) {
                if (kept.startsWith("http")) {
                    images.add(kept);
                }
            }
            List<String> files = new ArrayList<>(r.files.values());
            int signatures = (r.p("RepairServiceSignatureUrl", "").startsWith("../") ? 1 : 0)
                    + (r.p("CustomerSignatureUrl", "").startsWith("../") ? 1 : 0);
            for (int i = 0; i < files.size() - signatures; i++) {
                images.add(files.get(i));
            }
            log.add("RepairSituationImageUrlsArrays", images);
            if (signatures > 0 && r.p("RepairServiceSignatureUrl", "").startsWith("../")) {
                log.addProperty("RepairServiceSignatureUrl", files.get(files.size() - signatures));
            }
            if (r.p("CustomerSignatureUrl", "").startsWith("../")) {
                log.addProperty("CustomerSignatureUrl", files.get(files.size() - 1));
            }
            if ("true".equalsIgnoreCase(r.p("IsComplete", ""))) {
                log.addProperty("IsCompleteed", true);
                log.addProperty("CompleteTime", now());
                log.addProperty("CompleteName", Store.str(me, "DisplayName"));
                if (sheet.get("Status").getAsInt() == 2) {
                    set(sheet, 3);
                    process(st, sheet, me, me, 0, "维修完成", Store.str(log, "RepairSituation"));
                }
            }
            return ok(log);
        });
        s.on("Api/Services/GetRepairReview", r -> {
            r.user();
            JsonObject review = st.first("repairreviews", "RepairServiceId", r.id("RepairServiceId"));
            return review == null ? fail(0, "尚未回访") : ok(review);
        });
        s.on("Api/Services/EditRepairReview", r -> {
            JsonObject me = r.user();
            long serviceId = r.id("RepairServiceId");
            need(st.get(LOGS, serviceId) != null, "维修单不存在");
            need(!r.p("ReviewPerson", "").isEmpty(), "请填写回访人");
            JsonObject review = st.first("repairreviews", "RepairServiceId", serviceId);
            if (review == null) {
                review = new JsonObject();
                review.addProperty("RepairServiceId", serviceId);
                st.add("repairreviews", review);
            }
            for (String f : new String[]{"ReviewPerson", "PartsInPlaceTime", "SolveProblemTime", "PersonInPlaceTime", "ReviewRemark"}) {
                review.addProperty(f, dated(f, r.p(f, "")));
            }
            review.addProperty("IsSolveProblem", "true".equals(r.p("IsSolveProblem")));
            review.addProperty("IsTimeLiness", r.i("IsTimeLiness", 0));
            review.addProperty("ServiceAttitude", r.i("ServiceAttitude", 0));
            review.addProperty("ReviewTime", now());
            review.addProperty("ServiceAcceptTime", Store.str(st.get(LOGS, serviceId), "CreateTime"));
            review.add("ReviewUserId", me.get("ID"));
            return ok(review);
        });
        s.on("Api/Services/FindCustomerPosition", r -> {
            r.user();
            JsonObject p = st.get("positions", r.id("CustomerId"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("CustomerId", r.id("CustomerId"));
                p.addProperty("IsUsing", false);
            }
            return ok(p);
        });
        s.on("Api/Services/AddOrEditCustomerPositionPost", r -> {
            JsonObject me = r.user();
            long customer = r.id("CustomerId");
            need(customer == me.get("CustomerKeyID").getAsLong(), "只能设置本单位的位置");
            JsonObject p = st.get("positions", customer);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("CustomerId", customer);
                st.add("positions", p);
            }
            for (String f : new String[]{"Longitude", "Latitude", "Address"}) {
                p.addProperty(f, r.need(f));
            }
            p.addProperty("IsUsing", true);
            return ok(p);
        });
        // KT dispatch sheets: added straight to the department (to dispatch), or to the users named.
        s.on("Api/Services/AddRepairSheet/v2", r -> {
            JsonObject me = r.user();
            JsonObject sheet = newSheet(st, me, r, 0, 0);
            ktFields(r, sheet);
            sheet.add("ImageUrlArrays", new JsonArray());
            process(st, sheet, me, me, 0, "新增派工单", "");
            appoint(st, sheet, me, r.p("AppointUserIds", ""));
            return ok(model(sheet));
        });
        s.on("Api/Services/EditRepairSheet/v2", r -> {
            JsonObject me = r.user();
            JsonObject sheet = sheet(st, r.id("repairSheetId"));
            ktFields(r, sheet);
            appoint(st, sheet, me, r.p("AppointUserIds", ""));
            return ok(model(sheet));
        });
        s.on("Api/Services/SupplementaryUser", r -> {
            JsonObject me = r.user();
            JsonObject sheet = sheet(st, r.id("repairSheetId"));
            need(!r.p("AppointUserIDs", "").isEmpty(), "请选择人员");
            appoint(st, sheet, me, r.p("AppointUserIDs", ""));
            return ok(summary(st, sheet));
        });
    }

    private static JsonObject sheet(Store st, long id) {
        JsonObject sheet = st.get(SHEETS, id);
        if (sheet == null) {
            throw new Fail(0, "报修单不存在");
        }
        return sheet;
    }

    private static JsonObject newSheet(Store st, JsonObject me, Req r, int type, int status) {
        JsonObject sheet = new JsonObject();
        for (String f : new String[]{"RepairPersonName", "RepairPersonPhone", "FieldPersonName", "FieldPersonPhone",
                "DetailDescribe", "Remark", "Address", "Serial", "GenDisplayName", "ModelNumber", "Brand", "Standard"}) {
            sheet.addProperty(f, r.p(f, ""));
        }
        JsonObject dept = st.get("departments", r.i("CurrentDepartmentId", me.get("DepartmentID").getAsInt()));
        if (dept == null) {
            dept = st.get("departments", me.get("DepartmentID").getAsLong());
        }
        JsonObject company = st.get("customers", me.get("CustomerKeyID").getAsLong());
        sheet.addProperty("Type", type);
        sheet.addProperty("TypeName", type == 0 ? "报修单" : "补单");
        sheet.addProperty("CreatePersonId", id(me));
        sheet.addProperty("CreateName", Store.str(me, "DisplayName"));
        sheet.addProperty("CreateHeaderUrl", Store.str(me, "HeadImgUrl"));
        sheet.addProperty("CreateTime", now());
        sheet.add("CurrentCompanyId", me.get("CustomerKeyID"));
        sheet.addProperty("CurrentCompanyName", company == null ? "" : Store.str(company, "CompanyName"));
        sheet.add("SourceCompanyId", me.get("CustomerKeyID"));
        sheet.addProperty("SourceCompanyName", company == null ? "" : Store.str(company, "CompanyName"));
        sheet.addProperty("CurrentDepartmentId", dept == null ? 0 : dept.get("ID").getAsLong());
        sheet.addProperty("CurrentDepartmentName", dept == null ? "" : Store.str(dept, "Name"));
        sheet.addProperty("SourceDepartmentId", dept == null ? 0 : dept.get("ID").getAsLong());
        sheet.addProperty("SourceDepartmentName", dept == null ? "" : Store.str(dept, "Name"));
        sheet.addProperty("LastDepartmentId", 0);
        sheet.addProperty("LastAssignmentManagerId", 0);
        sheet.add("AppointName", new JsonArray());
        sheet.add("DispatchTimeArray", new JsonArray());
        set(sheet, status);
        st.add(SHEETS, sheet);
        sheet.addProperty("RepairSheetNumber", (type == 0 ? "BX" : "BD") + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%04d", sheet.get("RepairSheetId").getAsLong()));
        return sheet;
    }

    private static void ktFields(Req r, JsonObject sheet) {
        for (String f : new String[]{"Serial", "GenDisplayName", "Agent", "FieldPersonName", "FieldPersonPhone", "AgentAddress",
                "User", "RepairPersonName", "RepairPersonPhone", "UserAddress", "DetailDescribe", "Leave", "Return",
                "DepartureTime", "EstimatedWorkTime", "TravelAdvance", "ServiceType"}) {
            if (r.p(f) != null) {
                sheet.addProperty(f, dated(f, r.p(f)));
            }
        }
    }

    /** Assigns the sheet to each of the users (ids joined by ',' or ';'), as a dispatch of its own. */
    private static void appoint(Store st, JsonObject sheet, JsonObject me, String ids) {
        if (ids.isEmpty()) {
            return;
        }
        JsonArray names = new JsonArray();
        JsonArray models = new JsonArray();
        JsonObject worker = null;
        for (String id : ids.split("[,;]")) {
            if (!id.trim().isEmpty()) {
                worker = assign(st, sheet, me, id.trim());
                names.add(Store.str(worker, "DisplayName"));
                models.add(worker);
            }
        }
        sheet.getAsJsonArray("AppointName").add(String.join(",", strings(names)));
        sheet.add("AppointUserModels", models);
        // the detail shows the dispatch times of the array as they are, and the last one (DispatchTime) as a date
        sheet.getAsJsonArray("DispatchTimeArray").add(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        sheet.addProperty("DispatchTime", now());
        sheet.addProperty("AppointUserName", String.join(",", strings(names)));
        sheet.addProperty("AppointUserIds", ids);
        process(st, sheet, me, worker, 0, "已派工", "派给" + String.join(",", strings(names)));
    }

    private static JsonObject assign(Store st, JsonObject sheet, JsonObject me, String workerId) {
        JsonObject worker = st.get("users", (long) Double.parseDouble(workerId));
        need(worker != null && worker.get("CustomerKeyID").getAsLong() == sheet.get("CurrentCompanyId").getAsLong(), "维修人员不存在");
        sheet.add("LastAssignmentManagerId", me.get("ID"));
        set(sheet, 1);
        return worker;
    }

    private static JsonObject newLog(Store st, JsonObject sheet, JsonObject me, String arrivalTime, String route) {
        JsonObject log = new JsonObject();
        log.add("RepairSheetId", sheet.get("RepairSheetId"));
        log.add("RepairServiceUserId", me.get("ID"));
        log.addProperty("RepairServiceUserName", Store.str(me, "DisplayName"));
        log.addProperty("ArrivalTime", date(arrivalTime));
        log.addProperty("ArrivalRoute", route);
        log.addProperty("CreateTime", now());
        log.addProperty("IsStart", false);
        log.addProperty("IsArrival", false);
        log.addProperty("IsCompleteed", false);
        log.addProperty("RealityTime", "");
        log.addProperty("isEdit", true);
        log.add("Paths", new JsonArray());
        log.add("RepairSituationImageUrlsArrays", new JsonArray());
        return st.add(LOGS, log);
    }

    private static JsonObject myLog(Store st, Req r, JsonObject me) {
        JsonObject log = st.get(LOGS, r.id("RepairServiceId"));
        need(log != null, "维修单不存在");
        need(log.get("RepairServiceUserId").getAsLong() == id(me), "只有维修人员可以操作");
        return log;
    }

    private static void report(Req r, JsonObject log) {
        for (String f : new String[]{"ArrivalTime", "ArrivalRoute", "Processing", "RepairSituation", "EvaluationContent",
                "ServiceRemark", "CustomerTelPhone", "FailReason", "RepairAddress", "Latitude", "Longitude"}) {
            if (r.p(f) != null) {
                log.addProperty(f, dated(f, r.p(f)));
            }
        }
        log.addProperty("RepairSituationState", r.i("RepairSituationState", 0));
        log.addProperty("RepairSituationStateName", r.i("RepairSituationState", 1) == 2 ? "异常" : "正常");
        log.addProperty("EvaluationState", r.i("EvaluationState", 0));
    }

    private static JsonObject equipment(Req r, JsonObject e) {
        for (String f : new String[]{"Name", "RepairEquipmentName", "RepairEquipmentNumber", "RepairEquipmentManufactureDate",
                "RepairEquipmentModel"}) {
            e.addProperty(f, dated(f, r.p(f, "")));
        }
        e.addProperty("RepairSheetId", r.id("RepairSheetId"));
        e.add("ImageUrlArray", photos(r, "RepairEquipmentImageUrls"));
        return e;
    }

    private static void set(JsonObject sheet, int status) {
        sheet.addProperty("Status", status);
        sheet.addProperty("StatusName", STATUS_NAMES[status]);
        sheet.addProperty("UpdateTime", now());
    }

    /** A process step: person is who acted, submitter who the step is now with. */
    private static void process(Store st, JsonObject sheet, JsonObject person, JsonObject submitter, int type, String name, String content) {
        JsonObject p = new JsonObject();
        p.add("RepairSheetId", sheet.get("RepairSheetId"));
        p.addProperty("Type", type);
        p.add("Status", sheet.get("Status"));
        p.addProperty("StatusName", name);
        p.add("PersonId", person.get("ID"));
        p.addProperty("PersonName", Store.str(person, "DisplayName"));
        p.add("SubmitterId", submitter.get("ID"));
        p.add("DepartmentId", sheet.get("CurrentDepartmentId"));
        p.addProperty("SubmitTime", now());
        p.addProperty("Content", content);
        p.addProperty("Remark", "");
        st.add("repairprocess", p);
    }

    private static JsonObject lastProcess(Store st, JsonObject sheet) {
        List<JsonObject> steps = st.where("repairprocess", "RepairSheetId", sheet.get("RepairSheetId").getAsLong());
        return steps.isEmpty() ? null : steps.get(steps.size() - 1);
    }

    private static JsonObject summary(Store st, JsonObject sheet) {
        return sheet.deepCopy();
    }

    private static JsonObject detail(Store st, Req r, JsonObject sheet) {
        JsonObject me = r.user();
        JsonObject o = sheet.deepCopy();
        long id = sheet.get("RepairSheetId").getAsLong();
        JsonArray steps = new JsonArray();
        st.where("repairprocess", "RepairSheetId", id).forEach(steps::add);
        JsonArray logs = new JsonArray();
        st.where(LOGS, "RepairSheetId", id).forEach(logs::add);
        JsonArray equipments = new JsonArray();
        for (JsonObject e : st.where("repairequipments", "RepairSheetId", id)) {
            JsonObject c = e.deepCopy();
            c.add("ImageUrlArray", handedOut(r, e.get("ImageUrlArray")));
            equipments.add(c);
        }
        o.add("RepairProcesss", steps);
        o.add("RepairServices", logs);
        o.add("RepairEquipments", equipments);
        o.add("ImageUrlArrays", handedOut(r, sheet.get("ImageUrlArrays")));
        o.addProperty("IsCurrentUserDepart", sheet.get("CurrentCompanyId").getAsLong() == me.get("CustomerKeyID").getAsLong());
        int state = sheet.get("Status").getAsInt();
        JsonObject last = lastProcess(st, sheet);
        o.addProperty("IsAgreeSheet", state == 1 && last != null && last.get("SubmitterId").getAsLong() == id(me));
        o.addProperty("IsAdditional", (state == 1 || state == 2) && me.get("IsManager").getAsBoolean());
        o.addProperty("RecordIdentification", st.where(LOGS, "RepairSheetId", sheet.get("RepairSheetId").getAsLong()).isEmpty() ? 0 : 1);
        return ok(o);
    }

    /** The reply of a created or edited sheet (RepairSheetModelData). */
    private static JsonObject model(JsonObject sheet) {
        JsonObject model = sheet.deepCopy();
        model.add("repairSheetModel", sheet);
        return model;
    }

    private static boolean inDates(String created, String from, String to) {
        if (from.isEmpty() && to.isEmpty()) {
            return true;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(created.replaceAll("\\D", ""))));
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private static double distance(String lat1, String lon1, String lat2, String lon2) {
        try {
            double a = Math.toRadians(Double.parseDouble(lat1));
            double b = Math.toRadians(Double.parseDouble(lat2));
            double dLat = b - a;
            double dLon = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a) * Math.cos(b) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 100) / 100.0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- power-apply sheets

    private void approvals(BackendServer s, Store st) {
        // Status "-1" or empty: all of the caller's company; dates on CreateTime.
        s.on("Api/Services/GetElectricityApprovalSheets", r -> {
            JsonObject me = r.user();
            String status = r.p("Status", "-1");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sheet : st.list("approvalsheets")) {
                if (sheet.get("CustomerId").getAsLong() == me.get("CustomerKeyID").getAsLong()
                        && (status.equals("-1") || status.equals(Store.str(sheet, "Status")))
                        && inDates(Store.str(sheet, "CreateTime"), r.p("StartTime", ""), r.p("EndTime", ""))) {
                    rows.add(sheet);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("ApprovalSheetId").getAsLong(), a.get("ApprovalSheetId").getAsLong()));
            return ok(rows);
        });
        s.on("Api/Services/GetElectricityApprovalSheet", r -> {
            JsonObject me = r.user();
            return ok(approvalDetail(st, me, approval(st, r.id("ApprovalSheetId"))));
        });
        s.on("Api/Services/addElectricityApprovalSheet", r -> {
            JsonObject me = r.user();
            need(!r.p("BaseStationName", "").isEmpty(), "请填写基站名称");
            JsonObject sheet = new JsonObject();
            approvalFields(st, r, sheet, me);
            sheet.add("CustomerId", me.get("CustomerKeyID"));
            sheet.add("CreateUserId", me.get("ID"));
            sheet.addProperty("CreateName", Store.str(me, "DisplayName"));
            sheet.addProperty("CreateHeaderUrl", Store.str(me, "HeadImgUrl"));
            sheet.addProperty("CreateTime", now());
            sheet.addProperty("AssignedUserId", 0);
            approvalState(sheet, 0);
            st.add("approvalsheets", sheet);
            electricityProcess(st, sheet, me, me, "提交申请", "");
            return ok(sheet);
        });
        s.on("Api/Services/EditElectricityApprovalSheet", r -> {
            JsonObject me = r.user();
            JsonObject sheet = approval(st, r.id("ApprovalSheetId"));
            int state = sheet.get("Status").getAsInt();
            need((state == 0 || state == 2) && sheet.get("CreateUserId").getAsLong() == id(me), "该申请单当前不能修改");
            approvalFields(st, r, sheet, me);
            approvalState(sheet, 0);
            electricityProcess(st, sheet, me, me, "修改申请", "");
            return ok(sheet);
        });
        // Status: "1" approve, "8" refuse, "9" hand to the department DepartmentId, "11" dispatch to
        // SubmitUserId, "10" dispatch again to another user, "5" the user accepts (a generator
        // service record starts), "6" the user refuses, "7" close or void.
        s.on("Api/Services/AddElectricityProcess", r -> {
            JsonObject me = r.user();
            JsonObject sheet = approval(st, r.id("ApprovalSheetId"));
            int state = sheet.get("Status").getAsInt();
            String action = r.need("Status");
            String content = r.p("Content", "");
            boolean manager = me.get("IsManager").getAsBoolean();
            boolean assigned = sheet.get("AssignedUserId").getAsLong() == id(me);
            switch (action) {
                case "1":
                case "8":
                    need(state == 0 && manager, "该申请单不在待审批");
                    approvalState(sheet, action.equals("1") ? 1 : 2);
                    electricityProcess(st, sheet, me, me, action.equals("1") ? "审批通过" : "审批驳回", content);
                    break;
                case "9": {
                    need(state == 1 && manager, "该申请单当前不能调度");
                    JsonObject dept = st.get("departments", r.id("DepartmentId"));
                    need(dept != null, "部门不存在");
                    sheet.add("DepartmentId", dept.get("ID"));
                    sheet.addProperty("DepartmentName", Store.str(dept, "Name"));
                    electricityProcess(st, sheet, me, me, "调度下级", content);
                    break;
                }
                case "11":
                case "10": {
                    need(manager && (action.equals("11") ? state == 1 : state == 3), "该申请单当前不能派工");
                    JsonObject worker = st.get("users", r.id("SubmitUserId"));
                    need(worker != null && worker.get("CustomerKeyID").getAsLong() == sheet.get("CustomerId").getAsLong(), "人员不存在");
                    sheet.add("AssignedUserId", worker.get("ID"));
                    approvalState(sheet, 3);
                    electricityProcess(st, sheet, me, worker, "已派工", content);
                    break;
                }
                case "5":
                case "6":
                    need(state == 3 && assigned, "该申请单不在等待您接单");
                    if (action.equals("5")) {
                        JsonObject record = new JsonObject();
                        record.add("ApprovalSheetId", sheet.get("ApprovalSheetId"));
                        record.add("ServiceUserId", me.get("ID"));
                        record.addProperty("ServiceUserName", Store.str(me, "DisplayName"));
                        record.addProperty("Time", now());
                        record.addProperty("IsComplete", false);
                        record.addProperty("StatusName", "进行中");
                        st.add("electricityservices", record);
                        approvalState(sheet, 4);
                    } else {
                        sheet.addProperty("AssignedUserId", 0);
                        approvalState(sheet, 1);
                    }
                    electricityProcess(st, sheet, me, me, action.equals("5") ? "已接单" : "已拒单", content);
                    break;
                case "7":
                    need(manager && (state == 5 || state == 2), "该申请单当前不能关闭");
                    approvalState(sheet, 6);
                    electricityProcess(st, sheet, me, me, state == 5 ? "已关闭" : "已作废", content);
                    break;
                default:
                    return fail(0, "不支持的操作 " + action);
            }
            return ok(sheet);
        });
        // Dispatches a finished sheet again to SubmitUserId.
        s.on("Api/Services/ElectricityWorkerAgain", r -> {
            JsonObject me = r.user();
            JsonObject sheet = approval(st, r.id("ApprovalSheetId"));
            need(sheet.get("Status").getAsInt() == 5 && me.get("IsManager").getAsBoolean(), "该申请单当前不能再次派工");
            JsonObject worker = st.get("users", r.id("SubmitUserId"));
            need(worker != null && worker.get("CustomerKeyID").getAsLong() == sheet.get("CustomerId").getAsLong(), "人员不存在");
            sheet.add("AssignedUserId", worker.get("ID"));
            approvalState(sheet, 3);
            electricityProcess(st, sheet, me, worker, "再次派工", r.p("Content", ""));
            return ok(sheet);
        });
        s.on("Api/Services/GetElectricityServiceSheet", r -> {
            JsonObject me = r.user();
            JsonObject record = st.get("electricityservices", r.id("ElectricityServiceSheetId"));
            need(record != null, "服务单不存在");
            JsonObject o = record.deepCopy();
            o.addProperty("IsEditOrIsCompleted", !record.get("IsComplete").getAsBoolean()
                    && record.get("ServiceUserId").getAsLong() == id(me));
            return ok(o);
        });
        // IsCompleteed "true" finishes the record and, with it, the sheet.
        s.on("Api/Services/EditElectricityServiceSheet", r -> {
            JsonObject me = r.user();
            JsonObject record = st.get("electricityservices", r.id("ElectricityServiceSheetId"));
            need(record != null, "服务单不存在");
            need(!record.get("IsComplete").getAsBoolean() && record.get("ServiceUserId").getAsLong() == id(me), "该服务单不能修改");
            for (String f : new String[]{"Longitude", "Latitude", "GenerationCapacity", "FuelConsumption", "Address",
                    "StartTime", "EndTime", "Remark"}) {
                record.addProperty(f, dated(f, r.p(f, "")));
            }
            if ("true".equals(r.p("IsCompleteed"))) {
                need(!r.p("GenerationCapacity", "").isEmpty(), "请填写发电量");
                record.addProperty("IsComplete", true);
                record.addProperty("StatusName", "已完成");
                JsonObject sheet = approval(st, record.get("ApprovalSheetId").getAsLong());
                approvalState(sheet, 5);
                electricityProcess(st, sheet, me, me, "发电完成", "");
            }
            return ok(record);
        });
    }

    private static final String[] APPROVAL_NAMES = {"待审批", "审批通过", "审批驳回", "已派工", "发电中", "已完成", "已关闭"};

    private static JsonObject approval(Store st, long id) {
        JsonObject sheet = st.get("approvalsheets", id);
        if (sheet == null) {
            throw new Fail(0, "申请单不存在");
        }
        return sheet;
    }

    private static void approvalFields(Store st, Req r, JsonObject sheet, JsonObject me) {
        for (String f : new String[]{"SubordinateRegionArea", "CollectorNumber", "GeneratorSetNumber", "BaseStationName",
                "BaseStationNumber", "Remark"}) {
            sheet.addProperty(f, r.p(f, ""));
        }
        JsonObject dept = st.get("departments", r.i("DepartmentId", me.get("DepartmentID").getAsInt()));
        JsonObject company = st.get("customers", me.get("CustomerKeyID").getAsLong());
        sheet.addProperty("DepartmentId", dept == null ? 0 : dept.get("ID").getAsLong());
        sheet.addProperty("DepartmentName", dept == null ? "" : Store.str(dept, "Name"));
        sheet.addProperty("CompanyName", company == null ? "" : Store.str(company, "CompanyName"));
        sheet.addProperty("UpdateTime", now());
    }

    private static void approvalState(JsonObject sheet, int status) {
        sheet.addProperty("Status", status);
        sheet.addProperty("StatusName", APPROVAL_NAMES[status]);
        sheet.addProperty("IsApproval", status == 0);
    }

    private static void electricityProcess(Store st, JsonObject sheet, JsonObject person, JsonObject submitter, String name, String content) {
        JsonObject p = new JsonObject();
        p.add("ApprovalSheetId", sheet.get("ApprovalSheetId"));
        p.add("PersonId", person.get("ID"));
        p.addProperty("PersonName", Store.str(person, "DisplayName"));
        p.add("SubmitUserId", submitter.get("ID"));
        p.addProperty("SubmitUserName", Store.str(submitter, "DisplayName"));
        p.add("DepartmentId", sheet.get("DepartmentId"));
        p.add("Status", sheet.get("Status"));
        p.addProperty("StatusName", name);
        p.addProperty("Content", content);
        p.addProperty("Time", now());
        st.add("electricityprocess", p);
    }

    /** The sheet with its process, service records and what the caller may do now. */
    private static JsonObject approvalDetail(Store st, JsonObject me, JsonObject sheet) {
        JsonObject o = sheet.deepCopy();
        long id = sheet.get("ApprovalSheetId").getAsLong();
        JsonArray steps = new JsonArray();
        st.where("electricityprocess", "ApprovalSheetId", id).forEach(steps::add);
        JsonArray records = new JsonArray();
        for (JsonObject record : st.where("electricityservices", "ApprovalSheetId", id)) {
            JsonObject c = record.deepCopy();
            c.addProperty("IsEditOrIsCompleted", !record.get("IsComplete").getAsBoolean() && record.get("ServiceUserId").getAsLong() == id(me));
            records.add(c);
        }
        o.add("ElectricityProcessList", steps);
        o.add("ElectricityServiceSheetList", records);
        int state = sheet.get("Status").getAsInt();
        boolean manager = me.get("IsManager").getAsBoolean();
        boolean assigned = sheet.get("AssignedUserId").getAsLong() == id(me);
        o.addProperty("IsApproval", state == 0 && manager);
        o.addProperty("IsEditElectricityApprovalSheet", (state == 0 || state == 2) && sheet.get("CreateUserId").getAsLong() == id(me));
        o.addProperty("IsAgree", state == 3 && assigned);
        o.addProperty("IsRefuse", state == 3 && assigned);
        o.addProperty("IsAssign", state == 1 && manager);
        o.addProperty("IsAssignLevel", state == 1 && manager);
        o.addProperty("AssignAgain", state == 5 && manager);
        o.addProperty("IsReDispatch", state == 3 && manager);
        o.addProperty("IsReAssign", state == 3 && manager);
        o.addProperty("IsClose", state == 5 && manager);
        o.addProperty("IsVoid", state == 2 && manager);
        return o;
    }

    // ---------------------------------------------------------------- inspection and repair cards

    private void inspections(BackendServer s, Store st) {
        // Cards of a genset: Type 1 inspection (consumables and up to four tests), 2 repair report.
        s.on("Api/GeneratorSet/FindInspectionCardContents", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject card : st.where("inspectioncards", "GeneratorSetId", r.id("generatorSetId"))) {
                if (!card.has("IsCompleted") && (r.p("Type", "").isEmpty() || r.p("Type").equals(Store.str(card, "Type")))) {
                    rows.add(card);
                }
            }
            return ok(rows);
        });
        s.on("Api/GeneratorSet/AddInspectionCard", r -> {
            JsonObject me = r.user();
            need(!r.p("InspectionCardNumber", "").isEmpty(), "请输入卡号");
            need(st.first("inspectioncards", "InspectionCardNumber", r.p("InspectionCardNumber")) == null, "卡号已存在");
            JsonObject card = card(st, r, me, 1);
            for (int i = 0; i < TESTS.length; i++) {
                JsonObject slot = new JsonObject();
                slot.add("InspectionCardId", card.get("InspectionCardId"));
                slot.addProperty("Number", i + 1);
                st.add("inspectiontests", slot);
                card.addProperty(TESTS[i][0], false);
                card.addProperty(TESTS[i][1], slot.get("InspectionCardTestId").getAsString());
            }
            return ok(card);
        });
        // One of the four tests of an inspection card: the slot InspectionCardTestId, or (offline)
        // the first open slot of the card numbered InspectionNumber; the files are the two customers'
        // signatures and photos. The app sends no date: the test is dated when it arrives.
        Handler test = r -> {
            JsonObject me = r.user();
            JsonObject slot = null;
            if (!r.p("InspectionCardTestId", "0").equals("0") && !r.p("InspectionCardTestId", "0").equals("null")) {
                slot = st.get("inspectiontests", r.id("InspectionCardTestId"));
            } else {
                JsonObject card = st.first("inspectioncards", "InspectionCardNumber", r.p("InspectionNumber", ""));
                need(card != null && card.get("Type").getAsInt() == 1, "巡检卡不存在");
                for (JsonObject open : st.where("inspectiontests", "InspectionCardId", card.get("InspectionCardId").getAsLong())) {
                    if (slot == null && !open.has("InspectionUserId")) {
                        slot = open;
                    }
                }
                need(slot != null, "最多只能添加四次巡检");
            }
            need(slot != null, "巡检数据不存在");
            JsonObject data = r.record();
            data.remove("InspectionCardTestId");
            for (Map.Entry<String, JsonElement> e : dated(data).entrySet()) {
                slot.add(e.getKey(), e.getValue());
            }
            slot.add("InspectionUserId", me.get("ID"));
            slot.addProperty("InspectionUserName", Store.str(me, "DisplayName"));
            slot.addProperty("CreateTime", now());
            slot.addProperty("InspectionTime", now());
            slot.addProperty("CustomerSignature", String.join(";", signatures(r, "customer")));
            slot.addProperty("CustomerSignatureSecond", String.join(";", signatures(r, "secondcus")));
            slot.add("InspectionCardDataImageUrlArrays", urls(signatures(r, "")));
            JsonObject card = st.get("inspectioncards", slot.get("InspectionCardId").getAsLong());
            card.addProperty(TESTS[slot.get("Number").getAsInt() - 1][0], true);
            return ok(testId(slot));
        };
        s.on("Api/GeneratorSet/AddInspectionCardData", test);
        s.on("Api/GeneratorSet/AddInspectionCardDataForOffline", test);
        s.on("Api/GeneratorSet/FindInspectionCardOperatingDataForId", r -> {
            r.user();
            JsonObject t = st.get("inspectiontests", r.id("id"));
            return t == null ? fail(0, "巡检数据不存在") : ok(t);
        });
        s.on("Api/GeneratorSet/InspectionCardTroubleshootingRecordContents", r -> {
            r.user();
            return ok(st.where("faultrecords", "InspectionCardId", r.id("InspectionCardId")));
        });
        // Records arrive as parallel ';'-joined fields; the customer's and the maintenance person's
        // signature files in the order of the rows.
        s.on("Api/GeneratorSet/AddInspectionCardTroubleshootingRecord", r -> {
            JsonObject me = r.user();
            long cardId = r.id("InspectionCardId");
            need(st.get("inspectioncards", cardId) != null, "巡检卡不存在");
            String[] faults = r.p("FaultDescription", "").split(";", -1);
            need(!r.p("FaultDescription", "").isEmpty(), "请填写故障处理记录");
            List<String> customers = signatures(r, "customer");
            List<String> engineers = signatures(r, "engineer");
            for (int i = 0; i < faults.length; i++) {
                JsonObject rec = new JsonObject();
                rec.addProperty("InspectionCardId", cardId);
                rec.addProperty("FaultDescription", faults[i]);
                for (String f : new String[]{"Approach", "ReplacementParts", "MaintenanceDate", "MaintenanceUserId"}) {
                    String[] v = r.p(f, "").split(";", -1);
                    rec.addProperty(f, dated(f, i < v.length ? v[i] : ""));
                }
                rec.addProperty("MaintenanceUserName", Store.str(me, "DisplayName"));
                rec.addProperty("CustomerSignature", i < customers.size() ? customers.get(i) : "");
                rec.addProperty("MaintenancePeople", i < engineers.size() ? engineers.get(i) : "");
                st.add("faultrecords", rec);
            }
            return ok();
        });
        s.on("Api/GeneratorSet/AddInspectionReportPost", r -> {
            JsonObject me = r.user();
            need(!r.p("InspectionCardNumber", "").isEmpty(), "请输入卡号");
            JsonObject card = card(st, r, me, 2);
            JsonObject wrap = new JsonObject();
            wrap.add("inspectionCardId", card.get("InspectionCardId"));
            return ok(wrap);
        });
        s.on("Api/GeneratorSet/AddInspectionCardReplacementPartListPost", r -> {
            r.user();
            JsonElement list = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("ReplacementPartList") : null;
            if (list != null && list.isJsonPrimitive()) {
                list = JsonParser.parseString(list.getAsString());
            }
            need(list != null && list.isJsonArray(), "缺少参数 ReplacementPartList");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject part = e.getAsJsonObject().deepCopy();
                need(st.get("inspectioncards", part.get("InspectionCardId").getAsLong()) != null, "卡片不存在");
                part.remove("ID");
                st.add("spareparts", part);
            }
            return ok();
        });
        s.on("Api/GeneratorSet/AddInspectionCardReplacementPartPost", r -> {
            r.user();
            need(st.get("inspectioncards", r.id("InspectionCardId")) != null, "卡片不存在");
            return ok(st.add("spareparts", r.record()));
        });
        s.on("Api/GeneratorSet/SendInspectionCardDataEmailAndExcel", r -> email(st, r, "InspectionCardTestIdList"));
        s.on("Api/GeneratorSet/SendInspectionReportEmailAndExcel", r -> email(st, r, "InspectionCardIdList"));
        if (s.handler("Api/GeneratorSet/FindInspectionReportContentForId") == null) {
            s.on("Api/GeneratorSet/FindInspectionReportContentForId", r -> {
                r.user();
                JsonObject card = st.get("inspectioncards", r.id("id", "InspectionCardId"));
                if (card == null) {
                    return fail(0, "维修卡不存在");
                }
                JsonObject o = card.deepCopy();
                JsonArray parts = new JsonArray();
                st.where("spareparts", "InspectionCardId", card.get("InspectionCardId").getAsLong()).forEach(parts::add);
                o.add("MInspectionCardReplacementParts", parts);
                return ok(o);
            });
        }

        // The maintenance items of one test (itemRows). The app sends the test's id as a nameless parameter.
        s.on("Api/GeneratorSet/FindInspectionCardItemDataForId", r -> {
            r.user();
            JsonObject t = st.get("inspectiontests", r.id(""));
            need(t != null, "巡检数据不存在");
            return ok(itemRows(st, t));
        });
        if (s.handler("Api/Maintenance/FindInspectionItemsContents") == null) {
            s.on("Api/Maintenance/FindInspectionItemsContents", r -> {
                r.user();
                return ok(st.where("inspectionitems", "IsUsing", true));
            });
        }

        // New-style inspections (Type 1 to 4): IsCompleted 0 signed, 1 waiting for the signatures.
        // The seeded ones are dated today, so that the screens' default last-year range holds them.
        for (JsonObject card : st.list("inspectioncards")) {
            if (card.has("IsCompleted")) {
                card.addProperty("CreateTime", now());
            }
        }
        s.on("Api/GeneratorSet/FindNewInspectionList", r -> {
            r.user();
            return ok(newInspections(st, r, null));
        });
        s.on("Api/GeneratorSet/FindNewInspectionListForUser", r -> ok(newInspections(st, r, r.user())));
        s.on("Api/GeneratorSet/FindNewInspection", r -> {
            r.user();
            JsonObject card = st.get("inspectioncards", r.id("id"));
            need(card != null && card.has("IsCompleted"), "巡检记录不存在");
            JsonObject o = card.deepCopy();
            JsonArray parts = new JsonArray();
            st.where("spareparts", "InspectionCardId", card.get("InspectionCardId").getAsLong()).forEach(parts::add);
            o.add("NewInspectionReplacementParts", parts);
            // a maintenance inspection's (Type 1) items and readings: its one test
            String first = Store.str(card, "InspectionCardTestIdFirst");
            JsonObject t = first == null ? null : st.get("inspectiontests", Long.parseLong(first));
            if (t != null) {
                o.add("NewInspectionItemData", itemRows(st, t));
                JsonObject data = t.deepCopy();
                for (String f : new String[]{"RunningTimeForHour", "RunningTimeForMinute"}) {
                    if (!String.valueOf(Store.str(data, f)).matches("\\d+")) {
                        data.remove(f);
                    }
                }
                o.add("NewInspectionOperatingData", data);
            }
            return ok(o);
        });
        s.on("Api/GeneratorSet/AddNewInspectionPost", r -> {
            JsonObject me = r.user();
            need(!r.p("GenSetName", "").isEmpty() || r.i("GeneratorSetId", 0) != 0, "请填写机组名称");
            need(r.i("IsCompleted", 1) != 0 || !r.files.isEmpty(), "请先签名");
            JsonObject card = card(st, r, me, r.i("Type", 1));
            card.addProperty("IsCompleted", r.i("IsCompleted", 1));
            card.addProperty("TypeName", "巡检" + "ABCD".charAt(Math.max(0, Math.min(3, r.i("Type", 1) - 1))) + "类");
            JsonObject set = st.get("generatorsets", r.i("GeneratorSetId", 0));
            card.addProperty("GeneratorSetName", set != null ? Store.str(set, "DisplayName") : r.p("GenSetName", ""));
            JsonObject wrap = new JsonObject();
            wrap.add("inspectionCardId", card.get("InspectionCardId"));
            if (r.i("Type", 1) == 1) {
                // a maintenance inspection sends its items and readings next, as the test that this answers
                JsonObject slot = new JsonObject();
                slot.add("InspectionCardId", card.get("InspectionCardId"));
                slot.addProperty("Number", 1);
                st.add("inspectiontests", slot);
                card.addProperty("InspectionCardTestIdFirst", slot.get("InspectionCardTestId").getAsString());
                wrap.addProperty("InspectionCardTestId", slot.get("InspectionCardTestId").getAsString());
            }
            return ok(wrap);
        });
        // Signs a batch of the caller's inspections: the signature images go onto each, which completes it.
        s.on("Api/GeneratorSet/AddNewInspectionBatchImages", r -> {
            JsonObject me = r.user();
            need(!r.files.isEmpty(), "请先签名");
            List<JsonObject> cards = new ArrayList<>();
            for (String id : r.need("InspectionCardString").split(";")) {
                JsonObject card = st.get("inspectioncards", Long.parseLong(id.trim()));
                need(card != null && card.get("CreateUserId").getAsLong() == id(me), "巡检记录不存在");
                cards.add(card);
            }
            for (JsonObject card : cards) {
                card.add("CustomerSignatureArrays", urls(signatures(r, "customer")));
                card.addProperty("EngineerSignature", String.join(";", signatures(r, "engineer")));
                card.addProperty("IsCompleted", 0);
            }
            return ok();
        });
    }

    private static final String[][] TESTS = {{"First", "InspectionCardTestIdFirst"}, {"Second", "InspectionCardTestIdSecond"},
            {"Third", "InspectionCardTestIdThird"}, {"Fourth", "InspectionCardTestIdFourth"}};

    private static JsonObject card(Store st, Req r, JsonObject me, int type) {
        JsonObject card = dated(r.record());
        card.remove("CreateUserId");
        card.addProperty("Type", type);
        card.add("CreateUserId", me.get("ID"));
        card.addProperty("CreateUserName", Store.str(me, "DisplayName"));
        card.addProperty("CreateHeaderUrl", Store.str(me, "HeadImgUrl"));
        card.addProperty("CreateTime", now());
        card.addProperty("GeneratorSetId", r.i("GeneratorSetId", 0));
        List<String> customers = signatures(r, "customer");
        card.add("InspectionCardImageUrlArrays", urls(signatures(r, "")));
        card.addProperty("CustomerSignature", customers.isEmpty() ? "" : customers.get(0));
        card.add("CustomerSignatureArrays", urls(customers));
        card.addProperty("EngineerSignature", String.join(";", signatures(r, "engineer")));
        return st.add("inspectioncards", card);
    }

    /**
     * The URLs of the uploaded signatures that the app named `prefix` and a time ("customer", "secondcus"
     * or "engineer", then ".png"); with "" the other files, the photos (named "data..." or "report...").
     */
    private static List<String> signatures(Req r, String prefix) {
        List<String> out = new ArrayList<>();
        for (String url : r.files.values()) {
            String name = url.substring(url.lastIndexOf('/') + 1);
            if (prefix.isEmpty() ? !name.matches("(customer|secondcus|engineer)\\d+\\.png") : name.matches(prefix + "\\d+\\.png")) {
                out.add(url);
            }
        }
        return out;
    }

    /** The maintenance items of one test as it was sent: ';'-joined Itemids, dataValue (1 passed, 2 failed, 3 not applicable) and StatusRemark. */
    private static JsonArray itemRows(Store st, JsonObject t) {
        String[] ids = String.valueOf(Store.str(t, "Itemids")).split(";");
        String[] values = String.valueOf(Store.str(t, "dataValue")).split(";", -1);
        String[] reasons = String.valueOf(Store.str(t, "StatusRemark")).split(";", -1);
        String[] names = {"通过", "不通过", "/"};
        JsonArray rows = new JsonArray();
        for (int i = 0; t.has("Itemids") && i < ids.length && !ids[i].isEmpty(); i++) {
            JsonObject item = st.first("inspectionitems", "InspectionItemId", Long.parseLong(ids[i]));
            int value = i < values.length && !values[i].isEmpty() ? Integer.parseInt(values[i]) : 0;
            JsonObject row = new JsonObject();
            row.addProperty("InspectionCardItemDataId", i + 1);
            row.addProperty("InspectionCardTestId", Store.str(t, "InspectionCardTestId"));
            row.addProperty("InspectionItemId", Long.parseLong(ids[i]));
            row.addProperty("InspectionItemContent", item == null ? "" : Store.str(item, "Content"));
            row.addProperty("Status", value);
            row.addProperty("StatusName", value >= 1 && value <= names.length ? names[value - 1] : "");
            row.addProperty("StatusRemark", i < reasons.length ? reasons[i] : "");
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject testId(JsonObject test) {
        JsonObject wrap = new JsonObject();
        wrap.addProperty("InspectionCardTestId", test.get("InspectionCardTestId").getAsString());
        wrap.add("inspectionCardId", test.get("InspectionCardId"));
        return wrap;
    }

    private static List<JsonObject> newInspections(Store st, Req r, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : st.list("inspectioncards")) {
            if (!card.has("IsCompleted")) {
                continue;
            }
            boolean keep = (r.p("Type", "0").matches("0|-1") || r.p("Type").equals(Store.str(card, "Type")))
                    && (r.p("GeneratorSetId", "0").equals("0") || r.p("GeneratorSetId").equals(Store.str(card, "GeneratorSetId")))
                    && (r.p("IsCompleted", "-1").equals("-1") || r.p("IsCompleted").equals(Store.str(card, "IsCompleted")))
                    && (user == null || card.get("CreateUserId").getAsLong() == id(user))
                    && inDates(Store.str(card, "CreateTime"), r.p("DateStart", ""), r.p("DateEnd", ""));
            if (keep) {
                rows.add(card);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("InspectionCardId").getAsLong(), a.get("InspectionCardId").getAsLong()));
        return rows;
    }

    /** The e-mailed Excel report: kept in the outbox with the ids it lists. */
    private static JsonObject email(Store st, Req r, String listParam) {
        r.user();
        String to = r.need("Email");
        need(to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "邮箱格式不正确");
        need(!r.p(listParam, "").isEmpty(), "请选择要发送的记录");
        JsonObject mail = new JsonObject();
        mail.addProperty("Email", to);
        mail.addProperty("Ids", r.p(listParam));
        mail.addProperty("Numbers", r.p("InspectionCardNumberList", ""));
        st.add("outbox", mail);
        return ok();
    }

    // ---------------------------------------------------------------- shared helpers

    private static long id(JsonObject user) {
        return user.get("ID").getAsLong();
    }

    private static void need(boolean condition, String message) {
        if (!condition) {
            throw new Fail(0, message);
        }
    }

    private static JsonArray urls(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    /**
     * The photos a user kept, as the ';'-joined param names them (server URLs, full or handed out as "../upload/..."),
     * then the new uploads (which the param names "../../Images/..." by their local file names).
     */
    private static JsonArray photos(Req r, String param) {
        JsonArray images = new JsonArray();
        for (String kept : r.p(param, "").split(";")) {
            if (kept.startsWith("http") || kept.startsWith("../upload/")) {
                images.add(kept.replace("../", r.server.baseUrl()));
            }
        }
        images.addAll(urls(r.files.values()));
        return images;
    }

    /** Kept photos as the "../" paths that the app tells from local files (ImagePath.imageUrl2ImagePath): it uploads a full URL again, as a file. */
    private static JsonArray handedOut(Req r, JsonElement kept) {
        JsonArray out = new JsonArray();
        if (kept != null && kept.isJsonArray()) {
            for (JsonElement url : kept.getAsJsonArray()) {
                out.add(url.getAsString().replace(r.server.baseUrl(), "../"));
            }
        }
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    static String now() {
        return "/Date(" + System.currentTimeMillis() + ")/";
    }

    /** A date or time the app typed ("yyyy-MM-dd", with " HH:mm" or " HH:mm:ss") as dates go out, "/Date(ms)/". */
    static String date(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return "/Date(" + new SimpleDateFormat(pattern).parse(text).getTime() + ")/";
            } catch (ParseException notThisPattern) {
                // the next, shorter pattern
            }
        }
        return text;
    }

    /** The value of a field named ...Time or ...Date as a date (the app reads those from "/Date(ms)/"); others as they are. */
    static String dated(String field, String value) {
        return field.endsWith("Time") || field.endsWith("Date") ? date(value) : value;
    }

    /** The record with the dates among its text fields as dates. */
    static JsonObject dated(JsonObject record) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                e.setValue(new JsonPrimitive(dated(e.getKey(), e.getValue().getAsString())));
            }
        }
        return record;
    }
}
