package com.quavizo.app.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavizo.app.config.EventConfig;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.ui.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The logged-in user of this process (null when logged out), and the views that show a user's
 * level, VIP level and month card. Each change (login, refresh, logout) posts event 20000.
 */
public class UserInfoModel {

    private static volatile UserInfoModel instance;
    private volatile UserInfoVo.DataBean userInfo;

    private UserInfoModel() {
    }

    public static UserInfoModel getInstance() {
        if (instance == null) {
            synchronized (UserInfoModel.class) {
                if (instance == null) {
                    instance = new UserInfoModel();
                }
            }
        }
        return instance;
    }

    public void saveUserInfo(UserInfoVo.DataBean userInfo) {
        this.userInfo = userInfo;
        EventBus.getDefault().post(new EventCenter(EventConfig.eventCode20000, userInfo));
    }

    public UserInfoVo.DataBean getUserInfo() {
        return userInfo;
    }

    public boolean isLogined() {
        return userInfo != null;
    }

    public void logout() {
        saveUserInfo(null);
    }

    /**
     * "Lv.N" beside the level icon; level 0 or less hides both.
     */
    public static void setUserLevel(int level, ImageView icon, TextView text) {
        showLevel("Lv." + level, level, icon, text);
    }

    /**
     * "VIPN" beside the VIP icon; level 0 or less hides both.
     */
    public static void setVipLevel(int level, ImageView icon, TextView text) {
        showLevel("VIP" + level, level, icon, text);
    }

    private static void showLevel(String label, int level, ImageView icon, TextView text) {
        int visibility = level > 0 ? View.VISIBLE : View.GONE;
        icon.setVisibility(visibility);
        text.setVisibility(visibility);
        text.setText(label);
    }

    public static void showMonthCard(boolean show, View layout) {
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
