/*
 * Callback that receives a File; UpdataUtils passes it the downloaded update package.
 */
package com.cydavex.utils.check;

import java.io.File;

public interface SubListenerUpdate {
    void checkUpdate(File update);
}
