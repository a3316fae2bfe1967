/*
 * Holds a response made of a code, a description and a nested result, where the result carries a
 * policy list, two counters and a list of groups, and each group keeps one list per record kind.
 * Values are set and read through accessors, and nothing is filled in until a setter runs, so each
 * list reference stays null and each counter zero by default. Only LzDataBean and FrDataBean add
 * logic: boolean helpers that compare a string field with fixed literals through TextUtils.equals,
 * and one getter that turns a raw switch code into display text.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * Top-level envelope in which code and desc sit beside the result; nothing here checks code
 * against resultBean, so resultBean can be null whatever code holds, and getResultBean returns
 * null until setResultBean has run with a non-null value.
 */
public class MiaojieNewEntry {

    /**
     * Kept as a String with no default, so it reads as null until set, and any test of it against
     * a status value is a plain string comparison done by whoever reads it.
     */
    private String code;
    private String desc;
    /**
     * The only link from the envelope to the nested data; every path to a record starts here, so a
     * null value here stops every lookup below it.
     */
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    /**
     * Stores the reference as given, so the same ResultBeanBean can be shared by two envelopes,
     * and a change made through one is seen through the other.
     */
    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Static nested, so an instance needs no enclosing MiaojieNewEntry and can be built and filled
     * on its own before being handed to setResultBean.
     */
    public static class ResultBeanBean {
        /**
         * MiaojieCommEntry has no import, so it is declared in this same package; this list is
         * separate from dataList and nothing here relates the two.
         */
        private List<MiaojieCommEntry> policyList;

        public List<MiaojieCommEntry> getPolicyList() {
            return policyList;
        }

        /**
         * Assigns the caller's list reference itself, with no copy, so later changes made to that
         * list by its owner show through getPolicyList.
         */
        public void setPolicyList(List<MiaojieCommEntry> policyList) {
            this.policyList = policyList;
        }

        /**
         * Primitive ints default to 0, so an unset count cannot be told apart from a real zero;
         * nothing here checks that num stays at or below totalNum, or that either matches the size
         * of dataList.
         */
        private int num;
        private int totalNum;

        /**
         * Unlike num and totalNum, this reference defaults to null, not to an empty list, so a
         * reader has to test for null before asking for its size or iterating it.
         */
        private List<DataListBean> dataList;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Returns the live list, so items added through getDataList().add go straight into this
         * bean, while calling add before setDataList has run throws NullPointerException.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One group holding nine independently optional lists, one per record kind; a group may
         * fill any subset of them, and each unfilled list stays null rather than empty, so each
         * one needs its own null check before iteration.
         */
        public static class DataListBean {
            /**
             * Field names do not always mirror their element types, for example data20Q4 holds
             * Data20Q4, dataLZ holds LzDataBean and dataYSB21Q1 holds DataYSB2021Q1; the accessors
             * follow the field names, so renaming a field means renaming both of its accessors.
             */
            private List<Data20Q4> data20Q4;
            private List<LzDataBean> dataLZ;
            private List<DataQ1Q4Bean> dataQ1Q4;
            private List<DataYSBBean> dataYSB;
            private List<DataYSB2021Q1> dataYSB21Q1;
            private List<DataYSB2021Q4> dataYSB21Q4;
            private List<DataYXBBean> dataYXB;
            private List<DataYXB2021Q1> dataYXB21Q1;
            /**
             * FrDataBean is the only element type here whose instances carry display helpers and a
             * mapped getter; every other list holds records whose accessors return stored values
             * unchanged.
             */
            private List<FrDataBean> frData;


            /**
             * The accessor pairs appear in a different order from the field declarations; nothing
             * in this class depends on either order.
             */
            public List<DataYSB2021Q4> getDataYSB21Q4() {
                return dataYSB21Q4;
            }

            public void setDataYSB21Q4(List<DataYSB2021Q4> dataYSB21Q4) {
                this.dataYSB21Q4 = dataYSB21Q4;
            }

            public List<DataYXB2021Q1> getDataYXB21Q1() {
                return dataYXB21Q1;
            }

            public void setDataYXB21Q1(List<DataYXB2021Q1> dataYXB21Q1) {
                this.dataYXB21Q1 = dataYXB21Q1;
            }

            public List<DataYSB2021Q1> getDataYSB21Q1() {
                return dataYSB21Q1;
            }

            public void setDataYSB21Q1(List<DataYSB2021Q1> dataYSB21Q1) {
                this.dataYSB21Q1 = dataYSB21Q1;
            }

            public List<Data20Q4> getData20Q4() {
                return data20Q4;
            }

            public void setData20Q4(List<Data20Q4> data20Q4) {
                this.data20Q4 = data20Q4;
            }

            public List<LzDataBean> getDataLZ() {
                return dataLZ;
            }

            public void setDataLZ(List<LzDataBean> dataLZ) {
                this.dataLZ = dataLZ;
            }

            public List<DataQ1Q4Bean> getDataQ1Q4() {
                return dataQ1Q4;
            }

