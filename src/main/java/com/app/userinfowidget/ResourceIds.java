/*
 * Holds integer identifiers as compile-time constants, split into six static nested classes by
 * kind: arrays, colors, layouts, strings, styles and views. There are no methods, instances or
 * mutable state, so no call order or sharing rules apply; a value is read as
 * ResourceIds.Group.name. Each field is a static final int set from a literal, so it is a constant
 * expression. The compiler copies the number into any class that reads it, so changing a value
 * here affects that class only after it is recompiled. The same rule lets any of these fields
 * serve as a switch case label.
 */
package com.app.userinfowidget;

/**
 * Declares no fields or methods of its own and only nests the six groups, so every value needs two
 * qualifiers, as in ResourceIds.ColorIds.white. The outer class and all six nested classes are
 * final, so none can be extended. The numeric ranges of the groups do not overlap: the lowest
 * value overall is in LayoutIds and the highest in ViewIds, so a number taken from one group never
 * equals one from another.
 */
public final class ResourceIds {
    /**
     * Nineteen constants, with names in character order. The eighteen array_info_ values fill
     * 2131296280 through 2131296297 with no gap and no repeat, so all nineteen differ and can
     * share one switch without a duplicate-label compile error.
     */
    public static final class ArrayIds {
        public static final int array_info_bloodtype = 2131296283;
        public static final int array_info_drink_wine = 2131296290;
        public static final int array_info_education = 2131296282;
        public static final int array_info_expected_time = 2131296287;
        public static final int array_info_fimaly_rank = 2131296288;
        public static final int array_info_has_child = 2131296289;
        public static final int array_info_income = 2131296280;
        public static final int array_info_long_love = 2131296293;
        public static final int array_info_love_type_boy = 2131296296;
        public static final int array_info_love_type_gril = 2131296297;
        public static final int array_info_making_friends = 2131296286;
        public static final int array_info_marry = 2131296284;
        public static final int array_info_profession = 2131296281;
        public static final int array_info_sex_outlook = 2131296285;
        public static final int array_info_sexual = 2131296294;
        public static final int array_info_smoking = 2131296291;
        public static final int array_info_want_child = 2131296292;
        public static final int array_info_with_parent = 2131296295;
        /**
         * Listed last because its name sorts after every array_info_ name, yet at 2131296256 it is
         * the lowest value in the group. It sits 24 below the array_info_ run, so value order and
         * listed order disagree here.
         */
        public static final int array_takepic = 2131296256;
    }

    /**
     * Twenty-five constants sorted by name in character order, which puts ToastBgColor first
     * because upper-case letters sort before lower-case ones. All values differ: seventeen fill
     * 2131099648 through 2131099664, one is 2131099669, six fill 2131099675 through 2131099680,
     * and one stands alone above them.
     */
    public static final class ColorIds {
        public static final int ToastBgColor = 2131099649;
        public static final int app_backgroud_main_color = 2131099663;
        public static final int base_bg = 2131099662;
        public static final int btn_commonTxt_color = 2131099652;
        public static final int btn_commonTxt_color_black = 2131099669;
        public static final int btn_lightBlue_text_color = 2131099654;
        public static final int btn_red_text_color = 2131099653;
        public static final int btn_shadow_color = 2131099651;
        public static final int camera_pop_normal = 2131099660;
        public static final int color_empty_view = 2131099676;
        public static final int color_main_color = 2131099678;
        public static final int color_nomal_bg = 2131099679;
        public static final int color_txt_normal = 2131099675;
        public static final int color_unempty_view = 2131099677;
        /**
         * At 2131099648 this is the lowest color value. Its variants are not next to it in value:
         * mainColor_press is 2131099650, and the leftButton and rightButton pairs take 2131099656
         * through 2131099659.
         */
        public static final int mainColor = 2131099648;
        public static final int mainColor_leftButton_defult = 2131099656;
        public static final int mainColor_leftButton_defult_press = 2131099657;
        public static final int mainColor_press = 2131099650;
        public static final int mainColor_rightButton_defult = 2131099658;
        public static final int mainColor_rightButton_defult_press = 2131099659;
        public static final int red_envelope_btn_basecolor = 2131099664;
        public static final int reveal_color = 2131099661;
        /**
         * At 2131099856 this is 176 above white (2131099680), the next highest color. Any logic
         * that treats the color values as one short run, such as sizing a table from the lowest to
         * the highest, would have to span that gap.
         */
        public static final int seletor_txt_color = 2131099856;
        public static final int transparent = 2131099655;
        public static final int white = 2131099680;
    }

