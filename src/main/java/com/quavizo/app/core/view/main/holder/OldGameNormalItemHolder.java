/*
 * Binds one GameInfoVo into a reused list row. bindData casts its arguments and passes them to
 * bindGameInfo, which fills in the icon, the name, the label chips or the summary, the reserve,
 * first, switch and play-count area, the discount badge and an optional wide banner. The nested
 * ViewHolder looks up its child views once, so binding only sets values and visibility. Rows are
 * recycled, so each bind first resets the views a previous game may have shown. Clicks navigate
 * through the fragment field that applyPayload reads from the item view's tags, and the last
 * applyPayload call sets it for every row this holder binds.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.Setting;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.network.statistics.JiuYaoStatisticsApi;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * One instance binds many rows, so widthOffset, maxTextWidth and fragment are shared by all of
 * them and are not kept per row.
 */
public class OldGameNormalItemHolder extends AbsItemHolder {

    /**
     * Filled from the color_list string array in the constructor and read only by getColor.
     */
    protected List<String> colorList;
    private float screenWidth;
    private boolean showBgPic;
    /**
     * Subtracted from the 240dp name width in bindGameInfo. Only the int constructor sets it, so
     * it is 0 otherwise.
     */
    public int widthOffset;
    private BaseFragment subFragment;
    /**
     * Recomputed at the start of every bind, so it always reflects the current widthOffset.
     */
    private int maxTextWidth;

    public OldGameNormalItemHolder(Context context) {
        // Delegates with showBgPic false, so rows bound by this instance never show the banner
        // image.
        this(context, false);
    }

    /**
     * Goes through the boolean constructor first, so the banner stays off and widthOffset is the
     * only extra setting.
     */
    public OldGameNormalItemHolder(Context context, int widthOffset) {
        this(context, false);
        this.widthOffset = widthOffset;
    }

