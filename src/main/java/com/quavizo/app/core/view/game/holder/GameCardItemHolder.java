/*
 * Binds the game-detail card section, which holds a header row, a nested list of cards and a
 * show-more/collapse toggle. bindCardList builds a fresh CardListAdapter on each bind. When cards
 * exist, refreshCardList fills that adapter with the first three cards or all of them, depending
 * on the expanded flag that the toggle flips. With no cards, the list shows a single empty-data
 * placeholder instead. Each card row opens a detail dialog through showCardDetail, or asks the
 * hosting GameDetailInfoFragment to receive or 淘号 the card by id after login and user-state
 * checks.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.AbsAdapter;
import com.quavizo.app.adapter.abs.EmptyAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameCardListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.utilcode.ScreenUtils;
import com.quavizo.app.core.tool.utilcode.SizeUtils;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.user.welfare.MyCardListFragment;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 游戏详情卡券
 */

public class GameCardItemHolder extends AbsItemHolder<GameCardListVo, GameCardItemHolder.ViewHolder> {

    /**
     * Screen density, read once in the constructor. CardListAdapter multiplies dp sizes by it for
     * corner radii and stroke widths, so 5 dp at density 3 gives a 15 px radius.
     */
    private float density;

    public GameCardItemHolder(Context context) {
        super(context);
        density = ScreenUtil.getDensity(context);
    }

