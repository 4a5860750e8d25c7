// Stand-in for the Baidu location SDK (not served): reports the fix of the "baidu_location" setting, else the host's last known Android location.
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.soltebex.common.utils.CoordinateTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * A fix comes from the prefs file "baidu_location" (keys latitude, longitude as WGS84 decimal strings, and
 * address, city, country) when it holds a position, else from LocationManager's last known location. Without
 * either the listeners get locType 62 and Double.MIN_VALUE coordinates. Listeners are called on the main thread.
 */
public class LocationClient {
    public static final String SETTING_PREFS = "baidu_location";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        SharedPreferences prefs = context.getSharedPreferences(SETTING_PREFS, Context.MODE_PRIVATE);
        double lat;
        double lng;
        float radius = 0;
        int type = 161;
        try {
            lat = Double.parseDouble(prefs.getString("latitude", ""));
            lng = Double.parseDouble(prefs.getString("longitude", ""));
            if (option.needAddress) {
                result.setAddrStr(prefs.getString("address", null));
                result.setCity(prefs.getString("city", null));
                result.setCountry(prefs.getString("country", null));
            }
        } catch (NumberFormatException e) {
            // A fix taken from the host's last known location carries no address, city or country,
            // even with needAddress set, unlike the Baidu SDK, which fills them in when an address
            // is asked for.
            Location fix = lastKnownLocation();
            if (fix == null) {
                return result;
            }
            lat = fix.getLatitude();
            lng = fix.getLongitude();
            radius = fix.getAccuracy();
            type = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? 61 : 161;
        }
        double[] lngLat = {lng, lat};
        if ("bd09ll".equals(option.coorType)) {
            lngLat = CoordinateTransform.wgs84ToBd09(lng, lat);
        } else if ("gcj02".equals(option.coorType)) {
            lngLat = CoordinateTransform.wgs84ToGcj02(lng, lat);
        }
        result.setLongitude(lngLat[0]);
        result.setLatitude(lngLat[1]);
        result.setRadius(radius);
        result.setLocType(type);
        return result;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        String[] providers = option.openGps
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        for (String provider : providers) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: try the next one
            }
        }
        return null;
    }
}
