/*
 * Renders a home-page item made of a two-coloured heading, a collection cover image and a short
 * list of that collection's games. bindData casts the item to MainGameContainerHolderBean, and
 * bindContainer rebuilds every part on each bind. It builds the heading from title and sub_title
 * and a fresh list adapter. The cover is loaded through Glide into a target kept on the
 * ViewHolder, so the next bind can cancel it. Whether the container has games decides which of the
 * list, the "more" link and the background images appear. The cover and the "more" link both open
 * the same collection page when the inherited fragment is set.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.MainGameContainerHolderBean;
import com.quavizo.app.core.view.main.new0809.NewMainPageGameCollectionFragment;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.newproject.R;

public class MainGameContainerHolder extends BaseItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindContainer((ViewHolder) holder, (MainGameContainerHolderBean) data);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return newViewHolder(view);
    }

    public MainGameContainerHolder(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends AbsHolder {
        private TextView title = findView(com.quavizo.app.core.R.id.tv_title);
        private RecyclerView recyclerView = findView(R.id.recycler_view);
        private ImageView imageBg = findView(R.id.iv_image_bg);
        private ImageView imageBgSecond = findView(R.id.iv_image_bg1);
        private ImageView bigImage = findView(R.id.big_image);
        private TextView more = findView(R.id.tv_more);
        /**
         * Holds the cover load in flight so a later bind of this recycled holder can clear it
         * before starting another.
         */
        private SimpleTarget<Bitmap> bigImageTarget;
        public ViewHolder(View contentView) {
            super(contentView);
        }
    }

    protected void bindContainer(ViewHolder holder, MainGameContainerHolderBean data) {
        MainHomePageDataVo.DateBean dateBean = data.getDateBean();
        // The heading is hidden only when both parts are empty. Otherwise the parts are joined
        // with no separator, and either may be missing.
        if (TextUtils.isEmpty(dateBean.getTitle())&& TextUtils.isEmpty(dateBean.getSub_title())){
            holder.title.setVisibility(View.GONE);
        }else{
            holder.title.setVisibility(View.VISIBLE);
            String sourceTitle="";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                sourceTitle+= dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                sourceTitle +=dateBean.getSub_title();
            }

            // invalid colour strings are ignored
            SpannableString sp = new SpannableString(sourceTitle);
            // The title colour covers the first title.length() chars and the sub_title colour the
            // last sub_title.length() chars. Example: "Hot" + " Games" gives "Hot Games" (9
            // chars), so the spans are 0..3 and 9-6=3..9.
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                try{
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())),
                            0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){

                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try{
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())),
                            sourceTitle.length() - dateBean.getSub_title().length(), sourceTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){

                }
            }
            holder.title.setText(sp);
        }

        // A new layout manager and adapter are made on each bind. The adapter maps each
        // ImageDataBean to a MainGameNormalItemHolder and passes the fragment under both tags.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //子标签:游戏
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(context))
                .build()
                .setTag(R.id.tag_fragment, fragment)
                .setTag(R.id.tag_sub_fragment, fragment);
        holder.recyclerView.setAdapter(adapter);

        MainHomePageDataVo.ContainerDataBean container = dateBean.getContainer();
        // Cancels the load started by a previous bind of this recycled holder, so its bitmap
        // cannot land on this item. The old image is removed until the new one arrives.
        if (holder.bigImageTarget != null) {
            Glide.with(context).clear(holder.bigImageTarget);
            holder.bigImageTarget = null;
        }
        holder.bigImage.setImageDrawable(null);
        if (container != null) {
            holder.bigImage.setVisibility(View.VISIBLE);
            holder.bigImageTarget = Glide.with(context)
                    .asBitmap()
                    .load(container.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new GlideRoundTransformNew(context, 5))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Without layout params the bitmap is neither shown nor sized.
                            if (resource != null && holder.bigImage.getLayoutParams() != null) {
                                holder.bigImage.setImageBitmap(resource);
                                // scale to screen width minus 60dp, keeping the bitmap's aspect ratio
                                ViewGroup.LayoutParams lp = holder.bigImage.getLayoutParams();
                                // Example: a 1080px screen at 3x density gives 1080 - 180 = 900,
                                // and a 600 by 400 bitmap then yields 900 * 400 / 600 = 600px
                                // high. Multiplying before dividing keeps integer precision.
                                int screen = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60);
                                int bannerHeight = screen * resource.getHeight() / resource.getWidth();

                                lp.width = screen;
                                lp.height = bannerHeight;
                                holder.bigImage.setLayoutParams(lp);
                            }
                        }
                    });

            holder.bigImage.setOnClickListener(view -> onBigImageClick(container,view));

        // This cast assumes the cover's layout params are ConstraintLayout params; the top margin
        // set below depends on the branch taken.
        ConstraintLayout.LayoutParams tempParams= (ConstraintLayout.LayoutParams) holder.bigImage.getLayoutParams();

            if (container.getList()!=null&&container.getList().size()>0){
                holder.recyclerView.setVisibility(View.VISIBLE);
                // At most the first three games are listed, and "more" appears only when there are
                // more than three. Example: 5 games show items 0..2 plus "more"; 3 games show all
                // three with no link.
                if (container.getList().size()>3){
                    adapter.setDatas(container.getList().subList(0,3));
                    holder.more.setVisibility(View.VISIBLE);
                }else{
                    adapter.setDatas(container.getList());
                    holder.more.setVisibility(View.GONE);
                }
                // With games, the background images are hidden and the cover's top margin is 5dp.
                // Without games, the backgrounds show and the margin is 10dp.
                holder.imageBg.setVisibility(View.GONE);
                holder.imageBgSecond.setVisibility(View.GONE);

                tempParams.setMargins(0, ScreenUtil.dp2px(context,5), 0, 0);
            }else{
                holder.imageBg.setVisibility(View.VISIBLE);
                holder.imageBgSecond.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
                holder.more.setVisibility(View.GONE);
                tempParams.setMargins(0, ScreenUtil.dp2px(context,10), 0, 0);
            }
            holder.bigImage.setLayoutParams(tempParams);

            // The lambda keeps this bind's container; it is set even when "more" is hidden.
            holder.more.setOnClickListener(view -> onMoreClick(container,view));
        } else {
            // With no container, every part except the heading is hidden and both click listeners
            // are removed, so a recycled view cannot open a previous item's collection.
            holder.bigImage.setVisibility(View.GONE);
            holder.bigImage.setOnClickListener(null);
            holder.more.setVisibility(View.GONE);
            holder.more.setOnClickListener(null);
            holder.recyclerView.setVisibility(View.GONE);
            holder.imageBg.setVisibility(View.GONE);
            holder.imageBgSecond.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the collection page for this container's id; does nothing when fragment is null.
     */
    private void onBigImageClick(MainHomePageDataVo.ContainerDataBean containerDataBean, View view) {
        if (fragment == null) return;
        if (fragment!=null){
            fragment.startFragment(NewMainPageGameCollectionFragment.newInstance(true,containerDataBean.getId()));
        }
    }

    /**
     * Same destination as the cover tap, skipped when fragment is null.
     */
    private void onMoreClick(MainHomePageDataVo.ContainerDataBean containerDataBean, View view) {
        if (fragment == null) return;
        fragment.startFragment(NewMainPageGameCollectionFragment.newInstance(true,containerDataBean.getId()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_game_container;
    }
}
