package com.tencent.luggage.wxa.SaaA.media;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int ad_player_controller = 2131099939;
        public static final int progress_bar_grey = 2131100217;
        public static final int time_progress_white = 2131100296;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int app_brand_video_center_btn_size = 2131165523;
        public static final int app_brand_video_control_bar_big_gap = 2131165524;
        public static final int app_brand_video_control_bar_bigger_gap = 2131165525;
        public static final int app_brand_video_control_bar_btn_gap;
        public static final int app_brand_video_control_bar_gap = 2131165527;
        public static final int app_brand_video_control_bar_height;
        public static final int app_brand_video_control_bar_horizontal_margin;
        public static final int app_brand_video_control_bar_progress_margin_left = 2131165530;
        public static final int app_brand_video_control_bar_progress_margin_right = 2131165531;
        public static final int app_brand_video_control_bar_time_textsize;
        public static final int app_brand_video_control_bar_time_width = 2131165533;
        public static final int app_brand_video_danmu_btn_width = 2131165534;
        public static final int app_brand_video_fullscreen_back_title_gap = 2131165535;
        public static final int app_brand_video_fullscreen_control_bar_btn_gap;
        public static final int app_brand_video_fullscreen_control_bar_height;
        public static final int app_brand_video_fullscreen_control_bar_horizontal_margin;
        public static final int app_brand_video_fullscreen_control_bar_time_textsize;
        public static final int app_brand_video_normal_btn_size = 2131165540;
        public static final int float_ball_music_view_height = 2131165639;
        public static final int float_ball_music_view_height_new = 2131165640;
        public static final int float_ball_music_view_icon_size = 2131165641;
        public static final int float_ball_music_view_padding = 2131165642;
        public static final int float_ball_music_view_width = 2131165643;
        public static final int float_ball_music_view_width_new = 2131165644;
        public static final int float_ball_ting_view_height = 2131165645;
        public static final int float_ball_ting_view_width = 2131165646;
        public static final int lrc_divider_height = 2131165663;
        public static final int lrc_drawable_width = 2131165664;
        public static final int lrc_text_size = 2131165665;
        public static final int lrc_time_text_size = 2131165666;
        public static final int lrc_time_width = 2131165667;
        public static final int lrc_timeline_height = 2131165668;
        public static final int music_gallery_item_padding = 2131165721;
        public static final int music_logo_height = 2131165722;
        public static final int source_layout_raduis = 2131165762;

        static {
            app_brand_video_control_bar_btn_gap = 2131165526;
            app_brand_video_control_bar_height = 2131165528;
            app_brand_video_control_bar_horizontal_margin = 2131165529;
            app_brand_video_control_bar_time_textsize = 2131165532;
            app_brand_video_fullscreen_control_bar_btn_gap = 2131165536;
            app_brand_video_fullscreen_control_bar_height = 2131165537;
            app_brand_video_fullscreen_control_bar_horizontal_margin = 2131165538;
            app_brand_video_fullscreen_control_bar_time_textsize = 2131165539;
        }
    }

    public static final class string {
        private string() {
        }

        public static final int app_brand_accessibility_video_view;
        public static final int app_name = 2131820766;
        public static final int default_music_prefix = 2131820890;
        public static final int fav_to_qq_music = 2131820904;
        public static final int finder_music_search_delete_all_history = 2131820905;
        public static final int fts_search_enter_wording = 2131820906;
        public static final int go_to_app_brand = 2131820910;
        public static final int go_to_app_tips = 2131820911;
        public static final int load_more_footer_tip = 2131820944;
        public static final int lrc_label = 2131820951;
        public static final int luggage_app_brand_video_brightness;
        public static final int luggage_app_brand_video_volume;
        public static final int menu_go_to_qq_music = 2131820976;
        public static final int menu_my_mv = 2131820977;
        public static final int menu_post_from_album = 2131820978;
        public static final int menu_post_from_camera = 2131820979;
        public static final int menu_post_from_finder = 2131820980;
        public static final int menu_set_status = 2131820982;
        public static final int music_chat_footer_poi_btn = 2131820993;
        public static final int music_clear_cancel = 2131820994;
        public static final int music_clear_content = 2131820995;
        public static final int music_clear_ok = 2131820996;
        public static final int music_clear_screen = 2131820997;
        public static final int music_clipboard_toast = 2131820998;
        public static final int music_comment_content_hint = 2131820999;
        public static final int music_comment_hint = 2131821000;
        public static final int music_comment_ref_prefix = 2131821001;
        public static final int music_detail_playing = 2131821002;
        public static final int music_detail_split = 2131821003;
        public static final int music_dialog_mv_list_title = 2131821004;
        public static final int music_dialog_tab_introduce = 2131821005;
        public static final int music_dialog_tab_my_fav = 2131821006;
        public static final int music_dialog_tab_my_like = 2131821007;
        public static final int music_dialog_tab_my_post = 2131821008;
        public static final int music_dialog_title = 2131821009;
        public static final int music_dialog_title_album = 2131821010;
        public static final int music_dialog_title_finder = 2131821011;
        public static final int music_dialog_toast_tip_err = 2131821012;
        public static final int music_dialog_toast_tip_ok = 2131821013;
        public static final int music_download_wrong = 2131821014;
        public static final int music_favorite = 2131821015;
        public static final int music_file_wrong;
        public static final int music_float_window = 2131821017;
        public static final int music_i_know_it = 2131821018;
        public static final int music_just_now = 2131821019;
        public static final int music_live_new_comment_tip = 2131821020;
        public static final int music_main_del_my_mv_fail = 2131821021;
        public static final int music_main_del_my_mv_ok = 2131821022;
        public static final int music_main_del_my_mv_tip = 2131821023;
        public static final int music_main_func_comment = 2131821024;
        public static final int music_main_func_make = 2131821025;
        public static final int music_main_like = 2131821026;
        public static final int music_main_mv_chatting_copy = 2131821027;
        public static final int music_main_mv_empty = 2131821028;
        public static final int music_main_mv_expose = 2131821029;
        public static final int music_main_refer_prefix = 2131821030;
        public static final int music_main_refer_suffix = 2131821031;
        public static final int music_main_share_sns_mv = 2131821032;
        public static final int music_main_switch_mv_list = 2131821033;
        public static final int music_main_video_stop_tip = 2131821034;
        public static final int music_mv_finder_find_none = 2131821035;
        public static final int music_mv_flex_min_video_limit = 2131821036;
        public static final int music_mv_h5_title = 2131821037;
        public static final int music_mv_listen_vip_song = 2131821038;
        public static final int music_mv_maker_fix_title = 2131821039;
        public static final int music_mv_maker_flex_title = 2131821040;
        public static final int music_mv_maker_item_duration = 2131821041;
        public static final int music_mv_maker_item_time_crop = 2131821042;
        public static final int music_mv_maker_title = 2131821043;
        public static final int music_mv_open_vip = 2131821044;
        public static final int music_mv_posting_share_title = 2131821045;
        public static final int music_mv_reach_max_limit = 2131821046;
        public static final int music_no_lyrics = 2131821047;
        public static final int music_number_10000 = 2131821048;
        public static final int music_number_1000000_en = 2131821049;
        public static final int music_number_10000_en = 2131821050;
        public static final int music_number_more_than_10000 = 2131821051;
        public static final int music_number_more_than_100000000 = 2131821052;
        public static final int music_number_more_than_100000000_en = 2131821053;
        public static final int music_number_more_than_100000000_en_v2 = 2131821054;
        public static final int music_number_more_than_100000000_v2 = 2131821055;
        public static final int music_number_more_than_10000_en = 2131821056;
        public static final int music_number_more_than_billion_en = 2131821057;
        public static final int music_online_listener = 2131821058;
        public static final int music_only_u_listening = 2131821059;
        public static final int music_player_play = 2131821060;
        public static final int music_player_stop = 2131821061;
        public static final int music_player_ui_title = 2131821062;
        public static final int music_post_background_tip = 2131821063;
        public static final int music_post_change_cover = 2131821064;
        public static final int music_post_intro_title = 2131821065;
        public static final int music_post_menu_album = 2131821066;
        public static final int music_post_menu_camera = 2131821067;
        public static final int music_post_menu_not_save = 2131821068;
        public static final int music_post_menu_save = 2131821069;
        public static final int music_post_save_draft_title = 2131821070;
        public static final int music_post_tip = 2131821071;
        public static final int music_post_title = 2131821072;
        public static final int music_post_title2 = 2131821073;
        public static final int music_post_to_finder = 2131821074;
        public static final int music_prefix = 2131821075;
        public static final int music_ref_finder_info_postfix = 2131821076;
        public static final int music_ref_finder_info_prefix = 2131821077;
        public static final int music_remove_cover_video = 2131821078;
        public static final int music_send_to_friend = 2131821079;
        public static final int music_share_timeline = 2131821080;
        public static final int music_share_topstory = 2131821081;
        public static final int music_song_unkown_singer = 2131821082;
        public static final int music_status_title = 2131821083;
        public static final int music_talk_back_mv_back = 2131821084;
        public static final int music_talk_back_mv_jump_qq_music = 2131821085;
        public static final int music_talk_back_mv_more = 2131821086;
        public static final int music_talk_back_notification_button_next = 2131821087;
        public static final int music_talk_back_notification_button_pause;
        public static final int music_talk_back_notification_button_play;
        public static final int music_talk_back_notification_button_pre = 2131821090;
        public static final int music_talk_back_notification_button_stop = 2131821091;
        public static final int music_tips_loading_video = 2131821092;
        public static final int music_tips_video_detail = 2131821093;
        public static final int music_title = 2131821094;
        public static final int music_url_wrong;
        public static final int music_web = 2131821096;
        public static final int no_licence_lyric_wording = 2131821099;
        public static final int qq_music = 2131821216;
        public static final int scan_music_prefix = 2131821232;
        public static final int search_no_result = 2131821236;
        public static final int shake_first_time_chatting = 2131821238;
        public static final int shake_first_time_favorite = 2131821239;
        public static final int shake_first_time_shake = 2131821240;
        public static final int shake_first_time_timeline = 2131821241;
        public static final int shake_music_app = 2131821242;
        public static final int shake_music_origin = 2131821243;
        public static final int switch_to_multi_music = 2131821254;
        public static final int switch_to_single_music = 2131821255;
        public static final int user_share_music = 2131821268;
        public static final int without_lyric = 2131821272;

        static {
            app_brand_accessibility_video_view = 2131820589;
            luggage_app_brand_video_brightness = 2131820958;
            luggage_app_brand_video_volume = 2131820959;
            music_file_wrong = 2131821016;
            music_talk_back_notification_button_pause = 2131821088;
            music_talk_back_notification_button_play = 2131821089;
            music_url_wrong = 2131821095;
        }
    }

    public static final class style {
        private style() {
        }

        public static final int AppBrandVideoProgressBar = 2131886088;
        public static final int NotificationInfo = 2131886360;
        public static final int NotificationTitle = 2131886361;
        public static final int appBrandVideoMediumCustomWhiteProgressBar = 2131886735;
    }

    public static final class id {
        private id() {
        }

        public static final int action_download;
        public static final int adjust_content;
        public static final int adjust_icon;
        public static final int adjust_info_layout;
        public static final int adjust_percent_indicator;
        public static final int app_brand_video_preview_ui_controller_bar_id;
        public static final int bottom_sheet_custom_layout = 2131362055;
        public static final int bottom_sheet_ll = 2131362059;
        public static final int center_play_btn;
        public static final int cover;
        public static final int cover_area;
        public static final int cover_play_btn;
        public static final int cover_play_btn_area;
        public static final int cover_total_time;
        public static final int danmaku_btn;
        public static final int danmaku_view;
        public static final int exit_fullscreen_btn;
        public static final int full_screen_btn;
        public static final int fullscreen_title_bar;
        public static final int image_view;
        public static final int music_notification_album;
        public static final int music_notification_close;
        public static final int music_notification_desc;
        public static final int music_notification_next;
        public static final int music_notification_pause;
        public static final int music_notification_pre;
        public static final int music_notification_title;
        public static final int music_video_layout = 2131362541;
        public static final int mute_btn;
        public static final int pageIndicator;
        public static final int parentLayout = 2131362587;
        public static final int play_btn;
        public static final int play_current_time_tv;
        public static final int play_total_time_tv;
        public static final int player_bottom_progress_bar_background;
        public static final int player_bottom_progress_bar_front;
        public static final int player_bottom_progress_root;
        public static final int player_progress_bar;
        public static final int player_progress_bar_background;
        public static final int player_progress_bar_front;
        public static final int player_progress_bar_middle;
        public static final int player_progress_point;
        public static final int player_progress_root;
        public static final int progress;
        public static final int root;
        public static final int seekBar = 2131362764;
        public static final int timeEnd = 2131362925;
        public static final int timeStart = 2131362926;
        public static final int title;
        public static final int video_container;
        public static final int video_cover;
        public static final int video_duration;
        public static final int video_footer_root;
        public static final int video_loading;
        public static final int video_player_seek_bar;
        public static final int video_root;
        public static final int video_thumb;
        public static final int video_tips;
        public static final int video_view;
        public static final int viewPager;

        static {
            action_download = 2131361856;
            adjust_content = 2131361890;
            adjust_icon = 2131361891;
            adjust_info_layout = 2131361892;
            adjust_percent_indicator = 2131361893;
            app_brand_video_preview_ui_controller_bar_id = 2131361999;
            center_play_btn = 2131362140;
            cover = 2131362207;
            cover_area = 2131362208;
            cover_play_btn = 2131362209;
            cover_play_btn_area = 2131362210;
            cover_total_time = 2131362211;
            danmaku_btn = 2131362222;
            danmaku_view = 2131362223;
            exit_fullscreen_btn = 2131362316;
            full_screen_btn = 2131362343;
            fullscreen_title_bar = 2131362344;
            image_view = 2131362391;
            music_notification_album = 2131362533;
            music_notification_close = 2131362534;
            music_notification_desc = 2131362535;
            music_notification_next = 2131362536;
            music_notification_pause = 2131362537;
            music_notification_pre = 2131362538;
            music_notification_title = 2131362539;
            mute_btn = 2131362542;
            pageIndicator = 2131362583;
            play_btn = 2131362614;
            play_current_time_tv = 2131362615;
            play_total_time_tv = 2131362616;
            player_bottom_progress_bar_background = 2131362617;
            player_bottom_progress_bar_front = 2131362618;
            player_bottom_progress_root = 2131362619;
            player_progress_bar = 2131362620;
            player_progress_bar_background = 2131362621;
            player_progress_bar_front = 2131362622;
            player_progress_bar_middle = 2131362623;
            player_progress_point = 2131362624;
            player_progress_root = 2131362625;
            progress = 2131362641;
            root = 2131362717;
            title = 2131362938;
            video_container = 2131363027;
            video_cover = 2131363028;
            video_duration = 2131363029;
            video_footer_root = 2131363030;
            video_loading = 2131363032;
            video_player_seek_bar = 2131363033;
            video_root = 2131363034;
            video_thumb = 2131363035;
            video_tips = 2131363036;
            video_view = 2131363037;
            viewPager = 2131363040;
        }
    }

    public static final class integer {
        private integer() {
        }

        public static final int lrc_animation_duration = 2131427344;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int app_brand_dot_percent_indicator_dot_off_shape;
        public static final int app_brand_dot_percent_indicator_dot_on_shape;
        public static final int app_brand_video_brightness_icon;
        public static final int app_brand_video_control_bar_bg = 2131230870;
        public static final int app_brand_video_cover_play_btn = 2131230871;
        public static final int app_brand_video_danmu_off;
        public static final int app_brand_video_danmu_on;
        public static final int app_brand_video_fullscreen_back = 2131230874;
        public static final int app_brand_video_fullscreen_btn;
        public static final int app_brand_video_fullscreen_exit_btn;
        public static final int app_brand_video_info_container_shape = 2131230877;
        public static final int app_brand_video_mute_btn_off;
        public static final int app_brand_video_mute_btn_on;
        public static final int app_brand_video_play_btn_pause;
        public static final int app_brand_video_play_btn_play;
        public static final int app_brand_video_progress_white_medium_holo = 2131230882;
        public static final int app_brand_video_title_bar_bg = 2131230883;
        public static final int app_brand_video_volume_icon;
        public static final int default_icon_music;
        public static final int ic_qrlogin_wechat;
        public static final int media_player_control_btn = 2131231050;
        public static final int media_player_pause_btn;
        public static final int media_player_play_btn;
        public static final int music_arrow_normal = 2131231078;
        public static final int music_arrow_pressed = 2131231079;
        public static final int music_close_normal = 2131231081;
        public static final int music_close_pressed = 2131231082;
        public static final int music_dialog_white_bg = 2131231083;
        public static final int music_main_seek_bar_bg = 2131231084;
        public static final int music_main_seek_bar_thumb = 2131231085;
        public static final int music_main_seek_bar_thumb2 = 2131231086;
        public static final int music_mv_search_view_bg = 2131231087;
        public static final int music_next_normal = 2131231089;
        public static final int music_next_pressed = 2131231090;
        public static final int music_play_normal = 2131231092;
        public static final int music_play_pressed = 2131231093;
        public static final int music_pre_normal = 2131231095;
        public static final int music_pre_pressed = 2131231096;
        public static final int music_stop_normal = 2131231101;
        public static final int music_stop_pressed = 2131231102;
        public static final int remote_notification_close_dark;
        public static final int remote_notification_close_light;
        public static final int remote_notification_next_dark;
        public static final int remote_notification_next_light;
        public static final int remote_notification_pause_dark;
        public static final int remote_notification_pause_light;
        public static final int remote_notification_play_dark;
        public static final int remote_notification_play_light;
        public static final int remote_notification_pre_dark;
        public static final int remote_notification_pre_light;
        public static final int wxa_progress_large_holo = 2131231420;
        public static final int wxa_progress_medium_holo = 2131231421;
        public static final int wxa_progress_white_medium_holo = 2131231423;
        public static final int wxa_spinner_white_48_outer_holo = 2131231428;

        static {
            app_brand_dot_percent_indicator_dot_off_shape = 2131230841;
            app_brand_dot_percent_indicator_dot_on_shape = 2131230842;
            app_brand_video_brightness_icon = 2131230869;
            app_brand_video_danmu_off = 2131230872;
            app_brand_video_danmu_on = 2131230873;
            app_brand_video_fullscreen_btn = 2131230875;
            app_brand_video_fullscreen_exit_btn = 2131230876;
            app_brand_video_mute_btn_off = 2131230878;
            app_brand_video_mute_btn_on = 2131230879;
            app_brand_video_play_btn_pause = 2131230880;
            app_brand_video_play_btn_play = 2131230881;
            app_brand_video_volume_icon = 2131230884;
            default_icon_music = 2131230977;
            ic_qrlogin_wechat = 2131231020;
            media_player_pause_btn = 2131231051;
            media_player_play_btn = 2131231052;
            remote_notification_close_dark = 2131231229;
            remote_notification_close_light = 2131231230;
            remote_notification_next_dark = 2131231231;
            remote_notification_next_light = 2131231232;
            remote_notification_pause_dark = 2131231233;
            remote_notification_pause_light = 2131231234;
            remote_notification_play_dark = 2131231235;
            remote_notification_play_light = 2131231236;
            remote_notification_pre_dark = 2131231237;
            remote_notification_pre_light = 2131231238;
        }
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_media_preview;
        public static final int app_brand_abstract_video_view;
        public static final int app_brand_dot_percent_indicator_dot;
        public static final int app_brand_video_container;
        public static final int app_brand_video_player_loading_bar;
        public static final int app_brand_video_player_seek_bar;
        public static final int app_brand_videoview_control_bar;
        public static final int item_image;
        public static final int item_video;
        public static final int music_half_dialog_view = 2131558624;
        public static final int music_main_seek_bar = 2131558625;
        public static final int remote_music_notification;

        static {
            activity_media_preview = 2131558441;
            app_brand_abstract_video_view = 2131558450;
            app_brand_dot_percent_indicator_dot = 2131558462;
            app_brand_video_container = 2131558484;
            app_brand_video_player_loading_bar = 2131558485;
            app_brand_video_player_seek_bar = 2131558486;
            app_brand_videoview_control_bar = 2131558487;
            item_image = 2131558550;
            item_video = 2131558554;
            remote_music_notification = 2131558677;
        }
    }

    public static final class raw {
        private raw() {
        }

        public static final int app_brand_video_brightness_icon = 2131755022;
        public static final int app_brand_video_cover_play_btn = 2131755023;
        public static final int app_brand_video_danmaku_hided_btn = 2131755024;
        public static final int app_brand_video_danmaku_showed_btn = 2131755025;
        public static final int app_brand_video_fullscreen_danmaku_hided_btn = 2131755026;
        public static final int app_brand_video_fullscreen_danmaku_showed_btn = 2131755027;
        public static final int app_brand_video_fullscreen_op_fullscreen_btn = 2131755028;
        public static final int app_brand_video_fullscreen_play_btn = 2131755029;
        public static final int app_brand_video_fullscreen_stop_btn = 2131755030;
        public static final int app_brand_video_op_fullscreen_btn = 2131755031;
        public static final int app_brand_video_play_btn = 2131755032;
        public static final int app_brand_video_share = 2131755033;
        public static final int app_brand_video_stop_btn = 2131755034;
        public static final int app_brand_video_volume_icon = 2131755035;
        public static final int icons_outlined_mv_making_share = 2131755087;
    }

    public static final class menu {
        private menu() {
        }

        public static final int media_long_press_menu;

        static {
            media_long_press_menu = 2131623936;
        }
    }
}
