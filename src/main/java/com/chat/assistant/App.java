/*
 * Application subclass that opens the local database once when the process starts, before any
 * screen uses it.
 */
package com.chat.assistant;

import android.app.Application;

import com.chat.assistant.dao.DBManager;

/**
 * 应用入口：初始化本地数据库
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DBManager.init(this);
    }
}
