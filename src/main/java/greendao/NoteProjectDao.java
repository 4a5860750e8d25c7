/*
 * Maps NoteProject objects to rows of the NOTE_PROJECT SQLite table for greenDAO's AbstractDao,
 * which runs inserts, updates and queries through the overrides here. Column position is the
 * shared contract. The Properties ordinals 0 to 18, the column order in createTable, the 1-based
 * bind slots in both bindValues overloads and the cursor offsets in both readEntity overloads must
 * all stay in the same order. The localId key may be null, so an entity saved without one receives
 * the SQLite row id through updateKeyAfterInsert. Text columns may round-trip as null, while the
 * numeric columns and the IsUsing flag are always written.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.oa.bean.NoteProject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "NOTE_PROJECT".
*/
public class NoteProjectDao extends AbstractDao<NoteProject, Long> {

    /**
     * createTable and dropTable repeat this table name as string literals instead of using the
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "NOTE_PROJECT";

    /**
     * Properties of entity NoteProject.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, entity property name, primary-key flag and
         * column name. The ordinal is the cursor offset used in readEntity and one less than the
         * bind slot: Name has ordinal 4, is read at offset + 4 and is bound to slot 5. LocalId is
         * the only primary key and is a boxed Long, so it can be null before the first insert.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        /**
         * saveUserId and type have lowercase constant names unlike the other properties, so
         * queries refer to them as Properties.saveUserId and Properties.type.
         */
        public final static Property saveUserId = new Property(1, long.class, "saveUserId", false, "SAVE_USER_ID");
        public final static Property type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property OACompanyProjectId = new Property(3, int.class, "OACompanyProjectId", false, "OACOMPANY_PROJECT_ID");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property AbbreviationName = new Property(5, String.class, "AbbreviationName", false, "ABBREVIATION_NAME");
        public final static Property Intro = new Property(6, String.class, "Intro", false, "INTRO");
        /**
         * IsUsing is a Java boolean stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsUsing = new Property(7, boolean.class, "IsUsing", false, "IS_USING");
        public final static Property StartDateTime = new Property(8, String.class, "StartDateTime", false, "START_DATE_TIME");
        public final static Property EndDateTime = new Property(9, String.class, "EndDateTime", false, "END_DATE_TIME");
        public final static Property Remark = new Property(10, String.class, "Remark", false, "REMARK");
        public final static Property CustomerId = new Property(11, int.class, "CustomerId", false, "CUSTOMER_ID");
        public final static Property OACompanyProjectNum = new Property(12, String.class, "OACompanyProjectNum", false, "OACOMPANY_PROJECT_NUM");
        public final static Property OACompanyOtherProjectId = new Property(13, int.class, "OACompanyOtherProjectId", false, "OACOMPANY_OTHER_PROJECT_ID");
        public final static Property OACompanyProjectTypeName = new Property(14, String.class, "OACompanyProjectTypeName", false, "OACOMPANY_PROJECT_TYPE_NAME");
        public final static Property OACompanyProjectTypeNameById = new Property(15, String.class, "OACompanyProjectTypeNameById", false, "OACOMPANY_PROJECT_TYPE_NAME_BY_ID");
        public final static Property PrincipalNameById = new Property(16, String.class, "PrincipalNameById", false, "PRINCIPAL_NAME_BY_ID");
        public final static Property OACompanyProjectModelAndNorm = new Property(17, String.class, "OACompanyProjectModelAndNorm", false, "OACOMPANY_PROJECT_MODEL_AND_NORM");
        public final static Property OACompanyProjectSortNameById = new Property(18, String.class, "OACompanyProjectSortNameById", false, "OACOMPANY_PROJECT_SORT_NAME_BY_ID");
    }


    /**
     * Both constructors hand the configuration to AbstractDao; the second also passes on the
     * owning DaoSession.
     */
    public NoteProjectDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public NoteProjectDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id stops SQLite from reusing ids of deleted rows. Primitive-backed
        // columns are NOT NULL and String-backed ones allow NULL, matching which slots bindValues
        // may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_PROJECT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"SAVE_USER_ID\" INTEGER NOT NULL ," + // 1: saveUserId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"OACOMPANY_PROJECT_ID\" INTEGER NOT NULL ," + // 3: OACompanyProjectId
                "\"NAME\" TEXT," + // 4: Name
                "\"ABBREVIATION_NAME\" TEXT," + // 5: AbbreviationName
                "\"INTRO\" TEXT," + // 6: Intro
                "\"IS_USING\" INTEGER NOT NULL ," + // 7: IsUsing
                "\"START_DATE_TIME\" TEXT," + // 8: StartDateTime
                "\"END_DATE_TIME\" TEXT," + // 9: EndDateTime
                "\"REMARK\" TEXT," + // 10: Remark
                "\"CUSTOMER_ID\" INTEGER NOT NULL ," + // 11: CustomerId
                "\"OACOMPANY_PROJECT_NUM\" TEXT," + // 12: OACompanyProjectNum
                "\"OACOMPANY_OTHER_PROJECT_ID\" INTEGER NOT NULL ," + // 13: OACompanyOtherProjectId
                "\"OACOMPANY_PROJECT_TYPE_NAME\" TEXT," + // 14: OACompanyProjectTypeName
                "\"OACOMPANY_PROJECT_TYPE_NAME_BY_ID\" TEXT," + // 15: OACompanyProjectTypeNameById
                "\"PRINCIPAL_NAME_BY_ID\" TEXT," + // 16: PrincipalNameById
                "\"OACOMPANY_PROJECT_MODEL_AND_NORM\" TEXT," + // 17: OACompanyProjectModelAndNorm
                "\"OACOMPANY_PROJECT_SORT_NAME_BY_ID\" TEXT);"); // 18: OACompanyProjectSortNameById
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_PROJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoteProject entity) {
        // Clearing first matters when a statement is reused for another entity: a slot skipped
        // below for a null value would otherwise keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null localId leaves slot 1 unbound, so _id receives NULL and SQLite assigns the next
        // row id, which updateKeyAfterInsert then copies back into the entity.
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        // Primitive fields are bound unconditionally; int values widen to long for bindLong.
        stmt.bindLong(2, entity.getSaveUserId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getOACompanyProjectId());
 
        // Each text field is bound only when non-null; a skipped slot stays NULL because of
        // clearBindings above.
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        String AbbreviationName = entity.getAbbreviationName();
        if (AbbreviationName != null) {
            stmt.bindString(6, AbbreviationName);
        }
 
        String Intro = entity.getIntro();
        if (Intro != null) {
            stmt.bindString(7, Intro);
        }
        // true is written as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(8, entity.getIsUsing() ? 1L: 0L);
 
        String StartDateTime = entity.getStartDateTime();
        if (StartDateTime != null) {
            stmt.bindString(9, StartDateTime);
        }
 
        String EndDateTime = entity.getEndDateTime();
        if (EndDateTime != null) {
            stmt.bindString(10, EndDateTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(11, Remark);
        }
        stmt.bindLong(12, entity.getCustomerId());
 
        String OACompanyProjectNum = entity.getOACompanyProjectNum();
        if (OACompanyProjectNum != null) {
            stmt.bindString(13, OACompanyProjectNum);
        }
        stmt.bindLong(14, entity.getOACompanyOtherProjectId());
 
        String OACompanyProjectTypeName = entity.getOACompanyProjectTypeName();
        if (OACompanyProjectTypeName != null) {
            stmt.bindString(15, OACompanyProjectTypeName);
        }
 
        String OACompanyProjectTypeNameById = entity.getOACompanyProjectTypeNameById();
        if (OACompanyProjectTypeNameById != null) {
            stmt.bindString(16, OACompanyProjectTypeNameById);
        }
 
        String PrincipalNameById = entity.getPrincipalNameById();
        if (PrincipalNameById != null) {
            stmt.bindString(17, PrincipalNameById);
        }
 
        String OACompanyProjectModelAndNorm = entity.getOACompanyProjectModelAndNorm();
        if (OACompanyProjectModelAndNorm != null) {
            stmt.bindString(18, OACompanyProjectModelAndNorm);
        }
 
        String OACompanyProjectSortNameById = entity.getOACompanyProjectSortNameById();
        if (OACompanyProjectSortNameById != null) {
            // Slot 19 is the last one, so the slot count here equals the 19 columns declared in
            // createTable.
            stmt.bindString(19, OACompanyProjectSortNameById);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoteProject entity) {
        // Same slot layout as the DatabaseStatement overload, applied to Android's
        // SQLiteStatement. The two overloads must be changed together so both write identical
        // rows.
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
        stmt.bindLong(2, entity.getSaveUserId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getOACompanyProjectId());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        String AbbreviationName = entity.getAbbreviationName();
        if (AbbreviationName != null) {
            stmt.bindString(6, AbbreviationName);
        }
 
        String Intro = entity.getIntro();
        if (Intro != null) {
            stmt.bindString(7, Intro);
        }
        stmt.bindLong(8, entity.getIsUsing() ? 1L: 0L);
 
        String StartDateTime = entity.getStartDateTime();
        if (StartDateTime != null) {
            stmt.bindString(9, StartDateTime);
        }
 
        String EndDateTime = entity.getEndDateTime();
        if (EndDateTime != null) {
            stmt.bindString(10, EndDateTime);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(11, Remark);
        }
        stmt.bindLong(12, entity.getCustomerId());
 
        String OACompanyProjectNum = entity.getOACompanyProjectNum();
        if (OACompanyProjectNum != null) {
            stmt.bindString(13, OACompanyProjectNum);
        }
        stmt.bindLong(14, entity.getOACompanyOtherProjectId());
 
        String OACompanyProjectTypeName = entity.getOACompanyProjectTypeName();
        if (OACompanyProjectTypeName != null) {
            stmt.bindString(15, OACompanyProjectTypeName);
        }
 
        String OACompanyProjectTypeNameById = entity.getOACompanyProjectTypeNameById();
        if (OACompanyProjectTypeNameById != null) {
            stmt.bindString(16, OACompanyProjectTypeNameById);
        }
 
        String PrincipalNameById = entity.getPrincipalNameById();
        if (PrincipalNameById != null) {
            stmt.bindString(17, PrincipalNameById);
        }
 
        String OACompanyProjectModelAndNorm = entity.getOACompanyProjectModelAndNorm();
        if (OACompanyProjectModelAndNorm != null) {
            stmt.bindString(18, OACompanyProjectModelAndNorm);
        }
 
        String OACompanyProjectSortNameById = entity.getOACompanyProjectSortNameById();
        if (OACompanyProjectSortNameById != null) {
            stmt.bindString(19, OACompanyProjectSortNameById);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id. It is checked with isNull first so a NULL key comes back as
        // null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NoteProject readEntity(Cursor cursor, int offset) {
        // offset lets the entity start at any column of a wider cursor: with offset 3, localId is
        // read from column 3 and Name from column 7. Arguments follow column order 0 to 18, which
        // must match the NoteProject constructor's parameter order. Adjacent String columns such
        // as Name, AbbreviationName and Intro share a type, so misordering them would still
        // compile.
        NoteProject entity = new NoteProject(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.getLong(offset + 1), // saveUserId
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // OACompanyProjectId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AbbreviationName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Intro
            cursor.getShort(offset + 7) != 0, // IsUsing
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // StartDateTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // EndDateTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Remark
            cursor.getInt(offset + 11), // CustomerId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // OACompanyProjectNum
            cursor.getInt(offset + 13), // OACompanyOtherProjectId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // OACompanyProjectTypeName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // OACompanyProjectTypeNameById
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // PrincipalNameById
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // OACompanyProjectModelAndNorm
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // OACompanyProjectSortNameById
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoteProject entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor form. NULL text columns are written as null, so no earlier value survives a
        // refresh.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSaveUserId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setOACompanyProjectId(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAbbreviationName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntro(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getShort(...) != 0 decodes the flag stored by bindValues: 1 gives true, 0 gives false.
        entity.setIsUsing(cursor.getShort(offset + 7) != 0);
        entity.setStartDateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndDateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustomerId(cursor.getInt(offset + 11));
        entity.setOACompanyProjectNum(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOACompanyOtherProjectId(cursor.getInt(offset + 13));
        entity.setOACompanyProjectTypeName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOACompanyProjectTypeNameById(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPrincipalNameById(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOACompanyProjectModelAndNorm(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOACompanyProjectSortNameById(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NoteProject entity, long rowId) {
        // Stores the row id SQLite assigned, so after an insert with a null localId the entity
        // carries its key and hasKey reports true.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NoteProject entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NoteProject entity) {
        // True once localId is set, either by the caller before saving or by updateKeyAfterInsert
        // after an insert.
        return entity.getLocalId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue UPDATE statements for this entity type.
        return true;
    }
    
}
