package com.quavizo.app.core.view.user;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * Real-name certification, which buying asks for when the user has none.
 */
public class CertificationFragment extends BaseFragment {

    public static CertificationFragment newInstance() {
        CertificationFragment fragment = new CertificationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("实名认证");
    }
}
