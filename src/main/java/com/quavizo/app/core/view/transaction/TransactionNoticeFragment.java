/*
 * Shows a fixed notice page that only configures its action bar and tells the base fragment which
 * layout, content container and page name to use. The title is set to white text with a white back
 * icon, and the divider line under the title is hidden.
 */
package com.quavizo.app.core.view.transaction;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.R;

public class TransactionNoticeFragment extends BaseFragment {
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initActionBar();
        setTitleText("交易须知");
        // The colour comes from com.quavizo.app.core.R, while the icon and layouts come from
        // com.quavizo.app.newproject.R.
        setTitleColor(ContextCompat.getColor(_mActivity, R.color.white));
        setBackIcon(com.quavizo.app.newproject.R.mipmap.ic_actionbar_back_white);
        setTitleLineVisibility(View.GONE);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return com.quavizo.app.newproject.R.layout.fragment_transaction_notice;
    }

    @Override
    public int getContentLayoutId() {
        return com.quavizo.app.newproject.R.id.ll_content_layout;
    }

    @Override
    protected String getPageName() {
        return "交易须知页";
    }
}
