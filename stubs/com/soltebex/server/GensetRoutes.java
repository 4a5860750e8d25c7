package com.soltebex.server;

import static com.soltebex.server.BackendServer.fail;
import static com.soltebex.server.BackendServer.ok;
import static com.soltebex.server.BackendServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltebex.server.BackendServer.Req;
import com.soltebex.server.BackendServer.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Paths of the genset part (part of the backend stand-in, see BackendServer): the genset list of
 * the user's company (status counts, status/name/card/office/alarm/maintenance filters, paging),
 * one genset's profile (add, edit, images), its live data and remote control commands, its alarm
 * history, history curves, ADC / no-generation / fuel / fence settings, the maintenance contents,
 * records (add with photos, history, approve or reject) and counts, offices, controller brands
 * and collector configs, and the genset share and history-data pages.
 * Genset status: 0 offline, 1 stopped, 2 warning, 3 alarm, 4 running. The list's StatusMode: 0 all,
 * 2 alarm, 3 warning, 4 running, 5 stopped, 6 offline. A genset is due for maintenance when its
 * NextDate (yyyy-MM-dd) has come or its HourCountDown is 0 or less; a new maintenance record sets
 * both. The list sends NextDate, and the live data its alarms' ServerTime, as "/Date(ms)/" (the
 * app reads those two with DateUtils.digitsToDate); every other date goes as text. Record
 * ApprovalState: 0 waiting, 1 passed, 2 failed. Control keys: 1 stop, 2 manual, 4 auto, 6 start,
 * 7/10 generator switch close/open, 8/11 mains switch close/open, 9 alarm reset.
 * Collections: generatorsets (with seed.json's), gensetoffices, collectorconfigs, nowdata,
 * gensetalarms, gensetcontrols, maintenancecontents, maintenancerecords, historydata,
 * statisticsitems, adcsettings, statisticsettings, fuelsettings, fencesettings.
 */
public class GensetRoutes implements BackendServer.Routes {
    private static final int[] MODE_TO_STATUS = {-1, -1, 3, 2, 4, 1, 0};

    @Override
    public void register(BackendServer s) {
        Store st = s.store;
        st.key("gensetoffices", "GeneratorSetOfficeId");
        st.key("collectorconfigs", "CollectorConfigId");
        st.key("nowdata", "GeneratorSetID");
        st.load("genset.json");

        // ---- list, counts and lookups ----
        s.on("api/generatorset/findgeneratorsets", r -> {
            List<JsonObject> rows = new ArrayList<>();
            int mode = r.i("StatusMode", 0);
            for (JsonObject g : gensets(r)) {
                if (mode > 0 && mode < MODE_TO_STATUS.length && g.get("Status").getAsInt() != MODE_TO_STATUS[mode]) {
                    continue;
                }
                if ("true".equalsIgnoreCase(r.p("IsAlarm")) && g.get("Status").getAsInt() != 3) {
                    continue;
                }
                if ("true".equalsIgnoreCase(r.p("IsMaintenance")) && !isDue(g)) {
                    continue;
                }
                if (!contains(g, "DisplayName", r.p("DisplayName")) || !contains(g, "InspectionCardNumber", r.p("InspectionCardNumber"))) {
                    continue;
                }
                // no office chosen: absent, 0 or the text "null"
                String office = r.p("GeneratorSetOfficeId", "0");
                if (office.matches("[1-9]\\d*") && !office.equals(Store.str(g, "GeneratorSetOfficeId"))) {
                    continue;
                }
                rows.add(withMsDate(g, "NextDate"));
            }
            return page(rows, r.i("page", 1), r.i("pagesize", 20));
        });

        s.on("Api/GeneratorSet/FindGenSetStatusCount", r -> {
            int[] counts = new int[5];
            for (JsonObject g : gensets(r)) {
                int status = g.get("Status").getAsInt();
                if (status >= 0 && status < counts.length) {
                    counts[status]++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("GensetOffline", counts[0]);
            o.addProperty("GensetStop", counts[1]);
            o.addProperty("GensetWarn", counts[2]);
            o.addProperty("GensetAlarm", counts[3]);
            o.addProperty("GensetRun", counts[4]);
            return ok(o);
        });

        s.on("api/generatorset/findgeneratorset", r -> {
            JsonObject g = genset(r, r.id("generatorSetId")).deepCopy();
            for (String list : new String[]{"ProgrammableSensors", "ImagesUrls"}) {
                if (!g.has(list)) {
                    g.add(list, new JsonArray());
                }
            }
            return ok(g);
        });

        s.on("Api/GeneratorSet/GetGeneratorSetIdByToken", r -> {
            for (JsonObject g : gensets(r)) {
                if (r.need("token").equals(Store.str(g, "CollectorToken"))) {
                    return ok(idWarp(g.get("ID").getAsLong()));
                }
            }
            return fail(0, "未找到该二维码对应的机组");
        });

        s.on("Api/GeneratorSet/GetAroundGeneratorSets", r -> {
            double lng = Double.parseDouble(r.p("Longitude", "0"));
            double lat = Double.parseDouble(r.p("Latitude", "0"));
            double round = Double.parseDouble(r.p("Round", "0"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : gensets(r)) {
                if (round <= 0 || distance(lat, lng, g.get("Latitude").getAsDouble(), g.get("Longitude").getAsDouble()) <= round) {
                    out.add(g);
                }
            }
            return ok(out);
        });

        s.on("Api/GeneratorSet/GetAllGeneratorSetOfficeInUsing", r -> {
            String customer = Store.str(r.user(), "CustomerKeyID");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("gensetoffices", "CustomerId", customer)) {
                if (o.get("Status").getAsInt() == 1) {
                    out.add(o);
                }
            }
            return ok(out);
        });

        s.on("Api/GeneratorSet/GetGenControlBrand", r -> {
            r.user();
            Set<String> brands = new LinkedHashSet<>();
            for (JsonObject c : st.list("collectorconfigs")) {
                brands.add(Store.str(c, "Brand"));
            }
            JsonObject o = new JsonObject();
            o.add("BrandList", BackendServer.GSON.toJsonTree(brands));
            return ok(o);
        });

        s.on("Api/GeneratorSet/GetGenCollectorConfigList", r -> {
            r.user();
            return ok(st.where("collectorconfigs", "Brand", r.need("Brand")));
        });

        // ---- profile ----
        s.on("Api/GeneratorSet/AddGeneratorSetPost", r -> {
            JsonObject user = r.user();
            JsonObject model = model(r);
            String error = checkModel(model);
            if (error != null) {
                return fail(0, error);
            }
            model.remove("ID");
            model.addProperty("CustomerId", user.get("CustomerKeyID").getAsLong());
            model.addProperty("Status", 0);
            model.addProperty("StatusName", "离线");
            model.addProperty("IsUsing", true);
            st.add("generatorsets", model);
            return ok(idWarp(model.get("ID").getAsLong()));
        });

        s.on("Api/GeneratorSet/EditGeneratorSetPost", r -> {
            JsonObject g = genset(r, r.id("GeneratorSetId"));
            JsonObject model = model(r);
            String error = checkModel(model);
            if (error != null) {
                return fail(0, error);
            }
            for (String kept : new String[]{"ID", "CustomerId", "Status", "StatusName", "ImagesUrls"}) {
                model.remove(kept);
            }
            st.edit("generatorsets", g.get("ID").getAsLong(), model);
            return ok();
        });

        s.on("Api/GeneratorSet/EditGeneratorSetImageUrl", r -> {
            JsonObject g = genset(r, r.id("generatorSetId"));
            // the photos the user kept (ImagePhotoUrl, ";"-joined; none when absent), then the new uploads, as the
            // server-relative "../" paths that the app tells from local files (ImagePath.imageUrl2ImagePath)
            JsonArray images = new JsonArray();
            for (String url : (r.p("ImagePhotoUrl", "") + ";" + String.join(";", r.files.values())).split(";")) {
                if (!url.isEmpty()) {
                    images.add(url.replace(s.baseUrl(), "../"));
                }
            }
            g.add("ImagesUrls", images);
            if (r.p("Latitude") != null && r.p("Longitude") != null) {
                g.addProperty("Latitude", Double.parseDouble(r.p("Latitude")));
                g.addProperty("Longitude", Double.parseDouble(r.p("Longitude")));
            }
            if (r.p("Address") != null) {
                g.addProperty("InstallationSite", r.p("Address"));
            }
            StringBuilder urls = new StringBuilder();
            for (JsonElement e : images) {
                urls.append(urls.length() == 0 ? "" : ";").append(e.getAsString());
            }
            JsonObject o = new JsonObject();
            o.add("id", g.get("ID"));
            o.addProperty("GensetImageUrls", urls.toString());
            return ok(o);
        });

        // shared pages are opened outside the app (web views, WeChat): no session
        s.on("generatorSet/MobileShare", r -> sharePage(r, st.get("generatorsets", r.id("gid"))));
        s.on("GeneratorSet/DataHistoryMobile", r -> historyPage(st, st.get("generatorsets", r.id("gid"))));

        // ---- live data and control ----
        s.on("Api/GeneratorSet/FindGeneratorSetNowData", r -> {
            JsonObject g = genset(r, r.id("generatorSetId"));
            JsonObject now = st.get("nowdata", g.get("ID").getAsLong());
            if (now == null) {
                return fail(0, "暂无数据");
            }
            JsonObject reply = now.deepCopy();
            for (String list : new String[]{"WarnAlarms", "ShutDownAlarms"}) {
                JsonArray alarms = new JsonArray();
                for (JsonElement a : now.getAsJsonArray(list)) {
                    alarms.add(withMsDate(a.getAsJsonObject(), "ServerTime"));
                }
                reply.add(list, alarms);
            }
            // the controller's mode as the app reads it: flag a_00_09 auto, a_00_10 manual, a_00_11 stop
            String mode = Store.str(now, "ControllerStatus");
            String modeFlag = "自动".equals(mode) ? "a_00_09" : "手动".equals(mode) ? "a_00_10" : "停止".equals(mode) ? "a_00_11" : null;
            if (modeFlag != null) {
                JsonObject flag = new JsonObject();
                flag.addProperty("Value", "1");
                reply.getAsJsonObject("NowData").add(modeFlag, flag);
            }
            return ok(reply);
        });

        s.on("api/generatorset/control", r -> {
            JsonObject user = r.user();
            JsonObject g = genset(r, r.id("generatorSetId"));
            int key = r.i("key", 0);
            if (!g.get("IsControl").getAsBoolean()) {
                return fail(0, "该机组不允许远程控制");
            }
            if (g.get("Status").getAsInt() == 0) {
                return fail(0, "机组离线");
            }
            JsonObject now = st.get("nowdata", g.get("ID").getAsLong());
            switch (key) {
                case 1:
                    setStatus(g, 1, "停机");
                    g.addProperty("IsStartup", false);
                    setNow(now, "GeneratorStatus", "停机");
                    setNow(now, "ControllerStatus", "停止");
                    break;
                case 6:
                    setStatus(g, 4, "运行");
                    g.addProperty("IsStartup", true);
                    setNow(now, "GeneratorStatus", "运行");
                    break;
                case 2:
                case 4:
                    setNow(now, "ControllerStatus", key == 2 ? "手动" : "自动");
                    break;
                case 7:
                case 10:
                    setNow(now, "SwitchStatus", key == 10 ? "发电合闸" : "发电分闸");
                    break;
                case 8:
                case 11:
                    setNow(now, "SwitchStatus", key == 11 ? "市电合闸" : "市电分闸");
                    break;
                case 9:
                    if (g.get("Status").getAsInt() == 3 || g.get("Status").getAsInt() == 2) {
                        setStatus(g, 1, "停机");
                    }
                    if (now != null) {
                        now.add("WarnAlarms", new JsonArray());
                        now.add("ShutDownAlarms", new JsonArray());
                    }
                    break;
                default:
                    return fail(0, "未知的控制指令");
            }
            JsonObject cmd = new JsonObject();
            cmd.add("GeneratorSetId", g.get("ID"));
            cmd.addProperty("Key", key);
            cmd.add("UserId", user.get("ID"));
            cmd.addProperty("Time", now());
            st.add("gensetcontrols", cmd);
            return ok();
        });

        // ---- alarms and history ----
        s.on("Api/GeneratorSet/FindGeneratorSetHistoryAlarmByPage", r -> {
            List<JsonObject> rows = alarms(r);
            int pageIndex = r.i("page", 1);
            int size = r.i("pageSize", 20);
            JsonObject pageData = new JsonObject();
            JsonArray items = new JsonArray();
            for (int i = (pageIndex - 1) * size; i >= 0 && i < rows.size() && i < pageIndex * size; i++) {
                items.add(rows.get(i));
            }
            pageData.add("Data", items);
            pageData.addProperty("TotalItemCount", rows.size());
            return alarmReply(pageData);
        });

        s.on("api/generatorset/findgeneratorsethistoryalarm", r -> alarmReply(BackendServer.GSON.toJsonTree(alarms(r))));

        s.on("Api/GeneratorSet/FindGeneratorSetStatisitcsItems", r -> {
            r.user();
            return ok(st.list("statisticsitems"));
        });

        s.on("api/generatorset/findgeneratorsethistorydata", r -> {
            JsonObject g = genset(r, r.id("generatorSetId"));
            Set<String> wanted = new LinkedHashSet<>();
            for (String no : r.p("Items", "").split(",")) {
                if (!no.trim().isEmpty()) {
                    wanted.add(no.trim());
                }
            }
            String from = r.p("TimeStart", "");
            String to = r.p("TimeEnd", "9999");
            Map<String, JsonObject> series = new LinkedHashMap<>();
            for (JsonObject d : st.where("historydata", "GeneratorSetId", g.get("ID").getAsLong())) {
                String no = Store.str(d, "No");
                String start = Store.str(d, "StartTime");
                if ((!wanted.isEmpty() && !wanted.contains(no)) || start.compareTo(from) < 0 || start.compareTo(to) > 0) {
                    continue;
                }
                JsonObject one = series.get(no);
                if (one == null) {
                    one = new JsonObject();
                    one.addProperty("No", no);
                    one.add("TitleKey", d.get("TitleKey"));
                    one.add("Describe", d.get("Describe"));
                    one.add("Data", new JsonArray());
                    series.put(no, one);
                }
                JsonObject point = new JsonObject();
                point.addProperty("Id", one.getAsJsonArray("Data").size() + 1);
                point.add("Value", d.get("Value"));
                point.add("Unit", d.get("Unit"));
                point.addProperty("StartTimeLong", millis(start));
                point.addProperty("EndTimeLong", millis(Store.str(d, "EndTime")));
                one.getAsJsonArray("Data").add(point);
            }
            JsonObject o = new JsonObject();
            o.addProperty("StartTime", from);
            o.addProperty("EndTime", r.p("TimeEnd", ""));
            o.add("Datas", BackendServer.GSON.toJsonTree(series.values()));
            return ok(o);
        });

        // ---- per-genset settings ----
        s.on("Api/GeneratorSet/GetADCVoltageAlarmThreshold", r -> ok(setting(r, "adcsettings", r.id("generatorSetId"))));
        s.on("Api/GeneratorSet/AddOrEditGenSetADCVoltageAlarm", r -> {
            double min = Double.parseDouble(r.p("MinValue", "0"));
            double max = Double.parseDouble(r.p("MaxValue", "0"));
            if (r.i("Status", 0) == 1 && (min <= 0 || min >= max)) {
                return fail(0, "ADC电压下限须大于0且小于上限");
            }
            JsonObject o = setting(r, "adcsettings", r.id("GeneratorSetId"));
            o.addProperty("MinValue", min);
            o.addProperty("MaxValue", max);
            o.addProperty("Status", r.i("Status", 0));
            return ok();
        });
        s.on("Api/GeneratorSet/GetGenSetStatistics", r -> ok(setting(r, "statisticsettings", r.id("generatorSetId"))));
        s.on("Api/GeneratorSet/AddOrEditGenSetStatistics", r -> {
            int hours = r.i("TimeInterval", 0);
            if (r.i("Status", 0) == 1 && hours <= 0) {
                return fail(0, "时间间隔必须大于0");
            }
            JsonObject o = setting(r, "statisticsettings", r.id("GeneratorSetId"));
            o.addProperty("TimeInterval", hours);
            o.addProperty("Status", r.i("Status", 0));
            return ok();
        });
        s.on("Api/Lease/GetLeaseGensetSetting", r -> {
            long id = r.id("GeneratorSetId");
            JsonObject o = new JsonObject();
            o.addProperty("GeneratorSetId", id);
            o.add("LeaseGensetFence", setting(r, "fencesettings", id));
            o.add("LeaseGensetFuel", setting(r, "fuelsettings", id));
            return ok(o);
        });
        s.on("Api/Lease/LeaseGensetFuelSetting", r -> {
            JsonObject o = setting(r, "fuelsettings", r.id("GeneratorSetId"));
            o.addProperty("IsOpen", Boolean.parseBoolean(r.p("IsOpen", "false")));
            o.addProperty("Percent", Double.parseDouble(r.p("Percent", "0")));
            return ok();
        });
        s.on("Api/Lease/LeaseGensetFenceSetting", r -> {
            JsonObject o = setting(r, "fencesettings", r.id("GeneratorSetId"));
            o.addProperty("IsOpen", Boolean.parseBoolean(r.p("IsOpen", "false")));
            o.addProperty("Range", Double.parseDouble(r.p("Range", "0")));
            return ok();
        });

        // ---- maintenance ----
        s.on("Api/Maintenance/FindMaintenanceContents", r -> {
            r.user();
            return ok(st.where("maintenancecontents", "IsUsing", true));
        });

        s.on("Api/Maintenance/AddMaintenanceRecord", r -> {
            r.user();
            JsonObject g = genset(r, r.id("GeneratorSetID"));
            String content = r.p("Content", "");
            if (content.isEmpty()) {
                return fail(0, "请选择保养内容");
            }
            String date = r.need("Date");
            int runHour = r.i("RunHour", 0);
            int dayInterval = r.i("DayInterval", 0);
            JsonObject rec = new JsonObject();
            rec.add("GeneratorSetID", g.get("ID"));
            rec.add("GeneratorSetName", g.get("DisplayName"));
            for (String f : new String[]{"Type", "RunHour", "NextRunHour", "DayInterval", "HourInterval", "DayAhead", "HourAhead"}) {
                rec.addProperty(f, r.i(f, 0));
            }
            rec.addProperty("TypeName", new String[]{"首次维保", "常规维保", "临时维保"}[Math.max(0, Math.min(2, r.i("Type", 1)))]);
            rec.addProperty("Date", date);
            rec.addProperty("Content", content);
            rec.add("Contents", BackendServer.GSON.toJsonTree(content.split("[,，、;；\\s]+")));
            rec.addProperty("Address", r.p("Address", ""));
            rec.addProperty("Remark", r.p("Remark", ""));
            rec.addProperty("Status", 1);
            rec.addProperty("StatusName", "正常");
            rec.addProperty("ApprovalState", 0);
            rec.addProperty("Suggest", "");
            // the photos, then the maintenance person's and the customer's signatures, which the record's screens show apart
            List<String> files = new ArrayList<>(r.files.values());
            int photos = Math.max(0, files.size() - 2);
            rec.addProperty("MainEngineer", photos < files.size() ? files.get(photos) : "");
            rec.addProperty("MainCustomer", photos + 1 < files.size() ? files.get(photos + 1) : "");
            rec.add("ImageUrls", BackendServer.GSON.toJsonTree(files.subList(0, photos)));
            String nextDate = addDays(date, dayInterval);
            rec.addProperty("NextDate", nextDate);
            st.add("maintenancerecords", rec);
            g.addProperty("NextDate", nextDate);
            g.addProperty("HourCountDown", String.valueOf(r.i("NextRunHour", runHour) - runHour));
            return ok(idWarp(rec.get("ID").getAsLong()));
        });

        s.on("Api/Maintenance/FindMaintenanceRecords", r -> {
            JsonObject g = genset(r, r.id("generatorSetId"));
            String from = r.p("TimeStart", "");
            String to = r.p("TimeEnd", "9999");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : st.where("maintenancerecords", "GeneratorSetID", g.get("ID").getAsLong())) {
                String date = Store.str(rec, "Date");
                if (date.compareTo(from) >= 0 && date.substring(0, Math.min(10, date.length())).compareTo(to) <= 0) {
                    out.add(0, rec.deepCopy());
                }
            }
            for (int i = 0; i < out.size(); i++) {
                out.get(i).addProperty("IsCurrent", i == 0);
            }
            return ok(out);
        });

        s.on("Api/Maintenance/ApprovalSuccess", r -> approve(r, 1));
        s.on("Api/Maintenance/ApprovalFail", r -> approve(r, 2));

        s.on("Api/Maintenance/GetMaintenanceRecordCount", r -> {
            int alarm = 0;
            int due = 0;
            List<Long> mine = new ArrayList<>();
            for (JsonObject g : gensets(r)) {
                mine.add(g.get("ID").getAsLong());
                alarm += g.get("Status").getAsInt() == 3 ? 1 : 0;
                due += isDue(g) ? 1 : 0;
            }
            int[] states = new int[3];
            for (JsonObject rec : st.list("maintenancerecords")) {
                if (mine.contains(rec.get("GeneratorSetID").getAsLong())) {
                    states[rec.get("ApprovalState").getAsInt()]++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("Alarm", alarm);
            o.addProperty("MaintenanceCount", due);
            o.addProperty("WaitApproval", states[0]);
            o.addProperty("ApprovalSuccess", states[1]);
            o.addProperty("ApprovalFail", states[2]);
            return ok(o);
        });
    }

    // ---- helpers ----

    /** The gensets of the session user's company. */
    private static List<JsonObject> gensets(Req r) {
        String customer = Store.str(r.user(), "CustomerKeyID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.server.store.list("generatorsets")) {
            if (customer.equals(Store.str(g, "CustomerId")) && g.get("IsUsing").getAsBoolean()) {
                out.add(g);
            }
        }
        return out;
    }

    /** One genset of the user's company, or a failure reply. */
    private static JsonObject genset(Req r, long id) {
        for (JsonObject g : gensets(r)) {
            if (g.get("ID").getAsLong() == id) {
                return g;
            }
        }
        throw new BackendServer.Fail(0, "机组不存在");
    }

    private static boolean contains(JsonObject g, String field, String text) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        String v = Store.str(g, field);
        return v != null && v.contains(text.trim());
    }

    static boolean isDue(JsonObject g) {
        String next = Store.str(g, "NextDate");
        if (next != null && !next.isEmpty() && next.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) <= 0) {
            return true;
        }
        String hours = Store.str(g, "HourCountDown");
        try {
            return hours != null && !hours.isEmpty() && Double.parseDouble(hours) <= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static void setStatus(JsonObject g, int status, String name) {
        g.addProperty("Status", status);
        g.addProperty("StatusName", name);
    }

    private static void setNow(JsonObject now, String field, String value) {
        if (now != null) {
            now.addProperty(field, value);
            now.addProperty("ServerTime", now());
        }
    }

    private static JsonObject idWarp(long id) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        return o;
    }

    /** The "model" object of a {'model':{..}} body. */
    private static JsonObject model(Req r) {
        if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("model")) {
            throw new BackendServer.Fail(0, "缺少参数 model");
        }
        return r.json.getAsJsonObject().getAsJsonObject("model").deepCopy();
    }

    private static String checkModel(JsonObject model) {
        for (String f : new String[]{"DisplayName", "CollectorToken"}) {
            if (Store.str(model, f) == null || Store.str(model, f).trim().isEmpty()) {
                return "请填写完整机组基本信息";
            }
        }
        return null;
    }

    /** The alarms of one genset, newest first, within TimeStart..TimeEnd when sent. */
    private static List<JsonObject> alarms(Req r) {
        JsonObject g = genset(r, r.id("generatorSetId"));
        String from = r.p("TimeStart", "");
        String to = r.p("TimeEnd", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.server.store.where("gensetalarms", "GeneratorSetId", g.get("ID").getAsLong())) {
            String start = Store.str(a, "StartTime");
            if (start.compareTo(from) >= 0 && (to.isEmpty() || start.substring(0, Math.min(start.length(), to.length())).compareTo(to) <= 0)) {
                out.add(a);
            }
        }
        out.sort((a, b) -> Store.str(b, "StartTime").compareTo(Store.str(a, "StartTime")));
        return out;
    }

    /** {"Code":1,"Data":{"Alarms":..}} as ResultAlarm reads it. */
    private static JsonObject alarmReply(JsonElement alarms) {
        JsonObject data = new JsonObject();
        data.add("Alarms", alarms);
        JsonObject o = ok();
        o.add("Data", data);
        return o;
    }

    /** The kept setting record of a genset in the collection, made with defaults when absent. */
    private static JsonObject setting(Req r, String coll, long gensetId) {
        JsonObject g = genset(r, gensetId);
        JsonObject o = r.server.store.first(coll, "GeneratorSetId", g.get("ID").getAsLong());
        if (o == null) {
            o = new JsonObject();
            o.add("GeneratorSetId", g.get("ID"));
            o.addProperty("Status", 0);
            o.addProperty("IsOpen", false);
            o.addProperty("Create_Date", now());
            r.server.store.add(coll, o);
        }
        return o;
    }

    /** The record's id comes as the query pair with an empty name ("=5"); Suggest is the remark. */
    private static JsonObject approve(Req r, int state) {
        r.user();
        String id = r.p("");
        JsonObject rec = id == null || id.isEmpty() ? null : r.server.store.get("maintenancerecords", Long.parseLong(id));
        if (rec == null) {
            return fail(0, "维保记录不存在");
        }
        if (rec.get("ApprovalState").getAsInt() != 0) {
            return fail(0, "该记录已审批");
        }
        rec.addProperty("ApprovalState", state);
        rec.addProperty("Suggest", r.p("Suggest", ""));
        return ok();
    }

    private static Object sharePage(Req r, JsonObject g) {
        if (g == null) {
            return fail(0, "机组不存在");
        }
        return BackendServer.webPage(Store.str(g, "DisplayName"), "<p>" + Store.str(g, "Serial") + "</p><p>" + Store.str(g, "StatusName")
                + "</p><p>" + Store.str(g, "InstallationSite") + "</p>");
    }

    /** The genset's recorded history data (the statistics page): one row a reading, as kept. */
    private static Object historyPage(Store st, JsonObject g) {
        if (g == null) {
            return fail(0, "机组不存在");
        }
        StringBuilder rows = new StringBuilder();
        for (JsonObject d : st.where("historydata", "GeneratorSetId", g.get("ID").getAsLong())) {
            rows.append("<tr><td>").append(Store.str(d, "StartTime")).append("</td><td>").append(Store.str(d, "TitleKey")).append(" ")
                    .append(Store.str(d, "Describe")).append("</td><td>").append(Store.str(d, "Value")).append(Store.str(d, "Unit")).append("</td></tr>");
        }
        return BackendServer.webPage(Store.str(g, "DisplayName") + " 历史数据", rows.length() == 0 ? "<p>暂无历史数据</p>" : "<table>" + rows + "</table>");
    }

    /** A copy whose text date field (yyyy-MM-dd, with or without time) is sent as "/Date(ms)/", the form the app reads with DateUtils.digitsToDate. */
    private static JsonObject withMsDate(JsonObject o, String field) {
        JsonObject copy = o.deepCopy();
        String text = Store.str(o, field);
        if (text != null && !text.isEmpty()) {
            String pattern = text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            try {
                copy.addProperty(field, "/Date(" + new SimpleDateFormat(pattern).parse(text).getTime() + ")/");
            } catch (ParseException e) {
                throw new BackendServer.Fail(0, "日期格式错误");
            }
        }
        return copy;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String addDays(String date, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(Calendar.DAY_OF_MONTH, days);
            return f.format(c.getTime());
        } catch (ParseException e) {
            throw new BackendServer.Fail(0, "日期格式错误");
        }
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
