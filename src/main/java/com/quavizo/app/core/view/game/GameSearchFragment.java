package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.SearchViewModel;
import com.quavizo.app.db.table.search.SearchGameDbInstance;
import com.quavizo.app.db.table.search.SearchGameVo;
import com.quavizo.app.newproject.R;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Game search: a search box, the last searches (kept in the search-history table) and the games
 * whose names hold the word, page by page.
 */
public class GameSearchFragment extends BaseListFragment<SearchViewModel> {

    /** The search type of game-name searches in the history table. */
    private static final int SEARCH_TYPE_GAME = 1;

    private EditText searchEdit;
    private LinearLayout historyLayout;
    private FlexboxLayout historyWords;
    private String keyword;
    private int pageNumber = 1;
    private int requestSerial;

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
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_search_header, headerLayout, false);
        headerLayout.addView(header);
        searchEdit = header.findViewById(R.id.et_search);
        historyLayout = header.findViewById(R.id.ll_search_history);
        historyWords = header.findViewById(R.id.flex_search_history);
        header.findViewById(R.id.tv_search).setOnClickListener(v -> search(searchEdit.getText().toString().trim()));
        header.findViewById(R.id.tv_clear_history).setOnClickListener(v -> {
            SearchGameDbInstance.getInstance().deleteByType(SEARCH_TYPE_GAME);
            showHistory();
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdit.getText().toString().trim());
                return true;
            }
            return false;
        });
        showHistory();
    }

    /** The newest ten searches as words to tap; the block hides when there are none. */
    private void showHistory() {
        historyWords.removeAllViews();
        List<SearchGameVo> history = SearchGameDbInstance.getInstance().getTop10ByType(SEARCH_TYPE_GAME);
        historyLayout.setVisibility(history == null || history.isEmpty() ? View.GONE : View.VISIBLE);
        if (history == null) {
            return;
        }
        for (SearchGameVo item : history) {
            TextView word = new TextView(_mActivity);
            word.setText(item.getGamename());
            word.setPadding(20, 8, 20, 8);
            word.setOnClickListener(v -> {
                searchEdit.setText(item.getGamename());
                search(item.getGamename());
            });
            historyWords.addView(word);
        }
    }

    private void search(String word) {
        if (TextUtils.isEmpty(word)) {
            ToastT.show(_mActivity, "请输入游戏名");
            return;
        }
        keyword = word;
        SearchGameVo searchGameVo = new SearchGameVo();
        searchGameVo.setGamename(word);
        searchGameVo.setSearch_type(SEARCH_TYPE_GAME);
        SearchGameDbInstance.getInstance().saveOrUpdate(searchGameVo);
        showHistory();
        pageNumber = 1;
        loadResults();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (keyword == null) {
            refreshAndLoadMoreComplete();
            return;
        }
        pageNumber++;
        loadResults();
    }

    private void loadResults() {
        if (mViewModel == null) {
            return;
        }
        Map<String, String> map = new TreeMap<>();
        map.put("kw", keyword);
        map.put("order", "hot");
        map.put("page", String.valueOf(pageNumber));
        final int page = pageNumber;
        final int serial = ++requestSerial;
        mViewModel.getGameList(map, new OnBaseCallback<GameListVo>() {
            private boolean loaded;

            @Override
            public void onAfter() {
                super.onAfter();
                if (serial == requestSerial && !loaded && page > 1) {
                    pageNumber = page - 1;
                }
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(GameListVo vo) {
                if (serial != requestSerial) {
                    return;
                }
                if (vo == null) {
                    return;
                }
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                loaded = true;
                if (page == 1) {
                    clearData();
                    setListNoMore(false);
                }
                if (vo.getData() != null && !vo.getData().isEmpty()) {
                    addAllData(vo.getData());
                } else {
                    if (page == 1) {
                        addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    }
                    setListNoMore(true);
                }
                notifyData();
            }
        });
    }
}
