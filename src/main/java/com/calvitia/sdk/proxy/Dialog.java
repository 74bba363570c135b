package com.calvitia.sdk.proxy;

import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;

/**
 * What a stub service slot is asked to do for a guest service, carried in the stub's intent
 * (proxy.Activity builds those intents): start it, bind it, or hand out its binder.
 */
final class Dialog {

    private Dialog() {
    }

    /** Start a guest service: the service, its info, the guest's intent and the start flags. */
    static final class Activity {
        final ComponentName component;
        final ServiceInfo serviceInfo;
        final Intent target;
        final int flags;

        Activity(ComponentName component, ServiceInfo serviceInfo, Intent target, int flags) {
            this.component = component;
            this.serviceInfo = serviceInfo;
            this.target = target;
            this.flags = flags;
        }

        void writeToIntent(Intent intent) {
            intent.putExtra("_calvitia_component_", component);
            intent.putExtra("_calvitia_service_info_", serviceInfo);
            intent.putExtra("_calvitia_intent_", target);
            intent.putExtra("_calvitia_flags_", flags);
        }
    }

    /** Bind a guest service for a user, with the caller's connection. */
    static final class TaskDescription {
        final ComponentName component;
        final ServiceInfo serviceInfo;
        final Intent target;
        final int flags;
        final int userId;
        final IServiceConnection connection;

        TaskDescription(ComponentName component, ServiceInfo serviceInfo, Intent target, int flags, int userId,
                        IServiceConnection connection) {
            this.component = component;
            this.serviceInfo = serviceInfo;
            this.target = target;
            this.flags = flags;
            this.userId = userId;
            this.connection = connection;
        }

        void writeToIntent(Intent intent) {
            new Activity(component, serviceInfo, target, flags).writeToIntent(intent);
            intent.putExtra("_calvitia_user_id_", userId);
            if (connection != null) {
                Bundle binders = new Bundle();
                binders.putBinder("_calvitia_connection_", connection.asBinder());
                intent.putExtra("_calvitia_binders_", binders);
            }
        }
    }

    /** Hand out a guest service's binder for a user through the fetcher binder. */
    static final class Application {
        final int userId;
        final ComponentName component;
        final int flags;
        final IBinder fetcher;

        Application(int userId, ComponentName component, int flags, IBinder fetcher) {
            this.userId = userId;
            this.component = component;
            this.flags = flags;
            this.fetcher = fetcher;
        }

        void writeToIntent(Intent intent) {
            intent.putExtra("_calvitia_user_id_", userId);
            intent.putExtra("_calvitia_component_", component);
            intent.putExtra("_calvitia_flags_", flags);
            Bundle binders = new Bundle();
            binders.putBinder("_calvitia_fetcher_", fetcher);
            intent.putExtra("_calvitia_binders_", binders);
        }
    }
}