    @Override
    public AbsHolder newHolder(View itemView) {

        return createViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {

        return R.layout.item_game_detail_card;
    }

    @Override
    protected void bindData(final ViewHolder holder, final GameCardListVo gameCardListVo) {

        bindCardList(holder, gameCardListVo);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Replaces the nested list's adapter on every bind, starting from an empty list that
     * refreshCardList then fills. Nested scrolling is turned off so the inner list does not scroll
     * on its own inside the outer page.
     */
    protected void bindCardList(final ViewHolder holder, final GameCardListVo gameCardListVo) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        holder.recyclerViewGift.setNestedScrollingEnabled(false);
        holder.recyclerViewGift.setLayoutManager(manager);
        List<GameInfoVo.CardlistBean> list = new ArrayList<>();
        adapter = new CardListAdapter(context, list);
        holder.recyclerViewGift.setAdapter(adapter);

        // Only a non-empty card list gets the toggle listener, and expanded is reset so each such
        // bind starts collapsed.
        if (gameCardListVo != null && gameCardListVo.getCardlist() != null && !gameCardListVo.getCardlist().isEmpty()) {

            holder.llGiftMore.setOnClickListener(view -> onMoreClicked(holder, gameCardListVo, view));
            expanded = false;
            refreshCardList(holder, gameCardListVo);
        } else {

            // With no cards, the list shows one placeholder image through EmptyAdapter in place of
            // the CardListAdapter set above.
            List<EmptyDataVo> list1 = new ArrayList<>();
            list1.add(new EmptyDataVo(R.mipmap.img_empty_data_2));
            holder.recyclerViewGift.setAdapter(new EmptyAdapter(context, list1));
        }

        holder.tvUserGift.setOnClickListener(view -> onMyCardsClicked(view));
        // The toggle row is shown only for more than three cards: 4 cards show it and 3 hide it,
        // matching the three-card cap used when collapsed.
        holder.llGiftMore.setVisibility(gameCardListVo == null || gameCardListVo.getCardlist() == null || gameCardListVo.getCardlist().size() <= 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * Flips between the three-card view and the full list, then rebuilds the adapter contents. The
     * expanded flag lives on this item holder, not on the view holder.
     */
    private void onMoreClicked(ViewHolder holder, GameCardListVo gameCardListVo, View view) {

        expanded = !expanded;
        refreshCardList(holder, gameCardListVo);
    }

    /**
     * Opens the user's own card list, but only when a fragment is attached and its login check
     * passes.
     */
    private void onMyCardsClicked(View view) {

        if (fragment != null && fragment.checkLogin()) {

            fragment.start(MyCardListFragment.newInstance());
        }
    }

    /**
     * Set by each bindCardList call and read by refreshCardList.
     */
    CardListAdapter adapter;
    /**
     * True while the full list is shown; reset to false on each bind that has cards.
     */
    private boolean expanded = false;

    /**
     * Clears the adapter and refills it. When collapsed, it shows the first three cards (5 cards
     * give items 0–2) with the 查看全部礼包 label and a down arrow. When expanded, it shows all cards
     * with 收起 and an up arrow. Cards are added only when both toggle views were found; otherwise
     * the adapter receives an empty list.
     */
    private void refreshCardList(ViewHolder holder, GameCardListVo gameCardListVo) {
        if (gameCardListVo.getCardlist() != null || gameCardListVo.getCardlist().isEmpty()) {

            List<GameInfoVo.CardlistBean> list = new ArrayList<>();

            if (adapter != null) {

                adapter.clear();

                if (holder.tvGiftMoreTextAction != null && holder.ivGiftMoreTextAction != null) {

                    if (!expanded) {
                        holder.tvGiftMoreTextAction.setText("查看全部礼包");
                        holder.ivGiftMoreTextAction.setImageResource(R.mipmap.ic_game_detail_more_txt_down);
                        if (gameCardListVo.getCardlist().size() > 3) {
                            // subList is a view of the source list; addAll copies its first three
                            // elements into the new list.
                            list.addAll(gameCardListVo.getCardlist().subList(0, 3));
                        } else {
                            list.addAll(gameCardListVo.getCardlist());
                        }

                    } else {

                        holder.tvGiftMoreTextAction.setText("收起");
                        holder.ivGiftMoreTextAction.setImageResource(R.mipmap.ic_game_detail_more_txt_up);
                        list.addAll(gameCardListVo.getCardlist());
                    }
                }
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows a centred dialog with a card's content, usage and validity, plus the requirement row
     * for recharge gifts only. The width is the screen width minus 28 dp, so 1080 px at density 3
     * gives 1080 − 84 = 996 px. Touching outside does not close the dialog; only the close text
     * does.
     */
    public void showCardDetail(GameInfoVo.CardlistBean cardlist) {

        CustomDialog dialog = new CustomDialog(context, LayoutInflater.from(context).inflate(R.layout.layout_dialog_card_detail, null),
                ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(context, 28.0F), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvGiftContent = dialog.findViewById(R.id.tv_gift_content);
        TextView tvGiftUsage = dialog.findViewById(R.id.tv_gift_usage);
        TextView tvGiftTime = dialog.findViewById(R.id.tv_gift_time);
        TextView tvGiftRequirement = dialog.findViewById(R.id.tv_gift_requirement);
        LinearLayout llGiftRequirement = dialog.findViewById(R.id.ll_gift_requirement);

        TextView tvClose = dialog.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(view -> dismissDialog(dialog, view));

        if (cardlist.isRechargeGift()) {

            llGiftRequirement.setVisibility(View.VISIBLE);

            tvGiftRequirement.setText(cardlist.getGiftRequirement());

        } else {
            llGiftRequirement.setVisibility(View.GONE);
        }

        tvGiftContent.setText(cardlist.getCardcontent());

        // A null or empty usage falls back to a fixed prompt to redeem in game, since
        // TextUtils.isEmpty treats null and an empty string alike.
        if (!TextUtils.isEmpty(cardlist.getCardusage())) {

            tvGiftUsage.setText(cardlist.getCardusage());
        } else {

            tvGiftUsage.setText("请在游戏内兑换使用");
        }

        // An empty validity period shows 无限制 (no limit).
        if (!TextUtils.isEmpty(cardlist.getYouxiaoqi())) {

            tvGiftTime.setText(cardlist.getYouxiaoqi());
        } else {

            tvGiftTime.setText("无限制");
        }

        dialog.show();
    }

    /**
     * Dismisses the dialog only if it is still showing.
     */
    private static void dismissDialog(CustomDialog dialog, View view) {

        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
        }
    }

    /**
     * Row adapter for single cards. Its rows read density and fragment from the enclosing holder
     * and call that holder's showCardDetail.
     */
    class CardListAdapter extends AbsAdapter<GameInfoVo.CardlistBean> {

        public CardListAdapter(Context context, List<GameInfoVo.CardlistBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {

            return R.layout.item_game_list_card;
        }

        /**
         * Binds one card: the stock count as text, a rounded outline button whose label and colour
         * depend on stock, and a type-specific label.
         */
        @Override
        public void bindItemData(RecyclerView.ViewHolder holder, GameInfoVo.CardlistBean cardlistBean, int i) {

            ViewHolder mHolder = (ViewHolder) holder;

            mHolder.tvGameName.setText(cardlistBean.getCardname());

            // ORs the underline flag into the existing paint flags so the other flags stay set.
            mHolder.tvCardDetail.setPaintFlags(mHolder.tvCardDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            mHolder.tvCardContent.setText(cardlistBean.getCardcontent());

            final int cardkucun = cardlistBean.getCardkucun();
            mHolder.tvGameCardLeft.setText(String.valueOf(cardkucun));

            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(5 * density);

            // Zero stock gives the button the color_cccccc outline and text with the 淘号 label. Any
            // other count, including a negative one, shows 领取 in color_ff8f19.
            if (cardkucun == 0) {
                mHolder.tvReceive.setText("淘号");
                drawable.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_cccccc));
                mHolder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));

            } else {
                mHolder.tvReceive.setText("领取");
                drawable.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_ff8f19));
                mHolder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.color_ff8f19));
            }

            mHolder.tvReceive.setBackground(drawable);

            // Type 1 hides both the detail link and the recharge label. Type 2 shows the recharge
            // label with its own 4 dp outline and the card's label text. Any other type leaves
            // both views as they were.
            if (cardlistBean.getCard_type() == 1) {

                mHolder.tvCardDetail.setVisibility(View.GONE);
                mHolder.tvCardRecharge.setVisibility(View.GONE);
            } else if (cardlistBean.getCard_type() == 2) {

                mHolder.tvCardDetail.setVisibility(View.GONE);
                mHolder.tvCardRecharge.setVisibility(View.VISIBLE);

                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setCornerRadius(4 * density);
                drawable1.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_ff6c6c));
                mHolder.tvCardRecharge.setTextColor(ContextCompat.getColor(context, R.color.color_ff6c6c));
                mHolder.tvCardRecharge.setBackground(drawable1);
                mHolder.tvCardRecharge.setText(cardlistBean.getLabel());
            }

