/*
 * Maps names to Android resource ids as int constants, grouped into nested classes by resource
 * kind: drawables, string arrays, views, layouts, strings and styles. Callers read a value as
 * AppResources.ViewIds.close and pass it wherever the platform expects a resource id. Most values
 * are fixed literals; the rest are copied from fields of the imported R class. A literal field is
 * a compile-time constant, so Java copies its value into each class that reads it, and a changed
 * literal reaches a caller only when that caller is rebuilt.
 */
package com.f.b;

import com.zennelio.main.R;

/**
 * Holds no instance state; every member is a static constant, and the nested classes only give
 * each resource kind its own namespace. Two kinds can therefore reuse a name:
 * DrawableIds.upload_auth_img and ViewIds.upload_auth_img both exist, with different values.
 */
public final class AppResources {
	/**
	 * Every drawable id here is a literal. They run from 2130837507 (add_photo) to 2130838106
	 * (wheel_val). Nothing in this class checks them against the app's resource table, so a
	 * drawable that is renamed, added or removed can leave a number here pointing at another image
	 * or at none.
	 */
	public static final class DrawableIds {
		/**
		 * Declaration order follows the name, and the values rise with it through the whole list,
		 * though gaps are common: add_photo is 2130837507 and arrow_reliability jumps to
		 * 2130837514.
		 */
		public static final int add_photo = 2130837507;
		public static final int arrow_reliability = 2130837514;
		public static final int arrow_right = 2130837516;
		public static final int arrow_right_gray = 2130837517;
		public static final int auth_save_left = 2130837518;
		public static final int auth_why_left = 2130837519;
		public static final int authpay_img_default = 2130837520;
		public static final int avatar_add = 2130837521;
		public static final int avatar_circle_shape = 2130837522;
		public static final int avatar_default = 2130837523;
		public static final int avatar_status_fail = 2130837525;
		public static final int avatar_status_success = 2130837526;
		public static final int avatar_status_wait = 2130837527;
		public static final int back_arrow = 2130837528;
		public static final int bg_img = 2130837536;
		/**
		 * The next three names share a stem with default, press and selector endings. This class
		 * keeps only the three separate numbers and does not link them; any tie between them lives
		 * in the resources.
		 */
		public static final int btn_custom_line_default = 2130837554;
		public static final int btn_custom_line_press = 2130837555;
		public static final int btn_custom_line_selector = 2130837556;
		public static final int btn_gray_rectangle_shape = 2130837558;
		public static final int btn_gray_shape = 2130837560;
		public static final int btn_mobile_certify_line_default = 2130837562;
		public static final int btn_redenvelop_base = 2130837566;
		public static final int btn_round24_white = 2130837568;
		public static final int btn_selector_gray_rounded = 2130837572;
		public static final int btn_selector_gray_rounded_default = 2130837573;
		public static final int btn_selector_gray_rounded_pressed = 2130837574;
		public static final int btn_selector_left = 2130837576;
		public static final int btn_selector_left_default = 2130837577;
		public static final int btn_selector_left_pressed = 2130837578;
		public static final int btn_selector_lightblue = 2130837579;
		public static final int btn_selector_lightblue_default = 2130837580;
		public static final int btn_selector_lightblue_pressed = 2130837581;
		public static final int btn_selector_main = 2130837582;
		/**
		 * Names are used exactly as spelled, so any reference has to match that spelling letter
		 * for letter.
		 */
		public static final int btn_selector_main_defaullt = 2130837583;
		public static final int btn_selector_main_press = 2130837584;
		public static final int btn_selector_main_round4 = 2130837585;
		public static final int btn_selector_main_round4_defaullt = 2130837586;
		public static final int btn_selector_main_round4_press = 2130837587;
		public static final int btn_selector_orange_light = 2130837589;
		public static final int btn_selector_orange_light_default = 2130837590;
		public static final int btn_selector_orange_light_pressed = 2130837591;
		public static final int btn_selector_orange_rounded = 2130837593;
		public static final int btn_selector_orange_rounded_default = 2130837594;
		public static final int btn_selector_orange_rounded_pressed = 2130837595;
		public static final int btn_selector_purple_rounded = 2130837596;
		public static final int btn_selector_purple_rounded_default_1 = 2130837597;
		public static final int btn_selector_purple_rounded_pressed = 2130837598;
		public static final int btn_selector_red = 2130837599;
		public static final int btn_selector_red_default = 2130837600;
		public static final int btn_selector_red_pressed = 2130837601;
		public static final int btn_selector_right = 2130837605;
		public static final int btn_selector_right_defaullt = 2130837606;
		public static final int btn_selector_right_press = 2130837607;
		public static final int btn_selector_white_gray = 2130837617;
		public static final int btn_selector_white_gray_default = 2130837618;
		public static final int btn_selector_white_gray_pressed = 2130837619;
		public static final int btn_selector_white_gray_rectangle = 2130837620;
		public static final int btn_white = 2130837628;
		public static final int btn_white_corner_left = 2130837629;
		public static final int btn_white_corner_left_press = 2130837630;
		public static final int btn_white_corner_left_selector = 2130837631;
		public static final int btn_white_corner_right = 2130837632;
		public static final int btn_white_corner_right_press = 2130837633;
		public static final int btn_white_corner_right_selector = 2130837634;
		public static final int btn_white_corner_top_normal = 2130837635;
		public static final int btn_white_gray = 2130837636;
		public static final int btn_white_rectangle = 2130837637;
		/**
		 * The cab_background names share one stem but are separate ids, with consecutive values
		 * 2130837647 to 2130837651.
		 */
		public static final int cab_background_bottom_holo_dark = 2130837647;
		public static final int cab_background_bottom_holo_light = 2130837648;
		public static final int cab_background_bottom_holo_selector = 2130837649;
		public static final int cab_background_top_holo_dark = 2130837650;
		public static final int cab_background_top_holo_light = 2130837651;
		public static final int close_icon_white = 2130837666;
		public static final int desktop_notice_bg_male = 2130837674;
		public static final int desktop_notice_btn_female = 2130837675;
		public static final int desktop_notice_line_male = 2130837676;
		public static final int dialog_background = 2130837677;
		public static final int drawable_btn_pay_ok = 2130837684;
		public static final int drawable_useridpay_bg = 2130837685;
		public static final int drawable_why_auth_bg = 2130837686;
		public static final int example_img_car = 2130837721;
		public static final int example_img_hose = 2130837722;
		public static final int example_img_idcard1 = 2130837723;
		public static final int example_img_idcard2 = 2130837724;
		public static final int example_img_idcard3 = 2130837725;
		public static final int example_img_xueli = 2130837726;
		/**
		 * The six honest_ values are consecutive, from 2130837766 for honest_0 to 2130837771 for
		 * honest_5, so honest_0 + n equals honest_n for n from 0 to 5. No code in this class
		 * depends on that spacing.
		 */
		public static final int honest_0 = 2130837766;
		public static final int honest_1 = 2130837767;
		public static final int honest_2 = 2130837768;
		public static final int honest_3 = 2130837769;
		public static final int honest_4 = 2130837770;
		public static final int honest_5 = 2130837771;
		public static final int img_certify_cheliang = 2130837802;
		public static final int img_certify_fangchan = 2130837803;
		public static final int img_certify_phone = 2130837804;
		public static final int img_certify_shenfen = 2130837805;
		public static final int img_certify_xueli = 2130837806;
		public static final int img_icon_mygift = 2130837808;
		public static final int img_loading_error = 2130837809;
		public static final int img_renzheng_waiting = 2130837810;
		public static final int img_usermain_hascertify = 2130837813;
		public static final int img_usermain_kefu = 2130837814;
		public static final int img_usermain_setting = 2130837815;
		public static final int lingdang = 2130837837;
		public static final int lingdang0 = 2130837838;
		/**
		 * load_anim has the value 2130837839, one below loading_01. The twelve loading_ frames
		 * after it take the consecutive values 2130837840 through 2130837851.
		 */
		public static final int load_anim = 2130837839;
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
		 * The four medal_ ids are consecutive, 2130837862 to 2130837865. The imageview_medal_ and
		 * imageview_usercenter_medal_ entries in ViewIds are view ids, not these drawables.
		 */
		public static final int medal_idcard = 2130837862;
		public static final int medal_member = 2130837863;
		public static final int medal_mobile = 2130837864;
		public static final int medal_monthly = 2130837865;
		public static final int my_power = 2130837897;
		public static final int noguest = 2130837901;
		public static final int percent_wave = 2130837906;
		public static final int pk_heart = 2130837909;
		/**
		 * Each pop_ stem has normal, pressed and selector entries with three consecutive values.
		 * pop_middle_selector is 2130837922 and pop_single_normal is 2130837925, so there is a gap
		 * of two between those groups.
		 */
		public static final int pop_first_normal = 2130837914;
		public static final int pop_first_pressed = 2130837915;
		public static final int pop_first_selector = 2130837916;
		public static final int pop_last_normal = 2130837917;
		public static final int pop_last_pressed = 2130837918;
		public static final int pop_last_selector = 2130837919;
		public static final int pop_middle_normal = 2130837920;
		public static final int pop_middle_pressed = 2130837921;
		public static final int pop_middle_selector = 2130837922;
		public static final int pop_single_normal = 2130837925;
		public static final int pop_single_pressed = 2130837926;
		public static final int pop_single_selector = 2130837927;
		public static final int progress_dialog_basebackgroud = 2130837928;
		/**
		 * radio_authpay_checked, default and selector are three separate ids. Swapping one for
		 * another in a caller would point at the wrong drawable, not at a missing one.
		 */
		public static final int radio_authpay_checked = 2130837932;
		public static final int radio_authpay_default = 2130837933;
		public static final int radio_authpay_selector = 2130837934;
		public static final int refresh = 2130837953;
		public static final int shape_circle_details = 2130837983;
		public static final int shape_ed_bg = 2130837985;
		public static final int takephoto_icon = 2130838044;
		public static final int takephoto_ok_icon = 2130838045;
		public static final int text_selector_color_custom = 2130838047;
		public static final int title_bg_black = 2130838050;
		public static final int toast_bg_red = 2130838053;
		public static final int top_line = 2130838054;
		public static final int txt_wheel_ok_selector = 2130838072;
		/**
		 * Shares its name with ViewIds.upload_auth_img, which is 2131428017. Each caller must name
		 * the nested class to get the id of the right kind.
		 */
		public static final int upload_auth_img = 2130838083;
		public static final int user_center_info = 2130838084;
		public static final int user_close = 2130838085;
		public static final int usercenter_icon_setting = 2130838088;
		public static final int usercenter_icon_yfzs = 2130838089;
		public static final int usercenter_photo = 2130838090;
		public static final int usercenter_requirement = 2130838091;
		public static final int usercenter_setting = 2130838092;
		public static final int usermain_beat4_bg = 2130838094;
		public static final int usermain_beat8_bg = 2130838095;
		public static final int wheel_bg = 2130838105;
		public static final int wheel_val = 2130838106;
	}