    /**
     * Thirty constants whose values rise strictly in the same order as their names, from
     * 2130903046 for activity_crop to 2130903226 for user_cy_center_update_monologue, so no two
     * are equal. The steps between neighbours vary from 1 to 33, so a value cannot be worked out
     * from a position in the list.
     */
    public static final class LayoutIds {
        public static final int activity_crop = 2130903046;
        public static final int activity_photo = 2130903065;
        public static final int app_download_notification = 2130903098;
        public static final int camera_pop_menu = 2130903102;
        public static final int dialog_moblie_number_auther = 2130903109;
        public static final int dialog_wheel = 2130903110;
        public static final int increment_popup_dialog = 2130903122;
        public static final int item_show_seletor = 2130903125;
        /**
         * The six layout_ entries take 2130903126, 2130903127, 2130903130, 2130903131, 2130903132
         * and 2130903134. They are increasing but not contiguous, with 2130903128, 2130903129 and
         * 2130903133 absent from the group.
         */
        public static final int layout_char_name = 2130903126;
        public static final int layout_choose_love = 2130903127;
        public static final int layout_mainchar = 2130903130;
        public static final int layout_marriage_ad = 2130903131;
        public static final int layout_relation_type_content = 2130903132;
        public static final int layout_userinfo = 2130903134;
        public static final int loadding_progressdialog = 2130903139;
        /**
         * The three notification layouts take consecutive values 2130903172 to 2130903174. The
         * pairs photo_pager_item and photo_pager_widget, and update_dialog_down and
         * update_dialog_tip, are likewise consecutive.
         */
        public static final int notification = 2130903172;
        public static final int notification_down = 2130903173;
        public static final int notification_inc = 2130903174;
        public static final int photo_pager_item = 2130903179;
        public static final int photo_pager_widget = 2130903180;
        public static final int present_vip_dialog = 2130903185;
        public static final int purchase_vip_dialog_tip = 2130903189;
        public static final int push_notify = 2130903190;
        public static final int push_service_tableview = 2130903191;
        public static final int title_top = 2130903205;
        public static final int toast_msg = 2130903206;
        public static final int update_dialog_down = 2130903207;
        public static final int update_dialog_tip = 2130903208;
        public static final int user_center_wheelitem = 2130903224;
        public static final int user_cy_center_update_monologue = 2130903226;
    }

