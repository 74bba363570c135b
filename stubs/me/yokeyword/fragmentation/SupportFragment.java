package me.yokeyword.fragmentation;

/*
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentationx), which no registry
 * serves, over androidx fragments: _mActivity, start/startForResult (push a fragment into this
 * fragment's container, on the back stack), pop, loadRootFragment, and the visibility hooks
 * onLazyInitView (first time visible), onSupportVisible (each time visible) and
 * onEnterTransitionEnd (after the first show).
 */

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private boolean lazyInitDone;
    private SupportFragment resultTarget;
    private int requestCode;
    private int resultCode;
    private Bundle resultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView();
            onSupportVisible();
            onEnterTransitionEnd();
        } else {
            onSupportVisible();
        }
    }

    protected void onLazyInitView() {
    }

    protected void onSupportVisible() {
    }

    protected void onEnterTransitionEnd() {
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getChildFragmentManager().beginTransaction().replace(containerId, (Fragment) toFragment).commitNow();
    }

    public void start(ISupportFragment toFragment) {
        getParentFragmentManager().beginTransaction()
                .hide(this)
                .add(((View) requireView().getParent()).getId(), (Fragment) toFragment)
                .addToBackStack(null)
                .commit();
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment target = (SupportFragment) toFragment;
        target.resultTarget = this;
        target.requestCode = requestCode;
        start(toFragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Pops this fragment off the back stack; a fragment at the bottom of the stack closes its
     * activity.
     */
    public void pop() {
        if (resultTarget != null) {
            resultTarget.onFragmentResult(requestCode, resultCode, resultData);
        }
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
