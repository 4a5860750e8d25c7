/*
 * Groups two optional lease settings for one generator set under its id: a fence setting with an
 * on/off flag and a range, and a fuel setting with an on/off flag and a percent. Each nested bean
 * is a standalone holder with its own id and its own copy of the generator-set id. Values pass
 * through the accessors unchanged and unchecked.
 */
package com.soltebex.genset.bean;

public class GensetOtherSettingBean {

    private int GeneratorSetId;
    /**
     * Both nested settings start null and are replaced whole by their setters. A caller reading
     * IsOpen or a value must first check that the holder is not null.
     */
    private LeaseGensetFenceBean LeaseGensetFence;
    private LeaseGensetFuelBean LeaseGensetFuel;

    public int getGeneratorSetId() {
        return GeneratorSetId;
    }

    public void setGeneratorSetId(int GeneratorSetId) {
        this.GeneratorSetId = GeneratorSetId;
    }

    public LeaseGensetFenceBean getLeaseGensetFence() {
        return LeaseGensetFence;
    }

    public void setLeaseGensetFence(LeaseGensetFenceBean LeaseGensetFence) {
        this.LeaseGensetFence = LeaseGensetFence;
    }

    public LeaseGensetFuelBean getLeaseGensetFuel() {
        return LeaseGensetFuel;
    }

    public void setLeaseGensetFuel(LeaseGensetFuelBean LeaseGensetFuel) {
        this.LeaseGensetFuel = LeaseGensetFuel;
    }

    public static class LeaseGensetFenceBean {

        private int LeaseGensetFenceId;
        /**
         * Each nested bean repeats GeneratorSetId, and nothing here keeps it equal to the outer
         * id.
         */
        private int GeneratorSetId;
        private boolean IsOpen;
        /**
         * Range is a double with no unit or bounds enforced in this class.
         */
        private double Range;

        public int getLeaseGensetFenceId() {
            return LeaseGensetFenceId;
        }

        public void setLeaseGensetFenceId(int LeaseGensetFenceId) {
            this.LeaseGensetFenceId = LeaseGensetFenceId;
        }

        public int getGeneratorSetId() {
            return GeneratorSetId;
        }

        public void setGeneratorSetId(int GeneratorSetId) {
            this.GeneratorSetId = GeneratorSetId;
        }

        /**
         * The boolean accessors are named isIsOpen/setIsOpen after the field IsOpen. As in the
         * other setters, the parameter shadows the field, so the this. prefix is required.
         */
        public boolean isIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(boolean IsOpen) {
            this.IsOpen = IsOpen;
        }

        public double getRange() {
            return Range;
        }

        public void setRange(double Range) {
            this.Range = Range;
        }
    }

    public static class LeaseGensetFuelBean {

        private int LeaseGensetFuelId;
        private int GeneratorSetId;
        private boolean IsOpen;
        /**
         * Percent is stored as given; nothing here limits it to a 0 to 100 or a 0 to 1 scale.
         */
        private double Percent;

        public int getLeaseGensetFuelId() {
            return LeaseGensetFuelId;
        }

        public void setLeaseGensetFuelId(int LeaseGensetFuelId) {
            this.LeaseGensetFuelId = LeaseGensetFuelId;
        }

        public int getGeneratorSetId() {
            return GeneratorSetId;
        }

        public void setGeneratorSetId(int GeneratorSetId) {
            this.GeneratorSetId = GeneratorSetId;
        }

        public boolean isIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(boolean IsOpen) {
            this.IsOpen = IsOpen;
        }

        public double getPercent() {
            return Percent;
        }

        public void setPercent(double Percent) {
            this.Percent = Percent;
        }
    }
}
