package com.quavizo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal loading dialog: a spinner over a message.
 */
public class MMLoading extends Dialog {

    private MMLoading(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public MMLoading build() {
            MMLoading loading = new MMLoading(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                layout.addView(messageView);
            }
            loading.setContentView(layout);
            loading.setCancelable(cancelable);
            loading.setCanceledOnTouchOutside(cancelOutside);
            return loading;
        }
    }
}
