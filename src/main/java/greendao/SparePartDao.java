/*
 * Maps SparePart entities to the SPARE_PART SQLite table through greenDAO's AbstractDao. Static
 * methods create or drop the table. bindValues writes an entity's fields into statement parameters
 * 1 to 6, and readKey and readEntity read them back from cursor columns starting at a given
 * offset. findById and queryDeep run a LEFT JOIN with the repair card table, and loadDeepEntity
 * fills each spare part and its repair card from one cursor row. The join SQL and the id query are
 * built on first use and cached in fields. Deep loads need the DaoSession passed to the
 * two-argument constructor, because they fetch the repair card DAO from it.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.after_sale.bean.SparePart;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class SparePartDao extends AbstractDao<SparePart, Long> {

    /**
     * Same quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "SPARE_PART";

    /**
     * Join prefix built once by buildSelectSql; callers append a WHERE clause or another tail to
     * it.
     */
    private String selectDeepSql;

    /**
     * Built once under the DAO's lock in queryListById, then reused with a fresh parameter on each
     * call.
     */
    private Query<SparePart> idQuery;
    /**
     * Set only by the two-argument constructor; attachEntity hands it to each entity, and the deep
     * loads take the repair card DAO from it.
     */
    private DaoSession daoSession;


    /**
     * Ordinals 0 to 5 match the column order in createTable, the bind indices minus one, and the
     * cursor offsets in readEntity.
     */
    public static class Properties {
        /**
         * Id is a nullable Long on the "_id" primary key, so a new entity without an id lets
         * SQLite assign one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property InspectionCardId = new Property(1, Long.class, "InspectionCardId", false, "INSPECTION_CARD_ID");
        public final static Property ReplacementPartName = new Property(2, String.class, "ReplacementPartName", false, "REPLACEMENT_PART_NAME");
        public final static Property ReplacementPartModel = new Property(3, String.class, "ReplacementPartModel", false, "REPLACEMENT_PART_MODEL");
        public final static Property WarehouseNumber = new Property(4, String.class, "WarehouseNumber", false, "WAREHOUSE_NUMBER");
        /**
         * Primitive int, matching the NOT NULL column, so it is always bound and always read
         * without a null check.
         */
        public final static Property ReplacementPartQuantity = new Property(5, int.class, "ReplacementPartQuantity", false, "REPLACEMENT_PART_QUANTITY");
    }


    public SparePartDao(DaoConfig config) {
        super(config);
    }

    public SparePartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins "CREATE TABLE IF NOT EXISTS", so a repeated call
        // does nothing; with false a second call fails in SQLite.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPARE_PART\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_CARD_ID\" INTEGER," + // 1: InspectionCardId
                "\"REPLACEMENT_PART_NAME\" TEXT," + // 2: ReplacementPartName
                "\"REPLACEMENT_PART_MODEL\" TEXT," + // 3: ReplacementPartModel
                "\"WAREHOUSE_NUMBER\" TEXT," + // 4: WarehouseNumber
                "\"REPLACEMENT_PART_QUANTITY\" INTEGER NOT NULL );"); // 5: ReplacementPartQuantity
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPARE_PART\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SparePart entity) {
        // Statements are reused, and a null field skips its bind, so clearing first makes that
        // parameter NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the rowid, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long InspectionCardId = entity.getInspectionCardId();
        if (InspectionCardId != null) {
            stmt.bindLong(2, InspectionCardId);
        }

        String ReplacementPartName = entity.getReplacementPartName();
        if (ReplacementPartName != null) {
            stmt.bindString(3, ReplacementPartName);
        }

        String ReplacementPartModel = entity.getReplacementPartModel();
        if (ReplacementPartModel != null) {
            stmt.bindString(4, ReplacementPartModel);
        }

        String WarehouseNumber = entity.getWarehouseNumber();
        if (WarehouseNumber != null) {
            stmt.bindString(5, WarehouseNumber);
        }
        // Bound without a check because the value is primitive and the column is NOT NULL.
        stmt.bindLong(6, entity.getReplacementPartQuantity());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SparePart entity) {
        // Same binding as the DatabaseStatement overload but on the platform SQLiteStatement; both
        // must change together if a column changes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long InspectionCardId = entity.getInspectionCardId();
        if (InspectionCardId != null) {
            stmt.bindLong(2, InspectionCardId);
        }

        String ReplacementPartName = entity.getReplacementPartName();
        if (ReplacementPartName != null) {
            stmt.bindString(3, ReplacementPartName);
        }

        String ReplacementPartModel = entity.getReplacementPartModel();
        if (ReplacementPartModel != null) {
            stmt.bindString(4, ReplacementPartModel);
        }

        String WarehouseNumber = entity.getWarehouseNumber();
        if (WarehouseNumber != null) {
            stmt.bindString(5, WarehouseNumber);
        }
        stmt.bindLong(6, entity.getReplacementPartQuantity());
    }

    @Override
    protected final void attachEntity(SparePart entity) {
        super.attachEntity(entity);
        // Gives the entity the session so it can reach related DAOs; after the one-argument
        // constructor this passes null.
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, and offset shifts that block when it
        // starts later in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SparePart readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so SQL NULL becomes Java null; quantity is read
        // directly because its column is NOT NULL.
        SparePart entity = new SparePart( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // InspectionCardId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ReplacementPartName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ReplacementPartModel
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // WarehouseNumber
                cursor.getInt(offset + 5) // ReplacementPartQuantity
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SparePart entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspectionCardId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setReplacementPartName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReplacementPartModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWarehouseNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReplacementPartQuantity(cursor.getInt(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(SparePart entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the insert's rowid is the id, so it is stored on
        // the entity.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SparePart entity) {
        // Returns null for a null entity, while hasKey below requires a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(SparePart entity) {
        return entity.getId() != null;
    }

    // Cached query on the id column; the parameter is set per call
    public List<SparePart> queryListById(Long id) {
        // Only the lazy build is synchronized, so racing threads still create a single Query;
        // running it happens outside the lock.
        synchronized (this) {
            if (idQuery == null) {
                QueryBuilder<SparePart> queryBuilder = queryBuilder();
                // eq(null) only creates placeholder parameter 0, whose value is replaced before
                // each run.
                queryBuilder.where(Properties.Id.eq(null));
                idQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting parameter 0 cannot disturb a
        // run on another thread.
        Query<SparePart> query = idQuery.forCurrentThread();
        query.setParameter(0, id);
        return query.list();
    }


    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }


    /**
     * This DAO's columns come first under alias T and the repair card columns follow under T0, so
     * loadDeepEntity can split the row by column count.
     */
    protected String buildSelectSql() {
        if (selectDeepSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getRepairCardDao().getAllColumns());
            builder.append(" FROM SPARE_PART T");

            // The repair card row is matched by its "INSPECTION_CARD_ID" equal to this spare
            // part's "INSPECTION_CARD_ID", the server's card id that both are given on upload;
            // with no match the LEFT JOIN yields NULL repair card columns instead of dropping the
            // spare part.
            builder.append(" LEFT JOIN REPAIR_CARD T0 ON T.\"INSPECTION_CARD_ID\"=T0.\"INSPECTION_CARD_ID\"");
            // The trailing space lets callers append "WHERE ..." directly, as findById does.
            builder.append(' ');
            selectDeepSql = builder.toString();
        }
        return selectDeepSql;
    }

    // The joined repair card columns follow the spare part's own columns
    protected SparePart loadDeepEntity(final Cursor cursor, boolean lock) {
        // The lock flag tells loadCurrent whether to lock the identity scope for this read; the
        // list loader passes false because it already holds the lock.
        SparePart entity = loadCurrent(cursor, 0, lock);
        // With six spare part columns, for example, the repair card columns start at cursor index
        // 6.
        int offset = getAllColumns().length;

        entity.setRepairCard(loadCurrentOther(daoSession.getRepairCardDao(), cursor, offset));

        return entity;
    }

    public SparePart findById(Long key) {
        // Throws unless the table has exactly one primary key column, since only one argument is
        // bound below.
        assertSinglePk();
        if (key == null) {
            return null;
        }
        // Copies the prefix into a new builder, so the cached selectDeepSql is not changed.
        StringBuilder builder = new StringBuilder(buildSelectSql());
        builder.append("WHERE ");
        // Appends a condition on T's key column with a placeholder that receives the key as a
        // string.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        String[] idSelectionArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, idSelectionArray);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The key is unique, so extra rows can come only from several matching repair cards;
            // that case throws with the row count.
            if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadDeepEntity(cursor, true);
        } finally {
            // Closes the cursor on every path, including the early null return and the exception.
            cursor.close();
        }
    }

    public List<SparePart> loadAllDeepFromCursor(Cursor cursor) {
        // The row count presizes the list and, below, reserves room in the identity scope.
        int count = cursor.getCount();
        List<SparePart> list = new ArrayList<SparePart>(count);
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope stays locked for the whole loop, which is why loadDeepEntity
                // gets lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadDeepEntity(cursor, false));
                } while (cursor.moveToNext());
            } catch (Throwable e) {
                // The lock is released before rethrowing so later loads are not blocked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
                throw e;
            }
            if (identityScope != null) {
                identityScope.unlock();
            }
        }
        // An empty cursor yields an empty list without touching the identity scope.
        return list;
    }

    /**
     * Takes ownership of the cursor and closes it whether loading succeeds or throws.
     */
    protected List<SparePart> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    /**
     * where is appended as raw SQL after the join, e.g. "WHERE T.\"INSPECTION_CARD_ID\"=?", using
     * aliases T or T0; selectionArg fills its placeholders.
     */
    public List<SparePart> queryDeep(String where, String... selectionArg) {
        Cursor cursor = db.rawQuery(buildSelectSql() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }



}
