package com.selberen.module_memo;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int memo_anim_muyu_scale = 2130772046;
        public static int memo_anim_stick_rotate = 2130772047;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131099686;
        public static int purple_200 = 2131100028;
        public static int purple_500 = 2131100029;
        public static int purple_700 = 2131100030;
        public static int teal_200 = 2131100048;
        public static int teal_700 = 2131100049;
        public static int white = 2131100100;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230994;
        public static int ic_launcher_foreground = 2131230995;

        private drawable() {
        }
    }

    public static final class id {
        public static int business_ll_title = 2131362066;
        public static int business_tv_title = 2131362074;
        public static int memo_appbar = 2131363337;
        public static int memo_btn = 2131363338;
        public static int memo_btn_cancel = 2131363339;
        public static int memo_btn_confirm = 2131363340;
        public static int memo_btn_save = 2131363341;
        public static int memo_bvp = 2131363342;
        public static int memo_card_advert_banner = 2131363343;
        public static int memo_card_advert_xxl = 2131363344;
        public static int memo_ccl_my_desire = 2131363345;
        public static int memo_cl_advance = 2131363346;
        public static int memo_cl_remind_setting = 2131363347;
        public static int memo_cl_remind_time = 2131363348;
        public static int memo_cpv = 2131363349;
        public static int memo_cpv_memo = 2131363350;
        public static int memo_cpv_mryy = 2131363351;
        public static int memo_cpv_test = 2131363352;
        public static int memo_cpv_top = 2131363353;
        public static int memo_ctl_fake = 2131363354;
        public static int memo_ctl_true = 2131363355;
        public static int memo_edt = 2131363356;
        public static int memo_edt_content = 2131363357;
        public static int memo_edt_title = 2131363358;
        public static int memo_fix_vp = 2131363359;
        public static int memo_fl_fly_first_lantern = 2131363360;
        public static int memo_fl_tab_fake = 2131363361;
        public static int memo_fl_tab_true = 2131363362;
        public static int memo_fl_top_bar_calendar = 2131363363;
        public static int memo_fl_top_bar_dtb = 2131363364;
        public static int memo_flv = 2131363365;
        public static int memo_frag = 2131363366;
        public static int memo_gfl = 2131363367;
        public static int memo_hbv = 2131363368;
        public static int memo_iv_arrow1 = 2131363369;
        public static int memo_iv_arrow2 = 2131363370;
        public static int memo_iv_back = 2131363371;
        public static int memo_iv_back_to_fudai = 2131363372;
        public static int memo_iv_dialog_close = 2131363373;
        public static int memo_iv_fhd_explain = 2131363374;
        public static int memo_iv_hour_next = 2131363375;
        public static int memo_iv_hour_pre = 2131363376;
        public static int memo_iv_like = 2131363377;
        public static int memo_iv_medal = 2131363378;
        public static int memo_iv_minute_next = 2131363379;
        public static int memo_iv_minute_pre = 2131363380;
        public static int memo_iv_music = 2131363381;
        public static int memo_iv_next_date = 2131363382;
        public static int memo_iv_pre_date = 2131363383;
        public static int memo_iv_priority = 2131363384;
        public static int memo_iv_share = 2131363385;
        public static int memo_iv_thumb = 2131363386;
        public static int memo_ll_achivment = 2131363387;
        public static int memo_ll_bottom_menu = 2131363388;
        public static int memo_ll_fix_scroll = 2131363389;
        public static int memo_ll_priority = 2131363390;
        public static int memo_ll_rank = 2131363391;
        public static int memo_ll_remind_time = 2131363392;
        public static int memo_ll_scroll = 2131363393;
        public static int memo_ll_top_scroll = 2131363394;
        public static int memo_svga = 2131363395;
        public static int memo_tv1 = 2131363396;
        public static int memo_tv_advance_hour = 2131363397;
        public static int memo_tv_advance_minute = 2131363398;
        public static int memo_tv_content = 2131363399;
        public static int memo_tv_date = 2131363400;
        public static int memo_tv_like_count = 2131363401;
        public static int memo_tv_lj_count = 2131363402;
        public static int memo_tv_max_strike = 2131363403;
        public static int memo_tv_note = 2131363404;
        public static int memo_tv_priority = 2131363405;
        public static int memo_tv_rank = 2131363406;
        public static int memo_tv_remind_setting = 2131363407;
        public static int memo_tv_remind_time = 2131363408;
        public static int memo_tv_time = 2131363409;
        public static int memo_tv_title = 2131363410;
        public static int memo_tv_today_gongde = 2131363411;
        public static int memo_tv_top_bar_dtb_cur_date = 2131363412;
        public static int memo_tv_total_gongde = 2131363413;
        public static int memo_view_strike = 2131363414;
        public static int memo_wfv = 2131363415;
        public static int memo_wheel_remind_type = 2131363416;

        private id() {
        }
    }

    public static final class layout {
        public static int memo_activity_fly_flower_lantern = 2131558766;
        public static int memo_activity_main = 2131558767;
        public static int memo_activity_memo_edit = 2131558768;
        public static int memo_activity_mryy = 2131558769;
        public static int memo_activity_qmy = 2131558770;
        public static int memo_dialog_agency_edit = 2131558771;
        public static int memo_dialog_agency_priority = 2131558772;
        public static int memo_dialog_birthday_name_input = 2131558773;
        public static int memo_dialog_desire_detail = 2131558774;
        public static int memo_dialog_fhd_explain = 2131558775;
        public static int memo_dialog_memo_remind_type_picker = 2131558776;
        public static int memo_dialog_qmy_achievement = 2131558777;
        public static int memo_dialog_write_desire = 2131558778;
        public static int memo_frag_tools = 2131558779;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689646;
        public static int ic_launcher_round = 2131689647;
        public static int memo_bg_birthday_thumb = 2131689666;
        public static int memo_bg_btn_dialog_qmy_achievement = 2131689667;
        public static int memo_bg_btn_qmy_achievement = 2131689668;
        public static int memo_bg_btn_qmy_achievement_share = 2131689669;
        public static int memo_bg_card_mryy = 2131689670;
        public static int memo_bg_dialog_achievement = 2131689671;
        public static int memo_bg_dialog_write_desire_title = 2131689672;
        public static int memo_bg_fhd_wrxy = 2131689673;
        public static int memo_bg_fly_first_lantern = 2131689674;
        public static int memo_bg_fly_flower_lantern = 2131689675;
        public static int memo_bg_item_mydesire = 2131689676;
        public static int memo_bg_memo_thumb = 2131689677;
        public static int memo_bg_mryy = 2131689678;
        public static int memo_bg_mryy_card = 2131689679;
        public static int memo_bg_muyu = 2131689680;
        public static int memo_bg_mydesire = 2131689681;
        public static int memo_bg_mydesire_title = 2131689682;
        public static int memo_bg_need_dealt_thumb = 2131689683;
        public static int memo_bg_qmy_achievement = 2131689684;
        public static int memo_bg_qmy_achievement_title = 2131689685;
        public static int memo_bg_qmy_light = 2131689686;
        public static int memo_bg_qmy_rank = 2131689687;
        public static int memo_bg_qmy_rank_rank = 2131689688;
        public static int memo_bg_stick = 2131689689;
        public static int memo_bg_tools_agency = 2131689690;
        public static int memo_bg_tools_birthday = 2131689691;
        public static int memo_bg_tools_memo = 2131689692;
        public static int memo_bg_tools_qmy = 2131689693;
        public static int memo_bg_top = 2131689694;
        public static int memo_dialog_bg_desire_detail = 2131689695;
        public static int memo_dialog_bg_fhd_explain = 2131689696;
        public static int memo_dialog_bg_write_desire = 2131689697;
        public static int memo_divider_qmy_achievement = 2131689698;
        public static int memo_icon_add_memo = 2131689699;
        public static int memo_icon_agency_checkbox_manage_finished_normal = 2131689700;
        public static int memo_icon_agency_checkbox_manage_finished_selected = 2131689701;
        public static int memo_icon_agency_checkbox_manage_handling_normal = 2131689702;
        public static int memo_icon_agency_checkbox_manage_handling_selected = 2131689703;
        public static int memo_icon_agency_checkbox_not_manage_finished_normal = 2131689704;
        public static int memo_icon_agency_checkbox_not_manage_finished_selected_0 = 2131689705;
        public static int memo_icon_agency_checkbox_not_manage_finished_selected_1 = 2131689706;
        public static int memo_icon_agency_checkbox_not_manage_finished_selected_2 = 2131689707;
        public static int memo_icon_agency_checkbox_not_manage_finished_selected_3 = 2131689708;
        public static int memo_icon_agency_checkbox_not_manage_handling_normal_0 = 2131689709;
        public static int memo_icon_agency_checkbox_not_manage_handling_normal_1 = 2131689710;
        public static int memo_icon_agency_checkbox_not_manage_handling_normal_2 = 2131689711;
        public static int memo_icon_agency_checkbox_not_manage_handling_normal_3 = 2131689712;
        public static int memo_icon_agency_checkbox_not_manage_handling_selected = 2131689713;
        public static int memo_icon_agency_priority_flag_0 = 2131689714;
        public static int memo_icon_agency_priority_flag_1 = 2131689715;
        public static int memo_icon_agency_priority_flag_2 = 2131689716;
        public static int memo_icon_agency_priority_flag_3 = 2131689717;
        public static int memo_icon_agency_priority_selected = 2131689718;
        public static int memo_icon_back_to_fudai = 2131689719;
        public static int memo_icon_cake = 2131689720;
        public static int memo_icon_desire_like_normal = 2131689721;
        public static int memo_icon_desire_like_selected = 2131689722;
        public static int memo_icon_dialog_qmy_achievement = 2131689723;
        public static int memo_icon_dialog_write_desire_close = 2131689724;
        public static int memo_icon_fhd_explain = 2131689725;
        public static int memo_icon_flower_lantern = 2131689726;
        public static int memo_icon_memo_edit = 2131689727;
        public static int memo_icon_memo_remind = 2131689728;
        public static int memo_icon_mryy_like = 2131689729;
        public static int memo_icon_mryy_like_normal = 2131689730;
        public static int memo_icon_mryy_like_selected = 2131689731;
        public static int memo_icon_mryy_next = 2131689732;
        public static int memo_icon_mryy_pre = 2131689733;
        public static int memo_icon_mryy_share = 2131689734;
        public static int memo_icon_mryy_unlike = 2131689735;
        public static int memo_icon_qmy_achievement = 2131689736;
        public static int memo_icon_qmy_medal_bp_gray = 2131689737;
        public static int memo_icon_qmy_medal_bp_light = 2131689738;
        public static int memo_icon_qmy_medal_cgmj_gray = 2131689739;
        public static int memo_icon_qmy_medal_cgmj_light = 2131689740;
        public static int memo_icon_qmy_medal_dtrs_gray = 2131689741;
        public static int memo_icon_qmy_medal_dtrs_light = 2131689742;
        public static int memo_icon_qmy_medal_jcbx_gray = 2131689743;
        public static int memo_icon_qmy_medal_jcbx_light = 2131689744;
        public static int memo_icon_qmy_medal_lhcq_gray = 2131689745;
        public static int memo_icon_qmy_medal_lhcq_light = 2131689746;
        public static int memo_icon_qmy_medal_lj_100_light = 2131689747;
        public static int memo_icon_qmy_medal_lj_10_light = 2131689748;
        public static int memo_icon_qmy_medal_lj_50_light = 2131689749;
        public static int memo_icon_qmy_medal_lj_gray = 2131689750;
        public static int memo_icon_qmy_medal_lysc_gray = 2131689751;
        public static int memo_icon_qmy_medal_lysc_light = 2131689752;
        public static int memo_icon_qmy_music = 2131689753;
        public static int memo_icon_qmy_music_close = 2131689754;
        public static int memo_icon_qmy_rank = 2131689755;
        public static int memo_icon_qmy_rank1 = 2131689756;
        public static int memo_icon_qmy_rank2 = 2131689757;
        public static int memo_icon_qmy_rank3 = 2131689758;
        public static int memo_icon_remind_arrow_down = 2131689759;
        public static int memo_icon_remind_arrow_up = 2131689760;
        public static int memo_icon_save_birthday = 2131689761;
        public static int memo_icon_tab_item_hot = 2131689762;
        public static int memo_icon_tools_add_memo = 2131689763;
        // Named by MyDesireActivity (from another version); not in the first commit's R.java.
        public static int memo_bg_header_mydesire = 2131689968;
        public static int memo_icon_add = 2131689969;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int memo_mp3_strike_muyu = 2131820545;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886272;
        // Named by MyDesireActivity, absent from the first commit's R.java.
        public static int memo_my_desire = 2131886832;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_WanNianLi = 2131952138;

        private style() {
        }
    }
}
