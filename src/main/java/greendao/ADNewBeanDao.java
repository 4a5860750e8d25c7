/*
 * Maps ADNewBean objects to rows of the ADNEW_BEAN table for greenDAO: Properties lists the
 * thirteen columns by ordinal, createTable and dropTable manage the schema, the bindValues
 * overloads write an entity into statement parameters, and the readEntity methods rebuild it from
 * a cursor. Each method addresses a column by its ordinal (cursor offset + ordinal, bind index
 * ordinal + 1), so the Properties order, the CREATE TABLE column order, the binding order and the
 * constructor argument order must all stay aligned. The key is a primitive long that the entity
 * always carries and that is written back from the row id after an insert.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.common.bean.ADNewBean;

/**
* DAO for table "ADNEW_BEAN".
*/
public class ADNewBeanDao extends org.greenrobot.greendao.AbstractDao<ADNewBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ADNEW_BEAN";

    /**
     * Properties of entity ADNewBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal used as the cursor offset and as the bind index minus
         * one, the fourth marks the primary key, and the last is the SQL column; for example,
         * FileName is ordinal 2, column FILE_NAME, bind index 3.
         */
        public final static org.greenrobot.greendao.Property ID = new org.greenrobot.greendao.Property(0, long.class, "ID", true, "_id");
        public final static org.greenrobot.greendao.Property BannerADId = new org.greenrobot.greendao.Property(1, int.class, "BannerADId", false, "BANNER_ADID");
        public final static org.greenrobot.greendao.Property FileName = new org.greenrobot.greendao.Property(2, String.class, "FileName", false, "FILE_NAME");
        public final static org.greenrobot.greendao.Property FileType = new org.greenrobot.greendao.Property(3, String.class, "FileType", false, "FILE_TYPE");
        public final static org.greenrobot.greendao.Property Describe = new org.greenrobot.greendao.Property(4, String.class, "Describe", false, "DESCRIBE");
        public final static org.greenrobot.greendao.Property Location = new org.greenrobot.greendao.Property(5, String.class, "Location", false, "LOCATION");
        public final static org.greenrobot.greendao.Property Url = new org.greenrobot.greendao.Property(6, String.class, "Url", false, "URL");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(7, String.class, "Title", false, "TITLE");
        public final static org.greenrobot.greendao.Property DateTime = new org.greenrobot.greendao.Property(8, String.class, "DateTime", false, "DATE_TIME");
        public final static org.greenrobot.greendao.Property IsInUsing = new org.greenrobot.greendao.Property(9, boolean.class, "IsInUsing", false, "IS_IN_USING");
        public final static org.greenrobot.greendao.Property FileUrl = new org.greenrobot.greendao.Property(10, String.class, "FileUrl", false, "FILE_URL");
        public final static org.greenrobot.greendao.Property CustomerId = new org.greenrobot.greendao.Property(11, int.class, "CustomerId", false, "CUSTOMER_ID");
        public final static org.greenrobot.greendao.Property IsLocalImage = new org.greenrobot.greendao.Property(12, boolean.class, "isLocalImage", false, "IS_LOCAL_IMAGE");
    }


    public ADNewBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ADNewBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a plain INTEGER PRIMARY KEY NOT NULL without AUTOINCREMENT, so the value bound
        // from the entity becomes the row key. The int and boolean columns are NOT NULL, matching
        // primitive fields that can never be null.
        db.execSQL("CREATE TABLE " + constraint + "\"ADNEW_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: ID
                "\"BANNER_ADID\" INTEGER NOT NULL ," + // 1: BannerADId
                "\"FILE_NAME\" TEXT," + // 2: FileName
                "\"FILE_TYPE\" TEXT," + // 3: FileType
                "\"DESCRIBE\" TEXT," + // 4: Describe
                "\"LOCATION\" TEXT," + // 5: Location
                "\"URL\" TEXT," + // 6: Url
                "\"TITLE\" TEXT," + // 7: Title
                "\"DATE_TIME\" TEXT," + // 8: DateTime
                "\"IS_IN_USING\" INTEGER NOT NULL ," + // 9: IsInUsing
                "\"FILE_URL\" TEXT," + // 10: FileUrl
                "\"CUSTOMER_ID\" INTEGER NOT NULL ," + // 11: CustomerId
                "\"IS_LOCAL_IMAGE\" INTEGER NOT NULL );"); // 12: IsLocalImage
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADNEW_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ADNewBean entity) {
        // Clearing first matters because null strings are skipped below; without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        // The primitive ID is always bound, so an insert uses the entity's own key rather than
        // letting SQLite pick one.
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getBannerADId());
 
        String FileName = entity.getFileName();
        // A null FileName leaves parameter 3 unbound, which SQLite stores as NULL.
        if (FileName != null) {
            stmt.bindString(3, FileName);
        }
 
        String FileType = entity.getFileType();
        if (FileType != null) {
            stmt.bindString(4, FileType);
        }
 
        String Describe = entity.getDescribe();
        if (Describe != null) {
            stmt.bindString(5, Describe);
        }
 
        String Location = entity.getLocation();
        if (Location != null) {
            stmt.bindString(6, Location);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(7, Url);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(8, Title);
        }
 
        String DateTime = entity.getDateTime();
        if (DateTime != null) {
            stmt.bindString(9, DateTime);
        }
        // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(10, entity.getIsInUsing() ? 1L: 0L);
 
        String FileUrl = entity.getFileUrl();
        if (FileUrl != null) {
            stmt.bindString(11, FileUrl);
        }
        stmt.bindLong(12, entity.getCustomerId());
        stmt.bindLong(13, entity.getIsLocalImage() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ADNewBean entity) {
        // This overload makes the same bindings as the DatabaseStatement overload, but for
        // Android's SQLiteStatement, so a column change must be made in both.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getBannerADId());
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(3, FileName);
        }
 
        String FileType = entity.getFileType();
        if (FileType != null) {
            stmt.bindString(4, FileType);
        }
 
        String Describe = entity.getDescribe();
        if (Describe != null) {
            stmt.bindString(5, Describe);
        }
 
        String Location = entity.getLocation();
        if (Location != null) {
            stmt.bindString(6, Location);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(7, Url);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(8, Title);
        }
 
        String DateTime = entity.getDateTime();
        if (DateTime != null) {
            stmt.bindString(9, DateTime);
        }
        stmt.bindLong(10, entity.getIsInUsing() ? 1L: 0L);
 
        String FileUrl = entity.getFileUrl();
        if (FileUrl != null) {
            stmt.bindString(11, FileUrl);
        }
        stmt.bindLong(12, entity.getCustomerId());
        stmt.bindLong(13, entity.getIsLocalImage() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no null check because _id is NOT NULL; the key sits at offset + 0, the first of
        // this entity's columns in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ADNewBean readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a wider row; for example, with
        // offset 5, FileName is read from cursor column 7. Nullable TEXT columns are checked with
        // isNull and mapped to null fields.
        ADNewBean entity = new ADNewBean(
            cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // BannerADId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FileType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Describe
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Location
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DateTime
            cursor.getShort(offset + 9) != 0, // IsInUsing
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // FileUrl
            cursor.getInt(offset + 11), // CustomerId
            cursor.getShort(offset + 12) != 0 // IsLocalImage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ADNewBean entity, int offset) {
        // Refills an existing instance in place, overwriting every field, ID included, with the
        // same offsets as the constructor path.
        entity.setID(cursor.getLong(offset + 0));
        entity.setBannerADId(cursor.getInt(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescribe(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsInUsing(cursor.getShort(offset + 9) != 0);
        entity.setFileUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustomerId(cursor.getInt(offset + 11));
        entity.setIsLocalImage(cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ADNewBean entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, it is the SQLite row id, so the rowId from the
        // insert equals the stored key and is copied back into the entity.
        entity.setID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ADNewBean entity) {
        // A null entity yields a null key instead of an exception; otherwise the primitive ID is
        // boxed, so a non-null entity never has a null key.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ADNewBean entity) {
        // Every call throws UnsupportedOperationException, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities may be updated after insert, which
        // lets updateKeyAfterInsert write the row id back.
        return true;
    }
    
}
