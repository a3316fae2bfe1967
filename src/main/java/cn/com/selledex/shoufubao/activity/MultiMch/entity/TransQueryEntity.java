/*
 * Carries the criteria for a transaction query: a title, a date range, a trade type, a flag for
 * showing a POS type, a merchant code, and a list of selected merchants. getMchList flattens the
 * selected merchants into their mchtCd strings. setMchList and setSelectMchList both store the
 * same list object.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransQueryEntity implements Serializable {


    private String title;
    private String startDate;
    private String endDate;
    private String tradeType;
    private boolean showPosType;
    private String mchtCd;

    private List<MultiMchEntity.ResultBean.ListBean> selectMchList;


    public TransQueryEntity(String title) {
        this.title = title;
    }

    /**
     * Sets showPosType along with title; the other constructors leave it at Java's default of
     * false.
     */
    public TransQueryEntity(boolean showPosType,String title) {
        this.showPosType = showPosType;
        this.title = title;
    }

    public TransQueryEntity() {
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public boolean isShowPosType() {
        return showPosType;
    }

    public void setShowPosType(boolean showPosType) {
        this.showPosType = showPosType;
    }

    public String getTitle() {
        return title;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MultiMchEntity.ResultBean.ListBean> getSelectMchList() {
        return selectMchList;
    }

    /**
     * Builds a new list on each call, so changing the result does not touch selectMchList. A null
     * or empty selection gives an empty list, never null. Example: two selected merchants give a
     * list of their two mchtCd values, in selection order.
     */
    public List<String> getMchList() {
        List<String> tempList = new ArrayList<>();
        if(selectMchList != null && selectMchList.size() >0){
            for (int i = 0; i <selectMchList.size(); i++) {
                tempList.add(selectMchList.get(i).getMchtCd());
            }
        }
        return tempList;
    }

    public void setSelectMchList(List<MultiMchEntity.ResultBean.ListBean> selectMchList) {
        this.selectMchList = selectMchList;
    }

    /**
     * Takes merchant objects rather than strings and stores the list exactly as setSelectMchList
     * does.
     */
    public void setMchList(List<MultiMchEntity.ResultBean.ListBean> selectMchList) {
        this.selectMchList = selectMchList;
    }
}
