/*
 * Binds one row of a game's activity list in a RecyclerView from a flat activity item. bindData
 * casts the adapter's holder and data and passes them to bindItem. bindItem sets the row margins,
 * title, date-range label and "newest" tag, hides the content area for strategy items, and wires
 * the clicks. The row and the action button both lead to a page chosen by rebate_apply_type: a
 * url, a login-gated rebate page, or customer service. Navigation and the login check go through
 * the fragment inherited from AbsItemHolder.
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
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.kefu.NewKefuCenterFragment;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class GameDetailActivityItemHolder1 extends AbsItemHolder {

    private float screenWidth;

    public GameDetailActivityItemHolder1(Context context) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth(this.context);
    }

    protected void bindItem(ViewHolder holder, GameActivityListVo.ItemBean item) {
        int layoutPosition = holder.getLayoutPosition();
        // The row at layout position spanSize - 1 gets no bottom margin, and all others get 10dp
        // below. For example, with spanSize 3, positions 0 and 1 get the gap and position 2 does
        // not. The cast requires rootLayout's parent to be a RelativeLayout.
        if (layoutPosition != spanSize - 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rootLayout.getLayoutParams();
            layoutParams.setMargins(ScreenUtil.dp2px(context, 15), 0, ScreenUtil.dp2px(context, 15), ScreenUtil.dp2px(context, 10));
            holder.rootLayout.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rootLayout.getLayoutParams();
            layoutParams.setMargins(ScreenUtil.dp2px(context, 15), 0, ScreenUtil.dp2px(context, 15), 0);
            holder.rootLayout.setLayoutParams(layoutParams);
        }
        // A null item leaves every view as it was apart from the margins. The action button is
        // still rewired below, but clicking it does nothing.
        if (item != null) {
            holder.titleView.setText(item.getTitle());
            // Times are epoch seconds, and appending "000" before parsing turns them into
            // milliseconds. For example, 1700000000 becomes 1700000000000.
            holder.contentView4.setText(CommonUtils.formatTimeStamp(Long.parseLong(item.getCreate_time() + "000"), "yyyy-MM-dd HH:mm"));
            //限时活动
            if (0 != item.getBegin_time() && 0 != item.getEnd_time()) {
                holder.contentView4.setText("限时活动：" + CommonUtils.formatTimeStamp(Long.parseLong(item.getBegin_time() + "000"), "MM月dd日")
                        + "-" + CommonUtils.formatTimeStamp(Long.parseLong(item.getEnd_time() + "000"),"MM月dd日"));
        }else if (0 != item.getBegin_time() && 0 == item.getEnd_time()) {
                holder.contentView4.setText("长期活动：" + CommonUtils.formatTimeStamp(Long.parseLong(item.getBegin_time() + "000"), "MM月dd日") + "起");
        }else if (0 == item.getBegin_time() && 0 != item.getEnd_time()) {
                holder.contentView4.setText("限时活动：截至" + CommonUtils.formatTimeStamp(Long.parseLong(item.getEnd_time() + "000"),"MM月dd日"));
        }else {
                holder.contentView4.setText("长期活动：进行中");
            }
            boolean is_newest = item.isIs_newest(); //是否是最新活动
            holder.tagView.setVisibility(is_newest ? View.VISIBLE : View.GONE);
            // rebate_apply_type picks the caption and the row's click target: 0 views the url, 1
            // applies after login, 2 opens the url for automatic payout, and 3 opens customer
            // service. Any other value sets no caption or row listener here.
            if( item.getRebate_apply_type() == 0){
                holder.actionView.setText("查看");
                holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);

                holder.rootLayout.setOnClickListener(v -> openDetailUrl( item, v));
            }else if(item.getRebate_apply_type() == 1){
                holder.actionView.setText("申请");
                holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));

                holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);

                holder.rootLayout.setOnClickListener(v -> applyRebate(item,v));
            }else if(item.getRebate_apply_type() == 2){
                holder.actionView.setText("自动发放");
                holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);

                holder.rootLayout.setOnClickListener(v -> openAutoUrl(item,v));
            }else if(item.getRebate_apply_type()== 3){
                holder.actionView.setText("联系客服");
                holder.actionView.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionView.setBackgroundResource(R.drawable.shape_55c0fe_5571fe_big_radius);

                holder.rootLayout.setOnClickListener(view -> openKefuCenter(view));
            }
            // Items whose news_status is "strategy" hide the content area that holds the date
            // label. All others show it, which also undoes a hide left by an earlier item in this
            // recycled holder.
            if("strategy".equals(item.getNews_status())){
                holder.contentLayout.setVisibility(View.GONE);
            } else {
                holder.contentLayout.setVisibility(View.VISIBLE);
            }
        }
        // This is rewired on every bind so the recycled button always acts on the current item.
        holder.actionView.setOnClickListener((v) -> {
            onActionClick(item, v);
        });
    }

    private void openDetailUrl(GameActivityListVo.ItemBean item, View v) {
        if(fragment!=null){
            BrowserActivity.openUrl(fragment.getActivity(),item.getUrl());
        }
    }

    /**
     * Opens the page only after checkLogin() passes. uid and token go before the first '#', e.g.
     * "h?a=1#/r" becomes "h?a=1&uid=U&token=T#/r". A url without '#' gets them appended at the end.
     */
    private void applyRebate(GameActivityListVo.ItemBean item, View v) {
        if(fragment !=null&&fragment.checkLogin()){
            //获取token
            UserInfoVo.DataBean userInfoBean= UserInfoModel.getInstance().getUserInfo();
            String url = item.getRebate_url();
            String[] split = url.split("#");
            url = split[0] +"&uid="+userInfoBean.getUid() +"&token="+userInfoBean.getToken()+(split.length > 1 ? "#"+split[1] : "");
            BrowserActivity.openUrlWithParams(fragment.getActivity(),url,true,"","",false);
        }
    }
    private void openAutoUrl(GameActivityListVo.ItemBean item, View v) {
        if(fragment!=null){
            BrowserActivity.openUrl(fragment.getActivity(),item.getUrl());
        }
    }
    private void openKefuCenter(View v) {
        if(fragment!=null){
            fragment.startFragment(new NewKefuCenterFragment());
        }
    }

    /**
     * Repeats the row listeners' dispatch for the action button, with the same login check and
     * uid/token url as applyRebate. A null item, a null fragment, or an unknown type does nothing.
     */
    private void onActionClick(GameActivityListVo.ItemBean item, View v) {
        if (item != null) {
            if( item.getRebate_apply_type() == 0) {
                if (fragment != null) {
                    BrowserActivity.openUrl(fragment.getActivity(), item.getUrl());
                }
            } else if (item.getRebate_apply_type() == 1) {
                if (fragment != null && fragment.checkLogin()) {
                    //获取token
                    UserInfoVo.DataBean userInfoBean = UserInfoModel.getInstance().getUserInfo();
                    String url = item.getRebate_url();
                    String[] split = url.split("#");
                    url = split[0] + "&uid=" + userInfoBean.getUid() + "&token=" + userInfoBean.getToken() + (split.length > 1 ? "#" + split[1] : "");
                    BrowserActivity.openUrlWithParams(fragment.getActivity(), url, true, "", "", false);
                }
            } else if (item.getRebate_apply_type() == 2) {
                if (fragment != null) {
                    BrowserActivity.openUrl(fragment.getActivity(), item.getUrl());
                }
            } else if (item.getRebate_apply_type() == 3) {
                if (fragment != null) {
                    fragment.startFragment(new NewKefuCenterFragment());
                }
            }
        }
    }
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // The adapter must pass a holder from newHolder and a GameActivityListVo.ItemBean, or
        // these casts throw ClassCastException.
        bindItem((ViewHolder) holder, (GameActivityListVo.ItemBean) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        // Delegates so the created holder is the inner ViewHolder type that bindData casts to.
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
     * Finds each row view once at creation. contentLayout is the block that bindItem hides for
     * strategy items.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout;
        private LinearLayout contentLayout;
        private TextView titleView;
        private TextView tagView;
        private TextView contentView4;
        private TextView actionView;

        public ViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.tv_activity_name);
            tagView = view.findViewById(R.id.tv_activity_tag);
            contentView4 = view.findViewById(R.id.tv_activity_content);
            actionView = view.findViewById(R.id.tv_activity_action);
            rootLayout = view.findViewById(dalviro.com.mvvm.R.id.ll_rootView);
            contentLayout = view.findViewById(R.id.ll_activi_content);
        }
    }

}
