package com.calvitia.sdk.u406u4c0u4cf;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class OnKeyListener extends OverridableServiceHook {
    private static int flowSeed = 1;
    private static int flowState;
    public static long xorKey = -7917210349028733618L;

    public OnKeyListener(Object iBinderHookNoParams) {
        super(iBinderHookNoParams);
    }

    @Override
    protected void initialize() {
        ReplaceArgsHandler.ReplaceVirtualPackage hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        Object[] name = new Object[1];
        decode("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 59999, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        name = new Object[1];
        decode("", View.resolveSizeAndState(0, 0, 0) + 10831, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        long uptime = SystemClock.uptimeMillis();
        name = new Object[1];
        decode("", (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 41386, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new ReplaceArgsHandler.ReplaceVirtualPackage();
        float minVolume = AudioTrack.getMinVolume();
        name = new Object[1];
        decode("", (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 44867, name);
        registerMethod(((String) name[0]).intern(), hook);
        hook = new OnLayoutChangeListener.StateListAnimator();
        name = new Object[1];
        decode("", 46349 - KeyEvent.normalizeMetaState(0), name);
        registerMethod(((String) name[0]).intern(), hook);
        ReplaceArgsHandler.ReplacePackageFrom builderHook = new ReplaceArgsHandler.ReplacePackageFrom(1) {
            private static int flowState;
            private static int flowSeed = 1;

            @Override
            public boolean canHandle(Object receiver, Method method, Object... args) {
                int step = flowState + 13;
                flowSeed = step % 128;
                boolean fail = step % 2 == 0;
                boolean canHandle = super.canHandle(receiver, method, args);
                // flowState is never written here, so this never fires
                if (fail) {
                    int length = ((Object[]) null).length;
                }
                return canHandle;
            }
        };
        long threadTime = SystemClock.currentThreadTimeMillis();
        name = new Object[1];
        decode("", 17292 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), name);
        registerMethod(((String) name[0]).intern(), builderHook);
        flowState = (flowSeed + 13) % 128;
    }

    private static void decode(String str, int key, Object[] out) {
        char[] chars = str == null ? null : str.toCharArray();
        synchronized (ClipData.lock) {
            ClipData.key = key;
            char[] decoded = new char[chars.length];
            ClipData.index = 0;
            while (ClipData.index < chars.length) {
                decoded[ClipData.index] = (char) (((long) (chars[ClipData.index] ^ (ClipData.index * ClipData.key))) ^ xorKey);
                ClipData.index++;
            }
            out[0] = new String(decoded);
        }
    }
}
