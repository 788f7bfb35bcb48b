package com.chat.assistant.view.datepicker;

/**
 * The order passed to setTimeEnums sets the field order in the text.
 */
public enum  TimeEnum {
    //年
    YEAR,
    //月
    MONTH,
    //日
    DAY,
    //时
    HOUR,
    //分
    SEX,
    //秒
    SECONDS,
    //选项列表
    TIME,
    //其他
    OTHER,
}