            public void setDataQ1Q4(List<DataQ1Q4Bean> dataQ1Q4) {
                this.dataQ1Q4 = dataQ1Q4;
            }

            public List<DataYSBBean> getDataYSB() {
                return dataYSB;
            }

            public void setDataYSB(List<DataYSBBean> dataYSB) {
                this.dataYSB = dataYSB;
            }

            public List<DataYXBBean> getDataYXB() {
                return dataYXB;
            }

            public void setDataYXB(List<DataYXBBean> dataYXB) {
                this.dataYXB = dataYXB;
            }

            /**
             * Like the other getters in this group, it hands out the stored list itself, so
             * sorting or filtering the returned list changes what this group holds.
             */
            public List<FrDataBean> getFrData() {
                return frData;
            }

            public void setFrData(List<FrDataBean> frData) {
                this.frData = frData;
            }

            /**
             * Five string fields, flag, policyType and three values ending in Swt; none is parsed
             * or compared in this class, so the values they may take are fixed only by whoever
             * sets and reads them.
             */
            public static class DataYSB2021Q1 {

                /**
                 * flag occurs in every record kind in DataListBean, but only LzDataBean and
                 * FrDataBean compare it with a literal; here it is returned exactly as stored.
                 */
                private String flag;
                private String policyType;
                private String ysb21Q1ActPosBonumSwt;
                private String ysb21Q1HalfYearBonumSwt;
                private String ysb21Q1MthBonumSwt;

                public void setPolicyType(String policyType) {
                    this.policyType = policyType;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setYsb21Q1MthBonumSwt(String ysb21Q1MthBonumSwt) {
                    this.ysb21Q1MthBonumSwt = ysb21Q1MthBonumSwt;
                }

                public void setYsb21Q1HalfYearBonumSwt(String ysb21Q1HalfYearBonumSwt) {
                    this.ysb21Q1HalfYearBonumSwt = ysb21Q1HalfYearBonumSwt;
                }

                public String getPolicyType() {
                    return policyType;
                }

                public String getFlag() {
                    return flag;
                }

                public String getYsb21Q1MthBonumSwt() {
                    return ysb21Q1MthBonumSwt;
                }

                public String getYsb21Q1HalfYearBonumSwt() {
                    return ysb21Q1HalfYearBonumSwt;
                }

                public String getYsb21Q1ActPosBonumSwt() {
                    return ysb21Q1ActPosBonumSwt;
                }

                public void setYsb21Q1ActPosBonumSwt(String ysb21Q1ActPosBonumSwt) {
                    this.ysb21Q1ActPosBonumSwt = ysb21Q1ActPosBonumSwt;
                }
            }

            /**
             * For the commd amount and the busi percent it keeps a value alongside a Min and a
             * Max, all as Strings; nothing here parses them or checks Min ≤ value ≤ Max, so a Min
             * of "10" with a Max of "5" is kept as given, and a textual compareTo would even rank
             * "10" below "9".
             */
            public static class DataYSB2021Q4 {

                private String ysb21Q4AcommdAmtMin;
                private String ysb21Q4AcommdAmtMax;
                private String ysb21Q4AbusiPercentMin;
                private String ysb21Q4AbusiPercentMax;
                private String flag;
                private String policyType;
                /**
                 * Five Swt strings (act, trade, busi, commd, commz) sit beside the values; a
                 * pairing such as ysb21Q4AbusiSwt with ysb21Q4AbusiPercent exists by name only, as
                 * no code here links a switch to its value.
                 */
                private String ysb21Q4AactSwt;
                private String ysb21Q4AtradeSwt;
                private String ysb21Q4AbusiSwt;
                private String ysb21Q4AcommdSwt;
                private String ysb21Q4AcommzSwt;
                private String ysb21Q4AbusiPercent;
                private String ysb21Q4AcommdAmt;
                /**
                 * Unlike the busi percent and the commd amount, the commz percent has no Min or
                 * Max companion, so any bound on it comes from outside this class.
                 */
                private String ysb21Q4AcommzPercent;

                public String getYsb21Q4AcommdAmtMin() {
                    return ysb21Q4AcommdAmtMin;
                }

                public void setYsb21Q4AcommdAmtMin(String ysb21Q4AcommdAmtMin) {
                    this.ysb21Q4AcommdAmtMin = ysb21Q4AcommdAmtMin;
                }

                public String getYsb21Q4AcommdAmtMax() {
                    return ysb21Q4AcommdAmtMax;
                }

                public void setYsb21Q4AcommdAmtMax(String ysb21Q4AcommdAmtMax) {
                    this.ysb21Q4AcommdAmtMax = ysb21Q4AcommdAmtMax;
                }

                public String getYsb21Q4AbusiPercentMin() {
                    return ysb21Q4AbusiPercentMin;
                }

                public void setYsb21Q4AbusiPercentMin(String ysb21Q4AbusiPercentMin) {
                    this.ysb21Q4AbusiPercentMin = ysb21Q4AbusiPercentMin;
                }

                public String getYsb21Q4AbusiPercentMax() {
                    return ysb21Q4AbusiPercentMax;
                }

