/*
 * Describes per-app hooks and switches: the class names of lifecycle, intent, notification, event,
 * device environment, trace and activity callback handlers, a map from provider authority to
 * interceptor class name, and shortcut and tracing flags. Instances come from the Builder, which
 * turns Class objects into names with getName, from JSON through fromJson, or from a Parcel. These
 * paths do not share defaults: the Builder starts every flag at false, while fromJson treats a
 * missing shortcut flag as true. The parcel layout is written by writeToParcel and read by both
 * readFromParcel and the Parcel constructor, so all three must keep the same field order.
 */
package com.calvitia.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvitia.sdk.application.ActivityCallbackDelegate;
import com.calvitia.sdk.application.ApplicationLifecycleDelegate;
import com.calvitia.sdk.application.ContentProviderInterceptor;
import com.calvitia.sdk.application.DeviceEnvOverrider;
import com.calvitia.sdk.application.EventInterceptor;
import com.calvitia.sdk.application.IntentInterceptor;
import com.calvitia.sdk.application.NotificationInterceptor;
import com.calvitia.sdk.application.TraceInterface;
import com.calvitia.sdk.utils.JSONUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用配置
 */
public class PackageConfiguration implements Parcelable, JSONModel {
    /* 默认 */
    public static final PackageConfiguration DEFAULT_CONFIG = new Builder().build();
    /**
     * Holds a name taken from Class.getName, which lets the configuration travel through JSON and
     * a Parcel as a plain string. It is null when the matching Builder setter never received a
     * class.
     */
    private String applicationLifecycleDelegateClassName;
    private String intentInterceptorClassName;
    private boolean allowCreateShortcut;
    private boolean allowCreateDynamicShortcut;
    private String notificationInterceptorClassName;
    private String eventInterceptorClassName;
    /**
     * Maps provider authority to interceptor class name. It is a LinkedHashMap after build, but a
     * HashMap after reading from a Parcel, so insertion order survives only the former.
     */
    private Map<String, String> providerInterceptorClassNames;
    private boolean enableTraceAnr;
    private boolean enableTraceNativeCrash;
    private String deviceEnvOverriderClassName;
    private String traceInterfaceClassName;
    private String activityCallbackDelegateClassName;


    private PackageConfiguration(Builder builder) {
        this.applicationLifecycleDelegateClassName = builder.applicationLifecycleDelegateClassName;
        // The Builder's map is copied, so a later putProviderInterceptor on the same Builder does
        // not change this configuration.
        this.providerInterceptorClassNames = builder.providerInterceptorClassNames == null ? new LinkedHashMap<>() : new LinkedHashMap<>(builder.providerInterceptorClassNames);
        this.intentInterceptorClassName = builder.intentInterceptorClassName;
        this.allowCreateShortcut = builder.allowCreateShortcut;
        this.allowCreateDynamicShortcut = builder.allowCreateDynamicShortcut;
        this.notificationInterceptorClassName = builder.notificationInterceptorClassName;
        this.eventInterceptorClassName = builder.eventInterceptorClassName;
        this.enableTraceAnr = builder.enableTraceAnr;
        this.enableTraceNativeCrash = builder.enableTraceNativeCrash;
        this.deviceEnvOverriderClassName = builder.deviceEnvOverriderClassName;
        this.traceInterfaceClassName = builder.traceInterfaceClassName;
        this.activityCallbackDelegateClassName = builder.activityCallbackDelegateClassName;
    }

