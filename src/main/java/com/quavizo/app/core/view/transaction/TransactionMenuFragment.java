/*
 * Shows a menu of transaction entries and opens a different page for each one tapped. initView
 * binds six menu views and registers this fragment as the click listener for all of them. onClick
 * chooses the destination from the tapped view's id, and three of the entries open only when
 * checkLogin returns true. The overridden start and startForResult pick where a new page opens: a
 * FragmentHolderActivity when hosted directly in MainActivity, otherwise the parent
 * SupportFragment, otherwise the base behaviour.
 */
package com.quavizo.app.core.view.transaction;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.core.view.recycle.XhRecycleMainFragment;
import com.quavizo.app.core.view.transaction.record.TransactionRecordFragment1;
import com.quavizo.app.core.view.transaction.sell.TransactionSellFragment;
import com.quavizo.app.core.vm.transaction.TransactionViewModel;
import com.quavizo.app.newproject.R;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class TransactionMenuFragment extends BaseFragment<TransactionViewModel> implements View.OnClickListener {
    private final int sentinelCode = 1366;
    private LinearLayoutCompat menuLinearLayout;
    private ConstraintLayout menuItem2;
    private ConstraintLayout menuItem3;
    private ConstraintLayout menuItem4;
    private ConstraintLayout menuItem5;
    private ConstraintLayout menuItem6;
    /**
     * Attaches an empty Bundle so that getArguments on the new instance returns that Bundle
     * instead of null.
     */
    public static TransactionMenuFragment newInstance() {
        TransactionMenuFragment fragment = new TransactionMenuFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void start(ISupportFragment toFragment) {

        // Directly inside MainActivity, the target is hosted in its own FragmentHolderActivity
        // instead of being pushed from this fragment.
        if (_mActivity instanceof MainActivity){
            FragmentHolderActivity.startFragmentInActivity(_mActivity, (SupportFragment) toFragment);
        }else {
            // When nested in another SupportFragment, the parent performs the push, so the page
            // opens at the parent's level rather than as a child of this menu.
            if (getParentFragment()!=null&&getParentFragment() instanceof SupportFragment){
                ((SupportFragment) getParentFragment()).start(toFragment);
            }else {
                // Neither case applies, so the page opens through the library's normal stack.
                super.start(toFragment);
            }
        }
    }

    @Override
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        // Uses the same three-way routing as start, and requestCode is passed along unchanged on
        // every branch.
        if (_mActivity instanceof MainActivity){
            FragmentHolderActivity.startFragmentForResult(_mActivity, (SupportFragment) toFragment, requestCode);
        }else {
            if (getParentFragment()!=null&&getParentFragment() instanceof SupportFragment){
                ((SupportFragment) getParentFragment()).startForResult(toFragment, requestCode);
            }else {
                super.startForResult(toFragment, requestCode);
            }
        }
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initActionBar();
        // initData is empty, so setup ends once the click listeners are bound.
        initViews();
        initData();
    }

    private void initViews() {
        // These casts must match the view types in fragment_transaction_main_menu, or opening the
        // page throws ClassCastException.
        menuLinearLayout = (LinearLayoutCompat) findViewById(R.id.lin_jyxz);
        menuItem2 = (ConstraintLayout) findViewById(R.id.con_2);
        menuItem3 = (ConstraintLayout) findViewById(R.id.con_3);
        menuItem4 = (ConstraintLayout) findViewById(R.id.con_4);
        menuItem5 = (ConstraintLayout) findViewById(R.id.con_5);
        menuItem6 = (ConstraintLayout) findViewById(R.id.con_6);
        // A single listener serves all six views, and onClick tells them apart by id.
        menuLinearLayout.setOnClickListener(this);
        menuItem2.setOnClickListener(this);
        menuItem3.setOnClickListener(this);
        menuItem4.setOnClickListener(this);
        menuItem5.setOnClickListener(this);
        menuItem6.setOnClickListener(this);
    }

    private void initEvents() {
    }

    private void initData() {
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction_main_menu;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View v) {
        // An id not listed here does nothing.
        switch (v.getId()){
            case R.id.lin_jyxz:
                // Opens a web page in BrowserActivity with no login check.
                BrowserActivity.openUrl(_mActivity,"https://hd.gamecenter.example/index.php/Diy?pid=212");
                break;
            case R.id.con_2:
                // This entry and those for con_3, con_4 and con_6 go through the base class's
                // startFragment, not this class's start override.
                startFragment(new TransactionMainFragment1());
                break;
            case R.id.con_3:
                // When checkLogin returns false, this method opens nothing.
                if (checkLogin()){
                    startFragment(new XhRecycleMainFragment());
                }
                break;
            case R.id.con_4:
                startFragment(new TransactionOneBuyFragment());
                break;
            case R.id.con_5:
                if (checkLogin()){
                    // Goes through the overridden start, so the MainActivity, parent-fragment and
                    // fallback routing above applies.
                    start(TransactionSellFragment.newInstance());
                }
                break;
            case R.id.con_6:
                if (checkLogin()){
                    startFragment(new TransactionRecordFragment1());
                }
                break;
        }
    }

    private void checkTransactionThenSell() {
        if (null!=mViewModel){
            mViewModel.checkTransaction(new OnBaseCallback(){

                @Override
                public void onBefore() {
                    super.onBefore();
                    showLoading();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }

                @Override
                public void onSuccess(BaseVo vo) {
                    if (vo!=null){
                        if (vo.isStateOK()){
                            if (checkLogin()){
                                start(TransactionSellFragment.newInstance());
                            }
                        }else {
                            ToastT.show(vo.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    super.onFailure(errorMsg);
                    ToastT.show(_mActivity,errorMsg);
                }
            });
        }
    }
}
