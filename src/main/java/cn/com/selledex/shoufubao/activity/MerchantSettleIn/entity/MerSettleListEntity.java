/*
 * Holds a paged store-list response: a top-level code and desc, and a resultBean carrying a count
 * and a list of store records. Each store record may carry its own list of images. The types nest
 * three levels deep, so a caller reaches an image through
 * getResultBean().getRbcStoreList().get(i).getPicUrlList().get(j). All values are kept as strings,
 * including count and the ratio. No member parses or checks them, and every field stays null until
 * something sets it.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity;

import java.util.List;

public class MerSettleListEntity {

    /**
     * Status code of the response, kept as text. Nothing here compares or parses it; that is left
     * to whoever reads the object.
     */
    private String code;
    private String desc;
    /**
     * Null until set, so callers reading nested fields need to check it first.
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

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Payload body: a total count and the store records.
     */
    public static class ResultBeanBean {

        /**
         * The count is a string, not a number. A caller doing arithmetic has to parse it and
         * handle null or non-numeric text itself.
         */
        private String count;
        /**
         * May be null or empty; nothing here creates a default list.
         */
        private List<RbcStoreListBean> rbcStoreList;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<RbcStoreListBean> getRbcStoreList() {
            return rbcStoreList;
        }

        public void setRbcStoreList(List<RbcStoreListBean> rbcStoreList) {
            this.rbcStoreList = rbcStoreList;
        }

        /**
         * One store record, all scalar values as strings.
         */
        public static class RbcStoreListBean {

            private String aliState;
            private String alscStoreId;
            private String consumeRatio;
            private String flag;
            private String joinTypeName;
            private String linkMan;
            private String linkPhone;
            private String mchtCd;
            /**
             * The store's images. There is no setter, so outside code cannot assign this list
             * through the class, only read it.
             */
            private List<ImageBean> picUrlList;
            private String storeName;
            private String storeState;
            private String storeStateName;
            private String syncStatus;
            private String tradeTypeName;

            /**
             * Returns the held list itself, so a caller that changes it changes this record's data
             * for every other holder.
             */
            public List<ImageBean> getPicUrlList() {
                return picUrlList;
            }

            /**
             * tradeTypeName and storeStateName (next getter) have getters but no setters.
             */
            public String getTradeTypeName() {
                return tradeTypeName;
            }

            public String getStoreStateName() {
                return storeStateName;
            }

            public String getLinkPhone() {
                return linkPhone;
            }

            public void setLinkPhone(String linkPhone) {
                this.linkPhone = linkPhone;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getAliState() {
                return aliState;
            }

            public void setAliState(String aliState) {
                this.aliState = aliState;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public void setMchtCd(String mchtCd) {
                this.mchtCd = mchtCd;
            }

            public String getJoinTypeName() {
                return joinTypeName;
            }

            public void setJoinTypeName(String joinTypeName) {
                this.joinTypeName = joinTypeName;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreState() {
                return storeState;
            }

            public void setStoreState(String storeState) {
                this.storeState = storeState;
            }

            public String getConsumeRatio() {
                return consumeRatio;
            }

            public void setConsumeRatio(String consumeRatio) {
                this.consumeRatio = consumeRatio;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public void setLinkMan(String linkMan) {
                this.linkMan = linkMan;
            }

            public String getSyncStatus() {
                return syncStatus;
            }

            public void setSyncStatus(String syncStatus) {
                this.syncStatus = syncStatus;
            }


            public String getAlscStoreId() {
                return alscStoreId;
            }

            public void setAlscStoreId(String alscStoreId) {
                this.alscStoreId = alscStoreId;
            }

            /**
             * One image entry: its URL and a name, both plain strings.
             */
            public static class ImageBean {

                private String imgUrl;
                private String name;

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
