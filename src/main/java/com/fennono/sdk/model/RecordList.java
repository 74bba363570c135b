package com.fennono.sdk.model;

import java.util.ArrayList;

/**
 * A saved auto-click rule: its name, its id (a UUID kept in description) and its points.
 */
public class RecordList {
    private String name;
    private String description;
    private ArrayList<RecordBean> records = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<RecordBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordBean> records) {
        this.records = records;
    }
}
