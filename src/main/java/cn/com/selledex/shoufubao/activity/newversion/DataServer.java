/*
 * Builds, on every call, a flat list that a sectioned province picker can walk in order. Each
 * header entry is made from true and a single capital letter, and the province entries grouped
 * under that letter follow it. Each province is a CitySectionEntity wrapping a CityEntity built
 * from a Chinese name, a six-digit code string and a boolean. Position in the list is the only
 * link between a header and its entries, so the adds must stay in this order.
 */
package cn.com.selledex.shoufubao.activity.newversion;

import cn.com.selledex.shoufubao.activity.newversion.entity.CityEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.CitySectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：省份城市
 */

public class DataServer {

    /**
     * Returns a new ArrayList on each call, so a caller may add, remove or reorder items without
     * changing what the next call gets. The list holds 46 items: 15 letter headers and 31
     * provinces.
     */
    public static List<CitySectionEntity> getProvinceData() {
        List<CitySectionEntity> data = new ArrayList<>();
        data.add(new CitySectionEntity(true, "A"));
        data.add(new CitySectionEntity(new CityEntity("安徽省", "340000", false)));
        data.add(new CitySectionEntity(true, "B"));
        data.add(new CitySectionEntity(new CityEntity("北京市", "110000", false)));
        // Groups follow the letter headers rather than code order: this C group holds code 500000,
        // while the B group above holds 110000.
        data.add(new CitySectionEntity(true, "C"));
        data.add(new CitySectionEntity(new CityEntity("重庆市", "500000", false)));
        data.add(new CitySectionEntity(true, "F"));
        data.add(new CitySectionEntity(new CityEntity("福建省", "350000", false)));
        data.add(new CitySectionEntity(true, "G"));
        // The boolean third argument changes within one letter group (true here, false for 贵州省
        // below), so it is set per province and not per letter.
        data.add(new CitySectionEntity(new CityEntity("甘肃省", "620000", true)));
        data.add(new CitySectionEntity(new CityEntity("广东省", "440000", true)));
        data.add(new CitySectionEntity(new CityEntity("广西壮族自治区", "450000", true)));
        data.add(new CitySectionEntity(new CityEntity("贵州省", "520000", false)));
        data.add(new CitySectionEntity(true, "H"));
        // Within a group, entries are not sorted by code either (410000, 430000, 460000, then
        // 130000), so the list order is exactly as written here.
        data.add(new CitySectionEntity(new CityEntity("河南省", "410000", true)));
        data.add(new CitySectionEntity(new CityEntity("湖南省", "430000", true)));
        data.add(new CitySectionEntity(new CityEntity("海南省", "460000", true)));
        data.add(new CitySectionEntity(new CityEntity("河北省", "130000", true)));
        data.add(new CitySectionEntity(new CityEntity("湖北省", "420000", true)));
        data.add(new CitySectionEntity(new CityEntity("黑龙江省", "230000", false)));
        data.add(new CitySectionEntity(true, "J"));
        data.add(new CitySectionEntity(new CityEntity("江西省", "360000", true)));
        data.add(new CitySectionEntity(new CityEntity("吉林省", "220000", true)));
        data.add(new CitySectionEntity(new CityEntity("江苏省", "320000", false)));
        data.add(new CitySectionEntity(true, "L"));
        data.add(new CitySectionEntity(new CityEntity("辽宁省", "210000", false)));
        data.add(new CitySectionEntity(true, "N"));
        data.add(new CitySectionEntity(new CityEntity("内蒙古自治区", "150000", true)));
        data.add(new CitySectionEntity(new CityEntity("宁夏回族自治区", "640000", false)));
        data.add(new CitySectionEntity(true, "Q"));
        data.add(new CitySectionEntity(new CityEntity("青海省", "630000", false)));
        data.add(new CitySectionEntity(true, "S"));
        data.add(new CitySectionEntity(new CityEntity("上海市", "310000", true)));
        data.add(new CitySectionEntity(new CityEntity("陕西省", "610000", true)));
        data.add(new CitySectionEntity(new CityEntity("山东省", "370000", true)));
        data.add(new CitySectionEntity(new CityEntity("山西省", "140000", true)));
        data.add(new CitySectionEntity(new CityEntity("四川省", "510000", false)));
        data.add(new CitySectionEntity(true, "T"));
        data.add(new CitySectionEntity(new CityEntity("天津市", "120000", false)));
        data.add(new CitySectionEntity(true, "X"));
        data.add(new CitySectionEntity(new CityEntity("西藏自治区", "540000", true)));
        data.add(new CitySectionEntity(new CityEntity("新疆维吾尔族自治区", "650000", false)));
        data.add(new CitySectionEntity(true, "Y"));
        data.add(new CitySectionEntity(new CityEntity("云南省", "530000", false)));
        data.add(new CitySectionEntity(true, "Z"));
        data.add(new CitySectionEntity(new CityEntity("浙江省", "330000", false)));
        return data;
    }
}
