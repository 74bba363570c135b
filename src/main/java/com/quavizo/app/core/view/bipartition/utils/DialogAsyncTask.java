/*
 * Base for background tasks that can show a non-cancelable loading dialog with a message and close
 * it when the task finishes or is cancelled. A subclass calls showDialog on the UI thread and may
 * then change the text with setMessage. The dialog is cancelled in onPostExecute or onCancelled,
 * so a subclass that overrides either must call super or the dialog stays open.
 */
package com.quavizo.app.core.view.bipartition.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quavizo.app.newproject.R;

/**
 * 显示加载等待对话框的 AsyncTask，执行结束后关闭对话框
 */

public abstract class DialogAsyncTask<Params,Progress,Result> extends AsyncTask<Params,Progress,Result> {
    /**
     * Null until showDialog runs, which is why both completion callbacks check it before
     * cancelling.
     */
    protected Dialog dialog;

    private Context context;
    private TextView messageView;

    public DialogAsyncTask(Context context){
        this.context = context;
    }

    /**
     * Must run before setMessage, because setMessage uses the messageView assigned here.
     * setCancelable(false) stops the back key and outside taps from closing the dialog, so only
     * the task callbacks close it.
     */
    protected void showDialog(String message){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_material_loading,null);
        messageView = view.findViewById(android.R.id.message);
        dialog = new AlertDialog.Builder(context,R.style.Theme_App_Dialog).setView(view).setCancelable(false).show();
        setMessage(message);
    }

    protected void setMessage(String message){
        // A null or empty message leaves the current text unchanged, which on first show is
        // whatever the layout defines.
        if(!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    protected void onCancelled(Result result) {
        if (dialog != null) {
            dialog.cancel();
        }
        super.onCancelled(result);
    }
}
