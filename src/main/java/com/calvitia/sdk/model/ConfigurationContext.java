/*
 * Holds the SDK's runtime settings: package filters, subscribed event types, account types,
 * sdcard, cache and process options, IO redirect rules, host isolation and forced orientation.
 * These move between a Builder, JSON and a Parcel. The Builder gathers list values in
 * LinkedHashSets, so repeated entries collapse while insertion order is kept. build() copies each
 * set into a new ArrayList, and toBuilder() copies back the other way. The blacklist, whitelist
 * and event types may stay null, while the other lists become empty when built. writeToParcel,
 * readFromParcel and the Parcel constructor must handle the fields in exactly the same order.
 */
package com.calvitia.sdk.model;

import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both constructors are non-public, so instances come from the Builder or a Parcel. fromJson and
 * readFromParcel overwrite an existing instance in place.
 */
public class ConfigurationContext implements Parcelable, JSONModel {
    /**
     * 默认配置
     */
    public static final ConfigurationContext DEFAULT_CONFIG = new ConfigurationContext.Builder().build();

    /**
     * 通配符
     */
    public static final String ALL = "*";

    /**
     * Null means no blacklist was set. Unlike most lists here, build() keeps it null, and toJson
     * then writes no key for it.
     */
    private List<String> packageBlacklist;
    /**
     * Same null rule as the blacklist: it stays null when unset and is then left out of JSON.
     */
    private List<String> packageWhitelist;
    /**
     * Null when unset. The Builder and toBuilder() pass the array reference through without
     * copying it.
     */
    private int[] subscribeEventTypes;
    /**
     * build() makes this an empty list when unset, and the getter also turns null into an empty
     * list.
     */
    private List<String> timelessAccountTypes;
    // 是否使用内部sdcard
    private boolean useInternalSdcard;
    // 使用内部sdcard包名列表
    private List<String> useInternalSdcardPackageNames;
    // 保持包下session缓存
    private boolean keepPackageSessionCache;
    // 最大预热进程数
    private int maxPreheatProcessCount;
    // 禁用宿主Provider授权列表
    private List<String> disableHostProviderAuthorities;
    /**
     * Keeps the order in which rules were added in the Builder. Rules with equal from and to are
     * kept only once there, because IORedirectRule equality compares just those two fields.
     */
    private List<IORedirectRule> ioRedirectRules;
    // 宿主独立进程
    private boolean isolatedHost;
    // 强制方向
    private int forceOrientation;
    // 强制方向开关
    private boolean forceOrientationEnabled;
    // 强制画中画
    private boolean forcePictureInPicture;

    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in writeToParcel's
     * order.
     */
    public static final Creator<ConfigurationContext> CREATOR = new Creator<ConfigurationContext>() {
        @Override
        public ConfigurationContext createFromParcel(Parcel source) {
            return new ConfigurationContext(source);
        }

        @Override
        public ConfigurationContext[] newArray(int size) {
            return new ConfigurationContext[size];
        }
    };

    /**
     * Holds settings in sets until build(). build() copies every set into a fresh list, so later
     * changes to the builder's sets do not reach an instance that is already built.
     */
    public static final class Builder {
        private Set<String> packageBlacklist;
        private Set<String> packageWhitelist;
        private int[] subscribeEventTypes;
        private Set<String> timelessAccountTypes;
        // 是否使用内部sdcard
        private boolean useInternalSdcard = true;
        // 使用内部sdcard包名列表
        private Set<String> useInternalSdcardPackageNames;
        // 保持包下session缓存
        private boolean keepPackageSessionCache;
        // 最大预热进程数
        private int maxPreheatProcessCount;
        /**
         * Like the other sets, this starts null; if it is never set, build() turns it into an
         * empty list.
         */
        private Set<String> disableHostProviderAuthorities;
        private Set<IORedirectRule> ioRedirectRules;
        // 宿主独立进程
        private boolean isolatedHost;
        // 强制方向
        private int forceOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        // 强制方向开关
        private boolean forceOrientationEnabled;
        // 强制画中画
        private boolean forcePictureInPicture;

