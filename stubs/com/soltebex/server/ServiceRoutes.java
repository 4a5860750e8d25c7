package com.soltebex.server;

import static com.soltebex.server.BackendServer.fail;
import static com.soltebex.server.BackendServer.ok;
import static com.soltebex.server.BackendServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltebex.server.BackendServer.Fail;
import com.soltebex.server.BackendServer.Req;
import com.soltebex.server.BackendServer.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Paths of the service-order part (part of the backend stand-in, see BackendServer): service
 * applications (repair sheets) and their actions, the service log of each dispatch (times, places,
 * route points, finished report, evaluation, appeal), the process record of a sheet, the engineers
 * an order can be dispatched to, and the shop's services.php (outsourced orders).
 * Sheet Status: 7 under review, 6 sent back, 0 to dispatch (SubStatus 1: the engineer refused),
 * 1 waiting for the engineer, 2 in service (SubStatus 0 accepted, 1 set out, 2 arrived),
 * 3 finished, 4 closed (SubStatus 0 cancelled, 1 evaluated). Dates go out as "/Date(ms)/".
 * Collections: servicesheets (RepairSheetId), servicerecords (RepairServiceId), serviceprocess
 * (RepairProcessId), shoporders.
 */
public class ServiceRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer s) {
        Store st = s.store;
        st.key("servicesheets", "RepairSheetId");
        st.key("servicerecords", "RepairServiceId");
        st.key("serviceprocess", "RepairProcessId");
        st.load("service.json");

