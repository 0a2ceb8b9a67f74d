package com.selberen.library_common;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static int common_custom_activity_bottom_slide_enter_anim = 0x7f010025;

    public static int common_custom_activity_bottom_slide_exit_anim = 0x7f010026;

    public static int common_custom_activity_top_slide_enter_anim = 0x7f010027;

    public static int common_custom_activity_top_slide_exit_anim = 0x7f010028;

    public static int common_custom_dialog_bottom_slide_enter_anim = 0x7f010029;

    public static int common_custom_dialog_bottom_slide_exit_anim = 0x7f01002a;

    public static int common_custom_dialog_scale_enter_anim = 0x7f01002b;

    public static int common_custom_dialog_scale_exit_anim = 0x7f01002c;

    public static int common_custom_dialog_top_slide_enter_anim = 0x7f01002d;

    public static int common_custom_dialog_top_slide_exit_anim = 0x7f01002e;
  }

  public static final class attr {
    private attr() {
    }

    public static int annular_line_stroke_width = 0x7f040034;

    public static int annular_line_width = 0x7f040035;

    public static int annular_max_yOffset = 0x7f040036;

    public static int annular_radius = 0x7f040037;

    public static int annular_right_line_width = 0x7f040038;

    public static int annular_stroke_width = 0x7f040039;

    public static int annular_text_color = 0x7f04003a;

    public static int annular_text_size = 0x7f04003b;

    public static int background_color_ = 0x7f040059;

    public static int border_color = 0x7f040070;

    public static int border_width = 0x7f040071;

    public static int bottom_navigation_backgroundColor = 0x7f040077;

    public static int bottom_navigation_height = 0x7f040078;

    public static int bottom_navigation_item_icon_normal = 0x7f040079;

    public static int bottom_navigation_item_icon_selected = 0x7f04007a;

    public static int bottom_navigation_item_icon_size = 0x7f04007b;

    public static int bottom_navigation_item_title = 0x7f04007c;

    public static int bottom_navigation_item_title_color_normal = 0x7f04007d;

    public static int bottom_navigation_item_title_color_selected = 0x7f04007e;

    public static int bottom_navigation_item_title_marginTop = 0x7f04007f;

    public static int bottom_navigation_item_title_textSize_normal = 0x7f040080;

    public static int bottom_navigation_item_title_textSize_selected = 0x7f040081;

    public static int bottom_radius = 0x7f040082;

    public static int btn_border_color = 0x7f04008f;

    public static int btn_border_width = 0x7f040090;

    public static int btn_bottom_radius = 0x7f040091;

    public static int btn_disable_color = 0x7f040092;

    public static int btn_end_color = 0x7f040093;

    public static int btn_left_radius = 0x7f040094;

    public static int btn_middle_color = 0x7f040095;

    public static int btn_press_color = 0x7f040096;

    public static int btn_radius = 0x7f040097;

    public static int btn_right_radius = 0x7f040098;

    public static int btn_start_color = 0x7f040099;

    public static int btn_text_color = 0x7f04009a;

    public static int btn_top_radius = 0x7f04009b;

    public static int checkbox_check_image = 0x7f0400d6;

    public static int checkbox_ischeck = 0x7f0400d7;

    public static int checkbox_uncheck_image = 0x7f0400d8;

    public static int click_color = 0x7f040105;

    public static int container_background_color = 0x7f040137;

    public static int container_border_color = 0x7f040138;

    public static int container_border_width = 0x7f040139;

    public static int container_bottom_radius = 0x7f04013a;

    public static int container_end_color = 0x7f04013b;

    public static int container_gradient_orientation = 0x7f04013c;

    public static int container_left_radius = 0x7f04013d;

    public static int container_radius = 0x7f04013e;

    public static int container_right_radius = 0x7f04013f;

    public static int container_start_color = 0x7f040140;

    public static int container_top_radius = 0x7f040141;

    public static int decimal_number = 0x7f04017c;

    public static int decimal_text_color = 0x7f04017d;

    public static int decimal_text_size = 0x7f04017e;

    public static int end_color = 0x7f04021e;

    public static int even_width = 0x7f040229;

    public static int flower_color = 0x7f04025b;

    public static int gradient_model = 0x7f04026f;

    public static int has_ripple = 0x7f040273;

    public static int headerbar_gravity = 0x7f040275;

    public static int headerbar_is_dark = 0x7f040276;

    public static int headerbar_is_show_back = 0x7f040277;

    public static int headerbar_is_title_start = 0x7f040278;

    public static int headerbar_is_title_wrap_content = 0x7f040279;

    public static int headerbar_title_size = 0x7f04027a;

    public static int indicator_color = 0x7f0402a4;

    public static int indicator_height = 0x7f0402a5;

    public static int indicator_marginBottom = 0x7f0402a6;

    public static int indicator_marginTop = 0x7f0402a7;

    public static int indicator_radius = 0x7f0402a8;

    public static int indicator_width = 0x7f0402a9;

    public static int indicator_width_equal_title = 0x7f0402aa;

    public static int integer_text_color = 0x7f0402ad;

    public static int integer_text_size = 0x7f0402ae;

    public static int is_child_center = 0x7f0402b1;

    public static int left_radius = 0x7f04038e;

    public static int linechat_item_width = 0x7f040395;

    public static int linechat_line_color = 0x7f040396;

    public static int linechat_line_width = 0x7f040397;

    public static int linechat_per_point_height = 0x7f040398;

    public static int linechat_point_color = 0x7f040399;

    public static int linechat_point_radius = 0x7f04039a;

    public static int middle_color = 0x7f0403e4;

    public static int miv_background_color = 0x7f0403ee;

    public static int miv_indicator_width = 0x7f0403ef;

    public static int msnv_number_color = 0x7f040417;

    public static int msnv_number_size = 0x7f040418;

    public static int msnv_primary_number = 0x7f040419;

    public static int msnv_target_number = 0x7f04041a;

    public static int only_bottom_border = 0x7f04042f;

    public static int pb_annular_radius = 0x7f040447;

    public static int pb_annular_rotate_degrees = 0x7f040448;

    public static int pb_annular_stroke_width = 0x7f040449;

    public static int pb_background = 0x7f04044a;

    public static int pb_is_annular = 0x7f04044b;

    public static int pb_is_progress_follow_percent = 0x7f04044c;

    public static int pb_is_round_cap = 0x7f04044d;

    public static int pb_progress = 0x7f04044e;

    public static int pb_progress_background = 0x7f04044f;

    public static int pb_show_percentage = 0x7f040450;

    public static int pb_show_progress_text = 0x7f040451;

    public static int pb_text_color = 0x7f040452;

    public static int pb_text_size = 0x7f040453;

    public static int progress_color = 0x7f040471;

    public static int radarMap_isDrawLine = 0x7f040480;

    public static int radarMap_isDrawValueBackground = 0x7f040481;

    public static int radarMap_radarLineWidth = 0x7f040482;

    public static int radarMap_radarPercent = 0x7f040483;

    public static int radarMap_titleColor = 0x7f040484;

    public static int radarMap_titleMargin = 0x7f040485;

    public static int radarMap_valueColor = 0x7f040486;

    public static int radarMap_valuePointRadius = 0x7f040487;

    public static int radarMap_webColor = 0x7f040488;

    public static int radius = 0x7f04048a;

    public static int rating_can_evaluate = 0x7f04048f;

    public static int rating_max_score = 0x7f040490;

    public static int rating_num = 0x7f040491;

    public static int rating_size = 0x7f040492;

    public static int rating_unstar_border = 0x7f040493;

    public static int right_radius = 0x7f0404a6;

    public static int ring_color = 0x7f0404a7;

    public static int sb_select_background = 0x7f0404ad;

    public static int sb_unselect_background = 0x7f0404ae;

    public static int scrollable = 0x7f0404b8;

    public static int shadow_blur_radius = 0x7f0404c6;

    public static int shadow_bottom_offset = 0x7f0404c7;

    public static int shadow_color = 0x7f0404c8;

    public static int shadow_direction = 0x7f0404c9;

    public static int shadow_left_offset = 0x7f0404ca;

    public static int shadow_rect_radius = 0x7f0404cb;

    public static int shadow_right_offset = 0x7f0404cc;

    public static int shadow_top_offset = 0x7f0404cd;

    public static int shadow_width = 0x7f0404ce;

    public static int show_indicator = 0x7f0404e0;

    public static int show_shadow = 0x7f0404e1;

    public static int show_status_height = 0x7f0404e2;

    public static int start_color = 0x7f04053f;

    public static int tab_background_color = 0x7f04057d;

    public static int tab_height = 0x7f04057e;

    public static int tab_indicator_resource = 0x7f04057f;

    public static int tab_padding_left = 0x7f040580;

    public static int tab_padding_right = 0x7f040581;

    public static int tab_select_background_color = 0x7f040582;

    public static int tab_tips_default_size = 0x7f040583;

    public static int tab_tips_text_size = 0x7f040584;

    public static int tab_width = 0x7f040585;

    public static int tips_background_color = 0x7f0405cb;

    public static int tips_default_size = 0x7f0405cc;

    public static int tips_height = 0x7f0405cd;

    public static int tips_num = 0x7f0405ce;

    public static int tips_width = 0x7f0405cf;

    public static int title = 0x7f0405d0;

    public static int title_color = 0x7f0405dd;

    public static int title_select_color = 0x7f0405de;

    public static int title_select_size = 0x7f0405df;

    public static int title_size = 0x7f0405e0;

    public static int top_radius = 0x7f0405e8;

    public static int wave_color = 0x7f040629;
  }

  public static final class color {
    private color() {
    }

    public static int background = 0x7f06001e;

    public static int banner_indictor_normal = 0x7f060024;

    public static int banner_indictor_selected = 0x7f060025;

    public static int black = 0x7f060026;

    public static int blue = 0x7f060027;

    public static int border = 0x7f06002a;

    public static int btn_color = 0x7f060031;

    public static int btn_color_disable = 0x7f060032;

    public static int btn_color_press = 0x7f060033;

    public static int gray_a0 = 0x7f0600b9;

    public static int gray_aa = 0x7f0600ba;

    public static int gray_cc = 0x7f0600bb;

    public static int gray_e6 = 0x7f0600bc;

    public static int green = 0x7f0600bd;

    public static int half_black = 0x7f0600be;

    public static int indicator = 0x7f0600c1;

    public static int msg_tips = 0x7f060107;

    public static int page_background = 0x7f06013e;

    public static int primary = 0x7f060148;

    public static int purple_200 = 0x7f06017c;

    public static int purple_500 = 0x7f06017d;

    public static int purple_700 = 0x7f06017e;

    public static int red = 0x7f060180;

    public static int shadow = 0x7f060188;

    public static int teal_200 = 0x7f060190;

    public static int teal_700 = 0x7f060191;

    public static int text_color = 0x7f060194;

    public static int text_color2 = 0x7f060195;

    public static int transparent = 0x7f060198;

    public static int white = 0x7f0601c4;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int textSize = 0x7f070327;

    public static int titleTextSize = 0x7f070328;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int common_bg_image_error = 0x7f080068;

    public static int common_bg_image_placeholder = 0x7f080069;

    public static int common_path_ic_back = 0x7f08006a;
  }

  public static final class id {
    private id() {
    }

    public static int BL_TR = 0x7f0a0001;

    public static int BOTTOM = 0x7f0a0002;

    public static int BOTTOM_TOP = 0x7f0a0005;

    public static int BR_TL = 0x7f0a0006;

    public static int CENTER = 0x7f0a000c;

    public static int LEFT_RIGHT = 0x7f0a0014;

    public static int RIGHT_LEFT = 0x7f0a001c;

    public static int TL_BR = 0x7f0a0023;

    public static int TOP = 0x7f0a0024;

    public static int TOP_BOTTOM = 0x7f0a0025;

    public static int TR_BL = 0x7f0a0028;

    public static int btn_cancel = 0x7f0a00f8;

    public static int btn_confirm = 0x7f0a00fa;

    public static int cl_btn = 0x7f0a0136;

    public static int cl_dialog = 0x7f0a0137;

    public static int common_dialog_ccl = 0x7f0a0142;

    public static int common_dialog_tv_progress = 0x7f0a0143;

    public static int common_ll_parent = 0x7f0a0144;

    public static int common_mtv = 0x7f0a0145;

    public static int common_rl_tab = 0x7f0a0146;

    public static int common_tv_tab_title = 0x7f0a0147;

    public static int header_bar_tv_title = 0x7f0a02aa;

    public static int header_right_btns_ll = 0x7f0a02ab;

    public static int hearder_bar_status = 0x7f0a02ad;

    public static int iv_back = 0x7f0a0337;

    public static int line1 = 0x7f0a05b6;

    public static int line2 = 0x7f0a05b7;

    public static int ll_dialog_list = 0x7f0a05bf;

    public static int rcv = 0x7f0a0726;

    public static int tv = 0x7f0a07f7;

    public static int tv_msg = 0x7f0a080d;

    public static int tv_title = 0x7f0a0813;
  }

  public static final class layout {
    private layout() {
    }

    public static int common_dialog_custom = 0x7f0d0042;

    public static int common_dialog_list = 0x7f0d0043;

    public static int common_dialog_loading = 0x7f0d0044;

    public static int common_item_custom_tab = 0x7f0d0045;

    public static int common_item_dialog_list = 0x7f0d0046;

    public static int common_view_header_bar = 0x7f0d0047;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int common_icon_arrow_right_black = 0x7f0f0043;

    public static int common_icon_arrow_right_gray = 0x7f0f0044;

    public static int common_icon_arrow_right_white = 0x7f0f0045;

    public static int common_icon_back = 0x7f0f0046;

    public static int common_icon_back_gray = 0x7f0f0047;

    public static int common_icon_back_white = 0x7f0f0048;

    public static int common_icon_checked = 0x7f0f0049;

    public static int common_icon_star = 0x7f0f004a;

    public static int common_icon_uncheck = 0x7f0f004b;

    public static int common_icon_unstar = 0x7f0f004c;

    public static int common_icon_unstar_border = 0x7f0f004d;
  }

  public static final class style {
    private style() {
    }

    public static int AppBarOverlay = 0x7f130009;

    public static int CustomDialogTheme = 0x7f1300f5;

    public static int CustomEditTextStyle = 0x7f1300f6;

    public static int Theme_Common = 0x7f1301cc;

    public static int bottom_sheet_dialog = 0x7f13030d;

    public static int bottom_sheet_style_wrapper = 0x7f13030e;

    public static int dialogBottomSlideWindowAnim = 0x7f130311;

    public static int dialogScaleWindowAnim = 0x7f130312;

    public static int dialogTopSlideWindowAnim = 0x7f130313;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] AnnularChatView = new int[] {
      0x7f040034,
      0x7f040035,
      0x7f040036,
      0x7f040037,
      0x7f040038,
      0x7f040039,
      0x7f04003a,
      0x7f04003b
    };

    public static int AnnularChatView_annular_line_stroke_width = 0;

    public static int AnnularChatView_annular_line_width = 1;

    public static int AnnularChatView_annular_max_yOffset = 2;

    public static int AnnularChatView_annular_radius = 3;

    public static int AnnularChatView_annular_right_line_width = 4;

    public static int AnnularChatView_annular_stroke_width = 5;

    public static int AnnularChatView_annular_text_color = 6;

    public static int AnnularChatView_annular_text_size = 7;

    public static int[] BottomNavigationItemView = new int[] {
      0x7f040079,
      0x7f04007a,
      0x7f04007b,
      0x7f04007c,
      0x7f04007d,
      0x7f04007e,
      0x7f04007f,
      0x7f040080,
      0x7f040081
    };

    public static int BottomNavigationItemView_bottom_navigation_item_icon_normal = 0;

    public static int BottomNavigationItemView_bottom_navigation_item_icon_selected = 1;

    public static int BottomNavigationItemView_bottom_navigation_item_icon_size = 2;

    public static int BottomNavigationItemView_bottom_navigation_item_title = 3;

    public static int BottomNavigationItemView_bottom_navigation_item_title_color_normal = 4;

    public static int BottomNavigationItemView_bottom_navigation_item_title_color_selected = 5;

    public static int BottomNavigationItemView_bottom_navigation_item_title_marginTop = 6;

    public static int BottomNavigationItemView_bottom_navigation_item_title_textSize_normal = 7;

    public static int BottomNavigationItemView_bottom_navigation_item_title_textSize_selected = 8;

    public static int[] BottomNavigationView = new int[] {
      0x7f040077,
      0x7f040078,
      0x7f0402b5
    };

    public static int BottomNavigationView_bottom_navigation_backgroundColor = 0;

    public static int BottomNavigationView_bottom_navigation_height = 1;

    public static int BottomNavigationView_itemHorizontalTranslationEnabled = 2;

    public static int[] CustomButton = new int[] {
      0x7f04008f,
      0x7f040090,
      0x7f040091,
      0x7f040092,
      0x7f040093,
      0x7f040094,
      0x7f040095,
      0x7f040096,
      0x7f040097,
      0x7f040098,
      0x7f040099,
      0x7f04009a,
      0x7f04009b
    };

    public static int CustomButton_btn_border_color = 0;

    public static int CustomButton_btn_border_width = 1;

    public static int CustomButton_btn_bottom_radius = 2;

    public static int CustomButton_btn_disable_color = 3;

    public static int CustomButton_btn_end_color = 4;

    public static int CustomButton_btn_left_radius = 5;

    public static int CustomButton_btn_middle_color = 6;

    public static int CustomButton_btn_press_color = 7;

    public static int CustomButton_btn_radius = 8;

    public static int CustomButton_btn_right_radius = 9;

    public static int CustomButton_btn_start_color = 10;

    public static int CustomButton_btn_text_color = 11;

    public static int CustomButton_btn_top_radius = 12;

    public static int[] CustomCheckBox = new int[] {
      0x7f0400d6,
      0x7f0400d7,
      0x7f0400d8
    };

    public static int CustomCheckBox_checkbox_check_image = 0;

    public static int CustomCheckBox_checkbox_ischeck = 1;

    public static int CustomCheckBox_checkbox_uncheck_image = 2;

    public static int[] CustomContainerLayout = new int[] {
      0x7f040137,
      0x7f040138,
      0x7f040139,
      0x7f04013a,
      0x7f04013b,
      0x7f04013c,
      0x7f04013d,
      0x7f04013e,
      0x7f04013f,
      0x7f040140,
      0x7f040141
    };

    public static int CustomContainerLayout_container_background_color = 0;

    public static int CustomContainerLayout_container_border_color = 1;

    public static int CustomContainerLayout_container_border_width = 2;

    public static int CustomContainerLayout_container_bottom_radius = 3;

    public static int CustomContainerLayout_container_end_color = 4;

    public static int CustomContainerLayout_container_gradient_orientation = 5;

    public static int CustomContainerLayout_container_left_radius = 6;

    public static int CustomContainerLayout_container_radius = 7;

    public static int CustomContainerLayout_container_right_radius = 8;

    public static int CustomContainerLayout_container_start_color = 9;

    public static int CustomContainerLayout_container_top_radius = 10;

    public static int[] CustomContainerLayout_ = new int[] {
      0x7f040059,
      0x7f040070,
      0x7f040071,
      0x7f040082,
      0x7f040105,
      0x7f04021e,
      0x7f04026f,
      0x7f040273,
      0x7f0402b1,
      0x7f04038e,
      0x7f0403e4,
      0x7f04042f,
      0x7f04048a,
      0x7f0404a6,
      0x7f0404c6,
      0x7f0404c7,
      0x7f0404c8,
      0x7f0404c9,
      0x7f0404ca,
      0x7f0404cb,
      0x7f0404cc,
      0x7f0404cd,
      0x7f0404ce,
      0x7f0404e1,
      0x7f04053f,
      0x7f0405e8
    };

    public static int CustomContainerLayout__background_color_ = 0;

    public static int CustomContainerLayout__border_color = 1;

    public static int CustomContainerLayout__border_width = 2;

    public static int CustomContainerLayout__bottom_radius = 3;

    public static int CustomContainerLayout__click_color = 4;

    public static int CustomContainerLayout__end_color = 5;

    public static int CustomContainerLayout__gradient_model = 6;

    public static int CustomContainerLayout__has_ripple = 7;

    public static int CustomContainerLayout__is_child_center = 8;

    public static int CustomContainerLayout__left_radius = 9;

    public static int CustomContainerLayout__middle_color = 10;

    public static int CustomContainerLayout__only_bottom_border = 11;

    public static int CustomContainerLayout__radius = 12;

    public static int CustomContainerLayout__right_radius = 13;

    public static int CustomContainerLayout__shadow_blur_radius = 14;

    public static int CustomContainerLayout__shadow_bottom_offset = 15;

    public static int CustomContainerLayout__shadow_color = 16;

    public static int CustomContainerLayout__shadow_direction = 17;

    public static int CustomContainerLayout__shadow_left_offset = 18;

    public static int CustomContainerLayout__shadow_rect_radius = 19;

    public static int CustomContainerLayout__shadow_right_offset = 20;

    public static int CustomContainerLayout__shadow_top_offset = 21;

    public static int CustomContainerLayout__shadow_width = 22;

    public static int CustomContainerLayout__show_shadow = 23;

    public static int CustomContainerLayout__start_color = 24;

    public static int CustomContainerLayout__top_radius = 25;

    public static int[] CustomProgressBar = new int[] {
      0x7f040447,
      0x7f040448,
      0x7f040449,
      0x7f04044a,
      0x7f04044b,
      0x7f04044c,
      0x7f04044d,
      0x7f04044e,
      0x7f04044f,
      0x7f040450,
      0x7f040451,
      0x7f040452,
      0x7f040453
    };

    public static int CustomProgressBar_pb_annular_radius = 0;

    public static int CustomProgressBar_pb_annular_rotate_degrees = 1;

    public static int CustomProgressBar_pb_annular_stroke_width = 2;

    public static int CustomProgressBar_pb_background = 3;

    public static int CustomProgressBar_pb_is_annular = 4;

    public static int CustomProgressBar_pb_is_progress_follow_percent = 5;

    public static int CustomProgressBar_pb_is_round_cap = 6;

    public static int CustomProgressBar_pb_progress = 7;

    public static int CustomProgressBar_pb_progress_background = 8;

    public static int CustomProgressBar_pb_show_percentage = 9;

    public static int CustomProgressBar_pb_show_progress_text = 10;

    public static int CustomProgressBar_pb_text_color = 11;

    public static int CustomProgressBar_pb_text_size = 12;

    public static int[] CustomSwitchButton = new int[] {
      0x7f0404ad,
      0x7f0404ae
    };

    public static int CustomSwitchButton_sb_select_background = 0;

    public static int CustomSwitchButton_sb_unselect_background = 1;

    public static int[] CustomTabLayout = new int[] {
      0x7f040229,
      0x7f0402a4,
      0x7f0402a5,
      0x7f0402a6,
      0x7f0402a7,
      0x7f0402a8,
      0x7f0402a9,
      0x7f0402aa,
      0x7f0404b8,
      0x7f0404e0,
      0x7f04057d,
      0x7f04057e,
      0x7f04057f,
      0x7f040580,
      0x7f040581,
      0x7f040582,
      0x7f040583,
      0x7f040584,
      0x7f040585,
      0x7f0405dd,
      0x7f0405de,
      0x7f0405df,
      0x7f0405e0
    };

    public static int CustomTabLayout_even_width = 0;

    public static int CustomTabLayout_indicator_color = 1;

    public static int CustomTabLayout_indicator_height = 2;

    public static int CustomTabLayout_indicator_marginBottom = 3;

    public static int CustomTabLayout_indicator_marginTop = 4;

    public static int CustomTabLayout_indicator_radius = 5;

    public static int CustomTabLayout_indicator_width = 6;

    public static int CustomTabLayout_indicator_width_equal_title = 7;

    public static int CustomTabLayout_scrollable = 8;

    public static int CustomTabLayout_show_indicator = 9;

    public static int CustomTabLayout_tab_background_color = 10;

    public static int CustomTabLayout_tab_height = 11;

    public static int CustomTabLayout_tab_indicator_resource = 12;

    public static int CustomTabLayout_tab_padding_left = 13;

    public static int CustomTabLayout_tab_padding_right = 14;

    public static int CustomTabLayout_tab_select_background_color = 15;

    public static int CustomTabLayout_tab_tips_default_size = 16;

    public static int CustomTabLayout_tab_tips_text_size = 17;

    public static int CustomTabLayout_tab_width = 18;

    public static int CustomTabLayout_title_color = 19;

    public static int CustomTabLayout_title_select_color = 20;

    public static int CustomTabLayout_title_select_size = 21;

    public static int CustomTabLayout_title_size = 22;

    public static int[] FlowerLoadingView = new int[] {
      0x7f04025b
    };

    public static int FlowerLoadingView_flower_color = 0;

    public static int[] HeaderBarView = new int[] {
      0x7f040275,
      0x7f040276,
      0x7f040277,
      0x7f040278,
      0x7f040279,
      0x7f04027a,
      0x7f0404e2,
      0x7f0405d0
    };

    public static int HeaderBarView_headerbar_gravity = 0;

    public static int HeaderBarView_headerbar_is_dark = 1;

    public static int HeaderBarView_headerbar_is_show_back = 2;

    public static int HeaderBarView_headerbar_is_title_start = 3;

    public static int HeaderBarView_headerbar_is_title_wrap_content = 4;

    public static int HeaderBarView_headerbar_title_size = 5;

    public static int HeaderBarView_show_status_height = 6;

    public static int HeaderBarView_title = 7;

    public static int[] LineChatView = new int[] {
      0x7f040395,
      0x7f040396,
      0x7f040397,
      0x7f040398,
      0x7f040399,
      0x7f04039a
    };

    public static int LineChatView_linechat_item_width = 0;

    public static int LineChatView_linechat_line_color = 1;

    public static int LineChatView_linechat_line_width = 2;

    public static int LineChatView_linechat_per_point_height = 3;

    public static int LineChatView_linechat_point_color = 4;

    public static int LineChatView_linechat_point_radius = 5;

    public static int[] MovableIndicatorView = new int[] {
      0x7f0403ee,
      0x7f0403ef
    };

    public static int MovableIndicatorView_miv_background_color = 0;

    public static int MovableIndicatorView_miv_indicator_width = 1;

    public static int[] MsgTipsView = new int[] {
      0x7f0405cb,
      0x7f0405cc,
      0x7f0405cd,
      0x7f0405ce,
      0x7f0405cf
    };

    public static int MsgTipsView_tips_background_color = 0;

    public static int MsgTipsView_tips_default_size = 1;

    public static int MsgTipsView_tips_height = 2;

    public static int MsgTipsView_tips_num = 3;

    public static int MsgTipsView_tips_width = 4;

    public static int[] MultiScrollNumberView = new int[] {
      0x7f040417,
      0x7f040418,
      0x7f040419,
      0x7f04041a
    };

    public static int MultiScrollNumberView_msnv_number_color = 0;

    public static int MultiScrollNumberView_msnv_number_size = 1;

    public static int MultiScrollNumberView_msnv_primary_number = 2;

    public static int MultiScrollNumberView_msnv_target_number = 3;

    public static int[] RadarMapView = new int[] {
      0x7f040480,
      0x7f040481,
      0x7f040482,
      0x7f040483,
      0x7f040484,
      0x7f040485,
      0x7f040486,
      0x7f040487,
      0x7f040488
    };

    public static int RadarMapView_radarMap_isDrawLine = 0;

    public static int RadarMapView_radarMap_isDrawValueBackground = 1;

    public static int RadarMapView_radarMap_radarLineWidth = 2;

    public static int RadarMapView_radarMap_radarPercent = 3;

    public static int RadarMapView_radarMap_titleColor = 4;

    public static int RadarMapView_radarMap_titleMargin = 5;

    public static int RadarMapView_radarMap_valueColor = 6;

    public static int RadarMapView_radarMap_valuePointRadius = 7;

    public static int RadarMapView_radarMap_webColor = 8;

    public static int[] RatingView = new int[] {
      0x7f04048f,
      0x7f040490,
      0x7f040491,
      0x7f040492,
      0x7f040493
    };

    public static int RatingView_rating_can_evaluate = 0;

    public static int RatingView_rating_max_score = 1;

    public static int RatingView_rating_num = 2;

    public static int RatingView_rating_size = 3;

    public static int RatingView_rating_unstar_border = 4;

    public static int[] RingLoadingView = new int[] {
      0x7f040471,
      0x7f0404a7
    };

    public static int RingLoadingView_progress_color = 0;

    public static int RingLoadingView_ring_color = 1;

    public static int[] SmallDecimalView = new int[] {
      0x7f04017c,
      0x7f04017d,
      0x7f04017e,
      0x7f0402ad,
      0x7f0402ae
    };

    public static int SmallDecimalView_decimal_number = 0;

    public static int SmallDecimalView_decimal_text_color = 1;

    public static int SmallDecimalView_decimal_text_size = 2;

    public static int SmallDecimalView_integer_text_color = 3;

    public static int SmallDecimalView_integer_text_size = 4;

    public static int[] WaveLoadingView = new int[] {
      0x7f040629
    };

    public static int WaveLoadingView_wave_color = 0;
  }

  public static final class xml {
    private xml() {
    }

    public static int common_network_security_config = 0x7f150001;
  }
}
