/*
 * Holds one approval sheet's detail record: region and station identifiers, creator and department
 * data, a numeric status with its display name, a set of boolean permission flags, and two lists
 * of related beans. Plain getters and setters read and write the fields, and six of the text
 * getters turn a null field into an empty string. The object can be passed between Android
 * components through a Parcel. writeToParcel and the Parcel constructor must handle fields in
 * exactly the same order, and CREATOR calls that constructor when the system rebuilds the object.
 */
package com.soltebex.after_sale.bean.solid;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.after_sale.bean.ElectricityProcessListBean;

import java.util.List;

/**
 * 	光伏发电 详情
 */
public class SolidDetail implements Parcelable {
	/**
	 * Stays 0 until set, because it is an int. It is the first value written to and read from the
	 * Parcel.
	 */
	private int ApprovalSheetId;

	private String SubordinateRegionArea;//所属大区

	private String CollectorNumber;//采集器编号

	private String GeneratorSetNumber ;//发电机识别码

	private String BaseStationName;   // 基站名称

	private String BaseStationNumber; //基站编号

	private String Remark;//其他

	private int  CreateUserId;  // 创建人

	private String CreateTime;//创建时间

	private String UpdateTime;//修改时间

	private int DepartmentId;//部门id

	private int Status;//状态

	private String CreateName; // 创建人姓名

	private String CreateHeaderUrl; // 创建人头像

	private String DepartmentName;// 部门名

	private String CompanyName;// 公司名

	private String StatusName;// 状态字符串

	//用于判断后台 是不是工单提交人
	private boolean IsApproval;

	private boolean IsEditElectricityApprovalSheet;//是否可以编辑光伏发电审批单

	private boolean IsAgree;// 是否允许同意 true 允许 false 不允许
	private boolean IsRefuse;// 是否允许 拒绝 true 允许 false 不允许
	private boolean IsAssign;// 是否允许调度本级
	private boolean IsAssignLevel;// 是否允许 调度下级
	private boolean AssignAgain; // 已下发
	private boolean IsClose;// 是否允许关闭

	private boolean IsVoid;//是否允许作废
	/**
	 * Still written to and read from the Parcel, so removing it means editing writeToParcel and
	 * the Parcel constructor together.
	 */
	@Deprecated
	private boolean IsReAssign;// 是否允许重新调度
	private boolean IsReDispatch;// 是否允许重新调度  true 允许  false 不允许
	
    
	/**
	 * The setters and getters for both lists store and return the given list reference as it is.
	 */
	private List<ElectricityProcessListBean> ElectricityProcessList;// 流程列表
	private List<ElectricityServiceSheet>ElectricityServiceSheetList;// 服务单列表
	public int getApprovalSheetId() {
		return ApprovalSheetId;
	}

	public void setApprovalSheetId(int approvalSheetId) {
		ApprovalSheetId = approvalSheetId;
	}

	/**
	 * Returns an empty string instead of null. For example, a sheet whose region was never set
	 * yields "" here, while toString prints null for the same field. The next five text getters
	 * follow this pattern.
	 */
	public String getSubordinateRegionArea() {
		if(SubordinateRegionArea==null){
			return "";
		}
		return SubordinateRegionArea;
	}

	public void setSubordinateRegionArea(String subordinateRegionArea) {
		SubordinateRegionArea = subordinateRegionArea;
	}

	public String getCollectorNumber() {
		if(CollectorNumber==null){
			return "";
		}

		return CollectorNumber;
	}

	public void setCollectorNumber(String collectorNumber) {
		CollectorNumber = collectorNumber;
	}

	public String getGeneratorSetNumber() {
		if(GeneratorSetNumber==null){
			return "";
		}

		return GeneratorSetNumber;
	}

	public void setGeneratorSetNumber(String generatorSetNumber) {
		GeneratorSetNumber = generatorSetNumber;
	}

	public String getBaseStationName() {
		if(BaseStationName==null){
			return "";
		}

		return BaseStationName;
	}

	public void setBaseStationName(String baseStationName) {
		BaseStationName = baseStationName;
	}

	public String getBaseStationNumber() {
		if(BaseStationNumber==null){
			return "";
		}
		return BaseStationNumber;
	}

	public void setBaseStationNumber(String baseStationNumber) {
		BaseStationNumber = baseStationNumber;
	}

