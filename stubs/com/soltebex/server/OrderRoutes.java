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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Paths of the order part (part of the backend stand-in, see BackendServer): order contracts
 * (add, edit, get, paged search by status and number, status changes, delete with their order
 * forms, approvers and approval replies with their progress), order forms under a contract (add,
 * edit, get, paged lists, status, delete), their fundings and design parts, and the parts
 * catalog (names, brands by name, models by brand). Contract status: 0 draft, 1 pending approval,
 * 2 passed, 3 failed. Collections: contracts (OrderContractId), orderforms (OrderFormId),
 * approvals (OrderContractApprovalId), fundings, designs, partnames, partbrands, partmodels.
 */
public class OrderRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer s) {
        Store st = s.store;
        st.key("contracts", "OrderContractId");
        st.key("orderforms", "OrderFormId");
        st.key("approvals", "OrderContractApprovalId");
        st.key("fundings", "OrderFormFundingId");
        st.key("designs", "OrderForDepartForDesignId");
        st.key("partnames", "OrderPartNameId");
        st.key("partbrands", "OrderPartBrandId");
        st.key("partmodels", "OrderPartModelAndNormId");
        st.load("order.json");

        // ---- contracts ----
        s.on("Api/Order/AddOrderContract", r -> {
            JsonObject user = r.user();
            JsonObject c = r.record();
            if (Store.str(c, "OrderContractCustomNumber") == null || Store.str(c, "OrderContractCustomNumber").isEmpty()) {
                return fail(0, "请输入合同编号");
            }
            c.addProperty("CreateUserId", user.get("ID").getAsLong());
            c.addProperty("CreateName", Store.str(user, "DisplayName"));
            c.addProperty("CreateTime", now());
            c.addProperty("IsCanEditOrderContract", true);
            c.addProperty("IsCanSubmitApprovalOrderContract", true);
            st.add("contracts", c);
            JsonObject id = new JsonObject();
            id.add("OrderContractId", c.get("OrderContractId"));
            return ok(id);
        });
        s.on("Api/Order/EditOrderContract", r -> {
            r.user();
            JsonObject fields = r.record();
            fields.remove("OrderContractId");
            JsonObject c = st.edit("contracts", r.id("OrderContractId"), fields);
            return c == null ? fail(0, "合同不存在") : ok();
        });
        s.on("Api/Order/GetOrderContract", r -> {
            r.user();
            JsonObject c = st.get("contracts", r.id("OrderContractId"));
            if (c == null) {
                return fail(0, "合同不存在");
            }
            JsonObject view = c.deepCopy();
            JsonArray forms = new JsonArray();
            for (JsonObject f : st.where("orderforms", "OrderContractId", Store.str(c, "OrderContractId"))) {
                forms.add(f);
            }
            view.add("OrderForms", forms);
            return ok(view);
        });
        // form: Status (-1 all), OrderContractCustomNumber (part of the number), DateStart/DateEnd; query: page
        s.on("Api/Order/GetOrderContractManage", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            String status = r.p("Status", "-1");
            for (JsonObject c : s.search(st.list("contracts"), r.p("OrderContractCustomNumber"), "OrderContractCustomNumber")) {
                if ("-1".equals(status) || status.equals(Store.str(c, "Status"))) {
                    rows.add(c);
                }
            }
            return page(rows, r.i("page", 1), 10);
        });
        s.on("Api/Order/ChangeOrderContractStatus", r -> {
            r.user();
            JsonObject c = contract(st, r);
            c.addProperty("Status", r.i("Status", 0));
            return ok();
        });
        s.on("Api/Order/DeleteOrderContractAndOrderFormPost", r -> {
            r.user();
            JsonObject c = contract(st, r);
            if (c.get("Status").getAsInt() == 2) {
                return fail(0, "已审批通过的合同不能删除");
            }
            for (JsonObject f : st.where("orderforms", "OrderContractId", Store.str(c, "OrderContractId"))) {
                st.list("orderforms").remove(f);
            }
            st.list("contracts").remove(c);
            return ok();
        });
        // JSON body: ApprovalUserIdList [{Id}], ApprovalAdminId, OrderContractId: the contract goes to approval
        s.on("Api/Order/AddOrderContractApprovalUserIdPost", r -> {
            JsonObject user = r.user();
            JsonObject c = contract(st, r);
            JsonElement list = r.json == null ? null : r.json.getAsJsonObject().get("ApprovalUserIdList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                return fail(0, "请选择审批人");
            }
            for (JsonElement e : list.getAsJsonArray()) {
                long approver = e.isJsonObject() ? e.getAsJsonObject().get("Id").getAsLong() : e.getAsLong();
                JsonObject a = new JsonObject();
                a.addProperty("OrderContractId", c.get("OrderContractId").getAsLong());
                a.addProperty("ApprovalUserId", approver);
                JsonObject u = st.get("users", approver);
                a.addProperty("ApprovalUserName", u == null ? "" : Store.str(u, "DisplayName"));
                a.addProperty("IsApproval", false);
                a.addProperty("Status", 1);
                a.addProperty("SubmitUserId", user.get("ID").getAsLong());
                st.add("approvals", a);
            }
            c.addProperty("Status", 1);
            return ok();
        });
        // form: Type, IsAgree, Content; the session's user answers its own pending approval
        s.on("Api/Order/AddOrderContractApprovalContentPost", r -> {
            JsonObject user = r.user();
            JsonObject c = contract(st, r);
            JsonObject mine = null;
            for (JsonObject a : st.where("approvals", "OrderContractId", Store.str(c, "OrderContractId"))) {
                if (Store.str(a, "ApprovalUserId").equals(Store.str(user, "ID")) && !a.get("IsApproval").getAsBoolean()) {
                    mine = a;
                }
            }
            if (mine == null) {
                return fail(0, "没有待您审批的记录");
            }
            boolean agree = Boolean.parseBoolean(r.p("IsAgree", "false"));
            mine.addProperty("IsApproval", true);
            mine.addProperty("Status", agree ? 2 : 3);
            mine.addProperty("Suggestion", r.p("Content", ""));
            mine.addProperty("ApprovalTime", now());
            boolean allAgreed = true;
            for (JsonObject a : st.where("approvals", "OrderContractId", Store.str(c, "OrderContractId"))) {
                allAgreed &= a.get("Status").getAsInt() == 2;
            }
            c.addProperty("Status", !agree ? 3 : allAgreed ? 2 : 1);
            return ok();
        });
        s.on("Api/Order/GetOrderContractApprovalListById", r -> {
            r.user();
            return ok(st.where("approvals", "OrderContractId", r.id("OrderContractId")));
        });
        s.on("Api/Order/GetOrderContractProcessListById", r -> {
            r.user();
            return ok(st.where("approvals", "OrderContractId", r.id("OrderContractId")));
        });
        s.on("Api/Order/GetAllApprovalUserByDepart", r -> {
            r.user();
            JsonObject users = new JsonObject();
            JsonArray all = new JsonArray();
            for (JsonObject u : st.list("users")) {
                if (!"0".equals(Store.str(u, "CustomerKeyID"))) {
                    JsonObject v = new JsonObject();
                    v.add("ID", u.get("ID"));
                    v.add("DisplayName", u.get("DisplayName"));
                    all.add(v);
                }
            }
            users.add("ApprovalUsers", all);
            users.add("AdminUsers", all);
            return ok(users);
        });

        // ---- order forms of a contract ----
        s.on("Api/Order/AddOrderFormForContract", r -> {
            r.user();
            contract(st, r);
            JsonObject f = r.record();
            f.addProperty("Status", 0);
            f.addProperty("CreateTime", now());
            st.add("orderforms", f);
            JsonObject id = new JsonObject();
            id.add("OrderFormId", f.get("OrderFormId"));
            return ok(id);
        });
        s.on("Api/Order/EditOrderFormForContract", s.editor("orderforms", "OrderFormId"));
        s.on("Api/Order/GetOrderForm", s.getter("orderforms", "OrderFormId"));
        s.on("Api/Order/DeleteOrderFormForContract", s.deleter("orderforms", "OrderFormId"));
        s.on("Api/Order/ChangeOrderFormStatus", r -> {
            r.user();
            JsonObject f = st.get("orderforms", r.id("OrderFormId"));
            if (f == null) {
                return fail(0, "订单不存在");
            }
            f.addProperty("Status", r.i("Status", 0));
            return ok();
        });
        // form: OrderFormCustomNumber, Status; query: page
        BackendServer.Handler forms = r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            String status = r.p("Status", "-1");
            for (JsonObject f : s.search(st.list("orderforms"), r.p("OrderFormCustomNumber"), "OrderFormCustomNumber")) {
                if ("-1".equals(status) || status.equals(Store.str(f, "Status"))) {
                    rows.add(f);
                }
            }
            return page(rows, r.i("page", 1), 10);
        };
        s.on("Api/Order/GetOrderFormManage", forms);
        s.on("Api/Order/GetOrderFormProcessList", forms);
        s.on("Api/Order/AddOrderFormFundingPost", s.adder("fundings"));
        s.on("Api/Order/EditOrderFormFundingPost", s.editor("fundings", "OrderFormFundingId"));
        s.on("Api/Order/GetOrderFormFundingForIdList", s.lister("fundings", "OrderFormId"));
        s.on("Api/Order/AddOrderFormForDesignPost", s.adder("designs"));
        s.on("Api/Order/EditOrderFormForDesignPost", s.editor("designs", "OrderForDepartForDesignId"));
        s.on("Api/Order/AddOrderForDepartmentForDesignPost", s.adder("designs"));
        s.on("Api/Order/EditOrderForDepartmentForDesign", s.editor("designs", "OrderForDepartForDesignId"));
        s.on("Api/Order/DeleteOrderForDepartmentForDesign", s.deleter("designs", "OrderForDepartForDesignId"));

        // ---- parts catalog ----
        s.on("Api/Order/GetAllOrderPartNameList", s.lister("partnames"));
        s.on("Api/Order/GetAllOrderPartNameInUsingAndDefault", s.lister("partnames"));
        s.on("Api/Order/GetOrderPartBrandByIdList", s.lister("partbrands", "OrderPartNameId"));
        s.on("Api/Order/GetOrderPartModelAndNormByIdList", s.lister("partmodels", "OrderPartBrandId"));
    }

    private static JsonObject contract(Store st, Req r) {
        long id = r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("OrderContractId")
                ? r.json.getAsJsonObject().get("OrderContractId").getAsLong() : r.id("OrderContractId");
        JsonObject c = st.get("contracts", id);
        if (c == null) {
            throw new Fail(0, "合同不存在");
        }
        return c;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
