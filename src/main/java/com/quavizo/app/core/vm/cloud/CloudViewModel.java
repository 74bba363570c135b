package com.quavizo.app.core.vm.cloud;

import android.app.Application;

import com.quavizo.app.core.data.repository.cloud.CloudRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

import java.util.Map;

/**
 * Cloud games: session keys, trial start and the hang-up session.
 */
public class CloudViewModel extends BaseViewModel<CloudRepository> {

    public CloudViewModel(Application application) {
        super(application);
    }

    public void reportCloudPlayStart(Map<String, String> params, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.reportCloudPlayStart(params, listener);
        }
    }

    public void getVeToken(String gid, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getVeToken(gid, listener);
        }
    }

    public void startHangup(Map<String, String> params, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.startHangup(params, listener);
        }
    }

    public void reportHangupOffline(Map<String, String> params, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.reportHangupOffline(params, listener);
        }
    }
}
