package com.selberen.module_mine;

public final class R {
  private R() {}
  public static final class color {
    public static int black = 2131099686;

    public static int white = 2131100100;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background = 2131230994;

    public static int ic_launcher_foreground = 2131230995;

    private drawable() {}
  }

  public static final class id {
    public static int ll_week = 2131363266;

    public static int mine_btn_cancel = 2131363423;

    public static int mine_btn_confirm = 2131363424;

    public static int mine_btn_feedback = 2131363425;

    public static int mine_btn_goto = 2131363426;

    public static int mine_btn_login_now = 2131363427;

    public static int mine_btn_logout = 2131363428;

    public static int mine_btn_sign = 2131363429;

    public static int mine_btn_start = 2131363430;

    public static int mine_card_advert_xxl = 2131363431;

    public static int mine_card_advert_xxl2 = 2131363432;

    public static int mine_ccl_search = 2131363433;

    public static int mine_ccl_setting = 2131363434;

    public static int mine_ccl_sign = 2131363435;

    public static int mine_ccl_vip_entry = 2131363436;

    public static int mine_cl_user = 2131363437;

    public static int mine_cldv = 2131363438;

    public static int mine_cpb = 2131363439;

    public static int mine_cpv_input = 2131363440;

    public static int mine_cpv_tools_sh = 2131363441;

    public static int mine_cpv_tools_sy = 2131363442;

    public static int mine_ctl = 2131363443;

    public static int mine_dialog_btn = 2131363444;

    public static int mine_dialog_iv_close = 2131363445;

    public static int mine_dialog_tv_continuous_sign_day = 2131363446;

    public static int mine_dialog_tv_gold = 2131363447;

    public static int mine_edt_feedback = 2131363448;

    public static int mine_frag = 2131363449;

    public static int mine_hbv = 2131363450;

    public static int mine_hbv_setting = 2131363451;

    public static int mine_item_btn_search_history = 2131363452;

    public static int mine_iv_avatar = 2131363453;

    public static int mine_iv_back = 2131363454;

    public static int mine_iv_logo = 2131363455;

    public static int mine_iv_mine_vip = 2131363456;

    public static int mine_iv_next_date = 2131363457;

    public static int mine_iv_pre_date = 2131363458;

    public static int mine_iv_sign = 2131363459;

    public static int mine_line_bind_phone = 2131363460;

    public static int mine_line_fontsize = 2131363461;

    public static int mine_ll_aboutus = 2131363462;

    public static int mine_ll_bind_phone = 2131363463;

    public static int mine_ll_feedback = 2131363464;

    public static int mine_ll_fontsize = 2131363465;

    public static int mine_ll_more_festival = 2131363466;

    public static int mine_ll_privacy_policy = 2131363467;

    public static int mine_ll_scroll = 2131363468;

    public static int mine_ll_setting = 2131363469;

    public static int mine_ll_share = 2131363470;

    public static int mine_ll_sign = 2131363471;

    public static int mine_ll_signin = 2131363472;

    public static int mine_ll_task = 2131363473;

    public static int mine_ll_top = 2131363474;

    public static int mine_ll_total_gold = 2131363475;

    public static int mine_ll_unregister_account = 2131363476;

    public static int mine_ll_user_protocol = 2131363477;

    public static int mine_ll_weather = 2131363478;

    public static int mine_rcv_task = 2131363479;

    public static int mine_sv = 2131363480;

    public static int mine_task_iv = 2131363481;

    public static int mine_tv_appName = 2131363482;

    public static int mine_tv_back_today = 2131363483;

    public static int mine_tv_cur_date = 2131363484;

    public static int mine_tv_current_version = 2131363485;

    public static int mine_tv_desc = 2131363486;

    public static int mine_tv_nickName = 2131363487;

    public static int mine_tv_privacy_policy = 2131363488;

    public static int mine_tv_share = 2131363489;

    public static int mine_tv_title = 2131363490;

    public static int mine_tv_today_gold = 2131363491;

    public static int mine_tv_today_sign = 2131363492;

    public static int mine_tv_total_gold = 2131363493;

    public static int mine_tv_userInfo = 2131363494;

    public static int mine_tv_user_protocol = 2131363495;

    public static int mine_tv_vip_expire_time = 2131363496;

    public static int mine_vp = 2131363497;

    public static int mine_wheel_city = 2131363498;

    public static int mine_wheel_day = 2131363499;

    public static int mine_wheel_district = 2131363500;

    public static int mine_wheel_hour = 2131363501;

    public static int mine_wheel_minute = 2131363502;

    public static int mine_wheel_province = 2131363503;

    private id() {}
  }

  public static final class layout {
    public static int mine_activity_about_us = 2131558780;

    public static int mine_activity_daily_task = 2131558781;

    public static int mine_activity_date_convert = 2131558782;

    public static int mine_activity_main = 2131558783;

    public static int mine_activity_setting = 2131558784;

    public static int mine_activity_shengliqi = 2131558785;

    public static int mine_activity_yszs = 2131558786;

    public static int mine_dialog_daily_signin = 2131558787;

    public static int mine_dialog_feedback = 2131558788;

    public static int mine_dialog_signin_success = 2131558789;

    public static int mine_dialog_slq_show_in_home = 2131558790;

    public static int mine_fragment_about_us = 2131558791;

    public static int mine_fragment_mine = 2131558792;

    public static int mine_item_daily_task = 2131558793;

    public static int mine_item_mbti_test_progress = 2131558794;

    public static int mine_item_sign_gold = 2131558795;

