/*
 * Holds one response of option lists: people, organizations, certificate types and careers, plus
 * three string flags. The three Visible methods turn the flags into Android view visibility, so a
 * screen can show or hide a section straight from the response.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

public class ApplyQueryOneDeve extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DevelopPersonListBean> developPersonList;
        /**
         * orgList reuses DevelopPersonListBean, so organizations are read through the same
         * realName and id getters as people.
         */
        private List<DevelopPersonListBean> orgList;
        private List<ApplyQueryCardEntity.ResultBeanBean.PersonCertBean> personCert;
        private List<CareerList> careerList;
        private String developPersonFlag;
        private String developPeopleFlag;
        private String upAcccdFlag;

        public List<DevelopPersonListBean> getDevelopPersonList() {
            return developPersonList;
        }

        public List<DevelopPersonListBean> getOrgList() {
            return orgList;
        }

        public List<ApplyQueryCardEntity.ResultBeanBean.PersonCertBean> getPersonCert() {
            return personCert;
        }

        public List<CareerList> getCareerList() {
            return careerList;
        }

        /**
         * Returns View.VISIBLE only when the flag is exactly "1". Null, empty or any other value
         * gives View.GONE, so a missing flag hides the section. The two methods below follow the
         * same rule.
         */
        public int developPersonFlagVisible() {
            return TextUtils.equals("1", developPersonFlag) ? View.VISIBLE : View.GONE;
        }

        public int developPeopleFlagVisible() {
            return TextUtils.equals("1", developPeopleFlag) ? View.VISIBLE : View.GONE;
        }

        public int upAcccdFlagVisible() {
            return TextUtils.equals("1", upAcccdFlag) ? View.VISIBLE : View.GONE;
        }

        public static class DevelopPersonListBean {

            private String realName;
            private String id;

            public String getRealName() {
                return realName;
            }

            public String getId() {
                return id;
            }
        }
    }
}
