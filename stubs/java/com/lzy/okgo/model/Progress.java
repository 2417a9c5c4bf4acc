// Replacement for OkGo (not served by any registry): download progress snapshot.
package com.lzy.okgo.model;

public class Progress {

    /** 0..1 */
    public float fraction;
    public long totalSize;
    public long currentSize;
}
