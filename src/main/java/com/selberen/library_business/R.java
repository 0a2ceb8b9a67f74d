package com.selberen.library_business;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int book_rank_text_color = 2131099688;
        public static int book_score_text_color = 2131099689;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher = 2131230993;
    }

    public static final class font {
        private font() {
        }

        public static int zqfs = 2131296256;
    }

    public static final class id {
        private id() {
        }

        public static int business_btn_cancel = 2131362045;
        public static int business_btn_confirm = 2131362046;
        public static int business_ccl_logo = 2131362047;
        public static int business_container_logo = 2131362048;
        public static int business_dialog_tv_share_title = 2131362049;
        public static int business_dpt_tab = 2131362050;
        public static int business_fl = 2131362051;
        public static int business_fl_add_view = 2131362052;
        public static int business_fl_bg_title = 2131362053;
        public static int business_indicator = 2131362054;
        public static int business_iv_banner = 2131362055;
        public static int business_iv_close = 2131362056;
        public static int business_iv_pyq = 2131362057;
        public static int business_iv_qrcode = 2131362058;
        public static int business_iv_share = 2131362059;
        public static int business_iv_wx = 2131362060;
        public static int business_iv_wx_share = 2131362061;
        public static int business_iv_wx_share2 = 2131362062;
        public static int business_iv_xzys = 2131362063;
        public static int business_ll_bg_title = 2131362064;
        public static int business_ll_share = 2131362065;
        public static int business_ll_title = 2131362066;
        public static int business_sv = 2131362067;
        public static int business_tv_bg_title = 2131362068;
        public static int business_tv_content = 2131362069;
        public static int business_tv_desc = 2131362070;
        public static int business_tv_lunar = 2131362071;
        public static int business_tv_pyq = 2131362072;
        public static int business_tv_solar = 2131362073;
        public static int business_tv_title = 2131362074;
        public static int business_tv_wx = 2131362075;
        public static int business_wheel = 2131362076;
        public static int day = 2131362144;
        public static int hour = 2131362585;
        public static int min = 2131363422;
        public static int month = 2131363510;
        public static int second = 2131363669;
        public static int timepicker = 2131363791;
        public static int year = 2131363986;
    }

    public static final class layout {
        private layout() {
        }

        public static int business_activity_drama_detail = 2131558458;
        public static int business_dialog_array_picker = 2131558459;
        public static int business_dialog_common = 2131558460;
        public static int business_dialog_page_wx_share = 2131558461;
        public static int business_dialog_picker_time = 2131558462;
        public static int business_dialog_wx_share = 2131558463;
        public static int business_item_simple_banner = 2131558464;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int business_bg_dialog_title_cloud = 2131689485;
        public static int business_bg_mrcc_tab_item = 2131689486;
        public static int business_bg_share_wx = 2131689487;
        public static int business_bg_top_cloud = 2131689488;
        public static int business_icon_advert_close = 2131689489;
        public static int business_icon_advert_close_gray = 2131689490;
        public static int business_icon_alipay = 2131689491;
        public static int business_icon_author = 2131689492;
        public static int business_icon_author_light = 2131689493;
        public static int business_icon_author_white = 2131689494;
        public static int business_icon_avatar_nologin = 2131689495;
        public static int business_icon_book_catalog = 2131689496;
        public static int business_icon_daily_test_item_test_count = 2131689497;
        public static int business_icon_dialog_close = 2131689498;
        public static int business_icon_dialog_close2 = 2131689499;
        public static int business_icon_dialog_page_wx_share_close = 2131689500;
        public static int business_icon_form_search = 2131689501;
        public static int business_icon_huawei = 2131689502;
        public static int business_icon_ji = 2131689503;
        public static int business_icon_pay_selected = 2131689504;
        public static int business_icon_placeholder = 2131689505;
        public static int business_icon_pyq = 2131689506;
        public static int business_icon_select_down = 2131689507;
        public static int business_icon_share = 2131689508;
        public static int business_icon_star = 2131689509;
        public static int business_icon_tab_indicator = 2131689510;
        public static int business_icon_tool_bwl = 2131689511;
        public static int business_icon_tool_cts = 2131689512;
        public static int business_icon_tool_dbsx = 2131689513;
        public static int business_icon_tool_jqys = 2131689514;
        public static int business_icon_tool_lsjt = 2131689515;
        public static int business_icon_tool_mbti = 2131689516;
        public static int business_icon_tool_qmy = 2131689517;
        public static int business_icon_tool_qwcs = 2131689518;
        public static int business_icon_tool_rqhs = 2131689519;
        public static int business_icon_tool_scys = 2131689520;
        public static int business_icon_tool_slqyc = 2131689521;
        public static int business_icon_tool_srtx = 2131689522;
        public static int business_icon_tool_sxys = 2131689523;
        public static int business_icon_tool_xzpd = 2131689524;
        public static int business_icon_tool_yfcx = 2131689525;
        public static int business_icon_tool_yszs = 2131689526;
        public static int business_icon_tool_zgjm = 2131689527;
        public static int business_icon_tool_zwds = 2131689528;
        public static int business_icon_tool_zytz = 2131689529;
        public static int business_icon_unstar = 2131689530;
        public static int business_icon_unstar_border = 2131689531;
        public static int business_icon_vip = 2131689532;
        public static int business_icon_wx = 2131689533;
        public static int business_icon_wzxz_watch = 2131689534;
        public static int business_icon_yi = 2131689535;
        public static int business_logo = 2131689536;
        public static int business_logo_min = 2131689537;
        public static int business_tool_icon_vip_free = 2131689538;
    }

    public static final class string {
        private string() {
        }

        public static int advert_appid = 2131886115;
        public static int wx_appid = 2131886796;
    }
}
