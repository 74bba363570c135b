package com.quavizo.app.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.quavizo.app.newproject.R;

/**
 * Image loading through Glide: game icons (rounded), plain images, banners, round-cornered and
 * circular images, each with a placeholder.
 */
public class GlideUtils {

    public static void loadGameIcon(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_placeholder)
                .transform(new GlideRoundTransformNew(context, 10)).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.mipmap.ic_placeholder);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadBannerImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).centerCrop().into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int placeholder, int radiusDp) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new GlideRoundTransformNew(context, radiusDp)).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CircleCrop()).into(imageView);
    }
}
