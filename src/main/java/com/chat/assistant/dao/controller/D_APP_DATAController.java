/*
 * Wraps the greenDAO data access object for D_APP_DATA rows behind a lazily created singleton, so
 * all callers share one DAO taken from DBManager's session. Writes go straight to the DAO, and the
 * two lookup methods map an app ID to its name and back with single-row queries.
 */
package com.chat.assistant.dao.controller;

import com.chat.assistant.bean.D_APP_DATA;
import com.chat.assistant.dao.DBManager;
import com.chat.assistant.dao.D_APP_DATADao;
import com.chat.assistant.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class D_APP_DATAController {
    private DaoSession daoSession;
    private D_APP_DATADao mDao;
    private static D_APP_DATAController mController;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from building two controllers.
     */
    public static D_APP_DATAController getInstance() {
        if (mController == null) {
            synchronized (D_APP_DATAController.class) {
                if (mController == null) {
                    mController = new D_APP_DATAController();
                }
            }
        }
        return mController;
    }

    /**
     * Needs DBManager to return a ready DaoSession; the DAO is resolved once here and reused by
     * every method.
     */
    private D_APP_DATAController() {
        DBManager manager = DBManager.getInstance();
        daoSession = manager.getDaoSession();
        mDao = daoSession.getD_APP_DATADao();
    }

    /**
     * A row whose key already exists is overwritten instead of rejected.
     */
    public void insertOrReplace(D_APP_DATA appData) {
        mDao.insertOrReplace(appData);
    }

    /**
     * The whole list is written in one transaction, so the rows go in together rather than one
     * commit per row.
     */
    public void insertList(List<D_APP_DATA> appData) {
        mDao.insertOrReplaceInTx(appData);
    }

    public void update(D_APP_DATA appData) {
        mDao.update(appData);
    }

    /**
     * Removes every row in the table, not a single record.
     */
    public void delete() {
        mDao.deleteAll();
    }

    public List<D_APP_DATA> queryAll() {
        QueryBuilder qb = mDao.queryBuilder();
        List<D_APP_DATA> list = qb.list();
        return list;
    }

    public String queryAppName(String APP_ID) {
        if (APP_ID == null) {
            return null;
        }
        QueryBuilder qb = mDao.queryBuilder();
        qb.where(D_APP_DATADao.Properties.APP_ID.eq(APP_ID));
        // unique() returns null when nothing matches and throws if more than one row has this
        // APP_ID, so the lookup relies on IDs being distinct.
        D_APP_DATA appData = (D_APP_DATA) qb.unique();
        return appData == null ? null : appData.getAPP_NAME();
    }

    /**
     * Reverse of queryAppName: the same one-row rule applies to APP_NAME, and a null name returns
     * null without querying.
     */
    public String queryAppId(String APP_NAME) {
        if (APP_NAME == null) {
            return null;
        }
        QueryBuilder qb = mDao.queryBuilder();
        qb.where(D_APP_DATADao.Properties.APP_NAME.eq(APP_NAME));
        D_APP_DATA appData = (D_APP_DATA) qb.unique();
        return appData == null ? null : appData.getAPP_ID();
    }
}