    /**
     * Eighty-five constants in name order. Their values lie in two bands, 2131230720 to 2131230756
     * and 2131230826 to 2131230873, with nothing in this group between them. Within each band the
     * value order does not follow the name order: action_whell_warn, listed first, is 2131230870,
     * near the top of the range.
     */
    public static final class StringIds {
        public static final int action_whell_warn = 2131230870;
        public static final int btn_open_net = 2131230736;
        public static final int btn_open_net_cancel = 2131230737;
        /**
         * These three are the lowest string values, 2131230720 to 2131230722, but
         * camera_pop_camera holds the lowest even though camera_pop_album is listed first.
         */
        public static final int camera_pop_album = 2131230721;
        public static final int camera_pop_camera = 2131230720;
        public static final int camera_pop_cancel = 2131230722;
        /**
         * The four crop_ strings fill 2131230723 to 2131230726 in the order title, submit, cancel,
         * loding, which differs from the listed order.
         */
        public static final int crop_cancel = 2131230725;
        public static final int crop_loding = 2131230726;
        public static final int crop_submit = 2131230724;
        public static final int crop_title = 2131230723;
        public static final int dialog_title_err_net = 2131230735;
        public static final int error_request_fail = 2131230733;
        public static final int net_unable = 2131230734;
        public static final int net_unable_open_net_success = 2131230740;
        public static final int net_unable_open_netsetting = 2131230741;
        public static final int net_unable_open_netsetting_onpage = 2131230742;
        public static final int net_unable_opening_net = 2131230739;
        public static final int net_unable_prompt = 2131230738;
        public static final int notify_down = 2131230729;
        public static final int notify_down_fail = 2131230730;
        public static final int notify_down_install = 2131230732;
        public static final int notify_down_success = 2131230731;
        public static final int notify_time_minute = 2131230727;
        public static final int notify_time_second = 2131230728;
        /**
         * The two request_ hints are not adjacent in value. They hold 2131230871 and 2131230873,
         * and the value between them belongs to txt_user_condition_place, declared much further
         * down.
         */
        public static final int request_age_hint = 2131230871;
        public static final int request_height_hint = 2131230873;
        public static final int string_char_allow_otehr = 2131230862;
        public static final int string_char_edit_hint = 2131230841;
        public static final int string_char_nickname = 2131230840;
        public static final int string_char_save = 2131230861;
        public static final int string_info_basic_resource = 2131230826;
        public static final int string_info_choose_lover = 2131230828;
        public static final int string_info_default_choose = 2131230852;
        public static final int string_info_default_input = 2131230853;
        /**
         * The string_info_item_ names run in character order, but their values are scattered
         * between 2131230829 and 2131230865. For example, age is 2131230857 while birthday, the
         * next line, is 2131230830, so neighbours in this list are not neighbours in number.
         */
        public static final int string_info_item_age = 2131230857;
        public static final int string_info_item_birthday = 2131230830;
        public static final int string_info_item_bloodtype = 2131230835;
        public static final int string_info_item_choose_default = 2131230860;
        public static final int string_info_item_choose_income = 2131230859;
        public static final int string_info_item_drink_wine = 2131230845;
        public static final int string_info_item_education = 2131230834;
        public static final int string_info_item_expected_time = 2131230842;
        public static final int string_info_item_fimaly_rank = 2131230843;
        public static final int string_info_item_has_child = 2131230844;
        public static final int string_info_item_height = 2131230854;
        public static final int string_info_item_homedown = 2131230831;
        public static final int string_info_item_income = 2131230832;
        public static final int string_info_item_long_love = 2131230848;
        public static final int string_info_item_making_friends = 2131230838;
        public static final int string_info_item_marry = 2131230836;
        public static final int string_info_item_nickname = 2131230829;
        public static final int string_info_item_nickname_title = 2131230865;
        public static final int string_info_item_oftens = 2131230858;
        public static final int string_info_item_opposite_sex = 2131230851;
        public static final int string_info_item_profession = 2131230833;
        public static final int string_info_item_relation_type = 2131230839;
        public static final int string_info_item_sex_outlook = 2131230837;
        public static final int string_info_item_sexual = 2131230849;
        public static final int string_info_item_smoking = 2131230846;
        public static final int string_info_item_title = 2131230856;
        public static final int string_info_item_want_child = 2131230847;
        public static final int string_info_item_weight = 2131230855;
        public static final int string_info_item_with_parent = 2131230850;
        public static final int string_info_marriage_ad = 2131230827;
        public static final int string_nickname_empty_toast = 2131230866;
        public static final int string_relation_phone = 2131230867;
        public static final int string_relation_qq = 2131230868;
        public static final int string_relation_weixin = 2131230869;
        public static final int string_show_explain = 2131230864;
        public static final int string_tijiao = 2131230863;
        public static final int string_user_info_city = 2131230756;
        public static final int string_user_info_not_old_enough = 2131230755;
        /**
         * text_ok is one below text_cancle, 2131230753 against 2131230754, the reverse of their
         * listed order.
         */
        public static final int text_cancle = 2131230754;
        public static final int text_ok = 2131230753;
        public static final int txt_buy_vip = 2131230751;
        public static final int txt_user_condition_place = 2131230872;
        public static final int txt_vipServer_power = 2131230752;
        /**
         * The eight update_ strings hold 2131230743 through 2131230750, each value once, in an
         * order unrelated to the names. update_title_default is the lowest and update_ignore the
         * highest.
         */
        public static final int update_down_success = 2131230749;
        public static final int update_fail = 2131230746;
        public static final int update_ignore = 2131230750;
        public static final int update_install = 2131230747;
        public static final int update_now = 2131230748;
        public static final int update_title = 2131230744;
        public static final int update_title_default = 2131230743;
        public static final int update_title_down = 2131230745;
    }

