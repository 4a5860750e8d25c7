/*
 * Connects Company objects to the COMPANY SQLite table through greenDAO's AbstractDao, which
 * invokes these overrides. The table has an auto-assigned _id, two NOT NULL integer columns (one
 * holding a boolean as 1 or 0) and a nullable name. bindValues, readKey and both readEntity forms
 * all rely on that column order, which matches the Properties ordinals, so they have to be changed
 * as one.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.common.bean.company.Company;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMPANY".
 */
public class CompanyDao extends AbstractDao<Company, Long> {

    public static final String TABLENAME = "COMPANY";

    /**
     * Properties of entity Company.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the column positions used by every bind and cursor read below.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property ParentCustomerId = new Property(1, int.class, "ParentCustomerId", false, "PARENT_CUSTOMER_ID");
        public final static Property IsCommonCompany = new Property(2, boolean.class, "IsCommonCompany", false, "IS_COMMON_COMPANY");
        public final static Property CompanyName = new Property(3, String.class, "CompanyName", false, "COMPANY_NAME");
    }

    public CompanyDao(DaoConfig config) {
        super(config);
    }

    public CompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, creating the table fails if it already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"PARENT_CUSTOMER_ID\" INTEGER NOT NULL ," + // 1: ParentCustomerId
                "\"IS_COMMON_COMPANY\" INTEGER NOT NULL ," + // 2: IsCommonCompany
                "\"COMPANY_NAME\" TEXT);"); // 3: CompanyName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPANY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Company entity) {
        // Reset before binding so that a null CompanyName, which is skipped, ends up NULL in the
        // row.
        stmt.clearBindings();

        Long ID = entity.getID();
        // A null ID leaves _id unbound, and SQLite then assigns the row id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getParentCustomerId());
        // True binds 1 and false binds 0; reading back treats any nonzero value as true.
        stmt.bindLong(3, entity.getIsCommonCompany() ? 1L: 0L);

        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(4, CompanyName);
        }
    }

    /**
     * Identical binding for Android's own SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Company entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getParentCustomerId());
        stmt.bindLong(3, entity.getIsCommonCompany() ? 1L: 0L);

        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(4, CompanyName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Company readEntity(Cursor cursor, int offset) {
        // With offset 0, a row (7, 12, 1, NULL) gives ID 7, ParentCustomerId 12, IsCommonCompany
        // true and CompanyName null.
        Company entity = new Company(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // ParentCustomerId
            cursor.getShort(offset + 2) != 0, // IsCommonCompany
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // CompanyName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Company entity, int offset) {
        // Overwrites all four fields of the given entity from the row.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentCustomerId(cursor.getInt(offset + 1));
        entity.setIsCommonCompany(cursor.getShort(offset + 2) != 0);
        entity.setCompanyName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Company entity, long rowId) {
        // Stores the insert's row id on the entity, so it has a key from then on.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Company entity) {
        // Null-safe, unlike hasKey, which requires a non-null entity.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Company entity) {
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