	/**
	 * Declaration order here does not match value order. array_user_car_auth is 2131296304 yet
	 * sits above house (2131296303) and xueli (2131296302). Values are read by name, so reordering
	 * the declarations changes nothing.
	 */
	public static final class ArrayIds {
		/**
		 * array_takepic is 2131296256, well below the other three, which lie within two of each
		 * other.
		 */
		public static final int array_takepic = 2131296256;
		public static final int array_user_car_auth = 2131296304;
		public static final int array_user_house_auth = 2131296303;
		public static final int array_user_xueli_auth = 2131296302;
	}

	/**
	 * Holds view ids. Most are literals, from 2131427356 (src_pic) up to 2131428291 (ll_why_auth).
	 * The others copy R.id fields, so those follow whatever R holds, while a literal keeps its
	 * number even if the view's id in R changes.
	 */
	public static final class ViewIds {
		public static final int app_name_title = 2131427527;
		public static final int app_logo = 2131427528;
		public static final int app_logo_province = 2131427529;
		public static final int app_name = 2131427530;
		public static final int app_version = 2131427531;
		public static final int app_size = 2131427532;
		public static final int app_need_size = 2131427533;
		public static final int app_progress = 2131427534;
		public static final int click_upload = 2131427535;
		public static final int upload_status = 2131427536;
		public static final int update = 2131427537;
		public static final int update_msg = 2131427538;
		public static final int update_msg1 = 2131427539;
		public static final int update_msg2 = 2131427540;
		public static final int down_click_linearLayout = 2131427541;
		/**
		 * Declaration order and value order differ in this stretch. wifi_download is 2131427544
		 * but comes before other_operation (2131427542) and manage_app (2131427543), and next_time
		 * (2131427545) comes after click_down (2131427546).
		 */
		public static final int wifi_download = 2131427544;
		public static final int other_operation = 2131427542;
		public static final int manage_app = 2131427543;
		public static final int click_down = 2131427546;
		public static final int next_time = 2131427545;
		public static final int maybe = 2131427548;
		/**
		 * m_background is 2131427526, one below app_name_title. It is declared far from its
		 * numeric neighbour.
		 */
		public static final int m_background = 2131427526;
		public static final int click_down_img = 2131427547;
		public static final int maybe_list = 2131427549;
		/**
		 * The four recommend groups each take six consecutive values. Group one uses 2131427550 to
		 * 2131427555, in the order lin, logo, rec_install, pro, status, recommend, and groups two
		 * to four repeat that pattern at 556, 562 and 568. close, 2131427574, follows the last
		 * group.
		 */
		public static final int recommend_lin1 = 2131427550;
		public static final int recommend_logo1 = 2131427551;
		public static final int recommend1 = 2131427555;
		public static final int recommend_pro1 = 2131427553;
		public static final int status1 = 2131427554;
		public static final int rec_install1 = 2131427552;
		public static final int recommend_lin2 = 2131427556;
		public static final int recommend_logo2 = 2131427557;
		public static final int recommend2 = 2131427561;
		public static final int recommend_pro2 = 2131427559;
		public static final int status2 = 2131427560;
		public static final int rec_install2 = 2131427558;
		public static final int recommend_lin3 = 2131427562;
		public static final int recommend_logo3 = 2131427563;
		public static final int recommend3 = 2131427567;
		public static final int recommend_pro3 = 2131427565;
		public static final int status3 = 2131427566;
		public static final int rec_install3 = 2131427564;
		public static final int recommend_lin4 = 2131427568;
		public static final int recommend_logo4 = 2131427569;
		public static final int recommend4 = 2131427573;
		public static final int recommend_pro4 = 2131427571;
		public static final int status4 = 2131427572;
		public static final int rec_install4 = 2131427570;
		public static final int close = 2131427574;

