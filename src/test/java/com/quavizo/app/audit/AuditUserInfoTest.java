package com.quavizo.app.audit;

import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quavizo.app.App;
import com.quavizo.app.audit.data.repository.AuditBaseRepository;
import com.quavizo.app.audit.model.LhhUserInfoModel;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.repository.login.LoginRepository;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuditUserInfoTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
        LhhUserInfoModel.getInstance().clearUserInfo();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void userInfoIsStoredAfterTheLegacyCall() throws Exception {
        UserInfoVo[] login = new UserInfoVo[1];
        new LoginRepository().loginByPassword("player", "123456", new OnBaseCallback<UserInfoVo>() {
            @Override
            public void onSuccess(UserInfoVo vo) {
                login[0] = vo;
            }
        });
        waitFor(() -> login[0] != null);

        new AuditBaseRepository().requestUserInfo(1001, login[0].getData().getToken(), "player", null);
        waitFor(() -> LhhUserInfoModel.getInstance().isLoggedIn());

        assertEquals("玩家一号", LhhUserInfoModel.getInstance().getUserNickname());
        assertTrue(LhhUserInfoModel.getInstance().isMobileBound());
        assertEquals(1001, App.getContext().getSharedPreferences(LhhUserInfoModel.SP_NAME, Context.MODE_PRIVATE)
                .getInt(LhhUserInfoModel.KEY_LAST_LOGIN_UID, 0));
    }

    @Test
    public void wrongTokenStoresNothing() throws Exception {
        boolean[] done = new boolean[1];
        new AuditBaseRepository().requestUserInfo(1001, "not-a-token", "player", new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
            }

            @Override
            public void onAfter() {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        assertNull(LhhUserInfoModel.getInstance().getUserInfo());
    }
}
