/*
 * Holds string constants naming custom permissions, each prefixed with this package's name, so
 * other code can refer to them by constant.
 */
package cn.com.selledex.shoufubao;

public final class Manifest {
    /**
     * The nested class groups these constants so they read as Manifest.permission.NAME.
     */
    public static final class permission {
        public static final String PUSH_WRITE_PROVIDER="cn.com.selledex.shoufubao.permission.PUSH_WRITE_PROVIDER";
        public static final String JPUSH_MESSAGE="cn.com.selledex.shoufubao.permission.JPUSH_MESSAGE";
        public static final String PROCESS_PUSH_MSG="cn.com.selledex.shoufubao.permission.PROCESS_PUSH_MSG";
        public static final String C2D_MESSAGE="cn.com.selledex.shoufubao.permission.C2D_MESSAGE";
        public static final String PUSH_PROVIDER="cn.com.selledex.shoufubao.permission.PUSH_PROVIDER";
        public static final String MIPUSH_RECEIVE="cn.com.selledex.shoufubao.permission.MIPUSH_RECEIVE";
    }
}
