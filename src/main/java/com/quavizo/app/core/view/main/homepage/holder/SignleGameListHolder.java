/*
 * Renders one home-page section as a RecyclerView row: a two-colour title line, an optional
 * description, an optional "more" link, and a ViewPager of game cards with a small sliding
 * progress bar. bindData casts the row's bean and hands it to bindGameList, which fills the header
 * views and builds a fresh MyAdapter over the section's game list on every bind. MyAdapter
 * inflates one card per page, loads its rounded cover and icon, builds up to three labels through
 * createLabelView, and decides which status tags and play count show. It then calls
 * bindDiscountLabels to pick at most one price badge. Card taps open the game detail through the
 * inherited fragment, and the more link goes through jump with the first additional entry.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.Setting;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.SignleGameListHolderBean;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.List;

/**
 * Row holder for a home-page section; context, fragment and jump used below are not declared here
 * and come from BaseItemHolder or its ancestors.
 */
public class SignleGameListHolder extends BaseItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object o) {
        // The holder must be one built by newHolder and the item a SignleGameListHolderBean; any
        // other type fails these casts with ClassCastException.
        SignleGameListHolder.ViewHolder holder = (SignleGameListHolder.ViewHolder) viewHolder;
        SignleGameListHolderBean bean = (SignleGameListHolderBean) o;
        bindGameList(holder, bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_signle_game_list;
    }

    @Override
    public AbsHolder newHolder(View view) {
        // Returning the inner ViewHolder here is what lets the cast in bindData succeed.
        return wrapViewHolder(view);
    }

    public SignleGameListHolder(Context context) {
        super(context);
    }

    public ViewHolder wrapViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Caches the header, pager and progress views once per inflated row, so each bind only updates
     * them.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView moreView;
        private TextView descriptionView;
        private ViewPager viewPager;
        private LinearLayout progressLayout;
        private View progressView;


