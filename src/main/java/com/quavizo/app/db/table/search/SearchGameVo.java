package com.quavizo.app.db.table.search;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One search-history row: the searched name, its game (if a game was picked) and the search type.
 */
public class SearchGameVo extends BaseModel {
    int _id;
    int gameid;
    String gamename;
    int game_type;
    long add_time;
    int search_type;

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getSearch_type() {
        return search_type;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }
}
