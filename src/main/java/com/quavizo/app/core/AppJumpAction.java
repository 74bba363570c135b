package com.quavizo.app.core;

import android.app.Activity;
import android.content.Intent;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.bipartition.BipartitionListFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameHtmlListFragment;
import com.quavizo.app.core.view.community.task.TaskCenterFragment;
import com.quavizo.app.core.view.currency.CurrencyMainFragment;
import com.quavizo.app.core.view.game.GameListFragment;
import com.quavizo.app.core.view.game.GameNewestActivityFragment;
import com.quavizo.app.core.view.game.GameRankingActivityFragment;
import com.quavizo.app.core.view.game.GameSelectionListFragment;
import com.quavizo.app.core.view.game.MyReportListFragment;
import com.quavizo.app.core.view.game.NewGameRankingActivityFragment;
import com.quavizo.app.core.view.game.OpenServiceTimeFragment;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.login.LoginActivity;
import com.quavizo.app.core.view.main.GameCollectionListFragment;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.core.view.main.new_game.NewGameMainFragment;
import com.quavizo.app.core.view.message.MessageActivity;
import com.quavizo.app.core.view.recycle.XhRecycleMainFragment;
import com.quavizo.app.core.view.transfer.TransferGameListFragment;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment;
import com.quavizo.app.core.view.user.provincecard.NewProvinceCardFragment;
import com.quavizo.app.core.view.user.vip.GrowthValueListFragment;

/**
 * Opens the screen a tapped item names: its {@code page_type} picks the screen and its
 * {@code param} carries what that screen needs. "no_jump" and page types no screen answers to do
 * nothing.
 */
public class AppJumpAction {

    private final Activity activity;

    public AppJumpAction(Activity activity) {
        this.activity = activity;
    }

    public void jump(AppBaseJumpInfoBean jumpInfoBean) {
        if (activity == null || jumpInfoBean == null || jumpInfoBean.getPage_type() == null) {
            return;
        }
        AppBaseJumpInfoBean.ParamBean param = jumpInfoBean.getParam();
        switch (jumpInfoBean.getPage_type()) {
            case "main_tab": {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("tab_id", param == null ? 0 : param.getTab_id());
                activity.startActivity(intent);
                break;
            }
            case "game_detail": {
                Intent intent = new Intent(activity, GameDetailInfoActivity.class);
                intent.putExtra("gameid", param == null ? 0 : param.getGameid());
                intent.putExtra("game_type", param == null ? 0 : param.getGame_type());
                activity.startActivity(intent);
                break;
            }
            case "web":
                if (param != null) {
                    BrowserActivity.openUrl(activity, param.getTarget_url());
                }
                break;
            case "game_list":
                if (param != null) {
                    FragmentHolderActivity.startFragmentInActivity(activity,
                            GameListFragment.newInstance(param.getType(), param.getName(), param.getValue()));
                }
                break;
            case "game_ranking":
                FragmentHolderActivity.startFragmentInActivity(activity,
                        GameRankingActivityFragment.newInstance(param == null ? "hot" : param.getType()));
                break;
            case "new_game":
                FragmentHolderActivity.startFragmentInActivity(activity,
                        NewGameMainFragment.newInstance(param == null ? 0 : param.getTab_id()));
                break;
            case "game_newest":
                FragmentHolderActivity.startFragmentInActivity(activity,
                        GameNewestActivityFragment.newInstance(param == null ? "new" : param.getType()));
                break;
            case "bipartition":
                FragmentHolderActivity.startFragmentInActivity(activity, new BipartitionListFragment());
                break;
            case "game_selection":
                FragmentHolderActivity.startFragmentInActivity(activity, new GameSelectionListFragment());
                break;
            case "game_h5":
                FragmentHolderActivity.startFragmentInActivity(activity,
                        GameHtmlListFragment.newInstance(param == null ? 1 : param.getTab_id()));
                break;
            case "game_server":
                if (param != null) {
                    FragmentHolderActivity.startFragmentInActivity(activity, OpenServiceTimeFragment.newInstance(param.getGameid()));
                }
                break;
            case "my_report":
                FragmentHolderActivity.startFragmentInActivity(activity, MyReportListFragment.newInstance());
                break;
            case "game_rank":
                FragmentHolderActivity.startFragmentInActivity(activity,
                        NewGameRankingActivityFragment.newInstanceWithType(param == null ? "" : param.getType()));
                break;
            case "game_collection":
                if (param != null) {
                    FragmentHolderActivity.startFragmentInActivity(activity, GameCollectionListFragment.newInstance(param.getId()));
                }
                break;
            case "login":
                activity.startActivity(new Intent(activity, LoginActivity.class));
                break;
            case "message":
                activity.startActivity(new Intent(activity, MessageActivity.class));
                break;
            case "task_center":
                FragmentHolderActivity.startFragmentInActivity(activity, TaskCenterFragment.newInstance());
                break;
            case "money_card":
                FragmentHolderActivity.startFragmentInActivity(activity, new NewProvinceCardFragment());
                break;
            case "transfer":
                FragmentHolderActivity.startFragmentInActivity(activity, TransferGameListFragment.newInstance(0));
                break;
            case "xh_recycle":
                FragmentHolderActivity.startFragmentInActivity(activity, new XhRecycleMainFragment());
                break;
            case "user_vip":
                FragmentHolderActivity.startFragmentInActivity(activity, new NewUserVipFragment());
                break;
            case "vip_growth":
                FragmentHolderActivity.startFragmentInActivity(activity, new GrowthValueListFragment());
                break;
            case "currency":
                FragmentHolderActivity.startFragmentInActivity(activity, new CurrencyMainFragment());
                break;
            case "no_jump":
            default:
                break;
        }
    }
}
