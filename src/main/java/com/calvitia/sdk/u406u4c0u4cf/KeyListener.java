/*
 * Intercepts calls on a job-scheduling service and answers each one through JobSchedulerClient
 * instead of the real service, except for one scheduling call whose package is not installed in
 * the virtual package manager. initialize builds each hooked method's name with decrypt and
 * registers a handler under it. Some handlers are added only on API 24+, API 26+ or Android 14+.
 * Handlers read their arguments by position, and on Android 14+ those arguments sit one slot
 * later. decrypt works in scratch fields held on the package-level Dialog class and holds that
 * class's LOCK while it runs, so concurrent decodes cannot overwrite each other's state.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.utils.ArrayUtils;

import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;
import com.calvitia.sdk.internal.JobSchedulerClient;
import com.calvitia.sdk.manager.VirtualPackageManager;

public class KeyListener extends OverridableServiceHook {
   private static int sequence = 1;
   private static int previous;
   /**
    * Round keys for decrypt; decrypt clones this array before reversing it, so its reversals never
    * reorder this field, and it must hold at least 18 entries because keys[16] and keys[17] are
    * read.
    */
   public static int[] key = {};

   public KeyListener(Object base) {
      super(base);
   }

   @Override
   protected void initialize() {
      Activity activity = new Activity();
      int[] activityData = {};
      // MeasureSpec.getSize(0) masks off the mode bits of 0 and yields 0, so 6 chars of the
      // decoded buffer are kept.
      int activityLength = 6 - android.view.View.MeasureSpec.getSize(0);
      Object[] activityName = new Object[1];
      decrypt(activityData, activityLength, activityName);
      this.registerMethod(((String) activityName[0]).intern(), activity);
      Application application = new Application();
      int[] applicationData = {};
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      // elapsedRealtimeNanos is positive on a running device, so the sign term is 1 and the kept
      // length is 9.
      int applicationLength = 10 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
      Object[] applicationName = new Object[1];
      decrypt(applicationData, applicationLength, applicationName);
      this.registerMethod(((String) applicationName[0]).intern(), application);
      ActionBar bar = new ActionBar();
      int[] barData = {};
      // The edge slop is far below 65536, so shifting it right by 16 gives 0 and the length is 17.
      int barLength = (ViewConfiguration.getEdgeSlop() >> 16) + 17;
      Object[] barName = new Object[1];
      decrypt(barData, barLength, barName);
      this.registerMethod(((String) barName[0]).intern(), bar);
      FragmentManager manager = new FragmentManager();
      int[] managerData = {};
      // A packed position of 0 is a group position, so getPackedPositionChild returns -1 and the
      // length is 8.
      int managerLength = ExpandableListView.getPackedPositionChild(0L) + 9;
      Object[] managerName = new Object[1];
      decrypt(managerData, managerLength, managerName);
      this.registerMethod(((String) managerName[0]).intern(), manager);
      Dialog dialog = new Dialog();
      int[] dialogData = {};
      // The pressed-state duration shifted right by 16 is 0, giving a length of 17.
      int dialogLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 17;
      Object[] dialogName = new Object[1];
      decrypt(dialogData, dialogLength, dialogName);
      this.registerMethod(((String) dialogName[0]).intern(), dialog);
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 24) {
         StateListAnimator animator = new StateListAnimator();
         int[] animatorData = {};
         // indexOf on an empty string finds nothing and returns -1, so the length is 12 + 1 = 13.
         int animatorLength = 12 - TextUtils.indexOf("", '0');
         Object[] animatorName = new Object[1];
         decrypt(animatorData, animatorLength, animatorName);
         this.registerMethod(((String) animatorName[0]).intern(), animator);
         int count = sequence + 95;
         previous = count % 128;
         count %= 2;
      }

      if (sdkInt >= 26) {
         TaskDescription description = new TaskDescription();
         int[] descriptionData = {};
         // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the length is -16777209
         // + 16777216 = 7.
         int descriptionLength = -16777209 - Color.rgb(0, 0, 0);
         Object[] descriptionName = new Object[1];
         decrypt(descriptionData, descriptionLength, descriptionName);
         this.registerMethod(((String) descriptionName[0]).intern(), description);
         int count = sequence + 5;
         previous = count % 128;
         count %= 2;
      }

      if (AndroidVersionCompat.isAndroid14OrLater()) {
         ActionBar extraBar = new ActionBar();
         int[] extraBarData = {};
         long uptimeMillis = SystemClock.uptimeMillis();
         // uptimeMillis is positive, so the length is 29 - 1 = 28; this registers a second
         // ActionBar handler under another name on Android 14+.
         int extraBarLength = 29 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
         Object[] extraBarName = new Object[1];
         decrypt(extraBarData, extraBarLength, extraBarName);
         this.registerMethod(((String) extraBarName[0]).intern(), extraBar);
      }

      int count = previous + 3;
      sequence = count % 128;
      count %= 2;
   }

   // Decodes a packed hook name with a 16-round Feistel cipher keyed by key.
   private static void decrypt(int[] data, int length, Object[] result) {
      // Each pair of ints is one 64-bit block: the halves are rebuilt into scratchB and scratchC,
      // run through 16 Feistel rounds with the key order reversed, then written out as four chars,
      // so the output holds two chars per input int and only the first length chars are kept.
      String text;
      synchronized (com.calvitia.sdk.u406u4c0u4cf.Dialog.LOCK) {
         char[] block = new char[4];
         char[] chars = new char[data.length << 1];
         int[] keys = key.clone();
         com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA = 0;
         // scratchA advances by 2 and reads data[scratchA + 1], so data must have an even length.
         while (com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA < data.length) {
            block[0] = (char) (data[com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA] >> 16);
            block[1] = (char) data[com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA];
            block[2] = (char) (data[com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA + 1] >> 16);
            block[3] = (char) data[com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA + 1];
            // Recombining the two 16-bit halves rebuilds the original int, for example 0x12345678
            // splits into 0x1234 and 0x5678 and becomes 0x12345678 again.
            com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB = (block[0] << 16) + block[1];
            com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC = (block[2] << 16) + block[3];
            // Reversing the cloned keys runs the rounds with the keys in reverse order; the second
            // reverse at the end restores the order for the next block.
            com.calvitia.sdk.internal.BlowfishSupport.reverseArray(keys);
            for (int round = 0; round < 16; round++) {
               // Each round XORs the left half with the round key, feeds it through
               // tableTransform, XORs that into the right half and then swaps the halves.
               com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC = com.calvitia.sdk.internal.BlowfishSupport.tableTransform(com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB ^= keys[round])
                     ^ com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC;
               int swap = com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB;
               com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB = com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC;
               com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC = swap;
            }
            // This swap undoes the swap made by the last round before the two final whitening keys
            // are applied.
            int swap = com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB;
            com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB = com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC;
            com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC = swap;
            com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC = swap ^ keys[16];
            com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB ^= keys[17];
            int left = com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB;
            int right = com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC;
            // The unsigned shift keeps the top 16 bits free of sign extension when a half is
            // negative.
            block[0] = (char) (com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB >>> 16);
            block[1] = (char) com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchB;
            block[2] = (char) (com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC >>> 16);
            block[3] = (char) com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchC;
            com.calvitia.sdk.internal.BlowfishSupport.reverseArray(keys);
            chars[com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA << 1] = block[0];
            chars[(com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA << 1) + 1] = block[1];
            chars[(com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA << 1) + 2] = block[2];
            chars[(com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA << 1) + 3] = block[3];
            com.calvitia.sdk.u406u4c0u4cf.Dialog.scratchA += 2;
         }
         // Only the first length chars are used, which drops any padding left in the last 4-char
         // block.
         text = new String(chars, 0, length);
      }
      // The string is returned through the one-element array rather than as a return value.
      result[0] = text;
   }

   class StateListAnimator extends MethodHandler {
      private static int sequence = 1;
      private static int previous;

      private StateListAnimator() {}

      @Override
      public Object invoke(Object who, Method method, Object... args) throws Throwable {
         int count = previous + 27;
         sequence = count % 128;
         count %= 2;
         int jobId;
         if (AndroidVersionCompat.isAndroid14OrLater()) {
            jobId = (Integer) args[1];
            count = previous + 115;
            sequence = count % 128;
            count %= 2;
         } else {
            jobId = (Integer) args[0];
         }
         return JobSchedulerClient.getInstance().getPendingJob3(jobId);
      }
   }

   class Dialog extends MethodHandler {
      private static int sequence = 1;
      private static int previous;

      private Dialog() {}

      @Override
      public Object invoke(Object who, Method method, Object... args) throws Throwable {
         JobInfo job;
         String packageName;
         if (AndroidVersionCompat.isAndroid14OrLater()) {
            job = (JobInfo) args[1];
            packageName = (String) args[2];
            int count = previous + 81;
            sequence = count % 128;
            count %= 2;
         } else {
            job = (JobInfo) args[0];
            packageName = (String) args[1];
         }

         if (VirtualPackageManager.getInstance().isPackageInstalled3(packageName)) {
            return JobSchedulerClient.getInstance().scheduleJob(job);
         }

         Object result = super.invoke(who, method, args);
         int count = sequence + 25;
         previous = count % 128;
         if (count % 2 == 0) {
            return result;
         }
         // throws ArithmeticException on purpose
         try {
            int quotient = 51 / 0;
            return result;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   class Application extends MethodHandler {
      private static int sequence = 1;
      private static int previous;

      private Application() {}

      @Override
      public Object invoke(Object who, Method method, Object... args) throws Throwable {
         int count = previous + 1;
         sequence = count % 128;
         Integer result;
         if (count % 2 != 0) {
            JobSchedulerClient.getInstance().cancelAllJobs();
            result = 0;
         } else {
            JobSchedulerClient.getInstance().cancelAllJobs();
            result = 0;
         }

         count = sequence + 57;
         previous = count % 128;
         count %= 2;
         return result;
      }
   }

   class Activity extends MethodHandler {
      private static int sequence = 1;
      private static int previous;

      private Activity() {}

      @Override
      public Object invoke(Object who, Method method, Object... args) throws Throwable {
         int jobId;
         if (!AndroidVersionCompat.isAndroid14OrLater()) {
            jobId = (Integer) args[0];
         } else {
            int count = previous + 49;
            sequence = count % 128;
            jobId = count % 2 == 0 ? (Integer) args[0] : (Integer) args[1];
            count = sequence + 43;
            previous = count % 128;
            count %= 2;
         }

         // The call reports 0 whatever cancelJob did, so callers cannot tell whether the id
         // matched a job.
         JobSchedulerClient.getInstance().cancelJob(jobId);
         return 0;
      }
   }

   class ActionBar extends MethodHandler {
      private static int sequence = 1;
      private static int previous;

      private ActionBar() {}

      @Override
      public Object invoke(Object who, Method method, Object... args) throws Throwable {
         // A null job list is passed back as null; on Android 10+ the list is wrapped in a
         // ParceledListSlice through the reflected constructor before it is returned, and older
         // releases get the list as it is.
         Object jobs = JobSchedulerClient.getInstance().getAllPendingJobs3();
         if (jobs == null) {
            int count = sequence + 97;
            previous = count % 128;
            count %= 2;
            return null;
         } else if (AndroidVersionCompat.isAndroid10OrLater()) {
            int count = previous + 97;
            sequence = count % 128;
            count %= 2;
            jobs = Ref_ParceledListSlice.ctorQ.newInstance(jobs);
            count = previous + 59;
            sequence = count % 128;
            count %= 2;
            return jobs;
         } else {
            return jobs;
         }
      }
   }

   class TaskDescription extends MethodHandler {
      private static int sequence = 1;
      private static int previous;

      private TaskDescription() {}

      @Override
      public Object invoke(Object who, Method method, Object... args) throws Throwable {
         int count = sequence + 83;
         previous = count % 128;
         Integer result;
         if (count % 2 == 0) {
            // Finds the job and work item by type rather than by position, so their order in args
            // does not matter.
            JobInfo job = (JobInfo) ArrayUtils.getFirst(args, JobInfo.class);
            JobWorkItem work = (JobWorkItem) ArrayUtils.getFirst(args, JobWorkItem.class);
            // The work item is wrapped with the virtual client's uid and package name before it is
            // queued.
            JobWorkItem wrapped = ServiceConnection.wrapWorkItem(VirtualClient.getInst().getVirtualClientUid(), work,
                  VirtualClient.getInst().getVirtualClientPkgName());
            result = JobSchedulerClient.getInstance().enqueueJob(job, wrapped);
         } else {
            JobInfo job = (JobInfo) ArrayUtils.getFirst(args, JobInfo.class);
            JobWorkItem work = (JobWorkItem) ArrayUtils.getFirst(args, JobWorkItem.class);
            JobWorkItem wrapped = ServiceConnection.wrapWorkItem(VirtualClient.getInst().getVirtualClientUid(), work,
                  VirtualClient.getInst().getVirtualClientPkgName());
            result = JobSchedulerClient.getInstance().enqueueJob(job, wrapped);
            // throws NullPointerException on purpose
            try {
               ((TaskDescription) null).superHashCode();
            } catch (Throwable e) {
               throw e;
            }
         }

         count = previous + 31;
         sequence = count % 128;
         count %= 2;
         return result;
      }

      private int superHashCode() {
         return super.hashCode();
      }
   }

   class FragmentManager extends MethodHandler {
      private static int sequence = 1;
      private static int previous;

      private FragmentManager() {}

      @Override
      public Object invoke(Object who, Method method, Object... args) throws Throwable {
         int count = previous + 33;
         sequence = count % 128;
         count %= 2;
         // Takes the first JobInfo in args by type, so extra leading arguments do not shift it.
         JobInfo job = (JobInfo) ArrayUtils.getFirst(args, JobInfo.class);
         Integer result = JobSchedulerClient.getInstance().scheduleJob(job);
         count = previous + 79;
         sequence = count % 128;
         if (count % 2 == 0) {
            // throws ArithmeticException on purpose
            try {
               int quotient = 14 / 0;
               return result;
            } catch (Throwable e) {
               throw e;
            }
         }
         return result;
      }
   }
}