                public void setYsb21Q4AbusiPercentMax(String ysb21Q4AbusiPercentMax) {
                    this.ysb21Q4AbusiPercentMax = ysb21Q4AbusiPercentMax;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getPolicyType() {
                    return policyType;
                }

                public void setPolicyType(String policyType) {
                    this.policyType = policyType;
                }

                public String getYsb21Q4AactSwt() {
                    return ysb21Q4AactSwt;
                }

                public void setYsb21Q4AactSwt(String ysb21Q4AactSwt) {
                    this.ysb21Q4AactSwt = ysb21Q4AactSwt;
                }

                public String getYsb21Q4AtradeSwt() {
                    return ysb21Q4AtradeSwt;
                }

                public void setYsb21Q4AtradeSwt(String ysb21Q4AtradeSwt) {
                    this.ysb21Q4AtradeSwt = ysb21Q4AtradeSwt;
                }

                public String getYsb21Q4AbusiSwt() {
                    return ysb21Q4AbusiSwt;
                }

                public void setYsb21Q4AbusiSwt(String ysb21Q4AbusiSwt) {
                    this.ysb21Q4AbusiSwt = ysb21Q4AbusiSwt;
                }

                public String getYsb21Q4AcommdSwt() {
                    return ysb21Q4AcommdSwt;
                }

                public void setYsb21Q4AcommdSwt(String ysb21Q4AcommdSwt) {
                    this.ysb21Q4AcommdSwt = ysb21Q4AcommdSwt;
                }

                public String getYsb21Q4AcommzSwt() {
                    return ysb21Q4AcommzSwt;
                }

                public void setYsb21Q4AcommzSwt(String ysb21Q4AcommzSwt) {
                    this.ysb21Q4AcommzSwt = ysb21Q4AcommzSwt;
                }

                public String getYsb21Q4AbusiPercent() {
                    return ysb21Q4AbusiPercent;
                }

                public void setYsb21Q4AbusiPercent(String ysb21Q4AbusiPercent) {
                    this.ysb21Q4AbusiPercent = ysb21Q4AbusiPercent;
                }

                public String getYsb21Q4AcommdAmt() {
                    return ysb21Q4AcommdAmt;
                }

                public void setYsb21Q4AcommdAmt(String ysb21Q4AcommdAmt) {
                    this.ysb21Q4AcommdAmt = ysb21Q4AcommdAmt;
                }

                public String getYsb21Q4AcommzPercent() {
                    return ysb21Q4AcommzPercent;
                }

                public void setYsb21Q4AcommzPercent(String ysb21Q4AcommzPercent) {
                    this.ysb21Q4AcommzPercent = ysb21Q4AcommzPercent;
                }
            }

            /**
             * Seven string fields with plain accessors; it has no helper methods, so unlike
             * LzDataBean a hidden or shown state has to be worked out from flag and the Swt fields
             * by the caller.
             */
            public static class DataYXB2021Q1 {

                private String flag;
                private String policyType;
                /**
                 * This ActPos field has no Swt suffix, while its counterpart in DataYSB2021Q1 is
                 * ysb21Q1ActPosBonumSwt, so code reading both kinds cannot share one accessor
                 * name.
                 */
                private String yxb21Q1ActPosBonum;
                private String yxb21Q1EffBonumSwt;
                private String yxb21Q1EffXjBonumSwt;
                private String yxb21Q1HalfYearBonumSwt;
                private String yxb21Q1MthBonumSwt;

                public String getPolicyType() {
                    return policyType;
                }

                public void setPolicyType(String policyType) {
                    this.policyType = policyType;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getYxb21Q1EffBonumSwt() {
                    return yxb21Q1EffBonumSwt;
                }

                public void setYxb21Q1EffBonumSwt(String yxb21Q1EffBonumSwt) {
                    this.yxb21Q1EffBonumSwt = yxb21Q1EffBonumSwt;
                }

                public String getYxb21Q1EffXjBonumSwt() {
                    return yxb21Q1EffXjBonumSwt;
                }

                public void setYxb21Q1EffXjBonumSwt(String yxb21Q1EffXjBonumSwt) {
                    this.yxb21Q1EffXjBonumSwt = yxb21Q1EffXjBonumSwt;
                }

                public String getYxb21Q1MthBonumSwt() {
                    return yxb21Q1MthBonumSwt;
                }

                public void setYxb21Q1MthBonumSwt(String yxb21Q1MthBonumSwt) {
                    this.yxb21Q1MthBonumSwt = yxb21Q1MthBonumSwt;
                }

                public String getYxb21Q1HalfYearBonumSwt() {
                    return yxb21Q1HalfYearBonumSwt;
                }

                public void setYxb21Q1HalfYearBonumSwt(String yxb21Q1HalfYearBonumSwt) {
                    this.yxb21Q1HalfYearBonumSwt = yxb21Q1HalfYearBonumSwt;
                }

                public String getYxb21Q1ActPosBonum() {
                    return yxb21Q1ActPosBonum;
                }

                public void setYxb21Q1ActPosBonum(String yxb21Q1ActPosBonum) {
                    this.yxb21Q1ActPosBonum = yxb21Q1ActPosBonum;
                }
            }

