/*
 * Bundles two strings, echoShowApplication and submitApplication, with a fromWhere tag and two
 * string-to-string maps of request parameters, showParamsMap and subParamsMap. The constructors
 * fill progressively more of these. Any map not passed to a constructor keeps the empty HashMap
 * from its field initializer. String and HashMap are both serializable, so the whole object can
 * pass through Java serialization.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import java.io.Serializable;
import java.util.HashMap;

public class DyMethodEntity implements Serializable {

    private String echoShowApplication;
    private String submitApplication;
    private String fromWhere;

    public DyMethodEntity() {
    }

    /**
     * Leaves both maps as the empty HashMaps from their initializers. The getters then return
     * non-null maps until null is passed to a setter.
     */
    public DyMethodEntity(String echoShowApplication, String submitApplication,String fromWhere) {
        this.echoShowApplication = echoShowApplication;
        this.submitApplication = submitApplication;
        this.fromWhere = fromWhere;
    }

    /**
     * Field initializers run before any constructor body, even though the map fields are declared
     * further down. So here showParamsMap replaces its initial empty map, while subParamsMap stays
     * an empty HashMap.
     */
    public DyMethodEntity(String echoShowApplication, String submitApplication, String fromWhere,HashMap<String, String> showParamsMap) {
        this.echoShowApplication = echoShowApplication;
        this.submitApplication = submitApplication;
        this.fromWhere = fromWhere;
        this.showParamsMap = showParamsMap;
    }

    public DyMethodEntity(String echoShowApplication, String submitApplication, String fromWhere, HashMap<String, String> showParamsMap, HashMap<String, String> subParamsMap) {
        this.echoShowApplication = echoShowApplication;
        this.submitApplication = submitApplication;
        this.fromWhere = fromWhere;
        this.showParamsMap = showParamsMap;
        this.subParamsMap = subParamsMap;
    }

    //请求参数
    private HashMap<String, String> showParamsMap = new HashMap<>();
    private HashMap<String, String> subParamsMap = new HashMap<>();

    public HashMap<String, String> getShowParamsMap() {
        // Returns the field's own map, so entries a caller puts into it change this object's
        // parameters directly.
        return showParamsMap;
    }

    public void setShowParamsMap(HashMap<String, String> showParamsMap) {
        // Replaces the map reference; passing null makes getShowParamsMap return null afterwards.
        this.showParamsMap = showParamsMap;
    }

    public HashMap<String, String> getSubParamsMap() {
        return subParamsMap;
    }

    public void setSubParamsMap(HashMap<String, String> subParamsMap) {
        this.subParamsMap = subParamsMap;
    }

    public String getEchoShowApplication() {
        return echoShowApplication;
    }

    public void setEchoShowApplication(String echoShowApplication) {
        this.echoShowApplication = echoShowApplication;
    }

    public String getSubmitApplication() {
        return submitApplication;
    }

    public void setSubmitApplication(String submitApplication) {
        this.submitApplication = submitApplication;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }
}
