package com.quavizo.app.core.view.community.qa.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.AbsItemHolder;
import com.quavizo.app.core.data.model.community.qa.QaAnswerListVo;
import com.quavizo.app.newproject.R;

/**
 * An answer to a game question: who answered and the answer.
 */
public class QaAnswerItemHolder extends AbsItemHolder<QaAnswerListVo.DataBean, QaAnswerItemHolder.ViewHolder> {

    public QaAnswerItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_qa_answer;
    }

    @Override
    public AbsHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(ViewHolder holder, QaAnswerListVo.DataBean item) {
        holder.nicknameText.setText(item.getNickname());
        holder.contentText.setText(item.getContent());
    }

    public static class ViewHolder extends AbsHolder {
        private final TextView nicknameText;
        private final TextView contentText;

        public ViewHolder(View itemView) {
            super(itemView);
            nicknameText = findView(R.id.tv_answer_nickname);
            contentText = findView(R.id.tv_answer_content);
        }
    }
}
