/*
 * Registers two handlers after loading video.json into the shared store; api/method turns any
 * PlatformError raised while a request is checked or dispatched into the same result envelope as a
 * success, so platform failures come back as a normal reply carrying the code and message, while
 * other exceptions are not caught here.
 */
package com.soltebex.server;

import static com.soltebex.server.BackendServer.fail;
import static com.soltebex.server.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soltebex.server.BackendServer.Req;
import com.soltebex.server.BackendServer.Store;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Paths of the video part (part of the backend stand-in, see BackendServer), which also stands in
 * for the camera platform (YS7 open API) that the app and the Ezviz SDK stand-in call:
 * <ul>
 * <li>Api/GeneratorSet/FindYSAccount: the camera account of a genset's company (app key, secret,
 * phone) with the genset's cameras; the genset id comes as the query pair with an empty name.</li>
 * <li>api/method: the platform's JSON calls {"method":..,"params":{..},"system":{key,sign,time}},
 * answered as {"result":{"code":"200","msg":..,"data":..}}. token/getAccessToken checks the
 * signature (md5 of "phone:..,method:..,time:..,secret:..") and the account's phone and issues a
 * token for 7 days; every other method needs a live token of the account and, when a system block
 * is sent, its signature (md5 of "accessToken:..,deviceSerial:..,method:..,time:..,secret:..").
 * Methods: camera/getCameraInfo (by deviceSerial or cameraId), camera/list, device/list,
 * device/info, ptz/control (an online camera with PTZ keeps the moving command until STOP),
 * camera/videoLevel, device/name, device/defence.</li>
 * </ul>
 * Collections (video.json): ysaccounts (CustomerId, AppKey, Secret, Phone), yscameras (AccountId,
 * GeneratorSetId, Name, CameraId, CameraNo, DeviceSerial, DeviceName, Status 1 online / 0 offline,
 * VideoLevel 0-2, IsShared, IsEncrypt, Defence, SupportPtz, SupportTalk, SupportZoom, PicUrl,
 * HLSUrl, H5Url, PtzCommand), ystokens (AppKey, AccessToken, ExpireTime in ms).
 * Error codes: 10001 bad parameter, 10002 token missing or expired, 10005 unknown app key,
 * 10008 bad signature, 2003 no such device or camera, 20007 device offline, 60020 no PTZ.
 */
public class VideoRoutes implements BackendServer.Routes {
    static final long TOKEN_LIFE_MS = 7L * 24 * 3600 * 1000;

    @Override
    public void register(BackendServer s) {
        s.store.load("video.json");

        s.on("Api/GeneratorSet/FindYSAccount", r -> {
            JsonObject user = r.user();
            String id = r.p("", r.p("generatorSetId"));
            JsonObject g = id == null ? null : s.store.get("generatorsets", (long) Double.parseDouble(id));
            if (g == null || !Store.str(user, "CustomerKeyID").equals(Store.str(g, "CustomerId"))) {
                return fail(0, "机组不存在");
            }
            JsonObject account = s.store.first("ysaccounts", "CustomerId", Store.str(g, "CustomerId"));
            List<JsonObject> cameras = s.store.where("yscameras", "GeneratorSetId", Store.str(g, "ID"));
            if (account == null || cameras.isEmpty()) {
                return fail(0, "没有萤石云账号");
            }
            JsonObject bean = new JsonObject();
            bean.add("GeneratorSetId", g.get("ID"));
            bean.add("Phone", account.get("Phone"));
            bean.add("AppKey", account.get("AppKey"));
            bean.add("Secret", account.get("Secret"));
            JsonArray list = new JsonArray();
            for (JsonObject c : cameras) {
                JsonObject o = new JsonObject();
                o.add("ID", c.get("ID"));
                o.add("GeneratorSetId", c.get("GeneratorSetId"));
                o.add("Name", c.get("Name"));
                o.add("HLSUrl", c.get("HLSUrl"));
                o.add("H5Url", c.get("H5Url"));
                o.add("Serail", c.get("DeviceSerial"));
                list.add(o);
            }
            bean.add("Cameras", list);
            return ok(bean);
        });

        s.on("api/method", r -> {
            try {
                return reply(200, "操作成功", method(s.store, r));
            } catch (PlatformError e) {
                return reply(e.code, e.getMessage(), null);
            }
        });
    }