        /**
         * Used only by toBuilder(). Each list is copied into a new LinkedHashSet, so editing the
         * builder leaves the source instance untouched, and null lists stay null. The event type
         * array is the one field shared by reference.
         */
        private Builder(ConfigurationContext configurationContext) {
            this.packageBlacklist = configurationContext.packageBlacklist == null ? null : new LinkedHashSet<>(configurationContext.packageBlacklist);
            this.packageWhitelist = configurationContext.packageWhitelist == null ? null : new LinkedHashSet<>(configurationContext.packageWhitelist);
            this.subscribeEventTypes = configurationContext.subscribeEventTypes;
            this.timelessAccountTypes = configurationContext.timelessAccountTypes == null ? null : new LinkedHashSet<>(configurationContext.timelessAccountTypes);
            this.useInternalSdcard = configurationContext.useInternalSdcard;
            this.useInternalSdcardPackageNames = configurationContext.useInternalSdcardPackageNames == null ? null : new LinkedHashSet<>(configurationContext.useInternalSdcardPackageNames);
            this.keepPackageSessionCache = configurationContext.keepPackageSessionCache;
            this.maxPreheatProcessCount = configurationContext.maxPreheatProcessCount;
            this.disableHostProviderAuthorities = configurationContext.disableHostProviderAuthorities == null ? null : new LinkedHashSet<>(configurationContext.disableHostProviderAuthorities);
            this.ioRedirectRules = configurationContext.ioRedirectRules == null ? null : new LinkedHashSet<>(configurationContext.ioRedirectRules);
            this.isolatedHost = configurationContext.isolatedHost;
            this.forceOrientation = configurationContext.forceOrientation;
            this.forceOrientationEnabled = configurationContext.forceOrientationEnabled;
            this.forcePictureInPicture = configurationContext.forcePictureInPicture;
        }

        public Builder() {
            // do nothing
        }

        /**
         * 包名黑名单
         */
        public Builder setPackageBlacklist(Set<String> packageBlacklist) {
            // Stores the caller's set itself, not a copy, so changes made to it before build()
            // still show up; build() copies it only at that point.
            this.packageBlacklist = packageBlacklist;
            return this;
        }

        /**
         * 包名白名单
         */
        public Builder setPackageWhitelist(Set<String> packageWhitelist) {
            this.packageWhitelist = packageWhitelist;
            return this;
        }

        /**
         * 订阅事件类型
         *
         * @param subscribeEventTypes 事件类型
         */
        public Builder setSubscribeEventTypes(int... subscribeEventTypes) {
            // The varargs array is kept as given. Calling with no arguments stores an empty array
            // rather than null, so toJson then writes an empty array instead of omitting the key.
            this.subscribeEventTypes = subscribeEventTypes;
            return this;
        }

        /**
         * 不受使用时间限制的账户类型
         *
         * @param timelessAccountTypes 账户类型
         */
        public Builder setTimelessAccountTypes(Set<String> timelessAccountTypes) {
            this.timelessAccountTypes = timelessAccountTypes;
            return this;
        }

        /**
         * 是否使用内部sdcard
         *
         * @param useInternalSdcard true-使用内部sdcard
         */
        public Builder setUseInternalSdcard(boolean useInternalSdcard) {
            this.useInternalSdcard = useInternalSdcard;
            return this;
        }

        /**
         * 使用内部sdcard的包名列表
         */
        public Builder setUseInternalSdcardPackageNames(Set<String> useInternalSdcardPackageNames) {
            this.useInternalSdcardPackageNames = useInternalSdcardPackageNames;
            return this;
        }

