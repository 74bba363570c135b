package com.quavizo.app.core.vm.game;

import android.app.Application;

import com.quavizo.app.core.data.repository.game.GameRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

import java.util.Map;

/**
 * Game lists, reservations and coupons.
 */
public class GameViewModel extends BaseViewModel<GameRepository> {

    public GameViewModel(Application application) {
        super(application);
    }

    public void getUserReserveList(int page, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getUserReserveList(page, onNetWorkListener);
        }
    }

    public void gameAppointment(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.gameAppointment(gameid, onNetWorkListener);
        }
    }

    public void getGameRankingList(Map<String, String> params, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameRankingList(params, onNetWorkListener);
        }
    }
}
