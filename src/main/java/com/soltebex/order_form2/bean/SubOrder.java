/*
 * Holds one sub-contract record: its identity, electrical ratings, money, text details, creator,
 * the member lists of six departments, embedded design and purchase tasks, per-department
 * permission and progress flags, task tallies, status lists and attachment data. Nothing here
 * computes or validates. Each accessor reads or replaces one field, so any rule linking the counts
 * or flags depends on whoever fills them. An instance crosses Android component boundaries as a
 * Parcelable. writeToParcel flattens every field in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. That shared sequence is the one
 * ordering rule the class depends on.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.common.bean.company.DepartmentBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder with private fields and public accessors. No getter or setter converts, checks
 * or copies, so a value passed to a setter is exactly what the getter returns and what
 * writeToParcel later writes.
 */
public class SubOrder implements Parcelable {
    /**
     * The integer identifiers are 0 on an instance built with the no-argument constructor until a
     * setter runs. They are the first two values written to the parcel and the first two read
     * back.
     */
    private int OrderFormId;
    private int OrderContractId;
    private String OrderFormNumber;//子合同编号
    /**
     * Has no field comment of its own. It is parcelled right after OrderFormNumber but left out of
     * toString, so log output shows the number and not this custom number.
     */
    private String OrderFormCustomNumber;
    private String OrderFormProduct;//子合同名称
    /**
     * Quantity is kept as text, not a number, and nothing here checks it. Code that calculates
     * with it has to parse it and cope with null or non-numeric text.
     */
    private String OrderFormQuantity;//数量
    private String OrderFormModelAndNorm;//型号规格
    /**
     * The rated values mix int and double. Speed, power, VoltageType and EmergencyPower are int,
     * while frequency, voltage, current and power factor are double. writeToParcel and the Parcel
     * constructor call the matching int or double method for each, so changing a type here without
     * changing both calls shifts every later value.
     */
    private int RatedSpeed;//额定转速
    private double RatedFrequency;//额定频率
    private double RatedVoltage;//额定电压
    private double RatedCurrent;//额定电流
    private int RatedPower;//额定功率
    private double PowerFactor;//功率因素
    private int VoltageType;//电压类型
    private int EmergencyPower;//应急功率
    /**
     * Money is a binary double, so a decimal amount such as 0.1 is held only approximately. Sums
     * of several amounts can show rounding residue when printed without formatting.
     */
    private double Money;//合同金额
    /**
     * Delivery time and warranty period are stored as strings exactly as set, with no date parsing
     * or format check, and travel through the parcel as strings.
     */
    private String DueTime;//交货时间
    private String WarrantyMonth;//质保期
    private String OrderFormContent;//备注
    private String Client;//客户名称
    /**
     * Status and StatusName have separate setters, and nothing in this class keeps the code and
     * its display name in step.
     */
    private int Status;//子合同状态

    /**
     * Creator details. CreateTime is text like DueTime, and CreateHeaderUrl is only stored and
     * parcelled, never loaded here.
     */
    private int CreateUserId;
    private String CreateTime;
    private String CreateName;//创建人名字
    private String CreateHeaderUrl;//创建人头像
    private String StatusName;//子合同状态名字

    /**
     * Each of the six member lists is parcelled with writeTypedList and rebuilt with
     * DepartmentBean.CREATOR. A null list is written as length -1 and reads back as null, and an
     * empty list reads back empty, so callers must still null-check after unparcelling.
     */
    private List<DepartmentBean> JoinDepartListForDepartmentForDesign;//设计部成员
    private List<DepartmentBean> JoinDepartListForDepartmentForPurchase;//采购部成员
    private List<DepartmentBean> JoinDepartListForDepartmentForManufacture;//生产部成员
    private List<DepartmentBean> JoinDepartListForDepartmentForQuality;//质检部成员
    private List<DepartmentBean> JoinDepartListForLogistics;//物流部成员
    private List<DepartmentBean> JoinDepartListForOnSite;//现场部成员

    /**
     * Single embedded task objects, null when absent. writeParcelable stores the concrete class
     * name ahead of the object so the reader can recreate it, and a null reference comes back as
     * null.
     */
    private Design OrderForDepartmentForDesignContent;//设计部的已添加的设计部合同
    private Purchase OrderForDepartmentPurchase;//采购部的已添加的采购任务

    /**
     * Permission flags for adding, completing and changing equipment status per department. They
     * start false, and each is parcelled as byte 1 for true or 0 for false. No flag here is
     * derived from another.
     */
    private boolean IsCanAddOrderForDepartForDesignContent;//能否添加设计任务
    private boolean IsCanAddOrderForDepartPurchase;//能否添加采购任务
    private boolean IsCanAddOrderForDepartManufacture;//能否添加生产任务
    private boolean IsCanAddOrderForDepartQuality;//能否添加质检任务
    private boolean IsCanAddOrderForLogistics;//能否添加物流任务
    private boolean IsCanAddOrderForOnSite;//能否添加现场任务
    private boolean IsCanCompleteOrderForDepartForDesignContent;//能否完成设计任务
    private boolean IsCanCompleteOrderForDepartPurchase;//能否完成采购任务
    private boolean IsCanCompleteOrderForDepartManufacture;//能否完成生产任务
    private boolean IsCanCompleteOrderForLogistics;//能否完成物流任务
    private boolean IsCanCompleteOrderForOnSite;//能否完成现场任务
    private boolean IsCanAddOrderForWarranty;//能否添加售后
    private boolean IsCanCompleteOrderForm;//能否完成合同
    private boolean IsCanChangeOrderForDepartQualityEquipmentStatus;//能否修改质检设备状态
    private boolean IsCanChangeOrderForLogisticsEquipmentStatus;//能否修改物流设备状态
    private boolean IsCanChangeOrderForOnSiteEquipmentStatus;//能否修改现场设备状态
    private boolean IsCanChangeOrderForDepartManufactureEquipmentStatus;//能否修改生产设备状态

    /**
     * Presence and readiness flags are set on their own and are not tied to the embedded objects.
     * For example, IsHaveOrderForDepartPurchase can be true while OrderForDepartmentPurchase is
     * null, because no code here links them.
     */
    private boolean IsHaveOrderForDepartForDesignContent;//有没有该设计部子合同
    private boolean IsHaveOrderForDepartManufacture;//有没有生产子合同
    private boolean IsHaveOrderForDepartPurchase;//有没有采购子合同
    private boolean IsHaveOrderForDepartQuality;//有没有质检子合同
    private boolean IsHaveOrderForLogistics;//有没有物流子合同
    private boolean IsHaveOrderForOnSite;//有没有现场子合同
    private boolean IsOrderForDepartForDesignContentOk;//设计部的设计子合同是否OK
    private boolean IsOrderForDepartManufactureOk;//生产子合同是否OK
    private boolean IsOrderForDepartPurchaseOk;//采购子合同是否OK
    private boolean IsReminded;//是否提醒过
    private boolean IsCanCloseOrderForm;//能不能终结
    private boolean IsCanBackOrderForm;//能不能打回子合同

    /**
     * Four status lists with four different element types. Each is rebuilt on unparcel through its
     * element type's CREATOR, and, as with the member lists, a null list stays null across a
     * parcel round trip.
     */
    private List<Manufacture> OrderForManufactureList;//生产任务，显示状态用
    private List<QualityBean> OrderForDepartmentQualityThreeList;//质检任务，显示状态用
    private List<Logistic> OrderForDepartmentLogisticsThreeList;//物流任务，显示状态用
    private List<OnSite> OrderForOnSiteThreeList;//现场任务，显示状态用


