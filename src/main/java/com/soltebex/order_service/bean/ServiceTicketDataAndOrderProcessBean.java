package com.soltebex.order_service.bean;

import com.soltebex.common.bean.base.Result;

import java.util.List;

/**
 * Pairs the ticket result with its process list result so both travel as one value.
 */
public class ServiceTicketDataAndOrderProcessBean {
    public Result<ServiceTicketDataBean> mServiceTicketDataBean;
    public Result<List<OrderProcessBean>> mOrderProcessBeanList;

    public ServiceTicketDataAndOrderProcessBean(Result<ServiceTicketDataBean> mServiceTicketDataBean, Result<List<OrderProcessBean>> mOrderProcessBeanList) {
        this.mServiceTicketDataBean = mServiceTicketDataBean;
        this.mOrderProcessBeanList = mOrderProcessBeanList;
    }
}
