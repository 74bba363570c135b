package com.quavizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The run command (./run in the README): starts App and the launcher activity in Robolectric,
 * prints the texts on screen and writes target/screen.png, then clicks each view named in
 * RUN_CLICKS (one per line, an id name or a text, "text#n" for its n-th view, an open dialog's
 * first; "scroll" scrolls the first list on screen down by a screen; "id=text" types text into
 * that field; "back" is the back key) and prints the screen again after each, with the open
 * dialog's texts and a new toast. Activities started are built and stacked; one that finishes
 * goes and the one below resumes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    private final StringBuilder out = new StringBuilder();

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("quavizo.api.host", server.getHost());
        // The run's device has 8 GB of memory, as app cloning asks for.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        stack.add(Robolectric.buildActivity(MainActivity.class).setup());
        Activity activity = settle();
        print(activity, "start");
        String clicks = System.getenv("RUN_CLICKS");
        for (String click : clicks == null ? new String[0] : clicks.split("\n")) {
            if (click.isEmpty()) continue;
            // "text#n" names the n-th (from 1) view showing that text; "id=text" types text into that field
            int hash = click.lastIndexOf('#');
            int typed = click.indexOf('=');
            String name = typed > 0 ? click.substring(0, typed) : hash > 0 ? click.substring(0, hash) : click;
            skip = hash > 0 && typed < 0 ? Integer.parseInt(click.substring(hash + 1)) - 1 : 0;
            Dialog dialog = openDialog();
            View view = dialog != null ? find(dialog.getWindow().getDecorView(), name, activity) : null;
            if (view == null) view = find(activity.getWindow().getDecorView(), name, activity);
            if (click.equals("back")) {
                // the back key goes to an open dialog first, else to the activity
                if (dialog != null) dialog.onBackPressed();
                else activity.onBackPressed();
            } else if (view == null && click.equals("scroll") && firstList(activity.getWindow().getDecorView()) != null) {
                firstList(activity.getWindow().getDecorView()).scrollBy(0, 1280);
            } else if (view == null) {
                out.append("!! no view named '").append(click).append("'\n");
                continue;
            } else if (typed > 0) {
                ((TextView) view).setText(click.substring(typed + 1));
            } else {
                view.performClick();
                click = "click " + click;
            }
            activity = settle();
            print(activity, click);
        }
        try (PrintWriter w = new PrintWriter("target/screen.txt", "UTF-8")) {
            w.print(out);
        }
        server.stop();
    }

    /** The activities started so far, the one on screen last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The request code each activity was started with (-1: no result asked). */
    private final List<Integer> requests = new ArrayList<>();

    /**
     * Follows the top activity as the device does: starts the activity it asked for (the one below
     * stops), and when the top one finishes, it goes and the one below gets its result and resumes.
     */
    private Activity follow() throws Exception {
        ShadowActivity.IntentForResult next = shadowOf(stack.get(stack.size() - 1).get()).getNextStartedActivityForResult();
        if (next != null && next.intent.getComponent() != null) {
            stack.get(stack.size() - 1).pause().stop();
            Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, next.intent).setup());
            requests.add(next.requestCode);
        }
        while (stack.size() > 1 && stack.get(stack.size() - 1).get().isFinishing()) {
            ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
            top.pause().stop().destroy();
            int request = requests.remove(requests.size() - 1);
            if (request >= 0) {
                shadowOf(stack.get(stack.size() - 1).get()).receiveResult(top.getIntent(), shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
            }
            stack.get(stack.size() - 1).restart().resume();
        }
        return stack.get(stack.size() - 1).get();
    }

    private static androidx.recyclerview.widget.RecyclerView firstList(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** How many matching views find passes over before it answers. */
    private int skip;

    private View find(View view, String name, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() != View.NO_ID) {
            try {
                if (activity.getResources().getResourceEntryName(view.getId()).equals(name)) return view;
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText()) && skip-- <= 0) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            return target.isClickable() ? target : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name, activity);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Waits (at most 5 s) until the screen on top and its texts have stayed the same for 0.3 s with
     * no AsyncTask at work, so that what the backend answers (or a background step, such as an
     * install) is on screen; answers the activity on top.
     */
    private Activity settle() throws Exception {
        List<String> last = null;
        Activity activity = null;
        for (int i = 0, same = 0; i < 200 && same < 12; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            activity = follow();
            List<String> now = texts(activity.getWindow().getDecorView());
            now.add(activity.toString());
            if (openDialog() != null) now.addAll(texts(openDialog().getWindow().getDecorView()));
            boolean busy = ((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0;
            same = now.equals(last) && !busy ? same + 1 : 0;
            last = now;
        }
        return activity;
    }

    private List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private void print(Activity activity, String title) throws Exception {
        View root = activity.getWindow().getDecorView();
        out.append("== ").append(title).append(" (").append(activity.getClass().getSimpleName()).append(")\n");
        List<String> texts = texts(root);
        for (String text : texts) out.append(text).append('\n');
        if (openDialog() != null) {
            out.append("-- dialog\n");
            for (String text : texts(openDialog().getWindow().getDecorView())) out.append(text).append('\n');
        }
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** The toast printed last. */
    private Toast lastToast;

    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts a user can see: views with no width or height (and what they hold) are left out. */
    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
