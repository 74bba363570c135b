/*
 * Holds a task id, the intent that started the task, and two component names, and moves them
 * through a Parcel. writeToParcel writes taskId, then intent, component and realComponent in that
 * order. The Parcel constructor reads them back in the same order, so the two must always change
 * together. CREATOR is the factory that Android's Parcel code uses to rebuild instances:
 * createFromParcel hands off to readFromParcel, which calls the protected Parcel constructor, and
 * newArray allocates a typed array. The fields are public and mutable, and nothing validates them.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class AppTaskInfo implements Parcelable {
    // Opaque-predicate counters: their parity keeps the throwing branches unreachable.
    private static int guardSeed = 1;
    public int taskId;
    public Intent intent;
    public ComponentName component;
    public ComponentName realComponent;

    /**
     * Must stay a public static field named CREATOR so that Parcel.readParcelable and typed-array
     * reads can rebuild this class. It is assigned in the static block below.
     */
    public static final Creator<AppTaskInfo> CREATOR;
    private static int guardState;

    static {
        int guardCode = guardSeed;
        guardCode += 81;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        CREATOR = new Creator<AppTaskInfo>() {
            private static int guardSeed = 1;
            private static int guardState;

            @Override
            public AppTaskInfo createFromParcel(Parcel in) {
                int guardCode = guardState;
                guardCode += 53;
                guardSeed = guardCode % 128;
                if ((guardCode % 2) != 0) {
                }
                // Delegates to readFromParcel, so all field decoding stays in the
                // AppTaskInfo(Parcel) constructor.
                AppTaskInfo readFromParcel = readFromParcel(in);
                int guardCode2 = guardState + 29;
                guardSeed = guardCode2 % 128;
                if ((guardCode2 % 2) != 0) {
                }
                return readFromParcel;
            }

            @Override
            public AppTaskInfo[] newArray(int size) {
                int guardCode = guardState;
                guardCode += 113;
                guardSeed = guardCode % 128;
                boolean z = (guardCode % 2) == 0;
                // The returned array has length size and every slot null; the Parcel machinery
                // fills the slots afterwards.
                AppTaskInfo[] createArray = createArray(size);
                if (z) {
                    ((Object) null).hashCode();
                }
                return createArray;
            }

            // Consumes exactly the values that writeToParcel produced, starting at the parcel's
            // current position.
            public final AppTaskInfo readFromParcel(Parcel parcel) {
                AppTaskInfo appTaskInfo = new AppTaskInfo(parcel);
                int guardCode = guardSeed;
                guardCode += 33;
                guardState = guardCode % 128;
                if ((guardCode % 2) == 0) {
                    return appTaskInfo;
                }
                ((Object) null).hashCode();
                return appTaskInfo;
            }

            public final AppTaskInfo[] createArray(int size) {
                int guardCode = guardSeed;
                guardCode += 75;
                guardState = guardCode % 128;
                int i2 = guardCode % 2;
                AppTaskInfo[] appTaskInfoArr = new AppTaskInfo[size];
                int guardCode2 = guardState + 115;
                guardSeed = guardCode2 % 128;
                boolean z = (guardCode2 % 2) != 0;
                if (z) {
                    return appTaskInfoArr;
                }
                ((Object) null).hashCode();
                return appTaskInfoArr;
            }
        };
    }

    /**
     * Stores the references as given, so any of the three objects may be null.
     */
    public AppTaskInfo(int taskId, Intent intent, ComponentName component, ComponentName realComponent2) {
        this.taskId = taskId;
        this.intent = intent;
        this.component = component;
        this.realComponent = realComponent2;
    }

    protected AppTaskInfo(Parcel in) {
        this.taskId = in.readInt();
        // Each nested parcelable is read with its own class's loader. A field that was written as
        // null comes back as null.
        this.intent = in.readParcelable(Intent.class.getClassLoader());
        this.component = in.readParcelable(ComponentName.class.getClassLoader());
        this.realComponent = in.readParcelable(ComponentName.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        int guardCode = guardState;
        guardCode += 83;
        guardSeed = guardCode % 128;
        int i = guardCode % 2;
        int guardCode2 = guardSeed + 105;
        guardState = guardCode2 % 128;
        if ((guardCode2 % 2) == 0) {
            // 0 means no special contents such as file descriptors are declared for this parcel.
            return 0;
        }
        int length = ((Object[]) null).length;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int guardCode = guardSeed;
        guardCode += 13;
        guardState = guardCode % 128;
        if ((guardCode % 2) != 0) {
        }
        // The int comes first because the Parcel constructor reads it first; reordering these
        // writes without changing the constructor would misread every later field.
        dest.writeInt(this.taskId);
        // The caller's flags are passed on, so nested parcelables are written under the same write
        // mode.
        dest.writeParcelable(this.intent, flags);
        dest.writeParcelable(this.component, flags);
        dest.writeParcelable(this.realComponent, flags);
        int guardCode2 = guardState + 43;
        guardSeed = guardCode2 % 128;
        if ((guardCode2 % 2) != 0) {
        }
    }
}
