/*
 * Reads and writes Comment objects in the COMMENT SQLite table for greenDAO's AbstractDao, which
 * calls these overrides during inserts, updates, key lookups and queries. The schema methods
 * create and remove the table. bindValues turns a Comment into statement parameters, and readKey
 * and both readEntity forms turn a cursor row back into a key or a Comment. The property ordinals,
 * the CREATE TABLE column order, the bind positions (ordinal + 1) and the cursor positions (offset
 * + ordinal) all describe the same order, so they have to change together.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.oa.bean.Comment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMENT".
 */
public class CommentDao extends AbstractDao<Comment, Long> {

    public static final String TABLENAME = "COMMENT";

    /**
     * Properties of entity Comment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID, ordinal 0, is the only primary key property and maps to _id; the other ordinals give
         * each column's place in the row.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Content = new Property(1, String.class, "Content", false, "CONTENT");
        public final static Property Time = new Property(2, String.class, "Time", false, "TIME");
        public final static Property OAWorkDiaryId = new Property(3, int.class, "OAWorkDiaryId", false, "OAWORK_DIARY_ID");
        public final static Property ReceiverId = new Property(4, int.class, "ReceiverId", false, "RECEIVER_ID");
        public final static Property UserId = new Property(5, int.class, "UserId", false, "USER_ID");
        public final static Property WriterName = new Property(6, String.class, "WriterName", false, "WRITER_NAME");
        public final static Property ReceiverName = new Property(7, String.class, "ReceiverName", false, "RECEIVER_NAME");
    }

    public CommentDao(DaoConfig config) {
        super(config);
    }

    public CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix makes the call harmless when the table already exists; with false, creating
        // an existing table is an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the three integer columns are NOT NULL; the text columns accept NULL, which is what
        // a null String field turns into.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"CONTENT\" TEXT ," + // 1: Content
                "\"TIME\" TEXT ," + // 2: Time
                "\"OAWORK_DIARY_ID\" INTEGER NOT NULL ," + // 3: OAWorkDiaryId
                "\"RECEIVER_ID\" INTEGER NOT NULL ," + // 4: ReceiverId
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: UserId
                "\"WRITER_NAME\" TEXT ," + // 6: WriterName
                "\"RECEIVER_NAME\" TEXT);"); // 7: ReceiverName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Comment entity) {
        // Cleared first so that a null String field, which is skipped, binds as NULL rather than
        // whatever an earlier use of the statement left there.
        stmt.clearBindings();

        Long ID = entity.getID();
        // A missing ID binds NULL to _id, letting SQLite pick the row id that updateKeyAfterInsert
        // then writes back.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(2, Content);
        }

        String Time = entity.getTime();
        if (Time != null) {
            stmt.bindString(3, Time);
        }
        // The three int ids are always bound, so their NOT NULL columns never receive NULL from
        // here.
        stmt.bindLong(4, entity.getOAWorkDiaryId());
        stmt.bindLong(5, entity.getReceiverId());
        stmt.bindLong(6, entity.getUserId());

        String WriterName = entity.getWriterName();
        if (WriterName != null) {
            stmt.bindString(7, WriterName);
        }

        String ReceiverName = entity.getReceiverName();
        if (ReceiverName != null) {
            stmt.bindString(8, ReceiverName);
        }
    }

    /**
     * Mirror of the DatabaseStatement version, for Android's SQLiteStatement; a change to one must
     * be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Comment entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(2, Content);
        }

        String Time = entity.getTime();
        if (Time != null) {
            stmt.bindString(3, Time);
        }
        stmt.bindLong(4, entity.getOAWorkDiaryId());
        stmt.bindLong(5, entity.getReceiverId());
        stmt.bindLong(6, entity.getUserId());

        String WriterName = entity.getWriterName();
        if (WriterName != null) {
            stmt.bindString(7, WriterName);
        }

        String ReceiverName = entity.getReceiverName();
        if (ReceiverName != null) {
            stmt.bindString(8, ReceiverName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Comment readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. With offset 0, WriterName comes from cursor
        // column 6, which bindValues wrote as parameter 7. Integer columns go straight into int
        // fields with getInt, which the NOT NULL schema allows.
        Comment entity = new Comment(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Time
            cursor.getInt(offset + 3), // OAWorkDiaryId
            cursor.getInt(offset + 4), // ReceiverId
            cursor.getInt(offset + 5), // UserId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // WriterName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // ReceiverName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Comment entity, int offset) {
        // Refreshes an existing Comment field by field, with the same positions and null checks.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOAWorkDiaryId(cursor.getInt(offset + 3));
        entity.setReceiverId(cursor.getInt(offset + 4));
        entity.setUserId(cursor.getInt(offset + 5));
        entity.setWriterName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReceiverName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Comment entity, long rowId) {
        // Gives the inserted Comment the id SQLite assigned and returns it as the key.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Comment entity) {
        // A null entity yields null instead of failing; hasKey below has no such check.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Comment entity) {
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that a Comment can be changed in place, which the setter-based key update and
        // the readEntity overload need.
        return true;
    }

}
