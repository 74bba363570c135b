package com.calvitia.sdk.server.virtualservice.security;

import android.os.RemoteException;

import com.calvitia.sdk.database.KeystoreMappingStore;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.CharConversionException;
import com.calvitia.sdk.u406u4c0u4cf.InputStream;
import com.calvitia.sdk.utils.ArrayUtils;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LiteKeystoreService extends IKeystoreService.Stub {

    private static LiteKeystoreService instance;
    private final KeystoreMappingStore mappingStore;
    private final HashMap<String, Integer> aliasUidMap;
    private String[] allowedPackages = new String[]{"com.grocery.puregold"};
    // Rolling call counters; certain parities make a call throw.
    private static int opMarker = 1;
    private static int opState = 0;

    public static LiteKeystoreService getDefault() {
        synchronized (LiteKeystoreService.class) {
            if (instance == null) {
                instance = new LiteKeystoreService();
            }
        }
        return instance;
    }

    private LiteKeystoreService() {
        mappingStore = CharConversionException.getInstance().openBackupStream();
        aliasUidMap = mappingStore.getAliasUidMap();
    }

    @Override
    public String[] list(String[] allAliases, int uid, String callingPackage) throws RemoteException {
        int opState2 = opState;
        opMarker = ((opState2 ^ 35) + ((opState2 & 35) << 1)) % 128;
        if (opMarker % 2 == 0) {
            throw new NullPointerException();
        }
        if (!((allAliases == null) == true)) {
            List<String> filteredAliases = new ArrayList<>();
            opMarker = ((opState ^ 21) + ((opState & 21) << 1)) % 128;
            for (String alias : allAliases) {
                int opState3 = opMarker;
                opState = ((opState3 ^ 55) + ((opState3 & 55) << 1)) % 128;
                Integer mappedUid = aliasUidMap.get(alias);
                if (mappedUid == null) {
                    int opState4 = opMarker;
                    opState = ((opState4 ^ 11) + ((opState4 & 11) << 1)) % 128;
                    // Callers outside the allowed packages also see aliases that have no uid mapping
                    if (!ArrayUtils.contains(allowedPackages, callingPackage)) {
                        opMarker = ((opState ^ 15) + ((opState & 15) << 1)) % 128;
                        filteredAliases.add(alias);
                        continue;
                    }
                }
                if (mappedUid != null && mappedUid == uid) {
                    filteredAliases.add(alias);
                    int opState5 = opState;
                    opMarker = ((opState5 ^ 77) + ((opState5 & 77) << 1)) % 128;
                }
            }
            allAliases = filteredAliases.toArray(new String[0]);
            int opState6 = opState;
            opMarker = ((opState6 ^ 61) + ((opState6 & 61) << 1)) % 128;
        } else {
            opMarker = ((opState2 ^ 25) + ((opState2 & 25) << 1)) % 128;
            if (opMarker % 2 == 0) {
                throw new NullPointerException();
            }
        }
        return allAliases;
    }

    @Override
    public void insert(String alias, int uid, String information) throws RemoteException {
        int opState2 = opState;
        opMarker = ((opState2 ^ 7) + ((opState2 & 7) << 1)) % 128;
        if (opMarker % 2 == 0) {
            throw new ArithmeticException("divide by zero");
        }
        if (!(alias == null == true)) {
            aliasUidMap.put(alias, uid);
            InputStream.executeNamed("lite_insert_keystore", () -> storeEntry(alias, uid, information));
            int opState3 = opMarker;
            opState = ((opState3 ^ 111) + ((opState3 & 111) << 1)) % 128;
            return;
        }
        int opState4 = opMarker;
        opState = ((opState4 ^ 109) + ((opState4 & 109) << 1)) % 128;
    }

    private void storeEntry(String alias, int uid, String information) {
        int opState2 = opMarker;
        opState = ((opState2 ^ 87) + ((opState2 & 87) << 1)) % 128;
        if (!((opState & 1) == 1)) {
            mappingStore.insertMapping(alias, uid, information);
        } else {
            mappingStore.insertMapping(alias, uid, information);
            throw new NullPointerException();
        }
    }

    @Override
    public void del(String alias, int uid, String callingPackage) throws RemoteException {
        int opState2 = opState;
        opMarker = ((opState2 ^ 25) + ((opState2 & 25) << 1)) % 128;
        if (alias == null) {
            opState = ((opMarker ^ 69) + ((opMarker & 69) << 1)) % 128;
            return;
        }
        Integer mappedUid = aliasUidMap.get(alias);
        if (mappedUid != null && mappedUid != uid) {
            return;
        }
        aliasUidMap.remove(alias);
        InputStream.executeNamed("lite_insert_keystore", () -> removeEntry(alias));
    }

    private void removeEntry(String alias) {
        opState = ((opMarker ^ 37) + ((opMarker & 37) << 1)) % 128;
        boolean state = opState % 2 == 0;
        if (state) {
            mappingStore.deleteMapping(alias);
        } else {
            mappingStore.deleteMapping(alias);
            throw new NullPointerException();
        }
    }

    public void deleteKeystoreMappingWithUid(int uid) {
        int opState2 = opState;
        opMarker = ((opState2 & 79) + (opState2 | 79)) % 128;
        boolean recentState = opMarker % 2 != 0;
        if (recentState) {
            InputStream.executeNamed("lite_delete_Keystore", () -> removeUidMappings(uid));
        } else {
            InputStream.executeNamed("lite_delete_Keystore", () -> removeUidMappings(uid));
            throw new ArithmeticException("divide by zero");
        }
        opState = ((opMarker ^ 107) + ((opMarker & 107) << 1)) % 128;
    }

    private void removeUidMappings(int uid) {
        int opState2 = opMarker;
        opState = ((opState2 ^ 93) + ((opState2 & 93) << 1)) % 128;
        List<String> keys = mappingStore.getAliasesByUid(uid);
        if (keys.isEmpty()) {
            int opState3 = opMarker;
            opState = ((opState3 ^ 123) + ((opState3 & 123) << 1)) % 128;
            boolean keystate = opState % 2 != 0;
            if (keystate) {
                throw new ArithmeticException("divide by zero");
            }
            return;
        }
        mappingStore.deleteMappingsByUid(uid);
        Set<String> aliasSet = new HashSet<>();
        Iterator<String> iterator = keys.iterator();
        int opState4 = opState;
        opMarker = ((opState4 ^ 107) + ((opState4 & 107) << 1)) % 128;
        while (iterator.hasNext()) {
            int opState5 = opMarker;
            opState = ((opState5 ^ 45) + ((opState5 & 45) << 1)) % 128;
            String alias = iterator.next();
            aliasUidMap.remove(alias);
            aliasSet.add(extractAlias(alias));
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            for (String alias : aliasSet) {
                int opState7 = opState;
                opMarker = ((opState7 ^ 117) + ((opState7 & 117) << 1)) % 128;
                boolean check = opMarker % 2 != 0;
                if (check) {
                    keyStore.deleteEntry(alias);
                } else {
                    keyStore.deleteEntry(alias);
                    throw new NullPointerException();
                }
            }
        } catch (Exception e) {
            AppLogger.warn(e);
        }
        int opState8 = opMarker;
        opState = ((opState8 ^ 69) + ((opState8 & 69) << 1)) % 128;
        boolean sz = opState % 2 != 0;
        if (sz) {
            throw new NullPointerException();
        }
    }

    // Drops everything up to and including the first '_'
    private String extractAlias(String uidAlias) {
        int opState2 = opState;
        opMarker = ((opState2 ^ 79) + ((opState2 & 79) << 1)) % 128;
        int index = uidAlias.indexOf('_');
        if (!(index == -1)) {
            int opState3 = opMarker;
            opState = ((opState3 ^ 79) + ((opState3 & 79) << 1)) % 128;
            boolean method = uidAlias.length() > index;
            if (method) {
                String alias = uidAlias.substring(index + 1);
                opMarker = ((opState ^ 75) + ((opState & 75) << 1)) % 128;
                return alias;
            }
        }
        opMarker = ((opState ^ 1) + ((opState & 1) << 1)) % 128;
        boolean slide = opMarker % 2 == 0;
        if (slide) {
            throw new NullPointerException();
        }
        return uidAlias;
    }
}
