package com.quavizo.app.core.view.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.network.utils.AppUtils;
import com.quavizo.app.network.utils.Des;
import com.quavizo.server.StandInServer;

import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/** What the user-area screen tests share: the stand-in backend, a login, waiting and finding texts. */
public final class UserAreaScreens {

    private UserAreaScreens() {
    }

    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
        return server;
    }

    /** Logs the shipped user in at the stand-in backend the way the app encodes a request. */
    public static void login(StandInServer server) throws Exception {
        login(server, "player");
    }

    /** Logs the named shipped user (password 123456) in. */
    public static void login(StandInServer server, String username) throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("username", username);
        params.put("password", "123456");
        String data = URLEncoder.encode(Des.encrypt(AppUtils.joinParams(params)), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getHost() + "/auth/password_login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("data=" + URLEncoder.encode(data, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        UserInfoModel.getInstance().saveUserInfo(new Gson().fromJson(reply.get("data"), UserInfoVo.DataBean.class));
    }

    /** The FragmentHolderActivity that the last startActivity of {@code from} asked for. */
    public static FragmentHolderActivity nextHolder(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        FragmentHolderActivity holder = Robolectric.buildActivity(FragmentHolderActivity.class, next).setup().get();
        idle();
        return holder;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
