package com.calvitia.sdk.client.hook.service.am;

import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.calvitia.sdk.application.IntentInterceptor;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.ActivityManagerCompat;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.compat.BundleCompat;
import com.calvitia.sdk.context.HostActionPolicy;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.framework.InterceptorRegistry;
import com.calvitia.sdk.u406u4c0u4cf.WindowInsets;
import com.calvitia.sdk.u406u4c0u4cf.InputConnection;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.CallingIdentity;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;
import java.lang.reflect.Method;
import java.util.List;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class ActivityManager_MethodHooks {
	// Branch counters; the parity of their sums selects some code paths.
	private static int counter;
	private static int step = 1;

	public static class StartActivity extends ReplaceArgsHandler {
		private static final String FILE_SCHEME = "file";
		private static final String PACKAGE_SCHEME = "package";
		private static final String CONTENT_SCHEME = "content";
		// Branch counters; the parity of their sums selects some code paths.
		private static int counter;
		private static int step = 1;
		public static char[] charUtilityCharArr = {};
		public static boolean booleanUtilityCleanupFalse = true;
		public static boolean booleanUtilityCleanupTrue = true;
		public static int shortUtilityValue = 120;

		@Override
		public Object invoke(Object who, final java.lang.reflect.Method method, Object... args) throws Throwable {
			final int intentIndex = ArrayUtils.indexOfType(args, android.content.Intent.class, 1);
			if (intentIndex < 0) {
				return ActivityManagerCompat.startIntentNotResolved;
			}
			final android.content.Intent oriIntent = ((android.content.Intent) args[intentIndex]);
			final android.content.Intent intent = new android.content.Intent(oriIntent);
			final int resultToIndex = ArrayUtils.indexOfType(args, android.os.IBinder.class, 2);
			intent.setDataAndType(intent.getData(), (String) args[(intentIndex + 1)]);
			final android.os.IBinder resultTo = (resultToIndex < 0) ? null : ((android.os.IBinder) args[resultToIndex]);
			final android.os.Bundle bundleToCarry = (android.os.Bundle) ArrayUtils.getFirst(args, android.os.Bundle.class);
			final String who2;
			final int requestCode;
			if (resultTo != null) {
				who2 = (String) args[(resultToIndex + 1)];
				requestCode = (Integer) args[(resultToIndex + 2)];
			} else {
				who2 = null;
				requestCode = 0;
			}
			final IntentInterceptor intentInterceptor;
			if ((((intentInterceptor = InterceptorRegistry.getInstance().getIntentInterceptor()) != null))) {
				try {
					if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
						final android.content.pm.ApplicationInfo applicationInfo = VirtualClient.getInst().getApplication().getApplicationInfo();
						final int decodeSeed = 127 - TextUtils.getOffsetAfter("", 0);
						final Object[] decoded = new Object[1];
						decodeString("", null, null, decodeSeed, decoded);
						final android.content.Intent requestPermissionsIntent = intentInterceptor.buildCustomRequestPermissionsIntent(applicationInfo, intent.getStringArrayExtra(((String) decoded[0]).intern()), intent);
						if ((((requestPermissionsIntent != null)))) {
							args[intentIndex] = requestPermissionsIntent;
							AppLogger.debug("intercept REQUEST_PERMISSIONS -> " + requestPermissionsIntent);
							return method.invoke(who, args);
						}
					}
					android.os.Bundle bundle = new android.os.Bundle();
					bundle.putBinder("args_result_to", resultTo);
					bundle.putString("args_result_who", who2);
					bundle.putInt("args_request_code", requestCode);
					final Integer result = intentInterceptor.onInterceptStartActivity(intent, bundle);
					if ((result != null)) {
						return result;
					}
				} catch (Exception e) {
					AppLogger.error(e);
				}
			}
			expandPermissionExtras(oriIntent);
			final int CallingUid = CallingIdentity.getCallingUid();
			final android.content.ComponentName componentName = intent.getComponent();
			{
				if (intent.getComponent() != null) {
					counter = (step + 49) % 128;
					if (intent.getComponent().getClassName().equals("android.accounts.ChooseTypeAndAccountActivity")) {
						counter = (step + 83) % 128;
						if (VirtualClient.getInst().hasInit()) {
							intent.putExtra("_calling_uid_", VirtualClient.getInst().getVirtualClientUid());
							intent.putExtra("_calling_package_", VirtualClient.getInst().getVirtualClientPkgName());
						}
						intent.setComponent(new android.content.ComponentName(MainPackageEnvironment.getPackageName(), "com.calvitia.sdk.proxy.ChooseTypeAndAccountActivity"));
						intent.setPackage(MainPackageEnvironment.getPackageName());
						args[intentIndex] = intent;
						return method.invoke(who, args);
					}
				}
				if (componentName != null && "com.facebook.orca".equals(componentName.getPackageName())
						&& "com.facebook.messaging.neue.nux.SmsTakeoverInterstitialNuxActivity".equals(componentName.getClassName())) {
					return 0;
				}
			}

			if (AndroidVersionCompat.isAndroid11OrLater() && (args[1] instanceof String)) {
				args[1] = HostContext.getPackageName();
			} else {
				args[(intentIndex - 1)] = HostContext.getPackageName();
			}

			if (((android.content.Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(android.content.Intent.CATEGORY_HOME)))) {
				return method.invoke(who, args);
			}

			if (((Build.VERSION.SDK_INT >= 26
					&& "android.settings.APP_NOTIFICATION_BUBBLE_SETTINGS".equals(intent.getAction())))) {
				String APP_PACKAGE_NAME = intent.getStringExtra("android.provider.extra.APP_PACKAGE");
				if (((APP_PACKAGE_NAME != null))) {
					APP_PACKAGE_NAME = com.calvitia.sdk.manager.VirtualPackageManager.getInstance().getHostPackageName2(APP_PACKAGE_NAME);
					intent.putExtra("android.provider.extra.APP_PACKAGE", APP_PACKAGE_NAME);
				}
				if ((((intent.getIntExtra("app_uid", -9999) != -9999)))) {
					int uid;
					if (APP_PACKAGE_NAME == null) {
						counter = (step + 113) % 128;
						uid = HostContext.getUid();
					} else {
						uid = HostPackageManager.getInstance().getPackageUid2(APP_PACKAGE_NAME, 0);
					}
					intent.putExtra("app_uid", uid);
				}
			}

			if (((AndroidVersionCompat.isAndroid8_1OrLater() && (android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(intent.getAction())
					|| android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS.equals(intent.getAction()))))) {
				String APP_PACKAGE_NAME = intent.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE);
				if (((APP_PACKAGE_NAME == null) || !APP_PACKAGE_NAME.equals(VirtualClient.getInst().getVirtualClientPkgName()))) {
				} else {
					step = (counter + 7) % 128;
					intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, HostContext.getPackageName());
					String channelId = intent.getStringExtra(android.provider.Settings.EXTRA_CHANNEL_ID);
					if (((!android.text.TextUtils.isEmpty(channelId) && !InputConnection.getInstance().isChannelRewriteDisabled(false)))) {
						intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, InputConnection.getInstance().addOrStripChannelPrefix(channelId, APP_PACKAGE_NAME, false));
					}
				}
			}

			if (((intent.getPackage() == null && intent.getComponent() == null) && android.text.TextUtils.equals("android.settings.ADD_ACCOUNT_SETTINGS", intent.getAction()))) {
				android.content.Intent intent2 = new android.content.Intent();
				intent2.setPackage(MainPackageEnvironment.getPackageName());
				intent2.setComponent(new android.content.ComponentName(MainPackageEnvironment.getPackageName(), "com.calvitia.sdk.proxy.GPAddAccountActivity"));
				intent2.setAction(null);
				intent2.putExtra("callerUid", VirtualClient.getInst().getVirtualClientUid());
				intent2.putExtra("callerPid", VirtualClient.getInst().getVirtualClientPid());
				intent2.putExtra("androidPackageName", VirtualClient.getInst().getVirtualClientPkgName());
				args[intentIndex] = intent2;
				return method.invoke(who, args);
			}

			if ((resolvesOutsideHost(intent, CallingUid))) {
				final android.content.Intent launchIntent = com.calvitia.sdk.helper.IntentRedirector.redirectIntentUris(CallingUid, new android.content.Intent(intent), null);
				args[intentIndex] = launchIntent;
				return method.invoke(who, args);
			}

			if (android.content.Intent.ACTION_INSTALL_PACKAGE.equals(intent.getAction())
					|| android.content.Intent.ACTION_VIEW.equals(intent.getAction()) && "application/vnd.android.package-archive".equals(intent.getType())) {
				if ((((copyDataUriToCache(intent))))) {
					final int accessPermissionRequestCode = requestCode;
					if (((resultTo != null) && accessPermissionRequestCode > 0)) {
						WindowInsets.getInstance().sendResultWithoutData(resultTo, who2, accessPermissionRequestCode);
					}
					return 0;
				}
			} else if ((android.content.Intent.ACTION_UNINSTALL_PACKAGE.equals(intent.getAction())
					|| android.content.Intent.ACTION_DELETE.equals(intent.getAction()))
					&& "package".equals(intent.getScheme())) {
				if ((((isPackageUri(intent))))) {
					return 0;
				}
			} else if (android.content.Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
				if (HostPackageManager.getInstance().resolveIntent2(intent, 0) != null) {
					final int branch = step + 53;
					counter = branch % 128;
					if (branch % 2 != 0) {
						final Object ret = method.invoke(who, args);
						((StartActivity) null).superHashCode();
						return ret;
					}
					return method.invoke(who, args);
				}
			}

			if (intent.getComponent() != null && TextUtils.equals(intent.getComponent().getPackageName(), VirtualClient.getInst().getVirtualClientPkgName())) {
				// do nothing
			} else {
				final String targetPackage = intent.getPackage();
				boolean isTargetPackageInstalled = (targetPackage != null) && !android.text.TextUtils.isEmpty(targetPackage) && com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageInstalled3(targetPackage);
				if ((((isChooserIntent(intent) && (intent.getComponent() == null) && !isTargetPackageInstalled)))) {
					final android.content.Intent chooser = com.calvitia.sdk.helper.IntentRedirector.redirectIntentUris(CallingUid, new android.content.Intent(intent), null);
					args[intentIndex] = chooser;
					final android.os.Bundle bundle = new android.os.Bundle();
					final int decodeSeed = 127 - View.combineMeasuredStates(0, 0);
					final Object[] decoded = new Object[1];
					decodeString("", null, null, decodeSeed, decoded);
					bundle.putInt(((String) decoded[0]).intern(), CallingUid);
					bundle.putBundle("android.intent.extra.calvitia.data", bundleToCarry);
					bundle.putString("android.intent.extra.calvitia.who", who2);
					bundle.putInt("android.intent.extra.calvitia.request_code", requestCode);
					BundleCompat.putBinder(bundle, "_da_|resultTo", resultTo);
					if (((!chooser.hasExtra("android.intent.extra.INTENT")))) {
						chooser.putExtra("android.intent.extra.INTENT", new android.content.Intent(chooser));
					}
					chooser.setComponent(new android.content.ComponentName(MainPackageEnvironment.getPackageName(), "com.calvitia.sdk.proxy.IntentChooserActivity"));
					chooser.setAction(null);
					chooser.putExtras(bundle);
					if ("com.whatsapp".equals(VirtualClient.getInst().getVirtualClientPkgName())) {
						clearRingtoneType(chooser, args);
					}
					return method.invoke(who, args);
				}
			}

			if ((intent.getPackage() != null && !com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageInstalled3(intent.getPackage()))) {
				step = (counter + 13) % 128;
				if ("".equals(intent.getPackage())) {
					if (("us.zoom.videomeetings".equals(VirtualClient.getInst().getVirtualClientPkgName())) && android.content.Intent.ACTION_VIEW.equals(intent.getAction())) {
						intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
						args[intentIndex] = intent;
					}
				}
				if (intent.getAction() != null && intent.getAction().equals("android.service.wallpaper.CROP_AND_SET_WALLPAPER")) {
					step = (counter + 101) % 128;
					android.net.Uri path = intent.getData();
					if (path != null) {
						intent.setData(ContentProviderProxyUtils.toProxyUri(path));
						args[intentIndex] = intent;
					}
				}
				return method.invoke(who, args);
			}

			if (android.provider.Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT.equals(intent.getAction())) {
				final int accessPermissionRequestCode = requestCode;
				WindowInsets.getInstance().sendResultWithoutData(resultTo, who2, accessPermissionRequestCode);
				return 0;
			}

			final Object retObj;
			if ((((retObj = invokeContactInsert(oriIntent, who, method, args)) != null))) {
				counter = (step + 23) % 128;
				return retObj;
			}

			if (intent.getScheme() != null && intent.getScheme().equals("package")
					&& intent.getData() != null && intent.getAction() != null) {
				counter = (step + 69) % 128;
				//最好重定向到host对应的包名
				if (intent.getAction().startsWith("android.settings."))
					intent.setData(android.net.Uri.parse("package:" + HostContext.getPackageName()));
			}

			if (((redirectPermissionToAppSettings(intent)))) {
				counter = (step + 61) % 128;
				args[intentIndex] = intent;
				return method.invoke(who, args);
			}

			if (((isViewRedirect(intent)))) {
				args[intentIndex] = com.calvitia.sdk.helper.IntentRedirector.redirectIntentUris(CallingUid, intent, null);
				return method.invoke(who, args);
			}

			final ActivityInfo activityInfo = WindowInsets.getInstance().resolveActivityInfo2(intent, CallingUid);

			if ((activityInfo == null)) {
				AppLogger.error("failed to resolve activityInfo : %s", intent);
				if (intent.getPackage() != null && com.calvitia.sdk.manager.VirtualPackageManager.getInstance().isPackageInstalled3(intent.getPackage())) {
					return 0;
				}
				args[intentIndex] = com.calvitia.sdk.helper.IntentRedirector.redirectIntentUris(CallingUid, intent, null);
				//重新设置Intent.

				ResolveInfo resolveInfo = HostPackageManager.getInstance().resolveIntent2(intent, 0);
				if (((resolveInfo != null && resolveInfo.activityInfo != null))) {
					if (!android.content.Intent.ACTION_VIEW.equals(intent.getAction())
							&& !HostActionPolicy.isHostAction(intent.getAction())
							&& !ReplaceArgsHandler.isAllowedPackage(resolveInfo.activityInfo.packageName)) {
						if (resultTo != null && requestCode > 0) {
							WindowInsets.getInstance().sendResultWithoutData(resultTo, who2, requestCode);
						}
						return ActivityManagerCompat.startIntentNotResolved;
					}
					if ((intentInterceptor != null)) {
						try {
							if (intentInterceptor.onInterceptStartHostActivity(intent, requestCode)) {
								AppLogger.debug("intercept host intent = " + intent);
								return 0;
							}
						} catch (Exception e) {
							AppLogger.error(e);
						}
					}
					return method.invoke(who, args);
				}
				if (intent.resolveActivityInfo(HostContext.getApplicationContext().getPackageManager(), 0) != null) {
					//if host system can resolve it, return directly
					return method.invoke(who, args);
				}

				return method.invoke(who, args);
			} else {
				final int ret = WindowInsets.getInstance().startActivityWithInfo(intent, activityInfo, resultTo, bundleToCarry, who2, requestCode, VirtualClient.getInst().getVirtualClientPkgName());
				if (ret != 0) {
					final int accessPermissionRequestCode = requestCode;
					if (resultTo != null && accessPermissionRequestCode > 0) {
						WindowInsets.getInstance().sendResultWithoutData(resultTo, who2, accessPermissionRequestCode);
					}
				}
				return ret;
			}
		}

		private boolean isAllowedViewIntent(final android.content.Intent intent) {
			final int entry = counter + 87;
			step = entry % 128;
			if (entry % 2 == 0) {
				int unused = 69 / 0;
			}
			if (intent == null) {
				return false;
			}
			if (android.content.Intent.ACTION_VIEW.equals(intent.getAction())) {
				final int branch = counter + 11;
				step = branch % 128;
				final boolean isWeb = isWebIntent(intent);
				if (branch % 2 == 0) {
					int length = ((Object[]) null).length;
				}
				if (!isWeb) {
					return false;
				}
				step = (counter + 77) % 128;
				return true;
			}
			return false;
		}
	}

	public static class ServiceMethodAlias extends ServiceMethod {
	}

	public static class GetServices extends ReplaceArgsHandler {
		// Branch counters; the parity of their sums selects some code paths.
		private static int counter;
		private static int step = 1;

		@Override
		public Object invoke(Object obj, Method method, Object... objArr) throws Throwable {
			step = (counter + 53) % 128;
			int maxNum = (Integer) objArr[0];
			int flags = (Integer) objArr[1];
			List<ActivityManager.RunningServiceInfo> services = WindowInsets.getInstance().getServices2(VirtualClient.getInst().getVirtualClientPkgName(), maxNum, flags);
			step = (counter + 47) % 128;
			return services;
		}
	}

	public static class StartActivityAsUser extends StartActivity {
		// Branch counters; the parity of their sums selects some code paths.
		private static int counter;
		private static int step = 1;

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			final int entry = step + 29;
			counter = entry % 128;
			final Object ret = super.invoke(proxy, method, args);
			if (entry % 2 != 0) {
				int unused = 52 / 0;
			}
			counter = (step + 13) % 128;
			return ret;
		}
	}

	public static class AppMethodAlias extends AppMethod {
		public AppMethodAlias() {
			counter = 1;
		}
	}

	public static class GetPackageForToken extends ReplaceArgsHandler {
		// Branch counters; the parity of their sums selects some code paths.
		private static int counter;
		private static int step = 1;

		@Override
		public Object invoke(Object obj, Method method, Object... objArr) throws Throwable {
			counter = (step + 25) % 128;
			String packageForToken2 = WindowInsets.getInstance().getPackageForToken2((android.os.IBinder) objArr[0]);
			if (packageForToken2 == null) {
				return super.invoke(obj, method, objArr);
			}
			final int branch = step + 69;
			counter = branch % 128;
			if (branch % 2 != 0) {
				int length = ((Object[]) null).length;
			}
			return packageForToken2;
		}
	}
}
