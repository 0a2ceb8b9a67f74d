package com.selberen.module_home;

public final class R {
    private R() {}

    public static final class color {

        public static int black = 2131099686;

        public static int purple_200 = 2131100028;

        public static int purple_500 = 2131100029;

        public static int purple_700 = 2131100030;

        public static int teal_200 = 2131100048;

        public static int teal_700 = 2131100049;

        public static int white = 2131100100;

        private color() {}
    }

    public static final class drawable {

        public static int ic_launcher_background = 2131230994;

        public static int ic_launcher_foreground = 2131230995;

        private drawable() {}
    }

    public static final class id {

        public static int home_appbar = 2131362484;

        public static int home_btn = 2131362485;

        public static int home_btn_cancel = 2131362486;

        public static int home_btn_confirm = 2131362487;

        public static int home_card_advert_banner = 2131362488;

        public static int home_card_advert_xxl = 2131362489;

        public static int home_card_advert_xxl2 = 2131362490;

        public static int home_card_almanac = 2131362491;

        public static int home_card_festival = 2131362492;

        public static int home_card_scoring = 2131362493;

        public static int home_card_tools_lsjt = 2131362494;

        public static int home_card_tools_remind = 2131362495;

        public static int home_card_tools_sh = 2131362496;

        public static int home_card_tools_tqa = 2131362497;

        public static int home_card_vip = 2131362498;

        public static int home_card_weather = 2131362499;

        public static int home_card_wzzx = 2131362500;

        public static int home_card_xzys = 2131362501;

        public static int home_ccl_fix_scroll = 2131362502;

        public static int home_ccl_logo = 2131362503;

        public static int home_ccl_month_day = 2131362504;

        public static int home_ccl_tab_fake = 2131362505;

        public static int home_cldv = 2131362506;

        public static int home_cpv = 2131362507;

        public static int home_cpv_almanac = 2131362508;

        public static int home_cpv_scoring = 2131362509;

        public static int home_cpv_tab_jiri = 2131362510;

        public static int home_cpv_tools_lsjt = 2131362511;

        public static int home_cpv_tools_remind = 2131362512;

        public static int home_cpv_tools_sh = 2131362513;

        public static int home_cpv_tools_tqa = 2131362514;

        public static int home_cpv_weather = 2131362515;

        public static int home_cpv_wzzx = 2131362516;

        public static int home_cpv_xzys = 2131362517;

        public static int home_ctl = 2131362518;

        public static int home_ctl_fake = 2131362519;

        public static int home_ctl_true = 2131362520;

        public static int home_fix_vp = 2131362521;

        public static int home_fl = 2131362522;

        public static int home_fl_advert = 2131362523;

        public static int home_fl_bg = 2131362524;

        public static int home_fl_festival_international = 2131362525;

        public static int home_fl_festival_terms = 2131362526;

        public static int home_fl_festival_tradition = 2131362527;

        public static int home_fl_tab_true = 2131362528;

        public static int home_fl_top_bar_calendar = 2131362529;

        public static int home_fl_top_bar_dtb = 2131362530;

        public static int home_frag = 2131362531;

        public static int home_hbv = 2131362532;

        public static int home_iv = 2131362533;

        public static int home_iv_back = 2131362534;

        public static int home_iv_back_to_calendar = 2131362535;

        public static int home_iv_calendar = 2131362536;

        public static int home_iv_close = 2131362537;

        public static int home_iv_pyq = 2131362538;

        public static int home_iv_share = 2131362539;

        public static int home_iv_thumb = 2131362540;

        public static int home_iv_tip = 2131362541;

        public static int home_iv_vip = 2131362542;

        public static int home_iv_wx = 2131362543;

        public static int home_ll_bg = 2131362544;

        public static int home_ll_current_date = 2131362545;

        public static int home_ll_more = 2131362546;

        public static int home_ll_share = 2131362547;

        public static int home_ll_top_scroll = 2131362548;

        public static int home_ll_top_scys = 2131362549;

        public static int home_rcv = 2131362550;

        public static int home_rcv_termsFestival = 2131362551;

