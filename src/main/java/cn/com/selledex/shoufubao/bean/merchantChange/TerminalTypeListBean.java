/*
 * Serializable read-only pair of dictCode and dictName strings, both null unless filled by
 * reflection or deserialization.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import java.io.Serializable;

public class TerminalTypeListBean implements Serializable {

    private String dictCode;
    private String dictName;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }
}
