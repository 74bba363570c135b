package com.quavizo.app.core.view.main.new0809;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * A game collection of the home page (arguments {@code container_id} and {@code hasTitle}).
 */
public class NewMainPageGameCollectionFragment extends BaseFragment {

    public static NewMainPageGameCollectionFragment newInstance(boolean hasTitle, int containerId) {
        NewMainPageGameCollectionFragment fragment = new NewMainPageGameCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("container_id", String.valueOf(containerId));
        bundle.putBoolean("hasTitle", hasTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_page_game_collection;
    }
}
