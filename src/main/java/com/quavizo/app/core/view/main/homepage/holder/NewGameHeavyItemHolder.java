/*
 * Renders one home-page section as a swipeable carousel of game cards, with a header and a small
 * page indicator. bindHeavyBean reads the section's DateBean and builds a two-colour title, an
 * optional description and an optional "more" link. It then installs a fresh MyAdapter over the
 * section's data list and moves the indicator bar as pages change. For each page, MyAdapter
 * inflates a card with a rounded cover image, an icon, up to two label tags plus an accelerate tag
 * built by createTagView, a launch-time line, status tags and a discount badge filled by
 * bindDiscount. Tapping a card opens game detail through the inherited fragment.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.Setting;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.NewGameHeavyHolderBean;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.List;

public class NewGameHeavyItemHolder extends BaseItemHolder {

    public NewGameHeavyItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_heavy_game_list;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        // Both casts are unchecked, so this holder must only be paired with its own ViewHolder and
        // with NewGameHeavyHolderBean items; anything else throws ClassCastException here.
        bindHeavyBean((ViewHolder) holder, (NewGameHeavyHolderBean) item);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Caches the header views and the indicator. The title id comes from the core module's R
     * class, while the other ids come from the app's R class.
     */
    public class ViewHolder extends AbsHolder {
        private TextView title, more, description;
        private ViewPager viewPager;
        private LinearLayout progressLayout;
        private View progressView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            more = itemView.findViewById(R.id.tv_more);
            description = itemView.findViewById(R.id.tv_description);
            viewPager = itemView.findViewById(R.id.viewPager);
            progressLayout = (LinearLayout) findView(R.id.ll_progress);
            progressView = findView(R.id.view_progress);
        }

    }

    /**
     * The holder bean's DateBean is dereferenced at once, so it must be non-null.
     */
    protected void bindHeavyBean(ViewHolder holder, NewGameHeavyHolderBean bean) {
        MainHomePageDataVo.DateBean dateBean = bean.getDateBean();
        // A null or empty game list returns before any view is touched, so the header, pager and
        // indicator keep whatever they showed before.
        if (dateBean.getData() == null || dateBean.getData().size() <= 0) {
            return;
        }

        // The title row is hidden only when both the title and the subtitle are empty; otherwise
        // the two are joined with no separator.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                title += dateBean.getSub_title();
            }

            // Each part gets its own colour span. For title "AB" and subtitle "CDE" the text is
            // "ABCDE": the title span covers 0 to 2, and the subtitle span covers 5-3=2 to 5.
            SpannableString spannableString = new SpannableString(title);

            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                // Color.parseColor throws IllegalArgumentException on a malformed colour; the
                // exception is swallowed, so that part keeps the TextView's default colour.
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), title.length() - dateBean.getSub_title().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            holder.title.setText(spannableString);
        }

        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(dateBean.getDescription());
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // Only the first additional-data entry is used, for the link's text, its optional colour
        // and its click target.
        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            holder.more.setVisibility(View.VISIBLE);
            holder.more.setText(dateBean.getAdditional_data().get(0).getTitle());
            try {
                if (!TextUtils.isEmpty(dateBean.getAdditional_data().get(0).getTitle_color())) {
                    holder.more.setTextColor(Color.parseColor(dateBean.getAdditional_data().get(0).getTitle_color()));
                }
            } catch (Exception e) {

            }
            // The list is read again when the click happens, and the page type and param go to the
            // inherited jump method.
            holder.more.setOnClickListener(v -> {
                jump(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
            });
        } else {
            holder.more.setVisibility(View.GONE);
        }

        // Each bind builds a new adapter over the current list, so pages from a previous bind of
        // this holder are not reused.
        MyAdapter adapter = new MyAdapter(context, dateBean.getData());
        holder.viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so the pager keeps every neighbouring card
        // instantiated instead of re-inflating it while swiping.
        holder.viewPager.setOffscreenPageLimit(dateBean.getData().size());

        // The recycled holder may have been left on a later page, so the pager and the indicator's
        // left margin are both reset to the first page.
        holder.viewPager.setCurrentItem(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.progressView.getLayoutParams();
        // The bar takes 1/n of a 26dp track. If dp2px(26) returns 78 px and there are 4 pages, the
        // width is 78/4 = 19 px after integer division. Math.max guards the division, though the
        // early return already rules out zero.
        layoutParams.width = ScreenUtil.dp2px(context, 26f) / Math.max(1, dateBean.getData().size());
        layoutParams.leftMargin = 0;
        holder.progressView.setLayoutParams(layoutParams);
        // setOnPageChangeListener replaces any earlier listener, so rebinding does not stack
        // listeners. The anonymous class captures the same layoutParams object used above.
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The offset is computed in dp before conversion. With 4 pages and position 2 it
                // is 26/4*2 = 13dp, which shifts the bar half-way along the 26dp track.
                layoutParams.leftMargin = ScreenUtil.dp2px(context, 26f / dateBean.getData().size() * position);
                holder.progressView.setLayoutParams(layoutParams);
            }
        });
        // The indicator is shown only when there is more than one page to swipe between.
        if (dateBean.getData().size() > 1) {
            holder.progressLayout.setVisibility(View.VISIBLE);
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each page's key object is its own inflated card view, so isViewFromObject is a plain
     * identity check and destroyItem can cast the key back to a View.
     */
    public class MyAdapter extends PagerAdapter {
        private Context context;
        private List<MainHomePageDataVo.ImageDataBean> dataList;

        public MyAdapter(Context context, List<MainHomePageDataVo.ImageDataBean> dataList) {
            this.context = context;
            this.dataList = dataList;
        }


        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Every call inflates a new card. View ids are looked up on this card alone, so
            // nothing is shared between pages.
            MainHomePageDataVo.ImageDataBean bean = dataList.get(position);
            View view = View.inflate(context, R.layout.item_main_heavy_game_item, null);


            ImageView imageView = view.findViewById(R.id.iv_image);
            TextView tv_tag = view.findViewById(R.id.tv_tag);
            ImageView gameIconView = view.findViewById(R.id.gameIconIV);
            TextView gameNameTV = view.findViewById(R.id.tv_game_name);
            TextView tv_info_middle = view.findViewById(R.id.tv_info_middle);

            FlexboxLayout flex_box_layout = view.findViewById(R.id.flex_box_layout);

            TextView tv_info_bottom = view.findViewById(R.id.tv_info_bottom);
            TextView tvFirstTag = view.findViewById(R.id.tv_game_first_tag);
            TextView tvGameSuffix = view.findViewById(R.id.tv_game_suffix);
            TextView tvPlayCount = view.findViewById(R.id.tv_play_count);
            TextView tvSwitchTag = view.findViewById(R.id.tv_game_switch_tag);
            LinearLayout ll_game_reserve_tag = view.findViewById(R.id.ll_game_reserve_tag);

            // The cover fills the screen width minus 30dp, and its height keeps a 750:442 ratio.
            // On a 1080 px screen where 30dp is 90 px, the width is 990 and the height is
            // 990*442/750 = 583.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 30);
            layoutParams.height = layoutParams.width * 442 / 750;
            imageView.setLayoutParams(layoutParams);

            // The bitmap is cached on disk in every form and rounded by GlideRoundTransformNew
            // with a radius of 10. The target sets the bitmap on the ImageView itself when it is
            // ready.
            Glide.with(context).asBitmap().load(bean.getVideo_pic())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new GlideRoundTransformNew(context, 10)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);

                }
            });

            view.setOnClickListener(v -> {
                onItemClick(bean, v);
            });

            GlideUtils.loadGameIcon(context, bean.getGameicon(), gameIconView);
            gameNameTV.setText(bean.getGamename());

            // The tag row starts empty and visible, with the summary line hidden; the summary is
            // shown only if no tag gets added below.
            flex_box_layout.removeAllViews();
            flex_box_layout.setVisibility(View.VISIBLE);
            tv_info_bottom.setVisibility(View.GONE);


            // hasTag records whether any chip was added, from the labels or from the accelerate
            // tag.
            boolean hasTag = false;
            if (bean.getLabels() != null && !bean.getLabels().isEmpty()) {
                hasTag = true;
                List<String> labels;
                // At most two labels are shown. subList returns a view of the first two entries
                // and does not copy them.
                if (bean.getLabels().size() > 2) {
                    labels = bean.getLabels().subList(0, 2);
                } else {
                    labels = bean.getLabels();
                }
                for (String label : labels) {
                    FlexboxLayout.LayoutParams childLayoutParams = new FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    // The gap is 4dp computed from screen density, with the fraction truncated by
                    // the int cast.
                    childLayoutParams.rightMargin = (int) (ScreenUtil.getDensity(context) * 4);
                    flex_box_layout.addView(createTagView(label), childLayoutParams);
                }
            }
            // The accelerate tag appears only when Setting.HIDE_ACCELERATE_LABEL is not 1 and the game's
            // accelerate status is non-zero.
            if (Setting.HIDE_ACCELERATE_LABEL != 1 && bean.getAccelerate_status() != 0) {
                FlexboxLayout.LayoutParams childLayoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
                childLayoutParams.rightMargin = (int) (ScreenUtil.getDensity(context) * 4);
                flex_box_layout.addView(createTagView("可加速"), childLayoutParams);
                hasTag = true;
            }
            // With no label and no accelerate tag, the row is replaced by the game summary text.
            if (!hasTag) {
                flex_box_layout.setVisibility(View.GONE);
                tv_info_bottom.setVisibility(View.VISIBLE);
                tv_info_bottom.setText(bean.getGame_summary());
            }

            if (!TextUtils.isEmpty(bean.getOtherGameName())) { //别称
                tvGameSuffix.setVisibility(View.VISIBLE);
                tvGameSuffix.setText(bean.getOtherGameName());
            } else {
                tvGameSuffix.setVisibility(View.GONE);
            }

            tv_info_middle.setText(bean.getGenre_str());

            // All three status tags start hidden, and the branches below turn on only the ones
            // that apply.
            tvFirstTag.setVisibility(View.GONE);
            tvSwitchTag.setVisibility(View.GONE);
            ll_game_reserve_tag.setVisibility(View.GONE);

            // online_time is multiplied by 1000, so it is stored in seconds and turned into
            // milliseconds here. A launch today gets a pattern that includes the hour; any other
            // day gets a month-and-day pattern.
            if (CommonUtils.getDaysFromToday(bean.getOnline_time() * 1000L) == 0) { //是否是当天
                tvPlayCount.setText(CommonUtils.formatTimeStamp(bean.getOnline_time() * 1000L, "今日HH点首发"));
            } else {
                tvPlayCount.setText(CommonUtils.formatTimeStamp(bean.getOnline_time() * 1000L, "MM月dd日上线"));
            }

            // A reserve-status game shows only the reserve tag. The first tag, the switch tag and
            // the launch/play-count line are all hidden.
            if (bean.isIs_reserve_status()) {
                tvFirstTag.setVisibility(View.GONE);
                tvSwitchTag.setVisibility(View.GONE);
                tvPlayCount.setVisibility(View.GONE);
                ll_game_reserve_tag.setVisibility(View.VISIBLE);
            } else {
                ll_game_reserve_tag.setVisibility(View.GONE);
                // When both flags equal 1, both tags are shown and the launch/play-count line is
                // hidden to make room.
                if (bean.getIs_first() == 1 && bean.getSwitch_2() == 1) {
                    tvPlayCount.setVisibility(View.GONE);
                    if (bean.getIs_first() == 1) {
                        tvFirstTag.setVisibility(View.VISIBLE);
                    }
                    if (bean.getSwitch_2() == 1) {
                        tvSwitchTag.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (bean.getIs_first() == 1) {
                        tvFirstTag.setVisibility(View.VISIBLE);
                    }
                    if (bean.getSwitch_2() == 1) {
                        tvSwitchTag.setVisibility(View.VISIBLE);
                    }

                    // Otherwise the launch/play-count line is shown only when play_count is above
                    // zero, even though its text was set above whatever the count.
                    if (bean.getPlay_count() > 0) {
                        tvPlayCount.setVisibility(View.VISIBLE);
                    } else {
                        tvPlayCount.setVisibility(View.GONE);
                    }
                }
            }

            // The card must be added to the container before it is returned, because the pager
            // matches it by identity in isViewFromObject and removes it in destroyItem.
            bindDiscount(view, bean);
            container.addView(view);

            return view;
        }

        /**
         * Does nothing while the inherited fragment is null. Otherwise it passes the game id and
         * game type on.
         */
        private void onItemClick(MainHomePageDataVo.ImageDataBean bean, View v) {
            if (fragment != null) {
                fragment.goGameDetail(bean.getGameid(), bean.getGame_type());
            }
        }
    }


    /**
     * Converts using Resources.getSystem() display metrics, not the holder's context, and
     * truncates the result to an int.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }


    /**
     * Builds one 9.5sp chip with a 2dp rounded corner, a 0.5dp stroke and 4dp by 2dp padding; only
     * the colours depend on the label.
     */
    private View createTagView(String str) {
        // 创建TextView
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(9.5f);

        // The accelerate chip is matched by exact text equality with the literal passed in above,
        // so a label with the same text from the data gets the same styling.
        if ("可加速".equals(str)) {
            textView.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ScreenUtil.dp2px(context, 2));
            gradientDrawable.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            textView.setBackground(gradientDrawable);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ScreenUtil.dp2px(context, 2));
            gradientDrawable.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#9E9E9E"));
            textView.setBackground(gradientDrawable);
        }
        textView.setPadding(ScreenUtil.dp2px(context, 4), ScreenUtil.dp2px(context, 2), ScreenUtil.dp2px(context, 4), ScreenUtil.dp2px(context, 2));

        return textView;
    }


    /**
     * The card bean is accepted here as a GameInfoVo. At most one badge layout ends up visible,
     * chosen by showDiscount and then by the free, unshared and selected flags in that order of
     * precedence.
     */
    private void bindDiscount(View view, GameInfoVo gameInfoVo) {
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

        // Every badge is hidden first, and each branch below then turns on exactly one layout or
        // tv_discount_3.
        ll_discount_1.setVisibility(View.GONE);
        ll_discount_2.setVisibility(View.GONE);
        ll_discount_3.setVisibility(View.GONE);
        ll_discount_4.setVisibility(View.GONE);
        ll_discount_5.setVisibility(View.GONE);
        ll_discount_6.setVisibility(View.GONE);
        tv_discount_3.setVisibility(View.GONE);


        // Type 1 reads getDiscount and type 2 reads getFlash_discount; any other value skips
        // numbers and only picks a flag badge.
        int discountType = gameInfoVo.showDiscount();
        if (discountType == 1 || discountType == 2) {
            if (discountType == 1) {
                // A value at or below 0, or at or above 10, shows no number; the same flag
                // precedence then picks a badge without text.
                if (gameInfoVo.getDiscount() <= 0 || gameInfoVo.getDiscount() >= 10) {
                    //不显示折扣标签
                    if (gameInfoVo.getFree() == 1) {
                        ll_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setVisibility(View.GONE);
                    } else if (gameInfoVo.getUnshared() == 1) {
                        ll_discount_6.setVisibility(View.VISIBLE);
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        ll_discount_2.setVisibility(View.VISIBLE);
                    } else {
                        tv_discount_3.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A value strictly between 0 and 10 is written into the chosen badge. For
                    // example, discount 8 with free=1 shows ll_discount_4 with "8" followed by the
                    // suffix character.
                    if (gameInfoVo.getFree() == 1) {
                        ll_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setText(gameInfoVo.getDiscount() + "折");
                    } else if (gameInfoVo.getUnshared() == 1) {
                        ll_discount_5.setVisibility(View.VISIBLE);
                        tv_discount_5.setText(String.valueOf(gameInfoVo.getDiscount()));
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        ll_discount_3.setVisibility(View.VISIBLE);
                        tv_discount_2.setText(String.valueOf(gameInfoVo.getDiscount()));
                        tv_discount_3.setVisibility(View.GONE);
                    } else {
                        ll_discount_1.setVisibility(View.VISIBLE);
                        tv_discount_1.setText(String.valueOf(gameInfoVo.getDiscount()));
                    }
                }
            } else if (discountType == 2) {
                // Same rules as type 1, applied to the flash-discount value.
                if (gameInfoVo.getFlash_discount() <= 0 || gameInfoVo.getFlash_discount() >= 10) {
                    //不显示折扣标签
                    if (gameInfoVo.getFree() == 1) {
                        ll_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setVisibility(View.GONE);
                    } else if (gameInfoVo.getUnshared() == 1) {
                        ll_discount_6.setVisibility(View.VISIBLE);
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        ll_discount_2.setVisibility(View.VISIBLE);
                    } else {
                        tv_discount_3.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (gameInfoVo.getFree() == 1) {
                        ll_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setVisibility(View.VISIBLE);
                        tv_discount_4.setText(gameInfoVo.getFlash_discount() + "折");
                    } else if (gameInfoVo.getUnshared() == 1) {
                        ll_discount_5.setVisibility(View.VISIBLE);
                        tv_discount_5.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                    } else if (gameInfoVo.getSelected_game() == 1) {
                        ll_discount_3.setVisibility(View.VISIBLE);
                        tv_discount_2.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                        tv_discount_3.setVisibility(View.GONE);
                    } else {
                        ll_discount_1.setVisibility(View.VISIBLE);
                        tv_discount_1.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                    }
                }
            }
        } else {
            // With no discount type, the badge depends on the flags alone, the same way as an
            // out-of-range value.
            if (gameInfoVo.getFree() == 1) {
                ll_discount_4.setVisibility(View.VISIBLE);
                tv_discount_4.setVisibility(View.GONE);
            } else if (gameInfoVo.getUnshared() == 1) {
                ll_discount_6.setVisibility(View.VISIBLE);
            } else if (gameInfoVo.getSelected_game() == 1) {
                ll_discount_2.setVisibility(View.VISIBLE);
            } else {
                tv_discount_3.setVisibility(View.VISIBLE);
            }
        }


    }


}
