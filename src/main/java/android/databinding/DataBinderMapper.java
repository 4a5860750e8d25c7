/*
 * Gives the data binding runtime three lookups: from a layout id to the matching binding class's
 * bind, from a root view tag to a layout id, and from a binding id to its property name.
 * getDataBinder and getLayoutId list the same thirteen layouts, so any id that getLayoutId returns
 * has a binder case. The ids used inside the binding classes, such as 64 in
 * ActivityAddBaseInfoBinding, are indexes into InnerBrLookup.sKeys.
 */
package android.databinding;

/**
 * The app's generated mapper from layout ids and root tags to the binding classes in
 * com.soltebex.A8.dherss.databinding. DataBindingUtil creates it in its static initialiser.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Returns null for any layout id not listed here. Several binding classes are not named after
     * their layouts: activity_add_engine binds through AddEngineBinding and activity_office
     * through OfficeActivityBinding, so a search by layout name will not find them.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
            case com.soltebex.A8.dherss.R.layout.activity_add_base_info:
                return com.soltebex.A8.dherss.databinding.ActivityAddBaseInfoBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.activity_add_collector:
                return com.soltebex.A8.dherss.databinding.ActivityAddCollectorBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.activity_add_consumable:
                return com.soltebex.A8.dherss.databinding.ActivityAddConsumableBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.activity_add_controller:
                return com.soltebex.A8.dherss.databinding.ActivityAddControllerBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.activity_add_engine:
                return com.soltebex.A8.dherss.databinding.AddEngineBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.activity_add_generator:
                return com.soltebex.A8.dherss.databinding.AddGeneratorBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.activity_add_genset_card:
                return com.soltebex.A8.dherss.databinding.GensetCardBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.activity_add_genset_info:
                return com.soltebex.A8.dherss.databinding.GensetInfoBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.activity_main_order:
                return com.soltebex.A8.dherss.databinding.ActivityMainOrderBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.activity_office:
                return com.soltebex.A8.dherss.databinding.OfficeActivityBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.activity_office_new:
                return com.soltebex.A8.dherss.databinding.ActivityOfficeNewBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.fragment_genset_info:
                return com.soltebex.A8.dherss.databinding.FragmentGensetInfoBinding.bind(view, bindingComponent);
            case com.soltebex.A8.dherss.R.layout.sub_order_main_item:
                return com.soltebex.A8.dherss.databinding.SubOrderMainItemBinding.bind(view, bindingComponent);
        }
        return null;
    }

    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No layout of the app has a merge root, so no binding spans several root views.
        return null;
    }

    /**
     * Tags take the form layout/<layout name>_0. A null or unknown tag gives 0, which is not a
     * valid resource id.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/activity_add_base_info_0":
                return com.soltebex.A8.dherss.R.layout.activity_add_base_info;
            case "layout/activity_add_collector_0":
                return com.soltebex.A8.dherss.R.layout.activity_add_collector;
            case "layout/activity_add_consumable_0":
                return com.soltebex.A8.dherss.R.layout.activity_add_consumable;
            case "layout/activity_add_controller_0":
                return com.soltebex.A8.dherss.R.layout.activity_add_controller;
            case "layout/activity_add_engine_0":
                return com.soltebex.A8.dherss.R.layout.activity_add_engine;
            case "layout/activity_add_generator_0":
                return com.soltebex.A8.dherss.R.layout.activity_add_generator;
            case "layout/activity_add_genset_card_0":
                return com.soltebex.A8.dherss.R.layout.activity_add_genset_card;
            case "layout/activity_add_genset_info_0":
                return com.soltebex.A8.dherss.R.layout.activity_add_genset_info;
            case "layout/activity_main_order_0":
                return com.soltebex.A8.dherss.R.layout.activity_main_order;
            case "layout/activity_office_0":
                return com.soltebex.A8.dherss.R.layout.activity_office;
            case "layout/activity_office_new_0":
                return com.soltebex.A8.dherss.R.layout.activity_office_new;
            case "layout/fragment_genset_info_0":
                return com.soltebex.A8.dherss.R.layout.fragment_genset_info;
            case "layout/sub_order_main_item_0":
                return com.soltebex.A8.dherss.R.layout.sub_order_main_item;
        }
        return 0;
    }

    /**
     * The id is an index into sKeys, so 64 returns "gensetInfo" and 0 returns "_all". Ids out of
     * range give null, and so do the null slots 24, 40, 41, 63, 108 and 109.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The strings sit in a nested class, so the array is built only when convertBrIdToString first
     * touches it.
     */
    private static class InnerBrLookup {
        /**
         * Each name's position is its binding id. Inserting or removing an entry shifts every
         * later id, and the ids must still match those used by the binding classes, such as the
         * fieldId cases 16, 17, 23, 39, 58, 66, 68 and 69 in ActivityAddBaseInfoBinding.
         */
        static String[] sKeys = new String[]{
                "_all", "responsibleName", "approvalSummary", "dropText", "ATSModel", "airFilterModel",
                "airFilterQuantityStr", "altitude", "dropCaption", "approvalList", "baseStationAddress", "baseStationName",
                "baseStationNumber", "brand", "collectorBrand", "collectorConfigId", "collectorConfigName", "collectorControlBrand",
                "collectorManufactureDate", "collectorManufacturer", "collectorModel", "collectorSerial", "collectorStandard", "collectorToken",
                null, "control", "controllerBrand", "controllerManufactureDate", "controllerManufacturer", "controllerModel",
                "controllerSerial", "controllerStandard", "controllerType", "processStatusList", "expendText", "diaryList",
                "noteList", "dieselFilterModel", "dieselFilterQuantityStr", "displayName", null, null,
                "orderTitle", "engineBrand", "engineManufactureDate", "engineManufacturer", "engineModel", "engineOil",
                "engineOilCapacityStr", "engineSerial", "engineStandard", "generatorBrand", "generatorManufactureDate", "generatorManufacturer",
                "generatorModel", "generatorSerial", "generatorSetClientName", "generatorSetClientNumber", "generatorSetOfficeName", "generatorStandard",
                "gensetCustomerName", "gensetUserName", "gensetUserPhone", null, "gensetInfo", "inspectionCardNumber",
                "installationSite", "isEdit", "latitude", "longitude", "maintenCustomerName", "maintenUserName",
                "maintenUserPhone", "manufactureDate", "manufacturer", "model", "count", "process",
                "oilFilterModel", "oilFilterQuantityStr", "oilFilterSideModel", "oilFilterSideQuantityStr", "powerFactorStr", "powerSection",
                "programmableSensor3Name", "programmableSensor4Name", "programmableSensor4Unit", "programmableSensor5Name", "programmableSensor5Unit", "programmableSensors",
                "ratedCurrentStr", "ratedFrequencyStr", "ratedPowerStr", "ratedPower", "ratedSpeed", "ratedVoltageStr",
                "serial", "canEdit", "showProgrammableSensor4", "showProgrammableSensor5", "oaSign", "noticeTitle",
                "standard", "count2", "statusName", "noticeContent", "taskList", "temperature",
                null, null, "voltageType", "waterFilterModel", "waterFilterQuantityStr"};
    }
}
