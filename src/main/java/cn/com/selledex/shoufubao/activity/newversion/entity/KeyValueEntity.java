/*
 * Pairs a parameter key with a value, both fixed by the constructor and only read afterwards.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class KeyValueEntity {

    private String paramKey;
    private String value;

    public KeyValueEntity(String paramKey, String value) {
        this.paramKey = paramKey;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getParamKey() {
        return paramKey;
    }
}
