/*
 * Read-only nested data holder: resultBean wraps list, a list of Serializable ListBean records of
 * nine strings. Each record turns its status code into a display colour through getStatusColor,
 * the only method here that does more than return a field.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import android.content.Context;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

public class MerchantChangeListDataResponse extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    /**
     * This class is not Serializable, unlike ListBean, so a single record can be passed as
     * Serializable but the whole result cannot.
     */
    public static class ResultBeanBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String dealCode;
            private String mchtCd;
            private String id;
            private String typeCode;
            private String mchtName;
            private String typeDesc;
            private String status;
            private String statusDesc;
            private String changeDate;

            public String getDealCode() {
                return dealCode;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getId() {
                return id;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public String getMchtName() {
                return mchtName;
            }

            public String getTypeDesc() {
                return typeDesc;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getChangeDate() {
                return changeDate;
            }

            /**
             * The colour of the status text: "01" under review, "02" passed, "03" refused.
             */
            public int getStatusColor(Context context) {
                // Writing "01".equals(status) keeps a null status from throwing. A null status, or
                // any code other than the three, such as "04", falls to R.color.color_gray_text,
                // while "02" gives R.color.htjc_bg_green.
                int color = "01".equals(status) ? R.color.htjc_orange : "02".equals(status) ? R.color.htjc_bg_green
                        : "03".equals(status) ? R.color.htjc_red : R.color.color_gray_text;
                // Turns the colour resource id into a colour int through the given context's
                // resources, so context must not be null.
                return context.getResources().getColor(color);
            }
        }
    }
}
