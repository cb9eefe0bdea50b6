/*
 * Holds named integer constants, grouped into nested holder classes by kind: drawables, colours,
 * view ids, layouts, strings, styles, item view ids and one animation. Nothing here runs; callers
 * read a field such as AppResources.DrawableRes.back_arrow and pass the number on. Every member is
 * a public static final int with a literal initializer, so the Java compiler copies its value into
 * each class that reads it, and a changed value reaches those classes only when they are
 * recompiled. Each holder's values stay in their own numeric band, for example drawables from
 * 2130837508 to 2130838131 and strings from 2131230720 to 2131230929.
 */
package com.app.resources2;

/**
 * Final, with no declared constructor, so it gets the implicit public no-argument one; it keeps no
 * state and serves only as the enclosing name for the nested holders.
 */
public final class AppResources {

	/**
	 * Declaration order does not follow value order: avatar_default is 2130837523, back_arrow
	 * 2130837528, and age_boder further down is 2130837508. Callers should refer to the names and
	 * not rely on a field's position.
	 */
	public static final class DrawableRes {
		public static final int avatar_default = 2130837523;
		public static final int back_arrow = 2130837528;
		public static final int bg_img = 2130837536;
		public static final int age_boder = 2130837508;
		public static final int idcard_boder = 2130837796;
		public static final int constellation_boder = 2130837668;
		/**
		 * yuanfen_expect (2130838125) and yuanfen_distance (2130838123) have yuanfen_dropdown
		 * (2130838124) between them by value, though that field is declared much lower.
		 */
		public static final int yuanfen_expect = 2130838125;
		public static final int yuanfen_distance = 2130838123;
		public static final int top_line = 2130838054;
		/**
		 * The twelve loading frames hold the consecutive values 2130837840 through 2130837851, so
		 * as written loading_01 + 4 equals loading_05 (2130837844). Code that steps through the
		 * frames by arithmetic rather than by name depends on this run staying unbroken.
		 */
		public static final int loading_01 = 2130837840;
		public static final int loading_02 = 2130837841;
		public static final int loading_03 = 2130837842;
		public static final int loading_04 = 2130837843;
		public static final int loading_05 = 2130837844;
		public static final int loading_06 = 2130837845;
		public static final int loading_07 = 2130837846;
		public static final int loading_08 = 2130837847;
		public static final int loading_09 = 2130837848;
		public static final int loading_10 = 2130837849;
		public static final int loading_11 = 2130837850;
		public static final int loading_12 = 2130837851;
		
		/**
		 * load_anim is 2130837839, one below loading_01, but it is not one of the twelve frames,
		 * so a frame range has to start at loading_01 and not here.
		 */
		public static final int load_anim = 2130837839;
		public static final int lingdang = 2130837837;
		public static final int lingdang0 = 2130837838;
		public static final int vip_card2 = 2130838100;
		public static final int search_online = 2130837964;
		public static final int pop_background = 2130837913;
		/**
		 * Each pop_* family has a normal, pressed and selector entry on three consecutive values,
		 * for example pop_single at 2130837925, 926 and 927. The families are numbered first,
		 * last, middle, single (914, 917, 920, 925), which is alphabetical order and not the order
		 * they are declared in.
		 */
		public static final int pop_single_normal = 2130837925;
		public static final int pop_single_pressed = 2130837926;
		public static final int pop_single_selector = 2130837927;
		public static final int pop_first_normal = 2130837914;
		public static final int pop_first_pressed = 2130837915;
		public static final int pop_first_selector = 2130837916;
		public static final int pop_middle_normal = 2130837920;
		public static final int pop_middle_pressed = 2130837921;
		public static final int pop_middle_selector = 2130837922;
		public static final int pop_last_normal = 2130837917;
		public static final int pop_last_pressed = 2130837918;
		public static final int pop_last_selector = 2130837919;
		public static final int condition_search_vip = 2130837667;

		/**
		 * btn_selector_bottom, center and left are 2130837569, 571 and 576. Between them by value
		 * lie btn_selector_gray_rounded's three entries at 572 to 574, declared further down,
		 * while 570 and 575 are held by no field in this class.
		 */
		public static final int btn_selector_bottom = 2130837569;
		public static final int btn_selector_center = 2130837571;
		public static final int btn_selector_left = 2130837576;
		
		public static final int btn_selector_lightblue = 2130837579;
		
		public static final int btn_white = 2130837628;
		
		public static final int btn_selector_souyuan_item = 2130837609;

		public static final int btn_selector_main = 2130837582;

		public static final int btn_selector_right = 2130837605;

