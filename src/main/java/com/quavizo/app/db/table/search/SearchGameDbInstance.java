/*
 * Stores search history records (SearchGameVo rows) through one lazily created shared instance.
 * saveOrUpdate first queries for a row with the incoming record's game name and search type. If
 * one exists, only its add_time is refreshed; otherwise the new record gets the current time and
 * is inserted. getGamesByType reads the rows of one search type ordered on add_time, and the top-N
 * methods shorten that list without reordering it.
 */
package com.quavizo.app.db.table.search;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

/**
 * @describe 搜索游戏数据库
 */
public class SearchGameDbInstance {
    /**
     * volatile makes a fully constructed instance visible to threads that read the field outside
     * the lock in getInstance.
     */
    private volatile static SearchGameDbInstance instance;

    private SearchGameDbInstance() {

    }

    public static SearchGameDbInstance getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (SearchGameDbInstance.class) {
                if (instance == null) {
                    instance = new SearchGameDbInstance();
                }
            }
        }
        return instance;
    }

    /**
     * Null returns false without a database call; otherwise the adapter call's boolean result is
     * returned as is.
     */
    private boolean insertGame(SearchGameVo searchGameVo) {
        if (null == searchGameVo) {
            return false;
        }

        return FlowManager.l(SearchGameVo.class).a_(searchGameVo);
    }

    public boolean saveOrUpdate(SearchGameVo searchGameVo) {
        if (null == searchGameVo) {
            return false;
        }

        SearchGameVo searchGameVo_old = SQLite.a(new IProperty[0])
                .a(SearchGameVo.class)
                .a(SearchGameVo_Table.gameNameProperty.b(searchGameVo.getGamename()),
                        SearchGameVo_Table.searchTypeProperty.b(searchGameVo.getSearch_type()))
                .e();

        if (null != searchGameVo_old) {
            //仅更新搜索时间
            searchGameVo_old.setAdd_time(System.currentTimeMillis());
            return searchGameVo_old.update();
        } else {
            searchGameVo.setAdd_time(System.currentTimeMillis());
            return insertGame(searchGameVo);
        }
    }

    public List<SearchGameVo> getGamesByType(int searchType) {
        List<SearchGameVo> searchGameVoList = SQLite.a(new IProperty[0])
                .a(SearchGameVo.class)
                .a(SearchGameVo_Table.searchTypeProperty.b(searchType))
                .a(OrderBy.a(NameAlias.c("add_time")).c())
                .d();
        return searchGameVoList;
    }

    /**
     * A null list passes through. With 7 rows all 7 come back; with 25 rows subList returns a view
     * of indexes 0–9 backed by the full list.
     */
    public List<SearchGameVo> getTop10ByType(int searchType) {
        List<SearchGameVo> searchGameVoList = getGamesByType(searchType);
        if (searchGameVoList == null) {
            return null;
        }

        if (searchGameVoList.size() < 10) {
            return searchGameVoList;
        }
        return searchGameVoList.subList(0, 10);
    }


    public List<SearchGameVo> getTop5ByType(int searchType) {
        List<SearchGameVo> searchGameVoList = getGamesByType(searchType);
        if (searchGameVoList == null) {
            return null;
        }

        if (searchGameVoList.size() < 5) {
            return searchGameVoList;
        }
        return searchGameVoList.subList(0, 5);
    }


    /**
     * true only means no exception was thrown, so a search type with no rows also returns true.
     */
    public boolean deleteByType(int searchType) {
        try {
            SQLite.a()
                    .a(SearchGameVo.class)
                    .a(SearchGameVo_Table.searchTypeProperty.b(searchType))
                    .o();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean deleteGame(SearchGameVo searchGameVo) {
        if (null == searchGameVo) {
            return false;
        }

        return FlowManager.l(SearchGameVo.class).d(searchGameVo);
    }
}
