package com.soltebex.server;

import static com.soltebex.server.BackendServer.fail;
import static com.soltebex.server.BackendServer.ok;
import static com.soltebex.server.BackendServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltebex.server.BackendServer.Fail;
import com.soltebex.server.BackendServer.Req;
import com.soltebex.server.BackendServer.Store;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Paths of the office part (part of the backend stand-in, see BackendServer): the office dashboard
 * (counts, latest lists, slogan, announcements, sign-in statistics), approvals (list by state, view,
 * agree/disagree with the next approver, withdraw, submit leave / reimbursement / travel / loan /
 * general sheets with their items and photos, old process sheets), tasks (lists by role and state,
 * create, detail with the viewer's allowed actions, accept, progress, complete, cancel, reset,
 * delete, extension and its approval, date change), plans (list, month plans, add, detail, edit,
 * delete, turn into a task), project diaries (by day, by range, pages, add, edit, comments) and old
 * diaries with comments, sign-ins (sign, list, one, copied to me), the CRM customers, contacts and
 * projects, the OA company projects, and the organisation screens (company, departments, users with
 * roles, enable/disable, reset password, last sign-in positions), and the public cloud (one cloud to join
 * by invitation code, the user agreement page). Seed data: oa.json beside this
 * file. Times are kept as "yyyy-MM-dd HH:mm:ss"; date filters compare the day part.
 */