		public static final int btn_selector_top = 2130837611;
		/**
		 * The two states of the left selector, 2130837577 and 2130837578, follow btn_selector_left
		 * (2130837576) directly even though they are declared further down. The same
		 * selector-then-states layout recurs for right (605 to 607) and main (582 to 584).
		 */
		public static final int btn_selector_left_default = 2130837577;
		public static final int btn_selector_left_pressed = 2130837578;
		/**
		 * btn_white_corner_right_selector (2130837634) comes after its two states,
		 * btn_white_corner_right and btn_white_corner_right_press at 632 and 633, declared near
		 * the end of the class. That is the reverse of the btn_selector_* families, where the
		 * selector has the lowest value.
		 */
		public static final int btn_white_corner_right_selector = 2130837634;
		public static final int btn_white_corner_top_normal = 2130837635;
		/**
		 * Checked and unchecked images come in adjacent pairs, checked first by value: follow at
		 * 2130838126 and 127, greet at 128 and 129. The declared order puts unchecked first, so a
		 * toggle between them has to use the names.
		 */
		public static final int yuanfen_greet_unchecked = 2130838129;
		public static final int yuanfen_greet_checked = 2130838128;
		public static final int yuanfen_follow_unchecked = 2130838127;
		public static final int yuanfen_follow_checked = 2130838126;
		public static final int txt_vip	 = 2130838071;
		public static final int dialog_background	 = 2130837677;
		public static final int img_loading_error	 = 2130837809;
		public static final int item_adv_bg	 = 2130837821;
		public static final int arrow_reliability = 2130837514;
		public static final int yuanfen_dropdown = 2130838124;

		public static final int yuanfen_photo_icon_fk = 2130838130;
		public static final int arrow_right = 2130837516;
		public static final int arrow_right_gray = 2130837517;
		/**
		 * btn_selector_red and btn_selector_red_rounded each take three consecutive values in the
		 * order selector, default, pressed: 2130837599 to 601 and 2130837602 to 604.
		 */
		public static final int btn_selector_red = 2130837599;
		public static final int btn_selector_red_default = 2130837600;
		public static final int btn_selector_red_pressed = 2130837601;
		public static final int btn_selector_red_rounded  = 2130837602;
		public static final int btn_selector_red_rounded_default  = 2130837603;
		public static final int btn_selector_red_rounded_pressed  = 2130837604;
		public static final int btn_redenvelop_base = 2130837566;
		public static final int close_icon_white = 2130837666;
		public static final int user_close = 2130838085;
		/**
		 * fource_heart (2130837745) and unfource_heart (2130838074) pair up only by name; their
		 * values are far apart, so neither can be derived from the other.
		 */
		public static final int fource_heart = 2130837745;
		public static final int unfource_heart = 2130838074;
		public static final int txt_selector_color = 2130838070;
		public static final int btn_custom_line_selector  = 2130837556;
		public static final int pk_heart  = 2130837909;
		/**
		 * indicator_arrow, indicator_bg_bottom and indicator_bg_top hold 2130837817, 818 and 819,
		 * which is the alphabetical order of their names rather than the declared order bottom,
		 * arrow, top.
		 */
		public static final int indicator_bg_bottom  = 2130837818;
		public static final int indicator_arrow  = 2130837817;
		public static final int indicator_bg_top  = 2130837819;
		public static final int btn_selector_white_gray  = 2130837617;
		public static final int btn_selector_white_gray_rectangle  = 2130837620;
		public static final int btn_gray_shape  = 2130837560;
		public static final int btn_gray_rectangle_shape  = 2130837558;
		public static final int yuanfen_point  = 2130838131;
		public static final int desktop_notice_line_male = 2130837676;
		public static final int desktop_notice_bg_male = 2130837674;
		public static final int desktop_notice_btn_female = 2130837675;
		public static final int layout_spinners_border = 2130837835;
		public static final int btn_white_gray = 2130837636;
		public static final int btn_white_rectangle = 2130837637;
		
		public static final int refresh = 2130837953;
		
