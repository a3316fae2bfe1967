/*
 * Deposit-query request typed to KeyDeviceMoney and sent under the DeviceActive tag.
 */
package com.galsara.sdk.excute;

import com.galsara.sdk.excute.respose.KeyDeviceMoney;

/**
 * 描述信息：查询已连接刷卡器的终端押金(终端激活前)
 */
public class InSdkDeviceMoney extends Excute<KeyDeviceMoney> {
    @Override
    public TAG getTag() {
        return TAG.DeviceActive;
    }

    @Override
    protected boolean checkParams(ExcuteListener listener) {
        // It takes no parameters, so there is nothing to check.
        return true;
    }
}
