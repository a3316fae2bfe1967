/*
 * Holds a city name and code with a flag_line marker. All three are fixed by the constructor and
 * only read afterwards, since the class has no setters.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class CityEntity {

    private String city_name;
    private String city_code;
    private boolean flag_line;

    public CityEntity(String city_name, String city_code, boolean flag_line) {
        this.city_name = city_name;
        this.city_code = city_code;
        this.flag_line = flag_line;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public boolean isFlag_line() {
        return flag_line;
    }
}
