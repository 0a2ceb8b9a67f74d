package com.selberen.module_vip;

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

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f00ae;

    public static int ic_launcher_round = 0x7f0f00af;

    public static int vip_bg_btn_confirm = 0x7f0f0184;

    public static int vip_bg_hytq = 0x7f0f0185;

    public static int vip_bg_item_price_normal = 0x7f0f0186;

    public static int vip_bg_item_price_recommend_normal = 0x7f0f0187;

    public static int vip_bg_item_price_recommend_selected = 0x7f0f0188;

    public static int vip_bg_item_price_selected = 0x7f0f0189;

    public static int vip_bg_vip_recharge_top = 0x7f0f018a;

    public static int vip_bg_xzhytc = 0x7f0f018b;

    public static int vip_icon_paytype_selected = 0x7f0f018c;

    public static int vip_icon_vip_recharge_lxkf = 0x7f0f018d;

    public static int vip_icon_vip_recharge_tq1 = 0x7f0f018e;

    public static int vip_icon_vip_recharge_tq2 = 0x7f0f018f;

    public static int vip_icon_vip_recharge_tq3 = 0x7f0f0190;

    public static int vip_icon_vip_recharge_tq4 = 0x7f0f0191;

    public static int vip_icon_vip_recharge_tq5 = 0x7f0f0192;

    public static int vip_icon_vip_recharge_tq6 = 0x7f0f0193;

    public static int vip_icon_vip_recharge_tq7 = 0x7f0f0194;

    public static int vip_icon_vip_recharge_tq8 = 0x7f0f0195;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f1200c0;

    private string() {}
  }

  public static final class style {
    public static int Theme_WanNianLi = 0x7f13020a;

    private style() {}
  }
}
