package com.quavizo.app.core.view.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.message.InteractiveMessageListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.message.holder.MessageItemInfoHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.message.MessageViewModel;
import com.quavizo.app.db.table.message.MessageDbInstance;
import com.quavizo.app.db.table.message.MessageVo;
import com.quavizo.app.newproject.R;

import java.util.List;

/**
 * The "interact" tab of the message screen: the user's interaction messages (message type 2),
 * each marked "未读" until tapped; the read state is kept in the local message table.
 */
public class MessageListFragment extends BaseListFragment<MessageViewModel> {

    private int messageType;

    public static MessageListFragment newInstance(int messageType) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("message_type", messageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        BaseFragment parentFragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        return new BaseRecyclerAdapter.Builder()
                .bind(MessageVo.class, new MessageItemInfoHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, parentFragment)
                .setTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        messageType = getArguments() == null ? 2 : getArguments().getInt("message_type", 2);
        super.initView(savedInstanceState);
        setOnItemClickListener((view, position, data) -> {
            if (data instanceof MessageVo && ((MessageVo) data).getMessage_is_read() == 0) {
                MessageVo messageVo = (MessageVo) data;
                messageVo.setMessage_is_read(1);
                messageVo.setMessage_tips(null);
                MessageDbInstance.getInstance().updateMessage(messageVo);
                notifyData();
            }
        });
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        mViewModel.getInteractiveMessageList(1, getPageSize(), new OnBaseCallback<InteractiveMessageListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(InteractiveMessageListVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                clearData();
                if (vo.getData() == null || vo.getData().isEmpty()) {
                    addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    return;
                }
                List<MessageVo> messages = MessageMainFragment.convertToMessageVoList(vo.getData());
                for (int i = 0; i < messages.size(); i++) {
                    MessageVo messageVo = messages.get(i);
                    messageVo.setMessage_id(vo.getData().get(i).getId());
                    messageVo.setMessage_type(messageType);
                    MessageVo stored = MessageDbInstance.getInstance().getMessage(messageVo.getUid(), messageType, messageVo.getMessage_id());
                    messageVo.setMessage_is_read(stored == null ? 0 : stored.getMessage_is_read());
                    messageVo.setMessage_tips(messageVo.getMessage_is_read() == 0 ? "未读" : null);
                }
                addAllData(messages);
            }
        });
    }
}
