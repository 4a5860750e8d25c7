/*
 * Maps InspectionCardItem objects to rows of the SQLite table INSPECTION_CARD_ITEM through
 * greenDAO's AbstractDao, with a Long primary key. The Properties ordinals, the column order in
 * createTable, the statement bind indexes in both bindValues overloads and the cursor offsets in
 * readKey and both readEntity methods all describe one fixed layout of 41 columns. On a write,
 * bindValues turns an entity into statement parameters, and after an insert updateKeyAfterInsert
 * copies the new row id back into the entity. On a read, readEntity either builds a new entity
 * from a cursor row or refreshes an existing one. The image URL list is the one field that is not
 * stored as it is: it goes through the shared StringListConverter in both directions.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.common.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INSPECTION_CARD_ITEM".
*/
public class InspectionCardItemDao extends AbstractDao<InspectionCardItem, Long> {

    /**
     * One converter instance serves every write and read of the image URL list column, so the same
     * conversion is used whichever bindValues overload or readEntity variant is called. It is
     * created once per DAO, not once per row.
     */
    private final StringListConverter stringListConverter = new StringListConverter();
    /**
     * The bare table name, without quotes. createTable and dropTable write the quoted name out
     * themselves instead of using this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "INSPECTION_CARD_ITEM";

    /**
     * Properties of entity InspectionCardItem.
    */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, the entity property name, whether it is the
         * primary key, and the column name. The ordinal is the column's position in createTable
         * and its cursor offset in readEntity, and the statement bind index is always ordinal + 1.
         * For example, Id has ordinal 0, is read at offset + 0 and bound at index 1. Adding or
         * reordering a property means shifting all four places together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property InspectionNumber = new Property(1, String.class, "InspectionNumber", false, "INSPECTION_NUMBER");
        /**
         * This is a primitive long, not Long, and its column is INTEGER NOT NULL. So bindValues
         * binds it unconditionally, and readEntity reads it without an isNull check.
         */
        public final static Property InspectionUserId = new Property(2, long.class, "InspectionUserId", false, "INSPECTION_USER_ID");
        public final static Property InspectionTime = new Property(3, String.class, "InspectionTime", false, "INSPECTION_TIME");
        public final static Property CustomerSignature = new Property(4, String.class, "CustomerSignature", false, "CUSTOMER_SIGNATURE");
        public final static Property CustomerSignatureSecond = new Property(5, String.class, "CustomerSignatureSecond", false, "CUSTOMER_SIGNATURE_SECOND");
        public final static Property WaterTemperatureKongzai = new Property(6, String.class, "WaterTemperatureKongzai", false, "WATER_TEMPERATURE_KONGZAI");
        public final static Property WaterTemperatureDaizai = new Property(7, String.class, "WaterTemperatureDaizai", false, "WATER_TEMPERATURE_DAIZAI");
        public final static Property OilPressureKongzai = new Property(8, String.class, "OilPressureKongzai", false, "OIL_PRESSURE_KONGZAI");
        public final static Property OilPressureDaizai = new Property(9, String.class, "OilPressureDaizai", false, "OIL_PRESSURE_DAIZAI");
        public final static Property SpeedKongzai = new Property(10, String.class, "SpeedKongzai", false, "SPEED_KONGZAI");
        public final static Property SpeedDaizai = new Property(11, String.class, "SpeedDaizai", false, "SPEED_DAIZAI");
        public final static Property VoltageKongzai = new Property(12, String.class, "VoltageKongzai", false, "VOLTAGE_KONGZAI");
        public final static Property VoltageDaizai = new Property(13, String.class, "VoltageDaizai", false, "VOLTAGE_DAIZAI");
        /**
         * The column name doubles the underscore that is already in the property name, so
         * Current_Ia maps to CURRENT__IA. Queries must use the doubled form; the same holds for Ib
         * and Ic.
         */
        public final static Property Current_Ia = new Property(14, String.class, "Current_Ia", false, "CURRENT__IA");
        public final static Property Current_Ib = new Property(15, String.class, "Current_Ib", false, "CURRENT__IB");
        public final static Property Current_Ic = new Property(16, String.class, "Current_Ic", false, "CURRENT__IC");
        public final static Property ChargingVoltage = new Property(17, String.class, "ChargingVoltage", false, "CHARGING_VOLTAGE");
        public final static Property AtsDelay = new Property(18, String.class, "AtsDelay", false, "ATS_DELAY");
        public final static Property SpeedAlarm = new Property(19, String.class, "SpeedAlarm", false, "SPEED_ALARM");
        public final static Property WaterTemperatureAlarm = new Property(20, String.class, "WaterTemperatureAlarm", false, "WATER_TEMPERATURE_ALARM");
        public final static Property AutoStartStop = new Property(21, String.class, "AutoStartStop", false, "AUTO_START_STOP");
        public final static Property EmergencyShutdownAlarm = new Property(22, String.class, "EmergencyShutdownAlarm", false, "EMERGENCY_SHUTDOWN_ALARM");
        public final static Property LowSpeedAlarm = new Property(23, String.class, "LowSpeedAlarm", false, "LOW_SPEED_ALARM");
        public final static Property LowOilPressureAlarm = new Property(24, String.class, "LowOilPressureAlarm", false, "LOW_OIL_PRESSURE_ALARM");
        public final static Property InspectionUserName = new Property(25, String.class, "InspectionUserName", false, "INSPECTION_USER_NAME");
        public final static Property RunningTime = new Property(26, String.class, "RunningTime", false, "RUNNING_TIME");
        /**
         * The entity property name starts in lower case ("itemIds"), unlike most of its
         * neighbours. This is the name string passed to Property, so it has to match the entity's
         * own naming.
         */
        public final static Property ItemIds = new Property(27, String.class, "itemIds", false, "ITEM_IDS");
        public final static Property DataValues = new Property(28, String.class, "dataValues", false, "DATA_VALUES");
        public final static Property ReasonValues = new Property(29, String.class, "reasonValues", false, "REASON_VALUES");
        public final static Property RunningTimeForHour = new Property(30, String.class, "RunningTimeForHour", false, "RUNNING_TIME_FOR_HOUR");
        public final static Property RunningTimeForMinute = new Property(31, String.class, "RunningTimeForMinute", false, "RUNNING_TIME_FOR_MINUTE");
        public final static Property RunningTimeForHourMinute = new Property(32, String.class, "RunningTimeForHourMinute", false, "RUNNING_TIME_FOR_HOUR_MINUTE");
        /**
         * The Property type is String.class because it describes the TEXT column. The entity
         * itself holds a List<String> that the converter turns into and out of that text. Queries
         * built on this property therefore compare against the converted string, not against list
         * elements.
         */
        public final static Property InspectionCardDataImageUrlArrays = new Property(33, String.class, "InspectionCardDataImageUrlArrays", false, "INSPECTION_CARD_DATA_IMAGE_URL_ARRAYS");
        public final static Property InspectionCardDataImageUrl = new Property(34, String.class, "InspectionCardDataImageUrl", false, "INSPECTION_CARD_DATA_IMAGE_URL");
        /**
         * The entity holds a primitive boolean, but the column stores it as INTEGER NOT NULL.
         * bindValues writes 1 for true and 0 for false.
         */
        public final static Property IsUpload = new Property(35, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property CreateTime = new Property(36, String.class, "createTime", false, "CREATE_TIME");
        public final static Property InspectionCardTestId = new Property(37, String.class, "inspectionCardTestId", false, "INSPECTION_CARD_TEST_ID");
        public final static Property Address = new Property(38, String.class, "Address", false, "ADDRESS");
        /**
         * Latitude and Longitude are primitive doubles in REAL NOT NULL columns. An entity with no
         * location set is stored as whatever value its fields hold, not as NULL.
         */
        public final static Property Latitude = new Property(39, double.class, "Latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(40, double.class, "Longitude", false, "LONGITUDE");
    }


    /**
     * Builds the DAO from the table configuration alone, with no session. That suits the base
     * class for uses that need no session.
     */
    public InspectionCardItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the session that owns it. The base class keeps the session for
     * session-scoped features.
     */
    public InspectionCardItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here sets the cursor positions that readEntity reads by offset.
        // Inserting a column in the middle would shift every later offset and bind index. _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so it is the SQLite rowid and is assigned on insert
        // when bound as NULL. Exactly four other columns are NOT NULL: INSPECTION_USER_ID,
        // IS_UPLOAD, LATITUDE and LONGITUDE.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION_CARD_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_NUMBER\" TEXT," + // 1: InspectionNumber
                "\"INSPECTION_USER_ID\" INTEGER NOT NULL ," + // 2: InspectionUserId
                "\"INSPECTION_TIME\" TEXT," + // 3: InspectionTime
                "\"CUSTOMER_SIGNATURE\" TEXT," + // 4: CustomerSignature
                "\"CUSTOMER_SIGNATURE_SECOND\" TEXT," + // 5: CustomerSignatureSecond
                "\"WATER_TEMPERATURE_KONGZAI\" TEXT," + // 6: WaterTemperatureKongzai
                "\"WATER_TEMPERATURE_DAIZAI\" TEXT," + // 7: WaterTemperatureDaizai
                "\"OIL_PRESSURE_KONGZAI\" TEXT," + // 8: OilPressureKongzai
                "\"OIL_PRESSURE_DAIZAI\" TEXT," + // 9: OilPressureDaizai
                "\"SPEED_KONGZAI\" TEXT," + // 10: SpeedKongzai
                "\"SPEED_DAIZAI\" TEXT," + // 11: SpeedDaizai
                "\"VOLTAGE_KONGZAI\" TEXT," + // 12: VoltageKongzai
                "\"VOLTAGE_DAIZAI\" TEXT," + // 13: VoltageDaizai
                "\"CURRENT__IA\" TEXT," + // 14: Current_Ia
                "\"CURRENT__IB\" TEXT," + // 15: Current_Ib
                "\"CURRENT__IC\" TEXT," + // 16: Current_Ic
                "\"CHARGING_VOLTAGE\" TEXT," + // 17: ChargingVoltage
                "\"ATS_DELAY\" TEXT," + // 18: AtsDelay
                "\"SPEED_ALARM\" TEXT," + // 19: SpeedAlarm
                "\"WATER_TEMPERATURE_ALARM\" TEXT," + // 20: WaterTemperatureAlarm
                "\"AUTO_START_STOP\" TEXT," + // 21: AutoStartStop
                "\"EMERGENCY_SHUTDOWN_ALARM\" TEXT," + // 22: EmergencyShutdownAlarm
                "\"LOW_SPEED_ALARM\" TEXT," + // 23: LowSpeedAlarm
                "\"LOW_OIL_PRESSURE_ALARM\" TEXT," + // 24: LowOilPressureAlarm
                "\"INSPECTION_USER_NAME\" TEXT," + // 25: InspectionUserName
                "\"RUNNING_TIME\" TEXT," + // 26: RunningTime
                "\"ITEM_IDS\" TEXT," + // 27: itemIds
                "\"DATA_VALUES\" TEXT," + // 28: dataValues
                "\"REASON_VALUES\" TEXT," + // 29: reasonValues
                "\"RUNNING_TIME_FOR_HOUR\" TEXT," + // 30: RunningTimeForHour
                "\"RUNNING_TIME_FOR_MINUTE\" TEXT," + // 31: RunningTimeForMinute
                "\"RUNNING_TIME_FOR_HOUR_MINUTE\" TEXT," + // 32: RunningTimeForHourMinute
                "\"INSPECTION_CARD_DATA_IMAGE_URL_ARRAYS\" TEXT," + // 33: InspectionCardDataImageUrlArrays
                "\"INSPECTION_CARD_DATA_IMAGE_URL\" TEXT," + // 34: InspectionCardDataImageUrl
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 35: isUpload
                "\"CREATE_TIME\" TEXT," + // 36: createTime
                "\"INSPECTION_CARD_TEST_ID\" TEXT," + // 37: inspectionCardTestId
                "\"ADDRESS\" TEXT," + // 38: Address
                "\"LATITUDE\" REAL NOT NULL ," + // 39: Latitude
                "\"LONGITUDE\" REAL NOT NULL );"); // 40: Longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there succeeds silently. With false,
        // SQLite raises an error. All stored rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION_CARD_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InspectionCardItem entity) {
        // The statement may be reused for many rows. Clearing first resets every parameter to
        // NULL, so a field that is null on this entity is written as NULL rather than keeping the
        // value bound for the previous entity. The null checks below depend on this.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key picks the next id on insert.
        // A non-null id writes that exact key. On insert, a key that already exists makes the
        // insert fail, unless the statement is insert-or-replace.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String InspectionNumber = entity.getInspectionNumber();
        if (InspectionNumber != null) {
            stmt.bindString(2, InspectionNumber);
        }
        // Bound without a null check, because the getter returns a primitive. An entity that never
        // set the user id writes 0.
        stmt.bindLong(3, entity.getInspectionUserId());

