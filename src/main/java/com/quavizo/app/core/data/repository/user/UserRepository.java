package com.quavizo.app.core.data.repository.user;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.user.CurrencyListVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.model.UserInfoModel;

import java.util.Map;
import java.util.TreeMap;

/**
 * The user's own records.
 */
public class UserRepository extends BaseRepository {

    /**
     * Platform-coin records: type 1 income, 2 spending.
     */
    public void getCurrencyList(int type, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        call(getApiService().getBalanceRecord(buildRequestParams(params)), CurrencyListVo.class, listener);
    }

    /**
     * Reads the user's info afresh and keeps it (with the login's token) as the current user.
     */
    public void refreshUserDataWithNotification(final OnNetWorkListener listener) {
        call(getApiService().getUserInfo(buildRequestParams(null)), UserInfoVo.class, new OnBaseCallback<UserInfoVo>() {
            @Override
            public void onSuccess(UserInfoVo vo) {
                UserInfoVo.DataBean old = UserInfoModel.getInstance().getUserInfo();
                if (vo.isStateOK() && vo.getData() != null && old != null) {
                    vo.getData().setToken(old.getToken());
                    UserInfoModel.getInstance().saveUserInfo(vo.getData());
                }
                if (listener != null) {
                    listener.onSuccess(vo);
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onFailure(message);
                }
            }

            @Override
            public void onAfter() {
                if (listener != null) {
                    listener.onAfter();
                }
            }
        });
    }
}
