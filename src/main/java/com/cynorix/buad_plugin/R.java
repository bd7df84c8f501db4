package com.cynorix.buad_plugin;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int tt_dislike_animation_dismiss = 0x7f010000;
        public static final int tt_dislike_animation_show = 0x7f010001;

    }

    public static final class color {
        private color() {
        }

        public static final int appdownloader_notification_material_background_color = 0x7f040000;
        public static final int appdownloader_notification_title_color = 0x7f040001;
        public static final int appdownloader_s1 = 0x7f040002;
        public static final int appdownloader_s13 = 0x7f040003;
        public static final int appdownloader_s18 = 0x7f040004;
        public static final int appdownloader_s4 = 0x7f040005;
        public static final int appdownloader_s8 = 0x7f040006;
        public static final int tt_cancle_bg = 0x7f040067;
        public static final int tt_dislike_transparent = 0x7f040068;
        public static final int tt_divider = 0x7f040069;
        public static final int tt_download_app_name = 0x7f04006a;
        public static final int tt_download_bar_background = 0x7f04006b;
        public static final int tt_download_bar_background_new = 0x7f04006c;
        public static final int tt_download_text_background = 0x7f04006d;
        public static final int tt_draw_btn_back = 0x7f04006e;
        public static final int tt_full_screen_skip_bg = 0x7f04006f;
        public static final int tt_header_font = 0x7f040070;
        public static final int tt_heise3 = 0x7f040071;
        public static final int tt_listview = 0x7f040072;
        public static final int tt_listview_press = 0x7f040073;
        public static final int tt_rating_comment = 0x7f040074;
        public static final int tt_rating_comment_vertical = 0x7f040075;
        public static final int tt_rating_star = 0x7f040076;
        public static final int tt_skip_red = 0x7f040077;
        public static final int tt_ssxinbaise4 = 0x7f040078;
        public static final int tt_ssxinbaise4_press = 0x7f040079;
        public static final int tt_ssxinheihui3 = 0x7f04007a;
        public static final int tt_ssxinhongse1 = 0x7f04007b;
        public static final int tt_ssxinmian1 = 0x7f04007c;
        public static final int tt_ssxinmian11 = 0x7f04007d;
        public static final int tt_ssxinmian15 = 0x7f04007e;
        public static final int tt_ssxinmian6 = 0x7f04007f;
        public static final int tt_ssxinmian7 = 0x7f040080;
        public static final int tt_ssxinmian8 = 0x7f040081;
        public static final int tt_ssxinxian11 = 0x7f040082;
        public static final int tt_ssxinxian11_selected = 0x7f040083;
        public static final int tt_ssxinxian3 = 0x7f040084;
        public static final int tt_ssxinxian3_press = 0x7f040085;
        public static final int tt_ssxinzi12 = 0x7f040086;
        public static final int tt_ssxinzi15 = 0x7f040087;
        public static final int tt_ssxinzi4 = 0x7f040088;
        public static final int tt_ssxinzi9 = 0x7f040089;
        public static final int tt_text_font = 0x7f04008a;
        public static final int tt_titlebar_background_dark = 0x7f04008b;
        public static final int tt_titlebar_background_ffffff = 0x7f04008c;
        public static final int tt_titlebar_background_light = 0x7f04008d;
        public static final int tt_trans_black = 0x7f04008e;
        public static final int tt_trans_half_black = 0x7f04008f;
        public static final int tt_transparent = 0x7f040090;
        public static final int tt_video_player_text = 0x7f040091;
        public static final int tt_video_player_text_withoutnight = 0x7f040092;
        public static final int tt_video_playerbg_color = 0x7f040093;
        public static final int tt_video_shadow_color = 0x7f040094;
        public static final int tt_video_shaoow_color_fullscreen = 0x7f040095;
        public static final int tt_video_time_color = 0x7f040096;
        public static final int tt_video_traffic_tip_background_color = 0x7f040097;
        public static final int tt_video_transparent = 0x7f040098;
        public static final int tt_white = 0x7f040099;
        public static final int ttdownloader_transparent = 0x7f04009a;

    }

    public static final class dimen {
        private dimen() {
        }

        public static final int tt_video_container_maxheight = 0x7f05007e;
        public static final int tt_video_container_minheight = 0x7f05007f;
        public static final int tt_video_cover_padding_horizon = 0x7f050080;
        public static final int tt_video_cover_padding_vertical = 0x7f050081;

    }

    public static final class drawable {
        private drawable() {
        }

        public static final int appdownloader_action_bg = 0x7f060002;
        public static final int appdownloader_action_new_bg = 0x7f060003;
        public static final int appdownloader_ad_detail_download_progress = 0x7f060004;
        public static final int appdownloader_detail_download_success_bg = 0x7f060005;
        public static final int appdownloader_download_progress_bar_horizontal = 0x7f060006;
        public static final int appdownloader_download_progress_bar_horizontal_new = 0x7f060007;
        public static final int appdownloader_download_progress_bar_horizontal_night = 0x7f060008;
        public static final int tt_ad_backup_bk = 0x7f060048;
        public static final int tt_ad_backup_bk2 = 0x7f060049;
        public static final int tt_ad_cover_btn_begin_bg = 0x7f06004a;
        public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f06004b;
        public static final int tt_ad_download_progress_bar_horizontal = 0x7f06004c;
        public static final int tt_ad_logo = 0x7f06004d;
        public static final int tt_ad_logo_background = 0x7f06004e;
        public static final int tt_ad_logo_reward_full = 0x7f06004f;
        public static final int tt_ad_logo_small = 0x7f060050;
        public static final int tt_ad_skip_btn_bg = 0x7f060051;
        public static final int tt_back_video = 0x7f060052;
        public static final int tt_backup_btn_1 = 0x7f060053;
        public static final int tt_backup_btn_2 = 0x7f060054;
        public static final int tt_browser_download_selector = 0x7f060055;
        public static final int tt_browser_progress_style = 0x7f060056;
        public static final int tt_circle_solid_mian = 0x7f060057;
        public static final int tt_close_move_detail = 0x7f060058;
        public static final int tt_close_move_details_normal = 0x7f060059;
        public static final int tt_close_move_details_pressed = 0x7f06005a;
        public static final int tt_comment_tv = 0x7f06005b;
        public static final int tt_custom_dialog_bg = 0x7f06005c;
        public static final int tt_detail_video_btn_bg = 0x7f06005d;
        public static final int tt_dislike_bottom_seletor = 0x7f06005e;
        public static final int tt_dislike_cancle_bg_selector = 0x7f06005f;
        public static final int tt_dislike_dialog_bg = 0x7f060060;
        public static final int tt_dislike_icon = 0x7f060061;
        public static final int tt_dislike_icon2 = 0x7f060062;
        public static final int tt_dislike_middle_seletor = 0x7f060063;
        public static final int tt_dislike_son_tag = 0x7f060064;
        public static final int tt_dislike_top_bg = 0x7f060065;
        public static final int tt_dislike_top_seletor = 0x7f060066;
        public static final int tt_download_corner_bg = 0x7f060067;
        public static final int tt_draw_back_bg = 0x7f060068;
        public static final int tt_enlarge_video = 0x7f060069;
        public static final int tt_forward_video = 0x7f06006a;
        public static final int tt_install_bk = 0x7f06006b;
        public static final int tt_install_btn_bk = 0x7f06006c;
        public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f06006d;
        public static final int tt_leftbackicon_selector = 0x7f06006e;
        public static final int tt_leftbackicon_selector_for_dark = 0x7f06006f;
        public static final int tt_lefterbackicon_titlebar = 0x7f060070;
        public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f060071;
        public static final int tt_lefterbackicon_titlebar_press = 0x7f060072;
        public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f060073;
        public static final int tt_mute = 0x7f060074;
        public static final int tt_mute_btn_bg = 0x7f060075;
        public static final int tt_new_pause_video = 0x7f060076;
        public static final int tt_new_pause_video_press = 0x7f060077;
        public static final int tt_new_play_video = 0x7f060078;
        public static final int tt_normalscreen_loading = 0x7f060079;
        public static final int tt_play_movebar_textpage = 0x7f06007a;
        public static final int tt_playable_btn_bk = 0x7f06007b;
        public static final int tt_playable_l_logo = 0x7f06007c;
        public static final int tt_playable_progress_style = 0x7f06007d;
        public static final int tt_refreshing_video_textpage = 0x7f06007e;
        public static final int tt_refreshing_video_textpage_normal = 0x7f06007f;
        public static final int tt_refreshing_video_textpage_pressed = 0x7f060080;
        public static final int tt_reward_countdown_bg = 0x7f060081;
        public static final int tt_reward_dislike_icon = 0x7f060082;
        public static final int tt_reward_full_new_bar_bg = 0x7f060083;
        public static final int tt_reward_full_new_bar_btn_bg = 0x7f060084;
        public static final int tt_reward_full_video_backup_btn_bg = 0x7f060085;
        public static final int tt_reward_video_download_btn_bg = 0x7f060086;
        public static final int tt_seek_progress = 0x7f060087;
        public static final int tt_seek_thumb = 0x7f060088;
        public static final int tt_seek_thumb_fullscreen = 0x7f060089;
        public static final int tt_seek_thumb_fullscreen_press = 0x7f06008a;
        public static final int tt_seek_thumb_fullscreen_selector = 0x7f06008b;
        public static final int tt_seek_thumb_normal = 0x7f06008c;
        public static final int tt_seek_thumb_press = 0x7f06008d;
        public static final int tt_shadow_btn_back = 0x7f06008e;
        public static final int tt_shadow_btn_back_withoutnight = 0x7f06008f;
        public static final int tt_shadow_fullscreen_top = 0x7f060090;
        public static final int tt_shadow_lefterback_titlebar = 0x7f060091;
        public static final int tt_shadow_lefterback_titlebar_press = 0x7f060092;
        public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f060093;
        public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f060094;
        public static final int tt_shrink_fullscreen = 0x7f060095;
        public static final int tt_shrink_video = 0x7f060096;
        public static final int tt_skip_text_bg = 0x7f060097;
        public static final int tt_splash_mute = 0x7f060098;
        public static final int tt_splash_unmute = 0x7f060099;
        public static final int tt_star_empty_bg = 0x7f06009a;
        public static final int tt_star_full_bg = 0x7f06009b;
        public static final int tt_stop_movebar_textpage = 0x7f06009c;
        public static final int tt_suggestion_logo = 0x7f06009d;
        public static final int tt_titlebar_close_drawable = 0x7f06009e;
        public static final int tt_titlebar_close_for_dark = 0x7f06009f;
        public static final int tt_titlebar_close_press = 0x7f0600a0;
        public static final int tt_titlebar_close_press_for_dark = 0x7f0600a1;
        public static final int tt_titlebar_close_seletor = 0x7f0600a2;
        public static final int tt_titlebar_close_seletor_for_dark = 0x7f0600a3;
        public static final int tt_unmute = 0x7f0600a4;
        public static final int tt_video_black_desc_gradient = 0x7f0600a5;
        public static final int tt_video_close_drawable = 0x7f0600a6;
        public static final int tt_video_loading_progress_bar = 0x7f0600a7;
        public static final int tt_video_progress_drawable = 0x7f0600a8;
        public static final int tt_video_traffic_continue_play_bg = 0x7f0600a9;
        public static final int tt_white_lefterbackicon_titlebar = 0x7f0600aa;
        public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0600ab;
        public static final int ttdownloader_bg_ad_corner_red_button = 0x7f0600ac;
        public static final int ttdownloader_bg_ad_install_vivo = 0x7f0600ad;
        public static final int ttdownloader_bg_ad_left_corner_gray = 0x7f0600ae;
        public static final int ttdownloader_bg_ad_right_corner_gray = 0x7f0600af;
        public static final int ttdownloader_bg_ad_white_top_corner = 0x7f0600b0;
        public static final int ttdownloader_bg_button_blue_corner = 0x7f0600b1;
        public static final int ttdownloader_bg_huawei_btn1 = 0x7f0600b2;
        public static final int ttdownloader_bg_huawei_btn2 = 0x7f0600b3;
        public static final int ttdownloader_bg_kllk_btn1 = 0x7f0600b4;
        public static final int ttdownloader_bg_kllk_btn2 = 0x7f0600b5;
        public static final int ttdownloader_bg_phone_border = 0x7f0600b6;
        public static final int ttdownloader_bg_phone_cover = 0x7f0600b7;
        public static final int ttdownloader_bg_transparent = 0x7f0600b8;
        public static final int ttdownloader_bg_vivo_btn1 = 0x7f0600b9;
        public static final int ttdownloader_bg_vivo_btn2 = 0x7f0600ba;
        public static final int ttdownloader_bg_white_corner = 0x7f0600bb;
        public static final int ttdownloader_icon_finger = 0x7f0600bc;

    }

    public static final class id {
        public static final int lv_dislike_custom;
        public static final int splash;

        static {
            lv_dislike_custom = 0x7f07009f;
            splash = 0x7f0700b1;
        }

        private id() {
        }

        public static final int app_icon_iv = 0x7f070029;

        public static final int app_name_tv = 0x7f07002a;
        public static final int app_store_tv = 0x7f07002b;
        public static final int appdownloader_action = 0x7f07002c;
        public static final int appdownloader_desc = 0x7f07002d;
        public static final int appdownloader_download_progress = 0x7f07002e;
        public static final int appdownloader_download_progress_new = 0x7f07002f;
        public static final int appdownloader_download_size = 0x7f070030;
        public static final int appdownloader_download_status = 0x7f070031;
        public static final int appdownloader_download_success = 0x7f070032;
        public static final int appdownloader_download_success_size = 0x7f070033;
        public static final int appdownloader_download_success_status = 0x7f070034;
        public static final int appdownloader_download_text = 0x7f070035;
        public static final int appdownloader_icon = 0x7f070036;
        public static final int appdownloader_root = 0x7f070037;
        public static final int cancel_tv = 0x7f070044;
        public static final int confirm_tv = 0x7f070048;
        public static final int content_ll = 0x7f070050;
        public static final int install_app_tv = 0x7f07008f;
        public static final int install_dialog_click_layout = 0x7f070090;
        public static final int install_dialog_description = 0x7f070091;
        public static final int install_hijack_view = 0x7f070092;
        public static final int install_huawei_btn2 = 0x7f070093;
        public static final int install_kllk_btn1 = 0x7f070094;
        public static final int install_kllk_btn2 = 0x7f070095;
        public static final int kllk_install_tv = 0x7f070099;
        public static final int local_install_hijack_layout = 0x7f07009c;
        public static final int tag_ignore = 0x7f0700b8;
        public static final int tag_view_name = 0x7f0700bd;
        public static final int tt_ad_logo = 0x7f0700c5;
        public static final int tt_backup_draw_bg = 0x7f0700c6;
        public static final int tt_battery_time_layout = 0x7f0700c7;
        public static final int tt_browser_download_btn = 0x7f0700c8;
        public static final int tt_browser_download_btn_stub = 0x7f0700c9;
        public static final int tt_browser_progress = 0x7f0700ca;
        public static final int tt_browser_titlebar_dark_view_stub = 0x7f0700cb;
        public static final int tt_browser_titlebar_view_stub = 0x7f0700cc;
        public static final int tt_browser_webview = 0x7f0700cd;
        public static final int tt_browser_webview_loading = 0x7f0700ce;
        public static final int tt_bu_close = 0x7f0700cf;
        public static final int tt_bu_desc = 0x7f0700d0;
        public static final int tt_bu_dislike = 0x7f0700d1;
        public static final int tt_bu_download = 0x7f0700d2;
        public static final int tt_bu_icon = 0x7f0700d3;
        public static final int tt_bu_img = 0x7f0700d4;
        public static final int tt_bu_img_1 = 0x7f0700d5;
        public static final int tt_bu_img_2 = 0x7f0700d6;
        public static final int tt_bu_img_3 = 0x7f0700d7;
        public static final int tt_bu_img_container = 0x7f0700d8;
        public static final int tt_bu_img_content = 0x7f0700d9;
        public static final int tt_bu_name = 0x7f0700da;
        public static final int tt_bu_score = 0x7f0700db;
        public static final int tt_bu_score_bar = 0x7f0700dc;
        public static final int tt_bu_title = 0x7f0700dd;
        public static final int tt_bu_video_container = 0x7f0700de;
        public static final int tt_bu_video_container_inner = 0x7f0700df;
        public static final int tt_bu_video_icon = 0x7f0700e0;
        public static final int tt_bu_video_name1 = 0x7f0700e1;
        public static final int tt_bu_video_name2 = 0x7f0700e2;
        public static final int tt_bu_video_score = 0x7f0700e3;
        public static final int tt_bu_video_score_bar = 0x7f0700e4;
        public static final int tt_click_lower_non_content_layout = 0x7f0700e5;
        public static final int tt_click_upper_non_content_layout = 0x7f0700e6;
        public static final int tt_column_line = 0x7f0700e7;
        public static final int tt_comment_backup = 0x7f0700e8;
        public static final int tt_comment_close = 0x7f0700e9;
        public static final int tt_comment_commit = 0x7f0700ea;
        public static final int tt_comment_content = 0x7f0700eb;
        public static final int tt_comment_number = 0x7f0700ec;
        public static final int tt_comment_vertical = 0x7f0700ed;
        public static final int tt_dislike_header_back = 0x7f0700ee;
        public static final int tt_dislike_header_tv = 0x7f0700ef;
        public static final int tt_dislike_line1 = 0x7f0700f0;
        public static final int tt_dislike_title_content = 0x7f0700f1;
        public static final int tt_edit_suggestion = 0x7f0700f2;
        public static final int tt_filer_words_lv = 0x7f0700f3;
        public static final int tt_filer_words_lv_second = 0x7f0700f4;
        public static final int tt_image = 0x7f0700f5;
        public static final int tt_insert_ad_img = 0x7f0700f6;
        public static final int tt_insert_ad_logo = 0x7f0700f7;
        public static final int tt_insert_ad_text = 0x7f0700f8;
        public static final int tt_insert_dislike_icon_img = 0x7f0700f9;
        public static final int tt_insert_express_ad_fl = 0x7f0700fa;
        public static final int tt_install_btn_no = 0x7f0700fb;
        public static final int tt_install_btn_yes = 0x7f0700fc;
        public static final int tt_install_content = 0x7f0700fd;
        public static final int tt_install_title = 0x7f0700fe;
        public static final int tt_item_tv = 0x7f0700ff;
        public static final int tt_item_tv_son = 0x7f070100;
        public static final int tt_message = 0x7f070101;
        public static final int tt_native_video_container = 0x7f070102;
        public static final int tt_native_video_frame = 0x7f070103;
        public static final int tt_native_video_img_cover = 0x7f070104;
        public static final int tt_native_video_img_cover_viewStub = 0x7f070105;
        public static final int tt_native_video_img_id = 0x7f070106;
        public static final int tt_native_video_layout = 0x7f070107;
        public static final int tt_native_video_play = 0x7f070108;
        public static final int tt_native_video_titlebar = 0x7f070109;
        public static final int tt_negtive = 0x7f07010a;
        public static final int tt_playable_ad_close = 0x7f07010b;
        public static final int tt_playable_ad_close_layout = 0x7f07010c;
        public static final int tt_playable_loading = 0x7f07010d;
        public static final int tt_playable_pb_view = 0x7f07010e;
        public static final int tt_playable_play = 0x7f07010f;
        public static final int tt_playable_progress_tip = 0x7f070110;
        public static final int tt_positive = 0x7f070111;
        public static final int tt_rb_score = 0x7f070112;
        public static final int tt_rb_score_backup = 0x7f070113;
        public static final int tt_reward_ad_appname = 0x7f070114;
        public static final int tt_reward_ad_appname_backup = 0x7f070115;
        public static final int tt_reward_ad_download = 0x7f070116;
        public static final int tt_reward_ad_download_backup = 0x7f070117;
        public static final int tt_reward_ad_download_layout = 0x7f070118;
        public static final int tt_reward_ad_icon = 0x7f070119;
        public static final int tt_reward_ad_icon_backup = 0x7f07011a;
        public static final int tt_reward_browser_webview = 0x7f07011b;
        public static final int tt_reward_full_endcard_backup = 0x7f07011c;
        public static final int tt_reward_playable_loading = 0x7f07011d;
        public static final int tt_reward_root = 0x7f07011e;
        public static final int tt_rl_download = 0x7f07011f;
        public static final int tt_root_view = 0x7f070120;
        public static final int tt_splash_ad_gif = 0x7f070121;
        public static final int tt_splash_express_container = 0x7f070122;
        public static final int tt_splash_skip_btn = 0x7f070123;
        public static final int tt_splash_video_ad_mute = 0x7f070124;
        public static final int tt_splash_video_container = 0x7f070125;
        public static final int tt_title = 0x7f070126;
        public static final int tt_titlebar_back = 0x7f070127;
        public static final int tt_titlebar_close = 0x7f070128;
        public static final int tt_titlebar_dislike = 0x7f070129;
        public static final int tt_titlebar_title = 0x7f07012a;
        public static final int tt_top_countdown = 0x7f07012b;
        public static final int tt_top_dislike = 0x7f07012c;
        public static final int tt_top_layout_proxy = 0x7f07012d;
        public static final int tt_top_mute = 0x7f07012e;
        public static final int tt_top_skip = 0x7f07012f;
        public static final int tt_video_ad_bottom_layout = 0x7f070130;
        public static final int tt_video_ad_button = 0x7f070131;
        public static final int tt_video_ad_button_draw = 0x7f070132;
        public static final int tt_video_ad_close = 0x7f070133;
        public static final int tt_video_ad_close_layout = 0x7f070134;
        public static final int tt_video_ad_cover = 0x7f070135;
        public static final int tt_video_ad_cover_center_layout = 0x7f070136;
        public static final int tt_video_ad_cover_center_layout_draw = 0x7f070137;
        public static final int tt_video_ad_covers = 0x7f070138;
        public static final int tt_video_ad_finish_cover_image = 0x7f070139;
        public static final int tt_video_ad_full_screen = 0x7f07013a;
        public static final int tt_video_ad_logo_image = 0x7f07013b;
        public static final int tt_video_ad_name = 0x7f07013c;
        public static final int tt_video_ad_replay = 0x7f07013d;
        public static final int tt_video_back = 0x7f07013e;
        public static final int tt_video_btn_ad_image_tv = 0x7f07013f;
        public static final int tt_video_close = 0x7f070140;
        public static final int tt_video_current_time = 0x7f070141;
        public static final int tt_video_draw_layout_viewStub = 0x7f070142;
        public static final int tt_video_fullscreen_back = 0x7f070143;
        public static final int tt_video_loading_cover_image = 0x7f070144;
        public static final int tt_video_loading_progress = 0x7f070145;
        public static final int tt_video_loading_retry = 0x7f070146;
        public static final int tt_video_loading_retry_layout = 0x7f070147;
        public static final int tt_video_play = 0x7f070148;
        public static final int tt_video_progress = 0x7f070149;
        public static final int tt_video_retry = 0x7f07014a;
        public static final int tt_video_retry_des = 0x7f07014b;
        public static final int tt_video_reward_bar = 0x7f07014c;
        public static final int tt_video_reward_container = 0x7f07014d;
        public static final int tt_video_seekbar = 0x7f07014e;
        public static final int tt_video_time_left_time = 0x7f07014f;
        public static final int tt_video_time_play = 0x7f070150;
        public static final int tt_video_title = 0x7f070151;
        public static final int tt_video_top_layout = 0x7f070152;
        public static final int tt_video_top_title = 0x7f070153;
        public static final int tt_video_traffic_continue_play_btn = 0x7f070154;
        public static final int tt_video_traffic_continue_play_tv = 0x7f070155;
        public static final int tt_video_traffic_tip_layout = 0x7f070156;
        public static final int tt_video_traffic_tip_layout_viewStub = 0x7f070157;
        public static final int tt_video_traffic_tip_tv = 0x7f070158;
    }

    public static final class integer {
        private integer() {
        }

        public static final int tt_video_progress_max = 0x7f080009;

    }

    public static final class layout {
        public static final int dlg_dislike_custom;

        static {
            dlg_dislike_custom = 0x7f090009;
        }

        private layout() {
        }

        public static final int appdownloader_notification_layout = 0x7f090002;
        public static final int tt_activity_full_video = 0x7f090030;
        public static final int tt_activity_full_video_new_bar_3_style = 0x7f090031;
        public static final int tt_activity_full_video_newstyle = 0x7f090032;
        public static final int tt_activity_reward_and_full_video_bar = 0x7f090033;
        public static final int tt_activity_reward_and_full_video_new_bar = 0x7f090034;
        public static final int tt_activity_reward_video_newstyle = 0x7f090035;
        public static final int tt_activity_rewardvideo = 0x7f090036;
        public static final int tt_activity_rewardvideo_new_bar_3_style = 0x7f090037;
        public static final int tt_activity_ttlandingpage = 0x7f090038;
        public static final int tt_activity_ttlandingpage_playable = 0x7f090039;
        public static final int tt_activity_videolandingpage = 0x7f09003a;
        public static final int tt_backup_ad = 0x7f09003b;
        public static final int tt_backup_ad1 = 0x7f09003c;
        public static final int tt_backup_ad2 = 0x7f09003d;
        public static final int tt_backup_banner_layout1 = 0x7f09003e;
        public static final int tt_backup_banner_layout2 = 0x7f09003f;
        public static final int tt_backup_banner_layout3 = 0x7f090040;
        public static final int tt_backup_draw = 0x7f090041;
        public static final int tt_backup_feed_horizontal = 0x7f090042;
        public static final int tt_backup_feed_img_group = 0x7f090043;
        public static final int tt_backup_feed_img_small = 0x7f090044;
        public static final int tt_backup_feed_vertical = 0x7f090045;
        public static final int tt_backup_feed_video = 0x7f090046;
        public static final int tt_backup_full_reward = 0x7f090047;
        public static final int tt_backup_insert_layout1 = 0x7f090048;
        public static final int tt_backup_insert_layout2 = 0x7f090049;
        public static final int tt_backup_insert_layout3 = 0x7f09004a;
        public static final int tt_browser_download_layout = 0x7f09004b;
        public static final int tt_browser_titlebar = 0x7f09004c;
        public static final int tt_browser_titlebar_for_dark = 0x7f09004d;
        public static final int tt_custom_dailog_layout = 0x7f09004e;
        public static final int tt_dialog_listview_item = 0x7f09004f;
        public static final int tt_dislike_comment_layout = 0x7f090050;
        public static final int tt_dislike_dialog_layout = 0x7f090051;
        public static final int tt_dislike_dialog_layout1 = 0x7f090052;
        public static final int tt_dislike_dialog_layout2 = 0x7f090053;
        public static final int tt_dislike_flowlayout_tv = 0x7f090054;
        public static final int tt_insert_ad_layout = 0x7f090055;
        public static final int tt_install_dialog_layout = 0x7f090056;
        public static final int tt_native_video_ad_view = 0x7f090057;
        public static final int tt_native_video_img_cover_layout = 0x7f090058;
        public static final int tt_playable_loading_layout = 0x7f090059;
        public static final int tt_splash_view = 0x7f09005a;
        public static final int tt_top_full_1 = 0x7f09005b;
        public static final int tt_top_reward_1 = 0x7f09005c;
        public static final int tt_top_reward_dislike_2 = 0x7f09005d;
        public static final int tt_video_ad_cover_layout = 0x7f09005e;
        public static final int tt_video_detail_layout = 0x7f09005f;
        public static final int tt_video_draw_btn_layout = 0x7f090060;
        public static final int tt_video_play_layout_for_live = 0x7f090061;
        public static final int tt_video_traffic_tip = 0x7f090062;
        public static final int tt_video_traffic_tips_layout = 0x7f090063;
        public static final int ttdownloader_dialog_apk_install_guide = 0x7f090064;
        public static final int ttdownloader_dialog_reserve_wifi = 0x7f090065;
        public static final int ttdownloader_layout_install_hijack_huawei = 0x7f090066;
        public static final int ttdownloader_layout_install_hijack_kllk = 0x7f090067;
        public static final int ttdownloader_layout_install_hijack_vivo = 0x7f090068;
        public static final int ttdownloader_layout_install_hijack_xiaomi = 0x7f090069;

    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0c0017;
        public static final int appdownloader_button_cancel_download = 0x7f0c0018;
        public static final int appdownloader_button_queue_for_wifi = 0x7f0c0019;
        public static final int appdownloader_button_start_now = 0x7f0c001a;
        public static final int appdownloader_download_percent = 0x7f0c001b;
        public static final int appdownloader_download_remaining = 0x7f0c001c;
        public static final int appdownloader_download_unknown_title = 0x7f0c001d;
        public static final int appdownloader_duration_hours = 0x7f0c001e;
        public static final int appdownloader_duration_minutes = 0x7f0c001f;
        public static final int appdownloader_duration_seconds = 0x7f0c0020;
        public static final int appdownloader_jump_unknown_source = 0x7f0c0021;
        public static final int appdownloader_label_cancel = 0x7f0c0022;
        public static final int appdownloader_label_ok = 0x7f0c0023;
        public static final int appdownloader_notification_download = 0x7f0c0024;
        public static final int appdownloader_notification_download_complete_open = 0x7f0c0025;
        public static final int appdownloader_notification_download_complete_with_install = 0x7f0c0026;
        public static final int appdownloader_notification_download_complete_without_install = 0x7f0c0027;
        public static final int appdownloader_notification_download_delete = 0x7f0c0028;
        public static final int appdownloader_notification_download_failed = 0x7f0c0029;
        public static final int appdownloader_notification_download_install = 0x7f0c002a;
        public static final int appdownloader_notification_download_open = 0x7f0c002b;
        public static final int appdownloader_notification_download_pause = 0x7f0c002c;
        public static final int appdownloader_notification_download_restart = 0x7f0c002d;
        public static final int appdownloader_notification_download_resume = 0x7f0c002e;
        public static final int appdownloader_notification_download_space_failed = 0x7f0c002f;
        public static final int appdownloader_notification_download_waiting_net = 0x7f0c0030;
        public static final int appdownloader_notification_download_waiting_wifi = 0x7f0c0031;
        public static final int appdownloader_notification_downloading = 0x7f0c0032;
        public static final int appdownloader_notification_install_finished_open = 0x7f0c0033;
        public static final int appdownloader_notification_need_wifi_for_size = 0x7f0c0034;
        public static final int appdownloader_notification_paused_in_background = 0x7f0c0035;
        public static final int appdownloader_notification_pausing = 0x7f0c0036;
        public static final int appdownloader_notification_prepare = 0x7f0c0037;
        public static final int appdownloader_notification_request_btn_no = 0x7f0c0038;
        public static final int appdownloader_notification_request_btn_yes = 0x7f0c0039;
        public static final int appdownloader_notification_request_message = 0x7f0c003a;
        public static final int appdownloader_notification_request_title = 0x7f0c003b;
        public static final int appdownloader_notification_waiting_download_complete_handler = 0x7f0c003c;
        public static final int appdownloader_tip = 0x7f0c003d;
        public static final int appdownloader_wifi_recommended_body = 0x7f0c003e;
        public static final int appdownloader_wifi_recommended_title = 0x7f0c003f;
        public static final int appdownloader_wifi_required_body = 0x7f0c0040;
        public static final int appdownloader_wifi_required_title = 0x7f0c0041;
        public static final int tt_00_00 = 0x7f0c00c4;
        public static final int tt_ad = 0x7f0c00c5;
        public static final int tt_ad_logo_txt = 0x7f0c00c6;
        public static final int tt_app_name = 0x7f0c00c7;
        public static final int tt_auto_play_cancel_text = 0x7f0c00c8;
        public static final int tt_cancel = 0x7f0c00c9;
        public static final int tt_comment_num = 0x7f0c00ca;
        public static final int tt_comment_num_backup = 0x7f0c00cb;
        public static final int tt_comment_score = 0x7f0c00cc;
        public static final int tt_confirm_download = 0x7f0c00cd;
        public static final int tt_confirm_download_have_app_name = 0x7f0c00ce;
        public static final int tt_dislike_header_tv_back = 0x7f0c00cf;
        public static final int tt_dislike_header_tv_title = 0x7f0c00d0;
        public static final int tt_full_screen_skip_tx = 0x7f0c00d1;
        public static final int tt_label_cancel = 0x7f0c00d2;
        public static final int tt_label_ok = 0x7f0c00d3;
        public static final int tt_no_network = 0x7f0c00d4;
        public static final int tt_permission_denied = 0x7f0c00d5;
        public static final int tt_playable_btn_play = 0x7f0c00d6;
        public static final int tt_request_permission_descript_external_storage = 0x7f0c00d7;
        public static final int tt_request_permission_descript_location = 0x7f0c00d8;
        public static final int tt_request_permission_descript_read_phone_state = 0x7f0c00d9;
        public static final int tt_reward_feedback = 0x7f0c00da;
        public static final int tt_reward_screen_skip_tx = 0x7f0c00db;
        public static final int tt_splash_skip_tv_text = 0x7f0c00dc;
        public static final int tt_tip = 0x7f0c00dd;
        public static final int tt_unlike = 0x7f0c00de;
        public static final int tt_video_bytesize = 0x7f0c00df;
        public static final int tt_video_bytesize_M = 0x7f0c00e0;
        public static final int tt_video_bytesize_MB = 0x7f0c00e1;
        public static final int tt_video_continue_play = 0x7f0c00e2;
        public static final int tt_video_dial_phone = 0x7f0c00e3;
        public static final int tt_video_download_apk = 0x7f0c00e4;
        public static final int tt_video_mobile_go_detail = 0x7f0c00e5;
        public static final int tt_video_retry_des_txt = 0x7f0c00e6;
        public static final int tt_video_without_wifi_tips = 0x7f0c00e7;
        public static final int tt_web_title_default = 0x7f0c00e8;
        public static final int tt_will_play = 0x7f0c00e9;

    }

    public static final class style {
        private style() {
        }

        public static final int EditTextStyle = 0x7f0d0001;
        public static final int Theme_Dialog_TTDownload = 0x7f0d0014;
        public static final int Theme_Dialog_TTDownloadOld = 0x7f0d0015;
        public static final int appdownloader_style_detail_download_progress_bar = 0x7f0d001b;
        public static final int appdownloader_style_notification_text = 0x7f0d001c;
        public static final int appdownloader_style_notification_title = 0x7f0d001d;
        public static final int appdownloader_style_progress_bar = 0x7f0d001e;
        public static final int appdownloader_style_progress_bar_new = 0x7f0d001f;
        public static final int tt_Widget_ProgressBar_Horizontal = 0x7f0d0021;
        public static final int tt_back_view = 0x7f0d0022;
        public static final int tt_custom_dialog = 0x7f0d0023;
        public static final int tt_dislikeDialog = 0x7f0d0024;
        public static final int tt_dislikeDialogAnimation = 0x7f0d0025;
        public static final int tt_dislikeDialog_new = 0x7f0d0026;
        public static final int tt_ss_popup_toast_anim = 0x7f0d0027;
        public static final int tt_wg_insert_dialog = 0x7f0d0028;
        public static final int tt_widget_gifView = 0x7f0d0029;
        public static final int ttdownloader_translucent_dialog = 0x7f0d002a;

    }

    public static final class xml {
        private xml() {
        }

        public static final int file_paths = 0x7f0f0000;

    }
}