		/**
		 * The download_layout and setup_layout blocks form one run of consecutive values,
		 * 2131427808 through 2131427820. downlaod_progress_horizontal is used with that spelling.
		 */
		public static final int download_layout = 2131427808;
		public static final int status = 2131427809;
		public static final int status_img = 2131427810;
		public static final int status_txt = 2131427811;
		public static final int download_app_name = 2131427812;
		public static final int download_app_version = 2131427813;
		public static final int downlaod_progress_horizontal = 2131427814;

		public static final int setup_layout = 2131427815;
		public static final int setup_app_name = 2131427816;
		public static final int setup_app_version = 2131427817;
		public static final int setup_message = 2131427818;
		public static final int setup_icon = 2131427819;
		public static final int setup_text = 2131427820;

		/**
		 * These two ids are consecutive, 2131427983 and 2131427984. Any view that carries them is
		 * declared in the layouts, not here.
		 */
		public static final int layout_custom_toast = 2131427983;
		public static final int txt_toast_message = 2131427984;

		public static final int tableview_title = 2131427894;
		public static final int tableview_content = 2131427895;
		public static final int btn_desk_push = 2131427896;

		/**
		 * widget_photo_pager is 2131427381, far from the three photo page ids below, which sit at
		 * 2131427835 to 2131427837. vp_wdiget_photo_page keeps that spelling.
		 */
		public static final int widget_photo_pager = 2131427381;
		public static final int pgb_widget_photo_loading = 2131427836;
		public static final int vp_wdiget_photo_page = 2131427837;
		public static final int img_widget_photo_page = 2131427835;

		/**
		 * The camera pop ids are 2131427443 (camera), 2131427444 (album) and 2131427445 (cancel),
		 * declared here in a different order from their values.
		 */
		public static final int btn_camera_pop_cancel = 2131427445;
		public static final int btn_camera_pop_camera = 2131427443;
		public static final int btn_camera_pop_album = 2131427444;

		public static final int category_header = 2131427358;
		public static final int clipview = 2131427357;
		/**
		 * The title bar ids run from 2131427977 (layout_title) to 2131427982 (view_top_right),
		 * declared out of order. btn_top_right and view_top_right are separate ids, one apart.
		 */
		public static final int btn_top_left = 2131427978;
		public static final int layout_title = 2131427977;
		public static final int view_top_left = 2131427979;
		public static final int txt_top_center = 2131427980;
		public static final int view_top_right = 2131427982;
		public static final int btn_top_right = 2131427981;

		public static final int btn_present_vip = 2131427883;
		public static final int img_present_vip_close = 2131427881;
		public static final int txt_present_vip_info = 2131427882;

