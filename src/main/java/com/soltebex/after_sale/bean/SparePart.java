/*
 * Represents one replacement part recorded against an inspection card: its name, model, warehouse
 * number and quantity, keyed by id and linked to the card through InspectionCardId. It is wired as
 * a greenDAO entity. __setDaoSession attaches it to a session and fetches SparePartDao, and
 * delete, refresh and update forward to that DAO. Those three calls work only after a non-null
 * session has been set; before that, or after a null session is set, each one throws DaoException.
 */
package com.soltebex.after_sale.bean;

import android.text.TextUtils;

import greendao.SparePartDao;
import greendao.DaoSession;

import org.greenrobot.greendao.DaoException;

public class SparePart {

    /**
     * repair ID 巡检卡ID
     */
    private Long InspectionCardId;

    /**
     * 零件名称
     */
    private String ReplacementPartName;

    /**
     * 零件型号
     */
    private String ReplacementPartModel;

    /**
     * 仓库编号
     */
    private String WarehouseNumber;

    /**
     * 零件数量
     */
    private int ReplacementPartQuantity;

    /**
     * The key is a Long, so it can be null.
     */
    private Long id;

    /**
     * The transient keyword keeps the session out of Java serialization; this field is set only
     * through __setDaoSession.
     */
    private transient DaoSession daoSession;
    /**
     * Sets the id and all five data fields in one call; the repairCard link and the DAO stay
     * unset.
     */
    public SparePart(Long id, Long InspectionCardId, String ReplacementPartName, String ReplacementPartModel, String WarehouseNumber, int ReplacementPartQuantity) {
        this.id = id;
        this.InspectionCardId = InspectionCardId;
        this.ReplacementPartName = ReplacementPartName;
        this.ReplacementPartModel = ReplacementPartModel;
        this.WarehouseNumber = WarehouseNumber;
        this.ReplacementPartQuantity = ReplacementPartQuantity;
    }

    public SparePart() {
    }

    /**
     * Returns true unconditionally and reads no state.
     */
    public boolean checktravletable() {
        return true;
    }

    public RepairCard getRepairCard() {
        return repairCard;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setRepairCard(RepairCard repairCard) {
        this.repairCard = repairCard;
    }

    /**
     * repair ID 巡检卡ID
     */
    public Long getInspectionCardId() {
        return InspectionCardId;
    }

    /**
     * There are two overloads. This one takes a primitive long that is autoboxed, so it can never
     * store null; the Long overload further down can.
     */
    public void setInspectionCardId(long InspectionCardId) {
        this.InspectionCardId = InspectionCardId;
    }

    public int getReplacementPartQuantity() {
        return ReplacementPartQuantity;
    }

    public void setReplacementPartQuantity(int ReplacementPartQuantity) {
        this.ReplacementPartQuantity = ReplacementPartQuantity;
    }

    public void setReplacementPartQuantity(String ReplacementPartQuantity) {
        // Null or empty text becomes 0, and anything else goes through Integer.parseInt, so "4"
        // gives 4 while "4.0" or " 4" throws NumberFormatException.
        this.ReplacementPartQuantity = TextUtils.isEmpty(ReplacementPartQuantity) ? 0 : Integer.parseInt(ReplacementPartQuantity);
    }

    public String getWarehouseNumber() {
        return WarehouseNumber;
    }

    public void setWarehouseNumber(String WarehouseNumber) {
        this.WarehouseNumber = WarehouseNumber;
    }

    public String getReplacementPartModel() {
        return ReplacementPartModel;
    }

    public void setReplacementPartModel(String ReplacementPartModel) {
        this.ReplacementPartModel = ReplacementPartModel;
    }

    /** 零件名称 */
    public String getReplacementPartName() {
        return ReplacementPartName;
    }

    public void setReplacementPartName(String ReplacementPartName) {
        this.ReplacementPartName = ReplacementPartName;
    }

    public void setInspectionCardId(Long InspectionCardId) {
        this.InspectionCardId = InspectionCardId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw.
        myDao = daoSession != null ? daoSession.getSparePartDao() : null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. */
    public void delete() {
        // delete, refresh and update all share this guard, because without an attached DAO there
        // is nothing to forward the call to.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // refresh overwrites this object's fields with the values the DAO loads for its key.
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    private transient Long repairCard__resolvedKey;
    private transient SparePartDao myDao;
    private RepairCard repairCard;

}