        String InspectionTime = entity.getInspectionTime();
        if (InspectionTime != null) {
            stmt.bindString(4, InspectionTime);
        }

        String CustomerSignature = entity.getCustomerSignature();
        if (CustomerSignature != null) {
            stmt.bindString(5, CustomerSignature);
        }

        String CustomerSignatureSecond = entity.getCustomerSignatureSecond();
        if (CustomerSignatureSecond != null) {
            stmt.bindString(6, CustomerSignatureSecond);
        }

        // Every nullable String follows the same pattern: bind it at ordinal + 1 only when it is
        // not null, and otherwise let clearBindings leave NULL. For example,
        // WaterTemperatureKongzai has ordinal 6, so it goes to index 7 here and is read from
        // offset + 6.
        String WaterTemperatureKongzai = entity.getWaterTemperatureKongzai();
        if (WaterTemperatureKongzai != null) {
            stmt.bindString(7, WaterTemperatureKongzai);
        }

        String WaterTemperatureDaizai = entity.getWaterTemperatureDaizai();
        if (WaterTemperatureDaizai != null) {
            stmt.bindString(8, WaterTemperatureDaizai);
        }

        String OilPressureKongzai = entity.getOilPressureKongzai();
        if (OilPressureKongzai != null) {
            stmt.bindString(9, OilPressureKongzai);
        }

