package com.calvitia.sdk.u406u4c0u4cf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.IContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;

import com.calvitia.sdk.context.HostContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A call on "user@authority" goes to the provider the engine resolves for that user, through its binder. */
@RunWith(RobolectricTestRunner.class)
public class ContentResolverBackendTest {

    public static class GuestProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle reply = new Bundle();
            reply.putString("answer", method + ":" + arg);
            return reply;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { throw new IllegalStateException("read-only"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void callIsRoutedToTheResolvedProviderOfTheUser() {
        HostContext.init(RuntimeEnvironment.getApplication());
        ContentProvider provider = Robolectric.buildContentProvider(GuestProvider.class).create("guest.notes").get();
        String[] asked = new String[1];
        InMemoryDexClassLoader backend = new InMemoryDexClassLoader() {
            @Override
            protected ProviderInfo queryProviderInfo(String authority, int flags, int userId) {
                asked[0] = authority + "/" + userId;
                ProviderInfo info = new ProviderInfo();
                info.authority = authority;
                return info;
            }

            @Override
            protected IInterface createProviderBinder(int userId, ProviderInfo info) {
                return provider.getIContentProvider();
            }

            @Override protected void releaseObserver(IContentObserver observer) { }
            @Override protected void registerObserverWithFlags(Uri uri, IContentObserver observer, boolean a, boolean b, int userId) { }
            @Override protected void registerObserver(Uri uri, boolean descendants, IContentObserver observer, int userId) { }
        };

        Bundle reply = backend.callAuthority("10@guest.notes", "ping", "x", null);

        assertEquals("ping:x", reply.getString("answer"));
        assertEquals("guest.notes/10", asked[0]);
        // a failed insert reports no row
        assertNull(backend.insert(Uri.parse("content://10@guest.notes/notes"), new ContentValues()));
    }
}
