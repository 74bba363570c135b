/*
 * Binds one recommended-games list row as a horizontally swiped pager of game cards, with a row of
 * dots underneath. bindData hands each GameListVo to bindPager, which builds a fresh MyAdapter for
 * the pages and an IndicatorAdapter for the dots. A page-change listener links the two and moves
 * the selected dot. MyAdapter.instantiateItem inflates one card per GameInfoVo and fills its
 * cover, icon, name, tags, badges and discount block through createTagView and bindDiscount. The
 * card image height and the pager height in ViewHolder use the same screen-width formula, so the
 * two must change together.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.Setting;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.List;

/**
 * @Describe 游戏列表-推荐
 */
public class GameReCommonedItemHolder extends AbsItemHolder<GameListVo, GameReCommonedItemHolder.ViewHolder> {

    private int listType;
    /**
     * Maximum width in dp for the game name on each card. bindPager sets it to 240 before any page
     * exists, and instantiateItem converts it to pixels.
     */
    private int itemWidth;
    @Override
    protected void bindData(ViewHolder holder, GameListVo data) {
        bindPager(holder, data);
    }

    @Override
    public ViewHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public GameReCommonedItemHolder(Context context, int listType) {
        super(context);
        this.listType = listType;
    }
    /**
     * Rebuilds both adapters on every bind, so no page or dot state carries over from an earlier
     * bind of this row. Setting the offscreen limit to the game count keeps every created card
     * alive instead of destroying and re-inflating it while swiping; with 5 games the pager
     * retains all 5.
     */
    protected void bindPager(final ViewHolder holder, GameListVo data){
        itemWidth = 240;
        MyAdapter pagerAdapter = new MyAdapter(context,data.getData());
        holder.viewPager.setAdapter(pagerAdapter);
        holder.viewPager.setOffscreenPageLimit(data.getData().size());
        holder.viewPager.setCurrentItem(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.indicatorRecycler.setLayoutManager(layoutManager);
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(data.getData().size());
        holder.indicatorRecycler.setAdapter(indicatorAdapter);

        // setOnPageChangeListener holds a single listener, so this one replaces the listener from
        // any earlier bind. Selecting a page stores the index and redraws every dot. For example,
        // swiping from page 0 to page 1 makes dot 1 the wide one.
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicatorAdapter.setSelectedIndex(position);
                indicatorAdapter.notifyDataSetChanged();
            }
        });

        // The dots only appear with two or more games; with one or zero the row shows the pager
        // alone.
        if (data.getData().size() > 1){
            holder.indicatorRecycler.setVisibility(View.VISIBLE);
        }else {
            holder.indicatorRecycler.setVisibility(View.GONE);
        }
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * Serves one inflated card view per game. The view itself is the page key returned from
     * instantiateItem, which is why isViewFromObject compares by identity and destroyItem casts
     * the key back to a View.
     */
    public class MyAdapter extends PagerAdapter {
        private Context context;
        private List<GameInfoVo> games;

        public MyAdapter(Context context, List<GameInfoVo> data) {
            this.context = context;
            this.games = data;
        }

        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final GameInfoVo data = games.get(position);
            View view = View.inflate(context, R.layout.item_game_recommoned_pager_item, null);
            final ImageView iv_image = view.findViewById(R.id.iv_image);
            ImageView gameIconIV = view.findViewById(R.id.gameIconIV);
            TextView tv_game_name = view.findViewById(R.id.tv_game_name);
            TextView tv_info_middle = view.findViewById(R.id.tv_info_middle);
            FlexboxLayout flexBoxLayout = view.findViewById(R.id.flex_box_layout);
            TextView tv_info_bottom = view.findViewById(R.id.tv_info_bottom);
            TextView tv_game_first_tag = view.findViewById(R.id.tv_game_first_tag);
            TextView tv_game_suffix = view.findViewById(R.id.tv_game_suffix);
            TextView tv_play_count = view.findViewById(R.id.tv_play_count);
            TextView tv_game_switch_tag = view.findViewById(R.id.tv_game_switch_tag);
            LinearLayout ll_game_reserve_tag = view.findViewById(R.id.ll_game_reserve_tag);
            ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
            // The cover width is the screen width minus 100dp, and the height keeps a 750:442
            // ratio using integer division. On a 1080px-wide screen at density 3, width = 1080 -
            // 300 = 780 and height = 780 * 442 / 750 = 459.
            layoutParams.width = (ScreenUtil.getScreenWidth((Context) GameReCommonedItemHolder.this.context)- ScreenUtil.dp2px(GameReCommonedItemHolder.this.context,100f)) ;
            layoutParams.height = layoutParams.width * 442 / 750;
            iv_image.setLayoutParams(layoutParams);

            // The rounded-corner transform is applied before delivery. The custom target then puts
            // the bitmap on the ImageView by hand in onResourceReady, rather than Glide binding
            // the view directly.
            Glide.with(context).asBitmap()
                    .load(data.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new GlideRoundTransformNew(context,10))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            iv_image.setImageBitmap(resource);
                        }
                    });
            // Tapping anywhere on the card goes through onItemClick with this card's game.
            view.setOnClickListener(v -> onItemClick(data, v));

            GlideUtils.loadGameIcon(context, data.getGameicon(), gameIconIV);
            tv_game_name.setText(data.getGamename());

            boolean showCommonTag = false;      //是否显示常规标签
            // The tag row starts visible and the summary hidden; the check further down swaps them
            // only when no tag was added.
            flexBoxLayout.removeAllViews();
            flexBoxLayout.setVisibility(View.VISIBLE);
            tv_info_bottom.setVisibility(View.GONE);

            if (data.getLabels() != null && !data.getLabels().isEmpty()) {
                showCommonTag = true;
                List<String> mLabels;
                // Only the first two labels are shown, so a list of four labels yields tags for
                // items 0 and 1. subList returns a view over the original list, not a copy.
                if (data.getLabels().size() > 2) {
                    mLabels = data.getLabels().subList(0, 2);
                } else {
                    mLabels = data.getLabels();
                }
                for (String label : mLabels) {
                    FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The 4dp right margin is computed from the density and truncated to int; at
                    // density 2.75 it is 11px.
                    lp.rightMargin = (int) (4 * ScreenUtil.getDensity(context));
                    flexBoxLayout.addView(createTagView(label), lp);
                }
            }
            // The "可加速" tag appears only when Setting.HIDE_ACCELERATE_LABEL is not 1 and the accelerate status
            // is non-zero. Its text must match the string createTagView checks exactly, or the tag
            // gets the grey style.
            if(Setting.HIDE_ACCELERATE_LABEL != 1){
                if (data.getAccelerate_status() != 0) {
                    showCommonTag = true;
                    FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.rightMargin = (int) (4 * ScreenUtil.getDensity(context));
                    flexBoxLayout.addView(createTagView("可加速"), lp);
                }
            }

            // With neither labels nor an accelerate tag, the game summary line takes the place of
            // the empty tag row.
            if (!showCommonTag) {
                flexBoxLayout.setVisibility(View.GONE);
                tv_info_bottom.setVisibility(View.VISIBLE);
                tv_info_bottom.setText(data.getGame_summary());
            }

            //游戏副标题
            if (!TextUtils.isEmpty(data.getOtherGameName())){
                tv_game_suffix.setVisibility(View.VISIBLE);
                tv_game_suffix.setText(data.getOtherGameName());
            }else {
                tv_game_suffix.setVisibility(View.GONE);
            }
            tv_info_middle.setText(data.getGenre_str());
            // All three badge views start hidden; the branch below turns on only the ones that
            // apply.
            tv_game_first_tag.setVisibility(View.GONE);
            tv_game_switch_tag.setVisibility(View.GONE);
            ll_game_reserve_tag.setVisibility(View.GONE);

            // The count is formatted by CommonUtils and suffixed with 人玩过. The text is set even
            // when the count view ends up hidden.
            String tConut = CommonUtils.formatNumber(data.getPlay_count())+"人玩过";
            tv_play_count.setText(tConut);
            // Badge precedence: reserve status wins over everything and hides the play count.
            // Otherwise an is_first or switch_2 value of 1 hides the play count and shows its own
            // tag, and both tags may show together. Only when neither flag is set does the count
            // appear, and then only if it is positive, so a count of 0 is never displayed.
            if (data.isIs_reserve_status()) {
                tv_game_first_tag.setVisibility(View.GONE);
                tv_game_switch_tag.setVisibility(View.GONE);
                tv_play_count.setVisibility(View.GONE);
                ll_game_reserve_tag.setVisibility(View.VISIBLE);
            }else {
                ll_game_reserve_tag.setVisibility(View.GONE);
                if (data.getIs_first() == 1 || data.getSwitch_2() == 1){
                    tv_play_count.setVisibility(View.GONE);
                    if (data.getIs_first() == 1) {
                        tv_game_first_tag.setVisibility(View.VISIBLE);
                    }
                    if (data.getSwitch_2() == 1) {
                        tv_game_switch_tag.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (data.getPlay_count() > 0){
                        tv_play_count.setVisibility(View.VISIBLE);
                    }else {
                        tv_play_count.setVisibility(View.GONE);
                    }
                }
            }

            bindDiscount(view,data);
            // itemWidth is in dp, so 240 becomes 720px at density 3.
            tv_game_name.setMaxWidth(ScreenUtil.dp2px(context,itemWidth));

            // The page must be added to the container here. The returned view is the key later
            // passed to destroyItem.
            container.addView(view);
            return view;
        }
        /**
         * Does nothing when the holder has no fragment; otherwise passes the game's id and
         * game_type to goGameDetail.
         */
        private void onItemClick(GameInfoVo data, View view) {
            if (fragment!=null) {
                fragment.goGameDetail(data.getGameid(),data.getGame_type());
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Builds a 9.5sp tag with a 2dp-rounded outline and 4dp horizontal and 2dp vertical padding.
     * Text equal to 可加速 gets the orange text and border, and any other text gets grey. A server
     * label that happens to read 可加速 is therefore styled the same as the accelerate tag.
     */
    private View createTagView(String tagStr) {
        TextView tagView = new TextView(context);
        tagView.setText(tagStr);
        tagView.setIncludeFontPadding(false);
        tagView.setTextSize(9.5f);

        if (!"可加速".equals(tagStr)) {
            tagView.setTextColor(Color.parseColor("#666666"));
            GradientDrawable tagBackground = new GradientDrawable();
            tagBackground.setCornerRadius(ScreenUtil.dp2px(context, 2));
            tagBackground.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#9E9E9E"));
            tagView.setBackground(tagBackground);
        } else {
            tagView.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable tagBackground = new GradientDrawable();
            tagBackground.setCornerRadius(ScreenUtil.dp2px(context, 2));
            tagBackground.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            tagView.setBackground(tagBackground);
        }

        int pd_lr = ScreenUtil.dp2px(context, 4);
        int pd_tb = ScreenUtil.dp2px(context, 2);
        tagView.setPadding(pd_lr, pd_tb, pd_lr, pd_tb);


        return tagView;
    }

    /**
     * Draws one dot per page: the dot at selectedIndex gets the wide selected drawable and the
     * rest get the small grey one. It keeps no link to the pager, so selectedIndex must be set and
     * the adapter notified from outside, as bindPager's listener does.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private int selectedIndex = 0;
        private int count;
        private int indicatorMargin;
        private Drawable selectedDrawable;
        private Drawable normalDrawable;

        /**
         * Each adapter builds its two drawables once, and every dot shares them. The selected one
         * is a 10dp by 4dp blue bar, and the normal one is a 4dp light-grey square. A 90dp corner
         * radius, far larger than either side, rounds the ends fully.
         */
        public IndicatorAdapter(int count) {
            this.count = count;
            indicatorMargin = dpToPx(6);
            if (selectedDrawable == null) {
                GradientDrawable gradientDrawable1 = new GradientDrawable();
                gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable1.setColor(Color.parseColor("#4E76FF"));
                gradientDrawable1.setSize(dpToPx(10), dpToPx(4));
                gradientDrawable1.setCornerRadius(dpToPx(90));
                selectedDrawable = new LayerDrawable(new Drawable[]{gradientDrawable1});
            }
            if (normalDrawable == null) {
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable2.setColor(Color.parseColor("#EEEEEE"));
                gradientDrawable2.setSize(dpToPx(4), dpToPx(4));
                gradientDrawable2.setCornerRadius(dpToPx(90));
                normalDrawable = new LayerDrawable(new Drawable[]{gradientDrawable2});
            }
        }

        /**
         * Only stores the index; the caller must notify the adapter for the dots to redraw.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public void setCount(int count) {
            this.count = count;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(context);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each dot gets 6dp on its left and bottom and 2dp on top. With no right margin, the
            // first dot sits 6dp from the left edge.
            layoutParams.setMargins(indicatorMargin, dpToPx(2), 0, indicatorMargin);
            imageView.setLayoutParams(layoutParams);

            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView itemView = (ImageView) holder.itemView;
            // The background is reassigned on every bind, so recycled dots never keep a stale
            // highlight.
            itemView.setBackground(selectedIndex == position ? selectedDrawable : normalDrawable);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Converts dp to pixels with the system display metrics rather than the holder's context, and
     * truncates the result: 6dp at density 2.75 is 16.5 and becomes 16.
     */
    protected int dpToPx(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * Shows at most one discount container. showDiscount() picks the source value: 1 uses
     * getDiscount, 2 uses getFlash_discount, and any other value goes straight to the no-number
     * ladder. A value of 0 or less, or 10 or more, counts as no discount. Within each case the
     * flags are checked in the order free, unshared, selected_game, so a free game that is also
     * unshared only gets the free badge.
     */
    private void bindDiscount(View view , GameInfoVo data){

        LinearLayout ll_discount_1 = view.findViewById(R.id.ll_discount_1);
        LinearLayout ll_discount_2 = view.findViewById(R.id.ll_discount_2);
        LinearLayout ll_discount_3 = view.findViewById(R.id.ll_discount_3);
        LinearLayout ll_discount_4 = view.findViewById(R.id.ll_discount_4);
        LinearLayout ll_discount_5 = view.findViewById(R.id.ll_discount_5);
        LinearLayout ll_discount_6 = view.findViewById(R.id.ll_discount_6);

        TextView tv_discount_1 = view.findViewById(R.id.tv_discount_1);
        TextView tv_discount_2 = view.findViewById(R.id.tv_discount_2);
        TextView tv_discount_3 = view.findViewById(R.id.tv_discount_3);
        TextView tv_discount_4 = view.findViewById(R.id.tv_discount_4);
        TextView tv_discount_5 = view.findViewById(R.id.tv_discount_5);

        // Every container and tv_discount_3 is hidden first, so each branch only has to turn on
        // what it needs.
        ll_discount_1.setVisibility(View.GONE);
        ll_discount_2.setVisibility(View.GONE);
        ll_discount_3.setVisibility(View.GONE);
        ll_discount_4.setVisibility(View.GONE);
        ll_discount_5.setVisibility(View.GONE);
        ll_discount_6.setVisibility(View.GONE);

        tv_discount_3.setVisibility(View.GONE);


        int i = data.showDiscount();

        if (i == 1 || i == 2) {
            if (i  == 1) {
                // Example: a discount of 0 or 10 takes this branch, while a discount of 3 takes
                // the else branch and prints the number.
                if (data.getDiscount() <= 0 || data.getDiscount() >= 10) {
                    if (data.getFree() == 1) {
                        ll_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setVisibility(View.GONE);
                    } else if (data.getUnshared() == 1) {
                        ll_discount_6.setVisibility(View.VISIBLE);
                    } else if (data.getSelected_game() == 1){
                        ll_discount_2.setVisibility(View.VISIBLE);
                    }else {
                        tv_discount_3.setVisibility(View.VISIBLE);
                    }
                }else {
                    // The free badge uses ll_discount_4 in both branches; only here is its text
                    // view shown, holding the value followed by 折.
                    if (data.getFree() == 1) {
                        ll_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setText(data.getDiscount() + "折");
                    } else if (data.getUnshared() == 1) {
                        ll_discount_5.setVisibility(View.VISIBLE);
                        tv_discount_5.setText(String.valueOf(data.getDiscount()));
                    } else if (data.getSelected_game() == 1) {
                        // The selected-game case shows ll_discount_3, writes the value into
                        // tv_discount_2 and keeps tv_discount_3 hidden.
                        ll_discount_3.setVisibility(View.VISIBLE);
                        tv_discount_2.setText(String.valueOf(data.getDiscount()));
                        tv_discount_3.setVisibility(View.GONE);
                    } else {
                        ll_discount_1.setVisibility(View.VISIBLE);
                        tv_discount_1.setText(String.valueOf(data.getDiscount()));
                    }
                }


            } else if (i == 2) {

                // Mirrors the mode 1 branch with the flash discount value, using the same bounds
                // and the same flag order.
                if (data.getFlash_discount() <= 0 || data.getFlash_discount() >= 10) {
                    if (data.getFree() == 1) {
                        ll_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setVisibility(View.GONE);
                    } else if (data.getUnshared() == 1){
                        ll_discount_6.setVisibility(View.VISIBLE);
                    } else if (data.getSelected_game() == 1){
                        ll_discount_2.setVisibility(View.VISIBLE);
                    } else {
                        tv_discount_3.setVisibility(View.VISIBLE);
                    }
                } else {

                    if (data.getFree() == 1) {
                        ll_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setText(data.getFlash_discount() + "折");
                    } else if (data.getUnshared() == 1) {
                        ll_discount_5.setVisibility(View.VISIBLE);
                        tv_discount_5.setText(String.valueOf(data.getFlash_discount()));
                    } else if (data.getSelected_game() == 1) {
                        ll_discount_3.setVisibility(View.VISIBLE);
                        tv_discount_2.setText(String.valueOf(data.getFlash_discount()));
                        tv_discount_3.setVisibility(View.GONE);
                    }else {
                        ll_discount_1.setVisibility(View.VISIBLE);
                        tv_discount_1.setText(String.valueOf(data.getFlash_discount()));
                    }
                }
            }
        } else {
            // Without a discount mode no number is shown. The flag ladder picks the free, unshared
            // or selected badge, or falls back to showing tv_discount_3.
            if (data.getFree() == 1) {
                ll_discount_4.setVisibility(View.VISIBLE);
                tv_discount_4.setVisibility(View.GONE);
            } else if (data.getUnshared() == 1) {
                ll_discount_6.setVisibility(View.VISIBLE);
            }else if (data.getSelected_game() == 1){
                ll_discount_2.setVisibility(View.VISIBLE);
            }else {
                tv_discount_3.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Row layout for this holder; ViewHolder expects it to contain viewPager and
        // recycler_indicator.
        return R.layout.item_game_recommend_list;
    }


    public class ViewHolder extends AbsHolder {
        private ViewPager viewPager;
        private RecyclerView indicatorRecycler;


        public ViewHolder(View itemView) {
            super(itemView);
            //初始化控件
            viewPager = itemView.findViewById(R.id.viewPager);
            indicatorRecycler = itemView.findViewById(R.id.recycler_indicator);
            ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
            // The pager height is the card image height from instantiateItem plus 85dp. On a
            // 1080px screen at density 3 that is 459 + 255 = 714px.
            lp.height = ((ScreenUtil.getScreenWidth((Context) GameReCommonedItemHolder.this.context)- ScreenUtil.dp2px(GameReCommonedItemHolder.this.context,100f)) * 442 / 750) + ScreenUtil.dp2px(GameReCommonedItemHolder.this.context,85f);
            viewPager.setLayoutParams(lp);
        }
    }

}
