/*
 * Holds a parsed response that carries a code, a desc text and a result body. The body has one
 * stock entry and a list of ticket-type entries, and both use the same ListData shape. ListData
 * implements the pickerview library's IPickerViewData, so these entries can be given straight to a
 * picker. The picker then labels each row with the entry's showName. Every count-like field, such
 * as packNum, ticketNum, boxNum and stock, is kept as a String, so callers must parse it
 * themselves.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class TicketEntity {
    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Result body. stockData and ticketTypeData both use the ListData type, so a single entry and
     * the list entries have the same fields.
     */
    public static class ResultBeanBean {

        private ListData stockData;
        /**
         * Ticket types to offer for selection. It stays null until set, so callers must check it
         * before iterating.
         */
        private List<ListData> ticketTypeData;

        public ListData getStockData() {
            return stockData;
        }

        public void setStockData(ListData stockData) {
            this.stockData = stockData;
        }

        public List<ListData> getTicketTypeData() {
            return ticketTypeData;
        }

        public void setTicketTypeData(List<ListData> ticketTypeData) {
            this.ticketTypeData = ticketTypeData;
        }

        /**
         * Row type shared by the stock entry and the ticket-type list. Implementing
         * IPickerViewData lets a pickerview picker show these objects directly.
         */
        public static class ListData implements IPickerViewData {

            private String showName;
            private String packNum;
            private String ticketTypeId;
            private String ticketNum;
            private String boxNum;
            private String stock;
            private String ticketName;

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getPackNum() {
                return packNum;
            }

            public void setPackNum(String packNum) {
                this.packNum = packNum;
            }

            public String getTicketTypeId() {
                return ticketTypeId;
            }

            public void setTicketTypeId(String ticketTypeId) {
                this.ticketTypeId = ticketTypeId;
            }

            public String getTicketNum() {
                return ticketNum;
            }

            public void setTicketNum(String ticketNum) {
                this.ticketNum = ticketNum;
            }

            public String getBoxNum() {
                return boxNum;
            }

            public void setBoxNum(String boxNum) {
                this.boxNum = boxNum;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getTicketName() {
                return ticketName;
            }

            public void setTicketName(String ticketName) {
                this.ticketName = ticketName;
            }

            /**
             * Gives the picker its row label. It returns showName unchanged, so an entry without
             * showName shows no text.
             */
            @Override
            public String getPickerViewText() {
                return showName;
            }
        }
    }
}
