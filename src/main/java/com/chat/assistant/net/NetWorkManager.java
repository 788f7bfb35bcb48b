/*
 * Lazily builds one Retrofit client against BASE_URL and one RequestServer proxy from it. Bodies
 * use Gson and calls use the RxJava 2 adapter, so interface methods can return observables. Both
 * lazy getters use double-checked locking on the class and rely on the volatile fields so other
 * threads see a fully built object.
 */
package com.chat.assistant.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理类（单例），创建 Retrofit 接口
 */
public class NetWorkManager {

    /**
     * 服务器地址
     */
    public static final String BASE_URL = "http://app.example/";

    private static volatile NetWorkManager mInstance;
    private static volatile RequestServer requestServer;
    private Retrofit retrofit;

    private NetWorkManager() {
        // Connecting may take up to 15 seconds; reads and writes may take up to 30 seconds each.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取请求接口
     */
    public RequestServer getRequestServer() {
        if (requestServer == null) {
            synchronized (NetWorkManager.class) {
                if (requestServer == null) {
                    // retrofit.create builds the proxy for RequestServer's annotated methods; it
                    // is cached so later calls reuse it rather than building a new one.
                    requestServer = retrofit.create(RequestServer.class);
                }
            }
        }
        return requestServer;
    }
}
