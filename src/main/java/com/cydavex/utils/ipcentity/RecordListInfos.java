/*
 * An immutable holder of one file's strings; every getter returns "" in place of null, so callers
 * can show or compare them without null checks.
 */
package com.cydavex.utils.ipcentity;

/**
 * One recording file of a camera: its full file name, start and end time (HH:mm:ss), date
 * (yyyy-MM-dd) and type ("_A" alarm, "_M" manual, "_S" scheduled).
 */
public class RecordListInfos {
    private String name;
    private String fileStartTime;
    private String fileEndTime;
    private String fileDate;
    private String fileType;

    public RecordListInfos(int count, String name, String fileStartTime, String fileEndTime, String fileDate,
                           String fileType, String fileSuffix) {
        this.name = name;
        this.fileStartTime = fileStartTime;
        this.fileEndTime = fileEndTime;
        this.fileDate = fileDate;
        this.fileType = fileType;
    }

    /**
     * The full name as the camera gave it, kept alongside the times, date and type that are split
     * out from it.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getFileStartTime() {
        return fileStartTime == null ? "" : fileStartTime;
    }

    public String getFileEndTime() {
        return fileEndTime == null ? "" : fileEndTime;
    }

    public String getFileDate() {
        return fileDate == null ? "" : fileDate;
    }

    /**
     * Compare with "_A", "_M" or "_S"; a null type reads as "", which matches none of them.
     */
    public String getFileType() {
        return fileType == null ? "" : fileType;
    }
}