		/**
		 * First field copied from R rather than written as a literal. Its value is whatever
		 * R.id.btn_pay_ok holds, so it stays in step with the resources, while btn_pay_cancel
		 * below is a fixed number.
		 */
		public static final int btn_pay_ok = R.id.btn_pay_ok;
		public static final int btn_pay_cancel = 2131427379;
		public static final int src_pic = 2131427356;

		/**
		 * From here through auth_txt_show_hint, every field except the three imag_ entries copies
		 * its R.id counterpart of the same name. Renaming a view id in the resources breaks this
		 * line at build time; a literal would instead keep a stale number silently.
		 */
		public static final int img_usermain_photo5 = R.id.img_usermain_photo5;
		public static final int img_usermain_photo4 = R.id.img_usermain_photo4;
		public static final int ll_photo_secondline = R.id.ll_photo_secondline;
		public static final int img_usermain_photo3 = R.id.img_usermain_photo3;
		public static final int img_usermain_photo2 = R.id.img_usermain_photo2;
		public static final int img_usermain_photo1 = R.id.img_usermain_photo1;
		public static final int img_usermain_addphoto = R.id.img_usermain_addphoto;
		public static final int wheelview_itemname = R.id.wheelview_itemname;
		public static final int txt_upload_authid3 = R.id.txt_upload_authid3;
		public static final int txt_upload_authid2 = R.id.txt_upload_authid2;
		public static final int txt_upload_authid1 = R.id.txt_upload_authid1;
		/**
		 * The three imag_ ids are literals among R copies. Their values fall as the declarations
		 * go on: imag_back 2131428022, imag_front 2131428021, imag_front_with_hand 2131428020.
		 */
		public static final int imag_back = 2131428022;
		public static final int imag_front = 2131428021;
		public static final int imag_front_with_hand = 2131428020;
		public static final int txt_authpay_why = R.id.txt_authpay_why;
		public static final int txt_authpay_personnum_tip = R.id.txt_authpay_personnum_tip;
		public static final int txt_authpay_personnum = R.id.txt_authpay_personnum;
		public static final int txt_authpay_discount_amount = R.id.txt_authpay_discount_amount;
		public static final int txt_authpay_purchase_amount = R.id.txt_authpay_purchase_amount;
		public static final int txt_idauth_pay_tip = R.id.txt_idauth_pay_tip;
		public static final int txt_total_authpay = R.id.txt_total_authpay;
		public static final int txt_idcheck_leave = R.id.txt_idcheck_leave;
		public static final int txt_idcheck_goon = R.id.txt_idcheck_goon;
		public static final int radio_pay_weixin = R.id.radio_pay_weixin;
		public static final int radio_pay_zhifubao = R.id.radio_pay_zhifubao;
		public static final int layout_usercenter_college = R.id.layout_usercenter_college;
		public static final int txt_usercenter_college = R.id.txt_usercenter_college;
		public static final int layout_renzheng_shenhezhong = R.id.layout_renzheng_shenhezhong;
		public static final int auth_txt_show_hint = R.id.auth_txt_show_hint;
		/**
		 * Literal 2131428291, the largest view id in this class.
		 */
		public static final int ll_why_auth = 2131428291;

		/**
		 * Copies R.id.radiogroup_pay. The two radio_pay_ fields above are copies too, so all three
		 * track R together.
		 */
		public static final int radiogroup_pay = R.id.radiogroup_pay;

