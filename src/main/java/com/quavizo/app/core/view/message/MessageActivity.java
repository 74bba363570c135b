/*
 * Hosts the messages screen: after base setup and status-bar initialization it places a
 * MessageMainFragment into fl_container of activity_message, and it reports no state event key.
 */
package com.quavizo.app.core.view.message;

import android.os.Bundle;

import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.newproject.R;

public class MessageActivity extends BaseActivity {

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initStatusBar();

        loadRootFragment(R.id.fl_container, new MessageMainFragment());
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }
}
