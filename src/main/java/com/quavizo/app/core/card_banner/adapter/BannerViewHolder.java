/*
 * Base holder that every card view extends, so the built-in and custom adapter paths share one
 * type.
 */
package com.quavizo.app.core.card_banner.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 适配器的多样性，供用户自定义的ViewHolder
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
