package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;

import java.util.List;

/**
 * The new allocation flow's list of the SN range's terminals, shown as TerminalFenpeiSnAdapter does.
 */
public class TerminalFenpeiSnNewAdapter extends TerminalFenpeiSnAdapter {

    public TerminalFenpeiSnNewAdapter(List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> datas, String flag) {
        super(datas, flag);
    }
}