    public static int mine_item_yszs_search_history = 2131558796;

    public static int mine_view_select_address_picker = 2131558797;

    public static int mine_view_sending_picker = 2131558798;

    public static int mine_week_bar = 2131558799;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689646;

    public static int ic_launcher_round = 2131689647;

    public static int mine_bg_battery = 2131689764;

    public static int mine_bg_daily_task = 2131689765;

    public static int mine_bg_dialog_signin = 2131689766;

    public static int mine_bg_dialog_signin_success = 2131689767;

    public static int mine_bg_history_today_top = 2131689768;

    public static int mine_bg_mbti_select_part = 2131689769;

    public static int mine_bg_scys = 2131689770;

    public static int mine_bg_scys_clock = 2131689771;

    public static int mine_bg_scys_time = 2131689772;

    public static int mine_bg_scys_token = 2131689773;

    public static int mine_bg_scys_top = 2131689774;

    public static int mine_bg_sxys_ys = 2131689775;

    public static int mine_bg_test_daily_result = 2131689776;

    public static int mine_bg_top = 2131689777;

    public static int mine_bg_top_vip_entry = 2131689778;

    public static int mine_bg_vip = 2131689779;

    public static int mine_bg_xzpd = 2131689780;

    public static int mine_bg_xzpd_advert = 2131689781;

    public static int mine_bg_zgjm = 2131689782;

    public static int mine_bg_zgjm_title = 2131689783;

    public static int mine_bg_zwds = 2131689784;

    public static int mine_bg_zwds_flag = 2131689785;

    public static int mine_bg_zwds_form = 2131689786;

    public static int mine_bg_zwds_mgxp = 2131689787;

    public static int mine_bg_zwds_mp = 2131689788;

    public static int mine_date_calc_checkbox_normal = 2131689789;

    public static int mine_date_calc_checkbox_selected = 2131689790;

    public static int mine_icon_about_us = 2131689791;

    public static int mine_icon_almanac = 2131689792;

    public static int mine_icon_daily_almanac = 2131689793;

    public static int mine_icon_daily_normal = 2131689794;

    public static int mine_icon_daily_share = 2131689795;

    public static int mine_icon_daily_signin = 2131689796;

    public static int mine_icon_feedback = 2131689797;

    public static int mine_icon_fontsize = 2131689798;

    public static int mine_icon_gold = 2131689799;

    public static int mine_icon_jieqi_show_all = 2131689800;

    public static int mine_icon_jrsx = 2131689801;

    public static int mine_icon_lsjt_next = 2131689802;

    public static int mine_icon_lsjt_pre = 2131689803;

    public static int mine_icon_mbti_test_result_btn_fudai = 2131689804;

    public static int mine_icon_mine_vip = 2131689805;

    public static int mine_icon_more_festival = 2131689806;

    public static int mine_icon_next_date = 2131689807;

    public static int mine_icon_pailuan = 2131689808;

    public static int mine_icon_pay_selected = 2131689809;

    public static int mine_icon_phone = 2131689810;

    public static int mine_icon_pre_date = 2131689811;

    public static int mine_icon_privacy_policy = 2131689812;

    public static int mine_icon_setting = 2131689813;

    public static int mine_icon_share = 2131689814;

    public static int mine_icon_signin = 2131689815;

    public static int mine_icon_switch_jieqi = 2131689816;

    public static int mine_icon_sx_gou = 2131689817;

    public static int mine_icon_sx_hou = 2131689818;

    public static int mine_icon_sx_hu = 2131689819;

    public static int mine_icon_sx_ji = 2131689820;

    public static int mine_icon_sx_long = 2131689821;

    public static int mine_icon_sx_ma = 2131689822;

    public static int mine_icon_sx_niu = 2131689823;

    public static int mine_icon_sx_she = 2131689824;

    public static int mine_icon_sx_shu = 2131689825;

    public static int mine_icon_sx_tu = 2131689826;

    public static int mine_icon_sx_yang = 2131689827;

    public static int mine_icon_sx_zhu = 2131689828;

    public static int mine_icon_sxys_ring = 2131689829;

    public static int mine_icon_task = 2131689830;

    public static int mine_icon_unregister = 2131689831;

    public static int mine_icon_user_protocol = 2131689832;

    public static int mine_icon_weather = 2131689833;

    public static int mine_icon_xzpd_bubble = 2131689834;

    public static int mine_icon_xzpd_bubble_female = 2131689835;

    public static int mine_icon_xzpd_bubble_male = 2131689836;

    public static int mine_icon_xzpd_female = 2131689837;

    public static int mine_icon_xzpd_love = 2131689838;

    public static int mine_icon_xzpd_love2 = 2131689839;

    public static int mine_icon_xzpd_male = 2131689840;

    public static int mine_icon_xzpd_star = 2131689841;

    public static int mine_icon_xzpd_unstar = 2131689842;

    public static int mine_icon_yes = 2131689843;

    public static int mine_icon_yfcx_calendar = 2131689844;

    public static int mine_icon_yj_next_date = 2131689845;

    public static int mine_icon_yj_pre_date = 2131689846;

    public static int mine_icon_zgjm_nodata = 2131689847;

    public static int mine_icon_zwds_female = 2131689848;

    public static int mine_icon_zwds_male = 2131689849;

    private mipmap() {}
  }

  public static final class string {
    public static int advert_reward_codeid = 2131886117;

    public static int app_name = 2131886272;

    private string() {}
  }

  public static final class style {
    public static int Theme_WanNianLi = 2131952138;

    private style() {}
  }
}