		public static final int btn_round24_white = 2130837568;
		public static final int percent_wave = 2130837906;
		/**
		 * The purple rounded family is split: its default and pressed states here hold 2130837597
		 * and 598, while btn_selector_purple_rounded itself, at 596, is declared further down.
		 */
		public static final int btn_selector_purple_rounded_default_1= 2130837597;
		public static final int btn_selector_purple_rounded_pressed= 2130837598;
		/**
		 * btn_yuanfen_item_default (2130837642) is one below btn_yuanfen_item_press (643), though
		 * press is declared first.
		 */
		public static final int btn_yuanfen_item_press  = 2130837643;
		public static final int btn_yuanfen_item_default  = 2130837642;
		public static final int btn_selector_yuanfen_item_press  = 2130837621;
		public static final int btn_selector_orange_light  = 2130837589;
		public static final int txt_login_selector  = 2130838068;
		public static final int photo_boder = 2130837907;
		public static final int shape_circle_details = 2130837983;
		public static final int progress_dialog_basebackgroud  = 2130837928;
		public static final int title_bg_black = 2130838050;
		public static final int toast_bg_red = 2130838053;
		/**
		 * default_ptr_flip and default_ptr_rotate (2130837672, 673) are drawables. IdRes also has
		 * fields named flip and rotate with the unrelated values 2131427336 and 2131427335, so the
		 * same word in two holders names two different constants.
		 */
		public static final int default_ptr_flip = 2130837672;
		public static final int default_ptr_rotate = 2130837673;		
		/**
		 * The cab_background_bottom_holo family takes 2130837647 to 649, with the selector last
		 * after dark and light. cab_background_top_holo_light is 2130837651, and no field in this
		 * class holds 650.
		 */
		public static final int cab_background_bottom_holo_selector	= 2130837649;
		public static final int cab_background_bottom_holo_dark	= 2130837647;
		public static final int cab_background_bottom_holo_light	= 2130837648;
		public static final int cab_background_top_holo_light	= 2130837651;
		/**
		 * btn_custom_line_default and btn_custom_line_press (2130837554, 555) sit directly below
		 * btn_custom_line_selector at 556, which is declared earlier in the class.
		 */
		public static final int btn_custom_line_default	= 2130837554;		
		public static final int btn_custom_line_press	= 2130837555;
		public static final int moblie_boder	= 2130837887;		
		public static final int btn_selector_gray_rounded = 2130837572;
		public static final int btn_selector_gray_rounded_default = 2130837573;
		public static final int btn_selector_gray_rounded_pressed = 2130837574;
		public static final int btn_selector_lightblue_default = 2130837580;
		public static final int btn_selector_lightblue_pressed = 2130837581;
		/**
		 * btn_selector_main_defaullt and btn_selector_main_press follow btn_selector_main (582) at
		 * 583 and 584. The round4 variant repeats that layout at 585 to 587.
		 */
		public static final int btn_selector_main_defaullt = 2130837583;
		public static final int btn_selector_main_press = 2130837584;
		public static final int btn_selector_main_round4 = 2130837585;
		public static final int btn_selector_main_round4_defaullt = 2130837586;
		public static final int btn_selector_main_round4_press = 2130837587;
		/**
		 * Orange light takes 2130837589 to 591 and orange rounded 593 to 595, each with the
		 * selector first; no field here holds 592.
		 */
		public static final int btn_selector_orange_light_default = 2130837590;
		public static final int btn_selector_orange_light_pressed = 2130837591;
		public static final int btn_selector_orange_rounded = 2130837593;
		public static final int btn_selector_orange_rounded_default = 2130837594;
		public static final int btn_selector_orange_rounded_pressed = 2130837595;
		public static final int btn_selector_purple_rounded = 2130837596;
		public static final int btn_selector_right_defaullt = 2130837606;
		public static final int btn_selector_right_press = 2130837607;
		public static final int btn_selector_search = 2130837608;
		public static final int btn_selector_white_gray_default = 2130837618;
		public static final int btn_selector_white_gray_pressed = 2130837619;
		/**
		 * btn_white_corner_left, its press state and its selector are 2130837629, 630 and 631, so
		 * in this family the selector has the largest of the three values.
		 */
		public static final int btn_white_corner_left = 2130837629;
		public static final int btn_white_corner_left_press = 2130837630;
		public static final int btn_white_corner_left_selector = 2130837631;
		public static final int btn_white_corner_right = 2130837632;
		public static final int btn_white_corner_right_press = 2130837633;
		public static final int text_selector_color_custom = 2130838047;
		public static final int wheel_bg = 2130838105;
		public static final int wheel_val = 2130838106;
	}

	/**
	 * Colour values run from 2131099648 to 2131099684 but are declared out of order and leave
	 * gaps: no field here holds 2131099665 through 2131099668 or 2131099670 through 2131099680.
	 */
	public static final class ColorRes {
		
		public static final int transparent = 2131099655;

		/**
		 * mainColor is 2131099648 and mainColor_press is 2131099650, with ToastBgColor, declared
		 * much lower, holding the value between them. For the left and right button colours the
		 * press value is exactly one more, for example 2131099656 and 2131099657, so press is not
		 * base plus one across the board.
		 */
		public static final int mainColor = 2131099648;

		public static final int mainColor_press = 2131099650;

		public static final int btn_commonTxt_color = 2131099652;

		public static final int btn_red_text_color = 2131099653;

		public static final int btn_lightBlue_text_color = 2131099654;

		public static final int mainColor_leftButton_defult = 2131099656;

		public static final int mainColor_leftButton_defult_press = 2131099657;

		public static final int mainColor_rightButton_defult = 2131099658;

		public static final int mainColor_rightButton_defult_press = 2131099659;

		public static final int camera_pop_normal = 2131099660;

		public static final int base_bg = 2131099662;

		public static final int reveal_color= 2131099661;

		public static final int red_envelope_btn_basecolor = 2131099664;

		public static final int app_backgroud_main_color = 2131099663;

		public static final int btn_shadow_color = 2131099651;
		
		public static final int btn_commonTxt_color_black = 2131099669;

		public static final int ToastBgColor = 2131099649;
		
		/**
		 * The yuanfen item colours go default then press by value (2131099681, 682). The text
		 * colours below are reversed: txt_press_color is 683 and txt_normal_color is 684, though
		 * normal is declared first.
		 */
		public static final int btn_yuanfen_item_default_color = 2131099681;
		public static final int btn_yuanfen_item_press_color = 2131099682;
		
		public static final int txt_normal_color = 2131099684;
		
		public static final int txt_press_color = 2131099683;
	}

	/**
	 * View ids fall in two blocks, 2131427328 to 2131427995 and 2131428106 to 2131428377.
	 * ItemIdRes draws on the same numbering without repeating any value here, so an id added to
	 * either holder has to be checked against both.
	 */
	public static final class IdRes {

		/**
		 * The wheel dialog ids form one run from 2131427460 to 2131427467: tv_cancle, tv_auther,
		 * the container, wheelview_title, the two wheels, then the two ok ids. wheelview_title is
		 * declared near the end of the class.
		 */
		public static final int linear_actionsheet_dialog_ok = 2131427466;
		public static final int dialog_wheelview_ok = 2131427467;
		public static final int wheelview_itemname = 2131428106;
		/**
		 * img_yuanfen_avatar belongs to an unbroken run from txt_yuanfen_dropdown at 2131428357 to
		 * prl_yuanfen at 2131428377. That is 21 values, each held by exactly one field, though the
		 * fields are spread over this part of the class.
		 */
		public static final int img_yuanfen_avatar = 2131428359;
		public static final int img_ad = 2131427758;
		public static final int txt_username = 2131428367;

