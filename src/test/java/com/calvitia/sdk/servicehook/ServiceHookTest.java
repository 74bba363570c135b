package com.calvitia.sdk.servicehook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvitia.sdk.u406u4c0u4cf.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Set;

/** Hooks on a framework interface through the SDK's tracing service handler (DataOutputStream). */
@RunWith(RobolectricTestRunner.class)
public class ServiceHookTest {

    private final SharedPreferences real = RuntimeEnvironment.getApplication()
            .getSharedPreferences("hook-test", Context.MODE_PRIVATE);
    private final DataOutputStream handler = new DataOutputStream(real);

    private SharedPreferences proxy() {
        real.edit().putString("guest", "guest value").putString("host", "host value").putInt("count", 7).commit();
        handler.createBinderProxy();
        return (SharedPreferences) handler.getProxy();
    }

    @Test
    public void registeredHookChangesTheCallAndOthersPassThrough() {
        // Rewrites the key before the real call, as the argument-replacing hooks do.
        handler.registerMethod("getString", new MethodHandler() {
            @Override
            public boolean canHandle(Object who, Method method, Object... args) {
                args[0] = "host";
                return false;
            }
        });
        SharedPreferences proxy = proxy();
        assertEquals("host value", proxy.getString("guest", null));
        assertEquals(7, proxy.getInt("count", 0));
    }

    @Test
    public void hookThatAnswersSkipsTheRealCall() {
        handler.registerMethod("getStringSet", new MethodHandler() {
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
        assertEquals(Set.of("answered"), proxy().getStringSet("guest", null));
    }

    @Test
    public void exceptionOfTheRealServiceReachesTheCallerUnwrapped() {
        try {
            proxy().getInt("guest", 0);
            fail();
        } catch (ClassCastException e) {
            assertSame(ClassCastException.class, e.getClass());
        }
    }
}