            /**
             * Same shape as DataYSB2021Q1, flag, policyType and three Swt strings, but the monthly
             * and half-year fields carry Trans in their names, so the two classes share no
             * accessor names for those values.
             */
            public static class Data20Q4 {

                private String flag;
                private String policyType;
                private String ysb20Q4ActPosBonumSwt;
                private String ysb20Q4HalfYearTransBonumSwt;
                private String ysb20Q4MthTransBonumSwt;

                public String getPolicyType() {
                    return policyType;
                }

                public void setPolicyType(String policyType) {
                    this.policyType = policyType;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getYsb20Q4MthTransBonumSwt() {
                    return ysb20Q4MthTransBonumSwt;
                }

                public void setYsb20Q4MthTransBonumSwt(String ysb20Q4MthTransBonumSwt) {
                    this.ysb20Q4MthTransBonumSwt = ysb20Q4MthTransBonumSwt;
                }

                public String getYsb20Q4HalfYearTransBonumSwt() {
                    return ysb20Q4HalfYearTransBonumSwt;
                }

                public void setYsb20Q4HalfYearTransBonumSwt(String ysb20Q4HalfYearTransBonumSwt) {
                    this.ysb20Q4HalfYearTransBonumSwt = ysb20Q4HalfYearTransBonumSwt;
                }

                public String getYsb20Q4ActPosBonumSwt() {
                    return ysb20Q4ActPosBonumSwt;
                }

                public void setYsb20Q4ActPosBonumSwt(String ysb20Q4ActPosBonumSwt) {
                    this.ysb20Q4ActPosBonumSwt = ysb20Q4ActPosBonumSwt;
                }
            }

            /**
             * Six strings plus three derived booleans; each boolean compares one field with the
             * literal 隐藏 via TextUtils.equals, which accepts null on either side, so a null field
             * yields false rather than an exception.
             */
            public static class LzDataBean {

                private String policyType;
                private String nakedComSwt;
                private String nakedComPercent;
                private String nakedServSwt;
                private String nakedServAmt;
                private String flag;

                /**
                 * True only when flag equals 隐藏 exactly; null, an empty string or the same text
                 * with surrounding spaces all give false, as TextUtils.equals does no trimming. It
                 * is independent of the two checks below, so a caller wanting all three has to
                 * combine them.
                 */
                public boolean isHideAll() {
                    return TextUtils.equals(flag, "隐藏");

                }

                /**
                 * Reads nakedComSwt, whose name does not mirror the method's; for example
                 * nakedComSwt set to 隐藏 gives true, while null gives false. It leaves flag and
                 * nakedComPercent unread.
                 */
                public boolean isHideTxfwf() {
                    return TextUtils.equals(nakedComSwt, "隐藏");

                }

                /**
                 * Same test applied to nakedServSwt; nakedServAmt, which sits beside it by name,
                 * is not consulted, so an amount can be present while this returns true.
                 */
                public boolean isHideSecondsTo() {
                    return TextUtils.equals(nakedServSwt, "隐藏");

                }

                public String getPolicyType() {
                    return policyType;
                }

                public void setPolicyType(String policyType) {
                    this.policyType = policyType;
                }

                public String getNakedComSwt() {
                    return nakedComSwt;
                }

                public void setNakedComSwt(String nakedComSwt) {
                    this.nakedComSwt = nakedComSwt;
                }

                public String getNakedComPercent() {
                    return nakedComPercent;
                }

                public void setNakedComPercent(String nakedComPercent) {
                    this.nakedComPercent = nakedComPercent;
                }

                public String getNakedServSwt() {
                    return nakedServSwt;
                }

                public void setNakedServSwt(String nakedServSwt) {
                    this.nakedServSwt = nakedServSwt;
                }

                public String getNakedServAmt() {
                    return nakedServAmt;
                }

                public void setNakedServAmt(String nakedServAmt) {
                    this.nakedServAmt = nakedServAmt;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                /**
                 * Lists all six fields in declaration order, each in single quotes; string
                 * concatenation turns a null field into the text null, e.g. flag='null', so a
                 * missing value and the literal word null look the same in this output.
                 */
                @Override
                public String toString() {
                    return "LzDataBean{" +
                            "policyType='" + policyType + '\'' +
                            ", nakedComSwt='" + nakedComSwt + '\'' +
                            ", nakedComPercent='" + nakedComPercent + '\'' +
                            ", nakedServSwt='" + nakedServSwt + '\'' +
                            ", nakedServAmt='" + nakedServAmt + '\'' +
                            ", flag='" + flag + '\'' +
                            '}';
                }
            }


            /**
             * The widest record kind, with 25 string fields and five derived booleans; its helpers
             * pass the literal first and the field second, which TextUtils.equals treats the same
             * as the reverse order, and getServiceTypeSwt is the one getter in the document that
             * returns something other than its stored field.
             */
            public static class FrDataBean {