		public static final int txt_age = 2131428368;

		public static final int txt_molog_just2 = 2131428370;

		public static final int frame_molog = 2131428369;

		public static final int txt_alltext = 2131428371;

		public static final int txt_expect = 2131428372;

		public static final int txt_distance = 2131428373;

		public static final int layout_total = 2131427832;

		public static final int fragment_wheelview_linearlayout = 2131427462;

		public static final int wheelview_first = 2131427464;

		public static final int wheelview_second = 2131427465;

		public static final int tv_cancle = 2131427460;

		public static final int tv_auther = 2131427461;

		public static final int view_white = 2131428374;

		public static final int txt_yuanfen_dropdown = 2131428357;

		public static final int layout_yuanfen_item_touch = 2131428358;

		/**
		 * Greet and follow each have a container, image and text on consecutive values, follow at
		 * 2131428361 to 363 and greet at 364 to 366, both under layout_greet_follow at 360.
		 */
		public static final int imag_greet = 2131428365;
		public static final int txt_greet = 2131428366;
		public static final int layout_greet = 2131428364;
		public static final int layout_greet_follow = 2131428360;	
		public static final int layout_follow = 2131428361;	
		public static final int imag_follow = 2131428362;	
		public static final int txt_follow = 2131428363;	
		public static final int prl_yuanfen = 2131428377;
		public static final int pgb_wait = 2131427834;
		
		public static final int layout_condition = 2131428375;
		public static final int txt_my_condition = 2131428376;

		/**
		 * src_pic (2131427356) and clipview (2131427357) are adjacent by value, with
		 * category_header at 2131427358 next.
		 */
		public static final int clipview = 2131427357;
		public static final int src_pic = 2131427356;
		
