/*
 * Renders a sectioned city list: header items show their index label, and content items unwrap the
 * CityEntity they carry to show its name and a divider. The base adapter chooses convertHead or
 * convert for each item, using the two layouts passed to the constructor.
 */
package cn.com.selledex.shoufubao.adapter;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.CityEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.CitySectionEntity;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SectionProvinceAdapter extends BaseSectionQuickAdapter<CitySectionEntity, BaseViewHolder> {

    public SectionProvinceAdapter(int layoutResId, int sectionHeadResId, List<CitySectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CitySectionEntity item) {
        helper.setText(R.id.tv_head_index, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySectionEntity item) {
        CityEntity cityEntity = item.t;
        helper.setText(R.id.tv_content_city, cityEntity.getCity_name());
        // The divider is shown only when the city's flag_line is true, so the data decides where
        // separators fall.
        helper.setVisible(R.id.view_line,cityEntity.isFlag_line());
    }
}
