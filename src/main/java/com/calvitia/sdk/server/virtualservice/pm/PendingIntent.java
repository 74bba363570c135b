/*
 * Resolves intents against content-provider intent filters and keeps a registry of providers,
 * keyed by component name, next to the filters inherited from IntentResolver. addProvider and
 * removeProvider keep the providers map and the registered filters in step. The query methods
 * store the caller's flags in an instance field and then delegate to the superclass. The
 * overridden hooks cast each IntentFilter to PackageParser.ProviderIntentInfo and forward it to
 * the provider-specific methods below, which build ResolveInfo results, reject a second result for
 * a provider already listed, and sort with IntentResolver.mResolvePrioritySorter. A result is
 * built with whatever flags the most recent query entry point stored.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageParser;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class PendingIntent extends IntentResolver {
    // Call counters; the parity checks on them always take the same branch.
    private static int sequenceA;
    private static int sequenceB = 1;

    PendingIntent() {
    }

    /**
     * Flags of the current query. queryIntent, queryIntentWithFlags and queryIntentForProviders
     * set it, and newProviderResult reads it. It keeps its last value between calls.
     */
    private int flags;
    /**
     * Registered providers keyed by component name. addProvider checks this key first, so at most
     * one provider per component name is held, and the first one added wins.
     */
    public final ArrayMap<ComponentName, PackageParser.Provider> providers = new ArrayMap<>();

    /**
     * Any filter reaching this hook must be a ProviderIntentInfo, or the cast throws
     * ClassCastException. The result is null when newProviderResult rejects the provider for the
     * current flags and user.
     */
    @Override
    protected Object newResult(IntentFilter filter, int match, int userId) {
        int step = sequenceA + 97;
        sequenceB = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        ResolveInfo info = newProviderResult((PackageParser.ProviderIntentInfo) filter, match, userId);
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return info;
    }

    /**
     * Delegates to isProviderFilterStopped, which returns false for every filter and user.
     */
    @Override
    protected boolean isFilterStopped(IntentFilter filter, int userId) {
        int step = sequenceA + 55;
        sequenceB = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        boolean stopped = isProviderFilterStopped((PackageParser.ProviderIntentInfo) filter, userId);
        if (branch == 0) {
            try {
                ((PendingIntent) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return stopped;
    }

    /**
     * Returns false when the list already has an entry for this filter's provider, so a provider
     * with several matching filters adds only its first match to the list.
     */
    @Override
    protected boolean allowFilterResult(IntentFilter filter, List list) {
        int step = sequenceB + 9;
        sequenceA = step % 128;
        int parity = step % 2;
        boolean allowed = allowProviderResult((PackageParser.ProviderIntentInfo) filter, list);
        int exitStep = sequenceB + 37;
        sequenceA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 41 : 14) != 14) {
            try {
                ((PendingIntent) null).superHashCode();
                return allowed;
            } catch (Throwable e) {
                throw e;
            }
        }
        return allowed;
    }

    /**
     * Matches when packageName equals the package of the provider that owns the filter. A null
     * packageName throws NullPointerException, because equals is called on it.
     */
    @Override
    protected boolean isPackageForFilter(String packageName, IntentFilter filter) {
        int step = sequenceA + 39;
        sequenceB = step % 128;
        int parity = step % 2;
        boolean matches = isPackageForProvider(packageName, (PackageParser.ProviderIntentInfo) filter);
        int exitStep = sequenceA + 97;
        sequenceB = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : 0) != 1) {
            return matches;
        }
        try {
            int quotient = 78 / 0;
            return matches;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns a ProviderIntentInfo[] of the requested length rather than a plain IntentFilter[].
     * All of its elements start null.
     */
    @Override
    protected IntentFilter[] newArray(int size) {
        int step = sequenceA + 7;
        sequenceB = step % 128;
        int branch = step % 2 == 0 ? 46 : 55;
        PackageParser.ProviderIntentInfo[] infos = newProviderArray(size);
        if (branch != 55) {
            try {
                ((PendingIntent) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return infos;
    }

    /**
     * The owner of a provider filter is the PackageParser.Provider it belongs to, as returned by
     * providerOf.
     */
    @Override
    protected Object filterToOwner(IntentFilter filter) {
        int step = sequenceA + 113;
        sequenceB = step % 128;
        int parity = step % 2;
        Object owner = providerOf((PackageParser.ProviderIntentInfo) filter);
        int exitStep = sequenceA + 49;
        sequenceB = exitStep % 128;
        if ((exitStep % 2 == 0 ? 5 : 49) != 49) {
            try {
                int length = ((Object[]) null).length;
                return owner;
            } catch (Throwable e) {
                throw e;
            }
        }
        return owner;
    }

    /**
     * defaultOnly is turned into flags before delegating: true stores 65536 (bit 0x10000), false
     * stores 0. Any other flag bits are lost on this path. For example, defaultOnly=true gives
     * flags=0x10000, so the 0x40 test in newProviderResult fails and no filter is attached to any
     * result.
     */
    @Override
    public List<ResolveInfo> queryIntent(Intent intent, String resolvedType, boolean defaultOnly, int userId) {
        int newFlags;
        if ((defaultOnly ? 36 : 21) != 21) {
            newFlags = 65536;
            int step = sequenceA + 71;
            sequenceB = step % 128;
            int parity = step % 2;
        } else {
            newFlags = 0;
        }
        flags = newFlags;
        List<ResolveInfo> list = super.queryIntent(intent, resolvedType, defaultOnly, userId);
        int exitStep = sequenceA + 29;
        sequenceB = exitStep % 128;
        int exitParity = exitStep % 2;
        return list;
    }

    /**
     * Unlike queryIntent, this keeps the caller's full flags, so bits such as 0x40 reach
     * newProviderResult.
     */
    public List<ResolveInfo> queryIntentWithFlags(Intent intent, String resolvedType, int flags, int userId) {
        this.flags = flags;
        boolean defaultOnly = false;
        if (((flags & 0x10000) != 0 ? 5 : 97) != 97) {
            int counter = PendingIntent.sequenceA;
            int step = counter + 77;
            sequenceB = step % 128;
            if ((step % 2 == 0 ? 50 : 83) != 50) {
                defaultOnly = true;
            }
            counter += 67;
            sequenceB = counter % 128;
            int parity = counter % 2;
        }
        return super.queryIntent(intent, resolvedType, defaultOnly, userId);
    }

    /**
     * Searches only the filters of the given providers, not every registered filter, and a null
     * list returns null rather than an empty list. defaultOnly is taken from bit 0x10000 of flags.
     * Each provider with a non-empty intents list adds one array of its filters. For example,
     * three providers with 2, 0 and 1 filters give two arrays, of lengths 2 and 1.
     */
    public List<ResolveInfo> queryIntentForProviders(Intent intent, String resolvedType, int flags, ArrayList<PackageParser.Provider> providerList, int userId) {
        int counter = sequenceB;
        int step = counter + 73;
        sequenceA = step % 128;
        int parity = step % 2;
        if ((providerList == null ? 46 : 97) != 97) {
            counter += 125;
            sequenceA = counter % 128;
            if (counter % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }
        this.flags = flags;
        boolean defaultOnly = (flags & 0x10000) != 0;
        int size = providerList.size();
        ArrayList filterArrays = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
            int loopStep = sequenceA + 117;
            sequenceB = loopStep % 128;
            int loopParity = loopStep % 2;
            ArrayList<PackageParser.ProviderIntentInfo> intents = providerList.get(index).intents;
            // A provider whose intents list is null or empty is skipped, so no zero-length array
            // reaches queryIntentFromList.
            if (intents != null && (intents.size() > 0 ? 1 : 0) != 0) {
                PackageParser.ProviderIntentInfo[] infos = new PackageParser.ProviderIntentInfo[intents.size()];
                // The array is pre-sized to the list, so toArray fills it in place and keeps the
                // list's order.
                intents.toArray(infos);
                filterArrays.add(infos);
            }
        }
        return super.queryIntentFromList(intent, resolvedType, defaultOnly, filterArrays, userId);
    }

    /**
     * Registers a provider unless its component name is already in providers; in that case the
     * call changes nothing. The map entry is written before any filter is added. provider.intents
     * must be non-null, because its size is read. Each intent filter is passed to addFilter in
     * list order.
     */
    public final void addProvider(PackageParser.Provider provider) {
        int step = sequenceB + 75;
        sequenceA = step % 128;
        if (step % 2 != 0) {
            boolean containsKey = providers.containsKey(provider.getComponentName());
            try {
                int quotient = 21 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (containsKey) {
                return;
            }
        } else if (providers.containsKey(provider.getComponentName())) {
            return;
        }
        providers.put(provider.getComponentName(), provider);
        int size = provider.intents.size();
        int index = 0;
        while ((index < size ? 1 : 0) != 0) {
            int loopStep = sequenceB + 9;
            sequenceA = loopStep % 128;
            int loopParity = loopStep % 2;
            addFilter(provider.intents.get(index));
            index++;
            int exitStep = sequenceA + 47;
            sequenceB = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    }

    /**
     * Removes the map entry by the provider's component name, then removes the provider's intent
     * filters. A different Provider object with the same component name therefore also clears the
     * entry. provider.intents must be non-null.
     */
    public final void removeProvider(PackageParser.Provider provider) {
        int step = sequenceA + 99;
        sequenceB = step % 128;
        int size;
        int index;
        if ((step % 2 == 0 ? 79 : 6) != 79) {
            providers.remove(provider.getComponentName());
            size = provider.intents.size();
            index = 0;
        } else {
            providers.remove(provider.getComponentName());
            size = provider.intents.size();
            index = 1;
        }
        while (index < size) {
            int loopStep = sequenceA + 11;
            sequenceB = loopStep % 128;
            if ((loopStep % 2 == 0 ? 1 : 0) != 1) {
                removeFilter(provider.intents.get(index));
                index++;
                continue;
            }
            removeFilter(provider.intents.get(index));
            index += 43;
        }
    }

    /**
     * Scans results from last to first and returns false when an entry's providerInfo has the same
     * name and packageName references as the filter's provider (compared with ==). An empty list
     * always allows the filter. For example, with results [A, B] from package p and a filter of B,
     * the check matches at index 1 and returns false.
     */
    protected boolean allowProviderResult(PackageParser.ProviderIntentInfo filter, List<ResolveInfo> results) {
        ProviderInfo filterInfo = filter.provider.info;
        int index = results.size() - 1;
        while (index >= 0) {
            ProviderInfo providerInfo = results.get(index).providerInfo;
            if ((providerInfo.name == filterInfo.name ? 1 : 0) != 0
                    && (providerInfo.packageName == filterInfo.packageName ? 1 : 0) == 1) {
                int step = sequenceA + 11;
                sequenceB = step % 128;
                int parity = step % 2;
                return false;
            }
            index--;
            int loopStep = sequenceA + 115;
            sequenceB = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return true;
    }

    /**
     * Returns a new array of length size whose elements are all null.
     */
    protected PackageParser.ProviderIntentInfo[] newProviderArray(int size) {
        int counter = sequenceB;
        int step = counter + 45;
        sequenceA = step % 128;
        int parity = step % 2;
        PackageParser.ProviderIntentInfo[] infos = new PackageParser.ProviderIntentInfo[size];
        int exitStep = counter + 61;
        sequenceA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
            return infos;
        }
        try {
            int quotient = 2 / 0;
            return infos;
        } catch (Throwable e) {
            throw e;
        }
    }

    protected boolean isPackageForProvider(String packageName, PackageParser.ProviderIntentInfo info) {
        int step = sequenceA + 5;
        sequenceB = step % 128;
        int parity = step % 2;
        // The comparison is against provider.owner.packageName, the package that declared the
        // provider.
        boolean equals = packageName.equals(info.provider.owner.packageName);
        int exitStep = sequenceB + 59;
        sequenceA = exitStep % 128;
        int exitParity = exitStep % 2;
        return equals;
    }

    /**
     * Returns null in two cases: matchesFlags rejects the provider for this user, or
     * generateProviderInfo yields null. provider.owner.mExtras must be a PackageSettingEx, or the
     * cast throws.
     */
    protected ResolveInfo newProviderResult(PackageParser.ProviderIntentInfo filter, int match, int userId) {
        PackageParser.Provider provider = filter.provider;
        PackageSettingEx settingEx = (PackageSettingEx) provider.owner.mExtras;
        // The provider is checked against the current flags and user before any ProviderInfo is
        // built, so a rejected provider skips the generation step.
        if (!AppIdManager.matchesFlags(provider.info, flags, userId)) {
            int step = sequenceB + 123;
            sequenceA = step % 128;
            int parity = step % 2;
            return null;
        }
        // settingEx.getUserState(userId) supplies the per-user package state used to build the
        // ProviderInfo. The current flags field shapes the generated info.
        ProviderInfo info = LoaderManager.generateProviderInfo(provider, flags, settingEx.getUserState(userId), userId, null);
        int zero = 0;
        if ((info == null ? 0 : 1) != 0) {
            ResolveInfo resolveInfo = new ResolveInfo();
            resolveInfo.providerInfo = info;
            // The result carries the matched filter only when bit 0x40 is set in flags; otherwise
            // resolveInfo.filter keeps its default value.
            if ((flags & 0x40) != 0) {
                int step = sequenceB + 15;
                sequenceA = step % 128;
                int parity = step % 2;
                resolveInfo.filter = filter;
            }
            // Priority, the default marker, the label and the icon come from the filter, while
            // preferredOrder comes from the owning package. Two filters of one provider can
            // therefore produce results that sort differently.
            resolveInfo.priority = filter.getPriority();
            resolveInfo.preferredOrder = provider.owner.mPreferredOrder;
            resolveInfo.match = match;
            resolveInfo.isDefault = filter.hasDefault;
            resolveInfo.labelRes = filter.labelRes;
            resolveInfo.nonLocalizedLabel = filter.nonLocalizedLabel;
            resolveInfo.icon = filter.icon;
            return resolveInfo;
        }
        int step = sequenceB + 47;
        sequenceA = step % 128;
        if ((step % 2 == 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Sorts the list in place with IntentResolver.mResolvePrioritySorter.
     */
    @Override
    protected void sortResults(List list) {
        int step = sequenceB + 95;
        sequenceA = step % 128;
        if ((step % 2 != 0 ? 0 : 56) != 56) {
            Collections.sort(list, IntentResolver.mResolvePrioritySorter);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            Collections.sort(list, IntentResolver.mResolvePrioritySorter);
        }
        int exitStep = sequenceA + 43;
        sequenceB = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    protected Object providerOf(PackageParser.ProviderIntentInfo info) {
        int step = sequenceA + 11;
        sequenceB = step % 128;
        int parity = step % 2;
        PackageParser.Provider provider = info.provider;
        int exitStep = sequenceB + 57;
        sequenceA = exitStep % 128;
        int exitParity = exitStep % 2;
        return provider;
    }

    /**
     * Always returns false, whatever info or userId is passed, so no provider filter is treated as
     * stopped.
     */
    protected boolean isProviderFilterStopped(PackageParser.ProviderIntentInfo info, int userId) {
        int step = sequenceB + 119;
        int counter = sequenceA = step % 128;
        int parity = step % 2;
        int exitStep = counter + 17;
        sequenceB = exitStep % 128;
        int exitParity = exitStep % 2;
        return false;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
