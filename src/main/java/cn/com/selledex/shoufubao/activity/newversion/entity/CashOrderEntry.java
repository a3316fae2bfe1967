/*
 * Maps a paged list of cash order records, with an outer code and description around a
 * ResultBeanBean that holds counters and a list of DataListBean orders. Each order keeps its raw
 * strings. A few getters turn them into display values: the status becomes a label and a color
 * resource id, and the amount becomes one of three currency strings. The amount getters parse the
 * stored string on every call and fall back to the raw text when it cannot be parsed, so nothing
 * is cached and the setters can be called at any time.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import cn.com.selledex.shoufubao.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The outer and middle classes are not Serializable, but DataListBean is, so only single orders
 * can be passed through Java serialization.
 */
public class CashOrderEntry {

    private String code;
    private String desc;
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

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBeanBean {

        private int num;
        private int totalNum;
        private List<DataListBean> dataList;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Serializable, so each field must stay a serializable type.
         */
        public static class DataListBean implements Serializable {

            private String amount;
            private String balance;
            private String createAt;
            private String frAmount;
            private String fxAmount;
            private String marketName;
            private String orderNo;
            private String failReason;
            private String status;
            private String bankAcctName;
            private String bankDeposit;
            private String bankAcctNo;

            public String getBankAcctName() {
                return bankAcctName;
            }

            public void setBankAcctName(String bankAcctName) {
                this.bankAcctName = bankAcctName;
            }

            public String getBankDeposit() {
                return bankDeposit;
            }

            public void setBankDeposit(String bankDeposit) {
                this.bankDeposit = bankDeposit;
            }

            public String getBankAcctNo() {
                return bankAcctNo;
            }

            public void setBankAcctNo(String bankAcctNo) {
                this.bankAcctNo = bankAcctNo;
            }

            /**
             * Maps "00", "01" and "02" to labels; null and any other code give "", so an unknown
             * status shows as blank, not as an error.
             */
            public String getStatus() {
                if (status == null) {
                    return "";
                }
                switch (status) {
                    case "00":
                        return "已提交";
                    case "01":
                        return "已完成";
                    case "02":
                        return "已撤销";
                    default:
                        return "";
                }
            }

            /**
             * Returns a color resource id for the same three codes as getStatus, and -1 for null
             * or unknown; callers must check for -1 before resolving it as a resource.
             */
            public int getStatusColor() {
                if (status == null) {
                    return -1;
                }
                switch (status) {
                    case "00":
                        return R.color.item_role_name_color1;
                    case "01":
                        return R.color.black;
                    case "02":
                        return R.color.red;
                    default:
                        return -1;
                }
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            /**
             * Pattern "#.00" always gives two decimals but drops a leading zero: 12.3 gives
             * "￥12.30" and 0.5 gives "￥.50". A null amount throws inside the try and returns null;
             * text that is not a number is returned unchanged, without "￥".
             */
            public String getAmount3() {
                try {
                    double convetAmount = Double.parseDouble(amount);
                    // Built with the default locale's symbols, so the decimal separator can differ
                    // by device locale.
                    DecimalFormat df = new DecimalFormat("#.00");
                    String format = df.format(convetAmount);
                    return "￥" + format;
                } catch (Exception e) {
                    return amount;
                }
            }

            /**
             * Writes the sign itself: 15 gives "+ ￥15.00", -3.5 gives "- ￥3.50", and zero counts
             * as positive, giving "+ ￥.00".
             */
            public String getAmount() {
                try {
                    double convetAmount = Double.parseDouble(amount);
                    DecimalFormat df = new DecimalFormat("#.00");
                    // the sign is written as a prefix, so format the magnitude only
                    String format = df.format(Math.abs(convetAmount));
                    // Branches on the parsed value, not on the formatted magnitude, so -0.001
                    // still takes the minus branch and gives "- ￥.00".
                    if (convetAmount >= 0) {
                        return "+ ￥" + format;
                    } else {
                        return "- ￥" + format;
                    }
                } catch (Exception e) {
                    return amount;
                }
            }

            /**
             * Always puts "- ￥" before the number as stored, sign included: 3.5 gives "- ￥3.50".
             * Use getAmount when the sign should decide the prefix.
             */
            public String getAmount2() {
                try {
                    double convetAmount = Double.parseDouble(amount);
                    DecimalFormat df = new DecimalFormat("#.00");
                    String format = df.format(convetAmount);
                    return "- ￥" + format;
                } catch (Exception e) {
                    return amount;
                }
            }

            /**
             * Stores the raw text; parsing only happens later in the three amount getters.
             */
            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getFrAmount() {
                return frAmount;
            }

            public void setFrAmount(String frAmount) {
                this.frAmount = frAmount;
            }

            public String getFxAmount() {
                return fxAmount;
            }

            public void setFxAmount(String fxAmount) {
                this.fxAmount = fxAmount;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getMarketName() {
                return marketName;
            }

            public void setMarketName(String marketName) {
                this.marketName = marketName;
            }

            public String getFailReason() {
                return failReason;
            }

            public void setFailReason(String failReason) {
                this.failReason = failReason;
            }

            public String getCreateAt() {
                return createAt;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }
        }
    }
}
