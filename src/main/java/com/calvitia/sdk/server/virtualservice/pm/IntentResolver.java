package com.calvitia.sdk.server.virtualservice.pm;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Matches an intent against a set of intent filters and turns each matching filter into a result.
 * Subclasses say what a result is (newResult), which filters belong to a package, which are stopped
 * and whether a result is allowed next to the ones already found; results come back sorted by the
 * filters' priority, highest first.
 */
public abstract class IntentResolver<F extends IntentFilter, R> {
    private final Set<F> filters = new LinkedHashSet<>();

    /**
     * Orders results by their filter's priority, highest first; results that are not ResolveInfo
     * keep their order.
     */
    protected static final Comparator mResolvePrioritySorter = (o1, o2) -> {
        if (o1 instanceof android.content.pm.ResolveInfo && o2 instanceof android.content.pm.ResolveInfo) {
            return Integer.compare(((android.content.pm.ResolveInfo) o2).priority, ((android.content.pm.ResolveInfo) o1).priority);
        }
        return 0;
    };

    public void addFilter(F filter) {
        synchronized (filters) {
            filters.add(filter);
        }
    }

    public void removeFilter(F filter) {
        synchronized (filters) {
            filters.remove(filter);
        }
    }

    public Set<F> filterSet() {
        synchronized (filters) {
            return new LinkedHashSet<>(filters);
        }
    }

    public List<R> queryIntent(Intent intent, String resolvedType, boolean defaultOnly, int userId) {
        List<R> results = new ArrayList<>();
        F[] all;
        synchronized (filters) {
            all = filters.toArray(newArray(filters.size()));
        }
        collect(intent, resolvedType, defaultOnly, all, userId, results);
        sortResults(results);
        return results;
    }

    public List<R> queryIntentFromList(Intent intent, String resolvedType, boolean defaultOnly, ArrayList<F[]> lists, int userId) {
        List<R> results = new ArrayList<>();
        for (F[] list : lists) {
            collect(intent, resolvedType, defaultOnly, list, userId, results);
        }
        sortResults(results);
        return results;
    }

    private void collect(Intent intent, String resolvedType, boolean defaultOnly, F[] src, int userId, List<R> dest) {
        String action = intent.getAction();
        Uri data = intent.getData();
        String scheme = intent.getScheme();
        String packageName = intent.getPackage();
        for (F filter : src) {
            if (filter == null) {
                continue;
            }
            if (packageName != null && !isPackageForFilter(packageName, filter)) {
                continue;
            }
            if (!allowFilterResult(filter, dest)) {
                continue;
            }
            int match = filter.match(action, resolvedType, scheme, data, intent.getCategories(), "IntentResolver");
            if (match < 0) {
                continue;
            }
            if (defaultOnly && !filter.hasCategory(Intent.CATEGORY_DEFAULT)) {
                continue;
            }
            if (isFilterStopped(filter, userId)) {
                continue;
            }
            R result = newResult(filter, match, userId);
            if (result != null) {
                dest.add(result);
            }
        }
    }

    protected boolean allowFilterResult(F filter, List<R> dest) {
        return true;
    }

    protected boolean isFilterStopped(F filter, int userId) {
        return false;
    }

    protected abstract boolean isPackageForFilter(String packageName, F filter);

    protected abstract F[] newArray(int size);

    @SuppressWarnings("unchecked")
    protected R newResult(F filter, int match, int userId) {
        return (R) filter;
    }

    @SuppressWarnings("unchecked")
    protected void sortResults(List<R> results) {
        Collections.sort(results, mResolvePrioritySorter);
    }

    protected Object filterToOwner(F filter) {
        return filter;
    }
}