                /**
                 * Reads flag, declared further down, which Java allows because fields are class
                 * members wherever they appear; only an exact 隐藏 gives true, so null or any other
                 * value makes this false.
                 */
                public boolean isGoneTwo() {
                    return TextUtils.equals("隐藏", flag);
                }

                /**
                 * Read by two helpers with different literals: isVisibleHighFlag tests 隐藏 and
                 * isOpenhFlag tests 已开通; for example 已开通 makes both true, 隐藏 makes both false, and
                 * null makes isVisibleHighFlag true but isOpenhFlag false.
                 */
                private String highFlag;
                private String accountNumber;
                private String activity;
                private String cardNo;
                private String comServFeeSwt;
                private String crymchRewardSw;
                private String daily;
                private String dailyProfit;
                private String dailyReback;
                private String flag;
                private String freezeLimitsSwt;
                private String id;
                private String mobile;
                private String passRabackPercent;
                private String passRackFlag;
                private String profit;
                private String raisePriceFlag;
                private String realName;
                private String reback;
                private String rebackCarryMach;
                private String rewardSwt;
                /**
                 * servFeeAmt and servFeePercent are both kept as Strings beside servFeeSwt;
                 * nothing here picks between the amount and the percent or checks that either
                 * parses as a number.
                 */
                private String servFeeAmt;
                private String servFeePercent;
                private String servFeeSwt;
                /**
                 * Stored raw; unlike every other field, its getter returns a mapped label instead
                 * of this value, so a set followed by a get does not give back what was set.
                 */
                private String serviceTypeSwt;

                public String getHighFlag() {
                    return highFlag;
                }

                public void setHighFlag(String highFlag) {
                    this.highFlag = highFlag;
                }

                /**
                 * Negated test: every value except the exact literal, null included, returns true,
                 * so a missing comServFeeSwt counts as visible, the reverse of how isGoneTwo
                 * treats a missing flag.
                 */
                public boolean isVisibleComServ() {
                    return !TextUtils.equals("隐藏", comServFeeSwt);
                }

                /**
                 * Checks servFeeSwt, not serviceTypeSwt, even though the literal matches the label
                 * getServiceTypeSwt returns for unknown codes; the two fields are independent and
                 * changing one leaves this result alone.
                 */
                public boolean isVisibleSecendTo() {
                    return !TextUtils.equals("隐藏", servFeeSwt);
                }

                /**
                 * Positive test with no negation: only an exact 已开通 in highFlag gives true, the
                 * same text getServiceTypeSwt returns for the code "1", but this method never
                 * looks at serviceTypeSwt.
                 */
                public boolean isOpenhFlag() {
                    return TextUtils.equals("已开通", highFlag);
                }

                /**
                 * Returns false only for an exact 隐藏, so with isOpenhFlag it splits highFlag into
                 * three outcomes: open and visible, visible but not open (including null), and
                 * hidden.
                 */
                public boolean isVisibleHighFlag() {
                    return !TextUtils.equals("隐藏", highFlag);
                }

                public String getServFeeAmt() {
                    return servFeeAmt;
                }

                public void setServFeeAmt(String servFeeAmt) {
                    this.servFeeAmt = servFeeAmt;
                }

                public String getComServFeeSwt() {
                    return comServFeeSwt;
                }

                public void setComServFeeSwt(String comServFeeSwt) {
                    this.comServFeeSwt = comServFeeSwt;
                }

                public String getFreezeLimitsSwt() {
                    return freezeLimitsSwt;
                }

                public void setFreezeLimitsSwt(String freezeLimitsSwt) {
                    this.freezeLimitsSwt = freezeLimitsSwt;
                }

                public String getRewardSwt() {
                    return rewardSwt;
                }

                public void setRewardSwt(String rewardSwt) {
                    this.rewardSwt = rewardSwt;
                }

                public String getServFeePercent() {
                    return servFeePercent;
                }

                public void setServFeePercent(String servFeePercent) {
                    this.servFeePercent = servFeePercent;
                }

                public String getServFeeSwt() {
                    return servFeeSwt;
                }

                public void setServFeeSwt(String servFeeSwt) {
                    this.servFeeSwt = servFeeSwt;
                }

                public String getAccountNumber() {
                    return accountNumber;
                }

                public void setAccountNumber(String accountNumber) {
                    this.accountNumber = accountNumber;
                }

                public String getActivity() {
                    return activity;
                }

                public void setActivity(String activity) {
                    this.activity = activity;
                }

                public String getCardNo() {
                    return cardNo;
                }

                public void setCardNo(String cardNo) {
                    this.cardNo = cardNo;
                }

                public String getCrymchRewardSw() {
                    return crymchRewardSw;
                }

                public void setCrymchRewardSw(String crymchRewardSw) {
                    this.crymchRewardSw = crymchRewardSw;
                }

                public String getDaily() {
                    return daily;
                }

                public void setDaily(String daily) {
                    this.daily = daily;
                }

