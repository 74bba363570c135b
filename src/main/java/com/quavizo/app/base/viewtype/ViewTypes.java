/*
 * Registry that pairs data classes with their VHolders, where the viewType is the registration
 * index shared by both lists.
 */
package com.quavizo.app.base.viewtype;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.VHolder;

import java.util.ArrayList;
import java.util.List;

//viewType和VHolder的管理中心，管理所支持的数据类型和对应处理的VHolder
public class ViewTypes {
    private final List<Class<?>> types = new ArrayList<>();
    private final List<VHolder<?, ?>> holders = new ArrayList<>();

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull VHolder<T, ?> holder) {
        // Duplicates are not checked, and indexOf finds the first match, so re-registering a class
        // adds a holder that indexOfType never returns.
        this.types.add(clazz);
        this.holders.add(holder);
    }

    public int size() {
        return this.types.size();
    }

    //返回数据类型对应的viewType，未注册时返回-1
    public int indexOfType(Class<?> clazz) {
        // The match uses the exact Class, so a subclass of a registered type gives -1.
        int index = types.indexOf(clazz);
        return index != -1 ? index : -1;
    }

    //获取viewType对应的Holder
    public VHolder<?, ?> getHolder(int viewType) {
        // Passing -1 for an unregistered type throws IndexOutOfBoundsException.
        return holders.get(viewType);
    }

}
