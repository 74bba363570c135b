package com.quavizo.app.core.view.community.qa;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * A game question with its answers (argument {@code qid}).
 */
public class GameQaDetailFragment extends BaseFragment {

    public static GameQaDetailFragment newInstance(int qid) {
        GameQaDetailFragment fragment = new GameQaDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("qid", qid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("问答详情");
    }
}
