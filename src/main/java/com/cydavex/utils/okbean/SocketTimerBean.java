/*
 * Declares the same six string fields as SocketTimer, but no constructors or accessors of its own.
 */
package com.cydavex.utils.okbean;

import java.io.Serializable;

public class SocketTimerBean implements Serializable {

    private String group;// 组号
    private String use;// 使用状态0/1
    private String mode;// 模式参数
    private String openTime;// 开机时间
    private String closeTime;// 关机时间
    private String weekList;// 星期每天的开关状态
}
