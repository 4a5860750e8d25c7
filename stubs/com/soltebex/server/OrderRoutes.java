package com.soltebex.server;

import static com.soltebex.server.BackendServer.fail;
import static com.soltebex.server.BackendServer.ok;
import static com.soltebex.server.BackendServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.soltebex.server.BackendServer.Fail;
import com.soltebex.server.BackendServer.Req;
import com.soltebex.server.BackendServer.Store;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of the order part (part of the backend stand-in, see BackendServer): order contracts
 * (add, edit, get, paged search by status and number, status changes, delete with their order
 * forms, approvers and approval replies with their progress), order forms under a contract (add,
 * edit, get, paged lists filtered by status, department at work and due date, close), their
 * fundings and warranty money, and the departments' work on an order form: design (content and
 * parts), purchase (one a part, arrival records, risk reports), manufacture (one record an
 * equipment), quality, logistics (with receipt) and on-site service (with warranty), each stage
 * moving the equipment's status on; the equipment's life cycle, logistics companies, the parts
 * catalog (names, brands by name, models by brand) and the client's order search page (HTML).
 * Contract status: 0 draft, 1 pending approval (checkers first, then the approver), 2 passed,
 * 3 failed; a passed contract sets its order forms to work. What a user may do follows the
 * departments the order form names (admins do all). Collections: contracts, orderforms,
 * contractapprovals, contractprocesses, fundings, warrantybacks, designcontents, designs,
 * purchases, arrivals, risks, manufactures, qualities, logistics, logisticscompanies, onsites,
 * partnames, partbrands, partmodels.
 */
public class OrderRoutes implements BackendServer.Routes {
    private Store st;
    /** Uploaded file name -> the URL it is served at (image fields name files "../../Images/folder/name"). */
    private final Map<String, String> fileUrls = new HashMap<>();

    @Override
    public void register(BackendServer s) {
        Store st = this.st = s.store;
        fileUrls.clear();
        st.key("contracts", "OrderContractId");
        st.key("orderforms", "OrderFormId");
        st.key("contractapprovals", "OrderContractApprovalId");
        st.key("contractprocesses", "OrderContractProcessId");
        st.key("fundings", "OrderFormFundingId");
        st.key("designs", "OrderForDepartForDesignId");
        st.key("partnames", "OrderPartNameId");
        st.key("partbrands", "OrderPartBrandId");
        st.key("partmodels", "OrderPartModelAndNormId");
        String[][] keys = {{"designcontents", "OrderForDepartmentForDesignContentId"}, {"purchases", "OrderForDepartId"},
                {"arrivals", "OrderForDepartPurchaseArrivalId"}, {"risks", "OrderForDepartPurchaseRiskId"},
                {"manufactures", "OrderForDepartForManufactureId"}, {"qualities", "OrderForDepartForQualityId"},
                {"logistics", "OrderForLogisticsId"}, {"logisticscompanies", "LogisticsCompanyId"}, {"onsites", "OrderForOnSiteId"},
                {"warrantybacks", "OrderFormWarrantyBackId"}};
        for (String[] k : keys) {
            st.key(k[0], k[1]);
        }
        st.load("order.json");
        // the order module's roles of the seeded users (UserInfo.isOrderAdmin/isOrderClerk): the admin keeps the orders
        JsonObject admin = st.get("users", 1);
        if (admin != null) {
            admin.addProperty("IsOrderAdmin", true);
            admin.addProperty("IsOrderClerk", true);
            admin.addProperty("IsOrderDepartmentManager", true);
        }

        // ---- contracts ----
        // form: the contract's fields; Status 0 keeps it as a draft, 1 submits it to the company's default approvers
        on(s, "Api/Order/AddOrderContract", r -> {
            JsonObject user = r.user();
            JsonObject c = r.record();
            if (Store.str(c, "OrderContractCustomNumber") == null || Store.str(c, "OrderContractCustomNumber").isEmpty()) {
                return fail(0, "请输入合同编号");
            }
            images(r, c, "OrderContract", "order", "AttachedImages");
            c.addProperty("Status", 0);
            st.add("contracts", created(user, c));
            submitIfAsked(r, user, c);
            JsonObject id = new JsonObject();
            id.add("OrderContractId", c.get("OrderContractId"));
            return ok(id);
        });
        on(s, "Api/Order/EditOrderContract", r -> {
            JsonObject user = r.user();
            JsonObject c = contract(st, r);
            if (!contractView(user, c).get("IsCanEditOrderContract").getAsBoolean()) {
                return fail(0, "合同审批中或已通过，不能编辑");
            }
            JsonObject fields = images(r, r.record(), "OrderContract", "order", "AttachedImages");
            fields.remove("OrderContractId");
            fields.addProperty("Status", 0);
            st.edit("contracts", c.get("OrderContractId").getAsLong(), fields);
            submitIfAsked(r, user, c);
            return ok();
        });
        on(s, "Api/Order/GetOrderContract", r -> ok(contractView(r.user(), contract(st, r))));
        // form: Status (-1 all), OrderContractCustomNumber (part of the number), DateStart/DateEnd (due time), Type (0: the
        // user's own contracts, -1 all), Order (number|product|client|time + asc|desc); query: page
        on(s, "Api/Order/GetOrderContractManage", r -> {
            JsonObject user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            String status = r.p("Status", "-1");
            boolean own = "0".equals(r.p("Type", "-1"));
            for (JsonObject c : s.search(st.list("contracts"), r.p("OrderContractCustomNumber"), "OrderContractCustomNumber")) {
                if (("-1".equals(status) || status.equals(Store.str(c, "Status"))) && inDates(r, c)
                        && (!own || Store.str(user, "ID").equals(Store.str(c, "CreateUserId")))) {
                    rows.add(contractView(user, c));
                }
            }
            return page(sort(rows, r.p("Order", "timedesc"), "OrderContractCustomNumber", "OrderContractContent", "Client"), r.i("page", 1), 10);
        });
        on(s, "Api/Order/ChangeOrderContractStatus", r -> {
            r.user();
            JsonObject c = contract(st, r);
            c.addProperty("Status", r.i("Status", 0));
            startForms(st, c);
            return ok();
        });
        on(s, "Api/Order/DeleteOrderContractAndOrderFormPost", r -> {
            JsonObject c = contract(st, r);
            if (!contractView(r.user(), c).get("IsCanEditOrderContract").getAsBoolean()) {
                return fail(0, "合同审批中或已通过，不能删除");
            }
            for (JsonObject f : st.where("orderforms", "OrderContractId", Store.str(c, "OrderContractId"))) {
                st.list("orderforms").remove(f);
            }
            st.list("contracts").remove(c);
            return ok();
        });
        // JSON body: ApprovalUserIdList [{Id}] (the checkers), ApprovalAdminId (who approves after them), OrderContractId:
        // the contract goes to approval (Type 1: check, 2: approval)
        on(s, "Api/Order/AddOrderContractApprovalUserIdPost", r -> {
            JsonObject user = r.user();
            JsonObject c = contract(st, r);
            if (!contractView(user, c).get("IsCanSubmitApprovalOrderContract").getAsBoolean()) {
                return fail(0, "合同不能提交审批");
            }
            JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            JsonElement list = body.get("ApprovalUserIdList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                return fail(0, "请选择审批人");
            }
            for (JsonObject a : st.where("contractapprovals", "OrderContractId", Store.str(c, "OrderContractId"))) {
                st.list("contractapprovals").remove(a);
            }
            for (JsonElement e : list.getAsJsonArray()) {
                approver(c, e.isJsonObject() ? e.getAsJsonObject().get("Id").getAsLong() : e.getAsLong(), 1);
            }
            if (body.has("ApprovalAdminId") && body.get("ApprovalAdminId").getAsLong() > 0) {
                approver(c, body.get("ApprovalAdminId").getAsLong(), 2);
            }
            c.addProperty("Status", 1);
            process(user, c, "提交审批", "");
            return ok();
        });
        // form: OrderContractId, Type (1 check, 2 approval), IsAgree, Content: the session's user answers its own pending
        // task; approval waits for every check
        on(s, "Api/Order/AddOrderContractApprovalContentPost", r -> {
            JsonObject user = r.user();
            JsonObject c = contract(st, r);
            int type = r.i("Type", 1);
            JsonObject mine = null;
            boolean checked = true;
            for (JsonObject a : st.where("contractapprovals", "OrderContractId", Store.str(c, "OrderContractId"))) {
                checked &= a.get("Type").getAsInt() != 1 || a.get("Status").getAsInt() == 2;
                if (a.get("Type").getAsInt() == type && Store.str(a, "ApprovalUserId").equals(Store.str(user, "ID")) && !bool(a, "IsApproval")) {
                    mine = a;
                }
            }
            if (mine == null || c.get("Status").getAsInt() != 1) {
                return fail(0, "没有待您审批的记录");
            }
            if (type == 2 && !checked) {
                return fail(0, "审核未完成，不能批准");
            }
            boolean agree = Boolean.parseBoolean(r.p("IsAgree", "false"));
            mine.addProperty("IsApproval", true);
            mine.addProperty("IsAgree", agree);
            mine.addProperty("Status", agree ? 2 : 3);
            mine.addProperty("Suggestion", r.p("Content", ""));
            mine.addProperty("ApprovalTime", now());
            boolean allAgreed = true;
            for (JsonObject a : st.where("contractapprovals", "OrderContractId", Store.str(c, "OrderContractId"))) {
                allAgreed &= a.get("Status").getAsInt() == 2;
            }
            c.addProperty("Status", !agree ? 3 : allAgreed ? 2 : 1);
            process(user, c, (type == 1 ? "审核" : "批准") + (agree ? "同意" : "不同意"), r.p("Content", ""));
            startForms(st, c);
            return ok();
        });
        on(s, "Api/Order/GetOrderContractApprovalListById", r -> {
            JsonObject user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.where("contractapprovals", "OrderContractId", r.id("OrderContractId"))) {
                JsonObject v = a.deepCopy();
                v.addProperty("IsCanOperate", !bool(a, "IsApproval") && Store.str(a, "ApprovalUserId").equals(Store.str(user, "ID")));
                v.add("ApprovalNowStatus", a.get("Status"));
                v.addProperty("ApprovalNowStatusName", !bool(a, "IsApproval") ? "待审批" : bool(a, "IsAgree") ? "同意" : "不同意");
                rows.add(v);
            }
            return ok(rows);
        });
        on(s, "Api/Order/GetOrderContractProcessListById", r -> {
            r.user();
            return ok(st.where("contractprocesses", "OrderContractId", r.id("OrderContractId")));
        });
        // the company's managers check, its order admin approves
        on(s, "Api/Order/GetAllApprovalUserByDepart", r -> {
            JsonObject user = r.user();
            JsonObject users = new JsonObject();
            JsonArray checkers = new JsonArray();
            for (JsonObject u : st.where("users", "CustomerKeyID", Store.str(user, "CustomerKeyID"))) {
                if (bool(u, "IsManager")) {
                    checkers.add(CommonRoutes.view(st, u));
                }
                if (bool(u, "IsOrderAdmin") && !users.has("ApprovalAdminUser")) {
                    users.add("ApprovalAdminUser", CommonRoutes.view(st, u));
                }
            }
            users.add("ApprovalUserList", checkers);
            return ok(users);
        });

