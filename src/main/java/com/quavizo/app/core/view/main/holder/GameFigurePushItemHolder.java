/*
 * Binds an advertising banner: a rounded image stretched to screen width, an optional title bar
 * and an optional all-games label. bindData starts an asynchronous Glide load. Its target resizes
 * the image view once the bitmap's real size is known; bindData then fills in the title and sets
 * up click handling. A tap on the banner layout first jumps with the item's page type and
 * parameter. It then reports one statistics event for each id in the item's event list.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.mainpage.figurepush.GameFigurePushVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.utilcode.ScreenUtils;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.network.statistics.JiuYaoStatisticsApi;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.TitleTextView;

import java.util.List;

/**
 * 广告图模块
 */
public class GameFigurePushItemHolder extends BaseItemHolder<GameFigurePushVo, GameFigurePushItemHolder.ViewHolder> {
    private float density;

    public GameFigurePushItemHolder(Context context) {
        super(context);
        density = ScreenUtil.getDensity(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_figure_push;
    }

    @Override
    public ViewHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, final GameFigurePushVo vo) {
        // Loads at original size so the bitmap's own width and height are available for the
        // aspect-ratio calculation below; the placeholder shows until then.
        Glide.with(context)
                .asBitmap()
                .load(vo.getPic())
                .placeholder(R.mipmap.img_placeholder_v_1)
                .transform(new GlideRoundTransformNew(context, 5))
                .override(Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(holder.figureImage) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();

                        // Keeps the bitmap's aspect ratio at full screen width, and multiplying
                        // before dividing keeps integer precision. Example: a 750 by 300 bitmap on
                        // a 1080-pixel screen gives 300*1080/750 = 432.
                        int height = bitmapHeight * ScreenUtils.getScreenWidth(context) / bitmapWidth;
                        // Width -1 is MATCH_PARENT, paired with the computed pixel height.
                        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, height);
                        holder.figureImage.setLayoutParams(layoutParams);
                        // Called after the resize, so the bitmap is set into a view that already
                        // has its final size.
                        super.onResourceReady(resource, transition);
                    }
                });

        // An empty or null title hides the whole title container instead of showing a blank bar.
        if (!TextUtils.isEmpty(vo.getTitle())) {
            holder.titleContainer.setVisibility(View.VISIBLE);
            holder.gameTitleView.setText(vo.getTitle());
        } else {
            holder.titleContainer.setVisibility(View.GONE);
        }

        holder.figurePushLayout.setOnClickListener(v -> onItemClick(vo, v));
        holder.allGameView.setVisibility(vo.showAllGameText()?View.VISIBLE:View.GONE);
    }

    private void onItemClick(GameFigurePushVo vo, View view) {
        // Navigation happens before reporting, so it runs even when there are no events to report.
        jump(vo.getPage_type(), vo.getParam());

        int eventPosition = vo.getEventPosition();
        List<Integer> eventList = vo.getEventList();
        // A null or empty event list reports nothing.
        if (eventList != null && eventList.size() > 0) {
            for (Integer id : eventList) {
                // Game types 1 to 4 are passed through as the event's first argument, and any
                // other game type reports nothing. Example: type 2 with ids [11, 12] sends
                // reportEvent(2, 11, pos) and then reportEvent(2, 12, pos).
                switch (vo.getGame_type()) {
                    case 1:
                        JiuYaoStatisticsApi.getInstance().reportEvent(1, id, eventPosition);
                        break;
                    case 2:
                        JiuYaoStatisticsApi.getInstance().reportEvent(2, id, eventPosition);
                        break;
                    case 3:
                        JiuYaoStatisticsApi.getInstance().reportEvent(3, id, eventPosition);
                        break;
                    case 4:
                        JiuYaoStatisticsApi.getInstance().reportEvent(4, id, eventPosition);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Looks up the banner's views once through findView and casts each one to its widget type.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout titleContainer;
        private LinearLayout figurePushLayout;
        private AppCompatImageView figureImage;
        private TextView gameTitleView;
        private TitleTextView allGameView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleContainer = (LinearLayout) findView(R.id.ll_title_container);
            figurePushLayout = (LinearLayout) findView(R.id.ll_game_figure_push);
            figureImage = (AppCompatImageView) findView(R.id.iv_figure_push);
            gameTitleView = (TextView) findView(R.id.tv_game_title);
            allGameView = (TitleTextView) findView(R.id.tv_all_game);
        }
    }
}
