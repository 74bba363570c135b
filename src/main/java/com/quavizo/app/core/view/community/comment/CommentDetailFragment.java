package com.quavizo.app.core.view.community.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.ui.dialog.CustomDialog;
import com.quavizo.app.core.view.community.comment.holder.CommentDetailReplyHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.newproject.R;

/**
 * One comment with all its replies (arguments {@code cid} and {@code position}, the reply tapped
 * or -1): like a reply, reply to a reply.
 */
public class CommentDetailFragment extends BaseFragment<GameViewModel> {

    private int cid;
    private int position;
    private BaseRecyclerAdapter adapter;
    private RecyclerView recyclerView;

    public static CommentDetailFragment newInstance(int cid, int position) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "评论详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
            position = getArguments().getInt("position", -1);
        }
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new BaseRecyclerAdapter.Builder<>()
                .bind(CommentInfoVo.ReplyInfoVo.class, new CommentDetailReplyHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onLazyInitView() {
        super.onLazyInitView();
        loadComment();
    }

    private void loadComment() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getCommentInfo(cid, new OnBaseCallback<CommentInfoVo>() {
            @Override
            public void onSuccess(CommentInfoVo vo) {
                if (vo == null) {
                    return;
                }
                if (vo.isStateOK() && vo.getData() != null) {
                    CommentInfoVo.DataBean comment = vo.getData();
                    ((TextView) findViewById(R.id.tv_user_nickname)).setText(comment.getNickname());
                    ((TextView) findViewById(R.id.tv_comment_content)).setText(comment.getContent());
                    if (comment.getReply_list() != null) {
                        adapter.setDatas(comment.getReply_list());
                        adapter.notifyDataSetChanged();
                        if (position >= 0 && position < comment.getReply_list().size()) {
                            recyclerView.scrollToPosition(position);
                        }
                    }
                } else {
                    ToastT.error(_mActivity, vo.getMsg());
                }
            }
        });
    }

    /**
     * Likes reply {@code rid} (or takes the like back) and shows the replies again.
     */
    public void likeReply(int rid) {
        if (mViewModel == null || !checkLogin()) {
            return;
        }
        mViewModel.likeReply(rid, new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo == null) {
                    return;
                }
                if (vo.isStateOK()) {
                    loadComment();
                } else {
                    ToastT.error(_mActivity, vo.getMsg());
                }
            }
        });
    }

    /**
     * A tap on a reply: answers its author under the same comment.
     */
    public void onReplyClick(CommentInfoVo.ReplyInfoVo replyInfoVo) {
        if (!checkLogin()) {
            return;
        }
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_edit_comment, null);
        CustomDialog dialog = new CustomDialog(_mActivity, view, -1, -2, Gravity.BOTTOM);
        EditText editText = view.findViewById(R.id.et_comment);
        editText.setHint("回复@" + replyInfoVo.getNickname());
        view.findViewById(R.id.tv_comment_release).setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastT.warning(_mActivity, "请输入内容");
                return;
            }
            mViewModel.replyComment(cid, content, replyInfoVo.getUid(), new OnBaseCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo vo) {
                    if (vo != null && vo.isStateOK()) {
                        dialog.dismiss();
                        loadComment();
                    } else if (vo != null) {
                        ToastT.error(_mActivity, vo.getMsg());
                    }
                }
            });
        });
        dialog.show();
    }
}
