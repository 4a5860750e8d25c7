/*
 * Maps AgencyGenset objects to the four-column AGENCY_GENSET table for greenDAO, using
 * GeneratorSetOfficeId as a nullable Long key stored in _id. Properties, the CREATE TABLE
 * statement, the bindValues overloads and the readEntity methods all address columns by the same
 * ordinals, so their order must match. An entity bound with a null key gets a row id from SQLite,
 * which updateKeyAfterInsert copies back.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.genset.bean.AgencyGenset;

/**
* DAO for table "AGENCY_GENSET".
*/
public class AgencyGensetDao extends org.greenrobot.greendao.AbstractDao<AgencyGenset, Long> {

    public static final String TABLENAME = "AGENCY_GENSET";

    /**
     * Properties of entity AgencyGenset.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * GeneratorSetOfficeId is the primary key at ordinal 0 and maps to column _id, not to a
         * column of its own name.
         */
        public final static org.greenrobot.greendao.Property GeneratorSetOfficeId = new org.greenrobot.greendao.Property(0, Long.class, "GeneratorSetOfficeId", true, "_id");
        public final static org.greenrobot.greendao.Property GeneratorSetOfficeName = new org.greenrobot.greendao.Property(1, String.class, "GeneratorSetOfficeName", false, "GENERATOR_SET_OFFICE_NAME");
        public final static org.greenrobot.greendao.Property CustomerId = new org.greenrobot.greendao.Property(2, int.class, "CustomerId", false, "CUSTOMER_ID");
        public final static org.greenrobot.greendao.Property Status = new org.greenrobot.greendao.Property(3, int.class, "Status", false, "STATUS");
    }


    public AgencyGensetDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AgencyGensetDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so running this against an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite assigns one more than the
        // current largest id and may reuse the id of a deleted highest row; for example, after
        // deleting id 5 from ids 1 to 5, the next insert gets 5 again.
        db.execSQL("CREATE TABLE " + constraint + "\"AGENCY_GENSET\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: GeneratorSetOfficeId
                "\"GENERATOR_SET_OFFICE_NAME\" TEXT," + // 1: GeneratorSetOfficeName
                "\"CUSTOMER_ID\" INTEGER NOT NULL ," + // 2: CustomerId
                "\"STATUS\" INTEGER NOT NULL );"); // 3: Status
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without ifExists, dropping an absent table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGENCY_GENSET\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, AgencyGenset entity) {
        // Clearing is required because a null key or name is skipped rather than bound, and the
        // parameter is left NULL only if no stale value remains in it.
        stmt.clearBindings();
 
        Long GeneratorSetOfficeId = entity.getGeneratorSetOfficeId();
        // With a null key, parameter 1 stays NULL and SQLite picks the row id on insert.
        if (GeneratorSetOfficeId != null) {
            stmt.bindLong(1, GeneratorSetOfficeId);
        }
 
        String GeneratorSetOfficeName = entity.getGeneratorSetOfficeName();
        if (GeneratorSetOfficeName != null) {
            stmt.bindString(2, GeneratorSetOfficeName);
        }
        // CustomerId and Status are ints and are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getCustomerId());
        stmt.bindLong(4, entity.getStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AgencyGenset entity) {
        // Makes the same bindings for Android's SQLiteStatement, so keep both overloads identical.
        stmt.clearBindings();
 
        Long GeneratorSetOfficeId = entity.getGeneratorSetOfficeId();
        if (GeneratorSetOfficeId != null) {
            stmt.bindLong(1, GeneratorSetOfficeId);
        }
 
        String GeneratorSetOfficeName = entity.getGeneratorSetOfficeName();
        if (GeneratorSetOfficeName != null) {
            stmt.bindString(2, GeneratorSetOfficeName);
        }
        stmt.bindLong(3, entity.getCustomerId());
        stmt.bindLong(4, entity.getStatus());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AgencyGenset readEntity(Cursor cursor, int offset) {
        // Reads offset + 0 through offset + 3 in ordinal order; a NULL key or name becomes null.
        AgencyGenset entity = new AgencyGenset(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // GeneratorSetOfficeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // GeneratorSetOfficeName
            cursor.getInt(offset + 2), // CustomerId
            cursor.getInt(offset + 3) // Status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AgencyGenset entity, int offset) {
        // Overwrites all four fields of the given instance in place.
        entity.setGeneratorSetOfficeId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGeneratorSetOfficeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerId(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AgencyGenset entity, long rowId) {
        // rowId equals _id because an INTEGER PRIMARY KEY column is the SQLite row id.
        entity.setGeneratorSetOfficeId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AgencyGenset entity) {
        if(entity != null) {
            return entity.getGeneratorSetOfficeId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AgencyGenset entity) {
        // False only when the key is null, meaning the entity has not yet been given an id.
        return entity.getGeneratorSetOfficeId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
