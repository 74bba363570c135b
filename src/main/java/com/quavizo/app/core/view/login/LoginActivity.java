package com.quavizo.app.core.view.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.quavizo.app.config.EventConfig;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.repository.login.LoginRepository;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Login with user name and password. On success the user is kept in UserInfoModel, event 20000
 * tells the screens, and the screen closes with RESULT_OK, back to the screen that asked for the login.
 */
public class LoginActivity extends AppCompatActivity {

    private final LoginRepository repository = new LoginRepository();
    private EditText usernameView;
    private EditText passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        usernameView = findViewById(R.id.et_username);
        passwordView = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        String username = usernameView.getText().toString().trim();
        String password = passwordView.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            ToastT.show(this, "请输入用户名和密码");
            return;
        }
        repository.loginByPassword(username, password, new OnBaseCallback<UserInfoVo>() {
            @Override
            public void onSuccess(UserInfoVo vo) {
                if (vo != null && vo.isStateOK() && vo.getData() != null) {
                    UserInfoModel.getInstance().saveUserInfo(vo.getData());
                    EventBus.getDefault().post(new EventCenter(EventConfig.eventCode20000));
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (vo != null) {
                    ToastT.show(LoginActivity.this, vo.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastT.show(LoginActivity.this, message);
            }
        });
    }
}
