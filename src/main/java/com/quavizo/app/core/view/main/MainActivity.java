package com.quavizo.app.core.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.view.main.homepage.NewMainPageCollectionFragment;
import com.quavizo.app.core.view.transaction.TransactionMenuFragment;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment1;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: the app's main-level pages as tabs. Callers open it with the extras
 * {@code tab_id} (the tab to show) and {@code page_type}; a tab that is not there leaves the
 * current one shown.
 */
public class MainActivity extends BaseActivity {

    /** One main-level page: the tab_id that selects it, its label and its page. */
    private static class Tab {
        final int tabId;
        final String title;
        final Fragment fragment;
        TextView view;

        Tab(int tabId, String title, Fragment fragment) {
            this.tabId = tabId;
            this.title = title;
            this.fragment = fragment;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private Tab current;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tabs.add(new Tab(0, "首页", NewMainPageCollectionFragment.newInstance(null)));
        tabs.add(new Tab(1, "游戏", new MainGamePageFragment()));
        tabs.add(new Tab(3, "交易", TransactionMenuFragment.newInstance()));
        tabs.add(new Tab(4, "会员", NewUserVipFragment1.newInstance(false)));
        LinearLayout tabBar = findViewById(R.id.ll_main_tabs);
        for (Tab tab : tabs) {
            TextView view = new TextView(this);
            view.setText(tab.title);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> showTab(tab));
            tabBar.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tab.view = view;
        }
        if (!tabs.isEmpty()) {
            showTab(tabs.get(0));
        }
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        int tabId = intent.getIntExtra("tab_id", -1);
        for (Tab tab : tabs) {
            if (tab.tabId == tabId) {
                showTab(tab);
            }
        }
    }

    private void showTab(Tab tab) {
        if (tab == current) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current.fragment);
            current.view.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        }
        if (tab.fragment.isAdded()) {
            transaction.show(tab.fragment);
        } else {
            transaction.add(R.id.fl_container, tab.fragment);
        }
        transaction.commitNow();
        tab.view.setTextColor(ContextCompat.getColor(this, R.color.color_3478f6));
        current = tab;
    }
}
