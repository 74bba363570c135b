package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.data.model.community.comment.CommentListVo;
import com.quavizo.app.core.data.model.game.GameDataVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameShortCommentVo;
import com.quavizo.app.core.data.model.game.GetCardInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityVo;
import com.quavizo.app.core.data.model.game.detail.GameCardListVo;
import com.quavizo.app.core.data.model.game.detail.GameRefundVo;
import com.quavizo.app.core.data.model.game.detail.GameWelfareVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.view.community.comment.holder.NewCommentItemHolder;
import com.quavizo.app.core.view.community.comment.holder.NewGameShortCommentItemHolder;
import com.quavizo.app.core.view.game.dialog.CardDialogHelper;
import com.quavizo.app.core.view.game.holder.GameCardItemHolder;
import com.quavizo.app.core.view.game.holder.GameDetailActivityItemHolder;
import com.quavizo.app.core.view.game.holder.GameDetailActivityItemHolder1;
import com.quavizo.app.core.view.game.holder.GameRefundItemHolder;
import com.quavizo.app.core.view.game.holder.GameTryItemHolder;
import com.quavizo.app.core.view.game.holder.GameWelfareItemHolder;
import com.quavizo.app.core.view.user.welfare.MyCardListFragment;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail page of a game (arguments {@code gameid} and {@code game_type}): the game's head and
 * four tabs over one list. 详情: welfare, the latest comments and the activities; 福利: the entry
 * to the user's gift cards, the game's gift cards, refund and try-play; 评论: the comments; 活动: the
 * activities and announcements.
 */
public class GameDetailInfoFragment extends BaseFragment<GameViewModel> {

    private static final int TAB_DETAIL = 0;
    private static final int TAB_WELFARE = 1;
    private static final int TAB_COMMENT = 2;
    private static final int TAB_ACTIVITY = 3;

    private int gameid;
    private int gameType;
    private int currentTab = TAB_DETAIL;

    private GameInfoVo gameInfo;
    private List<GameActivityVo.TopMenuInfoBean> menuInfos;
    private TryGameItemVo.DataBean tryGame;
    private List<CommentInfoVo.DataBean> comments;
    private List<GameActivityListVo.ItemBean> news;

    private BaseRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    private TextView[] tabViews;
    private LinearLayout welfareEntryLayout;
    private CardDialogHelper cardDialogHelper;

