/*
 * Binds one row of a RecyclerView list to a ResolveInfo entry, showing the entry's label and icon.
 * The base holder calls newHolder to wrap an inflated item_apk_file_list view in a ViewHolder that
 * looks up the icon and name views once, then passes each item to bindData, which casts it and
 * fills those views.
 */
package com.quavizo.app.core.view.test.holder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.newproject.R;

public class ApkFileItemHolder extends BaseItemHolder {

    public ApkFileItemHolder(Context fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_apk_file_list;
    }

    @Override
    public AbsHolder newHolder(View view) {
        return createHolder(view);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, Object data) {
        bindAppInfo((ViewHolder)holder,(ResolveInfo)data);
    }

    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The label and icon come from the package manager of the host activity; when fragment is null
     * nothing is set, so a recycled row keeps whatever it showed before.
     */
    protected void bindAppInfo(ViewHolder holder , ResolveInfo appInfo){
        if (fragment != null){
            PackageManager pm = fragment.getActivity().getPackageManager();
            CharSequence cs = appInfo.loadLabel(pm);
            holder.appName.setText(cs);
            Drawable drawable = appInfo.loadIcon(pm);
            holder.appIcon.setImageDrawable(drawable);
        }
    }

    public class ViewHolder extends AbsHolder{
        private ImageView appIcon;
        private TextView appName;
        /**
         * Both views are found once per item view here, so bindAppInfo only sets text and image on
         * each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            appIcon = (ImageView) findView(R.id.iv_app_icon);
            appName = (TextView) findView(R.id.tv_app_name);
        }
    }
}
