package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.calvitia.sdk.reflect.android.content.Ref_ContentProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PackageItemInfo extends AppComponentFactory {
    private static int branchCounter;
    private static int branchState = 1;
    private final AppComponentFactory delegate;

    public PackageItemInfo(AppComponentFactory delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public ClassLoader instantiateClassLoader(ClassLoader cl, ApplicationInfo aInfo) {
        int i = branchCounter + 37;
        branchState = i % 128;
        ClassLoader instantiateClassLoader;
        if ((i % 2 == 0 ? 18 : 84) != 84) {
            instantiateClassLoader = delegate.instantiateClassLoader(cl, aInfo);
            try {
                int j = 24 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            instantiateClassLoader = delegate.instantiateClassLoader(cl, aInfo);
        }
        return instantiateClassLoader;
    }

    @Override
    public Application instantiateApplication(ClassLoader cl, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        int i = branchCounter + 93;
        branchState = i % 128;
        Application instantiateApplication;
        if ((i % 2 == 0 ? 61 : 78) != 61) {
            instantiateApplication = delegate.instantiateApplication(cl, className);
        } else {
            instantiateApplication = delegate.instantiateApplication(cl, className);
            try {
                ((PackageItemInfo) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = branchCounter + 39;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return instantiateApplication;
    }

    @Override
    public Activity instantiateActivity(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        int i = branchCounter + 125;
        branchState = i % 128;
        int i1 = i % 2;
        Activity instantiateActivity = delegate.instantiateActivity(cl, className, intent);
        int i2 = branchCounter + 55;
        branchState = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) == 1) {
            try {
                int j = 54 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return instantiateActivity;
    }

    @Override
    public BroadcastReceiver instantiateReceiver(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        int i = branchCounter + 79;
        branchState = i % 128;
        BroadcastReceiver instantiateReceiver;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            instantiateReceiver = delegate.instantiateReceiver(cl, className, intent);
        } else {
            instantiateReceiver = delegate.instantiateReceiver(cl, className, intent);
            try {
                int j = 3 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return instantiateReceiver;
    }

    @Override
    public Service instantiateService(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        int i = branchState + 77;
        branchCounter = i % 128;
        Service instantiateService;
        if ((i % 2 != 0 ? 30 : 21) != 30) {
            instantiateService = delegate.instantiateService(cl, className, intent);
        } else {
            instantiateService = delegate.instantiateService(cl, className, intent);
            try {
                int j = 36 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return instantiateService;
    }

    @Override
    public ContentProvider instantiateProvider(ClassLoader cl, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        ContentProvider provider = delegate.instantiateProvider(cl, className);
        final Object mTransport = Ref_ContentProvider.mTransport.get(provider);
        // Replaces the provider's transport with a proxy that forwards every call to that transport
        Object proxy = Proxy.newProxyInstance(
                mTransport.getClass().getClassLoader(),
                mTransport.getClass().getInterfaces(),
                new InvocationHandler() {
                    private static int branchCounter;
                    private static int branchState = 1;

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        int i2 = branchCounter + 19;
                        branchState = i2 % 128;
                        Object invoke;
                        if ((i2 % 2 == 0 ? 49 : 53) != 49) {
                            invoke = method.invoke(mTransport, args);
                        } else {
                            invoke = method.invoke(mTransport, args);
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable cause) {
                                throw cause;
                            }
                        }
                        int i3 = branchState + 123;
                        branchCounter = i3 % 128;
                        int i = i3 % 2;
                        return invoke;
                    }
                }
        );
        Ref_ContentProvider.mTransport.set(provider, proxy);
        int i = branchCounter + 21;
        branchState = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 1) {
            try {
                int j = 60 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return provider;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
