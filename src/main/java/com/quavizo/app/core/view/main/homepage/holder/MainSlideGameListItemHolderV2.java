/*
 * Renders one homepage row made of a two-colour title, an optional "more" link, a horizontally
 * scrolling strip of game cards and a small progress bar that follows the scroll. bindData casts
 * the bound item and passes it to fillHolder. fillHolder reads the row's DateBean, builds the
 * title and link, inflates one card per game through createGameView, sizes the progress thumb and
 * attaches onScrollChanged. Every scroll callback mutates the same LayoutParams object that
 * fillHolder reset to a zero margin. Link clicks go to jump and card clicks go to
 * fragment.goGameDetail.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.MainSlideGameListHolderBeanV2;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.CommonUtils;

import java.util.List;

public class MainSlideGameListItemHolderV2 extends BaseItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, Object o) {
        // Binding any other bean type to this holder throws ClassCastException here.
        fillHolder((ViewHolder) viewHolder, (MainSlideGameListHolderBeanV2) o);
    }

    @Override
    public AbsHolder newHolder(View view) {
        return newViewHolder(view);
    }

    public MainSlideGameListItemHolderV2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_slide_game_list_v2;
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Views are looked up when the holder is constructed; some ids come from the core R class and
     * others from the app R class.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView = (TextView) findView(com.quavizo.app.core.R.id.tv_title);
        private TextView moreView = (TextView) findView(R.id.tv_more);
        private HorizontalScrollView scrollView = (HorizontalScrollView) findView(com.quavizo.app.core.R.id.scrollView);
        private LinearLayout gameContainer = (LinearLayout) findView(R.id.ll_container);
        private LinearLayout progressContainer = (LinearLayout) findView(R.id.ll_progress);
        private View progressView = findView(R.id.view_progress);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected void fillHolder(ViewHolder holder, MainSlideGameListHolderBeanV2 itemData) {
        final MainHomePageDataVo.DateBean dateBean = itemData.getDateBean();

        // When both parts are empty the title becomes INVISIBLE rather than GONE, so the row keeps
        // its height.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            // The parts are joined with no separator, for example "New" + "Games" gives
            // "NewGames". The title span then covers 0..3 and the subtitle span covers 3..8.
            String title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                title += dateBean.getSub_title();
            }

            SpannableString spannableStr = new SpannableString(title);

            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                // An unparsable or missing colour makes parseColor throw; the exception is
                // swallowed and that part keeps the view's default colour.
                try {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color()));
                    spannableStr.setSpan(colorSpan, 0, dateBean.getTitle().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color()));
                    // The start is computed back from the end, so it is correct whether or not a
                    // title comes before the subtitle.
                    spannableStr.setSpan(colorSpan, title.length() - dateBean.getSub_title().length(), title.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
            }

            holder.titleView.setText(spannableStr);
        }

        // Only the first additional entry is used, for the text, the colour and the click target.
        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setText(dateBean.getAdditional_data().get(0).getTitle());
            try {
                // With no colour given, setTextColor is skipped, so the view keeps whatever colour
                // it already had.
                if (!TextUtils.isEmpty(dateBean.getAdditional_data().get(0).getTitle_color()))
                    holder.moreView.setTextColor(Color.parseColor(dateBean.getAdditional_data().get(0).getTitle_color()));
            } catch (Exception e) {

            }
            // The listener captures dateBean and reads the first additional entry again when
            // clicked.
            holder.moreView.setOnClickListener(v -> {
                onAdditionalClick(dateBean, v);
            });
        } else {
            holder.moreView.setVisibility(View.GONE);
        }

        // A reused holder still holds the previous row's cards, so they are cleared before the new
        // ones are added.
        holder.gameContainer.removeAllViews();
        // Each card is screen width / 3.35 wide, for example 1080px gives 322px, so about three
        // and a third cards are visible.
        for (GameInfoVo gameInfoVo : dateBean.getData()) {
            holder.gameContainer.addView(
                    createGameView(gameInfoVo),
                    new LinearLayout.LayoutParams(
                            (int) (ScreenUtil.getScreenWidth(context) / 3.35f),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            );
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.progressView.getLayoutParams();
        // The thumb is the 39dp track split by the game count, using integer division. If the
        // track is 117px and there are 4 games, the thumb is 29px. Math.max keeps an empty list
        // from dividing by zero.
        layoutParams.width = ScreenUtil.dp2px(context, 39) / Math.max(1, dateBean.getData().size());
        // The margin starts at zero to match the scrollTo(0,0) below when a holder is reused.
        layoutParams.leftMargin = 0;
        holder.progressView.setLayoutParams(layoutParams);
        if (dateBean.getData().size() > 1) {
            holder.progressContainer.setVisibility(View.VISIBLE);
        } else {
            holder.progressContainer.setVisibility(View.GONE);
        }

        int screenWidth = ScreenUtil.getScreenWidth(context);

        // View.setOnScrollChangeListener exists only from API 23; on older devices the thumb stays
        // at the left edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(layoutParams,holder,v,scrollX,scrollY,oldScrollX,oldScrollY));
        }
        // Reset to the start so a reused holder does not keep the previous row's scroll offset.
        holder.scrollView.scrollTo(0,0);
    }

    /**
     * This reads the list again at click time and expects its first entry to still exist.
     */
    private void onAdditionalClick(MainHomePageDataVo.DateBean dateBean, View v) {
        jump(dateBean.getAdditional_data().get(0).getPage_type(),
                dateBean.getAdditional_data().get(0).getParam());
    }

    /**
     * The scroll range (container width minus viewport width) is mapped onto the free track (track
     * width minus thumb width). For example, with a 1610px container, a 1080px viewport, a 117px
     * track and a 29px thumb, scrollX 265 gives 265/530*88 = 44px.
     */
    private void onScrollChanged(LinearLayout.LayoutParams layoutParams, ViewHolder holder, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Move the progress indicator in proportion to the horizontal scroll position
        layoutParams.leftMargin = (int) (scrollX
                /
                (float) (holder.gameContainer.getWidth() - holder.scrollView.getWidth())
                *
                (ScreenUtil
                        .dp2px(context, 39) - holder.progressView.getWidth()
                )
        );
        // Setting the params again makes the view re-lay out with the new margin.
        holder.progressView.setLayoutParams(layoutParams);
    }

    private View createGameView(GameInfoVo gameInfoVo) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflating with no parent drops the root's layout params; fillHolder supplies them in
        // addView.
        View view = mInflater.inflate(R.layout.item_main_page_new_game_xy_new, null);
        TextView tv_date = view.findViewById(R.id.tv_date);
        ImageView iv_game_icon = view.findViewById(R.id.iv_game_icon);
        TextView iv_game_tag = view.findViewById(R.id.iv_game_tag);
        TextView tv_game_name = view.findViewById(R.id.tv_game_name);

        // online_time is multiplied by 1000L into a long millisecond value. A day difference of 0
        // uses the same-day pattern with the hour; any other value uses the month-and-day pattern.
        if (CommonUtils.getDaysFromToday(gameInfoVo.getOnline_time() * 1000L) == 0) {
            tv_date.setText(CommonUtils.formatTimeStamp(gameInfoVo.getOnline_time() * 1000L, "今日HH点首发"));
        } else {
            tv_date.setText(CommonUtils.formatTimeStamp(gameInfoVo.getOnline_time() * 1000L, "MM月dd日上线"));
        }

        GlideUtils.loadGameIcon(context, gameInfoVo.getGameicon(), iv_game_icon);
        String tag = null;

        // The tag is chosen in order: first a discount (1 means the normal discount, 2 the flash
        // discount, used only when the value is strictly between 0 and 10), then the first label,
        // then the genre string.
        int discount_num = gameInfoVo.showDiscount();
        if (discount_num == 1 || discount_num == 2) {
            if (discount_num == 1) {//游戏折扣
                if (gameInfoVo.getDiscount() < 10 && gameInfoVo.getDiscount() > 0) {
                    tag = "享" + gameInfoVo.getDiscount() + "折优惠";
                }
            } else if (discount_num == 2) {
                if (gameInfoVo.getFlash_discount() < 10
                        && gameInfoVo.getFlash_discount() > 0) {
                    tag = "享" + gameInfoVo.getFlash_discount() + "折优惠";
                }
            }
        }
        if(TextUtils.isEmpty(tag)){
            List<String> labels = gameInfoVo.getLabels();
            if(labels!=null && labels.size()>0){
                tag = labels.get(0);
            }
        }
        if (TextUtils.isEmpty(tag)) {
            tag = gameInfoVo.getGenre_str();
        }

        if (!TextUtils.isEmpty(tag)) {
            iv_game_tag.setVisibility(View.VISIBLE);
            iv_game_tag.setText(tag);
        } else {
            // INVISIBLE keeps the tag's space, so cards without a tag keep the same layout as
            // cards with one.
            iv_game_tag.setVisibility(View.INVISIBLE);
        }

        tv_game_name.setText(gameInfoVo.getGamename());

        view.setOnClickListener(v -> {
            onGameClick(gameInfoVo, v);
        });
        return view;
    }

    /**
     * With no fragment attached, the click is ignored.
     */
    private void onGameClick(GameInfoVo gameInfoVo, View v) {
        if (fragment != null) {
            fragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
        }
    }
}