        /**
         * 是否保持包下session缓存
         */
        public Builder setKeepPackageSessionCache(boolean keepPackageSessionCache) {
            this.keepPackageSessionCache = keepPackageSessionCache;
            return this;
        }

        /**
         * 最大预热进程数量
         */
        public Builder setMaxPreheatProcessCount(int maxPreheatProcessCount) {
            this.maxPreheatProcessCount = maxPreheatProcessCount;
            return this;
        }

        /**
         * 禁用宿主Provider授权列表
         */
        public Builder setDisableHostProviderAuthorities(Set<String> disableHostProviderAuthorities) {
            this.disableHostProviderAuthorities = disableHostProviderAuthorities;
            return this;
        }

        /**
         * 添加目录IO重定向规则，无效规则被忽略
         *
         * @param from        源目录
         * @param to          目标目录
         * @param isWhitelist 是否为白名单
         */
        public Builder addDirectoryRule(String from, String to, boolean isWhitelist) {
            // A rule whose from or to is null or empty fails isValid and is dropped without any
            // error, and the builder comes back unchanged.
            IORedirectRule rule = IORedirectRule.createDirectoryRule(from, to, isWhitelist);
            if (IORedirectRule.isValid(rule)) {
                if (this.ioRedirectRules == null) {
                    // Created lazily, so a builder that never receives a valid rule keeps null,
                    // which build() turns into an empty list.
                    this.ioRedirectRules = new LinkedHashSet<>();
                }
                // LinkedHashSet.add relies on IORedirectRule equality of from and to only.
                // Example: adding a file rule a→b after a directory rule a→b keeps the directory
                // rule and ignores the file rule.
                this.ioRedirectRules.add(rule);
            }
            return this;
        }

        /**
         * 添加文件IO重定向规则，无效规则被忽略
         *
         * @param from        源文件
         * @param to          目标文件
         * @param isWhitelist 是否为白名单
         */
        public Builder addFileRule(String from, String to, boolean isWhitelist) {
            // Same validation and de-duplication as addDirectoryRule, but the rule is marked with
            // isDirectory false.
            IORedirectRule rule = IORedirectRule.createFileRule(from, to, isWhitelist);
            if (IORedirectRule.isValid(rule)) {
                if (this.ioRedirectRules == null) {
                    this.ioRedirectRules = new LinkedHashSet<>();
                }
                this.ioRedirectRules.add(rule);
            }
            return this;
        }

        /**
         * 宿主是否独立
         */
        public Builder setIsolatedHost(boolean isolatedHost) {
            this.isolatedHost = isolatedHost;
            return this;
        }

        public Builder setForceOrientation(int forceOrientation) {
            // This value takes effect in getForceOrientation() only when
            // setForceOrientationEnabled(true) is also called.
            this.forceOrientation = forceOrientation;
            return this;
        }

        public Builder setForceOrientationEnabled(boolean forceOrientationEnabled) {
            this.forceOrientationEnabled = forceOrientationEnabled;
            return this;
        }

        public Builder setForcePictureInPicture(boolean forcePictureInPicture) {
            this.forcePictureInPicture = forcePictureInPicture;
            // The value is still stored and carried through JSON and Parcel; each call only adds a
            // logged warning.
            AppLogger.warn("forcePictureInPicture is not supported");
            return this;
        }

        public ConfigurationContext build() {
            return new ConfigurationContext(this);
        }
    }

