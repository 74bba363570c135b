package com.calvitia.sdk.u406u4c0u4cf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.system.keystore2.IKeystoreSecurityLevel;
import android.system.keystore2.IKeystoreService;
import android.system.keystore2.KeyDescriptor;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.server.ServerProvider;
import com.calvitia.sdk.server.virtualservice.security.LiteKeystoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A guest's keys through the keystore hook: it sees the keys it made, not another guest's. */
@RunWith(RobolectricTestRunner.class)
public class KeystoreHookTest {

    @Test
    public void guestListsOnlyTheKeysItMade() throws Exception {
        Robolectric.setupContentProvider(ServerProvider.class);
        Bundle guest = new Bundle();
        guest.putString("package_name", "com.guest.a");
        guest.putInt("uid", 10042);
        VirtualClient.getInst().initClient(guest);
        ApplicationInfo.getInstance().setEnabled(true);
        LiteKeystoreService.getDefault().insert("other", 10077, "com.guest.b");
        // The system keystore holds both keys; its security level makes keys without a reply.
        Object level = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IKeystoreSecurityLevel.class}, (p, m, a) -> null);
        Object system = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IKeystoreService.class}, (p, m, a) ->
                m.getName().equals("getSecurityLevel") ? level : m.getName().equals("listEntries") ? new KeyDescriptor[]{key("mine"), key("other")} : null);
        DragShadowBuilder hook = new DragShadowBuilder(system);
        hook.createBinderProxy();
        IKeystoreService keystore = (IKeystoreService) hook.getProxy();

        keystore.getSecurityLevel(1).generateKey(key("mine"), null, null, 0, null);
        KeyDescriptor[] listed = keystore.listEntries(0, 0);

        assertEquals(1, listed.length);
        assertEquals("mine", listed[0].alias);
    }

    @Test
    public void elevenKeystoreWritesRunAtOnce() throws Exception {
        // the keystore's writes go through this pool; eleven still running must all have started
        CountDownLatch started = new CountDownLatch(11);
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < 11; i++) {
            InputStream.executeNamed("lite_insert_keystore", () -> {
                started.countDown();
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        assertTrue(started.await(5, TimeUnit.SECONDS));
        release.countDown();
    }

    private static KeyDescriptor key(String alias) {
        KeyDescriptor descriptor = new KeyDescriptor();
        descriptor.alias = alias;
        return descriptor;
    }
}
