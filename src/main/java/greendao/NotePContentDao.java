/*
 * Maps NotePContent objects to and from rows of the NOTE_PCONTENT SQLite table through greenDAO.
 * Each field's ordinal in Properties is also its column position in createTable, its bind index
 * minus one in bindValues, and its cursor offset in readEntity, so all four must change together.
 * Writes go through bindValues, which binds the entity field by field, and reads either build a
 * new entity or refill an existing one from a cursor. The _id column is the local key: a null
 * localId lets SQLite assign one on insert, and updateKeyAfterInsert copies it back onto the
 * entity. The shared converter stores the CopyForUserNames list as a single text column and parses
 * it back on read.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.common.converter.StringListConverter;
import com.soltebex.oa.bean.NotePContent;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "NOTE_PCONTENT".
*/
public class NotePContentDao extends AbstractDao<NotePContent, Long> {

    /**
     * createTable and dropTable spell this name out again in their own SQL, so a rename must
     * change all three places.
     */
    public static final String TABLENAME = "NOTE_PCONTENT";

    /**
     * Properties of entity NotePContent.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key (fourth argument true), and it is a
         * nullable Long so that an entity not yet saved can carry no key.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        /**
         * Ordinal 1 means bind index 2 and cursor offset+1. Because the field is a primitive int,
         * its column is NOT NULL and bindValues always binds it, never skipping it.
         */
        public final static Property Id = new Property(1, int.class, "ID", false, "ID");
        public final static Property Content = new Property(2, String.class, "Content", false, "CONTENT");
        public final static Property Project = new Property(3, String.class, "Project", false, "PROJECT");
        public final static Property StartTime = new Property(4, String.class, "StartTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, String.class, "EndTime", false, "END_TIME");
        public final static Property WorkTime = new Property(6, String.class, "WorkTime", false, "WORK_TIME");
        public final static Property IsAdditional = new Property(7, boolean.class, "IsAdditional", false, "IS_ADDITIONAL");
        public final static Property SubmitTime = new Property(8, String.class, "SubmitTime", false, "SUBMIT_TIME");
        public final static Property SaveTimestamp = new Property(9, String.class, "SaveTimestamp", false, "SAVE_TIMESTAMP");
        public final static Property UserId = new Property(10, int.class, "UserId", false, "USER_ID");
        public final static Property CompanyProjectId = new Property(11, int.class, "CompanyProjectId", false, "COMPANY_PROJECT_ID");
        public final static Property CompanyProjectName = new Property(12, String.class, "CompanyProjectName", false, "COMPANY_PROJECT_NAME");
        public final static Property CompanyOtherProjectName = new Property(13, String.class, "CompanyOtherProjectName", false, "COMPANY_OTHER_PROJECT_NAME");
        public final static Property UserName = new Property(14, String.class, "UserName", false, "USER_NAME");
        public final static Property HeaderUrl = new Property(15, String.class, "HeaderUrl", false, "HEADER_URL");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * itself exposes a List<String>.
         */
        public final static Property CopyForUserNames = new Property(16, String.class, "CopyForUserNames", false, "COPY_FOR_USER_NAMES");
        public final static Property IsConflict = new Property(17, boolean.class, "isConflict", false, "IS_CONFLICT");
        public final static Property CompanyOtherProjectId = new Property(18, int.class, "CompanyOtherProjectId", false, "COMPANY_OTHER_PROJECT_ID");
        public final static Property IsPass = new Property(19, boolean.class, "isPass", false, "IS_PASS");
        /**
         * Unlike CopyForUserNames, this column is written and read as a plain string with no
         * conversion.
         */
        public final static Property CopyForUserIds = new Property(20, String.class, "CopyForUserIds", false, "COPY_FOR_USER_IDS");
        public final static Property SaveUserId = new Property(21, long.class, "saveUserId", false, "SAVE_USER_ID");
        /**
         * The last ordinal is 22, so a row has 23 columns and bindValues uses parameter indexes 1
         * through 23.
         */
        public final static Property LocalImageUrlArray = new Property(22, String.class, "localImageUrlArray", false, "LOCAL_IMAGE_URL_ARRAY");
    }

    /**
     * One converter serves both directions, so the format written by convertToDatabaseValue must be the one
     * convertToEntityProperty accepts. Changing it leaves rows already stored unreadable as lists.
     */
    private final StringListConverter stringListConverter = new StringListConverter();

