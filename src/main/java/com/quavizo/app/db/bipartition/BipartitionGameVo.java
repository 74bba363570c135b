package com.quavizo.app.db.bipartition;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One cloned game: the game, its package in the clone space, the tag of its APK download and when
 * it was added.
 */
public class BipartitionGameVo extends BaseModel {
    int _id;
    int gameid;
    String gamename;
    int game_type;
    String gameicon;
    String genre_str;
    String package_name;
    String game_download_tag;
    long add_time;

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

    public String getGameicon() {
        return gameicon;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public void setGenre_str(String genre_str) {
        this.genre_str = genre_str;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getGame_download_tag() {
        return game_download_tag;
    }

    public void setGame_download_tag(String game_download_tag) {
        this.game_download_tag = game_download_tag;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }
}
