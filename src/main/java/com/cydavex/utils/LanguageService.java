/*
 * Reads the phone's time zone label and maps language tags to four-digit codes, with a private
 * reverse table from codes to Locale objects. The forward mapping knows only Chinese and English;
 * the reverse table knows fifteen codes.
 */
package com.cydavex.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

public class LanguageService {

    /**
     * 获取手机当前时区
     *
     * @return 时区名（东八区等）
     */
    public static String getCurrentTimeZone() {
        // false asks for the standard-time name rather than the daylight-saving one, in the short
        // style and the default locale's wording.
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    public static String getCurrentLanguage(Context context){
        String languageCode = null;
        // Reads the primary locale from the configuration's locale field.
        Locale locale = context.getResources().getConfiguration().locale;
        languageCode = locale.getLanguage();


        return getLanguageCode(languageCode);
    }

    /**
     * Maps "zh" to "0086" and "en" to "0001"; any other language, empty or null input returns
     * null.
     */
    private static String getLanguageCode(String languageStr){
        if (!TextUtils.isEmpty(languageStr)){
            if (languageStr.equals("zh")){//简体中文
                return "0086";
            }else if (languageStr.equals(Locale.ENGLISH.getLanguage())){//英语
                return "0001";
            }
        }
        return null;
    }

    /**
     * "0086" returns Locale.CHINA, which is zh_CN, although the forward mapping accepts any "zh"
     * region. Unknown or empty codes return null.
     */
    private static Locale getLanguageLocale(String languageCode){
        if (!TextUtils.isEmpty(languageCode)){
            if (languageCode.equals("0086")){
                return Locale.CHINA;
            }else if (languageCode.equals("0001")){
                return Locale.ENGLISH;
            }else if (languageCode.equals("0007")){
                return new Locale("ru", "RU");
            }else if (languageCode.equals("0034")){
                return new Locale("es", "ES");
            }else if (languageCode.equals("0049")){
                return Locale.GERMANY;
            }else if (languageCode.equals("0033")){
                return Locale.FRANCE;
            }else if (languageCode.equals("0045")){
                return new Locale("da","DK");
            }else if (languageCode.equals("0090")){
                return new Locale("tr","TR");
            }else if (languageCode.equals("0039")){
                return Locale.ITALY;
            }else if (languageCode.equals("0031")){
                return new Locale("nl","NL");
            }
            else if (languageCode.equals("0084")){
                return new Locale("vi","VN");
            }
            else if (languageCode.equals("0046")){//瑞典
                return new Locale("sv","SE");
            }
            else if (languageCode.equals("0047")){//挪威语
                return new Locale("nb","NO");
            }else if (languageCode.equals("0358")){//芬兰语
                return new Locale("fi","FI");
            }else if (languageCode.equals("0030")){//希腊语
                return new Locale("el","GR");
            }
        }
        return null;
    }
}
