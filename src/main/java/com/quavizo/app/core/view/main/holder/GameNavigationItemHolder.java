/*
 * Binds a navigation block for one game type: a category button with a rounded, outlined
 * background and a FlexboxLayout of genre tags laid out five per line. Tapping either control
 * opens GameClassificationFragment in FragmentHolderActivity, filtered by type or by type and
 * genre, when a fragment is attached. After that, it reports a statistics event whose codes depend
 * on the game type.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameNavigationVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.utilcode.ScreenUtils;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.classification.GameClassificationFragment;
import com.quavizo.app.network.statistics.JiuYaoStatisticsApi;
import com.quavizo.app.newproject.R;

public class GameNavigationItemHolder extends AbsItemHolder<GameNavigationListVo,GameNavigationItemHolder.ViewHolder> {
    protected void bindData(RecyclerView.ViewHolder holder, GameNavigationListVo data) {
        bindData((ViewHolder) holder,data);
    }

    @Override
    public AbsHolder newHolder(View contentView) {
        return createViewHolder(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_navigation;
    }

    /**
     * Read once in the constructor and used to convert every dp size in bindData to px.
     */
    private float screenDensity;
    public GameNavigationItemHolder(Context context) {
        super(context);
        screenDensity = ScreenUtil.getDensity(context);
    }

    @Override
    protected void readFragmentTag(View contentView) {
        super.readFragmentTag(contentView);
    }

    public ViewHolder createViewHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    protected void bindData(ViewHolder holder, GameNavigationListVo data){
        //设置圆弧
        GradientDrawable background = new GradientDrawable();
        // A 24dp radius with a 0.8dp stroke; for example, at density 3 that is a 72 px radius and
        // a 2 px stroke.
        background.setCornerRadius(24 * screenDensity);
        background.setStroke((int) (0.8 * screenDensity), ContextCompat.getColor(context, R.color.color_ff8f19));
        holder.typeTextView.setBackground(background);

        holder.typeTextView.setOnClickListener(v -> onNavigationClick(data,v));
        // Recycled views still hold the tags from their last bind, so they are cleared before new
        // ones are added.
        holder.flexBoxLayout.removeAllViews();

        //FlexboxLayout的margin
        float marginSize = 5 * screenDensity;
        int dp5 = (int) marginSize;
        // Five tags share the screen width minus 24dp and four 5dp gaps; at 1080 px and density 3,
        // that is (1080 - 72 - 60) / 5 = 189 px each.
        int itemWidth = (int) ((ScreenUtils.getScreenWidth(context) - (24 * screenDensity) - marginSize * 4) / 5);
        int itemHeight = (int) (30 * screenDensity);
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                GameNavigationVo navigationVo = data.getData().get(i);
                TextView tagText = new TextView(context);
                //设置tag圆角背景
                GradientDrawable imgBgv1 = new GradientDrawable();
                imgBgv1.setCornerRadius(4 * screenDensity);
                imgBgv1.setStroke((int) (1 * screenDensity), ContextCompat.getColor(context, R.color.color_d9d9d9));
                tagText.setBackground(imgBgv1);
                tagText.setGravity(Gravity.CENTER);
                tagText.setTextColor(ContextCompat.getColor(context, dalviro.com.mvvm.R.color.color_999999));
                tagText.setTextSize(13);

                tagText.setText(navigationVo.getGenre_name());
                FlexboxLayout.LayoutParams itemParams = new FlexboxLayout.LayoutParams(itemWidth, itemHeight);
                // Each tag has a 5dp top margin and a 5dp right gap, except every fifth tag (i =
                // 4, 9, …), so five tags and four gaps exactly fill a line.
                itemParams.setMargins(0, dp5, ((i + 1) % 5 == 0) ? 0 : dp5, 0);
                holder.flexBoxLayout.addView(tagText, itemParams);

                // The lambda needs an effectively final copy of the loop index.
                final int finalI = i;
                tagText.setOnClickListener(v -> onGenreClick(data,navigationVo,finalI,v));
            }
        }
    }

    /**
     * 游戏大类 导航点击
     */
    private void onNavigationClick(GameNavigationListVo data, View v) {
        // Navigation only happens with an attached fragment, but the event below is still reported
        // either way.
        if (fragment != null) {
            GameClassificationFragment instance = GameClassificationFragment.newInstance(String.valueOf(data.getGame_type()),1);

            FragmentHolderActivity.startFragmentInActivity(fragment.getActivity(),instance);
        }

        // Only game types 1 to 4 report an event; any other type opens the page without reporting.
        switch (data.getGame_type()){
            case 1:
                JiuYaoStatisticsApi.getInstance().reportEvent(1, 11, 0);
                break;
            case 2:
                JiuYaoStatisticsApi.getInstance().reportEvent(2, 30, 0);
                break;
            case 3:
                JiuYaoStatisticsApi.getInstance().reportEvent(3, 48, 0);
                break;
            case 4:
                JiuYaoStatisticsApi.getInstance().reportEvent(4, 62, 0);
                break;
        }
    }

    /**
     * 游戏标签导航点击
     */
    private void onGenreClick(GameNavigationListVo data,GameNavigationVo navigationVo, int position,View v) {
        if (fragment != null) {
            GameClassificationFragment instance = GameClassificationFragment.newInstanceWithGenre(String.valueOf(data.getGame_type()),String.valueOf(navigationVo.getGenre_id()));

            FragmentHolderActivity.startFragmentInActivity(fragment.getActivity(),instance);
        }

        switch (data.getGame_type()){
            case 1:
                // The tag position is reported 1-based, so the first tag sends 1.
                JiuYaoStatisticsApi.getInstance().reportEvent(1, 12, position + 1);
                break;
            case 2:
                JiuYaoStatisticsApi.getInstance().reportEvent(2, 31, position + 1);
                break;
            case 3:
                JiuYaoStatisticsApi.getInstance().reportEvent(3, 49, position + 1);
                break;
            case 4:
                JiuYaoStatisticsApi.getInstance().reportEvent(4, 63, position + 1);
                break;
        }
    }

    public class ViewHolder extends AbsHolder{

        private TextView typeTextView;
        private FlexboxLayout flexBoxLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            typeTextView = itemView.findViewById(R.id.tv_game_all_type);
            flexBoxLayout = itemView.findViewById(R.id.flex_box_layout);
        }
    }
}
