/*
 * Converts Customer objects to and from rows of the CUSTOMER table in the greenDAO style:
 * bindValues fills insert and update statements, and readKey and readEntity rebuild objects from
 * cursor rows. The Property ordinals, the CREATE TABLE columns, the bind indexes and the cursor
 * offsets all use one shared order, with _id first. The key is a nullable Long that SQLite fills
 * on insert and that updateKeyAfterInsert writes back into the entity.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.oa.bean.Customer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CUSTOMER".
*/
public class CustomerDao extends AbstractDao<Customer, Long> {

    public static final String TABLENAME = "CUSTOMER";

    /**
     * Properties of entity Customer.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "ID", true, "_id");
        public final static Property name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property shortName = new Property(2, String.class, "ShortName", false, "SHORT_NAME");
        /**
         * UserId is a primitive int, so it always has a value; it is the only non-text column
         * besides the key.
         */
        public final static Property userId = new Property(3, int.class, "UserId", false, "USER_ID");
        public final static Property address = new Property(4, String.class, "Address", false, "ADDRESS");
        public final static Property email = new Property(5, String.class, "Email", false, "EMAIL");
        public final static Property phone = new Property(6, String.class, "Phone", false, "PHONE");
    }


    public CustomerDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is NOT NULL, matching the primitive field that is always bound; the other text
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"NAME\" TEXT," + // 1: Name
                "\"SHORT_NAME\" TEXT," + // 2: ShortName
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: UserId
                "\"ADDRESS\" TEXT," + // 4: Address
                "\"EMAIL\" TEXT," + // 5: Email
                "\"PHONE\" TEXT);"); // 6: Phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Customer entity) {
        // Resets all parameters so that a skipped null field is written as NULL rather than a
        // value left over from an earlier bind.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(3, ShortName);
        }
        // The int is widened to long for binding; no null check is needed for a primitive.
        stmt.bindLong(4, entity.getUserId());
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(5, Address);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(6, Email);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(7, Phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Customer entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep the indexes
        // identical in both.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(3, ShortName);
        }
        stmt.bindLong(4, entity.getUserId());
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(5, Address);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(6, Email);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(7, Phone);
        }
    }

    @Override
    public Long readKey(Cursor Cursor, int offset) {
        // Reads the key at the entity's first column; for example, with offset 3 the key comes
        // from cursor column 3.
        return Cursor.isNull(offset + 0) ? null : Cursor.getLong(offset + 0);
    }    

    @Override
    public Customer readEntity(Cursor Cursor, int offset) {
        // Constructor arguments follow column order; UserId at offset + 3 is read with getInt and
        // no isNull check because its column is NOT NULL.
        Customer entity = new Customer(
            Cursor.isNull(offset + 0) ? null : Cursor.getLong(offset + 0), // ID
            Cursor.isNull(offset + 1) ? null : Cursor.getString(offset + 1), // Name
            Cursor.isNull(offset + 2) ? null : Cursor.getString(offset + 2), // ShortName
            Cursor.getInt(offset + 3), // UserId
            Cursor.isNull(offset + 4) ? null : Cursor.getString(offset + 4), // Address
            Cursor.isNull(offset + 5) ? null : Cursor.getString(offset + 5), // Email
            Cursor.isNull(offset + 6) ? null : Cursor.getString(offset + 6) // Phone
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor Cursor, Customer entity, int offset) {
        // Refreshes an existing Customer in place with the same offsets as the constructor-based
        // readEntity.
        entity.setID(Cursor.isNull(offset + 0) ? null : Cursor.getLong(offset + 0));
        entity.setName(Cursor.isNull(offset + 1) ? null : Cursor.getString(offset + 1));
        entity.setShortName(Cursor.isNull(offset + 2) ? null : Cursor.getString(offset + 2));
        entity.setUserId(Cursor.getInt(offset + 3));
        entity.setAddress(Cursor.isNull(offset + 4) ? null : Cursor.getString(offset + 4));
        entity.setEmail(Cursor.isNull(offset + 5) ? null : Cursor.getString(offset + 5));
        entity.setPhone(Cursor.isNull(offset + 6) ? null : Cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Customer entity, long rowId) {
        // Storing rowId on the entity means that a later update or delete of this object targets
        // the row just inserted.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Customer entity) {
        // Null-tolerant, unlike hasKey, which calls getID() on its argument directly.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Customer entity) {
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks Customer as a type whose rows can be changed, not a read-only one.
        return true;
    }
    
}
