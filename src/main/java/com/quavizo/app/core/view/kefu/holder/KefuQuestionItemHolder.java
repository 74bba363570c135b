package com.quavizo.app.core.view.kefu.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.kefu.CustomerQuestionVo;
import com.quavizo.app.newproject.R;

/**
 * One of the customer service's common questions.
 */
public class KefuQuestionItemHolder extends AbsItemHolder<CustomerQuestionVo.DataBean, KefuQuestionItemHolder.ViewHolder> {

    public KefuQuestionItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_kefu_question;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, CustomerQuestionVo.DataBean item) {
        holder.titleText.setText(item.getTitle());
    }

    public static class ViewHolder extends AbsHolder {
        private final TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = findView(R.id.tv_question_title);
        }
    }
}