		/**
		 * flip and rotate share the run 2131427328 to 2131427336 with seven fields declared
		 * further down. By value the order is disabled 328, pullFromStart 329, pullFromEnd 330,
		 * both 331, manualOnly 332, pullDownFromTop 333, pullUpFromBottom 334, rotate 335, flip
		 * 336.
		 */
		public static final int flip = 2131427336;
		public static final int rotate = 2131427335;
		/**
		 * gridview, webview and scrollview are 2131427337, 338 and 339, continuing straight on
		 * from flip.
		 */
		public static final int gridview = 2131427337;
		public static final int category_header = 2131427358;
		public static final int scrollview = 2131427339;
		public static final int webview = 2131427338;
		public static final int tv_load_content = 2131427715;
		/**
		 * The ids from m_background (2131427526) to maybe_list (2131427549) fill every value in
		 * that range. Several of them, such as down_click_linearLayout, manage_app, wifi_download,
		 * next_time and click_down, are declared elsewhere in the class, and app_logo_province
		 * (529) is declared before app_logo (528).
		 */
		public static final int m_background = 2131427526;
		public static final int app_logo_province = 2131427529;
		public static final int app_logo = 2131427528;
		public static final int app_name = 2131427530;
		public static final int app_version = 2131427531;
		public static final int app_need_size = 2131427533;
		public static final int app_size = 2131427532;
		public static final int app_progress = 2131427534;
		public static final int app_name_title = 2131427527;
		public static final int click_upload = 2131427535;
		public static final int upload_status = 2131427536;
		public static final int update = 2131427537;
		public static final int update_msg = 2131427538;
		public static final int update_msg1 = 2131427539;
		public static final int update_msg2 = 2131427540;
		public static final int other_operation = 2131427542;
		public static final int btn_update_down_install = 2131427991;
		public static final int maybe = 2131427548;
		public static final int maybe_list = 2131427549;
		/**
		 * The four recommend slots use a stride of six. Slot n starts at 2131427550 + 6(n - 1)
		 * with recommend_lin, followed by recommend_logo, rec_install, recommend_pro, status and
		 * recommend on the next five values. For slot 3 that gives recommend_lin3 = 2131427562 and
		 * recommend3 = 2131427567; close, at 2131427574, follows slot 4.
		 */
		public static final int recommend_lin1 = 2131427550;
		public static final int recommend_logo1 = 2131427551;
		public static final int recommend_pro1 = 2131427553;
		public static final int recommend_pro2 = 2131427559;
		public static final int recommend_pro3 = 2131427565;
		public static final int recommend_pro4 = 2131427571;
		public static final int rec_install1 = 2131427552;
		public static final int status1 = 2131427554;
		/**
		 * Notification ids fill 2131427789 to 2131427820 with no gap, running from
		 * notification_background through the download_* and setup_* ids to setup_text. img_icon
		 * (794), txt_download_name (795) and downlaod_progress_horizontal (814) fall inside that
		 * run, though they are declared apart from it.
		 */
		public static final int notification_layout = 2131427790;
		public static final int notification_background = 2131427789;
		public static final int notification_icon = 2131427791;
		public static final int notification_title = 2131427792;
		/**
		 * download_icon, download_name and the three update_notification_progress* ids hold
		 * 2131427421 to 2131427425, a block apart from the notification run that starts at
		 * 2131427789.
		 */
		public static final int download_icon = 2131427421;
		public static final int download_name = 2131427422;
		public static final int notification_name = 2131427793;
		public static final int notification_right = 2131427799;
		public static final int notification_right_left = 2131427800;
		public static final int pgb_update_notification = 2131427796;
		public static final int txt_update_notification_remaining_time = 2131427797;
		public static final int txt_update_notification_speed = 2131427798;
		public static final int update_notification_progresstext = 2131427423;
		public static final int update_notification_progressblock = 2131427424;
		public static final int update_notification_progressbar = 2131427425;
		public static final int wifi_download = 2131427544;
		public static final int down_click_linearLayout = 2131427541;
		/**
		 * The title bar and custom toast ids run from 2131427977 to 2131427984, layout_title first
		 * and txt_toast_message last. The update dialog ids continue straight on from 985 to 995,
		 * with btn_update_down_install at 991 declared near the top of the class.
		 */
		public static final int btn_top_left = 2131427978;
		public static final int view_top_left = 2131427979;
		public static final int btn_top_right = 2131427981;
		public static final int txt_top_center = 2131427980;
		public static final int view_top_right = 2131427982;
		public static final int layout_title = 2131427977;
		public static final int layout_custom_toast = 2131427983;
		public static final int txt_toast_message = 2131427984;
		public static final int txt_download_name = 2131427795;
		public static final int txt_update_down_title = 2131427985;
		public static final int upate_state = 2131427986;
		public static final int pgb_update_down = 2131427987;
		public static final int txt_update_down_time = 2131427988;
		public static final int txt_update_down_speed = 2131427989;
		public static final int upate_operator = 2131427990;
		public static final int txt_update_tip_title = 2131427992;
		public static final int txt_update_tip_feature = 2131427993;
		public static final int btn_update_tip_ignore = 2131427994;
		public static final int btn_update_tip_update = 2131427995;
		/**
		 * img_push_notify_avatar through btn_desk_push hold 2131427890 to 2131427896, with
		 * friend_icon at 893 between the push notify text ids and the tableview ids.
		 */
		public static final int friend_icon = 2131427893;
		public static final int img_push_notify_avatar = 2131427890;
		public static final int txt_push_notify_title = 2131427891;
		public static final int txt_push_notify_desc = 2131427892;
		public static final int tableview_title = 2131427894;
		public static final int tableview_content = 2131427895;
		public static final int btn_desk_push = 2131427896;
		/**
		 * The present-vip ids go close, info, button by value (2131427881 to 883). fl_inner and
		 * the four pull_to_refresh view ids follow at 884 to 888, and txt_yfzs_send_dialog_title
		 * takes 889.
		 */
		public static final int btn_present_vip = 2131427883;
		public static final int img_present_vip_close = 2131427881;
		public static final int txt_present_vip_info = 2131427882;
		public static final int fl_inner = 2131427884;
		public static final int pull_to_refresh_image = 2131427885;
		public static final int pull_to_refresh_progress = 2131427886;
		public static final int pull_to_refresh_text = 2131427887;
		public static final int pull_to_refresh_sub_text = 2131427888;
		public static final int txt_yfzs_send_dialog_title = 2131427889;
		/**
		 * btn_camera_pop_camera (2131427443) is lower than btn_camera_pop_album (2131427444), the
		 * reverse of their declared order; cancel is 2131427445.
		 */
		public static final int btn_camera_pop_album = 2131427444;
		public static final int btn_camera_pop_camera = 2131427443;
		public static final int btn_camera_pop_cancel = 2131427445;
		public static final int rec_install2 = 2131427558;
		public static final int rec_install3 = 2131427564;
		public static final int rec_install4 = 2131427570;
		public static final int recommend1 = 2131427555;
		public static final int recommend2 = 2131427561;
		public static final int recommend3 = 2131427567;
		public static final int recommend4 = 2131427573;
		public static final int status2 = 2131427560;
		public static final int status3 = 2131427566;
		public static final int status4 = 2131427572;
		public static final int recommend_lin2 = 2131427556;
		public static final int recommend_lin3 = 2131427562;
		public static final int recommend_lin4 = 2131427568;
		public static final int recommend_logo2 = 2131427557;
		public static final int recommend_logo3 = 2131427563;
		public static final int recommend_logo4 = 2131427569;
		public static final int status = 2131427809;
		public static final int status_img = 2131427810;
		public static final int status_txt = 2131427811;
		public static final int download_layout = 2131427808;
		public static final int download_app_name = 2131427812;
		public static final int download_app_version = 2131427813;
		public static final int setup_layout = 2131427815;
		public static final int setup_app_name = 2131427816;
		public static final int setup_app_version = 2131427817;
		public static final int setup_message = 2131427818;
		public static final int setup_icon = 2131427819;
		public static final int setup_text = 2131427820;
		public static final int img_widget_photo_page = 2131427835;
		public static final int pgb_widget_photo_loading = 2131427836;
		/**
		 * btn_pay_cancel (2131427379) is one below btn_pay_ok (380), and widget_photo_pager,
		 * declared at the end of the class, takes 381.
		 */
		public static final int btn_pay_ok = 2131427380;
		public static final int btn_pay_cancel = 2131427379;
		public static final int notification_fullsize = 2131427804;
		public static final int notification_diffsize = 2131427805;
		public static final int notification_update_icon = 2131427806;
		public static final int notification_update_text = 2131427807;
		public static final int click_down = 2131427546;
		public static final int click_down_img = 2131427547;

