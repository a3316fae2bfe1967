/*
 * The outer class has no state and only scopes ResultBeanBean. That class is a Serializable
 * read-only record of name, bankCardNo, bankName and an open flag that defaults to false when
 * never filled.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

public class UnionPayEntity {

    public static class ResultBeanBean implements Serializable {

        private String name;
        private String bankCardNo;
        private String bankName;
        private boolean open;

        public String getName() {
            return name;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public boolean isOpen() {
            return open;
        }
    }
}
