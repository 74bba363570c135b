/*
 * Takes reflective snapshots of the static fields of Build, Build.VERSION and Build.VERSION_CODES
 * into three separate name-to-value maps, then serves typed reads from them. initStaticFields must
 * run first; until then every getter returns null or the default it was given. Each typed getter
 * returns the stored value only when its boxed type matches exactly, so a lookup under the wrong
 * type falls back the same way as a missing name.
 */
package com.calvitia.sdk.context;

import android.os.Build;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Set;

public final class HostBuild {

    private static final FieldStore store = new FieldStore();
    /**
     * Fills all three maps in one call. Running it again re-reads each field and overwrites the
     * earlier values under the same names.
     */
    public static void initStaticFields(){
        store.storeStaticFields(Build.class);
        BuildVersion.initVersion();
        BuildVersionCodes.initVersionCodes();
    }

    public static Object getObject(String name) {
        return store.get(name);
    }

    public static boolean getBoolean(String name, boolean defValue) {
        return store.getBoolean(name,defValue);
    }

    public static String getString(String name) {
        return store.getString(name);
    }

    public static String[] getStringArray(String name) {
        return store.getStringArray(name);
    }

    /**
     * Returns defValue when the stored value is not an Integer. Build.TIME is a long, so
     * getInt("TIME", -1) gives -1 while getLong("TIME", -1) gives the stored time.
     */
    public static int getInt(String name,int defValue) {
        return store.getInt(name,defValue);
    }

    public static long getLong(String name,long defValue) {
        return store.getLong(name,defValue);
    }


    /**
     * Reads only the map filled from Build.VERSION, so a name such as SDK_INT is found here and
     * not through the outer getters.
     */
    public static class BuildVersion{

        private static final FieldStore store = new FieldStore();

        /**
         * This method is private, yet initStaticFields can call it because Java lets an enclosing
         * class reach the private members of its nested classes.
         */
        private static void initVersion(){
            store.storeStaticFields(Build.VERSION.class);
        }

        public static Object getObject(String name) {
            return store.get(name);
        }

        public static String getString(String name) {
            return store.getString(name);
        }

        public static int getInt(String name,int defValue) {
            return store.getInt(name,defValue);
        }

        public static String[] getStringArray(String name) {
            return store.getStringArray(name);
        }

        public static Set<String> getStringSet(String name) {
            return store.getSet(name);
        }

    }

    public static class BuildVersionCodes {

        private static final FieldStore store = new FieldStore();

        private static void initVersionCodes(){
            store.storeStaticFields(Build.VERSION_CODES.class);
        }

        public static int getInt(String name,int defValue) {
            return store.getInt(name,defValue);
        }
    }

    /**
     * Snapshot of a class's static field values, keyed by field name.
     */
    private static class FieldStore {


        private final HashMap<String,Object> values = new HashMap<>();

        /**
         * Uses getDeclaredFields, so only fields declared on clazz itself are read, including
         * non-public ones once setAccessible runs. Instance fields are skipped, which is why
         * get(null) is valid for the fields that are kept. A field that throws on access is logged
         * under its name and left out, and the loop moves on to the next field.
         */
        public void storeStaticFields(Class<?> clazz){
            for (Field field : clazz.getDeclaredFields()){
                String key = field.getName();
                try {
                    if(Modifier.isStatic(field.getModifiers())){
                        field.setAccessible(true);
                        Object value = field.get(null);
                        values.put(key,value);
                    }
                }catch (Throwable e){
                    AppLogger.error(key + " store error",e.getMessage());
                }
            }
        }

        public Object get(String key) {
            return values.get(key);
        }

        public String getString(String key) {
            Object value = get(key);
            if(value instanceof String){
                return (String) value;
            }
            return null;
        }

        public int getInt(String key,int defValue) {
            Object value = get(key);
            if(value instanceof Integer){
                return (int) value;
            }
            return defValue;
        }

        public boolean getBoolean(String key,boolean defValue) {
            Object value = get(key);
            if(value instanceof Boolean){
                return (boolean) value;
            }
            return defValue;
        }

        public long getLong(String key,long defValue) {
            Object value = get(key);
            if(value instanceof Long){
                return (long) value;
            }
            return defValue;
        }

        public double getDouble(String key,double defValue) {
            Object value = get(key);
            if(value instanceof Double){
                return (double) value;
            }
            return defValue;
        }

        public Object[] getObjectArray(String key) {
            Object value = get(key);
            if(value instanceof Object[]){
                return (Object[]) value;
            }
            return null;
        }

        public String[] getStringArray(String key) {
            Object value = get(key);
            if(value instanceof String[]){
                return (String[]) value;
            }
            return null;
        }

        /**
         * The cast is unchecked: a stored Set holding non-String elements is returned as is and
         * fails only when an element is read as a String.
         */
        @SuppressWarnings("unchecked")
        public Set<String> getSet(String key) {
            Object value = get(key);
            if(value instanceof Set){
                return (Set<String>) value;
            }
            return null;
        }
    }

}
