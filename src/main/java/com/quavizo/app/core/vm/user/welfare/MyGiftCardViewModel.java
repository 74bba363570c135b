package com.quavizo.app.core.vm.user.welfare;

import android.app.Application;

import com.quavizo.app.core.data.repository.user.welfare.MyGiftCardRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * The user's gift packs.
 */
public class MyGiftCardViewModel extends BaseViewModel<MyGiftCardRepository> {

    public MyGiftCardViewModel(Application application) {
        super(application);
    }

    public void getMyGiftCardList(int page, int pageSize, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getMyGiftCardList(page, pageSize, onNetWorkListener);
        }
    }
}
