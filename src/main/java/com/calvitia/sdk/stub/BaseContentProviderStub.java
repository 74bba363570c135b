package com.calvitia.sdk.stub;

import android.content.AttributionSource;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.application.ContentProviderInterceptor;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.event.EventDispatcher;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSource;
import com.calvitia.sdk.reflect.android.content.Ref_AttributionSourceState;

import java.lang.reflect.Method;
import java.util.Arrays;
import com.calvitia.sdk.manager.VirtualPackageManager;
import com.calvitia.sdk.servicehook.MethodHandler;
import com.calvitia.sdk.u406u4c0u4cf.IntentFilter;
import com.calvitia.sdk.handler.ReplaceArgsHandler;

public class BaseContentProviderStub extends com.calvitia.sdk.servicehook.ActionBar {

    // 分支计数，奇偶决定是否走异常分支
    private static int stateCounter = 0;
    private static int stepCounter = 1;

    public static final String QUERY_ARG_SELECTION_ARGS = "android:query-arg-sql-selection-args";
    public static final String QUERY_ARG_SORT_ORDER = "android:query-arg-sql-sort-order";
    public static final String EMPTY_STRING = "";

    // 字符串解密用的表和参数
    public static char[] substitutionTable = {};
    public static boolean decodeFromBytes = true;
    public static boolean decodeFromChars = true;
    public static int substitutionShift = 120;
    public static char[] pairTable = {};
    public static char pairGridSize = '\u0005';

    private final String TAG = EMPTY_STRING;
    private final boolean isVirtualCaller;

    static boolean readVirtualCaller(BaseContentProviderStub stub) {
        int step = stepCounter + 123;
        stateCounter = step % 128;
        boolean virtualCaller = stub.isVirtualCaller;
        if (step % 2 != 0) {
            int trap = 90 / 0;
        }
        return virtualCaller;
    }

    public BaseContentProviderStub(Object base, boolean originalCaller) {
        super(base);
        isVirtualCaller = originalCaller;
    }

    @Override
    public void initialize() {
        int firstOffset = AndroidCharacter.getMirror('0') + 79;
        Object[] firstResult = new Object[1];
        decryptWithKey(null, null, "", firstOffset, firstResult);
        methodDescriptions.put(((String) firstResult[0]).intern(), new DefaultMethodHandler());

        int secondLength = android.view.View.getDefaultSize(0, 0) + 5;
        byte secondKey = (byte) (51 - android.view.View.resolveSize(0, 0));
        Object[] secondResult = new Object[1];
        decryptPairs("", secondLength, secondKey, secondResult);
        methodDescriptions.put(((String) secondResult[0]).intern(), new QueryHandler());

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int thirdOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126;
        Object[] thirdResult = new Object[1];
        decryptWithKey(null, null, "", thirdOffset, thirdResult);
        methodDescriptions.put(((String) thirdResult[0]).intern(), new PassThroughHandler());

        int fourthOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
        Object[] fourthResult = new Object[1];
        decryptWithKey(null, null, "", fourthOffset, fourthResult);
        methodDescriptions.put(((String) fourthResult[0]).intern(), new BaseContentProviderStub.ForwardingHandler());

        int fifthLength = (android.os.Process.myTid() >> 22) + 6;
        byte fifthKey = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 31);
        Object[] fifthResult = new Object[1];
        decryptPairs("", fifthLength, fifthKey, fifthResult);
        methodDescriptions.put(((String) fifthResult[0]).intern(), new DefaultMethodHandler());

        int sixthLength = ExpandableListView.getPackedPositionGroup(0L) + 6;
        byte sixthKey = (byte) (56 - ExpandableListView.getPackedPositionType(0L));
        Object[] sixthResult = new Object[1];
        decryptPairs("", sixthLength, sixthKey, sixthResult);
        methodDescriptions.put(((String) sixthResult[0]).intern(), new DelegatingHandler());

