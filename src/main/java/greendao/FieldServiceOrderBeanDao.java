/*
 * Persists FieldServiceOrderBean objects in a SQLite table through greenDAO's AbstractDao, which
 * calls bindValues when writing and readEntity or readKey when turning cursor rows back into
 * beans. Apart from the _id key the table has one integer column, REPAIR_SHEET_ID, and eight
 * nullable TEXT columns, each storing a String field of the bean. The Properties ordinals, the
 * createTable column order, the bind indexes and the cursor offsets describe one layout and must
 * change together. Inserting a bean whose ID is null lets SQLite choose the row id, which
 * updateKeyAfterInsert stores back on the bean.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.order_service.bean.FieldServiceOrderBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FIELD_SERVICE_ORDER_BEAN".
*/
public class FieldServiceOrderBeanDao extends AbstractDao<FieldServiceOrderBean, Long> {

    /**
     * createTable and dropTable spell the table name as their own string literal rather than
     * reading this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "FIELD_SERVICE_ORDER_BEAN";

    /**
     * Properties of entity FieldServiceOrderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key on column _id; the constant is called key while the entity
         * property name given to Property is "ID".
         */
        public final static Property key = new Property(0, Long.class, "ID", true, "_id");
        public final static Property repairSheetId = new Property(1, int.class, "RepairSheetId", false, "REPAIR_SHEET_ID");
        public final static Property repairContent = new Property(2, String.class, "RepairContent", false, "REPAIR_CONTENT");
        public final static Property breakDownParts = new Property(3, String.class, "breakDownParts", false, "BREAK_DOWN_PARTS");
        public final static Property breakDownPhenomenon = new Property(4, String.class, "breakDownPhenomenon", false, "BREAK_DOWN_PHENOMENON");
        /**
         * Constant, property and column names can differ: panoramaPic refers to property
         * mListPicPanorma and column M_LIST_PIC_PANORMA, and the constants through afterVideo
         * follow the same pattern, so query code uses the constant while SQL sees the column name.
         */
        public final static Property panoramaPic = new Property(5, String.class, "mListPicPanorma", false, "M_LIST_PIC_PANORMA");
        public final static Property beforePic = new Property(6, String.class, "mListPicBefore", false, "M_LIST_PIC_BEFORE");
        public final static Property afterPic = new Property(7, String.class, "mListPicAfter", false, "M_LIST_PIC_AFTER");
        public final static Property beforeVideo = new Property(8, String.class, "mListVideoBefore", false, "M_LIST_VIDEO_BEFORE");
        public final static Property afterVideo = new Property(9, String.class, "mListVideoAfter", false, "M_LIST_VIDEO_AFTER");
    }


    public FieldServiceOrderBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FieldServiceOrderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists;
        // "IF NOT EXISTS " turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only REPAIR_SHEET_ID is NOT NULL, matching the int field that bindValues always binds;
        // each TEXT column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FIELD_SERVICE_ORDER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"REPAIR_SHEET_ID\" INTEGER NOT NULL ," + // 1: RepairSheetId
                "\"REPAIR_CONTENT\" TEXT," + // 2: RepairContent
                "\"BREAK_DOWN_PARTS\" TEXT," + // 3: breakDownParts
                "\"BREAK_DOWN_PHENOMENON\" TEXT," + // 4: breakDownPhenomenon
                "\"M_LIST_PIC_PANORMA\" TEXT," + // 5: mListPicPanorma
                "\"M_LIST_PIC_BEFORE\" TEXT," + // 6: mListPicBefore
                "\"M_LIST_PIC_AFTER\" TEXT," + // 7: mListPicAfter
                "\"M_LIST_VIDEO_BEFORE\" TEXT," + // 8: mListVideoBefore
                "\"M_LIST_VIDEO_AFTER\" TEXT);"); // 9: mListVideoAfter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table with all its rows; ifExists keeps a missing table from being an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIELD_SERVICE_ORDER_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FieldServiceOrderBean entity) {
        // Clearing old bindings is what lets a skipped null field reach the database as NULL;
        // without it a reused statement would repeat the last bean's value in that slot.
        stmt.clearBindings();
 
        // Bind slots are 1-based, so ordinal n goes to index n + 1; leaving _id unbound on a null
        // ID lets the insert generate one.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // RepairSheetId is an int with no null state, so it is bound every time, and 0 is stored
        // as 0, not NULL.
        stmt.bindLong(2, entity.getRepairSheetId());
 
        String RepairContent = entity.getRepairContent();
        if (RepairContent != null) {
            stmt.bindString(3, RepairContent);
        }
 
        String breakDownParts = entity.getBreakDownParts();
        if (breakDownParts != null) {
            stmt.bindString(4, breakDownParts);
        }
 
        String breakDownPhenomenon = entity.getBreakDownPhenomenon();
        if (breakDownPhenomenon != null) {
            stmt.bindString(5, breakDownPhenomenon);
        }
 
        // Each String is bound only when non-null: a bean whose only text is mListPicBefore binds
        // index 7 and leaves 3 to 6 and 8 to 10 NULL.
        String mListPicPanorma = entity.getMListPicPanorma();
        if (mListPicPanorma != null) {
            stmt.bindString(6, mListPicPanorma);
        }
 
        String mListPicBefore = entity.getMListPicBefore();
        if (mListPicBefore != null) {
            stmt.bindString(7, mListPicBefore);
        }
 
        String mListPicAfter = entity.getMListPicAfter();
        if (mListPicAfter != null) {
            stmt.bindString(8, mListPicAfter);
        }
 
        String mListVideoBefore = entity.getMListVideoBefore();
        if (mListVideoBefore != null) {
            stmt.bindString(9, mListVideoBefore);
        }
 
        String mListVideoAfter = entity.getMListVideoAfter();
        if (mListVideoAfter != null) {
            stmt.bindString(10, mListVideoAfter);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FieldServiceOrderBean entity) {
        // Mirrors the DatabaseStatement overload for a plain SQLiteStatement; any index change
        // must be made in both methods alike.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getRepairSheetId());
 
        String RepairContent = entity.getRepairContent();
        if (RepairContent != null) {
            stmt.bindString(3, RepairContent);
        }
 
        String breakDownParts = entity.getBreakDownParts();
        if (breakDownParts != null) {
            stmt.bindString(4, breakDownParts);
        }
 
        String breakDownPhenomenon = entity.getBreakDownPhenomenon();
        if (breakDownPhenomenon != null) {
            stmt.bindString(5, breakDownPhenomenon);
        }
 
        String mListPicPanorma = entity.getMListPicPanorma();
        if (mListPicPanorma != null) {
            stmt.bindString(6, mListPicPanorma);
        }
 
        String mListPicBefore = entity.getMListPicBefore();
        if (mListPicBefore != null) {
            stmt.bindString(7, mListPicBefore);
        }
 
        String mListPicAfter = entity.getMListPicAfter();
        if (mListPicAfter != null) {
            stmt.bindString(8, mListPicAfter);
        }
 
        String mListVideoBefore = entity.getMListVideoBefore();
        if (mListVideoBefore != null) {
            stmt.bindString(9, mListVideoBefore);
        }
 
        String mListVideoAfter = entity.getMListVideoAfter();
        if (mListVideoAfter != null) {
            stmt.bindString(10, mListVideoAfter);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FieldServiceOrderBean readEntity(Cursor cursor, int offset) {
        // Builds a bean from ten consecutive columns starting at offset; with offset 0, column 1
        // is RepairSheetId, read by getInt without a null check because the schema forbids NULL,
        // while NULL in columns 2 to 9 becomes null.
        FieldServiceOrderBean entity = new FieldServiceOrderBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // RepairSheetId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RepairContent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // breakDownParts
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // breakDownPhenomenon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mListPicPanorma
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mListPicBefore
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mListPicAfter
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mListVideoBefore
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // mListVideoAfter
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FieldServiceOrderBean entity, int offset) {
        // Overwrites every field of an existing bean from the same columns, so a NULL column
        // resets its field to null rather than keeping the old value.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRepairSheetId(cursor.getInt(offset + 1));
        entity.setRepairContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBreakDownParts(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBreakDownPhenomenon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMListPicPanorma(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMListPicBefore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMListPicAfter(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMListVideoBefore(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMListVideoAfter(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FieldServiceOrderBean entity, long rowId) {
        // Stores the SQLite-assigned rowId as the bean's ID and returns it as the key.
        entity.setID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FieldServiceOrderBean entity) {
        // A null bean gives a null key.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(FieldServiceOrderBean entity) {
        // The bean counts as persisted once its ID is non-null.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao set generated keys on bean instances, as
        // updateKeyAfterInsert does.
        return true;
    }
    
}