    /**
     * The other two constructors end up here, so the super call, the density lookup and the color
     * list load happen exactly once per instance.
     */
    public OldGameNormalItemHolder(Context context, boolean showBgPic) {
        super(context);
        this.showBgPic = showBgPic;
        screenWidth = ScreenUtil.getDensity(context);
        colorList = Arrays.asList(context.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Positions past the end wrap around the list. For example, with 5 colors, position 7 gives 7
     * % 5 = 2 and returns the third color.
     */
    public String getColor(int position) {
        if (position < colorList.size()) {
            return colorList.get(position);
        } else {
            int index = position % colorList.size();
            return colorList.get(index);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_normal;
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createViewHolder(view);
    }

    public OldGameNormalItemHolder.ViewHolder createViewHolder(View view) {
        return new OldGameNormalItemHolder.ViewHolder(view);
    }

    /**
     * The casts need a ViewHolder created by this class and a GameInfoVo item. Any other type
     * throws ClassCastException.
     */
    @Override
    public void bindData(RecyclerView.ViewHolder holder, Object o) {
        bindGameInfo((OldGameNormalItemHolder.ViewHolder) holder, (GameInfoVo) o);
    }

    public void bindGameInfo(ViewHolder holder,  GameInfoVo vo) {
        // The width is in dp and converted later by dp2px. For example, widthOffset 40 limits the
        // name to 200dp.
        maxTextWidth = 240 - widthOffset;
        GlideUtils.loadImage(context, vo.getGameicon(), holder.gameIcon);
        // Captured by the row click listener and passed to reportEvents as the scene, which is
        // used both for navigation and for the event type.
        final int game_type = vo.getGame_type();

        holder.rootLayout.setVisibility(View.VISIBLE);
        // The root is forced visible on every bind so a recycled row never stays hidden.
        holder.rootLayout.setOnClickListener(v -> reportEvents(vo, game_type, v));

        // 游戏名
        String gameName = vo.getGamename();
        holder.gameName.setText(gameName);
        // Set when either a server label or the acceleration chip is added. It decides between the
        // chip bar and the summary line.
        boolean hasTags = false; // 是否已经添加了任何标签

        // 添加游戏标签（最多2个）
        holder.flexBoxLayout.removeAllViews();
        // Chips from the previous bind have just been removed. The bar starts visible and the
        // summary hidden, and the check after the chips are added swaps them when none was added.
        holder.flexBoxLayout.setVisibility(View.VISIBLE);
        holder.infoBottom.setVisibility(View.GONE);
        if (vo.getLabels() != null && !vo.getLabels().isEmpty()) {
            List<String> list;
            // Only the first two labels are shown. For example, five labels give a subList view of
            // labels 0 and 1, and the rest are dropped.
            if (vo.getLabels().size() > 2) {

                list = vo.getLabels().subList(0, 2);
            } else {
                list = vo.getLabels();
            }
            for (String tag : list) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 4dp gap converted with the screen density and truncated, for example 4 * 2.75
                // = 11px.
                params.rightMargin = (int) (ScreenUtil.getDensity(context) * 4);
                holder.flexBoxLayout.addView(createLabelView(tag), params);
            }
            hasTags = true;
        }

        // The acceleration chip comes after the server labels, so a row can show up to three
        // chips. The global setting can turn it off entirely.
        if(Setting.HIDE_ACCELERATE_LABEL!=1){
            if (vo.getAccelerate_status() !=0) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (ScreenUtil.getDensity(context) * 4);
                holder.flexBoxLayout.addView(createLabelView("可加速"), params);
                hasTags = true;
            }
        }

        // 如果没有任何标签，则隐藏标签栏并显示游戏介绍
        if (!hasTags) {
            // With no chip, the summary takes the bar's place, so exactly one of the two is
            // visible after each bind.
            holder.flexBoxLayout.setVisibility(View.GONE);
            holder.infoBottom.setVisibility(View.VISIBLE);
            holder.infoBottom.setText(vo.getGame_summary());
        }


        // 其他游戏名
        if (!TextUtils.isEmpty(vo.getOtherGameName())) {
            // The alternate name is shown only when it is non-null and non-empty. Otherwise it is
            // hidden so a recycled row does not keep an old name.
            holder.suffixTag.setVisibility(View.VISIBLE);
            holder.suffixTag.setText(vo.getOtherGameName());
        } else {
            holder.suffixTag.setVisibility(View.GONE);
        }
        holder.infoMiddle.setText(vo.getGenre_str());
        // All three tags are reset before the branches below, so only the ones the current game
        // needs turn back on.
        holder.firstTag.setVisibility(View.GONE);
        holder.switchTag.setVisibility(View.GONE);
        holder.reserveTag.setVisibility(View.GONE);
        // The text is always set, and visibility is decided below. The suffix is appended to the
        // formatted count.
        holder.playCount.setText(CommonUtils.formatNumber(vo.getPlay_count()) + "人玩过");
        // Reserve status takes priority: it hides the play count and both tags and shows only the
        // reserve tag.
        if (vo.isIs_reserve_status()) {
            holder.firstTag.setVisibility(View.GONE);
            holder.switchTag.setVisibility(View.GONE);
            holder.playCount.setVisibility(View.GONE);
            holder.reserveTag.setVisibility(View.VISIBLE);
        } else {
            holder.reserveTag.setVisibility(View.GONE);
            // When both flags are 1, the play count gives way and both tags are shown. Otherwise
            // each tag follows its own flag and the count is shown when it is above zero.
            if (vo.getIs_first() == 1 && vo.getSwitch_2() == 1) {
                holder.playCount.setVisibility(View.GONE);

                if (vo.getIs_first() == 1) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                }
                if (vo.getSwitch_2() == 1) {
                    holder.switchTag.setVisibility(View.VISIBLE);
                }
            } else {
                if (vo.getIs_first() == 1) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                }
                if (vo.getSwitch_2() == 1) {
                    holder.switchTag.setVisibility(View.VISIBLE);
                }
                // A zero or negative count hides the line instead of showing a count of 0.
                if (vo.getPlay_count() > 0) {
                    holder.playCount.setVisibility(View.VISIBLE);
                } else {
                    holder.playCount.setVisibility(View.GONE);
                }
            }
        }

