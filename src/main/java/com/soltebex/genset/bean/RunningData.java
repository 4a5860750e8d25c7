/*
 * Holds one snapshot of readings, each stored as an inner Datavalue record of seven text fields,
 * in public fields that code can reach directly or through matching get/set pairs. Nothing is
 * computed across fields: every accessor reads or replaces one reference, so any field never
 * assigned stays null. Datavalue adds display helpers: getUnit and getValue turn null into an
 * empty string. getDescribeAndValue builds a one-line label and, as a side effect, rewrites a null
 * or "null" Describe, Value or Unit to an empty string. Datavalue is a non-static inner class, so
 * each instance is tied to an enclosing RunningData and must be created through one, as in
 * holder.new Datavalue().
 */
package com.soltebex.genset.bean;

/**
 * No constructor is declared, so the default no-argument one leaves every field null until a
 * setter or a direct assignment fills it.
 */
public class RunningData {
    /**
     * These fields are public, and each has a get/set pair below. The Datavalue objects are held
     * by reference, so changing one returned by a getter changes what this holder sees too.
     */
    public Datavalue a_00_08,a_00_09,a_00_10,a_00_11,a_43_00,a_43_01,a_43_02,a_43_03
    ,cus_adc,r_000,r_001,r_002,r_003,r_004,r_005,r_009,r_010,r_011,r_012,r_013,r_014,r_015
    ,r_019,r_025,r_026,r_027,r_032,r_036,r_038
    ,r_039,r_040,r_041,r_042,r_043,r_044,r_047,r_048,r_049
    ,r_050,r_051,r_052,r_056,r_057,r_058,r_059,r_060,r_061,r_062,r_063,r_064,r_072,r_073,r_074
    ,r_075,r_076,r_077,r_078;

    /**
     * Returns null until setCus_adc or a direct field write assigns a value. This is also the one
     * field that toString below leaves out.
     */
    public Datavalue getCus_adc() {
        return cus_adc;
    }

    /**
     * Accepts null, which clears the reading, and getCus_adc then returns null again.
     */
    public void setCus_adc(Datavalue cus_adc) {
        this.cus_adc = cus_adc;
    }

    public Datavalue getR_074() {
        return r_074;
    }

    public void setR_074(Datavalue r_074) {
        this.r_074 = r_074;
    }

    public Datavalue getA_00_08() {
        return a_00_08;
    }

    public void setA_00_08(Datavalue a_00_08) {
        this.a_00_08 = a_00_08;
    }

    public Datavalue getA_00_09() {
        return a_00_09;
    }

    public void setA_00_09(Datavalue a_00_09) {
        this.a_00_09 = a_00_09;
    }

    public Datavalue getA_00_10() {
        return a_00_10;
    }

    public void setA_00_10(Datavalue a_00_10) {
        this.a_00_10 = a_00_10;
    }

    public Datavalue getA_00_11() {
        return a_00_11;
    }

    public void setA_00_11(Datavalue a_00_11) {
        this.a_00_11 = a_00_11;
    }

    public Datavalue getA_43_00() {
        return a_43_00;
    }

    public void setA_43_00(Datavalue a_43_00) {
        this.a_43_00 = a_43_00;
    }

    public Datavalue getA_43_01() {
        return a_43_01;
    }

    public void setA_43_01(Datavalue a_43_01) {
        this.a_43_01 = a_43_01;
    }

    public Datavalue getA_43_02() {
        return a_43_02;
    }

    public void setA_43_02(Datavalue a_43_02) {
        this.a_43_02 = a_43_02;
    }

    public Datavalue getA_43_03() {
        return a_43_03;
    }

    public void setA_43_03(Datavalue a_43_03) {
        this.a_43_03 = a_43_03;
    }

    public Datavalue getR_072() {
        return r_072;
    }

    public void setR_072(Datavalue r_072) {
        this.r_072 = r_072;
    }

    public Datavalue getR_003() {
        return r_003;
    }

    public void setR_003(Datavalue r_003) {
        this.r_003 = r_003;
    }


