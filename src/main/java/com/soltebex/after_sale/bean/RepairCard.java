/*
 * Holds one after-sale card for a generator set, with oil and filter maintenance details, four
 * test slots, fault and customer-feedback text, approval data, location and images. The all-fields
 * constructor fills the stored columns, while the spare-part list, local files and error message
 * come only through setters. delete, refresh and update act through myDao, which exists only after
 * __setDaoSession receives a non-null DaoSession. That call must come first, and until then each
 * of the three throws DaoException.
 */
package com.soltebex.after_sale.bean;

import greendao.DaoSession;
import greendao.RepairCardDao;

import java.io.File;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A mutable bean with no validation: every setter stores its argument as given, so codes such as
 * Type or ApprovalStatus and counts such as the filter quantities are never range-checked here.
 */
public class RepairCard {
	/**
	 * Row key as a nullable Long; the no-arg constructor leaves it null, so a caller that unboxes
	 * getId() to long before a key is assigned gets a NullPointerException.
	 */
	private Long id;
	/**
	 * The human-readable card number is text and is independent of InspectionCardId below; setting
	 * one never changes the other.
	 */
	private String InspectionCardNumber; // 保养卡号
	private Long InspectionCardId; // 保养卡编号
	private int GeneratorSetId;//设备ID
	private Long CreateUserId;//创建用户ID
	private String CreateTime;//创建时间
	private int Type; // 0 维修卡1 报价卡 2 保养卡
	private int ApprovalStatus;//审批状态 0合作待审批  1服务待审批 2待审批 3已审批 4拒绝
	private int ApprovalUserId;//审批人ID
	private String ApprovalTime;//审批时间
	private String Remark;//备注

	private String Suggest;//建议
	private String EngineOil;//机油类型
	/**
	 * Capacity is kept as text and never parsed, so a value like "12.5" is stored and returned
	 * exactly as entered.
	 */
	private String EngineOilCapacity;//机油容量(L)
	/**
	 * Every replacement date and time field in this class is a String with no format check.
	 */
	private String EngineOilReplacementDate;// 当前保养机油时间
	private String AirFilterModel;// 空滤型号
	private int AirFilterQuantity;//空滤数量
	private String AirFilterReplacementDate;//当前保养空滤时间
	private String OilFilterModel;//机滤型号
	private int OilFilterQuantity;//机滤数量
	private String OilFilterReplacementDate;//当前保养机滤时间
	private String OilFilterSideModel;//旁滤型号
	private int OilFilterSideQuantity;//旁滤数量
	private String OilFilterSideReplacementDate;//当前保养旁滤时间
	private String DieselFilterModel;//柴滤型号
	private int DieselFilterQuantity;//柴滤数量
	private String DieselFilterReplacementDate;//当前保养柴滤时间
	private String WaterFilterModel;//水滤型号
	private int WaterFilterQuantity;//水滤数量
	private String WaterFilterReplacementDate;//当前保养水滤时间
	/**
	 * The four test-number strings pair by position with the four flags First to Fourth, but
	 * nothing here links them: setting a test number leaves its flag unchanged, and the reverse
	 * holds too.
	 */
	private String InspectionCardTestIdFirst;//第一次保养检测编号
	private String InspectionCardTestIdSecond;//第二次保养检测编号
	private String InspectionCardTestIdThird;//第三次保养检测编号
	private String InspectionCardTestIdFourth;//第四次保养检测编号
	private boolean First;//是否含第一次保养检测
	private boolean Second;//是否含第二次保养检测
	private boolean Third;//是否含第三次保养检测
	private boolean Fourth;//是否含第四次保养检测
	private String GeneratorSetName;//设备名
	private String CreateUserName;//创建用户名
	private String GensetPhenomenon;//故障现象
	private String GensetReason;//故障原因
	private String GensetSolution;//解决方式
	private String AfterRepairAccessories;//随机配件
	private String AfterRepairSituation;//维修后情况
	private String CustomerFeedback;//客户反馈意见
	private String CustomerSignature;//客户Signature
	/**
	 * Star rating stored as any int; it defaults to 0 when a card comes from the no-arg
	 * constructor.
	 */
	private int Evaluation;//星级总评
	private String EvaluationRemark;//评论
	/**
	 * Text form of the replaced parts, separate from the MInspectionCardReplacementParts list; no
	 * setter copies one into the other, and hasSparePart looks only at the list.
	 */
	private String InspectionCardReplacementParts;// 更换零件
	private int MaintenanceRecordId;//维修卡主键ID

