/*
 * Maps AdConfigBean objects to the eight-column AD_CONFIG_BEAN table for greenDAO. Properties, the
 * schema SQL, both bindValues overloads and both readEntity methods address columns by the same
 * ordinals and must stay in the same order. The ID is a nullable Long on an AUTOINCREMENT column,
 * so an entity inserted without an ID gets one from SQLite, and updateKeyAfterInsert copies that
 * row id back. hasKey tells the base class whether an ID is already present.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.common.bean.AdConfigBean;

/**
* DAO for table "AD_CONFIG_BEAN".
*/
public class AdConfigBeanDao extends org.greenrobot.greendao.AbstractDao<AdConfigBean, Long> {

    public static final String TABLENAME = "AD_CONFIG_BEAN";

    /**
     * Properties of entity AdConfigBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ID uses Long so it can be null before insert; ordinal 0 maps to _id, and customerNo,
         * ordinal 3, maps to CUSTOMER_NO.
         */
        public final static org.greenrobot.greendao.Property ID = new org.greenrobot.greendao.Property(0, Long.class, "ID", true, "_id");
        public final static org.greenrobot.greendao.Property PlatformName = new org.greenrobot.greendao.Property(1, String.class, "PlatformName", false, "PLATFORM_NAME");
        public final static org.greenrobot.greendao.Property PlatformLogo = new org.greenrobot.greendao.Property(2, String.class, "PlatformLogo", false, "PLATFORM_LOGO");
        public final static org.greenrobot.greendao.Property customerNo = new org.greenrobot.greendao.Property(3, String.class, "CustomerNo", false, "CUSTOMER_NO");
        public final static org.greenrobot.greendao.Property Remark = new org.greenrobot.greendao.Property(4, String.class, "Remark", false, "REMARK");
        public final static org.greenrobot.greendao.Property ConfigureId = new org.greenrobot.greendao.Property(5, int.class, "ConfigureId", false, "CONFIGURE_ID");
        public final static org.greenrobot.greendao.Property CustomerId = new org.greenrobot.greendao.Property(6, int.class, "CustomerId", false, "CUSTOMER_ID");
        public final static org.greenrobot.greendao.Property Time = new org.greenrobot.greendao.Property(7, String.class, "Time", false, "TIME");
    }


    public AdConfigBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AdConfigBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so repeated schema setup does not fail on an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any it has ever used, so the id of a
        // deleted row is not given to a later insert. CONFIGURE_ID and CUSTOMER_ID are NOT NULL,
        // matching their int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_CONFIG_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"PLATFORM_NAME\" TEXT," + // 1: PlatformName
                "\"PLATFORM_LOGO\" TEXT," + // 2: PlatformLogo
                "\"CUSTOMER_NO\" TEXT," + // 3: CustomerNo
                "\"REMARK\" TEXT," + // 4: Remark
                "\"CONFIGURE_ID\" INTEGER NOT NULL ," + // 5: ConfigureId
                "\"CUSTOMER_ID\" INTEGER NOT NULL ," + // 6: CustomerId
                "\"TIME\" TEXT);"); // 7: Time
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping an absent table raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_CONFIG_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, AdConfigBean entity) {
        // Clearing is needed because null fields are skipped, and a stale value would otherwise be
        // reused for that parameter.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves parameter 1 as NULL, so on insert SQLite assigns the next id, for
        // example 8 after a highest-ever 7, and updateKeyAfterInsert stores it in the entity.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String PlatformName = entity.getPlatformName();
        if (PlatformName != null) {
            stmt.bindString(2, PlatformName);
        }
 
        String PlatformLogo = entity.getPlatformLogo();
        if (PlatformLogo != null) {
            stmt.bindString(3, PlatformLogo);
        }
 
        String CustomerNo = entity.getCustomerNo();
        if (CustomerNo != null) {
            stmt.bindString(4, CustomerNo);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(5, Remark);
        }
        // ConfigureId and CustomerId are primitives and are always bound, including when they are
        // 0.
        stmt.bindLong(6, entity.getConfigureId());
        stmt.bindLong(7, entity.getCustomerId());
 
        String Time = entity.getTime();
        if (Time != null) {
            stmt.bindString(8, Time);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdConfigBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so both must bind
        // the same indices.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String PlatformName = entity.getPlatformName();
        if (PlatformName != null) {
            stmt.bindString(2, PlatformName);
        }
 
        String PlatformLogo = entity.getPlatformLogo();
        if (PlatformLogo != null) {
            stmt.bindString(3, PlatformLogo);
        }
 
        String CustomerNo = entity.getCustomerNo();
        if (CustomerNo != null) {
            stmt.bindString(4, CustomerNo);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(5, Remark);
        }
        stmt.bindLong(6, entity.getConfigureId());
        stmt.bindLong(7, entity.getCustomerId());
 
        String Time = entity.getTime();
        if (Time != null) {
            stmt.bindString(8, Time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull because the key type is a nullable Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AdConfigBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal; with offset 0, ConfigureId comes from column 5 and
        // Time from column 7. NULL text columns and a NULL _id become null fields, while the int
        // columns are read directly.
        AdConfigBean entity = new AdConfigBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PlatformName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PlatformLogo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CustomerNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Remark
            cursor.getInt(offset + 5), // ConfigureId
            cursor.getInt(offset + 6), // CustomerId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // Time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdConfigBean entity, int offset) {
        // Overwrites every field of the given instance, ID included, using the same offsets as the
        // constructor path.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlatformName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlatformLogo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConfigureId(cursor.getInt(offset + 5));
        entity.setCustomerId(cursor.getInt(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AdConfigBean entity, long rowId) {
        // The _id column is INTEGER PRIMARY KEY, so the insert's rowId is the new key; it replaces
        // whatever ID the entity held, null included.
        entity.setID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AdConfigBean entity) {
        // A null entity gives null; otherwise this returns the stored ID, which may itself be null
        // if none has been set.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AdConfigBean entity) {
        // Reports whether an ID is set; unlike getKey, it dereferences the entity without a null
        // check.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class write the generated row id back into entities after insert.
        return true;
    }
    
}
