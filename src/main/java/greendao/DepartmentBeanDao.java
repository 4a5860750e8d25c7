/*
 * Persists DepartmentBean objects in the DEPARTMENT_BEAN table through greenDAO's AbstractDao
 * hooks. bindValues writes fields into statement parameters, and readKey and readEntity turn
 * cursor columns back into objects, all in one shared column order starting with _id. The boolean
 * IsUsing has no SQLite type of its own, so it is stored as an integer 1 or 0 and turned back into
 * a boolean on read. After an insert, updateKeyAfterInsert stores the generated row id on the
 * entity.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.common.bean.company.DepartmentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEPARTMENT_BEAN".
*/
public class DepartmentBeanDao extends AbstractDao<DepartmentBean, Long> {

    public static final String TABLENAME = "DEPARTMENT_BEAN";

    /**
     * Properties of entity DepartmentBean.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "ID", true, "_id");
        public final static Property name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property no = new Property(2, String.class, "No", false, "NO");
        public final static Property leader = new Property(3, String.class, "Leader", false, "LEADER");
        public final static Property customerId = new Property(4, int.class, "CustomerId", false, "CUSTOMER_ID");
        /**
         * The primitive boolean maps to the INTEGER NOT NULL column IS_USING, encoded as 1 or 0.
         */
        public final static Property isUsing = new Property(5, boolean.class, "IsUsing", false, "IS_USING");
        public final static Property companyNo = new Property(6, String.class, "CompanyNo", false, "COMPANY_NO");
        public final static Property companyName = new Property(7, String.class, "CompanyName", false, "COMPANY_NAME");
    }


    public DepartmentBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DepartmentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CUSTOMER_ID and IS_USING are NOT NULL because their fields are primitives and are always
        // bound; the text columns and the _id key accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEPARTMENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"NAME\" TEXT," + // 1: Name
                "\"NO\" TEXT," + // 2: No
                "\"LEADER\" TEXT," + // 3: Leader
                "\"CUSTOMER_ID\" INTEGER NOT NULL ," + // 4: CustomerId
                "\"IS_USING\" INTEGER NOT NULL ," + // 5: IsUsing
                "\"COMPANY_NO\" TEXT," + // 6: CompanyNo
                "\"COMPANY_NAME\" TEXT);"); // 7: CompanyName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DepartmentBean entity) {
        // Clears old parameters so that a null text field is written as NULL on a reused statement
        // rather than keeping an earlier value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String No = entity.getNo();
        if (No != null) {
            stmt.bindString(3, No);
        }
 
        String Leader = entity.getLeader();
        if (Leader != null) {
            stmt.bindString(4, Leader);
        }
        stmt.bindLong(5, entity.getCustomerId());
        // Encodes the boolean as an integer: true binds 1 and false binds 0.
        stmt.bindLong(6, entity.getIsUsing() ? 1L: 0L);
 
        String CompanyNo = entity.getCompanyNo();
        if (CompanyNo != null) {
            stmt.bindString(7, CompanyNo);
        }
 
        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(8, CompanyName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DepartmentBean entity) {
        // Same parameter layout as the DatabaseStatement overload, for Android's SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String No = entity.getNo();
        if (No != null) {
            stmt.bindString(3, No);
        }
 
        String Leader = entity.getLeader();
        if (Leader != null) {
            stmt.bindString(4, Leader);
        }
        stmt.bindLong(5, entity.getCustomerId());
        stmt.bindLong(6, entity.getIsUsing() ? 1L: 0L);
 
        String CompanyNo = entity.getCompanyNo();
        if (CompanyNo != null) {
            stmt.bindString(7, CompanyNo);
        }
 
        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(8, CompanyName);
        }
    }

    @Override
    public Long readKey(Cursor Cursor, int offset) {
        // offset points at the entity's first cursor column; a NULL there means the row carries no
        // key and null is returned.
        return Cursor.isNull(offset + 0) ? null : Cursor.getLong(offset + 0);
    }    

    @Override
    public DepartmentBean readEntity(Cursor Cursor, int offset) {
        // The constructor takes the columns in table order; IsUsing at offset + 5 is decoded as
        // any nonzero value meaning true, so a stored 1 gives true and 0 gives false.
        DepartmentBean entity = new DepartmentBean(
            Cursor.isNull(offset + 0) ? null : Cursor.getLong(offset + 0), // ID
            Cursor.isNull(offset + 1) ? null : Cursor.getString(offset + 1), // Name
            Cursor.isNull(offset + 2) ? null : Cursor.getString(offset + 2), // No
            Cursor.isNull(offset + 3) ? null : Cursor.getString(offset + 3), // Leader
            Cursor.getInt(offset + 4), // CustomerId
            Cursor.getShort(offset + 5) != 0, // IsUsing
            Cursor.isNull(offset + 6) ? null : Cursor.getString(offset + 6), // CompanyNo
            Cursor.isNull(offset + 7) ? null : Cursor.getString(offset + 7) // CompanyName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor Cursor, DepartmentBean entity, int offset) {
        entity.setID(Cursor.isNull(offset + 0) ? null : Cursor.getLong(offset + 0));
        entity.setName(Cursor.isNull(offset + 1) ? null : Cursor.getString(offset + 1));
        entity.setNo(Cursor.isNull(offset + 2) ? null : Cursor.getString(offset + 2));
        entity.setLeader(Cursor.isNull(offset + 3) ? null : Cursor.getString(offset + 3));
        entity.setCustomerId(Cursor.getInt(offset + 4));
        // Same nonzero-means-true decoding as the constructor path, used to refresh an existing
        // instance.
        entity.setIsUsing(Cursor.getShort(offset + 5) != 0);
        entity.setCompanyNo(Cursor.isNull(offset + 6) ? null : Cursor.getString(offset + 6));
        entity.setCompanyName(Cursor.isNull(offset + 7) ? null : Cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DepartmentBean entity, long rowId) {
        // Writes the SQLite row id back into the entity, so hasKey is true after an insert even
        // when ID was null beforehand.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DepartmentBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DepartmentBean entity) {
        // Expects a non-null entity, because it calls getID() without checking.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks DepartmentBean as an entity whose stored rows may be changed.
        return true;
    }
    
}
