/*
 * Static helpers for the User table. Each call gets a DaoSession from DBManager and takes its
 * UserDao, then runs one greenDAO operation. Nothing is cached or shared between calls, so they
 * can be used in any order.
 */
package cn.com.selledex.greendao.dao;

import android.content.Context;

import cn.com.selledex.greendao.DBManager;
import cn.com.selledex.greendao.defalut.DaoSession;
import cn.com.selledex.greendao.defalut.UserDao;
import cn.com.selledex.shoufubao.bean.User;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserDaoOpt {
    //增加数据的方法
    public static void insertData(Context context,User user) {

        //获取 DaoSession
        DaoSession daoSession= DBManager.getDaoSession(context);
        UserDao userDao = daoSession.getUserDao();

        // insertOrReplace overwrites an existing row with the same key instead of failing.
        userDao.insertOrReplace(user);
    }

    //使用事务来插入多个实体
    public static void insertData(Context context, List<User> users) {
        // A null or empty list returns before the database is opened.
        if (users == null||users.size()<=0){ return; }

        //获取 DaoSession
        DaoSession daoSession= DBManager.getDaoSession(context);
        UserDao studentDao = daoSession.getUserDao();

        // insertInTx writes the whole list inside one transaction rather than one transaction per
        // row.
        studentDao.insertInTx(users);
    }
    // 保存数据的方法，有就更新，没有就插入
    public static void saveData(Context context,User user) {

        //获取 DaoSession
        DaoSession daoSession= DBManager.getDaoSession(context);
        UserDao userDao = daoSession.getUserDao();

        userDao.save(user);
    }
    // 删除数据的方法
    public static void deleteData(Context context, User student) {

        //获取 DaoSession
        DaoSession daoSession= DBManager.getDaoSession(context);
        UserDao userDao = daoSession.getUserDao();

        userDao.delete(student);
    }

    // 通过 id 删除数据的方法
    public static void deleteByKeyData(Context context, long id) {

        //获取 DaoSession
        DaoSession daoSession= DBManager.getDaoSession(context);
        UserDao userDao = daoSession.getUserDao();

        // A key with no row deletes nothing.
        userDao.deleteByKey(id);
    }

    // 删除所有的方法
    public static void deleteAllData(Context context) {

        //获取 DaoSession
        DaoSession daoSession= DBManager.getDaoSession(context);
        UserDao userDao = daoSession.getUserDao();

        userDao.deleteAll();
    }
    // 更新单个数据
    public static void updateData(Context context,User user) {

        //获取 DaoSession
        DaoSession daoSession= DBManager.getDaoSession(context);
        UserDao userDao = daoSession.getUserDao();

        userDao.update(user);
    }
    // 执行查询的方法
    public static List<User> queryAll(Context context) {

        //获取 DaoSession
        DaoSession daoSession= DBManager.getDaoSession(context);
        UserDao userDao = daoSession.getUserDao();

      QueryBuilder<User> qb = userDao.queryBuilder();
      // The builder has no conditions, so every User row is returned.
      return qb.build().list();
    }
    // 按条件查询的方法
    public static User queryForId(Context context,String accountNo) {

        //获取 DaoSession
        DaoSession daoSession= DBManager.getDaoSession(context);
        UserDao userDao = daoSession.getUserDao();

        QueryBuilder<User> qb = userDao.queryBuilder();
       // unique() gives null when no row has this account number and throws if more than one does.
       return qb.where(UserDao.Properties.AccountNo.eq(accountNo)).unique();
    }

}
