/*
 * Binds a collection page header with a back button, a title, an optional description and a banner
 * image whose container is sized to the screen width. bindHeader sets the text and visibility at
 * once. The banner size is applied only after Glide delivers the bitmap, so the container keeps
 * its layout size until then.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameCollectionHeader2Vo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.newproject.R;

public class GameCollectionHeader2ItemHolder extends AbsItemHolder<GameCollectionHeader2Vo, GameCollectionHeader2ItemHolder.ViewHolder> {

    public GameCollectionHeader2ItemHolder(Context context) {
        super(context);
    }

    @Override
    public AbsHolder newHolder(View itemView) {

        return createViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_collection_header_2;
    }

    @Override
    protected void bindData(final ViewHolder holder, final GameCollectionHeader2Vo gameCollectionHeader2Vo) {
        bindHeader(holder, gameCollectionHeader2Vo);
    }


    public ViewHolder createViewHolder(View view) {

        return new ViewHolder(view);
    }

    /**
     * The description view is hidden when its text is null or empty, yet setText still runs with
     * that value.
     */
    protected void bindHeader(final ViewHolder holder, GameCollectionHeader2Vo vo) {

        holder.ivBack.setOnClickListener(view -> onBackClicked(view));

        // Loads the image as a Bitmap so its pixel size is known; the placeholder shows until the
        // bitmap arrives.
        Glide.with(context).asBitmap().load(vo.getImage()).placeholder(R.mipmap.img_placeholder_v_1).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                try {

                    holder.image.setImageBitmap(resource);
                    int width = ScreenUtil.getScreenWidth(context);
                    // Keeps the image's aspect ratio at full screen width: a 1080 px screen and a
                    // 750×400 bitmap give 1080 × 400 / 750 = 576. Multiplying before dividing
                    // keeps integer precision. A zero-width bitmap would throw here and land in
                    // the catch.
                    int height = width * resource.getHeight() / resource.getWidth();

                    ViewGroup.LayoutParams params = holder.rlTop.getLayoutParams();

                    params.width = width;
                    params.height = height;

                    holder.rlTop.setLayoutParams(params);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (TextUtils.isEmpty(vo.getDescription())) {
            holder.tvDescription.setVisibility(View.GONE);
        } else {
            holder.tvDescription.setVisibility(View.VISIBLE);
        }

        holder.tvDescription.setText(vo.getDescription());
        holder.tvTitle.setText(vo.getTitle());
    }

    /**
     * Pops the host fragment, or does nothing when no fragment is attached.
     */
    private void onBackClicked(View view) {

        if (fragment != null) {

            fragment.pop();
        }
    }

    public class ViewHolder extends AbsHolder {

        private ImageView image;
        private TextView tvTitle;
        private TextView tvDescription;

        private ImageView ivBack;

        private RelativeLayout rlTop;

        public ViewHolder(View itemView) {
            super(itemView);

            // The ids come from three different R classes, so each must match an id used in
            // item_game_collection_header_2.
            this.ivBack = findView(dalviro.com.mvvm.R.id.iv_back);

            this.image = findView(com.quavizo.app.core.R.id.image);
            this.tvTitle = findView(com.quavizo.app.core.R.id.tv_title);
            this.tvDescription = findView(R.id.tv_description);

            this.rlTop = findView(R.id.rl_top);

            // Builds a rounded background with a 6 dp radius once per view holder, using the
            // enclosing holder's context.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(6 * ScreenUtil.getDensity(context));
            drawable.setColor(Color.parseColor("#FFF6F1"));
            tvDescription.setBackground(drawable);
        }
    }
}
