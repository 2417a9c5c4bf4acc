/*
 * Callback interface whose onOkClick receives a list of ApWiFiInfo entries.
 */
package com.cydavex.utils.widget;

import com.cydavex.utils.okbean.ApWiFiInfo;

import java.util.List;

public interface GuestPermissionInface  {
	/**
	 * 返回选择的来宾名称
	 * @param guestWiFis
	 */
    public void onOkClick(List<ApWiFiInfo> guestWiFis);

}
