/*
 * Holds the custom permission name used for JPush message delivery.
 */
package com.cydavex.wifi;

public final class Manifest {
  public static final class permission {
    /**
     * 极光推送需要的权限，权限名设置为JPUSH_MESSAGE,也可以为其他名字
     */
    public static final String JPUSH_MESSAGE="com.heyi.alarmsystem.cn.permission.JPUSH_MESSAGE";
  }
}
