package com.quavizo.app.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mvvm.base.AbsViewModel;
import com.mvvm.util.TUtil;
import com.quavizo.app.config.EventConfig;
import com.quavizo.app.core.ui.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The app's base screen: shows getLayoutId, makes the view model from the type argument, then
 * calls initView; receives EventCenter events from EventBus. Subclasses may read their extras
 * before calling super.onCreate.
 */
public abstract class BaseActivity<T extends AbsViewModel> extends SupportActivity {

    protected T mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Class<T> viewModelClass = TUtil.getTypeClass(this, 0);
        if (viewModelClass != null) {
            mViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(getApplication())).get(viewModelClass);
        }
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Key of this screen's state events: null when it has none.
     */
    public Object getStateEventKey() {
        return null;
    }

    /**
     * The user's info changed (event 30000) calls onUserInfoChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        if (eventCenter.getCode() == EventConfig.eventCode30000) {
            onUserInfoChanged();
        }
    }

    /**
     * After the user logged in, out or changed.
     */
    protected void onUserInfoChanged() {
    }

    /**
     * The screen's content is ready. An activity shows its content from the start, so there is no
     * loading state to leave.
     */
    public void showSuccess() {
    }

    /**
     * Light status bar with dark icons over the page.
     */
    public void initStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void hideToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }
}
