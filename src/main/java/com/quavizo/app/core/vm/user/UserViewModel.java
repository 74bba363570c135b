package com.quavizo.app.core.vm.user;

import android.app.Application;

import com.quavizo.app.core.data.repository.user.UserRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * The user's own data.
 */
public class UserViewModel extends BaseViewModel<UserRepository> {

    public UserViewModel(Application application) {
        super(application);
    }

    public void getCurrencyList(int type, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getCurrencyList(type, onNetWorkListener);
        }
    }
}