		public static final int notification_right_top_left = 2131427801;

		public static final int notification_right_under_left = 2131427803;

		public static final int notification_version = 2131427802;

		public static final int close = 2131427574;

		public static final int manage_app = 2131427543;

		/**
		 * Each user condition row has three ids on consecutive values, in the order container,
		 * image, text: age is 2131427847 to 849, place 850 to 852, and so on through gouche at 877
		 * to 879, with btn_condition_search closing the run at 880. That makes 11 rows and 34
		 * values with no gap, although each row is declared image, text, container.
		 */
		public static final int user_condition_img_place = 2131427851;
		public static final int user_condition_txt_place = 2131427852;
		public static final int user_condition_place = 2131427850;
		public static final int user_condition_img_age = 2131427848;
		public static final int user_condition_txt_age = 2131427849;
		public static final int user_condition_age = 2131427847;
		public static final int user_condition_img_income = 2131427854;
		public static final int user_condition_txt_income = 2131427855;
		public static final int user_condition_income = 2131427853;
		public static final int user_condition_img_heigh = 2131427857;
		public static final int user_condition_txt_heigh = 2131427858;
		public static final int user_condition_heigh = 2131427856;
		public static final int user_condition_img_xueli = 2131427860;
		public static final int user_condition_txt_xueli = 2131427861;
		public static final int user_condition_xueli = 2131427859;
		public static final int user_condition_img_mudi = 2131427863;
		public static final int user_condition_txt_mudi = 2131427864;
		public static final int user_condition_mudi = 2131427862;
		public static final int user_condition_img_qinggan = 2131427866;
		public static final int user_condition_txt_qinggan = 2131427867;
		public static final int user_condition_qinggan = 2131427865;
		public static final int user_condition_img_chouyan = 2131427869;
		public static final int user_condition_txt_chouyan = 2131427870;
		public static final int user_condition_chouyan = 2131427868;
		public static final int user_condition_img_hejiu = 2131427872;
		public static final int user_condition_txt_hejiu = 2131427873;
		public static final int user_condition_hejiu = 2131427871;
		public static final int user_condition_img_goufang = 2131427875;
		public static final int user_condition_txt_goufang = 2131427876;
		public static final int user_condition_goufang = 2131427874;
		public static final int user_condition_img_gouche = 2131427878;
		public static final int user_condition_txt_gouche = 2131427879;
		public static final int user_condition_gouche = 2131427877;
		public static final int btn_condition_search = 2131427880;

		public static final int both = 2131427331;
		public static final int disabled = 2131427328;
		public static final int downlaod_progress_horizontal = 2131427814;
		public static final int img_icon = 2131427794;
		public static final int manualOnly = 2131427332;
		public static final int next_time = 2131427545;
		public static final int pullDownFromTop = 2131427333;
		public static final int pullFromEnd = 2131427330;
		public static final int pullFromStart = 2131427329;
		public static final int pullUpFromBottom = 2131427334;
		public static final int txt_vipserver_power = 2131427455;
		/**
		 * vp_wdiget_photo_page (2131427837) comes directly after img_widget_photo_page and
		 * pgb_widget_photo_loading at 835 and 836, declared earlier.
		 */
		public static final int vp_wdiget_photo_page = 2131427837;
		public static final int wheelview_title = 2131427463;
		public static final int widget_photo_pager = 2131427381;
	}

	/**
	 * Layout values run from activity_crop at 2130903046 up to yf_score_item at 2130903289 and are
	 * declared in no value order.
	 */
	public static final class LayoutRes {
		public static final int yf_score_item = 2130903289;

		public static final int user_center_wheelitem = 2130903224;
		public static final int dialog_wheel = 2130903110;
		public static final int photo_pager_widget = 2130903180;
		public static final int photo_pager_item = 2130903179;
		public static final int loadding_progressdialog = 2130903139;
		public static final int dialog_moblie_number_auther = 2130903109;
		public static final int activity_crop = 2130903046;
		public static final int camera_pop_menu = 2130903102;
		public static final int activity_photo = 2130903065;
		
		/**
		 * yf_item_adv (2130903257) and yuanfen_item_adv (2130903263) are separate constants with
		 * different values, as are the two pull_to_refresh_header variants, horizontal at
		 * 2130903186 and vertical at 187.
		 */
		public static final int yf_item_adv = 2130903257;
		public static final int yuanfen_item = 2130903262;
		public static final int yuanfen_drop_item = 2130903261;
		public static final int pop_selection_view = 2130903184;
		public static final int yuanfen_widget = 2130903264;
		public static final int increment_popup_dialog = 2130903122;
		public static final int title_top = 2130903205;
		public static final int yuanfen_item_adv = 2130903263;
		public static final int toast_msg = 2130903206;
		/**
		 * notification, notification_down and notification_inc are consecutive at 2130903172, 173
		 * and 174.
		 */
		public static final int notification = 2130903172;
		public static final int app_download_notification = 2130903098;
		public static final int update_dialog_tip = 2130903208;
		public static final int update_dialog_down = 2130903207;
		public static final int notification_down = 2130903173;
		public static final int notification_inc = 2130903174;
		public static final int push_notify = 2130903190;
		public static final int push_service_tableview = 2130903191;
		public static final int purchase_vip_dialog_tip = 2130903189;
		public static final int present_vip_dialog = 2130903185;
		public static final int pull_to_refresh_header_vertical = 2130903187;
		public static final int pull_to_refresh_header_horizontal = 2130903186;
		public static final int spinner_text_style = 2130903197;

    }

