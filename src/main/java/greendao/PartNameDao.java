/*
 * Stores PartName objects in the six-column PART_NAME SQLite table through greenDAO. createTable
 * and dropTable manage the table, bindValues writes an entity by 1-based statement position, and
 * readKey and readEntity rebuild it from a cursor at a 0-based offset. The table layout, bind
 * positions, cursor offsets and Properties ordinals must change together.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.order_form2.bean.PartName;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PartNameDao extends AbstractDao<PartName, Long> {
    /**
     * Must be kept equal by hand to the name that createTable and dropTable write out literally.
     */
    public static final String TABLENAME = "PART_NAME";

    public PartNameDao(DaoConfig config) {
        super(config);
    }

    public PartNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        stringBuilder.append(ifNotExists ? "IF NOT EXISTS " : "");
        stringBuilder.append("\"PART_NAME\" (");
        // bindValues always supplies this NOT NULL id from a primitive, so SQLite does not choose
        // the key for this table.
        stringBuilder.append("\"_id\" INTEGER PRIMARY KEY NOT NULL ,");
        stringBuilder.append("\"ORDER_PART_NAME_CONTENT\" TEXT,");
        stringBuilder.append("\"STATUS\" INTEGER NOT NULL ,");
        stringBuilder.append("\"CREATE_USER_ID\" INTEGER NOT NULL ,");
        stringBuilder.append("\"CREATE_TIME\" TEXT,");
        // Only the content, create time and remark columns allow NULL.
        stringBuilder.append("\"REMARK\" TEXT);");
        db.execSQL(stringBuilder.toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE ");
        stringBuilder.append(ifExists ? "IF EXISTS " : "");
        stringBuilder.append("\"PART_NAME\"");
        db.execSQL(stringBuilder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PartName entity) {
        // Clearing resets every position, so a null string skipped below becomes SQL NULL rather
        // than a value left from an earlier binding.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrderPartNameId());
        String OrderPartNameContent = entity.getOrderPartNameContent();
        if (OrderPartNameContent != null) {
            stmt.bindString(2, OrderPartNameContent);
        }
        // Status and creator id are ints widened to long for binding and read back with getInt.
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getCreateUserId());
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(6, Remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PartName entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same positions.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrderPartNameId());
        String OrderPartNameContent = entity.getOrderPartNameContent();
        if (OrderPartNameContent != null) {
            stmt.bindString(2, OrderPartNameContent);
        }
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getCreateUserId());
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(6, Remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public PartName readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. With offset 0, the content bound at position 2 is read
        // from cursor column 1, and each text cell that is NULL becomes null.
        PartName entity = new PartName(cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.getInt(offset + 2), cursor.getInt(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PartName entity, int offset) {
        // Fills an existing object field by field, using the same offsets as the constructing
        // overload.
        entity.setOrderPartNameId(cursor.getLong(offset + 0));
        entity.setOrderPartNameContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setCreateUserId(cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(PartName entity, long rowId) {
        // Sets the id from the insert's row id and returns it as the key.
        entity.setOrderPartNameId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(PartName entity) {
        // Returns null only for a null entity; otherwise it returns the boxed id.
        return entity != null ? Long.valueOf(entity.getOrderPartNameId()) : null;
    }

    @Override
    public boolean hasKey(PartName entity) {
        // Throws on every call because a primitive long key is never absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    // Column properties of the PART_NAME table.
    public static class Properties {
        /**
         * Ordinals follow the table's column order; index 0 is the _id key.
         */
        public static final Property OrderPartNameId = new Property(0, long.class, "OrderPartNameId", true, "_id");
        /**
         * Name refers to the ORDER_PART_NAME_CONTENT column.
         */
        public static final Property Name = new Property(1, String.class, "OrderPartNameContent", false, "ORDER_PART_NAME_CONTENT");
        public static final Property Status = new Property(2, int.class, "Status", false, "STATUS");
        public static final Property CreateUserId = new Property(3, int.class, "CreateUserId", false, "CREATE_USER_ID");
        public static final Property CreateTime = new Property(4, String.class, "CreateTime", false, "CREATE_TIME");
        public static final Property Remark = new Property(5, String.class, "Remark", false, "REMARK");
    }
}
