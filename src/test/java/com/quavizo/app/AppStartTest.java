package com.quavizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.newproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndLauncherShows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity.getApplication(), App.getInstance());
        assertSame(App.getInstance(), App.f());
        assertEquals("Quavizo", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