		/**
		 * Back to literals. scrollview_main, layout_usermain__bg and rl_avatarlayout are
		 * 2131428035, 2131428195 and 2131428196. layout_usermain__bg keeps its double underscore.
		 */
		public static final int scrollview_main = 2131428035;
		public static final int layout_usermain__bg = 2131428195;
		public static final int rl_avatarlayout = 2131428196;
		public static final int txt_yfzs_send_dialog_title = 2131427889;
		public static final int img_push_notify_avatar = 2131427890;
		public static final int txt_push_notify_desc = 2131427892;
		/**
		 * txt_vipserver_power, txt_dialog_buy_vip_title and txt_dialog_buy_vip_feature are
		 * 2131427455, 2131427456 and 2131427457. The buy_vip buttons further down continue at 458
		 * and 459.
		 */
		public static final int txt_vipserver_power = 2131427455;
		public static final int txt_dialog_buy_vip_feature = 2131427457;
		public static final int txt_dialog_buy_vip_title = 2131427456;
		public static final int txt_user_photo_more = 2131428288;
		public static final int txt_has_certify = 2131428276;
		public static final int view_usermain_seperator = 2131428205;
		/**
		 * Another run of R.id copies, through btn_user_mobileauth_center. These need no edits when
		 * resource numbers shift, only when a name changes.
		 */
		public static final int txt_usermain_info = R.id.txt_usermain_info;
		public static final int txt_usermain_editinfo = R.id.txt_usermain_editinfo;
		public static final int ll_usermain_has_certify = R.id.ll_usermain_has_certify;
		public static final int pgb_user_main_widget_load = R.id.pgb_user_main_widget_load;
		public static final int txt_usermain_nickname = R.id.txt_usermain_nickname;
		public static final int txt_usermain_userid = R.id.txt_usermain_userid;
		public static final int txt_usermain_hongdounumber = R.id.txt_usermain_hongdounumber;
		public static final int txt_usermain_photosmore = R.id.txt_usermain_photosmore;
		public static final int txt_usermain_photocount = R.id.txt_usermain_photocount;
		public static final int txt_usermain_openpower = R.id.txt_usermain_openpower;
		public static final int rl_usermain_tomyinterst = R.id.rl_usermain_tomyinterst;
		public static final int rl_usermain_tokefu = R.id.rl_usermain_tokefu;
		public static final int rl_usermain_setting = R.id.rl_usermain_setting;
		public static final int rl_usermain_tomonologue = R.id.rl_usermain_tomonologue;
		public static final int usercenter_imageview_avatar = R.id.usercenter_imageview_avatar;
		public static final int usermain_takephoto_ok_icon = R.id.usermain_takephoto_ok_icon;
		public static final int tv_photo_status = R.id.tv_photo_status;
		public static final int iv_photo_hint = R.id.iv_photo_hint;
		/**
		 * The five medal view ids copy R.id fields. They are different ids from the medal_
		 * drawables in DrawableIds, even where the names overlap.
		 */
		public static final int imageview_medal_idcard = R.id.imageview_medal_idcard;
		public static final int imageview_medal_mobile = R.id.imageview_medal_mobile;
		public static final int imageview_usercenter_medal_credit = R.id.imageview_usercenter_medal_credit;
		public static final int imageview_usercenter_medal_member = R.id.imageview_usercenter_medal_member;
		public static final int imageview_usercenter_medal_monthly = R.id.imageview_usercenter_medal_monthly;
		/**
		 * The nocertify and hascertify rows come in matching sets of five names. Each field copies
		 * its own R.id entry, so the two sets stay independent.
		 */
		public static final int rl_usermain_phone_nocertify = R.id.rl_usermain_phone_nocertify;
		public static final int rl_usermain_shenfen_nocertify = R.id.rl_usermain_shenfen_nocertify;
		public static final int rl_usermain_fangchan_nocertify = R.id.rl_usermain_fangchan_nocertify;
		public static final int rl_usermain_cheliang_nocertify = R.id.rl_usermain_cheliang_nocertify;
		public static final int rl_usermain_xueli_nocertify = R.id.rl_usermain_xueli_nocertify;
		public static final int ll_usermain_no_certify = R.id.ll_usermain_no_certify;
		public static final int rl_usermain_phone_hascertify = R.id.rl_usermain_phone_hascertify;
		public static final int rl_usermain_shenfen_hascertify = R.id.rl_usermain_shenfen_hascertify;
		public static final int rl_usermain_fangchan_hascertify = R.id.rl_usermain_fangchan_hascertify;
		public static final int rl_usermain_cheliang_hascertify = R.id.rl_usermain_cheliang_hascertify;
		public static final int rl_usermain_xueli_hascertify = R.id.rl_usermain_xueli_hascertify;
		public static final int tv_already_auther_mobile = R.id.tv_already_auther_mobile;
		public static final int btn_user_mobileauth_get_verification_num = R.id.btn_user_mobileauth_get_verification_num;
		public static final int edittext_user_mobileauth_phone = R.id.edittext_user_mobileauth_phone;
		public static final int edittext_user_mobileauth_verification = R.id.edittext_user_mobileauth_verification;
		public static final int btn_user_mobileauth_center = R.id.btn_user_mobileauth_center;
		/**
		 * Literal again. These two follow txt_dialog_buy_vip_feature numerically, at 2131427458
		 * and 2131427459.
		 */
		public static final int btn_dialog_buy_vip_ignore = 2131427458;
		public static final int btn_dialog_buy_vip_update = 2131427459;

		/**
		 * Update dialog ids are literals between 2131427985 and 2131427995, listed out of order.
		 * upate_state and upate_operator are used with that spelling.
		 */
		public static final int tv_cancle = 2131427460;
		public static final int upate_state = 2131427986;
		public static final int upate_operator = 2131427990;
		public static final int pgb_update_down = 2131427987;
		public static final int btn_update_down_install = 2131427991;
		public static final int txt_update_down_title = 2131427985;
		public static final int txt_update_down_time = 2131427988;
		public static final int txt_update_down_speed = 2131427989;
		public static final int txt_update_tip_title = 2131427992;
		public static final int txt_update_tip_feature = 2131427993;
		public static final int btn_update_tip_update = 2131427995;
		public static final int btn_update_tip_ignore = 2131427994;
		/**
		 * wheelview_first and wheelview_second copy R.id. fragment_wheelview_linearlayout
		 * (2131427462), tv_auther (2131427461) and wheelview_title (2131427463), declared near
		 * them, are literals.
		 */
		public static final int wheelview_second = R.id.wheelview_second;
		public static final int wheelview_first = R.id.wheelview_first;
		public static final int fragment_wheelview_linearlayout = 2131427462;
		/**
		 * Copies R.id.linear_actionsheet_dialog_ok, so it follows R even when the literal ids
		 * around it do not.
		 */
		public static final int linear_actionsheet_dialog_ok = R.id.linear_actionsheet_dialog_ok;
		public static final int tv_auther = 2131427461;

		/**
		 * From here to the end of ViewIds, fields are literals declared in name order, not value
		 * order. notification_layout is 2131427790, while notification_background is 2131427789.
		 */
		public static final int btn_user_center_idcard_pay = 2131428030;
		public static final int btn_user_center_idcard_submit = 2131428028;
		public static final int dialog_wheelview_ok = 2131427467;
		public static final int download_icon = 2131427421;
		public static final int download_name = 2131427422;
		public static final int edittext_user_center_idcard_number = 2131428027;
		public static final int edittxt_user_center_idcard_name = 2131428026;
		public static final int friend_icon = 2131427893;
		public static final int img_details_photos_photo = 2131428229;
		public static final int img_icon = 2131427794;
		public static final int layout_auth_hint = 2131428013;
		public static final int layout_choose_education = 2131428012;
		public static final int layout_user_center_idcard_pay = 2131428029;
		public static final int notification_background = 2131427789;
		/**
		 * notification_fullsize is 2131427804, one below notification_diffsize (2131427805),
		 * though diffsize is declared first.
		 */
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
		public static final int pgb_update_notification = 2131427796;
		/**
		 * textView1 keeps that generic name as it stands.
		 */
		public static final int textView1 = 2131427495;
		public static final int tv_load_content = 2131427715;
		public static final int txt_download_name = 2131427795;
		public static final int txt_paytip_weixin = 2131428007;
		public static final int txt_paytip_zhifubao = 2131428008;
		public static final int txt_push_notify_title = 2131427891;
		public static final int txt_update_notification_remaining_time = 2131427797;
		public static final int txt_update_notification_speed = 2131427798;
		public static final int txt_usercardpay_submit = 2131428113;
		public static final int txt_usercenter_highest_xueli = 2131428014;
		/**
		 * The three update_notification_ ids fall as declared: progressbar 2131427425,
		 * progressblock 2131427424, progresstext 2131427423.
		 */
		public static final int update_notification_progressbar = 2131427425;
		public static final int update_notification_progressblock = 2131427424;
		public static final int update_notification_progresstext = 2131427423;
		/**
		 * Not the same constant as DrawableIds.upload_auth_img, which is 2130838083. This one
		 * names a view.
		 */
		public static final int upload_auth_img = 2131428017;
		public static final int user_center_idcard_post_layout = 2131428031;
		public static final int wheelview_title = 2131427463;

	}

