/*
 * Exposes community requests to the UI layer. Each public method passes its arguments and the
 * caller's OnNetWorkListener unchanged to the CommunityRepository held in the inherited
 * mRepository field. No method returns a value, so any result can only reach the caller through
 * that listener. Every call first checks mRepository for null. When it is null the request is
 * dropped silently and the listener is never invoked, so a caller waiting on it gets no callback.
 */
package com.quavizo.app.core.vm.community;

import android.app.Application;

import com.quavizo.app.core.data.repository.community.CommunityRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * @description: 社区ViewModel
 */
public class CommunityViewModel extends BaseViewModel<CommunityRepository> {

    /**
     * Hands the Application to BaseViewModel and assigns nothing itself, so whether mRepository is
     * set depends entirely on the base class.
     */
    public CommunityViewModel(Application application) {
        super(application);
    }


    public void requestCommunityList(final int page,final OnNetWorkListener onNetWorkListener){

        if (mRepository != null) {
            mRepository.requestCommunityList(page,onNetWorkListener);
        }

    }

    /**
     * type, page and status are all plain ints passed in this order. A swapped argument would
     * still compile and send the wrong filter, so keep the order matched to the repository method.
     */
    public void requestCommunityPage(final int type, final int page, final int status, final OnNetWorkListener onNetWorkListener){

        if (mRepository != null) {
            mRepository.requestCommunityPage(type, page, status, onNetWorkListener);
        }

    }

    public void getIntegralMallData(final OnNetWorkListener onNetWorkListener){

        if (mRepository != null) {
            mRepository.getIntegralMallData(onNetWorkListener);
        }

    }

    /**
     * productId is forwarded without any range or zero check, so validation is left to the
     * repository.
     */
    public void exchangeProduct(final int productId, final OnNetWorkListener onNetWorkListener){

        if (mRepository != null) {
            mRepository.exchangeProduct(productId, onNetWorkListener);
        }

    }


    public void requestCommunityDetail(final int cid, final OnNetWorkListener onNetWorkListener){

        if (mRepository != null) {
            mRepository.requestCommunityDetail(cid, onNetWorkListener);
        }
    }


    public void requestCommunityTopics(final int cid, final OnNetWorkListener onNetWorkListener){

        if (mRepository != null) {
            mRepository.requestCommunityTopics(cid, onNetWorkListener);
        }
    }

    public void requestCommunityDetailPage(final int cid, final int category, final int page, final OnNetWorkListener onNetWorkListener){

        if (mRepository != null) {
            mRepository.requestCommunityDetailPage(cid, category, page, onNetWorkListener);
        }
    }

    /**
     * Here page comes before category, the reverse of the category-then-page order in
     * requestCommunityDetailPage, so callers must not copy arguments between the two.
     */
    public void requestCommunityUserList(final int page, final int category, final OnNetWorkListener onNetWorkListener){
        if (mRepository != null) {
            mRepository.requestCommunityUserList(page, category, onNetWorkListener);
        }
    }


    public void requestCommunityUserDetail(final int cid, final int mid, final OnNetWorkListener onNetWorkListener){
        if (mRepository != null) {
            mRepository.requestCommunityUserDetail(cid, mid, onNetWorkListener);
        }
    }

    // 获取轮播图
    public void getAdSwiperList(final OnNetWorkListener onNetWorkListener){

        if (mRepository != null) {
            mRepository.getAdSwiperList(onNetWorkListener);
        }
    }

    public void getWelfareActivi(final OnNetWorkListener onNetWorkListener){

        if (mRepository != null) {
            mRepository.getWelfareActivi(onNetWorkListener);
        }
    }
}
