// 替身：未提供的第三方库 com.jph.takephoto（InvokeListener），按本应用的调用写成
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

/**
 * TakePhoto 的每次方法调用前先问一下：检查权限，返回检查结果
 */
public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
