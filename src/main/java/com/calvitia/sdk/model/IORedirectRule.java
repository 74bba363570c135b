/*
 * Describes one path redirect: a source path, a target path, whether it covers a directory or a
 * single file, and a whitelist flag. Rules are made with createFileRule or createDirectoryRule,
 * screened with isValid, and carried through JSON and Parcel. Equality and hashing use only from
 * and to, which lets a LinkedHashSet drop a second rule for the same pair of paths.
 */
package com.calvitia.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IO重定向规则
 */
public class IORedirectRule implements Parcelable, JSONModel {
    /**
     * 源路径
     */
    public String from;
    /**
     * 目标路径
     */
    public String to;
    /**
     * 是否是目录
     */
    public boolean isDirectory;
    /**
     * 是否是白名单
     */
    public boolean isWhitelist;


    /**
     * No checks are made here; the Builder passes the result to isValid before keeping it.
     */
    public static IORedirectRule createFileRule(String from, String to, boolean isWhitelist) {
        IORedirectRule rule = new IORedirectRule();
        rule.from = from;
        rule.to = to;
        rule.isDirectory = false;
        rule.isWhitelist = isWhitelist;
        return rule;
    }

    public static IORedirectRule createDirectoryRule(String from, String to, boolean isWhitelist) {
        IORedirectRule rule = new IORedirectRule();
        rule.from = from;
        rule.to = to;
        rule.isDirectory = true;
        rule.isWhitelist = isWhitelist;
        return rule;
    }

    /**
     * A null rule, or a null or empty from or to, is invalid. Whitespace-only paths pass, because
     * TextUtils.isEmpty checks only for null or zero length.
     */
    public static boolean isValid(IORedirectRule ioRedirectRule) {
        return ioRedirectRule != null && !TextUtils.isEmpty(ioRedirectRule.from) && !TextUtils.isEmpty(ioRedirectRule.to);
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        // optString returns an empty string for a missing key, so a rule read without from or to
        // would fail isValid. This method itself does not call isValid.
        this.from = jsonObject.optString("from");
        this.to = jsonObject.optString("to");
        this.isDirectory = jsonObject.optBoolean("isDirectory");
        this.isWhitelist = jsonObject.optBoolean("isWhitelist");
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.putOpt("from", this.from);
        jsonObject.putOpt("to", this.to);
        jsonObject.putOpt("isDirectory", this.isDirectory);
        jsonObject.putOpt("isWhitelist", this.isWhitelist);
        return jsonObject;
    }

    @Override
    public boolean equals(Object obj) {
        // Two rules with the same paths are equal even when isDirectory or isWhitelist differ. Any
        // object that is not an IORedirectRule falls back to identity through Object.equals.
        if (obj instanceof IORedirectRule) {
            IORedirectRule rhs = (IORedirectRule) obj;
            return Objects.equals(this.from, rhs.from)
                    && Objects.equals(this.to, rhs.to);
        }
        return super.equals(obj);
    }

    // 与equals保持一致，保证规则在集合中去重
    @Override
    public int hashCode() {
        return Objects.hash(this.from, this.to);
    }

    public static final Creator<IORedirectRule> CREATOR = new Creator<IORedirectRule>() {
        @Override
        public IORedirectRule createFromParcel(Parcel source) {
            return new IORedirectRule(source);
        }

        @Override
        public IORedirectRule[] newArray(int size) {
            return new IORedirectRule[size];
        }
    };

    public IORedirectRule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match readFromParcel and the Parcel constructor, which read the two
        // strings first and then the two flag bytes.
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeByte(this.isDirectory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWhitelist ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.from = source.readString();
        this.to = source.readString();
        this.isDirectory = source.readByte() != 0;
        this.isWhitelist = source.readByte() != 0;
    }

    protected IORedirectRule(Parcel in) {
        this.from = in.readString();
        this.to = in.readString();
        this.isDirectory = in.readByte() != 0;
        this.isWhitelist = in.readByte() != 0;
    }
}
