package com.calvitia.sdk.server.virtualservice.pm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the parceled list types: a list of elements written into one parcel. The parcel holds the
 * element count, then, for a non-empty list, the creator of the first element, then each element
 * behind a marker. Every element must be of the first element's class, because all of them are
 * read back with its creator. Subclasses say how an element and its creator are written and how
 * the creator is read.
 */
public abstract class StateListAnimator implements Parcelable {
    private final List list;
    private int maxInlineCount = Integer.MAX_VALUE;

    public StateListAnimator(List elements) {
        this.list = elements;
    }

    protected StateListAnimator(Parcel parcel, ClassLoader loader) {
        int count = parcel.readInt();
        this.list = new ArrayList<>(count);
        if (count <= 0) {
            return;
        }
        Parcelable.Creator<?> creator = readCreator(parcel, loader);
        Class<?> elementClass = null;
        for (int i = 0; i < count; i++) {
            if (parcel.readInt() == 0) {
                break;
            }
            Object element = creator instanceof Parcelable.ClassLoaderCreator
                    ? ((Parcelable.ClassLoaderCreator<?>) creator).createFromParcel(parcel, loader)
                    : creator.createFromParcel(parcel);
            if (elementClass == null) {
                elementClass = element.getClass();
            } else if (element.getClass() != elementClass) {
                throw new IllegalArgumentException("Wrong element class " + element.getClass().getName()
                        + ", expected " + elementClass.getName());
            }
            this.list.add(element);
        }
    }

    public List getList() {
        return this.list;
    }

    /**
     * Caps how many elements a parcel carries; the rest are left out of the written list.
     */
    public void setMaxInlineCount(int count) {
        this.maxInlineCount = count;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int count = Math.min(this.list.size(), this.maxInlineCount);
        parcel.writeInt(count);
        if (count <= 0) {
            return;
        }
        Class<?> elementClass = this.list.get(0).getClass();
        writeElementCreator(this.list.get(0), parcel);
        for (int i = 0; i < count; i++) {
            Object element = this.list.get(i);
            if (element.getClass() != elementClass) {
                throw new IllegalArgumentException("Wrong element class " + element.getClass().getName()
                        + ", expected " + elementClass.getName());
            }
            parcel.writeInt(1);
            writeElement(element, parcel, flags);
        }
    }

    protected abstract void writeElement(Object element, Parcel parcel, int flags);

    protected abstract void writeElementCreator(Object element, Parcel parcel);

    protected abstract Parcelable.Creator<?> readCreator(Parcel parcel, ClassLoader loader);
}
