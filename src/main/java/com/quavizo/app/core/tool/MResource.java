package com.quavizo.app.core.tool;

import android.content.Context;

/**
 * Looks a resource up by type and name in the app's package; 0 when there is none.
 */
public class MResource {

    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
