/*
 * Serializable city with a code, a name and its list of Area entries. The list is stored and
 * returned as the same reference, so it is null until setAreas is called.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {

    private String name;
    private String code;
    private List<Area> areas;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }
}