        String OilPressureDaizai = entity.getOilPressureDaizai();
        if (OilPressureDaizai != null) {
            stmt.bindString(10, OilPressureDaizai);
        }

        String SpeedKongzai = entity.getSpeedKongzai();
        if (SpeedKongzai != null) {
            stmt.bindString(11, SpeedKongzai);
        }

        String SpeedDaizai = entity.getSpeedDaizai();
        if (SpeedDaizai != null) {
            stmt.bindString(12, SpeedDaizai);
        }

        String VoltageKongzai = entity.getVoltageKongzai();
        if (VoltageKongzai != null) {
            stmt.bindString(13, VoltageKongzai);
        }

        String VoltageDaizai = entity.getVoltageDaizai();
        if (VoltageDaizai != null) {
            stmt.bindString(14, VoltageDaizai);
        }

        // The three current fields sit at indexes 15, 16 and 17 (ordinals 14 to 16). They are
        // written as plain text, with no number parsing, so any string the entity holds is stored
        // unchanged.
        String Current_Ia = entity.getCurrent_Ia();
        if (Current_Ia != null) {
            stmt.bindString(15, Current_Ia);
        }

        String Current_Ib = entity.getCurrent_Ib();
        if (Current_Ib != null) {
            stmt.bindString(16, Current_Ib);
        }

