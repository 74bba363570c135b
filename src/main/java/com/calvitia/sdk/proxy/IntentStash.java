/*
 * Hides an intent's routing fields in string extras and puts them back later. stashIntent copies
 * the intent and records action, package and component through stashBasicFields. It then moves the
 * data URI and categories into extras and tags the copy with CATEGORY_DEFAULT. restoreIntent runs
 * restoreBasicFields and then reverses the data and category moves. The two are meant as a pair,
 * since restore reads only the extra names that stash writes.
 */
package com.calvitia.sdk.proxy;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calvitia.sdk.logger.AppLogger;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;

/**
 * Moves an intent's action, package, component, data and categories into extras and back again.
 */
public final class IntentStash {
    /**
     * Extra names for each stashed field. Restore looks up exactly these strings, so renaming one
     * breaks the round trip for intents already stashed under the old name.
     */
    private static final String actionKey = "_calvitia_original_intent_action";
    private static final String packageKey = "_calvitia_original_intent_package";
    private static final String componentPackageKey = "_calvitia_original_intent_component_package";
    private static final String componentClassKey = "_calvitia_original_intent_component_class";

    private static final String dataKey = "_calvitia_original_intent_data";
    private static final String categoryKey = "_calvitia_original_intent_category";

    public static Intent restoreIntent(Intent intent) {
        Intent targetIntent = restoreBasicFields(intent);
        String originalData = targetIntent.getStringExtra(dataKey);
        String originalCategories = targetIntent.getStringExtra(categoryKey);
        // Drops the DEFAULT category that stashIntent always adds. If the original intent had
        // DEFAULT, it comes back from the stashed JSON list below.
        targetIntent.removeCategory(Intent.CATEGORY_DEFAULT);
        // Data is replaced only when a non-empty URI was stashed; otherwise the carrier intent's
        // own data stays.
        if (!TextUtils.isEmpty(originalData)) {
            targetIntent.setData(Uri.parse(originalData));
            targetIntent.removeExtra(dataKey);
        }
        if (!TextUtils.isEmpty(originalCategories)) {
            // On a parse failure the error is logged and the extra is left in place, and any
            // categories added before the failure remain.
            try {
                JSONArray categories = new JSONArray(originalCategories);
                for (int i = 0; i < categories.length(); i++) {
                    String category = categories.getString(i);
                    if (!TextUtils.isEmpty(category)) {
                        targetIntent.addCategory(category);
                    }
                }
                // The extra is removed only after every category was added, so a partial parse
                // never loses the stored list.
                targetIntent.removeExtra(categoryKey);
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
        return targetIntent;
    }

    public static Intent stashIntent(Intent intent) {
        Intent copy = stashBasicFields(intent);
        // A null input yields null from stashBasicFields, which is passed straight back.
        if (copy == null) {
            return copy;
        }

        if (copy.getData() != null) {
            String uri = copy.getData().toString();
            // An empty URI string is neither stashed nor cleared, so it stays on the intent as
            // data.
            if (!uri.isEmpty()) {
                copy.putExtra(dataKey, uri);
                copy.setData(null);
            }
        }
        try {
            Set<String> categorySet = copy.getCategories();
            // With no categories there is no category extra, and restore then only removes
            // DEFAULT. For example, {BROWSABLE} becomes a JSON array holding that one name, and
            // the copy is left carrying only DEFAULT.
            if (categorySet != null) {
                JSONArray categories = new JSONArray();
                // The set is the intent's own, so walk a copy while removing from it.
                for (String category : new ArrayList<>(categorySet)) {
                    categories.put(category);
                    copy.removeCategory(category);
                }
                copy.putExtra(IntentStash.categoryKey, categories.toString());
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        // Every non-null result carries DEFAULT, whether or not the original had categories.
        copy.addCategory(Intent.CATEGORY_DEFAULT);
        return copy;
    }

    public static Intent restoreBasicFields(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Reads stashed values from the incoming intent and writes them to this copy, so the
        // caller's intent is not changed.
        Intent targetIntent = new Intent(intent);

        if (intent.hasExtra(actionKey)) {
            targetIntent.setAction(intent.getStringExtra(actionKey));
            targetIntent.removeExtra(actionKey);
        } else {
            // A missing extra clears the field, so the carrier's own action, package or component
            // never leaks into the restored intent.
            targetIntent.setAction(null);
        }

        if (intent.hasExtra(packageKey)) {
            targetIntent.setPackage(intent.getStringExtra(packageKey));
            targetIntent.removeExtra(packageKey);
        } else {
            targetIntent.setPackage(null);
        }

        // Both halves are needed; if only one is present, the component is cleared and that lone
        // extra stays on the intent.
        if (intent.hasExtra(componentPackageKey) && intent.hasExtra(componentClassKey)) {
            String componentPackage = intent.getStringExtra(componentPackageKey);
            String componentClass = intent.getStringExtra(componentClassKey);
            targetIntent.setComponent(new ComponentName(componentPackage, componentClass));
            targetIntent.removeExtra(componentPackageKey);
            targetIntent.removeExtra(componentClassKey);
        } else {
            targetIntent.setComponent(null);
        }
        return targetIntent;
    }

    public static Intent stashBasicFields(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Works on a copy. Action, package and component stay set on it and are only recorded in
        // extras. Null fields get no extra, which restore turns back into null.
        intent = new Intent(intent);

        String action = intent.getAction();
        String pkg = intent.getPackage();
        ComponentName component = intent.getComponent();

        if (action != null) {
            intent.putExtra(actionKey, action);
        }
        if (pkg != null) {
            intent.putExtra(packageKey, pkg);
        }
        if (component != null) {
            String componentPackage = component.getPackageName();
            String componentClass = component.getClassName();
            if (componentPackage != null && componentClass != null) {
                intent.putExtra(componentPackageKey, componentPackage);
                intent.putExtra(componentClassKey, componentClass);
            }
        }
        return intent;
    }
}
