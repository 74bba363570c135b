/*
 * Binds one reserved game row. bindData casts the item to GameInfoVo, and bindGame fills the icon,
 * name, genre, is_first tag, reservation count and suffix, then puts the action button in its
 * reserved state. Tapping the button asks the host fragment to cancel the reservation only when
 * that fragment is a MyUserReserveFragment and checkLogin passes. Tapping the row opens game
 * detail through the inherited fragment field. readFragmentTag also stores a sub-fragment tag
 * after the base class reads its own.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.user.welfare.MyUserReserveFragment;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

/**
 * 我的预约 游戏条目
 */

public class UserReserveItemHolder extends BaseItemHolder {


    public UserReserveItemHolder(Context context) {
        super(context);
    }

    private BaseFragment subFragment;

    @Override
    public int getLayoutId() {
        return R.layout.item_game_appointment_tab;
    }

    @Override
    protected void readFragmentTag(View view) {
        super.readFragmentTag(view);
        subFragment = (BaseFragment) view.getTag(R.id.tag_sub_fragment);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindGame((ViewHolder) holder, (GameInfoVo) item);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout rootLayout;
        private ImageView iconView;
        private TextView nameView;
        private TextView suffixView;

        public TextView playCountView;
        public TextView infoMiddleView;
        private TextView firstTagView;

        private TextView appointDateView;
        private TextView focusView;

        private ImageView bigImageView;
        private View lineView;

        /**
         * Uses both the base findView helper and direct findViewById; findView results are cast,
         * so a view of another type under one of these ids throws ClassCastException here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // This id comes from the dalviro module's R, so the item layout must define it
            // under that id.
            rootLayout = (LinearLayout) findView(dalviro.com.mvvm.R.id.ll_rootView);

            iconView = (ImageView) findView(R.id.gameIconIV);
            nameView = (TextView) findView(R.id.tv_game_name);
            suffixView = itemView.findViewById(R.id.tv_game_suffix);

            infoMiddleView = (TextView) findView(R.id.tv_info_middle);
            playCountView = itemView.findViewById(R.id.tv_play_count);
            firstTagView = (TextView) findView(R.id.tv_game_first_tag);

            appointDateView = (TextView) findView(R.id.tv_game_appointment_date);
            focusView = (TextView) findView(R.id.tv_game_focus_on);

            bigImageView = (ImageView) findView(R.id.big_image);
            lineView = findView(R.id.view_line);
        }
    }

    protected void bindGame(ViewHolder holder, GameInfoVo item) {

        GlideUtils.loadGameIcon(context, item.getGameicon(), holder.iconView);

        holder.nameView.setText(item.getGamename());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, R.color.color_fff2e5));
        drawable.setCornerRadius(5 * ScreenUtil.getDensity(context));

        // A null or empty online text falls back to a fixed placeholder, so the date view never
        // keeps a previous row's value.
        String onlineText = item.getOnline_text();
        if (TextUtils.isEmpty(onlineText)) {
            holder.appointDateView.setText("敬请期待");
        } else {
            holder.appointDateView.setText(onlineText);
        }

        GradientDrawable followDrawable = new GradientDrawable();
        followDrawable.setColor(ContextCompat.getColor(context, R.color.color_f2f2f2));
        followDrawable.setCornerRadius(5 * ScreenUtil.getDensity(context));

        // Always made visible in grey; a null genre string leaves it blank.
        holder.infoMiddleView.setVisibility(View.VISIBLE);
        holder.infoMiddleView.setTextColor(Color.parseColor("#999999"));
        String genre_str = item.getGenre_str();
        holder.infoMiddleView.setText(genre_str);

        // Only is_first equal to 1 shows the tag; any other value hides it.
        if (item.getIs_first() == 1) {
            holder.firstTagView.setVisibility(View.VISIBLE);
        } else {
            holder.firstTagView.setVisibility(View.GONE);
        }
        // The count is formatted by CommonUtils.formatNumber and given a reservation suffix; zero
        // or a negative count hides the view.
        if (item.getAppointment_count() > 0) {
            holder.playCountView.setVisibility(View.VISIBLE);
            holder.playCountView.setText(CommonUtils.formatNumber(item.getAppointment_count()) + "人预约");
        } else {
            holder.playCountView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getOtherGameName())) {
            holder.suffixView.setVisibility(View.VISIBLE);
            holder.suffixView.setText(item.getOtherGameName());
        } else {
            holder.suffixView.setVisibility(View.GONE);
        }

        // The big image and divider are hidden for every row this holder binds.
        holder.bigImageView.setVisibility(View.GONE);
        holder.lineView.setVisibility(View.GONE);

        float density = ScreenUtil.getDensity(context);
        GradientDrawable btnDrawable = new GradientDrawable();
        btnDrawable.setShape(GradientDrawable.OVAL);
        btnDrawable.setColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
        btnDrawable.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_cccccc));
        // The button always shows the reserved style and text, whatever the item holds; this
        // holder has no unreserved state.
        holder.focusView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
        holder.focusView.setTextColor(Color.parseColor("#4e76FF"));
        holder.focusView.setText("已预约");

        // Both listeners capture the current item on each bind, so a recycled row acts on the game
        // it shows.
        holder.focusView.setOnClickListener(v -> onAppointClick(item, v));

        holder.rootLayout.setOnClickListener(v -> onGameClick(item, v));
    }

    /**
     * 预约按钮点击
     */
    private void onAppointClick(GameInfoVo item, View v) {
        // Under any fragment other than MyUserReserveFragment, or when checkLogin fails, the tap
        // does nothing; cancelReserve gets both the game id and the item.
        if (fragment != null
                && fragment instanceof MyUserReserveFragment
                && fragment.checkLogin()) {
            ((MyUserReserveFragment) fragment).cancelReserve(item.getGameid(), item);
        }
    }

    /**
     * Passes the item's game id and game type; when no fragment is attached the tap does nothing.
     */
    private void onGameClick(GameInfoVo item, View v) {
        if (fragment != null) {
            fragment.goGameDetail(item.getGameid(), item.getGame_type());
        }
    }
}