        String Current_Ic = entity.getCurrent_Ic();
        if (Current_Ic != null) {
            stmt.bindString(17, Current_Ic);
        }

        String ChargingVoltage = entity.getChargingVoltage();
        if (ChargingVoltage != null) {
            stmt.bindString(18, ChargingVoltage);
        }

        String AtsDelay = entity.getAtsDelay();
        if (AtsDelay != null) {
            stmt.bindString(19, AtsDelay);
        }

        String SpeedAlarm = entity.getSpeedAlarm();
        if (SpeedAlarm != null) {
            stmt.bindString(20, SpeedAlarm);
        }

        String WaterTemperatureAlarm = entity.getWaterTemperatureAlarm();
        if (WaterTemperatureAlarm != null) {
            stmt.bindString(21, WaterTemperatureAlarm);
        }

        String AutoStartStop = entity.getAutoStartStop();
        if (AutoStartStop != null) {
            stmt.bindString(22, AutoStartStop);
        }

        String EmergencyShutdownAlarm = entity.getEmergencyShutdownAlarm();
        if (EmergencyShutdownAlarm != null) {
            stmt.bindString(23, EmergencyShutdownAlarm);
        }

        String LowSpeedAlarm = entity.getLowSpeedAlarm();
        if (LowSpeedAlarm != null) {
            stmt.bindString(24, LowSpeedAlarm);
        }

