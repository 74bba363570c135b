package com.quavizo.app.core.view;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.tool.ToastT;

/**
 * A page that buys something: it asks its backend for an order and hands the order to doPay with
 * the chosen payType (1 Alipay, 2 WeChat). No payment service is present in this build, so every
 * payment ends unpaid and onPaySuccess is never reached from here.
 */
public abstract class AbsPayBuyFragment<T extends AbsViewModel> extends BaseFragment<T> {

    protected int payType = 1;

    /**
     * Starts paying the order; answers unpaid.
     */
    public void doPay(Object payInfo) {
        ToastT.show(_mActivity, "支付未完成");
    }

    /**
     * Called when a payment has gone through.
     */
    protected void onPaySuccess() {
    }

    /**
     * What the purchase is for (the page's mode), as the subclass defines it.
     */
    protected int getPayAction() {
        return 0;
    }
}
