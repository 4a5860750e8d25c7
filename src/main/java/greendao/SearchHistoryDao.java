/*
 * Saves SearchHistory entries in the SEARCH_HISTORY SQLite table through greenDAO; each row holds
 * a user id, a type and a keyword. The key is a nullable Long that SQLite generates when it is
 * left unbound on insert, and updateKeyAfterInsert copies it back into the entity.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.genset.bean.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {
    public static final String TABLENAME = "SEARCH_HISTORY";

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT makes SQLite give each new row an id above every id the table has used, so
        // ids of deleted rows are not reused. Only the KEYWROD column may be NULL, and queries
        // must use that column name as written.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SEARCH_HISTORY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"USERID\" INTEGER NOT NULL ,\"TYPE\" INTEGER NOT NULL ,\"KEYWROD\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE ");
        stringBuilder.append(ifExists ? "IF EXISTS " : "");
        stringBuilder.append("\"SEARCH_HISTORY\"");
        db.execSQL(stringBuilder.toString());
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing matters when a statement is reused: a null id or keyword is left unbound and so
        // becomes SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // The user id is bound as a long and the type as an int widened to long; both columns are
        // NOT NULL.
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getType());
        String keyword = entity.getKeywrod();
        if (keyword != null) {
            stmt.bindString(4, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Same binding for Android's SQLiteStatement; both overloads must keep the same positions.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getType());
        String keyword = entity.getKeywrod();
        if (keyword != null) {
            stmt.bindString(4, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return (cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Column 0 gives the nullable id, 1 the long user id, 2 the int type and 3 the keyword,
        // each shifted by offset.
        SearchHistory entity = new SearchHistory(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getLong(offset + 1), cursor.getInt(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setUserid(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setKeywrod(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Stores the generated key, so hasKey reports true for the entry after it is inserted.
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(SearchHistory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // False for a new entry, which lets SQLite assign its id on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    // Column properties of the SEARCH_HISTORY table.
    public static class Properties {
        /**
         * Property names keep the entity's lower-case field names, such as userid and keywrod.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property userid = new Property(1, long.class, "userid", false, "USERID");
        public static final Property Type = new Property(2, int.class, "type", false, "TYPE");
        public static final Property keyword = new Property(3, String.class, "keywrod", false, "KEYWROD");
    }
}
