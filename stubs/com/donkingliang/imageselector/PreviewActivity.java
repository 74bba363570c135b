package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * Stand-in for ImageSelector's picture preview (com.donkingliang:ImageSelector, not served):
 * shows the picture at the given position (its full-size path when it has one) with "n/total";
 * a tap on the picture closes it. a(...) is the shortened opener the app calls.
 */
public class PreviewActivity extends Activity {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";

    public static void a(Activity activity, ArrayList<Image> images, boolean previewOnly, int position, boolean showIndex) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Image> images = (ArrayList<Image>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView indexView = new TextView(this);
        ImageView imageView = new ImageView(this);
        layout.addView(indexView);
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        if (images != null && position >= 0 && position < images.size()) {
            Image image = images.get(position);
            indexView.setText((position + 1) + "/" + images.size());
            Glide.with(this).load(TextUtils.isEmpty(image.getOriginalPath()) ? image.getPath() : image.getOriginalPath()).into(imageView);
        }
        imageView.setOnClickListener(v -> finish());
    }
}
