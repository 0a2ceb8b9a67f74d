package com.selberen.module_account;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230994;
        public static int ic_launcher_foreground = 2131230995;

        private drawable() {
        }
    }

    public static final class string {
        public static int account_invalid_phone = 2131886107;
        public static int account_login_tip = 2131886108;
        public static int account_login_title = 2131886109;
        public static int account_please_agreen_protocol = 2131886110;
        public static int account_please_input_origin_phone = 2131886111;
        public static int account_please_input_phone = 2131886112;
        public static int account_please_input_verify = 2131886113;
        public static int app_name = 2131886272;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_WanNianLi = 2131952138;

        private style() {
        }
    }

    public static final class color {
        public static int black = 2131099686;
        public static int white = 2131100100;

        private color() {
        }
    }

    public static final class layout {
        public static int account_activity_bind_phone = 2131558428;
        public static int account_activity_login = 2131558429;
        public static int account_activity_main = 2131558430;
        public static int account_activity_unregister = 2131558431;
        public static int account_activity_userinfo = 2131558432;

        private layout() {
        }
    }

    public static final class id {
        public static int account_btn_bind = 2131361868;
        public static int account_btn_login = 2131361869;
        public static int account_btn_logout = 2131361870;
        public static int account_btn_unregister = 2131361871;
        public static int account_btn_unregister_explain = 2131361872;
        public static int account_btn_unregister_success = 2131361873;
        public static int account_ccb = 2131361874;
        public static int account_ccl_modify_avatar = 2131361875;
        public static int account_ccl_origin_phone = 2131361876;
        public static int account_edt_origin_phone = 2131361877;
        public static int account_edt_phone = 2131361878;
        public static int account_edt_verify = 2131361879;
        public static int account_iv_avatar = 2131361880;
        public static int account_iv_back = 2131361881;
        public static int account_iv_huawei_login = 2131361882;
        public static int account_iv_vip = 2131361883;
        public static int account_iv_wxlogin = 2131361884;
        public static int account_ll_explain = 2131361885;
        public static int account_ll_modify_nickname = 2131361886;
        public static int account_ll_modify_phone = 2131361887;
        public static int account_ll_type_huawei = 2131361888;
        public static int account_ll_type_phone = 2131361889;
        public static int account_ll_type_wx = 2131361890;
        public static int account_ll_unregister_success = 2131361891;
        public static int account_ll_verify = 2131361892;
        public static int account_tv2 = 2131361893;
        public static int account_tv_login_tip = 2131361894;
        public static int account_tv_nickName = 2131361895;
        public static int account_tv_phone = 2131361896;
        public static int account_tv_send_verify = 2131361897;
        public static int account_tv_tip = 2131361898;
        public static int account_tv_title = 2131361899;
        public static int account_tv_user_privacy = 2131361900;

        private id() {
        }
    }

    public static final class mipmap {
        public static int account_icon_unregister_success = 2131689472;
        public static int ic_launcher = 2131689646;
        public static int ic_launcher_round = 2131689647;

        private mipmap() {
        }
    }
}
