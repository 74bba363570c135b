/*
 * Contract for caller-supplied cards: an item count, plus creating and binding BannerViewHolder
 * views for real indices.
 */
package com.quavizo.app.core.card_banner.adapter;

import android.view.ViewGroup;

public interface BannerAdapter {

    int getCount();

    BannerViewHolder createViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(BannerViewHolder holder, int position);
}
