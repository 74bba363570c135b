package com.calvitia.sdk.server.virtualservice;

import static org.junit.Assert.assertEquals;

import android.database.IContentObserver;
import android.net.Uri;

import com.calvitia.sdk.server.ServerProvider;
import com.calvitia.sdk.u406u4c0u4cf.AccessibilityNodeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Guests' content observers through the "content" client and the server's content service. */
@RunWith(RobolectricTestRunner.class)
public class ContentServiceTest {

    @Test
    public void changeReachesObserversOfTheUriAndItsAncestorsUntilUnregistered() {
        Robolectric.setupContentProvider(ServerProvider.class);
        AccessibilityNodeProvider content = AccessibilityNodeProvider.getInstance();
        List<String> seen = new ArrayList<>();
        IContentObserver items = observer("items", seen);
        IContentObserver item7 = observer("item7", seen);
        IContentObserver other = observer("other", seen);
        content.registerContentObserver2(Uri.parse("content://guest.notes/items"), true, items, 0);
        content.registerContentObserver2(Uri.parse("content://guest.notes/items/7"), false, item7, 0);
        content.registerContentObserver2(Uri.parse("content://guest.other/items"), true, other, 0);

        content.notifyChange2(Uri.parse("content://guest.notes/items/3"), null, false, false, 0);
        content.notifyChange2(Uri.parse("content://guest.notes/items"), null, false, false, 0);
        content.unregisterContentObserver2(items);
        content.notifyChange2(Uri.parse("content://guest.notes/items/7"), null, false, false, 0);

        assertEquals(List.of("items content://guest.notes/items/3", "items content://guest.notes/items",
                "item7 content://guest.notes/items", "item7 content://guest.notes/items/7"), seen);
    }

    private static IContentObserver observer(String name, List<String> seen) {
        return new IContentObserver.Stub() {
            @Override
            public void onChange(boolean selfUpdate, Uri uri, int userId) {
                seen.add(name + " " + uri);
            }

            @Override
            public void onChangeEtc(boolean selfChange, Uri[] uris, int flags, int userId) {
            }
        };
    }
}
