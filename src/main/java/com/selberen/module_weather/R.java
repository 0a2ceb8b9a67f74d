package com.selberen.module_weather;

public final class R {
  private R() {}

  public static final class attr {
    public static int recent_15days_weather_item_width = 0x7f040498;

    public static int recent_15days_weather_line_width = 0x7f040499;

    public static int recent_15days_weather_max_line_color = 0x7f04049a;

    public static int recent_15days_weather_max_point_color = 0x7f04049b;

    public static int recent_15days_weather_min_line_color = 0x7f04049c;

    public static int recent_15days_weather_min_point_color = 0x7f04049d;

    public static int recent_15days_weather_per_point_height = 0x7f04049e;

    public static int recent_15days_weather_point_radius = 0x7f04049f;

    public static int sumd_dash_color = 0x7f040557;

    public static int sumd_dash_width = 0x7f040558;

    public static int sumd_image_size = 0x7f040559;

    public static int sumd_mode = 0x7f04055a;

    public static int sumd_moon_image = 0x7f04055b;

    public static int sumd_radius = 0x7f04055c;

    public static int sumd_sun_image = 0x7f04055d;

    private attr() {}
  }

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
    public static int MODE_MOON = 0x7f0a0016;

    public static int MODE_SUN = 0x7f0a0017;

    public static int weather_acv_kqwrzs = 0x7f0a0834;

    public static int weather_card_xxl = 0x7f0a0835;

    public static int weather_ccl_air_now = 0x7f0a0836;

    public static int weather_ccl_search = 0x7f0a0837;

    public static int weather_ccl_weather_alarm = 0x7f0a0838;

    public static int weather_cpv_indicator = 0x7f0a0839;

    public static int weather_cpv_shzs = 0x7f0a083a;

    public static int weather_cpv_yx = 0x7f0a083b;

    public static int weather_edt_search = 0x7f0a083c;

    public static int weather_fl_advert_banner_container = 0x7f0a083d;

    public static int weather_fl_advert_text_only = 0x7f0a083e;

    public static int weather_fl_parent = 0x7f0a083f;

    public static int weather_frag = 0x7f0a0840;

    public static int weather_hbv = 0x7f0a0841;

    public static int weather_item_ccb = 0x7f0a0842;

    public static int weather_item_cl_parent = 0x7f0a0843;

    public static int weather_item_fl_parent = 0x7f0a0844;

    public static int weather_item_iv_bg = 0x7f0a0845;

    public static int weather_item_iv_location = 0x7f0a0846;

    public static int weather_item_iv_weather = 0x7f0a0847;

    public static int weather_item_tv_city = 0x7f0a0848;

    public static int weather_item_tv_hour = 0x7f0a0849;

    public static int weather_item_tv_temperature = 0x7f0a084a;

    public static int weather_item_tv_temperature_min_max = 0x7f0a084b;

    public static int weather_item_tv_weather = 0x7f0a084c;

    public static int weather_iv_add_city = 0x7f0a084d;

    public static int weather_iv_advert_text_only_close = 0x7f0a084e;

    public static int weather_iv_bg = 0x7f0a084f;

    public static int weather_iv_close = 0x7f0a0850;

    public static int weather_iv_share = 0x7f0a0851;

    public static int weather_iv_sun_down = 0x7f0a0852;

    public static int weather_iv_sun_up = 0x7f0a0853;

    public static int weather_ll_get_location = 0x7f0a0854;

    public static int weather_ll_share = 0x7f0a0855;

    public static int weather_ll_top = 0x7f0a0856;

    public static int weather_ll_top_click = 0x7f0a0857;

    public static int weather_ll_weather_air = 0x7f0a0858;

    public static int weather_native_ad_container = 0x7f0a0859;

    public static int weather_nsv = 0x7f0a085a;

    public static int weather_rcv_24hours = 0x7f0a085b;

    public static int weather_rcv_hot_citys = 0x7f0a085c;

    public static int weather_rcv_manage = 0x7f0a085d;

    public static int weather_rcv_search_city = 0x7f0a085e;

