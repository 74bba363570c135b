/*
 * Renders one game-collection card: a title, an optional "more" link and a three-column grid of
 * game tiles. bindData hands each collection bean to bindCollection. bindCollection sets the
 * header, wires the more link to onMoreClick and installs a fresh anonymous adapter that reads the
 * bean's game list for every tile. Tile taps open the fragment's game-detail screen, and the more
 * link goes through AppJumpAction with the bean's page type and parameter; both do nothing while
 * fragment is null. getLayoutId and newHolder supply the card layout and the ViewHolder that
 * caches its three views.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.game.GameHallJxHomeVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;

/**
 * 游戏专题item
 */
public class GameCollectionItemHolder extends AbsItemHolder<GameHallJxHomeVo.CollectionListBean, GameCollectionItemHolder.ViewHolder> {

    public GameCollectionItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, final GameHallJxHomeVo.CollectionListBean data) {
        bindCollection(holder, data);

    }

    protected void bindCollection(ViewHolder holder, final GameHallJxHomeVo.CollectionListBean bean) {
        holder.titleView.setText(bean.getTitle());

        // The more link shows only when page_type is non-empty and is not the "no_jump" marker; a
        // null or empty page_type hides it too.
        if (!TextUtils.isEmpty(bean.getPage_type()) && !"no_jump".equals(bean.getPage_type())) {
            holder.moreView.setVisibility(View.VISIBLE);
        } else {
            holder.moreView.setVisibility(View.GONE);
        }
        // The listener is attached in both cases; a GONE view receives no clicks, so the hidden
        // case needs no separate branch.
        holder.moreView.setOnClickListener(view ->  onMoreClick(bean,view));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        holder.listView.setLayoutManager(gridLayoutManager);
        // A new adapter is built on every bind and captures this bean, so a recycled card always
        // draws the tiles of the collection it was last bound to.
        holder.listView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The view is inflated against the parent but not attached, so the grid's layout
                // params apply while the RecyclerView adds the view itself.
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_collection_list_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // position stays below getItemCount, which is at most six, so only the first six
                // games of the list are ever read.
                final GameInfoVo bean1 = bean.getGame_list().get(position);
                GlideUtils.loadGameIcon(context, bean1.getGameicon(), myViewHolder.iconView);

                String gameName = bean1.getGamename();
                myViewHolder.nameView.setText(gameName);
                // A label wins over a discount: when labels are present, the first label is shown
                // and the discount is ignored.
                if (bean1.getLabels() != null && bean1.getLabels().size() > 0) {
                    myViewHolder.tagView.setVisibility(View.VISIBLE);
                    myViewHolder.tagView.setText(bean1.getLabels().get(0));
                } else {
                    // A discount is shown only when it lies strictly between 0 and 10. For
                    // example, 8.5 becomes "8.5折", while 0 or 10 hides the tag.
                    if (bean1.getDiscount() <= 0f || bean1.getDiscount() >= 10f) {
                        myViewHolder.tagView.setVisibility(View.GONE);
                    } else {
                        myViewHolder.tagView.setVisibility(View.VISIBLE);
                        myViewHolder.tagView.setText(bean1.getDiscount() + "折");
                    }
                }

                GradientDrawable gradientDrawable = new GradientDrawable();
                float radius = ScreenUtil.dp2px(context, 100f);
                // Corner pairs run top-left, top-right, bottom-right, bottom-left, so three
                // corners get the 100dp radius and the bottom-left corner stays square.
                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, 0, 0});
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gradientDrawable.setColors(new int[]{Color.parseColor("#4E76FF"), Color.parseColor("#7119C4")});
                myViewHolder.tagView.setBackground(gradientDrawable);
                // The listener captures this position's game and replaces any listener left on the
                // recycled tile from an earlier binding.
                myViewHolder.itemView.setOnClickListener(v -> onGameClick(bean1, v));
            }

            private void onGameClick(GameInfoVo bean, View v) {
                if (fragment != null) {
                    fragment.goGameDetail(bean.getGameid(), bean.getGame_type());
                }
            }

            @Override
            public int getItemCount() {
                // Caps the grid at six tiles, which is two full rows of the three-column layout.
                // For example, a list of eight games shows six.
                if (bean.getGame_list().size() > 6){
                    return 6;
                }
                return bean.getGame_list().size();
            }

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
        });
    }

    private void onMoreClick(GameHallJxHomeVo.CollectionListBean bean, View view) {
        if (fragment != null) {
            // Builds the jump target from the bean's page_type and param, the same page_type that
            // decided whether the link is visible.
            AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(bean.getPage_type(),bean.getParam());
            new AppJumpAction(fragment.getActivity()).jump(jumpInfoBean);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.item_game_collection_list;
    }

    @Override
    public GameCollectionItemHolder.ViewHolder newHolder(View itemView) {
        return new GameCollectionItemHolder.ViewHolder(itemView);
    }

    /**
     * Caches the title, more link and grid views, found once per inflated card; the title id comes
     * from the core module's R class.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView moreView;
        private RecyclerView listView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.quavizo.app.core.R.id.tv_title);
            moreView = itemView.findViewById(R.id.tv_more);
            listView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
