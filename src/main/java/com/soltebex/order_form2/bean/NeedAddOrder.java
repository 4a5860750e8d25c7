package com.soltebex.order_form2.bean;

import android.util.SparseArray;

import com.soltebex.common.bean.base.Result;
import com.soltebex.order_form2.repository.ContractRepository;
import com.soltebex.order_form2.repository.DesignRepository2;
import com.soltebex.order_form2.repository.SubOrderRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Process-wide holder for a contract being added or edited. It keeps the contract, its sub-orders,
 * and their design and funding lists, each in a SparseArray keyed by sub-order position. The three
 * arrays are expected to share keys 0..n-1, so entry i in each belongs to the same sub-order.
 */
public class NeedAddOrder {
    private static NeedAddOrder needAddOrder;
    private OrderApprovalID orderApprovalID;
    private int orderContractId;
    private int observableCount = 0;
    private int allObservableCount = 0;

    private Order contract = new Order();
    //设计
    private SparseArray<ArrayList<SubDesign>> subDesignListArr = new SparseArray<>();

    private SparseArray<SubOrder> subOrderArr = new SparseArray<>();
    private SparseArray<ArrayList<Funding>> fundingListArr = new SparseArray<>();
    // saved design rows deleted from a sub-order's BOM; editOrder deletes them on the server
    private ArrayList<Integer> deletedDesignIds = new ArrayList<>();

    private NeedAddOrder() {

    }

    /**
     * Creates the shared instance on first call. init and setNeedAddOrder replace it, so fetch it
     * again rather than holding an old reference.
     */
    public static NeedAddOrder getInstance() {
        if (needAddOrder == null) {
            needAddOrder = new NeedAddOrder();
        }
        return needAddOrder;
    }

    public int getSubOrderSize() {
        return subOrderArr.size();
    }

    public static void setNeedAddOrder(NeedAddOrder newNeedAddOrder) {
        needAddOrder = newNeedAddOrder;
    }

    public OrderApprovalID getOrderApprovalID() {
        return orderApprovalID;
    }

    public void setOrderApprovalID(OrderApprovalID orderApprovalID) {
        this.orderApprovalID = orderApprovalID;
    }

    public Order getContract() {
        return contract;
    }

    public void setContract(Order contract) {
        this.contract = contract;
    }

    public ArrayList<SubDesign> getSubDesignListByKey(int key) {
        return subDesignListArr.get(key);
    }

    public void removeSubDesignValueAt(int index) {
        if (subDesignListArr.valueAt(index) != null) {
            subDesignListArr.removeAt(index);
        }
    }

    public ArrayList<SubDesign> getSubDesignListByIndex(int index) {
        return subDesignListArr.valueAt(index);
    }

    public SparseArray<ArrayList<SubDesign>> getSubDesignListArr() {
        return subDesignListArr;
    }

    public void putSubDesignListByKey(int key, ArrayList<SubDesign> newSubDesignList) {
        subDesignListArr.put(key, newSubDesignList);
    }

    public ArrayList<Integer> getDeletedDesignIds() {
        return deletedDesignIds;
    }

    public SparseArray<ArrayList<Funding>> getFundingListArr() {
        return fundingListArr;
    }

    public void putFundingListByKey(int key, ArrayList<Funding> newFundingList) {
        this.fundingListArr.put(key, newFundingList);
    }

    public SparseArray<SubOrder> getSubOrderArr() {
        return subOrderArr;
    }

    public void removeSubOrderValueAt(int index) {
        int key = subOrderArr.keyAt(index);
        if (subOrderArr.valueAt(index) != null) {
            subOrderArr.removeAt(index);
        }
        // The design and funding lists of the same sub-order are removed by its key.
        subDesignListArr.remove(key);
        fundingListArr.remove(key);
    }

    public List<SubOrder> getSubOrderList() {
        List<SubOrder> subOrders = new ArrayList<>();
        for (int i = 0; i < subOrderArr.size(); i++) {
            subOrders.add(subOrderArr.valueAt(i));
        }
        return subOrders;
    }

    public void putSubOrder(int key, SubOrder newSubOrder) {
        // subOrderArr is null after setNull; recreating it here lets puts still work on that
        // instance.
        if (subOrderArr == null) {
            subOrderArr = new SparseArray<>();
        }
        subOrderArr.put(key, newSubOrder);
    }