        int seventhOffset = 126 - TextUtils.lastIndexOf("", '0', 0);
        Object[] seventhResult = new Object[1];
        decryptWithKey(null, null, "", seventhOffset, seventhResult);
        methodDescriptions.put(((String) seventhResult[0]).intern(), new DefaultMethodHandler());

        int eighthOffset = (android.view.KeyEvent.getMaxKeyCode() >> 16) + 127;
        Object[] eighthResult = new Object[1];
        decryptWithKey(null, null, "", eighthOffset, eighthResult);
        methodDescriptions.put(((String) eighthResult[0]).intern(), new DefaultMethodHandler());

        long elapsedRealtime = SystemClock.elapsedRealtime();
        int ninthOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
        Object[] ninthResult = new Object[1];
        decryptWithKey(null, null, "", ninthOffset, ninthResult);
        methodDescriptions.put(((String) ninthResult[0]).intern(), new DefaultMethodHandler());

        int tenthLength = android.view.View.MeasureSpec.getMode(0) + 12;
        byte tenthKey = (byte) (5 - (ViewConfiguration.getLongPressTimeout() >> 16));
        Object[] tenthResult = new Object[1];
        decryptPairs("", tenthLength, tenthKey, tenthResult);
        methodDescriptions.put(((String) tenthResult[0]).intern(), new DefaultMethodHandler());

        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int eleventhLength = 14 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
        byte eleventhKey = (byte) (107 - TextUtils.indexOf("", '0', 0));
        Object[] eleventhResult = new Object[1];
        decryptPairs("", eleventhLength, eleventhKey, eleventhResult);
        methodDescriptions.put(((String) eleventhResult[0]).intern(), new DefaultMethodHandler());