    /**
     * The blacklist and whitelist stay null when unset, while account types, sdcard package names,
     * provider authorities and IO rules become empty lists. Each list is a new ArrayList in the
     * set's iteration order.
     */
    private ConfigurationContext(Builder builder) {
        this.packageBlacklist = builder.packageBlacklist == null ? null : new ArrayList<>(builder.packageBlacklist);
        this.packageWhitelist = builder.packageWhitelist == null ? null : new ArrayList<>(builder.packageWhitelist);
        this.subscribeEventTypes = builder.subscribeEventTypes;
        this.timelessAccountTypes = builder.timelessAccountTypes == null ? new ArrayList<>() : new ArrayList<>(builder.timelessAccountTypes);
        this.useInternalSdcard = builder.useInternalSdcard;
        this.useInternalSdcardPackageNames = builder.useInternalSdcardPackageNames == null ? new ArrayList<>() : new ArrayList<>(builder.useInternalSdcardPackageNames);
        this.keepPackageSessionCache = builder.keepPackageSessionCache;
        this.maxPreheatProcessCount = builder.maxPreheatProcessCount;
        this.disableHostProviderAuthorities = builder.disableHostProviderAuthorities == null ? new ArrayList<>() : new ArrayList<>(builder.disableHostProviderAuthorities);
        this.ioRedirectRules = builder.ioRedirectRules == null ? new ArrayList<>() : new ArrayList<>(builder.ioRedirectRules);
        this.isolatedHost = builder.isolatedHost;
        this.forceOrientation = builder.forceOrientation;
        this.forceOrientationEnabled = builder.forceOrientationEnabled;
        this.forcePictureInPicture = builder.forcePictureInPicture;
    }

    /**
     * Overwrites fields in place. A list or array key that is missing, or holds something other
     * than an array, leaves the current value as it is. Every boolean and int is always
     * overwritten: a missing useInternalSdcard reads as false (not the Builder's default of true),
     * a missing maxPreheatProcessCount as 0, and a missing forceOrientation as
     * SCREEN_ORIENTATION_UNSPECIFIED.
     */
    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        JSONArray tempPackageBlacklist = jsonObject.optJSONArray("packageBlacklist");
        if (tempPackageBlacklist != null) {
            this.packageBlacklist = new ArrayList<>();
            for (int i = 0; i < tempPackageBlacklist.length(); i++) {
                // Only the IO rule loop catches errors per element. Here a failing element ends
                // the whole method with JSONException, and the fields assigned so far keep their
                // new values.
                this.packageBlacklist.add(tempPackageBlacklist.getString(i));
            }
        }
        JSONArray tempPackageWhitelist = jsonObject.optJSONArray("packageWhitelist");
        if (tempPackageWhitelist != null) {
            this.packageWhitelist = new ArrayList<>();
            for (int i = 0; i < tempPackageWhitelist.length(); i++) {
                this.packageWhitelist.add(tempPackageWhitelist.getString(i));
            }
        }
        JSONArray tempSubscribeEventTypes = jsonObject.optJSONArray("subscribeEventTypes");
        if (tempSubscribeEventTypes != null) {
            // The array is sized and stored in the field before filling. An element that getInt
            // cannot read therefore aborts the method and leaves trailing zeros in the stored
            // array.
            this.subscribeEventTypes = new int[tempSubscribeEventTypes.length()];
            for (int i = 0; i < tempSubscribeEventTypes.length(); i++) {
                this.subscribeEventTypes[i] = tempSubscribeEventTypes.getInt(i);
            }
        }
        JSONArray tempTimelessAccountTypes = jsonObject.optJSONArray("timelessAccountTypes");
        if (tempTimelessAccountTypes != null) {
            this.timelessAccountTypes = new ArrayList<>();
            for (int i = 0; i < tempTimelessAccountTypes.length(); i++) {
                this.timelessAccountTypes.add(tempTimelessAccountTypes.getString(i));
            }
        }
        this.useInternalSdcard = jsonObject.optBoolean("useInternalSdcard");
        JSONArray tempUseInternalSdcardPackageNames = jsonObject.optJSONArray("useInternalSdcardPackageNames");
        if (tempUseInternalSdcardPackageNames != null) {
            this.useInternalSdcardPackageNames = new ArrayList<>();
            for (int i = 0; i < tempUseInternalSdcardPackageNames.length(); i++) {
                this.useInternalSdcardPackageNames.add(tempUseInternalSdcardPackageNames.getString(i));
            }
        }
        this.keepPackageSessionCache = jsonObject.optBoolean("keepPackageSessionCache");
        this.maxPreheatProcessCount = jsonObject.optInt("maxPreheatProcessCount");
        JSONArray tempDisableHostProviderAuthorities = jsonObject.optJSONArray("disableHostProviderAuthorities");
        if (tempDisableHostProviderAuthorities != null) {
            this.disableHostProviderAuthorities = new ArrayList<>();
            for (int i = 0; i < tempDisableHostProviderAuthorities.length(); i++) {
                this.disableHostProviderAuthorities.add(tempDisableHostProviderAuthorities.getString(i));
            }
        }
        JSONArray tempIoRedirectRules = jsonObject.optJSONArray("ioRedirectRules");
        if (tempIoRedirectRules != null) {
            this.ioRedirectRules = new ArrayList<>();
            for (int i = 0; i < tempIoRedirectRules.length(); i++) {
                try {
                    // Each element is taken as a string and parsed again. This accepts both a
                    // nested object, whose string form is its JSON text, and a string that holds
                    // JSON.
                    JSONObject jsonObjectTemp = new JSONObject(tempIoRedirectRules.getString(i));
                    IORedirectRule rule = new IORedirectRule();
                    rule.fromJson(jsonObjectTemp);
                    // Rules read here are added without the isValid check the Builder applies, and
                    // duplicates are not removed.
                    this.ioRedirectRules.add(rule);
                } catch (JSONException e) {
                    AppLogger.error(e);
                }
            }
        }
        this.isolatedHost = jsonObject.optBoolean("isolatedHost");
        this.forceOrientation = jsonObject.optInt("forceOrientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        this.forceOrientationEnabled = jsonObject.optBoolean("forceOrientationEnabled");
        this.forcePictureInPicture = jsonObject.optBoolean("forcePictureInPicture");
    }

