/*
 * Binds a home-page list row with a colored title, an optional description and a horizontally
 * scrolling strip of image cards. The generic bindData casts and forwards to the typed bindData.
 * That method fills the text views in the same way as the carousel row. It then gives the
 * RecyclerView a new horizontal LinearLayoutManager and an anonymous adapter over the bean's image
 * list. Each card is half the screen wide and loads its picture with Glide; a tap hands the
 * entry's page type and parameter to the inherited jump.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.view.main.homepage.holderbean.BannerSectionHolderBean;
import com.quavizo.app.newproject.R;

public class BannerSectionHolder extends BaseItemHolder {

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
        // Both casts are unchecked; the item must be a BannerSectionHolderBean and the holder a
        // ViewHolder made by newHolder, or a ClassCastException is thrown.
        bindData((ViewHolder) holder, (BannerSectionHolderBean) item);
    }

    @Override
    public AbsHolder newHolder(View v) {
        return createViewHolder(v);
    }

    public BannerSectionHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView descriptionView;
        private RecyclerView recyclerView;

        public ViewHolder(View v) {
            super(v);

            titleView = v.findViewById(com.quavizo.app.core.R.id.tv_title);
            descriptionView = v.findViewById(R.id.tv_description);
            recyclerView = v.findViewById(R.id.recycler_view);
        }
    }

    protected void bindData(ViewHolder holder, BannerSectionHolderBean objBean) {
        final MainHomePageDataVo.DateBean dateBean = objBean.getDateBean();
        // Null and empty both count as missing, so the title view disappears only when title and
        // subtitle are both missing.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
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

            // Title "New" and subtitle "Picks" give "NewPicks", with the title color on 0 to 3 and
            // the subtitle color on 3 to 8, the subtitle start being total length minus its own
            // length.
            SpannableString spannableString = new SpannableString(title);
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                // An unparseable color string makes Color.parseColor throw; the catch keeps the
                // bind going with that part left in the default text color.
                try {
                    ForegroundColorSpan topSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color()));
                    spannableString.setSpan(topSpan, 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    ForegroundColorSpan titleColorSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color()));
                    spannableString.setSpan(titleColorSpan, title.length() - dateBean.getSub_title().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
            }

            holder.titleView.setText(spannableString);
        }

        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        // A new layout manager and adapter are installed on every bind, replacing whatever the
        // reused row held from an earlier bean; the adapter reads images straight from dateBean's
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_banner_section_item, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                MyViewHolder myHolder = (MyViewHolder) holder;
                ViewGroup.LayoutParams viewPagerLayoutParams = myHolder.imageView.getLayoutParams();
                // Card width is half the screen and height keeps a 660:400 ratio; a 540 px width
                // gives 540*400/660 = 327 px after integer division.
                viewPagerLayoutParams.width = ScreenUtil.getScreenWidth(context) / 2;
                viewPagerLayoutParams.height = viewPagerLayoutParams.width * 400 / 660;
                myHolder.imageView.setLayoutParams(viewPagerLayoutParams);
                // Glide loads straight into the ImageView, showing the placeholder while loading
                // and again on error.
                Glide.with(context)
                        .asBitmap()
                        .load(dateBean.getData().get(position).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .error(R.mipmap.img_placeholder_v_2)
                        .into(myHolder.imageView);

                // The lambda captures the position given to this bind, so a tap opens the entry at
                // that index in the list when the tap happens.
                myHolder.itemView.setOnClickListener(v -> openPage(dateBean, position, v));
            }

            private void openPage(MainHomePageDataVo.DateBean dateBean, int position, View v) {
                MainHomePageDataVo.ImageDataBean view = dateBean.getData().get(position);
                jump(view.getPage_type(), view.getParam());
            }

            @Override
            public int getItemCount() {
                // The count is read from the list on each call, so it matches the list dateBean
                // holds at that moment.
                return dateBean.getData().size();
            }

            class MyViewHolder extends RecyclerView.ViewHolder {

                private ImageView imageView;

                public MyViewHolder(View itemView) {
                    super(itemView);
                    imageView = itemView.findViewById(R.id.iv_image);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_banner_section;
    }
}
