/*
 * Binds one row of a game-appointment list. The row shows the game's icon, name, genre line,
 * first-release tag, reservation count, an optional wide cover image and a status button whose
 * text, colours and click action depend on the game's status. The base holder builds the
 * ViewHolder through newHolder and passes each item to bindData, which casts it to
 * GameAppointmentVo and hands it to bindItem. Clicks go to the host fragments: fragment from the
 * base class, and fragment2, which stays null until readFragmentTag has read it from the root
 * view's sub-fragment tag. Detail clicks call fragment.goGameDetail. Reservation clicks call
 * submitAppointment on each host whose type matches and whose checkLogin returns true.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.game.GameNewestActivityFragment;
import com.quavizo.app.core.view.main.MainGamePageFragment;
import com.quavizo.app.core.view.main.new_game.NewGameAppointmentFragment;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

public class GameAppointmentTabItemHolder extends BaseItemHolder {
    public GameAppointmentTabItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        // The casts assume this holder is registered only for GameAppointmentVo items with views
        // made by newHolder. Any other pairing throws ClassCastException.
        bindItem((ViewHolder) holder, (GameAppointmentVo) data);
    }

    /**
     * The second host fragment. When the root view carries no sub-fragment tag it is null, and
     * only the checks against fragment can fire.
     */
    private BaseFragment fragment2;

    @Override
    protected void readFragmentTag(View rootView) {
        // The super call runs first so the base class's fragment is read before the sub-fragment
        // tag is cast and stored.
        super.readFragmentTag(rootView);
        this.fragment2 = (BaseFragment) rootView.getTag(R.id.tag_sub_fragment);
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to this item holder. Every row
     * view is looked up once here, and bindItem then uses these fields directly on each rebind.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout rootLayout;
        private ImageView gameIcon;
        private TextView gameName;
        private TextView gameSuffix;
        public TextView infoMiddle;
        public TextView playCount;
        private TextView firstTag;
        private TextView appointmentDate;
        private TextView focusButton;
        private ImageView bigImage;
        private View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The root layout id is resolved through the library module's R class, while every
            // other id uses the app's own R.
            rootLayout = (LinearLayout) findView(dalviro.com.mvvm.R.id.ll_rootView);
            gameIcon = (ImageView) findView(R.id.gameIconIV);
            gameName = (TextView) findView(R.id.tv_game_name);
            gameSuffix = (TextView) itemView.findViewById(R.id.tv_game_suffix);
            infoMiddle = (TextView) findView(R.id.tv_info_middle);
            playCount = (TextView) itemView.findViewById(R.id.tv_play_count);
            firstTag = (TextView) findView(R.id.tv_game_first_tag);
            appointmentDate = (TextView) findView(R.id.tv_game_appointment_date);
            focusButton = (TextView) findView(R.id.tv_game_focus_on);
            bigImage = (ImageView) findView(R.id.big_image);
            lineView = findView(R.id.view_line);
        }

    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    /**
     * Public, so newHolder and outside callers can obtain a typed ViewHolder instead of a plain
     * AbsHolder.
     */
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Rows are recycled, so every optional view is explicitly shown or hidden on every bind, and
     * stale state from the previous item does not leak into this one.
     */
    protected void bindItem(ViewHolder holder, GameAppointmentVo itemBean) {
        GlideUtils.loadGameIcon(context, itemBean.getGameicon(), holder.gameIcon);
        holder.gameName.setText(itemBean.getGamename());

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_fff2e5));

        gradientDrawable.setCornerRadius(ScreenUtil.getDensity(context) * 5f);

        String strDate = itemBean.getOnline_text();
        // An empty or null online text falls back to a fixed placeholder string, so the date view
        // is never left blank.
        if (TextUtils.isEmpty(strDate)) {
            holder.appointmentDate.setText("敬请期待");
        } else {
            holder.appointmentDate.setText(strDate);
        }

        GradientDrawable infoGradientDrawable = new GradientDrawable();
        infoGradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_f2f2f2));

        infoGradientDrawable.setCornerRadius(ScreenUtil.getDensity(context) * 5f);

        holder.infoMiddle.setVisibility(View.VISIBLE);
        holder.infoMiddle.setTextColor(Color.parseColor("#999999"));
        String genreStr = itemBean.getGenre_str();
        holder.infoMiddle.setText(genreStr);

        // Only the value 1 shows the first-release tag; any other value hides it.
        if (itemBean.getIs_first() == 1) {
            holder.firstTag.setVisibility(View.VISIBLE);
        } else {
            holder.firstTag.setVisibility(View.GONE);
        }
        // A count of 0 or less hides the view. Otherwise the count is formatted by
        // CommonUtils.formatNumber and followed by a fixed suffix.
        if (itemBean.getAppointment_count() > 0) {
            holder.playCount.setVisibility(View.VISIBLE);
            holder.playCount.setText(CommonUtils.formatNumber(itemBean.getAppointment_count()) + "人预约");
        } else {
            holder.playCount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemBean.getOtherGameName())) {
            holder.gameSuffix.setVisibility(View.VISIBLE);
            holder.gameSuffix.setText(itemBean.getOtherGameName());
        } else {
            holder.gameSuffix.setVisibility(View.GONE);
        }

        // With a cover URL, the URL is stored as the row's tag, the image and divider are shown,
        // and the bitmap is loaded asynchronously with a placeholder and 4dp rounded corners.
        // Without a URL, both views are hidden.
        if (!TextUtils.isEmpty(itemBean.getBg_pic())) {
            if (holder.itemView.getTag() != null && holder.itemView.equals(itemBean.getBg_pic())) {
                return;
            } else {
                holder.itemView.setTag(itemBean.getBg_pic());
                holder.bigImage.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
                Glide.with(this.context)
                        .asBitmap()
                        .load(itemBean.getBg_pic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new GlideRoundTransformNew(this.context, ScreenUtil.dp2px(this.context, 4.0f)))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The tag check drops a bitmap that arrives after this view was
                                // rebound to a different item, since that rebind will have
                                // replaced the tag with another URL.
                                if (resource != null && itemBean.getBg_pic().equals(holder.itemView.getTag())) {
                                    // With no layout params, the bitmap is neither set nor sized.
                                    if (holder.bigImage.getLayoutParams() != null) {
                                        holder.bigImage.setImageBitmap(resource);
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.bigImage.getLayoutParams();
                                        // Width is the screen minus 15dp on each side. Height
                                        // keeps the bitmap's aspect ratio, multiplying before
                                        // dividing so integer division loses less. Example: on a
                                        // 1080px screen where 15dp is 45px, width is 990. A
                                        // 1200x600 bitmap then gets height 600*990/1200 = 495.
                                        int viewWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 15f) * 2;
                                        int viewHeight = resource.getHeight() * viewWidth / resource.getWidth();
                                        params.width = viewWidth;
                                        params.height = viewHeight;
                                        holder.bigImage.setLayoutParams(params);
                                    }
                                }
                            }
                        });


                // Tapping the cover opens the game's detail page through fragment.
                holder.bigImage.setOnClickListener(view -> openGameDetail(itemBean, view));
            }
        } else {
            holder.bigImage.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
        }

        float dp1 = ScreenUtil.getDensity(this.context) * 1f;

        GradientDrawable cornerRadius = new GradientDrawable();
        cornerRadius.setShape(GradientDrawable.OVAL);

        // Status 0 shows the reserve action, 1 the already-reserved state and 10 the online state.
        // Any other value leaves the button's text, colours and listener as they were from the
        // previous bind of this view.
        if (itemBean.getGame_status() == 0) {
            //未预约
            cornerRadius.setColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
            cornerRadius.setStroke((int) dp1, ContextCompat.getColor(context, R.color.color_0052ef));
            cornerRadius.setColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
            holder.focusButton.setBackgroundResource(R.drawable.shape_4ba7ff_big_radius);

            holder.focusButton.setTextColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
            holder.focusButton.setText("预约");
            // Status 0 routes the tap to reserveGame.
            holder.focusButton.setOnClickListener(view -> this.reserveGame(itemBean, view));
        } else if (itemBean.getGame_status() == 1) {
            //已预约
            cornerRadius.setColor(ContextCompat.getColor(context, com.quavizo.app.core.R.color.white));
            cornerRadius.setStroke((int) dp1, ContextCompat.getColor(context, R.color.color_cccccc));

            holder.focusButton.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);

            holder.focusButton.setTextColor(Color.parseColor("#4e76FF"));
            holder.focusButton.setText("已预约");
            // Status 1 routes the tap to onAppointedClick, which makes the same submitAppointment
            // calls as reserveGame.
            holder.focusButton.setOnClickListener(view -> this.onAppointedClick(itemBean, view));
        } else if (itemBean.getGame_status() == 10) {
            //已上线
            cornerRadius.setColor(ContextCompat.getColor(context, R.color.color_e1e1e1));
            holder.focusButton.setBackgroundResource(R.drawable.shape_white_big_radius_stroke_f2f2f2);

            holder.focusButton.setTextColor(ContextCompat.getColor(context, R.color.color_f2f2f2));
            holder.focusButton.setText("已上线");
            // Status 10 routes the tap to onOnlineClick, which opens the detail page.
            holder.focusButton.setOnClickListener(view -> this.onOnlineClick(itemBean, view));
        }

        // Tapping anywhere else on the row also opens the detail page.
        holder.rootLayout.setOnClickListener(view -> onItemClick(itemBean, view));
    }

    /**
     * 打开游戏详情
     */
    private void openGameDetail(GameAppointmentVo itemBean, View view) {
        // Without a host fragment the tap does nothing.
        if (fragment != null) {
            fragment.goGameDetail(itemBean.getGameid(), itemBean.getGame_type());
        }
    }

    /**
     * The three checks are independent, and each call happens only when its host has the matching
     * type and checkLogin returns true. Because of short-circuiting, checkLogin is not called on a
     * host of another type.
     */
    private void reserveGame(GameAppointmentVo itemBean, View view) {
        if (fragment != null && fragment instanceof MainGamePageFragment && fragment.checkLogin()) {
            ((MainGamePageFragment) fragment).submitAppointment(itemBean.getGameid(), itemBean);
        }

        // This check uses fragment2, so it depends on readFragmentTag having found a sub-fragment
        // tag.
        if (fragment2 != null && fragment2 instanceof NewGameAppointmentFragment && fragment2.checkLogin()) {
            ((NewGameAppointmentFragment) fragment2).submitAppointment(itemBean.getGameid(), itemBean);
        }

        if (fragment != null && fragment instanceof GameNewestActivityFragment && fragment.checkLogin()) {
            ((GameNewestActivityFragment) fragment).submitAppointment(itemBean.getGameid(), itemBean);
        }
    }

    private void onAppointedClick(GameAppointmentVo itemBean, View view) {
        if (fragment != null && fragment instanceof MainGamePageFragment && fragment.checkLogin()) {
            ((MainGamePageFragment) fragment).submitAppointment(itemBean.getGameid(), itemBean);
        }

        if (fragment2 != null && fragment2 instanceof NewGameAppointmentFragment && fragment2.checkLogin()) {
            ((NewGameAppointmentFragment) fragment2).submitAppointment(itemBean.getGameid(), itemBean);
        }

        if (fragment != null && fragment instanceof GameNewestActivityFragment && fragment.checkLogin()) {
            ((GameNewestActivityFragment) fragment).submitAppointment(itemBean.getGameid(), itemBean);
        }
    }

    /**
     * Same action as onItemClick and openGameDetail: hand the game id and type to
     * fragment.goGameDetail.
     */
    private void onOnlineClick(GameAppointmentVo itemBean, View view) {
        if (fragment != null) {
            fragment.goGameDetail(itemBean.getGameid(), itemBean.getGame_type());
        }
    }

    private void onItemClick(GameAppointmentVo itemBean, View view) {
        if (fragment != null) {
            fragment.goGameDetail(itemBean.getGameid(), itemBean.getGame_type());
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in ViewHolder, or those fields are null.
        return R.layout.item_game_appointment_tab;
    }
}