    public static int weather_recent15_days_wv = 0x7f0a085f;

    public static int weather_srl = 0x7f0a0860;

    public static int weather_sumd_sun = 0x7f0a0861;

    public static int weather_svga_bg = 0x7f0a0862;

    public static int weather_svga_xiaoren = 0x7f0a0863;

    public static int weather_tv_15day_title = 0x7f0a0864;

    public static int weather_tv_address = 0x7f0a0865;

    public static int weather_tv_advert_text_only = 0x7f0a0866;

    public static int weather_tv_air_now = 0x7f0a0867;

    public static int weather_tv_air_press = 0x7f0a0868;

    public static int weather_tv_co = 0x7f0a0869;

    public static int weather_tv_content = 0x7f0a086a;

    public static int weather_tv_get_location_name = 0x7f0a086b;

    public static int weather_tv_kqwrzs = 0x7f0a086c;

    public static int weather_tv_no2 = 0x7f0a086d;

    public static int weather_tv_o3 = 0x7f0a086e;

    public static int weather_tv_pm10 = 0x7f0a086f;

    public static int weather_tv_pm2_5 = 0x7f0a0870;

    public static int weather_tv_sd = 0x7f0a0871;

    public static int weather_tv_so2 = 0x7f0a0872;

    public static int weather_tv_sundown = 0x7f0a0873;

    public static int weather_tv_sundown_value = 0x7f0a0874;

    public static int weather_tv_sunup = 0x7f0a0875;

    public static int weather_tv_sunup_value = 0x7f0a0876;

    public static int weather_tv_temperature = 0x7f0a0877;

    public static int weather_tv_temperature_meter = 0x7f0a0878;

    public static int weather_tv_temperature_min_max = 0x7f0a0879;

    public static int weather_tv_tg = 0x7f0a087a;

    public static int weather_tv_title = 0x7f0a087b;

    public static int weather_tv_weather_alarm = 0x7f0a087c;

    public static int weather_tv_weather_now = 0x7f0a087d;

    public static int weather_tv_wind_direction = 0x7f0a087e;

    public static int weather_vp = 0x7f0a087f;

