package com.mvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.mvvm.util.Logger;
import com.mvvm.util.TUtil;

/**
 * View model whose repository is made from its type argument (a class with a no-argument
 * constructor). A repository that can't be made leaves mRepository null.
 */
public class AbsViewModel<T> extends AndroidViewModel {

    protected T mRepository;

    public AbsViewModel(@NonNull Application application) {
        super(application);
        Class<T> repositoryClass = TUtil.getTypeClass(this, 0);
        if (repositoryClass != null) {
            try {
                mRepository = repositoryClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Logger.log("AbsViewModel", "no repository " + repositoryClass.getName() + ": " + e);
            }
        }
    }
}
