package com.quavizo.app.core.vm.user.welfare;

import android.app.Application;

import com.quavizo.app.core.data.repository.user.welfare.MyPlayGameRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * The games the user played.
 */
public class MyPlayGameViewModel extends BaseViewModel<MyPlayGameRepository> {

    public MyPlayGameViewModel(Application application) {
        super(application);
    }

    public void getMyPlayGameList(int uid, int page, int pageSize, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getMyPlayGameList(uid, page, pageSize, onNetWorkListener);
        }
    }
}
