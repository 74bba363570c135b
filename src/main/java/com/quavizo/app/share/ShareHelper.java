package com.quavizo.app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Shares a page through the system share sheet: the title, the text and the link as plain text.
 * The listener hears whether the sheet could be opened.
 */
public class ShareHelper {

    public interface OnShareListener {
        void onSuccess();

        void onError(String message);

        void onCancel();
    }

    private final Activity activity;
    private final OnShareListener listener;

    public ShareHelper(Activity activity, OnShareListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Opens the share sheet; the icon is not sent with a plain-text share. */
    public void share(String title, String content, String shareUrl, String iconUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content + (shareUrl == null ? "" : "\n" + shareUrl));
        try {
            activity.startActivity(Intent.createChooser(intent, title));
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }
}
