/*
 * Maps BannerListBean objects to rows of the BANNER_LIST_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls the overrides here. createTable and dropTable manage the schema.
 * bindValues writes an entity's fields into statement parameters. readKey and the two readEntity
 * methods turn a cursor row back into a key or an entity. All of them share one column order: the
 * Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus one) and the
 * cursor positions (offset plus ordinal). Adding or moving a column means changing every one of
 * these together.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.common.bean.BannerListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BANNER_LIST_BEAN".
 */
public class BannerListBeanDao extends AbstractDao<BannerListBean, Long> {

    public static final String TABLENAME = "BANNER_LIST_BEAN";

    /**
     * Properties of entity BannerListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is the column's position in the
         * table and in every cursor read; only ID is marked as the primary key, and it maps to
         * _id.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property bannerId = new Property(1, int.class, "bannerId", false, "BANNER_ID");
        public final static Property customerNo = new Property(2, String.class, "customerNo", false, "CUSTOMER_NO");
        public final static Property imageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property linkUrl = new Property(4, String.class, "linkUrl", false, "LINK_URL");
        public final static Property isUsing = new Property(5, boolean.class, "isUsing", false, "IS_USING");
        public final static Property customerId = new Property(6, int.class, "customerId", false, "CUSTOMER_ID");
        public final static Property title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property isLocalImage = new Property(8, boolean.class, "isLocalImage", false, "IS_LOCAL_IMAGE");
    }

    public BannerListBeanDao(DaoConfig config) {
        super(config);
    }

    public BannerListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and its unique index, so with ifNotExists set,
        // running this again on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY AUTOINCREMENT means a NULL id on insert gets the
        // next row id from SQLite, which updateKeyAfterInsert then receives.
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"BANNER_ID\" INTEGER NOT NULL ," + // 1: bannerId
                "\"CUSTOMER_NO\" TEXT ," + // 2: customerNo
                "\"IMAGE_URL\" TEXT ," + // 3: imageUrl
                "\"LINK_URL\" TEXT ," + // 4: linkUrl
                "\"IS_USING\" INTEGER NOT NULL ," + // 5: isUsing
                "\"CUSTOMER_ID\" INTEGER NOT NULL ," + // 6: customerId
                "\"TITLE\" TEXT ," + // 7: title
                "\"IS_LOCAL_IMAGE\" INTEGER NOT NULL);"); // 8: isLocalImage
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BANNER_LIST_BEAN_ID ON \"BANNER_LIST_BEAN\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so parameter n holds the property with ordinal n-1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BannerListBean entity) {
        // Clearing comes first because null fields are skipped below; a skipped parameter then
        // stays NULL instead of holding a value from an earlier use of the statement.
        stmt.clearBindings();

        Long ID = entity.getID();
        // A new banner with ID null leaves parameter 1 NULL, so SQLite assigns its row id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getBannerId());

        String customerNo = entity.getCustomerNo();
        if (customerNo != null) {
            stmt.bindString(3, customerNo);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(5, linkUrl);
        }
        // Booleans go into the NOT NULL integer columns as 1 or 0; readEntity reads back any
        // nonzero value as true.
        stmt.bindLong(6, entity.getIsUsing() ? 1L: 0L);
        stmt.bindLong(7, entity.getCustomerId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        stmt.bindLong(9, entity.getIsLocalImage() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; the two must
     * stay identical, or a row's stored values would depend on which statement type was used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BannerListBean entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getBannerId());

        String customerNo = entity.getCustomerNo();
        if (customerNo != null) {
            stmt.bindString(3, customerNo);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(5, linkUrl);
        }
        stmt.bindLong(6, entity.getIsUsing() ? 1L: 0L);
        stmt.bindLong(7, entity.getCustomerId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        stmt.bindLong(9, entity.getIsLocalImage() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity through its all-fields constructor, in column order. Because offset lets
     * the row start partway through the cursor, an offset of 3 makes title come from cursor column
     * 10. NOT NULL columns are read into primitive fields without a null check.
     */
    @Override
    public BannerListBean readEntity(Cursor cursor, int offset) {
        BannerListBean entity = new BannerListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // bannerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // linkUrl
            cursor.getShort(offset + 5) != 0, // isUsing
            cursor.getInt(offset + 6), // customerId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.getShort(offset + 8) != 0 // isLocalImage
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, with the same positions and null
     * handling as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, BannerListBean entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBannerId(cursor.getInt(offset + 1));
        entity.setCustomerNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLinkUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsUsing(cursor.getShort(offset + 5) != 0);
        entity.setCustomerId(cursor.getInt(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsLocalImage(cursor.getShort(offset + 8) != 0);
    }

    /**
     * Copies the row id SQLite gave the inserted row into the entity, so it has a key from then
     * on, and returns that id as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(BannerListBean entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }

    /**
     * A null entity and one not yet inserted both give null.
     */
    @Override
    public Long getKey(BannerListBean entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity; false means it has no ID yet.
     */
    @Override
    public boolean hasKey(BannerListBean entity) {
        return entity.getID() != null;
    }

    /**
     * True because the entity has the setters that updateKeyAfterInsert and the in-place
     * readEntity depend on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
