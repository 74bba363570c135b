package com.quavizo.app.core.card_banner.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a card's image (whatever ImageData.getImage holds) into its view.
 */
public interface CardImageLoader {

    void loadImage(Context context, ImageView imageView, Object image);
}
