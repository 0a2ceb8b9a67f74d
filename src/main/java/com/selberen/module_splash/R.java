package com.selberen.module_splash;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f060026;
        public static int purple_200 = 0x7f06017c;
        public static int purple_500 = 0x7f06017d;
        public static int purple_700 = 0x7f06017e;
        public static int teal_200 = 0x7f060190;
        public static int teal_700 = 0x7f060191;
        public static int white = 0x7f0601c4;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 0x7f080112;
        public static int ic_launcher_foreground = 0x7f080113;
        public static int splash_bg_splash = 0x7f080257;
        public static int splash_splash_bottom = 0x7f080258;
        public static int splash_splash_icon = 0x7f080259;
        public static int splash_splash_top = 0x7f08025a;
    }

    public static final class id {
        private id() {}

        public static int include_splash = 0x7f0a0328;
        public static int splash_btn_agreen = 0x7f0a0773;
        public static int splash_btn_not_agreen = 0x7f0a0774;
        public static int splash_ccl_debug = 0x7f0a0775;
        public static int splash_ccl_skip_countdown = 0x7f0a0776;
        public static int splash_fl_advert = 0x7f0a0778;
        public static int splash_fl_parent = 0x7f0a0779;
        public static int splash_iv_bg = 0x7f0a077b;
        public static int splash_tv = 0x7f0a077e;
        public static int splash_tv_skip_countdown = 0x7f0a077f;
    }

    public static final class layout {
        private layout() {}

        public static int splash_activity_splash = 0x7f0d01d7;
        public static int splash_activity_test = 0x7f0d01d8;
        public static int splash_dialog_agreenment = 0x7f0d01d9;
        public static int splash_include_splash = 0x7f0d01da;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int app_logo = 0x7f0f000c;
        public static int ic_launcher = 0x7f0f00ae;
        public static int ic_launcher_round = 0x7f0f00af;
    }

    public static final class string {
        private string() {}

        public static int advert_splash_codeid = 0x7f120026;
        public static int app_name = 0x7f1200c0;
        public static int bugly_appid = 0x7f1200d5;
        public static int splash_dialog_user_agreenment = 0x7f120267;
        public static int umeng_appkey = 0x7f1202c0;
    }

    public static final class style {
        private style() {}

        public static int Theme_DouYue = 0x7f1301d3;
        public static int Theme_MySplashScreen = 0x7f130206;
    }

    public static final class xml {
        private xml() {}

        public static int splash_file_paths = 0x7f150006;
    }
}
