package com.calvitia.sdk.servicehook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ServiceHookTest {

    private static SharedPreferences hook(ActionBar handler) {
        handler.createBinderProxy();
        return (SharedPreferences) handler.getProxy();
    }

    private static SharedPreferences prefs() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("hook-test", Context.MODE_PRIVATE);
        prefs.edit().putString("guest", "guest value").putString("host", "host value").putInt("count", 7).commit();
        return prefs;
    }

    @Test
    public void registeredHookChangesTheCallAndOthersPassThrough() {
        SharedPreferences real = prefs();
        SharedPreferences proxy = hook(new ActionBar(real) {
            @Override
            protected void initialize() {
                // Rewrites the key before the real call, as the argument-replacing hooks do.
                registerMethod("getString", new MethodHandler() {
                    @Override
                    public boolean canHandle(Object who, Method method, Object... args) {
                        args[0] = "host";
                        return false;
                    }
                });
            }
        });
        assertEquals("host value", proxy.getString("guest", null));
        assertEquals(7, proxy.getInt("count", 0));
    }

    @Test
    public void hookThatAnswersSkipsTheRealCall() {
        SharedPreferences real = prefs();
        SharedPreferences proxy = hook(new ActionBar(real) {
            @Override
            protected void initialize() {
                registerMethod("getStringSet", new MethodHandler() {
                    @Override
                    public boolean intercept(Object who, Method method, Object[] args, MethodConsumer consumer) {
                        consumer.accept(Set.of("answered"));
                        return true;
                    }

                    @Override
                    public Object invoke(Object who, Method method, Object... args) {
                        throw new AssertionError("the real call ran");
                    }
                });
            }
        });
        assertEquals(Set.of("answered"), proxy.getStringSet("guest", null));
    }

    @Test
    public void exceptionOfTheRealServiceReachesTheCallerUnwrapped() {
        SharedPreferences real = prefs();
        SharedPreferences proxy = hook(new ActionBar(real));
        try {
            proxy.getInt("guest", 0);
            fail();
        } catch (ClassCastException e) {
            assertSame(ClassCastException.class, e.getClass());
        }
    }
}