    public Datavalue getR_004() {
        return r_004;
    }

    public void setR_004(Datavalue r_004) {
        this.r_004 = r_004;
    }

    public Datavalue getR_005() {
        return r_005;
    }

    public void setR_005(Datavalue r_005) {
        this.r_005 = r_005;
    }

    public Datavalue getR_000() {
        return r_000;
    }

    public void setR_000(Datavalue r_000) {
        this.r_000 = r_000;
    }

    public Datavalue getR_001() {
        return r_001;
    }

    public void setR_001(Datavalue r_001) {
        this.r_001 = r_001;
    }

    public Datavalue getR_002() {
        return r_002;
    }

    public void setR_002(Datavalue r_002) {
        this.r_002 = r_002;
    }

    public Datavalue getR_009() {
        return r_009;
    }

    public void setR_009(Datavalue r_009) {
        this.r_009 = r_009;
    }


    public Datavalue getR_013() {
        return r_013;
    }

    public void setR_013(Datavalue r_013) {
        this.r_013 = r_013;
    }

    public Datavalue getR_014() {
        return r_014;
    }

    public void setR_014(Datavalue r_014) {
        this.r_014 = r_014;
    }

    public Datavalue getR_015() {
        return r_015;
    }

    public void setR_015(Datavalue r_015) {
        this.r_015 = r_015;
    }

    public Datavalue getR_010() {
        return r_010;
    }

    public void setR_010(Datavalue r_010) {
        this.r_010 = r_010;
    }

    public Datavalue getR_011() {
        return r_011;
    }

    public void setR_011(Datavalue r_011) {
        this.r_011 = r_011;
    }

    public Datavalue getR_012() {
        return r_012;
    }

    public void setR_012(Datavalue r_012) {
        this.r_012 = r_012;
    }

    public Datavalue getR_019() {
        return r_019;
    }

    public void setR_019(Datavalue r_019) {
        this.r_019 = r_019;
    }

    public Datavalue getR_025() {
        return r_025;
    }

    public void setR_025(Datavalue r_025) {
        this.r_025 = r_025;
    }

    public Datavalue getR_026() {
        return r_026;
    }

    public void setR_026(Datavalue r_026) {
        this.r_026 = r_026;
    }

    public Datavalue getR_027() {
        return r_027;
    }

    public void setR_027(Datavalue r_027) {
        this.r_027 = r_027;
    }

    public Datavalue getR_032() {
        return r_032;
    }

    public void setR_032(Datavalue r_032) {
        this.r_032 = r_032;
    }

    public Datavalue getR_036() {
        return r_036;
    }

    public void setR_036(Datavalue r_036) {
        this.r_036 = r_036;
    }


    public Datavalue getR_040() {
        return r_040;
    }

    public void setR_040(Datavalue r_040) {
        this.r_040 = r_040;
    }

    public Datavalue getR_044() {
        return r_044;
    }

    public void setR_044(Datavalue r_044) {
        this.r_044 = r_044;
    }

    public Datavalue getR_047() {
        return r_047;
    }

    public void setR_047(Datavalue r_047) {
        this.r_047 = r_047;
    }

    public Datavalue getR_048() {
        return r_048;
    }

    public void setR_048(Datavalue r_048) {
        this.r_048 = r_048;
    }

    public Datavalue getR_049() {
        return r_049;
    }

    public void setR_049(Datavalue r_049) {
        this.r_049 = r_049;
    }

    public Datavalue getR_050() {
        return r_050;
    }

    public void setR_050(Datavalue r_050) {
        this.r_050 = r_050;
    }


    public Datavalue getR_056() {
        return r_056;
    }

    public void setR_056(Datavalue r_056) {
        this.r_056 = r_056;
    }

    public Datavalue getR_073() {
        return r_073;
    }

    public void setR_073(Datavalue r_073) {
        this.r_073 = r_073;
    }

    public Datavalue getR_075() {
        return r_075;
    }

    public void setR_075(Datavalue r_075) {
        this.r_075 = r_075;
    }

    public Datavalue getR_076() {
        return r_076;
    }

