package com.calvitia.sdk.u406u4c0u4cf;

import android.os.IBinder;

import com.calvitia.sdk.client.IHostApplicationThread;
import com.calvitia.sdk.context.ProcessType;
import com.calvitia.sdk.logger.AppLogger;

/**
 * @describe 主App的IBinder
 */

public class DataOutput {

    private static IHostApplicationThread hostThread;
    private static int flowState;
    private static int flowSeed = 1;

    public static void bindProcess(String processName, IBinder iBinder) {
        int i2 = flowState + 123;
        int i3 = i2 % 128;
        flowSeed = i3;
        int i4 = i2 % 2;
        try {
            ProcessType processType = ProcessType.valueOf(processName);
            if (ProcessType.MAIN == processType) {
                hostThread = IHostApplicationThread.Stub.asInterface(iBinder);
                if (!(hostThread == null)) {
                    int i5 = flowState + 123;
                    flowSeed = i5 % 128;
                    int i6 = i5 % 2;
                    iBinder.linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            int i2 = DataOutput.flowState + 113;
                            DataOutput.flowSeed = i2 % 128;
                            int i3 = i2 % 2;
                            hostThread = null;
                            if (i3 == 0) {
                                int unused = 15 / 0;
                            }
                        }
                    }, 0);
                    int i7 = flowState + 117;
                    flowSeed = i7 % 128;
                    int i8 = i7 % 2;
                    return;
                }
                return;
            }
            return;
        } catch (Throwable e2) {
            AppLogger.error(e2);
        }
    }

    public static IHostApplicationThread getHostThread() {
        int i2 = flowState + 83;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        IHostApplicationThread iHostApplicationThread = hostThread;
        int i4 = flowSeed + 71;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return iHostApplicationThread;
    }
}
