package com.calvitia.sdk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.database.KeystoreMappingStore;
import com.calvitia.sdk.server.virtualservice.security.LiteKeystoreService;
import com.calvitia.sdk.u406u4c0u4cf.CharConversionException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EngineStoresTest {

    @Before
    public void setUp() {
        HostContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void keystoreServiceKeepsWhichUidOwnsAnAlias() throws Exception {
        LiteKeystoreService.getDefault().insert("guest_key", 10123, "com.guest");

        KeystoreMappingStore store = CharConversionException.getInstance().openBackupStream();
        long end = System.currentTimeMillis() + 5000;
        while (!store.getAliasUidMap().containsKey("guest_key") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(Integer.valueOf(10123), store.getAliasUidMap().get("guest_key"));
        assertEquals(List.of("guest_key"), store.getAliasesByUid(10123));
    }

    @Test
    public void aGuestListsItsOwnAndUnownedAliasesButNotAnotherGuests() throws Exception {
        LiteKeystoreService keystore = LiteKeystoreService.getDefault();
        keystore.insert("guest_key", 10123, "com.guest");
        keystore.insert("other_key", 10124, "com.other");

        String[] visible = keystore.list(new String[]{"guest_key", "other_key", "host_key"}, 10123, "com.guest");

        assertEquals(List.of("guest_key", "host_key"), List.of(visible));
    }

    @Test
    public void permissionResultsAreKeptPerPackageAndDroppedWithIt() {
        CharConversionException store = CharConversionException.getInstance();

        assertTrue(store.savePermissions("com.guest", new String[]{"android.permission.CAMERA"}, new int[]{-1}));
        Map<String, Integer> all = store.queryAllPermissions();
        assertEquals(Integer.valueOf(-1), all.get(store.permissionKey("com.guest", "android.permission.CAMERA")));

        store.deletePackagePermissions("com.guest");
        assertEquals(null, store.queryAllPermissions().get(store.permissionKey("com.guest", "android.permission.CAMERA")));
    }
}
