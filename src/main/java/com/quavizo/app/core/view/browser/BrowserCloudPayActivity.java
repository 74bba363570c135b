package com.quavizo.app.core.view.browser;

import android.app.Activity;
import android.content.Intent;

/**
 * The pay page a cloud game asks for, opened over the game in the app's web page screen.
 */
public class BrowserCloudPayActivity extends BrowserActivity {

    /** {@code showTitle}: whether the page shows a title bar; {@code cache}: whether it may use the web cache. */
    public static void start(Activity activity, String url, boolean showTitle, boolean cache) {
        Intent intent = new Intent(activity, BrowserCloudPayActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra("show_title", showTitle);
        intent.putExtra("cache", cache);
        activity.startActivity(intent);
    }
}