        String LowOilPressureAlarm = entity.getLowOilPressureAlarm();
        if (LowOilPressureAlarm != null) {
            stmt.bindString(25, LowOilPressureAlarm);
        }

        String InspectionUserName = entity.getInspectionUserName();
        if (InspectionUserName != null) {
            stmt.bindString(26, InspectionUserName);
        }

        String RunningTime = entity.getRunningTime();
        if (RunningTime != null) {
            stmt.bindString(27, RunningTime);
        }

        // itemIds, dataValues and reasonValues are stored as single strings exactly as the entity
        // holds them. Unlike the image URL list, no converter runs, so any joining or splitting
        // into parts happens outside this DAO.
        String itemIds = entity.getItemIds();
        if (itemIds != null) {
            stmt.bindString(28, itemIds);
        }

        String dataValues = entity.getDataValues();
        if (dataValues != null) {
            stmt.bindString(29, dataValues);
        }

        String reasonValues = entity.getReasonValues();
        if (reasonValues != null) {
            stmt.bindString(30, reasonValues);
        }

        String RunningTimeForHour = entity.getRunningTimeForHour();
        if (RunningTimeForHour != null) {
            stmt.bindString(31, RunningTimeForHour);
        }

        String RunningTimeForMinute = entity.getRunningTimeForMinute();
        if (RunningTimeForMinute != null) {
            stmt.bindString(32, RunningTimeForMinute);
        }

        String RunningTimeForHourMinute = entity.getRunningTimeForHourMinute();
        if (RunningTimeForHourMinute != null) {
            stmt.bindString(33, RunningTimeForHourMinute);
        }
 
        // The list is stored as one TEXT column in whatever form convertToDatabaseValue produces, so only
        // convertToEntityProperty can read it back. A null list leaves the column NULL and reads back as
        // null, which keeps it distinct from an empty list.
        List<String> InspectionCardDataImageUrlArrays = entity.getInspectionCardDataImageUrlArrays();
        if (InspectionCardDataImageUrlArrays != null) {
            stmt.bindString(34, stringListConverter.convertToDatabaseValue(InspectionCardDataImageUrlArrays));
        }
 
        String InspectionCardDataImageUrl = entity.getInspectionCardDataImageUrl();
        if (InspectionCardDataImageUrl != null) {
            stmt.bindString(35, InspectionCardDataImageUrl);
        }
        // The boolean becomes 1L or 0L. On the way back, readEntity treats any nonzero value as
        // true, so a stored 1 reads back as true and 0 as false.
        stmt.bindLong(36, entity.getIsUpload() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(37, createTime);
        }
 