    /**
     *
     * 添加合同时, 先添加合同. 再添加子合同工程
     *
     */
    public Observable<Result> saveOrder(int orderApprovalId) {
        // Reset so that a response without a new id leaves 0 rather than an id from an earlier
        // save.
        orderContractId = 0;
        initNeedAddCount();

        return ContractRepository.createOrderContract(contract, orderApprovalId).flatMap(data -> {
            // A response Code other than 1 leaves the id at 0 and is passed on without creating
            // sub-orders, as the only reply that isSubmitAll then waits for.
            if (data.Code != 1) {
                allObservableCount = observableCount + 1;
                return Observable.just(data);
            }
            orderContractId = data.Data.getOrderContractId();
            return SubOrderRepository.createSubOrders(orderContractId, subOrderArr);
        });

    }

    /**
     *
     * 更新合同时,同上
     *
     */
    public Observable<Result> editOrder(int orderContractId, int orderFormId) {
        initNeedAddCount();
        return ContractRepository.updateOrderContract(contract, orderContractId).flatMap(result -> SubOrderRepository.updateSubOrders(orderFormId, subOrderArr)
                .mergeWith(Observable.from(deletedDesignIds).flatMap(DesignRepository2::deleteDesign)));

    }

    /**
     * Adds the size of each sub-order's design and funding lists to allObservableCount, on top of
     * its current value (one for a sub-order with no rows), and one for each deleted design. For
     * example, design lists of 2 and 3 plus one funding list of 1 add 6.
     * Lists kept under a key with no sub-order (a sub-order screen left without saving) are not
     * sent, so they are not counted.
     */
    private void initNeedAddCount() {
        for (int i = 0; i < subOrderArr.size(); i++) {
            int key = subOrderArr.keyAt(i);
            int rows = subDesignListArr.get(key) == null ? 0 : subDesignListArr.get(key).size();
            rows += fundingListArr.get(key) == null ? 0 : fundingListArr.get(key).size();
            // a sub-order with no rows answers with its own reply
            allObservableCount += Math.max(1, rows);
        }
        allObservableCount += deletedDesignIds.size();
    }

    public int getOrderContractId() {
        return orderContractId;
    }

    public void setOrderContractId(int orderContractId) {
        this.orderContractId = orderContractId;
    }

    /**
     * Each design and funding upload, and the reply of a sub-order without rows, is expected to call
     * finishObservableCountUPOne once.
     */
    public boolean isSubmitAll() {
        return observableCount == allObservableCount;
    }


    /**
     *
     * brief observableCount+1,监测是否上传 设计，资金流上传结束
     *
     */
    public synchronized void finishObservableCountUPOne() {
        observableCount = observableCount + 1;
    }

    /**
     * 初始化
     */
    public void init() {
        // setNull empties this object and clears the static reference, then a fresh instance
        // becomes the shared one. This old object is left with null collections and should not be
        // used again.
        setNull();
        needAddOrder = new NeedAddOrder();
    }

    /***
     *  将 Order 对象,拆分成本地需要的数据结构
     *
     * @param newOrder 新合同数据
     */
    public void splitOrderToLocal(Order newOrder) {
        this.contract = newOrder;
        if (newOrder.getOrderFormLists() != null) {

            for (int i = 0; i < newOrder.getOrderFormLists().size(); i++) {
                subOrderArr.put(i, newOrder.getOrderFormLists().get(i));
            }
        }
        for (int i = 0; i < subOrderArr.size(); i++) {
            // get(i) relies on keys 0..size-1, as written just above. A missing key would return
            // null here.
            if (subOrderArr.get(i).getOrderFormForDesignLists() != null) {
                putSubDesignListByKey(i, subOrderArr.get(i).getOrderFormForDesignLists());
            }
        }

        for (int i = 0; i < subOrderArr.size(); i++) {
            if (subOrderArr.get(i).getOrderFormForFundingLists() != null) {
                fundingListArr.put(i, subOrderArr.get(i).getOrderFormForFundingLists());
            }
        }

    }


    /***
     * 将本地的设计资金流 数据合并到子合同数据结构中
     *
     */
    public void mergeFundingAndDesignToSubOrder() {
        // Same key assumption. Lists are written back only where a local list exists, so a
        // sub-order without one keeps the list it already had.
        for (int i = 0; i < subOrderArr.size(); i++) {
            if (getSubDesignListByKey(i) != null) {
                subOrderArr.get(i).setOrderFormForDesignLists(getSubDesignListByKey(i));
            }
        }

        for (int i = 0; i < subOrderArr.size(); i++) {
            if (getFundingListArr().get(i) != null) {
                subOrderArr.get(i).setOrderFormForFundingLists(getFundingListArr().get(i));
            }
        }
    }

    /**
     * 变量设置为NULL
     */
    public void setNull() {
        // Also clears the static singleton, so the next getInstance call builds a new one.
        contract = null;
        subOrderArr.clear();
        subOrderArr = null;
        subDesignListArr.clear();
        subDesignListArr = null;
        needAddOrder = null;
        observableCount = 0;
        allObservableCount = 0;

    }
}
