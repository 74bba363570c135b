package com.calvitia.sdk.proxy;

import android.content.Intent;

import java.net.URISyntaxException;

/**
 * Reads back the original intent a forwarded shortcut carries: the intent itself under
 * "_calvitia_intent_", else its URI form under "_calvitia_uri_". Null when it carries neither.
 */
final class LoaderManager {

    private LoaderManager() {
    }

    static Intent a(Intent intent) throws URISyntaxException {
        Intent original = intent.getParcelableExtra("_calvitia_intent_");
        if (original != null) {
            return original;
        }
        String uri = intent.getStringExtra("_calvitia_uri_");
        return uri == null ? null : Intent.parseUri(uri, 0);
    }
}
