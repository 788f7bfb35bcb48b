// 替身：未提供的第三方库 com.umeng.umverify（友盟一键登录 UMVerifyHelper），按本应用的调用写成
package com.umeng.umverify;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.nio.charset.StandardCharsets;

/**
 * 一键登录：号码由运营商认定（不靠本机能否报出号码）：运营商知道上网卡的号码
 * （SubscriptionManager 中默认数据卡、来源为运营商的号码）时，在主线程回调 onTokenSuccess（code 600000，
 * token 是去掉 +86 的号码的 Base64，由后端换回号码）；否则回调 onTokenFailed。不显示授权页。
 */
public class UMVerifyHelper {

    private static final String CODE_SUCCESS = "600000";
    private static final String CODE_FAILED = "600011";
    private static final String CODE_SECRET_ERROR = "600017";

    private static UMVerifyHelper instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener listener;
    private String secret;

    private UMVerifyHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 单例；每次调用换成新的结果监听
     */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    /**
     * 设置 SDK 密钥，没有密钥时取 token 会失败
     */
    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    /**
     * 取登录 token，结果在主线程通过监听返回
     */
    public void getLoginToken(Context context, int timeout) {
        // The timeout and context arguments are ignored here, whereas the SDK gives up once the
        // timeout passes.
        final UMTokenResultListener resultListener = listener;
        final UMTokenRet ret = new UMTokenRet();
        String number = phoneNumber();
        if (TextUtils.isEmpty(secret)) {
            ret.setCode(CODE_SECRET_ERROR);
            ret.setMsg("密钥未设置");
        } else if (TextUtils.isEmpty(number)) {
            ret.setCode(CODE_FAILED);
            ret.setMsg("获取token失败：未能读取本机号码");
        } else {
            if (number.startsWith("+86")) {
                number = number.substring(3);
            }
            ret.setCode(CODE_SUCCESS);
            ret.setMsg("获取token成功");
            ret.setToken(Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        final String json = new Gson().toJson(ret);
        // The SDK also calls onTokenSuccess when its authorization page opens, before the call
        // that carries the token. This stub calls the listener exactly once.
        handler.post(() -> {
            if (CODE_SUCCESS.equals(ret.getCode())) {
                resultListener.onTokenSuccess(json);
            } else {
                resultListener.onTokenFailed(json);
            }
        });
    }

    /**
     * 退出登录流程：还没送出的结果不再回调
     */
    public void quitLoginPage() {
        handler.removeCallbacksAndMessages(null);
    }

    private String phoneNumber() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return null;
        }
        SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
        try {
            return manager.getPhoneNumber(SubscriptionManager.getDefaultDataSubscriptionId(),
                    SubscriptionManager.PHONE_NUMBER_SOURCE_CARRIER);
        } catch (SecurityException e) {
            // 没有读取号码的权限
            return null;
        }
    }
}
