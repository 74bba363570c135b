package com.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.mvvm.event.LiveBus;
import com.mvvm.util.TUtil;

import dalviro.com.mvvm.R;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment of the MVVM module. Its view is the page layout (getLayoutId) inside a frame that also
 * holds the loading and error views; the view model is made from the type argument. The part of
 * the page named by getContentLayoutId (the whole page when 0) is hidden while loading or failed;
 * a click on the error view calls onStateRefresh. States posted on LiveBus under
 * getStateEventKey/getStateEventTag switch between these views.
 */
public abstract class BaseMvvmFragment<T extends AbsViewModel> extends SupportFragment {

    public static final String STATE_LOADING = "loading";
    public static final String STATE_SUCCESS = "success";

    protected T mViewModel;

    protected View rootView;

    private View contentView;
    private View progressView;
    private TextView errorView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mvvm_base, container, false);
        FrameLayout contentFrame = rootView.findViewById(R.id.fl_mvvm_content);
        View page = inflater.inflate(getLayoutId(), contentFrame, false);
        contentFrame.addView(page, 0);
        progressView = rootView.findViewById(R.id.progress_bar);
        errorView = rootView.findViewById(R.id.tv_state_error);
        errorView.setOnClickListener(v -> {
            showLoading();
            onStateRefresh();
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<T> viewModelClass = TUtil.getTypeClass(this, 0);
        if (viewModelClass != null) {
            mViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(requireActivity().getApplication())).get(viewModelClass);
        }
        int contentId = getContentLayoutId();
        contentView = contentId != 0 ? rootView.findViewById(contentId) : null;
        if (contentView == null) {
            contentView = ((ViewGroup) rootView.findViewById(R.id.fl_mvvm_content)).getChildAt(0);
        }
        initView(savedInstanceState);
        if (getStateEventKey() != null) {
            LiveBus.getInstance().subscribe(getStateEventKey(), getStateEventTag(), String.class)
                    .observe(getViewLifecycleOwner(), this::onState);
        }
        dataObserver();
    }

    /**
     * A state posted on this page's state key: "loading", "success", or an error message.
     */
    private void onState(String state) {
        if (STATE_LOADING.equals(state)) {
            showLoading();
        } else if (STATE_SUCCESS.equals(state)) {
            showSuccess();
        } else if (state != null) {
            showError(state);
        }
    }

    public abstract int getLayoutId();

    /**
     * Id of the view that the loading and error states cover; 0 for the whole page.
     */
    public int getContentLayoutId() {
        return 0;
    }

    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Place to register LiveBus observers (registerObserver); runs after initView.
     */
    protected void dataObserver() {
    }

    public <V extends View> V findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected <E> MutableLiveData<E> registerObserver(Object eventKey, Class<E> tClass) {
        return LiveBus.getInstance().subscribe(eventKey, null, tClass);
    }

    /**
     * Key of this page's state events: null when it has none.
     */
    public Object getStateEventKey() {
        return null;
    }

    protected String getStateEventTag() {
        return null;
    }

    /**
     * Called when the user taps the error view to load again.
     */
    protected void onStateRefresh() {
    }

    public void showLoading() {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    public void showSuccess() {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void showError(String msg) {
        progressView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setText(msg);
        errorView.setVisibility(View.VISIBLE);
    }
}
