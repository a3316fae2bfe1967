package cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity;

/**
 * One merchant picture of the store replies: its type (the key it is kept under), its name and
 * its address.
 */
public class MchtInfListBean {

    private String picType;
    private String name;
    private String picUrl;

    public String getPicType() {
        return picType;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
