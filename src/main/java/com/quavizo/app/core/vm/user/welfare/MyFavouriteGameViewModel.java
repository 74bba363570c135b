package com.quavizo.app.core.vm.user.welfare;

import android.app.Application;

import com.quavizo.app.core.data.repository.user.welfare.MyFavouriteGameRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * The user's favourite games.
 */
public class MyFavouriteGameViewModel extends BaseViewModel<MyFavouriteGameRepository> {

    public MyFavouriteGameViewModel(Application application) {
        super(application);
    }

    public void getFavouriteGameList(int page, int pageSize, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getFavouriteGameList(page, pageSize, onNetWorkListener);
        }
    }

    public void cancelFavouriteGame(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.cancelFavouriteGame(gameid, onNetWorkListener);
        }
    }
}
