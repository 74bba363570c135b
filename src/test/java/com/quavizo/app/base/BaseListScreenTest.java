package com.quavizo.app.base;

import static com.quavizo.app.core.view.user.UserAreaScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.currency.CurrencyListFragment;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.network.utils.AppUtils;
import com.quavizo.app.network.utils.Des;
import com.quavizo.app.newproject.R;
import com.quavizo.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * A list screen of the app (the income records) opened in FragmentHolderActivity: its rows come
 * from the stand-in backend through the view model and BaseRecyclerAdapter, and a tap on a row's
 * remark reaches the row holder's handler.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListScreenTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
        UserInfoModel.getInstance().saveUserInfo(login("player", "123456"));
    }

    @After
    public void tearDown() {
        UserInfoModel.getInstance().logout();
        System.clearProperty("quavizo.api.host");
        server.stop();
    }

    @Test
    public void listScreenBindsRowsAndRowClickReachesHolder() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentHolderActivity.startFragmentInActivity(host, CurrencyListFragment.newInstanceWithType(1));
        Intent next = shadowOf(host).getNextStartedActivity();
        FragmentHolderActivity activity = Robolectric.buildActivity(FragmentHolderActivity.class, next).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        // The header row, then the user's two income records, newest first.
        TextView firstMark = list.getChildAt(1).findViewById(R.id.tv_currency_mark);
        assertEquals("活动奖励", firstMark.getText().toString());
        assertEquals("+20", ((TextView) list.getChildAt(1).findViewById(R.id.tv_currency_amount)).getText().toString());
        assertEquals("充值", ((TextView) list.getChildAt(2).findViewById(R.id.tv_currency_mark)).getText().toString());

        firstMark.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertEquals("新人任务：完成首次充值", ((TextView) popup.getContentView()).getText().toString());
    }

    /** Logs in at the stand-in backend the way the app encodes a request. */
    private UserInfoVo.DataBean login(String username, String password) throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("username", username);
        params.put("password", password);
        String data = URLEncoder.encode(Des.encrypt(AppUtils.joinParams(params)), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getHost() + "/auth/password_login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("data=" + URLEncoder.encode(data, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        return new Gson().fromJson(reply.get("data"), UserInfoVo.DataBean.class);
    }
}
