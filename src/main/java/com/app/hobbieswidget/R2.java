/*
 * Holds integer view ids and layout ids that this package uses instead of the app's generated
 * resource class. The widget passes the Id values to findViewById and the Layout value to
 * setContentView, so each value must equal the id of the matching resource at runtime. Most fields
 * are compile-time constants. The six hobby row ids and the hobbies layout are blank finals,
 * assigned in static blocks instead. Because of that, they are not constant expressions: the
 * compiler does not inline them into callers, and they cannot serve as switch case labels.
 */
package com.app.hobbieswidget;

public final class R2 {
	/**
	 * View ids. Most are listed alphabetically and given inline. Only the six hobby rows and the
	 * widget layout are read by the shown widget code; the other entries are plain constants that
	 * nothing shown reads.
	 */
	public static final class Id {
	 public static final int app_logo = 2131427528;
	 public static final int app_logo_province = 2131427529;
	 public static final int app_name = 2131427530;
	 public static final int app_name_title = 2131427527;
	 public static final int app_need_size = 2131427533;
	 public static final int app_progress = 2131427534;
	 public static final int app_size = 2131427532;
	 public static final int app_version = 2131427531;
	 public static final int btn_camera_pop_album = 2131427444;
	 public static final int btn_camera_pop_camera = 2131427443;
	 public static final int btn_camera_pop_cancel = 2131427445;
	 public static final int btn_desk_push = 2131427896;
	 public static final int btn_pay_cancel = 2131427379;
	 public static final int btn_pay_ok = 2131427380;
	 public static final int btn_present_vip = 2131427883;
	 public static final int btn_top_left = 2131427978;
	 public static final int btn_top_right = 2131427981;
	 public static final int btn_update_down_install = 2131427991;
	 public static final int btn_update_tip_ignore = 2131427994;
	 public static final int btn_update_tip_update = 2131427995;
	 public static final int category_header = 2131427358;
	 public static final int click_down = 2131427546;
	 public static final int click_down_img = 2131427547;
	 public static final int click_upload = 2131427535;
	 public static final int clipview = 2131427357;
	 public static final int close = 2131427574;
	 public static final int down_click_linearLayout = 2131427541;
	 public static final int downlaod_progress_horizontal = 2131427814;
	 public static final int download_app_name = 2131427812;
	 public static final int download_app_version = 2131427813;
	 public static final int download_icon = 2131427421;
	 public static final int download_layout = 2131427808;
	 public static final int download_name = 2131427422;
	 public static final int friend_icon = 2131427893;
	 public static final int img_icon = 2131427794;
	 public static final int img_present_vip_close = 2131427881;
	 public static final int img_push_notify_avatar = 2131427890;
	 public static final int img_widget_photo_page = 2131427835;
	 public static final int layout_custom_toast = 2131427983;
	 public static final int layout_title = 2131427977;
	 public static final int m_background = 2131427526;
	 public static final int manage_app = 2131427543;
	 public static final int maybe = 2131427548;
	 public static final int maybe_list = 2131427549;
	 public static final int next_time = 2131427545;
	 /**
	  * These notification entries form one group of ids for views inside a notification layout.
	  * Each name maps to its own value.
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
	 /**
	  * The recommend, rec_install and status entries come in four numbered sets, with one of each
	  * kind per slot from 1 to 4. When a slot is added, every kind needs a new entry.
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
	 /**
	  * These six finals have no initializer on purpose. Java requires each blank static final to
	  * be assigned exactly once before class initialization ends, which the static block below
	  * does. Removing one of the assignments there is a compile error.
	  */
	 public static final int rl_hobbies_to_dianying;
	 public static final int rl_hobbies_to_foods;
	 public static final int rl_hobbies_to_gexingbiaoqian;
	 public static final int rl_hobbies_to_music;
	 public static final int rl_hobbies_to_shuji;
	 public static final int rl_hobbies_to_sports;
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
	 public static final int update_notification_progressbar = 2131427425;
	 public static final int update_notification_progressblock = 2131427424;
	 public static final int update_notification_progresstext = 2131427423;
	 public static final int upload_status = 2131427536;
	 public static final int view_top_left = 2131427979;
	 public static final int view_top_right = 2131427982;
	 public static final int vp_wdiget_photo_page = 2131427837;
	 public static final int widget_photo_pager = 2131427381;
	 public static final int wifi_download = 2131427544;

	 static {
	  // This runs once, when R2.Id is first initialized. The values become visible to onClick and
	  // initView through ordinary field reads.
	  rl_hobbies_to_dianying = 2131427519;
	  rl_hobbies_to_foods = 2131427522;
	  rl_hobbies_to_gexingbiaoqian = 2131427518;
	  rl_hobbies_to_music = 2131427520;
	  rl_hobbies_to_shuji = 2131427521;
	  rl_hobbies_to_sports = 2131427523;
	 }
  }
	/**
	 * Layout ids, passed to setContentView. They follow the same pattern as Id: inline constants,
	 * except for the one blank final set in the static block below.
	 */
	public static final class Layout {
	 public static final int activity_crop = 2130903046;
	 public static final int activity_photo = 2130903065;
	 public static final int app_download_notification = 2130903098;
	 public static final int camera_pop_menu = 2130903102;
	 public static final int dialog_moblie_number_auther = 2130903109;
	 /**
	  * The widget inflates this layout in initView. Like the hobby row ids, it is a blank final,
	  * so reads go through the field at runtime.
	  */
	 public static final int hobbies_widget_layout;
	 public static final int increment_popup_dialog = 2130903122;
	 public static final int loadding_progressdialog = 2130903139;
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

	 static {
	  // This is the only assignment of the layout id, made when R2.Layout is initialized.
	  hobbies_widget_layout = 2130903119;
	 }
 }
}
