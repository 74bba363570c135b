/*
 * Shows the gift packs of one game in a single list and lets the user claim, exchange and inspect
 * them. initView reads the game id and builds the adapter. The first lazy init then calls
 * loadGiftList, whose response is kept in giftItemData and added to the adapter as one row.
 * receiveCard and exchangeCard ask the view model for a card and show it through a shared
 * CardDialogHelper. A successful claim also goes through markCardReceived, which patches the kept
 * response and re-renders that row.
 */
package com.quavizo.app.core.view.game;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.game.GetCardInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.tool.utilcode.ScreenUtils;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.view.game.dialog.CardDialogHelper;
import com.quavizo.app.core.view.game.holder.NewGameGiftItemHolder;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment1;
import com.quavizo.app.core.view.user.welfare.MyCardListFragment;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

/**
 * @Description 游戏礼包
 */

public class GameGiftActivityFragment extends BaseFragment<GameViewModel> {

    /**
     * Set from the "gameid" argument in initView and 0 until then; every request and the state tag
     * use it.
     */
    private int gameId;

    protected String type;
    protected boolean name;

    /**
     * Knows how to render GameGiftItemVo and EmptyDataVo rows; this class only adds the whole gift
     * response itself as a single row.
     */
    private BaseRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Created on the first successful claim or exchange and reused afterwards, so both paths share
     * one helper bound to this fragment.
     */
    private CardDialogHelper cardDialogHelper;

    /**
     * Last successful gift-list response; markCardReceived edits its entries in place and re-adds
     * it, so this object is the source for the rendered row.
     */
    private GameGiftItemVo giftItemData;
    /**
     * Built on first use and reused for every later show.
     */
    private CustomDialog vipTipsDialog;

