/*
 * Keeps one DaoSession in static fields, built on first use over the writable database "sfb.db".
 * It is rebuilt only when a caller's application context differs from the cached one, and the
 * method is synchronized so concurrent first calls build a single session.
 */
package cn.com.selledex.greendao;

import android.content.Context;

import cn.com.selledex.greendao.defalut.DaoSession;
import cn.com.selledex.greendao.defalut.UserDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens the app's database once per application and hands out its session.
 */
public class DBManager {

    private static final String DB_NAME = "sfb.db";
    private static final int DB_VERSION = 1;

    private static DaoSession daoSession;
    private static Context appContext;

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            DatabaseOpenHelper helper = new DatabaseOpenHelper(appContext, DB_NAME, DB_VERSION) {
                @Override
                public void onCreate(Database db) {
                    // Runs only when the database file is new, so a plain CREATE TABLE never meets
                    // an existing table.
                    UserDao.createTable(db, false);
                }
            };
            daoSession = new DaoSession(helper.getWritableDb());
        }
        return daoSession;
    }
}