	/**
	 * Holds layout ids. Literals lie between 2130903046 (activity_crop) and 2130903244
	 * (why_auth_popwindow). dialog_wheel, user_checkidpay_widget and user_cardidcheck_close_dialog
	 * copy R.layout instead.
	 */
	public static final class LayoutIds {
		/**
		 * camera_pop_menu, 2130903102, is the layout id. The view ids with camera_pop in their
		 * names are in ViewIds.
		 */
		public static final int camera_pop_menu = 2130903102;
		public static final int present_vip_dialog = 2130903185;

		public static final int activity_crop = 2130903046;

		/**
		 * pay_result, photo_pager_item and photo_pager_widget take the consecutive values
		 * 2130903178 to 2130903180.
		 */
		public static final int pay_result = 2130903178;
		public static final int photo_pager_item = 2130903179;
		public static final int photo_pager_widget = 2130903180;

	/**
	 * Copies R.layout.dialog_wheel, so it follows whatever layout number R assigns.
	 */
	public static final int dialog_wheel = R.layout.dialog_wheel;
		/**
		 * usermain_no_renzheng (2130903241) is declared before usermain_has_renzheng (2130903240),
		 * though its value is one higher.
		 */
		public static final int usermain_no_renzheng = 2130903241;
		public static final int usermain_has_renzheng = 2130903240;
		public static final int user_checkidpay_widget = R.layout.user_checkidpay_widget;

	/**
	 * Copies R.layout, like dialog_wheel.
	 */
	public static final int user_cardidcheck_close_dialog = R.layout.user_cardidcheck_close_dialog;

		/**
		 * The rest of LayoutIds is literals in name order. The notification, notification_down and
		 * notification_inc layouts are consecutive, 2130903172 to 2130903174.
		 */
		public static final int activity_photo = 2130903065;
		public static final int app_download_notification = 2130903098;
		public static final int dialog_buy_vip = 2130903108;
		public static final int dialog_moblie_number_auther = 2130903109;
		public static final int increment_popup_dialog = 2130903122;
		public static final int loadding_progressdialog = 2130903139;
		public static final int notification = 2130903172;
		public static final int notification_down = 2130903173;
		public static final int notification_inc = 2130903174;
		public static final int purchase_vip_dialog_tip = 2130903189;
		public static final int push_notify = 2130903190;
		public static final int push_service_tableview = 2130903191;
		public static final int title_top = 2130903205;
		public static final int toast_msg = 2130903206;
		public static final int update_dialog_down = 2130903207;
		public static final int update_dialog_tip = 2130903208;
		public static final int user_cardidpay_tip_dialog = 2130903211;
		/**
		 * The four user_center_auth layouts are consecutive, 2130903212 to 2130903215, in the
		 * order car, education, house, idcard.
		 */
		public static final int user_center_authcar = 2130903212;
		public static final int user_center_autheducation = 2130903213;
		public static final int user_center_authhouse = 2130903214;
		public static final int user_center_authidcard = 2130903215;
		public static final int user_center_update_mobileauth = 2130903222;
		public static final int user_center_wheelitem = 2130903224;
		public static final int user_medal = 2130903230;
		public static final int user_widget_layout1 = 2130903232;
		public static final int visitor_photos_item = 2130903242;
		public static final int why_auth_popwindow = 2130903244;

	}

	/**
	 * Holds string ids. Literals lie between 2131230720 (camera_pop_camera) and 2131231074
	 * (user_main_photo_wait). The few R.string copies follow R instead.
	 */
	public static final class StringIds {

		//微信支付　支付变量
		public static final int wxpay_process = 2131230993;
		/**
		 * wxpay_process, wxpay_fail and wxpay_success are consecutive, 2131230993 to 2131230995.
		 * pay_result_tip, declared lower down, takes the next value, 2131230996.
		 */
		public static final int wxpay_fail = 2131230994;
		public static final int wxpay_success = 2131230995;
		//支付宝支付变量
		public static final int alipay_fail = 2131230998;
		/**
		 * alipay_process (2131230997) and alipay_fail (2131230998) sit just below alipay_fail_web
		 * (2131231000), alipay_success (2131231001) and alipay_results (2131231002). No field here
		 * uses 2131230999.
		 */
		public static final int alipay_process = 2131230997;
		public static final int alipay_results = 2131231002;
		public static final int alipay_fail_web = 2131231000;
		public static final int alipay_success = 2131231001;
		public static final int pay_result_tip = 2131230996;

		//拍照
		public static final int camera_pop_album = 2131230721;
		/**
		 * camera_pop_camera is 2131230720, the smallest string id, below camera_pop_album (721)
		 * and camera_pop_cancel (722).
		 */
		public static final int camera_pop_camera = 2131230720;
		public static final int camera_pop_cancel = 2131230722;

