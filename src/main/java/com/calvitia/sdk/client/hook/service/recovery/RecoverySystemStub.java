/*
 * Provides a recovery-system service hook whose nested EmptyRecoverySystemImpl answers
 * IRecoverySystem calls without touching the real recovery system. No bootloader control block is
 * written, no update is prepared and no reboot is issued. Most boolean calls report false, and the
 * resume-on-reboot calls report the unspecified reboot error.
 */
package com.calvitia.sdk.client.hook.service.recovery;

import android.os.IRecoverySystem;
import android.os.IRecoverySystemProgressListener;
import android.os.RemoteException;

import com.calvitia.sdk.u406u4c0u4cf.OverridableServiceHook;

public class RecoverySystemStub extends OverridableServiceHook {
    /**
     * Passes the given object unchanged to OverridableServiceHook; the class adds no behaviour of
     * its own.
     */
    public RecoverySystemStub(Object obj) {
        super(obj);
    }

    /**
     * Local IRecoverySystem.Stub whose methods do no recovery work; the only state they touch is
     * the two static counters.
     */
    public static class EmptyRecoverySystemImpl extends IRecoverySystem.Stub {
        private static int flowCounter;
        private static int flowState = 1;

        @Override // android.os.IRecoverySystem
        public boolean clearBcb() throws RemoteException {
            int i = flowCounter + 81;
            flowState = i % 128;
            int i2 = i % 2;
            int i3 = flowState + 59;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            // Reports that the control block was not cleared.
            return false;
        }

        @Override // android.os.IRecoverySystem
        public boolean setupBcb(String str) throws RemoteException {
            int i = flowCounter + 75;
            flowState = i % 128;
            return i % 2 == 0;
        }

        @Override // android.os.IRecoverySystem
        public boolean uncrypt(String str, IRecoverySystemProgressListener iRecoverySystemProgressListener) throws RemoteException {
            int state = flowState;
            int i = state + 27;
            flowCounter = i % 128;
            int i2 = i % 2;
            int i3 = state + 83;
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 79 / 0;
                return false;
            }
            return false;
        }

        /**
         * Does not reboot: the command string is ignored and the method simply returns.
         */
        @Override // android.os.IRecoverySystem
        public void rebootRecoveryWithCommand(String str) throws RemoteException {
            int i = flowCounter + 105;
            flowState = i % 128;
            int i2 = i % 2;
        }

        // Methods of the newer interface: nothing is prepared and no reboot happens.
        @Override // android.os.IRecoverySystem
        public boolean allocateSpaceForUpdate(String packageFile) throws RemoteException {
            // Reports that no space was reserved for the update package; the path argument is not
            // read.
            return false;
        }

        @Override // android.os.IRecoverySystem
        public boolean requestLskf(String packageName, android.content.IntentSender sender) throws RemoteException {
            return false;
        }

        @Override // android.os.IRecoverySystem
        public boolean clearLskf(String packageName) throws RemoteException {
            return false;
        }

        @Override // android.os.IRecoverySystem
        public boolean isLskfCaptured(String packageName) throws RemoteException {
            // No lock-screen knowledge factor is ever captured here, so this reports false for any
            // package.
            return false;
        }

        @Override // android.os.IRecoverySystem
        public int rebootWithLskfAssumeSlotSwitch(String packageName, String reason) throws RemoteException {
            // Instead of rebooting, it reports the generic failure code, so a caller sees the
            // reboot as refused.
            return android.os.RecoverySystem.RESUME_ON_REBOOT_REBOOT_ERROR_UNSPECIFIED;
        }

        @Override // android.os.IRecoverySystem
        public int rebootWithLskf(String packageName, String reason, boolean slotSwitch) throws RemoteException {
            // Same refusal as above; the slotSwitch flag makes no difference to the result.
            return android.os.RecoverySystem.RESUME_ON_REBOOT_REBOOT_ERROR_UNSPECIFIED;
        }
    }
}
