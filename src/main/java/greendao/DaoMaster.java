/*
 * Defines schema version 6 of the greenDAO database and the ways to open it: OpenHelper and
 * DevOpenHelper hook table creation, and for DevOpenHelper a drop-and-recreate upgrade, into the
 * helper's open callbacks. createAllTables and dropAllTables forward to the static createTable or
 * dropTable of each of the twenty-three DAOs. The constructor registers the same DAO classes, so
 * the base class holds one DaoConfig per DAO in daoConfigMap, and newSession passes that map to a
 * DaoSession. newDevSession chains the steps: open a writable database with DevOpenHelper, wrap it
 * in a master, then open a session.
 */
package greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /** Calls {@link DaoMaster#createAllTables(Database, boolean)} in {@link #onCreate(Database)} */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Both constructors pass SCHEMA_VERSION to the helper, so the version stored in the
         * database file is compared with 6 when it is opened.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs when the helper opens a database that has no schema yet, and is also called from
         * DevOpenHelper.onUpgrade once the old tables are gone.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is enough here because both callers reach this point with none of the
            // tables present.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true skips tables that do not exist; for example, a device still on an older
            // version may lack a table added later, and an unguarded drop of that table would fail
            // and stop the upgrade.
            dropAllTables(db, true);
            // Recreation must come after the drop. onCreate(db) creates tables with no existing-table
            // guard and would fail on any table still present.
            onCreate(db);
        }
    }

    /**
     * Raising this number makes the helper call onUpgrade on every existing database stored at a
     * lower version; for example, a file at version 5 gets onUpgrade(db, 5, 6), which under
     * DevOpenHelper deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new DAO needs a line here, a matching line in dropAllTables and a registerDaoClass
        // call in the constructor, or its table or its config will be missing; with ifNotExists
        // true, tables already present are kept and only absent ones are created.
        InspectionCardItemDao.createTable(db, ifNotExists);
        InspectionHasContentItemDao.createTable(db, ifNotExists);
        RepairCardDao.createTable(db, ifNotExists);
        SparePartDao.createTable(db, ifNotExists);
        AdConfigBeanDao.createTable(db, ifNotExists);
        ADNewBeanDao.createTable(db, ifNotExists);
        BannerListBeanDao.createTable(db, ifNotExists);
        CompanyDao.createTable(db, ifNotExists);
        DepartmentBeanDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        AgencyGensetDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        CommentDao.createTable(db, ifNotExists);
        ContactDao.createTable(db, ifNotExists);
        CustomerDao.createTable(db, ifNotExists);
        DiaryDao.createTable(db, ifNotExists);
        NotePContentDao.createTable(db, ifNotExists);
        NoteProjectDao.createTable(db, ifNotExists);
        ProjectDao.createTable(db, ifNotExists);
        PartBrandDao.createTable(db, ifNotExists);
        PartModelDao.createTable(db, ifNotExists);
        PartNameDao.createTable(db, ifNotExists);
        FieldServiceOrderBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present fails, so callers that cannot
        // be sure every table exists pass true.
        InspectionCardItemDao.dropTable(db, ifExists);
        InspectionHasContentItemDao.dropTable(db, ifExists);
        RepairCardDao.dropTable(db, ifExists);
        SparePartDao.dropTable(db, ifExists);
        AdConfigBeanDao.dropTable(db, ifExists);
        ADNewBeanDao.dropTable(db, ifExists);
        BannerListBeanDao.dropTable(db, ifExists);
        CompanyDao.dropTable(db, ifExists);
        DepartmentBeanDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        AgencyGensetDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        CommentDao.dropTable(db, ifExists);
        ContactDao.dropTable(db, ifExists);
        CustomerDao.dropTable(db, ifExists);
        DiaryDao.dropTable(db, ifExists);
        NotePContentDao.dropTable(db, ifExists);
        NoteProjectDao.dropTable(db, ifExists);
        ProjectDao.dropTable(db, ifExists);
        PartBrandDao.dropTable(db, ifExists);
        PartModelDao.dropTable(db, ifExists);
        PartNameDao.dropTable(db, ifExists);
        FieldServiceOrderBeanDao.dropTable(db, ifExists);
    }

    /**
     * Because DevOpenHelper is used, bumping SCHEMA_VERSION wipes all data the next time this
     * runs; getWritableDb runs any create or upgrade step before the master is built, and the
     * returned session uses the default Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    /**
     * Wraps the Android database in StandardDatabase so both constructors end in the Database form
     * below.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * registerDaoClass creates a DaoConfig for each DAO class and stores it in daoConfigMap under
     * that class, which is the map each DaoSession clones from.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(InspectionCardItemDao.class);
        registerDaoClass(InspectionHasContentItemDao.class);
        registerDaoClass(RepairCardDao.class);
        registerDaoClass(SparePartDao.class);
        registerDaoClass(AdConfigBeanDao.class);
        registerDaoClass(ADNewBeanDao.class);
        registerDaoClass(BannerListBeanDao.class);
        registerDaoClass(CompanyDao.class);
        registerDaoClass(DepartmentBeanDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(AgencyGensetDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(CommentDao.class);
        registerDaoClass(ContactDao.class);
        registerDaoClass(CustomerDao.class);
        registerDaoClass(DiaryDao.class);
        registerDaoClass(NotePContentDao.class);
        registerDaoClass(NoteProjectDao.class);
        registerDaoClass(ProjectDao.class);
        registerDaoClass(PartBrandDao.class);
        registerDaoClass(PartModelDao.class);
        registerDaoClass(PartNameDao.class);
        registerDaoClass(FieldServiceOrderBeanDao.class);
    }

    /**
     * Uses IdentityScopeType.Session, so within one session a row loaded twice by the same key
     * yields the same cached object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * With IdentityScopeType.None no cache is kept, and every load builds a new entity object.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