    /**
     * A null list writes no key, while an empty list writes an empty array. Booleans and ints are
     * always written.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (this.packageBlacklist != null) {
            JSONArray tempPackageBlacklist = new JSONArray();
            for (String s : this.packageBlacklist) {
                tempPackageBlacklist.put(s);
            }
            jsonObject.putOpt("packageBlacklist", tempPackageBlacklist);
        }
        if (this.packageWhitelist != null) {
            JSONArray tempPackageWhitelist = new JSONArray();
            for (String s : this.packageWhitelist) {
                tempPackageWhitelist.put(s);
            }
            jsonObject.putOpt("packageWhitelist", tempPackageWhitelist);
        }
        if (this.subscribeEventTypes != null) {
            JSONArray tempSubscribeEventTypes = new JSONArray();
            for (int type : this.subscribeEventTypes) {
                tempSubscribeEventTypes.put(type);
            }
            jsonObject.putOpt("subscribeEventTypes", tempSubscribeEventTypes);
        }
        if (this.timelessAccountTypes != null) {
            JSONArray tempTimelessAccountTypes = new JSONArray();
            for (String s : this.timelessAccountTypes) {
                tempTimelessAccountTypes.put(s);
            }
            jsonObject.putOpt("timelessAccountTypes", tempTimelessAccountTypes);
        }
        jsonObject.putOpt("useInternalSdcard", this.useInternalSdcard);
        if (this.useInternalSdcardPackageNames != null) {
            JSONArray tempUseInternalSdcardPackageNames = new JSONArray();
            for (String s : this.useInternalSdcardPackageNames) {
                tempUseInternalSdcardPackageNames.put(s);
            }
            jsonObject.putOpt("useInternalSdcardPackageNames", tempUseInternalSdcardPackageNames);
        }
        jsonObject.putOpt("keepPackageSessionCache", this.keepPackageSessionCache);
        jsonObject.putOpt("maxPreheatProcessCount", this.maxPreheatProcessCount);
        if (this.disableHostProviderAuthorities != null) {
            JSONArray tempDisableHostProviderAuthorities = new JSONArray();
            for (String s : this.disableHostProviderAuthorities) {
                tempDisableHostProviderAuthorities.put(s);
            }
            jsonObject.putOpt("disableHostProviderAuthorities", tempDisableHostProviderAuthorities);
        }
        if (this.ioRedirectRules != null) {
            JSONArray tempIoRedirectRules = new JSONArray();
            for (IORedirectRule rule : this.ioRedirectRules) {
                // Each rule is nested as a JSON object, which fromJson reads back by re-parsing
                // its string form; a null rule is put as null.
                tempIoRedirectRules.put(rule == null ? null : rule.toJson());
            }
            jsonObject.putOpt("ioRedirectRules", tempIoRedirectRules);
        }
        jsonObject.putOpt("isolatedHost", this.isolatedHost);
        // The raw stored value is written even when forceOrientationEnabled is false, unlike what
        // getForceOrientation() returns.
        jsonObject.putOpt("forceOrientation", this.forceOrientation);
        jsonObject.putOpt("forceOrientationEnabled", this.forceOrientationEnabled);
        jsonObject.putOpt("forcePictureInPicture", this.forcePictureInPicture);
        return jsonObject;
    }

    /**
     * Returns a Builder seeded with copies of this instance's lists, so a few settings can be
     * changed and a new instance built. This instance is not modified.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * 包名黑名单
     */
    public List<String> getPackageBlacklist() {
        // May return null when no blacklist was set. The list returned is this instance's own, not
        // a copy.
        return packageBlacklist;
    }

