/*
 * Binds a home-page section that shows an optional title icon, a two-colour title line, a
 * description, a "more" link and a grid of up to four games. bindData reads everything from the
 * bean's DateBean. It shows, hides or colours the header views from that DateBean's fields. It
 * also builds a fresh anonymous RecyclerView adapter on each bind, whose items read the DateBean's
 * data list directly. Clicking the more link passes the first additional_data entry to jump, and
 * clicking a game asks the inherited fragment to open that game's detail page.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.ScrollGameMenuHolderBean;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

/**
 * 滚动游戏列表
 */
public class ScrollGameMenuHolder extends BaseItemHolder<ScrollGameMenuHolderBean, ScrollGameMenuHolder.ViewHolder> {
    public ScrollGameMenuHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(ViewHolder holder, ScrollGameMenuHolderBean scrollGameMenuHolderBean) {
        final MainHomePageDataVo.DateBean dateBean = scrollGameMenuHolderBean.getDateBean();
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the title does not
        // shift when no icon URL is given.
        if (!TextUtils.isEmpty(dateBean.getTitle_icon())) {
            holder.titleIcon.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, dateBean.getTitle_icon(), holder.titleIcon);
        } else {
            holder.titleIcon.setVisibility(View.INVISIBLE);
        }
        // The title row is shown when either part is present, and both parts are joined with no
        // separator into one string so each part can get its own colour span.
        if (!TextUtils.isEmpty(dateBean.getTitle()) || !TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.VISIBLE);
            String titleStr = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                titleStr += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                titleStr += dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(titleStr);
            // The title span covers indices 0 to the title length. For example, title "Hot" and
            // sub-title " New" give "Hot New", with the title span at 0–3 and the sub-title span
            // at 3–7. Color.parseColor throws on a malformed colour string, and the empty catch
            // leaves that part in the default text colour.
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    // The sub-title is always the tail of titleStr, so its span starts at the
                    // total length minus the sub-title length; this also holds when the title is
                    // empty.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), titleStr.length() - dateBean.getSub_title().length(), titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            holder.titleView.setText(spannableString);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        // Only the first additional_data entry is used, supplying the label text, its optional
        // colour and the click target.
        if (dateBean.getAdditional_data() == null || dateBean.getAdditional_data().size() <= 0) {
            holder.moreView.setVisibility(View.GONE);
        } else {
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setText(dateBean.getAdditional_data().get(0).getTitle());
            try {
                if (!TextUtils.isEmpty(dateBean.getAdditional_data().get(0).getTitle_color())) {
                    holder.moreView.setTextColor(Color.parseColor(dateBean.getAdditional_data().get(0).getTitle_color()));
                }
            } catch (Exception e) {
            }
            // The listener looks up the first entry again at click time, so it sees the list as it
            // is then.
            holder.moreView.setOnClickListener(v -> {
                jump(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
            });
        }

        // A new four-column layout manager and a new adapter are created on every bind, replacing
        // whatever the recycled view held.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        holder.gameList.setLayoutManager(gridLayoutManager);

        RecyclerView.Adapter myAdapater = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_collection_list_item, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // Items come from the DateBean data list cast to GameInfoVo; position stays within
                // the list because getItemCount never exceeds its size.
                final GameInfoVo gameInfoVo = (GameInfoVo) dateBean.getData().get(position);
                GlideUtils.loadGameIcon(context, gameInfoVo.getGameicon(), myViewHolder.iconView);
                String title = gameInfoVo.getGamename();
                myViewHolder.nameView.setText(title);
                // Tag priority: the first label wins if any exist. Otherwise showDiscount 1 uses
                // discount and 2 uses flash_discount, and any other value hides the tag. A
                // discount shows only when strictly between 0 and 10, so 5 shows "5折" while 0 or
                // 10 hides it.
                if (gameInfoVo.getLabels() != null && gameInfoVo.getLabels().size() > 0) {
                    myViewHolder.tagView.setVisibility(View.VISIBLE);
                    myViewHolder.tagView.setText(gameInfoVo.getLabels().get(0));
                } else if (gameInfoVo.showDiscount() == 1 || gameInfoVo.showDiscount() == 2) {
                    if (gameInfoVo.showDiscount() == 1) {
                        if (gameInfoVo.getDiscount() <= 0 || gameInfoVo.getDiscount() >= 10) {
                            myViewHolder.tagView.setVisibility(View.GONE);
                        } else {
                            myViewHolder.tagView.setVisibility(View.VISIBLE);
                            myViewHolder.tagView.setText(gameInfoVo.getDiscount() + "折");
                        }
                    } else if (gameInfoVo.showDiscount() == 2) {
                        if (gameInfoVo.getFlash_discount() <= 0 || gameInfoVo.getFlash_discount() >= 10) {
                            myViewHolder.tagView.setVisibility(View.GONE);
                        } else {
                            myViewHolder.tagView.setVisibility(View.VISIBLE);
                            myViewHolder.tagView.setText(gameInfoVo.getFlash_discount() + "折");
                        }
                    }
                } else {
                    myViewHolder.tagView.setVisibility(View.GONE);
                }

                // The tag background is rebuilt on every item bind. The eight radii are x/y pairs
                // for top-left, top-right, bottom-right and bottom-left, so every corner is
                // rounded except bottom-left.
                GradientDrawable drawable = new GradientDrawable();
                float radius = ScreenUtil.dp2px(context, 100);
                drawable.setCornerRadii(new float[]{
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        0, 0});
                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                // Two fixed colours are blended from left to right.
                drawable.setColors(new int[]{Color.parseColor("#4E76FF"), Color.parseColor("#7119C4")});
                myViewHolder.tagView.setBackground(drawable);

                myViewHolder.itemView.setOnClickListener(v -> {
                    // The click does nothing when no fragment is attached to this holder.
                    if (fragment != null) {
                        fragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
                    }
                });

            }

            @Override
            public int getItemCount() {
                // The count is capped at 4 so the four-span grid shows at most one row; for
                // example, 7 games show only the first 4.
                if (dateBean.getData().size() > 4) {
                    return 4;
                }
                return dateBean.getData().size();
            }

            // Caches the icon, tag and name views of one grid cell from
            // item_game_collection_list_item.
            class MyViewHolder extends RecyclerView.ViewHolder {
                private ImageView iconView;
                private TextView tagView;
                private TextView nameView;


                public MyViewHolder(View itemView) {
                    super(itemView);
                    iconView = itemView.findViewById(R.id.iv_game_icon);
                    tagView = itemView.findViewById(R.id.iv_game_tag);
                    nameView = itemView.findViewById(R.id.tv_game_name);
                }
            }
        };
        holder.gameList.setAdapter(myAdapater);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_scroll_game_menu;
    }

    /**
     * Caches the section's header views and inner grid; the title view's id is taken from the core
     * module's R class rather than this module's.
     */
    public class ViewHolder extends AbsHolder {
        private ImageView titleIcon;
        private TextView titleView;
        private TextView moreView;
        private TextView descriptionView;
        private RecyclerView gameList;

        public ViewHolder(View itemView) {
            super(itemView);
            titleIcon = itemView.findViewById(R.id.iv_title_image);
            titleView = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            moreView = itemView.findViewById(R.id.tv_more);
            descriptionView = itemView.findViewById(R.id.tv_description);
            gameList = itemView.findViewById(R.id.recycler_view);
        }
    }
}