	public String getRemark() {
		if(Remark==null){
			return "";
		}

		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public int getCreateUserId() {
		return CreateUserId;
	}

	public void setCreateUserId(int createUserId) {
		CreateUserId = createUserId;
	}

	/**
	 * Unlike the getters above, this getter and the other plain string getters below return the
	 * field as it is, so callers may receive null.
	 */
	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	public int getDepartmentId() {
		return DepartmentId;
	}

	public void setDepartmentId(int departmentId) {
		DepartmentId = departmentId;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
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

	public String getDepartmentName() {
		return DepartmentName;
	}

	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getStatusName() {
		return StatusName;
	}

	public void setStatusName(String statusName) {
		StatusName = statusName;
	}

	/**
	 * Reads the same field as isApproval and setApproval further down, so a value set through
	 * either pair is visible through both.
	 */
	public boolean isIsApproval() {
		return IsApproval;
	}

	public void setIsApproval(boolean isApproval) {
		IsApproval = isApproval;
	}

	/**
	 * The matching setter for this flag comes after the IsReDispatch accessors rather than
	 * directly after this getter.
	 */
	public boolean isEditElectricityApprovalSheet() {
		return IsEditElectricityApprovalSheet;
	}

	public boolean isReDispatch() {
		return IsReDispatch;
	}

	public void setReDispatch(boolean reDispatch) {
		IsReDispatch = reDispatch;
	}

	public void setEditElectricityApprovalSheet(boolean editElectricityApprovalSheet) {
		IsEditElectricityApprovalSheet = editElectricityApprovalSheet;
	}

	public List<ElectricityServiceSheet> getElectricityServiceSheetList() {
		return ElectricityServiceSheetList;
	}

	public void setElectricityServiceSheetList(List<ElectricityServiceSheet> electricityServiceSheetList) {
		ElectricityServiceSheetList = electricityServiceSheetList;
	}

	public List<ElectricityProcessListBean> getElectricityProcessList() {
		return ElectricityProcessList;
	}

	public void setElectricityProcessList(List<ElectricityProcessListBean> electricityProcessList) {
		ElectricityProcessList = electricityProcessList;
	}

	/**
	 * A second accessor pair over the same field as isIsApproval and setIsApproval.
	 */
	public boolean isApproval() {
		return IsApproval;
	}

	public void setApproval(boolean approval) {
		IsApproval = approval;
	}

	public boolean isAgree() {
		return IsAgree;
	}

	public void setAgree(boolean agree) {
		IsAgree = agree;
	}

	public boolean isRefuse() {
		return IsRefuse;
	}

	public void setRefuse(boolean refuse) {
		IsRefuse = refuse;
	}

	public boolean isAssign() {
		return IsAssign;
	}

	public void setAssign(boolean assign) {
		IsAssign = assign;
	}

	public boolean isAssignLevel() {
		return IsAssignLevel;
	}

	public void setAssignLevel(boolean assignLevel) {
		IsAssignLevel = assignLevel;
	}

	public boolean isAssignAgain() {
		return AssignAgain;
	}

	public void setAssignAgain(boolean assignAgain) {
		AssignAgain = assignAgain;
	}

	public boolean isClose() {
		return IsClose;
	}

	public void setClose(boolean close) {
		IsClose = close;
	}

	public boolean isVoid() {
		return IsVoid;
	}

	public void setVoid(boolean aVoid) {
		IsVoid = aVoid;
	}

	public boolean isReAssign() {
		return IsReAssign;
	}

	public void setReAssign(boolean reAssign) {
		IsReAssign = reAssign;
	}

	@Override
	public String toString() {
		// Builds a debug string from the raw fields, so null strings print as null rather than as
		// the empty strings some getters return. The lists are rendered with their own toString.
		return "SolidDetail{" +
				"ApprovalSheetId=" + ApprovalSheetId +
				", SubordinateRegionArea='" + SubordinateRegionArea + '\'' +
				", CollectorNumber='" + CollectorNumber + '\'' +
				", GeneratorSetNumber='" + GeneratorSetNumber + '\'' +
				", BaseStationName='" + BaseStationName + '\'' +
				", BaseStationNumber='" + BaseStationNumber + '\'' +
				", Remark='" + Remark + '\'' +
				", CreateUserId=" + CreateUserId +
				", CreateTime='" + CreateTime + '\'' +
				", UpdateTime='" + UpdateTime + '\'' +
				", DepartmentId=" + DepartmentId +
				", Status=" + Status +
				", CreateName='" + CreateName + '\'' +
				", CreateHeaderUrl='" + CreateHeaderUrl + '\'' +
				", DepartmentName='" + DepartmentName + '\'' +
				", CompanyName='" + CompanyName + '\'' +
				", StatusName='" + StatusName + '\'' +
				", IsApproval=" + IsApproval +
				", IsEditElectricityApprovalSheet=" + IsEditElectricityApprovalSheet +
				", IsAgree=" + IsAgree +
				", IsRefuse=" + IsRefuse +
				", IsAssign=" + IsAssign +
				", IsAssignLevel=" + IsAssignLevel +
				", AssignAgain=" + AssignAgain +
				", IsClose=" + IsClose +
				", IsVoid=" + IsVoid +
				", IsReAssign=" + IsReAssign +
				", ElectricityServiceSheetList=" + ElectricityServiceSheetList +
				", ElectricityProcessList=" + ElectricityProcessList +
				'}';
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel stores values without names, so the order here must match the reads in the
		// Parcel constructor exactly. If a write is inserted or moved without the same change
		// there, every later field is read from the wrong position.
		dest.writeInt(this.ApprovalSheetId);
		// writeString accepts null, and the matching readString restores it as null, so null text
		// fields survive the trip.
		dest.writeString(this.SubordinateRegionArea);
		dest.writeString(this.CollectorNumber);
		dest.writeString(this.GeneratorSetNumber);
		dest.writeString(this.BaseStationName);
		dest.writeString(this.BaseStationNumber);
		dest.writeString(this.Remark);
		dest.writeInt(this.CreateUserId);
		dest.writeString(this.CreateTime);
		dest.writeString(this.UpdateTime);
		dest.writeInt(this.DepartmentId);
		dest.writeInt(this.Status);
		dest.writeString(this.CreateName);
		dest.writeString(this.CreateHeaderUrl);
		dest.writeString(this.DepartmentName);
		dest.writeString(this.CompanyName);
		dest.writeString(this.StatusName);
		// Each boolean is written as one byte, 1 for true and 0 for false, because the constructor
		// reads booleans back with readByte.
		dest.writeByte(this.IsApproval ? (byte) 1 : (byte) 0);
		dest.writeByte(this.IsEditElectricityApprovalSheet ? (byte) 1 : (byte) 0);
		dest.writeByte(this.IsAgree ? (byte) 1 : (byte) 0);
		dest.writeByte(this.IsRefuse ? (byte) 1 : (byte) 0);
		dest.writeByte(this.IsAssign ? (byte) 1 : (byte) 0);
		dest.writeByte(this.IsAssignLevel ? (byte) 1 : (byte) 0);
		dest.writeByte(this.AssignAgain ? (byte) 1 : (byte) 0);
		dest.writeByte(this.IsClose ? (byte) 1 : (byte) 0);
		dest.writeByte(this.IsVoid ? (byte) 1 : (byte) 0);
		dest.writeByte(this.IsReAssign ? (byte) 1 : (byte) 0);
		// IsReDispatch is the last value written, and it is read last in the Parcel constructor.
		dest.writeByte(this.IsReDispatch ? (byte) 1 : (byte) 0);
	}

	/**
	 * Leaves every field at its default: ints 0, booleans false, strings and lists null. Getters
	 * with an empty-string fallback still return "" in that state.
	 */
	public SolidDetail() {
	}

	/**
	 * Reads fields in the same sequence writeToParcel wrote them: ints with readInt, text with
	 * readString, and booleans from single bytes. The order of these lines is the only thing that
	 * ties each value to its field.
	 */
	protected SolidDetail(Parcel in) {
		this.ApprovalSheetId = in.readInt();
		this.SubordinateRegionArea = in.readString();
		this.CollectorNumber = in.readString();
		this.GeneratorSetNumber = in.readString();
		this.BaseStationName = in.readString();
		this.BaseStationNumber = in.readString();
		this.Remark = in.readString();
		this.CreateUserId = in.readInt();
		this.CreateTime = in.readString();
		this.UpdateTime = in.readString();
		this.DepartmentId = in.readInt();
		this.Status = in.readInt();
		this.CreateName = in.readString();
		this.CreateHeaderUrl = in.readString();
		this.DepartmentName = in.readString();
		this.CompanyName = in.readString();
		this.StatusName = in.readString();
		// Any nonzero byte becomes true, so the 1 written for true reads back as true and 0 reads
		// back as false.
		this.IsApproval = in.readByte() != 0;
		this.IsEditElectricityApprovalSheet = in.readByte() != 0;
		this.IsAgree = in.readByte() != 0;
		this.IsRefuse = in.readByte() != 0;
		this.IsAssign = in.readByte() != 0;
		this.IsAssignLevel = in.readByte() != 0;
		this.AssignAgain = in.readByte() != 0;
		this.IsClose = in.readByte() != 0;
		this.IsVoid = in.readByte() != 0;
		this.IsReAssign = in.readByte() != 0;
		this.IsReDispatch = in.readByte() != 0;
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild SolidDetail objects from a
	 * Parcel, so it must keep that name and stay public static final.
	 */
	public static final Creator<SolidDetail> CREATOR = new Creator<SolidDetail>() {
		@Override
		public SolidDetail createFromParcel(Parcel source) {
			// Delegates to the protected Parcel constructor, which consumes values in write order.
			return new SolidDetail(source);
		}

		@Override
		public SolidDetail[] newArray(int size) {
			// Returns an array of the requested size with every slot null; the system fills the
			// slots itself.
			return new SolidDetail[size];
		}
	};
	
   
}
