/*
 * Maps Contact objects to and from rows of the CONTACT SQLite table for greenDAO, whose
 * AbstractDao calls these methods. Column order is fixed in three places that must agree: the
 * Property ordinals, the CREATE TABLE column list, and the bind indexes (1-based) and cursor
 * offsets (0-based) below. Writes go through bindValues, and reads go through readKey and the two
 * readEntity methods. After an insert, updateKeyAfterInsert copies the generated row id back into
 * the entity.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.oa.bean.Contact;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONTACT".
*/
public class ContactDao extends AbstractDao<Contact, Long> {

    public static final String TABLENAME = "CONTACT";

    /**
     * Properties of entity Contact.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset 0 and bind index 1; the true flag marks this as the
         * primary key, stored in the _id column.
         */
        public final static Property id = new Property(0, Long.class, "ID", true, "_id");
        public final static Property name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property phone = new Property(2, String.class, "Phone", false, "PHONE");
        public final static Property email = new Property(3, String.class, "Email", false, "EMAIL");
        public final static Property position = new Property(4, String.class, "Position", false, "POSITION");
        public final static Property remark = new Property(5, String.class, "Remark", false, "REMARK");
        /**
         * A primitive long, so unlike the String fields it can never be null in the entity; its
         * column is NOT NULL, and it is always bound and read without a null check.
         */
        public final static Property oaCompanyId = new Property(6, long.class, "OACompanyId", false, "OACOMPANY_ID");
        public final static Property companyName = new Property(7, String.class, "CompanyName", false, "COMPANY_NAME");
    }


    public ContactDao(DaoConfig config) {
        super(config);
    }
    
    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so a row
        // inserted with NULL there is given a new id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"NAME\" TEXT," + // 1: Name
                "\"PHONE\" TEXT," + // 2: Phone
                "\"EMAIL\" TEXT," + // 3: Email
                "\"POSITION\" TEXT," + // 4: Position
                "\"REMARK\" TEXT," + // 5: Remark
                "\"OACOMPANY_ID\" INTEGER NOT NULL ," + // 6: OACompanyId
                "\"COMPANY_NAME\" TEXT);"); // 7: CompanyName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Contact entity) {
        // Clearing comes first because null fields are skipped rather than bound; on a reused
        // statement a skipped parameter would otherwise keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the key.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(3, Phone);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(4, Email);
        }
 
        String Position = entity.getPosition();
        if (Position != null) {
            stmt.bindString(5, Position);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(6, Remark);
        }
        stmt.bindLong(7, entity.getOACompanyId());
 
        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(8, CompanyName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Contact entity) {
        // Binds exactly as the DatabaseStatement overload does, but for Android's native statement
        // type; both must change together when columns change.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(3, Phone);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(4, Email);
        }
 
        String Position = entity.getPosition();
        if (Position != null) {
            stmt.bindString(5, Position);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(6, Remark);
        }
        stmt.bindLong(7, entity.getOACompanyId());
 
        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(8, CompanyName);
        }
    }

    @Override
    public Long readKey(Cursor Cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so with offset 0 the key
        // is column 0; a NULL id yields null.
        return Cursor.isNull(offset + 0) ? null : Cursor.getLong(offset + 0);
    }    

    @Override
    public Contact readEntity(Cursor Cursor, int offset) {
        // Arguments follow the column order; each nullable column goes through isNull so that NULL
        // becomes null, while OACompanyId at offset + 6 is read straight into its primitive.
        Contact entity = new Contact(
            Cursor.isNull(offset + 0) ? null : Cursor.getLong(offset + 0), // ID
            Cursor.isNull(offset + 1) ? null : Cursor.getString(offset + 1), // Name
            Cursor.isNull(offset + 2) ? null : Cursor.getString(offset + 2), // Phone
            Cursor.isNull(offset + 3) ? null : Cursor.getString(offset + 3), // Email
            Cursor.isNull(offset + 4) ? null : Cursor.getString(offset + 4), // Position
            Cursor.isNull(offset + 5) ? null : Cursor.getString(offset + 5), // Remark
            Cursor.getLong(offset + 6), // OACompanyId
            Cursor.isNull(offset + 7) ? null : Cursor.getString(offset + 7) // CompanyName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor Cursor, Contact entity, int offset) {
        // Overwrites every field of an existing instance from the same column layout, so an entity
        // can be refreshed in place without allocating a new one.
        entity.setID(Cursor.isNull(offset + 0) ? null : Cursor.getLong(offset + 0));
        entity.setName(Cursor.isNull(offset + 1) ? null : Cursor.getString(offset + 1));
        entity.setPhone(Cursor.isNull(offset + 2) ? null : Cursor.getString(offset + 2));
        entity.setEmail(Cursor.isNull(offset + 3) ? null : Cursor.getString(offset + 3));
        entity.setPosition(Cursor.isNull(offset + 4) ? null : Cursor.getString(offset + 4));
        entity.setRemark(Cursor.isNull(offset + 5) ? null : Cursor.getString(offset + 5));
        entity.setOACompanyId(Cursor.getLong(offset + 6));
        entity.setCompanyName(Cursor.isNull(offset + 7) ? null : Cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Contact entity, long rowId) {
        // rowId is the id SQLite produced for the insert; for example, a contact inserted with a
        // null id that lands in row 5 afterwards has getID() == 5 and hasKey true.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Contact entity) {
        // Returns null for a null entity, whereas hasKey below dereferences its argument and
        // expects a non-null entity.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Contact entity) {
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
