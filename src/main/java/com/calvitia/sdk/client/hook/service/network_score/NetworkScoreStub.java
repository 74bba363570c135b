package com.calvitia.sdk.client.hook.service.network_score;

import android.net.INetworkScoreCache;
import android.net.INetworkScoreService;
import android.net.NetworkKey;
import android.net.NetworkScorerAppData;
import android.net.ScoredNetwork;
import android.os.RemoteException;

import com.calvitia.sdk.u406u4c0u4cf.OverridableServiceHook;

import java.util.Collections;
import java.util.List;

public class NetworkScoreStub extends OverridableServiceHook {
    private static int state;
    private static int sequence = 1;

    @Override
    protected void initialize() {
        int next = sequence + 79;
        state = next % 128;
        int parity = next % 2;
    }

    public NetworkScoreStub(Object base) {
        super(base);
    }

    public static class MyNetworkScoreService extends INetworkScoreService.Stub {
        private static int state;
        private static int sequence = 1;

        @Override
        public List<NetworkScorerAppData> getAllValidScorers() throws RemoteException {
            int next = sequence + 79;
            state = next % 128;
            List<NetworkScorerAppData> list;
            if ((next % 2 != 0 ? 4 : 75) != 75) {
                list = Collections.emptyList();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                list = Collections.emptyList();
            }
            return list;
        }

        @Override
        public boolean updateScores(ScoredNetwork[] networks) throws RemoteException {
            int state = MyNetworkScoreService.state;
            int next = state + 21;
            sequence = next % 128;
            int parity = next % 2;
            int next2 = state + 107;
            sequence = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int quotient = 23 / 0;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }

        @Override
        public boolean requestScores(NetworkKey[] networkKeyArr) throws RemoteException {
            int next = sequence + 31;
            int index = state = next % 128;
            int parity = next % 2;
            int next2 = index + 23;
            sequence = next2 % 128;
            int parity2 = next2 % 2;
            return false;
        }

        @Override
        public void registerNetworkScoreCache(int networkType, INetworkScoreCache scoreCache, int callingUid) throws RemoteException {
            int next = state + 57;
            sequence = next % 128;
            int parity = next % 2;
        }

        @Override
        public void unregisterNetworkScoreCache(int networkType, INetworkScoreCache scoreCache) throws RemoteException {
            int next = state + 31;
            sequence = next % 128;
            int parity = next % 2;
        }

        @Override
        public boolean clearScores() throws RemoteException {
            int next = state + 3;
            int index = next % 128;
            sequence = index;
            boolean result = (next % 2 == 0 ? 1 : 0) != 1;
            index += 9;
            state = index % 128;
            int parity = index % 2;
            return result;
        }

        @Override
        public NetworkScorerAppData getActiveScorer() throws RemoteException {
            int next = sequence + 35;
            state = next % 128;
            if ((next % 2 != 0 ? 7 : 91) == 7) {
                try {
                    int quotient = 92 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        @Override
        public String getActiveScorerPackage() throws RemoteException {
            int next = state + 51;
            int index = sequence = next % 128;
            int parity = next % 2;
            int next2 = index + 103;
            state = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }

        @Override
        public void disableScoring() throws RemoteException {
            int next = state + 89;
            sequence = next % 128;
            int parity = next % 2;
        }

        @Override
        public boolean setActiveScorer(String packageName) throws RemoteException {
            int sequence = MyNetworkScoreService.sequence;
            int next = sequence + 119;
            state = next % 128;
            int parity = next % 2;
            int next2 = sequence + 117;
            state = next2 % 128;
            if ((next2 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int quotient = 95 / 0;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }

        @Override
        public boolean isCallerActiveScorer(int callingUid) throws RemoteException {
            int sequence = MyNetworkScoreService.sequence;
            int next = sequence + 29;
            state = next % 128;
            int parity = next % 2;
            int next2 = sequence + 115;
            state = next2 % 128;
            if ((next2 % 2 != 0 ? 5 : 9) != 5) {
                return false;
            }
            try {
                int quotient = 49 / 0;
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

}
