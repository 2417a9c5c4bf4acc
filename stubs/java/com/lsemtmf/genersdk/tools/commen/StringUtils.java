// Replacement for the EMTMF SDK's string helper (not served by any registry).
package com.lsemtmf.genersdk.tools.commen;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