    public static GameDetailInfoFragment newInstance(int gameid, int gameType) {
        GameDetailInfoFragment fragment = new GameDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        bundle.putInt("game_type", gameType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The game, once loaded; null before. */
    public GameInfoVo getGameInfo() {
        return gameInfo;
    }

    @Override
    protected String getTitle() {
        return "游戏详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            gameid = getArguments().getInt("gameid");
            gameType = getArguments().getInt("game_type");
        }
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(GameWelfareVo.class, new GameWelfareItemHolder(_mActivity))
                .bind(GameShortCommentVo.class, new NewGameShortCommentItemHolder(_mActivity))
                .bind(GameActivityVo.ItemBean.class, new GameDetailActivityItemHolder(_mActivity))
                .bind(GameCardListVo.class, new GameCardItemHolder(_mActivity))
                .bind(GameRefundVo.class, new GameRefundItemHolder(_mActivity))
                .bind(TryGameItemVo.DataBean.class, new GameTryItemHolder(_mActivity))
                .bind(CommentInfoVo.DataBean.class, new NewCommentItemHolder(_mActivity))
                .bind(GameActivityListVo.ItemBean.class, new GameDetailActivityItemHolder1(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);

        welfareEntryLayout = findViewById(R.id.ll_welfare_entry);
        tabViews = new TextView[]{findViewById(R.id.tv_tab_detail), findViewById(R.id.tv_tab_welfare),
                findViewById(R.id.tv_tab_comment), findViewById(R.id.tv_tab_activity)};
        GameDetailInfoClickListener tabListener = new GameDetailInfoClickListener(this, tabViews[0], tabViews[1],
                tabViews[2], tabViews[3], recyclerView, welfareEntryLayout);
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(tabListener);
        }
        findViewById(R.id.tv_user_gift).setOnClickListener(v -> {
            if (checkLogin()) {
                startFragment(MyCardListFragment.newInstance());
            }
        });
        findViewById(R.id.tv_game_coupon).setOnClickListener(v -> {
            if (gameInfo != null) {
                startFragment(GameDetailCouponListFragment.newInstance(gameid, gameInfo.getGamename(), gameInfo.getOtherGameName()));
            }
        });
        findViewById(R.id.tv_game_gift).setOnClickListener(v -> {
            if (gameInfo != null) {
                startFragment(GameGiftActivityFragment.newInstance(gameInfo.getGamename(), gameid));
            }
        });
        switchToTab(TAB_DETAIL);
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        loadGameInfo();
        loadActivityMenu();
        loadTryGame();
        loadComments();
        loadNews();
    }

    /**
     * A tap on a tab: marks it, shows the entry to the user's cards on the welfare tab only and fills the
     * list with the tab's rows from the top.
     */
    public static void handleClick(GameDetailInfoFragment fragment, TextView detailTab, TextView welfareTab, TextView commentTab, TextView activityTab, RecyclerView recyclerView, LinearLayout welfareEntryLayout, View view) {
        TextView[] tabs = {detailTab, welfareTab, commentTab, activityTab};
        int tab = TAB_DETAIL;
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                tab = i;
            }
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
            tabs[i].setTextColor(ContextCompat.getColor(fragment._mActivity, i == tab ? R.color.color_ff8f19 : R.color.color_333333));
        }
        welfareEntryLayout.setVisibility(tab == TAB_WELFARE ? View.VISIBLE : View.GONE);
        fragment.currentTab = tab;
        fragment.showRows();
        recyclerView.scrollToPosition(0);
    }

    public void switchToTab(int tab) {
        handleClick(this, tabViews[0], tabViews[1], tabViews[2], tabViews[3], recyclerView, welfareEntryLayout, tabViews[tab]);
    }

    /**
     * The short comments open the comment tab.
     */
    public void onShortCommentsClick() {
        switchToTab(TAB_COMMENT);
    }

    /**
     * The points mark on a rewarded comment opens the comment rewards page.
     */
    public void onCommentIntegralClick() {
        startFragment(new GameCommentRewardFragment());
    }

    /**
     * The current tab's rows; a tab without rows shows the empty row.
     */
    private void showRows() {
        List<Object> rows = new ArrayList<>();
        if (currentTab == TAB_DETAIL) {
            if (gameInfo != null) {
                rows.add(new GameWelfareVo(gameInfo.getBenefit_content(), gameInfo.getLabels(), gameInfo.getCoupon_amount(), gameInfo.getData_exchange()));
            }
            if (comments != null && !comments.isEmpty()) {
                rows.add(new GameShortCommentVo(comments.subList(0, Math.min(3, comments.size()))));
            }
            if (gameInfo != null && gameInfo.getNewslist() != null) {
                for (GameInfoVo.NewslistBean newslistBean : gameInfo.getNewslist()) {
                    rows.add(new GameActivityVo.ItemBean(1, newslistBean, null, gameid, 0));
                }
            }
            if (menuInfos != null) {
                for (GameActivityVo.TopMenuInfoBean menuInfo : menuInfos) {
                    rows.add(new GameActivityVo.ItemBean(2, null, menuInfo, gameid, menuInfo.getTid()));
                }
            }
        } else if (currentTab == TAB_WELFARE) {
            if (gameInfo != null) {
                rows.add(new GameCardListVo(gameInfo.getCardlist()));
                if (gameInfo.getRefund() == 1) {
                    rows.add(new GameRefundVo());
                }
            }
            if (tryGame != null) {
                rows.add(tryGame);
            }
        } else if (currentTab == TAB_COMMENT) {
            if (comments != null) {
                rows.addAll(comments);
            }
        } else if (news != null) {
            rows.addAll(news);
        }
        if (rows.isEmpty()) {
            rows.add(new EmptyDataVo(R.mipmap.img_empty_data_2));
        }
        adapter.setDatas(rows);
        adapter.notifyDataSetChanged();
    }

    private void loadGameInfo() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getGameInfo(gameid, new OnBaseCallback<GameDataVo>() {
            @Override
            public void onSuccess(GameDataVo vo) {
                if (vo == null) {
                    return;
                }
                if (vo.isStateOK() && vo.getData() != null) {
                    gameInfo = vo.getData();
                    showHead();
                    showRows();
                } else {
                    ToastT.error(_mActivity, vo.getMsg());
                }
            }
        });
    }

    private void showHead() {
        ImageView iconView = findViewById(R.id.iv_game_icon);
        GlideUtils.loadGameIcon(_mActivity, gameInfo.getGameicon(), iconView);
        ((TextView) findViewById(R.id.tv_game_name)).setText(gameInfo.getGamename());
        ((TextView) findViewById(R.id.tv_game_summary)).setText(TextUtils.isEmpty(gameInfo.getGame_summary()) ? gameInfo.getGenre_str() : gameInfo.getGame_summary());
    }

    private void loadActivityMenu() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getGameActivity(gameid, new OnBaseCallback<GameActivityVo>() {
            @Override
            public void onSuccess(GameActivityVo vo) {
                if (vo != null && vo.isStateOK()) {
                    menuInfos = vo.getData();
                    showRows();
                }
            }
        });
    }

    private void loadTryGame() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getTryGameInfo(gameid, new OnBaseCallback<TryGameItemVo>() {
            @Override
            public void onSuccess(TryGameItemVo vo) {
                if (vo != null && vo.isStateOK() && vo.getData() != null && vo.getData().getTid() > 0) {
                    tryGame = vo.getData();
                    showRows();
                }
            }
        });
    }

    private void loadComments() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getCommentList(gameid, 1, new OnBaseCallback<CommentListVo>() {
            @Override
            public void onSuccess(CommentListVo vo) {
                if (vo != null && vo.isStateOK()) {
                    comments = vo.getData();
                    showRows();
                }
            }
        });
    }

    private void loadNews() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getGameNewsList(gameid, new OnBaseCallback<GameActivityListVo>() {
            @Override
            public void onSuccess(GameActivityListVo vo) {
                if (vo != null && vo.isStateOK()) {
                    news = vo.getData();
                    showRows();
                }
            }
        });
    }

    /**
     * Claims a code of gift card {@code cardid}; the code is shown in the card dialog and the
     * cards are loaded again for their new stock.
     */
    public void receiveCard(int cardid) {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getCardInfo(gameid, String.valueOf(cardid), new OnBaseCallback<GetCardInfoVo>() {
            @Override
            public void onSuccess(GetCardInfoVo vo) {
                if (vo == null) {
                    return;
                }
                if (vo.isStateOK() && vo.getData() != null) {
                    getCardDialogHelper().showCardDialog(vo.getData().getCard(), false, null);
                    loadGameInfo();
                } else {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
    }

    /**
     * A card with no codes left: picks one given out before and shows it in the exchange dialog.
     */
    public void taoCard(int cardid) {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getExchangeCardInfo(gameid, cardid, new OnBaseCallback<GetCardInfoVo>() {
            @Override
            public void onSuccess(GetCardInfoVo vo) {
                if (vo == null) {
                    return;
                }
                if (vo.isStateOK() && vo.getData() != null) {
                    getCardDialogHelper().showExchangeCardDialog(vo.getData().getCard(), false, null);
                } else {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
    }

    private CardDialogHelper getCardDialogHelper() {
        if (cardDialogHelper == null) {
            cardDialogHelper = new CardDialogHelper(this);
        }
        return cardDialogHelper;
    }

    /**
     * Likes comment {@code cid} (or takes the like back) and shows the comments again.
     */
    public void likeGameComment(int cid) {
        if (mViewModel == null) {
            return;
        }
        mViewModel.likeComment(cid, new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo == null) {
                    return;
                }
                if (vo.isStateOK()) {
                    loadComments();
                } else {
                    ToastT.error(_mActivity, vo.getMsg());
                }
            }
        });
    }

    /**
     * Sends {@code content} as a reply to comment {@code cid} ({@code toUid}: the user replied to,
     * empty for the comment's author). The send button is off while the reply is on its way; on
     * success the dialog closes and the comments are shown again.
     */
    public void sendReply(CustomDialog dialog, TextView releaseView, String content, String toUid, int cid) {
        if (mViewModel == null) {
            return;
        }
        releaseView.setEnabled(false);
        mViewModel.replyComment(cid, content, TextUtils.isEmpty(toUid) ? 0 : Integer.parseInt(toUid), new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo == null) {
                    return;
                }
                if (vo.isStateOK()) {
                    ToastT.success(_mActivity, "回复成功");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    loadComments();
                } else {
                    ToastT.error(_mActivity, vo.getMsg());
                }
            }

            @Override
            public void onAfter() {
                releaseView.setEnabled(true);
            }
        });
    }
}
