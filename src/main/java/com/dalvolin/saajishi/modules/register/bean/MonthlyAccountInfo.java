/*
 * Holds one driver's monthly statistics as a plain data object: top-level counts and oil cost for
 * a period, plus three nested holders for the month's order figures, today's order figures and
 * technician grade tallies. Every value is reached only through its getter and setter, and no
 * method computes or checks anything. Totals, ratios and consistency between fields are therefore
 * left to the code that fills and reads it. Unset numbers read as 0 or 0.0, and unset strings and
 * nested objects read as null.
 */
package com.dalvolin.saajishi.modules.register.bean;

public class MonthlyAccountInfo {


    /**
     * datePeriod : 06.25-07.24
     * complaintCount : 3
     * overArriveCount : 1
     * overAcceptCount : 2
     * addOilCosts : 999.89
     * rejectTaskCount : 6
     * monthOrderCount : {"count":39,"unUmsCount":0,"fullMileage":1213.94,"smallWheelNum":0,"tolls":10,"successCount":35,"unqualifiedPicCount":0,"failureCount":4,"cancelFeeCount":4,"cancelRescueCount":8,"technicianTurnover":627}
     * todayOrderCount : {"count":8,"technicianTurnover":0}
     * technicianGrades : {"securityA":20,"efficiencyA":19,"attitudeA":19,"securityB":2,"efficiencyB":2,"attitudeB":3,"securityC":3,"efficiencyC":4,"attitudeC":2}
     */

    private String datePeriod;
    /**
     * Counts are int, so they hold no fractions and read as 0 until set.
     */
    private int complaintCount;
    private int overArriveCount;
    private int overAcceptCount;
    /**
     * A money amount kept as a double, e.g. the sample's 999.89; rounding and formatting for
     * display are up to the reader.
     */
    private double addOilCosts;
    private int rejectTaskCount;
    /**
     * The nested holders stay null until their setters run, so chained calls such as
     * getMonthOrderCount().getCount() need a null check first.
     */
    private MonthOrderCountBean monthOrderCount;
    private TodayOrderCountBean todayOrderCount;
    private TechnicianGradesBean technicianGrades;

    /**
     * Returns the raw string it was given; nothing here parses it into dates.
     */
    public String getDatePeriod() {
        return datePeriod;
    }

    public void setDatePeriod(String datePeriod) {
        this.datePeriod = datePeriod;
    }

    public int getComplaintCount() {
        return complaintCount;
    }

    public void setComplaintCount(int complaintCount) {
        this.complaintCount = complaintCount;
    }

    public int getOverArriveCount() {
        return overArriveCount;
    }

    public void setOverArriveCount(int overArriveCount) {
        this.overArriveCount = overArriveCount;
    }

    public int getOverAcceptCount() {
        return overAcceptCount;
    }

    public void setOverAcceptCount(int overAcceptCount) {
        this.overAcceptCount = overAcceptCount;
    }

    public double getAddOilCosts() {
        return addOilCosts;
    }

    public void setAddOilCosts(double addOilCosts) {
        this.addOilCosts = addOilCosts;
    }

    public int getRejectTaskCount() {
        return rejectTaskCount;
    }

    public void setRejectTaskCount(int rejectTaskCount) {
        this.rejectTaskCount = rejectTaskCount;
    }

    /**
     * Returns the same object that was set, not a copy, so changes made through it are seen by
     * every holder of this info.
     */
    public MonthOrderCountBean getMonthOrderCount() {
        return monthOrderCount;
    }

    public void setMonthOrderCount(MonthOrderCountBean monthOrderCount) {
        this.monthOrderCount = monthOrderCount;
    }