    /**
     * Thirty-three constants with distinct values covering 2131361792 to 2131361827 except
     * 2131361816 to 2131361818. Names mostly follow character order with upper-case first, but
     * BButton_RoundedGray and BButton_RoundedPurple are listed before BButton_Right.
     */
    public static final class StyleIds {
        public static final int AppBaseTheme = 2131361820;
        public static final int AppTheme = 2131361821;
        /**
         * The BButton family takes 2131361792 for the base name and 2131361795 through 2131361804
         * for ten variants. BButton_WhiteGray at 2131361815 and BButton_RoundedGray at 2131361819
         * sit apart from that run.
         */
        public static final int BButton = 2131361792;
        public static final int BButton_CustomLine = 2131361801;
        public static final int BButton_Left = 2131361802;
        public static final int BButton_LightBlue = 2131361799;
        public static final int BButton_Main = 2131361797;
        public static final int BButton_MainRound4 = 2131361798;
        public static final int BButton_Red = 2131361796;
        public static final int BButton_RoundedGray = 2131361819;
        public static final int BButton_RoundedPurple = 2131361800;
        public static final int BButton_Right = 2131361803;
        public static final int BButton_White = 2131361795;
        public static final int BButton_WhiteGray = 2131361815;
        public static final int BButton_WhiteGrayRectangle = 2131361804;
        public static final int MyDialogStyle = 2131361808;
        public static final int NormalButton = 2131361793;
        public static final int NotificationText = 2131361809;
        public static final int NotificationTitle = 2131361810;
        /**
         * The four TTEXT styles take 2131361811 to 2131361814. The base TTEXT is lowest, while the
         * three suffixed ones run in the reverse of their listed order, so TTEXT_CustomFull is the
         * highest.
         */
        public static final int TTEXT = 2131361811;
        public static final int TTEXT_CustomFull = 2131361814;
        public static final int TTEXT_CustomWrap = 2131361813;
        public static final int TTEXT_WihteWrap = 2131361812;
        public static final int animation_camera_pop_menu = 2131361805;
        public static final int dialog = 2131361807;
        public static final int iv_info_item = 2131361825;
        public static final int layout_userinfo_item = 2131361823;
        public static final int myDialogTheme = 2131361794;
        public static final int rbtn_top_style = 2131361822;
        public static final int txt_camera_pop_menu = 2131361806;
        public static final int txt_info_item_content = 2131361826;
        public static final int txt_info_item_title = 2131361824;
        public static final int view_empty_bg = 2131361827;
    }

