package com.soltebex.common.api;

import com.soltebex.common.bean.UserInfo;
import com.soltebex.genset.EZopenSDKhelper.EZOpenAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared by the screens for the running session: the logged-in user and his login data,
 * the refresh interval, the current mode flags and the genset last picked in a list or map.
 */
public class AppState {
    public static final double DEFAULT_LATITUDE = 39.915;
    public static final double DEFAULT_LONGITUDE = 116.404;

    // login and user
    public static UserInfo currentUser;
    public static String customerId;
    public static String userName;
    public static String password;
    public static String userId;
    public static String companyName;
    public static String phone;
    public static int customerKeyId;
    public static boolean isPersonLogin;
    public static boolean isExperience;
    public static boolean guestMode;

    // start-up, login broadcasts and gesture lock
    /** Refresh interval in milliseconds, from the "shijianjiange"/"jiange" setting. */
    public static int refreshInterval = 3000;
    public static boolean isLaunching = true;
    public static boolean needLogin;
    public static boolean needUnlock;
    public static boolean ignoreLoginBroadcasts;

    // roles and modes
    public static boolean isEngineer;
    public static boolean isDispatcher;
    public static boolean isAdmin;
    public static boolean canFillReport;
    public static boolean canAuditReport;
    public static boolean canViewUnitData;
    public static boolean canTakeOrders;
    public static boolean isEditable;
    public static boolean isReadOnly;
    public static boolean fieldServiceEnabled;
    public static boolean showAwaitingAcceptance;
    public static boolean useStatus202Filter;
    public static boolean useStatus101Filter;
    public static boolean isServiceTypeZero;
    public static boolean isServiceTypeOne;
    public static boolean isSettingOut;
    public static boolean readyToDepart;

    // service orders and approvals
    public static String reporterName;
    public static String reporterPhone;
    public static int applicantUserId;
    public static String deptCodes;
    public static String deptName;
    public static String companyId;

    // genset picked last
    public static int currentGensetId;
    public static String currentDisplayName;
    public static String currentSerial;
    public static String currentGeneratorSerial;
    public static String generatorNumber;
    public static double currentLatitude;
    public static double currentLongitude;
    public static String latitude;
    public static String searchKeyword;
    public static String runSeconds;
    public static Object runinifoBean;
    public static String controlPassword;
    public static String titlePrefix = "";

    // video (Ezviz) accounts
    public static String ezAppKey;
    public static String accessToken;
    public static List<EZOpenAccount> ezOpenAccounts = new ArrayList<>();
}
