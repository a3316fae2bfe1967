/*
 * Mutable Serializable record of a code, a name and a City list.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;
import java.util.List;

public class Province implements Serializable {

    private String code;
    private List<City> cities;
    private String name;

    public String getCode() {
        return code;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Keeps the passed list itself. Serializing a Province succeeds only if that list and every
     * City in it are Serializable.
     */
    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public String getName() {
        return name;
    }
}
