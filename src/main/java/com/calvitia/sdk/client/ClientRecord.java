/*
 * Mutable holder for one record's nine values, read and written only through plain getters and
 * setters. No setter validates its input, so a field stays null or 0 until it is set, and each
 * setter overwrites the previous value.
 */
package com.calvitia.sdk.client;

public class ClientRecord {
    private String name;
    private String label;
    /**
     * Explicitly set to 0, the same value the other int fields get by default, so a new record
     * reports 0 for every numeric field.
     */
    private int mode = 0;
    private int count;
    private int size;
    private int offset;

    private String tag;
    /**
     * Unlike the int fields, this is a long, so it can hold values beyond the int range.
     */
    private long timestamp;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