    public TodayOrderCountBean getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(TodayOrderCountBean todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public TechnicianGradesBean getTechnicianGrades() {
        return technicianGrades;
    }

    public void setTechnicianGrades(TechnicianGradesBean technicianGrades) {
        this.technicianGrades = technicianGrades;
    }

    /**
     * Month-level order figures. In the sample, count 39 equals successCount 35 plus failureCount
     * 4, but nothing here enforces that sum.
     */
    public static class MonthOrderCountBean {
        /**
         * count : 39
         * unUmsCount : 0
         * fullMileage : 1213.94
         * smallWheelNum : 0
         * tolls : 10
         * successCount : 35
         * unqualifiedPicCount : 0
         * failureCount : 4
         * cancelFeeCount : 4
         * cancelRescueCount : 8
         * technicianTurnover : 627
         */

        private int count;
        private int unUmsCount;
        /**
         * Mileage, tolls and turnover are doubles, while the other figures are int counts.
         */
        private double fullMileage;
        private int smallWheelNum;
        private double tolls;
        private int successCount;
        private int unqualifiedPicCount;
        private int failureCount;
        private int cancelFeeCount;
        private int cancelRescueCount;
        /**
         * Month turnover is a double while TodayOrderCountBean keeps its turnover as a float, so
         * the same amount can differ in precision between the two.
         */
        private double technicianTurnover;

        public int getUnUmsCount() {
            return unUmsCount;
        }

        public void setUnUmsCount(int unUmsCount) {
            this.unUmsCount = unUmsCount;
        }

        public int getUnqualifiedPicCount() {
            return unqualifiedPicCount;
        }

        public void setUnqualifiedPicCount(int unqualifiedPicCount) {
            this.unqualifiedPicCount = unqualifiedPicCount;
        }

        public int getCount() {
            return count;
        }

        /**
         * Any int is stored as given; count is not recomputed from the success and failure fields.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public double getFullMileage() {
            return fullMileage;
        }

        public void setFullMileage(double fullMileage) {
            this.fullMileage = fullMileage;
        }

        public int getSmallWheelNum() {
            return smallWheelNum;
        }

        public void setSmallWheelNum(int smallWheelNum) {
            this.smallWheelNum = smallWheelNum;
        }

        public double getTolls() {
            return tolls;
        }

        public void setTolls(double tolls) {
            this.tolls = tolls;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }

        public int getFailureCount() {
            return failureCount;
        }

        public void setFailureCount(int failureCount) {
            this.failureCount = failureCount;
        }

        public int getCancelFeeCount() {
            return cancelFeeCount;
        }

        public void setCancelFeeCount(int cancelFeeCount) {
            this.cancelFeeCount = cancelFeeCount;
        }

        public int getCancelRescueCount() {
            return cancelRescueCount;
        }

        public void setCancelRescueCount(int cancelRescueCount) {
            this.cancelRescueCount = cancelRescueCount;
        }

        public double getTechnicianTurnover() {
            return technicianTurnover;
        }

        public void setTechnicianTurnover(double technicianTurnover) {
            this.technicianTurnover = technicianTurnover;
        }
    }

    /**
     * Holds only today's count and turnover, without the month breakdown.
     */
    public static class TodayOrderCountBean {
        /**
         * count : 8
         * technicianTurnover : 0.0
         */

        private int count;
        /**
         * A float keeps about seven significant digits, so large amounts may not round-trip
         * exactly through this field.
         */
        private float technicianTurnover;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public float getTechnicianTurnover() {
            return technicianTurnover;
        }

        public void setTechnicianTurnover(float technicianTurnover) {
            this.technicianTurnover = technicianTurnover;
        }
    }

    /**
     * Nine tallies that pair a category (security, efficiency, attitude) with a level letter A, B
     * or C, one int each.
     */
    public static class TechnicianGradesBean {
        /**
         * securityA : 20
         * efficiencyA : 19
         * attitudeA : 19
         * securityB : 2
         * efficiencyB : 2
         * attitudeB : 3
         * securityC : 3
         * efficiencyC : 4
         * attitudeC : 2
         */

        private int securityA;
        /**
         * Nothing here sums a category; in the sample, security adds up to 20 + 2 + 3 = 25.
         */
        private int efficiencyA;
        private int attitudeA;
        private int securityB;
        private int efficiencyB;
        private int attitudeB;
        private int securityC;
        private int efficiencyC;
        private int attitudeC;

        /**
         * Each getter returns the stored int directly, which is 0 if its setter was never called.
         */
        public int getSecurityA() {
            return securityA;
        }

        public void setSecurityA(int securityA) {
            this.securityA = securityA;
        }

        public int getEfficiencyA() {
            return efficiencyA;
        }

        public void setEfficiencyA(int efficiencyA) {
            this.efficiencyA = efficiencyA;
        }

        public int getAttitudeA() {
            return attitudeA;
        }

        public void setAttitudeA(int attitudeA) {
            this.attitudeA = attitudeA;
        }

        public int getSecurityB() {
            return securityB;
        }

        public void setSecurityB(int securityB) {
            this.securityB = securityB;
        }

        public int getEfficiencyB() {
            return efficiencyB;
        }

        public void setEfficiencyB(int efficiencyB) {
            this.efficiencyB = efficiencyB;
        }

        public int getAttitudeB() {
            return attitudeB;
        }

        public void setAttitudeB(int attitudeB) {
            this.attitudeB = attitudeB;
        }

        public int getSecurityC() {
            return securityC;
        }

        public void setSecurityC(int securityC) {
            this.securityC = securityC;
        }

        public int getEfficiencyC() {
            return efficiencyC;
        }

        public void setEfficiencyC(int efficiencyC) {
            this.efficiencyC = efficiencyC;
        }

        public int getAttitudeC() {
            return attitudeC;
        }

        /**
         * Setters accept any int, negatives included; no range is checked.
         */
        public void setAttitudeC(int attitudeC) {
            this.attitudeC = attitudeC;
        }
    }
}
