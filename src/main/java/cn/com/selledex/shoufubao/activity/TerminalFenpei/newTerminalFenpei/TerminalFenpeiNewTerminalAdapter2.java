package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import cn.com.selledex.shoufubao.activity.TerminalFenpei.TerminalFenpeiMultiAdapter;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;

import java.util.List;

/**
 * The new allocation flow's terminals to allocate (flag "1") or withdraw (flag "2"), chosen as in
 * TerminalFenpeiMultiAdapter.
 */
public class TerminalFenpeiNewTerminalAdapter2 extends TerminalFenpeiMultiAdapter {

    public TerminalFenpeiNewTerminalAdapter2(List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> datas, String flag) {
        super(datas);
    }
}
