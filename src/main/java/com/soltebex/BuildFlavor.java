/*
 * Holds process-wide boolean switches as mutable public statics with no methods, grouped into
 * build identity, start-up and login, and modules; code anywhere reads them directly and may
 * overwrite them.
 */
package com.soltebex;

/**
 * Build-variant switches read (and, on the developer page, written) at run time. The values here
 * are the company build: the full A8 app with after-sale, no OEM, user, engineer or manager
 * variant, no KT or other branded flavour.
 */
public class BuildFlavor {
    /**
     * Among the identity flags only this one starts true; because the fields are not final,
     * readers load the field each time and see any later assignment.
     */
    public static boolean isA8Build = true;
    public static boolean isOemBuild = false;
    public static boolean isUserBuild = false;
    public static boolean isEngineerBuild = false;
    public static boolean isManagerBuild = false;
    public static boolean isKtFlavor = false;
    public static boolean isKtService = false;
    public static boolean isKangfa = false;
    public static boolean isZings = false;
    public static boolean isBrandedFlavor = false;
    public static boolean isRestrictedBuild = false;
    public static boolean IS_GROUP_FLAVOR = false;
    public static boolean isMonitorFpsSeasy = false;

    // start-up and login
    public static boolean skipUpdateCheck = false;
    /**
     * adEnabled and adDisabled are independent fields, so nothing keeps them opposite; both start
     * false.
     */
    public static boolean adEnabled = false;
    public static boolean adDisabled = false;
    public static boolean personalAdEnabled = false;
    public static boolean thirdLoginDisabled = false;
    public static boolean companyOnly = false;
    public static boolean registDisabled = false;
    public static boolean signUpEnabled = false;
    public static boolean bannerDisabled = false;
    public static boolean hideLoginBanner = false;
    public static boolean showDebugInfo = false;
    public static boolean preloadInspection = false;
    public static boolean autoSubmitLocation = false;
    public static boolean useMockData = false;

    // modules
    public static boolean enableOfflineMode = false;
    public static boolean openOfficeDirectly = false;
    public static boolean hideEmptyQrCard = false;
    public static boolean hideSlogan = false;
    /**
     * Within these two groups, only showSignInDetails, the four after-sale, inspection and
     * maintenance switches that follow it, and checkControlPermission start true.
     */
    public static boolean showSignInDetails = true;
    public static boolean afterSaleEnabled = true;
    public static boolean showAfterSaleCards = true;
    public static boolean inspectionEnabled = true;
    public static boolean maintenanceEnabled = true;
    public static boolean isShareHidden = false;
    public static boolean enableAutoLogin = false;
    public static boolean hideSwitchControls = false;
    public static boolean checkControlPermission = true;
}
