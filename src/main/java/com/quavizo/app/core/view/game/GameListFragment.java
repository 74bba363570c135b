/*
 * Lists the games of one feature category, twelve per page, with pull-to-refresh and load-more.
 * initView reads type, title and value from the arguments, adds an explanatory header for three of
 * the types and starts the first load. loadGameList turns type and value into a request map with
 * order and page, then the response handler resets the rows on page 1 and appends on later pages.
 * pageNumber is shared by the paging callbacks and that handler, and a failed load-more rolls it
 * back so the same page is requested again.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ScreenUtil;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.SearchViewModel;
import com.quavizo.app.newproject.R;

import java.util.Map;
import java.util.TreeMap;

public class GameListFragment extends BaseListFragment<SearchViewModel> {
    /**
     * Category key such as "genre" or "cloud"; it picks both the header text and the filter
     * parameter, and initView calls equals on it, so the argument is required.
     */
    private String type;
    private String title;
    /**
     * Filter value sent for most types, and for data_exchange "1" also picks the header text;
     * isFirst, unshared and refund ignore it and send "1".
     */
    private String value;

    /**
     * Next page to request, starting at 1; onRefresh resets it and onLoadMore advances it before
     * loading.
     */
    private int pageNumber = 1;

    public static GameListFragment newInstance(String type,String name,String value){
        GameListFragment fragment = new GameListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("name", name);
        bundle.putString("value", value);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder()
                .bind(GameInfoVo.class, new GameNormalItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (getArguments()!=null){
            type = getArguments().getString("type");
            title = getArguments().getString("name");
            value = getArguments().getString("value");
        }

        setTitleText(title);
        recyclerView.setLoadingMoreEnabled(true);
        // The cast requires LinearLayout params on the list; it gets 20 dp margins on both sides.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(ScreenUtil.dp2px(_mActivity,20),0, ScreenUtil.dp2px(_mActivity,20),0);
        recyclerView.setLayoutParams(layoutParams);

        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.item_game_list_header,null);
        TextView textView = headerView.findViewById(R.id.tv_text);

        // Only data_exchange, cloud and accelerate get a header; other types show the list alone.
        if (type.equals("data_exchange")){
            if ("1".equals(value)){
                textView.setText("安卓端和苹果端角色数据互通。你使用安卓设备或苹果设置玩的角色是相同的。");
            }else {
                textView.setText("安卓端和苹果端角色数据不互通。例如，你使用安卓设备只能获取安卓角色数据，无法获取苹果数据。");
            }
            recyclerView.addHeaderView(headerView);
        }else if (type.equals("cloud")){
            textView.setText("以下游戏可通过“个人中心-云挂机”入口进行游戏挂机。不占手机内存，24小时不掉线哦！");
            recyclerView.addHeaderView(headerView);
        }else if (type.equals("accelerate")){
            textView.setText("以下游戏支持加速功能。安装进入游戏后，通过游戏内加速浮标开启加速。\n*可能存在部分机型适配问题无法正常加速");
            recyclerView.addHeaderView(headerView);
        }
        loadGameList();
    }

    @Override
    public Object getPageName() {
        return null;
    }

    @Override
    public int getPageSize() {
        // Page size reported to the base list.
        return 12;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset before loading so the response handler replaces the old rows.
        pageNumber = 1;
        loadGameList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Advanced before the request; onAfter undoes it if this page fails.
        pageNumber++;
        loadGameList();
    }

    /*特色分类
    isFirst  首发游戏
    genre  游戏类型
    rebate 公益服务
    game_mode  玩法共享
    data_exchange  数据互通
    accelerate   游戏加速
    cloud  云挂机
    unshared 首发未共享
    refund   全额返利
    */

    private void loadGameList(){
        if (mViewModel!=null){
            // TreeMap keeps the keys sorted; an unknown type adds no filter, so only order and
            // page are sent.
            Map<String,String> map = new TreeMap<>();
            if (type.equals("isFirst")){
                map.put("is_first","1");
            }else if (type.equals("genre")){// 类型
                map.put("genre_ids",value);
            }else if (type.equals("rebate")){ // 公益
                map.put("rebate_type",value);
            }else if (type.equals("game_mode")){// 玩法
                map.put("game_mode",value);
            }else if (type.equals("data_exchange")){ // 数据互通
                map.put("data_exchange",value);
            }else if (type.equals("accelerate")){ // 游戏加速
                map.put("accelerate",value);
            }else if (type.equals("cloud")){
                map.put("cloud",value);
            }else if (type.equals("unshared")){
                map.put("unshared","1");
            }else if (type.equals("refund")){
                map.put("refund","1");
            }
            map.put("order","hot");
            map.put("page",String.valueOf(pageNumber));
            // Captures this request's page, since pageNumber may change before the response
            // arrives.
            final int requestPage = pageNumber;
            // One-element array so the anonymous callback can write it; it becomes true only when
            // the server reports success.
            final boolean[] loaded = {false};

            mViewModel.getGameList(map, new OnBaseCallback<GameListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    // Rolls back a failed load-more: requesting page 3 and failing leaves
                    // pageNumber at 3, so it drops to 2 and the next load-more asks for 3 again;
                    // page 1 is never rolled back, nor is a page that a refresh has since reset.
                    if (!loaded[0] && requestPage > 1 && pageNumber == requestPage) {
                        pageNumber--;
                    }
                    showSuccess();
                    // Called from onAfter, so it runs whatever onSuccess did.
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onSuccess(GameListVo vo) {
                    if (vo!=null){
                        if (vo.isStateOK()){
                            loaded[0] = true;
                            if (vo.getData()!=null&&!vo.getData().isEmpty()){
                                // Page 1 replaces the rows; later pages append.
                                if (pageNumber==1){
                                    clearData();
                                }
                                addAllData(vo.getData());
                                notifyData();
                            }else {
                                // An empty first page shows a placeholder, and an empty page at
                                // any point marks the list as having no more.
                                if (pageNumber==1){
                                    clearData();
                                    addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                }
                                setListNoMore(true);
                                notifyData();
                            }
                        }else {
                            ToastT.show(_mActivity,vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected boolean isCacheEnabled() {
        return true;
    }
}
