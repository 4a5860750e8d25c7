/*
 * Maps RepairCard objects to rows of the REPAIR_CARD SQLite table through greenDAO's AbstractDao,
 * which calls the methods here when it inserts, updates, loads or refreshes entities. The column
 * order is set by the Properties ordinals and must be repeated by createTable, by both bindValues
 * overloads (parameter index is ordinal plus one, since SQLite parameters count from 1) and by
 * both readEntity overloads (cursor index is offset plus ordinal), so all five change together.
 * Nullable Long and String fields become SQL NULL when absent, while primitive fields map to NOT
 * NULL columns and booleans are stored as 1 or 0. The image URL list passes through a
 * StringListConverter held by this DAO, the row id is copied back into the entity after an insert,
 * and each attached entity receives the DaoSession this DAO was built with.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.after_sale.bean.RepairCard;
import com.soltebex.common.converter.StringListConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPAIR_CARD".
 */
public class RepairCardDao extends AbstractDao<RepairCard, Long> {

    /**
     * Table name used by the base class; createTable and dropTable write the same quoted literal
     * into their SQL rather than reading this constant, so renaming the table means editing all
     * three places.
     */
    public static final String TABLENAME = "REPAIR_CARD";

    /**
     * Properties of entity RepairCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is the column's position in createTable and the value added to the cursor
         * offset in readEntity. Id is the only entry whose primary-key flag is true, and it maps
         * to the SQLite column _id rather than to ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property inspectionCardNumber = new Property(1, String.class, "InspectionCardNumber", false, "INSPECTION_CARD_NUMBER");
        /**
         * Boxed Long, so this column may hold NULL; bindValues skips it when null and readEntity
         * checks isNull before reading, unlike the int-typed GeneratorSetId that follows.
         */
        public final static Property inspectionCardId = new Property(2, Long.class, "InspectionCardId", false, "INSPECTION_CARD_ID");
        /**
         * Declared as int.class, so the column is created NOT NULL and is bound and read with no
         * null check; every int, boolean and double property in this list is handled the same way.
         */
        public final static Property generatorSetId = new Property(3, int.class, "GeneratorSetId", false, "GENERATOR_SET_ID");
        public final static Property createUserId = new Property(4, Long.class, "CreateUserId", false, "CREATE_USER_ID");
        public final static Property createTime = new Property(5, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property type = new Property(6, int.class, "Type", false, "TYPE");
        public final static Property approvalStatus = new Property(7, int.class, "ApprovalStatus", false, "APPROVAL_STATUS");
        public final static Property approvalUserId = new Property(8, int.class, "ApprovalUserId", false, "APPROVAL_USER_ID");
        public final static Property approvalTime = new Property(9, String.class, "ApprovalTime", false, "APPROVAL_TIME");
        public final static Property remark = new Property(10, String.class, "Remark", false, "REMARK");
        public final static Property suggest = new Property(11, String.class, "Suggest", false, "SUGGEST");
        public final static Property engineOil = new Property(12, String.class, "EngineOil", false, "ENGINE_OIL");
        public final static Property engineOilCapacity = new Property(13, String.class, "EngineOilCapacity", false, "ENGINE_OIL_CAPACITY");
        public final static Property engineOilReplacementDate = new Property(14, String.class, "EngineOilReplacementDate", false, "ENGINE_OIL_REPLACEMENT_DATE");
        public final static Property airFilterModel = new Property(15, String.class, "AirFilterModel", false, "AIR_FILTER_MODEL");
        /**
         * Each filter group takes three consecutive ordinals: a nullable model string, a primitive
         * quantity, then a nullable replacement-date string. Only the quantity column of each
         * group is NOT NULL.
         */
        public final static Property airFilterQuantity = new Property(16, int.class, "AirFilterQuantity", false, "AIR_FILTER_QUANTITY");
        public final static Property airFilterReplacementDate = new Property(17, String.class, "AirFilterReplacementDate", false, "AIR_FILTER_REPLACEMENT_DATE");
        public final static Property oilFilterModel = new Property(18, String.class, "OilFilterModel", false, "OIL_FILTER_MODEL");
        public final static Property oilFilterQuantity = new Property(19, int.class, "OilFilterQuantity", false, "OIL_FILTER_QUANTITY");
        public final static Property oilFilterReplacementDate = new Property(20, String.class, "OilFilterReplacementDate", false, "OIL_FILTER_REPLACEMENT_DATE");
        public final static Property oilFilterSideModel = new Property(21, String.class, "OilFilterSideModel", false, "OIL_FILTER_SIDE_MODEL");
        public final static Property oilFilterSideQuantity = new Property(22, int.class, "OilFilterSideQuantity", false, "OIL_FILTER_SIDE_QUANTITY");
        public final static Property oilFilterSideReplacementDate = new Property(23, String.class, "OilFilterSideReplacementDate", false, "OIL_FILTER_SIDE_REPLACEMENT_DATE");
        public final static Property dieselFilterModel = new Property(24, String.class, "DieselFilterModel", false, "DIESEL_FILTER_MODEL");
        public final static Property dieselFilterQuantity = new Property(25, int.class, "DieselFilterQuantity", false, "DIESEL_FILTER_QUANTITY");
        public final static Property dieselFilterReplacementDate = new Property(26, String.class, "DieselFilterReplacementDate", false, "DIESEL_FILTER_REPLACEMENT_DATE");
        public final static Property waterFilterModel = new Property(27, String.class, "WaterFilterModel", false, "WATER_FILTER_MODEL");
        public final static Property waterFilterQuantity = new Property(28, int.class, "WaterFilterQuantity", false, "WATER_FILTER_QUANTITY");
        public final static Property waterFilterReplacementDate = new Property(29, String.class, "WaterFilterReplacementDate", false, "WATER_FILTER_REPLACEMENT_DATE");
        /**
         * Four nullable text columns at ordinals 30 to 33, which bindValues writes at parameter
         * indexes 31 to 34.
         */
        public final static Property inspectionCardTestIdFirst = new Property(30, String.class, "InspectionCardTestIdFirst", false, "INSPECTION_CARD_TEST_ID_FIRST");
        public final static Property inspectionCardTestIdSecond = new Property(31, String.class, "InspectionCardTestIdSecond", false, "INSPECTION_CARD_TEST_ID_SECOND");
        public final static Property inspectionCardTestIdThird = new Property(32, String.class, "InspectionCardTestIdThird", false, "INSPECTION_CARD_TEST_ID_THIRD");
        public final static Property inspectionCardTestIdFourth = new Property(33, String.class, "InspectionCardTestIdFourth", false, "INSPECTION_CARD_TEST_ID_FOURTH");
        /**
         * The four boolean flags at ordinals 34 to 37 are stored as INTEGER NOT NULL holding 0 or
         * 1, and bound at indexes 35 to 38.
         */
        public final static Property first = new Property(34, boolean.class, "First", false, "FIRST");
        public final static Property second = new Property(35, boolean.class, "Second", false, "SECOND");
        public final static Property third = new Property(36, boolean.class, "Third", false, "THIRD");
        public final static Property fourth = new Property(37, boolean.class, "Fourth", false, "FOURTH");
        public final static Property generatorSetName = new Property(38, String.class, "GeneratorSetName", false, "GENERATOR_SET_NAME");
        public final static Property createUserName = new Property(39, String.class, "CreateUserName", false, "CREATE_USER_NAME");
        public final static Property gensetPhenomenon = new Property(40, String.class, "GensetPhenomenon", false, "GENSET_PHENOMENON");
        public final static Property gensetReason = new Property(41, String.class, "GensetReason", false, "GENSET_REASON");
        public final static Property gensetSolution = new Property(42, String.class, "GensetSolution", false, "GENSET_SOLUTION");
        public final static Property afterRepairAccessories = new Property(43, String.class, "AfterRepairAccessories", false, "AFTER_REPAIR_ACCESSORIES");
        public final static Property afterRepairSituation = new Property(44, String.class, "AfterRepairSituation", false, "AFTER_REPAIR_SITUATION");
        public final static Property customerFeedback = new Property(45, String.class, "CustomerFeedback", false, "CUSTOMER_FEEDBACK");
        public final static Property customerSignature = new Property(46, String.class, "CustomerSignature", false, "CUSTOMER_SIGNATURE");
        public final static Property evaluation = new Property(47, int.class, "Evaluation", false, "EVALUATION");
        public final static Property evaluationRemark = new Property(48, String.class, "EvaluationRemark", false, "EVALUATION_REMARK");
        public final static Property inspectionCardReplacementParts = new Property(49, String.class, "InspectionCardReplacementParts", false, "INSPECTION_CARD_REPLACEMENT_PARTS");
        public final static Property maintenanceRecordId = new Property(50, int.class, "MaintenanceRecordId", false, "MAINTENANCE_RECORD_ID");
        /**
         * Its property name keeps the lowercase form "isUpload" while the column is IS_UPLOAD; the
         * entity accessors used below are getIsUpload and setIsUpload. Stored as 0 or 1 like the
         * other booleans.
         */
        public final static Property isUpload = new Property(51, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property address = new Property(52, String.class, "Address", false, "ADDRESS");
        /**
         * Latitude and longitude are double.class and map to REAL NOT NULL columns, so an entity
         * with no position still stores whatever double it holds, typically 0.0, and never NULL.
         */
        public final static Property latitude = new Property(53, double.class, "Latitude", false, "LATITUDE");
        public final static Property longitude = new Property(54, double.class, "Longitude", false, "LONGITUDE");
        public final static Property inspectionCardImageUrl = new Property(55, String.class, "InspectionCardImageUrl", false, "INSPECTION_CARD_IMAGE_URL");
        /**
         * Declared as String.class because the column holds text, while the entity side is a List
         * of String; stringListConverter converts between the two in every bind and read path.
         * Ordinal 56 is the last one, so the table has 57 columns.
         */
        public final static Property inspectionCardImageUrlArrays = new Property(56, String.class, "InspectionCardImageUrlArrays", false, "INSPECTION_CARD_IMAGE_URL_ARRAYS");
    }

    /**
     * One converter instance serves every bind and read of the list column. Both bindValues
     * overloads and both readEntity overloads go through it, so the stored text and the rebuilt
     * list always use the same conversion.
     */
    private final StringListConverter stringListConverter = new StringListConverter();

    /**
     * Handed to each entity in attachEntity. Stays null when the single-argument constructor is
     * used, and attached entities then receive a null session.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session; attachEntity will then pass null to each entity it
     * attaches.
     */
    public RepairCardDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor used with a DaoSession. The session is kept in this class's own field as well as
     * given to the base class, because attachEntity reads the field here.
     */
    public RepairCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "REPAIR_CARD"
        // (...), so running it against an existing table does nothing; with false, an existing
        // table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in Properties ordinal order, and the trailing comments give each
        // ordinal. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id bound lets
        // SQLite assign the key. Every primitive-backed column carries NOT NULL, while columns for
        // object-typed fields accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIR_CARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_CARD_NUMBER\" TEXT," + // 1: InspectionCardNumber
                "\"INSPECTION_CARD_ID\" INTEGER," + // 2: InspectionCardId
                "\"GENERATOR_SET_ID\" INTEGER NOT NULL ," + // 3: GeneratorSetId
                "\"CREATE_USER_ID\" INTEGER," + // 4: CreateUserId
                "\"CREATE_TIME\" TEXT," + // 5: CreateTime
                "\"TYPE\" INTEGER NOT NULL ," + // 6: Type
                "\"APPROVAL_STATUS\" INTEGER NOT NULL ," + // 7: ApprovalStatus
                "\"APPROVAL_USER_ID\" INTEGER NOT NULL ," + // 8: ApprovalUserId
                "\"APPROVAL_TIME\" TEXT," + // 9: ApprovalTime
                "\"REMARK\" TEXT," + // 10: Remark
                "\"SUGGEST\" TEXT," + // 11: Suggest
                "\"ENGINE_OIL\" TEXT," + // 12: EngineOil
                "\"ENGINE_OIL_CAPACITY\" TEXT," + // 13: EngineOilCapacity
                "\"ENGINE_OIL_REPLACEMENT_DATE\" TEXT," + // 14: EngineOilReplacementDate
                "\"AIR_FILTER_MODEL\" TEXT," + // 15: AirFilterModel
                "\"AIR_FILTER_QUANTITY\" INTEGER NOT NULL ," + // 16: AirFilterQuantity
                "\"AIR_FILTER_REPLACEMENT_DATE\" TEXT," + // 17: AirFilterReplacementDate
                "\"OIL_FILTER_MODEL\" TEXT," + // 18: OilFilterModel
                "\"OIL_FILTER_QUANTITY\" INTEGER NOT NULL ," + // 19: OilFilterQuantity
                "\"OIL_FILTER_REPLACEMENT_DATE\" TEXT," + // 20: OilFilterReplacementDate
                "\"OIL_FILTER_SIDE_MODEL\" TEXT," + // 21: OilFilterSideModel
                "\"OIL_FILTER_SIDE_QUANTITY\" INTEGER NOT NULL ," + // 22: OilFilterSideQuantity
                "\"OIL_FILTER_SIDE_REPLACEMENT_DATE\" TEXT," + // 23: OilFilterSideReplacementDate
                "\"DIESEL_FILTER_MODEL\" TEXT," + // 24: DieselFilterModel
                "\"DIESEL_FILTER_QUANTITY\" INTEGER NOT NULL ," + // 25: DieselFilterQuantity
                "\"DIESEL_FILTER_REPLACEMENT_DATE\" TEXT," + // 26: DieselFilterReplacementDate
                "\"WATER_FILTER_MODEL\" TEXT," + // 27: WaterFilterModel
                "\"WATER_FILTER_QUANTITY\" INTEGER NOT NULL ," + // 28: WaterFilterQuantity
                "\"WATER_FILTER_REPLACEMENT_DATE\" TEXT," + // 29: WaterFilterReplacementDate
                "\"INSPECTION_CARD_TEST_ID_FIRST\" TEXT," + // 30: InspectionCardTestIdFirst
                "\"INSPECTION_CARD_TEST_ID_SECOND\" TEXT," + // 31: InspectionCardTestIdSecond
                "\"INSPECTION_CARD_TEST_ID_THIRD\" TEXT," + // 32: InspectionCardTestIdThird
                "\"INSPECTION_CARD_TEST_ID_FOURTH\" TEXT," + // 33: InspectionCardTestIdFourth
                "\"FIRST\" INTEGER NOT NULL ," + // 34: first
                "\"SECOND\" INTEGER NOT NULL ," + // 35: second
                "\"THIRD\" INTEGER NOT NULL ," + // 36: third
                "\"FOURTH\" INTEGER NOT NULL ," + // 37: fourth
                "\"GENERATOR_SET_NAME\" TEXT," + // 38: GeneratorSetName
                "\"CREATE_USER_NAME\" TEXT," + // 39: CreateUserName
                "\"GENSET_PHENOMENON\" TEXT," + // 40: GensetPhenomenon
                "\"GENSET_REASON\" TEXT," + // 41: GensetReason
                "\"GENSET_SOLUTION\" TEXT," + // 42: GensetSolution
                "\"AFTER_REPAIR_ACCESSORIES\" TEXT," + // 43: AfterRepairAccessories
                "\"AFTER_REPAIR_SITUATION\" TEXT," + // 44: AfterRepairSituation
                "\"CUSTOMER_FEEDBACK\" TEXT," + // 45: CustomerFeedback
                "\"CUSTOMER_SIGNATURE\" TEXT," + // 46: CustomerSignature
                "\"EVALUATION\" INTEGER NOT NULL ," + // 47: Evaluation
                "\"EVALUATION_REMARK\" TEXT," + // 48: EvaluationRemark
                "\"INSPECTION_CARD_REPLACEMENT_PARTS\" TEXT," + // 49: InspectionCardReplacementParts
                "\"MAINTENANCE_RECORD_ID\" INTEGER NOT NULL ," + // 50: MaintenanceRecordId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 51: isUpload
                "\"ADDRESS\" TEXT," + // 52: Address
                "\"LATITUDE\" REAL NOT NULL ," + // 53: Latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 54: Longitude
                "\"INSPECTION_CARD_IMAGE_URL\" TEXT," + // 55: InspectionCardImageUrl
                "\"INSPECTION_CARD_IMAGE_URL_ARRAYS\" TEXT);"); // 56: InspectionCardImageUrlArrays
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table succeeds silently; with false, SQLite
        // reports an error through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIR_CARD\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, one parameter per column at index
     * ordinal plus one. For example InspectionCardNumber has ordinal 1 and binds at index 2, and
     * the list column with ordinal 56 binds at 57. The SQLiteStatement overload below repeats this
     * sequence step for step; if the two drift apart, one write path puts values into the wrong
     * columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RepairCard entity) {
        // Statements are reused from one entity to the next, so the old values are cleared first.
        // Any nullable field skipped below is then sent as SQL NULL, not as the previous entity's
        // value.
        stmt.clearBindings();

        // A null id is left unbound, so _id receives NULL and AUTOINCREMENT picks the key;
        // updateKeyAfterInsert then copies the new row id into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String InspectionCardNumber = entity.getInspectionCardNumber();
        if (InspectionCardNumber != null) {
            stmt.bindString(2, InspectionCardNumber);
        }

        Long InspectionCardId = entity.getInspectionCardId();
        if (InspectionCardId != null) {
            stmt.bindLong(3, InspectionCardId);
        }
        // Primitive int with no null check; the value widens to long for bindLong and fills a NOT
        // NULL column.
        stmt.bindLong(4, entity.getGeneratorSetId());

        Long CreateUserId = entity.getCreateUserId();
        if (CreateUserId != null) {
            stmt.bindLong(5, CreateUserId);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(6, CreateTime);
        }
        // Type, ApprovalStatus and ApprovalUserId are primitive ints bound on every call, so an
        // entity that never set them writes 0 into these NOT NULL columns.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getApprovalStatus());
        stmt.bindLong(9, entity.getApprovalUserId());

        String ApprovalTime = entity.getApprovalTime();
        if (ApprovalTime != null) {
            stmt.bindString(10, ApprovalTime);
        }

        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(11, Remark);
        }

        String Suggest = entity.getSuggest();
        if (Suggest != null) {
            stmt.bindString(12, Suggest);
        }

        String EngineOil = entity.getEngineOil();
        if (EngineOil != null) {
            stmt.bindString(13, EngineOil);
        }

        String EngineOilCapacity = entity.getEngineOilCapacity();
        if (EngineOilCapacity != null) {
            stmt.bindString(14, EngineOilCapacity);
        }

        String EngineOilReplacementDate = entity.getEngineOilReplacementDate();
        if (EngineOilReplacementDate != null) {
            stmt.bindString(15, EngineOilReplacementDate);
        }

        String AirFilterModel = entity.getAirFilterModel();
        if (AirFilterModel != null) {
            stmt.bindString(16, AirFilterModel);
        }
        // The quantity between model and replacement date is bound unconditionally; the
        // surrounding strings are bound only when non-null.
        stmt.bindLong(17, entity.getAirFilterQuantity());

        String AirFilterReplacementDate = entity.getAirFilterReplacementDate();
        if (AirFilterReplacementDate != null) {
            stmt.bindString(18, AirFilterReplacementDate);
        }

        String OilFilterModel = entity.getOilFilterModel();
        if (OilFilterModel != null) {
            stmt.bindString(19, OilFilterModel);
        }
        stmt.bindLong(20, entity.getOilFilterQuantity());

        String OilFilterReplacementDate = entity.getOilFilterReplacementDate();
        if (OilFilterReplacementDate != null) {
            stmt.bindString(21, OilFilterReplacementDate);
        }

        String OilFilterSideModel = entity.getOilFilterSideModel();
        if (OilFilterSideModel != null) {
            stmt.bindString(22, OilFilterSideModel);
        }
        stmt.bindLong(23, entity.getOilFilterSideQuantity());

        String OilFilterSideReplacementDate = entity.getOilFilterSideReplacementDate();
        if (OilFilterSideReplacementDate != null) {
            stmt.bindString(24, OilFilterSideReplacementDate);
        }

        String DieselFilterModel = entity.getDieselFilterModel();
        if (DieselFilterModel != null) {
            stmt.bindString(25, DieselFilterModel);
        }
        stmt.bindLong(26, entity.getDieselFilterQuantity());

        String DieselFilterReplacementDate = entity.getDieselFilterReplacementDate();
        if (DieselFilterReplacementDate != null) {
            stmt.bindString(27, DieselFilterReplacementDate);
        }

        String WaterFilterModel = entity.getWaterFilterModel();
        if (WaterFilterModel != null) {
            stmt.bindString(28, WaterFilterModel);
        }
        stmt.bindLong(29, entity.getWaterFilterQuantity());

        String WaterFilterReplacementDate = entity.getWaterFilterReplacementDate();
        if (WaterFilterReplacementDate != null) {
            stmt.bindString(30, WaterFilterReplacementDate);
        }

        String InspectionCardTestIdFirst = entity.getInspectionCardTestIdFirst();
        if (InspectionCardTestIdFirst != null) {
            stmt.bindString(31, InspectionCardTestIdFirst);
        }

        String InspectionCardTestIdSecond = entity.getInspectionCardTestIdSecond();
        if (InspectionCardTestIdSecond != null) {
            stmt.bindString(32, InspectionCardTestIdSecond);
        }

        String InspectionCardTestIdThird = entity.getInspectionCardTestIdThird();
        if (InspectionCardTestIdThird != null) {
            stmt.bindString(33, InspectionCardTestIdThird);
        }

        String InspectionCardTestIdFourth = entity.getInspectionCardTestIdFourth();
        if (InspectionCardTestIdFourth != null) {
            stmt.bindString(34, InspectionCardTestIdFourth);
        }
        // Booleans become 1L or 0L. readEntity turns them back with getShort != 0, so true
        // round-trips as 1 and false as 0.
        stmt.bindLong(35, entity.getFirst() ? 1L : 0L);
        stmt.bindLong(36, entity.getSecond() ? 1L : 0L);
        stmt.bindLong(37, entity.getThird() ? 1L : 0L);
        stmt.bindLong(38, entity.getFourth() ? 1L : 0L);

        String GeneratorSetName = entity.getGeneratorSetName();
        if (GeneratorSetName != null) {
            stmt.bindString(39, GeneratorSetName);
        }

        String CreateUserName = entity.getCreateUserName();
        if (CreateUserName != null) {
            stmt.bindString(40, CreateUserName);
        }

        String GensetPhenomenon = entity.getGensetPhenomenon();
        if (GensetPhenomenon != null) {
            stmt.bindString(41, GensetPhenomenon);
        }

        String GensetReason = entity.getGensetReason();
        if (GensetReason != null) {
            stmt.bindString(42, GensetReason);
        }

        String GensetSolution = entity.getGensetSolution();
        if (GensetSolution != null) {
            stmt.bindString(43, GensetSolution);
        }

        String AfterRepairAccessories = entity.getAfterRepairAccessories();
        if (AfterRepairAccessories != null) {
            stmt.bindString(44, AfterRepairAccessories);
        }

        String AfterRepairSituation = entity.getAfterRepairSituation();
        if (AfterRepairSituation != null) {
            stmt.bindString(45, AfterRepairSituation);
        }

        String CustomerFeedback = entity.getCustomerFeedback();
        if (CustomerFeedback != null) {
            stmt.bindString(46, CustomerFeedback);
        }

        String CustomerSignature = entity.getCustomerSignature();
        if (CustomerSignature != null) {
            stmt.bindString(47, CustomerSignature);
        }
        // Evaluation is a primitive int and is written even if unset, giving 0.
        stmt.bindLong(48, entity.getEvaluation());

        String EvaluationRemark = entity.getEvaluationRemark();
        if (EvaluationRemark != null) {
            stmt.bindString(49, EvaluationRemark);
        }

        String InspectionCardReplacementParts = entity.getInspectionCardReplacementParts();
        if (InspectionCardReplacementParts != null) {
            stmt.bindString(50, InspectionCardReplacementParts);
        }
        stmt.bindLong(51, entity.getMaintenanceRecordId());
        // Same 1L or 0L encoding as the four flags above, at index 52 for ordinal 51.
        stmt.bindLong(52, entity.getIsUpload() ? 1L : 0L);

        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(53, Address);
        }
        // Doubles go straight into REAL columns; because these columns are never NULL, a stored
        // 0.0 cannot be told apart from a coordinate that was never set.
        stmt.bindDouble(54, entity.getLatitude());
        stmt.bindDouble(55, entity.getLongitude());

        String InspectionCardImageUrl = entity.getInspectionCardImageUrl();
        if (InspectionCardImageUrl != null) {
            stmt.bindString(56, InspectionCardImageUrl);
        }

        // A null list leaves index 57 unbound, so the column stores NULL. A non-null list,
        // including an empty one, is turned into a single string by stringListConverter before
        // binding.
        java.util.List<String> InspectionCardImageUrlArrays = entity.getInspectionCardImageUrlArrays();
        if (InspectionCardImageUrlArrays != null) {
            stmt.bindString(57, stringListConverter.convertToDatabaseValue(InspectionCardImageUrlArrays));
        }
    }

    /**
     * Same binding sequence as the DatabaseStatement overload, but on Android's SQLiteStatement
     * directly. The base class calls whichever overload matches the statement type it holds, so
     * any column change must be made in both bodies.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RepairCard entity) {
        // Cleared for the same reason as in the other overload: without it, an unbound nullable
        // parameter would keep the value from the previous entity.
        stmt.clearBindings();

        // The identity binds at index 1 only when present, matching column _id at ordinal 0.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String InspectionCardNumber = entity.getInspectionCardNumber();
        if (InspectionCardNumber != null) {
            stmt.bindString(2, InspectionCardNumber);
        }

        Long InspectionCardId = entity.getInspectionCardId();
        if (InspectionCardId != null) {
            stmt.bindLong(3, InspectionCardId);
        }
        // GeneratorSetId at ordinal 3 binds at index 4 without a null check, as in the other
        // overload.
        stmt.bindLong(4, entity.getGeneratorSetId());

        Long CreateUserId = entity.getCreateUserId();
        if (CreateUserId != null) {
            stmt.bindLong(5, CreateUserId);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(6, CreateTime);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getApprovalStatus());
        stmt.bindLong(9, entity.getApprovalUserId());

        String ApprovalTime = entity.getApprovalTime();
        if (ApprovalTime != null) {
            stmt.bindString(10, ApprovalTime);
        }

        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(11, Remark);
        }

        String Suggest = entity.getSuggest();
        if (Suggest != null) {
            stmt.bindString(12, Suggest);
        }

        String EngineOil = entity.getEngineOil();
        if (EngineOil != null) {
            stmt.bindString(13, EngineOil);
        }

        String EngineOilCapacity = entity.getEngineOilCapacity();
        if (EngineOilCapacity != null) {
            stmt.bindString(14, EngineOilCapacity);
        }

        String EngineOilReplacementDate = entity.getEngineOilReplacementDate();
        if (EngineOilReplacementDate != null) {
            stmt.bindString(15, EngineOilReplacementDate);
        }

        String AirFilterModel = entity.getAirFilterModel();
        if (AirFilterModel != null) {
            stmt.bindString(16, AirFilterModel);
        }
        stmt.bindLong(17, entity.getAirFilterQuantity());

        String AirFilterReplacementDate = entity.getAirFilterReplacementDate();
        if (AirFilterReplacementDate != null) {
            stmt.bindString(18, AirFilterReplacementDate);
        }

        String OilFilterModel = entity.getOilFilterModel();
        if (OilFilterModel != null) {
            stmt.bindString(19, OilFilterModel);
        }
        stmt.bindLong(20, entity.getOilFilterQuantity());

        String OilFilterReplacementDate = entity.getOilFilterReplacementDate();
        if (OilFilterReplacementDate != null) {
            stmt.bindString(21, OilFilterReplacementDate);
        }

        String OilFilterSideModel = entity.getOilFilterSideModel();
        if (OilFilterSideModel != null) {
            stmt.bindString(22, OilFilterSideModel);
        }
        stmt.bindLong(23, entity.getOilFilterSideQuantity());

        String OilFilterSideReplacementDate = entity.getOilFilterSideReplacementDate();
        if (OilFilterSideReplacementDate != null) {
            stmt.bindString(24, OilFilterSideReplacementDate);
        }

        String DieselFilterModel = entity.getDieselFilterModel();
        if (DieselFilterModel != null) {
            stmt.bindString(25, DieselFilterModel);
        }
        stmt.bindLong(26, entity.getDieselFilterQuantity());

        String DieselFilterReplacementDate = entity.getDieselFilterReplacementDate();
        if (DieselFilterReplacementDate != null) {
            stmt.bindString(27, DieselFilterReplacementDate);
        }

        String WaterFilterModel = entity.getWaterFilterModel();
        if (WaterFilterModel != null) {
            stmt.bindString(28, WaterFilterModel);
        }
        stmt.bindLong(29, entity.getWaterFilterQuantity());

        String WaterFilterReplacementDate = entity.getWaterFilterReplacementDate();
        if (WaterFilterReplacementDate != null) {
            stmt.bindString(30, WaterFilterReplacementDate);
        }

        String InspectionCardTestIdFirst = entity.getInspectionCardTestIdFirst();
        if (InspectionCardTestIdFirst != null) {
            stmt.bindString(31, InspectionCardTestIdFirst);
        }

        String InspectionCardTestIdSecond = entity.getInspectionCardTestIdSecond();
        if (InspectionCardTestIdSecond != null) {
            stmt.bindString(32, InspectionCardTestIdSecond);
        }

        String InspectionCardTestIdThird = entity.getInspectionCardTestIdThird();
        if (InspectionCardTestIdThird != null) {
            stmt.bindString(33, InspectionCardTestIdThird);
        }

        String InspectionCardTestIdFourth = entity.getInspectionCardTestIdFourth();
        if (InspectionCardTestIdFourth != null) {
            stmt.bindString(34, InspectionCardTestIdFourth);
        }
        // Indexes 35 to 38 hold FIRST to FOURTH, from ordinals 34 to 37 plus one.
        stmt.bindLong(35, entity.getFirst() ? 1L : 0L);
        stmt.bindLong(36, entity.getSecond() ? 1L : 0L);
        stmt.bindLong(37, entity.getThird() ? 1L : 0L);
        stmt.bindLong(38, entity.getFourth() ? 1L : 0L);

        String GeneratorSetName = entity.getGeneratorSetName();
        if (GeneratorSetName != null) {
            stmt.bindString(39, GeneratorSetName);
        }

        String CreateUserName = entity.getCreateUserName();
        if (CreateUserName != null) {
            stmt.bindString(40, CreateUserName);
        }

        String GensetPhenomenon = entity.getGensetPhenomenon();
        if (GensetPhenomenon != null) {
            stmt.bindString(41, GensetPhenomenon);
        }

        String GensetReason = entity.getGensetReason();
        if (GensetReason != null) {
            stmt.bindString(42, GensetReason);
        }

        String GensetSolution = entity.getGensetSolution();
        if (GensetSolution != null) {
            stmt.bindString(43, GensetSolution);
        }

        String AfterRepairAccessories = entity.getAfterRepairAccessories();
        if (AfterRepairAccessories != null) {
            stmt.bindString(44, AfterRepairAccessories);
        }

        String AfterRepairSituation = entity.getAfterRepairSituation();
        if (AfterRepairSituation != null) {
            stmt.bindString(45, AfterRepairSituation);
        }

        String CustomerFeedback = entity.getCustomerFeedback();
        if (CustomerFeedback != null) {
            stmt.bindString(46, CustomerFeedback);
        }

        String CustomerSignature = entity.getCustomerSignature();
        if (CustomerSignature != null) {
            stmt.bindString(47, CustomerSignature);
        }
        stmt.bindLong(48, entity.getEvaluation());

        String EvaluationRemark = entity.getEvaluationRemark();
        if (EvaluationRemark != null) {
            stmt.bindString(49, EvaluationRemark);
        }

        String InspectionCardReplacementParts = entity.getInspectionCardReplacementParts();
        if (InspectionCardReplacementParts != null) {
            stmt.bindString(50, InspectionCardReplacementParts);
        }
        stmt.bindLong(51, entity.getMaintenanceRecordId());
        stmt.bindLong(52, entity.getIsUpload() ? 1L : 0L);

        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(53, Address);
        }
        // LATITUDE and LONGITUDE sit at ordinals 53 and 54, hence indexes 54 and 55.
        stmt.bindDouble(54, entity.getLatitude());
        stmt.bindDouble(55, entity.getLongitude());

        String InspectionCardImageUrl = entity.getInspectionCardImageUrl();
        if (InspectionCardImageUrl != null) {
            stmt.bindString(56, InspectionCardImageUrl);
        }

        // Must use the same stringListConverter as readEntity so that the text written here parses
        // back into an equal list.
        java.util.List<String> InspectionCardImageUrlArrays = entity.getInspectionCardImageUrlArrays();
        if (InspectionCardImageUrlArrays != null) {
            stmt.bindString(57, stringListConverter.convertToDatabaseValue(InspectionCardImageUrlArrays));
        }
    }

    /**
     * Runs when the base class attaches an entity to this DAO. The super call registers the entity
     * with the base class first, then the entity receives the session held in daoSession, which is
     * null if the DAO was built with the one-argument constructor.
     */
    @Override
    protected final void attachEntity(RepairCard entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the primary key, from column offset+0, and returns null for a NULL _id. The
     * offset lets the same method read a row whose columns start later in a wider cursor: with
     * offset 10, _id is read from column 10.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public RepairCard readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing every column to the RepairCard constructor in ordinal
        // order, reading cursor index offset plus ordinal. Object-typed fields check isNull first,
        // so a NULL column yields null rather than a default, while primitive fields are read
        // directly. With offset 0, GensetReason (ordinal 41) comes from column 41 and the list
        // column from column 56. The arguments must follow the constructor's parameter order
        // exactly; two swapped String arguments would not be caught by type checking.
        RepairCard entity = new RepairCard(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // InspectionCardNumber
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // InspectionCardId
                cursor.getInt(offset + 3), // GeneratorSetId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // CreateUserId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CreateTime
                cursor.getInt(offset + 6), // Type
                cursor.getInt(offset + 7), // ApprovalStatus
                cursor.getInt(offset + 8), // ApprovalUserId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ApprovalTime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Remark
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Suggest
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // EngineOil
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // EngineOilCapacity
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // EngineOilReplacementDate
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // AirFilterModel
                cursor.getInt(offset + 16), // AirFilterQuantity
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // AirFilterReplacementDate
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // OilFilterModel
                cursor.getInt(offset + 19), // OilFilterQuantity
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // OilFilterReplacementDate
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // OilFilterSideModel
                cursor.getInt(offset + 22), // OilFilterSideQuantity
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // OilFilterSideReplacementDate
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // DieselFilterModel
                cursor.getInt(offset + 25), // DieselFilterQuantity
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // DieselFilterReplacementDate
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // WaterFilterModel
                cursor.getInt(offset + 28), // WaterFilterQuantity
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // WaterFilterReplacementDate
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // InspectionCardTestIdFirst
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // InspectionCardTestIdSecond
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // InspectionCardTestIdThird
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // InspectionCardTestIdFourth
                cursor.getShort(offset + 34) != 0, // First
                cursor.getShort(offset + 35) != 0, // Second
                cursor.getShort(offset + 36) != 0, // Third
                cursor.getShort(offset + 37) != 0, // Fourth
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // GeneratorSetName
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // CreateUserName
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // GensetPhenomenon
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // GensetReason
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // GensetSolution
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // AfterRepairAccessories
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // AfterRepairSituation
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // CustomerFeedback
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // CustomerSignature
                cursor.getInt(offset + 47), // Evaluation
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // EvaluationRemark
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // InspectionCardReplacementParts
                cursor.getInt(offset + 50), // MaintenanceRecordId
                cursor.getShort(offset + 51) != 0, // isUpload
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // Address
                cursor.getDouble(offset + 53), // Latitude
                cursor.getDouble(offset + 54), // Longitude
                cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // InspectionCardImageUrl
                cursor.isNull(offset + 56) ? null : stringListConverter.convertToEntityProperty(cursor.getString(offset + 56)) // InspectionCardImageUrlArrays
        );
        // The entity is returned without a session; attaching it happens separately, through
        // attachEntity.
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the current row, with the same
     * offset-plus-ordinal mapping and null handling as the constructor path. Used where an
     * instance already exists, such as refreshing it from the database.
     */
    @Override
    public void readEntity(Cursor cursor, RepairCard entity, int offset) {
        // The id is also taken from the row, so the entity ends up with the key stored in column
        // offset+0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspectionCardNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInspectionCardId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // Primitive setters read NOT NULL columns directly, without an isNull check.
        entity.setGeneratorSetId(cursor.getInt(offset + 3));
        entity.setCreateUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setApprovalStatus(cursor.getInt(offset + 7));
        entity.setApprovalUserId(cursor.getInt(offset + 8));
        entity.setApprovalTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSuggest(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEngineOil(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEngineOilCapacity(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEngineOilReplacementDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAirFilterModel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAirFilterQuantity(cursor.getInt(offset + 16));
        entity.setAirFilterReplacementDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOilFilterModel(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOilFilterQuantity(cursor.getInt(offset + 19));
        entity.setOilFilterReplacementDate(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOilFilterSideModel(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOilFilterSideQuantity(cursor.getInt(offset + 22));
        entity.setOilFilterSideReplacementDate(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDieselFilterModel(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDieselFilterQuantity(cursor.getInt(offset + 25));
        entity.setDieselFilterReplacementDate(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setWaterFilterModel(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setWaterFilterQuantity(cursor.getInt(offset + 28));
        entity.setWaterFilterReplacementDate(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setInspectionCardTestIdFirst(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setInspectionCardTestIdSecond(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setInspectionCardTestIdThird(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setInspectionCardTestIdFourth(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Any nonzero stored value reads as true, for example 1 or 2; only 0 reads as false.
        entity.setFirst(cursor.getShort(offset + 34) != 0);
        entity.setSecond(cursor.getShort(offset + 35) != 0);
        entity.setThird(cursor.getShort(offset + 36) != 0);
        entity.setFourth(cursor.getShort(offset + 37) != 0);
        entity.setGeneratorSetName(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCreateUserName(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setGensetPhenomenon(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setGensetReason(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setGensetSolution(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setAfterRepairAccessories(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setAfterRepairSituation(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setCustomerFeedback(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setCustomerSignature(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setEvaluation(cursor.getInt(offset + 47));
        entity.setEvaluationRemark(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setInspectionCardReplacementParts(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setMaintenanceRecordId(cursor.getInt(offset + 50));
        entity.setIsUpload(cursor.getShort(offset + 51) != 0);
        entity.setAddress(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        // Both coordinates are read as doubles from the REAL columns at ordinals 53 and 54.
        entity.setLatitude(cursor.getDouble(offset + 53));
        entity.setLongitude(cursor.getDouble(offset + 54));
        entity.setInspectionCardImageUrl(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        // A NULL column gives a null list; otherwise the stored text goes back through
        // stringListConverter, the inverse of the conversion in bindValues.
        entity.setInspectionCardImageUrlArrays(cursor.isNull(offset + 56) ? null : stringListConverter.convertToEntityProperty(cursor.getString(offset + 56)));
     }

    /**
     * Called after an insert with SQLite's row id. Because _id is INTEGER PRIMARY KEY, the row id
     * is the key itself, so it is written into the entity and returned; an entity inserted with a
     * null id leaves with the value SQLite assigned, such as 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(RepairCard entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity and an entity without an id both give null.
     */
    @Override
    public Long getKey(RepairCard entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity without a null check, so callers must pass a non-null entity. Returns
     * false while the id is still null, as it is before the first insert unless an id was set by
     * hand.
     */
    @Override
    public boolean hasKey(RepairCard entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that existing rows of this table may be updated and
     * refreshed in place, through bindValues and the readEntity overload that fills an existing
     * instance.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