            mHolder.tvCardDetail.setOnClickListener(view -> onDetailClicked(cardlistBean, view));

            // Stock is captured at bind time, so the click acts on the count shown on screen.
            mHolder.tvReceive.setOnClickListener(view -> onReceiveClicked(cardkucun, cardlistBean, view));
        }

        private void onDetailClicked(GameInfoVo.CardlistBean cardlistBean, View view) {

            showCardDetail(cardlistBean);
        }

        /**
         * Requires an attached fragment, a passed login check and a passed user-state check, in
         * that order; && stops at the first failure.
         */
        private void onReceiveClicked(int cardkucun, GameInfoVo.CardlistBean cardlistBean, View view) {

            if (fragment != null && fragment.checkLogin() && fragment.checkUserState()) {

                // Any non-zero stock requests the card, and zero asks for 淘号. Both branches cast
                // fragment to GameDetailInfoFragment, so the host must be of that type.
                if (cardkucun != 0) {

                    ((GameDetailInfoFragment) fragment).receiveCard(cardlistBean.getCardid());
                } else {
                    ((GameDetailInfoFragment) fragment).taoCard(cardlistBean.getCardid());
                }

            }
        }

        @Override
        public AbsViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * Looks up the six row views once, when the row view is created.
         */
        class ViewHolder extends AbsViewHolder {

            private TextView tvGameName;
            private TextView tvGameCardLeft;
            private TextView tvCardDetail;
            private TextView tvCardRecharge;
            private TextView tvReceive;
            private TextView tvCardContent;

            public ViewHolder(View itemView) {
                super(itemView);
                this.tvGameName = (TextView) getView(R.id.tv_game_name);
                this.tvGameCardLeft = (TextView) getView(R.id.tv_game_card_left);
                this.tvCardDetail = (TextView) getView(R.id.tv_card_detail);
                this.tvCardRecharge = (TextView) getView(R.id.tv_card_recharge);
                this.tvReceive = (TextView) getView(R.id.tv_receive);
                this.tvCardContent = (TextView) getView(R.id.tv_card_content);
            }
        }
    }

    /**
     * Holds the header, list and toggle views, looked up once per item view.
     */
    public class ViewHolder extends AbsHolder {

        private TextView tvUserGift;
        private RecyclerView recyclerViewGift;
        private ImageView ivNoDataGift;
        private LinearLayout llGiftMore;
        private TextView tvGiftMoreTextAction;
        private ImageView ivGiftMoreTextAction;

        public ViewHolder(View itemView) {
            super(itemView);

            this.tvUserGift = findView(R.id.tv_user_gift);
            this.recyclerViewGift = findView(R.id.recyclerView_gift);

            this.ivNoDataGift = findView(R.id.iv_no_data_gift);

            this.llGiftMore = findView(R.id.ll_gift_more);
            this.tvGiftMoreTextAction = findView(R.id.tv_gift_more_text_action);
            this.ivGiftMoreTextAction = findView(R.id.iv_gift_more_text_action);
        }
    }
}