    public void setR_076(Datavalue r_076) {
        this.r_076 = r_076;
    }

    public Datavalue getR_077() {
        return r_077;
    }

    public void setR_077(Datavalue r_077) {
        this.r_077 = r_077;
    }

    public Datavalue getR_078() {
        return r_078;
    }

    public void setR_078(Datavalue r_078) {
        this.r_078 = r_078;
    }

    public Datavalue getR_052() {
        return r_052;
    }

    public void setR_052(Datavalue r_052) {
        this.r_052 = r_052;
    }

    public Datavalue getR_057() {
        return r_057;
    }

    public void setR_057(Datavalue r_057) {
        this.r_057 = r_057;
    }

    public Datavalue getR_059() {
        return r_059;
    }

    public void setR_059(Datavalue r_059) {
        this.r_059 = r_059;
    }

    public Datavalue getR_058() {
        return r_058;
    }

    public void setR_058(Datavalue r_058) {
        this.r_058 = r_058;
    }

    public Datavalue getR_060() {
        return r_060;
    }

    public void setR_060(Datavalue r_060) {
        this.r_060 = r_060;
    }

    public Datavalue getR_061() {
        return r_061;
    }

    public void setR_061(Datavalue r_061) {
        this.r_061 = r_061;
    }

    public Datavalue getR_063() {
        return r_063;
    }

    public void setR_063(Datavalue r_063) {
        this.r_063 = r_063;
    }

    public Datavalue getR_064() {
        return r_064;
    }

    public void setR_064(Datavalue r_064) {
        this.r_064 = r_064;
    }

    /**
     * getR_062 sits apart from setR_062, with the r_051 pair between them. Each method touches
     * only its own field, so this order has no effect.
     */
    public Datavalue getR_062() {
        return r_062;
    }

    public Datavalue getR_051() {
        return r_051;
    }

    public void setR_051(Datavalue r_051) {
        this.r_051 = r_051;
    }

    public void setR_062(Datavalue r_062) {
        this.r_062 = r_062;
    }

    public Datavalue getR_038() {
        return r_038;
    }

    public void setR_038(Datavalue r_038) {
        this.r_038 = r_038;
    }

    public Datavalue getR_039() {
        return r_039;
    }

    public void setR_039(Datavalue r_039) {
        this.r_039 = r_039;
    }

    public Datavalue getR_041() {
        return r_041;
    }

    public void setR_041(Datavalue r_041) {
        this.r_041 = r_041;
    }

    public Datavalue getR_042() {
        return r_042;
    }

    public void setR_042(Datavalue r_042) {
        this.r_042 = r_042;
    }

    public Datavalue getR_043() {
        return r_043;
    }

    public void setR_043(Datavalue r_043) {
        this.r_043 = r_043;
    }

    /**
     * Every field is a String, including No, ServerTime and Type, so nothing is parsed or
     * range-checked here, and callers convert Value to a number themselves.
     */
    public class Datavalue{
        private String Describe;
        private String No;
        private String ServerTime;
        private String Type;
        private String TypeName;
        private String Unit;
        private String Value;
        /**
         * Unlike getValue and getUnit, this returns null as-is when Describe is unset, so callers
         * must guard against null or use getDescribeAndValue instead.
         */
        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String describe) {
            Describe = describe;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String no) {
            No = no;
        }

        public String getServerTime() {
            return ServerTime;
        }

