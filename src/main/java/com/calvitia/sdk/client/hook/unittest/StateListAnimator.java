package com.calvitia.sdk.client.hook.unittest;

import android.app.IUiAutomationConnection;
import android.app.Instrumentation;
import android.app.UiAutomation;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.calvitia.sdk.u406u4c0u4cf.VirtualActivityManager;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StateListAnimator {

    public static final int FLAG_HIDDEN_API = 0x1;
    public static final int FLAG_TEST_API = 0x2;
    public static final int FLAG_ISOLATED_STORAGE = 0x4;
    public static final int FLAG_RESTART = 0x8;

    static final int STATUS_IN_PROGRESS = 0;
    static final int STATUS_FINISHED = 1;
    static final int STATUS_START = 2;

    static final int USER_ALL = -1;
    static final int USER_CURRENT = -2;

    static final int STATUS_ERROR = -3;
    static final int STATUS_ABORTED = -4;


    /**
     * Written by the status listener and read by the wait loop, so it is volatile.
     */
    volatile boolean finished = false;
    Application arguments;
    UiAutomation uiAutomation;
    TaskDescription[] taskDescriptions;
    Instrumentation instrumentation;

    private Object lock = new Object();

    ArrayList<String> notAnnotations = new ArrayList<>();


    public StateListAnimator(Instrumentation instrumentation, Bundle arguments) {
        this.notAnnotations.add("notAnnotation");
        this.instrumentation = instrumentation;
        this.arguments = parseArguments(arguments);
    }


    public void start() {
        try {
            // 1.获取UiAutomation
            uiAutomation = instrumentation.getUiAutomation();

            // 2.组装信息
            String[] split = this.arguments.component.split("/");
            String targetPackage = split[0];
            String targetClass = split[1];
            if (targetClass.startsWith("."))
                targetClass = targetPackage + targetClass;
            ComponentName target = new ComponentName(targetPackage, targetClass);

            int flags = 0;
            if (arguments.noHiddenApiChecks)
                flags |= FLAG_HIDDEN_API;
            if (arguments.testApiAccess) {
                flags |= FLAG_ISOLATED_STORAGE;
            }
            if (arguments.disableIsolatedStorage) {
                flags |= FLAG_TEST_API;
            }
            if (arguments.noRestart) {
                flags |= FLAG_RESTART;
            }

            // 3.执行app,使用watcher监听任务是否执行完毕
            InstrumentWatcher watcher = new InstrumentWatcher(listener);
            // Passes a binder wrapping this UiAutomation to the target under the
            // "HostServiceConnection" key.
            arguments.args.putBinder("HostServiceConnection", new LiteServiceConnection(uiAutomation));
            // The private connection field is read by reflection, so it depends on the platform
            // keeping that field name.
            IUiAutomationConnection connection = (IUiAutomationConnection) RefHelper.getObjectField(uiAutomation, "mUiAutomationConnection");
            VirtualActivityManager.getInstance().startInstrumentation2(target,
                    arguments.profileFile, flags, arguments.args, watcher, connection, Process.myUid(),
                    null);

            // 4.阻塞，并时不时判断是否有应用正在运行
            waitForTests();

        } catch (Throwable e) {
            AppLogger.error(e);
        }
    }

    /**
     * 监听测试过程信息，不再阻塞waitForTest也意味着结束
     */
    private InstrumentStatusListener listener = new InstrumentStatusListener() {
        @Override
        public void handleStatus(int type, Bundle output) {
            if (instrumentation != null) {
                // 1.转发信息给instrumentation
                instrumentation.sendStatus(type, output);
            }

            // 2.处理此次信息
            try {
                updateTaskStatus(type, output);
            } catch (Throwable e) {
                // Any failure while tracking status ends the wait loop rather than leaving it
                // blocked.
                AppLogger.error(e);
                markFinished();
            }
        }
    };

    private void waitForTests() throws InterruptedException {
        synchronized (lock) {
            // Waits at most one second per round, then polls the running packages; the loop only
            // ends when none are running or a status callback has set finished.
            lock.wait(1000);
            final List<String> packages = VirtualActivityManager.getInstance().getRunningPackageNames2();
            AppLogger.debug("test all app:"+packages);
            if(!packages.isEmpty() && !finished){
                // Each further round recurses on the same lock, so every second of a long test run
                // adds one stack frame.
                waitForTests();
            }else{
                AppLogger.debug("test over");
            }
            return;
        }
    }

    public LinkedList<String> splitArguments(String command) {
        // 1.取出非空字段
        final String trim = command.trim();
        LinkedList<String> result = new LinkedList<>();
        // Splits on single spaces and drops empty tokens, e.g. "  am  instrument -w a/b " gives
        // [am, instrument, -w, a/b].
        final String[] split = trim.split(" ");
        for (int i = 0; i < split.length; i++) {
            String str = split[i];
            if (!TextUtils.isEmpty(split[i])) {
                result.add(str.trim());
            }
        }
        return result;
    }

    public Application parseArguments(Bundle bundle) {
        // 1.切割shell命令
        String command = bundle.getString("shell");
        final LinkedList<String> queue = splitArguments(command);

        // 2.逐个取出并判断参数的含义,在此之前需要先去掉指令头
        Application instrument = new Application();
        // Drops the leading "am instrument", then takes the last token as the component before
        // reading options.
        skipArguments(queue, 2);
        final String target = queue.pollLast();
        instrument.component = target;
        while (!queue.isEmpty()) {
            final String s = queue.poll();
            // "-e" always consumes two tokens, a name and a value; names in notAnnotations are
            // dropped.
            if (s.equals("-e")) {
                String n = queue.poll();
                String v = queue.poll();
                if (notAnnotations.contains(n)) {
                    continue;
                }
                // A leading ' or " is taken to mean a quoted value, and the first and last
                // characters are removed, e.g. "'x'" gives "x".
                if (!v.startsWith("'")) {
                    v = v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
                } else {
                    v = v.substring(1, v.length() - 1);
                }
                instrument.args.putString(n, v);
            } else if (s.equals("-p")) {
                instrument.profileFile = queue.poll();
            } else if (s.equals("-w")) {
                instrument.wait = true;
            } else if (s.equals("-r")) {
                instrument.rawMode = true;
            } else if (s.equals("-m")) {
                instrument.protoStd = true;
            } else if (s.equals("-f")) {
                instrument.protoFile = true;
                // "-f" takes an optional next token as the profile file, but only when it does not
                // begin with "-".
                final String profile = queue.peek();
                if (TextUtils.isEmpty(profile))
                    continue;
                if (!profile.startsWith("-")) {
                    instrument.profileFile = queue.poll();
                }
            } else if (s.equals("--no_window_animation") || s.equals("--no-window-animation")) {
                instrument.noWindowAnimation = true;
            } else if (s.equals("--no-hidden-api-checks")) {
                instrument.noHiddenApiChecks = true;
            } else if (s.equals("--no-test-api-access")) {
                instrument.testApiAccess = false;
            } else if (s.equals("--no-isolated-storage")) {
                instrument.disableIsolatedStorage = true;
            } else if (s.equals("--user")) {
                instrument.userId = parseUserId(queue.poll());
            } else if (s.equals("--abi")) {
                instrument.abi = queue.poll();
            } else if (s.equals("--no-restart")) {
                instrument.noRestart = true;
            } else {
                AppLogger.error("Error：Unknown option :" + s);
            }

        }
        AppLogger.debug("parseInstrument:" + instrument);
        return instrument;
    }

    /**
     * "all" maps to USER_ALL, "current" and "cur" map to USER_CURRENT, and anything else must be
     * an integer or parseInt throws.
     */
    private int parseUserId(String userId) {
        if ("all".equals(userId)) {
            return USER_ALL;
        }
        if ("current".equals(userId) ==false) {
            if("cur".equals(userId)){
                return USER_CURRENT;
            }
            return Integer.parseInt(userId);
        }

        return USER_CURRENT;
    }

    /**
     * 跳过一些无用的参数
     *
     * @param arguments ,参数
     * @param size      ,跳过个数
     */
    private void skipArguments(List<String> arguments, int size) {
        for (int i = 0; i < size; i++) {
            arguments.remove(0);
        }
    }

    /**
     * STATUS_START and -1 carry no per-test result and are ignored; every other status must
     * include "numtests", "current" and "test".
     */
    private void updateTaskStatus(int status, Bundle arguments) {
        if (status == STATUS_START) {
            return;
        } else if (status == -1) {
            return;
        }

        // 根据arguments更新状态
        int testCount = arguments.getInt("numtests");

        boolean dataNull = taskDescriptions == null;
        if (dataNull) {
            // The array is sized once, from the first counted status; later changes to numtests do
            // not resize it.
            taskDescriptions = new TaskDescription[testCount];
        }

        int index = arguments.getInt("current"); // 从1开始
        String testName = arguments.getString("test");
        // "current" is 1-based, so test 1 goes in slot 0; a value of 0 or above numtests throws,
        // which the listener turns into markFinished.
        int arrIndex = index - 1;
        TaskDescription description = taskDescriptions[arrIndex];
        if (description == null) {
            description = new TaskDescription();
            description.index = index;
            description.testName = testName;
        }
        description.status = status;
        taskDescriptions[arrIndex] = description;

        // 检测状态是否全部完成
        for (TaskDescription taskDescription : taskDescriptions) {
            if (taskDescription == null || taskDescription.status == STATUS_FINISHED) {
                return;
            }
        }
        markFinished();
    }

    public void markFinished() {
        finished = true;
    }

    public static class TaskDescription {
        int index;// 序号
        String testName; // 任务名
        int status; // 状态

        private TaskDescription() {
        }
    }

}