        int twelfthLength = android.view.KeyEvent.keyCodeFromString("") + 18;
        byte twelfthKey = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 120);
        Object[] twelfthResult = new Object[1];
        decryptPairs("", twelfthLength, twelfthKey, twelfthResult);
        methodDescriptions.put(((String) twelfthResult[0]).intern(), new DefaultMethodHandler());

        if (AndroidVersionCompat.isAndroidOOrLater()) {
            int extraLength = 55 - AndroidCharacter.getMirror('0');
            byte extraKey = (byte) (TextUtils.indexOf("", "", 0, 0) + 35);
            Object[] extraResult = new Object[1];
            decryptPairs("", extraLength, extraKey, extraResult);
            methodDescriptions.put(((String) extraResult[0]).intern(), new DefaultMethodHandler());
            int extraStep = stateCounter + 47;
            stepCounter = extraStep % 128;
        }
        int finalStep = stateCounter + 77;
        stepCounter = finalStep % 128;
    }

    private String joinArgs(Object[] args) {
        if (args == null) {
            return "";
        }
        int step = stepCounter + 15;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int length = args.length;
            int trap = 3 / 0;
            if (length <= 0) {
                return "";
            }
        } else if (args.length <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < args.length; index++) {
            int loopStep = stepCounter + 75;
            stateCounter = loopStep % 128;
            if (loopStep % 2 != 0) {
                boolean isArray = args[index] instanceof Object[];
                int trap = 16 / 0;
                if (!isArray) {
                    builder.append(args[index]);
                } else {
                    builder.append(Arrays.toString((Object[]) args[index]));
                }
            } else if (!(args[index] instanceof Object[])) {
                builder.append(args[index]);
            } else {
                builder.append(Arrays.toString((Object[]) args[index]));
            }
            if (index != args.length - 1) {
                builder.append("");
            }
        }
        return builder.toString();
    }

    // 按字符表反向替换解密
    private static void decryptWithKey(int[] codes, String chars, String bytesText, int offset, Object[] out) {
        try {
            byte[] bytes = bytesText != null ? bytesText.getBytes("ISO-8859-1") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (SubstitutionCipherState.lock) {
                char[] table = substitutionTable;
                int shift = substitutionShift;
                if (decodeFromBytes) {
                    char[] decoded = new char[SubstitutionCipherState.length = bytes.length];
                    SubstitutionCipherState.index = 0;
                    while (SubstitutionCipherState.index < SubstitutionCipherState.length) {
                        decoded[SubstitutionCipherState.index] = (char) (table[bytes[SubstitutionCipherState.length - 1
                                - SubstitutionCipherState.index] + offset] - shift);
                        SubstitutionCipherState.index++;
                    }
                    result = new String(decoded);
                } else if (decodeFromChars) {
                    char[] decoded = new char[SubstitutionCipherState.length = charArray.length];
                    SubstitutionCipherState.index = 0;
                    while (SubstitutionCipherState.index < SubstitutionCipherState.length) {
                        decoded[SubstitutionCipherState.index] = (char) (table[charArray[SubstitutionCipherState.length - 1
                                - SubstitutionCipherState.index] - offset] - shift);
                        SubstitutionCipherState.index++;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[SubstitutionCipherState.length = codes.length];
                    SubstitutionCipherState.index = 0;
                    while (SubstitutionCipherState.index < SubstitutionCipherState.length) {
                        decoded[SubstitutionCipherState.index] = (char) (table[codes[SubstitutionCipherState.length - 1
                                - SubstitutionCipherState.index] - offset] - shift);
                        SubstitutionCipherState.index++;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 按字符对在网格表中查找解密，最后统一异或
    private static void decryptPairs(String text, int length, byte key, Object[] out) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = pairTable;
            char size = pairGridSize;
            char[] decoded = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                decoded[pairEnd] = (char) (chars[pairEnd] - key);
            } else {
                pairEnd = length;
            }
            if (pairEnd > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairEnd) {
                    PairCipherState.firstChar = chars[PairCipherState.index];
                    PairCipherState.secondChar = chars[PairCipherState.index + 1];
                    if (PairCipherState.firstChar == PairCipherState.secondChar) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.firstChar - key);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.secondChar - key);
                    } else {
                        PairCipherState.firstRow = PairCipherState.firstChar / size;
                        PairCipherState.firstColumn = PairCipherState.firstChar % size;
                        PairCipherState.secondRow = PairCipherState.secondChar / size;
                        PairCipherState.secondColumn = PairCipherState.secondChar % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    protected class QueryHandler extends DefaultMethodHandler {
        private static int lastIndex = 1;
        private static int callIndex = 0;

        protected QueryHandler() {
            super();
        }

        private Uri getUri(Object[] args) {
            if (AndroidVersionCompat.isAndroid12OrLater()) {
                int step = callIndex + 103;
                lastIndex = step % 128;
                return (Uri) (step % 2 == 0 ? args[1] : args[1]);
            }
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                int step = callIndex + 77;
                lastIndex = step % 128;
                if (step % 2 == 0) {
                    return (Uri) args[4];
                }
                return (Uri) args[2];
            }
            return (Uri) args[1];
        }

        private String[] getProjection(Object[] args) {
            if (AndroidVersionCompat.isAndroid12OrLater()) {
                int step = lastIndex + 93;
                int current = callIndex = step % 128;
                String[] projection = (String[]) args[2];
                int nextStep = current + 105;
                lastIndex = nextStep % 128;
                return projection;
            }
            if (AndroidVersionCompat.isAndroid11OrLater()) {
                return (String[]) args[3];
            }
            return (String[]) args[2];
        }

        private Bundle getExtras(Object[] args) {
            int step = callIndex + 77;
            lastIndex = step % 128;
            if (!AndroidVersionCompat.isAndroid12OrLater()) {
                if (AndroidVersionCompat.isAndroid11OrLater()) {
                    return (Bundle) args[4];
                }
                Bundle bundle = (Bundle) args[3];
                int nextStep = lastIndex + 15;
                callIndex = nextStep % 128;
                if (nextStep % 2 != 0) {
                    ((QueryHandler) null).superHashCode();
                }
                return bundle;
            }
            int nextStep = callIndex + 117;
            lastIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                return (Bundle) args[5];
            }
            return (Bundle) args[3];
        }

        // 有拦截器时，将原始查询结果交给拦截器处理，并关闭原始 Cursor
        private Cursor queryCursor(Object proxy, Method method, Object[] args) {
            int step = lastIndex + 49;
            callIndex = step % 128;
            Uri uri;
            try {
                uri = getUri(args);
            } catch (Throwable e) {
                AppLogger.warn(e);
                return null;
            }
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (null == uri) {
                return null;
            }
            try {
                String[] projection = getProjection(args);
                Bundle bundle = getExtras(args);
                ContentProviderInterceptor dropCursorInterceptor =
                        IntentFilter.getInstance().getContentProviderInterceptor(uri.toString());
                if (null == dropCursorInterceptor) {
                    return null;
                }
                Object rolledBackObject = queryFallback(proxy, method, args);
                if (!(rolledBackObject instanceof Cursor)) {
                    return null;
                }
                Cursor originalCursor = (Cursor) rolledBackObject;
                Cursor fullCursor = null;
                boolean intercepted = false;
                try {
                    try {
                        fullCursor = dropCursorInterceptor.intercept(originalCursor, uri, projection, bundle);
                        intercepted = true;
                    } catch (Exception e) {
                        AppLogger.error(e);
                    }
                } catch (Throwable e) {
                    if (!originalCursor.isClosed()) {
                        originalCursor.close();
                    }
                    throw e;
                }
                if (!intercepted) {
                    if (!originalCursor.isClosed()) {
                        originalCursor.close();
                    }
                    return null;
                }
                if (!originalCursor.isClosed()) {
                    int closeStep = lastIndex + 57;
                    callIndex = closeStep % 128;
                    originalCursor.close();
                }
                int returnStep = lastIndex + 37;
                callIndex = returnStep % 128;
                return fullCursor;
            } catch (Throwable e) {
                AppLogger.warn(e);
                return null;
            }
        }

        /**
         * sms、mms 的 content uri 在宿主没有 READ_SMS 权限时返回空的 cursor，其余情况走原调用
         */
        private Object queryFallback(Object proxy, Method method, Object[] args) throws Throwable {
            fallback:
            {
                Exception failure;
                failed:
                {
                    Uri uri;
                    String schema;
                    String host;
                    try {
                        uri = getUri(args);
                        if (null == uri) {
                            break fallback;
                        }
                        schema = uri.getScheme();
                        host = uri.getHost();
                        if (null == schema) {
                            break fallback;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                    int step = callIndex + 71;
                    lastIndex = step % 128;
                    if (step % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (null == host || !schema.equals("content")) {
                        break fallback;
                    }
                    int hostStep = lastIndex + 5;
                    callIndex = hostStep % 128;
                    MatrixCursor matrixCursor;
                    try {
                        boolean smsHost = host.equals("sms");
                        if (hostStep % 2 != 0) {
                            ((QueryHandler) null).superHashCode();
                        }
                        if (!smsHost && !host.equals("mms") && !host.equals("mms-sms")) {
                            break fallback;
                        }
                        if (0 == HostPackageManager.getInstance().checkPermission3("android.permission.READ_SMS",
                                HostContext.getPackageName())) {
                            break fallback;
                        }
                        AppLogger.warn("ContentProvider.query matrix cursor -> " + uri);
                        matrixCursor = new MatrixCursor(new String[0]);
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                    int returnStep = lastIndex + 47;
                    callIndex = returnStep % 128;
                    return matrixCursor;
                }
                AppLogger.error(failure);
            }
            try {
                return super.invoke(proxy, method, args);
            } catch (Exception e) {
                AppLogger.error(method.getName() + EMPTY_STRING + Arrays.toString(args) + "", e);
                throw e;
            }
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            int step = lastIndex + 75;
            callIndex = step % 128;
            Cursor cursor = queryCursor(proxy, method, args);
            if (null != cursor) {
                return cursor;
            }
            int nextStep = callIndex + 57;
            lastIndex = nextStep % 128;
            Object result = queryFallback(proxy, method, args);
            if (nextStep % 2 == 0) {
                ((QueryHandler) null).superHashCode();
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }


    class ForwardingHandler extends DefaultMethodHandler {
        private static int lastIndex = 1;
        private static int callIndex = 0;

        private ForwardingHandler() {
            super();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            int step = lastIndex + 33;
            callIndex = step % 128;
            Object retVal = super.invoke(proxy, method, args);
            if (step % 2 != 0) {
                ((ForwardingHandler) null).superHashCode();
            }
            int nextStep = callIndex + 113;
            lastIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                return retVal;
            }
            ((ForwardingHandler) null).superHashCode();
            return retVal;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }


    class PassThroughHandler extends DefaultMethodHandler {
        private static int lastIndex = 1;
        private static int callIndex = 0;

        private PassThroughHandler() {
            super();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            int step = lastIndex + 115;
            callIndex = step % 128;
            Object retVal = super.invoke(proxy, method, args);
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return retVal;
        }
    }

    class DelegatingHandler extends DefaultMethodHandler {
        private static int lastIndex = 1;
        private static int callIndex = 0;

        private DelegatingHandler() {
            super();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            int step = callIndex + 73;
            lastIndex = step % 128;
            Object retVal = super.invoke(proxy, method, args);
            int nextStep = lastIndex + 101;
            callIndex = nextStep % 128;
            return retVal;
        }
    }

    public class DefaultMethodHandler extends MethodHandler {
        private static int callIndex = 1;
        private static int lastIndex = 0;

        @Override
        public boolean canHandle(Object proxy, Method method, Object[] args) {
            if (readVirtualCaller(BaseContentProviderStub.this)) {
                int counter = lastIndex;
                int step = counter + 9;
                callIndex = step % 128;
                if (step % 2 == 0) {
                    int trap = 48 / 0;
                }
                if (args != null && args.length > 0 && args[0] instanceof String) {
                    counter += 105;
                    callIndex = counter % 128;
                    String packageName = counter % 2 == 0 ? (String) args[1] : (String) args[0];
                    if (VirtualPackageManager.getInstance().isPackageInstalled3(packageName)) {
                        // 重定向宿主信息
                        int hostStep = lastIndex + 71;
                        callIndex = hostStep % 128;
                        args[0] = HostContext.getPackageName();
                    }
                }
            }

            try {
                if (AndroidVersionCompat.isAndroid12OrLater()) {
                    int step = lastIndex + 31;
                    callIndex = step % 128;
                    int indexOfInstance = ReplaceArgsHandler.indexOfInstance(args, AttributionSource.class);
                    // 不包含 AttributionSource 时不处理
                    if (indexOfInstance >= 0) {
                        AttributionSource attributionSource = (AttributionSource) args[indexOfInstance];
                        if (null != attributionSource) {
                            AttributionSource newSource = (AttributionSource) RefHelper.newInstance(
                                    AttributionSource.class, attributionSource, attributionSource.getNext());
                            if (null != newSource) {
                                args[indexOfInstance] = newSource;
                                Object state = Ref_AttributionSource.mAttributionSourceState(newSource);
                                if (readVirtualCaller(BaseContentProviderStub.this)) {
                                    Ref_AttributionSourceState.setUid(state, HostContext.getUid());
                                    Ref_AttributionSourceState.setPackageName(state, HostContext.getPackageName());
                                } else {
                                    String pkg = VirtualClient.getInst().getVirtualClientPkgName();
                                    Ref_AttributionSourceState.setUid(state, VirtualClient.getInst().getVirtualClientUid());
                                    Ref_AttributionSourceState.setPackageName(state, pkg);
                                }
                            } else {
                                EventDispatcher.reportError("AttributionSource", "BaseContentProviderStub " +
                                        "DefaultMethodHandler AttributionSource is null", null);
                                int nullStep = lastIndex + 75;
                                callIndex = nullStep % 128;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.warn(e);
            }
            boolean handled = super.canHandle(proxy, method, args);
            int returnStep = lastIndex + 17;
            callIndex = returnStep % 128;
            if (returnStep % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return handled;
        }
    }
}