    /**
     * Tally fields grouped by task series and stored as plain ints with no checks. A relation such
     * as an issued count not exceeding a total holds only if the supplier makes it hold: a CanAdd
     * of 5 with a HasAdd of 7 is stored and parcelled unchanged.
     */
    private int UnFinishedOrderForDepartmentManufactureForManufactureCount;//生产任务系列.未完成生产任务
    private int FinishedOrderForDepartmentManufactureForManufactureCount;//生产任务系列.已完成生产任务
    private int OrderForDepartmentManufactureForManufactureCount;//生产任务系列.下达生产任务数量
    private int UnOrderForDepartmentManufactureForManufactureCount;//生产任务系列.未下达生产任务数量
    private int UnFinishedOrderForDepartmentManufactureForQualityCount;//质检任务系列.未完成
    private int FinishedOrderForDepartmentManufactureForQualityCount;//质检任务系列.已完成
    private int OrderForDepartmentManufactureForQualityCount;//质检任务系列.下达质检任务数量
    private int OrderForDepartmentManufactureForQualityCanAddCount;//质检任务系列.子合同下达的质检总数量
    private int OrderForDepartmentManufactureForQualityHasAddCount;//质检任务系列.已下达的质检数量
    private int UnOrderForDepartmentManufactureForQualityCount;//质检任务系列.新增未提交的质检单数量
    private int UnFinishedOrderForDepartmentManufactureForLogisticsCount;//物流任务系列.未完成
    private int FinishedOrderForDepartmentManufactureForLogisticsCount;//物流任务系列.已完成
    private int OrderForDepartmentManufactureForLogisticsCount;//物流任务系列.下达物流任务数量
    private int OrderForDepartmentManufactureForLogisticsCanAddCount;//物流任务系列.子合同下达的物流总数量
    private int OrderForDepartmentManufactureForLogisticsHasAddCount;//物流任务系列.已下达的物流数量
    private int UnOrderForDepartmentManufactureForLogisticsCount;//物流任务系列.新增未提交的物流单数量
    private int UnFinishedOrderForDepartmentManufactureForOnSiteCount;//现场任务系列.未完成
    private int FinishedOrderForDepartmentManufactureForOnSiteCount;//现场任务系列.已完成
    private int OrderForDepartmentManufactureForOnSiteCount;//现场任务系列.下达现场任务数量
    private int OrderForDepartmentManufactureForOnSiteCanAddCount;//现场任务系列.子合同下达的现场总数量
    private int OrderForDepartmentManufactureForOnSiteHasAddCount;//现场任务系列.已下达的现场数量
    private int UnOrderForDepartmentManufactureForOnSiteCount;//现场任务系列.新增未提交的现场单数量
    private int OrderForDepartmentManufactureForOnSiteInWarrantyCount;//现场任务系列.质保中的数量
    private int OrderForDepartmentManufactureForOnSiteYesWarrantyCount;//现场任务系列.过保的数量

    /**
     * Edit-authority flags. They are parcelled after the tally ints and before the warranty list,
     * in this declared order.
     */
    private boolean IsDepartmentUserHasEditOrDeleteManufactureAuthority;//能否编辑或者删除生产任务
    private boolean IsDepartmentUserHasEditQualityAuthority;//能否编辑质检任务
    private boolean IsDepartmentUserHasEditLogisticsAuthority;//能否编辑物流任务
    private boolean IsDepartmentUserHasEditOnSiteAuthority;//能否编辑现场任务

    /**
     * The declared types differ: the warranty list is a List, while the funding list and both
     * design lists are ArrayList, so their setters accept only ArrayList instances.
     * createTypedArrayList returns an ArrayList, which is why the Parcel constructor can assign
     * its result directly to all four.
     */
    private List<WarrantyBack> OrderFormWarrantyBackList;//售后任务列表
    private ArrayList<Funding> OrderFormForFundingLists;//设计部资金申请列表
    private ArrayList<SubDesign> OrderFormForDesignLists;//设计部付款列表
    /**
     * Same element type and field comment as OrderFormForDesignLists, but a separate field with
     * its own accessors and its own parcel slot, written after that list.
     */
    private ArrayList<SubDesign> OrderForDepartmentForDesignLists;//设计部付款列表
    /**
     * Image URL strings, written with writeStringList and read with createStringArrayList, so a
     * null list comes back as null.
     */
    private List<String> AttachedImagesUrlsArrays;
    /**
     * Local File objects go through writeList, which stores each File by Java serialization
     * because File is Serializable but not Parcelable. The reader always creates a new list, so
     * after unparcelling this field is never null: a null list written here comes back empty.
     */
    private List<File> localFiles;
    /**
     * A single string kept apart from the URL list. No code here keeps the two attachment fields
     * consistent with each other.
     */
    private String AttachedImages;

    /**
     * Returns the stored amount unchanged, which is 0.0 until setMoney runs or a parcel supplies a
     * value.
     */
    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public String getWarrantyMonth() {
        return WarrantyMonth;
    }

    /**
     * Stores the period text as given. A null here is written as a null string and read back as
     * null.
     */
    public void setWarrantyMonth(String warrantyMonth) {
        WarrantyMonth = warrantyMonth;
    }

    public int getEmergencyPower() {
        return EmergencyPower;
    }

    public void setEmergencyPower(int emergencyPower) {
        EmergencyPower = emergencyPower;
    }

    public int getRatedPower() {
        return RatedPower;
    }

    public void setRatedPower(int ratedPower) {
        RatedPower = ratedPower;
    }

    public double getPowerFactor() {
        return PowerFactor;
    }

    public void setPowerFactor(double powerFactor) {
        PowerFactor = powerFactor;
    }

    public int getVoltageType() {
        return VoltageType;
    }

    public void setVoltageType(int voltageType) {
        VoltageType = voltageType;
    }

    public double getRatedCurrent() {
        return RatedCurrent;
    }

    public void setRatedCurrent(double ratedCurrent) {
        RatedCurrent = ratedCurrent;
    }

    public double getRatedVoltage() {
        return RatedVoltage;
    }

    public void setRatedVoltage(double ratedVoltage) {
        RatedVoltage = ratedVoltage;
    }

    public double getRatedFrequency() {
        return RatedFrequency;
    }

    public void setRatedFrequency(double ratedFrequency) {
        RatedFrequency = ratedFrequency;
    }

    public int getRatedSpeed() {
        return RatedSpeed;
    }

    public void setRatedSpeed(int ratedSpeed) {
        RatedSpeed = ratedSpeed;
    }

    /**
     * Returns the single attachment string. It is independent of getAttachedImagesUrlsArrays, and
     * changing one does not update the other.
     */
    public String getAttachedImages() {
        return AttachedImages;
    }

