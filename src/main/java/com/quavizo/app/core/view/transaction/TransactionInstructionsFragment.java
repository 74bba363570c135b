/*
 * Shows an instructions screen whose title and "back home" button are set by the arguments given
 * to newInstance. The title falls back to a default when none is passed. The button restarts
 * MainActivity with a page extra, and a second text view opens the customer service screen.
 */
package com.quavizo.app.core.view.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.newproject.R;

public class TransactionInstructionsFragment extends BaseFragment {


    private static final int REQUEST_CODE = 2457;

    String title = null;
    int type = 0;

    private TextView kefuView,backHomeView;


    /**
     * The title and flag travel through the arguments bundle, so they are read back in initView;
     * passing 1 shows the back-home button and 0 hides it.
     */
    public static TransactionInstructionsFragment newInstance(String title,int showBackHome){
        TransactionInstructionsFragment fragment = new TransactionInstructionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putInt("type",showBackHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction_instructions;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();

        if (getArguments() != null){
            title = getArguments().getString("title");
            type = getArguments().getInt("type");
        }

        // A null title, or missing arguments, falls back to the default login instructions title.
        if (title != null){
            setTitleText(title);
        }else {
            setTitleText("登录说明");
        }

        kefuView = (TextView) findViewById(R.id.tv_kefu);
        backHomeView = (TextView) findViewById(R.id.tv_back_home);

        // Any type other than 0 or 1 leaves the button's visibility as the layout defines it.
        switch (type){
            case 0:{
                backHomeView.setVisibility(View.GONE);
            }break;
            case 1:{
                backHomeView.setVisibility(View.VISIBLE);
            }break;
        }

        backHomeView.setOnClickListener(v -> goHome(v));

        kefuView.setOnClickListener(v -> onKefuClick(v));
    }

    private void goHome(View view) {
        Intent intent = new Intent(_mActivity, MainActivity.class);
        // MainActivity receives page_type 6 as an extra.
        intent.putExtra("page_type", 6);
        _mActivity.startActivity(intent);
    }

    private void onKefuClick(View view) {
        goKefuCenter();
    }

    @Override
    public Object getExtraData() {
        return null;
    }

}
