package cn.com.selledex.shoufubao.activity.ServiceType.entity;

import cn.com.selledex.shoufubao.activity.ServiceType.AboutVersionAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Expandable header row holding the single AboutDetails child that the activity adds. Its text is
 * the current service type and is overwritten when an option is picked. Both getLevel and
 * getItemType return 0, so the header uses the title layout.
 */
public class AboutTitle extends AbstractExpandableItem<AboutDetails> implements MultiItemEntity {
    String aboutTitle;

    public AboutTitle(String aboutTitle) {
        this.aboutTitle = aboutTitle;
    }

    public String getAboutTitle() {
        return aboutTitle;
    }

    public void setAboutTitle(String aboutTitle) {
        this.aboutTitle = aboutTitle;
    }

    @Override
    public int getLevel() {
        return AboutVersionAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getItemType() {
        return AboutVersionAdapter.TYPE_LEVEL_0;
    }
}
