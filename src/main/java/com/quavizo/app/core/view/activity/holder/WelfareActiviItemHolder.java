/*
 * Binds an AdSwiperListVo.AdSwiperBean into an item_welfare_activi row with a transformed image,
 * an optional tag, a title and a period text built from start and end strings. The ViewHolder
 * sizes the image to the screen once when it is created, and each later bind reuses that size.
 * getLayoutId and newHolder feed the base class, and the untyped bindData casts the item and
 * forwards to the typed overload.
 */
package com.quavizo.app.core.view.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.glide.GlideRoundTransformNew;
import com.quavizo.app.newproject.R;

public class WelfareActiviItemHolder extends BaseItemHolder {

    /**
     * The item must be an AdSwiperListVo.AdSwiperBean; anything else throws ClassCastException.
     */
    @Override
    protected void bindData( RecyclerView.ViewHolder holder, Object item ) {
        bindData( ( ViewHolder ) holder, ( AdSwiperListVo.AdSwiperBean ) item );
    }

    @Override
    public AbsHolder newHolder( View view ) {
        return createViewHolder(view);
    }

    public WelfareActiviItemHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder( View view ) {
        return new ViewHolder(view);
    }

    protected void bindData(ViewHolder holder , AdSwiperListVo.AdSwiperBean data){
        // The placeholder and error images are the same, so a failed load looks the same as one
        // still in progress; the image goes through GlideRoundTransformNew with argument 10.
        Glide.with(context).load(data.getPic())
                .placeholder(R.mipmap.img_placeholder_v_load)
                .error(R.mipmap.img_placeholder_v_load)
                .transform(new GlideRoundTransformNew(context,10))
                .into( holder.imageView );
        // Visibility is set in both branches so a reused row does not keep a tag from an earlier
        // item; TextUtils.isEmpty treats null and "" alike.
        if(TextUtils.isEmpty(data.getSub_title())){
            holder.tagText.setVisibility(View.GONE);
        }else {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText(data.getSub_title());
        }
        holder.titleText.setText(data.getTitle());
        // There are four cases, by which of start and end are present. Both gives start, a
        // separator word, then end. Only start adds a trailing word, and only end adds a closing
        // word. Neither shows a fixed text of its own. The strings are shown as received, never
        // parsed as dates.
        if(!TextUtils.isEmpty(data.getShow_start_time()) && !TextUtils.isEmpty(data.getShow_end_time())){
            holder.timeText.setText(data.getShow_start_time()+" 至 "+ data.getShow_end_time());
        }else if(!TextUtils.isEmpty(data.getShow_start_time()) && TextUtils.isEmpty(data.getShow_end_time())){
            holder.timeText.setText(data.getShow_start_time()+" 起");
        }else if(TextUtils.isEmpty(data.getShow_start_time()) && !TextUtils.isEmpty(data.getShow_end_time())){
            holder.timeText.setText(data.getShow_end_time()+" 截止");
        }else {
            holder.timeText.setText("长期活动");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_welfare_activi;
    }

    public class ViewHolder extends AbsHolder {
        private ImageView imageView;
        private TextView tagText;
        private TextView titleText;
        private TextView timeText;

        public ViewHolder( View view ) {
            super(view);
            imageView = view.findViewById(R.id.iv_image);
            tagText = view.findViewById(R.id.tv_tag);
            titleText = view.findViewById(com.quavizo.app.core.R.id.tv_title);
            timeText = view.findViewById(R.id.tv_time);


            // image spans the screen width minus 66dp, with a 710:320 aspect ratio
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width =  ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context,66.0F);
            // For example, with a 1080 px screen and 66dp converting to 198 px, width is 882 and
            // height is 882*320/710 = 397 after integer division.
            params.height = params.width*320 / 710;
            imageView.setLayoutParams(params);
        }
    }

}
