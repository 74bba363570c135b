// Stand-in for LitePal's model base (org.litepal.crud.LitePalSupport): save stores the model.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        return LitePal.save(this);
    }
}
