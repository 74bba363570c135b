/*
 * Hands out and tracks app ids for package settings. It keeps a name-to-settings map and two slot
 * tables: a list indexed by appId minus 10000 for ids 10000 to 19999, and a sparse array for lower
 * ids. assignAppId either allocates a free slot, starting from the highestAppId hint, or claims
 * the id already set. registerSettings claims a settings object's existing id and records it by
 * name. removeSettings drops the name, frees the slot and raises the hint, which is static and
 * shared by every instance.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.pm.ComponentInfo;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.calvitia.sdk.model.ResultParcelException;

import java.util.ArrayList;

/**
 * AppIDs 管理
 */
final class AppIdManager {
    /** Next available UID. */
    private static int highestAppId;
    /**
      <PackageName, PackageSettingEx> 映射表
     */
    final ArrayMap<String, PackageSettingEx> settingsByName = new ArrayMap<String, PackageSettingEx>();
    //用户 APP 的 appId 集合，起始位置从 10000 开始
    private final ArrayList<Object> sharedSlots = new ArrayList();
    //系统 appId 集合（小于 10000）
    private final SparseArray<Object> appIdSlots = new SparseArray();

    /**
     * Only raises the static hint and never lowers it.
     */
    private void bumpHighestAppId(int appId) {
        if (appId <= highestAppId) {
            return;
        }
        highestAppId = appId;
    }

    /** Registers package settings under their existing appId. */
    PackageSettingEx registerSettings(PackageSettingEx settings) {


        // Returns null for null input, for a name already registered under a different appId, or
        // when the id's slot is taken. A repeat with the same name and id returns the stored
        // object without claiming again.
        if ((null ==settings )) {
            return null;
        }

        String name = settings.name;

        PackageSettingEx p = settingsByName.get(name);
        if (p != null) {
            if (p.appId == settings.appId) {
                return p;
            }

            return null;
        }

        p = settings;
        p.appId = settings.appId;

        boolean claimSuccess = claimAppId(p.appId, p, name);

        if (!claimSuccess) {
            return null;
        }

        settingsByName.put(name, p);

        return p;
    }

    /**
     * 把 APP 的信息保存到 settingsByName
     */
    private void putSettings(PackageSettingEx settings) {

        settingsByName.put(settings.name, settings );

        final Object userId = getIdObject(settings.appId);
        if(null != userId ) {

            if (userId != settings) {
                setIdObject(settings.appId, settings );
            }
        }

    }

    /**
     * Returns -1 for an unknown name, otherwise the appId whose slot was just freed.
     */
    int removeSettings(String name) {
        PackageSettingEx p = settingsByName.get(name);

        if (p == null) {
            return -1;
        }
        settingsByName.remove(name);

        releaseAppId(p.appId);
        return p.appId;
    }
    /**
     * 给 APP 分配 id
     */
    void assignAppId(PackageSettingEx p) throws ResultParcelException {

        // An appId of 0 means no id has been set yet, so a fresh one is allocated; any other value
        // is claimed as it is.
        boolean appIdZero = (0 == p.appId);
        if (appIdZero) {
            p.appId =  allocateAppId(p);
        }
        else{
            claimAppId(p.appId, p, p.name);

        }

        // Allocation yields -1 once ids 10000 through 19999 are all used, and that is reported
        // here as error code -4.
        if (p.appId < 0) {
            throw new ResultParcelException(-4,
                    "Package " + p.name + " could not be assigned a valid UID");
        }

    }

    /**
     * Returns false when the id is above 19999 or its slot already holds an object. Ids of 10000
     * and up map to list index appId minus 10000, so 10005 maps to index 5.
     */
    private boolean claimAppId(int appId,Object p,Object name){
        // ids above the last application id cannot be claimed
        if ((appId > ID_LAST_SPECIAL )) {
            return false ;
        }

        if (appId >= ID_FIRST_NON_SPECIAL) {

            int index = appId - ID_FIRST_NON_SPECIAL;

            // Pads the list with nulls until the index exists. Claiming 10005 on an empty list
            // adds six nulls, at indices 0 to 5, before setting index 5.
            for ( int size = sharedSlots.size(); index >= size; ) {


                sharedSlots.add(null);

                ++size;
            }
            if (sharedSlots.get(index) != null) {
                return false;
            }
            sharedSlots.set(index, p);
        } else {
            if ( appIdSlots.get(appId) != null) {
                return false;
            }



            appIdSlots.put(appId, p);
        }
        return true;
    }


    private int allocateAppId(Object mExtras) {
        final int N = sharedSlots.size();
        // Scans for a null slot from the hint onward. A hint of 10003 starts at index 3, and any
        // hint below 10000 starts at 0. Slots below the hint are not looked at.
        for ( int cursor = Math.max(0, highestAppId - ID_FIRST_NON_SPECIAL);  cursor < N;   ) {
            if ( sharedSlots.get(cursor) == null ) {
                sharedSlots.set(cursor, mExtras);
                return cursor + ID_FIRST_NON_SPECIAL;
            }
            cursor++;
        }

        // N is the index the append would use. Once N reaches 10000 the new id would be 20000 or
        // more, so allocation fails.
        if ( (  N > ID_LAST_SPECIAL-ID_FIRST_NON_SPECIAL  ) ) {
            return -1;
        }
        sharedSlots.add(mExtras);
        return (N + ID_FIRST_NON_SPECIAL);
    }


    /**
     * Returns null for an id past the end of the list or for an unclaimed id.
     */
    public Object getIdObject(int appId) {
        if(appId >= ID_FIRST_NON_SPECIAL ){
            final int index = appId - ID_FIRST_NON_SPECIAL;
            if(index  >= sharedSlots.size()){
                return null;
            }else{
                Object non = sharedSlots.get(index);



                return non;
            }
        }

        Object obj = appIdSlots.get(appId);

        return obj;
    }

    /**
     * Setting the slot to null, rather than removing it, keeps later indices aligned with their
     * ids. Releasing 10004 raises the hint to at least 10005, so later scans start at index 5.
     */
    private void releaseAppId(int appId) {
        if (appId >= ID_FIRST_NON_SPECIAL) {
            final int index = appId - ID_FIRST_NON_SPECIAL;
            if (index < sharedSlots.size()) {
                sharedSlots.set(index, null);
            }
        } else {
            appIdSlots.remove(appId);
        }
        bumpHighestAppId(appId + 1);
    }

    /**
     * Only replaces a slot within the list's current size and does not grow the list.
     */
    private void setIdObject(int appId, Object obj) {
        if (appId >= ID_FIRST_NON_SPECIAL) {
            final int index = appId - ID_FIRST_NON_SPECIAL;

            if ((index >= sharedSlots.size())) {
                return;
            }
            sharedSlots.set(index, obj);
        } else {
            appIdSlots.put(appId, obj);
        }

    }

    public static boolean matchesFlags(ComponentInfo info, int flags,int userId) {
        // 0x200 is GET_DISABLED_COMPONENTS: every component matches
        return   (((flags & 0x200) != 0)) || com.calvitia.sdk.compat.Fragment.isEnabledAndMatches(info,flags,userId) ;

    }

    /**
     * Together with ID_FIRST_NON_SPECIAL, this bounds the list to 10000 slots, for ids 10000
     * through 19999.
     */
    private static final int ID_LAST_SPECIAL = 19999;

    private static final int ID_FIRST_NON_SPECIAL = 10000;

}