        // Status: "" all, "200" dispatch tab (0, 1, 2), "102" engineer in service (2), "201" ended
        // (3, 4) with IsCompleted, "202" to review (7, 6), "101" waiting for the engineer (1).
        // AuthorityType: "0" dispatcher (all), "1" engineer (his own), else the applicant's own.
        s.on("Api/Services/FindServiceApplications", r -> {
            JsonObject me = r.user();
            String status = r.p("Status", "");
            String completed = r.p("IsCompleted", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sheet : st.list("servicesheets")) {
                int st0 = sheet.get("Status").getAsInt();
                boolean keep;
                switch (status) {
                    case "": keep = true; break;
                    case "200": keep = st0 == 0 || st0 == 1 || st0 == 2; break;
                    case "102": keep = st0 == 2; break;
                    case "201": keep = (st0 == 3 || st0 == 4)
                            && (completed.isEmpty() || completed.equals(Store.str(sheet, "IsCompleted"))); break;
                    case "202": keep = st0 == 7 || st0 == 6; break;
                    case "101": keep = st0 == 1; break;
                    default: keep = String.valueOf(st0).equals(status);
                }
                String authority = r.p("AuthorityType", "");
                if (authority.equals("1")) {
                    keep &= sheet.get("LastEngineerId").getAsLong() == id(me);
                } else if (!authority.equals("0")) {
                    keep &= sheet.get("CreatePersonId").getAsLong() == id(me);
                }
                if (keep) {
                    rows.add(sheet);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("RepairSheetId").getAsLong(), a.get("RepairSheetId").getAsLong()));
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });
        s.on("Api/Services/GetServiceApplication", r -> {
            r.user();
            return found(st.get("servicesheets", r.id("id")));
        });
        s.on("Api/Services/GetRepairService", r -> {
            r.user();
            return found(st.get("servicerecords", r.id("id")));
        });
        s.on("Api/Services/GetServiceApplicationProcess", r -> {
            r.user();
            return ok(st.where("serviceprocess", "RepairSheetId", r.id("id")));
        });
        s.on("Api/Services/GetServiceApplicationPath", r -> {
            r.user();
            JsonObject log = st.get("servicerecords", r.id("serviceLogId"));
            JsonArray out = new JsonArray();
            if (log != null && log.getAsJsonArray("Paths").size() > 0) {
                JsonObject path = new JsonObject();
                path.add("EngineerId", log.get("RepairServiceUserId"));
                path.add("EngineerName", log.get("RepairServiceUserName"));
                path.add("RepairServiceId", log.get("RepairServiceId"));
                path.add("Paths", log.get("Paths"));
                out.add(path);
            }
            return ok(out);
        });
        s.on("Api/Services/ApplyForService", r -> {
            JsonObject me = r.user();
            JsonObject sheet = r.record();
            for (String f : new String[]{"RepairPersonName", "RepairPersonPhone", "Country", "City"}) {
                if (Store.str(sheet, f) == null || Store.str(sheet, f).isEmpty()) {
                    throw new Fail(0, "缺少参数 " + f);
                }
            }
            sheet.addProperty("RepairSheetType", r.i("RepairSheetType", 0));
            sheet.addProperty("ExpectedTime", Store.str(sheet, "ExpectedTime") == null ? "" : Store.str(sheet, "ExpectedTime").replaceAll("\\D", ""));
            sheet.addProperty("BindGenSetId", r.i("BindGenSetId", 0));
            sheet.addProperty("BreakDwonTime", date(r.p("BreakDownTimeString", "")));
            sheet.addProperty("ManufactureDate", date(r.p("ManufactureDateString", "")));
            sheet.addProperty("CreatePersonId", id(me));
            sheet.addProperty("CreateName", Store.str(me, "DisplayName"));
            sheet.addProperty("CreateHeaderUrl", Store.str(me, "HeadImgUrl"));
            sheet.addProperty("CreateTime", now());
            sheet.addProperty("Status", 7);
            sheet.addProperty("SubStatus", 0);
            sheet.addProperty("LastEngineerId", 0);
            sheet.addProperty("LastServiceLogId", 0);
            sheet.addProperty("IsCompleted", false);
            sheet.addProperty("IsOutsourceToShop", false);
            // the app names each photo and video after its slot (GENSET_PANORAMIC_PHOTO.png, OTHER_VEDIO.mp4, ...)
            String[][] media = {{"GENSET_PANORAMIC_PHOTO", "GenSetPanoramicPhotoUrl"}, {"GENSET_CONTROL_PANEL_PHOTO", "GenSetControlPanelPhotoUrl"},
                    {"GENSET_NAMEPLATE_PHOTO", "GenSetNamePlatePhotoUrl"}, {"GEN_NAMEPLATE_PHOTO", "GenNamePlatePhotoUrl"},
                    {"ENGINE_NAMEPLATE_PHOTO", "EngineNamePlatePhotoUrl"}, {"BREAKDOWN_PARTS_PHOTO", "BreakDownPartsPhotoUrl"},
                    {"BREAKDOWN_PARTS_NAMEPLATE_PHOTO", "BreakDownPartsNamePlatePhotoUrl"}, {"BREAKDOWN_OTHER_PHOTO", "BreakDownOtherPhotoUrl"},
                    {"BREAKDOWN_PHENOMENON_VIDEO", "BreakDownPhenomenonVideoUrl"},
                    {"BREAKDOWN_MONITORING_PANEL_VEDIO", "BreakDownMonitoringPanelVideoUrl"}, {"OTHER_VEDIO", "BreakDownOtherVideoUrl"}};
            for (String url : r.files.values()) {
                for (String[] m : media) {
                    if (url.substring(url.lastIndexOf('/') + 1).startsWith(m[0] + ".")) {
                        sheet.addProperty(m[1], url);
                    }
                }
            }
            st.add("servicesheets", sheet);
            sheet.addProperty("RepairSheetNumber", "FW" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%04d", sheet.get("RepairSheetId").getAsLong()));
            process(st, sheet, me, "提交服务申请", "");
            JsonObject model = new JsonObject();
            model.add("repairSheetModel", sheet);
            return ok(model);
        });
        // id: the sheet; Action with Suggestion (a reason or the evaluation), Remark and Data (JSON of
        // the app's DataBean: EngineerID, Longitude, Latitude, ServiceLogId; or of UserDataBean: Type
        // the engineer, Name/Phone the place, Title the log, then the evaluation's confirmation and
        // three scores in UserAddress, PositionName, ExpiredDate, CompanyFullName).
        s.on("Api/Services/Do", r -> {
            JsonObject me = r.user();
            JsonObject sheet = st.get("servicesheets", r.id("id"));
            if (sheet == null) {
                return fail(0, "服务单不存在");
            }
            String action = r.need("Action");
            JsonObject data = data(r);
            int status = sheet.get("Status").getAsInt();
            int sub = sheet.get("SubStatus").getAsInt();
            JsonObject log = st.get("servicerecords", sheet.get("LastServiceLogId").getAsLong());
            String reason = r.p("Remark", "").isEmpty() ? r.p("Suggestion", "") : r.p("Remark");
            switch (action) {
                case "Accept":
                    need(status == 7 || status == 6, "该服务单不在审核中");
                    set(sheet, 0, 0);
                    process(st, sheet, me, "审核通过", "");
                    break;
                case "Send back":
                    need(status == 7, "该服务单不在审核中");
                    set(sheet, 6, 0);
                    process(st, sheet, me, "已驳回", reason);
                    break;
                case "Assign": {
                    need(status == 0 || status == 1, "该服务单当前不能派工");
                    long engineerId = data.has("Type") ? data.get("Type").getAsLong() : data.get("EngineerID").getAsLong();
                    JsonObject engineer = st.get("users", engineerId);
                    need(engineer != null && engineer.get("CustomerKeyID").getAsLong() == me.get("CustomerKeyID").getAsLong(),
                            "工程师不存在");
                    JsonObject newLog = new JsonObject();
                    newLog.addProperty("RepairSheetId", sheet.get("RepairSheetId").getAsLong());
                    newLog.addProperty("RepairServiceUserId", engineerId);
                    newLog.addProperty("RepairServiceUserName", Store.str(engineer, "DisplayName"));
                    newLog.addProperty("CreateTime", now());
                    newLog.add("Paths", new JsonArray());
                    st.add("servicerecords", newLog);
                    sheet.add("LastServiceLogId", newLog.get("RepairServiceId"));
                    sheet.addProperty("LastEngineerId", engineerId);
                    sheet.addProperty("LastEngineerName", Store.str(engineer, "DisplayName"));
                    sheet.addProperty("LastEngineerPhone", Store.str(engineer, "Phone"));
                    sheet.addProperty("LastEngineerAvatarUrl", Store.str(engineer, "HeadImgUrl"));
                    set(sheet, 1, 0);
                    process(st, sheet, me, "已派工", "派给" + Store.str(engineer, "DisplayName"));
                    break;
                }
                case "Agree":
                case "Refuse":
                    need(status == 1 && sheet.get("LastEngineerId").getAsLong() == id(me), "该服务单不在等待您接单");
                    if (action.equals("Agree")) {
                        set(sheet, 2, 0);
                        log.addProperty("AgreeTime", now());
                        log.addProperty("AgreeLongitude", str(data, "Longitude"));
                        log.addProperty("AgreeLatitude", str(data, "Latitude"));
                        process(st, sheet, me, "工程师已接单", "");
                    } else {
                        set(sheet, 0, 1);
                        process(st, sheet, me, "工程师已拒单", reason);
                    }
                    break;
                case "Set Out":
                    need(status == 2 && sub == 0, "该服务单不在待出发");
                    set(sheet, 2, 1);
                    log.addProperty("StartTime", now());
                    log.addProperty("IsStart", true);
                    log.addProperty("StartLongitude", str(data, "Longitude"));
                    log.addProperty("StartLatitude", str(data, "Latitude"));
                    point(log, data);
                    process(st, sheet, me, "工程师已出发", "");
                    break;
                case "Location":
                    need(status == 2 && sub == 1, "工程师不在途中");
                    point(log, data);
                    break;
                case "Arrive":
                    need(status == 2 && sub == 1, "工程师尚未出发");
                    set(sheet, 2, 2);
                    log.addProperty("RealityTime", now());
                    log.add("ArrivalTime", log.get("RealityTime"));
                    log.addProperty("IsArrival", true);
                    log.addProperty("ServiceLongitude", str(data, "Longitude"));
                    log.addProperty("ServiceLatitude", str(data, "Latitude"));
                    point(log, data);
                    process(st, sheet, me, "工程师已到达", "");
                    break;
                case "Close":
                    need(status != 3 && status != 4, "该服务单已结束");
                    set(sheet, 4, 0);
                    process(st, sheet, me, "已取消", reason);
                    break;
                case "Evaluate":
                    need(status == 3, "该服务单尚未完成");
                    log.addProperty("EvaluationContent", reason);
                    log.addProperty("ServiceCompletionConfirm", "true".equals(str(data, "UserAddress")));
                    log.addProperty("ServiceAttitudeScore", Integer.parseInt(str(data, "PositionName")));
                    log.addProperty("ServiceTimelinessScore", Integer.parseInt(str(data, "ExpiredDate")));
                    log.addProperty("ServiceCompletionRateScore", Integer.parseInt(str(data, "CompanyFullName")));
                    set(sheet, 4, 1);
                    process(st, sheet, me, "已评价", reason);
                    break;
                case "Appeal":
                    need(status == 4 && sub == 1, "该服务单尚未评价");
                    log.addProperty("AppealContent", reason);
                    log.addProperty("IsManagerAppeal", me.has("IsManager") && me.get("IsManager").getAsBoolean());
                    process(st, sheet, me, "已申诉", reason);
                    break;
                default:
                    return fail(0, "不支持的操作 " + action);
            }
            return ok();
        });
        // The finished report of a service log (repairServiceId); files: panorama, before and after
        // replacement, running videos before and after, the engineer's and the customer's signatures;
        // IsComplete "true" when the job succeeded.
        s.on("Api/Services/EditServiceFinishedReport", r -> {
            JsonObject me = r.user();
            JsonObject log = st.get("servicerecords", r.id("repairServiceId"));
            JsonObject sheet = log == null ? null : st.get("servicesheets", log.get("RepairSheetId").getAsLong());
            need(sheet != null && sheet.get("Status").getAsInt() == 2 && sheet.get("SubStatus").getAsInt() == 2,
                    "工程师尚未到达现场");
            for (String f : new String[]{"RepairContent", "ServiceLongitude", "ServiceLatitude", "ServiceAddress",
                    "BreakDownParts", "BreakDownPhenomenon"}) {
                log.addProperty(f, r.p(f, ""));
            }
            boolean complete = "true".equals(r.p("IsComplete"));
            log.addProperty("ServiceCompleteTime", now());
            log.addProperty("IsCompleteed", complete);
            List<String> files = new ArrayList<>(r.files.values());
            String[] media = {"BeforRepairBreakDownGenSetPanoramicPhotoUrl", "BeforeReplaceBreakDownPart",
                    "AfterReplaceBreakDownPart", "BeforRepairBreakDownGenSetRunVideoUrl", "AfterRepairBreakDownGenSetRunVideoUrl",
                    "RepairServiceSignatureUrl", "CustomerSignatureUrl"};
            for (int i = 0; i < files.size() && i < media.length; i++) {
                log.addProperty(media[i], files.get(i));
            }
            sheet.addProperty("IsCompleted", complete);
            sheet.addProperty("BreakDownParts", r.p("BreakDownParts", ""));
            sheet.addProperty("BreakDownPhenomenon", r.p("BreakDownPhenomenon", ""));
            set(sheet, 3, 0);
            process(st, sheet, me, complete ? "项目已完成" : "项目未完成", r.p("RepairContent", ""));
            return ok();
        });
        // Engineers of the caller's company (CompanyID "0"); Status 0 free, 1 busy with a sheet.
        s.on("Api/Organization/FindEngineers", r -> {
            JsonObject me = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : st.where("users", "CustomerKeyID", me.get("CustomerKeyID").getAsLong())) {
                if (!"Engineer".equals(Store.str(u, "Roles"))) {
                    continue;
                }
                JsonObject e = new JsonObject();
                for (String f : new String[]{"ID", "DisplayName", "HeadImgUrl", "Phone"}) {
                    e.add(f, u.get(f));
                }
                boolean busy = false;
                for (JsonObject sheet : st.where("servicesheets", "LastEngineerId", id(u))) {
                    int status = sheet.get("Status").getAsInt();
                    busy |= status == 1 || status == 2;
                }
                e.addProperty("Status", busy ? 1 : 0);
                JsonObject sign = new JsonObject();
                sign.addProperty("Latitude", u.has("Latitude") ? u.get("Latitude").getAsDouble() : 0);
                sign.addProperty("Longitude", u.has("Longitude") ? u.get("Longitude").getAsDouble() : 0);
                sign.addProperty("Remark", Store.str(u, "DisplayName"));
                e.add("OaSignInLast", sign);
                rows.add(e);
            }
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });
        // The shop: addServices outsources a sheet (No its number), editServices closes the shop's
        // order, appeal files an appeal; replies {"code":200,"msg":..} or another code.
        s.on("bbc_fc/shop/shop/api/services.php", r -> {
            String action = r.p("action", "");
            JsonObject sheet = st.first("servicesheets", "RepairSheetNumber", r.p("No", ""));
            JsonObject reply = new JsonObject();
            if (sheet == null || !(action.equals("addServices") || action.equals("editServices") || action.equals("appeal"))) {
                reply.addProperty("code", 400);
                reply.addProperty("msg", sheet == null ? "订单不存在" : "不支持的操作");
                return reply;
            }
            JsonObject order = r.record();
            order.addProperty("action", action);
            st.add("shoporders", order);
            if (action.equals("addServices")) {
                sheet.addProperty("IsOutsourceToShop", true);
            }
            reply.addProperty("code", 200);
            reply.addProperty("msg", "成功");
            return reply;
        });
    }

    private static long id(JsonObject user) {
        return user.get("ID").getAsLong();
    }

    private static JsonObject found(JsonObject row) {
        return row == null ? fail(0, "记录不存在") : ok(row);
    }

    private static void need(boolean condition, String message) {
        if (!condition) {
            throw new Fail(0, message);
        }
    }

    private static void set(JsonObject sheet, int status, int subStatus) {
        sheet.addProperty("Status", status);
        sheet.addProperty("SubStatus", subStatus);
        sheet.addProperty("UpdateTime", now());
    }

    static String now() {
        return "/Date(" + System.currentTimeMillis() + ")/";
    }

    /** A "yyyy-MM-dd HH:mm:ss" text the app sent, as the "/Date(ms)/" the app reads back (null when none). */
    private static String date(String text) {
        try {
            return "/Date(" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime() + ")/";
        } catch (java.text.ParseException noDate) {
            return null;
        }
    }

    /** The Data field of an action: a JSON object, or an empty one. */
    private static JsonObject data(Req r) {
        String text = r.p("Data", "");
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String field) {
        String v = Store.str(o, field);
        return v == null ? "" : v;
    }

    /** A route point from the action's place (a missing or unparsable place is not recorded). */
    private static void point(JsonObject log, JsonObject data) {
        try {
            JsonObject p = new JsonObject();
            p.add("RepairServiceId", log.get("RepairServiceId"));
            p.add("EngineerId", log.get("RepairServiceUserId"));
            p.addProperty("Time", now());
            p.addProperty("Longitude", Double.parseDouble(str(data, "Longitude")));
            p.addProperty("Latitude", Double.parseDouble(str(data, "Latitude")));
            log.getAsJsonArray("Paths").add(p);
        } catch (NumberFormatException ignored) {
            // no place known yet
        }
    }

    private static void process(Store st, JsonObject sheet, JsonObject me, String statusName, String content) {
        JsonObject p = new JsonObject();
        p.add("RepairSheetId", sheet.get("RepairSheetId"));
        p.add("Status", sheet.get("Status"));
        p.addProperty("StatusName", statusName);
        p.addProperty("SubmitTime", now());
        p.add("SubmitterId", me.get("ID"));
        p.addProperty("SubmitterName", Store.str(me, "DisplayName"));
        p.addProperty("PersonName", Store.str(me, "DisplayName"));
        p.addProperty("Content", content);
        st.add("serviceprocess", p);
    }
}
