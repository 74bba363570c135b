/*
 * Renders a block of an optional colored title above a single game row. Instead of inflating its
 * own row, bindData reuses GameNormalItemHolder on the gameContainer frame. It wraps that frame in
 * GameNormalItemHolder's ViewHolder and hands over this holder's fragment under R.id.tag_fragment
 * before binding vo.mGameInfoVo.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainJingXuanDataVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.newproject.R;

import java.util.HashMap;

public class MainTuiJianDanTuiItemHolder extends BaseItemHolder<MainJingXuanDataVo.DanTuiItemDataBeanVo, MainTuiJianDanTuiItemHolder.ViewHolder> {

    public MainTuiJianDanTuiItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, MainJingXuanDataVo.DanTuiItemDataBeanVo vo) {
        if (!TextUtils.isEmpty(vo.module_title)) {
            holder.titleView.setText(vo.module_title);
            holder.titleView.setVisibility(View.VISIBLE);
            try {
                // A null or malformed color string throws here. The trace is printed and the title
                // keeps its current color.
                holder.titleView.setTextColor(Color.parseColor(vo.module_title_color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        // A null game hides the whole container, so no stale row is left showing.
        if (vo.mGameInfoVo != null) {
            holder.gameContainer.setVisibility(View.VISIBLE);

            // A new delegate holder and a new view wrapper are built on every bind. The wrapper
            // looks up the game row's views inside gameContainer.
            GameNormalItemHolder itemHolder = new GameNormalItemHolder(context, true);
            GameNormalItemHolder.ViewHolder viewHolder = new GameNormalItemHolder.ViewHolder(holder.gameContainer);
            // The map is keyed by view-tag id, the same key the list adapters pass with
            // setTag(R.id.tag_fragment, fragment). This lets the delegated row reach the host
            // fragment.
            HashMap<Integer, Object> map = new HashMap<>();
            map.put(R.id.tag_fragment, fragment);
            itemHolder.attachFragments(viewHolder, map);
            itemHolder.bindData(viewHolder, vo.mGameInfoVo);

        } else {
            holder.gameContainer.setVisibility(View.GONE);
        }

    }


    @Override
    public ViewHolder newHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_page_tj_dantui;
    }

    /**
     * Holds the title and the frame that GameNormalItemHolder binds into.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private FrameLayout gameContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = findView(R.id.tv_title);
            gameContainer = findView(R.id.fl_item_game_container);
        }
    }
}
