package com.quavizo.app.core.view.game.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.newproject.R;

/**
 * Shows a gift card's code after it was claimed or picked ("tao"), with a button that copies it.
 */
public class CardDialogHelper {

    private final BaseFragment fragment;

    public CardDialogHelper(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A freshly claimed code; {@code vip} marks a members' gift, {@code usage} (may be null) says
     * how to use it.
     */
    public void showCardDialog(String card, boolean vip, String usage) {
        showDialog(vip ? "会员礼包领取成功" : "领取成功", card, usage);
    }

    /**
     * A code picked from those given out before; it may already be used.
     */
    public void showExchangeCardDialog(String card, boolean vip, String usage) {
        showDialog("淘号成功", card, TextUtils.isEmpty(usage) ? "淘号的礼包码可能已被使用，请尽快兑换" : usage);
    }

    private void showDialog(String title, String card, String usage) {
        Context context = fragment.getActivity();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_card_code, null);
        CustomDialog dialog = new CustomDialog(context, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ((TextView) dialog.findViewById(com.quavizo.app.core.R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_card_code)).setText(card);
        TextView usageView = dialog.findViewById(R.id.tv_card_usage);
        usageView.setVisibility(TextUtils.isEmpty(usage) ? View.GONE : View.VISIBLE);
        usageView.setText(usage);
        dialog.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("card", card));
            ToastT.success(context, "复制成功");
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