                public String getDailyProfit() {
                    return dailyProfit;
                }

                public void setDailyProfit(String dailyProfit) {
                    this.dailyProfit = dailyProfit;
                }

                public String getDailyReback() {
                    return dailyReback;
                }

                public void setDailyReback(String dailyReback) {
                    this.dailyReback = dailyReback;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }


                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getPassRabackPercent() {
                    return passRabackPercent;
                }

                public void setPassRabackPercent(String passRabackPercent) {
                    this.passRabackPercent = passRabackPercent;
                }

                public String getPassRackFlag() {
                    return passRackFlag;
                }

                public void setPassRackFlag(String passRackFlag) {
                    this.passRackFlag = passRackFlag;
                }

                public String getProfit() {
                    return profit;
                }

                public void setProfit(String profit) {
                    this.profit = profit;
                }

                public String getRaisePriceFlag() {
                    return raisePriceFlag;
                }

                public void setRaisePriceFlag(String raisePriceFlag) {
                    this.raisePriceFlag = raisePriceFlag;
                }

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public String getReback() {
                    return reback;
                }

                public void setReback(String reback) {
                    this.reback = reback;
                }

                public String getRebackCarryMach() {
                    return rebackCarryMach;
                }

                public void setRebackCarryMach(String rebackCarryMach) {
                    this.rebackCarryMach = rebackCarryMach;
                }

                // Maps the raw switch code ("1"/"0") to its display text; anything else is hidden
                public String getServiceTypeSwt() {
                    // A switch on a null String throws NullPointerException, so null is swapped
                    // for the empty string, which matches no case and falls to default; null, "",
                    // "2" and " 1" all return 隐藏, and only an exact "1" or "0" gives one of the
                    // other two labels.
                    switch (serviceTypeSwt == null ? "" : serviceTypeSwt) {
                        case "1":
                            return "已开通";
                        case "0":
                            return "未开通";
                        default:
                            return "隐藏";
                    }
                }

                /**
                 * Takes the raw code, not the label: passing back what getServiceTypeSwt returned,
                 * e.g. 已开通, stores text that the getter then maps to 隐藏, so copying one record
                 * into another through get and set loses the original code.
                 */
                public void setServiceTypeSwt(String serviceTypeSwt) {
                    this.serviceTypeSwt = serviceTypeSwt;
                }
            }

            /**
             * Shares fourteen fields with DataYSBBean, differing only in its two raise fields; the
             * classes have no common supertype, so code that handles both has to reach each
             * class's accessors separately even where the names match.
             */
            public static class DataYXBBean {

                private String actPosBonumSwt;
                private String crymchRewardSw;
                private String effActBonumSwt;
                private String flag;
                private String halfYearTransBonumSwt;
                private String mthTransBonumSwt;
                private String passRabackPercent;
                private String passRackFlag;
                private String policyType;
                /**
                 * Beside the unprefixed actPos, halfYear and mth trio it keeps a ysb-prefixed trio
                 * with the same endings; these are separate fields, and nothing here copies one
                 * trio to the other.
                 */
                private String ysbActPosBonumSwt;
                private String ysbHalfYearTransBonumSwt;
                private String ysbMthTransBonumSwt;
                /**
                 * id and mobile appear in this class, DataYSBBean, DataQ1Q4Bean and FrDataBean,
                 * but not in LzDataBean, Data20Q4 or the 2021 kinds, so a lookup by id only works
                 * on the former.
                 */
                private String id;
                private String mobile;

                /**
                 * A switch and a percent kept as a pair by name only; nothing here blanks
                 * yxbRaisePercent when yxbRaiseSwt changes, so the two can disagree.
                 */
                private String yxbRaiseSwt;
                private String yxbRaisePercent;

                public String getYxbRaiseSwt() {
                    return yxbRaiseSwt;
                }

                public void setYxbRaiseSwt(String yxbRaiseSwt) {
                    this.yxbRaiseSwt = yxbRaiseSwt;
                }

                public String getYxbRaisePercent() {
                    return yxbRaisePercent;
                }

                public void setYxbRaisePercent(String yxbRaisePercent) {
                    this.yxbRaisePercent = yxbRaisePercent;
                }

                public String getActPosBonumSwt() {
                    return actPosBonumSwt;
                }

                public void setActPosBonumSwt(String actPosBonumSwt) {
                    this.actPosBonumSwt = actPosBonumSwt;
                }

                public String getCrymchRewardSw() {
                    return crymchRewardSw;
                }

                public void setCrymchRewardSw(String crymchRewardSw) {
                    this.crymchRewardSw = crymchRewardSw;
                }

                public String getEffActBonumSwt() {
                    return effActBonumSwt;
                }

