/*
 * Holds the signed-in user as a lazily created singleton and keeps a few login fields and a list
 * of recent usernames in shared preferences. saveUserInfo is the only place the current user is
 * replaced. It sets the in-memory value, writes or removes the last-login keys, and posts an
 * EventBus event with code 30000 carrying the user, or null when cleared. The other setters change
 * only the in-memory object. The username history is stored newest first, without repeats, under
 * KEY_USER_USERNAME.
 */
package com.quavizo.app.audit.model;

import android.text.TextUtils;

import com.quavizo.app.App;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.ui.eventbus.EventCenter;
import com.quavizo.app.utils.sp.ListDataSave;
import com.quavizo.app.utils.sp.SPUtils;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息单例模型
 */
public class LhhUserInfoModel {
    public static final String SP_NAME = "LHH_SP_USER_INFO_MODEL";

    public static final String KEY_USER_USERNAME = "LHH_KEY_USER_USERNAME";

    public static final String KEY_LAST_LOGIN_USERNAME = "LHH_KEY_USER_LAST_LOGIN_USERNAME";

    public static final String KEY_LAST_LOGIN_AUTH = "LHH_KEY_USER_LAST_LOGIN_AUTH";

    public static final String KEY_LAST_LOGIN_UID = "LHH_KEY_USER_LAST_LOGIN_UID";

    /**
     * Double-checked locking creates the instance once, and volatile makes the new object visible
     * to other threads.
     */
    private static volatile LhhUserInfoModel instance;
    /**
     * Null means no user is signed in. volatile lets a user set on a network callback thread be
     * seen on other threads.
     */
    private volatile LhhUserInfoVo.DataBean userInfo;

    /**
     * Kept in memory only, so it is lost when the process ends.
     */
    private String[] pendingNames;
    /**
     * The limit applies only when the list is read in getRecentUsernames; the stored list can grow
     * beyond it.
     */
    private final int maxHistorySize = 5;

    private LhhUserInfoModel() {

    }

    public static LhhUserInfoModel getInstance() {
        if (instance == null) {
            synchronized (LhhUserInfoModel.class) {
                if (instance == null) {
                    instance = new LhhUserInfoModel();
                }
            }
        }
        return instance;
    }

    public void saveUserInfo(LhhUserInfoVo.DataBean userInfo) {
        this.userInfo = userInfo;
        SPUtils spUtils = new SPUtils(App.getContext(), SP_NAME);
        if (userInfo != null) {
            spUtils.putString(KEY_LAST_LOGIN_USERNAME, userInfo.getUsername());
            spUtils.putString(KEY_LAST_LOGIN_AUTH, userInfo.getAuth());
            spUtils.putInt(KEY_LAST_LOGIN_UID, userInfo.getUid());
        } else {
            spUtils.remove(KEY_LAST_LOGIN_USERNAME);
            spUtils.remove(KEY_LAST_LOGIN_AUTH);
            spUtils.remove(KEY_LAST_LOGIN_UID);
        }
        // The event is posted on every call, including clearing, so subscribers must handle a null
        // payload.
        EventCenter eventCenter = new EventCenter(30000,userInfo);
        EventBus.getDefault().post(eventCenter);
    }

    public void clearUserInfo() {
        saveUserInfo(null);
    }

    public LhhUserInfoVo.DataBean getUserInfo() {
        return userInfo;
    }

    public boolean isLoggedIn() {
        return userInfo != null;
    }

    public boolean isIdentityComplete() {
        if (userInfo == null) {
            return false;
        }
        String realName = userInfo.getReal_name();
        String id_card = userInfo.getIdcard();
        // Both the real name and the ID card must be non-empty; either one null or "" returns
        // false.
        return !(TextUtils.isEmpty(realName) || TextUtils.isEmpty(id_card));
    }

    public void updateRealNameAndIdcard(String realName, String id_card) {
        // Changes only the in-memory user; nothing is written to preferences and no event is
        // posted.
        if (userInfo != null) {
            userInfo.setReal_name(realName);
            userInfo.setIdcard(id_card);
        }
    }

