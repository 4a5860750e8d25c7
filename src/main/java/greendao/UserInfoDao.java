/*
 * Maps UserInfo objects to and from rows of the USER_INFO SQLite table for the greenDAO base class
 * AbstractDao. Properties fixes each field's ordinal and column name, createTable lays the columns
 * out in that same order, and the bindValues overloads and the readEntity overloads use that order
 * when they write or read a row. A field's ordinal is its column index in a cursor, and ordinal
 * plus one is its parameter position in a statement, so all four places must change together when
 * a field is added, removed or reordered. After an insert, updateKeyAfterInsert writes the row id
 * SQLite assigned back into the entity, and getKey and hasKey read it from there.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.common.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The type arguments tie this DAO to UserInfo entities keyed by a nullable Long, which is the
 * boxed ID that getKey returns and updateKeyAfterInsert assigns.
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Holds the same name that createTable and dropTable repeat as a quoted literal instead of
     * using this constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Column metadata in ordinal order: the arguments are ordinal, Java type, property name,
     * primary-key flag and column name, and greenDAO reads these static fields when it builds the
     * DaoConfig. The ordinal must equal the column's position in createTable and its offset in
     * readEntity, for example Email is ordinal 7, bound at parameter 8 and read at offset + 7.
     */
    public static class Properties {
        /**
         * ID is the only property with the primary-key flag set, and it maps to SQLite's _id
         * column, which createTable declares INTEGER PRIMARY KEY and so becomes an alias of the
         * rowid.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * Properties typed int or boolean become INTEGER NOT NULL columns, while those typed
         * String or Long stay nullable.
         */
        public final static Property CustomerKeyId = new Property(1, int.class, "CustomerKeyID", false, "CUSTOMER_KEY_ID");
        public final static Property DepartmentId = new Property(2, int.class, "DepartmentID", false, "DEPARTMENT_ID");
        public final static Property UserID = new Property(3, String.class, "UserID", false, "USER_ID");
        public final static Property CompanyNo = new Property(4, String.class, "CompanyNo", false, "COMPANY_NO");
        public final static Property departmentName = new Property(5, String.class, "departmentName", false, "DEPARTMENT_NAME");
        /**
         * A boolean property is stored as an INTEGER holding 1 or 0. On reading, any value other
         * than zero counts as true.
         */
        public final static Property IsUsing = new Property(6, boolean.class, "IsUsing", false, "IS_USING");
        public final static Property Email = new Property(7, String.class, "Email", false, "EMAIL");
        public final static Property Phone = new Property(8, String.class, "Phone", false, "PHONE");
        public final static Property Sex = new Property(9, String.class, "Sex", false, "SEX");
        public final static Property Birthday = new Property(10, String.class, "Birthday", false, "BIRTHDAY");
        public final static Property Country = new Property(11, String.class, "Country", false, "COUNTRY");
        public final static Property State = new Property(12, String.class, "State", false, "STATE");
        public final static Property Address = new Property(13, String.class, "Address", false, "ADDRESS");
        public final static Property ZIP = new Property(14, String.class, "ZIP", false, "ZIP");
        public final static Property ReMark = new Property(15, String.class, "ReMark", false, "RE_MARK");
        /**
         * The Java constant is ApnName, but the property name and the column are both APN, which
         * matches the entity's getAPN and setAPN accessors.
         */
        public final static Property ApnName = new Property(16, String.class, "APN", false, "APN");
        public final static Property IsEmailVerify = new Property(17, boolean.class, "IsEmailVerify", false, "IS_EMAIL_VERIFY");
        public final static Property GeneratorLimit = new Property(18, int.class, "generatorLimit", false, "GENERATOR_LIMIT");
        public final static Property HeadImgUrl = new Property(19, String.class, "HeadImgUrl", false, "HEAD_IMG_URL");
        public final static Property Roles = new Property(20, String.class, "Roles", false, "ROLES");
        public final static Property IsParentCustomer = new Property(21, boolean.class, "IsParentCustomer", false, "IS_PARENT_CUSTOMER");
        public final static Property DisplayName = new Property(22, String.class, "DisplayName", false, "DISPLAY_NAME");
        public final static Property UserName = new Property(23, String.class, "UserName", false, "USER_NAME");
        public final static Property IsManager = new Property(24, boolean.class, "IsManager", false, "IS_MANAGER");
        public final static Property companyName = new Property(25, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property IsAdminRole = new Property(26, boolean.class, "IsAdminRole", false, "IS_ADMIN_ROLE");
        public final static Property IsAccept = new Property(27, boolean.class, "IsAccept", false, "IS_ACCEPT");
        public final static Property IsFriend = new Property(28, boolean.class, "IsFriend", false, "IS_FRIEND");
        public final static Property IsRequest = new Property(29, boolean.class, "IsRequest", false, "IS_REQUEST");
        public final static Property UnReadDiaryCount = new Property(30, int.class, "UnReadDiaryCount", false, "UN_READ_DIARY_COUNT");
        public final static Property UnReadTaskCount = new Property(31, int.class, "UnReadTaskCount", false, "UN_READ_TASK_COUNT");
        public final static Property UnReadSignCount = new Property(32, int.class, "UnReadSignCount", false, "UN_READ_SIGN_COUNT");
        public final static Property DistanceAccountMethod = new Property(33, int.class, "DistanceAccountMethod", false, "DISTANCE_ACCOUNT_METHOD");
        public final static Property Status = new Property(34, int.class, "Status", false, "STATUS");
        public final static Property StatusName = new Property(35, String.class, "StatusName", false, "STATUS_NAME");
        public final static Property IsAddRepairSheet = new Property(36, boolean.class, "IsAddRepairSheet", false, "IS_ADD_REPAIR_SHEET");
        public final static Property IsAgree = new Property(37, boolean.class, "IsAgree", false, "IS_AGREE");
        public final static Property IsServiceDispatch = new Property(38, boolean.class, "IsServiceDispatch", false, "IS_SERVICE_DISPATCH");
        public final static Property IsNotOpenDiaryPush = new Property(39, boolean.class, "IsNotOpenDiaryPush", false, "IS_NOT_OPEN_DIARY_PUSH");
        public final static Property IsNotOpenWorkPush = new Property(40, boolean.class, "IsNotOpenWorkPush", false, "IS_NOT_OPEN_WORK_PUSH");
        public final static Property IsNotOpenApprovalPush = new Property(41, boolean.class, "IsNotOpenApprovalPush", false, "IS_NOT_OPEN_APPROVAL_PUSH");
        public final static Property IsNotOpenSigninPush = new Property(42, boolean.class, "IsNotOpenSigninPush", false, "IS_NOT_OPEN_SIGNIN_PUSH");
        public final static Property IsAppGenset = new Property(43, boolean.class, "IsAppGenset", false, "IS_APP_GENSET");
    }

    /**
     * Both constructors hand everything to AbstractDao. The DaoConfig carries the statements and
     * column metadata built from Properties.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * This variant also passes the DaoSession that owns this DAO to the base class.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement does nothing if the table already exists. When it
        // is false, creating a table that already exists fails in SQLite with an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in Properties ordinal order, 0 through 43. Primitive and boolean
        // fields get NOT NULL, which is why readEntity reads them with no isNull check, while
        // String fields are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"CUSTOMER_KEY_ID\" INTEGER NOT NULL ," + // 1: CustomerKeyID
                "\"DEPARTMENT_ID\" INTEGER NOT NULL ," + // 2: DepartmentID
                "\"USER_ID\" TEXT," + // 3: UserID
                "\"COMPANY_NO\" TEXT," + // 4: CompanyNo
                "\"DEPARTMENT_NAME\" TEXT," + // 5: departmentName
                "\"IS_USING\" INTEGER NOT NULL ," + // 6: IsUsing
                "\"EMAIL\" TEXT," + // 7: Email
                "\"PHONE\" TEXT," + // 8: Phone
                "\"SEX\" TEXT," + // 9: Sex
                "\"BIRTHDAY\" TEXT," + // 10: Birthday
                "\"COUNTRY\" TEXT," + // 11: Country
                "\"STATE\" TEXT," + // 12: State
                "\"ADDRESS\" TEXT," + // 13: Address
                "\"ZIP\" TEXT," + // 14: ZIP
                "\"RE_MARK\" TEXT," + // 15: ReMark
                "\"APN\" TEXT," + // 16: ApnName
                "\"IS_EMAIL_VERIFY\" INTEGER NOT NULL ," + // 17: IsEmailVerify
                "\"GENERATOR_LIMIT\" INTEGER NOT NULL ," + // 18: GeneratorLimit
                "\"HEAD_IMG_URL\" TEXT," + // 19: HeadImgUrl
                "\"ROLES\" TEXT," + // 20: Roles
                "\"IS_PARENT_CUSTOMER\" INTEGER NOT NULL ," + // 21: IsParentCustomer
                "\"DISPLAY_NAME\" TEXT," + // 22: DisplayName
                "\"USER_NAME\" TEXT," + // 23: UserName
                "\"IS_MANAGER\" INTEGER NOT NULL ," + // 24: IsManager
                "\"COMPANY_NAME\" TEXT," + // 25: companyName
                "\"IS_ADMIN_ROLE\" INTEGER NOT NULL ," + // 26: IsAdminRole
                "\"IS_ACCEPT\" INTEGER NOT NULL ," + // 27: IsAccept
                "\"IS_FRIEND\" INTEGER NOT NULL ," + // 28: IsFriend
                "\"IS_REQUEST\" INTEGER NOT NULL ," + // 29: IsRequest
                "\"UN_READ_DIARY_COUNT\" INTEGER NOT NULL ," + // 30: UnReadDiaryCount
                "\"UN_READ_TASK_COUNT\" INTEGER NOT NULL ," + // 31: UnReadTaskCount
                "\"UN_READ_SIGN_COUNT\" INTEGER NOT NULL ," + // 32: UnReadSignCount
                "\"DISTANCE_ACCOUNT_METHOD\" INTEGER NOT NULL ," + // 33: DistanceAccountMethod
                "\"STATUS\" INTEGER NOT NULL ," + // 34: Status
                "\"STATUS_NAME\" TEXT," + // 35: StatusName
                "\"IS_ADD_REPAIR_SHEET\" INTEGER NOT NULL ," + // 36: IsAddRepairSheet
                "\"IS_AGREE\" INTEGER NOT NULL ," + // 37: IsAgree
                "\"IS_SERVICE_DISPATCH\" INTEGER NOT NULL ," + // 38: IsServiceDispatch
                "\"IS_NOT_OPEN_DIARY_PUSH\" INTEGER NOT NULL ," + // 39: IsNotOpenDiaryPush
                "\"IS_NOT_OPEN_WORK_PUSH\" INTEGER NOT NULL ," + // 40: IsNotOpenWorkPush
                "\"IS_NOT_OPEN_APPROVAL_PUSH\" INTEGER NOT NULL ," + // 41: IsNotOpenApprovalPush
                "\"IS_NOT_OPEN_SIGNIN_PUSH\" INTEGER NOT NULL ," + // 42: IsNotOpenSigninPush
                "\"IS_APP_GENSET\" INTEGER NOT NULL );"); // 43: IsAppGenset
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite report an error. With
        // ifExists true the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement can be reused for many entities, so clearing it first ensures that a field
        // skipped below because it is null is written as NULL and does not carry over the previous
        // entity's value.
        stmt.clearBindings();

        // A null ID leaves parameter 1 unbound, so NULL goes into the INTEGER PRIMARY KEY column
        // and SQLite picks a new rowid. A non-null ID is written as given.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // The int getters widen to long for bindLong. Because they come from int fields,
        // readEntity's getInt reads the same value back.
        stmt.bindLong(2, entity.getCustomerKeyID());
        stmt.bindLong(3, entity.getDepartmentID());

        // Every nullable String follows this pattern: it is bound only when non-null and otherwise
        // stays NULL after the clearBindings above.
        String UserID = entity.getUserID();
        if (UserID != null) {
            stmt.bindString(4, UserID);
        }

        String CompanyNo = entity.getCompanyNo();
        if (CompanyNo != null) {
            stmt.bindString(5, CompanyNo);
        }

        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(6, departmentName);
        }
        // Writes true as 1 and false as 0, which readEntity turns back into booleans with
        // getShort(...) != 0.
        stmt.bindLong(7, entity.getIsUsing() ? 1L : 0L);

        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(8, Email);
        }

        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(9, Phone);
        }

        String Sex = entity.getSex();
        if (Sex != null) {
            stmt.bindString(10, Sex);
        }

        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(11, Birthday);
        }

        String Country = entity.getCountry();
        if (Country != null) {
            stmt.bindString(12, Country);
        }

        String State = entity.getState();
        if (State != null) {
            stmt.bindString(13, State);
        }

        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(14, Address);
        }

        String ZIP = entity.getZIP();
        if (ZIP != null) {
            stmt.bindString(15, ZIP);
        }

        String ReMark = entity.getReMark();
        if (ReMark != null) {
            stmt.bindString(16, ReMark);
        }

        // Parameter 17 corresponds to ordinal 16, the APN column.
        String ApnName = entity.getAPN();
        if (ApnName != null) {
            stmt.bindString(17, ApnName);
        }
        // Here the bind positions reach 18 and 19 for ordinals 17 and 18, keeping the rule that
        // parameter position is ordinal plus one because SQLite parameters count from 1.
        stmt.bindLong(18, entity.getIsEmailVerify() ? 1L : 0L);
        stmt.bindLong(19, entity.getGeneratorLimit());

        String HeadImgUrl = entity.getHeadImgUrl();
        if (HeadImgUrl != null) {
            stmt.bindString(20, HeadImgUrl);
        }

        String Roles = entity.getRoles();
        if (Roles != null) {
            stmt.bindString(21, Roles);
        }
        stmt.bindLong(22, entity.getIsParentCustomer() ? 1L : 0L);

        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(23, DisplayName);
        }

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(24, UserName);
        }
        stmt.bindLong(25, entity.getIsManager() ? 1L : 0L);

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(26, companyName);
        }
        stmt.bindLong(27, entity.getIsAdminRole() ? 1L : 0L);
        stmt.bindLong(28, entity.getIsAccept() ? 1L : 0L);
        stmt.bindLong(29, entity.getIsFriend() ? 1L : 0L);
        stmt.bindLong(30, entity.getIsRequest() ? 1L : 0L);
        // Parameters 31 to 35 carry the counters and numeric fields for ordinals 30 to 34, all
        // declared NOT NULL.
        stmt.bindLong(31, entity.getUnReadDiaryCount());
        stmt.bindLong(32, entity.getUnReadTaskCount());
        stmt.bindLong(33, entity.getUnReadSignCount());
        stmt.bindLong(34, entity.getDistanceAccountMethod());
        stmt.bindLong(35, entity.getStatus());

        String StatusName = entity.getStatusName();
        if (StatusName != null) {
            stmt.bindString(36, StatusName);
        }
        stmt.bindLong(37, entity.getIsAddRepairSheet() ? 1L : 0L);
        stmt.bindLong(38, entity.getIsAgree() ? 1L : 0L);
        stmt.bindLong(39, entity.getIsServiceDispatch() ? 1L : 0L);
        stmt.bindLong(40, entity.getIsNotOpenDiaryPush() ? 1L : 0L);
        stmt.bindLong(41, entity.getIsNotOpenWorkPush() ? 1L : 0L);
        stmt.bindLong(42, entity.getIsNotOpenApprovalPush() ? 1L : 0L);
        stmt.bindLong(43, entity.getIsNotOpenSigninPush() ? 1L : 0L);
        // The last parameter is 44, for ordinal 43. A statement built for this table must have
        // exactly 44 placeholders in this column order.
        stmt.bindLong(44, entity.getIsAppGenset() ? 1L : 0L);
    }

    /**
     * Repeats the DatabaseStatement version line for line against Android's SQLiteStatement, so
     * any change to the binding must be made in both overloads or the two statement paths will
     * write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getCustomerKeyID());
        stmt.bindLong(3, entity.getDepartmentID());

        String UserID = entity.getUserID();
        if (UserID != null) {
            stmt.bindString(4, UserID);
        }

        String CompanyNo = entity.getCompanyNo();
        if (CompanyNo != null) {
            stmt.bindString(5, CompanyNo);
        }

        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(6, departmentName);
        }
        stmt.bindLong(7, entity.getIsUsing() ? 1L : 0L);

        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(8, Email);
        }

        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(9, Phone);
        }

        String Sex = entity.getSex();
        if (Sex != null) {
            stmt.bindString(10, Sex);
        }

        String Birthday = entity.getBirthday();
        if (Birthday != null) {
            stmt.bindString(11, Birthday);
        }

        String Country = entity.getCountry();
        if (Country != null) {
            stmt.bindString(12, Country);
        }

        String State = entity.getState();
        if (State != null) {
            stmt.bindString(13, State);
        }

        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(14, Address);
        }

        String ZIP = entity.getZIP();
        if (ZIP != null) {
            stmt.bindString(15, ZIP);
        }

        String ReMark = entity.getReMark();
        if (ReMark != null) {
            stmt.bindString(16, ReMark);
        }

        String ApnName = entity.getAPN();
        if (ApnName != null) {
            stmt.bindString(17, ApnName);
        }
        stmt.bindLong(18, entity.getIsEmailVerify() ? 1L : 0L);
        stmt.bindLong(19, entity.getGeneratorLimit());

        String HeadImgUrl = entity.getHeadImgUrl();
        if (HeadImgUrl != null) {
            stmt.bindString(20, HeadImgUrl);
        }

        String Roles = entity.getRoles();
        if (Roles != null) {
            stmt.bindString(21, Roles);
        }
        stmt.bindLong(22, entity.getIsParentCustomer() ? 1L : 0L);

        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(23, DisplayName);
        }

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(24, UserName);
        }
        stmt.bindLong(25, entity.getIsManager() ? 1L : 0L);

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(26, companyName);
        }
        stmt.bindLong(27, entity.getIsAdminRole() ? 1L : 0L);
        stmt.bindLong(28, entity.getIsAccept() ? 1L : 0L);
        stmt.bindLong(29, entity.getIsFriend() ? 1L : 0L);
        stmt.bindLong(30, entity.getIsRequest() ? 1L : 0L);
        stmt.bindLong(31, entity.getUnReadDiaryCount());
        stmt.bindLong(32, entity.getUnReadTaskCount());
        stmt.bindLong(33, entity.getUnReadSignCount());
        stmt.bindLong(34, entity.getDistanceAccountMethod());
        stmt.bindLong(35, entity.getStatus());

        String StatusName = entity.getStatusName();
        if (StatusName != null) {
            stmt.bindString(36, StatusName);
        }
        stmt.bindLong(37, entity.getIsAddRepairSheet() ? 1L : 0L);
        stmt.bindLong(38, entity.getIsAgree() ? 1L : 0L);
        stmt.bindLong(39, entity.getIsServiceDispatch() ? 1L : 0L);
        stmt.bindLong(40, entity.getIsNotOpenDiaryPush() ? 1L : 0L);
        stmt.bindLong(41, entity.getIsNotOpenWorkPush() ? 1L : 0L);
        stmt.bindLong(42, entity.getIsNotOpenApprovalPush() ? 1L : 0L);
        stmt.bindLong(43, entity.getIsNotOpenSigninPush() ? 1L : 0L);
        stmt.bindLong(44, entity.getIsAppGenset() ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the _id column. A NULL there gives a null key rather than 0,
        // because the check runs before getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor. It is 0 for a plain query on
        // USER_INFO, and with offset 5, for example, _id is read from index 5 and IS_APP_GENSET
        // from index 48. The arguments are matched to UserInfo's constructor by position only, so
        // two String arguments swapped here would still compile but fill the wrong fields.
        UserInfo entity = new UserInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
                cursor.getInt(offset + 1), // CustomerKeyID
                cursor.getInt(offset + 2), // DepartmentID
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UserID
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CompanyNo
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // departmentName
                cursor.getShort(offset + 6) != 0, // IsUsing
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Email
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Phone
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Sex
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Birthday
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Country
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // State
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Address
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ZIP
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ReMark
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ApnName
                cursor.getShort(offset + 17) != 0, // IsEmailVerify
                cursor.getInt(offset + 18), // GeneratorLimit
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // HeadImgUrl
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Roles
                cursor.getShort(offset + 21) != 0, // IsParentCustomer
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // DisplayName
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // UserName
                cursor.getShort(offset + 24) != 0, // IsManager
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // companyName
                cursor.getShort(offset + 26) != 0, // IsAdminRole
                cursor.getShort(offset + 27) != 0, // IsAccept
                cursor.getShort(offset + 28) != 0, // IsFriend
                cursor.getShort(offset + 29) != 0, // IsRequest
                cursor.getInt(offset + 30), // UnReadDiaryCount
                cursor.getInt(offset + 31), // UnReadTaskCount
                cursor.getInt(offset + 32), // UnReadSignCount
                cursor.getInt(offset + 33), // DistanceAccountMethod
                cursor.getInt(offset + 34), // Status
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // StatusName
                cursor.getShort(offset + 36) != 0, // IsAddRepairSheet
                cursor.getShort(offset + 37) != 0, // IsAgree
                cursor.getShort(offset + 38) != 0, // IsServiceDispatch
                cursor.getShort(offset + 39) != 0, // IsNotOpenDiaryPush
                cursor.getShort(offset + 40) != 0, // IsNotOpenWorkPush
                cursor.getShort(offset + 41) != 0, // IsNotOpenApprovalPush
                cursor.getShort(offset + 42) != 0, // IsNotOpenSigninPush
                cursor.getShort(offset + 43) != 0 // IsAppGenset
        );
        // The new entity has every field filled from the row, including a null ID when _id is
        // NULL.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Fills an existing instance in place through its setters instead of constructing a new
        // one, using the same offsets and null handling as the constructor-based overload above.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomerKeyID(cursor.getInt(offset + 1));
        entity.setDepartmentID(cursor.getInt(offset + 2));
        entity.setUserID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDepartmentName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Booleans come back through getShort(...) != 0, so a stored 2 or -1 also reads as true.
        entity.setIsUsing(cursor.getShort(offset + 6) != 0);
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBirthday(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCountry(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setState(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZIP(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReMark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // The APN column at offset + 16 goes to setAPN, the accessor behind the ApnName property.
        entity.setAPN(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsEmailVerify(cursor.getShort(offset + 17) != 0);
        entity.setGeneratorLimit(cursor.getInt(offset + 18));
        entity.setHeadImgUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRoles(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsParentCustomer(cursor.getShort(offset + 21) != 0);
        entity.setDisplayName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUserName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsManager(cursor.getShort(offset + 24) != 0);
        entity.setCompanyName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsAdminRole(cursor.getShort(offset + 26) != 0);
        entity.setIsAccept(cursor.getShort(offset + 27) != 0);
        entity.setIsFriend(cursor.getShort(offset + 28) != 0);
        entity.setIsRequest(cursor.getShort(offset + 29) != 0);
        entity.setUnReadDiaryCount(cursor.getInt(offset + 30));
        entity.setUnReadTaskCount(cursor.getInt(offset + 31));
        entity.setUnReadSignCount(cursor.getInt(offset + 32));
        entity.setDistanceAccountMethod(cursor.getInt(offset + 33));
        entity.setStatus(cursor.getInt(offset + 34));
        // StatusName at offset + 35 is the last nullable text column. Every column after it is a
        // NOT NULL boolean.
        entity.setStatusName(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIsAddRepairSheet(cursor.getShort(offset + 36) != 0);
        entity.setIsAgree(cursor.getShort(offset + 37) != 0);
        entity.setIsServiceDispatch(cursor.getShort(offset + 38) != 0);
        entity.setIsNotOpenDiaryPush(cursor.getShort(offset + 39) != 0);
        entity.setIsNotOpenWorkPush(cursor.getShort(offset + 40) != 0);
        entity.setIsNotOpenApprovalPush(cursor.getShort(offset + 41) != 0);
        entity.setIsNotOpenSigninPush(cursor.getShort(offset + 42) != 0);
        entity.setIsAppGenset(cursor.getShort(offset + 43) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Storing it in the entity lets later
        // getKey, hasKey, update and delete calls find the row. For example, an entity inserted
        // with a null ID that receives rowid 7 leaves here with ID 7.
        entity.setID(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity gives a null key here instead of an exception, and so does an entity that
        // has not yet been inserted.
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this calls entity.getID() with no null check, so the caller must pass a
        // non-null entity. It returns false for an entity whose ID is still null, which is the
        // case before its first insert.
        return entity.getID() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to the greenDAO base class that UserInfo instances are mutable,
        // which fits the setter-based readEntity overload that refills an existing instance from a
        // row.
        return true;
    }
}
