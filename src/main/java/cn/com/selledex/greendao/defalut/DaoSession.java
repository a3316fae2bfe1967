/*
 * Builds UserDao over the given database with no identity scope, so each load returns a fresh User
 * rather than a cached one. It also registers UserDao for User, so the session's generic entity
 * methods reach it.
 */
package cn.com.selledex.greendao.defalut;

import cn.com.selledex.shoufubao.bean.User;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The app's session on its database: the DAO of each table.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserDao userDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig userDaoConfig = new DaoConfig(db, UserDao.class);
        userDaoConfig.initIdentityScope(IdentityScopeType.None);
        userDao = new UserDao(userDaoConfig, this);
        registerDao(User.class, userDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