    /**
     * The config argument supplies the table and column metadata that the base class works from.
     */
    public NotePContentDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but it also hands the DaoSession to the base class.
     */
    public NotePContentDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against a schema that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, because reads use positional
        // offsets rather than column names. Primitive fields get NOT NULL columns, and object
        // fields allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_PCONTENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"ID\" INTEGER NOT NULL ," + // 1: Id
                "\"CONTENT\" TEXT," + // 2: Content
                "\"PROJECT\" TEXT," + // 3: Project
                "\"START_TIME\" TEXT," + // 4: StartTime
                "\"END_TIME\" TEXT," + // 5: EndTime
                "\"WORK_TIME\" TEXT," + // 6: WorkTime
                "\"IS_ADDITIONAL\" INTEGER NOT NULL ," + // 7: IsAdditional
                "\"SUBMIT_TIME\" TEXT," + // 8: SubmitTime
                "\"SAVE_TIMESTAMP\" TEXT," + // 9: SaveTimestamp
                "\"USER_ID\" INTEGER NOT NULL ," + // 10: UserId
                "\"COMPANY_PROJECT_ID\" INTEGER NOT NULL ," + // 11: CompanyProjectId
                "\"COMPANY_PROJECT_NAME\" TEXT," + // 12: CompanyProjectName
                "\"COMPANY_OTHER_PROJECT_NAME\" TEXT," + // 13: CompanyOtherProjectName
                "\"USER_NAME\" TEXT," + // 14: UserName
                "\"HEADER_URL\" TEXT," + // 15: HeaderUrl
                "\"COPY_FOR_USER_NAMES\" TEXT," + // 16: CopyForUserNames
                "\"IS_CONFLICT\" INTEGER NOT NULL ," + // 17: isConflict
                "\"COMPANY_OTHER_PROJECT_ID\" INTEGER NOT NULL ," + // 18: CompanyOtherProjectId
                "\"IS_PASS\" INTEGER NOT NULL ," + // 19: isPass
                "\"COPY_FOR_USER_IDS\" TEXT," + // 20: CopyForUserIds
                "\"SAVE_USER_ID\" INTEGER NOT NULL ," + // 21: saveUserId
                "\"LOCAL_IMAGE_URL_ARRAY\" TEXT);"); // 22: localImageUrlArray
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // For ifExists true this builds DROP TABLE IF EXISTS "NOTE_PCONTENT". With false, dropping
        // a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_PCONTENT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NotePContent entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value in any slot this entity leaves
        // empty.
        stmt.clearBindings();
 
        // A null localId leaves parameter 1 unbound, which means NULL, so the AUTOINCREMENT key
        // lets SQLite choose the next _id.
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        // The parameter index is the ordinal plus one: ID has ordinal 1, so it binds at index 2.
        stmt.bindLong(2, entity.getID());
 
        // Nullable text fields are bound only when they are set. A skipped field stays NULL
        // because of the clearBindings call above.
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(3, Content);
        }
 
        String Project = entity.getProject();
        if (Project != null) {
            stmt.bindString(4, Project);
        }
 
        String StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindString(5, StartTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(6, EndTime);
        }
 
        String WorkTime = entity.getWorkTime();
        if (WorkTime != null) {
            stmt.bindString(7, WorkTime);
        }
        // Booleans are stored as 1 or 0 in INTEGER columns, so true binds 1L.
        stmt.bindLong(8, entity.getIsAdditional() ? 1L: 0L);
 
        String SubmitTime = entity.getSubmitTime();
        if (SubmitTime != null) {
            stmt.bindString(9, SubmitTime);
        }
 
        String SaveTimestamp = entity.getSaveTimestamp();
        if (SaveTimestamp != null) {
            stmt.bindString(10, SaveTimestamp);
        }
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getCompanyProjectId());
 
        String CompanyProjectName = entity.getCompanyProjectName();
        if (CompanyProjectName != null) {
            stmt.bindString(13, CompanyProjectName);
        }
 
        String CompanyOtherProjectName = entity.getCompanyOtherProjectName();
        if (CompanyOtherProjectName != null) {
            stmt.bindString(14, CompanyOtherProjectName);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(15, UserName);
        }
 
        String HeaderUrl = entity.getHeaderUrl();
        if (HeaderUrl != null) {
            stmt.bindString(16, HeaderUrl);
        }
 
        // The converter flattens the list into one string before binding. A null list stays NULL,
        // and readEntity turns that back into null rather than an empty list.
        List<String> CopyForUserNames = entity.getCopyForUserNames();
        if (CopyForUserNames != null) {
            stmt.bindString(17, stringListConverter.convertToDatabaseValue(CopyForUserNames));
        }
        stmt.bindLong(18, entity.getIsConflict() ? 1L: 0L);
        stmt.bindLong(19, entity.getCompanyOtherProjectId());
        stmt.bindLong(20, entity.getIsPass() ? 1L: 0L);
 
        String CopyForUserIds = entity.getCopyForUserIds();
        if (CopyForUserIds != null) {
            stmt.bindString(21, CopyForUserIds);
        }
        // Bound at full long width, matching the getLong read of this column in readEntity.
        stmt.bindLong(22, entity.getSaveUserId());
 
        String localImageUrlArray = entity.getLocalImageUrlArray();
        if (localImageUrlArray != null) {
            stmt.bindString(23, localImageUrlArray);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotePContent entity) {
        // Performs the same binding as the DatabaseStatement overload, but on an Android
        // SQLiteStatement. The two must stay identical field for field, or rows written by one
        // path will differ from rows written by the other.
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        stmt.bindLong(2, entity.getID());
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(3, Content);
        }
 
        String Project = entity.getProject();
        if (Project != null) {
            stmt.bindString(4, Project);
        }
 
        String StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindString(5, StartTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(6, EndTime);
        }
 
        String WorkTime = entity.getWorkTime();
        if (WorkTime != null) {
            stmt.bindString(7, WorkTime);
        }
        stmt.bindLong(8, entity.getIsAdditional() ? 1L: 0L);
 
        String SubmitTime = entity.getSubmitTime();
        if (SubmitTime != null) {
            stmt.bindString(9, SubmitTime);
        }
 
        String SaveTimestamp = entity.getSaveTimestamp();
        if (SaveTimestamp != null) {
            stmt.bindString(10, SaveTimestamp);
        }
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getCompanyProjectId());
 
        String CompanyProjectName = entity.getCompanyProjectName();
        if (CompanyProjectName != null) {
            stmt.bindString(13, CompanyProjectName);
        }
 
        String CompanyOtherProjectName = entity.getCompanyOtherProjectName();
        if (CompanyOtherProjectName != null) {
            stmt.bindString(14, CompanyOtherProjectName);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(15, UserName);
        }
 
        String HeaderUrl = entity.getHeaderUrl();
        if (HeaderUrl != null) {
            stmt.bindString(16, HeaderUrl);
        }
 
        // Converted exactly as in the other overload, so both paths store the same text for the
        // same list.
        List<String> CopyForUserNames = entity.getCopyForUserNames();
        if (CopyForUserNames != null) {
            stmt.bindString(17, stringListConverter.convertToDatabaseValue(CopyForUserNames));
        }
        stmt.bindLong(18, entity.getIsConflict() ? 1L: 0L);
        stmt.bindLong(19, entity.getCompanyOtherProjectId());
        stmt.bindLong(20, entity.getIsPass() ? 1L: 0L);
 
        String CopyForUserIds = entity.getCopyForUserIds();
        if (CopyForUserIds != null) {
            stmt.bindString(21, CopyForUserIds);
        }
        stmt.bindLong(22, entity.getSaveUserId());
 
        String localImageUrlArray = entity.getLocalImageUrlArray();
        if (localImageUrlArray != null) {
            stmt.bindString(23, localImageUrlArray);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset, and returns null instead of 0 when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NotePContent readEntity(Cursor cursor, int offset) {
        // The arguments are positional and must follow the NotePContent constructor's parameter
        // order. The offset shifts every column: with offset 5, Content (ordinal 2) is read from
        // cursor index 7.
        NotePContent entity = new NotePContent(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.getInt(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Project
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // StartTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // EndTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // WorkTime
            cursor.getShort(offset + 7) != 0, // IsAdditional
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SubmitTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SaveTimestamp
            cursor.getInt(offset + 10), // UserId
            cursor.getInt(offset + 11), // CompanyProjectId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CompanyProjectName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CompanyOtherProjectName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // UserName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // HeaderUrl
            cursor.isNull(offset + 16) ? null : stringListConverter.convertToEntityProperty(cursor.getString(offset + 16)), // CopyForUserNames
            cursor.getShort(offset + 17) != 0, // isConflict
            cursor.getInt(offset + 18), // CompanyOtherProjectId
            cursor.getShort(offset + 19) != 0, // isPass
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // CopyForUserIds
            cursor.getLong(offset + 21), // saveUserId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // localImageUrlArray
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NotePContent entity, int offset) {
        // Refills an existing entity in place using the same column mapping as the
        // constructor-based overload, so the two must change together.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setID(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWorkTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any non-zero stored value reads as true. The 1 written by bindValues therefore comes
        // back as true, and 0 comes back as false.
        entity.setIsAdditional(cursor.getShort(offset + 7) != 0);
        entity.setSubmitTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSaveTimestamp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.getInt(offset + 10));
        entity.setCompanyProjectId(cursor.getInt(offset + 11));
        entity.setCompanyProjectName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCompanyOtherProjectName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHeaderUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A NULL column gives a null list; otherwise the converter parses the stored text back
        // into a list.
        entity.setCopyForUserNames(cursor.isNull(offset + 16) ? null : stringListConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setIsConflict(cursor.getShort(offset + 17) != 0);
        entity.setCompanyOtherProjectId(cursor.getInt(offset + 18));
        entity.setIsPass(cursor.getShort(offset + 19) != 0);
        entity.setCopyForUserIds(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Read with getLong so the long field keeps its full width.
        entity.setSaveUserId(cursor.getLong(offset + 21));
        entity.setLocalImageUrlArray(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NotePContent entity, long rowId) {
        // When a table has an INTEGER PRIMARY KEY column, SQLite's rowid is that column, so rowId
        // is the new _id. Storing it on the entity lets later updates and deletes find the row.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NotePContent entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NotePContent entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must be non-null. An
        // entity whose localId has never been set reports false.
        return entity.getLocalId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true reports that loaded entities can be changed, consistent with the
        // setter-based readEntity and with updateKeyAfterInsert above.
        return true;
    }
    
}
