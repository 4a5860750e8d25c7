/*
 * Maps Diary objects to rows of a ten-column SQLite table through greenDAO's AbstractDao, which
 * calls bindValues to turn an entity into statement parameters when writing and readEntity or
 * readKey to rebuild entities from query cursors. Column position is the shared contract:
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes (ordinal plus one)
 * and the cursor offsets (offset plus ordinal) all describe the same layout, so adding or moving a
 * column means changing each of them together. Saving a Diary with a null ID lets SQLite assign
 * the row id, which updateKeyAfterInsert copies back into the object.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.oa.bean.Diary;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIARY".
*/
public class DiaryDao extends AbstractDao<Diary, Long> {

    public static final String TABLENAME = "DIARY";

    /**
     * Properties of entity Diary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, entity property name, primary-key flag and
         * column name; this is the only key property, and its constant is called key while the
         * property name is "ID".
         */
        public final static Property key = new Property(0, Long.class, "ID", true, "_id");
        public final static Property time = new Property(1, String.class, "Time", false, "TIME");
        /**
         * Boolean properties live in INTEGER NOT NULL columns holding 1 or 0, as bindValues writes
         * them.
         */
        public final static Property isAdditional = new Property(2, boolean.class, "IsAdditional", false, "IS_ADDITIONAL");
        public final static Property userId = new Property(3, int.class, "UserId", false, "USER_ID");
        public final static Property content = new Property(4, String.class, "Content", false, "CONTENT");
        public final static Property displayName = new Property(5, String.class, "DisplayName", false, "DISPLAY_NAME");
        public final static Property logoUrl = new Property(6, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property isCheck = new Property(7, boolean.class, "IsCheck", false, "IS_CHECK");
        public final static Property isExistUnreadComment = new Property(8, boolean.class, "IsExistUnreadComment", false, "IS_EXIST_UNREAD_COMMENT");
        public final static Property submitTime = new Property(9, String.class, "SubmitTime", false, "SUBMIT_TIME");
    }


    public DiaryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only pass their arguments to AbstractDao; this one also ties the DAO to a
     * DaoSession.
     */
    public DiaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DIARY", so calling
        // it on an existing table does nothing instead of making SQLite report an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns for primitive fields are NOT NULL because bindValues always binds them,
        // while _id and the TEXT columns accept NULL for unset fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"TIME\" TEXT," + // 1: Time
                "\"IS_ADDITIONAL\" INTEGER NOT NULL ," + // 2: IsAdditional
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: UserId
                "\"CONTENT\" TEXT," + // 4: Content
                "\"DISPLAY_NAME\" TEXT," + // 5: DisplayName
                "\"LOGO_URL\" TEXT," + // 6: logoUrl
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 7: IsCheck
                "\"IS_EXIST_UNREAD_COMMENT\" INTEGER NOT NULL ," + // 8: IsExistUnreadComment
                "\"SUBMIT_TIME\" TEXT);"); // 9: SubmitTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Diary entity) {
        // Statements may be reused, so clearing first makes a field skipped below for being null
        // reach the database as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null ID leaves index 1 unbound, so on insert SQLite picks the next row id.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String Time = entity.getTime();
        if (Time != null) {
            stmt.bindString(2, Time);
        }
        // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(3, entity.getIsAdditional() ? 1L: 0L);
        stmt.bindLong(4, entity.getUserId());
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(5, Content);
        }
 
        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(6, DisplayName);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(7, logoUrl);
        }
        stmt.bindLong(8, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsExistUnreadComment() ? 1L: 0L);
 
        String SubmitTime = entity.getSubmitTime();
        if (SubmitTime != null) {
            stmt.bindString(10, SubmitTime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Diary entity) {
        // Same bindings as the DatabaseStatement overload against a raw SQLiteStatement; both must
        // use identical indexes, or rows written through one path would read back shifted.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String Time = entity.getTime();
        if (Time != null) {
            stmt.bindString(2, Time);
        }
        stmt.bindLong(3, entity.getIsAdditional() ? 1L: 0L);
        stmt.bindLong(4, entity.getUserId());
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(5, Content);
        }
 
        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(6, DisplayName);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(7, logoUrl);
        }
        stmt.bindLong(8, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsExistUnreadComment() ? 1L: 0L);
 
        String SubmitTime = entity.getSubmitTime();
        if (SubmitTime != null) {
            stmt.bindString(10, SubmitTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so a missing key becomes null rather than whatever getLong yields
        // for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Diary readEntity(Cursor cursor, int offset) {
        // offset lets the entity start anywhere in the row: with offset 3, ID comes from column 3
        // and SubmitTime from column 12. The int and boolean columns skip the isNull check because
        // the schema forbids NULL there.
        Diary entity = new Diary(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Time
            cursor.getShort(offset + 2) != 0, // IsAdditional
            cursor.getInt(offset + 3), // UserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DisplayName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // logoUrl
            cursor.getShort(offset + 7) != 0, // IsCheck
            cursor.getShort(offset + 8) != 0, // IsExistUnreadComment
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // SubmitTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Diary entity, int offset) {
        // Refills an existing Diary from the same layout; every field is overwritten, so a NULL
        // text column resets its field to null.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsAdditional(cursor.getShort(offset + 2) != 0);
        entity.setUserId(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisplayName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogoUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsCheck(cursor.getShort(offset + 7) != 0);
        entity.setIsExistUnreadComment(cursor.getShort(offset + 8) != 0);
        entity.setSubmitTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Diary entity, long rowId) {
        // A Diary inserted with a null ID that becomes row 42 leaves here with getID() returning
        // 42, so hasKey then reports it as stored.
        entity.setID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Diary entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(Diary entity) {
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write generated keys back into Diary objects through
        // updateKeyAfterInsert.
        return true;
    }
    
}
