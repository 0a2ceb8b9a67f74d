package com.selberen.module_main;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f060026;

    public static int purple_200 = 0x7f06017c;

    public static int purple_500 = 0x7f06017d;

    public static int purple_700 = 0x7f06017e;

    public static int teal_200 = 0x7f060190;

    public static int teal_700 = 0x7f060191;

    public static int white = 0x7f0601c4;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f080112;

    public static int ic_launcher_foreground = 0x7f080113;

    private drawable() {}
  }

  public static final class id {
    public static int container = 0x7f0a014d;

    public static int main_bnv = 0x7f0a05cb;

    public static int main_btn_ask = 0x7f0a05cc;

    public static int main_btn_ask_bazi = 0x7f0a05cd;

    public static int main_btn_ask_weather = 0x7f0a05ce;

    public static int main_btn_ask_xingzuo = 0x7f0a05cf;

    public static int main_btn_ask_yunshi = 0x7f0a05d0;

    public static int main_ccl_bnv = 0x7f0a05d1;

    public static int main_ccl_gold_progress = 0x7f0a05d2;

    public static int main_ccl_input = 0x7f0a05d3;

    public static int main_ccl_tab = 0x7f0a05d4;

    public static int main_ccl_top_xiaoli = 0x7f0a05d5;

    public static int main_cpv_annular = 0x7f0a05d6;

    public static int main_edt = 0x7f0a05d7;

    public static int main_fl_advert = 0x7f0a05d8;

    public static int main_iv_dialog_close = 0x7f0a05d9;

    public static int main_iv_dialog_close2 = 0x7f0a05da;

    public static int main_iv_edit = 0x7f0a05db;

    public static int main_iv_explain = 0x7f0a05dc;

    public static int main_iv_menu = 0x7f0a05dd;

    public static int main_iv_xiaoli = 0x7f0a05de;

    public static int main_iv_xiaoli2 = 0x7f0a05df;

    public static int main_ll_hello = 0x7f0a05e0;

    public static int main_ll_question = 0x7f0a05e1;

    public static int main_ll_xiaoli_progress = 0x7f0a05e2;

    public static int main_mtv = 0x7f0a05e3;

    public static int main_nsv_bottom_sheet = 0x7f0a05e4;

    public static int main_nsvp = 0x7f0a05e5;

    public static int main_svga = 0x7f0a05e6;

    public static int main_svga_thinking = 0x7f0a05e7;

    public static int main_tv_content = 0x7f0a05e8;

    public static int main_tv_edit = 0x7f0a05e9;

    public static int main_tv_hello = 0x7f0a05ea;

    public static int main_tv_surplus_gold = 0x7f0a05eb;

    public static int main_tv_thinking = 0x7f0a05ec;

    public static int main_tv_title = 0x7f0a05ed;

    public static int main_tv_xiaoli = 0x7f0a05ee;

    public static int main_tv_xiaoli_progress = 0x7f0a05ef;

    private id() {}
  }

  public static final class layout {
    public static int main_activity_main = 0x7f0d0159;

    public static int main_bottom_tab_item = 0x7f0d015a;

    public static int main_dialog_assistant = 0x7f0d015b;

    public static int main_dialog_global_banner_advert = 0x7f0d015c;

    public static int main_float_fish = 0x7f0d015d;

    public static int main_float_loong = 0x7f0d015e;

    public static int main_frag_empty = 0x7f0d015f;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f00ae;

    public static int ic_launcher_round = 0x7f0f00af;

    public static int main_icon_almanac_normal = 0x7f0f00b2;

    public static int main_icon_almanac_selected = 0x7f0f00b3;

    public static int main_icon_assistant_help = 0x7f0f00b4;

    public static int main_icon_home_normal = 0x7f0f00b5;

    public static int main_icon_home_selected = 0x7f0f00b6;

    public static int main_icon_loong = 0x7f0f00b7;

    public static int main_icon_menu = 0x7f0f00b8;

    public static int main_icon_mine_normal = 0x7f0f00b9;

    public static int main_icon_mine_selected = 0x7f0f00ba;

    public static int main_icon_tools_normal = 0x7f0f00bb;

    public static int main_icon_tools_selected = 0x7f0f00bc;

    public static int main_icon_weather_normal = 0x7f0f00bd;

    public static int main_icon_weather_selected = 0x7f0f00be;

    public static int main_icon_xiaoli = 0x7f0f00bf;

    public static int main_icon_xiaoli_close = 0x7f0f00c0;

    public static int main_icon_zushou_edit = 0x7f0f00c1;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f1200c0;

    private string() {}
  }

  public static final class style {
    public static int Theme_DouYue = 0x7f1301d3;

    private style() {}
  }
}