                public void setEffActBonumSwt(String effActBonumSwt) {
                    this.effActBonumSwt = effActBonumSwt;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getHalfYearTransBonumSwt() {
                    return halfYearTransBonumSwt;
                }

                public void setHalfYearTransBonumSwt(String halfYearTransBonumSwt) {
                    this.halfYearTransBonumSwt = halfYearTransBonumSwt;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getMthTransBonumSwt() {
                    return mthTransBonumSwt;
                }

                public void setMthTransBonumSwt(String mthTransBonumSwt) {
                    this.mthTransBonumSwt = mthTransBonumSwt;
                }

                public String getPassRabackPercent() {
                    return passRabackPercent;
                }

                public void setPassRabackPercent(String passRabackPercent) {
                    this.passRabackPercent = passRabackPercent;
                }

                public String getPassRackFlag() {
                    return passRackFlag;
                }

                public void setPassRackFlag(String passRackFlag) {
                    this.passRackFlag = passRackFlag;
                }

                public String getPolicyType() {
                    return policyType;
                }

                public void setPolicyType(String policyType) {
                    this.policyType = policyType;
                }

                public String getYsbActPosBonumSwt() {
                    return ysbActPosBonumSwt;
                }

                public void setYsbActPosBonumSwt(String ysbActPosBonumSwt) {
                    this.ysbActPosBonumSwt = ysbActPosBonumSwt;
                }

                public String getYsbHalfYearTransBonumSwt() {
                    return ysbHalfYearTransBonumSwt;
                }

                public void setYsbHalfYearTransBonumSwt(String ysbHalfYearTransBonumSwt) {
                    this.ysbHalfYearTransBonumSwt = ysbHalfYearTransBonumSwt;
                }

                public String getYsbMthTransBonumSwt() {
                    return ysbMthTransBonumSwt;
                }

                public void setYsbMthTransBonumSwt(String ysbMthTransBonumSwt) {
                    this.ysbMthTransBonumSwt = ysbMthTransBonumSwt;
                }
            }

            /**
             * Same fourteen shared fields as DataYXBBean; only the names of its two raise fields
             * differ, ysb instead of yxb, so code that reads the raise pair has to call different
             * accessors for each kind.
             */
            public static class DataYSBBean {

                private String actPosBonumSwt;
                private String crymchRewardSw;
                private String effActBonumSwt;
                private String flag;
                private String halfYearTransBonumSwt;
                private String mthTransBonumSwt;
                private String passRabackPercent;
                private String passRackFlag;
                private String policyType;
                private String ysbActPosBonumSwt;
                private String ysbHalfYearTransBonumSwt;
                private String ysbMthTransBonumSwt;
                private String id;
                private String mobile;

                /**
                 * Same pairing rule as in DataYXBBean: the switch and the percent are set
                 * separately, and nothing here keeps one consistent with the other.
                 */
                private String ysbRaiseSwt;
                private String ysbRaisePercent;

                public String getYsbRaiseSwt() {
                    return ysbRaiseSwt;
                }

                public void setYsbRaiseSwt(String ysbRaiseSwt) {
                    this.ysbRaiseSwt = ysbRaiseSwt;
                }

                public String getYsbRaisePercent() {
                    return ysbRaisePercent;
                }

                public void setYsbRaisePercent(String ysbRaisePercent) {
                    this.ysbRaisePercent = ysbRaisePercent;
                }

                public String getActPosBonumSwt() {
                    return actPosBonumSwt;
                }

                public void setActPosBonumSwt(String actPosBonumSwt) {
                    this.actPosBonumSwt = actPosBonumSwt;
                }

                public String getCrymchRewardSw() {
                    return crymchRewardSw;
                }

                public void setCrymchRewardSw(String crymchRewardSw) {
                    this.crymchRewardSw = crymchRewardSw;
                }

                public String getEffActBonumSwt() {
                    return effActBonumSwt;
                }

                public void setEffActBonumSwt(String effActBonumSwt) {
                    this.effActBonumSwt = effActBonumSwt;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getHalfYearTransBonumSwt() {
                    return halfYearTransBonumSwt;
                }

                public void setHalfYearTransBonumSwt(String halfYearTransBonumSwt) {
                    this.halfYearTransBonumSwt = halfYearTransBonumSwt;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getMthTransBonumSwt() {
                    return mthTransBonumSwt;
                }

                public void setMthTransBonumSwt(String mthTransBonumSwt) {
                    this.mthTransBonumSwt = mthTransBonumSwt;
                }

                public String getPassRabackPercent() {
                    return passRabackPercent;
                }

                public void setPassRabackPercent(String passRabackPercent) {
                    this.passRabackPercent = passRabackPercent;
                }

                public String getPassRackFlag() {
                    return passRackFlag;
                }

                public void setPassRackFlag(String passRackFlag) {
                    this.passRackFlag = passRackFlag;
                }

                public String getPolicyType() {
                    return policyType;
                }

                public void setPolicyType(String policyType) {
                    this.policyType = policyType;
                }

                public String getYsbActPosBonumSwt() {
                    return ysbActPosBonumSwt;
                }

                public void setYsbActPosBonumSwt(String ysbActPosBonumSwt) {
                    this.ysbActPosBonumSwt = ysbActPosBonumSwt;
                }

                public String getYsbHalfYearTransBonumSwt() {
                    return ysbHalfYearTransBonumSwt;
                }

                public void setYsbHalfYearTransBonumSwt(String ysbHalfYearTransBonumSwt) {
                    this.ysbHalfYearTransBonumSwt = ysbHalfYearTransBonumSwt;
                }

                public String getYsbMthTransBonumSwt() {
                    return ysbMthTransBonumSwt;
                }

                public void setYsbMthTransBonumSwt(String ysbMthTransBonumSwt) {
                    this.ysbMthTransBonumSwt = ysbMthTransBonumSwt;
                }
            }

            /**
             * Holds the same fourteen shared fields plus three raise-related ones, raiseFlag,
             * raisePriceFlag and raisePricePercent; FrDataBean also has a raisePriceFlag but no
             * percent, and nothing links the field across the two classes.
             */
            public static class DataQ1Q4Bean {

                private String actPosBonumSwt;
                private String crymchRewardSw;
                private String effActBonumSwt;
                private String flag;
                private String halfYearTransBonumSwt;
                private String mthTransBonumSwt;
                private String passRabackPercent;
                private String passRackFlag;
                private String policyType;
                /**
                 * raiseFlag and raisePriceFlag are separate fields with separate accessors;
                 * setting one leaves the other unchanged, so each has to be read on its own.
                 */
                private String raiseFlag;
                private String ysbActPosBonumSwt;
                private String ysbHalfYearTransBonumSwt;
                private String ysbMthTransBonumSwt;
                private String id;
                private String mobile;

                /**
                 * raisePricePercent is a String like every other value here, so a value such as
                 * "5" or "5%" is stored verbatim, and any numeric use needs parsing by the reader.
                 */
                private String raisePriceFlag;
                private String raisePricePercent;

                /**
                 * Accessor order here starts with flag and does not follow field order; nothing
                 * relies on that order.
                 */
                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getActPosBonumSwt() {
                    return actPosBonumSwt;
                }

                public void setActPosBonumSwt(String actPosBonumSwt) {
                    this.actPosBonumSwt = actPosBonumSwt;
                }

                public String getCrymchRewardSw() {
                    return crymchRewardSw;
                }

                public void setCrymchRewardSw(String crymchRewardSw) {
                    this.crymchRewardSw = crymchRewardSw;
                }

                public String getEffActBonumSwt() {
                    return effActBonumSwt;
                }

                public void setEffActBonumSwt(String effActBonumSwt) {
                    this.effActBonumSwt = effActBonumSwt;
                }

                public String getHalfYearTransBonumSwt() {
                    return halfYearTransBonumSwt;
                }

                public void setHalfYearTransBonumSwt(String halfYearTransBonumSwt) {
                    this.halfYearTransBonumSwt = halfYearTransBonumSwt;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getMthTransBonumSwt() {
                    return mthTransBonumSwt;
                }

                public void setMthTransBonumSwt(String mthTransBonumSwt) {
                    this.mthTransBonumSwt = mthTransBonumSwt;
                }

                public String getPassRabackPercent() {
                    return passRabackPercent;
                }

                public void setPassRabackPercent(String passRabackPercent) {
                    this.passRabackPercent = passRabackPercent;
                }

                public String getPassRackFlag() {
                    return passRackFlag;
                }

                public void setPassRackFlag(String passRackFlag) {
                    this.passRackFlag = passRackFlag;
                }

                public String getPolicyType() {
                    return policyType;
                }

                public void setPolicyType(String policyType) {
                    this.policyType = policyType;
                }

                public String getRaiseFlag() {
                    return raiseFlag;
                }

                public void setRaiseFlag(String raiseFlag) {
                    this.raiseFlag = raiseFlag;
                }

                public String getRaisePriceFlag() {
                    return raisePriceFlag;
                }

                public void setRaisePriceFlag(String raisePriceFlag) {
                    this.raisePriceFlag = raisePriceFlag;
                }

                public String getRaisePricePercent() {
                    return raisePricePercent;
                }

                public void setRaisePricePercent(String raisePricePercent) {
                    this.raisePricePercent = raisePricePercent;
                }

                public String getYsbActPosBonumSwt() {
                    return ysbActPosBonumSwt;
                }

                public void setYsbActPosBonumSwt(String ysbActPosBonumSwt) {
                    this.ysbActPosBonumSwt = ysbActPosBonumSwt;
                }

                public String getYsbHalfYearTransBonumSwt() {
                    return ysbHalfYearTransBonumSwt;
                }

                public void setYsbHalfYearTransBonumSwt(String ysbHalfYearTransBonumSwt) {
                    this.ysbHalfYearTransBonumSwt = ysbHalfYearTransBonumSwt;
                }

                public String getYsbMthTransBonumSwt() {
                    return ysbMthTransBonumSwt;
                }

                /**
                 * Like every setter in these record kinds, it stores the argument as given, null
                 * included, with no trimming or validation.
                 */
                public void setYsbMthTransBonumSwt(String ysbMthTransBonumSwt) {
                    this.ysbMthTransBonumSwt = ysbMthTransBonumSwt;
                }
            }
        }
    }
}