    //绑定手机号
    public void setMobile(String mobile) {
        if (userInfo != null) {
            userInfo.setMobile(mobile);
        }
    }

    //清除手机号
    public void clearMobile() {
        if (userInfo != null) {
            // Stores "" rather than null; isMobileBound treats both as not bound.
            userInfo.setMobile("");
        }
    }

    public boolean isMobileBound() {
        if (userInfo == null) {
            return false;
        }
        String mobile = userInfo.getMobile();
        return !TextUtils.isEmpty(mobile);
    }

    /**
     * 保存用户名
     */
    public void saveRecentUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            return;
        }
        ListDataSave dataSave = new ListDataSave(App.getContext(), SP_NAME);
        List<String> usernames = dataSave.getDataList(KEY_USER_USERNAME);
        if (usernames == null) {
            usernames = new LinkedList<>();
        }
        // A repeated username is removed and put back at the front. The break right after the
        // removal stops the loop before it reads the changed list. For example, [b, a, c] with "a"
        // saved gives [a, b, c].
        for (String name : usernames) {
            if (name.equals(username)) {
                usernames.remove(name);
                break;
            }
        }
        usernames.add(0, username);
        dataSave.setDataList(KEY_USER_USERNAME, usernames);
    }
    /**
     * 更新用户名
     */
    public void replaceRecentUsername(String oldUsername, String newUsername) {
        if (TextUtils.isEmpty(oldUsername) || TextUtils.isEmpty(newUsername)) {
            return;
        }
        ListDataSave dataSave = new ListDataSave(App.getContext(), SP_NAME);
        List<String> usernames = dataSave.getDataList(KEY_USER_USERNAME);
        if (usernames == null) {
            usernames = new LinkedList<>();
        }
        boolean hasFound = false;
        // Stops without saving if newUsername is seen before oldUsername is found. For example,
        // [a, b] with "b" replaced by "x" gives [x, a].
        for (String name : usernames) {
            if (newUsername.equals(name)){
                return;
            }
            if (oldUsername.equals(name)) {
                hasFound = true;
                usernames.remove(name);
                break;
            }
        }
        if (!hasFound){
            return;
        }
        usernames.add(0, newUsername);
        dataSave.setDataList(KEY_USER_USERNAME, usernames);
    }

    /**
     * 是否是当前登录的用户(Uid是否一致)
     */
    public boolean isCurrentUser(int uid){
        return userInfo != null && userInfo.getUid() == uid;
    }

    /**
     * 获取历史登录账号列表(最多返回5个)
     */
    public List<String> getRecentUsernames() {
        ListDataSave dataSave = new ListDataSave(App.getContext(), SP_NAME);
        List<String> usernames = dataSave.getDataList(KEY_USER_USERNAME);
        // Returns a view of the first five entries; a list of 7 names returns its first 5.
        if (usernames.size() >= maxHistorySize) {
            return usernames.subList(0, maxHistorySize);
        }
        return usernames;
    }

    /**
     * 获取上次登录账号
     */
    public String getLastUsername() {
        ListDataSave dataSave = new ListDataSave(App.getContext(), SP_NAME);
        List<String> usernames = dataSave.getDataList(KEY_USER_USERNAME);
        // Returns "" when there is no history.
        if (usernames != null && usernames.size() > 0) {
            return usernames.get(0);
        }
        return "";
    }

    /**
     * 临时保存的用户名
     */
    public void setPendingNames(String[] pendingNames) {
        this.pendingNames = pendingNames;
    }

    /**
     * 获取临时保存的用户名
     */
    public String[] getPendingNames() {
        return pendingNames;
    }

    /**
     * 获取UID
     */
    public int getUid(){
        // Returns 0 when no user is signed in.
        return userInfo == null ? 0 : userInfo.getUid();
    }


    public String getUserNickname(){
        return userInfo == null ? null : userInfo.getUser_nickname();
    }
}
