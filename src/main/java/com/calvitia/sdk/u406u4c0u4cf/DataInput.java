package com.calvitia.sdk.u406u4c0u4cf;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.util.SparseArray;

import com.calvitia.sdk.context.HostContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class DataInput {
    public static final String PATH_PACKAGES = "packages";
    public static final String PATH_PERMISSIONS = "permissions";
    public static final String PATH_USER = "user";
    public static final String PATH_KEYSTORE = "keystore";
    public static final int CODE_PACKAGES = 1;
    public static final int CODE_PERMISSIONS = 2;
    public static final int CODE_USER = 3;
    public static final int CODE_KEYSTORE = 4;
    public static final SparseArray<String> PATHS = new SparseArray<>();
    private static UriMatcher uriMatcher;
    private static int flowState;
    private static int flowSeed = 1;

    static {
        PATHS.put(CODE_PACKAGES, PATH_PACKAGES);
        PATHS.put(CODE_PERMISSIONS, PATH_PERMISSIONS);
        int i2 = flowState + 1;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public static String getAuthority(Context context) {
        String str = HostContext.getPackageName() + ".calvitia.provider";
        int i2 = flowState + 87;
        flowSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return str;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return str;
    }

    public static Uri getBaseUri(Context context) {
        int i2 = flowState + 55;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        Uri buildUri = buildUri(context, "");
        if (i3 == 0) {
            int unused = 98 / 0;
        }
        int i4 = flowState + 17;
        flowSeed = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return buildUri;
    }

    public static Uri buildUri(Context context, String path) {
        Uri parse = Uri.parse("content://" + getAuthority(context) + "/" + path);
        int i2 = flowSeed + 25;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return parse;
    }

    public static int matchCode(Context context, Uri uri) {
        if (uriMatcher == null) {
            uriMatcher = new UriMatcher(-1);
            String authority = getAuthority(context);
            int i2 = flowState + 103;
            flowSeed = i2 % 128;
            int i3 = i2 % 2;
            int i4 = 0;
            while (true) {
                if (i4 < PATHS.size()) {
                    int i5 = flowSeed + 55;
                    flowState = i5 % 128;
                    if (!(i5 % 2 != 0)) {
                        uriMatcher.addURI(authority, PATHS.valueAt(i4), PATHS.keyAt(i4));
                        i4++;
                    } else {
                        uriMatcher.addURI(authority, PATHS.valueAt(i4), PATHS.keyAt(i4));
                        i4 += 99;
                    }
                } else {
                    break;
                }
            }
        }
        return uriMatcher.match(uri);
    }

    public static String getPathForCode(int code) {
        int i2 = flowState + 119;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        String str = PATHS.get(code);
        int i4 = flowState + 109;
        flowSeed = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public static String getPathForUri(Context context, Uri uri) {
        String str;
        int i2 = flowState + 77;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            str = PATHS.get(matchCode(context, uri));
            Object obj = null;
            obj.hashCode();
        } else {
            str = PATHS.get(matchCode(context, uri));
        }
        return str;
    }

    public interface TaskDescription extends StateListAnimator {
        Activity PACKAGE_NAME = new Activity("package_name", "TEXT UNIQUE NOT NULL");
        Activity PACKAGE_PARCEL = new Activity("package", "BLOB");

        @Deprecated
        Activity SETTING_PARCEL = new Activity("package_setting", "BLOB", true);
        Activity UID = new Activity("uid", "INTEGER");
        Activity SHARED_USER_ID = new Activity("shared_user_id", "TEXT");
        Activity DATA_PATH = new Activity("referrer", "TEXT");
        Activity STRUCT_VERSIONS = new Activity("struct_versions", "TEXT");
        Activity PACKAGE_SETTING_JSON = new Activity("package_setting_json", "TEXT");
        Activity SDK_VERSION = new Activity("sdk_int_key", "TEXT");
    }

    public interface Application extends StateListAnimator {
        Activity PACKAGE_NAME = new Activity("package_name", "TEXT NOT NULL");
        Activity PERMISSION_NAME = new Activity("permission", "TEXT NOT NULL");
        Activity PERMISSION_RESULT = new Activity("permission_result", "INTEGER");
    }

    public interface LoaderManager extends StateListAnimator {
        Activity USER_ID = new Activity("user_id", "INTEGER UNIQUE NOT NULL");
        Activity USER_STATE = new Activity("user_state", "INTEGER");
    }

    public interface ActionBar extends StateListAnimator {
        Activity UID = new Activity("uid", "INTEGER");
        Activity ALIAS = new Activity("alias", "TEXT");
        Activity PACKAGE_NAME = new Activity("package_name", "TEXT");
    }

    @Deprecated
    public interface StateListAnimator {

        String EMPTY = "";
        String CREATE_AT = "create_at";
        String UPDATE_AT = "update_at";

        static List<String> getColumns(Class<?> cls) {
            List<String> arrayList = new ArrayList<>();
            Field[] fields = cls.getFields();
            int length = fields.length;
            for (int i3 = 0; i3 < length; i3++) {
                try {
                    Object obj = fields[i3].get(null);
                    if (obj instanceof String) {
                        arrayList.add((String) obj);
                    } else if (obj instanceof Activity) {
                        arrayList.add(((Activity) obj).name);
                    }
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                }
            }
            return arrayList;
        }
    }

    @Deprecated
    public static class Activity {
        public String name;
        public String definition;
        public boolean notNull;
        private static int flowState;
        private static int flowSeed = 1;

        public Activity(String name, String definition) {
            this(name, definition, false);
        }

        public Activity(String name, String definition, boolean notNull) {
            this.name = name;
            this.definition = name + " " + definition;
            this.notNull = notNull;
        }

        @Override
        public String toString() {
            int seed = flowSeed;
            int i2 = seed + 15;
            flowState = i2 % 128;
            String str = this.name;
            if (i2 % 2 != 0) {
                int unused = 74 / 0;
            }
            int i3 = seed + 97;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                int unused = 7 / 0;
            }
            return str;
        }
    }
}