        public static int home_srl = 2131362552;

        public static int home_sv = 2131362553;

        public static int home_tv_appName = 2131362554;

        public static int home_tv_back_today = 2131362555;

        public static int home_tv_content = 2131362556;

        public static int home_tv_current_date = 2131362557;

        public static int home_tv_date = 2131362558;

        public static int home_tv_day = 2131362559;

        public static int home_tv_day_offset = 2131362560;

        public static int home_tv_desc = 2131362561;

        public static int home_tv_festival = 2131362562;

        public static int home_tv_festival_name = 2131362563;

        public static int home_tv_hot = 2131362564;

        public static int home_tv_ji = 2131362565;

        public static int home_tv_juli = 2131362566;

        public static int home_tv_lunar = 2131362567;

        public static int home_tv_month = 2131362568;

        public static int home_tv_more_festival = 2131362569;

        public static int home_tv_pyq = 2131362570;

        public static int home_tv_tab = 2131362571;

        public static int home_tv_tian = 2131362572;

        public static int home_tv_title = 2131362573;

        public static int home_tv_top_bar_dtb_cur_date = 2131362574;

        public static int home_tv_type = 2131362575;

        public static int home_tv_week = 2131362576;

        public static int home_tv_wx = 2131362577;

        public static int home_tv_xingzuo = 2131362578;

        public static int home_tv_year = 2131362579;

        public static int home_tv_yi = 2131362580;

        public static int home_vp = 2131362581;

        public static int ll_week = 2131363266;

        private id() {}
    }

    public static final class layout {

        public static int home_activity_all_jiri = 2131558559;

        public static int home_activity_drama_detail = 2131558560;

        public static int home_activity_main = 2131558561;

        public static int home_activity_more_festival = 2131558562;

        public static int home_activity_wzzx = 2131558563;

        public static int home_activity_wzzx_detail = 2131558564;

        public static int home_dialog_drama_unlock = 2131558565;

        public static int home_dialog_share_jiri = 2131558566;

        public static int home_dialog_write_calendar_permission = 2131558567;

        public static int home_frag_drama_grid_list = 2131558568;

        public static int home_fragment_home = 2131558569;

        public static int home_fragment_more_festival = 2131558570;

        public static int home_item_drama = 2131558571;

        public static int home_item_more_terms_festival = 2131558572;

        public static int home_item_terms_festival = 2131558573;

        public static int home_week_bar = 2131558574;

        private layout() {}
    }

    public static final class mipmap {

        public static int home_bg_btn_festival = 2131689557;

        public static int home_bg_item_xz_baiyang = 2131689558;

        public static int home_bg_item_xz_chunv = 2131689559;

        public static int home_bg_item_xz_jinniu = 2131689560;

        public static int home_bg_item_xz_juxie = 2131689561;

        public static int home_bg_item_xz_mojie = 2131689562;

        public static int home_bg_item_xz_selected = 2131689563;

        public static int home_bg_item_xz_sheshou = 2131689564;

        public static int home_bg_item_xz_shizi = 2131689565;

        public static int home_bg_item_xz_shuangyu = 2131689566;

        public static int home_bg_item_xz_shuangzi = 2131689567;

        public static int home_bg_item_xz_shuiping = 2131689568;

        public static int home_bg_item_xz_tiancheng = 2131689569;

        public static int home_bg_item_xz_tianxie = 2131689570;

        public static int home_bg_lsjt_item = 2131689571;

        public static int home_bg_scoring = 2131689572;

        public static int home_bg_scoring_name = 2131689573;

        public static int home_bg_tab_almanac = 2131689574;

        public static int home_bg_tab_almanac_btn = 2131689575;

        public static int home_bg_tab_festival = 2131689576;

        public static int home_bg_tab_lsjt = 2131689577;

        public static int home_bg_tab_scoring = 2131689578;

        public static int home_bg_tab_xzys_top = 2131689579;

        public static int home_bg_top_xzys = 2131689580;

        public static int home_bg_wether_tab = 2131689581;

        public static int home_bg_xzys = 2131689582;

