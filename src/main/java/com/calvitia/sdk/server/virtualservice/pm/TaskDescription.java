package com.calvitia.sdk.server.virtualservice.pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageParser;
import android.content.pm.ResolveInfo;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves activities, or receivers (the package manager keeps one instance of each): the
 * components by name and their intent filters, matched by the IntentResolver base.
 */
class TaskDescription extends IntentResolver<PackageParser.ActivityIntentInfo, ResolveInfo> {
    /** Flags of the running query; newResult reads them. */
    private int flags;
    final ArrayMap<ComponentName, PackageParser.Activity> mActivities = new ArrayMap<>();

    public List<ResolveInfo> queryIntent(Intent intent, String resolvedType, int flags, int userId) {
        this.flags = flags;
        return super.queryIntent(intent, resolvedType, (flags & 0x10000) != 0, userId);
    }

    /**
     * Matches only the filters of the given components (one package's); null without components.
     */
    public List<ResolveInfo> queryIntentForPackage(Intent intent, String resolvedType, int flags,
                                                   ArrayList<PackageParser.Activity> packageActivities, int userId) {
        if (packageActivities == null) {
            return null;
        }
        this.flags = flags;
        ArrayList<PackageParser.ActivityIntentInfo[]> filters = new ArrayList<>(packageActivities.size());
        for (PackageParser.Activity activity : packageActivities) {
            if (activity.intents != null && !activity.intents.isEmpty()) {
                filters.add(activity.intents.toArray(new PackageParser.ActivityIntentInfo[0]));
            }
        }
        return super.queryIntentFromList(intent, resolvedType, (flags & 0x10000) != 0, filters, userId);
    }

    public final void addActivity(PackageParser.Activity activity, String type) {
        mActivities.put(activity.getComponentName(), activity);
        for (PackageParser.ActivityIntentInfo intent : activity.intents) {
            addFilter(intent);
        }
    }

    public final void removeActivity(PackageParser.Activity activity, String type) {
        mActivities.remove(activity.getComponentName());
        for (PackageParser.ActivityIntentInfo intent : activity.intents) {
            removeFilter(intent);
        }
    }

    @Override
    protected boolean isPackageForFilter(String packageName, PackageParser.ActivityIntentInfo filter) {
        return packageName.equals(filter.activity.owner.packageName);
    }

    @Override
    protected PackageParser.ActivityIntentInfo[] newArray(int size) {
        return new PackageParser.ActivityIntentInfo[size];
    }

    @Override
    protected ResolveInfo newResult(PackageParser.ActivityIntentInfo filter, int match, int userId) {
        PackageParser.Activity activity = filter.activity;
        if (!AppIdManager.matchesFlags(activity.info, flags, userId)) {
            return null;
        }
        PackageSettingEx settings = (PackageSettingEx) activity.owner.mExtras;
        ActivityInfo info = LoaderManager.generateActivityInfo(activity, flags, settings.getUserState(userId), userId, null);
        if (info == null) {
            return null;
        }
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = info;
        // 0x40 = GET_RESOLVED_FILTER
        if ((flags & 0x40) != 0) {
            resolveInfo.filter = filter;
        }
        resolveInfo.priority = filter.getPriority();
        resolveInfo.preferredOrder = activity.owner.mPreferredOrder;
        resolveInfo.match = match;
        resolveInfo.isDefault = filter.hasDefault;
        resolveInfo.labelRes = filter.labelRes;
        resolveInfo.nonLocalizedLabel = filter.nonLocalizedLabel;
        resolveInfo.icon = filter.icon;
        return resolveInfo;
    }
}
