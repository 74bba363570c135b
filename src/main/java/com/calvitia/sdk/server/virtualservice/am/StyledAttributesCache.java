/*
 * Caches, per package, a Resources object built from that package's APK, together with the
 * TypedArrays obtained from it for each style and attribute array. A single shared instance guards
 * all state with its own monitor. getStyledAttributes fills the cache lazily, removeDescription
 * drops one package, and updateConfiguration clears everything when a masked configuration change
 * arrives.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.SparseArray;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.android.content.res.Ref_AssetManager;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class StyledAttributesCache {

    public static StyledAttributesCache getInstance() {
        return instance;
    }

    private static final StyledAttributesCache instance = new StyledAttributesCache();


    /**
     * A WeakHashMap keyed by String can drop an entry once no strong reference to that key object
     * remains, so a miss here simply rebuilds the description.
     */
    private final WeakHashMap<String, ResourceDescription> descriptions = new WeakHashMap<>();
    /**
     * Accumulates every configuration passed in and is used only to compute which bits changed;
     * updateFrom returns that change mask.
     */
    private final Configuration configuration = new Configuration();

    private StyledAttributesCache() {
    }

    public void removeDescription(String packageName) {
        synchronized (this) {
            this.descriptions.remove(packageName);
        }
    }

    public void updateConfiguration(Configuration configuration) {
        synchronized (this) {
            // Drop the cached resources when the change touches any of the masked configuration bits
            if ((this.configuration.updateFrom(configuration) & 0xbfffff5f) != 0) {
                descriptions.clear();
            }
        }
    }


    /**
     * Returns null when the package is unknown, its resources fail to load, or the style is not
     * found. The attrs array is a HashMap key compared by identity, so only the same array object
     * hits the cache; an equal but distinct array adds a new entry.
     */
    public StyledResult getStyledAttributes(String packageName, int styleRes, int[] attrs) {
        synchronized (this) {
            HashMap<int[], StyledResult> attrCache;
            ResourceDescription description = descriptions.get(packageName);
            if (description != null) {
                HashMap<int[], StyledResult> styleMap = description.styleMaps.get(styleRes);
                if (styleMap != null) {
                    StyledResult cached = styleMap.get(attrs);
                    if (cached != null) {
                        return cached;
                    }
                    attrCache = styleMap;
                } else {
                    attrCache = null;
                }
            } else {
                Resources resources;
                try {
                    resources = loadResources(packageName);
                } catch (Throwable e) {
                    return null;
                }
                attrCache = null;
                description = new ResourceDescription(resources);
                descriptions.put(packageName, description);
            }
            // Reached for a newly created description or for a style requested for the first time.
            if (attrCache == null) {
                HashMap<int[], StyledResult> newMap = new HashMap<>();
                description.styleMaps.put(styleRes, newMap);
                attrCache = newMap;
            }
            try {
                // A fresh Theme from the package's own resources is used for each result. The
                // TypedArray is stored and handed to every later caller with the same key.
                StyledResult result = new StyledResult(description.resources, description.resources.newTheme().obtainStyledAttributes(styleRes, attrs));
                attrCache.put(attrs, result);
                return result;
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }


    /**
     * Builds an AssetManager by reflection on the package's sourceDir. It uses the host's display
     * metrics and configuration so values resolve as they would on the host screen, and throws
     * NotFoundException when the package service does not know the package.
     */
    public Resources loadResources(String packageName) throws Resources.NotFoundException {
        PackageInfo targetInstalledPackage = VirtualPackageManagerService.getDefault().getPackageInfo(packageName, 0);
        if (targetInstalledPackage == null) {
            throw new Resources.NotFoundException(packageName);
        } else {
            AssetManager am = Ref_AssetManager.ctor.newInstance();
            Ref_AssetManager.addAssetPath.invoke(am, targetInstalledPackage.applicationInfo.sourceDir);
            Resources hostRes = HostContext.getApplicationContext().getResources();
            return new Resources(am, hostRes.getDisplayMetrics(), hostRes.getConfiguration());
        }
    }


    public static final class ResourceDescription {
        public final Resources resources;
        /**
         * Keyed by style resource id, then by attribute array identity.
         */
        private final SparseArray<HashMap<int[], StyledResult>> styleMaps;

        public ResourceDescription(Resources resources) {
            this.styleMaps = new SparseArray<>();
            this.resources = resources;
        }
    }

    public static final class StyledResult {
        public final Resources resources;
        public final TypedArray typedArray;

        public StyledResult(Resources resources, TypedArray typedArray) {
            this.resources = resources;
            this.typedArray = typedArray;
        }
    }

}
