/*
 * Maps PartBrand objects to rows of the PART_BRAND table for greenDAO's AbstractDao. Properties
 * ordinals, createTable column order, 1-based bind slots and readEntity cursor offsets must line
 * up position by position. OrderPartBrandId is a primitive long that is always bound, so each
 * insert writes the entity's own id instead of letting SQLite pick one. Because the key cannot be
 * null, hasKey is not supported.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.order_form2.bean.PartBrand;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PART_BRAND".
*/
public class PartBrandDao extends AbstractDao<PartBrand, Long> {

    public static final String TABLENAME = "PART_BRAND";

    /**
     * Properties of entity PartBrand.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * The primary key is a primitive long, so it is never null and is always written on
         * insert.
         */
        public final static Property OrderPartBrandId = new Property(0, long.class, "OrderPartBrandId", true, "_id");
        public final static Property OrderPartNameId = new Property(1, int.class, "OrderPartNameId", false, "ORDER_PART_NAME_ID");
        /**
         * The constant is named Name, but the entity property and column are
         * OrderPartBrandContent; queries on ORDER_PART_BRAND_CONTENT go through Properties.Name.
         */
        public final static Property Name = new Property(2, String.class, "OrderPartBrandContent", false, "ORDER_PART_BRAND_CONTENT");
        public final static Property Status = new Property(3, int.class, "Status", false, "STATUS");
        public final static Property CreateUserId = new Property(4, int.class, "CreateUserId", false, "CREATE_USER_ID");
        public final static Property CreateTime = new Property(5, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property Remark = new Property(6, String.class, "Remark", false, "REMARK");
    }


    public PartBrandDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public PartBrandDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY NOT NULL without AUTOINCREMENT. Because the id is always
        // bound, a plain insert of two entities with the same OrderPartBrandId violates the
        // primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"PART_BRAND\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: OrderPartBrandId
                "\"ORDER_PART_NAME_ID\" INTEGER NOT NULL ," + // 1: OrderPartNameId
                "\"ORDER_PART_BRAND_CONTENT\" TEXT," + // 2: OrderPartBrandContent
                "\"STATUS\" INTEGER NOT NULL ," + // 3: Status
                "\"CREATE_USER_ID\" INTEGER NOT NULL ," + // 4: CreateUserId
                "\"CREATE_TIME\" TEXT," + // 5: CreateTime
                "\"REMARK\" TEXT);"); // 6: Remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PART_BRAND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartBrand entity) {
        // Clearing first keeps an earlier entity's text from remaining in slots 3, 6 or 7 when
        // this entity's value is null.
        stmt.clearBindings();
        // Bound even when it is 0, so an entity whose id was never set is stored under id 0.
        stmt.bindLong(1, entity.getOrderPartBrandId());
        stmt.bindLong(2, entity.getOrderPartNameId());
 
        String OrderPartBrandContent = entity.getOrderPartBrandContent();
        if (OrderPartBrandContent != null) {
            stmt.bindString(3, OrderPartBrandContent);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getCreateUserId());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(6, CreateTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(7, Remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartBrand entity) {
        // Mirror of the DatabaseStatement overload; the slot numbers in both must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrderPartBrandId());
        stmt.bindLong(2, entity.getOrderPartNameId());
 
        String OrderPartBrandContent = entity.getOrderPartBrandContent();
        if (OrderPartBrandContent != null) {
            stmt.bindString(3, OrderPartBrandContent);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getCreateUserId());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(6, CreateTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(7, Remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is done, because the column is NOT NULL and the key is a primitive.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PartBrand readEntity(Cursor cursor, int offset) {
        // offset + n reads property n, so with offset 0 OrderPartBrandContent comes from column 2,
        // and a NULL there becomes null.
        PartBrand entity = new PartBrand(
            cursor.getLong(offset + 0), // OrderPartBrandId
            cursor.getInt(offset + 1), // OrderPartNameId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // OrderPartBrandContent
            cursor.getInt(offset + 3), // Status
            cursor.getInt(offset + 4), // CreateUserId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CreateTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // Remark
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PartBrand entity, int offset) {
        // Refreshes an existing entity in place with the same offsets, including the primary key
        // at offset + 0.
        entity.setOrderPartBrandId(cursor.getLong(offset + 0));
        entity.setOrderPartNameId(cursor.getInt(offset + 1));
        entity.setOrderPartBrandContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setCreateUserId(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PartBrand entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the row id equals the bound id, so this writes back
        // the value the entity already held.
        entity.setOrderPartBrandId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PartBrand entity) {
        if(entity != null) {
            // Boxes the primitive id; the result is null only when the entity itself is null.
            return entity.getOrderPartBrandId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PartBrand entity) {
        // Always throws, because a primitive id cannot show whether the entity has already been
        // stored; callers cannot use hasKey for this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue UPDATE statements for PartBrand rows.
        return true;
    }
    
}
