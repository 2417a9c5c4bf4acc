/*
 * Registers one push tag for this device: setTags wraps the given string in a one-element set and
 * hands it to JPushInterface.setTags, with the fixed value 4 as the second argument.
 */
package com.cydavex.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.HashSet;
import java.util.Set;

public class JPushutils extends JPushMessageReceiver {
	

	public static void setTags(Context context, String tags){
		setJpushTags(context, tags);
	}
	
	//设置tag
	private static void setJpushTags(Context context, String tags) {
		Set<String> set = new HashSet<String>();
		set.add(tags);
		JPushInterface.setTags(context, 4, set);
	}
	
	
}
