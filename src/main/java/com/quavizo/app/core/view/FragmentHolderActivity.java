package com.quavizo.app.core.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.newproject.R;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Screen that shows one page (a fragment) as its root. The fragment object is handed over inside
 * the process under a number carried by the intent.
 */
public class FragmentHolderActivity extends BaseActivity {

    private static final String EXTRA_FRAGMENT = "fragment_key";
    private static final String EXTRA_FULL_SCREEN = "full_screen";
    private static final HashMap<Integer, SupportFragment> PENDING = new HashMap<>();
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public static void startFragmentInActivity(Activity activity, SupportFragment fragment) {
        startFragmentInActivity(activity, fragment, false);
    }

    /**
     * @param fullScreen shows the page without the status bar
     */
    public static void startFragmentInActivity(Activity activity, SupportFragment fragment, boolean fullScreen) {
        activity.startActivity(intentFor(activity, fragment, fullScreen));
    }

    public static void startFragmentForResult(Activity activity, SupportFragment fragment, int requestCode) {
        activity.startActivityForResult(intentFor(activity, fragment, false), requestCode);
    }

    private static Intent intentFor(Activity activity, SupportFragment fragment, boolean fullScreen) {
        int key = NEXT_KEY.incrementAndGet();
        synchronized (PENDING) {
            PENDING.put(key, fragment);
        }
        Intent intent = new Intent(activity, FragmentHolderActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, key);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_holder;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initContent(savedInstanceState);
    }

    /**
     * Shows the page handed over under the intent's number. A subclass that builds its own page
     * calls this first and then loads that page into R.id.content.
     */
    public void initContent(Bundle savedInstanceState) {
        setFullScreen(getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, false));
        if (savedInstanceState == null && getIntent().hasExtra(EXTRA_FRAGMENT)) {
            SupportFragment fragment;
            synchronized (PENDING) {
                fragment = PENDING.remove(getIntent().getIntExtra(EXTRA_FRAGMENT, 0));
            }
            if (fragment == null) {
                finish();
                return;
            }
            loadRootFragment(R.id.content, fragment);
        }
    }
}
