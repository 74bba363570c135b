package com.quavizo.app.core.data.repository.login;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Login and the logged-in user's profile.
 */
public class LoginRepository extends BaseRepository {

    public void loginByPassword(String username, String password, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("username", username);
        params.put("password", password);
        call(getApiService().loginByPassword(buildRequestParams(params)), UserInfoVo.class, listener);
    }

    /** The profile of the user logged in; the backend answers no_login without a login. */
    public void getUserInfo(OnNetWorkListener listener) {
        call(getApiService().getUserInfo(buildRequestParams(null)), UserInfoVo.class, listener);
    }
}
