/*
 * Child row of the expandable list, carrying the option list that the nested adapter shows. The
 * adapter shares this contents list and flips its selection flags in place. Item type 1 selects
 * the detail layout.
 */
package cn.com.selledex.shoufubao.activity.ServiceType.entity;

import cn.com.selledex.shoufubao.activity.ServiceType.AboutVersionAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class AboutDetails implements MultiItemEntity {

    private ArrayList<ServiceTypeEntry.ResultBeanBean> contents;

    public ArrayList<ServiceTypeEntry.ResultBeanBean> getContents() {
        return contents;
    }

    public void setContents(ArrayList<ServiceTypeEntry.ResultBeanBean> contents) {
        this.contents = contents;
    }

    public AboutDetails(ArrayList<ServiceTypeEntry.ResultBeanBean> contents) {
        this.contents = contents;
    }

    @Override
    public int getItemType() {
        return AboutVersionAdapter.TYPE_LEVEL_1;
    }
}