    private id() {}
  }

  public static final class layout {
    public static int weather_activity_add_city = 0x7f0d0201;

    public static int weather_activity_city_manage = 0x7f0d0202;

    public static int weather_activity_main = 0x7f0d0203;

    public static int weather_dialog_shzs_tip = 0x7f0d0204;

    public static int weather_fragment_weather = 0x7f0d0205;

    public static int weather_fragment_weather_child = 0x7f0d0206;

    public static int weather_item_15days = 0x7f0d0207;

    public static int weather_item_24hours = 0x7f0d0208;

    public static int weather_item_city_manage = 0x7f0d0209;

    public static int weather_item_hot_city = 0x7f0d020a;

    public static int weather_item_search_city = 0x7f0d020b;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f00ae;

    public static int ic_launcher_round = 0x7f0f00af;

    public static int weather_bg_dialog_shzs_tip = 0x7f0f0196;

    public static int weather_bg_item_qingtian = 0x7f0f0197;

    public static int weather_bg_item_yintian = 0x7f0f0198;

    public static int weather_icon_add_city = 0x7f0f0199;

    public static int weather_icon_add_city_pure = 0x7f0f019a;

    public static int weather_icon_advert_text_only_close = 0x7f0f019b;

    public static int weather_icon_advert_text_only_sound = 0x7f0f019c;

    public static int weather_icon_air_press = 0x7f0f019d;

    public static int weather_icon_air_quality = 0x7f0f019e;

    public static int weather_icon_caiyun = 0x7f0f019f;

    public static int weather_icon_checked = 0x7f0f01a0;

    public static int weather_icon_clothe = 0x7f0f01a1;

    public static int weather_icon_del_city = 0x7f0f01a2;

    public static int weather_icon_dialog_shzs_tip_close = 0x7f0f01a3;

    public static int weather_icon_duoyun = 0x7f0f01a4;

    public static int weather_icon_edit_city = 0x7f0f01a5;

    public static int weather_icon_gm = 0x7f0f01a6;

    public static int weather_icon_location = 0x7f0f01a7;

    public static int weather_icon_location_city_manage = 0x7f0f01a8;

    public static int weather_icon_location_red = 0x7f0f01a9;

    public static int weather_icon_moon = 0x7f0f01aa;

    public static int weather_icon_qingtian = 0x7f0f01ab;

    public static int weather_icon_sd = 0x7f0f01ac;

    public static int weather_icon_sport = 0x7f0f01ad;

    public static int weather_icon_sun = 0x7f0f01ae;

    public static int weather_icon_sun_up_down = 0x7f0f01af;

    public static int weather_icon_sundown = 0x7f0f01b0;

    public static int weather_icon_sunup = 0x7f0f01b1;

    public static int weather_icon_tg = 0x7f0f01b2;

    public static int weather_icon_uncheck = 0x7f0f01b3;

    public static int weather_icon_wash_car = 0x7f0f01b4;

    public static int weather_icon_wind_direction = 0x7f0f01b5;

    public static int weather_icon_xiaoyu = 0x7f0f01b6;

    public static int weather_icon_xiaxue = 0x7f0f01b7;

    public static int weather_icon_yintian = 0x7f0f01b8;

    public static int weather_icon_zhzs_cl = 0x7f0f01b9;

    public static int weather_icon_zhzs_cy = 0x7f0f01ba;

    public static int weather_icon_zhzs_dy = 0x7f0f01bb;

    public static int weather_icon_zhzs_fs = 0x7f0f01bc;

    public static int weather_icon_zhzs_gm = 0x7f0f01bd;

    public static int weather_icon_zhzs_ls = 0x7f0f01be;

    public static int weather_icon_zhzs_ly = 0x7f0f01bf;

    public static int weather_icon_zhzs_xc = 0x7f0f01c0;

    public static int weather_icon_zhzs_yd = 0x7f0f01c1;

    public static int weather_icon_zhzs_yh = 0x7f0f01c2;

    public static int weather_icon_zhzs_zs = 0x7f0f01c3;

    public static int weather_icon_zhzs_zwx = 0x7f0f01c4;

    public static int weather_icon_zwx = 0x7f0f01c5;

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

  public static final class styleable {
    public static int Recent15DaysWeatherView_recent_15days_weather_item_width = 0;

    public static int Recent15DaysWeatherView_recent_15days_weather_line_width = 1;

    public static int Recent15DaysWeatherView_recent_15days_weather_max_line_color = 2;

    public static int Recent15DaysWeatherView_recent_15days_weather_max_point_color = 3;

    public static int Recent15DaysWeatherView_recent_15days_weather_min_line_color = 4;

    public static int Recent15DaysWeatherView_recent_15days_weather_min_point_color = 5;

    public static int Recent15DaysWeatherView_recent_15days_weather_per_point_height = 6;

    public static int Recent15DaysWeatherView_recent_15days_weather_point_radius = 7;

    public static int SunUpMoonDownView_sumd_dash_color = 0;

    public static int SunUpMoonDownView_sumd_dash_width = 1;

    public static int SunUpMoonDownView_sumd_image_size = 2;

    public static int SunUpMoonDownView_sumd_mode = 3;

    public static int SunUpMoonDownView_sumd_moon_image = 4;

    public static int SunUpMoonDownView_sumd_radius = 5;

    public static int SunUpMoonDownView_sumd_sun_image = 6;

    public static int[] Recent15DaysWeatherView = new int[] {
      0x7f040498, 0x7f040499, 0x7f04049a, 0x7f04049b, 
      0x7f04049c, 0x7f04049d, 0x7f04049e, 0x7f04049f
    };

    public static int[] SunUpMoonDownView = new int[] {
      0x7f040557, 0x7f040558, 0x7f040559, 0x7f04055a, 
      0x7f04055b, 0x7f04055c, 0x7f04055d
    };

    private styleable() {}
  }
}
