package com.soltebex.server;

import static com.soltebex.server.BackendServer.fail;
import static com.soltebex.server.BackendServer.ok;
import static com.soltebex.server.BackendServer.page;
import static com.soltebex.server.BackendServer.webPage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.soltebex.server.BackendServer.Fail;
import com.soltebex.server.BackendServer.Req;
import com.soltebex.server.BackendServer.Store;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Paths of the common part (part of the backend stand-in, see BackendServer): login (the app's, and the cloud platform's web page), user info,
 * departments and members, upper/lower and group companies, login banners and their click log, a company's
 * platform configure (name, logo) and its banners,
 * password/profile/notify changes, latest version, company QR code, register and reset password by phone with SMS codes (kept in
 * BackendServer.smsCodes, no SMS is sent), push history, and the server list of the developer
 * settings. Collections: customers (CustomerNo is the company code typed at login), departments,
 * users (Password is kept here and never sent out), banners, bannerclicks, versions, pushhistory, platformconfigs, platformbanners.
 */
public class CommonRoutes implements BackendServer.Routes {
    private final Random random = new Random();

    @Override
    public void register(BackendServer s) {
        Store st = s.store;

        // form: customerid (company code, empty for a personal login), userid, password, type 0 company / 1 personal
        s.on("api/account/login", r -> {
            String userId = r.need("userid");
            String password = r.p("password", "");
            List<JsonObject> candidates;
            if ("1".equals(r.p("type", "0"))) {
                candidates = st.where("users", "CustomerKeyID", 0);
            } else {
                JsonObject company = st.first("customers", "CustomerNo", r.p("customerid", ""));
                if (company == null) {
                    return fail(0, "公司代码不存在");
                }
                candidates = st.where("users", "CustomerKeyID", Store.str(company, "ID"));
            }
            JsonObject user = null;
            for (JsonObject u : candidates) {
                if (userId.equals(Store.str(u, "UserID")) || userId.equals(Store.str(u, "Phone"))) {
                    user = u;
                }
            }
            if (user == null || !password.equals(Store.str(user, "Password"))) {
                return fail(0, "用户名或密码错误");
            }
            if (!user.get("IsUsing").getAsBoolean()) {
                return fail(0, "账号已停用");
            }
            JsonObject token = new JsonObject();
            token.addProperty("SessionId", r.login(user));
            return ok(token);
        });

        // the cloud platform's web login that Cloud opens: a form (GET) posting back here, checked as the app's login
        s.on("Account/Login", r -> {
            String form = "<form method=\"post\"><p>公司代码 <input name=\"customerid\" required></p>"
                    + "<p>用户名 <input name=\"userid\" required></p><p>密码 <input type=\"password\" name=\"password\" required></p>"
                    + "<p><input type=\"submit\" value=\"登录\"></p></form>";
            if (r.p("userid") == null) {
                return webPage("云平台登录", form);
            }
            JsonObject reply = (JsonObject) s.handler("api/account/login").handle(r);
            if (!reply.get("IsSuccess").getAsBoolean()) {
                return webPage("登录失败", "<p>" + reply.get("Message").getAsString() + "</p>" + form);
            }
            JsonObject user = st.get("users", s.sessions.get(r.newSession));
            return webPage("云平台", "<p>" + Store.str(st.get("customers", user.get("CustomerKeyID").getAsLong()), "CompanyName")
                    + "</p><p>欢迎，" + Store.str(user, "DisplayName") + "</p>");
        });

        // id "0" (or none) is the session's own user
        s.on("api/account/getuserinfo", r -> {
            JsonObject me = r.user();
            long id = r.i("id", 0);
            JsonObject u = id == 0 ? me : st.get("users", id);
            return u == null ? fail(0, "用户不存在") : ok(view(st, u));
        });

        BackendServer.Handler departAndUsers = r -> {
            JsonObject me = r.user();
            String customerId = r.p("customerId", Store.str(me, "CustomerKeyID"));
            JsonArray out = new JsonArray();
            for (JsonObject d : st.where("departments", "CustomerId", customerId)) {
                JsonObject item = new JsonObject();
                item.add("Department", d);
                JsonArray members = new JsonArray();
                for (JsonObject u : st.where("users", "DepartmentID", Store.str(d, "ID"))) {
                    if (customerId.equals(Store.str(u, "CustomerKeyID"))) {
                        members.add(view(st, u));
                    }
                }
                item.add("UserProfiles", members);
                out.add(item);
            }
            return ok(out);
        };
        s.on("Api/Organization/GetDepartAndUsers/v2", departAndUsers);
        s.on("Api/Organization/GetDepartAndUsers", departAndUsers);

        // UpperAndLowerLevelsofCompany of the session's company
        BackendServer.Handler upperAndLower = r -> {
            JsonObject self = st.get("customers", r.user().get("CustomerKeyID").getAsLong());
            if (self == null) {
                return fail(0, "个人用户没有公司");
            }
            JsonObject data = new JsonObject();
            data.add("SelfCustomer", self);
            data.add("parentCustomer", st.get("customers", self.get("ParentCustomerId").getAsLong()));
            data.add("childCustomers", BackendServer.GSON.toJsonTree(st.where("customers", "ParentCustomerId", Store.str(self, "ID"))));
            return ok(data);
        };
        s.on("Api/Organization/GetUpperAndLowerLevelsOfCompany/v2", upperAndLower);
        s.on("Api/Organization/GetUpperAndLowerLevelsOfCompany", upperAndLower);
        // DispatchCompany lists: the whole group of the session's company, or the companies below one
        s.on("Api/Organization/GetGroupCustomers", r -> {
            JsonObject top = st.get("customers", r.user().get("CustomerKeyID").getAsLong());
            if (top == null) {
                return fail(0, "个人用户没有公司");
            }
            while (st.get("customers", top.get("ParentCustomerId").getAsLong()) != null) {
                top = st.get("customers", top.get("ParentCustomerId").getAsLong());
            }
            List<JsonObject> out = new ArrayList<>();
            out.add(dispatchCompany(top));
            below(st, top.get("ID").getAsLong(), out);
            return ok(out);
        });
        s.on("Api/Organization/GetAllChildrenCustomers", r -> {
            List<JsonObject> out = new ArrayList<>();
            below(st, r.i("customerId", r.user().get("CustomerKeyID").getAsInt()), out);
            return ok(out);
        });
        s.on("Api/Organization/GetDepartments", r -> ok(st.where("departments", "CustomerId",
                r.p("customerId", Store.str(r.user(), "CustomerKeyID")))));

        s.on("Api/OA/GetLastAppBannerAD", r -> ok(st.where("banners", "IsInUsing", true)));

        s.on("Api/OA/AddAppBannerADClick", r -> {
            long bannerId = r.id("BannerADId");
            if (st.get("banners", bannerId) == null) {
                return fail(0, "广告不存在");
            }
            JsonObject click = new JsonObject();
            click.addProperty("BannerADId", bannerId);
            click.addProperty("UserId", r.p("UserId", ""));
            click.addProperty("Time", System.currentTimeMillis());
            return ok(st.add("bannerclicks", click));
        });

        s.on("api/account/changepassword", r -> {
            JsonObject me = r.user();
            if (!r.p("OldPassword", "").equals(Store.str(me, "Password"))) {
                return fail(0, "原密码错误");
            }
            String newPassword = r.need("NewPassword");
            if (!newPassword.equals(r.p("ConfirmNewPassword"))) {
                return fail(0, "两次输入的密码不一致");
            }
            me.addProperty("Password", newPassword);
            return ok();
        });

        // profile fields: Birthday, Sex, Country, State, Address, ZIP, APN, ReMark
        s.on("api/account/changedetail", r -> ok(view(st, editMe(st, r, "Birthday", "Sex", "Country", "State", "Address", "ZIP", "APN", "ReMark"))));
        s.on("api/account/changedisplayname", r -> ok(view(st, editMe(st, r, "DisplayName"))));
        s.on("Api/Account/BindPhone", r -> ok(view(st, editMe(st, r, "Phone"))));
        s.on("Api/Account/BindEmail", r -> ok(view(st, editMe(st, r, "Email"))));
        s.on("Api/Account/ChangeNotify", r -> ok(view(st, editMe(st, r,
                "IsNotOpenSigninPush", "IsNotOpenWorkPush", "IsNotOpenApprovalPush", "IsNotOpenDiaryPush"))));

        // multipart: the first file becomes the user's head image
        s.on("Account/API_UploadHeadImage", r -> {
            JsonObject me = r.user();
            if (r.files.isEmpty()) {
                return fail(0, "没有上传图片");
            }
            me.addProperty("HeadImgUrl", r.files.values().iterator().next());
            return ok(view(st, me));
        });

        // Appversionbean: {"appVersion": the newest version of the platform}
        BackendServer.Handler latestVersion = r -> {
            JsonObject latest = null;
            for (JsonObject v : st.where("versions", "Platform", r.p("platform", "Android"))) {
                if (latest == null || newer(Store.str(v, "Version"), Store.str(latest, "Version"))) {
                    latest = v;
                }
            }
            JsonObject data = new JsonObject();
            data.add("appVersion", latest);
            return ok(data);
        };
        s.on("Service/API_GetAndroidLastVersion", latestVersion);
        s.on("Api/Services/GetServiceAppNewVersion", latestVersion);
        // the app's download page, that the about page's QR code and the cloud switch's shared invitation link to
        BackendServer.Handler downloadPage = r -> {
            JsonElement latest = ((JsonObject) latestVersion.handle(r)).getAsJsonObject("Data").get("appVersion");
            if (!latest.isJsonObject()) {
                return webPage("下载APP", "<p>暂无可下载的版本</p>");
            }
            JsonObject v = latest.getAsJsonObject();
            String url = Store.str(v, "DownloadUrl");
            return webPage("下载APP", "<p>最新版本 " + Store.str(v, "Version") + "</p><p>" + Store.str(v, "Describe") + "</p>"
                    + (url == null || url.isEmpty() ? "" : "<p><a href=\"" + s.baseUrl() + url.replaceFirst("^/+", "") + "\">下载</a></p>"));
        };
        s.on("Account/AppDownLoad", downloadPage);
        s.on("Account/QrCodeDownload", downloadPage);

        // QrCodeURL: a QR image of the company code, kept as an upload. The app asks at start-up, before any login:
        // with no session it gets the code of the company this server belongs to (the one with no parent company).
        s.on("Api/OA/GetCustomerQrCode", r -> {
            JsonObject company;
            try {
                company = st.get("customers", r.user().get("CustomerKeyID").getAsLong());
            } catch (Fail noSession) {
                company = st.first("customers", "ParentCustomerId", 0);
            }
            if (company == null) {
                return fail(0, "个人用户没有公司二维码");
            }
            if (!company.has("QrCodeUrl")) {
                company.addProperty("QrCodeUrl", s.keep("qr_" + Store.str(company, "CustomerNo") + ".png",
                        qrPng(Store.str(company, "CustomerNo"))));
            }
            JsonObject data = new JsonObject();
            data.addProperty("QrCodeUrl", Store.str(company, "QrCodeUrl"));
            return ok(data);
        });

        // AdConfigBean: the login-page configure of the company customerNo (platformconfigs); none yet gives an empty one
        s.on("Api/Account/GetPlatformConfigure", r -> {
            JsonObject config = st.first("platformconfigs", "CustomerNo", r.need("customerNo"));
            return ok(config == null ? new JsonObject() : config);
        });
        // the guide's and login page's configure of the session's own company (CustomerNo): PlatformName, Remark and
        // the logo file; an edit names the configure by id. Banners: the image file, its LinkUrl and Title.
        st.key("platformconfigs", "ConfigureId");
        st.key("platformbanners", "BannerId");
        s.on("Api/Account/AddPlatformConfigure", r -> st.first("platformconfigs", "CustomerNo", r.need("CustomerNo")) != null
                ? fail(0, "平台配置已存在") : ok(st.add("platformconfigs", platformConfig(st, r, new JsonObject()))));
        s.on("Api/Account/EditPlatformConfigure", r -> {
            JsonObject config = st.get("platformconfigs", r.id("id"));
            return config == null || !r.need("CustomerNo").equals(Store.str(config, "CustomerNo"))
                    ? fail(0, "平台配置不存在") : ok(platformConfig(st, r, config));
        });
        s.on("Api/Account/AddPlatformBanner", r -> {
            JsonObject company = ownCompany(st, r);
            if (st.first("platformconfigs", "CustomerNo", Store.str(company, "CustomerNo")) == null) {
                return fail(0, "请先添加平台配置");
            }
            if (r.files.isEmpty()) {
                return fail(0, "没有上传图片");
            }
            JsonObject banner = new JsonObject();
            banner.add("CustomerNo", company.get("CustomerNo"));
            banner.add("CustomerId", company.get("ID"));
            banner.addProperty("ImageUrl", r.files.values().iterator().next());
            banner.addProperty("LinkUrl", r.p("LinkUrl", ""));
            banner.addProperty("Title", r.p("Title", ""));
            banner.addProperty("IsUsing", true);
            return ok(st.add("platformbanners", banner));
        });
        s.on("Api/Account/GetPlatformBannerList", r -> ok(st.where("platformbanners", "CustomerNo", r.need("customerNo"))));
        // a banner of the session's own company, named by the app's nameless id parameter
        s.on("Api/Account/DeleteBanner", r -> {
            long id = r.id("");
            JsonObject banner = st.get("platformbanners", id);
            JsonObject company = st.get("customers", r.user().get("CustomerKeyID").getAsLong());
            return banner == null || company == null || !Store.str(company, "CustomerNo").equals(Store.str(banner, "CustomerNo"))
                    || !st.delete("platformbanners", id) ? fail(0, "广告不存在") : ok();
        });

        // SMS codes: PhoneValidateCode sends one to a registered phone (forgotten password),
        // PhoneValidateCodeWeb to any phone (registration); ValidatePhoneCode checks it.
        s.on("api/account/PhoneValidateCode", r -> {
            String phone = r.need("phone");
            if (st.first("users", "Phone", phone) == null) {
                return fail(0, "该手机号未注册");
            }
            return sendCode(s, phone);
        });
        s.on("Api/Account/PhoneValidateCodeWeb", r -> sendCode(s, r.need("phone")));
        s.on("api/account/ValidatePhoneCode", r -> {
            String phone = r.need("phone");
            String code = s.smsCodes.get(phone);
            if (code == null || !code.equals(r.p("code"))) {
                return fail(0, "验证码错误");
            }
            s.smsCodes.put(phone, "verified");
            return ok();
        });
        // Code 1 when the phone is still free for a new account
        s.on("Api/Account/FindPhone", r -> st.first("users", "Phone", r.need("phone")) == null
                ? ok() : fail(0, "该手机号已注册"));

        s.on("Api/Account/ResetPassword", r -> {
            String phone = r.need("Phone");
            JsonObject user = st.first("users", "Phone", phone);
            if (user == null) {
                return fail(0, "该手机号未注册");
            }
            user.addProperty("Password", newPassword(s, r, phone));
            return ok(wrapCustomerId(st, user));
        });

        // personal account: Phone (or UserID), DisplayName, Password, ConfirmPassword
        s.on("Api/Account/RegisterUserProfile", r -> {
            String phone = r.p("Phone", r.p("UserID"));
            if (phone == null) {
                throw new Fail(0, "缺少参数 Phone");
            }
            if (st.first("users", "Phone", phone) != null || st.first("users", "UserID", phone) != null) {
                return fail(0, "该手机号已注册");
            }
            JsonObject u = newUser(phone, r.p("DisplayName", phone), newPassword(s, r, phone), 0, 0, "");
            return ok(wrapCustomerId(st, st.add("users", u)));
        });

        // company account: CompanyName, CustomerID (the new company code), Phone, Password, ConfirmPassword
        s.on("Api/Account/RegisterUserAndCustomer", r -> {
            String code = r.need("CustomerID");
            String name = r.need("CompanyName");
            String phone = r.need("Phone");
            if (st.first("customers", "CustomerNo", code) != null) {
                return fail(0, "公司ID已存在");
            }
            if (st.first("users", "Phone", phone) != null) {
                return fail(0, "该手机号已注册");
            }
            String password = newPassword(s, r, phone);
            JsonObject company = new JsonObject();
            company.addProperty("CustomerNo", code);
            company.addProperty("CompanyName", name);
            company.addProperty("ParentCustomerId", 0);
            st.add("customers", company);
            long companyId = company.get("ID").getAsLong();
            JsonObject dept = new JsonObject();
            dept.addProperty("Name", name);
            dept.addProperty("CustomerId", companyId);
            dept.addProperty("IsUsing", true);
            dept.addProperty("CompanyNo", code);
            dept.addProperty("CompanyName", name);
            st.add("departments", dept);
            JsonObject admin = newUser(phone, phone, password, companyId, dept.get("ID").getAsLong(), code);
            admin.addProperty("Roles", "Admin");
            admin.addProperty("IsAdminRole", true);
            admin.addProperty("IsManager", true);
            return ok(wrapCustomerId(st, st.add("users", admin)));
        });

        // JpushThistoryBean pages of the session's user, newest first; startTime/endTime bound Time
        s.on("Api/Home/GetPushHistoryData", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String from = r.p("startTime", "");
            String to = r.p("endTime", "");
            for (JsonObject p : st.where("pushhistory", "UserId", Store.str(r.user(), "ID"))) {
                String time = Store.str(p, "Time");
                if ((from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0 || time.startsWith(to))) {
                    rows.add(p);
                }
            }
            rows.sort((a, b) -> Store.str(b, "Time").compareTo(Store.str(a, "Time")));
            return page(rows, r.i("page", 1), r.i("pageSize", 20));
        });

