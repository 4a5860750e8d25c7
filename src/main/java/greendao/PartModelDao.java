/*
 * Maps PartModel objects to rows of the eight-column PART_MODEL SQLite table for greenDAO. Writes
 * go through the bindValues overloads, which fill a prepared statement by 1-based position. Reads
 * go through readKey and the readEntity overloads, which take the same columns from a cursor at a
 * 0-based offset. The createTable column order, the bind positions, the cursor offsets and the
 * Properties ordinals all describe one layout, so adding or moving a column means changing all
 * four together.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.order_form2.bean.PartModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PartModelDao extends AbstractDao<PartModel, Long> {
    /**
     * createTable and dropTable spell the table name out instead of using this constant, so the
     * two must be kept equal by hand.
     */
    public static final String TABLENAME = "PART_MODEL";

    public PartModelDao(DaoConfig config) {
        super(config);
    }

    public PartModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Without ifNotExists, SQLite rejects the statement if PART_MODEL already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        stringBuilder.append(ifNotExists ? "IF NOT EXISTS " : "");
        stringBuilder.append("\"PART_MODEL\" (");
        stringBuilder.append("\"_id\" INTEGER PRIMARY KEY NOT NULL ,");
        stringBuilder.append("\"ORDER_PART_BRAND_ID\" INTEGER NOT NULL ,");
        stringBuilder.append("\"ORDER_PART_MODEL_AND_NORM_CONTENT\" TEXT,");
        stringBuilder.append("\"STATUS\" INTEGER NOT NULL ,");
        stringBuilder.append("\"CREATE_USER_ID\" INTEGER NOT NULL ,");
        stringBuilder.append("\"CREATE_TIME\" TEXT,");
        stringBuilder.append("\"REMARK\" TEXT,");
        // Only the three TEXT columns allow NULL; the cost is a REAL that is read back with
        // getDouble.
        stringBuilder.append("\"ORDER_PART_MODEL_AND_NORM_RECOMMEND_COST\" REAL NOT NULL );");
        db.execSQL(stringBuilder.toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE ");
        stringBuilder.append(ifExists ? "IF EXISTS " : "");
        stringBuilder.append("\"PART_MODEL\"");
        db.execSQL(stringBuilder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartModel entity) {
        // Clearing matters when a statement is reused: a null string below is skipped, and only
        // the clear leaves that position as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
        // The primitive id is always bound, so SQLite never picks the key; an entity whose id is 0
        // inserts a row with _id 0.
        stmt.bindLong(1, entity.getOrderPartModelAndNormId());
        stmt.bindLong(2, entity.getOrderPartBrandId());
        String OrderPartModelAndNormContent = entity.getOrderPartModelAndNormContent();
        if (OrderPartModelAndNormContent != null) {
            stmt.bindString(3, OrderPartModelAndNormContent);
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
        // Bind position k is read back at cursor offset + k - 1, so the cost bound at 8 comes back
        // from offset + 7.
        stmt.bindDouble(8, entity.getOrderPartModelAndNormRecommendCost());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartModel entity) {
        // Same positions and null handling as the DatabaseStatement overload, but for Android's
        // own statement type; the two bodies must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrderPartModelAndNormId());
        stmt.bindLong(2, entity.getOrderPartBrandId());
        String OrderPartModelAndNormContent = entity.getOrderPartModelAndNormContent();
        if (OrderPartModelAndNormContent != null) {
            stmt.bindString(3, OrderPartModelAndNormContent);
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
        stmt.bindDouble(8, entity.getOrderPartModelAndNormRecommendCost());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and the key is that
        // first column.
        return cursor.getLong(offset + 0);
    }

    @Override
    public PartModel readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. With offset 3, the id comes from column 3
        // and the cost from column 10. Only the three text cells are checked with isNull, so they
        // are the only fields that can come back null.
        PartModel entity = new PartModel(cursor.getLong(offset + 0), cursor.getInt(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.getInt(offset + 3), cursor.getInt(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.getDouble(offset + 7));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PartModel entity, int offset) {
        entity.setOrderPartModelAndNormId(cursor.getLong(offset + 0));
        entity.setOrderPartBrandId(cursor.getInt(offset + 1));
        entity.setOrderPartModelAndNormContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setCreateUserId(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrderPartModelAndNormRecommendCost(cursor.getDouble(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(PartModel entity, long rowId) {
        // The insert's row id is written into the entity and returned as the key; because the id
        // was bound explicitly, the two normally match.
        entity.setOrderPartModelAndNormId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(PartModel entity) {
        // Returns null only for a null entity; otherwise the primitive id is boxed.
        return entity != null ? Long.valueOf(entity.getOrderPartModelAndNormId()) : null;
    }

    @Override
    public boolean hasKey(PartModel entity) {
        // Throws on every call because the key is a primitive long that cannot be absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    // Column properties of the PART_MODEL table.
    public static class Properties {
        /**
         * Ordinals 0 to 7 follow the column order; only this property is flagged as the key.
         */
        public static final Property OrderPartModelAndNormId = new Property(0, long.class, "OrderPartModelAndNormId", true, "_id");
        public static final Property OrderPartBrandId = new Property(1, int.class, "OrderPartBrandId", false, "ORDER_PART_BRAND_ID");
        /**
         * Name refers to the content column at index 2.
         */
        public static final Property Name = new Property(2, String.class, "OrderPartModelAndNormContent", false,
                "ORDER_PART_MODEL_AND_NORM_CONTENT");
        public static final Property Status = new Property(3, int.class, "Status", false, "STATUS");
        public static final Property CreateUserId = new Property(4, int.class, "CreateUserId", false, "CREATE_USER_ID");
        public static final Property CreateTime = new Property(5, String.class, "CreateTime", false, "CREATE_TIME");
        public static final Property Remark = new Property(6, String.class, "Remark", false, "REMARK");
        public static final Property OrderPartModelAndNormRecommendCost = new Property(7, double.class, "OrderPartModelAndNormRecommendCost", false,
                "ORDER_PART_MODEL_AND_NORM_RECOMMEND_COST");
    }
}
