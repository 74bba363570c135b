package com.quavizo.app.core.vm.game;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.game.SearchRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

import java.util.Map;

/**
 * Game lists by filter or search word.
 */
public class SearchViewModel extends BaseViewModel<SearchRepository> {

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGameList(Map<String, String> params, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGameList(params, listener);
        }
    }

    public void getGameGenres(String gameType, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getGameGenres(gameType, listener);
        }
    }
}