        public static int home_bg_xzys_aqys = 2131689583;

        public static int home_bg_xzys_cfys = 2131689584;

        public static int home_bg_xzys_index_normal = 2131689585;

        public static int home_bg_xzys_index_selected = 2131689586;

        public static int home_bg_xzys_syxy = 2131689587;

        public static int home_bg_xzys_zhys = 2131689588;

        public static int home_icon_add_calendar = 2131689589;

        public static int home_icon_back_to_calendar = 2131689590;

        public static int home_icon_dialog_share_jiri_close = 2131689591;

        public static int home_icon_dialog_share_xzys_close = 2131689592;

        public static int home_icon_drama_hot = 2131689593;

        public static int home_icon_jiri_all = 2131689594;

        public static int home_icon_jiri_dsby = 2131689595;

        public static int home_icon_jiri_gs = 2131689596;

        public static int home_icon_jiri_hot = 2131689597;

        public static int home_icon_jiri_jh = 2131689598;

        public static int home_icon_jiri_js = 2131689599;

        public static int home_icon_jiri_jz = 2131689600;

        public static int home_icon_jiri_sh = 2131689601;

        public static int home_icon_jiri_star = 2131689602;

        public static int home_icon_location = 2131689603;

        public static int home_icon_mryy_like = 2131689604;

        public static int home_icon_mryy_unlike = 2131689605;

        public static int home_icon_pailuan = 2131689606;

        public static int home_icon_ring = 2131689607;

        public static int home_icon_scoring_car = 2131689608;

        public static int home_icon_scoring_car_input = 2131689609;

        public static int home_icon_scoring_name = 2131689610;

        public static int home_icon_scoring_name_input = 2131689611;

        public static int home_icon_scoring_phone = 2131689612;

        public static int home_icon_scoring_phone_input = 2131689613;

        public static int home_icon_scoring_qq = 2131689614;

        public static int home_icon_scoring_qq_input = 2131689615;

        public static int home_icon_share_jiri = 2131689616;

        public static int home_icon_tool_bwl = 2131689617;

        public static int home_icon_tool_dbsx = 2131689618;

        public static int home_icon_tool_jqys = 2131689619;

        public static int home_icon_tool_mbti = 2131689620;

        public static int home_icon_tool_qmy = 2131689621;

        public static int home_icon_tool_rqhs = 2131689622;

        public static int home_icon_tool_scys = 2131689623;

        public static int home_icon_tool_slqyc = 2131689624;

        public static int home_icon_tool_srtx = 2131689625;

        public static int home_icon_top_scys = 2131689626;

        public static int home_icon_top_scys_text = 2131689627;

        public static int home_icon_wzzx_more = 2131689628;

        public static int home_icon_xz_baiyang = 2131689629;

        public static int home_icon_xz_chunv = 2131689630;

        public static int home_icon_xz_jinniu = 2131689631;

        public static int home_icon_xz_juxie = 2131689632;

        public static int home_icon_xz_mojie = 2131689633;

        public static int home_icon_xz_sheshou = 2131689634;

        public static int home_icon_xz_shizi = 2131689635;

        public static int home_icon_xz_shuangyu = 2131689636;

        public static int home_icon_xz_shuangzi = 2131689637;

        public static int home_icon_xz_shuiping = 2131689638;

        public static int home_icon_xz_tiancheng = 2131689639;

        public static int home_icon_xz_tianxie = 2131689640;

        public static int home_icon_xzys_jkzs_star = 2131689641;

        public static int home_icon_xzys_jkzs_unstar = 2131689642;

        public static int home_icon_xzys_star = 2131689643;

        public static int home_icon_xzys_unstar = 2131689644;

        public static int home_text_app_name = 2131689645;

        public static int ic_launcher = 2131689646;

        public static int ic_launcher_round = 2131689647;

        private mipmap() {}
    }

    public static final class string {

        public static int advert_banner_codeid = 2131886116;

        public static int app_name = 2131886272;

        private string() {}
    }

    public static final class style {

        public static int Theme_DouYue = 2131952083;

        private style() {}
    }
}
