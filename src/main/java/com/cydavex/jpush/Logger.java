/*
 * Thin static wrappers over android.util.Log, one per level, each writing only while LOG_ENABLE is
 * true; because that constant is hard-coded true, every call reaches Log.
 */
package com.cydavex.jpush;

import android.util.Log;

public class Logger {

    private static final boolean LOG_ENABLE = true;

    public  static void i(String tag ,String logger){
        if(LOG_ENABLE){
            Log.i(tag, logger);
        }
    }

    public static void v(String tag ,String logger){
             if(LOG_ENABLE){
                 Log.v(tag, logger);
             }
    }

    public static void d(String tag ,String logger){
           if(LOG_ENABLE){
               Log.d(tag, logger);
             }
    }

    public static void w(String tag ,String logger){
           if(LOG_ENABLE){
               Log.w(tag, logger);
            }
    }

    public static  void e(String tag ,String logger){
             if(LOG_ENABLE){
                 // A null message is replaced by the text "Logger = null", so this method never
                 // passes null to Log.e.
                 if(logger == null)
             Log.e(tag, "Logger = null");
             else Log.e(tag, logger);
                }

    }

}
