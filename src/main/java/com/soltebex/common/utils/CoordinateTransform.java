/*
 * Converts longitude/latitude pairs between WGS-84, GCJ-02 and BD-09. Every method takes x as
 * longitude and y as latitude and returns {lon, lat}. BD-09 and WGS-84 are never converted
 * directly; both directions pass through GCJ-02. The WGS/GCJ conversions return points outside the
 * bounding box in outOfChina unchanged.
 */
package com.soltebex.common.utils;

/**
 *
 * 坐标转换工具类
 */

public class CoordinateTransform {
    static double xPi = 52.35987755982988;
    static double pi = 3.1415926535897932384626D;
    /**
     * a and ee act as the ellipsoid's semi-major axis in meters and its squared eccentricity in
     * the radius-of-curvature terms below.
     */
    static double a = 6378245.0D;
    static double ee = 6.693421622965943E-003D;

    /*百度坐标系(BD-09) 转 WGS84*/
    public static double[] bd09ToWgs84(double x, double y) {
        double[] gps = bd09ToGcj02(x, y);
        return gcj02ToWgs84(gps[0], gps[1]);
    }

    public static double[] wgs84ToBd09(double x, double y) {
        double[] gps = wgs84ToGcj02(x, y);
        return gcj02ToBd09(gps[0], gps[1]);
    }

    /*百度坐标系(BD-09) 与 国测局坐标系 (GCJ-02)的转换*/
    public static double[] gcj02ToBd09(double x, double y) {
        // The point is turned into polar form. Small sine and cosine terms perturb the radius and
        // the angle, and the fixed offsets 0.0065 and 0.006 are then added.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLon, bdLat};
    }

    public static double[] bd09ToGcj02(double x, double y) {
        // This reverses gcj02ToBd09 step by step: the offsets are removed first, then the radius
        // and angle perturbations are subtracted, evaluated at the shifted point.
        double x1 = x - 0.0065;
        double y1 = y - 0.006;
        double z = Math.sqrt(x1 * x1 + y1 * y1) - 0.00002 * Math.sin(y1 * xPi);
        double theta = Math.atan2(y1, x1) - 0.000003 * Math.cos(x1 * xPi);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lon, gg_lat};
    }

    // 转换Wgs84到GCJ-02
    public static double[] wgs84ToGcj02(double x, double y) {
        if (outOfChina(x, y)) {
            return new double[]{x, y};
        } else {
            // The shift polynomials are evaluated relative to longitude 105 and latitude 35.
            double dLat = transformLat(x - 105.0, y - 35.0);
            double dLon = transformLng(x - 105.0, y - 35.0);
            double radLat = y / 180.0 * pi;
            double magic = Math.sin(radLat);
            magic = 1 - ee * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            // The shift values are converted to degrees. Latitude is divided by the meridian
            // radius a(1-ee)/(magic·sqrtMagic), and longitude by the parallel radius
            // a/sqrtMagic·cos(lat), both scaled by pi/180.
            dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
            dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
            double mgLat = y + dLat;
            double mgLon = x + dLon;
            return new double[]{mgLon, mgLat};

        }

    }

    //转换GCJ-02到Wgs84
    public static double[] gcj02ToWgs84(double x, double y) {
        if (outOfChina(x, y)) {
            return new double[]{x, y};
        } else {
            double dLat = transformLat(x - 105.0, y - 35.0);
            double dLon = transformLng(x - 105.0, y - 35.0);
            double radLat = y / 180.0 * pi;
            double magic = Math.sin(radLat);
            magic = 1 - ee * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
            dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
            double mgLat = y + dLat;
            double mgLon = x + dLon;

            // 2y - mgLat equals y - dLat. The forward shift is computed at the GCJ-02 point itself
            // and subtracted once, without iterating toward an exact inverse.
            double gLat = y * 2 - mgLat;
            double gLon = x * 2 - mgLon;
            return new double[]{gLon, gLat};
        }
    }

    public static double transformLat(double x, double y) {
        // x and y here are offsets from (105, 35). The result is a polynomial plus three layers of
        // sine terms of shrinking frequency, each scaled by 2/3.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    //判断是否在中国范围外
    public static boolean outOfChina(double lng, double lat) {
        // Rectangular test with longitude first. (116.4, 39.9) is inside, while (2.35, 48.85)
        // fails lng < 72.004 and is returned unconverted by the callers.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

}
