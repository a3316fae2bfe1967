package cn.com.selledex.shoufubao.activity.MerchantAuth;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of querySmAreaHandler: the provinces, each with its cities, each with its areas.
 */
public class ProvinceCityAreaEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /** A province (its list: the cities), a city (its list: the areas) or an area. */
        public static class DataListBean implements Serializable {

            private String code;
            private String name;
            private List<DataListBean> list;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<DataListBean> getList() {
                return list;
            }
        }
    }
}