		//裁剪图片
		public static final int crop_title = 2131230723;
		/**
		 * The crop strings continue the run at 2131230723 to 2131230726. crop_loding keeps its
		 * spelling.
		 */
		public static final int crop_submit = 2131230724;
		public static final int crop_cancel = 2131230725;
		public static final int crop_loding = 2131230726;

		//更新
		public static final int notify_time_minute = 2131230727;
		/**
		 * notify_time_minute through error_request_fail form an unbroken run, 2131230727 to
		 * 2131230733.
		 */
		public static final int notify_time_second = 2131230728;
		public static final int notify_down = 2131230729;
		public static final int notify_down_fail = 2131230730;
		public static final int notify_down_success = 2131230731;
		public static final int notify_down_install = 2131230732;
		public static final int error_request_fail = 2131230733;

		/**
		 * The network strings span 2131230734 (net_unable) to 2131230742 but are declared out of
		 * order. btn_open_net is 2131230736, after dialog_title_err_net at 735.
		 */
		public static final int btn_open_net = 2131230736;
		public static final int dialog_title_err_net = 2131230735;
		public static final int btn_open_net_cancel = 2131230737;
		public static final int net_unable = 2131230734;
		public static final int net_unable_prompt = 2131230738;
		public static final int net_unable_opening_net = 2131230739;
		public static final int net_unable_open_net_success = 2131230740;
		public static final int net_unable_open_netsetting = 2131230741;
		public static final int net_unable_open_netsetting_onpage = 2131230742;

		/**
		 * update_title_default to update_ignore are consecutive, 2131230743 to 2131230750.
		 * txt_buy_vip (751) and txt_vipServer_power (752) follow on.
		 */
		public static final int update_title_default = 2131230743;
		public static final int update_title = 2131230744;
		public static final int update_title_down = 2131230745;
		public static final int update_fail = 2131230746;
		public static final int update_install = 2131230747;
		public static final int update_now = 2131230748;
		public static final int update_down_success = 2131230749;
		public static final int update_ignore = 2131230750;

	/**
	 * txt_vipServer_power below differs in case from ViewIds.txt_vipserver_power; Java names are
	 * case-sensitive, so these are two distinct identifiers.
	 */
	public static final int txt_buy_vip = 2131230751;
		public static final int txt_vipServer_power = 2131230752;

		/**
		 * The three widget_user_main_buy_vip strings are 2131230906 to 2131230908.
		 * widget_user_main_buy_vip_content, declared near the end, is 2131231044.
		 */
		public static final int widget_user_main_buy_vip_cancel = 2131230906;
		public static final int widget_user_main_buy_vip_confirm = 2131230907;
		public static final int widget_user_main_buy_vip_title = 2131230908;

		/**
		 * img_photo through user_main_photo_wait are all consecutive, 2131231063 to 2131231074.
		 * These img_ names are string ids, not drawables.
		 */
		public static final int img_photo = 2131231063;
		public static final int img_condition = 2131231064;
		public static final int img_mygift = 2131231065;
		public static final int img_info = 2131231066;
		public static final int img_setting = 2131231067;
		public static final int img_vip = 2131231068;
		public static final int details_widget_photos_more = 2131231069;
		public static final int usermain_credit_level = 2131231070;
		public static final int usermain_monthy_txt = 2131231071;
		public static final int user_main_take_photo_hint = 2131231072;
		public static final int user_main_photo_faild = 2131231073;
		public static final int user_main_photo_wait = 2131231074;

		/**
		 * The four pay strings copy R.string fields. txt_authpay_personnum_gilr keeps that
		 * spelling, so it must match R's name as written.
		 */
		public static final int txt_authpay_personnum_boy = R.string.txt_authpay_personnum_boy;
		public static final int txt_authpay_personnum_gilr = R.string.txt_authpay_personnum_gilr;
		public static final int txt_idauth_pay_forboy = R.string.txt_idauth_pay_forboy;
		public static final int txt_idauth_pay_forgirl = R.string.txt_idauth_pay_forgirl;
		/**
		 * txt_anwser_why_authid and txt_about_save_authid are consecutive, 2131231030 and
		 * 2131231031. txt_cardidcheck_close_msg is 2131231036.
		 */
		public static final int txt_anwser_why_authid = 2131231030;
		public static final int txt_about_save_authid = 2131231031;
		public static final int txt_cardidcheck_close_msg = 2131231036;
		public static final int string_txt_user_nick_name = 2131231049;
		public static final int string_txt_user_my_money = 2131231050;
		public static final int string_txt_user_watched_num = 2131231051;
		/**
		 * string_txt_user_my_wallet (2131231053) is declared before string_txt_user_my_photo
		 * (2131231052). The two avatar strings further on are also swapped against their values,
		 * 2131231062 and 2131231061.
		 */
		public static final int string_txt_user_my_wallet = 2131231053;
		public static final int string_txt_user_my_photo = 2131231052;
		public static final int string_txt_user_condition = 2131231054;
		public static final int string_txt_user_my_info = 2131231055;
		public static final int string_txt_user_my_setting = 2131231056;
		public static final int string_txt_user_my_gift = 2131231057;
		public static final int string_txt_user_txt_yfzs = 2131231058;
		public static final int string_txt_user_vip = 2131231059;
		public static final int string_txt_user_guest_default = 2131231060;
		public static final int string_imageview_avatar_status = 2131231062;
		public static final int string_imageview_avatar = 2131231061;
		/**
		 * The six hit strings span 2131231003 to 2131231008 but are declared in a different order.
		 * string_upload_xueliimg_hit has the lowest value, 2131231003.
		 */
		public static final int string_tell_car_hit = 2131231006;
		public static final int string_upload_house_hit = 2131231007;
		public static final int string_tell_xueliimg_hit = 2131231004;
		public static final int string_upload_car_hit = 2131231005;
		public static final int string_tell_house_hit = 2131231008;
		public static final int string_upload_xueliimg_hit = 2131231003;

