package com.quavizo.app.core.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;

/**
 * The app's view models: each forwards its calls to the repository named by its type argument.
 */
public class BaseViewModel<R> extends AbsViewModel<R> {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