    /**
     * The largest group: 249 constants spread from 2131427356 (src_pic) to 2131428114
     * (txt_mologue_number). That top value is only 16055533 below Integer.MAX_VALUE (2147483647),
     * so int arithmetic that adds an offset of that size to it wraps to a negative number.
     */
    public static final class ViewIds {
        public static final int app_logo = 2131427528;
        public static final int app_logo_province = 2131427529;
        public static final int app_name = 2131427530;
        public static final int app_name_title = 2131427527;
        public static final int app_need_size = 2131427533;
        public static final int app_progress = 2131427534;
        public static final int app_size = 2131427532;
        public static final int app_version = 2131427531;
        /**
         * The three camera pop buttons hold 2131427443 for camera, 2131427444 for album and
         * 2131427445 for cancel, so their value order is not their listed order.
         */
        public static final int btn_camera_pop_album = 2131427444;
        public static final int btn_camera_pop_camera = 2131427443;
        public static final int btn_camera_pop_cancel = 2131427445;
        public static final int btn_desk_push = 2131427896;
        public static final int btn_nickname_sava = 2131427582;
        public static final int btn_pay_cancel = 2131427379;
        public static final int btn_pay_ok = 2131427380;
        public static final int btn_present_vip = 2131427883;
        public static final int btn_tijiao = 2131427642;
        /**
         * The top bar views form one run: layout_title 2131427977, btn_top_left 2131427978,
         * view_top_left 2131427979, txt_top_center 2131427980, btn_top_right 2131427981 and
         * view_top_right 2131427982. The run continues with layout_custom_toast and
         * txt_toast_message at 2131427983 and 2131427984.
         */
        public static final int btn_top_left = 2131427978;
        public static final int btn_top_right = 2131427981;
        public static final int btn_update_down_install = 2131427991;
        public static final int btn_update_tip_ignore = 2131427994;
        public static final int btn_update_tip_update = 2131427995;
        public static final int category_header = 2131427358;
        public static final int cb_show_other = 2131427641;
        public static final int click_down = 2131427546;
        public static final int click_down_img = 2131427547;
        public static final int click_upload = 2131427535;
        public static final int clipview = 2131427357;
        public static final int close = 2131427574;
        public static final int dialog_wheelview_ok = 2131427467;
        public static final int down_click_linearLayout = 2131427541;
        public static final int downlaod_progress_horizontal = 2131427814;
        public static final int download_app_name = 2131427812;
        public static final int download_app_version = 2131427813;
        public static final int download_icon = 2131427421;
        public static final int download_layout = 2131427808;
        public static final int download_name = 2131427422;
        public static final int edit_input_nickname = 2131427581;
        public static final int edit_phone_content = 2131427637;
        public static final int edit_qq_content = 2131427638;
        public static final int edit_weixin_content = 2131427639;
        public static final int edittxt_user_info_monologue = 2131428103;
        public static final int fragment_wheelview_linearlayout = 2131427462;
        public static final int friend_icon = 2131427893;
        public static final int img_age = 2131427585;
        public static final int img_birthday = 2131427657;
        public static final int img_bloodtype = 2131427678;
        public static final int img_choose_education = 2131427597;
        public static final int img_choose_height = 2131427594;
        public static final int img_choose_income = 2131427591;
        public static final int img_drink_wine = 2131427618;
        public static final int img_education = 2131427675;
        public static final int img_expected_time = 2131427609;
        public static final int img_fimaly_rank = 2131427612;
        public static final int img_has_child = 2131427615;
        public static final int img_height = 2131427669;
        public static final int img_homedown = 2131427660;
        public static final int img_icon = 2131427794;
        public static final int img_income = 2131427663;
        public static final int img_long_love = 2131427627;
        public static final int img_making_friends = 2131427687;
        public static final int img_marry = 2131427681;
        public static final int img_oftens = 2131427588;
        public static final int img_opposite_sex = 2131427636;
        public static final int img_present_vip_close = 2131427881;
        public static final int img_profession = 2131427666;
        public static final int img_push_notify_avatar = 2131427890;
        public static final int img_region = 2131427654;
        public static final int img_relation_type = 2131427690;
        public static final int img_sex_outlook = 2131427684;
        public static final int img_sexual = 2131427630;
        public static final int img_smoking = 2131427621;
        public static final int img_want_child = 2131427624;
        public static final int img_weight = 2131427672;
        public static final int img_widget_photo_page = 2131427835;
        public static final int img_with_parent = 2131427633;
        public static final int layout_basic_resource = 2131427651;
        public static final int layout_check_show_others = 2131427640;
        public static final int layout_choose_content = 2131427692;
        public static final int layout_custom_toast = 2131427983;
        /**
         * For several items, the views named layout_item_X, txt_info_X and img_X take three
         * consecutive values in that order. Age is 2131427583, 2131427584 and 2131427585, and
         * birthday is 2131427655, 2131427656 and 2131427657, although the three names are declared
         * far apart here.
         */
        public static final int layout_item_age = 2131427583;
        public static final int layout_item_birthday = 2131427655;
        public static final int layout_item_bloodtype = 2131427676;
        public static final int layout_item_choose_education = 2131427595;
        public static final int layout_item_choose_height = 2131427592;
        public static final int layout_item_choose_income = 2131427589;
        public static final int layout_item_drink_wine = 2131427616;
        public static final int layout_item_education = 2131427673;
        public static final int layout_item_expected_time = 2131427607;
        public static final int layout_item_fimaly_rank = 2131427610;
        public static final int layout_item_has_child = 2131427613;
        public static final int layout_item_height = 2131427667;
        public static final int layout_item_homedown = 2131427658;
        public static final int layout_item_income = 2131427661;
        public static final int layout_item_long_love = 2131427625;
        public static final int layout_item_making_friends = 2131427685;
        public static final int layout_item_marry = 2131427679;
        public static final int layout_item_nickname = 2131427652;
        public static final int layout_item_oftens = 2131427586;
        public static final int layout_item_opposite_sex = 2131427634;
        public static final int layout_item_profession = 2131427664;
        public static final int layout_item_relation_type = 2131427688;
        public static final int layout_item_sex_outlook = 2131427682;
        public static final int layout_item_sexual = 2131427628;
        public static final int layout_item_smoking = 2131427619;
        public static final int layout_item_want_child = 2131427622;
        public static final int layout_item_weight = 2131427670;
        public static final int layout_item_with_parent = 2131427631;
        public static final int layout_marriage_content = 2131427691;
        public static final int layout_name_content = 2131427605;
        public static final int layout_nickname_content = 2131427580;
        public static final int layout_relation_content = 2131427606;
        public static final int layout_title = 2131427977;
        public static final int linear_actionsheet_dialog_ok = 2131427466;
        public static final int lst_info_char = 2131427604;
        public static final int m_background = 2131427526;
        public static final int manage_app = 2131427543;
        public static final int maybe = 2131427548;
        public static final int maybe_list = 2131427549;
        public static final int next_time = 2131427545;
        /**
         * notification_background at 2131427789 starts a run through 2131427807 that also takes in
         * img_icon, txt_download_name, pgb_update_notification and the two
         * txt_update_notification_ fields. Names with different prefixes therefore sit next to
         * each other in value while being listed far apart.
         */
        public static final int notification_background = 2131427789;
        public static final int notification_diffsize = 2131427805;
        public static final int notification_fullsize = 2131427804;
        public static final int notification_icon = 2131427791;
        public static final int notification_layout = 2131427790;
        public static final int notification_name = 2131427793;
        public static final int notification_right = 2131427799;
        public static final int notification_right_left = 2131427800;
        public static final int notification_right_top_left = 2131427801;
        public static final int notification_right_under_left = 2131427803;
        public static final int notification_title = 2131427792;
        public static final int notification_update_icon = 2131427806;
        public static final int notification_update_text = 2131427807;
        public static final int notification_version = 2131427802;
        public static final int other_operation = 2131427542;
        public static final int pgb_update_down = 2131427987;
        public static final int pgb_update_notification = 2131427796;
        public static final int pgb_widget_photo_loading = 2131427836;
        public static final int rb_basic_resource = 2131427645;
        public static final int rb_choose_lover = 2131427647;
        public static final int rb_marriage_ad = 2131427646;
        /**
         * The fields recommend_lin, recommend_logo, rec_install, recommend_pro, status and
         * recommend that share a digit take six consecutive values in that order. Each further
         * digit adds 6: set 1 runs 2131427550 to 2131427555, and set 4 ends at 2131427573.
         */
        public static final int rec_install1 = 2131427552;
        public static final int rec_install2 = 2131427558;
        public static final int rec_install3 = 2131427564;
        public static final int rec_install4 = 2131427570;
        public static final int recommend1 = 2131427555;
        public static final int recommend2 = 2131427561;
        public static final int recommend3 = 2131427567;
        public static final int recommend4 = 2131427573;
        public static final int recommend_lin1 = 2131427550;
        public static final int recommend_lin2 = 2131427556;
        public static final int recommend_lin3 = 2131427562;
        public static final int recommend_lin4 = 2131427568;
        public static final int recommend_logo1 = 2131427551;
        public static final int recommend_logo2 = 2131427557;
        public static final int recommend_logo3 = 2131427563;
        public static final int recommend_logo4 = 2131427569;
        public static final int recommend_pro1 = 2131427553;
        public static final int recommend_pro2 = 2131427559;
        public static final int recommend_pro3 = 2131427565;
        public static final int recommend_pro4 = 2131427571;
        public static final int rg_info_top = 2131427644;
        /**
         * download_layout at 2131427808 through setup_text at 2131427820 form one unbroken run.
         * The run covers status, status_img, status_txt, download_app_name, download_app_version,
         * downlaod_progress_horizontal and the six setup_ fields.
         */
        public static final int setup_app_name = 2131427816;
        public static final int setup_app_version = 2131427817;
        public static final int setup_icon = 2131427819;
        public static final int setup_layout = 2131427815;
        public static final int setup_message = 2131427818;
        public static final int setup_text = 2131427820;
        public static final int src_pic = 2131427356;
        public static final int status = 2131427809;
        public static final int status1 = 2131427554;
        public static final int status2 = 2131427560;
        public static final int status3 = 2131427566;
        public static final int status4 = 2131427572;
        public static final int status_img = 2131427810;
        public static final int status_txt = 2131427811;
        public static final int tableview_content = 2131427895;
        public static final int tableview_title = 2131427894;
        public static final int tv_auther = 2131427461;
        public static final int tv_cancle = 2131427460;
        public static final int tv_load_content = 2131427715;
        public static final int txt_download_name = 2131427795;
        public static final int txt_info_age = 2131427584;
        public static final int txt_info_birthday = 2131427656;
        public static final int txt_info_bloodtype = 2131427677;
        public static final int txt_info_choose_education = 2131427596;
        public static final int txt_info_choose_height = 2131427593;
        public static final int txt_info_choose_income = 2131427590;
        public static final int txt_info_drink_wine = 2131427617;
        public static final int txt_info_education = 2131427674;
        public static final int txt_info_expected_time = 2131427608;
        public static final int txt_info_fimaly_rank = 2131427611;
        public static final int txt_info_has_child = 2131427614;
        public static final int txt_info_height = 2131427668;
        public static final int txt_info_homedown = 2131427659;
        public static final int txt_info_income = 2131427662;
        public static final int txt_info_long_love = 2131427626;
        public static final int txt_info_making_friends = 2131427686;
        public static final int txt_info_marry = 2131427680;
        public static final int txt_info_nickname = 2131427653;
        public static final int txt_info_oftens = 2131427587;
        public static final int txt_info_opposite_sex = 2131427635;
        public static final int txt_info_profession = 2131427665;
        public static final int txt_info_relation_type = 2131427689;
        public static final int txt_info_sex_outlook = 2131427683;
        public static final int txt_info_sexual = 2131427629;
        public static final int txt_info_smoking = 2131427620;
        public static final int txt_info_want_child = 2131427623;
        public static final int txt_info_weight = 2131427671;
        public static final int txt_info_with_parent = 2131427632;
        public static final int txt_list_item = 2131427579;
        public static final int txt_mologue_number = 2131428114;
        public static final int txt_present_vip_info = 2131427882;
        public static final int txt_push_notify_desc = 2131427892;
        public static final int txt_push_notify_title = 2131427891;
        public static final int txt_toast_message = 2131427984;
        public static final int txt_top_center = 2131427980;
        public static final int txt_update_down_speed = 2131427989;
        public static final int txt_update_down_time = 2131427988;
        public static final int txt_update_down_title = 2131427985;
        public static final int txt_update_notification_remaining_time = 2131427797;
        public static final int txt_update_notification_speed = 2131427798;
        public static final int txt_update_tip_feature = 2131427993;
        public static final int txt_update_tip_title = 2131427992;
        public static final int txt_vipserver_power = 2131427455;
        public static final int txt_yfzs_send_dialog_title = 2131427889;
        public static final int upate_operator = 2131427990;
        public static final int upate_state = 2131427986;
        public static final int update = 2131427537;
        public static final int update_msg = 2131427538;
        public static final int update_msg1 = 2131427539;
        public static final int update_msg2 = 2131427540;
        /**
         * These three take 2131427423 to 2131427425 in the reverse of their listed order, with
         * progresstext lowest and progressbar highest.
         */
        public static final int update_notification_progressbar = 2131427425;
        public static final int update_notification_progressblock = 2131427424;
        public static final int update_notification_progresstext = 2131427423;
        public static final int upload_status = 2131427536;
        /**
         * This field, edittxt_user_info_monologue, wheelview_itemname and txt_mologue_number are
         * the only view values at or above 2131428000. They hold 2131428102, 2131428103,
         * 2131428106 and 2131428114.
         */
        public static final int usercenter_update_linearlayout_provincecity = 2131428102;
        public static final int view_basic_resource = 2131427648;
        public static final int view_choose_lover = 2131427650;
        public static final int view_marriage_ad = 2131427649;
        public static final int view_top_left = 2131427979;
        public static final int view_top_right = 2131427982;
        public static final int vp_wdiget_photo_page = 2131427837;
        /**
         * wheelview_first and wheelview_second, at 2131427464 and 2131427465, sit between
         * wheelview_title at 2131427463 and linear_actionsheet_dialog_ok at 2131427466.
         * wheelview_itemname, at 2131428106, lies far from them.
         */
        public static final int wheelview_first = 2131427464;
        public static final int wheelview_itemname = 2131428106;
        public static final int wheelview_second = 2131427465;
        public static final int wheelview_title = 2131427463;
        public static final int widget_photo_pager = 2131427381;
        public static final int wifi_download = 2131427544;
    }
}
