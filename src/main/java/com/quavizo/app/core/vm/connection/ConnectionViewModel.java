/*
 * Forwards the connection-info request and the caller's OnNetWorkListener to the
 * ConnectionRepository in the inherited mRepository field, and does nothing when that field is
 * null.
 */
package com.quavizo.app.core.vm.connection;

import android.app.Application;

import com.quavizo.app.core.data.repository.connection.ConnectionRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

/**
 * @description: 互动联系ViewModel
 */
public class ConnectionViewModel extends BaseViewModel<ConnectionRepository> {

    public ConnectionViewModel(Application application) {
        super(application);
    }


    public void getConnectionInfo(final OnNetWorkListener onNetWorkListener){

        if (mRepository != null) {
            mRepository.getConnectionInfo(onNetWorkListener);
        }
    }

}