        // ---- order forms of a contract ----
        on(s, "Api/Order/AddOrderFormForContract", r -> {
            r.user();
            JsonObject c = contract(st, r);
            JsonObject f = r.record();
            images(r, f, "OrderForm", "form", "AttachedImages");
            int n = st.where("orderforms", "OrderContractId", Store.str(c, "OrderContractId")).size() + 1;
            f.addProperty("OrderFormCustomNumber", Store.str(c, "OrderContractCustomNumber") + "-" + n);
            f.addProperty("OrderFormNumber", Store.str(c, "OrderContractCustomNumber") + "-" + n);
            f.addProperty("Status", c.get("Status").getAsInt() == 2 ? 1 : 0);
            f.addProperty("CreateTime", now());
            st.add("orderforms", f);
            JsonObject id = new JsonObject();
            id.add("OrderFormId", f.get("OrderFormId"));
            return ok(id);
        });
        on(s, "Api/Order/EditOrderFormForContract", r -> {
            r.user();
            JsonObject fields = r.record();
            images(r, fields, "OrderForm", "form", "AttachedImages");
            fields.remove("OrderFormId");
            JsonObject f = st.edit("orderforms", r.id("OrderFormId"), fields);
            if (f == null) {
                return fail(0, "订单不存在");
            }
            JsonObject id = new JsonObject();
            id.add("OrderFormId", f.get("OrderFormId"));
            return ok(id);
        });
        // OrderFormId 0: a new contract's number, which the create screen proposes
        on(s, "Api/Order/GetOrderForm", r -> {
            JsonObject user = r.user();
            if (r.i("OrderFormId", 0) == 0) {
                String year = new SimpleDateFormat("yyyy").format(new Date());
                int n = st.list("contracts").size() + 1;
                while (st.first("contracts", "OrderContractCustomNumber", String.format("HT-%s-%03d", year, n)) != null) {
                    n++;
                }
                JsonObject number = new JsonObject();
                number.addProperty("OrderFormCustomNumber", String.format("HT-%s-%03d", year, n));
                return ok(number);
            }
            return ok(formView(user, form(r)));
        });
        on(s, "Api/Order/DeleteOrderFormForContract", r -> {
            r.user();
            JsonObject f = form(r);
            if (f.get("Status").getAsInt() != 0) {
                return fail(0, "合同已审批，不能删除订单");
            }
            st.list("orderforms").remove(f);
            return ok();
        });
        // Status 2 closes the order form (终结)
        on(s, "Api/Order/ChangeOrderFormStatus", r -> {
            JsonObject f = form(r);
            if (!formView(r.user(), f).get("IsCanCloseOrderForm").getAsBoolean()) {
                return fail(0, "订单不能终结");
            }
            f.addProperty("Status", r.i("Status", 2));
            return ok();
        });
        // form: OrderFormCustomNumber (part of the number), Status (-1 all), DepartType (the department at work,
        // -1 all), DateStart/DateEnd (due time), Order (number|product|client|time + asc|desc); query: page
        BackendServer.Handler forms = r -> {
            JsonObject user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            String status = r.p("Status", "-1");
            String depart = r.p("DepartType", "-1");
            for (JsonObject f : s.search(st.list("orderforms"), r.p("OrderFormCustomNumber"), "OrderFormCustomNumber", "OrderFormProduct")) {
                JsonObject v = formView(user, f);
                if (("-1".equals(status) || status.equals(Store.str(v, "Status")))
                        && ("-1".equals(depart) || "0".equals(depart) || depart.equals(Store.str(v, "DepartType"))) && inDates(r, f)) {
                    rows.add(v);
                }
            }
            rows = sort(rows, r.p("Order", "timedesc"), "OrderFormCustomNumber", "OrderFormProduct", "Client");
            return page(rows, r.i("page", 1), 10);
        };
        on(s, "Api/Order/GetOrderFormManage", forms);
        on(s, "Api/Order/GetOrderFormProcessList", forms);
        on(s, "Api/Order/AddOrderFormFundingPost", s.adder("fundings"));
        on(s, "Api/Order/EditOrderFormFundingPost", s.editor("fundings", "OrderFormFundingId"));
        on(s, "Api/Order/GetOrderFormFundingForIdList", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fu : st.where("fundings", "OrderFormId", r.id("OrderFormId"))) {
                rows.add(funding(fu));
            }
            return ok(rows);
        });
        // 质保金回笼: the funding is marked returned and a warranty-back record kept
        on(s, "Api/Order/OrderFormWarrantyBack", r -> {
            JsonObject user = r.user();
            JsonObject f = form(r);
            JsonObject fu = st.get("fundings", r.id("OrderFormFundingId"));
            if (fu == null || !Store.str(fu, "OrderFormId").equals(Store.str(f, "OrderFormId"))) {
                return fail(0, "款项不存在");
            }
            if (bool(fu, "IsWarrantyBack")) {
                return fail(0, "该款项已回笼");
            }
            r.need("WarrantyBackMoney");
            fu.addProperty("IsWarrantyBack", true);
            JsonObject back = r.record();
            back.add("OrderContractId", f.get("OrderContractId"));
            back.add("OrderFormNumber", f.get("OrderFormCustomNumber"));
            back.add("OrderFormProduct", f.get("OrderFormProduct"));
            back.addProperty("OrderFormFundingTypeName", Store.str(funding(fu), "TypeName"));
            st.add("warrantybacks", created(user, back));
            return ok();
        });

        // ---- design: one design content a form, with its parts (BOM rows, also sent with the order form) ----
        BackendServer.Handler addPart = r -> {
            r.user();
            form(r);
            return ok(st.add("designs", part(r.record())));
        };
        BackendServer.Handler editPart = r -> {
            r.user();
            JsonObject fields = part(r.record());
            fields.remove("OrderForDepartForDesignId");
            JsonObject d = st.edit("designs", r.id("OrderForDepartForDesignId"), fields);
            return d == null ? fail(0, "记录不存在") : ok();
        };
        on(s, "Api/Order/AddOrderFormForDesignPost", addPart);
        on(s, "Api/Order/EditOrderFormForDesignPost", editPart);
        on(s, "Api/Order/AddOrderForDepartmentForDesignPost", addPart);
        on(s, "Api/Order/EditOrderForDepartmentForDesign", editPart);
        on(s, "Api/Order/DeleteOrderForDepartmentForDesign", s.deleter("designs", "OrderForDepartForDesignId"));
        on(s, "Api/Order/AddOrderForDepartmentForDesignContentPost", r -> {
            JsonObject user = r.user();
            JsonObject f = form(r);
            need(formView(user, f), "IsCanAddOrderForDepartForDesignContent", "不能添加设计");
            JsonObject d = images(r, r.record(), "OrderDesignContent", "design", "DesignImages", "", "DesignForClientImages");
            st.add("designcontents", created(user, d));
            JsonObject id = new JsonObject();
            id.add("OrderForDepartmentForDesignContentId", d.get("OrderForDepartmentForDesignContentId"));
            return ok(id);
        });
        on(s, "Api/Order/EditOrderForDepartmentForDesignContent", r -> {
            r.user();
            JsonObject d = found("designcontents", r.id("OrderForDepartmentForDesignContentId"));
            if (bool(st.get("orderforms", d.get("OrderFormId").getAsLong()), "DesignOk")) {
                return fail(0, "设计已完成，不能编辑");
            }
            JsonObject fields = images(r, r.record(), "OrderDesignContent", "design", "DesignImages", "", "DesignForClientImages");
            fields.remove("OrderForDepartmentForDesignContentId");
            st.edit("designcontents", d.get("OrderForDepartmentForDesignContentId").getAsLong(), fields);
            JsonObject id = new JsonObject();
            id.add("OrderForDepartmentForDesignContentId", d.get("OrderForDepartmentForDesignContentId"));
            return ok(id);
        });
        on(s, "Api/Order/GetOrderForDepartmentForDesignContent", r -> {
            r.user();
            return ok(designView(found("designcontents", r.id("OrderForDepartmentForDesignContentId"))));
        });
        // Type 1: the design is done, 2: the purchase is done
        on(s, "Api/Order/ChangeOrderForDepartmentStatus", r -> {
            JsonObject f = form(r);
            JsonObject v = formView(r.user(), f);
            if (r.i("Type", 0) == 1) {
                need(v, "IsCanCompleteOrderForDepartForDesignContent", "设计不能完成");
                f.addProperty("DesignOk", true);
            } else if (r.i("Type", 0) == 2) {
                need(v, "IsCanCompleteOrderForDepartPurchase", "采购不能完成");
                f.addProperty("PurchaseOk", true);
            } else {
                return fail(0, "类型错误");
            }
            return ok();
        });

        // ---- purchase: one purchase a design part, with arrival records and risk reports ----
        on(s, "Api/Order/GetOrderForDepartmentForPurchaseAndDedignListByOrderId", r -> {
            JsonObject user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.where("designs", "OrderFormId", r.id("OrderFormId"))) {
                JsonObject item = d.deepCopy();
                item.add("Id", d.get("OrderForDepartForDesignId"));
                JsonObject p = st.first("purchases", "OrderForDepartForDesignId", Store.str(d, "OrderForDepartForDesignId"));
                item.add("OrderForPurchase", p == null ? null : purchaseView(user, p));
                rows.add(item);
            }
            return ok(rows);
        });
        on(s, "Api/Order/AddOrderForDepartment", r -> {
            JsonObject user = r.user();
            need(formView(user, form(r)), "IsCanAddOrderForDepartPurchase", "不能添加采购");
            JsonObject p = images(r, r.record(), "OrderForDepartment", "purchase", "OrderForDepartImages", "", "OrderForDepartForClientImages");
            if (st.first("purchases", "OrderForDepartForDesignId", Store.str(p, "OrderForDepartForDesignId")) != null) {
                return fail(0, "该零件已有采购单");
            }
            st.add("purchases", created(user, part(p)));
            JsonObject id = new JsonObject();
            id.add("OrderForDepartId", p.get("OrderForDepartId"));
            return ok(id);
        });
        on(s, "Api/Order/EditOrderForDepartment", r -> {
            JsonObject p = found("purchases", r.id("OrderForDepartId"));
            if (!purchaseView(r.user(), p).get("IsCanEdit").getAsBoolean()) {
                return fail(0, "采购已完成，不能编辑");
            }
            JsonObject fields = images(r, part(r.record()), "OrderForDepartment", "purchase", "OrderForDepartImages", "", "OrderForDepartForClientImages");
            fields.remove("OrderForDepartId");
            st.edit("purchases", p.get("OrderForDepartId").getAsLong(), fields);
            JsonObject id = new JsonObject();
            id.add("OrderForDepartId", p.get("OrderForDepartId"));
            return ok(id);
        });
        on(s, "Api/Order/GetOrderForDepartment", r -> ok(purchaseView(r.user(), found("purchases", r.id("OrderForDepartId")))));
        on(s, "Api/Order/AddOrderForDepartmentPurchaseArrivalPost", r -> {
            JsonObject user = r.user();
            JsonObject p = found("purchases", r.id("OrderForDepartId"));
            double arrived = Double.parseDouble(r.need("OrderForDepartArrivalQuantity"));
            for (JsonObject a : st.where("arrivals", "OrderForDepartId", Store.str(p, "OrderForDepartId"))) {
                arrived += num(a, "OrderForDepartArrivalQuantity");
            }
            if (arrived > num(p, "OrderForDesignPartQuantity")) {
                return fail(0, "到货数量超过采购数量");
            }
            st.add("arrivals", created(user, images(r, r.record(), "OrderForDepartment", "", "OrderForDepartArrivalImages")));
            return ok();
        });
        on(s, "Api/Order/AddOrderForDepartmentPurchaseRiskPost", r -> {
            JsonObject user = r.user();
            found("purchases", r.id("OrderForDepartId"));
            r.need("OrderForDepartRiskContent");
            st.add("risks", created(user, r.record()));
            return ok();
        });

        // ---- manufacture: one record an equipment (EquipmentStatus, see EQUIPMENT) ----
        on(s, "Api/Order/GetOrderAuthorityForManufacture", r -> ok(formView(r.user(), form(r))));
        on(s, "Api/Order/GetOrderAuthorityForQuality", r -> ok(formView(r.user(), form(r))));
        on(s, "Api/Order/GetOrderAuthorityForLogistics", r -> ok(formView(r.user(), form(r))));
        on(s, "Api/Order/GetOrderAuthorityForOnSites", r -> ok(formView(r.user(), form(r))));
        on(s, "Api/Order/AddOrderForDepartmentForManufacturePost", r -> {
            JsonObject user = r.user();
            need(formView(user, form(r)), "IsCanAddOrderForDepartManufacture", "生产数量已满或不能添加生产");
            JsonObject m = r.record();
            m.addProperty("EquipmentStatus", 0);
            st.add("manufactures", created(user, m));
            JsonObject id = new JsonObject();
            id.add("OrderForDepartForManufactureId", m.get("OrderForDepartForManufactureId"));
            return ok(id);
        });
        on(s, "Api/Order/EditOrderForDepartmentForManufacturePost", r -> {
            JsonObject m = editableEquipment(r.user(), r.id("OrderForDepartForManufactureId"));
            JsonObject fields = r.record();
            fields.remove("OrderForDepartForManufactureId");
            st.edit("manufactures", m.get("OrderForDepartForManufactureId").getAsLong(), fields);
            return ok();
        });
        on(s, "Api/Order/DeleteOrderForDepartmentForManufacture", r -> {
            st.list("manufactures").remove(editableEquipment(r.user(), r.id("OrderForDepartForManufactureId")));
            return ok();
        });
        on(s, "Api/Order/GetOrderForDepartmentForManufactureByOrderId", r -> ok(equipment(r.user(), r.id("OrderFormId"), -1)));
        // query: OrderFormId, page; form: EquipmentStatus (-1 all), OrderForManufacturePartFactoryNumber (part of it)
        on(s, "Api/Order/GetOrderForDepartmentForManufactureByOrderIdByPage", r -> page(
                s.search(equipment(r.user(), r.id("OrderFormId"), r.i("EquipmentStatus", -1)),
                        r.p("OrderForManufacturePartFactoryNumber"), "OrderForManufacturePartFactoryNumber"), r.i("page", 1), 10));
        on(s, "Api/Order/ChangeOrderForEquipmentStatusForManufacture", r -> advance(r, "IsCanChangeOrderForDepartManufactureEquipmentStatus", 0, false));
        on(s, "Api/Order/GetOrderForEquipmentLifeDetail", r -> {
            JsonObject user = r.user();
            JsonObject m = found("manufactures", r.id("OrderForDepartForManufactureId"));
            long id = m.get("OrderForDepartForManufactureId").getAsLong();
            JsonObject q = st.first("qualities", "OrderForDepartForManufactureId", id);
            JsonObject l = joined("logistics", "CopyForOrderForLogisticsJoinEquipmentStrings", id);
            JsonObject o = joined("onsites", "CopyForOrderForOnSiteJoinEquipmentStrings", id);
            JsonObject life = new JsonObject();
            life.addProperty("OrderForDepartForManufactureId", id);
            life.add("EquipmentStatus", m.get("EquipmentStatus"));
            life.addProperty("IsHaveQuality", q != null);
            life.addProperty("IsHaveLogistics", l != null);
            life.addProperty("IsHaveOnSite", o != null);
            life.add("OrderForManufacture", equipmentView(user, m));
            life.add("OrderForQuality", q == null ? null : qualityView(user, q));
            life.add("OrderForLogistics", l == null ? null : logisticView(user, l));
            life.add("OrderForOnSite", o == null ? null : onSiteView(user, o));
            return ok(life);
        });

        // ---- quality: one record an equipment that finished manufacture ----
        on(s, "Api/Order/GetOrderForEquipmentByOrderIdCanAddQualityList", r -> ok(equipment(r.user(), r.id("OrderFormId"), 1)));
        on(s, "Api/Order/AddOrderForDepartmentForQualityPost", r -> {
            JsonObject user = r.user();
            need(formView(user, form(r)), "IsCanAddOrderForDepartQuality", "不能添加质检");
            JsonObject m = found("manufactures", r.id("OrderForDepartForManufactureId"));
            if (m.get("EquipmentStatus").getAsInt() != 1) {
                return fail(0, "该设备不能质检");
            }
            JsonObject q = qualityImages(r, r.record());
            st.add("qualities", created(user, q));
            m.addProperty("EquipmentStatus", 2);
            JsonObject id = new JsonObject();
            id.add("OrderForDepartForQualityId", q.get("OrderForDepartForQualityId"));
            return ok(id);
        });
        on(s, "Api/Order/EditOrderForDepartmentForQualityPost", r -> {
            JsonObject q = found("qualities", r.id("OrderForDepartForQualityId"));
            if (!qualityView(r.user(), q).get("IsCanEditQuality").getAsBoolean()) {
                return fail(0, "质检已完成，不能编辑");
            }
            JsonObject fields = qualityImages(r, r.record());
            fields.remove("OrderForDepartForQualityId");
            fields.remove("OrderForDepartForManufactureId");
            st.edit("qualities", q.get("OrderForDepartForQualityId").getAsLong(), fields);
            JsonObject id = new JsonObject();
            id.add("OrderForDepartForQualityId", q.get("OrderForDepartForQualityId"));
            return ok(id);
        });
        on(s, "Api/Order/DeleteOrderForDepartmentForQuality", r -> {
            JsonObject q = found("qualities", r.id("OrderForDepartForQualityId"));
            if (!qualityView(r.user(), q).get("IsCanEditQuality").getAsBoolean()) {
                return fail(0, "质检已完成，不能删除");
            }
            st.get("manufactures", q.get("OrderForDepartForManufactureId").getAsLong()).addProperty("EquipmentStatus", 1);
            st.list("qualities").remove(q);
            return ok();
        });
        on(s, "Api/Order/GetOrderForDepartmentForQuality", r -> ok(qualityView(r.user(), found("qualities", r.id("OrderForDepartForQualityId")))));
        on(s, "Api/Order/GetOrderForDepartmentForQualityByOrderId", r -> ok(views(r.user(), "qualities", r.id("OrderFormId"))));
        on(s, "Api/Order/GetOrderForDepartmentForQualityByOrderIdByPage", r -> page(views(r.user(), "qualities", r.id("OrderFormId")), r.i("page", 1), 10));
        // All=true: every equipment must have been checked; false: the checked ones finish
        on(s, "Api/Order/ChangeOrderForEquipmentStatusForQuality", r -> advance(r, "IsCanChangeOrderForDepartQualityEquipmentStatus", 2,
                Boolean.parseBoolean(r.p("All", "false"))));

        // ---- logistics: one record carries several equipment (CopyForOrderForLogisticsJoinEquipmentStrings "id;id") ----
        on(s, "Api/Order/GetAllOrderLogisticsCompanyInUsing", r -> {
            r.user();
            return ok(st.where("logisticscompanies", "Status", 1));
        });
        on(s, "Api/Order/GetOrderForEquipmentByOrderIdCanAddLogisticsList", r -> ok(equipment(r.user(), r.id("OrderFormId"), 3)));
        on(s, "Api/Order/AddOrderForLogistics", r -> {
            JsonObject user = r.user();
            need(formView(user, form(r)), "IsCanAddOrderForLogistics", "不能添加物流");
            JsonObject l = images(r, r.record(), "OrderForLogistics", "", "OrderForLogisticsImages");
            join(l, "CopyForOrderForLogisticsJoinEquipmentStrings", 3, 4);
            st.add("logistics", created(user, l));
            JsonObject id = new JsonObject();
            id.add("OrderForLogisticsId", l.get("OrderForLogisticsId"));
            return ok(id);
        });
        on(s, "Api/Order/EditOrderForLogistics", r -> {
            JsonObject l = found("logistics", r.id("OrderForLogisticsId"));
            if (!logisticView(r.user(), l).get("IsCanEditLogistics").getAsBoolean()) {
                return fail(0, "物流已签收，不能编辑");
            }
            JsonObject fields = images(r, r.record(), "OrderForLogistics", "", "OrderForLogisticsImages");
            fields.remove("OrderForLogisticsId");
            unjoin(l, "CopyForOrderForLogisticsJoinEquipmentStrings", 3);
            join(fields, "CopyForOrderForLogisticsJoinEquipmentStrings", 3, 4);
            st.edit("logistics", l.get("OrderForLogisticsId").getAsLong(), fields);
            JsonObject id = new JsonObject();
            id.add("OrderForLogisticsId", l.get("OrderForLogisticsId"));
            return ok(id);
        });
        on(s, "Api/Order/DeleteOrderForLogistics", r -> {
            JsonObject l = found("logistics", r.id("OrderForLogisticsId"));
            if (!logisticView(r.user(), l).get("IsCanEditLogistics").getAsBoolean()) {
                return fail(0, "物流已签收，不能删除");
            }
            unjoin(l, "CopyForOrderForLogisticsJoinEquipmentStrings", 3);
            st.list("logistics").remove(l);
            return ok();
        });
        // 签收: the carried equipment arrive
        on(s, "Api/Order/AddOrderForLogisticsReceiptPost", r -> {
            JsonObject user = r.user();
            JsonObject l = found("logistics", r.id("OrderForLogisticsId"));
            if (!logisticView(user, l).get("IsCanAddLogisticsReceipt").getAsBoolean()) {
                return fail(0, "不能签收");
            }
            l.addProperty("LogisticsRealArrivalTime", r.need("LogisticsRealArrivalTime"));
            l.add("LogisticsReceiptUserId", user.get("ID"));
            images(r, l, "OrderForLogistics", "", "LogisticsReceiptImages");
            for (JsonObject m : joinedEquipment(l, "CopyForOrderForLogisticsJoinEquipmentStrings")) {
                m.addProperty("EquipmentStatus", 5);
            }
            return ok();
        });
        on(s, "Api/Order/GetOrderForLogistics", r -> ok(logisticView(r.user(), found("logistics", r.id("OrderForLogisticsId")))));
        on(s, "Api/Order/GetOrderForLogisticsByOrderId", r -> ok(views(r.user(), "logistics", r.id("OrderFormId"))));
        on(s, "Api/Order/GetOrderForLogisticsByOrderIdByPage", r -> page(views(r.user(), "logistics", r.id("OrderFormId")), r.i("page", 1), 10));
        on(s, "Api/Order/ChangeOrderForEquipmentStatusForLogistics", r -> advance(r, "IsCanCompleteOrderForLogistics", 4, false));

        // ---- on-site: one record carries several equipment; completing it starts their warranty ----
        on(s, "Api/Order/GetOrderForEquipmentByOrderIdCanAddOnSiteList", r -> ok(equipment(r.user(), r.id("OrderFormId"), 5)));
        on(s, "Api/Order/AddOrderForOnSite", r -> {
            JsonObject user = r.user();
            need(formView(user, form(r)), "IsCanAddOrderForOnSite", "不能添加现场服务");
            JsonObject o = images(r, r.record(), "OrderForOnSite", "onsite", "OrderForOnSiteImages", "engineer", "OrderForOnSiteSigns", "customer", "OrderForOnSiteSigns",
                    "", "OrderForOnSiteAttachedImages");
            join(o, "CopyForOrderForOnSiteJoinEquipmentStrings", 5, 6);
            st.add("onsites", created(user, o));
            JsonObject id = new JsonObject();
            id.add("OrderForOnSiteId", o.get("OrderForOnSiteId"));
            return ok(id);
        });
        on(s, "Api/Order/EditOrderForOnSite", r -> {
            JsonObject o = found("onsites", r.id("OrderForOnSiteId"));
            if (!onSiteView(r.user(), o).get("IsCanEditOnSite").getAsBoolean()) {
                return fail(0, "现场服务已完成，不能编辑");
            }
            JsonObject fields = images(r, r.record(), "OrderForOnSite", "onsite", "OrderForOnSiteImages", "engineer", "OrderForOnSiteSigns", "customer", "OrderForOnSiteSigns",
                    "", "OrderForOnSiteAttachedImages");
            fields.remove("OrderForOnSiteId");
            unjoin(o, "CopyForOrderForOnSiteJoinEquipmentStrings", 5);
            join(fields, "CopyForOrderForOnSiteJoinEquipmentStrings", 5, 6);
            st.edit("onsites", o.get("OrderForOnSiteId").getAsLong(), fields);
            JsonObject id = new JsonObject();
            id.add("OrderForOnSiteId", o.get("OrderForOnSiteId"));
            return ok(id);
        });
        on(s, "Api/Order/DeleteOrderForOnSite", r -> {
            JsonObject o = found("onsites", r.id("OrderForOnSiteId"));
            if (!onSiteView(r.user(), o).get("IsCanEditOnSite").getAsBoolean()) {
                return fail(0, "现场服务已完成，不能删除");
            }
            unjoin(o, "CopyForOrderForOnSiteJoinEquipmentStrings", 5);
            st.list("onsites").remove(o);
            return ok();
        });
        on(s, "Api/Order/GetOrderForOnSite", r -> ok(onSiteView(r.user(), found("onsites", r.id("OrderForOnSiteId")))));
        on(s, "Api/Order/GetOrderForOnSitesByOrderId", r -> ok(views(r.user(), "onsites", r.id("OrderFormId"))));
        on(s, "Api/Order/GetOrderForOnSitesByOrderIdByPage", r -> page(views(r.user(), "onsites", r.id("OrderFormId")), r.i("page", 1), 10));
        on(s, "Api/Order/ChangeOrderForEquipmentStatusForOnSite", r -> advance(r, "IsCanChangeOrderForOnSiteEquipmentStatus", 6, false));
        // 质保金回笼 of one on-site record: its equipment leave the warranty (服务完成)
        on(s, "Api/Order/ChangeOrderForEquipmentStatusForWarranty", r -> {
            JsonObject o = found("onsites", r.id("OrderForOnSiteId"));
            if (!onSiteView(r.user(), o).get("IsCanCompletWarranty").getAsBoolean()) {
                return fail(0, "设备不在质保期内");
            }
            for (JsonObject m : joinedEquipment(o, "CopyForOrderForOnSiteJoinEquipmentStrings")) {
                m.addProperty("EquipmentStatus", 8);
            }
            return ok();
        });

        // ---- the client's order search page (a web page the app shows): contracts by number with their order forms' progress ----
        // the app asks for base + "/Order/OrderContractForClient": the doubled slash makes "Order" read as the URI's
        // authority, so the path arrives as "/OrderContractForClient"
        BackendServer.Handler clientPage = r -> {
            String number = r.p("number", "");
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>订单查询</title></head><body>"
                    + "<form><input name=\"number\" placeholder=\"合同编号\" value=\"" + number.replace("\"", "") + "\"><button>查询</button></form>");
            if (!number.isEmpty()) {
                List<JsonObject> found = st.where("contracts", "OrderContractCustomNumber", number);
                html.append(found.isEmpty() ? "<p>未找到该合同</p>" : "");
                for (JsonObject c : found) {
                    html.append("<h3>").append(Store.str(c, "OrderContractCustomNumber")).append(" ").append(Store.str(c, "Client")).append("</h3><ul>");
                    for (JsonObject f : st.where("orderforms", "OrderContractId", Store.str(c, "OrderContractId"))) {
                        JsonObject v = formView(new JsonObject(), f);
                        html.append("<li>").append(Store.str(v, "OrderFormCustomNumber")).append(" ").append(Store.str(v, "OrderFormProduct"))
                                .append(" ×").append(Store.str(v, "OrderFormQuantity")).append("：").append(Store.str(v, "StatusName")).append("</li>");
                    }
                    html.append("</ul>");
                }
            }
            return html.append("</body></html>").toString();
        };
        on(s, "Order/OrderContractForClient", clientPage);
        on(s, "OrderContractForClient", clientPage);

        // ---- parts catalog ----
        on(s, "Api/Order/GetAllOrderPartNameList", s.lister("partnames"));
        on(s, "Api/Order/GetAllOrderPartNameInUsingAndDefault", s.lister("partnames"));
        on(s, "Api/Order/GetOrderPartBrandByIdList", s.lister("partbrands", "OrderPartNameId"));
        on(s, "Api/Order/GetOrderPartModelAndNormByIdList", s.lister("partmodels", "OrderPartBrandId"));
    }

    // ---- helpers ----

    /** Whether the record's due time lies within the request's DateStart/DateEnd (either may be empty). */
    private static boolean inDates(Req r, JsonObject row) {
        String due = Store.str(row, "DueTime") == null ? "" : Store.str(row, "DueTime");
        return (r.p("DateStart", "").isEmpty() || due.compareTo(r.p("DateStart")) >= 0)
                && (r.p("DateEnd", "").isEmpty() || due.compareTo(r.p("DateEnd") + "~") <= 0);
    }

    /** Sorted by the list's order parameter: number, product or client (the given fields) or time (DueTime), asc or desc. */
    private static List<JsonObject> sort(List<JsonObject> rows, String order, String number, String product, String client) {
        String field = order.startsWith("number") ? number : order.startsWith("product") ? product : order.startsWith("client") ? client : "DueTime";
        rows.sort((a, b) -> String.valueOf(Store.str(a, field)).compareTo(String.valueOf(Store.str(b, field))));
        if (order.endsWith("desc")) {
            Collections.reverse(rows);
        }
        return rows;
    }

    private JsonObject contract(Store st, Req r) {
        long id = r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("OrderContractId")
                ? r.json.getAsJsonObject().get("OrderContractId").getAsLong() : r.id("OrderContractId");
        JsonObject c = st.get("contracts", id);
        if (c == null) {
            throw new Fail(0, "合同不存在");
        }
        return c;
    }

    private static final String[] CONTRACT_STATUS = {"草稿", "审批中", "审批通过", "审批未通过"};

    /** The contract as the app reads it: its status, project, warranty money returned, order forms and what the user may do with it. */
    private JsonObject contractView(JsonObject user, JsonObject c) {
        JsonObject v = c.deepCopy();
        int status = c.get("Status").getAsInt();
        boolean mine = Store.str(user, "ID").equals(Store.str(c, "CreateUserId")) || bool(user, "IsOrderAdmin");
        v.addProperty("StatusName", CONTRACT_STATUS[status]);
        v.addProperty("IsCanEditOrderContract", mine && (status == 0 || status == 3));
        v.addProperty("IsCanSubmitApprovalOrderContract", mine && (status == 0 || status == 3));
        boolean checked = true, check = false, approve = false;
        for (JsonObject a : st.where("contractapprovals", "OrderContractId", Store.str(c, "OrderContractId"))) {
            int type = a.get("Type").getAsInt();
            checked &= type != 1 || a.get("Status").getAsInt() == 2;
            boolean pending = status == 1 && !bool(a, "IsApproval") && Store.str(a, "ApprovalUserId").equals(Store.str(user, "ID"));
            check |= pending && type == 1;
            approve |= pending && type == 2;
        }
        v.addProperty("IsCanCheckContract", check);
        v.addProperty("IsCanApprovalContract", approve && checked);
        v.addProperty("IsCanApprovalOrderContract", check || approve && checked);
        v.addProperty("IsCanShowOrderFormDetail", status == 2);
        v.add("AttachedImagesUrlsArrays", urls(c, "AttachedImages", null));
        JsonArray clients = new JsonArray();
        JsonObject client = num(c, "ClientUserId") == 0 ? null : st.get("users", (long) num(c, "ClientUserId"));
        if (client != null) {
            clients.add(CommonRoutes.view(st, client));
        }
        v.add("ClientUserList", clients);
        v.add("OACompanyProject", num(c, "OACompanyProjectId") == 0 ? null : st.get("oaprojects", (long) num(c, "OACompanyProjectId")));
        java.math.BigDecimal back = java.math.BigDecimal.ZERO;
        for (JsonObject b : st.where("warrantybacks", "OrderContractId", Store.str(c, "OrderContractId"))) {
            String money = Store.str(b, "WarrantyBackMoney");
            back = money.matches("\\d+(\\.\\d+)?") ? back.add(new java.math.BigDecimal(money)) : back;
        }
        v.addProperty("OrderContractWarrantyBackMoney", back.toPlainString());
        JsonArray forms = new JsonArray();
        for (JsonObject f : st.where("orderforms", "OrderContractId", Store.str(c, "OrderContractId"))) {
            forms.add(formView(user, f));
        }
        v.add("OrderFormLists", forms);
        return v;
    }

    /** Status 1 with a saved contract: it goes to the checkers and approver GetAllApprovalUserByDepart names. */
    private void submitIfAsked(Req r, JsonObject user, JsonObject c) {
        if (r.i("Status", 0) != 1) {
            return;
        }
        for (JsonObject a : st.where("contractapprovals", "OrderContractId", Store.str(c, "OrderContractId"))) {
            st.list("contractapprovals").remove(a);
        }
        boolean admin = false;
        for (JsonObject u : st.where("users", "CustomerKeyID", Store.str(user, "CustomerKeyID"))) {
            if (bool(u, "IsManager")) {
                approver(c, u.get("ID").getAsLong(), 1);
            }
            if (bool(u, "IsOrderAdmin") && !admin) {
                approver(c, u.get("ID").getAsLong(), 2);
                admin = true;
            }
        }
        c.addProperty("Status", 1);
        process(user, c, "提交审批", "");
    }

    private void approver(JsonObject c, long userId, int type) {
        JsonObject a = new JsonObject();
        JsonObject u = st.get("users", userId);
        a.add("OrderContractId", c.get("OrderContractId"));
        a.addProperty("ApprovalUserId", userId);
        a.addProperty("ApprovalUserName", u == null ? "" : Store.str(u, "DisplayName"));
        a.addProperty("Type", type);
        a.addProperty("IsApproval", false);
        a.addProperty("Status", 1);
        st.add("contractapprovals", a);
    }

    /** A step of the contract's progress list. */
    private void process(JsonObject user, JsonObject c, String title, String content) {
        JsonObject p = new JsonObject();
        p.add("OrderContractId", c.get("OrderContractId"));
        p.addProperty("Title", title);
        p.addProperty("Content", content);
        p.add("Status", c.get("Status"));
        p.addProperty("StatusName", CONTRACT_STATUS[c.get("Status").getAsInt()]);
        p.add("OperaterUserId", user.get("ID"));
        st.add("contractprocesses", created(user, p));
    }

    /** A contract that passed approval sets its waiting order forms to work (Status 1). */
    private static void startForms(Store st, JsonObject c) {
        if (c.get("Status").getAsInt() == 2) {
            for (JsonObject f : st.where("orderforms", "OrderContractId", Store.str(c, "OrderContractId"))) {
                if (f.get("Status").getAsInt() == 0) {
                    f.addProperty("Status", 1);
                }
            }
        }
    }

    private JsonObject form(Req r) {
        return found("orderforms", r.id("OrderFormId"));
    }

    private JsonObject found(String coll, long id) {
        JsonObject row = st.get(coll, id);
        if (row == null) {
            throw new Fail(0, "记录不存在");
        }
        return row;
    }

    private static void need(JsonObject view, String flag, String message) {
        if (!view.get(flag).getAsBoolean()) {
            throw new Fail(0, message);
        }
    }

    private static boolean bool(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsBoolean();
    }

    private static double num(JsonObject row, String field) {
        String v = Store.str(row, field);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** Registers the path; its replies carry their dates as the server's JSON dates (see {@link #dates}). */
    private void on(BackendServer s, String path, BackendServer.Handler handler) {
        s.on(path, r -> {
            Object reply = handler.handle(r);
            return reply instanceof JsonElement ? dates(((JsonElement) reply).deepCopy()) : reply;
        });
    }

    /** The date fields that the app reads with DateUtils' digit parsing (normalizeToDate and the like). */
    private static final List<String> DATES = java.util.Arrays.asList("CreateTime", "DueTime", "PlanArriveTime", "ApprovalTime",
            "OrderForDepartTime", "OrderForDepartPlanArriveTime", "OrderForDepartArrivalTime", "OrderForManufacturePartFactoryDate",
            "OrderForQualityTime", "OrderForLogisticsTime", "LogisticsPlanArrivalTime", "OrderForOnSiteTime", "WarrantyDueTime",
            "WarrantyReminderTime", "WarrantyBackTime");

    /** Those fields, kept as text, go out as "/Date(ms)/", in every object of the reply. */
    private static JsonElement dates(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(OrderRoutes::dates);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                String t = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : null;
                if (t != null && DATES.contains(f.getKey()) && t.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}(:\\d{2})?)?")) {
                    try {
                        f.setValue(new JsonPrimitive("/Date(" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss".substring(0, t.length())).parse(t).getTime() + ")/"));
                    } catch (java.text.ParseException impossible) {
                        throw new IllegalStateException(impossible);
                    }
                } else {
                    dates(f.getValue());
                }
            }
        }
        return e;
    }

    private JsonObject created(JsonObject user, JsonObject row) {
        JsonObject dept = st.get("departments", (long) num(user, "DepartmentID"));
        row.addProperty("DepartmentName", dept == null ? "" : Store.str(dept, "Name"));
        row.add("CreateUserId", user.get("ID"));
        row.add("CreateName", user.get("DisplayName"));
        row.add("CreateHeaderUrl", user.get("HeadImgUrl"));
        row.addProperty("CreateTime", now());
        return row;
    }

    /** Fills a design part's names from the parts catalog by its ids. */
    private JsonObject part(JsonObject d) {
        String[][] names = {{"partnames", "OrderForDesignPartId", "OrderForDesignPartName", "OrderPartNameContent"},
                {"partbrands", "OrderForDesignBrandId", "OrderForDesignPartBrand", "OrderPartBrandContent"},
                {"partmodels", "OrderForDesignModelAndNormId", "OrderForDesignPartModelAndNorm", "OrderPartModelAndNormContent"}};
        for (String[] n : names) {
            JsonObject known = num(d, n[1]) == 0 ? null : st.get(n[0], (long) num(d, n[1]));
            if (known != null && (Store.str(d, n[2]) == null || Store.str(d, n[2]).isEmpty())) {
                d.add(n[2], known.get(n[3]));
            }
        }
        return d;
    }

    /**
     * Sorts the request's uploaded files into image fields by the prefix of their names (pairs prefix, field;
     * "" takes the rest; a null field drops them). A field the request
     * sends keeps its value (the app lists every image, old and new, when it edits); otherwise it becomes
     * "../../Images/folder/name;..." of the new files. The uploaded files' URLs are kept by name.
     */
    private JsonObject images(Req r, JsonObject rec, String folder, String... prefixAndField) {
        Map<String, String> fresh = new LinkedHashMap<>();
        for (Map.Entry<String, String> file : r.files.entrySet()) {
            rec.remove(file.getKey());
            String name = file.getValue().substring(file.getValue().lastIndexOf('/') + 1);
            fileUrls.put(name, file.getValue());
            for (int i = 0; i < prefixAndField.length; i += 2) {
                if (name.startsWith(prefixAndField[i])) {
                    String field = prefixAndField[i + 1];
                    if (field != null && r.p(field) == null) {
                        String had = fresh.get(field);
                        fresh.put(field, (had == null ? "" : had + ";") + "../../Images/" + folder + "/" + name);
                    }
                    break;
                }
            }
        }
        for (Map.Entry<String, String> e : fresh.entrySet()) {
            rec.addProperty(e.getKey(), e.getValue());
        }
        return rec;
    }

    /** The URLs of an image field's entries (those of files uploaded here by their kept URL); starting with the prefix if given. */
    private JsonArray urls(JsonObject rec, String field, String prefix) {
        JsonArray out = new JsonArray();
        String v = Store.str(rec, field);
        for (String entry : v == null ? new String[0] : v.split("[;,]")) {
            String name = entry.substring(entry.lastIndexOf('/') + 1);
            if (!entry.isEmpty() && (prefix == null || name.startsWith(prefix))) {
                out.add(entry.startsWith("http") || !fileUrls.containsKey(name) ? entry : fileUrls.get(name));
            }
        }
        return out;
    }

    private JsonObject qualityImages(Req r, JsonObject q) {
        return images(r, q, "OrderForDepartmentForQuality", "product", "OrderForQualityProductImages", "check", "OrderForQualityCheckImages",
                "factory", "OrderForQualityFactoryImages", "client", "OrderForQualityFactoryImagesForClient", "sign", "OrderForQualitySignatureImages");
    }

    private static JsonObject funding(JsonObject fu) {
        String[] types = {"", "定金", "发货前款", "发货后款", "现场款", "质保金"};
        JsonObject v = fu.deepCopy();
        int type = (int) num(fu, "Type");
        v.addProperty("TypeName", type > 0 && type < types.length ? types[type] : "");
        v.addProperty("IsWarrantyBack", bool(fu, "IsWarrantyBack"));
        return v;
    }

    /** Whether the user works for the department(s) the order form names for a stage (admins do all). */
    private boolean can(JsonObject user, JsonObject f, String departField) {
        if (bool(user, "IsAdminRole")) {
            return true;
        }
        for (String id : String.valueOf(Store.str(f, departField)).split("[;,]")) {
            if (id.trim().equals(Store.str(user, "DepartmentID"))) {
                return true;
            }
        }
        return false;
    }

    private static final String DESIGN = "CopyForDesignDepartmentStrings", PURCHASE = "CopyForPurchaseDepartmentStrings",
            MANUFACTURE = "CopyForManufactureDepartmentStrings", QUALITY = "CopyForQualityDepartmentStrings",
            LOGISTICS = "CopyForDepartmentForLogisticsStrings", ON_SITE = "CopyForDepartmentForOnSiteStrings";
    /** Order form status (the stored 0 waiting for the contract, 1 at work, 2 closed; 3-7 worked out from its equipment). */
    static final String[] FORM_STATUS = {"未开始", "进行中", "已完成", "物流中", "物流完成", "现场服务中", "现场完成", "订单完成"};
    /** Equipment status: manufacture 0-1, quality 2-3, logistics 4-5, on-site 6, warranty 7, done 8. */
    static final String[] EQUIPMENT = {"生产中", "生产完成", "质检中", "质检完成", "物流发货", "物流签收", "现场服务", "质保中", "服务完成"};

    /** The order form as the app reads it: status, departments, the stages' records, counts and what the user may do. */
    private JsonObject formView(JsonObject user, JsonObject f) {
        JsonObject v = f.deepCopy();
        long id = f.get("OrderFormId").getAsLong();
        int qty = (int) num(f, "OrderFormQuantity");
        int stored = f.get("Status").getAsInt();
        List<JsonObject> eq = st.where("manufactures", "OrderFormId", id);
        int[] at = new int[EQUIPMENT.length];
        for (JsonObject m : eq) {
            at[m.get("EquipmentStatus").getAsInt()]++;
        }
        JsonObject c = st.get("contracts", f.get("OrderContractId").getAsLong());
        v.add("Client", c == null ? null : c.get("Client"));
        v.addProperty("OrderFormQuantity", qty);
        boolean open = stored == 1;
        int status = stored != 1 ? stored : from(at, 8) >= qty && qty > 0 ? 7 : from(at, 7) >= qty && qty > 0 ? 6 : from(at, 6) > 0 ? 5
                : from(at, 5) >= qty && qty > 0 ? 4 : from(at, 4) > 0 ? 3 : 1;
        v.addProperty("Status", status);
        v.addProperty("StatusName", FORM_STATUS[status]);
        String[][] departs = {{DESIGN, "JoinDepartListForDepartmentForDesign"}, {PURCHASE, "JoinDepartListForDepartmentForPurchase"},
                {MANUFACTURE, "JoinDepartListForDepartmentForManufacture"}, {QUALITY, "JoinDepartListForDepartmentForQuality"},
                {LOGISTICS, "JoinDepartListForLogistics"}, {ON_SITE, "JoinDepartListForOnSite"}};
        for (String[] d : departs) {
            JsonArray list = new JsonArray();
            for (String did : String.valueOf(Store.str(f, d[0])).split("[;,]")) {
                JsonObject dept = did.trim().matches("\\d+") ? st.get("departments", Long.parseLong(did.trim())) : null;
                if (dept != null) {
                    list.add(dept);
                }
            }
            v.add(d[1], list);
        }
        JsonObject design = st.first("designcontents", "OrderFormId", id);
        boolean designOk = bool(f, "DesignOk"), purchaseOk = bool(f, "PurchaseOk");
        List<JsonObject> purchases = st.where("purchases", "OrderFormId", id);
        JsonArray parts = new JsonArray();
        int unbought = 0;
        for (JsonObject d : st.where("designs", "OrderFormId", id)) {
            parts.add(d);
            unbought += st.first("purchases", "OrderForDepartForDesignId", Store.str(d, "OrderForDepartForDesignId")) == null ? 1 : 0;
        }
        v.add("OrderForDepartmentForDesignContent", design == null ? null : designView(design));
        v.add("OrderFormForDesignLists", parts);
        v.add("OrderForDepartmentForDesignLists", parts);
        v.add("OrderForDepartmentPurchase", purchases.isEmpty() ? null : purchaseView(user, purchases.get(0)));
        v.addProperty("IsHaveOrderForDepartForDesignContent", design != null);
        v.addProperty("IsOrderForDepartForDesignContentOk", designOk);
        v.addProperty("IsCanAddOrderForDepartForDesignContent", open && design == null && can(user, f, DESIGN));
        v.addProperty("IsCanCompleteOrderForDepartForDesignContent", open && design != null && !designOk && can(user, f, DESIGN));
        v.addProperty("IsHaveOrderForDepartPurchase", !purchases.isEmpty());
        v.addProperty("IsOrderForDepartPurchaseOk", purchaseOk);
        v.addProperty("IsCanAddOrderForDepartPurchase", open && designOk && !purchaseOk && unbought > 0 && can(user, f, PURCHASE));
        v.addProperty("IsCanCompleteOrderForDepartPurchase", open && designOk && !purchaseOk && !purchases.isEmpty() && can(user, f, PURCHASE));
        // manufacture
        boolean mine = can(user, f, MANUFACTURE);
        v.addProperty("IsHaveOrderForDepartManufacture", !eq.isEmpty());
        v.addProperty("IsCanAddOrderForDepartManufacture", open && purchaseOk && eq.size() < qty && mine);
        v.addProperty("IsCanChangeOrderForDepartManufactureEquipmentStatus", open && at[0] > 0 && mine);
        v.addProperty("IsCanCompleteOrderForDepartManufacture", open && at[0] > 0 && mine);
        v.addProperty("IsOrderForDepartManufactureOk", qty > 0 && from(at, 1) >= qty);
        v.addProperty("IsDepartmentUserHasEditOrDeleteManufactureAuthority", mine);
        v.addProperty("OrderForDepartmentManufactureForManufactureCount", eq.size());
        v.addProperty("UnOrderForDepartmentManufactureForManufactureCount", at[0]);
        v.addProperty("FinishedOrderForDepartmentManufactureForManufactureCount", from(at, 1));
        v.addProperty("UnFinishedOrderForDepartmentManufactureForManufactureCount", qty - from(at, 1));
        stage(v, user, f, at, qty, open, "Quality", "DepartQuality", QUALITY, 2, "qualities");
        stage(v, user, f, at, qty, open, "Logistics", "Logistics", LOGISTICS, 4, "logistics");
        stage(v, user, f, at, qty, open, "OnSite", "OnSite", ON_SITE, 6, "onsites");
        v.addProperty("OrderForDepartmentManufactureForOnSiteInWarrantyCount", at[7]);
        v.addProperty("OrderForDepartmentManufactureForOnSiteYesWarrantyCount", at[8]);
        v.addProperty("IsCanCompleteOrderForLogistics", v.get("IsCanChangeOrderForLogisticsEquipmentStatus").getAsBoolean());
        v.addProperty("IsCanCompleteOrderForOnSite", v.get("IsCanChangeOrderForOnSiteEquipmentStatus").getAsBoolean());
        JsonArray list = new JsonArray();
        for (JsonObject m : eq) {
            list.add(equipmentView(user, m));
        }
        v.add("OrderForManufactureList", list);
        v.add("OrderForDepartmentQualityThreeList", first3(views(user, "qualities", id)));
        v.add("OrderForDepartmentLogisticsThreeList", first3(views(user, "logistics", id)));
        v.add("OrderForOnSiteThreeList", first3(views(user, "onsites", id)));
        // money: fundings and the warranty money returned
        JsonArray fundings = new JsonArray();
        boolean unreturned = false;
        for (JsonObject fu : st.where("fundings", "OrderFormId", id)) {
            fundings.add(funding(fu));
            unreturned |= !bool(fu, "IsWarrantyBack");
        }
        boolean manager = bool(user, "IsAdminRole") || bool(user, "IsOrderAdmin") || bool(user, "IsOrderClerk");
        v.add("OrderFormForFundingLists", fundings);
        v.add("OrderFormWarrantyBackList", array(st.where("warrantybacks", "OrderFormId", id)));
        v.addProperty("IsCanAddOrderForWarranty", open && manager && unreturned);
        v.addProperty("IsCanBackOrderForm", open && manager && unreturned);
        v.addProperty("IsCanCloseOrderForm", open && manager);
        v.addProperty("IsCanCompleteOrderForm", open && manager);
        v.addProperty("AttachedImages", Store.str(f, "AttachedImages"));
        v.add("AttachedImagesUrlsArrays", urls(f, "AttachedImages", null));
        // the process columns of the overview: 0 not started, 1 at work, 2 done; and the department at work
        v.addProperty("StatusForDesign", designOk ? 2 : design != null ? 1 : 0);
        v.addProperty("StatusForPurchase", purchaseOk ? 2 : purchases.isEmpty() ? 0 : 1);
        int[][] steps = {{0, 1}, {2, 3}, {4, 5}, {6, 7}};
        String[] names = {"Manufacture", "Quality", "Logistics", "OnSite"};
        int departType = !designOk ? 1 : !purchaseOk ? 2 : 6;
        for (int k = steps.length - 1; k >= 0; k--) {
            int done = from(at, steps[k][1]);
            v.addProperty("StatusFor" + names[k], qty > 0 && done >= qty ? 2 : from(at, steps[k][0]) > 0 || (k == 0 && !eq.isEmpty()) ? 1 : 0);
            v.addProperty("StatusFor" + names[k] + "Count", done);
            departType = designOk && purchaseOk && done < qty ? k + 3 : departType;
        }
        v.addProperty("DepartType", departType);
        return v;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static JsonArray first3(List<JsonObject> rows) {
        return array(rows.subList(0, Math.min(3, rows.size())));
    }

    /** Equipment at this status or later. */
    private static int from(int[] at, int status) {
        int n = 0;
        for (int i = status; i < at.length; i++) {
            n += at[i];
        }
        return n;
    }

    /** The counts and rights of the quality, logistics or on-site stage (equipment at work there have status work). */
    private void stage(JsonObject v, JsonObject user, JsonObject f, int[] at, int qty, boolean open, String name, String have,
                       String depart, int work, String coll) {
        boolean mine = can(user, f, depart);
        String key = "OrderForDepartmentManufactureFor" + name;
        v.addProperty("IsHaveOrderFor" + have, from(at, work - 1) > 0);
        v.addProperty("IsCanAddOrderFor" + have, open && at[work - 1] > 0 && mine);
        v.addProperty("IsCanChangeOrderFor" + have + "EquipmentStatus", open && at[work] > 0 && mine);
        v.addProperty("IsDepartmentUserHasEdit" + name + "Authority", mine);
        v.addProperty(key + "Count", st.where(coll, "OrderFormId", f.get("OrderFormId").getAsLong()).size());
        v.addProperty(key + "CanAddCount", at[work - 1]);
        v.addProperty(key + "HasAddCount", at[work]);
        v.addProperty("Un" + key + "Count", at[work]);
        v.addProperty("Finished" + key + "Count", from(at, work + 1));
        v.addProperty("UnFinished" + key + "Count", qty - from(at, work + 1));
    }

    private JsonObject designView(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.add("DesignImagesUrlsArrays", urls(d, "DesignImages", null));
        v.add("DesignForClientImagesUrlsArrays", urls(d, "DesignForClientImages", null));
        v.add("OrderForDepartmentForDesignLists", array(st.where("designs", "OrderFormId", d.get("OrderFormId").getAsLong())));
        return v;
    }

    private JsonObject purchaseView(JsonObject user, JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject f = st.get("orderforms", p.get("OrderFormId").getAsLong());
        v.addProperty("IsCanEdit", f != null && !bool(f, "PurchaseOk") && can(user, f, PURCHASE));
        v.add("OrderForDepartImagesUrlsArrays", urls(p, "OrderForDepartImages", null));
        v.add("OrderForDepartForClientImagesUrlsArrays", urls(p, "OrderForDepartForClientImages", null));
        JsonArray arrivals = new JsonArray();
        for (JsonObject a : st.where("arrivals", "OrderForDepartId", Store.str(p, "OrderForDepartId"))) {
            JsonObject av = a.deepCopy();
            av.add("OrderForDepartArrivalImagesArrays", urls(a, "OrderForDepartArrivalImages", null));
            arrivals.add(av);
        }
        v.add("PurchaseArrivalList", arrivals);
        v.add("PurchaseRiskList", array(st.where("risks", "OrderForDepartId", Store.str(p, "OrderForDepartId"))));
        return v;
    }

    private JsonObject equipmentView(JsonObject user, JsonObject m) {
        JsonObject v = m.deepCopy();
        int status = m.get("EquipmentStatus").getAsInt();
        JsonObject f = st.get("orderforms", m.get("OrderFormId").getAsLong());
        v.addProperty("EquipmentStatusName", EQUIPMENT[status]);
        v.addProperty("IsCanEditManufacture", status == 0 && f != null && can(user, f, MANUFACTURE));
        return v;
    }

    private JsonObject editableEquipment(JsonObject user, long id) {
        JsonObject m = found("manufactures", id);
        if (!equipmentView(user, m).get("IsCanEditManufacture").getAsBoolean()) {
            throw new Fail(0, "设备已提交，不能修改");
        }
        return m;
    }

    /** The order form's equipment (at one status, or all for -1). */
    private List<JsonObject> equipment(JsonObject user, long formId, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.where("manufactures", "OrderFormId", formId)) {
            if (status == -1 || m.get("EquipmentStatus").getAsInt() == status) {
                out.add(equipmentView(user, m));
            }
        }
        return out;
    }

    private List<JsonObject> views(JsonObject user, String coll, long formId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.where(coll, "OrderFormId", formId)) {
            out.add(coll.equals("qualities") ? qualityView(user, row) : coll.equals("logistics") ? logisticView(user, row) : onSiteView(user, row));
        }
        return out;
    }

    private JsonObject qualityView(JsonObject user, JsonObject q) {
        JsonObject v = q.deepCopy();
        JsonObject m = st.get("manufactures", q.get("OrderForDepartForManufactureId").getAsLong());
        JsonObject f = st.get("orderforms", q.get("OrderFormId").getAsLong());
        v.add("OrderForDepartmentForManufacture", m == null ? null : equipmentView(user, m));
        v.addProperty("IsQualified", bool(q, "IsQualified"));
        v.addProperty("IsCanEditQuality", m != null && m.get("EquipmentStatus").getAsInt() == 2 && can(user, f, QUALITY));
        v.add("OrderForQualityProductImagesArrays", urls(q, "OrderForQualityProductImages", null));
        v.add("OrderForQualityCheckImagesArrays", urls(q, "OrderForQualityCheckImages", null));
        v.add("OrderForQualityFactoryImagesArrays", urls(q, "OrderForQualityFactoryImages", null));
        v.add("OrderForQualityFactoryImagesForClientArrays", urls(q, "OrderForQualityFactoryImagesForClient", null));
        JsonArray sign = urls(q, "OrderForQualitySignatureImages", null);
        v.addProperty("OrderForQualitySignatureImages", sign.size() == 0 ? "" : sign.get(0).getAsString());
        return v;
    }

    private JsonObject logisticView(JsonObject user, JsonObject l) {
        JsonObject v = l.deepCopy();
        JsonObject f = st.get("orderforms", l.get("OrderFormId").getAsLong());
        boolean received = Store.str(l, "LogisticsRealArrivalTime") != null && !Store.str(l, "LogisticsRealArrivalTime").isEmpty();
        JsonObject company = num(l, "LogisticsCompanyId") == 0 ? null : st.get("logisticscompanies", (long) num(l, "LogisticsCompanyId"));
        JsonObject receiver = num(l, "LogisticsReceiptUserId") == 0 ? null : st.get("users", (long) num(l, "LogisticsReceiptUserId"));
        v.addProperty("Status", received ? 1 : 0);
        v.addProperty("StatusName", received ? "已签收" : "运输中");
        v.addProperty("LogisticsCompanyNameById", company == null ? Store.str(l, "OrderForLogisticsCompany") : Store.str(company, "LogisticsCompanyName"));
        v.addProperty("LogisticsReceiptUserNameById", receiver == null ? "" : Store.str(receiver, "DisplayName"));
        v.addProperty("IsCanEditLogistics", !received && can(user, f, LOGISTICS));
        v.addProperty("IsCanEdit", !received && can(user, f, LOGISTICS));
        v.addProperty("IsCanAddLogisticsReceipt", !received && (can(user, f, LOGISTICS) || can(user, f, ON_SITE)));
        v.add("OrderForLogisticsImagesUrlsArrays", urls(l, "OrderForLogisticsImages", null));
        v.add("LogisticsReceiptImagesUrlsArrays", urls(l, "LogisticsReceiptImages", null));
        v.add("JoinEquipmentList", array(viewsOf(user, joinedEquipment(l, "CopyForOrderForLogisticsJoinEquipmentStrings"))));
        return v;
    }

    private JsonObject onSiteView(JsonObject user, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject f = st.get("orderforms", o.get("OrderFormId").getAsLong());
        List<JsonObject> eq = joinedEquipment(o, "CopyForOrderForOnSiteJoinEquipmentStrings");
        int[] at = new int[EQUIPMENT.length];
        for (JsonObject m : eq) {
            at[m.get("EquipmentStatus").getAsInt()]++;
        }
        boolean mine = can(user, f, ON_SITE);
        v.addProperty("IsCanEditOnSite", at[6] > 0 && mine);
        v.addProperty("IsCanEdit", at[6] > 0 && mine);
        v.addProperty("IsCanCompletWarranty", at[7] > 0 && mine);
        String due = Store.str(o, "WarrantyDueTime");
        if (due != null && due.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            LocalDate remind = LocalDate.parse(due.substring(0, 10)).minusDays((long) num(o, "WarrantyReminderDays"));
            v.addProperty("WarrantyReminderTime", remind.toString());
        }
        v.add("OrderForOnSiteImagesUrlsArrays", urls(o, "OrderForOnSiteImages", null));
        v.add("OrderForOnSiteAttachedImagesUrlsArrays", urls(o, "OrderForOnSiteAttachedImages", null));
        v.add("OrderForOnSiteEngineerSignsUrlsArrays", urls(o, "OrderForOnSiteSigns", "engineer"));
        v.add("OrderForOnSiteCustomerSignsUrlsArrays", urls(o, "OrderForOnSiteSigns", "customer"));
        v.add("JoinEquipmentList", array(viewsOf(user, eq)));
        return v;
    }

    private List<JsonObject> viewsOf(JsonObject user, List<JsonObject> eq) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : eq) {
            out.add(equipmentView(user, m));
        }
        return out;
    }

    /** The equipment a logistics or on-site record carries ("id;id"). */
    private List<JsonObject> joinedEquipment(JsonObject rec, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : String.valueOf(Store.str(rec, field)).split("[;,]")) {
            JsonObject m = id.trim().matches("\\d+") ? st.get("manufactures", Long.parseLong(id.trim())) : null;
            if (m != null) {
                out.add(m);
            }
        }
        return out;
    }

    /** The record of the collection that carries the equipment. */
    private JsonObject joined(String coll, String field, long equipmentId) {
        for (JsonObject rec : st.list(coll)) {
            for (JsonObject m : joinedEquipment(rec, field)) {
                if (m.get("OrderForDepartForManufactureId").getAsLong() == equipmentId) {
                    return rec;
                }
            }
        }
        return null;
    }

    /** Moves the record's equipment from status ready to at; each must be ready. */
    private void join(JsonObject rec, String field, int ready, int at) {
        List<JsonObject> eq = joinedEquipment(rec, field);
        if (eq.isEmpty()) {
            throw new Fail(0, "请选择设备");
        }
        for (JsonObject m : eq) {
            if (m.get("EquipmentStatus").getAsInt() != ready) {
                throw new Fail(0, "设备" + Store.str(m, "OrderForManufacturePartFactoryNumber") + "不能选择");
            }
        }
        for (JsonObject m : eq) {
            m.addProperty("EquipmentStatus", at);
        }
    }

    private void unjoin(JsonObject rec, String field, int back) {
        for (JsonObject m : joinedEquipment(rec, field)) {
            m.addProperty("EquipmentStatus", back);
        }
    }

    /**
     * Finishes a stage for the order form: its equipment at status work move on (work + 1) when the user may
     * (the view's flag). all: every equipment of the order must have reached the stage first.
     */
    private JsonObject advance(Req r, String flag, int work, boolean all) {
        JsonObject f = form(r);
        need(formView(r.user(), f), flag, "没有可提交的设备");
        List<JsonObject> eq = st.where("manufactures", "OrderFormId", f.get("OrderFormId").getAsLong());
        if (all) {
            int reached = 0;
            for (JsonObject m : eq) {
                reached += m.get("EquipmentStatus").getAsInt() >= work ? 1 : 0;
            }
            if (reached < num(f, "OrderFormQuantity")) {
                return fail(0, "还有设备未质检");
            }
        }
        for (JsonObject m : eq) {
            if (m.get("EquipmentStatus").getAsInt() == work) {
                m.addProperty("EquipmentStatus", work + 1);
            }
        }
        return ok();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