        public void setServerTime(String serverTime) {
            ServerTime = serverTime;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public String getUnit() {
            // Only a real null becomes ""; the literal text "null" is returned unchanged, and
            // getDescribeAndValue is the only method that clears it.
            if(Unit == null){
                return  "";
            }
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }

        public String getValue() {
            // Follows the same null-to-empty rule as getUnit. The stored field stays null, so
            // toString still prints Value='null'.
            if(Value == null){
                return "";
            }
            return Value;
        }

        /**
         * Stores the text unchanged, including a literal "null", which getValue would then return
         * as-is.
         */
        public void setValue(String value) {
            Value = value;
        }

        /**
         * Returns Describe + ": " + Value + Unit, with no space before the unit. For example,
         * Describe "X", Value "12" and Unit "A" give "X: 12A", while Describe null, Value "12" and
         * Unit "NULL" give ": 12".
         */
        public String getDescribeAndValue(){
            // The check ignores case, so "null", "NULL" and "Null" all match. The field itself is
            // overwritten, so from then on getDescribe and toString see "" instead of null.
            if(Describe==null|| Describe.toLowerCase().equals("null")){
                Describe="";
            }
            // Value is rewritten the same way, so after this call getValue returns "" for a stored
            // "null" text as well as for null.
            if(Value==null|| Value.toLowerCase().equals("null")){
                Value="";
            }
            // Unit is normalized likewise. Each of the three checks touches only its own field, so
            // their order does not change the result.
            if(Unit==null|| Unit.toLowerCase().equals("null")){
                Unit="";
            }
            return Describe+": "+Value+Unit;
        }

        /**
         * Prints the raw fields, so an unset field shows as 'null' here even where getValue or
         * getUnit would return "".
         */
        @Override
        public String toString() {
            return "Datavalue{" +
                    "Describe='" + Describe + '\'' +
                    ", No='" + No + '\'' +
                    ", ServerTime='" + ServerTime + '\'' +
                    ", Type='" + Type + '\'' +
                    ", TypeName='" + TypeName + '\'' +
                    ", Unit='" + Unit + '\'' +
                    ", Value='" + Value + '\'' +
                    '}';
        }
    }

    /**
     * Each field is printed through Datavalue.toString, or as null when it is unassigned. Every
     * declared field except cus_adc appears, and a newly declared field shows up only once it is
     * added to this list. The output starts with the label RealtimeNowDatabean, not the class
     * name.
     */
    @Override
    public String toString() {
        return "RealtimeNowDatabean{" +
                "r_003=" + r_003 +
                ", r_004=" + r_004 +
                ", r_005=" + r_005 +
                ", r_000=" + r_000 +
                ", r_001=" + r_001 +
                ", r_002=" + r_002 +
                ", r_009=" + r_009 +
                ", r_013=" + r_013 +
                ", r_014=" + r_014 +
                ", r_015=" + r_015 +
                ", r_010=" + r_010 +
                ", r_011=" + r_011 +
                ", r_012=" + r_012 +
                ", r_019=" + r_019 +
                ", r_025=" + r_025 +
                ", r_026=" + r_026 +
                ", r_027=" + r_027 +
                ", r_032=" + r_032 +
                ", r_036=" + r_036 +
                ", r_038=" + r_038 +
                ", r_039=" + r_039 +
                ", r_040=" + r_040 +
                ", r_041=" + r_041 +
                ", r_042=" + r_042 +
                ", r_043=" + r_043 +
                ", r_044=" + r_044 +
                ", r_047=" + r_047 +
                ", r_048=" + r_048 +
                ", r_049=" + r_049 +
                ", r_050=" + r_050 +
                ", r_051=" + r_051 +
                ", r_056=" + r_056 +
                ", r_072=" + r_072 +
                ", r_073=" + r_073 +
                ", r_074=" + r_074 +
                ", r_075=" + r_075 +
                ", r_076=" + r_076 +
                ", r_077=" + r_077 +
                ", r_078=" + r_078 +
                ", r_052=" + r_052 +
                ", r_057=" + r_057 +
                ", r_059=" + r_059 +
                ", r_058=" + r_058 +
                ", r_060=" + r_060 +
                ", r_061=" + r_061 +
                ", r_063=" + r_063 +
                ", r_064=" + r_064 +
                ", r_062=" + r_062 +
                ", a_00_08=" + a_00_08 +
                ", a_00_09=" + a_00_09 +
                ", a_00_10=" + a_00_10 +
                ", a_00_11=" + a_00_11 +
                ", a_43_00=" + a_43_00 +
                ", a_43_01=" + a_43_01 +
                ", a_43_02=" + a_43_02 +
                ", a_43_03=" + a_43_03 +
                '}';
    }


}