    /**
     * Upload flag reached through two accessor pairs, isUpload/setUpload and
     * getIsUpload/setIsUpload, which all read or write this same field.
     */
    private boolean isUpload;

	/**
	 * Not a constructor argument, so it starts null in every instance, is filled only by
	 * setErrorMsg and still appears in toString.
	 */
	private String errorMsg;
	private String Address;
	/**
	 * Primitive doubles, so a card built with the no-arg constructor whose location was never set
	 * reads as latitude 0.0, longitude 0.0 rather than null.
	 */
	private double Latitude;
	private double Longitude;
	/**
	 * A single image address kept next to the list below; the two are filled independently and
	 * nothing keeps them in agreement.
	 */
	private String InspectionCardImageUrl; //一个图片地址 保存至本地数据库
	private List<String> InspectionCardImageUrlArrays;//图片数组

	//本地文件使用
	private List<File> localFiles;//图片数组


        /** Used for active entity operations. */
    private transient RepairCardDao myDao;

   /**
    * Copies each argument into the field of the same name, in declaration order, leaving errorMsg,
    * localFiles, MInspectionCardReplacementParts, daoSession and myDao null. Many neighbouring
    * parameters share a type (String, int, boolean), so swapping two of them still compiles; keep
    * the order in step with the fields when adding one. The image list is stored by reference, so
    * later changes to the caller's list show in this card.
    */
   public RepairCard(Long id, String InspectionCardNumber, Long InspectionCardId, int GeneratorSetId,
           Long CreateUserId, String CreateTime, int Type, int ApprovalStatus, int ApprovalUserId,
           String ApprovalTime, String Remark, String Suggest, String EngineOil, String EngineOilCapacity,
           String EngineOilReplacementDate, String AirFilterModel, int AirFilterQuantity,
           String AirFilterReplacementDate, String OilFilterModel, int OilFilterQuantity,
           String OilFilterReplacementDate, String OilFilterSideModel, int OilFilterSideQuantity,
           String OilFilterSideReplacementDate, String DieselFilterModel, int DieselFilterQuantity,
           String DieselFilterReplacementDate, String WaterFilterModel, int WaterFilterQuantity,
           String WaterFilterReplacementDate, String InspectionCardTestIdFirst,
           String InspectionCardTestIdSecond, String InspectionCardTestIdThird,
           String InspectionCardTestIdFourth, boolean First, boolean Second, boolean Third,
           boolean Fourth, String GeneratorSetName, String CreateUserName, String GensetPhenomenon,
           String GensetReason, String GensetSolution, String AfterRepairAccessories,
           String AfterRepairSituation, String CustomerFeedback, String CustomerSignature,
           int Evaluation, String EvaluationRemark, String InspectionCardReplacementParts,
           int MaintenanceRecordId, boolean isUpload, String Address, double Latitude, double Longitude,
           String InspectionCardImageUrl, List<String> InspectionCardImageUrlArrays) {
       this.id = id;
       this.InspectionCardNumber = InspectionCardNumber;
       this.InspectionCardId = InspectionCardId;
       this.GeneratorSetId = GeneratorSetId;
       this.CreateUserId = CreateUserId;
       this.CreateTime = CreateTime;
       this.Type = Type;
       this.ApprovalStatus = ApprovalStatus;
       this.ApprovalUserId = ApprovalUserId;
       this.ApprovalTime = ApprovalTime;
       this.Remark = Remark;
       this.Suggest = Suggest;
       this.EngineOil = EngineOil;
       this.EngineOilCapacity = EngineOilCapacity;
       this.EngineOilReplacementDate = EngineOilReplacementDate;
       this.AirFilterModel = AirFilterModel;
       this.AirFilterQuantity = AirFilterQuantity;
       this.AirFilterReplacementDate = AirFilterReplacementDate;
       this.OilFilterModel = OilFilterModel;
       this.OilFilterQuantity = OilFilterQuantity;
       this.OilFilterReplacementDate = OilFilterReplacementDate;
       this.OilFilterSideModel = OilFilterSideModel;
       this.OilFilterSideQuantity = OilFilterSideQuantity;
       this.OilFilterSideReplacementDate = OilFilterSideReplacementDate;
       this.DieselFilterModel = DieselFilterModel;
       this.DieselFilterQuantity = DieselFilterQuantity;
       this.DieselFilterReplacementDate = DieselFilterReplacementDate;
       this.WaterFilterModel = WaterFilterModel;
       this.WaterFilterQuantity = WaterFilterQuantity;
       this.WaterFilterReplacementDate = WaterFilterReplacementDate;
       this.InspectionCardTestIdFirst = InspectionCardTestIdFirst;
       this.InspectionCardTestIdSecond = InspectionCardTestIdSecond;
       this.InspectionCardTestIdThird = InspectionCardTestIdThird;
       this.InspectionCardTestIdFourth = InspectionCardTestIdFourth;
       this.First = First;
       this.Second = Second;
       this.Third = Third;
       this.Fourth = Fourth;
       this.GeneratorSetName = GeneratorSetName;
       this.CreateUserName = CreateUserName;
       this.GensetPhenomenon = GensetPhenomenon;
       this.GensetReason = GensetReason;
       this.GensetSolution = GensetSolution;
       this.AfterRepairAccessories = AfterRepairAccessories;
       this.AfterRepairSituation = AfterRepairSituation;
       this.CustomerFeedback = CustomerFeedback;
       this.CustomerSignature = CustomerSignature;
       this.Evaluation = Evaluation;
       this.EvaluationRemark = EvaluationRemark;
       this.InspectionCardReplacementParts = InspectionCardReplacementParts;
       this.MaintenanceRecordId = MaintenanceRecordId;
       this.isUpload = isUpload;
       this.Address = Address;
       this.Latitude = Latitude;
       this.Longitude = Longitude;
       this.InspectionCardImageUrl = InspectionCardImageUrl;
       this.InspectionCardImageUrlArrays = InspectionCardImageUrlArrays;
   }
  /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Leaves every field at its Java default: references null, ints 0, booleans false and the
     * coordinates 0.0, so Type and ApprovalStatus both read 0 until set.
     */
    public RepairCard() {
    }

