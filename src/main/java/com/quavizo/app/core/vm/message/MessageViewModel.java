package com.quavizo.app.core.vm.message;

import android.app.Application;

import com.quavizo.app.core.data.repository.message.MessageRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * The user's messages.
 */
public class MessageViewModel extends BaseViewModel<MessageRepository> {

    public MessageViewModel(Application application) {
        super(application);
    }

    public void getNewMessageList(int page, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getNewMessageList(page, onNetWorkListener);
        }
    }

    public void getInteractiveMessageList(int page, int pageSize, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getInteractiveMessageList(page, pageSize, onNetWorkListener);
        }
    }
}
