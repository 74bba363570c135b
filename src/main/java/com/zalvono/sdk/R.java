package com.zalvono.sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_in_right = 2130772067;
        public static final int slide_out_right = 2130772068;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131099697;
        public static final int color_transparent_80 = 2131100006;
        public static final int green = 2131100099;
        public static final int purple_200 = 2131100214;
        public static final int purple_500 = 2131100215;
        public static final int purple_700 = 2131100216;
        public static final int teal_200 = 2131100251;
        public static final int teal_700 = 2131100252;
        public static final int white = 2131100270;

        private color() {
        }
    }

    public static final class drawable {
        public static final int balck_bg = 2131231113;
        public static final int bg_ff2f3131_round = 2131231368;
        public static final int bg_game_record_item_round = 2131231369;
        public static final int bg_top_round = 2131231373;
        public static final int bg_video_record_round = 2131231374;
        public static final int game_float_window_close = 2131231471;
        public static final int game_float_window_drawer_left = 2131231472;
        public static final int game_float_window_drawer_right = 2131231473;
        public static final int game_float_window_expand = 2131231474;
        public static final int gradient_bottom = 2131231475;
        public static final int gradient_df_bc = 2131231476;
        public static final int gradient_top = 2131231477;
        public static final int horizontal_style = 2131231479;
        public static final int ic_launcher_background = 2131231489;
        public static final int icon_add = 2131231502;
        public static final int icon_arrow = 2131231503;
        public static final int icon_back = 2131231504;
        public static final int icon_close = 2131231505;
        public static final int icon_empty = 2131231509;
        public static final int icon_exit_active = 2131231510;
        public static final int icon_exit_unactive = 2131231511;
        public static final int icon_eye_close = 2131231512;
        public static final int icon_eye_open = 2131231513;
        public static final int icon_left_back = 2131231516;
        public static final int icon_left_back_white = 2131231517;
        public static final int icon_menu_active = 2131231518;
        public static final int icon_menu_unactive = 2131231519;
        public static final int icon_move = 2131231520;
        public static final int icon_operate_float_window = 2131231521;
        public static final int icon_point = 2131231522;
        public static final int icon_record = 2131231523;
        public static final int icon_replay = 2131231524;
        public static final int icon_seekbar_thumb = 2131231525;
        public static final int icon_start = 2131231526;
        public static final int icon_stop = 2131231527;
        public static final int icon_subtract = 2131231528;
        public static final int icon_video = 2131231530;
        public static final int icon_video_back = 2131231531;
        public static final int icon_video_close = 2131231532;
        public static final int icon_video_play = 2131231533;
        public static final int progress_style = 2131231670;
        public static final int shape_btn_green = 2131231775;
        public static final int shape_btn_green_box = 2131231776;
        public static final int shape_input_box = 2131231917;
        public static final int shape_thumb = 2131231935;
        public static final int shape_white_bg = 2131231949;
        public static final int video_empty = 2131232254;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add = 2131296390;
        public static final int back = 2131296424;
        public static final int cancel = 2131296611;
        public static final int close = 2131296690;
        public static final int confirm = 2131296705;
        public static final int content = 2131296708;
        public static final int delete = 2131296733;
        public static final int double_click = 2131296754;
        public static final int et_input = 2131296800;
        public static final int eye = 2131296857;
        public static final int float_video_record_enter = 2131296981;
        public static final int float_video_record_list_back = 2131296982;
        public static final int float_video_record_list_bar_fl = 2131296983;
        public static final int float_video_record_list_empty = 2131296984;
        public static final int float_video_record_list_recyclerview = 2131296985;
        public static final int float_video_record_menu_back = 2131296986;
        public static final int float_video_record_menu_close = 2131296987;
        public static final int float_video_record_menu_ll = 2131296988;
        public static final int float_video_record_menu_start = 2131296989;
        public static final int float_video_record_play_iv = 2131296990;
        public static final int float_video_record_play_ll = 2131296991;
        public static final int float_video_record_play_progress_curTime = 2131296992;
        public static final int float_video_record_play_progress_fl = 2131296993;
        public static final int float_video_record_play_progress_seekbar = 2131296994;
        public static final int float_video_record_play_progress_status = 2131296995;
        public static final int float_video_record_play_progress_totalTime = 2131296996;
        public static final int float_video_record_play_replay = 2131296997;
        public static final int float_video_record_play_replay_back = 2131296998;
        public static final int float_video_record_play_replay_back_ = 2131296999;
        public static final int float_video_record_play_replay_fl = 2131297000;
        public static final int float_video_record_play_time = 2131297001;
        public static final int float_video_record_play_videoview = 2131297002;
        public static final int game_float_window_close = 2131297014;
        public static final int game_float_window_drawer_left = 2131297015;
        public static final int game_float_window_drawer_right = 2131297016;
        public static final int game_float_window_expand = 2131297017;
        public static final int game_float_window_operate_fl = 2131297018;
        public static final int game_view_container_fl = 2131297027;
        public static final int game_view_parent_ll = 2131297028;
        public static final int img_empty = 2131297094;
        public static final int item_record_video_filename = 2131297117;
        public static final int item_record_video_filetime = 2131297118;
        public static final int item_record_video_switch = 2131297119;
        public static final int item_record_video_thumbnail = 2131297120;
        public static final int long_click = 2131297772;
        public static final int num = 2131297863;
        public static final int operate_float = 2131297875;
        public static final int operate_func_window_automate = 2131297876;
        public static final int operate_func_window_automate_ll = 2131297877;
        public static final int operate_func_window_box_img = 2131297878;
        public static final int operate_func_window_box_ll = 2131297879;
        public static final int operate_func_window_close = 2131297880;
        public static final int operate_func_window_exit_img = 2131297881;
        public static final int operate_func_window_exit_ll = 2131297882;
        public static final int operate_func_window_record = 2131297883;
        public static final int operate_func_window_record_clarity = 2131297884;
        public static final int operate_func_window_record_hd = 2131297885;
        public static final int operate_func_window_record_ll = 2131297886;
        public static final int operate_func_window_record_normal = 2131297887;
        public static final int operate_func_window_split = 2131297888;
        public static final int operate_func_window_split_ll = 2131297889;
        public static final int operate_func_window_video = 2131297890;
        public static final int panel = 2131297902;
        public static final int point_item = 2131297922;
        public static final int record = 2131297957;
        public static final int record_name = 2131297958;
        public static final int recover = 2131297959;
        public static final int rv_record = 2131298079;
        public static final int save = 2131298088;
        public static final int save_cancel = 2131298089;
        public static final int save_ok = 2131298091;
        public static final int seek_bar = 2131298117;
        public static final int seek_cancel = 2131298118;
        public static final int seek_ok = 2131298119;
        public static final int seek_show = 2131298120;
        public static final int single = 2131298135;
        public static final int slide_click = 2131298139;
        public static final int start_stop = 2131298166;
        public static final int subtract = 2131298176;
        public static final int tip = 2131298264;
        public static final int top_content_sv = 2131298281;
        public static final int tv_text = 2131299059;

        private id() {
        }
    }

    public static final class layout {
        public static final int click_bottom_dialog = 2131493271;
        public static final int click_input_dialog = 2131493272;
        public static final int click_item_group = 2131493273;
        public static final int click_record_item = 2131493274;
        public static final int click_set_time_dialog = 2131493275;
        public static final int click_stop_dialog = 2131493276;
        public static final int click_type_dialog = 2131493277;
        public static final int float_video_record = 2131493339;
        public static final int float_video_record_list = 2131493340;
        public static final int float_video_record_play = 2131493341;
        public static final int item_record_video = 2131493753;
        public static final int layout_game_float_window_view = 2131494007;
        public static final int operate_func_window = 2131494204;
        public static final int operate_window = 2131494205;
        public static final int point = 2131494206;
        public static final int tip_dialog = 2131494250;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755037;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogSlideAnimation = 2131820814;
        public static final int Dialog_bottom_full = 2131820815;
        public static final int FennoNoDialogStyle = 2131820837;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131951616;

        private xml() {
        }
    }
}
