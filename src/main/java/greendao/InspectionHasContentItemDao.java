/*
 * Maps InspectionHasContentItem objects to rows of the INSPECTION_HAS_CONTENT_ITEM SQLite table
 * through greenDAO's AbstractDao, with a Long key in the "_id" column. createTable and dropTable
 * manage the schema. bindValues writes an entity's fields into a prepared statement by 1-based
 * parameter position. readKey and readEntity read rows back from a cursor by 0-based column index
 * plus an offset. The column order in Properties, the CREATE TABLE text, bindValues and both
 * readEntity methods must stay identical, because each relies on position alone. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.after_sale.bean.InspectionHasContentItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The generic arguments fix the entity type and the key type; the key is the boxed Long
 * InspectionItemId, so null can stand for "no key set".
 */
public class InspectionHasContentItemDao extends AbstractDao<InspectionHasContentItem, Long> {

    /**
     * createTable and dropTable write this name out literally instead of using the constant, so a
     * rename must touch all three places.
     */
    public static final String TABLENAME = "INSPECTION_HAS_CONTENT_ITEM";

    /**
     * Each Property's first argument is its column index: readEntity reads it at offset plus that
     * index, and bindValues binds it at that index plus one. Only InspectionItemId is flagged as
     * the primary key and maps to "_id".
     */
    public static class Properties {
        /**
         * Declared as Long, not long, so an entity without an id can leave the "_id" parameter
         * unbound and let SQLite choose the row id.
         */
        public static final Property InspectionItemId = new Property(0, Long.class, "InspectionItemId", true, "_id");
        public static final Property InspectionCardItemDataId = new Property(1, int.class, "InspectionCardItemDataId", false, "INSPECTION_CARD_ITEM_DATA_ID");
        public static final Property InspectionCardTestId = new Property(2, String.class, "InspectionCardTestId", false, "INSPECTION_CARD_TEST_ID");
        public static final Property Status = new Property(3, int.class, "Status", false, "STATUS");
        public static final Property StatusName = new Property(4, String.class, "StatusName", false, "STATUS_NAME");
        public static final Property InspectionItemContent = new Property(5, String.class, "InspectionItemContent", false, "INSPECTION_ITEM_CONTENT");
        public static final Property StatusRemark = new Property(6, String.class, "StatusRemark", false, "STATUS_REMARK");
        public static final Property InspectionClassiticationId = new Property(7, int.class, "InspectionClassiticationId", false, "INSPECTION_CLASSITICATION_ID");
        public static final Property InspectionItemType = new Property(8, int.class, "InspectionItemType", false, "INSPECTION_ITEM_TYPE");
        public static final Property Content = new Property(9, String.class, "Content", false, "CONTENT");
        /**
         * Stored in an INTEGER column as 1 or 0, because SQLite has no boolean type.
         */
        public static final Property IsUsing = new Property(10, boolean.class, "IsUsing", false, "IS_USING");
        public static final Property InspectionClassitication = new Property(11, String.class, "InspectionClassitication", false, "INSPECTION_CLASSITICATION");
    }

    public InspectionHasContentItemDao(DaoConfig config) {
        super(config);
    }