        // 折扣
        updateDiscountBadge(holder, vo);
        // Set on each bind because widthOffset, and therefore the limit, can differ from the last
        // bind.
        holder.gameName.setMaxWidth(ScreenUtil.dp2px(context, maxTextWidth));
        //大图
        if (showBgPic && !TextUtils.isEmpty(vo.getBg_pic())) {
            // The banner appears only when this holder was built with showBgPic and the game has a
            // background picture URL.
            holder.bigImage.setVisibility(View.VISIBLE);
            // The load is asynchronous and bound to bigImage, so a later bind replaces it. The
            // size is set from the bitmap that arrives.
            Glide.with(context).asBitmap().load(vo.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new GlideRoundTransformNew(context, 6))
                    .override(Target.SIZE_ORIGINAL)
                    .into(new BitmapImageViewTarget(holder.bigImage) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // The size is applied only when the bitmap and the view's layout
                            // params both exist. The cast assumes the banner sits in a
                            // RelativeLayout.
                            if (bitmap != null && holder.bigImage.getLayoutParams() != null) {
                                holder.bigImage.setImageBitmap(bitmap);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                                // Width is the screen width minus 12dp on each side, and height
                                // keeps the bitmap's aspect ratio. For example, a 1080px screen at
                                // density 3 gives 1080 - 72 = 1008, and an 800x400 bitmap gives
                                // 1008 * 400 / 800 = 504. The product is computed in int before
                                // dividing.
                                int widthPx = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 12f) * 2;
                                int heightPx = (int) (widthPx * bitmap.getHeight() / bitmap.getWidth());
                                layoutParams.width = widthPx;
                                layoutParams.height = heightPx;
                                holder.bigImage.setLayoutParams(layoutParams);
                            }
                        }
                    });
            // Tapping the banner navigates with the game's own type and, unlike the row click,
            // reports no events.
            holder.bigImage.setOnClickListener(v -> onGameClick(vo, v));
        } else {
            // Clearing cancels any pending load, so a recycled row cannot later receive the
            // previous game's banner.
            Glide.with(context).clear(holder.bigImage);
            holder.bigImage.setVisibility(View.GONE);
        }

    }

    /**
     * Navigation happens first and only when a fragment was set through applyPayload. The events
     * are reported either way.
     */
    private void reportEvents(GameInfoVo vo, int scene, View view) {
        if (null != fragment) {
            fragment.goGameDetail(vo.getGameid(), scene);
        }
        final int pos = vo.getEventPosition();
        List<Integer> eventList = vo.getEventList();
        // A null or empty event list sends nothing. Otherwise every id is reported with the item's
        // event position.
        if (null != eventList && eventList.size() > 0) {
            for (int id : eventList) {
                // Scenes 1 to 4 are reported with the same number as the event type. Any other
                // scene value navigates but reports nothing.
                switch (scene) {
                    case 1:
                        JiuYaoStatisticsApi.getInstance().reportEvent(1, id, pos);
                        break;
                    case 2:
                        JiuYaoStatisticsApi.getInstance().reportEvent(2, id, pos);
                        break;
                    case 3:
                        JiuYaoStatisticsApi.getInstance().reportEvent(3, id, pos);
                        break;
                    case 4:
                        JiuYaoStatisticsApi.getInstance().reportEvent(4, id, pos);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void onGameClick(GameInfoVo vo, View view) {
        if (null != fragment) {
            fragment.goGameDetail(vo.getGameid(), vo.getGame_type());
        }
    }

    /**
     * 把事件集合写入 itemView 的 tag，再从 tag 中取出 fragment
     *
     * @param holder
     * @param payloads 事件集合
     */
    public void applyPayload(ViewHolder holder, HashMap<Integer, Object> payloads) {
        // Each key is used as a view tag id. View.setTag(int, Object) throws
        // IllegalArgumentException for a key that is not an application resource id.
        if (payloads != null && payloads.size() > 0) {
            for (int key : payloads.keySet()) {
                holder.itemView.setTag(key, payloads.get(key));
            }
        }
        // The fragments are read from the tags even when no payload was passed, so tags written
        // earlier on the same item view still apply. A missing tag sets the field to null, and
        // clicks then stop navigating.
        fragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        subFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }

    private View createLabelView(String text) {
        // The style is chosen by text, so any label whose text equals the acceleration chip's text
        // also gets the orange style.
        TextView textView = new TextView(context);
        textView.setText(text);
        // 移除字体内边距
        textView.setIncludeFontPadding(false);
        // 设置文字字号
        textView.setTextSize(9.5f);

        // 根据标签类型设置不同样式
        if (!"可加速".equals(text)) {
            // 普通标签样式：灰色字体 + 灰色边框
            textView.setTextColor(Color.parseColor("#666666"));
            // Each chip gets its own drawable, so the views share no background state.
            GradientDrawable drawable = new GradientDrawable();
            // A 2dp corner with a 0.5dp stroke. dp2px turns these into pixel sizes for the current
            // screen.
            drawable.setCornerRadius(ScreenUtil.dp2px(context, 2f));
            drawable.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#9E9E9E"));
            textView.setBackground(drawable);
        } else {
            // "可加速"特殊样式：橙色字体 + 橙色边框
            textView.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(ScreenUtil.dp2px(context, 2f));
            drawable.setStroke(ScreenUtil.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            textView.setBackground(drawable);
        }

        // 4dp on the sides and 2dp above and below, applied after the background is set.
        textView.setPadding(ScreenUtil.dp2px(context, 4f), ScreenUtil.dp2px(context, 2f), ScreenUtil.dp2px(context, 4f), ScreenUtil.dp2px(context, 2f));

        return textView;
    }

    /**
     * All six badge layouts and the plain text are hidden first, so exactly one badge, or none,
     * survives from this bind.
     */
    private void updateDiscountBadge( ViewHolder holder, GameInfoVo vo) {
        holder.discountLayout1.setVisibility(View.GONE);
        holder.discountLayout2.setVisibility(View.GONE);
        holder.discountLayout3.setVisibility(View.GONE);
        holder.discountLayout4.setVisibility(View.GONE);
        holder.discountLayout5.setVisibility(View.GONE);
        holder.discountLayout6.setVisibility(View.GONE);
        holder.discountText3.setVisibility(View.GONE);
        // 1 selects the normal discount, 2 the flash discount, and any other value uses the badges
        // that show no number.
        int showDiscount = vo.showDiscount();
        if (showDiscount == 1 || showDiscount == 2) {
            if (showDiscount == 1) {
                //普通折扣
                if (vo.getDiscount() <= 0 || vo.getDiscount() >= 10) {
                    // A discount of 0 or less, or of 10 or more, is treated as having no number.
                    // The badge is then chosen in order: free, unshared, selected, and finally the
                    // plain discountText3.
                    if (vo.getFree() == 1) {
                        //免费标签
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.GONE);
                    } else if (vo.getUnshared() == 1) {
                        //不分成
                        holder.discountLayout6.setVisibility(View.VISIBLE);
                    } else if (vo.getSelected_game() == 1) {
                        //精选折扣
                        holder.discountLayout2.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountText3.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A discount strictly between 0 and 10 is shown on the first matching badge in
                    // the same order. For example, 7 with free 0 and unshared 1 shows layout 5
                    // with "7".
                    if (vo.getFree() == 1) {
                        //免费标签
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.VISIBLE);
                        holder.discountText4.setText(vo.getDiscount() + "折");
                    } else if (vo.getUnshared() == 1) {
                        //不分成
                        holder.discountLayout5.setVisibility(View.VISIBLE);
                        holder.discountText5.setText(String.valueOf(vo.getDiscount()));
                    } else if (vo.getSelected_game() == 1) {
                        //精选折扣
                        holder.discountLayout3.setVisibility(View.VISIBLE);
                        holder.discountText2.setText(String.valueOf(vo.getDiscount()));
                        holder.discountText3.setVisibility(View.GONE);
                    } else {
                        holder.discountLayout1.setVisibility(View.VISIBLE);
                        holder.discountText1.setText(String.valueOf(vo.getDiscount()));
                    }
                }
            } else if (showDiscount == 2) {
                //限时折扣
                if (vo.getFlash_discount() <= 0 || vo.getFlash_discount() >= 10) {
                    // Same priority and range as the normal discount, but the flash discount value
                    // is checked and shown.
                    if (vo.getFree() == 1) {
                        //免费标签
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.GONE);
                    } else if (vo.getUnshared() == 1) {
                        //不分成
                        holder.discountLayout6.setVisibility(View.VISIBLE);
                    } else if (vo.getSelected_game() == 1) {
                        //精选折扣
                        holder.discountLayout2.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountText3.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (vo.getFree() == 1) {
                        //免费标签
                        holder.discountLayout4.setVisibility(View.VISIBLE);
                        holder.discountText4.setVisibility(View.VISIBLE);
                        holder.discountText4.setText(vo.getFlash_discount() + "折");
                    } else if (vo.getUnshared() == 1) {
                        //不分成
                        holder.discountLayout5.setVisibility(View.VISIBLE);
                        holder.discountText5.setText(String.valueOf(vo.getFlash_discount()));
                    } else if (vo.getSelected_game() == 1) {
                        //精选折扣
                        holder.discountLayout3.setVisibility(View.VISIBLE);
                        holder.discountText2.setText(String.valueOf(vo.getFlash_discount()));
                        holder.discountText3.setVisibility(View.GONE);
                    } else {
                        holder.discountLayout1.setVisibility(View.VISIBLE);
                        holder.discountText1.setText(String.valueOf(vo.getFlash_discount()));
                    }
                }
            }
        } else {

            // With no discount mode, only the badges without a number apply, in the same priority
            // order.
            if (vo.getFree() == 1) {
                //免费标签
                holder.discountLayout4.setVisibility(View.VISIBLE);
                holder.discountText4.setVisibility(View.GONE);
            } else if (vo.getUnshared() == 1) {
                //不分成
                holder.discountLayout6.setVisibility(View.VISIBLE);
            } else if (vo.getSelected_game() == 1) {
                //精选折扣
                holder.discountLayout2.setVisibility(View.VISIBLE);
            } else {
                holder.discountText3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds every child view of item_game_normal, looked up once by id, so binding only changes
     * values and visibility.
     */
    public static class ViewHolder extends AbsHolder {
        public LinearLayout rootLayout;
        public ImageView gameIcon;
        public TextView gameName;
        public TextView infoMiddle;
        public FlexboxLayout flexBoxLayout;
        public TextView infoBottom;
        private TextView suffixTag;
        public TextView playCount;
        public LinearLayout reserveTag;
        private TextView firstTag;
        private TextView switchTag;
        public LinearLayout discountLayout1;
        public LinearLayout discountLayout2;
        public LinearLayout discountLayout3;
        public LinearLayout discountLayout4;
        public LinearLayout discountLayout5;
        public LinearLayout discountLayout6;
        public TextView discountText1;
        public TextView discountText2;
        public TextView discountText3;
        public TextView discountText4;
        public TextView discountText5;
        private ImageView bigImage;

        /**
         * Each lookup expects the id to exist in the inflated layout, and a missing id leaves that
         * field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.ll_rootview);
            gameIcon = itemView.findViewById(R.id.gameIconIV);
            gameName = itemView.findViewById(R.id.tv_game_name);
            infoMiddle = itemView.findViewById(R.id.tv_info_middle);
            flexBoxLayout=  itemView.findViewById(R.id.flex_box_layout);
            infoBottom = itemView.findViewById(R.id.tv_info_bottom);

            firstTag = itemView.findViewById(R.id.tv_game_first_tag);
            switchTag = itemView.findViewById(R.id.tv_game_switch_tag);
            suffixTag = itemView.findViewById(R.id.tv_game_suffix);
            playCount = itemView.findViewById(R.id.tv_play_count);
            reserveTag = itemView.findViewById(R.id.ll_game_reserve_tag);
            discountLayout1 = itemView.findViewById(R.id.ll_discount_1);
            discountLayout2 = itemView.findViewById(R.id.ll_discount_2);
            discountLayout3 = itemView.findViewById(R.id.ll_discount_3);
            discountLayout4 = itemView.findViewById(R.id.ll_discount_4);
            discountLayout5 = itemView.findViewById(R.id.ll_discount_5);
            discountLayout6 = itemView.findViewById(R.id.ll_discount_6);
            discountText1 = itemView.findViewById(R.id.tv_discount_1);
            discountText2 = itemView.findViewById(R.id.tv_discount_2);
            discountText3 = itemView.findViewById(R.id.tv_discount_3);
            discountText4 = itemView.findViewById(R.id.tv_discount_4);
            discountText5 = itemView.findViewById(R.id.tv_discount_5);
            bigImage = itemView.findViewById(R.id.big_image);
        }
    }
}