    /**
     * The returned Builder starts with a copy of this configuration's provider interceptor entries.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    public String getApplicationLifecycleDelegateClassName() {
        return applicationLifecycleDelegateClassName;
    }

    public String getIntentInterceptorClassName() {
        return intentInterceptorClassName;
    }

    public boolean getAllowCreateShortcut() {
        return allowCreateShortcut;
    }

    public boolean getAllowCreateDynamicShortcut() {
        return allowCreateDynamicShortcut;
    }

    public Map<String, String> getProviderInterceptorClassNames() {
        // Returns the live map, so a caller's changes affect this configuration and what toJson
        // and writeToParcel emit.
        return providerInterceptorClassNames;
    }

    public String getNotificationInterceptorClassName() {
        return notificationInterceptorClassName;
    }

    public String getEventInterceptorClassName() {
        return eventInterceptorClassName;
    }

    public boolean getEnableTraceAnr() {
        return enableTraceAnr;
    }

    public boolean getEnableTraceNativeCrash() {
        return enableTraceNativeCrash;
    }

    public String getDeviceEnvOverriderClassName() {
        return deviceEnvOverriderClassName;
    }

    public String getTraceInterfaceClassName() {
        return traceInterfaceClassName;
    }

    public String getActivityCallbackDelegateClassName() {
        return activityCallbackDelegateClassName;
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        // optString gives an empty string for an absent key, so after fromJson an unset class name
        // reads as empty rather than the null a Builder would leave.
        applicationLifecycleDelegateClassName = jsonObject.optString("applicationLifecycleDelegateClassName");
        intentInterceptorClassName = jsonObject.optString("intentInterceptorClassName");
        // Absent shortcut keys default to true here, while a fresh Builder and DEFAULT_CONFIG have
        // them false. For example, fromJson on an empty object allows shortcuts but DEFAULT_CONFIG
        // does not.
        allowCreateShortcut = jsonObject.optBoolean("allowCreateShortcut", true);
        allowCreateDynamicShortcut = jsonObject.optBoolean("allowCreateDynamicShortcut", true);
        notificationInterceptorClassName = jsonObject.optString("notificationInterceptorClassName");
        // A fresh LinkedHashMap is handed to JSONUtils.jsonToMap as the target for the entries.
        providerInterceptorClassNames = JSONUtils.jsonToMap(jsonObject.optJSONObject("providerInterceptorClassNames"), new LinkedHashMap<>());
        eventInterceptorClassName = jsonObject.optString("eventInterceptorClassName");
        // The trace flags default to false, matching the Builder.
        enableTraceAnr = jsonObject.optBoolean("enableTraceAnr", false);
        enableTraceNativeCrash = jsonObject.optBoolean("enableTraceNativeCrash", false);
        deviceEnvOverriderClassName = jsonObject.optString("deviceEnvOverriderClassName");
        traceInterfaceClassName = jsonObject.optString("traceInterfaceClassName");
        activityCallbackDelegateClassName = jsonObject.optString("activityCallbackDelegateClassName");
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // putOpt leaves out keys whose value is null, and fromJson then reads those keys through
        // its defaults.
        jsonObject.putOpt("applicationLifecycleDelegateClassName", applicationLifecycleDelegateClassName);
        jsonObject.putOpt("intentInterceptorClassName", intentInterceptorClassName);
        jsonObject.putOpt("allowCreateShortcut", allowCreateShortcut);
        jsonObject.putOpt("allowCreateDynamicShortcut", allowCreateDynamicShortcut);
        jsonObject.putOpt("notificationInterceptorClassName", notificationInterceptorClassName);
        jsonObject.putOpt("providerInterceptorClassNames", JSONUtils.mapToJson(this.providerInterceptorClassNames));
        jsonObject.putOpt("eventInterceptorClassName", eventInterceptorClassName);
        jsonObject.putOpt("enableTraceAnr", enableTraceAnr);
        jsonObject.putOpt("enableTraceNativeCrash", enableTraceNativeCrash);
        jsonObject.putOpt("deviceEnvOverriderClassName", deviceEnvOverriderClassName);
        jsonObject.putOpt("traceInterfaceClassName", traceInterfaceClassName);
        jsonObject.putOpt("activityCallbackDelegateClassName", activityCallbackDelegateClassName);
        return jsonObject;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel contract: lifecycle name, two shortcut bytes, the
        // provider map, three interceptor names, two trace bytes, then three more names. It
        // differs from the JSON key order and must be mirrored exactly by readFromParcel and the
        // Parcel constructor.
        dest.writeString(this.applicationLifecycleDelegateClassName);
        // Booleans go out as a single byte, 1 or 0, and the readers treat any non-zero byte as
        // true.
        dest.writeByte(this.allowCreateShortcut ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowCreateDynamicShortcut ? (byte) 1 : (byte) 0);
        // The map is written as an int count followed by key and value strings in iteration order,
        // and the count tells the reader how many pairs follow. For example, two providers write 2
        // and then four strings.
        dest.writeInt(this.providerInterceptorClassNames.size());
        for (Map.Entry<String, String> entry : providerInterceptorClassNames.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.intentInterceptorClassName);
        dest.writeString(this.notificationInterceptorClassName);
        dest.writeString(this.eventInterceptorClassName);
        dest.writeByte(this.enableTraceAnr ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableTraceNativeCrash ? (byte) 1 : (byte) 0);
        dest.writeString(this.deviceEnvOverriderClassName);
        dest.writeString(this.traceInterfaceClassName);
        dest.writeString(this.activityCallbackDelegateClassName);

    }

    /**
     * Fills an existing instance from a Parcel in the same order as writeToParcel, replacing every
     * field including the map.
     */
    public void readFromParcel(Parcel source) {
        this.applicationLifecycleDelegateClassName = source.readString();
        this.allowCreateShortcut = source.readByte() != 0;
        this.allowCreateDynamicShortcut = source.readByte() != 0;
        int size = source.readInt();
        // Sized by the count that writeToParcel wrote; the entry order of the source map is not
        // kept.
        this.providerInterceptorClassNames = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = source.readString();
            String value = source.readString();
            this.providerInterceptorClassNames.put(key, value);
        }
        this.intentInterceptorClassName = source.readString();
        this.notificationInterceptorClassName = source.readString();
        this.eventInterceptorClassName = source.readString();
        this.enableTraceAnr = source.readByte() != 0;
        this.enableTraceNativeCrash = source.readByte() != 0;
        this.deviceEnvOverriderClassName = source.readString();
        this.traceInterfaceClassName = source.readString();
        this.activityCallbackDelegateClassName = source.readString();
    }

    /**
     * Same read sequence as readFromParcel, used by CREATOR to make a new instance; the two must
     * change together.
     */
    protected PackageConfiguration(Parcel in) {
        this.applicationLifecycleDelegateClassName = in.readString();
        this.allowCreateShortcut = in.readByte() != 0;
        this.allowCreateDynamicShortcut = in.readByte() != 0;
        int size = in.readInt();
        this.providerInterceptorClassNames = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            this.providerInterceptorClassNames.put(key, value);
        }
        this.intentInterceptorClassName = in.readString();
        this.notificationInterceptorClassName = in.readString();
        this.eventInterceptorClassName = in.readString();
        this.enableTraceAnr = in.readByte() != 0;
        this.enableTraceNativeCrash = in.readByte() != 0;
        this.deviceEnvOverriderClassName = in.readString();
        this.traceInterfaceClassName = in.readString();
        this.activityCallbackDelegateClassName = in.readString();

    }

    /**
     * Parcelable entry point for unmarshalling. createFromParcel and newArray forward to the
     * readInstance and newArrayOf helpers.
     */
    public static final Creator<PackageConfiguration> CREATOR = new Creator<PackageConfiguration>() {
        public PackageConfiguration readInstance(Parcel source) {
            return new PackageConfiguration(source);
        }

        @Override
        public PackageConfiguration createFromParcel(Parcel source) {
            return readInstance(source);
        }

        public PackageConfiguration[] newArrayOf(int size) {
            return new PackageConfiguration[size];
        }

        @Override
        public PackageConfiguration[] newArray(int size) {
            return newArrayOf(size);
        }
    };


    /** 构造 */
    public static final class Builder {
        /**
         * This map is final and copied into the built configuration, so the configuration
         * never receives null from here.
         */
        private final Map<String, String> providerInterceptorClassNames = new LinkedHashMap<>();
        /**
         * These names start null and stay null unless a setter receives a non-null Class.
         */
        private String applicationLifecycleDelegateClassName;
        private String intentInterceptorClassName;
        private String notificationInterceptorClassName;
        private String eventInterceptorClassName;
        private String deviceEnvOverriderClassName;
        private String traceInterfaceClassName;
        private String activityCallbackDelegateClassName;
        /**
         * All four flags start false, and build copies them as they stand.
         */
        private boolean allowCreateShortcut;
        private boolean allowCreateDynamicShortcut;
        private boolean enableTraceAnr;
        private boolean enableTraceNativeCrash;

        public Builder() {
        }

        /**
         * The configuration must be non-null, since its fields are read directly. Map entries are
         * added to this Builder's own map, so later putProviderInterceptor calls do not reach the
         * source.
         */
        public Builder(PackageConfiguration configuration) {
            this.applicationLifecycleDelegateClassName = configuration.applicationLifecycleDelegateClassName;
            this.intentInterceptorClassName = configuration.intentInterceptorClassName;
            this.allowCreateShortcut = configuration.allowCreateShortcut;
            this.allowCreateDynamicShortcut = configuration.allowCreateDynamicShortcut;
            this.notificationInterceptorClassName = configuration.notificationInterceptorClassName;
            this.eventInterceptorClassName = configuration.eventInterceptorClassName;
            this.enableTraceAnr = configuration.enableTraceAnr;
            this.enableTraceNativeCrash = configuration.enableTraceNativeCrash;
            this.deviceEnvOverriderClassName = configuration.deviceEnvOverriderClassName;
            this.traceInterfaceClassName = configuration.traceInterfaceClassName;
            this.activityCallbackDelegateClassName = configuration.activityCallbackDelegateClassName;
            // Skips the copy when the source map is null, leaving this Builder's map empty.
            if (configuration.providerInterceptorClassNames != null) {
                this.providerInterceptorClassNames.putAll(configuration.providerInterceptorClassNames);
            }
        }

        /* 设置生命周期代理 */
        public Builder setApplicationLifecycleDelegate(Class<? extends ApplicationLifecycleDelegate> delegateClass) {
            // A null class is ignored rather than clearing the name, so a value once set cannot be
            // removed through this setter. The other Class setters behave the same way.
            if (delegateClass != null) {
                this.applicationLifecycleDelegateClassName = delegateClass.getName();
            }
            return this;
        }

        /* 意图拦截器 */
        public Builder setIntentInterceptor(Class<? extends IntentInterceptor> interceptorClass) {
            if (interceptorClass != null) {
                this.intentInterceptorClassName = interceptorClass.getName();
            }
            return this;
        }

        /* 通知拦截器 */
        public Builder setNotificationInterceptor(Class<? extends NotificationInterceptor> interceptorClass) {
            if (interceptorClass != null) {
                this.notificationInterceptorClassName = interceptorClass.getName();
            }
            return this;
        }

        /**
         * 已弃用
         */
        @Deprecated
        public Builder putProviderInterceptor(String authority, Class<? extends ContentProviderInterceptor> providerInterceptorClass) {
            if (authority != null && providerInterceptorClass != null) {
                // A repeated authority replaces the earlier class name; a null authority or a null
                // class is ignored.
                providerInterceptorClassNames.put(authority, providerInterceptorClass.getName());
            }
            return this;
        }

        /* 是否允许创建快捷方式 */
        public Builder setAllowCreateShortcut(boolean allowCreateShortcut) {
            this.allowCreateShortcut = allowCreateShortcut;
            return this;
        }

        /* 是否允许创建动态快捷方式 */
        public Builder setAllowCreateDynamicShortcut(boolean allowCreateDynamicShortcut) {
            this.allowCreateDynamicShortcut = allowCreateDynamicShortcut;
            return this;
        }

        /* 设置事件拦截器 */
        public Builder setEventInterceptor(Class<? extends EventInterceptor> eventInterceptorClass) {
            if (eventInterceptorClass != null) {
                this.eventInterceptorClassName = eventInterceptorClass.getName();
            }
            return this;
        }

        /* 开启 Trace Anr */
        public Builder setEnableTraceAnr(boolean enable) {
            this.enableTraceAnr = enable;
            return this;
        }

        /* 开启 Trace Native Crash */
        public Builder setEnableTraceNativeCrash(boolean enable) {
            this.enableTraceNativeCrash = enable;
            return this;
        }

        public Builder setDeviceEnvOverrider(Class<? extends DeviceEnvOverrider> deviceEnvOverriderClass) {
            if (deviceEnvOverriderClass != null) {
                this.deviceEnvOverriderClassName = deviceEnvOverriderClass.getName();
            }
            return this;
        }

        public Builder setTraceInterface(Class<? extends TraceInterface> traceInterfaceClass) {
            if (traceInterfaceClass != null) {
                this.traceInterfaceClassName = traceInterfaceClass.getName();
            }
            return this;
        }

        public Builder setActivityCallbackDelegate(Class<? extends ActivityCallbackDelegate> activityCallbackDelegateClass) {
            if (activityCallbackDelegateClass != null) {
                this.activityCallbackDelegateClassName = activityCallbackDelegateClass.getName();
            }
            return this;
        }

        public PackageConfiguration build() {
            // Can be called repeatedly, and each call copies the scalar fields as they stand at
            // that moment.
            return new PackageConfiguration(this);
        }
    }
}