        // the external-IP page (NetIpFetcher reads the first IP address in it): the caller's address
        s.on("cityjson", r -> "var returnCitySN = {\"cip\": \"" + r.remote + "\", \"cname\": \"\"};");

        // the developer settings' server list: this server itself
        s.on("Api/Organization/GetAllAppConfig", r -> {
            JsonObject self = new JsonObject();
            self.addProperty("AppConfigId", 1);
            self.addProperty("ServerName", "本机服务");
            self.addProperty("ServerUrl", "127.0.0.1");
            self.addProperty("ServerPort", String.valueOf(s.port()));
            self.addProperty("IsUsing", true);
            JsonArray list = new JsonArray();
            list.add(self);
            return ok(list);
        });
    }

    /** A user as sent to the app: without the password, with company and department names. */
    static JsonObject view(Store st, JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("Password");
        JsonObject company = st.get("customers", u.get("CustomerKeyID").getAsLong());
        JsonObject dept = st.get("departments", u.get("DepartmentID").getAsLong());
        v.addProperty("companyName", company == null ? "" : Store.str(company, "CompanyName"));
        v.addProperty("departmentName", dept == null ? "" : Store.str(dept, "Name"));
        return v;
    }

    private static void below(Store st, long companyId, List<JsonObject> out) {
        for (JsonObject c : st.where("customers", "ParentCustomerId", companyId)) {
            out.add(dispatchCompany(c));
            below(st, c.get("ID").getAsLong(), out);
        }
    }

    private static JsonObject dispatchCompany(JsonObject c) {
        JsonObject d = new JsonObject();
        d.add("Id", c.get("ID"));
        d.add("CompanyName", c.get("CompanyName"));
        d.add("Pid", c.get("ParentCustomerId"));
        d.addProperty("IsCommonCompany", c.has("IsCommonCompany") && c.get("IsCommonCompany").getAsBoolean());
        return d;
    }

    /** The session user's company, which must be the one the request names (CustomerNo). */
    private static JsonObject ownCompany(Store st, Req r) {
        JsonObject company = st.get("customers", r.user().get("CustomerKeyID").getAsLong());
        if (company == null || !Store.str(company, "CustomerNo").equals(r.need("CustomerNo"))) {
            throw new Fail(0, "只能配置本公司的平台");
        }
        return company;
    }

    /** Sets a platform configure from the request: its company, name, remark and the logo if one was sent. */
    private static JsonObject platformConfig(Store st, Req r, JsonObject config) {
        JsonObject company = ownCompany(st, r);
        config.add("CustomerNo", company.get("CustomerNo"));
        config.add("CustomerId", company.get("ID"));
        config.addProperty("PlatformName", r.need("PlatformName"));
        config.addProperty("Remark", r.p("Remark", ""));
        if (!r.files.isEmpty()) {
            config.addProperty("PlatformLogo", r.files.values().iterator().next());
        }
        return config;
    }

    private static JsonObject editMe(Store st, Req r, String... fields) {
        JsonObject me = r.user();
        JsonObject changes = new JsonObject();
        for (String f : fields) {
            if (r.p(f) != null) {
                changes.add(f, Store.value(r.p(f)));
            }
        }
        if (changes.size() == 0) {
            throw new Fail(0, "没有要修改的内容");
        }
        return st.edit("users", me.get("ID").getAsLong(), changes);
    }

    private JsonObject sendCode(BackendServer s, String phone) {
        if (!phone.matches("1\\d{10}")) {
            return fail(0, "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        if (s.verbose) {
            System.out.println("SMS to " + phone + ": " + code);
        }
        return ok();
    }

    /** The new password of a phone whose SMS code was verified; the verification is used up. */
    private static String newPassword(BackendServer s, Req r, String phone) {
        if (!"verified".equals(s.smsCodes.get(phone))) {
            throw new Fail(0, "请先验证手机号");
        }
        String password = r.need("Password");
        if (!password.equals(r.p("ConfirmPassword"))) {
            throw new Fail(0, "两次输入的密码不一致");
        }
        s.smsCodes.remove(phone);
        return password;
    }

    private static JsonObject newUser(String userId, String name, String password, long companyId, long deptId, String companyNo) {
        JsonObject u = new JsonObject();
        u.addProperty("UserID", userId);
        u.addProperty("UserName", userId);
        u.addProperty("DisplayName", name);
        u.addProperty("Password", password);
        u.addProperty("Phone", userId);
        u.addProperty("CustomerKeyID", companyId);
        u.addProperty("DepartmentID", deptId);
        u.addProperty("CompanyNo", companyNo);
        u.addProperty("IsUsing", true);
        u.addProperty("Status", 1);
        return u;
    }

    /** WrapCustomerID: {"CustomerID": the company code to log in with ("" for a personal user)}. */
    private static JsonObject wrapCustomerId(Store st, JsonObject user) {
        JsonObject company = st.get("customers", user.get("CustomerKeyID").getAsLong());
        JsonObject w = new JsonObject();
        w.addProperty("CustomerID", company == null ? "" : Store.str(company, "CustomerNo"));
        return w;
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
