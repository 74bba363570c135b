package com.quavizo.app.core.data.model.game;

import java.io.Serializable;

/**
 * The game an APK download belongs to, kept with the download's progress.
 */
public class GameExtraVo implements Serializable {

    private final int gameid;
    private final String game_download_tag;
    private final String client_package_name;

    public GameExtraVo(int gameid, String game_download_tag, String client_package_name) {
        this.gameid = gameid;
        this.game_download_tag = game_download_tag;
        this.client_package_name = client_package_name;
    }

    public int getGameid() {
        return gameid;
    }

    public String getGame_download_tag() {
        return game_download_tag;
    }

    public String getClient_package_name() {
        return client_package_name;
    }
}
