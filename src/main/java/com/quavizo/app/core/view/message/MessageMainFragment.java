/*
 * Shows the "my messages" page with a system tab and an interaction tab, and loads the current
 * tab's data into its own XRecyclerView through MessageViewModel. The messageType field picks the
 * loader, and the page field is shared by initial load, reload, pull-to-refresh and load-more.
 * Both loaders use the same rule: page 1 clears the adapter and then shows either an empty
 * placeholder or the data, after saving the first item's id in SPUtils "SP_COMMON_NAME"; later
 * pages append, or mark the end when empty. Interaction results are turned into MessageVo rows by
 * convertToMessageVoList. It also adds a NewMessageListFragment and a MessageListFragment to
 * ll_content, and the tab clicks show one and hide the other.
 */
package com.quavizo.app.core.view.message;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;
import com.quavizo.app.core.data.model.message.InteractiveMessageListVo;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.message.holder.MessageItemInfoHolder;
import com.quavizo.app.core.view.message.holder.ServerMessageItemInfoHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.message.MessageViewModel;
import com.quavizo.app.db.table.message.MessageVo;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.newproject.R;
import com.quavizo.app.utils.sp.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageMainFragment extends BaseFragment<MessageViewModel> {

    // 声明常量
    public static final String SP_NAME_MESSAGE = "SP_MESSAGE";
    public static final String KEY_HAS_NEW_COMMENT_MESSAGE = "KEY_HAS_NEW_COMMENT_MESSAGE";

    public static final String TAG_DYNAMIC_GAME_MESSAGE_LOG_TIME = "TAG_DYNAMIC_GAME_MESSAGE_LOG_TIME";

    /**
     * Holds "system" or "interact"; every branch tests only for "system", so any other value takes
     * the interaction path.
     */
    private String messageType = "system";

    protected BaseRecyclerAdapter adapter;

    private XRecyclerView recyclerView;
    /**
     * 1 means the first page, which replaces the list; it is set to -1 once a later page comes
     * back empty.
     */
    private int page = 1;
    /**
     * Sent only with the interaction request; the system request takes just the page number.
     */
    private int pageSize = 12;

    @Override
    public Object getPageName() {
        return Constants.PAGE_MESSAGE_MAIN;
    }

    /**
     * Resets to the first page so the reload replaces the list for whichever tab is current.
     */
    @Override
    protected void onReloadData() {
        super.onReloadData();
        page = 1;
        if (messageType.equals("system")) {
            loadSystemMessages();
        } else {
            loadInteractMessages();
        }
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // The title is set after the views are built and the first load has been started.
        initViews();
        setTitleText("我的消息");
    }

    // 初始化控件
    private void initViews() {
        recyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        // The adapter must exist before reloadData, because the load callbacks call adapter.clear
        // and addAllData.
        initAdapter();
        // messageType is still "system" here, so the first load always fetches system messages.
        reloadData();

        // The interaction child is created with argument 2.
        NewMessageListFragment systemFragment = NewMessageListFragment.newInstance();
        MessageListFragment interactFragment = MessageListFragment.newInstance(2);

        // Both children share ll_content and only the system one starts visible; the tabs switch
        // with show/hide instead of replace, so each child keeps its views and loaded data.
        getChildFragmentManager().beginTransaction().add(R.id.ll_content, systemFragment).add(R.id.ll_content, interactFragment).show(systemFragment).hide(interactFragment).commit();

        // Selecting a tab sets messageType, colors its label blue and the other dark gray, and
        // swaps the visible child; it starts no load itself, and the next refresh or reload uses
        // the new type.
        findViewById(R.id.ll_system_message).setOnClickListener(v -> {
            messageType = "system";
            ((TextView) findViewById(R.id.tv_system_message)).setTextColor(Color.parseColor("#1B9DFE"));
            ((TextView) findViewById(R.id.tv_interact_message)).setTextColor(Color.parseColor("#333333"));
            getChildFragmentManager().beginTransaction().show(systemFragment).hide(interactFragment).commit();
        });
        findViewById(R.id.ll_interact_message).setOnClickListener(v -> {
            messageType = "interact";
            ((TextView) findViewById(R.id.tv_system_message)).setTextColor(Color.parseColor("#333333"));
            ((TextView) findViewById(R.id.tv_interact_message)).setTextColor(Color.parseColor("#1B9DFE"));
            getChildFragmentManager().beginTransaction().show(interactFragment).hide(systemFragment).commit();
        });
    }


    /**
     * Same steps as onReloadData but without the base-class call; used for the first load in
     * initViews.
     */
    private void reloadData() {
        page = 1;
        if (messageType.equals("system")) {
            loadSystemMessages();
        } else {
            loadInteractMessages();
        }
    }

    // 初始化适配器
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // Each row class maps to its holder: server message beans, converted interaction MessageVo
        // rows, and the EmptyDataVo placeholder; the fragment is stored under tag_fragment on the
        // adapter.
        adapter = new BaseRecyclerAdapter.Builder()
                .bind(NewMessageListVo.MessageDateBean.class, new ServerMessageItemInfoHolder(_mActivity))
                .bind(MessageVo.class, new MessageItemInfoHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build().setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true); // 支持下拉刷新
        // Only pull-to-refresh is on, so onRefresh drives reloads; the onLoadMore branch takes
        // effect only if loading more is switched on.
        recyclerView.setLoadingMoreEnabled(false); // 不支持加载更多

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if (messageType.equals("system")) {
                    loadSystemMessages();
                } else {
                    loadInteractMessages();
                }
            }

            @Override
            public void onLoadMore() {
                // Incrementing before the request makes the callback see page > 1, so results are
                // appended instead of replacing the list.
                page++;
                if (messageType.equals("system")) {
                    loadSystemMessages();
                } else {
                    loadInteractMessages();
                }
            }
        });
    }

    // 完成刷新
    public void refreshAndLoadMoreComplete() {
        // The null check covers calls made before initViews has found the list; both indicators
        // are ended because either gesture may have started the request.
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }


    private void loadSystemMessages() {
        // 加载网络数据，填充列表
        if (mViewModel != null) {
            // onAfter runs showSuccess and ends the refresh indicators; onSuccess fills the
            // adapter.
            mViewModel.getNewMessageList(page, new OnBaseCallback<NewMessageListVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onSuccess(NewMessageListVo vo) {
                    // Only an OK response with non-null data changes the list; a non-OK response
                    // shows its message in a toast, and a null response changes nothing.
                    if (vo != null && vo.isStateOK() && vo.getData() != null) {
                        // First page: the list is replaced. The first element's id is saved as
                        // "message_max" before the items are added.
                        if (page == 1) {
                            adapter.clear();
                            if (vo.getData().size() == 0) {
                                adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                // The list is redrawn so the placeholder appears in place of the
                                // cleared rows.
                                adapter.notifyDataSetChanged();
                            } else {
                                //保存最新一条数据的ID
                                NewMessageListVo.MessageDateBean bean = vo.getData().get(0);
                                new SPUtils("SP_COMMON_NAME").putInt("message_max", bean.getId());
                                adapter.addAllData(vo.getData());
                            }
                        } else {
                            // An empty later page ends paging: the footer shows no more, and page
                            // becomes -1.
                            if (vo.getData().size() == 0) {
                                recyclerView.setNoMore(true);
                                page = -1;
                            } else {
                                adapter.addAllData(vo.getData());
                            }
                        }
                    } else if (vo != null) {
                        ToastT.show(_mActivity, vo.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Mirrors loadSystemMessages but also sends pageSize, saves the first id as "interaction_tip",
     * and converts rows to MessageVo.
     */
    private void loadInteractMessages() {
        // 加载互动消息数据
        if (mViewModel != null) {
            mViewModel.getInteractiveMessageList(page, pageSize, new OnBaseCallback<InteractiveMessageListVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onSuccess(InteractiveMessageListVo vo) {
                    // Ends the indicators as soon as data arrives; onAfter ends them again
                    // afterwards.
                    refreshAndLoadMoreComplete();
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                if (page == 1) {
                                    adapter.clear();
                                    if (vo.getData().size() == 0) {
                                        adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // 保存最新一条数据的ID
                                        InteractiveMessageListVo.DataBean bean = vo.getData().get(0);
                                        new SPUtils("SP_COMMON_NAME").putInt("interaction_tip", bean.getId());
                                        // 将 InteractiveMessageListVo.DataBean 转换为 MessageVo
                                        List<MessageVo> messageVoList = convertToMessageVoList(vo.getData());
                                        adapter.addAllData(messageVoList);
                                    }
                                } else if (vo.getData().size() == 0) {
                                    recyclerView.setNoMore(true);
                                    page = -1;
                                } else {
                                    // 将 InteractiveMessageListVo.DataBean 转换为 MessageVo
                                    List<MessageVo> messageVoList = convertToMessageVoList(vo.getData());
                                    adapter.addAllData(messageVoList);
                                }
                            }
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * Builds one MessageVo per bean, in input order; an empty input gives an empty list. Every row
     * gets is_go_the_original 1, message_type 2 and message_is_read 1, and ids, type, content and
     * times are copied from the bean. The title is the community nickname plus a phrase chosen by
     * type 1 to 4: for example, type 2 with nickname "Ann" gives "Ann 回复了我". Any other type, or a
     * null community_info, leaves the title empty.
     */
    static List<MessageVo> convertToMessageVoList(List<InteractiveMessageListVo.DataBean> dataBeans) {
        List<MessageVo> messageVoList = new ArrayList<>();
        for (InteractiveMessageListVo.DataBean dataBean : dataBeans) {
            MessageVo messageVo = new MessageVo();
            messageVo.setComment_id(dataBean.getCid());
            messageVo.setQuestion_id(dataBean.getQid());
            messageVo.setAction_type(dataBean.getType());
            messageVo.setIs_go_the_original(1);
            String messageTitle = "";
            CommunityInfoVo communityInfo = dataBean.getCommunity_info();
            if (communityInfo != null) {
                if (dataBean.getType() == 1) {
                    messageTitle = communityInfo.getUser_nickname() + " 赞了我的点评";
                } else if (dataBean.getType() == 2) {
                    messageTitle = communityInfo.getUser_nickname() + " 回复了我";
                } else if (dataBean.getType() == 3) {
                    messageTitle = communityInfo.getUser_nickname() + " 赞了我的回复";
                } else if (dataBean.getType() == 4) {
                    messageTitle = communityInfo.getUser_nickname() + " 赞了我的回答";
                }
            }
            messageVo.setMessage_title(messageTitle);

            messageVo.setMessage_content(dataBean.getContent());
            messageVo.setMessage_time(dataBean.getAdd_time());
            messageVo.setCreate_time(dataBean.getCreate_time());

            messageVo.setMessage_type(2);
            messageVo.setMessage_is_read(1);
            // uid is the logged-in user's uid, or -1 when there is no user info.
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            // An exception while reading the uid is printed and skipped, so the row is still added
            // without a uid set.
            try {
                if (userInfo != null) {
                    messageVo.setUid(userInfo.getUid());
                } else {
                    messageVo.setUid(-1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            messageVoList.add(messageVo);
        }
        return messageVoList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_main;
    }

    @Override
    public int getContentLayoutId() {
        // Gives the base fragment the id of the content container view.
        return R.id.ll_content_layout;
    }

    @Override
    protected String getTitle() {
        return "消息页";
    }
}
