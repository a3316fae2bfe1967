/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn), an online service that is not rebuilt
 * here and that no registry serves: it records the user the app signs in, and opening the
 * service page opens nothing (the service is not reachable here).
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