    /** A platform error reply (code and message). */
    static class PlatformError extends RuntimeException {
        final int code;

        PlatformError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", String.valueOf(code));
        result.addProperty("msg", msg);
        if (data != null) {
            result.add("data", data);
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    private static JsonElement method(Store st, Req r) {
        JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        String method = str(body, "method");
        JsonObject params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
        JsonObject system = body.has("system") && body.get("system").isJsonObject() ? body.getAsJsonObject("system") : null;
        if ("token/getAccessToken".equals(method)) {
            return issueToken(st, method, params, system);
        }
        JsonObject account = accountOfToken(st, str(params, "accessToken"));
        if (system != null) {
            checkSign(account, system, "accessToken:" + str(params, "accessToken") + ",deviceSerial:" + str(params, "deviceSerial")
                    + ",method:" + method + ",time:" + str(system, "time"));
        }
        List<JsonObject> cameras = st.where("yscameras", "AccountId", Store.str(account, "ID"));
        switch (String.valueOf(method)) {
            case "camera/getCameraInfo": {
                JsonArray found = new JsonArray();
                for (JsonObject c : cameras) {
                    if (Store.str(c, "DeviceSerial").equals(str(params, "deviceSerial")) || Store.str(c, "CameraId").equals(str(params, "cameraId"))) {
                        found.add(camera(c));
                    }
                }
                if (found.size() == 0) {
                    throw new PlatformError(2003, "设备不存在");
                }
                return found;
            }
            case "camera/list": {
                JsonArray list = new JsonArray();
                for (JsonObject c : page(cameras, params)) {
                    list.add(camera(c));
                }
                return list;
            }
            case "device/list": {
                JsonArray list = new JsonArray();
                for (JsonObject d : page(new ArrayList<>(devices(cameras).values()), params)) {
                    list.add(d);
                }
                return list;
            }
            case "device/info": {
                JsonObject d = devices(cameras).get(str(params, "deviceSerial"));
                if (d == null) {
                    throw new PlatformError(2003, "设备不存在");
                }
                return d;
            }
            case "ptz/control": {
                JsonObject c = cameraById(cameras, str(params, "cameraId"));
                if (c.get("Status").getAsInt() != 1) {
                    throw new PlatformError(20007, "设备不在线");
                }
                if (c.get("SupportPtz").getAsInt() != 1) {
                    throw new PlatformError(60020, "设备不支持云台控制");
                }
                String command = str(params, "command");
                if ("EZPTZActionSTART".equals(str(params, "action"))) {
                    c.addProperty("PtzCommand", command);
                } else if (command != null && command.equals(Store.str(c, "PtzCommand"))) {
                    c.addProperty("PtzCommand", "");
                }
                return null;
            }
            case "camera/videoLevel": {
                JsonObject c = cameraById(cameras, str(params, "cameraId"));
                int level = params.has("videoLevel") ? params.get("videoLevel").getAsInt() : -1;
                if (level < 0 || level > 2) {
                    throw new PlatformError(10001, "清晰度参数错误");
                }
                c.addProperty("VideoLevel", level);
                return null;
            }
            case "device/name":
            case "device/defence": {
                boolean any = false;
                for (JsonObject c : cameras) {
                    if (Store.str(c, "DeviceSerial").equals(str(params, "deviceSerial"))) {
                        any = true;
                        if ("device/name".equals(method)) {
                            c.addProperty("DeviceName", str(params, "deviceName"));
                        } else {
                            c.addProperty("Defence", params.get("defence").getAsInt());
                        }
                    }
                }
                if (!any) {
                    throw new PlatformError(2003, "设备不存在");
                }
                return null;
            }
            default:
                throw new PlatformError(10001, "不支持的方法 " + method);
        }
    }

    private static JsonElement issueToken(Store st, String method, JsonObject params, JsonObject system) {
        JsonObject account = system == null ? null : st.first("ysaccounts", "AppKey", str(system, "key"));
        if (account == null) {
            throw new PlatformError(10005, "appKey不存在");
        }
        checkSign(account, system, "phone:" + str(params, "phone") + ",method:" + method + ",time:" + str(system, "time"));
        if (!Store.str(account, "Phone").equals(str(params, "phone"))) {
            throw new PlatformError(10001, "手机号与账号不符");
        }
        JsonObject token = new JsonObject();
        token.add("AppKey", account.get("AppKey"));
        token.addProperty("AccessToken", "at." + UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("ExpireTime", System.currentTimeMillis() + TOKEN_LIFE_MS);
        st.add("ystokens", token);
        JsonObject data = new JsonObject();
        data.add("accessToken", token.get("AccessToken"));
        data.add("expireTime", token.get("ExpireTime"));
        return data;
    }

    private static JsonObject accountOfToken(Store st, String accessToken) {
        JsonObject token = accessToken == null ? null : st.first("ystokens", "AccessToken", accessToken);
        if (token == null || token.get("ExpireTime").getAsLong() < System.currentTimeMillis()) {
            throw new PlatformError(10002, "accessToken异常或过期");
        }
        return st.first("ysaccounts", "AppKey", Store.str(token, "AppKey"));
    }

    /** The signed text ends with the account's secret; the sign is its md5 in hex. */
    private static void checkSign(JsonObject account, JsonObject system, String signed) {
        if (!md5(signed + ",secret:" + Store.str(account, "Secret")).equalsIgnoreCase(String.valueOf(str(system, "sign")))) {
            throw new PlatformError(10008, "签名错误");
        }
    }

    private static JsonObject cameraById(List<JsonObject> cameras, String cameraId) {
        for (JsonObject c : cameras) {
            if (Store.str(c, "CameraId").equals(cameraId)) {
                return c;
            }
        }
        throw new PlatformError(2003, "设备不存在");
    }

    private static JsonObject camera(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("cameraId", c.get("CameraId"));
        o.add("cameraName", c.get("Name"));
        o.add("cameraNo", c.get("CameraNo"));
        o.add("defence", c.get("Defence"));
        o.add("deviceId", c.get("DeviceSerial"));
        o.add("deviceName", c.get("DeviceName"));
        o.add("deviceSerial", c.get("DeviceSerial"));
        o.add("picUrl", c.get("PicUrl"));
        o.add("videoLevel", c.get("VideoLevel"));
        o.add("isShared", c.get("IsShared"));
        o.add("isEncrypt", c.get("IsEncrypt"));
        o.add("status", c.get("Status"));
        return o;
    }

    /** The devices behind the cameras, by serial (a device is online while any of its cameras is). */
    private static Map<String, JsonObject> devices(List<JsonObject> cameras) {
        Map<String, JsonObject> devices = new LinkedHashMap<>();
        for (JsonObject c : cameras) {
            JsonObject d = devices.get(Store.str(c, "DeviceSerial"));
            if (d == null) {
                d = new JsonObject();
                d.add("deviceSerial", c.get("DeviceSerial"));
                d.add("deviceName", c.get("DeviceName"));
                d.add("picUrl", c.get("PicUrl"));
                d.add("defence", c.get("Defence"));
                d.add("isEncrypt", c.get("IsEncrypt"));
                d.add("supportPtz", c.get("SupportPtz"));
                d.add("supportTalk", c.get("SupportTalk"));
                d.add("supportZoom", c.get("SupportZoom"));
                d.addProperty("status", 0);
                d.addProperty("cameraNum", 0);
                devices.put(Store.str(c, "DeviceSerial"), d);
            }
            d.addProperty("cameraNum", d.get("cameraNum").getAsInt() + 1);
            d.addProperty("status", Math.max(d.get("status").getAsInt(), c.get("Status").getAsInt()));
        }
        return devices;
    }

    /** pageStart counts from 0. */
    private static List<JsonObject> page(List<JsonObject> rows, JsonObject params) {
        int start = params.has("pageStart") ? params.get("pageStart").getAsInt() : 0;
        int size = params.has("pageSize") ? params.get("pageSize").getAsInt() : 10;
        long from = (long) start * size;
        List<JsonObject> out = new ArrayList<>();
        for (long i = from; i >= 0 && i < rows.size() && i < from + size; i++) {
            out.add(rows.get((int) i));
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
