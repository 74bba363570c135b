/*
 * Binds one row of a game's activity list in a RecyclerView, where each item is either a
 * news-style activity (type 1) or a top menu entry (type 2). bindData casts the adapter's holder
 * and data and passes them to bindItem. bindItem sets the row margins, fills the title, a
 * date-range label and a "newest" tag, and wires the clicks. The whole row and the action button
 * lead to the same pages: for activities the choice follows rebate_apply_type, and menu entries,
 * through the button, follow the menu id. Navigation and the login check go through the fragment
 * field inherited from AbsItemHolder, and the bottom spacing depends on the inherited spanSize.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameCommentRewardFragment;
import com.quavizo.app.core.view.game.GameDetailCouponListFragment;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.kefu.NewKefuCenterFragment;
import com.quavizo.app.core.view.strategy.DiscountStrategyFragment;
import com.quavizo.app.core.view.tryplay.TryGameTaskFragment;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class GameDetailActivityItemHolder extends AbsItemHolder {

    private float screenWidth;

    public GameDetailActivityItemHolder(Context context) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth(this.context);
    }

    /**
     * Holders are recycled, so each bind first hides the tag and clears the row click listener.
     * Without this, a row could show or act on the previous item's state. Types 1 and 2 then fill
     * the views, and the action button is always rewired last.
     */
    protected void bindItem(ViewHolder holder, GameActivityVo.ItemBean item) {
        int layoutPosition = holder.getLayoutPosition();
        // Only the row at layout position spanSize - 1 gets no bottom margin, and every other row
        // gets 15dp sides and 10dp below. For example, with spanSize 4, positions 0 to 2 get the
        // 10dp gap and position 3 gets none. The cast requires rootLayout's parent to be a
        // RelativeLayout, or it throws ClassCastException.
        if (layoutPosition != spanSize - 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rootLayout.getLayoutParams();
            layoutParams.setMargins(ScreenUtil.dp2px(context, 15), 0, ScreenUtil.dp2px(context, 15), ScreenUtil.dp2px(context, 10));
            holder.rootLayout.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rootLayout.getLayoutParams();
            layoutParams.setMargins(ScreenUtil.dp2px(context, 15), 0, ScreenUtil.dp2px(context, 15), 0);
            holder.rootLayout.setLayoutParams(layoutParams);
        }

        holder.tagView.setVisibility(View.GONE);
        holder.rootLayout.setOnClickListener(null);
        // Type 1 items carry a news bean and type 2 items carry a top menu bean. For any other
        // type, this bind only sets the margins, hides the tag and rewires the button, whose click
        // then does nothing.
        if (item.getType() == 1) {
            GameInfoVo.NewslistBean newslistBean = item.getNewslistBean();
            if (newslistBean != null) {
                holder.titleView.setText(newslistBean.getTitle());
                // Times arrive as epoch seconds in strings, and appending "000" turns them into
                // milliseconds before formatting. For example, "1700000000" becomes 1700000000000.
                holder.contentView3.setText(CommonUtils.formatTimeStamp(Long.parseLong(newslistBean.getFabutime() + "000"), "yyyy-MM-dd HH:mm"));
                //限时活动
                if (!"0".equals(newslistBean.getBegintime()) && !"0".equals(newslistBean.getEndtime())) {
                    holder.contentView3.setText("限时活动：" + CommonUtils.formatTimeStamp(Long.parseLong(newslistBean.getBegintime() + "000"), "MM月dd日")
                            + "-" + CommonUtils.formatTimeStamp(Long.parseLong(newslistBean.getEndtime() + "000"), "MM月dd日"));
                } else if (!"0".equals(newslistBean.getBegintime()) && "0".equals(newslistBean.getEndtime())) {
                    holder.contentView3.setText("长期活动：" + CommonUtils.formatTimeStamp(Long.parseLong(newslistBean.getBegintime() + "000"), "MM月dd日") + "起");
                } else if ("0".equals(newslistBean.getBegintime()) && !"0".equals(newslistBean.getEndtime())) {
                    holder.contentView3.setText("限时活动：截至" + CommonUtils.formatTimeStamp(Long.parseLong(newslistBean.getEndtime() + "000"), "MM月dd日"));
                } else {
                    holder.contentView3.setText("长期活动：进行中");
                }
                int is_newest = newslistBean.getIs_newest();//1是0否 最新活动
                holder.tagView.setVisibility(is_newest==1 ? View.VISIBLE : View.GONE);

                // rebate_apply_type picks the button caption and the row's click target: 0 views
                // the url, 1 applies for a rebate after login, 2 opens the url for automatic
                // payout, and 3 opens customer service. Any other value leaves the row with no
                // click listener, since it was cleared above.
                if( newslistBean.getRebate_apply_type() == 0){
                    holder.actionView.setText("查看");
                    holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);

                    holder.rootLayout.setOnClickListener(v -> openDetailUrl( item, v));
                }else if(newslistBean.getRebate_apply_type() == 1){
                    holder.actionView.setText("申请");
                    holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);

                    holder.rootLayout.setOnClickListener(v -> applyRebate(item,v));
                }else if(newslistBean.getRebate_apply_type() == 2){
                    holder.actionView.setText("自动发放");
                    holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);

                    holder.rootLayout.setOnClickListener(v -> openAutoUrl(item,v));
                }else if(newslistBean.getRebate_apply_type()== 3){
                    holder.actionView.setText("联系客服");
                    holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);

                    holder.rootLayout.setOnClickListener(view -> openKefuCenter(view));
                }
            }
        } else if (item.getType() == 2) {
            GameActivityVo.TopMenuInfoBean topMenuInfoBean = item.getMenuInfoBean();
            if (topMenuInfoBean != null) {

                // Menu entries show their tag as the title and their message as the content. The
                // row itself stays unclickable, so only the action button navigates.
                holder.titleView.setText(topMenuInfoBean.getTag());
                holder.contentView3.setText(topMenuInfoBean.getMessage());
            }
        }

        // This is set on every bind so the recycled button acts on the current item rather than an
        // earlier one.
        holder.actionView.setOnClickListener((v) -> {
            onActionClick(item, v);
        });
    }

    private void openDetailUrl(GameActivityVo.ItemBean item, View v) {
        if(fragment!=null){
            BrowserActivity.openUrl(fragment.getActivity(),item.getNewslistBean().getUrl());
        }
    }

    /**
     * Runs only once checkLogin() passes. uid and token are inserted before the first '#'. For
     * example, "h?a=1#/r" becomes "h?a=1&uid=U&token=T#/r". A url without '#' gets them appended
     * at the end.
     */
    private void applyRebate(GameActivityVo.ItemBean item, View v) {
        if(fragment !=null && fragment.checkLogin()){
            UserInfoVo.DataBean userInfoBean= UserInfoModel.getInstance().getUserInfo();
            String url = item.getNewslistBean().getRebate_url();
            String[] split = url.split("#");
            url = split[0] +"&uid="+userInfoBean.getUid() +"&token="+userInfoBean.getToken()+(split.length > 1 ? "#"+split[1] : "");
            BrowserActivity.openUrlWithParams(fragment.getActivity(),url,true,"","",false);
        }
    }
    /**
     * Opens the same url field as openDetailUrl; only the button caption differs for this type.
     */
    private void openAutoUrl(GameActivityVo.ItemBean item, View v) {
        if(fragment!=null){
            BrowserActivity.openUrl(fragment.getActivity(),item.getNewslistBean().getUrl());
        }
    }
    private void openKefuCenter(View v) {
        if(fragment!=null){
            fragment.startFragment(new NewKefuCenterFragment());
        }
    }

    /**
     * For type 1, this follows the same rebate_apply_type dispatch as the row listeners, including
     * the login check and the uid/token url built as in applyRebate. For type 2, it routes by the
     * menu bean's id. A null fragment or a missing bean means nothing happens.
     */
    private void onActionClick(GameActivityVo.ItemBean item, View v) {
        if (item.getType() == 1) {
            if (item.getNewslistBean() != null) {
                if( item.getNewslistBean().getRebate_apply_type() == 0){
                    if(fragment !=null){
                        BrowserActivity.openUrl(fragment.getActivity(),item.getNewslistBean().getUrl());
                    }
                }else if(item.getNewslistBean().getRebate_apply_type() == 1){
                    if(fragment !=null && fragment.checkLogin()){
                    //获取token
                    UserInfoVo.DataBean userInfoBean= UserInfoModel.getInstance().getUserInfo();
                    String url = item.getNewslistBean().getRebate_url();
                    String[] split = url.split("#");
                    url = split[0] +"&uid="+userInfoBean.getUid() +"&token="+userInfoBean.getToken()+(split.length > 1 ? "#"+split[1] : "");
                    BrowserActivity.openUrlWithParams(fragment.getActivity(),url,true,"","",false);
                }
                }else if(item.getNewslistBean().getRebate_apply_type() == 2){
                    if(fragment !=null){
                        BrowserActivity.openUrl(fragment.getActivity(),item.getNewslistBean().getUrl());
                        }
                }else if(item.getNewslistBean().getRebate_apply_type() == 3){
                    if(fragment!=null){
                    fragment.startFragment(new NewKefuCenterFragment());
                    }
                }
            }
        } else if (item.getType() == 2) {
            if (item.getMenuInfoBean() != null) {
                if (fragment != null) {
                    openActivityTarget(item.getMenuInfoBean().getId(), item);
                }
            }
        }
    }

    /**
     * Maps a menu id to a page. Ids 1 and 5 open the discount strategy page, 3 opens the coupon
     * list, 6 opens the try-game task for the item's tid, and 7 opens the comment reward page. Any
     * other id does nothing.
     */
    private void openActivityTarget(int id, GameActivityVo.ItemBean item) {
        switch (id) {
            case 1:
            case 5:
                if (fragment != null) {
                    fragment.start(new DiscountStrategyFragment());
                }
                break;
            case 3:
                // The names come from the detail page's game, once it has loaded.
                if (fragment instanceof GameDetailInfoFragment) {
                    GameInfoVo game = ((GameDetailInfoFragment) fragment).getGameInfo();
                    if (game != null) {
                        fragment.start(GameDetailCouponListFragment.newInstance(item.getGemeId(), game.getGamename(), game.getOtherGameName()));
                    }
                }
                break;
            case 6:
                if (fragment != null) {
                    fragment.start(TryGameTaskFragment.newInstance(item.getTid()));
                }
                break;
            case 7:
                if (fragment != null) {
                    fragment.startFragment(new GameCommentRewardFragment());
                }
                break;
        }
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // The adapter must pass a holder created by newHolder and a GameActivityVo.ItemBean;
        // anything else throws ClassCastException here.
        bindItem((ViewHolder) holder, (GameActivityVo.ItemBean) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        // Delegates so that the created holder is the inner ViewHolder type that bindData casts
        // to.
        return newViewHolder(view);
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_detail_item_activity_list;
    }

    /**
     * Looks up the row's views once at creation, so each bind only sets values on them.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout;
        private TextView titleView;
        private TextView tagView;
        private TextView contentView3;
        private TextView actionView;

        public ViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.tv_activity_name);
            tagView = view.findViewById(R.id.tv_activity_tag);
            contentView3 = view.findViewById(R.id.tv_activity_content);
            actionView = view.findViewById(R.id.tv_activity_action);
            // The root layout's id is taken from dalviro.com.mvvm.R instead of the app's own R
            // class.
            rootLayout = view.findViewById(dalviro.com.mvvm.R.id.ll_rootView);
        }
    }

}
