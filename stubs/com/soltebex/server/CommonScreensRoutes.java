package com.soltebex.server;

import static com.soltebex.server.BackendServer.fail;
import static com.soltebex.server.BackendServer.ok;

import com.google.gson.JsonObject;
import com.soltebex.server.BackendServer.Store;

/**
 * Paths of the public-cloud screens (part of the backend stand-in, see BackendServer): look up a
 * cloud server by its invitation code or by its address and port. Collection: clouds
 * (ServerName, ServerCode, ServerAddress, ServerPort, ServerUrl), as CloudInfoBean reads them.
 */
public class CommonScreensRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer s) {
        Store st = s.store;
        s.on("Api/Organization/GetAppConfigByCode", r -> {
            JsonObject cloud = st.first("clouds", "ServerCode", r.need("code"));
            return cloud == null ? fail(0, "该邀请码不存在") : ok(cloud);
        });
        s.on("Api/Organization/GetAppConfigByIpPort", r -> {
            for (JsonObject cloud : st.where("clouds", "ServerAddress", r.need("ip"))) {
                if (r.need("port").equals(Store.str(cloud, "ServerPort"))) {
                    return ok(cloud);
                }
            }
            return fail(0, "未找到该服务器");
        });
    }
}
