package com.raizlabs.android.dbflow.structure;

/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; the members the app
 * calls, under the shortened names it calls them by, over the platform SQLite.
 */

import com.raizlabs.android.dbflow.config.FlowManager;

/** A model that writes itself through its table's adapter. */
public class BaseModel {

    public boolean save() {
        return FlowManager.l(getClass()).save(this);
    }

    public boolean update() {
        return FlowManager.l(getClass()).update(this);
    }

    public boolean delete() {
        return FlowManager.l(getClass()).d(this);
    }
}