        String inspectionCardTestId = entity.getInspectionCardTestId();
        if (inspectionCardTestId != null) {
            stmt.bindString(38, inspectionCardTestId);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(39, Address);
        }
        // Indexes 40 and 41 are the last two parameters, matching ordinals 39 and 40. Both are
        // always bound, which satisfies the NOT NULL constraint on these columns.
        stmt.bindDouble(40, entity.getLatitude());
        stmt.bindDouble(41, entity.getLongitude());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InspectionCardItem entity) {
        // This overload binds to Android's SQLiteStatement directly, while the one above uses
        // greenDAO's DatabaseStatement wrapper. The base class picks one depending on how the
        // database is wrapped, so both must bind the same indexes in the same way, or rows would
        // differ by code path.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String InspectionNumber = entity.getInspectionNumber();
        if (InspectionNumber != null) {
            stmt.bindString(2, InspectionNumber);
        }
        // As in the other overload, the primitive user id is always bound, with 0 when unset.
        stmt.bindLong(3, entity.getInspectionUserId());
 
        String InspectionTime = entity.getInspectionTime();
        if (InspectionTime != null) {
            stmt.bindString(4, InspectionTime);
        }
 
        String CustomerSignature = entity.getCustomerSignature();
        if (CustomerSignature != null) {
            stmt.bindString(5, CustomerSignature);
        }
 
        String CustomerSignatureSecond = entity.getCustomerSignatureSecond();
        if (CustomerSignatureSecond != null) {
            stmt.bindString(6, CustomerSignatureSecond);
        }
 
        String WaterTemperatureKongzai = entity.getWaterTemperatureKongzai();
        if (WaterTemperatureKongzai != null) {
            stmt.bindString(7, WaterTemperatureKongzai);
        }
 
        String WaterTemperatureDaizai = entity.getWaterTemperatureDaizai();
        if (WaterTemperatureDaizai != null) {
            stmt.bindString(8, WaterTemperatureDaizai);
        }
 
        String OilPressureKongzai = entity.getOilPressureKongzai();
        if (OilPressureKongzai != null) {
            stmt.bindString(9, OilPressureKongzai);
        }
 
        String OilPressureDaizai = entity.getOilPressureDaizai();
        if (OilPressureDaizai != null) {
            stmt.bindString(10, OilPressureDaizai);
        }
 
        String SpeedKongzai = entity.getSpeedKongzai();
        if (SpeedKongzai != null) {
            stmt.bindString(11, SpeedKongzai);
        }
 
        String SpeedDaizai = entity.getSpeedDaizai();
        if (SpeedDaizai != null) {
            stmt.bindString(12, SpeedDaizai);
        }
 
        String VoltageKongzai = entity.getVoltageKongzai();
        if (VoltageKongzai != null) {
            stmt.bindString(13, VoltageKongzai);
        }
 
        String VoltageDaizai = entity.getVoltageDaizai();
        if (VoltageDaizai != null) {
            stmt.bindString(14, VoltageDaizai);
        }
 
        String Current_Ia = entity.getCurrent_Ia();
        if (Current_Ia != null) {
            stmt.bindString(15, Current_Ia);
        }
 
        String Current_Ib = entity.getCurrent_Ib();
        if (Current_Ib != null) {
            stmt.bindString(16, Current_Ib);
        }
 
        String Current_Ic = entity.getCurrent_Ic();
        if (Current_Ic != null) {
            stmt.bindString(17, Current_Ic);
        }
 
        String ChargingVoltage = entity.getChargingVoltage();
        if (ChargingVoltage != null) {
            stmt.bindString(18, ChargingVoltage);
        }
 
        String AtsDelay = entity.getAtsDelay();
        if (AtsDelay != null) {
            stmt.bindString(19, AtsDelay);
        }
 
        String SpeedAlarm = entity.getSpeedAlarm();
        if (SpeedAlarm != null) {
            stmt.bindString(20, SpeedAlarm);
        }
 
        String WaterTemperatureAlarm = entity.getWaterTemperatureAlarm();
        if (WaterTemperatureAlarm != null) {
            stmt.bindString(21, WaterTemperatureAlarm);
        }
 
        String AutoStartStop = entity.getAutoStartStop();
        if (AutoStartStop != null) {
            stmt.bindString(22, AutoStartStop);
        }
 
        String EmergencyShutdownAlarm = entity.getEmergencyShutdownAlarm();
        if (EmergencyShutdownAlarm != null) {
            stmt.bindString(23, EmergencyShutdownAlarm);
        }
 
        String LowSpeedAlarm = entity.getLowSpeedAlarm();
        if (LowSpeedAlarm != null) {
            stmt.bindString(24, LowSpeedAlarm);
        }
 
        String LowOilPressureAlarm = entity.getLowOilPressureAlarm();
        if (LowOilPressureAlarm != null) {
            stmt.bindString(25, LowOilPressureAlarm);
        }
 
        String InspectionUserName = entity.getInspectionUserName();
        if (InspectionUserName != null) {
            stmt.bindString(26, InspectionUserName);
        }
 
        String RunningTime = entity.getRunningTime();
        if (RunningTime != null) {
            stmt.bindString(27, RunningTime);
        }
 
        String itemIds = entity.getItemIds();
        if (itemIds != null) {
            stmt.bindString(28, itemIds);
        }
 
        String dataValues = entity.getDataValues();
        if (dataValues != null) {
            stmt.bindString(29, dataValues);
        }
 
        String reasonValues = entity.getReasonValues();
        if (reasonValues != null) {
            stmt.bindString(30, reasonValues);
        }
 
        String RunningTimeForHour = entity.getRunningTimeForHour();
        if (RunningTimeForHour != null) {
            stmt.bindString(31, RunningTimeForHour);
        }
 
        String RunningTimeForMinute = entity.getRunningTimeForMinute();
        if (RunningTimeForMinute != null) {
            stmt.bindString(32, RunningTimeForMinute);
        }
 
        String RunningTimeForHourMinute = entity.getRunningTimeForHourMinute();
        if (RunningTimeForHourMinute != null) {
            stmt.bindString(33, RunningTimeForHourMinute);
        }

        // The same converter call as in the DatabaseStatement overload, at the same index 34.
        // Changing the stored list format here alone would make rows unreadable by whichever path
        // did not change.
        List<String> InspectionCardDataImageUrlArrays = entity.getInspectionCardDataImageUrlArrays();
        if (InspectionCardDataImageUrlArrays != null) {
            stmt.bindString(34, stringListConverter.convertToDatabaseValue(InspectionCardDataImageUrlArrays));
        }
 
        String InspectionCardDataImageUrl = entity.getInspectionCardDataImageUrl();
        if (InspectionCardDataImageUrl != null) {
            stmt.bindString(35, InspectionCardDataImageUrl);
        }
        // Written as 1L or 0L, exactly as in the other overload, so readEntity's nonzero test
        // reads it back the same way.
        stmt.bindLong(36, entity.getIsUpload() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(37, createTime);
        }
 
        String inspectionCardTestId = entity.getInspectionCardTestId();
        if (inspectionCardTestId != null) {
            stmt.bindString(38, inspectionCardTestId);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(39, Address);
        }
        // The last two parameters, 40 and 41, are always bound, just as in the other overload.
        stmt.bindDouble(40, entity.getLatitude());
        stmt.bindDouble(41, entity.getLongitude());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at the offset itself. A
        // NULL _id becomes null rather than 0, so callers can tell "no key" apart from a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InspectionCardItem readEntity(Cursor cursor, int offset) {
        // The arguments must follow the constructor's parameter order, which matches the ordinals.
        // offset is the cursor index of this entity's first column: with offset 0, id is column 0
        // and Longitude is column 40, and with offset 10 they are columns 10 and 50. Nullable
        // columns are checked with isNull first so that NULL becomes null. The four NOT NULL
        // columns are read directly. The list column runs through the converter only when it is
        // not NULL.
        InspectionCardItem entity = new InspectionCardItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // InspectionNumber
            cursor.getLong(offset + 2), // InspectionUserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // InspectionTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CustomerSignature
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CustomerSignatureSecond
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // WaterTemperatureKongzai
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // WaterTemperatureDaizai
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // OilPressureKongzai
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // OilPressureDaizai
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SpeedKongzai
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SpeedDaizai
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // VoltageKongzai
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // VoltageDaizai
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Current_Ia
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Current_Ib
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Current_Ic
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ChargingVoltage
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // AtsDelay
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // SpeedAlarm
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // WaterTemperatureAlarm
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // AutoStartStop
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // EmergencyShutdownAlarm
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // LowSpeedAlarm
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // LowOilPressureAlarm
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // InspectionUserName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // RunningTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // itemIds
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // dataValues
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // reasonValues
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // RunningTimeForHour
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // RunningTimeForMinute
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // RunningTimeForHourMinute

            cursor.isNull(offset + 33) ? null : stringListConverter.convertToEntityProperty(cursor.getString(offset + 33)), // InspectionCardDataImageUrlArrays

            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // InspectionCardDataImageUrl
            cursor.getShort(offset + 35) != 0, // isUpload
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // createTime
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // inspectionCardTestId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // Address
            cursor.getDouble(offset + 39), // Latitude
            cursor.getDouble(offset + 40) // Longitude
        );
        // A new instance is returned on every call. Any caching of entities by key is left to the
        // base class.
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InspectionCardItem entity, int offset) {
        // Overwrites every field of an existing entity from the row, including the id, so stale
        // values cannot survive a refresh. It uses the same offsets and null rules as the
        // constructor-based readEntity, and the two must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspectionNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No isNull check is needed, because INSPECTION_USER_ID is NOT NULL in the schema.
        entity.setInspectionUserId(cursor.getLong(offset + 2));
        entity.setInspectionTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustomerSignature(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustomerSignatureSecond(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWaterTemperatureKongzai(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWaterTemperatureDaizai(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOilPressureKongzai(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOilPressureDaizai(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpeedKongzai(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSpeedDaizai(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVoltageKongzai(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVoltageDaizai(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCurrent_Ia(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCurrent_Ib(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCurrent_Ic(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChargingVoltage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAtsDelay(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSpeedAlarm(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWaterTemperatureAlarm(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAutoStartStop(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEmergencyShutdownAlarm(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLowSpeedAlarm(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLowOilPressureAlarm(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setInspectionUserName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRunningTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setItemIds(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDataValues(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setReasonValues(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRunningTimeForHour(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setRunningTimeForMinute(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setRunningTimeForHourMinute(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // A NULL column sets the list to null. Otherwise the stored text goes back through
        // convertToEntityProperty, which undoes the conversion done in bindValues.
        entity.setInspectionCardDataImageUrlArrays(cursor.isNull(offset + 33) ? null : stringListConverter.convertToEntityProperty(cursor.getString(offset + 33)));
        entity.setInspectionCardDataImageUrl(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Read as a short and compared with 0. For example, a stored 1 gives true and a stored 0
        // gives false.
        entity.setIsUpload(cursor.getShort(offset + 35) != 0);
        entity.setCreateTime(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setInspectionCardTestId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setAddress(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // Latitude and Longitude are read straight into primitives. Their columns are NOT NULL, so
        // there is no null branch.
        entity.setLatitude(cursor.getDouble(offset + 39));
        entity.setLongitude(cursor.getDouble(offset + 40));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InspectionCardItem entity, long rowId) {
        // After an insert, SQLite's rowid equals the _id column, because _id is an INTEGER PRIMARY
        // KEY. Writing it into the entity means later update and delete calls find the right row.
        // The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InspectionCardItem entity) {
        // A null entity gives a null key instead of throwing. An entity that has not been inserted
        // yet also gives null, because its id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InspectionCardItem entity) {
        // Reports whether the entity already has an id, which the base class can use to tell a
        // stored entity from one that is not yet saved. Unlike getKey, it reads the id straight
        // away, so it needs a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be changed after
        // loading. The in-place readEntity and the update paths rely on that.
        return true;
    }
    
}
