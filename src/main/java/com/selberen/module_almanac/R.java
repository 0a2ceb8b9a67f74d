package com.selberen.module_almanac;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 0x7f060026;

    public static int purple_200 = 0x7f06017c;

    public static int purple_500 = 0x7f06017d;

    public static int purple_700 = 0x7f06017e;

    public static int teal_200 = 0x7f060190;

    public static int teal_700 = 0x7f060191;

    public static int white = 0x7f0601c4;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f080112;

    public static int ic_launcher_foreground = 0x7f080113;

    private drawable() {
    }
  }

  public static final class id {
    public static int almanac_btn_save_img = 0x7f0a008a;

    public static int almanac_btn_share = 0x7f0a008b;

    public static int almanac_ccl_ji = 0x7f0a008c;

    public static int almanac_ccl_yi = 0x7f0a008d;

    public static int almanac_cpv = 0x7f0a008e;

    public static int almanac_cpv_top = 0x7f0a008f;

    public static int almanac_dialog_fl_placeholder = 0x7f0a0090;

    public static int almanac_dialog_iv_close = 0x7f0a0091;

    public static int almanac_dialog_tv_title = 0x7f0a0092;

    public static int almanac_fl_top = 0x7f0a0093;

    public static int almanac_frag = 0x7f0a0094;

    public static int almanac_hbv = 0x7f0a0095;

    public static int almanac_indicator_shichen = 0x7f0a0096;

    public static int almanac_item_ccl_shichen = 0x7f0a0097;

    public static int almanac_item_ll_shichen = 0x7f0a0098;

    public static int almanac_item_tv_jixiong = 0x7f0a0099;

    public static int almanac_item_tv_shichen = 0x7f0a009a;

    public static int almanac_iv_ji = 0x7f0a009b;

    public static int almanac_iv_yi = 0x7f0a009c;

    public static int almanac_line_chongsha = 0x7f0a009d;

    public static int almanac_ll_current_date = 0x7f0a009e;

    public static int almanac_msnv_cur_day = 0x7f0a009f;

    public static int almanac_rcv_shichen = 0x7f0a00a0;

    public static int almanac_tv_back_today = 0x7f0a00a1;

    public static int almanac_tv_baiji = 0x7f0a00a2;

    public static int almanac_tv_chong = 0x7f0a00a3;

    public static int almanac_tv_chongsha = 0x7f0a00a4;

    public static int almanac_tv_chongsha_age = 0x7f0a00a5;

    public static int almanac_tv_cur_almanac = 0x7f0a00a6;

    public static int almanac_tv_cur_lunar = 0x7f0a00a7;

    public static int almanac_tv_current_date = 0x7f0a00a8;

    public static int almanac_tv_esbxx_bhjx = 0x7f0a00a9;

    public static int almanac_tv_esbxx_info = 0x7f0a00aa;

    public static int almanac_tv_hdjx_bhjx = 0x7f0a00ab;

    public static int almanac_tv_hdjx_info = 0x7f0a00ac;

    public static int almanac_tv_hour = 0x7f0a00ad;

    public static int almanac_tv_ji_info = 0x7f0a00ae;

    public static int almanac_tv_jrbz_bhjx = 0x7f0a00af;

    public static int almanac_tv_jrbz_info = 0x7f0a00b0;

    public static int almanac_tv_pillar_day = 0x7f0a00b1;

    public static int almanac_tv_pillar_hour = 0x7f0a00b2;

    public static int almanac_tv_pillar_month = 0x7f0a00b3;

    public static int almanac_tv_pillar_year = 0x7f0a00b4;

    public static int almanac_tv_pzbj_bhjx = 0x7f0a00b5;

    public static int almanac_tv_pzbj_info = 0x7f0a00b6;

    public static int almanac_tv_sha = 0x7f0a00b7;

    public static int almanac_tv_shichen1 = 0x7f0a00b8;

    public static int almanac_tv_shichen10 = 0x7f0a00b9;

    public static int almanac_tv_shichen11 = 0x7f0a00ba;

    public static int almanac_tv_shichen12 = 0x7f0a00bb;

    public static int almanac_tv_shichen2 = 0x7f0a00bc;

    public static int almanac_tv_shichen3 = 0x7f0a00bd;

    public static int almanac_tv_shichen4 = 0x7f0a00be;

    public static int almanac_tv_shichen5 = 0x7f0a00bf;

    public static int almanac_tv_shichen6 = 0x7f0a00c0;

    public static int almanac_tv_shichen7 = 0x7f0a00c1;

    public static int almanac_tv_shichen8 = 0x7f0a00c2;

    public static int almanac_tv_shichen9 = 0x7f0a00c3;

    public static int almanac_tv_time = 0x7f0a00c4;

    public static int almanac_tv_wxcy_info = 0x7f0a00c5;

    public static int almanac_tv_xingxiu = 0x7f0a00c6;

    public static int almanac_tv_yi_info = 0x7f0a00c7;

    public static int almanac_tv_yiji_chongsha_bhjx = 0x7f0a00c8;

    public static int almanac_tv_yjsc_bhjx = 0x7f0a00c9;

    public static int almanac_tv_zsfw_bhjx = 0x7f0a00ca;

    public static int almanac_tv_zsfw_cs = 0x7f0a00cb;

    public static int almanac_tv_zsfw_fs = 0x7f0a00cc;

    public static int almanac_tv_zsfw_nans = 0x7f0a00cd;

    public static int almanac_tv_zsfw_nvs = 0x7f0a00ce;

    public static int almanac_tv_zsfw_xs = 0x7f0a00cf;

    public static int almanc_cpv_content_compass = 0x7f0a00d0;

    public static int almanc_ll_content = 0x7f0a00d1;

    private id() {
    }
  }

  public static final class layout {
    public static int alamanc_activity_compass = 0x7f0d0023;

    public static int almanac_activity_main = 0x7f0d0024;

    public static int almanac_dialog_almanac = 0x7f0d0025;

    public static int almanac_dialog_esb_xingxiu = 0x7f0d0026;

    public static int almanac_dialog_huangdao_jianxing = 0x7f0d0027;

    public static int almanac_dialog_pengzu_baiji = 0x7f0d0028;

    public static int almanac_dialog_today_bazi = 0x7f0d0029;

    public static int almanac_dialog_yiji_chongsha = 0x7f0d002a;

    public static int almanac_dialog_yiji_shichen = 0x7f0d002b;

    public static int almanac_dialog_zhushen_fangwei = 0x7f0d002c;

    public static int almanac_fragment_almanac = 0x7f0d002d;

    public static int almanac_item_jixiong_shichen = 0x7f0d002e;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int almanac_bg_bhjx_scroll_normal = 0x7f0f0001;

    public static int almanac_bg_bhjx_scroll_selected = 0x7f0f0002;

    public static int almanac_bg_bhjx_top = 0x7f0f0003;

    public static int almanac_bg_compass = 0x7f0f0004;

    public static int almanac_bg_fangwei_divider = 0x7f0f0005;

    public static int almanac_btn_bg_all_jiri = 0x7f0f0006;

    public static int almanac_btn_bg_compass = 0x7f0f0007;

    public static int almanac_icon_bhjx_top = 0x7f0f0008;

    public static int almanac_icon_next_date = 0x7f0f0009;

    public static int almanac_icon_pre_date = 0x7f0f000a;

    public static int almanac_icon_to_bhw = 0x7f0f000b;

    public static int ic_launcher = 0x7f0f00ae;

    public static int ic_launcher_round = 0x7f0f00af;

    private mipmap() {
    }
  }

  public static final class string {
    public static int almanac_bhjx_esbxx = 0x7f1200b9;

    public static int almanac_bhjx_hdxj = 0x7f1200ba;

    public static int almanac_bhjx_jrbz = 0x7f1200bb;

    public static int almanac_bhjx_pzbj = 0x7f1200bc;

    public static int almanac_bhjx_yiji = 0x7f1200bd;

    public static int almanac_bhjx_zsfw = 0x7f1200be;

    public static int app_name = 0x7f1200c0;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_WanNianLi = 0x7f13020a;

    private style() {
    }
  }
}