	/**
	 * Structured spare-part list; resetMInspectionCardReplacementParts nulls it, and hasSparePart
	 * is true only while it holds at least one element.
	 */
	private List<SparePart> MInspectionCardReplacementParts;//更换零件

	public List<File> getLocalFiles() {
		return localFiles;
	}

	public void setLocalFiles(List<File> localFiles) {
		this.localFiles = localFiles;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Primitive overload: a long argument is boxed into the Long field and can never clear it; use
	 * setId(Long) to set null. Given a long value, Java picks this overload.
	 */
	public void setId(long id) {
		this.id = id;
	}

	public List<SparePart> getMInspectionCardReplacementParts() {
		return MInspectionCardReplacementParts;
	}

	public void setMInspectionCardReplacementParts(List<SparePart> MInspectionCardReplacementParts) {
		this.MInspectionCardReplacementParts = MInspectionCardReplacementParts;
	}

	/**
	 * Returns the boxed id, which is null unless a non-null value was passed to the constructor or
	 * to setInspectionCardId.
	 */
	public Long getInspectionCardId() {
		return InspectionCardId;
	}

	public void setInspectionCardId(Long inspectionCardId) {
		InspectionCardId = inspectionCardId;
	}

	public String getInspectionCardNumber() {
		return InspectionCardNumber;
	}

	public void setInspectionCardNumber(String inspectionCardNumber) {
		InspectionCardNumber = inspectionCardNumber;
	}

	public int getGeneratorSetId() {
		return GeneratorSetId;
	}

	public void setGeneratorSetId(int generatorSetId) {
		GeneratorSetId = generatorSetId;
	}

	/**
	 * Returns a Long that may be null, unlike the int ids elsewhere in this class.
	 */
	public Long  getCreateUserId() {
		return CreateUserId;
	}

	public void setCreateUserId(Long createUserId) {
		CreateUserId = createUserId;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public int getApprovalStatus() {
		return ApprovalStatus;
	}

	public void setApprovalStatus(int approvalStatus) {
		ApprovalStatus = approvalStatus;
	}

	public int getApprovalUserId() {
		return ApprovalUserId;
	}

	public void setApprovalUserId(int approvalUserId) {
		ApprovalUserId = approvalUserId;
	}

	public String getApprovalTime() {
		return ApprovalTime;
	}

	public void setApprovalTime(String approvalTime) {
		ApprovalTime = approvalTime;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getSuggest() {
		return Suggest;
	}

	public void setSuggest(String suggest) {
		Suggest = suggest;
	}

	public String getEngineOil() {
		return EngineOil;
	}

	public void setEngineOil(String engineOil) {
		EngineOil = engineOil;
	}

	public String getEngineOilCapacity() {
		return EngineOilCapacity;
	}

	public void setEngineOilCapacity(String engineOilCapacity) {
		EngineOilCapacity = engineOilCapacity;
	}

	public String getEngineOilReplacementDate() {
		return EngineOilReplacementDate;
	}

	public void setEngineOilReplacementDate(String engineOilReplacementDate) {
		EngineOilReplacementDate = engineOilReplacementDate;
	}

	public String getAirFilterModel() {
		return AirFilterModel;
	}

	public void setAirFilterModel(String airFilterModel) {
		AirFilterModel = airFilterModel;
	}

	public int getAirFilterQuantity() {
		return AirFilterQuantity;
	}

	public void setAirFilterQuantity(int airFilterQuantity) {
		AirFilterQuantity = airFilterQuantity;
	}

	public String getAirFilterReplacementDate() {
		return AirFilterReplacementDate;
	}

	public void setAirFilterReplacementDate(String airFilterReplacementDate) {
		AirFilterReplacementDate = airFilterReplacementDate;
	}

	public String getOilFilterModel() {
		return OilFilterModel;
	}

	public void setOilFilterModel(String oilFilterModel) {
		OilFilterModel = oilFilterModel;
	}

	public int getOilFilterQuantity() {
		return OilFilterQuantity;
	}

	public void setOilFilterQuantity(int oilFilterQuantity) {
		OilFilterQuantity = oilFilterQuantity;
	}

	public String getOilFilterReplacementDate() {
		return OilFilterReplacementDate;
	}

	public void setOilFilterReplacementDate(String oilFilterReplacementDate) {
		OilFilterReplacementDate = oilFilterReplacementDate;
	}

	public String getOilFilterSideModel() {
		return OilFilterSideModel;
	}

	public void setOilFilterSideModel(String oilFilterSideModel) {
		OilFilterSideModel = oilFilterSideModel;
	}

	public int getOilFilterSideQuantity() {
		return OilFilterSideQuantity;
	}

	public void setOilFilterSideQuantity(int oilFilterSideQuantity) {
		OilFilterSideQuantity = oilFilterSideQuantity;
	}

	public String getOilFilterSideReplacementDate() {
		return OilFilterSideReplacementDate;
	}

	public void setOilFilterSideReplacementDate(String oilFilterSideReplacementDate) {
		OilFilterSideReplacementDate = oilFilterSideReplacementDate;
	}

	public String getDieselFilterModel() {
		return DieselFilterModel;
	}

	public void setDieselFilterModel(String dieselFilterModel) {
		DieselFilterModel = dieselFilterModel;
	}

	public int getDieselFilterQuantity() {
		return DieselFilterQuantity;
	}

	public void setDieselFilterQuantity(int dieselFilterQuantity) {
		DieselFilterQuantity = dieselFilterQuantity;
	}

	public String getDieselFilterReplacementDate() {
		return DieselFilterReplacementDate;
	}

	public void setDieselFilterReplacementDate(String dieselFilterReplacementDate) {
		DieselFilterReplacementDate = dieselFilterReplacementDate;
	}

	public String getWaterFilterModel() {
		return WaterFilterModel;
	}

	public void setWaterFilterModel(String waterFilterModel) {
		WaterFilterModel = waterFilterModel;
	}

	public int getWaterFilterQuantity() {
		return WaterFilterQuantity;
	}

	public void setWaterFilterQuantity(int waterFilterQuantity) {
		WaterFilterQuantity = waterFilterQuantity;
	}

	public String getWaterFilterReplacementDate() {
		return WaterFilterReplacementDate;
	}

	public void setWaterFilterReplacementDate(String waterFilterReplacementDate) {
		WaterFilterReplacementDate = waterFilterReplacementDate;
	}

	public String getInspectionCardTestIdFirst() {
		return InspectionCardTestIdFirst;
	}

	public void setInspectionCardTestIdFirst(String inspectionCardTestIdFirst) {
		InspectionCardTestIdFirst = inspectionCardTestIdFirst;
	}

	public String getInspectionCardTestIdSecond() {
		return InspectionCardTestIdSecond;
	}

	public void setInspectionCardTestIdSecond(String inspectionCardTestIdSecond) {
		InspectionCardTestIdSecond = inspectionCardTestIdSecond;
	}

	public String getInspectionCardTestIdThird() {
		return InspectionCardTestIdThird;
	}

	public void setInspectionCardTestIdThird(String inspectionCardTestIdThird) {
		InspectionCardTestIdThird = inspectionCardTestIdThird;
	}

	public String getInspectionCardTestIdFourth() {
		return InspectionCardTestIdFourth;
	}

	public void setInspectionCardTestIdFourth(String inspectionCardTestIdFourth) {
		InspectionCardTestIdFourth = inspectionCardTestIdFourth;
	}

	public boolean isFirst() {
		return First;
	}

	public void setFirst(boolean first) {
		First = first;
	}

	public boolean isSecond() {
		return Second;
	}

	public void setSecond(boolean second) {
		Second = second;
	}

	public boolean isThird() {
		return Third;
	}

	public void setThird(boolean third) {
		Third = third;
	}

	public boolean isFourth() {
		return Fourth;
	}

	public void setFourth(boolean fourth) {
		Fourth = fourth;
	}

	public String getGeneratorSetName() {
		return GeneratorSetName;
	}

	public void setGeneratorSetName(String generatorSetName) {
		GeneratorSetName = generatorSetName;
	}

	public String getCreateUserName() {
		return CreateUserName;
	}

	public void setCreateUserName(String createUserName) {
		CreateUserName = createUserName;
	}

	public String getGensetPhenomenon() {
		return GensetPhenomenon;
	}

	public void setGensetPhenomenon(String gensetPhenomenon) {
		GensetPhenomenon = gensetPhenomenon;
	}

	public String getGensetReason() {
		return GensetReason;
	}

	public void setGensetReason(String gensetReason) {
		GensetReason = gensetReason;
	}

	public String getGensetSolution() {
		return GensetSolution;
	}

	public void setGensetSolution(String gensetSolution) {
		GensetSolution = gensetSolution;
	}

	public String getAfterRepairAccessories() {
		return AfterRepairAccessories;
	}

	public void setAfterRepairAccessories(String afterRepairAccessories) {
		AfterRepairAccessories = afterRepairAccessories;
	}

	public String getAfterRepairSituation() {
		return AfterRepairSituation;
	}

	public void setAfterRepairSituation(String afterRepairSituation) {
		AfterRepairSituation = afterRepairSituation;
	}

	public String getCustomerFeedback() {
		return CustomerFeedback;
	}

	public void setCustomerFeedback(String customerFeedback) {
		CustomerFeedback = customerFeedback;
	}

	public String getCustomerSignature() {
		return CustomerSignature;
	}

	public void setCustomerSignature(String customerSignature) {
		CustomerSignature = customerSignature;
	}

	public int getEvaluation() {
		return Evaluation;
	}

	public void setEvaluation(int evaluation) {
		Evaluation = evaluation;
	}

	public String getEvaluationRemark() {
		return EvaluationRemark;
	}

	public void setEvaluationRemark(String evaluationRemark) {
		EvaluationRemark = evaluationRemark;
	}

	public String getInspectionCardReplacementParts() {
		return InspectionCardReplacementParts;
	}

	public void setInspectionCardReplacementParts(String inspectionCardReplacementParts) {
		InspectionCardReplacementParts = inspectionCardReplacementParts;
	}

	public int getMaintenanceRecordId() {
		return MaintenanceRecordId;
	}

	public void setMaintenanceRecordId(int maintenanceRecordId) {
		MaintenanceRecordId = maintenanceRecordId;
	}

	/**
	 * Same field as getIsUpload(); both return isUpload.
	 */
	public boolean isUpload() {
		return isUpload;
	}

	/**
	 * Same effect as setIsUpload(boolean).
	 */
	public void setUpload(boolean upload) {
		isUpload = upload;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public double getLatitude() {
		return Latitude;
	}

	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	public double getLongitude() {
		return Longitude;
	}

	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	public String getInspectionCardImageUrl() {
		return InspectionCardImageUrl;
	}

	public void setInspectionCardImageUrl(String inspectionCardImageUrl) {
		InspectionCardImageUrl = inspectionCardImageUrl;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller adding to it changes this card.
	 */
	public List<String> getInspectionCardImageUrlArrays() {
		return InspectionCardImageUrlArrays;
	}

	public void setInspectionCardImageUrlArrays(List<String> inspectionCardImageUrlArrays) {
		InspectionCardImageUrlArrays = inspectionCardImageUrlArrays;
	}

	/**
	 * Null list gives false, an empty list gives false, a list with one SparePart gives true;
	 * after resetMInspectionCardReplacementParts it is false until a list is set again.
	 */
	public boolean hasSparePart(){
		return (MInspectionCardReplacementParts!=null && MInspectionCardReplacementParts.size()!=0);
	}

	/**
	 * Boxed overload that also accepts null; setId(long) above writes the same field.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Reads the same field as isFirst(); the same holds for getSecond, getThird and getFourth with
	 * their is- counterparts.
	 */
	public boolean getFirst() {
		return this.First;
	}

	public boolean getSecond() {
		return this.Second;
	}

	public boolean getThird() {
		return this.Third;
	}

	public boolean getFourth() {
		return this.Fourth;
	}

	/**
	 * Same value as isUpload().
	 */
	public boolean getIsUpload() {
		return this.isUpload;
	}

	public void setIsUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}

	/**
	 * Builds one line from every field, including errorMsg, both lists, localFiles and the
	 * transient daoSession and myDao, each through its own toString; null references print as
	 * null.
	 */
	@Override
	public String toString() {
		return "RepairCard{" +
				"id=" + id +
				", InspectionCardNumber='" + InspectionCardNumber + '\'' +
				", InspectionCardId=" + InspectionCardId +
				", GeneratorSetId=" + GeneratorSetId +
				", CreateUserId=" + CreateUserId +
				", CreateTime='" + CreateTime + '\'' +
				", Type=" + Type +
				", ApprovalStatus=" + ApprovalStatus +
				", ApprovalUserId=" + ApprovalUserId +
				", ApprovalTime='" + ApprovalTime + '\'' +
				", Remark='" + Remark + '\'' +
				", Suggest='" + Suggest + '\'' +
				", EngineOil='" + EngineOil + '\'' +
				", EngineOilCapacity='" + EngineOilCapacity + '\'' +
				", EngineOilReplacementDate='" + EngineOilReplacementDate + '\'' +
				", AirFilterModel='" + AirFilterModel + '\'' +
				", AirFilterQuantity=" + AirFilterQuantity +
				", AirFilterReplacementDate='" + AirFilterReplacementDate + '\'' +
				", OilFilterModel='" + OilFilterModel + '\'' +
				", OilFilterQuantity=" + OilFilterQuantity +
				", OilFilterReplacementDate='" + OilFilterReplacementDate + '\'' +
				", OilFilterSideModel='" + OilFilterSideModel + '\'' +
				", OilFilterSideQuantity=" + OilFilterSideQuantity +
				", OilFilterSideReplacementDate='" + OilFilterSideReplacementDate + '\'' +
				", DieselFilterModel='" + DieselFilterModel + '\'' +
				", DieselFilterQuantity=" + DieselFilterQuantity +
				", DieselFilterReplacementDate='" + DieselFilterReplacementDate + '\'' +
				", WaterFilterModel='" + WaterFilterModel + '\'' +
				", WaterFilterQuantity=" + WaterFilterQuantity +
				", WaterFilterReplacementDate='" + WaterFilterReplacementDate + '\'' +
				", InspectionCardTestIdFirst='" + InspectionCardTestIdFirst + '\'' +
				", InspectionCardTestIdSecond='" + InspectionCardTestIdSecond + '\'' +
				", InspectionCardTestIdThird='" + InspectionCardTestIdThird + '\'' +
				", InspectionCardTestIdFourth='" + InspectionCardTestIdFourth + '\'' +
				", First=" + First +
				", Second=" + Second +
				", Third=" + Third +
				", Fourth=" + Fourth +
				", GeneratorSetName='" + GeneratorSetName + '\'' +
				", CreateUserName='" + CreateUserName + '\'' +
				", GensetPhenomenon='" + GensetPhenomenon + '\'' +
				", GensetReason='" + GensetReason + '\'' +
				", GensetSolution='" + GensetSolution + '\'' +
				", AfterRepairAccessories='" + AfterRepairAccessories + '\'' +
				", AfterRepairSituation='" + AfterRepairSituation + '\'' +
				", CustomerFeedback='" + CustomerFeedback + '\'' +
				", CustomerSignature='" + CustomerSignature + '\'' +
				", Evaluation=" + Evaluation +
				", EvaluationRemark='" + EvaluationRemark + '\'' +
				", InspectionCardReplacementParts='" + InspectionCardReplacementParts + '\'' +
				", MaintenanceRecordId=" + MaintenanceRecordId +
				", isUpload=" + isUpload +
				", errorMsg='" + errorMsg + '\'' +
				", Address='" + Address + '\'' +
				", Latitude=" + Latitude +
				", Longitude=" + Longitude +
				", InspectionCardImageUrl='" + InspectionCardImageUrl + '\'' +
				", InspectionCardImageUrlArrays=" + InspectionCardImageUrlArrays +
				", localFiles=" + localFiles +
				", MInspectionCardReplacementParts=" + MInspectionCardReplacementParts +
				", daoSession=" + daoSession +
				", myDao=" + myDao +
				'}';
	}
  /** called by internal mechanisms, do not call yourself. */
    public synchronized void resetMInspectionCardReplacementParts() {
        // Nulls the spare-part list, so hasSparePart returns false until
        // setMInspectionCardReplacementParts is called again; the string form
        // InspectionCardReplacementParts is left unchanged.
        MInspectionCardReplacementParts = null;
    }

    /**
     * Delete this entity from the database
     */
    public void delete () {

        // Guards against a card whose __setDaoSession was never called or was called with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the matching row through the DAO; the Java object and its field values remain
        // usable afterwards.
        myDao.delete(this);
    }

    /**
     * Refresh the entity with data from the database. Be careful when calling this method. The DAO entities keep single object per entity (aka identity scope).
     * <p>
     * Because of that, modifying values on entities having no self-containing {@link org.greenrobot.greendao.annotation.ToOne} or
     * {@link org.greenrobot.greendao.annotation.ToMany} relations is discouraged.
     */
    public void refresh () {
        // Same guard as delete; refresh needs a DAO to read from.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
       // Overwrites this object's fields with the values stored for its key, discarding any
       // unsaved changes.
       myDao.refresh(this);
    }

    /**
     * Update the entity in the database, changing properties to the current values. The entity must already exist in the database.
     */
    public void update () {
        // Same guard; update needs a DAO to write through.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values over the existing row for this entity's key.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Stores the session first, so daoSession and myDao always change together in this method.
        this.daoSession = daoSession;
        // A non-null session yields the card DAO used by delete, refresh and update; a null
        // session detaches the card, after which each of those calls throws DaoException.
        myDao = daoSession != null ? daoSession.getRepairCardDao() : null;
    }
 }