        public ViewHolder(View view) {
            super(view);
            // The title id is resolved from the core module's R class, while the other ids come
            // from the project R class.
            titleView = (TextView) view.findViewById(com.quavizo.app.core.R.id.tv_title);
            descriptionView = (TextView) view.findViewById(R.id.tv_description);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            viewPager = (ViewPager) view.findViewById(R.id.viewPager);
            // progressLayout is the track that holds progressView; the width and left margin of
            // progressView are set during binding to mark the current page.
            progressLayout = (LinearLayout) this.findView(R.id.ll_progress);
            progressView = (View) this.findView(R.id.view_progress);
        }
    }

    /**
     * Binds the header first, then replaces the pager adapter and resets the progress indicator.
     * dateBean.getData() must be non-null, since its size is read directly.
     */
    protected void bindGameList(ViewHolder holder, SignleGameListHolderBean bean) {
        MainHomePageDataVo.DateBean dateBean = bean.getDateBean();

        // The title line is hidden only when both parts are empty; if either exists, the parts are
        // joined with no separator.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {

            holder.titleView.setVisibility(View.GONE);

        } else {

            holder.titleView.setVisibility(View.VISIBLE);

            String showTitle = "";

            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                showTitle += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                showTitle += dateBean.getSub_title();
            }

            // Each part gets its own span, so title and subtitle can carry different colours
            // inside one TextView.
            SpannableString msp = new SpannableString(showTitle);
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                // A malformed colour string makes Color.parseColor throw IllegalArgumentException;
                // it is swallowed, so that part keeps the view's default text colour.
                try {
                    msp.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }

            }
            // The subtitle is always the tail of showTitle, so its span starts at the total length
            // minus the subtitle length. Example: title "Hot" and subtitle "Picks" give
            // "HotPicks", span 3 to 8; with no title the span is 0 to 5.
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    msp.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), showTitle.length() - dateBean.getSub_title().length(), showTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
            }


            holder.titleView.setText(msp);

        }
        if (!TextUtils.isEmpty(dateBean.getDescription())) {

            holder.descriptionView.setVisibility(View.VISIBLE);

            holder.descriptionView.setText(dateBean.getDescription());
        } else {

            holder.descriptionView.setVisibility(View.GONE);
        }

        // Only the first additional entry is used, for the link text, its colour and the click
        // target.
        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setText(dateBean.getAdditional_data().get(0).getTitle());
            try {
                if (!TextUtils.isEmpty(dateBean.getAdditional_data().get(0).getTitle_color())) {
                    holder.moreView.setTextColor(Color.parseColor(dateBean.getAdditional_data().get(0).getTitle_color()));
                }
            } catch (Exception e) {

            }

            // The entry is read again at click time, so dateBean must still hold it when the link
            // is tapped.
            holder.moreView.setOnClickListener(view -> openAdditionalPage(dateBean, view));

        } else {
            holder.moreView.setVisibility(View.GONE);
        }
        // A new adapter per bind rebuilds the pages from the current bean, so a recycled row does
        // not keep the previous section's cards.
        MyAdapter adapter = new MyAdapter(context, dateBean.getData());

        holder.viewPager.setAdapter(adapter);

        // The limit equals the page count, so every card is inflated once per bind and kept alive
        // while swiping, with none destroyed and re-created.
        holder.viewPager.setOffscreenPageLimit(dateBean.getData().size());

        // The pager starts each bind on the first card, matching the zero left margin set just
        // below.
        holder.viewPager.setCurrentItem(0);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.progressView.getLayoutParams();

        // The indicator is one slice of a 26dp track, computed as 26dp in pixels divided by the
        // page count with integer division. Example: if dp2px gives 78px, 4 pages make a 19px
        // slice. Math.max keeps an empty list from dividing by zero.
        params.width = ScreenUtil.dp2px(context, 26.0F) / Math.max(1, dateBean.getData().size());
        // Recycled rows reuse this LayoutParams object, so the margin left over from the last
        // selected page must be cleared.
        params.leftMargin = 0;

        holder.progressView.setLayoutParams(params);

        // setOnPageChangeListener holds a single listener, so each bind replaces the one from the
        // row's previous data. The captured params is progressView's own LayoutParams and is
        // changed in place.
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Moves the slice to the selected page's slot, position times 26/size dp. Example:
                // with 4 pages and page 2 selected, the offset is 13dp, the start of the third
                // quarter of the track.
                params.leftMargin = ScreenUtil.dp2px(context, (26f / dateBean.getData().size()) * position);

                // Setting the params again requests a new layout so the changed margin takes
                // effect.
                holder.progressView.setLayoutParams(params);

            }
        });

        // The indicator track is shown only when there is more than one card to swipe through.
        if (dateBean.getData().size() > 1) {
            holder.progressLayout.setVisibility(View.VISIBLE);
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }
    }

    private void openAdditionalPage(MainHomePageDataVo.DateBean dateBean, View view) {
        // Passes the first additional entry's page_type and param to the inherited jump; the list
        // must still have an entry when this runs.
        jump(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
    }

    /**
     * Pager adapter that uses the inflated card view itself as the page key: instantiateItem adds
     * and returns it, isViewFromObject compares by identity, and destroyItem removes it.
     */
    public class MyAdapter extends PagerAdapter {
        private List<MainHomePageDataVo.ImageDataBean> images;
        /**
         * This field shadows the outer context and is used only to inflate cards; image loading,
         * sizing and labels use SignleGameListHolder.this.context.
         */
        private Context context;


        public MyAdapter(Context context, List<MainHomePageDataVo.ImageDataBean> images) {
            super();
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MainHomePageDataVo.ImageDataBean item = images.get(position);
            // The card is inflated with no parent, so it is attached by container.addView at the
            // end of this method.
            View view = View.inflate(context, R.layout.item_main_signle_game_item, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
            ImageView gameIconIV = (ImageView) view.findViewById(R.id.gameIconIV);
            TextView tvGameName = view.findViewById(R.id.tv_game_name);
            TextView tvInfoMiddle = view.findViewById(R.id.tv_info_middle);
            FlexboxLayout flexBoxLayout = view.findViewById(R.id.flex_box_layout);
            TextView tvInfoBottom = view.findViewById(R.id.tv_info_bottom);
            TextView tvGameFirstTag = view.findViewById(R.id.tv_game_first_tag);
            TextView tvGameSuffix = view.findViewById(R.id.tv_game_suffix);
            TextView tvPlayCount = view.findViewById(R.id.tv_play_count);
            TextView tvGameSwitchTag = view.findViewById(R.id.tv_game_switch_tag);
            LinearLayout llGameReserveTag = view.findViewById(R.id.ll_game_reserve_tag);

            ViewGroup.LayoutParams params = imageView.getLayoutParams();

            // The cover is the screen width minus 60dp wide, with its height in a 750:442 ratio.
            // Example: 1080px minus 180px gives 900px wide, and 900 * 442 / 750 = 530px high after
            // integer division.
            int screenWidth = ScreenUtil.getScreenWidth(SignleGameListHolder.this.context);

            params.width = screenWidth - ScreenUtil.dp2px(SignleGameListHolder.this.context, 60.0F);

            params.height = params.width * 442 / 750;

            imageView.setLayoutParams(params);

            // The cover loads as a bitmap with GlideRoundTransformNew at radius 10, and the custom
            // target shows the placeholder, the error image or the result on the same ImageView.
            Glide.with(SignleGameListHolder.this.context).asBitmap().load(item.getVideo_pic()).placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2).transform(new GlideRoundTransformNew(SignleGameListHolder.this.context, 10)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            imageView.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    });

            // The listener captures this position's item, so each card opens its own game.
            view.setOnClickListener(v -> onGameClick(item, v));
            GlideUtils.loadGameIcon(SignleGameListHolder.this.context, item.getGameicon(), gameIconIV);

            tvGameName.setText(item.getGamename());
            // 游戏前两个标签部分
            flexBoxLayout.removeAllViews();
            // The card starts in the labelled state, with the flex box visible and the summary
            // hidden; hasData then decides which of the two stays.
            flexBoxLayout.setVisibility(View.VISIBLE);
            tvInfoBottom.setVisibility(View.GONE);
            boolean hasData = false;


            if (item.getLabels() != null && !item.getLabels().isEmpty()) {
                // At most the first two labels are shown; subList is used only for iterating them
                // here.
                List<String> labels = item.getLabels().size() > 2 ? (item.getLabels().subList(0, 2)) : (item.getLabels());
                for (String info : labels) {
                    FlexboxLayout.LayoutParams labelParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The 4dp gap is derived from the screen density and truncated to whole
                    // pixels.
                    labelParams.rightMargin = (int) (4.0f * ScreenUtil.getDensity(SignleGameListHolder.this.context));
                    flexBoxLayout.addView(createLabelView(info), labelParams);
                }
                hasData = true;
            }
            // The accelerate label is added when Setting.HIDE_ACCELERATE_LABEL is not 1 and the
            // game's accelerate status is non-zero. Its exact text is also what selects the orange
            // style in createLabelView.
            if (Setting.HIDE_ACCELERATE_LABEL != 1) {
                if (item.getAccelerate_status() != 0) {
                    FlexboxLayout.LayoutParams labelParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    labelParams.rightMargin = (int) (4.0f * ScreenUtil.getDensity(SignleGameListHolder.this.context));
                    flexBoxLayout.addView(createLabelView("可加速"), labelParams);
                    hasData = true;
                }
            }
            // With no labels and no accelerate label, the game summary replaces the label row.
            if (!hasData) {
                flexBoxLayout.setVisibility(View.GONE);
                tvInfoBottom.setVisibility(View.VISIBLE);
                tvInfoBottom.setText(item.getGame_summary());
            }

            // 后置文字
            if (!TextUtils.isEmpty(item.getOtherGameName())) {
                tvGameSuffix.setVisibility(View.VISIBLE);
                tvGameSuffix.setText(item.getOtherGameName());
            } else {
                tvGameSuffix.setVisibility(View.GONE);
            }
            tvInfoMiddle.setText(item.getGenre_str());

            // 游戏标签部分
            tvGameFirstTag.setVisibility(View.GONE);
            // All tags start hidden, so the branches below only switch on the ones that apply.
            tvGameSwitchTag.setVisibility(View.GONE);
            llGameReserveTag.setVisibility(View.GONE);
            // The play-count text is always set, but whether it shows is decided by the branches
            // below.
            tvPlayCount.setText(CommonUtils.formatNumber(item.getPlay_count()) + "人玩过");

            // A reserve-status game shows only the reserve tag, hiding both other tags and the
            // play count.
            if (item.isIs_reserve_status()) {
                tvGameFirstTag.setVisibility(View.GONE);
                tvGameSwitchTag.setVisibility(View.GONE);
                tvPlayCount.setVisibility(View.GONE);
                llGameReserveTag.setVisibility(View.VISIBLE);
            } else {
                llGameReserveTag.setVisibility(View.GONE);
                // When both the first and switch flags are 1, both tags show and the play count is
                // hidden. Otherwise each tag follows its own flag and the count shows only when
                // positive. Example: first 1, switch 0 and 120 plays show the first tag plus the
                // count.
                if (item.getIs_first() == 1 && item.getSwitch_2() == 1) {
                    tvPlayCount.setVisibility(View.GONE);
                    if (item.getIs_first() == 1) {
                        tvGameFirstTag.setVisibility(View.VISIBLE);
                    }
                    if (item.getSwitch_2() == 1) {
                        tvGameSwitchTag.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (item.getIs_first() == 1) {
                        tvGameFirstTag.setVisibility(View.VISIBLE);
                    }
                    if (item.getSwitch_2() == 1) {
                        tvGameSwitchTag.setVisibility(View.VISIBLE);
                    }
                    if (item.getPlay_count() > 0) {
                        tvPlayCount.setVisibility(View.VISIBLE);
                    } else {
                        tvPlayCount.setVisibility(View.GONE);
                    }
                }
            }


            // item is passed where a GameInfoVo is expected, so ImageDataBean is a GameInfoVo and
            // carries the discount fields.
            bindDiscountLabels(view, item);

            // The card must be in the container before it is returned as the page key.
            container.addView(view);

            return view;
        }

        private void onGameClick(MainHomePageDataVo.ImageDataBean item, View view) {
            // A tap does nothing unless a fragment is set on this holder.
            if (fragment != null) {
                fragment.goGameDetail(item.getGameid(), item.getGame_type());
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Converts with the system display metrics instead of the context's, and the cast truncates.
     * Example: 10dip at density 2.75 gives 27.5, which becomes 27.
     */
    protected int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * Builds a 9.5sp label with 2dp corners, a 0.5dp outline and 4dp by 2dp padding. Only the
     * exact text "可加速" gets the orange style; every other label gets the grey one.
     */
    private View createLabelView(String msg) {
        TextView tv = new TextView(context);
        tv.setText(msg);
        tv.setIncludeFontPadding(false);
        tv.setTextSize(9.5f);
        if (!"可加速".equals(msg)) {
            tv.setTextColor(Color.parseColor("#666666"));
            GradientDrawable gd1 = new GradientDrawable();
            gd1.setCornerRadius(ScreenUtil.dp2px(context, 2.0F));
            gd1.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#9E9E9E"));
            tv.setBackground(gd1);
        } else {
            tv.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable gd1 = new GradientDrawable();
            gd1.setCornerRadius(ScreenUtil.dp2px(context, 2.0F));
            gd1.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            tv.setBackground(gd1);
        }
        tv.setPadding(ScreenUtil.dp2px(context, 4.0F), ScreenUtil.dp2px(context, 2.0F), ScreenUtil.dp2px(context, 4.0F), ScreenUtil.dp2px(context, 2.0F));
        return tv;
    }

    /**
     * 折扣标签
     */
    private void bindDiscountLabels(View convertView, GameInfoVo entity) {
        // Each badge container and the tag are hidden first, so after this method at most one
        // badge layout is visible on the card.
        LinearLayout discountLayout1 = convertView.findViewById(R.id.ll_discount_1);
        LinearLayout discountLayout2 = convertView.findViewById(R.id.ll_discount_2);
        LinearLayout discountLayout3 = convertView.findViewById(R.id.ll_discount_3);
        LinearLayout discountLayout4 = convertView.findViewById(R.id.ll_discount_4);
        LinearLayout discountLayout5 = convertView.findViewById(R.id.ll_discount_5);
        LinearLayout discountLayout6 = convertView.findViewById(R.id.ll_discount_6);
        TextView discountTV1 = convertView.findViewById(R.id.tv_discount_1);
        TextView discountTV2 = convertView.findViewById(R.id.tv_discount_2);
        TextView discountTV3 = convertView.findViewById(R.id.tv_discount_3);
        // The names are offset from the ids: discountTagTV is tv_discount_4, and discountTV4 is
        // tv_discount_5, which sits inside layout 4.
        TextView discountTagTV = convertView.findViewById(R.id.tv_discount_4);
        TextView discountTV4 = convertView.findViewById(R.id.tv_discount_5);
        discountLayout1.setVisibility(View.GONE);
        discountLayout2.setVisibility(View.GONE);
        discountLayout3.setVisibility(View.GONE);
        discountLayout4.setVisibility(View.GONE);
        discountLayout5.setVisibility(View.GONE);
        discountLayout6.setVisibility(View.GONE);
        discountTagTV.setVisibility(View.GONE);

        // showDiscount picks the source: 1 reads getDiscount, 2 reads getFlash_discount, and any
        // other value falls to the no-discount ladder at the end.
        int discount_flag = entity.showDiscount();

        if (discount_flag == 1 || discount_flag == 2) {
            if (discount_flag == 1) {
                // A value of 0 or less, or 10 or more, counts as no real discount. It uses the
                // same priority as the no-flag case: free, then unshared, then selected, then
                // plain.
                if (entity.getDiscount() <= 0f || entity.getDiscount() >= 10f) {
                    if (entity.getFree() == 1) {
                        discountLayout3.setVisibility(View.VISIBLE);
                        discountTagTV.setVisibility(View.GONE);
                    } else if (entity.getUnshared() == 1) {
                        discountLayout5.setVisibility(View.VISIBLE);
                    } else if (entity.getSelected_game() == 1) {
                        discountLayout1.setVisibility(View.VISIBLE);
                    } else {
                        discountTV3.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A valid discount uses the same priority but shows the number. Example: 8.5
                    // with free 1 shows layout 3 plus the tag "8.5折"; with free 0 and unshared 1,
                    // layout 4 shows "8.5".
                    if (entity.getFree() == 1) {
                        discountLayout3.setVisibility(View.VISIBLE);
                        discountTagTV.setVisibility(View.VISIBLE);
                        discountTagTV.setText(entity.getDiscount() + "折");
                    } else if (entity.getUnshared() == 1) {
                        discountLayout4.setVisibility(View.VISIBLE);
                        discountTV4.setText(String.valueOf(entity.getDiscount()));
                    } else if (entity.getSelected_game() == 1) {
                        discountLayout2.setVisibility(View.VISIBLE);
                        discountTV2.setText(String.valueOf(entity.getDiscount()));
                        discountTV3.setVisibility(View.GONE);
                    } else {
                        discountLayout1.setVisibility(View.VISIBLE);
                        discountTV1.setText(String.valueOf(entity.getDiscount()));
                    }
                }
            } else {
                // Mirrors the flag-1 branch exactly, but with the flash discount value.
                if (discount_flag == 2) {
                    if (entity.getFlash_discount() <= 0f || entity.getFlash_discount()
                            >= 10f) {
                        if (entity.getFree() == 1) {
                            discountLayout3.setVisibility(View.VISIBLE);
                            discountTagTV.setVisibility(View.GONE);
                        } else if (entity.getUnshared() == 1) {
                            discountLayout5.setVisibility(View.VISIBLE);
                        } else if (entity.getSelected_game() == 1) {
                            discountLayout1.setVisibility(View.VISIBLE);
                        } else {
                            discountTV3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (entity.getFree() == 1) {
                            discountLayout3.setVisibility(View.VISIBLE);
                            discountTagTV.setVisibility(View.VISIBLE);
                            discountTagTV.setText(entity.getFlash_discount() + "折");
                        } else if (entity.getUnshared() == 1) {
                            discountLayout4.setVisibility(View.VISIBLE);
                            discountTV4.setText(String.valueOf(entity.getFlash_discount()));

                        } else if (entity.getSelected_game() == 1) {
                            discountLayout2.setVisibility(View.VISIBLE);
                            discountTV2.setText(String.valueOf(entity.getFlash_discount()));
                            discountTV3.setVisibility(View.GONE);
                        } else {
                            discountLayout1.setVisibility(View.VISIBLE);
                            discountTV1.setText(String.valueOf(entity.getFlash_discount()));
                        }
                    }
                }

            }
        } else {
            // No discount flag: the badge depends only on the free, unshared and selected fields,
            // checked in that order.
            if (entity.getFree() == 1) {
                discountLayout3.setVisibility(View.VISIBLE);
                discountTagTV.setVisibility(View.GONE);
            } else if (entity.getUnshared() == 1) {
                discountLayout5.setVisibility(View.VISIBLE);
            } else if (entity.getSelected_game() == 1) {
                discountLayout1.setVisibility(View.VISIBLE);
            } else {
                discountTV3.setVisibility(View.VISIBLE);
            }
        }
    }
}
