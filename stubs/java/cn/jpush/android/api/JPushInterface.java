/*
 * Stand-in for JPush (cn.jpush.android), a push service that is not rebuilt here and that no
 * registry serves: the alias and tags the app gives are kept on the device (preferences
 * "jpush_standin"); nothing is sent and no push arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class JPushInterface {
    private static final String PREFS = "jpush_standin";

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putStringSet("tags", new HashSet<>(tags)).apply();
    }
}
