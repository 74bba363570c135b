package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.pm.PackageParser;
import android.content.pm.ResolveInfo;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves services: the services by name and their intent filters, matched by the IntentResolver
 * base.
 */
class SharedElementCallback extends IntentResolver<PackageParser.ServiceIntentInfo, ResolveInfo> {
    /** Flags of the running query; newResult reads them. */
    private int flags;
    final ArrayMap<ComponentName, PackageParser.Service> mServices = new ArrayMap<>();

    public List<ResolveInfo> queryIntent(Intent intent, String resolvedType, int flags, int userId) {
        this.flags = flags;
        return super.queryIntent(intent, resolvedType, (flags & 0x10000) != 0, userId);
    }

    /**
     * Matches only the filters of the given components (one package's); null without components.
     */
    public List<ResolveInfo> queryIntentForPackage(Intent intent, String resolvedType, int flags,
                                                   ArrayList<PackageParser.Service> packageServices, int userId) {
        if (packageServices == null) {
            return null;
        }
        this.flags = flags;
        ArrayList<PackageParser.ServiceIntentInfo[]> filters = new ArrayList<>(packageServices.size());
        for (PackageParser.Service service : packageServices) {
            if (service.intents != null && !service.intents.isEmpty()) {
                filters.add(service.intents.toArray(new PackageParser.ServiceIntentInfo[0]));
            }
        }
        return super.queryIntentFromList(intent, resolvedType, (flags & 0x10000) != 0, filters, userId);
    }

    public final void addService(PackageParser.Service service) {
        mServices.put(service.getComponentName(), service);
        for (PackageParser.ServiceIntentInfo intent : service.intents) {
            addFilter(intent);
        }
    }

    public final void removeService(PackageParser.Service service) {
        mServices.remove(service.getComponentName());
        for (PackageParser.ServiceIntentInfo intent : service.intents) {
            removeFilter(intent);
        }
    }

    @Override
    protected boolean isPackageForFilter(String packageName, PackageParser.ServiceIntentInfo filter) {
        return packageName.equals(filter.service.owner.packageName);
    }

    @Override
    protected PackageParser.ServiceIntentInfo[] newArray(int size) {
        return new PackageParser.ServiceIntentInfo[size];
    }

    @Override
    protected ResolveInfo newResult(PackageParser.ServiceIntentInfo filter, int match, int userId) {
        PackageParser.Service service = filter.service;
        if (!AppIdManager.matchesFlags(service.info, flags, userId)) {
            return null;
        }
        PackageSettingEx settings = (PackageSettingEx) service.owner.mExtras;
        ServiceInfo info = LoaderManager.generateServiceInfo(service, flags, settings.getUserState(userId), userId, null);
        if (info == null) {
            return null;
        }
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = info;
        // 0x40 = GET_RESOLVED_FILTER
        if ((flags & 0x40) != 0) {
            resolveInfo.filter = filter;
        }
        resolveInfo.priority = filter.getPriority();
        resolveInfo.preferredOrder = service.owner.mPreferredOrder;
        resolveInfo.match = match;
        resolveInfo.isDefault = filter.hasDefault;
        resolveInfo.labelRes = filter.labelRes;
        resolveInfo.nonLocalizedLabel = filter.nonLocalizedLabel;
        resolveInfo.icon = filter.icon;
        return resolveInfo;
    }
}
