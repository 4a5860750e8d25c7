package com.soltebex.common.net;

import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.net.base.BaseNet;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

/**
 * Company queries; each returns the server's JSON reply, "" on failure.
 */
public class CompanyNet extends BaseNet {

    /**
     * The departments of company companyId.
     */
    public static String fetchCustomerStatus(int companyId) {
        return sendSyncGet(UrlBuilder.build(ApiUrls2.getDepartmentsUrl(), new Param("customerId", companyId)));
    }

    /**
     * The user's company with its upper and lower companies.
     */
    public static String fetchCompanyInfo() {
        return sendSyncGet(UrlBuilder.build(ApiUrls2.getUpperAndLowerLevelsOfCompanyUrl()));
    }

    public static String fetchCompanyInfoByType(int type) {
        return sendSyncGet(UrlBuilder.build(ApiUrls2.getUpperAndLowerLevelsOfCompanyV2Url(), new Param("type", type)));
    }

    /**
     * The companies of the user's group that work can be dispatched to.
     */
    public static String fetchDefaultCustomer() {
        return sendSyncGet(UrlBuilder.build(ApiUrls2.getGroupCustomersUrl()));
    }

    /**
     * The companies below company customerId.
     */
    public static String fetchCustomerDetail(int customerId) {
        return sendSyncGet(UrlBuilder.build(ApiUrls2.getAllChildrenCustomersUrl(), new Param("customerId", customerId)));
    }
}