    public void setAttachedImages(String attachedImages) {
        AttachedImages = attachedImages;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing files through it changes this
     * object and what the next writeToParcel writes.
     */
    public List<File> getLocalFiles() {
        return localFiles;
    }

    /**
     * Accepts null. A null set here is written as a null list, but the Parcel constructor turns it
     * into an empty list.
     */
    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    /**
     * Returns the stored URL list by reference, so a caller editing it changes this object.
     */
    public List<String> getAttachedImagesUrlsArrays() {
        return AttachedImagesUrlsArrays;
    }

    public void setAttachedImagesUrlsArrays(List<String> attachedImagesUrlsArrays) {
        AttachedImagesUrlsArrays = attachedImagesUrlsArrays;
    }

    /**
     * May return null, both on a new instance and after unparcelling a list that was null when
     * written.
     */
    public List<WarrantyBack> getOrderFormWarrantyBackList() {
        return OrderFormWarrantyBackList;
    }

    /**
     * Returns the ArrayList itself, so SubDesign entries added through it are included in the next
     * writeToParcel.
     */
    public ArrayList<SubDesign> getOrderFormForDesignLists() {
        return OrderFormForDesignLists;
    }

    public ArrayList<Funding> getOrderFormForFundingLists() {
        return OrderFormForFundingLists;
    }

    /**
     * Requires an ArrayList because the field is declared as one; a plain List must first be
     * copied into an ArrayList.
     */
    public void setOrderFormForFundingLists(ArrayList<Funding> orderFormForFundingLists) {
        OrderFormForFundingLists = orderFormForFundingLists;
    }

    public void setOrderFormForDesignLists(ArrayList<SubDesign> orderFormForDesignLists) {
        OrderFormForDesignLists = orderFormForDesignLists;
    }

    public void setOrderFormWarrantyBackList(List<WarrantyBack> orderFormWarrantyBackList) {
        OrderFormWarrantyBackList = orderFormWarrantyBackList;
    }

    public boolean isDepartmentUserHasEditQualityAuthority() {
        return IsDepartmentUserHasEditQualityAuthority;
    }

    public void setDepartmentUserHasEditQualityAuthority(boolean departmentUserHasEditQualityAuthority) {
        IsDepartmentUserHasEditQualityAuthority = departmentUserHasEditQualityAuthority;
    }

    public boolean isDepartmentUserHasEditLogisticsAuthority() {
        return IsDepartmentUserHasEditLogisticsAuthority;
    }

    public void setDepartmentUserHasEditLogisticsAuthority(boolean departmentUserHasEditLogisticsAuthority) {
        IsDepartmentUserHasEditLogisticsAuthority = departmentUserHasEditLogisticsAuthority;
    }

    public boolean isDepartmentUserHasEditOnSiteAuthority() {
        return IsDepartmentUserHasEditOnSiteAuthority;
    }

    public void setDepartmentUserHasEditOnSiteAuthority(boolean departmentUserHasEditOnSiteAuthority) {
        IsDepartmentUserHasEditOnSiteAuthority = departmentUserHasEditOnSiteAuthority;
    }

    public boolean isDepartmentUserHasEditOrDeleteManufactureAuthority() {
        return IsDepartmentUserHasEditOrDeleteManufactureAuthority;
    }

    public void setDepartmentUserHasEditOrDeleteManufactureAuthority(boolean departmentUserHasEditOrDeleteManufactureAuthority) {
        IsDepartmentUserHasEditOrDeleteManufactureAuthority = departmentUserHasEditOrDeleteManufactureAuthority;
    }

    /**
     * The setter for this count sits further down, next to the unissued-count accessors, not
     * beside this getter.
     */
    public int getOrderForDepartmentManufactureForManufactureCount() {
        return OrderForDepartmentManufactureForManufactureCount;
    }

    public int getUnFinishedOrderForDepartmentManufactureForQualityCount() {
        return UnFinishedOrderForDepartmentManufactureForQualityCount;
    }

    /**
     * Returns the ArrayList field typed as List, while the setter below takes ArrayList. Handing
     * this result back to the setter therefore needs a cast or a copy into an ArrayList.
     */
    public List<SubDesign> getOrderForDepartmentForDesignLists() {
        return OrderForDepartmentForDesignLists;
    }

    public void setOrderForDepartmentForDesignLists(ArrayList<SubDesign> orderForDepartmentForDesignLists) {
        OrderForDepartmentForDesignLists = orderForDepartmentForDesignLists;
    }

    public void setUnFinishedOrderForDepartmentManufactureForQualityCount(int unFinishedOrderForDepartmentManufactureForQualityCount) {
        UnFinishedOrderForDepartmentManufactureForQualityCount = unFinishedOrderForDepartmentManufactureForQualityCount;
    }

    public boolean isCanBackOrderForm() {
        return IsCanBackOrderForm;
    }

    public void setCanBackOrderForm(boolean canBackOrderForm) {
        IsCanBackOrderForm = canBackOrderForm;
    }

    public int getUnFinishedOrderForDepartmentManufactureForLogisticsCount() {
        return UnFinishedOrderForDepartmentManufactureForLogisticsCount;
    }

    public void setUnFinishedOrderForDepartmentManufactureForLogisticsCount(int unFinishedOrderForDepartmentManufactureForLogisticsCount) {
        UnFinishedOrderForDepartmentManufactureForLogisticsCount = unFinishedOrderForDepartmentManufactureForLogisticsCount;
    }

    public String getOrderFormContent() {
        return OrderFormContent;
    }

    public void setOrderFormContent(String orderFormContent) {
        OrderFormContent = orderFormContent;
    }

    public int getUnFinishedOrderForDepartmentManufactureForOnSiteCount() {
        return UnFinishedOrderForDepartmentManufactureForOnSiteCount;
    }

    public String getClient() {
        return Client;
    }

    public void setClient(String client) {
        Client = client;
    }

    public void setUnFinishedOrderForDepartmentManufactureForOnSiteCount(int unFinishedOrderForDepartmentManufactureForOnSiteCount) {
        UnFinishedOrderForDepartmentManufactureForOnSiteCount = unFinishedOrderForDepartmentManufactureForOnSiteCount;
    }

    public int getUnFinishedOrderForDepartmentManufactureForManufactureCount() {
        return UnFinishedOrderForDepartmentManufactureForManufactureCount;
    }

    public void setUnFinishedOrderForDepartmentManufactureForManufactureCount(int unFinishedOrderForDepartmentManufactureForManufactureCount) {
        UnFinishedOrderForDepartmentManufactureForManufactureCount = unFinishedOrderForDepartmentManufactureForManufactureCount;
    }

    public int getFinishedOrderForDepartmentManufactureForManufactureCount() {
        return FinishedOrderForDepartmentManufactureForManufactureCount;
    }

    public void setFinishedOrderForDepartmentManufactureForManufactureCount(int finishedOrderForDepartmentManufactureForManufactureCount) {
        FinishedOrderForDepartmentManufactureForManufactureCount = finishedOrderForDepartmentManufactureForManufactureCount;
    }

    public int getFinishedOrderForDepartmentManufactureForOnSiteCount() {
        return FinishedOrderForDepartmentManufactureForOnSiteCount;
    }

    public void setFinishedOrderForDepartmentManufactureForOnSiteCount(int finishedOrderForDepartmentManufactureForOnSiteCount) {
        FinishedOrderForDepartmentManufactureForOnSiteCount = finishedOrderForDepartmentManufactureForOnSiteCount;
    }

    public int getFinishedOrderForDepartmentManufactureForQualityCount() {
        return FinishedOrderForDepartmentManufactureForQualityCount;
    }

    public void setFinishedOrderForDepartmentManufactureForQualityCount(int finishedOrderForDepartmentManufactureForQualityCount) {
        FinishedOrderForDepartmentManufactureForQualityCount = finishedOrderForDepartmentManufactureForQualityCount;
    }

    public void setOrderForDepartmentManufactureForManufactureCount(int orderForDepartmentManufactureForManufactureCount) {
        OrderForDepartmentManufactureForManufactureCount = orderForDepartmentManufactureForManufactureCount;
    }

    public int getUnOrderForDepartmentManufactureForManufactureCount() {
        return UnOrderForDepartmentManufactureForManufactureCount;
    }

    public void setUnOrderForDepartmentManufactureForManufactureCount(int unOrderForDepartmentManufactureForManufactureCount) {
        UnOrderForDepartmentManufactureForManufactureCount = unOrderForDepartmentManufactureForManufactureCount;
    }

    public int getOrderForDepartmentManufactureForQualityCount() {
        return OrderForDepartmentManufactureForQualityCount;
    }

    public void setOrderForDepartmentManufactureForQualityCount(int orderForDepartmentManufactureForQualityCount) {
        OrderForDepartmentManufactureForQualityCount = orderForDepartmentManufactureForQualityCount;
    }

    /**
     * Read and written separately from the HasAdd count. The class keeps no link between the two,
     * so each must be set on its own.
     */
    public int getOrderForDepartmentManufactureForQualityCanAddCount() {
        return OrderForDepartmentManufactureForQualityCanAddCount;
    }

    public void setOrderForDepartmentManufactureForQualityCanAddCount(int orderForDepartmentManufactureForQualityCanAddCount) {
        OrderForDepartmentManufactureForQualityCanAddCount = orderForDepartmentManufactureForQualityCanAddCount;
    }

    public int getOrderForDepartmentManufactureForQualityHasAddCount() {
        return OrderForDepartmentManufactureForQualityHasAddCount;
    }

    public void setOrderForDepartmentManufactureForQualityHasAddCount(int orderForDepartmentManufactureForQualityHasAddCount) {
        OrderForDepartmentManufactureForQualityHasAddCount = orderForDepartmentManufactureForQualityHasAddCount;
    }

    public int getUnOrderForDepartmentManufactureForQualityCount() {
        return UnOrderForDepartmentManufactureForQualityCount;
    }

    public void setUnOrderForDepartmentManufactureForQualityCount(int unOrderForDepartmentManufactureForQualityCount) {
        UnOrderForDepartmentManufactureForQualityCount = unOrderForDepartmentManufactureForQualityCount;
    }

    public int getOrderForDepartmentManufactureForLogisticsCount() {
        return OrderForDepartmentManufactureForLogisticsCount;
    }

    public void setOrderForDepartmentManufactureForLogisticsCount(int orderForDepartmentManufactureForLogisticsCount) {
        OrderForDepartmentManufactureForLogisticsCount = orderForDepartmentManufactureForLogisticsCount;
    }

    public int getOrderForDepartmentManufactureForLogisticsCanAddCount() {
        return OrderForDepartmentManufactureForLogisticsCanAddCount;
    }

    public int getFinishedOrderForDepartmentManufactureForLogisticsCount() {
        return FinishedOrderForDepartmentManufactureForLogisticsCount;
    }

    public void setFinishedOrderForDepartmentManufactureForLogisticsCount(int finishedOrderForDepartmentManufactureForLogisticsCount) {
        FinishedOrderForDepartmentManufactureForLogisticsCount = finishedOrderForDepartmentManufactureForLogisticsCount;
    }

    public void setOrderForDepartmentManufactureForLogisticsCanAddCount(int orderForDepartmentManufactureForLogisticsCanAddCount) {
        OrderForDepartmentManufactureForLogisticsCanAddCount = orderForDepartmentManufactureForLogisticsCanAddCount;
    }

    public int getOrderForDepartmentManufactureForLogisticsHasAddCount() {
        return OrderForDepartmentManufactureForLogisticsHasAddCount;
    }

    public void setOrderForDepartmentManufactureForLogisticsHasAddCount(int orderForDepartmentManufactureForLogisticsHasAddCount) {
        OrderForDepartmentManufactureForLogisticsHasAddCount = orderForDepartmentManufactureForLogisticsHasAddCount;
    }

    public int getUnOrderForDepartmentManufactureForLogisticsCount() {
        return UnOrderForDepartmentManufactureForLogisticsCount;
    }

    public void setUnOrderForDepartmentManufactureForLogisticsCount(int unOrderForDepartmentManufactureForLogisticsCount) {
        UnOrderForDepartmentManufactureForLogisticsCount = unOrderForDepartmentManufactureForLogisticsCount;
    }

    public int getOrderForDepartmentManufactureForOnSiteCount() {
        return OrderForDepartmentManufactureForOnSiteCount;
    }

    public void setOrderForDepartmentManufactureForOnSiteCount(int orderForDepartmentManufactureForOnSiteCount) {
        OrderForDepartmentManufactureForOnSiteCount = orderForDepartmentManufactureForOnSiteCount;
    }

    public int getOrderForDepartmentManufactureForOnSiteCanAddCount() {
        return OrderForDepartmentManufactureForOnSiteCanAddCount;
    }

    public void setOrderForDepartmentManufactureForOnSiteCanAddCount(int orderForDepartmentManufactureForOnSiteCanAddCount) {
        OrderForDepartmentManufactureForOnSiteCanAddCount = orderForDepartmentManufactureForOnSiteCanAddCount;
    }

    public int getOrderForDepartmentManufactureForOnSiteHasAddCount() {
        return OrderForDepartmentManufactureForOnSiteHasAddCount;
    }

    public void setOrderForDepartmentManufactureForOnSiteHasAddCount(int orderForDepartmentManufactureForOnSiteHasAddCount) {
        OrderForDepartmentManufactureForOnSiteHasAddCount = orderForDepartmentManufactureForOnSiteHasAddCount;
    }

    public int getUnOrderForDepartmentManufactureForOnSiteCount() {
        return UnOrderForDepartmentManufactureForOnSiteCount;
    }

    public void setUnOrderForDepartmentManufactureForOnSiteCount(int unOrderForDepartmentManufactureForOnSiteCount) {
        UnOrderForDepartmentManufactureForOnSiteCount = unOrderForDepartmentManufactureForOnSiteCount;
    }

    public int getOrderForDepartmentManufactureForOnSiteInWarrantyCount() {
        return OrderForDepartmentManufactureForOnSiteInWarrantyCount;
    }

    public void setOrderForDepartmentManufactureForOnSiteInWarrantyCount(int orderForDepartmentManufactureForOnSiteInWarrantyCount) {
        OrderForDepartmentManufactureForOnSiteInWarrantyCount = orderForDepartmentManufactureForOnSiteInWarrantyCount;
    }

    public int getOrderForDepartmentManufactureForOnSiteYesWarrantyCount() {
        return OrderForDepartmentManufactureForOnSiteYesWarrantyCount;
    }

    public void setOrderForDepartmentManufactureForOnSiteYesWarrantyCount(int orderForDepartmentManufactureForOnSiteYesWarrantyCount) {
        OrderForDepartmentManufactureForOnSiteYesWarrantyCount = orderForDepartmentManufactureForOnSiteYesWarrantyCount;
    }

    /**
     * Returns the stored status list by reference, null on a fresh instance until
     * setOrderForManufactureList runs.
     */
    public List<Manufacture> getOrderForManufactureList() {
        return OrderForManufactureList;
    }

    public void setOrderForManufactureList(List<Manufacture> orderForManufactureList) {
        OrderForManufactureList = orderForManufactureList;
    }

    public boolean isCanCloseOrderForm() {
        return IsCanCloseOrderForm;
    }

    public void setCanCloseOrderForm(boolean canCloseOrderForm) {
        IsCanCloseOrderForm = canCloseOrderForm;
    }

    public boolean isHaveOrderForDepartForDesignContent() {
        return IsHaveOrderForDepartForDesignContent;
    }

    public void setHaveOrderForDepartForDesignContent(boolean haveOrderForDepartForDesignContent) {
        IsHaveOrderForDepartForDesignContent = haveOrderForDepartForDesignContent;
    }

    public boolean isHaveOrderForDepartManufacture() {
        return IsHaveOrderForDepartManufacture;
    }

    public void setHaveOrderForDepartManufacture(boolean haveOrderForDepartManufacture) {
        IsHaveOrderForDepartManufacture = haveOrderForDepartManufacture;
    }

    public boolean isHaveOrderForDepartPurchase() {
        return IsHaveOrderForDepartPurchase;
    }

    public void setHaveOrderForDepartPurchase(boolean haveOrderForDepartPurchase) {
        IsHaveOrderForDepartPurchase = haveOrderForDepartPurchase;
    }

    public boolean isHaveOrderForDepartQuality() {
        return IsHaveOrderForDepartQuality;
    }

    public void setHaveOrderForDepartQuality(boolean haveOrderForDepartQuality) {
        IsHaveOrderForDepartQuality = haveOrderForDepartQuality;
    }

    public boolean isHaveOrderForLogistics() {
        return IsHaveOrderForLogistics;
    }

    public void setHaveOrderForLogistics(boolean haveOrderForLogistics) {
        IsHaveOrderForLogistics = haveOrderForLogistics;
    }

    public boolean isHaveOrderForOnSite() {
        return IsHaveOrderForOnSite;
    }

    public void setHaveOrderForOnSite(boolean haveOrderForOnSite) {
        IsHaveOrderForOnSite = haveOrderForOnSite;
    }

    public boolean isOrderForDepartForDesignContentOk() {
        return IsOrderForDepartForDesignContentOk;
    }

    public void setOrderForDepartForDesignContentOk(boolean orderForDepartForDesignContentOk) {
        IsOrderForDepartForDesignContentOk = orderForDepartForDesignContentOk;
    }

    public boolean isOrderForDepartManufactureOk() {
        return IsOrderForDepartManufactureOk;
    }

    public void setOrderForDepartManufactureOk(boolean orderForDepartManufactureOk) {
        IsOrderForDepartManufactureOk = orderForDepartManufactureOk;
    }

    public boolean isOrderForDepartPurchaseOk() {
        return IsOrderForDepartPurchaseOk;
    }

    public void setOrderForDepartPurchaseOk(boolean orderForDepartPurchaseOk) {
        IsOrderForDepartPurchaseOk = orderForDepartPurchaseOk;
    }

    /**
     * Boolean accessors drop the field's leading Is, so IsReminded maps to isReminded and
     * setReminded. The same pattern holds for all the flag getters and setters here.
     */
    public boolean isReminded() {
        return IsReminded;
    }

    public void setReminded(boolean reminded) {
        IsReminded = reminded;
    }

    public List<QualityBean> getOrderForDepartmentQualityThreeList() {
        return OrderForDepartmentQualityThreeList;
    }

    public void setOrderForDepartmentQualityThreeList(List<QualityBean> orderForDepartmentQualityThreeList) {
        OrderForDepartmentQualityThreeList = orderForDepartmentQualityThreeList;
    }

    public List<Logistic> getOrderForDepartmentLogisticsThreeList() {
        return OrderForDepartmentLogisticsThreeList;
    }

    public void setOrderForDepartmentLogisticsThreeList(List<Logistic> orderForDepartmentLogisticsThreeList) {
        OrderForDepartmentLogisticsThreeList = orderForDepartmentLogisticsThreeList;
    }

    public List<OnSite> getOrderForOnSiteThreeList() {
        return OrderForOnSiteThreeList;
    }

    public void setOrderForOnSiteThreeList(List<OnSite> orderForOnSiteThreeList) {
        OrderForOnSiteThreeList = orderForOnSiteThreeList;
    }

    public boolean isCanChangeOrderForDepartManufactureEquipmentStatus() {
        return IsCanChangeOrderForDepartManufactureEquipmentStatus;
    }

    public void setCanChangeOrderForDepartManufactureEquipmentStatus(boolean canChangeOrderForDepartManufactureEquipmentStatus) {
        IsCanChangeOrderForDepartManufactureEquipmentStatus = canChangeOrderForDepartManufactureEquipmentStatus;
    }

    /**
     * Returns the purchase-add flag, false until set. It is the second flag writeToParcel writes
     * in the boolean block.
     */
    public boolean isCanAddOrderForDepartPurchase() {

        return IsCanAddOrderForDepartPurchase;
    }

    public void setCanAddOrderForDepartPurchase(boolean canAddOrderForDepartPurchase) {
        IsCanAddOrderForDepartPurchase = canAddOrderForDepartPurchase;
    }

    public boolean isCanAddOrderForDepartManufacture() {
        return IsCanAddOrderForDepartManufacture;
    }

    public void setCanAddOrderForDepartManufacture(boolean canAddOrderForDepartManufacture) {
        IsCanAddOrderForDepartManufacture = canAddOrderForDepartManufacture;
    }

    public boolean isCanAddOrderForDepartQuality() {
        return IsCanAddOrderForDepartQuality;
    }

    public void setCanAddOrderForDepartQuality(boolean canAddOrderForDepartQuality) {
        IsCanAddOrderForDepartQuality = canAddOrderForDepartQuality;
    }

    public boolean isCanAddOrderForLogistics() {
        return IsCanAddOrderForLogistics;
    }

    public void setCanAddOrderForLogistics(boolean canAddOrderForLogistics) {
        IsCanAddOrderForLogistics = canAddOrderForLogistics;
    }

    public boolean isCanAddOrderForOnSite() {
        return IsCanAddOrderForOnSite;
    }

    public void setCanAddOrderForOnSite(boolean canAddOrderForOnSite) {
        IsCanAddOrderForOnSite = canAddOrderForOnSite;
    }

    public boolean isCanCompleteOrderForDepartForDesignContent() {
        return IsCanCompleteOrderForDepartForDesignContent;
    }

    public void setCanCompleteOrderForDepartForDesignContent(boolean canCompleteOrderForDepartForDesignContent) {
        IsCanCompleteOrderForDepartForDesignContent = canCompleteOrderForDepartForDesignContent;
    }

    public boolean isCanCompleteOrderForDepartPurchase() {
        return IsCanCompleteOrderForDepartPurchase;
    }

    public void setCanCompleteOrderForDepartPurchase(boolean canCompleteOrderForDepartPurchase) {
        IsCanCompleteOrderForDepartPurchase = canCompleteOrderForDepartPurchase;
    }

    public boolean isCanCompleteOrderForDepartManufacture() {
        return IsCanCompleteOrderForDepartManufacture;
    }

    public void setCanCompleteOrderForDepartManufacture(boolean canCompleteOrderForDepartManufacture) {
        IsCanCompleteOrderForDepartManufacture = canCompleteOrderForDepartManufacture;
    }

    public boolean isCanCompleteOrderForLogistics() {
        return IsCanCompleteOrderForLogistics;
    }

    public void setCanCompleteOrderForLogistics(boolean canCompleteOrderForLogistics) {
        IsCanCompleteOrderForLogistics = canCompleteOrderForLogistics;
    }

    public boolean isCanCompleteOrderForOnSite() {
        return IsCanCompleteOrderForOnSite;
    }

    public void setCanCompleteOrderForOnSite(boolean canCompleteOrderForOnSite) {
        IsCanCompleteOrderForOnSite = canCompleteOrderForOnSite;
    }

    public boolean isCanAddOrderForWarranty() {
        return IsCanAddOrderForWarranty;
    }

    public void setCanAddOrderForWarranty(boolean canAddOrderForWarranty) {
        IsCanAddOrderForWarranty = canAddOrderForWarranty;
    }

    public boolean isCanCompleteOrderForm() {
        return IsCanCompleteOrderForm;
    }

    public void setCanCompleteOrderForm(boolean canCompleteOrderForm) {
        IsCanCompleteOrderForm = canCompleteOrderForm;
    }

    public boolean isCanChangeOrderForDepartQualityEquipmentStatus() {
        return IsCanChangeOrderForDepartQualityEquipmentStatus;
    }

    public void setCanChangeOrderForDepartQualityEquipmentStatus(boolean canChangeOrderForDepartQualityEquipmentStatus) {
        IsCanChangeOrderForDepartQualityEquipmentStatus = canChangeOrderForDepartQualityEquipmentStatus;
    }

    public boolean isCanChangeOrderForLogisticsEquipmentStatus() {
        return IsCanChangeOrderForLogisticsEquipmentStatus;
    }

    public void setCanChangeOrderForLogisticsEquipmentStatus(boolean canChangeOrderForLogisticsEquipmentStatus) {
        IsCanChangeOrderForLogisticsEquipmentStatus = canChangeOrderForLogisticsEquipmentStatus;
    }

    public boolean isCanChangeOrderForOnSiteEquipmentStatus() {
        return IsCanChangeOrderForOnSiteEquipmentStatus;
    }

    public void setCanChangeOrderForOnSiteEquipmentStatus(boolean canChangeOrderForOnSiteEquipmentStatus) {
        IsCanChangeOrderForOnSiteEquipmentStatus = canChangeOrderForOnSiteEquipmentStatus;
    }

    /**
     * Returns the design-add flag, the first flag written in the boolean block of writeToParcel.
     */
    public boolean isCanAddOrderForDepartForDesignContent() {
        return IsCanAddOrderForDepartForDesignContent;
    }

    public void setCanAddOrderForDepartForDesignContent(boolean canAddOrderForDepartForDesignContent) {
        IsCanAddOrderForDepartForDesignContent = canAddOrderForDepartForDesignContent;
    }

    /**
     * Returns null when no design task has been attached or when null was parcelled, so callers
     * must check before using it.
     */
    public Design getOrderForDepartmentForDesignContent() {
        return OrderForDepartmentForDesignContent;
    }

    public void setOrderForDepartmentForDesignContent(Design orderForDepartmentForDesignContent) {
        OrderForDepartmentForDesignContent = orderForDepartmentForDesignContent;
    }

    /**
     * Returns null under the same conditions as the design getter: nothing set, or null read from
     * the parcel.
     */
    public Purchase getOrderForDepartmentPurchase() {
        return OrderForDepartmentPurchase;
    }

    public void setOrderForDepartmentPurchase(Purchase orderForDepartmentPurchase) {
        OrderForDepartmentPurchase = orderForDepartmentPurchase;
    }

    public int getOrderContractId() {
        return OrderContractId;
    }

    public void setOrderContractId(int orderContractId) {
        OrderContractId = orderContractId;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String createHeaderUrl) {
        CreateHeaderUrl = createHeaderUrl;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getOrderFormNumber() {
        return OrderFormNumber;
    }

    public void setOrderFormNumber(String orderFormNumber) {
        OrderFormNumber = orderFormNumber;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int orderFormId) {
        OrderFormId = orderFormId;
    }

    public String getOrderFormProduct() {
        return OrderFormProduct;
    }

    public String getOrderFormCustomNumber() {
        return OrderFormCustomNumber;
    }

    public void setOrderFormCustomNumber(String orderFormCustomNumber) {
        OrderFormCustomNumber = orderFormCustomNumber;
    }

    public void setOrderFormProduct(String orderFormProduct) {
        OrderFormProduct = orderFormProduct;
    }

    public String getOrderFormQuantity() {
        return OrderFormQuantity;
    }

    public void setOrderFormQuantity(String orderFormQuantity) {
        OrderFormQuantity = orderFormQuantity;
    }

    public String getOrderFormModelAndNorm() {
        return OrderFormModelAndNorm;
    }

    public void setOrderFormModelAndNorm(String orderFormModelAndNorm) {
        OrderFormModelAndNorm = orderFormModelAndNorm;
    }

    public String getDueTime() {
        return DueTime;
    }

    public void setDueTime(String dueTime) {
        DueTime = dueTime;
    }

    /**
     * Returns the stored member list itself. It may be null, and edits made through it are seen by
     * this object.
     */
    public List<DepartmentBean> getJoinDepartListForDepartmentForDesign() {
        return JoinDepartListForDepartmentForDesign;
    }

    public void setJoinDepartListForDepartmentForDesign(List<DepartmentBean> joinDepartListForDepartmentForDesign) {
        JoinDepartListForDepartmentForDesign = joinDepartListForDepartmentForDesign;
    }

    public List<DepartmentBean> getJoinDepartListForDepartmentForPurchase() {
        return JoinDepartListForDepartmentForPurchase;
    }

    public void setJoinDepartListForDepartmentForPurchase(List<DepartmentBean> joinDepartListForDepartmentForPurchase) {
        JoinDepartListForDepartmentForPurchase = joinDepartListForDepartmentForPurchase;
    }

    public List<DepartmentBean> getJoinDepartListForDepartmentForManufacture() {
        return JoinDepartListForDepartmentForManufacture;
    }

    public void setJoinDepartListForDepartmentForManufacture(List<DepartmentBean> joinDepartListForDepartmentForManufacture) {
        JoinDepartListForDepartmentForManufacture = joinDepartListForDepartmentForManufacture;
    }

    public List<DepartmentBean> getJoinDepartListForDepartmentForQuality() {
        return JoinDepartListForDepartmentForQuality;
    }

    public void setJoinDepartListForDepartmentForQuality(List<DepartmentBean> joinDepartListForDepartmentForQuality) {
        JoinDepartListForDepartmentForQuality = joinDepartListForDepartmentForQuality;
    }

    public List<DepartmentBean> getJoinDepartListForLogistics() {
        return JoinDepartListForLogistics;
    }

    public void setJoinDepartListForLogistics(List<DepartmentBean> joinDepartListForLogistics) {
        JoinDepartListForLogistics = joinDepartListForLogistics;
    }

    public List<DepartmentBean> getJoinDepartListForOnSite() {
        return JoinDepartListForOnSite;
    }

    public void setJoinDepartListForOnSite(List<DepartmentBean> joinDepartListForOnSite) {
        JoinDepartListForOnSite = joinDepartListForOnSite;
    }

    /**
     * Builds a log string only from the identity, text, creator, department-member and
     * embedded-task fields. OrderFormCustomNumber, the rated values, Money, OrderFormContent,
     * Client, every flag and count, the status, warranty, funding and design lists, and the
     * attachment fields are left out. Two instances that differ only in those fields print the
     * same.
     */
    @Override
    public String toString() {
        // String values are wrapped in single quotes and ints printed bare. A null string prints
        // inside the quotes, for example OrderFormNumber='null', and lists and the embedded
        // objects print through their own toString.
        return "SubOrder{" +
                "OrderFormId=" + OrderFormId +
                ", OrderContractId=" + OrderContractId +
                ", OrderFormNumber='" + OrderFormNumber + '\'' +
                ", OrderFormProduct='" + OrderFormProduct + '\'' +
                ", OrderFormQuantity='" + OrderFormQuantity + '\'' +
                ", OrderFormModelAndNorm='" + OrderFormModelAndNorm + '\'' +
                ", DueTime='" + DueTime + '\'' +
                ", WarrantyMonth='" + WarrantyMonth + '\'' +
                ", Status=" + Status +
                ", CreateUserId=" + CreateUserId +
                ", CreateTime='" + CreateTime + '\'' +
                ", CreateName='" + CreateName + '\'' +
                ", CreateHeaderUrl='" + CreateHeaderUrl + '\'' +
                ", StatusName='" + StatusName + '\'' +
                ", JoinDepartListForDepartmentForDesign=" + JoinDepartListForDepartmentForDesign +
                ", JoinDepartListForDepartmentForPurchase=" + JoinDepartListForDepartmentForPurchase +
                ", JoinDepartListForDepartmentForManufacture=" + JoinDepartListForDepartmentForManufacture +
                ", JoinDepartListForDepartmentForQuality=" + JoinDepartListForDepartmentForQuality +
                ", JoinDepartListForLogistics=" + JoinDepartListForLogistics +
                ", JoinDepartListForOnSite=" + JoinDepartListForOnSite +
                ", OrderForDepartmentForDesignContent=" + OrderForDepartmentForDesignContent +
                ", OrderForDepartmentPurchase=" + OrderForDepartmentPurchase +
                '}';
    }

    /**
     * Returns 0, declaring no file descriptors among the contents. localFiles holds File objects
     * that are serialized as values, not open descriptors.
     */
    @Override
    public int describeContents() {
        // Zero is the plain-contents value Parcelable defines, which the platform reads when it
        // must decide whether special handling is needed.
        return 0;
    }

    /**
     * A Parcel carries no field names, only values in sequence. Adding, removing, reordering or
     * retyping a write here without the same change in the constructor makes every later read take
     * the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts with the two int identifiers, then the descriptive strings. writeString accepts
        // null, and readString returns that null as null.
        dest.writeInt(this.OrderFormId);
        dest.writeInt(this.OrderContractId);
        dest.writeString(this.OrderFormNumber);
        dest.writeString(this.OrderFormCustomNumber);
        dest.writeString(this.OrderFormProduct);
        dest.writeString(this.OrderFormQuantity);
        dest.writeString(this.OrderFormModelAndNorm);
        // Each int takes four bytes and each double eight. For example, writing RatedFrequency
        // with writeInt while the reader calls readDouble would also swallow the next field's
        // bytes and misalign the rest.
        dest.writeInt(this.RatedSpeed);
        dest.writeDouble(this.RatedFrequency);
        dest.writeDouble(this.RatedVoltage);
        dest.writeDouble(this.RatedCurrent);
        dest.writeInt(this.RatedPower);
        dest.writeDouble(this.PowerFactor);
        dest.writeInt(this.VoltageType);
        dest.writeInt(this.EmergencyPower);
        dest.writeDouble(this.Money);
        dest.writeString(this.DueTime);
        dest.writeString(this.WarrantyMonth);
        dest.writeString(this.OrderFormContent);
        dest.writeString(this.Client);
        // Status and the creator block finish the scalar section before the list section begins.
        dest.writeInt(this.Status);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.CreateName);
        dest.writeString(this.CreateHeaderUrl);
        dest.writeString(this.StatusName);
        // Each typed list is written as a length followed by every element's own writeToParcel
        // output, with no class name per element. The reader must therefore supply the matching
        // CREATOR.
        dest.writeTypedList(this.JoinDepartListForDepartmentForDesign);
        dest.writeTypedList(this.JoinDepartListForDepartmentForPurchase);
        dest.writeTypedList(this.JoinDepartListForDepartmentForManufacture);
        dest.writeTypedList(this.JoinDepartListForDepartmentForQuality);
        dest.writeTypedList(this.JoinDepartListForLogistics);
        dest.writeTypedList(this.JoinDepartListForOnSite);
        // flags are passed on so the nested Design and Purchase objects see the same write mode as
        // this object.
        dest.writeParcelable(this.OrderForDepartmentForDesignContent, flags);
        dest.writeParcelable(this.OrderForDepartmentPurchase, flags);
        // Booleans are written as 1 or 0 in declared field order. The constructor restores them by
        // testing for nonzero, so any nonzero value reads back as true.
        dest.writeByte(this.IsCanAddOrderForDepartForDesignContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanAddOrderForDepartPurchase ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanAddOrderForDepartManufacture ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanAddOrderForDepartQuality ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanAddOrderForLogistics ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanAddOrderForOnSite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanCompleteOrderForDepartForDesignContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanCompleteOrderForDepartPurchase ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanCompleteOrderForDepartManufacture ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanCompleteOrderForLogistics ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanCompleteOrderForOnSite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanAddOrderForWarranty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanCompleteOrderForm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanChangeOrderForDepartQualityEquipmentStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanChangeOrderForLogisticsEquipmentStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanChangeOrderForOnSiteEquipmentStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanChangeOrderForDepartManufactureEquipmentStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHaveOrderForDepartForDesignContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHaveOrderForDepartManufacture ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHaveOrderForDepartPurchase ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHaveOrderForDepartQuality ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHaveOrderForLogistics ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHaveOrderForOnSite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOrderForDepartForDesignContentOk ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOrderForDepartManufactureOk ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOrderForDepartPurchaseOk ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsReminded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanCloseOrderForm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanBackOrderForm ? (byte) 1 : (byte) 0);
        // Status lists follow the booleans. Each has its own element CREATOR on the read side, in
        // this same order.
        dest.writeTypedList(this.OrderForManufactureList);
        dest.writeTypedList(this.OrderForDepartmentQualityThreeList);
        dest.writeTypedList(this.OrderForDepartmentLogisticsThreeList);
        dest.writeTypedList(this.OrderForOnSiteThreeList);
        // Twenty-four tally ints in series order: manufacture four, quality six, logistics six,
        // on-site eight.
        dest.writeInt(this.UnFinishedOrderForDepartmentManufactureForManufactureCount);
        dest.writeInt(this.FinishedOrderForDepartmentManufactureForManufactureCount);
        dest.writeInt(this.OrderForDepartmentManufactureForManufactureCount);
        dest.writeInt(this.UnOrderForDepartmentManufactureForManufactureCount);
        dest.writeInt(this.UnFinishedOrderForDepartmentManufactureForQualityCount);
        dest.writeInt(this.FinishedOrderForDepartmentManufactureForQualityCount);
        dest.writeInt(this.OrderForDepartmentManufactureForQualityCount);
        dest.writeInt(this.OrderForDepartmentManufactureForQualityCanAddCount);
        dest.writeInt(this.OrderForDepartmentManufactureForQualityHasAddCount);
        dest.writeInt(this.UnOrderForDepartmentManufactureForQualityCount);
        dest.writeInt(this.UnFinishedOrderForDepartmentManufactureForLogisticsCount);
        dest.writeInt(this.FinishedOrderForDepartmentManufactureForLogisticsCount);
        dest.writeInt(this.OrderForDepartmentManufactureForLogisticsCount);
        dest.writeInt(this.OrderForDepartmentManufactureForLogisticsCanAddCount);
        dest.writeInt(this.OrderForDepartmentManufactureForLogisticsHasAddCount);
        dest.writeInt(this.UnOrderForDepartmentManufactureForLogisticsCount);
        dest.writeInt(this.UnFinishedOrderForDepartmentManufactureForOnSiteCount);
        dest.writeInt(this.FinishedOrderForDepartmentManufactureForOnSiteCount);
        dest.writeInt(this.OrderForDepartmentManufactureForOnSiteCount);
        dest.writeInt(this.OrderForDepartmentManufactureForOnSiteCanAddCount);
        dest.writeInt(this.OrderForDepartmentManufactureForOnSiteHasAddCount);
        dest.writeInt(this.UnOrderForDepartmentManufactureForOnSiteCount);
        dest.writeInt(this.OrderForDepartmentManufactureForOnSiteInWarrantyCount);
        dest.writeInt(this.OrderForDepartmentManufactureForOnSiteYesWarrantyCount);
        // Four authority flags with the same 1 or 0 encoding as the earlier flags.
        dest.writeByte(this.IsDepartmentUserHasEditOrDeleteManufactureAuthority ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDepartmentUserHasEditQualityAuthority ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDepartmentUserHasEditLogisticsAuthority ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDepartmentUserHasEditOnSiteAuthority ? (byte) 1 : (byte) 0);
        // Warranty, funding and the two design lists. OrderFormForDesignLists goes before
        // OrderForDepartmentForDesignLists, and because both use SubDesign.CREATOR on reading,
        // swapping them would go unnoticed and fill each field with the other's data.
        dest.writeTypedList(this.OrderFormWarrantyBackList);
        dest.writeTypedList(this.OrderFormForFundingLists);
        dest.writeTypedList(this.OrderFormForDesignLists);
        dest.writeTypedList(this.OrderForDepartmentForDesignLists);
        // writeStringList writes a count and then each string, or -1 for a null list.
        dest.writeStringList(this.AttachedImagesUrlsArrays);
        // writeList writes a count, then each element tagged with its value type. File elements
        // take the Java serialization path.
        dest.writeList(this.localFiles);
        // Last value written. Any new field appended after it must also be read after
        // AttachedImages in the constructor.
        dest.writeString(this.AttachedImages);
    }

    /**
     * Leaves every field at its Java default: 0 for ints, 0.0 for doubles, false for flags, and
     * null for strings, objects and lists, including localFiles.
     */
    public SubOrder() {
    }

    /**
     * Rebuilds an instance from data written by writeToParcel, reading in exactly the same order.
     * It is reached through CREATOR and assumes the parcel's read position is at the start of this
     * object's data.
     */
    protected SubOrder(Parcel in) {
        // Identity ints first, then the strings, mirroring the first writes.
        this.OrderFormId = in.readInt();
        this.OrderContractId = in.readInt();
        this.OrderFormNumber = in.readString();
        this.OrderFormCustomNumber = in.readString();
        this.OrderFormProduct = in.readString();
        this.OrderFormQuantity = in.readString();
        this.OrderFormModelAndNorm = in.readString();
        // Int and double reads alternate here to match how each rated value was written. The
        // sequence is int, three doubles, int, double, two ints, then the money double.
        this.RatedSpeed = in.readInt();
        this.RatedFrequency = in.readDouble();
        this.RatedVoltage = in.readDouble();
        this.RatedCurrent = in.readDouble();
        this.RatedPower = in.readInt();
        this.PowerFactor = in.readDouble();
        this.VoltageType = in.readInt();
        this.EmergencyPower = in.readInt();
        this.Money = in.readDouble();
        this.DueTime = in.readString();
        this.WarrantyMonth = in.readString();
        this.OrderFormContent = in.readString();
        this.Client = in.readString();
        this.Status = in.readInt();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.CreateName = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.StatusName = in.readString();
        // Each createTypedArrayList reads the length written by writeTypedList and builds a new
        // ArrayList through DepartmentBean.CREATOR. It returns null when that length was -1.
        this.JoinDepartListForDepartmentForDesign = in.createTypedArrayList(DepartmentBean.CREATOR);
        this.JoinDepartListForDepartmentForPurchase = in.createTypedArrayList(DepartmentBean.CREATOR);
        this.JoinDepartListForDepartmentForManufacture = in.createTypedArrayList(DepartmentBean.CREATOR);
        this.JoinDepartListForDepartmentForQuality = in.createTypedArrayList(DepartmentBean.CREATOR);
        this.JoinDepartListForLogistics = in.createTypedArrayList(DepartmentBean.CREATOR);
        this.JoinDepartListForOnSite = in.createTypedArrayList(DepartmentBean.CREATOR);
        // readParcelable reads the stored class name, loads the class through the given class
        // loader and calls its CREATOR. The result is null when a null object was written.
        this.OrderForDepartmentForDesignContent = in.readParcelable(Design.class.getClassLoader());
        this.OrderForDepartmentPurchase = in.readParcelable(Purchase.class.getClassLoader());
        // Testing for nonzero turns each stored value back into a boolean: 1 gives true and 0
        // gives false.
        this.IsCanAddOrderForDepartForDesignContent = in.readByte() != 0;
        this.IsCanAddOrderForDepartPurchase = in.readByte() != 0;
        this.IsCanAddOrderForDepartManufacture = in.readByte() != 0;
        this.IsCanAddOrderForDepartQuality = in.readByte() != 0;
        this.IsCanAddOrderForLogistics = in.readByte() != 0;
        this.IsCanAddOrderForOnSite = in.readByte() != 0;
        this.IsCanCompleteOrderForDepartForDesignContent = in.readByte() != 0;
        this.IsCanCompleteOrderForDepartPurchase = in.readByte() != 0;
        this.IsCanCompleteOrderForDepartManufacture = in.readByte() != 0;
        this.IsCanCompleteOrderForLogistics = in.readByte() != 0;
        this.IsCanCompleteOrderForOnSite = in.readByte() != 0;
        this.IsCanAddOrderForWarranty = in.readByte() != 0;
        this.IsCanCompleteOrderForm = in.readByte() != 0;
        this.IsCanChangeOrderForDepartQualityEquipmentStatus = in.readByte() != 0;
        this.IsCanChangeOrderForLogisticsEquipmentStatus = in.readByte() != 0;
        this.IsCanChangeOrderForOnSiteEquipmentStatus = in.readByte() != 0;
        this.IsCanChangeOrderForDepartManufactureEquipmentStatus = in.readByte() != 0;
        this.IsHaveOrderForDepartForDesignContent = in.readByte() != 0;
        this.IsHaveOrderForDepartManufacture = in.readByte() != 0;
        this.IsHaveOrderForDepartPurchase = in.readByte() != 0;
        this.IsHaveOrderForDepartQuality = in.readByte() != 0;
        this.IsHaveOrderForLogistics = in.readByte() != 0;
        this.IsHaveOrderForOnSite = in.readByte() != 0;
        this.IsOrderForDepartForDesignContentOk = in.readByte() != 0;
        this.IsOrderForDepartManufactureOk = in.readByte() != 0;
        this.IsOrderForDepartPurchaseOk = in.readByte() != 0;
        this.IsReminded = in.readByte() != 0;
        this.IsCanCloseOrderForm = in.readByte() != 0;
        this.IsCanBackOrderForm = in.readByte() != 0;
        // Each element type must match the writer's list type for the same slot. Swapping
        // Logistic.CREATOR and OnSite.CREATOR, for example, would decode one list's bytes with the
        // other type's reader.
        this.OrderForManufactureList = in.createTypedArrayList(Manufacture.CREATOR);
        this.OrderForDepartmentQualityThreeList = in.createTypedArrayList(QualityBean.CREATOR);
        this.OrderForDepartmentLogisticsThreeList = in.createTypedArrayList(Logistic.CREATOR);
        this.OrderForOnSiteThreeList = in.createTypedArrayList(OnSite.CREATOR);
        // Tally ints are read back in the same twenty-four-slot order they were written.
        this.UnFinishedOrderForDepartmentManufactureForManufactureCount = in.readInt();
        this.FinishedOrderForDepartmentManufactureForManufactureCount = in.readInt();
        this.OrderForDepartmentManufactureForManufactureCount = in.readInt();
        this.UnOrderForDepartmentManufactureForManufactureCount = in.readInt();
        this.UnFinishedOrderForDepartmentManufactureForQualityCount = in.readInt();
        this.FinishedOrderForDepartmentManufactureForQualityCount = in.readInt();
        this.OrderForDepartmentManufactureForQualityCount = in.readInt();
        this.OrderForDepartmentManufactureForQualityCanAddCount = in.readInt();
        this.OrderForDepartmentManufactureForQualityHasAddCount = in.readInt();
        this.UnOrderForDepartmentManufactureForQualityCount = in.readInt();
        this.UnFinishedOrderForDepartmentManufactureForLogisticsCount = in.readInt();
        this.FinishedOrderForDepartmentManufactureForLogisticsCount = in.readInt();
        this.OrderForDepartmentManufactureForLogisticsCount = in.readInt();
        this.OrderForDepartmentManufactureForLogisticsCanAddCount = in.readInt();
        this.OrderForDepartmentManufactureForLogisticsHasAddCount = in.readInt();
        this.UnOrderForDepartmentManufactureForLogisticsCount = in.readInt();
        this.UnFinishedOrderForDepartmentManufactureForOnSiteCount = in.readInt();
        this.FinishedOrderForDepartmentManufactureForOnSiteCount = in.readInt();
        this.OrderForDepartmentManufactureForOnSiteCount = in.readInt();
        this.OrderForDepartmentManufactureForOnSiteCanAddCount = in.readInt();
        this.OrderForDepartmentManufactureForOnSiteHasAddCount = in.readInt();
        this.UnOrderForDepartmentManufactureForOnSiteCount = in.readInt();
        this.OrderForDepartmentManufactureForOnSiteInWarrantyCount = in.readInt();
        this.OrderForDepartmentManufactureForOnSiteYesWarrantyCount = in.readInt();
        // Authority flags are decoded with the same nonzero test as the earlier flags.
        this.IsDepartmentUserHasEditOrDeleteManufactureAuthority = in.readByte() != 0;
        this.IsDepartmentUserHasEditQualityAuthority = in.readByte() != 0;
        this.IsDepartmentUserHasEditLogisticsAuthority = in.readByte() != 0;
        this.IsDepartmentUserHasEditOnSiteAuthority = in.readByte() != 0;
        // Both design lists below use SubDesign.CREATOR, so only their position in the sequence
        // tells them apart.
        this.OrderFormWarrantyBackList = in.createTypedArrayList(WarrantyBack.CREATOR);
        this.OrderFormForFundingLists = in.createTypedArrayList(Funding.CREATOR);
        this.OrderFormForDesignLists = in.createTypedArrayList(SubDesign.CREATOR);
        this.OrderForDepartmentForDesignLists = in.createTypedArrayList(SubDesign.CREATOR);
        // Returns null when the writer stored -1 for a null list, otherwise a new ArrayList of the
        // strings.
        this.AttachedImagesUrlsArrays = in.createStringArrayList();
        // readList fills an existing list and cannot create one, so a fresh ArrayList is made
        // first. When -1 was written nothing is added, and the field ends up empty, not null.
        this.localFiles = new ArrayList<File>();
        in.readList(this.localFiles, File.class.getClassLoader());
        // Read last, matching the final write in writeToParcel.
        this.AttachedImages = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when it must rebuild a SubOrder, for
     * example from an Intent extra or a Bundle. It must stay public static final and keep that
     * name.
     */
    public static final Creator<SubOrder> CREATOR = new Creator<SubOrder>() {
        @Override
        public SubOrder createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which does all the field reading.
            return new SubOrder(source);
        }

        @Override
        public SubOrder[] newArray(int size) {
            return new SubOrder[size];
        }
    };
}
