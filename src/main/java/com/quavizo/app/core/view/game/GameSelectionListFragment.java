/*
 * Shows a one-off list of featured games under an optional header image. initView sets up the
 * screen, inflates the header, keeps its ImageView in adImageView and then asks the view model for
 * the data. The callback hides or fills that header image from the response's cover banner, and
 * appends the game list or a single empty placeholder. The header image is scaled to screen width,
 * and tapping it hands the cover's page type and parameter to AppJumpAction.
 */
package com.quavizo.app.core.view.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameSelectionItemVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.game.holder.SelectionGameItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;

public class GameSelectionListFragment extends BaseListFragment<GameViewModel> {
    /**
     * Assigned in initView before the request starts; the load callback writes to it, so the
     * header has to be inflated first.
     */
    private ImageView adImageView;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // GameInfoVo rows use SelectionGameItemHolder and EmptyDataVo uses the placeholder holder;
        // setTag stores this fragment on the adapter under R.id.tag_fragment.
        return new BaseRecyclerAdapter.Builder<>()
                .bind(GameInfoVo.class, new SelectionGameItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleText("严选新游");
        setListViewBackgroundColor(Color.parseColor("#F2F2F2"));
        // Pull refresh and load-more are switched off here because all of the data comes from the
        // single request in loadSelectionList.
        setPullRefreshEnabled(false);
        setLoadingMoreEnabled(false);

        // Inflated with no parent and then attached through addListHeaderView, so the image
        // scrolls away with the list rather than staying fixed.
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_selection_head, null);
        adImageView = headView.findViewById(R.id.iv_advertising);
        addListHeaderView(headView);

        // Runs after adImageView is assigned, because the callback reads that field.
        loadSelectionList();
    }

    private void loadSelectionList() {
        // With no view model, no request is made and nothing is added to the list.
        if (null == mViewModel) {
            return;
        }

        mViewModel.gameSelectionList(new OnBaseCallback<GameSelectionItemVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // Called from onAfter, so the page leaves its loading state once the request
                // finishes, whatever onSuccess did.
                showSuccess();
            }

            @Override
            public void onSuccess(GameSelectionItemVo gameSelectionItemVo) {
                if (null != gameSelectionItemVo) {
                    // A response whose state is not OK only shows its message in a toast; a null
                    // data block adds nothing.
                    if (gameSelectionItemVo.isStateOK()) {
                        if (null != gameSelectionItemVo.getData()) {
                            BannerVo advertising = gameSelectionItemVo.getData().getCover();
                            if (null != advertising) {
                                // A cover with no picture URL hides the header image, and so does
                                // a missing cover.
                                if (TextUtils.isEmpty(advertising.getPic())) {
                                    adImageView.setVisibility(View.GONE);
                                } else {
                                    adImageView.setVisibility(View.VISIBLE);
                                    // Loaded as a Bitmap so that its pixel size is known in
                                    // onResourceReady and the view can be resized to match.
                                    Glide.with(_mActivity)
                                            .asBitmap()
                                            .load(advertising.getPic())
                                            .placeholder(R.mipmap.img_placeholder_v_2)
                                            .into(new SimpleTarget<Bitmap>() {

                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    if (null != resource) {
                                                        // If the view has no layout params yet, the bitmap
                                                        // is not applied at all.
                                                        if (null != adImageView.getLayoutParams()) {
                                                            adImageView.setImageBitmap(resource);
                                                            ViewGroup.LayoutParams layoutParams = adImageView.getLayoutParams();
                                                            int width = ScreenUtil.getScreenWidth((Context) _mActivity);
                                                            // Keeps the image's aspect ratio at full screen
                                                            // width; for example, a 750x300 bitmap on a
                                                            // 1080-pixel-wide screen gives 300*1080/750 = 432.
                                                            // Multiplying before dividing keeps the integer
                                                            // result from losing precision.
                                                            int height = resource.getHeight() * width / resource.getWidth();
                                                            layoutParams.width = width;
                                                            layoutParams.height = height;
                                                            adImageView.setLayoutParams(layoutParams);
                                                        }
                                                    }
                                                }
                                            });

                                    // The listener captures this response's cover, so a tap opens
                                    // that banner's target.
                                    adImageView.setOnClickListener(v -> jumpToBanner(advertising, v));
                                }
                            } else {
                                adImageView.setVisibility(View.GONE);
                            }

                            // A non-empty list is appended as-is; a null or empty list adds one
                            // EmptyDataVo so the user sees an empty-state picture instead of a
                            // blank area.
                            if (null != gameSelectionItemVo.getData().getList() && !gameSelectionItemVo.getData().getList().isEmpty()) {
                                addAllData(gameSelectionItemVo.getData().getList());
                            }else{
                                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            }
                        }

                    } else {
                        ToastT.show(gameSelectionItemVo.getMsg());
                    }
                }
            }

            // Builds the jump description from the banner's page type and parameter, and lets
            // AppJumpAction open it from the host activity.
            private void jumpToBanner(BannerVo bannerVo, View view) {
                AppBaseJumpInfoBean appBaseJumpInfoBean = new AppBaseJumpInfoBean(bannerVo.getPage_type(), bannerVo.getParam());
                AppJumpAction appJumpAction = new AppJumpAction(_mActivity);
                appJumpAction.jump(appBaseJumpInfoBean);
            }
        });
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public Object getPageName() {
        return null;
    }

}
