package com.quavizo.app.core.data.model.game.appointment;

/**
 * A coming game as a reservation row; game_status 0 reservable, 1 reserved, 10 online.
 */
public class GameAppointmentVo {
    private int gameid;
    private String gamename;
    private String otherGameName;
    private String gameicon;
    private int game_type;
    private String genre_str;
    private String bg_pic;
    private String online_text;
    private int game_status;
    private int appointment_count;
    private int is_first;

    public GameAppointmentVo() {
    }

    public GameAppointmentVo(int gameid, String gamename, String otherGameName, String gameicon, int game_type, String genre_str,
                             String bg_pic, String online_text, int game_status, int appointment_count, int is_first) {
        this.gameid = gameid;
        this.gamename = gamename;
        this.otherGameName = otherGameName;
        this.gameicon = gameicon;
        this.game_type = game_type;
        this.genre_str = genre_str;
        this.bg_pic = bg_pic;
        this.online_text = online_text;
        this.game_status = game_status;
        this.appointment_count = appointment_count;
        this.is_first = is_first;
    }

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getOtherGameName() {
        return otherGameName;
    }

    public String getGameicon() {
        return gameicon;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public String getOnline_text() {
        return online_text;
    }

    public int getGame_status() {
        return game_status;
    }

    public int getAppointment_count() {
        return appointment_count;
    }

    public int getIs_first() {
        return is_first;
    }
}
