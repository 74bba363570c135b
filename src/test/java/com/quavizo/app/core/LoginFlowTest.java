package com.quavizo.app.core;

import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.repository.login.LoginRepository;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.login.LoginActivity;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.core.view.main.new0809.NewMainPageGameCollectionFragment;
import com.quavizo.app.core.view.user.UserAreaScreens;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;
import com.quavizo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
        UserInfoModel.getInstance().logout();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void callNeedingLoginOpensLoginScreenAndSucceedsAfterLogin() throws Exception {
        UserInfoVo[] reply = new UserInfoVo[1];
        new LoginRepository().getUserInfo(new OnBaseCallback<UserInfoVo>() {
            @Override
            public void onSuccess(UserInfoVo vo) {
                reply[0] = vo;
            }
        });
        waitFor(() -> reply[0] != null);
        assertTrue(reply[0].isNoLogin());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHolderActivity.startFragmentInActivity(main, NewMainPageGameCollectionFragment.newInstance(true, 7));
        FragmentHolderActivity holder = Robolectric.buildActivity(FragmentHolderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        BaseFragment page = (BaseFragment) holder.getSupportFragmentManager().findFragmentById(R.id.content);
        assertFalse(page.checkLogin());
        Intent login = shadowOf(holder).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, login).setup();
        LoginActivity loginActivity = controller.get();
        ((EditText) loginActivity.findViewById(R.id.et_username)).setText("player");
        ((EditText) loginActivity.findViewById(R.id.et_password)).setText("123456");
        loginActivity.findViewById(R.id.btn_login).performClick();
        waitFor(loginActivity::isFinishing);
        assertTrue(UserInfoModel.getInstance().isLogined());

        reply[0] = null;
        new LoginRepository().getUserInfo(new OnBaseCallback<UserInfoVo>() {
            @Override
            public void onSuccess(UserInfoVo vo) {
                reply[0] = vo;
            }
        });
        waitFor(() -> reply[0] != null);
        assertTrue(reply[0].isStateOK());
        assertEquals("玩家一号", reply[0].getData().getNickname());
    }

    @Test
    public void afterALoginTheVipHubShowsTheUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserAreaScreens.findText(main, "会员").performClick();
        TextView name = main.findViewById(R.id.tv_user_name);
        waitFor(() -> "您还未登录".contentEquals(name.getText()));

        main.findViewById(R.id.cl_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("player");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        TextView validity = main.findViewById(R.id.tv_vip_validity);
        waitFor(() -> "玩家一号".contentEquals(name.getText()) && validity.getText().toString().startsWith("会员有效至：2030"));
    }

    @Test
    public void wrongPasswordKeepsLoginScreen() throws Exception {
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) loginActivity.findViewById(R.id.et_username)).setText("player");
        ((EditText) loginActivity.findViewById(R.id.et_password)).setText("wrong");
        loginActivity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loginActivity.isFinishing());
        assertFalse(UserInfoModel.getInstance().isLogined());
    }
}
