package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

/**
 * Carries ten string criteria: a date range, type and type name, sn, brand, model, term policy,
 * agent number and agent name. It implements Serializable, so it can travel in a Bundle or Intent
 * extra. Only type and typeName have setters, so the other eight fields can be set only through
 * the ten-argument constructor.
 */
public class AggCodeVoiceBoxQuery implements Serializable {
    private String beginDate;
    private String endDate;
    private String type; //类型
    private String typeName;
    private String termPolicy;
    private String brand; //品牌
    private String agentName;
    private String model; //型号
    private String agentNo; //服务商
    private String sn; // sn 号

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Argument order differs from field order: sn, brand and model come before termPolicy, agentNo
     * and agentName.
     */
    public AggCodeVoiceBoxQuery(String beginDate, String endDate, String type, String typeName, String sn, String brand, String model, String termPolicy, String agentNo, String agentName) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.type = type;
        this.typeName = typeName;
        this.sn = sn;
        this.brand = brand;
        this.model = model;
        this.termPolicy = termPolicy;
        this.agentNo = agentNo;
        this.agentName = agentName;
    }

    public String getTermPolicy() {
        return termPolicy;
    }

    /**
     * Every field stays null here, and only setType and setTypeName can fill anything afterwards.
     */
    public AggCodeVoiceBoxQuery() {

    }

    public String getTypeName() {
        return typeName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getType() {
        return type;
    }

    public String getSn() {
        return sn;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentNo() {
        return agentNo;
    }
}