    public InspectionHasContentItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL appears only on columns backed by primitive fields (int, boolean), which are
        // always bound; TEXT columns and "_id" accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION_HAS_CONTENT_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: InspectionItemId
                "\"INSPECTION_CARD_ITEM_DATA_ID\" INTEGER NOT NULL ," + // 1: InspectionCardItemDataId
                "\"INSPECTION_CARD_TEST_ID\" TEXT," + // 2: InspectionCardTestId
                "\"STATUS\" INTEGER NOT NULL ," + // 3: Status
                "\"STATUS_NAME\" TEXT," + // 4: StatusName
                "\"INSPECTION_ITEM_CONTENT\" TEXT," + // 5: InspectionItemContent
                "\"STATUS_REMARK\" TEXT," + // 6: StatusRemark
                "\"INSPECTION_CLASSITICATION_ID\" INTEGER NOT NULL ," + // 7: InspectionClassiticationId
                "\"INSPECTION_ITEM_TYPE\" INTEGER NOT NULL ," + // 8: InspectionItemType
                "\"CONTENT\" TEXT," + // 9: Content
                "\"IS_USING\" INTEGER NOT NULL ," + // 10: IsUsing
                "\"INSPECTION_CLASSITICATION\" TEXT);"); // 11: InspectionClassitication
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION_HAS_CONTENT_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InspectionHasContentItem entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // clearing, a null field would keep the previous entity's value; cleared parameters bind
        // as NULL.
        stmt.clearBindings();
 
        Long InspectionItemId = entity.getInspectionItemId();
        // A null id leaves parameter 1 as NULL, and an INTEGER PRIMARY KEY column then receives a
        // new rowid from SQLite on insert.
        if (InspectionItemId != null) {
            stmt.bindLong(1, InspectionItemId);
        }
        // Primitive getters cannot return null, so these fields are bound unconditionally.
        stmt.bindLong(2, entity.getInspectionCardItemDataId());
 
        String InspectionCardTestId = entity.getInspectionCardTestId();
        if (InspectionCardTestId != null) {
            stmt.bindString(3, InspectionCardTestId);
        }
        stmt.bindLong(4, entity.getStatus());
 
        String StatusName = entity.getStatusName();
        if (StatusName != null) {
            stmt.bindString(5, StatusName);
        }
 
        String InspectionItemContent = entity.getInspectionItemContent();
        if (InspectionItemContent != null) {
            stmt.bindString(6, InspectionItemContent);
        }
 
        String StatusRemark = entity.getStatusRemark();
        if (StatusRemark != null) {
            stmt.bindString(7, StatusRemark);
        }
        stmt.bindLong(8, entity.getInspectionClassiticationId());
        stmt.bindLong(9, entity.getInspectionItemType());
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(10, Content);
        }
        // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(11, entity.getIsUsing() ? 1L: 0L);
 
        String InspectionClassitication = entity.getInspectionClassitication();
        if (InspectionClassitication != null) {
            stmt.bindString(12, InspectionClassitication);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InspectionHasContentItem entity) {
        // Same binding for the android.database SQLiteStatement type; the order and null checks
        // must match the DatabaseStatement version exactly.
        stmt.clearBindings();
 
        Long InspectionItemId = entity.getInspectionItemId();
        if (InspectionItemId != null) {
            stmt.bindLong(1, InspectionItemId);
        }
        stmt.bindLong(2, entity.getInspectionCardItemDataId());
 
        String InspectionCardTestId = entity.getInspectionCardTestId();
        if (InspectionCardTestId != null) {
            stmt.bindString(3, InspectionCardTestId);
        }
        stmt.bindLong(4, entity.getStatus());
 
        String StatusName = entity.getStatusName();
        if (StatusName != null) {
            stmt.bindString(5, StatusName);
        }
 
        String InspectionItemContent = entity.getInspectionItemContent();
        if (InspectionItemContent != null) {
            stmt.bindString(6, InspectionItemContent);
        }
 
        String StatusRemark = entity.getStatusRemark();
        if (StatusRemark != null) {
            stmt.bindString(7, StatusRemark);
        }
        stmt.bindLong(8, entity.getInspectionClassiticationId());
        stmt.bindLong(9, entity.getInspectionItemType());
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(10, Content);
        }
        stmt.bindLong(11, entity.getIsUsing() ? 1L: 0L);
 
        String InspectionClassitication = entity.getInspectionClassitication();
        if (InspectionClassitication != null) {
            stmt.bindString(12, InspectionClassitication);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL column gives a null key instead of
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InspectionHasContentItem readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the entity constructor's
        // parameters. The offset lets the entity's twelve columns start after other columns in a
        // wider cursor. For example, with offset 3, Status is read from column 6.
        InspectionHasContentItem entity = new InspectionHasContentItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // InspectionItemId
            cursor.getInt(offset + 1), // InspectionCardItemDataId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // InspectionCardTestId
            cursor.getInt(offset + 3), // Status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // StatusName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // InspectionItemContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // StatusRemark
            cursor.getInt(offset + 7), // InspectionClassiticationId
            cursor.getInt(offset + 8), // InspectionItemType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Content
            cursor.getShort(offset + 10) != 0, // IsUsing
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // InspectionClassitication
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InspectionHasContentItem entity, int offset) {
        // Overwrites every field of an existing object in place from the cursor row, using the
        // same column mapping as the constructor-based readEntity.
        entity.setInspectionItemId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspectionCardItemDataId(cursor.getInt(offset + 1));
        entity.setInspectionCardTestId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setStatusName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInspectionItemContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatusRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInspectionClassiticationId(cursor.getInt(offset + 7));
        entity.setInspectionItemType(cursor.getInt(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any nonzero stored value, not only 1, becomes true.
        entity.setIsUsing(cursor.getShort(offset + 10) != 0);
        entity.setInspectionClassitication(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InspectionHasContentItem entity, long rowId) {
        // The row id returned by the insert becomes the entity's key, so later key-based
        // operations on the same object find its row.
        entity.setInspectionItemId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InspectionHasContentItem entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getInspectionItemId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InspectionHasContentItem entity) {
        // Requires a non-null entity; the result is true only when an id is set, whether assigned
        // by the caller or by updateKeyAfterInsert.
        return entity.getInspectionItemId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be modified in place,
        // for example by setting their key after insert.
        return true;
    }
    
}
