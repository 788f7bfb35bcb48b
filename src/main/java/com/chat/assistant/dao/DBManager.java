/*
 * Holds the single greenDAO session for the app database, opened writable at init. getInstance
 * returns null until init has run, and each init call replaces the instance.
 */
package com.chat.assistant.dao;

import android.content.Context;

/**
 * 数据库管理：Application启动时调用init，之后通过getInstance().getDaoSession()获取会话
 */
public class DBManager {
    private static final String DB_NAME = "chat_assistant.db";
    private static DBManager mInstance;
    private DaoSession mDaoSession;

    private DBManager(Context context) {
        // The application context keeps the helper from holding a passed Activity. DevOpenHelper
        // drops and recreates all tables when the schema version changes.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    /**
     * 初始化数据库（在Application的onCreate中调用）
     */
    public static synchronized void init(Context context) {
        mInstance = new DBManager(context);
    }

    public static DBManager getInstance() {
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
