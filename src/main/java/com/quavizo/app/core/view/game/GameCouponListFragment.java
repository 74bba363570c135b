package com.quavizo.app.core.view.game;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * A game's coupons (argument {@code gameid}), opened from its activity menu.
 */
public class GameCouponListFragment extends BaseFragment {

    public static GameCouponListFragment newInstance(int gameid) {
        GameCouponListFragment fragment = new GameCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "优惠券";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }
}