		//绑定手机号码
		public static final int string_user_bindphone_explain = 2131231012;
		/**
		 * The bindphone strings continue from string_user_bindphone_explain at 2131231012, up to
		 * string_user_bindphone_prompt at 2131231017.
		 */
		public static final int string_user_bindphone_enter_phone_num = 2131231013;
		public static final int string_user_bindphone_get_verification_num = 2131231014;
		public static final int string_user_bindphone_enter_verification_num = 2131231015;
		public static final int string_user_bindphone_certen = 2131231016;
		/**
		 * seconed, no_verification_code_user_bindphone and two bind_phone_widget strings copy
		 * R.string. The other two bind_phone_widget strings are literals, 2131231009 and
		 * 2131231010.
		 */
		public static final int seconed = R.string.seconed;
		public static final int no_verification_code_user_bindphone = R.string.no_verification_code_user_bindphone;
		public static final int string_user_bindphone_prompt = 2131231017;
		public static final int string_already_auther_mobile_number = R.string.string_already_auther_mobile_number;
		public static final int string_user_bind_phone_widget_reverification = R.string.string_user_bind_phone_widget_reverification;
		public static final int string_user_bind_phone_widget_wait_num = 2131231009;
		public static final int string_user_bind_phone_widget_phone_error = 2131231010;

		//实名认证
		public static final int string_user_idcard_title = 2131231021;
		/**
		 * The idcard strings from string_user_idcard_title are consecutive, 2131231021 through
		 * 2131231029.
		 */
		public static final int string_user_idcard_title_des = 2131231022;
		public static final int string_user_idcard_enter_id = 2131231023;
		public static final int string_user_idcard_send = 2131231024;
		public static final int string_user_idcard_enter_name = 2131231025;
		public static final int string_user_idcard_no_money = 2131231026;
		public static final int string_user_idcard_pay = 2131231027;
		public static final int string_user_idcard_explain = 2131231028;
		public static final int string_user_idcard_explain_content = 2131231029;

		/**
		 * The user_main_widget strings are consecutive, 2131231037 to 2131231043.
		 * widget_user_main_buy_vip_content, two entries later at 2131231044, continues the run.
		 */
		public static final int string_user_main_widget_net_error = 2131231037;
		public static final int string_user_main_widget_get_data = 2131231038;
		public static final int string_user_main_widget_nick_name = 2131231039;
		public static final int string_user_main_widget_account = 2131231040;
		public static final int string_user_main_widget_money = 2131231041;
		public static final int string_user_main_widget_money_name = 2131231042;
		public static final int string_user_main_widget_visitor_num = 2131231043;
		//加入我们
		public static final int string_user_join_title = 2131231045;
		/**
		 * string_user_join_join is 2131231048, one above string_user_join_cancel (2131231047),
		 * though it is declared first.
		 */
		public static final int string_user_join_content = 2131231046;
		public static final int string_user_join_join = 2131231048;
		public static final int string_user_join_cancel = 2131231047;

		public static final int widget_user_main_buy_vip_content = 2131231044;

		/**
		 * text_ok (2131230753) and text_cancle (2131230754) follow txt_vipServer_power
		 * numerically. text_cancle keeps its spelling.
		 */
		public static final int text_cancle = 2131230754;
		public static final int text_ok = 2131230753;

	}

	/**
	 * Holds style ids. Literals lie between 2131361792 (BButton) and 2131361841
	 * (full_screen_dialog). Only dialog copies its value from R.style.
	 */
	public static final class StyleIds {
		/**
		 * The BButton variants are in name order, not value order. BButton_RoundedGray is
		 * 2131361819 and BButton_WhiteGray is 2131361815.
		 */
		public static final int BButton = 2131361792;
		public static final int BButton_CustomLine = 2131361801;
		public static final int BButton_Left = 2131361802;
		public static final int BButton_LightBlue = 2131361799;
		public static final int BButton_Main = 2131361797;
		public static final int BButton_MainRound4 = 2131361798;
		public static final int BButton_Red = 2131361796;
		public static final int BButton_Right = 2131361803;
		public static final int BButton_RoundedGray = 2131361819;
		public static final int BButton_RoundedPurple = 2131361800;
		public static final int BButton_White = 2131361795;
		public static final int BButton_WhiteGray = 2131361815;
		public static final int BButton_WhiteGrayRectangle = 2131361804;

		/**
		 * myDialogTheme (2131361794) and NormalButton (2131361793) fall numerically between
		 * BButton and BButton_White.
		 */
		public static final int myDialogTheme = 2131361794;
		public static final int NormalButton = 2131361793;

		/**
		 * animation_camera_pop_menu and txt_camera_pop_menu are consecutive style ids, 2131361805
		 * and 2131361806. They are separate from the camera_pop layout, view and string ids.
		 */
		public static final int animation_camera_pop_menu = 2131361805;
		public static final int txt_camera_pop_menu = 2131361806;

		public static final int MyDialogStyle = 2131361808;
		/**
		 * dialog is the only style copied from R, so it alone follows R.style. MyDialogStyle and
		 * full_screen_dialog stay fixed at 2131361808 and 2131361841.
		 */
		public static final int dialog = R.style.dialog;
		public static final int full_screen_dialog = 2131361841;

		/**
		 * The notification and TTEXT styles run from 2131361809 to 2131361814. TTEXT_WihteWrap
		 * keeps its spelling.
		 */
		public static final int NotificationText = 2131361809;
		public static final int NotificationTitle = 2131361810;
		public static final int TTEXT = 2131361811;
		public static final int TTEXT_CustomFull = 2131361814;
		public static final int TTEXT_CustomWrap = 2131361813;
		public static final int TTEXT_WihteWrap = 2131361812;
	}

	/**
	 * Holds no fields, and every constant is static, so an instance adds nothing; callers read
	 * values through the class name.
	 */
	public AppResources() {
	}

}