    /**
     * 包名白名单
     */
    public List<String> getPackageWhitelist() {
        return packageWhitelist;
    }

    /**
     * 订阅事件类型
     */
    public int[] getSubscribeEventTypes() {
        // May be null, and the stored array itself is returned.
        return subscribeEventTypes;
    }

    /**
     * 不受使用时间限制的账户类型列表
     */
    public List<String> getTimelessAccountTypes() {
        // Replaces null with an empty list kept in the field, so this never returns null. Items
        // the caller adds to the returned list stay in this instance.
        if (this.timelessAccountTypes == null) {
            this.timelessAccountTypes = new ArrayList<>();
        }
        return timelessAccountTypes;
    }

    /**
     * 是否使用内部sdcard,默认true
     */
    public boolean isUseInternalSdcard() {
        return useInternalSdcard;
    }

    /**
     * 使用内部sdcard包名列表，见{@link Builder#setUseInternalSdcard(boolean)}
     */
    public List<String> getUseInternalSdcardPackageNames() {
        // Same lazy empty-list rule as getTimelessAccountTypes().
        if (this.useInternalSdcardPackageNames == null) {
            this.useInternalSdcardPackageNames = new ArrayList<>();
        }
        return useInternalSdcardPackageNames;
    }

    /**
     * 是否保持包名session缓存
     */
    public boolean isKeepPackageSessionCache() {
        return keepPackageSessionCache;
    }

    /**
     * 最大预热进程数量
     */
    public int getMaxPreheatProcessCount() {
        return maxPreheatProcessCount;
    }

    /**
     * 禁用宿主Provider授权列表
     */
    public List<String> getDisableHostProviderAuthorities() {
        // Same lazy empty-list rule as getTimelessAccountTypes().
        if (this.disableHostProviderAuthorities == null) {
            this.disableHostProviderAuthorities = new ArrayList<>();
        }
        return disableHostProviderAuthorities;
    }

    /**
     * IO重定向规则
     */
    public List<IORedirectRule> getIoRedirectRules() {
        // Same lazy empty-list rule; the rules returned are this instance's own objects.
        if (this.ioRedirectRules == null) {
            this.ioRedirectRules = new ArrayList<>();
        }
        return ioRedirectRules;
    }