    /**
     * Packs the name and game id into the arguments bundle; initView reads back only "gameid".
     */
    public static GameGiftActivityFragment newInstance(String name, int gameId) {
        GameGiftActivityFragment fragment = new GameGiftActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("gameid", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getPageName() {
        return Constants.PAGE_GAME_GIFT;
    }

    @Override
    protected String getStateEventTag() {
        // Derived from gameId, so it reads "0" until initView has loaded the arguments, then for
        // example "1234" for game 1234.
        return String.valueOf(gameId);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Without arguments gameId stays 0 and the requests below go out for game 0.
        if (getArguments() != null) {
            gameId = getArguments().getInt("gameid");
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleText("领取礼包");

        setupRecyclerView();
    }

    /**
     * Opens the user's card list only when checkLogin passes; otherwise nothing is started here.
     */
    public void openCardList() {
        if (checkLogin()) {
            startFragment(MyCardListFragment.newInstance());
        }
    }

    private void setupRecyclerView() {
        recyclerView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.color_f2f2f2));
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(manager);
        // Attaches this fragment to the adapter under the tag_fragment key.
        adapter = new BaseRecyclerAdapter.Builder()
                .bind(GameGiftItemVo.class, new NewGameGiftItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Claims card cardId for this game; the id is sent to the view model as a string.
     */
    public void receiveCard(final int cardId) {
        if (mViewModel != null) {
            mViewModel.getCardInfo(gameId, "" + cardId, new OnBaseCallback<GetCardInfoVo>() {
                @Override
                public void onSuccess(GetCardInfoVo vo) {
                    // A null response or null data is ignored silently, while a failing state
                    // shows the server message as a toast.
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                if (cardDialogHelper == null) {
                                    cardDialogHelper = new CardDialogHelper(GameGiftActivityFragment.this);
                                }
                                // The dialog is shown before the list is patched, and both use the
                                // card string from the same response.
                                cardDialogHelper.showCardDialog(vo.getData().getCard(), name, type);
                                // Marks the claimed entry so the list reflects the claim without
                                // another request.
                                markCardReceived(cardId, vo.getData().getCard());
                            }
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onFragmentStart() {
        super.onFragmentStart();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        // The gift list is fetched on lazy init rather than in initView, by which point gameId has
        // already been read.
        loadGiftList();
    }

    /**
     * Builds a fresh bottom-aligned, screen-wide dialog on every call, so nothing from an earlier
     * detail view carries over.
     */
    public void showCardDetail(GameGiftItemVo.GameGiftVo vo) {
        View dialogView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_card_detail, null);
        CustomDialog dialog = new CustomDialog(_mActivity, dialogView, ScreenUtils.getScreenWidth((Context) _mActivity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        TextView tv_gift_content = dialog.findViewById(R.id.tv_gift_content);
        TextView tv_gift_usage = dialog.findViewById(R.id.tv_gift_usage);
        TextView tv_gift_time = dialog.findViewById(R.id.tv_gift_time);
        TextView tv_gift_requirement = dialog.findViewById(R.id.tv_gift_requirement);
        LinearLayout ll_gift_requirement = dialog.findViewById(R.id.ll_gift_requirement);
        dialog.findViewById(R.id.tv_close).setOnClickListener(v -> dismissDialog(dialog, v));

        tv_gift_content.setText(vo.getCardcontent());
        // An empty or null usage text falls back to a fixed hint about redeeming in the game.
        if (!TextUtils.isEmpty(vo.getCardusage())) {
            tv_gift_usage.setText(vo.getCardusage());
        } else {
            tv_gift_usage.setText("请在游戏内兑换使用");
        }
        // The requirement row appears only for recharge gifts and is hidden for all others.
        if (vo.isRechargeGift()) {
            ll_gift_requirement.setVisibility(View.VISIBLE);
            tv_gift_requirement.setText(vo.getGiftRequirement());
        } else {
            ll_gift_requirement.setVisibility(View.GONE);
        }
        tv_gift_time.setText(vo.getExpiry_label());
        dialog.show();
    }

    private static void dismissDialog(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Linear scan comparing each string cardid with cardId; for example cardId 42 matches the
     * entry whose cardid is "42", and only the first match is changed.
     */
    private void markCardReceived(int cardId, String card) {
        if (giftItemData != null) {
            for (GameGiftItemVo.GameGiftVo vo : giftItemData.getData()) {
                if (vo.getCardid().equals(cardId + "")) {
                    vo.setIs_get_card(true);
                    vo.setCard(card);
                    break;
                }
            }
            // The row is re-rendered even when no entry matched; before the list has loaded the
            // method does nothing at all.
            adapter.clear();
            adapter.addData(giftItemData);
            adapter.notifyDataSetChanged();
        }
    }


    public void showVipTipsDialog() {
        if (vipTipsDialog == null) {
            View dialogView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_game_detail_vip_tips, null);
            vipTipsDialog = new CustomDialog(_mActivity, dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        // Listeners are set again on every show of the same cached dialog.
        vipTipsDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> onVipTipsCancel(v));
        vipTipsDialog.findViewById(com.quavizo.app.core.R.id.tv_confirm).setOnClickListener(v -> onVipTipsConfirm(v));

        vipTipsDialog.show();
    }

    private void onVipTipsCancel(View v) {
        if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
            vipTipsDialog.dismiss();
        }
    }

    /**
     * Dismisses first, then opens the VIP page; the page opens even if the dialog was already
     * closed.
     */
    private void onVipTipsConfirm(View v) {
        if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
            vipTipsDialog.dismiss();
        }
        startFragment(new NewUserVipFragment1());
    }

    /**
     * Same request flow as receiveCard but through the exchange call, and the kept list is not
     * patched afterwards.
     */
    public void exchangeCard(final int cardId) {
        if (mViewModel != null) {
            mViewModel.getExchangeCardInfo(gameId, cardId, new OnBaseCallback<GetCardInfoVo>() {
                @Override
                public void onSuccess(GetCardInfoVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                if (cardDialogHelper == null) {
                                    cardDialogHelper = new CardDialogHelper(GameGiftActivityFragment.this);
                                }
                                cardDialogHelper.showExchangeCardDialog(vo.getData().getCard(), name, type);
                            }
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    public void loadGiftList() {
        if (mViewModel != null) {
            mViewModel.getGiftList(gameId, new OnBaseCallback<GameGiftItemVo>() {
                @Override
                public void onAfter() {
                    // onAfter calls showSuccess whatever onSuccess did, including a failing state
                    // or a null response.
                    super.onAfter();
                    showSuccess();
                }

                @Override
                public void onSuccess(GameGiftItemVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                // The response is kept before it is added so markCardReceived can
                                // later edit and re-add the same object.
                                giftItemData = vo;
                                adapter.addData(giftItemData);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_gift;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }
}
