/*
 * Pairs an account number with a role type as plain strings; the no-arg constructor leaves both
 * null until their setters run, and toString renders both, printing null for any unset one.
 */
package cn.com.selledex.shoufubao.bean;

public class UserHistory {

    private String accountNo;
    private String roleType;

    public UserHistory(String accountNo, String roleType) {
        this.accountNo = accountNo;
        this.roleType = roleType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public UserHistory() {

    }

    @Override
    public String toString() {
        return "UserHistory{" +
                "accountNo='" + accountNo + '\'' +
                ", roleType='" + roleType + '\'' +
                '}';
    }
}