public class OaRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer s) {
        Store st = s.store;
        st.load("oa.json");
        base = s.baseUrl();
        dashboard(s, st);
        approvals(s, st);
        tasks(s, st);
        plans(s, st);
        diaries(s, st);
        signIns(s, st);
        crm(s, st);
        organisation(s, st);
        publicCloud(s, st);
    }

    // ---- public cloud ----

    /**
     * One cloud that an invitation code joins: this server itself, its ServerUrl a host as JoinOtherCloudAct reads it;
     * and the user agreement page that UserAgreementWebAct shows.
     */
    private void publicCloud(BackendServer s, Store st) {
        String host = URI.create(s.baseUrl()).getHost();
        JsonObject cloud = new JsonObject();
        cloud.addProperty("ServerName", "示例私有云");
        cloud.addProperty("ServerCode", "8888");
        cloud.addProperty("ServerAddress", host);
        cloud.addProperty("ServerUrl", host);
        cloud.addProperty("ServerPort", String.valueOf(s.port()));
        st.add("clouds", cloud);
        s.on("Account/UserProtocol", r -> "<html><body><h3>服务协议</h3><p>使用本应用即表示同意遵守本协议。</p></body></html>");
    }

    // ---- office dashboard ----

    private void dashboard(BackendServer s, Store st) {
        s.on("Api/OA/GetLastOASlogan", r -> {
            List<JsonObject> rows = st.list("slogans");
            return rows.isEmpty() ? fail(0, "暂无标语") : ok(rows.get(rows.size() - 1));
        });
        s.on("Api/OA/OAAnnouncementList", r -> {
            List<JsonObject> rows = new ArrayList<>(st.list("announcements"));
            Collections.reverse(rows);
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });
        s.on("Api/OA/GetOAList", r -> {
            long me = id(r.user());
            List<JsonObject> appointed = new ArrayList<>(), built = new ArrayList<>(), copied = new ArrayList<>(), open = new ArrayList<>();
            for (JsonObject t : st.list("tasks")) {
                if (has(t, "AppointUserIds", me)) {
                    appointed.add(t);
                    if (t.get("Status").getAsInt() <= 1) {
                        open.add(taskView(st, t, me));
                    }
                }
                if (t.get("UserId").getAsLong() == me) {
                    built.add(t);
                }
                if (has(t, "CopyForUserIds", me)) {
                    copied.add(t);
                }
            }
            List<JsonObject> pending = new ArrayList<>();
            for (JsonObject a : st.list("approvals")) {
                if (a.get("Status").getAsInt() == 0 && a.get("Approver_UserId").getAsLong() == me) {
                    pending.add(approvalView(st, a, me));
                }
            }
            List<JsonObject> diaries = new ArrayList<>();
            int unread = 0;
            for (JsonObject d : st.list("diaries")) {
                if (d.get("UserId").getAsLong() == me || has(d, "CopyForUserIds", me)) {
                    diaries.add(diaryView(st, d));
                    if (d.get("UserId").getAsLong() != me && !d.get("IsCheck").getAsBoolean()) {
                        unread++;
                    }
                }
            }
            List<JsonObject> notes = visibleNotes(st, me);
            JsonObject data = new JsonObject();
            data.addProperty("OATaskCount", open.size());
            data.addProperty("OAApprovalSheetCount", pending.size());
            data.addProperty("OAWorkDiaryCount", unread);
            data.addProperty("OAWorkDiaryForProjectCount", notes.size());
            data.addProperty("OATaskAppointCount", appointed.size());
            data.addProperty("OATaskBuildCount", built.size());
            data.addProperty("OATaskCopyCount", copied.size());
            data.add("OATaskList", latest(open));
            data.add("OAApprovalSheetList", latest(pending));
            data.add("OAWorkDiaryList", latest(diaries));
            data.add("OAWorkDiaryForProjectList", latest(notes));
            return ok(data);
        });
        s.on("Api/OA/GetOASignInMonthNo", r -> {
            long me = id(r.user());
            String today = now().substring(0, 10);
            int month = 0, todayCount = 0;
            JsonObject last = null;
            for (JsonObject x : st.where("signins", "UserId", me)) {
                String t = Store.str(x, "Time");
                month += t.startsWith(today.substring(0, 7)) ? 1 : 0;
                todayCount += t.startsWith(today) ? 1 : 0;
                last = x;
            }
            JsonObject data = new JsonObject();
            data.addProperty("Days", Integer.parseInt(today.substring(8)));
            data.addProperty("SingInCount", month);
            data.addProperty("TodayCount", todayCount);
            data.add("LastOaSignIn", last == null ? null : signView(st, last));
            return ok(data);
        });
        // dragging a dashboard badge away: marks the diaries copied to the session's user as read
        s.on("Api/OA/CleanSignlnUnReadCount", r -> {
            long me = id(r.user());
            for (JsonObject d : st.list("diaries")) {
                if (has(d, "CopyForUserIds", me)) {
                    d.addProperty("IsCheck", true);
                }
            }
            return ok();
        });
    }

    // ---- approvals ----

    private void approvals(BackendServer s, Store st) {
        // StatusMode 1 pending, 3 passed, 4 rejected; the sheets the session's user applied for, approves or is copied on
        s.on("api/oa/findapprovalsheets/v3", r -> {
            long me = id(r.user());
            int status = r.i("StatusMode", 1) == 3 ? 1 : r.i("StatusMode", 1) == 4 ? 2 : 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.list("approvals")) {
                boolean mine = a.get("Applicant_UserId").getAsLong() == me || has(a, "ApproverIds", me) || has(a, "CopyForUserIds", me);
                if (mine && a.get("Status").getAsInt() == status) {
                    rows.add(approvalView(st, a, me));
                }
            }
            Collections.reverse(rows);
            int size = r.i("pageSize", 20), from = (r.i("page", 1) - 1) * size;
            JsonObject data = new JsonObject();
            data.add("Data", BackendServer.GSON.toJsonTree(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
            return ok(data);
        });
        s.on("Api/OA/FindApprovalSheet", r -> ok(approvalView(st, approval(st, r.id("id")), id(r.user()))));
        // the current approver agrees (to NextUserId, else to the next approver the applicant chose, or finally) or disagrees
        s.on("api/oa/approval/v3", r -> {
            JsonObject me = r.user();
            JsonObject a = approval(st, r.id("id"));
            if (a.get("Status").getAsInt() != 0 || a.get("Approver_UserId").getAsLong() != id(me)) {
                return fail(0, "您不是当前审批人");
            }
            boolean pass = Boolean.parseBoolean(r.p("IsPass", "false"));
            for (JsonElement e : a.getAsJsonArray("processSheets")) {
                JsonObject sheet = e.getAsJsonObject();
                if (sheet.get("Status").getAsInt() == 0 && sheet.get("Approver_UserId").getAsLong() == id(me)) {
                    sheet.addProperty("Status", pass ? 1 : 2);
                    sheet.addProperty("StatusName", pass ? "同意" : "不同意");
                    sheet.addProperty("Suggestion", r.p("Suggesstion", ""));
                    sheet.addProperty("AgreeValue", r.p("AgreeValue", ""));
                    sheet.addProperty("ApprovalTime", now());
                    break;
                }
            }
            a.addProperty("ApprovalTime", now());
            a.addProperty("Suggestion", r.p("Suggesstion", ""));
            a.addProperty("AgreeValue", r.p("AgreeValue", ""));
            String next = r.p("NextUserId", "");
            for (JsonElement e : a.getAsJsonArray("processSheets")) {
                if (next.isEmpty() && e.getAsJsonObject().get("Status").getAsInt() == 0) {
                    next = Store.str(e.getAsJsonObject(), "Approver_UserId");
                }
            }
            if (!pass) {
                a.addProperty("Status", 2);
            } else if (next.isEmpty()) {
                a.addProperty("Status", 1);
            } else {
                if (!has(a, "ApproverIds", Long.parseLong(next))) {
                    a.addProperty("ApproverIds", Store.str(a, "ApproverIds") + "," + next);
                    a.getAsJsonArray("processSheets").add(sheet(st, a, Long.parseLong(next)));
                }
                setApprover(st, a, Long.parseLong(next));
            }
            return ok(approvalView(st, a, id(me)));
        });
        s.on("Api/OA/DropApprovalSheet", r -> {
            JsonObject a = approval(st, r.id("approvalSheetId"));
            if (!approvalView(st, a, id(r.user())).get("IsDropApprovalSheet").getAsBoolean()) {
                return fail(0, "审批单已在审批中，不能撤回");
            }
            st.delete("approvals", id(a));
            return ok();
        });
        BackendServer.Handler add = r -> ok(wrap("approval", approvalView(st, addApproval(st, r), id(r.user()))));
        s.on("api/oa/addapprovalsheet/v3", add);
        s.on("api/oa/addleaveapplication/v3", add);
        s.on("api/oa/addloanbill/v3", add);
        s.on("api/oa/addtravelexpense/v3", add);
        // the items of a reimbursement (ExpenseClaims) and of a travel sheet (TravelExpense.Travels)
        s.on("api/oa/addexpenseclaim", r -> {
            JsonObject a = approval(st, r.id("OAApprovalSheetId"));
            JsonObject item = r.record();
            item.addProperty("ID", a.getAsJsonArray("ExpenseClaims").size() + 1);
            a.getAsJsonArray("ExpenseClaims").add(item);
            return ok(item);
        });
        s.on("api/oa/addtravel", r -> {
            JsonObject a = approval(st, r.id("OAApprovalSheetId"));
            JsonArray travels = a.getAsJsonObject("TravelExpense").getAsJsonArray("Travels");
            JsonObject item = r.record();
            item.addProperty("ID", travels.size() + 1);
            item.add("Transport", item.remove("TransPort"));
            travels.add(item);
            return ok(item);
        });
        // the old flow: a process sheet handing the approval on, and the approval's completion
        s.on("Api/OA/AddApprvalProcessSheet", r -> {
            JsonObject me = r.user();
            JsonObject a = approval(st, r.id("OAApprovalSheetId"));
            if (a.get("Status").getAsInt() != 0) {
                return fail(0, "审批单已结束");
            }
            JsonObject sheet = sheet(st, a, id(me));
            sheet.addProperty("Status", 1);
            sheet.addProperty("ApprovalTime", now());
            a.getAsJsonArray("processSheets").add(sheet);
            return ok(sheet);
        });
        s.on("Api/OA/CompleteProcessSheet", r -> {
            JsonObject a = approval(st, r.id("id"));
            if (a.get("Status").getAsInt() != 0) {
                return fail(0, "审批单已结束");
            }
            a.addProperty("Status", 1);
            a.addProperty("ApprovalTime", now());
            return ok();
        });
    }

    private JsonObject approval(Store st, long id) {
        JsonObject a = st.get("approvals", id);
        if (a == null) {
            throw new Fail(0, "审批单不存在");
        }
        return a;
    }

    private JsonObject addApproval(Store st, Req r) {
        JsonObject me = r.user();
        String approvers = r.p("Approver_UserStrIds", "");
        if (ids(approvers).isEmpty()) {
            throw new Fail(0, "请选择审批人");
        }
        int type = r.i("Type", 0);
        JsonObject a = new JsonObject();
        a.addProperty("Type", type);
        a.addProperty("Content", r.p("Content", ""));
        a.addProperty("Value", r.p("Value", ""));
        a.addProperty("Status", 0);
        a.addProperty("Applicant_UserId", id(me));
        a.addProperty("ApplicantName", Store.str(me, "DisplayName"));
        a.addProperty("ApplicantHeaderImageUrl", Store.str(me, "HeadImgUrl"));
        a.addProperty("Time", now());
        a.addProperty("ApproverIds", approvers.replace(';', ','));
        a.addProperty("CopyForUserIds", r.p("CopyForUsers", ""));
        a.add("ApprovalImagesUrls", BackendServer.GSON.toJsonTree(new ArrayList<>(r.files.values())));
        a.add("ExpenseClaims", new JsonArray());
        if (type == 1) {
            a.add("LeaveApplication", fields(r, "Reason", "StartTime", "EndTime"));
        } else if (type == 3) {
            JsonObject travel = fields(r, "Traveler", "Reason", "Budget", "AdvanceBudget");
            travel.add("Travels", new JsonArray());
            a.add("TravelExpense", travel);
        } else if (type == 4) {
            a.add("LoanBill", fields(r, "Reason", "Date", "Borrowers", "Money"));
        }
        JsonArray sheets = new JsonArray();
        a.add("processSheets", sheets);
        st.add("approvals", a);
        for (String approver : ids(approvers)) {
            sheets.add(sheet(st, a, Long.parseLong(approver)));
        }
        setApprover(st, a, Long.parseLong(ids(approvers).get(0)));
        return a;
    }

    /** A pending process sheet of the approval for one approver. */
    private JsonObject sheet(Store st, JsonObject a, long approver) {
        JsonObject sheet = new JsonObject();
        sheet.addProperty("ID", nextSheetId(st));
        sheet.add("OAApprovalSheetId", a.get("ID"));
        sheet.add("Type", a.get("Type"));
        sheet.addProperty("Status", 0);
        sheet.addProperty("StatusName", "待审批");
        sheet.add("Applicant_UserId", a.get("Applicant_UserId"));
        sheet.add("ApplicantName", a.get("ApplicantName"));
        sheet.addProperty("Approver_UserId", approver);
        sheet.addProperty("ApproverName", name(st, approver));
        return sheet;
    }

    private static long nextSheetId(Store st) {
        long max = 0;
        for (JsonObject a : st.list("approvals")) {
            if (a.has("processSheets")) {
                for (JsonElement e : a.getAsJsonArray("processSheets")) {
                    max = Math.max(max, e.getAsJsonObject().get("ID").getAsLong());
                }
            }
        }
        return max + 1;
    }

    private void setApprover(Store st, JsonObject a, long approver) {
        a.addProperty("Approver_UserId", approver);
        a.addProperty("ApproverName", name(st, approver));
    }

    /** The sheet as the viewer sees it: approvers as users, withdrawable by its applicant until someone approved. */
    private JsonObject approvalView(Store st, JsonObject a, long viewer) {
        JsonObject v = a.deepCopy();
        v.add("Approvers", users(st, Store.str(a, "ApproverIds")));
        v.add("CopyForUserName", names(st, Store.str(a, "CopyForUserIds")));
        boolean untouched = true;
        for (JsonElement e : a.getAsJsonArray("processSheets")) {
            untouched &= e.getAsJsonObject().get("Status").getAsInt() == 0;
        }
        v.addProperty("IsDropApprovalSheet", a.get("Applicant_UserId").getAsLong() == viewer && a.get("Status").getAsInt() == 0 && untouched);
        if (v.has("LeaveApplication")) {
            jsonDates(v.getAsJsonObject("LeaveApplication"), "StartTime", "EndTime");
        }
        return jsonDates(v, "Time", "ApprovalTime");
    }

    // ---- tasks ----

    private void tasks(BackendServer s, Store st) {
        // UserId -3 appointed to me, -2 built by me, -1 copied to me, 0 any of these; Status -1 all
        s.on("api/oa/findtasks/v2", r -> {
            long me = id(r.user());
            int role = r.i("UserId", 0), status = r.i("Status", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : st.list("tasks")) {
                boolean appointed = has(t, "AppointUserIds", me), built = t.get("UserId").getAsLong() == me, copied = has(t, "CopyForUserIds", me);
                boolean inRole = role == -3 ? appointed : role == -2 ? built : role == -1 ? copied : appointed || built || copied;
                if (inRole && (status == -1 || t.get("Status").getAsInt() == status)
                        && Store.str(t, "Title").contains(r.p("Title", ""))
                        && inRange(Store.str(t, "Time"), r.p("DateStart", ""), r.p("DateEnd", ""))) {
                    rows.add(taskView(st, t, me));
                }
            }
            Collections.reverse(rows);
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });
        s.on("api/oa/findtask", r -> ok(taskView(st, task(st, r.id("id")), id(r.user()))));
        s.on("api/oa/addtask", r -> {
            JsonObject me = r.user();
            if (r.p("Title", "").isEmpty() || ids(r.p("AppointUsersStr", "")).isEmpty()) {
                return fail(0, "请填写标题并选择执行人");
            }
            JsonObject t = fields(r, "Title", "Remark", "CutOffDate", "StartDate", "WorkDuration");
            t.addProperty("IsImportant", Boolean.parseBoolean(r.p("IsImportant", "false")));
            t.addProperty("AppointUserIds", r.p("AppointUsersStr").replace(';', ','));
            t.addProperty("CopyForUserIds", r.p("CopyForUsers", ""));
            t.addProperty("CompanyProjectId", r.p("CompanyProjectId", "0"));
            t.addProperty("CompanyOtherProjectId", r.p("CompanyOtherProjectId", "0"));
            t.addProperty("CompanyProjectOrOtherName", projectName(st, r));
            t.addProperty("Time", now());
            t.addProperty("Status", 0);
            t.addProperty("Progress", 0);
            t.add("UserId", me.get("ID"));
            t.add("BuilderName", me.get("DisplayName"));
            t.add("headerImgUrl", me.get("HeadImgUrl"));
            t.add("TaskImagesUrlsArrays", BackendServer.GSON.toJsonTree(new ArrayList<>(r.files.values())));
            t.add("ProgressList", new JsonArray());
            st.add("tasks", t);
            step(st, t, me, "新建任务");
            return ok(t);
        });
        s.on("api/oa/accepttask", r -> act(st, r, "taskId", "IsAcceptTask", 1, "接收任务"));
        s.on("api/oa/completetask", r -> act(st, r, "id", "IsCanComplete", 2, "完成任务"));
        s.on("api/oa/canceltask", r -> act(st, r, "id", "IsCanCancel", 3, "取消任务"));
        s.on("api/oa/resettask", r -> act(st, r, "id", "IsCanCancelComplete", 1, "取消完成"));
        s.on("api/oa/extensionapply", r -> {
            act(st, r, "taskId", "IsCanExtension", 4, "申请延期至 " + r.need("Time") + " " + r.p("Content", ""));
            task(st, r.id("taskId")).addProperty("ExtensionTime", r.p("Time"));
            return ok();
        });
        s.on("api/oa/approvaltask", r -> {
            JsonObject t = task(st, r.id("taskId"));
            act(st, r, "taskId", "IsCanApproval", 1, "同意延期 " + r.p("Content", ""));
            t.add("CutOffDate", t.remove("ExtensionTime"));
            return ok();
        });
        s.on("api/oa/eidttaskdate", r -> {
            act(st, r, "taskId", "IsCanEditTaskDate", -1, "修改截止时间为 " + r.need("Time") + " " + r.p("Content", ""));
            task(st, r.id("taskId")).addProperty("CutOffDate", r.p("Time"));
            return ok();
        });
        s.on("api/oa/editprogress", r -> {
            act(st, r, "taskId", "IsEditProgress", -1, "进度调整为 " + r.i("progress", 0) + "%");
            task(st, r.id("taskId")).addProperty("Progress", r.i("progress", 0));
            return ok();
        });
        s.on("api/oa/deletetask", r -> {
            act(st, r, "taskId", "IsCanDelete", -1, "删除任务");
            st.delete("tasks", r.id("taskId"));
            return ok();
        });
    }

    /** The name of the company project or other project the request names (CompanyProjectId / CompanyOtherProjectId), or "". */
    private static String projectName(Store st, Req r) {
        JsonObject project = r.p("CompanyProjectId") != null ? st.get("oaprojects", r.id("CompanyProjectId"))
                : r.p("CompanyOtherProjectId") != null ? st.get("oaotherprojects", r.id("CompanyOtherProjectId")) : null;
        return project == null ? "" : Store.str(project, "Name");
    }

    private JsonObject task(Store st, long id) {
        JsonObject t = st.get("tasks", id);
        if (t == null) {
            throw new Fail(0, "任务不存在");
        }
        return t;
    }

    /** An action the viewer's flag allows: sets the status (-1 keeps it) and logs a progress step. */
    private JsonObject act(Store st, Req r, String idParam, String flag, int status, String note) {
        JsonObject me = r.user();
        JsonObject t = task(st, r.id(idParam));
        if (!taskView(st, t, id(me)).get(flag).getAsBoolean()) {
            throw new Fail(0, "无权进行此操作");
        }
        if (status >= 0) {
            t.addProperty("Status", status);
        }
        if (status == 2) {
            t.addProperty("Progress", 100);
        }
        step(st, t, me, note);
        return ok();
    }

    private void step(Store st, JsonObject t, JsonObject me, String content) {
        JsonArray list = t.getAsJsonArray("ProgressList");
        JsonObject p = new JsonObject();
        p.addProperty("processId", list.size() + 1);
        p.addProperty("Content", content);
        p.addProperty("Time", now());
        p.add("UserId", me.get("ID"));
        p.add("UserName", me.get("DisplayName"));
        p.add("OATaskId", t.get("ID"));
        p.add("Status", t.get("Status"));
        p.addProperty("StatusName", TASK_STATES[t.get("Status").getAsInt()]);
        list.add(p);
    }

    private static final String[] TASK_STATES = {"未接收", "进行中", "已完成", "已取消", "延期申请中"};

    /** The task with names and with the actions the viewer may take on it. */
    private JsonObject taskView(Store st, JsonObject t, long viewer) {
        JsonObject v = t.deepCopy();
        int status = t.get("Status").getAsInt();
        boolean appointee = has(t, "AppointUserIds", viewer), builder = t.get("UserId").getAsLong() == viewer;
        v.add("AppointUsers", names(st, Store.str(t, "AppointUserIds")));
        v.add("CopyForUserName", names(st, Store.str(t, "CopyForUserIds")));
        v.addProperty("IsContainSelf", appointee || builder);
        v.addProperty("IsOverdue", status <= 1 && !Store.str(t, "CutOffDate").isEmpty() && Store.str(t, "CutOffDate").compareTo(now()) < 0);
        v.addProperty("IsAcceptTask", appointee && status == 0);
        v.addProperty("IsEditProgress", appointee && status == 1);
        v.addProperty("IsCanComplete", appointee && status == 1);
        v.addProperty("IsCanExtension", appointee && status == 1);
        v.addProperty("IsCanCancel", builder && status <= 1);
        v.addProperty("IsCanEditTaskDate", builder && status <= 1);
        v.addProperty("IsCanCancelComplete", builder && status == 2);
        v.addProperty("IsCanApproval", builder && status == 4);
        v.addProperty("IsCanDelete", builder);
        for (JsonElement step : v.getAsJsonArray("ProgressList")) {
            jsonDates(step.getAsJsonObject(), "Time");
        }
        return jsonDates(v, "Time", "CutOffDate");
    }

    // ---- plans ----

    private void plans(BackendServer s, Store st) {
        st.key("plans", "PlanId");
        // Type 1 month, 2 this week, 3 next week; the plans the session's user made, approves or is copied on
        s.on("Api/OA/GetAllPlanList", r -> {
            long me = id(r.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.list("plans")) {
                boolean mine = p.get("CreateUserId").getAsLong() == me || p.get("SubmitUserId").getAsLong() == me || has(p, "CopyForUserIds", me);
                if (mine && (r.p("Type", "").isEmpty() || r.p("Type").equals(Store.str(p, "Type")))
                        && inRange(Store.str(p, "StartTime"), r.p("StartTime", ""), r.p("EndTime", ""))) {
                    rows.add(planView(st, p, me));
                }
            }
            Collections.reverse(rows);
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });
        // the month plan covering the range, if the session's user has one
        s.on("Api/OA/GetMonthPlan", r -> {
            long me = id(r.user());
            for (JsonObject p : st.where("plans", "CreateUserId", me)) {
                if (p.get("Type").getAsInt() == 1 && Store.str(p, "StartTime").compareTo(r.p("EndTime", "") + " 99") <= 0
                        && Store.str(p, "EndTime").compareTo(r.p("StartTime", "")) >= 0) {
                    return ok(planView(st, p, me));
                }
            }
            return fail(0, "本月暂无计划");
        });
        s.on("Api/OA/GetPlanDetail", r -> ok(planView(st, plan(st, r.id("id")), id(r.user()))));
        s.on("Api/OA/AddPlan", r -> {
            JsonObject me = r.user();
            if (r.p("TiTle", "").isEmpty()) {
                return fail(0, "请填写计划标题");
            }
            JsonObject p = fields(r, "TiTle", "Content", "Project", "StartTime", "EndTime");
            p.addProperty("Type", r.i("Type", 1));
            p.addProperty("CompanyProjectId", r.i("CompanyProjectId", 0));
            p.addProperty("CompanyOtherProjectId", r.i("CompanyOtherProjectId", 0));
            p.addProperty("SubmitUserId", r.i("SubmitUserId", 0));
            p.addProperty("CopyForUserIds", r.p("CopyForUserStrs", ""));
            p.add("CreateUserId", me.get("ID"));
            p.addProperty("Time", now());
            p.addProperty("Status", 0);
            p.addProperty("IsTranForm", false);
            p.add("ImageUrlArray", BackendServer.GSON.toJsonTree(new ArrayList<>(r.files.values())));
            st.add("plans", p);
            return ok(wrap("Id", p.get("PlanId")));
        });
        s.on("Api/OA/EditPlan", r -> {
            JsonObject p = plan(st, r.id("id", "planId", "PlanId"));
            if (!planView(st, p, id(r.user())).get("IsEdit").getAsBoolean()) {
                return fail(0, "无权修改此计划");
            }
            for (String f : new String[]{"TiTle", "Content", "Project", "StartTime", "EndTime"}) {
                if (r.p(f) != null) {
                    p.addProperty(f, r.p(f));
                }
            }
            for (String f : new String[]{"Type", "CompanyProjectId", "CompanyOtherProjectId", "SubmitUserId", "AppointUserId"}) {
                if (r.p(f) != null) {
                    p.addProperty(f, r.i(f, 0));
                }
            }
            if (r.p("CopyForUserStrs") != null) {
                p.addProperty("CopyForUserIds", r.p("CopyForUserStrs"));
            }
            p.addProperty("IsTranForm", Boolean.parseBoolean(r.p("IsTranForm", "false")));
            if (!r.files.isEmpty()) {
                p.add("ImageUrlArray", BackendServer.GSON.toJsonTree(new ArrayList<>(r.files.values())));
            }
            return ok(wrap("Id", p.get("PlanId")));
        });
        s.on("Api/OA/DeletePlan", r -> {
            JsonObject p = plan(st, r.id("id"));
            if (!planView(st, p, id(r.user())).get("IsDelete").getAsBoolean()) {
                return fail(0, "无权删除此计划");
            }
            st.delete("plans", r.id("id"));
            return ok();
        });
        // a plan its editor marked IsTranForm made into a task for AppointUserId (else the plan's maker), built by the session's user
        s.on("Api/OA/TranformTask", r -> {
            JsonObject me = r.user();
            JsonObject p = plan(st, r.id("id"));
            if (!p.get("IsTranForm").getAsBoolean()) {
                return fail(0, "该计划不能转为任务");
            }
            JsonObject t = new JsonObject();
            t.add("Title", p.get("TiTle"));
            t.add("Remark", p.get("Content"));
            t.add("StartDate", p.get("StartTime"));
            t.add("CutOffDate", p.get("EndTime"));
            t.addProperty("IsImportant", false);
            long appointee = p.has("AppointUserId") && p.get("AppointUserId").getAsLong() > 0 ? p.get("AppointUserId").getAsLong() : p.get("CreateUserId").getAsLong();
            t.addProperty("AppointUserIds", String.valueOf(appointee));
            t.addProperty("CopyForUserIds", "");
            t.add("CompanyProjectId", p.get("CompanyProjectId"));
            t.add("CompanyOtherProjectId", p.get("CompanyOtherProjectId"));
            t.add("CompanyProjectOrOtherName", p.get("Project"));
            t.addProperty("Time", now());
            t.addProperty("Status", 0);
            t.addProperty("Progress", 0);
            t.add("UserId", me.get("ID"));
            t.add("BuilderName", me.get("DisplayName"));
            t.add("TaskImagesUrlsArrays", p.get("ImageUrlArray"));
            t.add("ProgressList", new JsonArray());
            st.add("tasks", t);
            step(st, t, me, "由计划转为任务");
            p.addProperty("IsTranForm", false);
            p.addProperty("Status", 1);
            return ok();
        });
    }

    private JsonObject plan(Store st, long id) {
        JsonObject p = st.get("plans", id);
        if (p == null) {
            throw new Fail(0, "计划不存在");
        }
        return p;
    }

    private JsonObject planView(Store st, JsonObject p, long viewer) {
        JsonObject v = p.deepCopy();
        boolean creator = p.get("CreateUserId").getAsLong() == viewer;
        v.addProperty("CreateName", name(st, p.get("CreateUserId").getAsLong()));
        v.addProperty("SubmitName", name(st, p.get("SubmitUserId").getAsLong()));
        v.add("CopyForUserName", names(st, Store.str(p, "CopyForUserIds")));
        JsonArray copyIds = new JsonArray();
        for (String x : ids(Store.str(p, "CopyForUserIds"))) {
            copyIds.add(Long.parseLong(x));
        }
        v.add("CopyForUserIds", copyIds);
        v.addProperty("StatusName", p.get("Status").getAsInt() == 1 ? "已转任务" : "未转任务");
        v.addProperty("IsEdit", creator);
        v.addProperty("IsDelete", creator);
        return jsonDates(v, "Time");
    }

    // ---- project diaries and old diaries ----

    private void diaries(BackendServer s, Store st) {
        st.key("pcomments", "OAWorkDiaryForProjectCommentId");
        // UserId 0: the session's user; the days of the range that have diaries
        s.on("Api/OA/GetOAWorkDiaryForProjectByDays", r -> {
            List<JsonObject> days = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject d : notesOf(st, r)) {
                String day = Store.str(d, "StartTime").substring(0, 10);
                if (!seen.contains(day)) {
                    seen.add(day);
                    JsonObject t = new JsonObject();
                    t.add("ID", d.get("ID"));
                    t.addProperty("Time", day);
                    t.addProperty("IsCheck", true);
                    days.add(t);
                }
            }
            return ok(days);
        });
        s.on("Api/OA/GetOAWorkDiaryForProjects", r -> ok(noteViews(st, notesOf(st, r))));
        s.on("Api/OA/GetOAWorkDiaryForProjectsPost", r -> page(noteViews(st, notesOf(st, r)), r.i("page", 1), r.i("pageSize", 20)));
        s.on("Api/OA/GetOAWorkDiaryForProjectOfPages", r -> {
            List<JsonObject> rows = visibleNotes(st, id(r.user()));
            Collections.reverse(rows);
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });
        s.on("Api/OA/GetOAWorkDiaryForProject", r -> ok(noteView(st, note(st, r.id("Id", "id")))));
        s.on("Api/OA/AddOAWorkDiaryForProject", r -> {
            JsonObject me = r.user();
            JsonObject d = noteFields(st, r, new JsonObject());
            d.add("UserId", me.get("ID"));
            d.add("UserName", me.get("DisplayName"));
            d.add("HeaderUrl", me.get("HeadImgUrl"));
            d.addProperty("SubmitTime", now());
            d.addProperty("IsAdditional", Store.str(d, "StartTime").compareTo(now().substring(0, 10)) < 0);
            d.add("ImageUrlArray", BackendServer.GSON.toJsonTree(new ArrayList<>(r.files.values())));
            st.add("pdiaries", d);
            return ok(wrap("Id", d.get("ID")));
        });
        s.on("Api/OA/EditOAWorkDiaryForProject", r -> {
            JsonObject d = note(st, r.id("id"));
            if (d.get("UserId").getAsLong() != id(r.user())) {
                return fail(0, "只能修改自己的日志");
            }
            noteFields(st, r, d);
            List<String> images = new ArrayList<>();
            for (String url : r.p("ImageUrls", "").split("[;,]")) {
                if (!url.isEmpty()) {
                    images.add(url.replaceFirst("^\\.\\./", base));
                }
            }
            images.addAll(r.files.values());
            d.add("ImageUrlArray", BackendServer.GSON.toJsonTree(images));
            return ok(wrap("Id", d.get("ID")));
        });
        s.on("Api/OA/FindDiaryForProjectComments", r -> page(st.where("pcomments", "OAWorkDiaryProjectId", r.id("OAWorkDiaryProjectId")),
                r.i("page", 1), r.i("pageSize", 20)));

        // the old diary: one a day, with comments and copy-to
        s.on("api/oa/finddiarys/v2", r -> {
            long who = r.i("UserId", 0) == 0 ? id(r.user()) : r.i("UserId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.where("diaries", "UserId", who)) {
                if (inRange(Store.str(d, "Time"), r.p("DateStart", ""), r.p("DateEnd", ""))) {
                    rows.add(diaryView(st, d));
                }
            }
            return ok(rows);
        });
        s.on("Api/OA/FindDiary", r -> ok(diaryView(st, diary(st, r.id("id")))));
        s.on("api/oa/adddiary", r -> {
            JsonObject me = r.user();
            String day = r.p("Time", now()).substring(0, Math.min(10, r.p("Time", now()).length()));
            for (JsonObject d : st.where("diaries", "UserId", id(me))) {
                if (Store.str(d, "Time").startsWith(day)) {
                    return fail(0, "当天已写过日志");
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("Content", r.need("Content"));
            d.addProperty("Time", day + " 00:00:00");
            d.addProperty("SubmitTime", now());
            d.addProperty("IsAdditional", day.compareTo(now().substring(0, 10)) < 0);
            d.add("UserId", me.get("ID"));
            d.addProperty("IsCheck", false);
            d.addProperty("CopyForUserIds", r.p("CopyForUsers", ""));
            st.add("diaries", d);
            return ok(diaryView(st, d));
        });
        s.on("api/oa/editdiary", r -> {
            JsonObject d = diary(st, r.id("id"));
            if (d.get("UserId").getAsLong() != id(r.user())) {
                return fail(0, "只能修改自己的日志");
            }
            d.addProperty("Content", r.need("Content"));
            if (r.p("CopyForUsers") != null) {
                d.addProperty("CopyForUserIds", r.p("CopyForUsers"));
            }
            return ok(diaryView(st, d));
        });
        s.on("api/oa/CheckDiary", r -> {
            diary(st, r.id("id")).addProperty("IsCheck", true);
            return ok();
        });
        s.on("api/oa/finddiarycomments", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("comments", "OAWorkDiaryId", r.id("diaryId"))) {
                rows.add(jsonDates(c.deepCopy(), "Time"));
            }
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });
        s.on("api/oa/adddiarycomment", r -> {
            JsonObject me = r.user();
            JsonObject d = diary(st, r.id("OAWorkDiaryId"));
            JsonObject c = new JsonObject();
            c.addProperty("Content", r.need("Content"));
            c.addProperty("Time", now());
            c.add("OAWorkDiaryId", d.get("ID"));
            c.add("UserId", me.get("ID"));
            c.add("WriterName", me.get("DisplayName"));
            long receiver = r.i("ReceiveId", 0);
            c.addProperty("ReceiverId", receiver);
            c.addProperty("ReceiverName", receiver == 0 ? "" : name(st, receiver));
            st.add("comments", c);
            return ok(c);
        });
    }

    private JsonObject note(Store st, long id) {
        JsonObject d = st.get("pdiaries", id);
        if (d == null) {
            throw new Fail(0, "日志不存在");
        }
        return d;
    }

    private JsonObject diary(Store st, long id) {
        JsonObject d = st.get("diaries", id);
        if (d == null) {
            throw new Fail(0, "日志不存在");
        }
        return d;
    }

    /** The diary form's fields onto d; the project's name is looked up. */
    private JsonObject noteFields(Store st, Req r, JsonObject d) {
        if (r.p("Content", "").isEmpty() || r.p("StartTime", "").isEmpty() || r.p("EndTime", "").isEmpty()) {
            throw new Fail(0, "请填写日志内容和起止时间");
        }
        if (r.p("StartTime").compareTo(r.p("EndTime")) > 0) {
            throw new Fail(0, "开始时间不能晚于结束时间");
        }
        for (String f : new String[]{"Content", "StartTime", "EndTime", "WorkTime", "Project"}) {
            d.addProperty(f, r.p(f, ""));
        }
        d.addProperty("CompanyProjectId", r.i("CompanyProjectId", 0));
        d.addProperty("CompanyOtherProjectId", r.i("CompanyOtherProjectId", 0));
        JsonObject project = r.i("CompanyProjectId", 0) > 0 ? st.get("oaprojects", r.id("CompanyProjectId")) : null;
        JsonObject other = r.i("CompanyOtherProjectId", 0) > 0 ? st.get("oaotherprojects", r.id("CompanyOtherProjectId")) : null;
        d.addProperty("CompanyProjectName", project == null ? "" : Store.str(project, "Name"));
        d.addProperty("CompanyOtherProjectName", other == null ? "" : Store.str(other, "Name"));
        d.addProperty("CopyForUserIds", r.p("CopyForUserIdStrings", ""));
        return d;
    }

    /** The server's own address, which a diary's photos are handed out without (as "../upload/..."). */
    private String base;

    /** A project diary as the app reads it: its photos as the "../" paths that ImagePath.imageUrl2ImagePath tells from local files. */
    private JsonObject noteView(Store st, JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonArray images = new JsonArray();
        for (JsonElement url : d.getAsJsonArray("ImageUrlArray")) {
            images.add(url.getAsString().replace(base, "../"));
        }
        v.add("ImageUrlArray", images);
        v.add("CopyForUser", users(st, Store.str(d, "CopyForUserIds")));
        v.add("CopyForUserNames", names(st, Store.str(d, "CopyForUserIds")));
        v.addProperty("OACommentCount", st.where("pcomments", "OAWorkDiaryProjectId", Store.str(d, "ID")).size());
        return jsonDates(v, "StartTime", "EndTime", "SubmitTime");
    }

    /** The project diaries the session's user wrote or is copied on. */
    private List<JsonObject> visibleNotes(Store st, long me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : st.list("pdiaries")) {
            if (d.get("UserId").getAsLong() == me || has(d, "CopyForUserIds", me)) {
                rows.add(noteView(st, d));
            }
        }
        return rows;
    }

    /** The kept project diaries of UserId (0: the session's user) in StartTime/EndTime (days). */
    private List<JsonObject> notesOf(Store st, Req r) {
        long who = r.i("UserId", 0) == 0 ? id(r.user()) : r.i("UserId", 0);
        r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : st.where("pdiaries", "UserId", who)) {
            if (inRange(Store.str(d, "StartTime"), r.p("StartTime", ""), r.p("EndTime", ""))) {
                rows.add(d);
            }
        }
        return rows;
    }

    private List<JsonObject> noteViews(Store st, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : rows) {
            out.add(noteView(st, d));
        }
        return out;
    }

    private JsonObject diaryView(Store st, JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonObject writer = st.get("users", d.get("UserId").getAsLong());
        v.addProperty("DisplayName", writer == null ? "" : Store.str(writer, "DisplayName"));
        v.addProperty("logoUrl", writer == null ? "" : Store.str(writer, "HeadImgUrl"));
        v.add("CopyForUserName", users(st, Store.str(d, "CopyForUserIds")));
        v.addProperty("IsExistUnreadComment", false);
        return jsonDates(v, "Time", "SubmitTime");
    }

    // ---- sign-ins ----

    private void signIns(BackendServer s, Store st) {
        // ItemIds: "customerIds;projectIds;contactIds;"
        s.on("api/oa/signin", r -> {
            JsonObject me = r.user();
            if (r.p("Address", "").isEmpty()) {
                return fail(0, "未获取到位置");
            }
            JsonObject x = fields(r, "Address", "Remark", "Latitude", "Longitude", "CompanyProjectId", "CompanyOtherProjectId");
            x.addProperty("CompanyProjectOrOtherName", projectName(st, r));
            x.addProperty("Time", now());
            x.add("UserId", me.get("ID"));
            x.add("UserName", me.get("DisplayName"));
            x.add("HeaderUrl", me.get("HeadImgUrl"));
            x.addProperty("CopyForUserIds", r.p("CopyForUsers", ""));
            x.addProperty("ItemIds", r.p("ItemIds", ";;;"));
            x.add("ImageUrls", BackendServer.GSON.toJsonTree(new ArrayList<>(r.files.values())));
            st.add("signins", x);
            return ok(signView(st, x));
        });
        // UserId 0: the session's user
        s.on("api/oa/findsignins/v2", r -> {
            long who = r.i("UserId", 0) == 0 ? id(r.user()) : r.i("UserId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : st.where("signins", "UserId", who)) {
                if (inRange(Store.str(x, "Time"), r.p("DateStart", ""), r.p("DateEnd", ""))) {
                    rows.add(signView(st, x));
                }
            }
            return ok(rows);
        });
        s.on("api/oa/findsignin", r -> {
            JsonObject x = st.get("signins", r.id("id"));
            if (x == null) {
                return fail(0, "签到记录不存在");
            }
            JsonObject v = signView(st, x);
            String[] items = (Store.str(x, "ItemIds") + " ").split(";");
            List<String> customers = ids(items.length > 0 ? items[0] : "");
            v.add("Company", customers.isEmpty() ? null : st.get("companies", Long.parseLong(customers.get(0))));
            v.add("Projects", rows(st, "projects", items.length > 1 ? items[1] : ""));
            v.add("Contacts", rows(st, "contacts", items.length > 2 ? items[2] : ""));
            return ok(v);
        });
        s.on("Api/OA/FindSignInsForCopy", r -> {
            long me = id(r.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : st.list("signins")) {
                if (has(x, "CopyForUserIds", me) && inRange(Store.str(x, "Time"), r.p("DateStart", ""), r.p("DateEnd", ""))) {
                    rows.add(signView(st, x));
                }
            }
            Collections.reverse(rows);
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });
    }

    private JsonObject signView(Store st, JsonObject x) {
        JsonObject v = x.deepCopy();
        v.add("CopyForUserName", names(st, Store.str(x, "CopyForUserIds")));
        return jsonDates(v, "Time");
    }

    // ---- customers, contacts and projects (CRM) and the OA company projects ----

    private void crm(BackendServer s, Store st) {
        st.key("oaprojects", "OACompanyProjectId");
        st.key("oaotherprojects", "OACompanyOtherProjectId");
        s.on("api/oa/findcompanys", r -> {
            r.user();
            return ok(st.list("companies"));
        });
        s.on("api/oa/addcompany", r -> {
            JsonObject me = r.user();
            String name = r.p("Name", "");
            if (name.isEmpty()) {
                return fail(0, "请填写公司名称");
            }
            if (st.first("companies", "Name", name) != null) {
                return fail(0, "该公司已存在");
            }
            JsonObject c = fields(r, "Name", "ShortName", "Phone", "Email", "Address");
            c.add("UserId", me.get("ID"));
            st.add("companies", c);
            return ok(wrap("company", c));
        });
        s.on("api/oa/editcompany", r -> {
            JsonObject c = st.get("companies", r.id("id"));
            if (c == null) {
                return fail(0, "公司不存在");
            }
            for (String f : new String[]{"Name", "ShortName", "Phone", "Email", "Address"}) {
                if (r.p(f) != null) {
                    c.addProperty(f, r.p(f));
                }
            }
            for (JsonObject x : st.where("contacts", "OACompanyId", Store.str(c, "ID"))) {
                x.add("CompanyName", c.get("Name"));
            }
            return ok(wrap("company", c));
        });
        s.on("api/oa/deletecompany", r -> {
            long id = r.id("id");
            if (!st.where("contacts", "OACompanyId", id).isEmpty() || !st.where("projects", "OACompanyId", id).isEmpty()) {
                return fail(0, "请先删除该公司的联系人和项目");
            }
            return st.delete("companies", id) ? ok() : fail(0, "公司不存在");
        });
        // companyId: one company's contacts, else all
        s.on("api/oa/findcontacts", r -> {
            r.user();
            return ok(r.p("companyId") == null ? st.list("contacts") : st.where("contacts", "OACompanyId", r.id("companyId")));
        });
        s.on("api/oa/addcontact", r -> {
            JsonObject x = crmItem(st, r, new JsonObject(), "Name", "Phone", "Email", "Position", "Remark");
            st.add("contacts", x);
            return ok(wrap("contact", x));
        });
        s.on("api/oa/editcontact", r -> {
            JsonObject x = st.get("contacts", r.id("id"));
            if (x == null) {
                return fail(0, "联系人不存在");
            }
            return ok(wrap("contact", crmItem(st, r, x, "Name", "Phone", "Email", "Position", "Remark")));
        });
        s.on("api/oa/deletecontact", r -> st.delete("contacts", r.id("id", "contactId")) ? ok() : fail(0, "联系人不存在"));
        s.on("api/oa/findprojects", r -> {
            r.user();
            return ok(r.p("companyId") == null || r.i("companyId", 0) == 0 ? st.list("projects") : st.where("projects", "OACompanyId", r.id("companyId")));
        });
        s.on("api/oa/addproject", r -> {
            JsonObject x = crmItem(st, r, new JsonObject(), "Name", "Intro", "Remark", "StartDateTime", "EndDateTime");
            st.add("projects", x);
            return ok(wrap("project", x));
        });
        s.on("api/oa/editproject", r -> {
            JsonObject x = st.get("projects", r.id("id"));
            if (x == null) {
                return fail(0, "项目不存在");
            }
            return ok(wrap("project", crmItem(st, r, x, "Name", "Intro", "Remark", "StartDateTime", "EndDateTime")));
        });
        s.on("api/oa/deleteproject", r -> st.delete("projects", r.id("id", "projectId")) ? ok() : fail(0, "项目不存在"));

        s.on("Api/OA/OACompanyProjectForUser", r -> {
            r.user();
            return ok(st.where("oaprojects", "IsUsing", true));
        });
        s.on("Api/OA/OACompanyOtherProjectForUser", r -> {
            r.user();
            return ok(st.list("oaotherprojects"));
        });
        s.on("Api/OA/GetAllOACompanyProjects", r -> {
            r.user();
            return ok(st.list("oaprojects"));
        });
        s.on("Api/OA/FindCompanyProject", r -> {
            JsonObject p = st.get("oaprojects", r.id("id"));
            return p == null ? fail(0, "项目不存在") : ok(p);
        });
    }

    /** Contact or project fields onto x, under the company OACompanyId (which must exist). */
    private JsonObject crmItem(Store st, Req r, JsonObject x, String... fields) {
        r.user();
        if (r.p("Name", "").isEmpty()) {
            throw new Fail(0, "请填写名称");
        }
        JsonObject company = st.get("companies", r.id("OACompanyId"));
        if (company == null) {
            throw new Fail(0, "请选择所属公司");
        }
        for (String f : fields) {
            x.addProperty(f, r.p(f, ""));
        }
        x.add("OACompanyId", company.get("ID"));
        x.add("CompanyName", company.get("Name"));
        return x;
    }

    // ---- organisation (customerId 0: the session's company) ----

    private void organisation(BackendServer s, Store st) {
        st.key("roles", "RoleId");
        s.on("Api/Organization/GetCompanyForOrganization", r -> {
            JsonObject c = company(st, r, r.i("customerId", 0));
            JsonObject v = new JsonObject();
            v.add("ID", c.get("ID"));
            v.add("CompanyName", c.get("CompanyName"));
            v.add("CustomerID", c.get("CustomerNo"));
            for (String f : new String[]{"Address", "Email", "LinkMan", "LinkManPhone", "Latitude", "Longitude"}) {
                if (c.has(f)) {
                    v.add(f, c.get(f));
                }
            }
            return ok(v);
        });
        s.on("Api/Organization/EditCompanyForOrganization", r -> {
            JsonObject c = company(st, r, r.i("id", 0));
            if (r.p("CompanyName", "").isEmpty()) {
                return fail(0, "请填写公司名称");
            }
            for (String f : new String[]{"CompanyName", "Address", "Email", "LinkMan", "LinkManPhone", "Latitude", "Longitude"}) {
                if (r.p(f) != null) {
                    c.addProperty(f, r.p(f));
                }
            }
            return ok();
        });
        s.on("Api/Organization/GetDepartmentsForOrganization", r -> {
            JsonObject c = company(st, r, r.i("customerId", 0));
            return ok(st.where("departments", "CustomerId", Store.str(c, "ID")));
        });
        s.on("Api/Organization/GetDepartmentForOrganization", r -> ok(department(st, r.id("departmentId"))));
        s.on("Api/Organization/AddDepartmentForOrganization", r -> {
            JsonObject c = company(st, r, r.i("CustomerId", 0));
            JsonObject d = departmentFields(st, r, c, new JsonObject());
            d.addProperty("IsUsing", true);
            st.add("departments", d);
            return ok();
        });
        s.on("Api/Organization/EditDepartmentForOrganization", r -> {
            JsonObject d = department(st, r.id("departmentId"));
            departmentFields(st, r, company(st, r, d.get("CustomerId").getAsInt()), d);
            return ok();
        });
        // DepartmentId 0 all, Using -1 all / 1 enabled / 0 disabled, DisplayNameOrPhone contains
        s.on("Api/Organization/GetUsersForOrganization", r -> {
            JsonObject c = company(st, r, r.i("CustomerId", 0));
            String text = r.p("DisplayNameOrPhone", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : st.where("users", "CustomerKeyID", Store.str(c, "ID"))) {
                boolean using = u.get("IsUsing").getAsBoolean();
                if ((r.i("DepartmentId", 0) == 0 || r.i("DepartmentId", 0) == u.get("DepartmentID").getAsInt())
                        && (r.i("Using", -1) == -1 || (r.i("Using", -1) == 1) == using)
                        && (Store.str(u, "DisplayName").contains(text) || Store.str(u, "Phone").contains(text))) {
                    JsonObject p = new JsonObject();
                    p.add("UserId", u.get("ID"));
                    p.add("DisplayName", u.get("DisplayName"));
                    p.add("Phone", u.get("Phone"));
                    p.add("HeadImgUrl", u.get("HeadImgUrl"));
                    p.add("IsUsing", u.get("IsUsing"));
                    p.addProperty("DepartmentName", CommonRoutes.view(st, u).get("departmentName").getAsString());
                    rows.add(p);
                }
            }
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });
        s.on("Api/Organization/GetUserForOrganization", r -> {
            JsonObject u = member(st, r, r.id("userId"));
            JsonObject v = CommonRoutes.view(st, u);
            v.add("CompanyName", v.remove("companyName"));
            v.add("DepartmentName", v.remove("departmentName"));
            // the roles the user holds: the edit screen ticks each one it is given
            JsonArray held = new JsonArray();
            roles(st, Store.str(u, "RoleIds")).forEach(e -> {
                if (e.getAsJsonObject().get("RolesUseing").getAsBoolean()) {
                    held.add(e);
                }
            });
            v.add("GetRoles", held);
            return ok(v);
        });
        s.on("Api/Organization/FindAllRolesForOrganization", r -> {
            r.user();
            return ok(roles(st, ""));
        });
        s.on("Api/Organization/AddUserForOrganization", r -> {
            JsonObject c = company(st, r, r.i("CustomerKeyID", 0));
            String userId = r.p("UserID", "");
            if (userId.isEmpty() || r.p("DisplayName", "").isEmpty()) {
                return fail(0, "请填写工号和姓名");
            }
            for (JsonObject u : st.where("users", "CustomerKeyID", Store.str(c, "ID"))) {
                if (userId.equals(Store.str(u, "UserID"))) {
                    return fail(0, "工号已存在");
                }
            }
            if (!r.p("Password", "").equals(r.p("ConfirmPassword", "")) || r.p("Password", "").isEmpty()) {
                return fail(0, "两次输入的密码不一致");
            }
            if (ids(r.p("roleIds", "")).isEmpty()) {
                return fail(0, "请选中角色");
            }
            JsonObject u = fields(r, "UserID", "DisplayName", "Email", "Phone", "DueTime", "Password");
            u.addProperty("UserName", userId);
            u.add("CustomerKeyID", c.get("ID"));
            u.add("CompanyNo", c.get("CustomerNo"));
            u.addProperty("DepartmentID", r.i("DepartmentID", 0));
            u.addProperty("RoleIds", r.p("roleIds"));
            u.addProperty("IsAdminRole", adminRole(st, r.p("roleIds")));
            u.addProperty("IsUsing", true);
            u.addProperty("Status", 1);
            u.addProperty("HeadImgUrl", "");
            st.add("users", u);
            return ok();
        });
        s.on("Api/Organization/EditUserForOrganization", r -> {
            JsonObject u = member(st, r, r.id("accountId"));
            if (ids(r.p("roleIds", "")).isEmpty()) {
                return fail(0, "请选中角色");
            }
            for (String f : new String[]{"UserID", "DisplayName", "Email", "Birthday", "Sex", "Country", "State", "Address", "Phone", "DueTime", "ZIP", "APN", "ReMark"}) {
                if (r.p(f) != null) {
                    u.addProperty(f, r.p(f));
                }
            }
            if (r.p("DepartmentID") != null) {
                u.addProperty("DepartmentID", r.i("DepartmentID", 0));
            }
            u.addProperty("RoleIds", r.p("roleIds"));
            u.addProperty("IsAdminRole", adminRole(st, r.p("roleIds")));
            return ok();
        });
        s.on("Api/Organization/ResetPasswordForOrganization", r -> {
            JsonObject u = member(st, r, r.id("userId"));
            String password = r.p("NewPassword", "");
            if (password.isEmpty() || !password.equals(r.p("ConfirmNewPassword"))) {
                return fail(0, "两次输入的密码不一致");
            }
            u.addProperty("Password", password);
            return ok();
        });
        s.on("Api/Organization/DisableUserForOrganization", r -> {
            JsonObject u = member(st, r, r.id("userId"));
            if (id(u) == id(r.user())) {
                return fail(0, "不能停用自己的账号");
            }
            u.addProperty("IsUsing", false);
            return ok();
        });
        s.on("Api/Organization/EnableUserForOrganization", r -> {
            member(st, r, r.id("userId")).addProperty("IsUsing", true);
            return ok();
        });
        // each enabled user of the company (DepartmentId 0: all departments) with the last sign-in
        s.on("Api/Organization/GetUserOaSignInList", r -> {
            JsonObject c = company(st, r, r.i("CustomerId", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : st.where("users", "CustomerKeyID", Store.str(c, "ID"))) {
                if (u.get("IsUsing").getAsBoolean() && (r.i("DepartmentId", 0) == 0 || r.i("DepartmentId", 0) == u.get("DepartmentID").getAsInt())) {
                    List<JsonObject> signs = st.where("signins", "UserId", Store.str(u, "ID"));
                    JsonObject p = new JsonObject();
                    p.add("DisplayName", u.get("DisplayName"));
                    p.add("Phone", u.get("Phone"));
                    p.add("OaSignInLast", signs.isEmpty() ? null : signView(st, signs.get(signs.size() - 1)));
                    rows.add(p);
                }
            }
            return ok(rows);
        });
    }

    /** The company by id (0: the session's), which must be the session's company or one below it. */
    private JsonObject company(Store st, Req r, long id) {
        JsonObject me = r.user();
        JsonObject c = st.get("customers", id == 0 ? me.get("CustomerKeyID").getAsLong() : id);
        for (JsonObject x = c; x != null; x = st.get("customers", x.get("ParentCustomerId").getAsLong())) {
            if (id(x) == me.get("CustomerKeyID").getAsLong()) {
                return c;
            }
        }
        throw new Fail(0, "公司不存在");
    }

    private JsonObject department(Store st, long id) {
        JsonObject d = st.get("departments", id);
        if (d == null) {
            throw new Fail(0, "部门不存在");
        }
        return d;
    }

    private JsonObject departmentFields(Store st, Req r, JsonObject company, JsonObject d) {
        String name = r.p("Name", "");
        if (name.isEmpty()) {
            throw new Fail(0, "请填写部门名称");
        }
        for (JsonObject x : st.where("departments", "CustomerId", Store.str(company, "ID"))) {
            if (x != d && name.equals(Store.str(x, "Name"))) {
                throw new Fail(0, "部门名称已存在");
            }
        }
        d.addProperty("Name", name);
        d.addProperty("No", r.p("No", ""));
        d.addProperty("Leader", r.p("Leader", ""));
        d.add("CustomerId", company.get("ID"));
        d.add("CompanyNo", company.get("CustomerNo"));
        d.add("CompanyName", company.get("CompanyName"));
        return d;
    }

    /** A user of a company the session's user may manage. */
    private JsonObject member(Store st, Req r, long id) {
        JsonObject u = st.get("users", id);
        if (u == null) {
            throw new Fail(0, "用户不存在");
        }
        company(st, r, u.get("CustomerKeyID").getAsLong());
        return u;
    }

    /** Whether roleIds ("1;3") holds the 管理员 role, which lets its users manage the staff. */
    private boolean adminRole(Store st, String roleIds) {
        return ids(roleIds).stream().map(id -> st.get("roles", Long.parseLong(id))).anyMatch(role -> role != null && "管理员".equals(Store.str(role, "Name")));
    }

    /** Every role, with RolesUseing set for those in roleIds ("1;3"). */
    private JsonArray roles(Store st, String roleIds) {
        JsonArray out = new JsonArray();
        List<String> held = ids(roleIds);
        for (JsonObject role : st.list("roles")) {
            JsonObject v = role.deepCopy();
            v.addProperty("RolesUseing", held.contains(Store.str(role, "RoleId")));
            out.add(v);
        }
        return out;
    }

    // ---- shared helpers ----

    /** Date-time fields as the server's JSON dates "/Date(ms)/" (the app reads some with DateUtils.digitsToDate). */
    static JsonObject jsonDates(JsonObject v, String... fields) {
        for (String f : fields) {
            String t = Store.str(v, f);
            if (t != null && t.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}(:\\d{2})?)?")) {
                String pattern = "yyyy-MM-dd HH:mm:ss".substring(0, t.length());
                try {
                    v.addProperty(f, "/Date(" + new SimpleDateFormat(pattern).parse(t).getTime() + ")/");
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long id(JsonObject row) {
        return row.get("ID").getAsLong();
    }

    /** The ids in a list like "1,2" or "1;2;". */
    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String x : list.split("[,;]")) {
                if (!x.trim().isEmpty() && !x.trim().equals("0")) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    private static boolean has(JsonObject row, String listField, long id) {
        return ids(Store.str(row, listField)).contains(String.valueOf(id));
    }

    /** Whether the time's day lies in [start, end] (days; an empty bound is open). */
    private static boolean inRange(String time, String start, String end) {
        String day = time == null ? "" : time.substring(0, Math.min(10, time.length()));
        return (start.isEmpty() || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    private static String name(Store st, long userId) {
        JsonObject u = st.get("users", userId);
        return u == null ? "" : Store.str(u, "DisplayName");
    }

    private static JsonArray users(Store st, String ids) {
        JsonArray out = new JsonArray();
        for (String x : ids(ids)) {
            JsonObject u = st.get("users", Long.parseLong(x));
            if (u != null) {
                out.add(CommonRoutes.view(st, u));
            }
        }
        return out;
    }

    private static JsonArray names(Store st, String ids) {
        JsonArray out = new JsonArray();
        for (String x : ids(ids)) {
            out.add(name(st, Long.parseLong(x)));
        }
        return out;
    }

    private static JsonArray rows(Store st, String coll, String ids) {
        JsonArray out = new JsonArray();
        for (String x : ids(ids)) {
            JsonObject row = st.get(coll, Long.parseLong(x));
            if (row != null) {
                out.add(row);
            }
        }
        return out;
    }

    /** The named request parameters as text fields of a new record. */
    private static JsonObject fields(Req r, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            o.addProperty(n, r.p(n, ""));
        }
        return o;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** The last five rows, newest first. */
    private static JsonArray latest(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0 && out.size() < 5; i--) {
            out.add(rows.get(i));
        }
        return out;
    }
}
