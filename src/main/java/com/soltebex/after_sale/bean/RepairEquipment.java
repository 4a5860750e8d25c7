/*
 * Carries one piece of equipment attached to a repair sheet, linked to it through RepairSheetId,
 * and implements Parcelable so instances can move between Android components in an Intent or
 * Bundle. writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order; the two must stay in step. Image references
 * are held twice, once as a String and once as a list, and neither is built from the other.
 */
package com.soltebex.after_sale.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RepairEquipment implements Parcelable {
    private int RepairEquipmentId;
    private String Name;
    private String RepairEquipmentName;
    private String RepairEquipmentNumber;
    private String RepairEquipmentManufactureDate;
    private String RepairEquipmentModel;
    private String RepairEquipmentImageUrls;
    private int RepairSheetId;

    public int getRepairEquipmentId() {
        return RepairEquipmentId;
    }

    public void setRepairEquipmentId(int repairEquipmentId) {
        RepairEquipmentId = repairEquipmentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRepairEquipmentName() {
        return RepairEquipmentName;
    }

    public void setRepairEquipmentName(String repairEquipmentName) {
        RepairEquipmentName = repairEquipmentName;
    }

    public String getRepairEquipmentNumber() {
        return RepairEquipmentNumber;
    }

    public void setRepairEquipmentNumber(String repairEquipmentNumber) {
        RepairEquipmentNumber = repairEquipmentNumber;
    }

    public String getRepairEquipmentManufactureDate() {
        return RepairEquipmentManufactureDate;
    }

    public void setRepairEquipmentManufactureDate(String repairEquipmentManufactureDate) {
        RepairEquipmentManufactureDate = repairEquipmentManufactureDate;
    }

    public String getRepairEquipmentModel() {
        return RepairEquipmentModel;
    }

    public void setRepairEquipmentModel(String repairEquipmentModel) {
        RepairEquipmentModel = repairEquipmentModel;
    }

    public String getRepairEquipmentImageUrls() {
        return RepairEquipmentImageUrls;
    }

    public void setRepairEquipmentImageUrls(String repairEquipmentImageUrls) {
        RepairEquipmentImageUrls = repairEquipmentImageUrls;
    }

    public int getRepairSheetId() {
        return RepairSheetId;
    }

    public void setRepairSheetId(int repairSheetId) {
        RepairSheetId = repairSheetId;
    }

    /**
     * This field is declared after the accessors, yet writeToParcel still writes it last and the
     * Parcel constructor reads it last.
     */
    private List<String> ImageUrlArray;

    public List<String> getImageUrlArray() {
        return ImageUrlArray;
    }

    public void setImageUrlArray(List<String> imageUrlArray) {
        ImageUrlArray = imageUrlArray;
    }

    /**
     * Builds an empty instance for filling in field by field; the Parcel constructor is protected
     * and is reached only through CREATOR.
     */
    public RepairEquipment() {
    }

    @Override
    public int describeContents() {
        // Returning 0 means the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: one int, six strings, one int, then the list. A new
        // field must be written here and read in the constructor at the same position, or every
        // later field is read from the wrong place.
        dest.writeInt(this.RepairEquipmentId);
        dest.writeString(this.Name);
        dest.writeString(this.RepairEquipmentName);
        dest.writeString(this.RepairEquipmentNumber);
        dest.writeString(this.RepairEquipmentManufactureDate);
        dest.writeString(this.RepairEquipmentModel);
        dest.writeString(this.RepairEquipmentImageUrls);
        dest.writeInt(this.RepairSheetId);
        // writeStringList accepts a null list and createStringArrayList then returns null, so a
        // missing ImageUrlArray comes back as null rather than as an empty list.
        dest.writeStringList(this.ImageUrlArray);
    }

    protected RepairEquipment(Parcel in) {
        // Each read mirrors the matching write in writeToParcel, one for one.
        this.RepairEquipmentId = in.readInt();
        this.Name = in.readString();
        this.RepairEquipmentName = in.readString();
        this.RepairEquipmentNumber = in.readString();
        this.RepairEquipmentManufactureDate = in.readString();
        this.RepairEquipmentModel = in.readString();
        this.RepairEquipmentImageUrls = in.readString();
        this.RepairSheetId = in.readInt();
        this.ImageUrlArray = in.createStringArrayList();
    }

    /**
     * Android looks this field up by the exact name CREATOR, so it has to stay public static final
     * or unparcelling fails.
     */
    public static final Creator<RepairEquipment> CREATOR = new Creator<RepairEquipment>() {
        @Override
        public RepairEquipment createFromParcel(Parcel source) {
            return new RepairEquipment(source);
        }

        @Override
        public RepairEquipment[] newArray(int size) {
            // The framework calls this to allocate arrays of this type when it reads several
            // instances.
            return new RepairEquipment[size];
        }
    };
}