    /**
     * 宿主是否独立
     */
    public boolean isIsolatedHost() {
        return isolatedHost;
    }

    /**
     * 强制方向，未开启时返回{@link ActivityInfo#SCREEN_ORIENTATION_UNSPECIFIED}
     */
    public int getForceOrientation() {
        // Example: with forceOrientation set to landscape and the switch off, this returns
        // SCREEN_ORIENTATION_UNSPECIFIED; with the switch on, it returns landscape.
        if (forceOrientationEnabled) {
            return forceOrientation;
        }
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /**
     * 强制方向开关
     */
    public boolean isForceOrientationEnabled() {
        return forceOrientationEnabled;
    }

    /**
     * 强制画中画
     */
    public boolean isForcePictureInPicture() {
        return forcePictureInPicture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that readFromParcel and the Parcel constructor must
        // mirror exactly. A new field has to be added at the same position in all three.
        dest.writeStringList(this.packageBlacklist);
        dest.writeStringList(this.packageWhitelist);
        // writeIntArray and writeStringList record null with a length of -1, so null arrays and
        // lists come back as null rather than empty.
        dest.writeIntArray(this.subscribeEventTypes);
        dest.writeStringList(this.timelessAccountTypes);
        // Each boolean travels as one byte, 1 for true and 0 for false, and the readers treat any
        // non-zero byte as true.
        dest.writeByte(this.useInternalSdcard ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.useInternalSdcardPackageNames);
        dest.writeByte(this.keepPackageSessionCache ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxPreheatProcessCount);
        dest.writeStringList(this.disableHostProviderAuthorities);
        // Each rule is written through its own writeToParcel, and the readers rebuild them with
        // IORedirectRule.CREATOR.
        dest.writeTypedList(this.ioRedirectRules);
        dest.writeByte(this.isolatedHost ? (byte) 1 : (byte) 0);
        dest.writeInt(this.forceOrientation);
        dest.writeByte(this.forceOrientationEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.forcePictureInPicture ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this existing instance using the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.packageBlacklist = source.createStringArrayList();
        this.packageWhitelist = source.createStringArrayList();
        this.subscribeEventTypes = source.createIntArray();
        this.timelessAccountTypes = source.createStringArrayList();
        this.useInternalSdcard = source.readByte() != 0;
        this.useInternalSdcardPackageNames = source.createStringArrayList();
        this.keepPackageSessionCache = source.readByte() != 0;
        this.maxPreheatProcessCount = source.readInt();
        this.disableHostProviderAuthorities = source.createStringArrayList();
        this.ioRedirectRules = source.createTypedArrayList(IORedirectRule.CREATOR);
        this.isolatedHost = source.readByte() != 0;
        this.forceOrientation = source.readInt();
        this.forceOrientationEnabled = source.readByte() != 0;
        this.forcePictureInPicture = source.readByte() != 0;
    }

    /**
     * Used by CREATOR. It repeats readFromParcel's read sequence, so both must change together
     * with writeToParcel.
     */
    protected ConfigurationContext(Parcel in) {
        this.packageBlacklist = in.createStringArrayList();
        this.packageWhitelist = in.createStringArrayList();
        this.subscribeEventTypes = in.createIntArray();
        this.timelessAccountTypes = in.createStringArrayList();
        this.useInternalSdcard = in.readByte() != 0;
        this.useInternalSdcardPackageNames = in.createStringArrayList();
        this.keepPackageSessionCache = in.readByte() != 0;
        this.maxPreheatProcessCount = in.readInt();
        this.disableHostProviderAuthorities = in.createStringArrayList();
        this.ioRedirectRules = in.createTypedArrayList(IORedirectRule.CREATOR);
        this.isolatedHost = in.readByte() != 0;
        this.forceOrientation = in.readInt();
        this.forceOrientationEnabled = in.readByte() != 0;
        this.forcePictureInPicture = in.readByte() != 0;
    }


}
