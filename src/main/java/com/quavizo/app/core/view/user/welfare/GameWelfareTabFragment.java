/*
 * Shows one of three child fragments (play, favourite and reserve) behind three tab text views.
 * The tab argument picks the starting tab. initTabs creates the children and wires the tab clicks.
 * Each click goes through switchFragment, which hides the current child and adds or shows the
 * chosen one, and then through updateTabStyle, which restyles every tab and the tip line.
 * currentFragment is the state shared between clicks, and it turns a repeat click into a no-op.
 */
package com.quavizo.app.core.view.user.welfare;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.mvvm.base.BaseMvvmFragment;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.vm.user.welfare.MyCouponsListViewModel;
import com.quavizo.app.newproject.R;

/**
 * 我的游戏
 */
public class GameWelfareTabFragment  extends BaseFragment<MyCouponsListViewModel> {
    /**
     * Stores tab under the key read in initView: 0 opens the play tab, 1 the favourite tab and 2
     * the reserve tab, and any other value falls back to play.
     */
    public static GameWelfareTabFragment newInstance(int tab) {
        GameWelfareTabFragment mFragment = new GameWelfareTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public Object getPageName() {
        return Constants.PAGE_KEY_MY_GAME;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_welfare_tab;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }
    /**
     * Starting tab index; it stays 0, the play tab, when the fragment has no arguments.
     */
    private int tabIndex;

    @Override
    public void initView(Bundle savedInstanceState) {
        // tabIndex has to be set before initTabs runs, because initTabs reads it to choose the
        // first tab to click.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tab");

        }
        super.initView(savedInstanceState);
        showSuccess();
        setTitleText("我的游戏");
        initTabs();
    }

    private TextView subscribeTab,collectionTab,playTab,tipsView;

    private void initTabs() {
        subscribeTab = (TextView) findViewById(R.id.tv_subscribe);
        collectionTab = (TextView) findViewById(R.id.tv_collection);
        playTab = (TextView) findViewById(R.id.tv_play);
        tipsView = (TextView) findViewById(R.id.tv_tips);

        // Each call creates fresh child instances; switchFragment adds each one to the container
        // the first time it is selected.
        reserveFragment=new MyUserReserveFragment();
        favouriteFragment=new MyFavouriteGameListFragment();
        playFragment=new MyPlayGameFragment();



        playTab.setOnClickListener(this::onPlayTabClick);
        collectionTab.setOnClickListener(this::onCollectionTabClick);
        subscribeTab.setOnClickListener(this::onSubscribeTabClick);

        // The listeners must be attached before performClick, since performClick only runs a
        // listener that is already set; the simulated click then takes the same switch-and-restyle
        // path as a user tap.
        if (tabIndex == 0) {
            playTab.performClick();
        } else if (tabIndex == 1) {
            collectionTab.performClick();
        } else if (tabIndex == 2) {
            subscribeTab.performClick();
        }else{
            playTab.performClick();
        }

    }
    private void onPlayTabClick(View view) {
        switchFragment(playFragment);

        updateTabStyle(0);
    }
    private void onCollectionTabClick(View view) {
        switchFragment(favouriteFragment);

        updateTabStyle(1);

    }
    private void onSubscribeTabClick(View view) {
        switchFragment(reserveFragment);

        updateTabStyle(2);

    }
    BaseMvvmFragment reserveFragment;
    BaseMvvmFragment favouriteFragment;
    BaseMvvmFragment playFragment;
    /**
     * Each case sets text colour, background and typeface on all three tabs, plus the tip line, so
     * the result does not depend on which tab was styled before. Index 0 highlights play, 1
     * favourite and 2 reserve, and any other value leaves the views unchanged.
     */
    private void updateTabStyle(int index) {
        switch (index) {
            case 0:
            {
                subscribeTab.setTextColor(Color.parseColor("#666666"));
                subscribeTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                subscribeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                collectionTab.setTextColor(Color.parseColor("#666666"));
                collectionTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                collectionTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                playTab.setTextColor(Color.parseColor("#4E76FF"));
                playTab.setBackgroundResource(R.drawable.shape_big_radius_white_line_4e76ff);
                playTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText("— 近期30日内登陆过的游戏 —");
                tipsView.setTextColor(Color.parseColor("#ADADAD"));
                // Case 1 gives the tip a filled rounded background, so this transparent colour is
                // what clears it when returning to tab 0.
                tipsView.setBackgroundColor(Color.parseColor("#00000000"));

                break;
            }
            //我的收藏
            case 1:
            {
                subscribeTab.setTextColor(Color.parseColor("#666666"));
                subscribeTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                subscribeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                collectionTab.setTextColor(Color.parseColor("#4E76FF"));
                collectionTab.setBackgroundResource(R.drawable.shape_big_radius_white_line_4e76ff);
                collectionTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                playTab.setTextColor(Color.parseColor("#666666"));
                playTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                playTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText("长按可取消收藏");
                tipsView.setTextColor(Color.parseColor("#232323"));
                tipsView.setBackgroundResource(R.drawable.shape_f6f6f6_radius);

                break;
            }
            case 2:
            {
                subscribeTab.setTextColor(Color.parseColor("#4E76FF"));
                subscribeTab.setBackgroundResource(R.drawable.shape_big_radius_white_line_4e76ff);
                subscribeTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


                collectionTab.setTextColor(Color.parseColor("#666666"));
                collectionTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                collectionTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                playTab.setTextColor(Color.parseColor("#666666"));
                playTab.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                playTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // The reserve tab has no tip, so the line is removed from the layout instead of
                // being left blank.
                tipsView.setVisibility(View.GONE);

                break;
            }
            default:break;
        }
    }

    private BaseMvvmFragment currentFragment;
    /**
     * Children go into R.id.ll_perch through the activity's fragment manager, not a child manager.
     * The previous child is hidden rather than removed, so each child keeps its view and loaded
     * data while another is shown.
     */
    private void switchFragment(BaseMvvmFragment fragment){
        // Re-selecting the current child returns early, so no empty transaction is committed and
        // the fragment is never hidden and shown in the same step.
        if(currentFragment==fragment){
            return;
        }
        FragmentTransaction ft = _mActivity.getSupportFragmentManager().beginTransaction();
        // A child is added only the first time it is picked; later picks show the existing
        // instance instead of adding it a second time.
        if(!fragment.isAdded()){
            if(currentFragment!=null){
                ft.hide(currentFragment);

            }
            // commitAllowingStateLoss lets the switch go through even after the activity has saved
            // its state, at the cost that this change may be lost if that state is restored.
            ft.add(R.id.ll_perch, fragment).commitAllowingStateLoss();

        }else {
            if(currentFragment!=null){
                ft.hide(currentFragment);

            }
            ft.show(fragment).commitAllowingStateLoss();

        }

        currentFragment=fragment;
    }

    @Override
    protected String getTitle() {
        return "我的游戏";
    }

}
