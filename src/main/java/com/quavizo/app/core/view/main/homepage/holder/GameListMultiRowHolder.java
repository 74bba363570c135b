/*
 * Binds a home-page section shown as a titled, optionally described grid of games, three per row,
 * with an optional more button. bindItem builds the title spans and the description from the
 * section's DateBean. It then creates an anonymous adapter that reads GameInfoVo entries straight
 * from that DateBean. Each cell shows an icon, a name and one tag chosen from labels or discounts,
 * and a click opens the game's detail page through the holder's fragment. The more button takes
 * its text, color and jump target from the first additional-data entry.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.GameListMultiRowHolderBean;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

public class GameListMultiRowHolder extends BaseItemHolder {
    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        bindItem((ViewHolder) holder, (GameListMultiRowHolderBean) item);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public GameListMultiRowHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_game_list_multi_row;
    }

    protected void bindItem(ViewHolder holder, GameListMultiRowHolderBean bean) {
        MainHomePageDataVo.DateBean dateBean = bean.getDateBean();

        //设置标题
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            // With neither title nor subtitle, the title view is GONE and takes no space.
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                title += dateBean.getSub_title();
            }
            SpannableString titleStringSpan = new SpannableString(title);
            //设置标题颜色
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                try {
                    titleStringSpan.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            // The subtitle is the tail of the joined string. With only a subtitle "New", the
            // string is "New" and the span covers 3 - 3 = 0 to 3.
            int subTitleStartPosition = title.length();
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    titleStringSpan.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), subTitleStartPosition - dateBean.getSub_title().length(), subTitleStartPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(titleStringSpan);
        }

        //设置描述
        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }
        //设置Recyclerview 的 Adapter
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.recyclerView.setLayoutManager(gridLayoutManager);

        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_collection_list_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder itemHolder, int position) {
                MyViewHolder myViewHolder = (MyViewHolder) itemHolder;
                // Entries are cast to GameInfoVo, so an entry of a different type would throw
                // here.
                GameInfoVo gameInfoVo = (GameInfoVo) dateBean.getData().get(position);
                GlideUtils.loadGameIcon(context, gameInfoVo.getGameicon(), myViewHolder.iconView);
                String str = gameInfoVo.getGamename();
                myViewHolder.nameView.setText(str);

                // The first label wins. Only with no labels does showDiscount pick a discount tag:
                // 1 reads getDiscount, 2 reads getFlash_discount, and any other value hides the
                // tag.
                if (gameInfoVo.getLabels() != null && gameInfoVo.getLabels().size() > 0) {
                    myViewHolder.tagView.setVisibility(View.VISIBLE);
                    myViewHolder.tagView.setText((CharSequence) gameInfoVo.getLabels().get(0));
                } else {
                    if (gameInfoVo.showDiscount() != 1 && gameInfoVo.showDiscount() != 2) {
                        myViewHolder.tagView.setVisibility(View.GONE);
                    } else {
                        if (gameInfoVo.showDiscount() == 1) {
                            // A discount shows only when it is strictly between 0 and 10. For
                            // example 8.5 is shown as "8.5" plus a suffix, while 0 or 10 hides the
                            // tag.
                            if (gameInfoVo.getDiscount() <= 0.0f || gameInfoVo.getDiscount() >= 10.0f) {
                                myViewHolder.tagView.setVisibility(View.GONE);
                            } else {
                                myViewHolder.tagView.setVisibility(View.VISIBLE);
                                myViewHolder.tagView.setText(gameInfoVo.getDiscount() + "折");
                            }
                        } else if (gameInfoVo.showDiscount() == 2) {
                            if (gameInfoVo.getFlash_discount() <= 0.0f || gameInfoVo.getFlash_discount() >= 10.0f) {
                                myViewHolder.tagView.setVisibility(View.GONE);
                            } else {
                                myViewHolder.tagView.setVisibility(View.VISIBLE);
                                myViewHolder.tagView.setText(gameInfoVo.getFlash_discount() + "折");
                            }
                        }
                    }
                }

                // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so every corner except bottom-left gets a 100dp radius. This
                // background is set even when the tag is hidden.
                GradientDrawable gd = new GradientDrawable();
                float cornerRadius = ScreenUtil.dp2px(context, 100f);
                gd.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0});

                gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT); // 设置渐变方向
                gd.setColors(new int[]{Color.parseColor("#4E76FF"), Color.parseColor("#7119C4")});
                myViewHolder.tagView.setBackground(gd);


                //item点击事件
                myViewHolder.itemView.setOnClickListener(v -> onItemClick(gameInfoVo, v));
            }

            private void onItemClick(GameInfoVo gameInfoVo, View v) {
                if (fragment != null) {
                    fragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
                }
            }

            private void onMoreClick(MainHomePageDataVo.DateBean dateBean, View v) {
                jump(((MainHomePageDataVo.AdditoionalDataBean) dateBean.getAdditional_data().get(0)).getPage_type(),
                        ((MainHomePageDataVo.AdditoionalDataBean) dateBean.getAdditional_data().get(0)).getParam());
            }

            @Override
            public int getItemCount() {
                // The size is read from dateBean on each call, and onBindViewHolder indexes the
                // same list.
                return dateBean.getData().size();
            }

            class MyViewHolder extends RecyclerView.ViewHolder {
                private ImageView iconView;
                private TextView tagView;
                private TextView nameView;


                public MyViewHolder(@NonNull View itemView) {
                    super(itemView);
                    iconView = itemView.findViewById(R.id.iv_game_icon);
                    tagView = itemView.findViewById(R.id.iv_game_tag);
                    nameView = itemView.findViewById(R.id.tv_game_name);
                }
            }
        };
        //调整更多按钮的显示与隐藏
        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setText(((MainHomePageDataVo.AdditoionalDataBean) dateBean.getAdditional_data().get(0)).getTitle());

            try {
                // An empty color leaves the text color unchanged, so a recycled holder keeps the
                // color it had before. A malformed color is swallowed in the same way.
                if (!TextUtils.isEmpty(((MainHomePageDataVo.AdditoionalDataBean) dateBean.getAdditional_data().get(0)).getTitle_color())) {
                    holder.moreView.setTextColor(Color.parseColor(((MainHomePageDataVo.AdditoionalDataBean) dateBean.getAdditional_data().get(0)).getTitle_color()));
                }
            } catch (Exception e) {
            }

            //更多按钮点击事件
            holder.moreView.setOnClickListener(v -> jump(((MainHomePageDataVo.AdditoionalDataBean) dateBean.getAdditional_data().get(0)).getPage_type(),
                    ((MainHomePageDataVo.AdditoionalDataBean) dateBean.getAdditional_data().get(0)).getParam()));
        } else {
            holder.moreView.setVisibility(View.GONE);
        }
        holder.recyclerView.setAdapter(adapter);
    }


    /**
     * Looks up the four views once. titleView comes from the core module's R and the rest from the
     * app's R.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView descriptionView;
        private TextView moreView;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
            moreView = itemView.findViewById(R.id.tv_more);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
