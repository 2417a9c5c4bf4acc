/*
 * Carries an update result code and a progress value as ints; both start at 0 until set, and
 * toString prints them.
 */
package com.cydavex.utils.okbean;

public class UpDateBean {
    private int result;
    private int progresss;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getProgresss() {
        return progresss;
    }

    public void setProgresss(int progresss) {
        this.progresss = progresss;
    }

    @Override
    public String toString() {
        return "UpDateBean{" +
                "result=" + result +
                ", progresss=" + progresss +
                '}';
    }
}