	/**
	 * String values cluster in runs. The camera, crop, notify, network, update and button texts
	 * fill 2131230720 to 2131230754 with no gap, and the yuanfen, condition and request texts lie
	 * between 2131230870 and 2131230929.
	 */
	public static final class StringRes {
		

		/**
		 * The yuanfen_* strings hold 2131230890 to 2131230902: greet at 890, then greeted 891,
		 * fource 892, fourced 893 and greeted_today 894, with nearby_pay_online at 901 between the
		 * two online strings.
		 */
		public static final int yuanfen_find = 2131230895;

		public static final int yuanfen_vip_message = 2131230897;

		public static final int yuanfen_income = 2131230898;

		public static final int yuanfen_search_online = 2131230899;
		public static final int yuanfen_no_data = 2131230896;
		public static final int yuanfen_search_online_num = 2131230900;
		public static final int yuanfen_fource = 2131230892;
		public static final int yuanfen_fourced = 2131230893;
		public static final int yuanfen_greeted = 2131230891;
		public static final int yuanfen_greeted_today = 2131230894;
		public static final int yuanfen_greet = 2131230890;
		public static final int yuanfen_online_user = 2131230902;
		public static final int nearby_pay_online = 2131230901;
		public static final int yuanfen_condition_header = 2131230910;
		/**
		 * Among the end strings girl precedes boy by value (2131230911, 912), while among the
		 * plain search strings boy precedes girl (913, 914), so the two pairs cannot be matched by
		 * a fixed offset.
		 */
		public static final int yuanfen_condition_search_boy_end = 2131230912;
		public static final int yuanfen_condition_search_girl_end = 2131230911;
		public static final int yuanfen_condition_search_boy = 2131230913;
		public static final int yuanfen_condition_search_girl = 2131230914;
		public static final int mobile_auth_status = 2131230915;
		public static final int idcard_auth_status = 2131230916;
		public static final int edittxt_hint_user_condition_min = 2131230923;
		public static final int edittxt_hint_user_condition_max = 2131230924;
		public static final int txt_user_condition_age = 2131230917;
		public static final int txt_user_condition_heigh = 2131230918;
		public static final int txt_user_condition_xueli = 2131230919;
		public static final int txt_user_condition_income = 2131230920;
		public static final int txt_user_condition_default = 2131230921;
		public static final int txt_user_condition_default_area = 2131230922;
		public static final int btn_user_condition_cancle = 2131230925;
		public static final int btn_user_condition_confirm = 2131230926;
		
		
		/**
		 * request_education_hint (2131230927) is below request_province_hint (928) and
		 * request_income_hint (929). request_age_hint and request_height_hint sit far lower at 871
		 * and 873, with txt_user_condition_place between them at 872.
		 */
		public static final int request_province_hint = 2131230928;
		public static final int request_education_hint = 2131230927;
		public static final int request_income_hint = 2131230929;
		
		public static final int request_age_hint = 2131230871;

		public static final int request_height_hint = 2131230873;

		public static final int txt_user_condition_place = 2131230872;

		public static final int action_whell_warn = 2131230870;

		/**
		 * camera_pop_camera, album and cancel are 2131230720, 721 and 722, the reverse of their
		 * declared order. The crop strings follow at 723 to 726, with crop_title the lowest of
		 * them.
		 */
		public static final int camera_pop_cancel = 2131230722;

		public static final int camera_pop_album = 2131230721;

		public static final int camera_pop_camera = 2131230720;

		public static final int crop_submit = 2131230724;

		public static final int crop_title = 2131230723;

		public static final int crop_cancel = 2131230725;

		public static final int crop_loding = 2131230726;

		public static final int notify_time_minute = 2131230727;

		public static final int notify_time_second = 2131230728;

		/**
		 * net_unable (2131230734) is the lowest of the network strings; dialog_title_err_net and
		 * the two open-net buttons follow at 735 to 737, and the net_unable_* prompts run from 738
		 * to 742.
		 */
		public static final int dialog_title_err_net = 2131230735;

		public static final int btn_open_net = 2131230736;

		public static final int btn_open_net_cancel = 2131230737;

		public static final int net_unable = 2131230734;

		public static final int net_unable_prompt = 2131230738;

		public static final int net_unable_opening_net = 2131230739;

		public static final int net_unable_open_net_success = 2131230740;

		public static final int net_unable_open_netsetting = 2131230741;

		public static final int net_unable_open_netsetting_onpage = 2131230742;

		/**
		 * update_title_default (2131230743) is one below update_title (744); the remaining
		 * update_* strings run from 745 to 750 in declared order.
		 */
		public static final int update_title = 2131230744;
		public static final int update_title_default = 2131230743;

		public static final int update_title_down = 2131230745;

		public static final int update_fail = 2131230746;

		public static final int update_install = 2131230747;

		public static final int update_now = 2131230748;

		public static final int update_down_success = 2131230749;

		public static final int update_ignore = 2131230750;

		public static final int notify_down = 2131230729;

		public static final int notify_down_fail = 2131230730;

		public static final int notify_down_success = 2131230731;

		public static final int notify_down_install = 2131230732;

		public static final int error_request_fail = 2131230733;

