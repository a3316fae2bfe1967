/*
 * Wraps either a header title or one CityEntity as a SectionEntity row so a sectioned adapter list
 * can mix headers and cities.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CitySectionEntity extends SectionEntity<CityEntity> {
    public CitySectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CitySectionEntity(CityEntity t) {
        super(t);
    }
}
