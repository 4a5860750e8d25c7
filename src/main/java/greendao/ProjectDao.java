/*
 * Persists Project objects in the eight-column PROJECT SQLite table through greenDAO. The key is a
 * nullable Long. When it is null, bindValues leaves position 1 unbound, SQLite assigns the row id,
 * and updateKeyAfterInsert copies that id back into the entity. Reads rebuild the same layout from
 * a cursor starting at a given offset, so the createTable columns, bind positions, cursor offsets
 * and Properties ordinals must stay aligned.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.oa.bean.Project;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ProjectDao extends AbstractDao<Project, Long> {
    /**
     * Must match the name that createTable and dropTable write out literally.
     */
    public static final String TABLENAME = "PROJECT";

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is INTEGER PRIMARY KEY without NOT NULL, so inserting a NULL id makes SQLite
        // generate one. OACOMPANY_ID is the only other NOT NULL column. Without ifNotExists, the
        // statement fails if PROJECT already exists.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PROJECT\" (\"_id\" INTEGER PRIMARY KEY ,\"NAME\" TEXT,\"INTRO\" TEXT,\"REMARK\" TEXT,\"OACOMPANY_ID\" INTEGER NOT NULL ,\"COMPANY_NAME\" TEXT,\"START_DATE_TIME\" TEXT,\"END_DATE_TIME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE ");
        stringBuilder.append(ifExists ? "IF EXISTS " : "");
        stringBuilder.append("\"PROJECT\"");
        // With ifExists false, SQLite reports an error if the table is missing.
        db.execSQL(stringBuilder.toString());
    }

    public ProjectDao(DaoConfig config) {
        super(config);
    }

    public ProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Project entity) {
        // Every field except the company id is optional here; after the clear, any position left
        // unbound is SQL NULL rather than a value from the previous entity.
        stmt.clearBindings();
        Long ID = entity.getID();
        if (ID != null) {
            // Binding the id only when it is present is what lets a new Project receive a
            // generated key on insert.
            stmt.bindLong(1, ID.longValue());
        }
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        String Intro = entity.getIntro();
        if (Intro != null) {
            stmt.bindString(3, Intro);
        }
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(4, Remark);
        }
        // The company id is a primitive and is always bound, matching its NOT NULL column.
        stmt.bindLong(5, entity.getOACompanyId());
        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(6, CompanyName);
        }
        String StartDateTime = entity.getStartDateTime();
        if (StartDateTime != null) {
            stmt.bindString(7, StartDateTime);
        }
        String EndDateTime = entity.getEndDateTime();
        if (EndDateTime != null) {
            stmt.bindString(8, EndDateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Project entity) {
        // Same steps as the DatabaseStatement overload, for Android's SQLiteStatement; keep the
        // two identical.
        stmt.clearBindings();
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID.longValue());
        }
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        String Intro = entity.getIntro();
        if (Intro != null) {
            stmt.bindString(3, Intro);
        }
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(4, Remark);
        }
        stmt.bindLong(5, entity.getOACompanyId());
        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(6, CompanyName);
        }
        String StartDateTime = entity.getStartDateTime();
        if (StartDateTime != null) {
            stmt.bindString(7, StartDateTime);
        }
        String EndDateTime = entity.getEndDateTime();
        if (EndDateTime != null) {
            stmt.bindString(8, EndDateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key cell instead of a number, matching the nullable Long key.
        return (cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    }

    @Override
    public Project readEntity(Cursor cursor, int offset) {
        // Seven of the eight arguments check isNull first; only the company id at offset + 4 is
        // read directly as a long. With offset 2, the name comes from column 3 and the end time
        // from column 9.
        Project entity = new Project(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.getLong(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Project entity, int offset) {
        // Sets every field in column order, so a reused object keeps no values from a previous
        // row.
        entity.setID(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIntro(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOACompanyId(cursor.getLong(offset + 4));
        entity.setCompanyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartDateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndDateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Project entity, long rowId) {
        // For example, an insert that SQLite numbers 42 leaves the entity with ID 42 and returns
        // 42 as the key.
        entity.setID(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(Project entity) {
        // Returns the ID as stored, so an entity whose ID was never set yields null.
        return entity != null ? entity.getID() : null;
    }

    @Override
    public boolean hasKey(Project entity) {
        // True once an ID is set, either by the caller or by updateKeyAfterInsert.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    // Column properties of the PROJECT table.
    public static class Properties {
        /**
         * The key property uses the boxed Long type, matching the nullable id.
         */
        public static final Property ID = new Property(0, Long.class, "ID", true, "_id");
        public static final Property name = new Property(1, String.class, "Name", false, "NAME");
        public static final Property Intro = new Property(2, String.class, "Intro", false, "INTRO");
        public static final Property Remark = new Property(3, String.class, "Remark", false, "REMARK");
        public static final Property OACompanyId = new Property(4, long.class, "OACompanyId", false, "OACOMPANY_ID");
        public static final Property CompanyName = new Property(5, String.class, "CompanyName", false, "COMPANY_NAME");
        public static final Property StartDateTime = new Property(6, String.class, "StartDateTime", false, "START_DATE_TIME");
        public static final Property EndDateTime = new Property(7, String.class, "EndDateTime", false, "END_DATE_TIME");
    }
}
