package com.calvitia.sdk.client.hook.service.pm;

import android.app.ActivityThread;
import android.content.pm.dex.IArtManager;
import android.content.pm.dex.ISnapshotRuntimeProfileCallback;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.handler.ReplaceArgsHandler;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.servicehook.ActionBar;
import com.calvitia.sdk.servicehook.MethodHandler;
import com.calvitia.sdk.u406u4c0u4cf.OverridableServiceHook;

import java.lang.reflect.Method;

/**
 * The guest's IPackageManager hook. Package and application info and package deletion are answered
 * from the virtual package manager (the hooks of PackageManager_MethodHooks that name their method in their
 * own body; deletion under both of its names, deletePackage with an IPackageDeleteObserver2 and
 * deletePackageAsUser with an IPackageDeleteObserver); ART profiling is answered by a manager that
 * does nothing, since guest apps have no profiles on the host.
 */
public class PackageManagerStub extends OverridableServiceHook {

    public PackageManagerStub(Object service) {
        super(service);
    }

    /**
     * Completes the install of the hook the guest process setup put in ServiceManager's cache: the
     * package manager the main thread keeps (which every new context's manager is made from) and
     * the one inside the application context's manager are replaced by the hook's proxy too.
     */
    public static void install(ActionBar hook) {
        if (hook == null) {
            return;
        }
        Object proxy = hook.getProxy();
        try {
            RefHelper.findField(ActivityThread.class, "sPackageManager").set(null, proxy);
        } catch (ReflectiveOperationException e) {
            AppLogger.warn("PackageManagerStub: no sPackageManager", e);
        }
        RefHelper.setObjectFieldNotThrow(HostContext.getApplicationContext().getPackageManager(), "mPM", proxy);
    }

    @Override
    protected void initialize() {
        registerMethod("getPackageInfo", new PackageManager_MethodHooks.ServiceConnection());
        registerMethod("getApplicationInfo", new PackageManager_MethodHooks.ComponentCallbacks2());
        PackageManager_MethodHooks.PictureInPictureParams deletePackage = new PackageManager_MethodHooks.PictureInPictureParams();
        registerMethod("deletePackage", deletePackage);
        // The same hook takes the observer of deletePackageAsUser (its IPackageDeleteObserver path).
        registerMethod("deletePackageAsUser", deletePackage);
        registerMethod("getArtManager", new ArtManagerHook(this));
    }

    /** ART manager of the guest: no profile is taken and profiling reports off. */
    class EmptyArtManager extends IArtManager.Stub {
        @Override
        public void snapshotRuntimeProfile(int profileType, String packageName, String codePath, ISnapshotRuntimeProfileCallback callback, String callingPackage) {
        }

        @Override
        public boolean isRuntimeProfilingEnabled(int profileType, String callingPackage) {
            return false;
        }
    }

    static class ArtManagerHook extends MethodHandler {
        private static int callIndex;
        private static int callBase = 1;
        final PackageManagerStub outer;

        ArtManagerHook(PackageManagerStub outer) {
            super();
            this.outer = outer;
        }

        @Override
        public Object invoke(Object who, Method method, Object[] args) throws Throwable {
            PackageManagerStub.EmptyArtManager artManager = outer.new EmptyArtManager();

            int i = callBase + 111;
            callIndex = i % 128;
            if ((i % 2 != 0 ? 64 : 70) != 64) {
                return artManager;
            }
            try {
                ((ArtManagerHook) null).superHashCode();
                return artManager;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class HostPackageArgs extends ReplaceArgsHandler {
        private static int callIndex;
        private static int callBase = 1;
        final PackageManagerStub outer;

        HostPackageArgs(PackageManagerStub outer) {
            super();
            this.outer = outer;
        }

        @Override
        public Object invoke(Object who, Method method, Object... args) throws Throwable {
            int i = callIndex + 19;
            callBase = i % 128;
            int parity = i % 2;
            ReplaceArgsHandler.replaceFirstStringArg(args);
            ReplaceArgsHandler.replaceLastZeroIntArg(args);
            Object result = super.invoke(who, method, args);
            int next = callIndex + 105;
            callBase = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return result;
            }
            try {
                ((HostPackageArgs) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