		/**
		 * text_ok and text_cancle (2131230753, 754) end the run, after txt_buy_vip and
		 * txt_vipServer_power at 751 and 752.
		 */
		public static final int text_ok = 2131230753;

		public static final int text_cancle = 2131230754;

		public static final int txt_buy_vip = 2131230751;

		public static final int txt_vipServer_power = 2131230752;

		/**
		 * app_name (2131230903) is one below action_settings (904), with hello_world at 905,
		 * though action_settings is declared first.
		 */
		public static final int action_settings = 2131230904;
		public static final int app_name = 2131230903;
		public static final int hello_world = 2131230905;

		public static final int widget_user_main_buy_vip_cancel = 2131230906;
		public static final int widget_user_main_buy_vip_confirm = 2131230907;
		public static final int widget_user_main_buy_vip_title = 2131230908;
		public static final int widget_user_main_buy_vip_yuanfen_content = 2131230909;

		/**
		 * By value the labels go pull, release, refreshing, at 874 to 876 for the top labels and
		 * 877 to 879 for the bottom ones. So in each set refreshing_label has the highest value,
		 * even though it is declared second.
		 */
		public static final int pull_to_refresh_from_bottom_pull_label = 2131230877;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230879;
		public static final int pull_to_refresh_from_bottom_release_label = 2131230878;
		public static final int pull_to_refresh_pull_label = 2131230874;
		public static final int pull_to_refresh_refreshing_label = 2131230876;
		public static final int pull_to_refresh_release_label = 2131230875;
	
	}
	/**
	 * Style values span 2131361792 to 2131361833. BButton (792) and NormalButton (793) are the
	 * lowest, and the BButton_* variants from White to WhiteGrayRectangle fill 795 to 804 in
	 * declared order.
	 */
	public static final class StyleRes{
		public static final int BButton_White = 2131361795;
			
		public static final int BButton_Red = 2131361796;
		
		public static final int BButton_Main = 2131361797;
		
		public static final int BButton_MainRound4 = 2131361798;
		
		public static final int BButton_LightBlue = 2131361799;
		
		public static final int BButton_RoundedPurple = 2131361800;
		
		public static final int BButton_CustomLine = 2131361801;
		
		public static final int BButton_Left = 2131361802;
		
		public static final int BButton_Right = 2131361803;
		
		public static final int BButton_WhiteGrayRectangle = 2131361804;
		
		public static final int animation_camera_pop_menu = 2131361805;
		public static final int txt_camera_pop_menu = 2131361806;	
		/**
		 * myDialogTheme (2131361794), dialog (807) and MyDialogStyle (808) are three distinct
		 * constants despite their similar names.
		 */
		public static final int myDialogTheme = 2131361794;
		public static final int dialog = 2131361807;
		public static final int MyDialogStyle = 2131361808;
		
		public static final int BButton = 2131361792;
		
		public static final int NormalButton = 2131361793;
		public static final int BButton_WhiteGray = 2131361815;
		/**
		 * NotificationText (2131361809) is one below NotificationTitle (810), though Title is
		 * declared first; the four TTEXT styles follow at 811 to 814.
		 */
		public static final int NotificationTitle = 2131361810;	
		public static final int NotificationText= 2131361809;	
		public static final int TTEXT = 2131361811;
		public static final int TTEXT_WihteWrap = 2131361812;
		public static final int TTEXT_CustomWrap = 2131361813;
		public static final int TTEXT_CustomFull = 2131361814;
		
		/**
		 * BButton_RoundedGray (2131361819) and BButton_RoundedRed (2131361828) sit apart from the
		 * other BButton_* values, and no field in this class holds 816 to 818 or 820 to 827.
		 */
		public static final int BButton_RoundedGray = 2131361819;
		public static final int BButton_RoundedRed = 2131361828;
		public static final int view_line_style = 2131361833;
		
		/**
		 * PopAnimStyle (2131361829) and the three spinner styles, top, center and bottom at 830 to
		 * 832, form one run that view_line_style closes at 833.
		 */
		public static final int PopAnimStyle = 2131361829;
		
		public static final int SpinnerTopStyle = 2131361830;
		public static final int SpinnerCenterStyle = 2131361831;
		public static final int SpinnerBottomStyle = 2131361832;
	}

	/**
	 * View ids of the yf_score_item rows, type byte 0x0b.
	 */
	public static final class ItemIdRes {
		/**
		 * tv_desc_title through iv_heart hold consecutive values from 2131428556 to 2131428562 in
		 * declared order. The two buttons btn_yf_send_answer and btn_yf_mail instead take
		 * 2131428354 and 355, just below IdRes.txt_yuanfen_dropdown at 2131428357, and neither
		 * holder uses 2131428356.
		 */
		public static final int tv_desc_title = 2131428556;
		public static final int tv_score_num = 2131428557;
		public static final int tv_yfscore_desc = 2131428558;
		public static final int tv_check_answer = 2131428559;
		public static final int btn_yf_send_answer = 2131428354;
		public static final int btn_yf_mail = 2131428355;
		public static final int iv_receicer_avatar = 2131428560;
		public static final int iv_send_avatar = 2131428561;
		public static final int iv_heart = 2131428562;
	}

	/**
	 * Holds a single animation constant, heart_jump_anim at 2130968584, in a band of its own above
	 * every layout value and below every colour value.
	 */
	public static final class AnimRes {
		public static final int heart_jump_anim = 2130968584;
	}
}
