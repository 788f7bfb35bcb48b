// 替身：未提供的第三方库 com.jph.takephoto（InvokeParam），按本应用的调用写成
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/**
 * 一次 TakePhoto 方法调用：代理对象、方法、参数（等权限授予后用它重新调用）
 */
public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
