package com.chat.assistant.constants;

import java.util.HashSet;
import java.util.Set;

/**
 * 全局常量
 */
public class Constants {
    /**
     * 已授权的APP的id集合（设置页填充，烽火台列表据此标记未授权的任务）
     */
    public static final Set<String> authAppSet = new HashSet<>();
}
