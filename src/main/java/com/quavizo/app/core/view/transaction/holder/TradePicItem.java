/*
 * Shows one picture of a trade goods detail list. newHolder wraps the row layout in a ViewHolder
 * that holds a single ClipRoundImageView. bindData casts each row object to
 * TradeGoodDetailInfoVo.PicListBean and loads its pic_path into that view through GlideUtils.
 */
package com.quavizo.app.core.view.transaction.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideUtils;
import com.quavizo.app.newproject.R;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

/**
 * @Description: 交易商品详情的图片item
 */
public class TradePicItem extends AbsItemHolder {

    public TradePicItem(Context context) {
        super(context);
    }

    protected float itemWidth = ScreenUtil.getDensity(context);

    @Override
    public int getLayoutId() {
        return R.layout.item_transaction_pic;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return createViewHolder(itemView);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        fillItem((ViewHolder) holder, (TradeGoodDetailInfoVo.PicListBean) item);
    }

    protected void fillItem(ViewHolder holder, final TradeGoodDetailInfoVo.PicListBean picInfoBean) {

        // The image path is the only field this row binds, and R.mipmap.ic_placeholder is passed
        // with it as the placeholder resource.
        GlideUtils.loadImage(context, picInfoBean.getPic_path(), holder.imageView, R.mipmap.ic_placeholder);

    }

    public class ViewHolder extends AbsHolder {
        private ClipRoundImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per inflated row, and fillItem reuses it on every later
            // bind.
            imageView = findView(R.id.iv_transaction_image);
        }
    }
}
