package com.lanrenia.umenglibrary;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131100115;
        public static final int umeng_socialize_btn_bg = 2131100116;
        public static final int umeng_socialize_copy = 2131100117;
        public static final int umeng_socialize_copyurl = 2131100118;
        public static final int umeng_socialize_delete = 2131100119;
        public static final int umeng_socialize_edit_bg = 2131100120;
        public static final int umeng_socialize_fav = 2131100121;
        public static final int umeng_socialize_menu_default = 2131100122;
        public static final int umeng_socialize_more = 2131100123;
        public static final int umeng_socialize_qq = 2131100124;
        public static final int umeng_socialize_qzone = 2131100125;
        public static final int umeng_socialize_share_music = 2131100126;
        public static final int umeng_socialize_share_video = 2131100127;
        public static final int umeng_socialize_share_web = 2131100128;
        public static final int umeng_socialize_wechat = 2131100129;
        public static final int umeng_socialize_wxcircle = 2131100130;

        private drawable() {
        }
    }

    public static final class id {
        public static final int notification_bar_image = 2131165660;
        public static final int notification_large_icon1 = 2131165661;
        public static final int notification_large_icon2 = 2131165662;
        public static final int notification_text = 2131165665;
        public static final int notification_title = 2131165666;
        public static final int progress_bar_parent = 2131165673;
        public static final int root = 2131165689;
        public static final int socialize_image_view = 2131165710;
        public static final int socialize_text_view = 2131165711;
        public static final int umeng_back = 2131165919;
        public static final int umeng_del = 2131165920;
        public static final int umeng_image_edge = 2131165921;
        public static final int umeng_share_btn = 2131165922;
        public static final int umeng_share_icon = 2131165923;
        public static final int umeng_socialize_follow = 2131165924;
        public static final int umeng_socialize_follow_check = 2131165925;
        public static final int umeng_socialize_share_bottom_area = 2131165926;
        public static final int umeng_socialize_share_edittext = 2131165927;
        public static final int umeng_socialize_share_titlebar = 2131165928;
        public static final int umeng_socialize_share_word_num = 2131165929;
        public static final int umeng_socialize_titlebar = 2131165930;
        public static final int umeng_title = 2131165931;
        public static final int umeng_web_title = 2131165932;
        public static final int upush_notification1 = 2131165936;
        public static final int upush_notification2 = 2131165937;
        public static final int webView = 2131165940;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131296457;
        public static final int umeng_socialize_oauth_dialog = 2131296511;
        public static final int umeng_socialize_share = 2131296512;
        public static final int upush_bar_image_notification = 2131296513;
        public static final int upush_notification = 2131296514;

        private layout() {
        }
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131493098;
        public static final int umeng_socialize_sharetolinkin = 2131493099;
        public static final int umeng_socialize_sharetorenren = 2131493100;
        public static final int umeng_socialize_sharetosina = 2131493101;
        public static final int umeng_socialize_sharetotencent = 2131493102;
        public static final int umeng_socialize_sharetotwitter = 2131493103;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131558683;
        public static final int umeng_socialize_popup_dialog = 2131558786;

        private style() {
        }
    }
}
