/*
 * Screen for buying one card. It shows the user name and the card name and amount passed in at
 * creation, and lets the user pick one of two payment methods. On confirm it checks identity and
 * adult status, then asks the view model for a payment order and hands a good response to the
 * inherited doPay. After the inherited pay-success step it fetches the card info again, and closes
 * only when the returned expiry is later than the expiry it was opened with. Create it through
 * newInstance so that initView finds the four arguments.
 */
package com.quavizo.app.core.view.user.provincecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavizo.app.core.data.model.user.MoneyCardInfoVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.core.view.AbsPayBuyFragment;
import com.quavizo.app.core.view.user.CertificationFragment;
import com.quavizo.app.core.vm.user.VipMemberViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;

import org.greenrobot.eventbus.EventBus;

public class ProvinceCardBuyFragment extends AbsPayBuyFragment<VipMemberViewModel> {

    /**
     * These fields are copied from the arguments bundle in initView. cardExpiry is the baseline
     * that queryCardInfo compares against to tell that a purchase has taken effect.
     */
    private int cardType;
    private String cardName;
    private int amount;
    private long cardExpiry;

    /**
     * The bundle keys here must match the keys read in initView. A mismatch raises no error; the
     * fields just stay at 0 or null.
     */
    public static ProvinceCardBuyFragment newInstance(int cardType, String cardName, int amount, long cardExpiry) {
        ProvinceCardBuyFragment fragment = new ProvinceCardBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cardType", cardType);
        bundle.putString("cardName", cardName);
        bundle.putInt("amount", amount);
        bundle.putLong("cardExpiry", cardExpiry);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TextView usernameText;
    private TextView cardText;
    private TextView amountText;
    private RelativeLayout alipayLayout;
    private ImageView alipayIcon;
    private RelativeLayout wechatLayout;
    private ImageView wechatIcon;
    private TextView confirmButton;

    @Override
    public void initView(Bundle bundle) {
        // The arguments are copied before initViews runs, because it writes cardName and amount
        // into the views. Without arguments the fields keep 0 and null, and the order line shows
        // the text null.
        if (getArguments() != null) {
            cardType = getArguments().getInt("cardType");
            cardName = getArguments().getString("cardName");
            amount = getArguments().getInt("amount");
            cardExpiry = getArguments().getLong("cardExpiry");
        }
        super.initView(bundle);
        setTitleText("购买省钱卡");
        showSuccess();

        initViews();
    }

    private void initViews() {
        usernameText = (TextView) findViewById(R.id.tv_username);
        cardText = (TextView) findViewById(R.id.tv_card);
        amountText = (TextView) findViewById(R.id.tv_amount);
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_pay_alipay);
        alipayIcon = (ImageView) findViewById(R.id.iv_pay_alipay);
        wechatLayout = (RelativeLayout) findViewById(R.id.rl_pay_wechat);
        wechatIcon = (ImageView) findViewById(R.id.iv_pay_wechat);
        confirmButton = (TextView) findViewById(com.quavizo.app.core.R.id.tv_confirm);

        // If user info is null, the user-name line keeps whatever text the layout gives it.
        UserInfoVo.DataBean dataBean = UserInfoModel.getInstance().getUserInfo();
        if (dataBean != null) {
            usernameText.setText("用户名：" + dataBean.getUsername());
        }

        cardText.setText("订单：" + cardName);
        // Concatenating with an empty string turns the int into text. Passing the int to setText
        // directly would make Android treat it as a string resource id.
        amountText.setText("" + amount);

        // The listeners must be attached before the performClick below, which runs onAlipayClick
        // so payType starts at 1 and the icons match.
        alipayLayout.setOnClickListener(this::onAlipayClick);
        wechatLayout.setOnClickListener(this::onWechatClick);
        confirmButton.setOnClickListener(this::onConfirmClick);

        // Alipay is selected by default
        alipayLayout.performClick();
    }

    /**
     * payType is the inherited field that requestPay sends with the order. Each handler sets it
     * and swaps the two icons, so exactly one method shows as selected.
     */
    private void onAlipayClick(View v) {
        payType = 1;
        alipayIcon.setImageResource(R.mipmap.ic_buy_selected);
        wechatIcon.setImageResource(R.mipmap.ic_buy_unselect);
    }

    private void onWechatClick(View v) {
        payType = 2;
        alipayIcon.setImageResource(R.mipmap.ic_buy_unselect);
        wechatIcon.setImageResource(R.mipmap.ic_buy_selected);
    }

    /**
     * Nothing happens when user info is null. A missing ID number or real name opens certification
     * instead. Otherwise payment starts only when adult equals the exact, case-sensitive string
     * yes, so Yes, no or null all show the warning.
     */
    private void onConfirmClick(View v) {

        UserInfoVo.DataBean dataBean = UserInfoModel.getInstance().getUserInfo();
        if (dataBean != null) {
            //实名校验
            if (TextUtils.isEmpty(dataBean.getId_card())
                    || TextUtils.isEmpty(dataBean.getReal_name())) {
                startFragment(CertificationFragment.newInstance());
            } else {
                if ("yes".equals(dataBean.getAdult())) {
                    requestPay();
                } else {
                    ToastT.warning("满18岁用户才能购买！");
                }
            }
        }

    }

    /**
     * The request is bracketed by the loading state through onBefore and onAfter. An OK response
     * with data goes to doPay, and an OK response with null data does nothing. A non-OK response
     * shows its message. If mViewModel is null, no request is made and the user sees nothing.
     */
    private void requestPay() {
        if (mViewModel != null) {
            mViewModel.buyMoneyCard(cardType, payType, new OnBaseCallback<PayInfoVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    ProvinceCardBuyFragment.this.showLoading();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    ProvinceCardBuyFragment.this.showSuccess();
                }

                @Override
                public void onSuccess(PayInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                ProvinceCardBuyFragment.this.doPay(data.getData());
                            }
                        } else {
                            ToastT.error(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
        queryCardInfo();
    }

    /**
     * Example: the screen was opened with cardExpiry 1000. A reply with expiry 1000 leaves the
     * screen open with no message. A reply with 1500 posts an event with code 20081 and pops this
     * fragment. A null or non-OK reply also leaves it open.
     */
    private void queryCardInfo() {
        if (mViewModel != null) {
            mViewModel.getMoneyCardInfo(new OnBaseCallback<MoneyCardInfoVo>() {
                @Override
                public void onSuccess(MoneyCardInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                // the card's expiry moved forward, so the purchase went through
                                if (data.getData().getUser_card_expiry_time() > cardExpiry) {
                                    EventBus.getDefault().post(new EventCenter<>(20081));
                                    pop();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getPayAction() {
        return 3;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_province_card_buy;
    }

    @Override
    public int getContentLayoutId() {
        return R.id.ll_content_layout;
    }

    @Override
    protected String getPageName() {
        return "购买省钱卡";
    }
}
