package com.calvitia.sdk.context;

import android.content.Intent;
import android.content.IntentFilter;

import com.calvitia.sdk.reflect.android.content.Ref_IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The space's own broadcast names (proxy actions and component keys, see IntentActions) are hidden
 * from guests: a guest's filter does not hand them to the system, and a broadcast that arrives under
 * one is given back as the original intent it carries (IntentRecord).
 */
public final class HiddenIntent {

    private HiddenIntent() {
    }

    /** Drops the space's own actions from the filter. */
    public static void remove(IntentFilter filter) {
        List<String> hidden = new ArrayList<>();
        for (int i = 0; i < filter.countActions(); i++) {
            String action = filter.getAction(i);
            if (action != null && IntentActions.isPassThrough(action)) {
                hidden.add(action);
            }
        }
        for (String action : hidden) {
            Ref_IntentFilter.mActions.get(filter).remove(action);
        }
    }

    /**
     * The original intent a redirected broadcast carries, when it was sent for the given user;
     * any other intent comes back as it is.
     */
    public static Intent restore(int userId, Intent intent) {
        if (intent == null || intent.getAction() == null || !IntentActions.isPassThrough(intent.getAction())) {
            return intent;
        }
        Intent original;
        try {
            original = intent.getParcelableExtra(IntentRecord.EXTRA_INTENT);
        } catch (RuntimeException e) {
            return intent;
        }
        if (original == null) {
            return intent;
        }
        int recordUser = intent.getIntExtra(IntentRecord.EXTRA_USER_ID, userId);
        return recordUser == userId ? original : intent;
    }
}
