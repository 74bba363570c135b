/*
 * Rewrites intents and the uris they carry using the virtual package and activity services.
 * redirectIntent replaces an intent's target with a proxy action, built by buildProxyAction for
 * explicit intents, and saves the source intent on the new intent as an IntentRecord.
 * packLaunchExtras nests launch extras under fixed keys, and restoreFillInExtras later unwraps the
 * "_calvitia_fill_in_" bundle. redirectIntentUris passes the data, clip data and two stream extras
 * through redirectUri, whose returned instance shows whether anything changed.
 */
package com.calvitia.sdk.helper;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.calvitia.sdk.compat.EqualsCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.IntentActions;
import com.calvitia.sdk.context.IntentRecord;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.jni.Native;
import com.calvitia.sdk.reflect.android.content.Ref_Intent;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IntentRedirector {

    // Unwraps the extras packed by packLaunchExtras, merging the base extras into the fill-in extras.
    public static void restoreFillInExtras(Intent in, ClassLoader bundleLoader) {
        // The loader is set first so that getExtras and getBundle can unparcel app-defined
        // Parcelable values in the wrapped bundles.
        in.setExtrasClassLoader(bundleLoader);
        try {
            Bundle wrapBundle = in.getExtras();
            if (wrapBundle != null) {
                Bundle fillExtra = wrapBundle.getBundle("_calvitia_fill_in_");
                Bundle baseExtra = wrapBundle.getBundle("_calvitia_base_");
                boolean fillValid = fillExtra != null;
                boolean baseValid = baseExtra != null;
                // An intent with neither wrapper key, for example one never packed, keeps its
                // extras as they are.
                if (fillValid || baseValid) {
                    Bundle targetExtra;
                    if (fillValid) {
                        fillExtra.setClassLoader(bundleLoader);
                    }
                    if (baseValid) {
                        baseExtra.setClassLoader(bundleLoader);
                    }
                    // putAll lets base entries overwrite fill-in entries with the same key: fill
                    // {a=1} and base {a=2, b=3} give {a=2, b=3}.
                    if (fillExtra != null && baseValid) {
                        fillExtra.putAll(baseExtra);
                    }
                    targetExtra = fillExtra != null ? fillExtra : baseExtra;
                    // replaceExtras discards the whole wrapper, so "_calvitia_options_",
                    // "_calvitia_caller_act_" and "_calvitia_request_code_" are gone afterwards
                    // and must be read before this call.
                    in.replaceExtras(targetExtra);
                }
            }
        } catch (Throwable th) {
            // Any failure, such as an unparcelling error, is only printed and the method returns
            // normally.
            th.printStackTrace();
        }
    }

    /**
     * Counterpart of restoreFillInExtras: existing extras go under "_calvitia_fill_in_", with options
     * and caller token alongside. The request code is stored only when a token is given.
     */
    public static void packLaunchExtras(Intent intent, IBinder token, int req, Bundle options) {
        Bundle fillExtra = intent.getExtras();
        if (fillExtra != null) {
            // Extras are cleared before nesting so the fill-in bundle holds the caller's extras
            // alone; an intent without extras gets no fill-in key.
            intent.replaceExtras((Bundle) null);
            intent.putExtra("_calvitia_fill_in_", fillExtra);
        }
        if (options != null)
            intent.putExtra("_calvitia_options_", options);
        if (token != null) {
            // The binder goes in through the reflected putExtra, as the public Intent API has no
            // IBinder overload.
            Ref_Intent.putExtra.invoke(intent, "_calvitia_caller_act_", token);
            intent.putExtra("_calvitia_request_code_", req);
        }
    }

    public static Intent redirectIntent(Intent sourceIntent, int userId) {
        // Pass-through actions return the very same instance, unmodified and without an
        // IntentRecord.
        if (sourceIntent.getAction() != null && IntentActions.isPassThrough(sourceIntent.getAction())) {
            return sourceIntent;
        }
        // Only data, type and categories are copied directly; the source intent itself is handed
        // to the IntentRecord below.
        Intent targetIntent = new Intent();
        targetIntent.setDataAndType(sourceIntent.getData(), sourceIntent.getType());
        Set<String> categories = sourceIntent.getCategories();
        if (categories != null) {
            Iterator<String> it = categories.iterator();
            while (it.hasNext()) {
                targetIntent.addCategory(it.next());
            }
        }
        ComponentName component = sourceIntent.getComponent();
        String packageName = sourceIntent.getPackage();
        if (component != null) {
            // An explicit component becomes the action and its package stands in when none is set;
            // setData(null) also clears the type, so the target carries neither.
            targetIntent.setAction(componentToKey(component));
            if (packageName == null) {
                packageName = component.getPackageName();
            }
            targetIntent.setData(null);
        } else {
            // Without a component the source action is mapped by IntentActions.toProxyAction, and
            // data and type stay on the target.
            targetIntent.setAction(IntentActions.toProxyAction(sourceIntent.getAction()));
        }
        // The record stores userId, the source intent and the resolved package, which is still
        // null for an implicit intent without a package.
        new IntentRecord(userId, sourceIntent, packageName).writeTo(targetIntent);
        return targetIntent;
    }

    public static String componentToKey(ComponentName component) {
        return buildProxyAction(component.getPackageName(), component.getClassName());
    }

    public static String buildProxyAction(String packageName, String activity) {
        // The host package name looked up here becomes the first field of the action; with host
        // "h", package "a.b" and class "a.b.Main" the format yields "_vlite_h_a.b_a.b.Main".
        String processName = VirtualPackageManagerService.getDefault().getHostPackageName(packageName);
        // For host name "h", package "a.b" and class "a.b.Main", this gives
        // "_calvitia_h_a.b_a.b.Main".
        return String.format("_vlite_%s_%s_%s", processName, packageName, activity);
    }

    public static boolean isEquivalentIntent(Intent intentA, Intent intentB) {
        // A null on either side counts as equivalent. Extras, flags and clip data are never
        // compared.
        if (intentA == null) {
            return true;
        }
        if (intentB == null) {
            return true;
        }
        if (!EqualsCompat.equal((Object) intentA.getAction(), (Object) intentB.getAction()))
            return false;

        if (!EqualsCompat.equal(intentA.getData(), intentB.getData()))
            return false;

        if (!EqualsCompat.equal((Object) intentA.getType(), (Object) intentB.getType()))
            return false;

        // Fall back to the component's package when no explicit package is set
        String packageA = intentA.getPackage();
        if (packageA == null && intentA.getComponent() != null) {
            packageA = intentA.getComponent().getPackageName();
        }
        String packageB = intentB.getPackage();
        if (packageB == null && intentB.getComponent() != null) {
            packageB = intentB.getComponent().getPackageName();
        }

        // With the fallback, A with package "p" and component p/X matches B with only component
        // p/X: both resolve to "p", and the components are then equal.
        if (!EqualsCompat.equal((Object) packageA, (Object) packageB))
            return false;

        if (!EqualsCompat.equal(intentA.getComponent(), intentB.getComponent()))
            return false;

        if (!EqualsCompat.equal(intentA.getCategories(), intentB.getCategories()))
            return false;

        return true;
    }

    public static String getTaskAffinityKey(ActivityInfo activityInfo) {
        // Single-instance activities get a key built from package and class name, for example
        // "-OnlyOneInst-a.b/a.b.Main", instead of an affinity or package name.
        if (activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
            return "-OnlyOneInst-" + activityInfo.packageName + "/" + activityInfo.name;
        }
        // Neither the activity nor the application declares an affinity: use the package name
        if (activityInfo.taskAffinity == null && activityInfo.applicationInfo.taskAffinity == null) {
            return activityInfo.packageName;
        }
        // An activity's own affinity wins over the application's.
        if (activityInfo.taskAffinity != null) {
            return activityInfo.taskAffinity;
        }
        // Only the application declares an affinity: use the application's affinity.
        return activityInfo.applicationInfo.taskAffinity;
    }

    /**
     * Rewrites uris in place on the given intent, which is also the returned object.
     */
    public static Intent redirectIntentUris(int userId, Intent intent, ComponentName caller) {
        Uri data = intent.getData();
        if (data != null) {
            // setDataAndType is used because setData alone would clear the MIME type.
            intent.setDataAndType(redirectUri(userId, data, caller), intent.getType());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ClipData clipData = intent.getClipData();
            if (clipData != null && clipData.getItemCount() >= 0) {
                ClipData.Item firstItem = clipData.getItemAt(0);
                Uri firstUri = firstItem.getUri();
                if (firstUri != null) {
                    Uri realUri = redirectUri(userId, firstUri, caller);
                    // Rebuild the clip data only when the first uri was actually redirected
                    if (realUri != firstUri) {
                        ClipData realClipData = new ClipData(clipData.getDescription(),new ClipData.Item(firstItem.getText(), firstItem.getHtmlText(),firstItem.getIntent(), realUri));

                        // Later items keep their text, HTML text and intent, and only their
                        // non-null uris are redirected.
                        for (int index = 1; index < clipData.getItemCount(); index++) {
                            ClipData.Item item = clipData.getItemAt(index);
                            Uri uri = item.getUri();
                            if (uri != null) {
                                uri = redirectUri(userId,uri,caller);
                            }
                            realClipData.addItem(new ClipData.Item(item.getText(), item.getHtmlText(), item.getIntent(), uri));
                        }
                        intent.setClipData(realClipData);
                    }
                }
            }
        }
        // EXTRA_OUTPUT may hold a single Uri or a list of them, and each shape is written back in
        // the same shape.
        if (intent.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            Object uri = intent.getExtras().get(MediaStore.EXTRA_OUTPUT);
            if (uri instanceof Uri) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, redirectUri(userId, (Uri) uri, caller));
            } else if (uri instanceof ArrayList) {
                List<?> list = (List) uri;
                ArrayList<Uri> outUriArrayList = new ArrayList();
                for (Object uriItem : list) {
                    if (!(uriItem instanceof Uri)) {
                        break;
                    }
                    outUriArrayList.add(redirectUri(userId, (Uri) uriItem, caller));
                }
                // Conversion stops at the first element that is not a Uri: [u1, "x", u2] becomes
                // [u1'] alone, and an empty list or one starting with a non-Uri is left unchanged.
                if (!outUriArrayList.isEmpty()) {
                    intent.putParcelableArrayListExtra(MediaStore.EXTRA_OUTPUT, outUriArrayList);
                }
            }
        }
        // EXTRA_STREAM gets the same treatment as EXTRA_OUTPUT above.
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            Object stream = intent.getExtras().get(Intent.EXTRA_STREAM);
            if (stream instanceof Uri) {
                intent.putExtra(Intent.EXTRA_STREAM, redirectUri(userId, (Uri) stream, caller));
            } else if (stream instanceof ArrayList) {
                List<?> list = (List) stream;
                ArrayList<Uri> outUriArrayList = new ArrayList();
                for (Object uriItem : list) {
                    if (!(uriItem instanceof Uri)) {
                        break;
                    }
                    outUriArrayList.add(redirectUri(userId, (Uri) uriItem, caller));
                }
                if (!outUriArrayList.isEmpty()) {
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, outUriArrayList);
                }
            }
        }
        return intent;
    }

    public static Uri redirectUri(int userId, Uri uri, ComponentName component) {
        if (TextUtils.equals(uri.getScheme(), ContentResolver.SCHEME_FILE)) {
            String path = uri.getPath();
            // File uris are always rebuilt from the path that Native.b returns.
            path = Native.b(path);
            File file = new File(path);
            return Uri.fromFile(file);
        }
        if (TextUtils.equals(uri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
            String authority = uri.getAuthority();
            if (authority == null)
                return uri;
            // System and host providers are left untouched
            if (authority.equals(MediaStore.AUTHORITY) || authority.equals("telephony")
                    || authority.equals("com.android.providers.media.documents") || authority.equals(HostContext.getPackageName() + ".cp_proxy")
                    || authority.equals(ContactsContract.AUTHORITY))
                return uri;
            // Authorities the virtual package manager resolves for userId set isHost; others are
            // looked up in the host package manager, and if found there the uri is returned as is.
            ProviderInfo info = VirtualPackageManagerService.getDefault().resolveContentProvider(authority, 0, userId);
            boolean isHost = info != null;
            if (!isHost) {
                info = HostPackageManager.getInstance().resolveContentProvider2(authority, 0);
                if (info != null)
                    return uri;
            }
            // Only authorities resolved by the virtual package manager reach this point and are
            // rewritten into proxy uris; when neither manager resolves the authority, info is null
            // and the uri falls through unchanged.
            if (info != null) {
                if (component != null) {
                    return ContentProviderProxyUtils.toProxyUri(userId, authority, uri);
                }
                return ContentProviderProxyUtils.toProxyUri(userId, authority, uri);
            }
        }
        // Other schemes and unresolved authorities come back as the same instance, which the
        // identity check in redirectIntentUris relies on.
        return uri;
    }
}
