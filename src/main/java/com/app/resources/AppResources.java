/*
 * Gives the rest of the program one place to look up Android resource identifiers, copying each
 * one from the generated R class into a nested holder grouped by resource kind: strings,
 * drawables, layouts, view ids, styles and styleable attributes. Callers read a constant such as
 * StringIds.app_name and pass it to the platform call for that kind, for example getString,
 * setImageResource, inflate or findViewById. The nested classes hold only static final fields,
 * with no shared mutable state and no required call order. The exception is StyleableIds, whose
 * attribute indexes are written as literals rather than read from R, so they must be kept in step
 * with the styleable arrays by hand.
 */
package com.app.resources;

import com.zennelio.main.R;

/**
 * Holds no state itself; every value lives in one of the static nested classes. If the referenced
 * R fields are compile-time constants, each field here is a constant too, and javac copies its
 * value into every class that reads it, so callers must be recompiled whenever R changes. If the R
 * fields are not constants, each nested class copies the values once, the first time any of its
 * fields is read, and never sees later changes.
 */
public final class AppResources {
	/**
	 * String resource ids, meant for Context.getString, Resources.getString, TextView.setText(int)
	 * or Toast.makeText(Context, int, int). Each value is a plain int, so only the holder class
	 * shows that it is a string id. Passing it to a drawable or layout call compiles without
	 * complaint and fails only when run.
	 */
	public final static class StringIds {
		/**
		 * Has the same simple name as ViewIds.app_name, but the two read R.string and R.id, which
		 * are separate namespaces, so the two ints refer to different resources and cannot be
		 * swapped.
		 */
		public static final int app_name = R.string.app_name;
		public static final int camera_pop_album = R.string.camera_pop_album;
		public static final int camera_pop_camera = R.string.camera_pop_camera;
		public static final int camera_pop_cancel = R.string.camera_pop_cancel;
		public static final int crop_cancel = R.string.crop_cancel;
		/**
		 * Each constant name is spelled exactly like the R field on its right, and R derives that
		 * field from the resource's name in the XML. If a resource is renamed or deleted in the
		 * XML, its line here stops compiling until this file is updated to match.
		 */
		public static final int crop_loding = R.string.crop_loding;
		public static final int crop_submit = R.string.crop_submit;
		public static final int crop_title = R.string.crop_title;
		public static final int error_request_fail = R.string.error_request_fail;
		/**
		 * The notify_ strings from notify_down through notify_time_second form one block. Any
		 * placeholders they contain are defined in the string resources and are not visible from
		 * this file.
		 */
		public static final int notify_down = R.string.notify_down;
		public static final int notify_down_fail = R.string.notify_down_fail;
		public static final int notify_down_install = R.string.notify_down_install;
		public static final int notify_down_success = R.string.notify_down_success;
		public static final int notify_time_minute = R.string.notify_time_minute;
		public static final int notify_time_second = R.string.notify_time_second;
		/**
		 * The network-related strings, dialog_title_err_net through btn_open_net_cancel, are
		 * grouped together here. They are still independent ids, and their order in this file has
		 * no effect on their values.
		 */
		public static final int dialog_title_err_net = R.string.dialog_title_err_net;
		public static final int net_unable = R.string.net_unable;
		public static final int net_unable_prompt = R.string.net_unable_prompt;
		public static final int net_unable_opening_net = R.string.net_unable_opening_net;
		public static final int net_unable_open_net_success = R.string.net_unable_open_net_success;
		public static final int net_unable_open_netsetting = R.string.net_unable_open_netsetting;
		public static final int net_unable_open_netsetting_onpage = R.string.net_unable_open_netsetting_onpage;
		public static final int btn_open_net = R.string.btn_open_net;
		public static final int btn_open_net_cancel = R.string.btn_open_net_cancel;
		/**
		 * The update_ strings and update_ignore are kept apart from the generic text_cancle and
		 * text_ok below. Callers choose between them, because nothing here links a dialog to its
		 * button labels.
		 */
		public static final int update_title_default = R.string.update_title_default;
		public static final int update_title = R.string.update_title;
		public static final int update_title_down = R.string.update_title_down;
		public static final int update_fail = R.string.update_fail;
		public static final int update_install = R.string.update_install;
		public static final int update_now = R.string.update_now;
		public static final int update_down_success = R.string.update_down_success;
		/**
		 * text_cancle and text_ok are the two generic button labels in this holder. The spelling
		 * of text_cancle must match its R field, so it stays as written.
		 */
		public static final int text_cancle = R.string.text_cancle;
		public static final int text_ok = R.string.text_ok;
		public static final int update_ignore = R.string.update_ignore;
		/**
		 * Note the capital S. StringIds.txt_vipServer_power reads R.string and
		 * ViewIds.txt_vipserver_power reads R.id; the names differ only in case, and mixing them
		 * up still compiles because both are plain ints.
		 */
		public static final int txt_vipServer_power = R.string.txt_vipServer_power;
		public static final int txt_buy_vip = R.string.txt_buy_vip;
		/**
		 * These three ids keep the diaolog spelling of their R fields. Correcting the spelling
		 * here alone would break compilation, because the right-hand side must name an R field
		 * that exists.
		 */
		public static final int details_diaolog_merriage_tip_msg = R.string.details_diaolog_merriage_tip_msg;
		public static final int details_diaolog_condition_tip_msg = R.string.details_diaolog_condition_tip_msg;
		public static final int details_diaolog_complte_basicInio = R.string.details_diaolog_complte_basicInio;
		/**
		 * The widget_message_ strings form the last block of StringIds. The same widget_message
		 * prefix appears on view ids further down, but those read R.id and are unrelated ints.
		 */
		public static final int widget_message_home = R.string.widget_message_home;
		public static final int widget_message_delete_msg = R.string.widget_message_delete_msg;
		public static final int widget_message_delete_follow = R.string.widget_message_delete_follow;
		public static final int widget_message_lookme = R.string.widget_message_lookme;
		public static final int widget_message_followed_me = R.string.widget_message_followed_me;
	}
	
	/**
	 * Drawable resource ids, for setImageResource, setBackgroundResource or
	 * ContextCompat.getDrawable. The holder lists both single-state images and the selector
	 * drawables built from them, and a caller picks which kind to use.
	 */
	public final static class DrawableIds {
		/**
		 * As with strings, each drawable name must equal its R.drawable field. A drawable removed
		 * from the res folder makes its line here fail to compile, even if no caller uses the
		 * constant.
		 */
		public static final int close_icon_white = R.drawable.close_icon_white;
		public static final int avatar_default = R.drawable.avatar_default;
		public static final int bg_img = R.drawable.bg_img;
		public static final int btn_custom_line_default = R.drawable.btn_custom_line_default;
		public static final int btn_custom_line_press = R.drawable.btn_custom_line_press;
		public static final int btn_gray_rectangle_shape = R.drawable.btn_gray_rectangle_shape;
		public static final int btn_gray_shape = R.drawable.btn_gray_shape;
		public static final int btn_redenvelop_base = R.drawable.btn_redenvelop_base;
		public static final int btn_round24_white = R.drawable.btn_round24_white;
		/**
		 * From here down are the default and pressed pairs for several button styles. A view that
		 * sets one of these directly shows that single state only; state changes on touch come
		 * from the matching btn_selector_ ids listed further down, not from these.
		 */
		public static final int btn_selector_left_default = R.drawable.btn_selector_left_default;
		public static final int btn_selector_left_pressed = R.drawable.btn_selector_left_pressed;
		public static final int btn_selector_lightblue_default = R.drawable.btn_selector_lightblue_default;
		public static final int btn_selector_lightblue_pressed = R.drawable.btn_selector_lightblue_pressed;
		/**
		 * btn_selector_main_defaullt, btn_selector_right_defaullt and a few others end in defaullt
		 * while their partners end in press. The constant names follow the R fields as they are,
		 * so any rename has to happen in both the resources and here.
		 */
		public static final int btn_selector_main_defaullt = R.drawable.btn_selector_main_defaullt;
		public static final int btn_selector_main_press = R.drawable.btn_selector_main_press;
		public static final int btn_selector_main_round4_defaullt = R.drawable.btn_selector_main_round4_defaullt;
		public static final int btn_selector_main_round4_press = R.drawable.btn_selector_main_round4_press;
		public static final int btn_selector_orange_light_default = R.drawable.btn_selector_orange_light_default;
		public static final int btn_selector_orange_light_pressed = R.drawable.btn_selector_orange_light_pressed;
		/**
		 * btn_selector_purple_rounded_default_1 has no plain btn_selector_purple_rounded_default
		 * beside it in this holder. Its pressed partner is btn_selector_purple_rounded_pressed.
		 */
		public static final int btn_selector_purple_rounded_default_1 = R.drawable.btn_selector_purple_rounded_default_1;
		public static final int btn_selector_purple_rounded_pressed = R.drawable.btn_selector_purple_rounded_pressed;
		public static final int btn_selector_red_default = R.drawable.btn_selector_red_default;
		public static final int btn_selector_red_pressed = R.drawable.btn_selector_red_pressed;
		public static final int btn_selector_right_defaullt = R.drawable.btn_selector_right_defaullt;
		public static final int btn_selector_right_press = R.drawable.btn_selector_right_press;
		public static final int btn_white = R.drawable.btn_white;
		public static final int btn_white_corner_left = R.drawable.btn_white_corner_left;
		public static final int btn_white_corner_left_press = R.drawable.btn_white_corner_left_press;
		public static final int btn_white_corner_right = R.drawable.btn_white_corner_right;
		public static final int btn_white_corner_right_press = R.drawable.btn_white_corner_right_press;
		public static final int btn_white_corner_top_normal = R.drawable.btn_white_corner_top_normal;
		public static final int btn_white_rectangle = R.drawable.btn_white_rectangle;
		public static final int desktop_notice_bg_male = R.drawable.desktop_notice_bg_male;
		public static final int desktop_notice_btn_female = R.drawable.desktop_notice_btn_female;
		public static final int desktop_notice_line_male = R.drawable.desktop_notice_line_male;
		public static final int dialog_background = R.drawable.dialog_background;
		public static final int img_loading_error = R.drawable.img_loading_error;
		/**
		 * lingdang and lingdang0 are two separate drawables with separate ids. The trailing 0 is
		 * part of the resource name, not an index.
		 */
		public static final int lingdang = R.drawable.lingdang;
		public static final int lingdang0 = R.drawable.lingdang0;
		/**
		 * load_anim is listed ahead of twelve numbered frames, loading_01 through loading_12. The
		 * frames are independent constants, and their ids are not guaranteed to be consecutive
		 * ints, so code that walks them in order must list all twelve itself rather than add an
		 * offset to loading_01.
		 */
		public static final int load_anim = R.drawable.load_anim;
		public static final int loading_01 = R.drawable.loading_01;
		public static final int loading_02 = R.drawable.loading_02;
		public static final int loading_03 = R.drawable.loading_03;
		public static final int loading_04 = R.drawable.loading_04;
		public static final int loading_05 = R.drawable.loading_05;
		public static final int loading_06 = R.drawable.loading_06;
		public static final int loading_07 = R.drawable.loading_07;
		public static final int loading_08 = R.drawable.loading_08;
		public static final int loading_09 = R.drawable.loading_09;
		public static final int loading_10 = R.drawable.loading_10;
		public static final int loading_11 = R.drawable.loading_11;
		public static final int loading_12 = R.drawable.loading_12;
		public static final int percent_wave = R.drawable.percent_wave;
		public static final int pk_heart = R.drawable.pk_heart;
		public static final int progress_dialog_basebackgroud = R.drawable.progress_dialog_basebackgroud;
		public static final int refresh = R.drawable.refresh;
		public static final int toast_bg_red = R.drawable.toast_bg_red;
		public static final int top_line = R.drawable.top_line;
		public static final int user_close = R.drawable.user_close;
		/**
		 * Four popup positions, first, last, middle and single, each get three ids: a selector, a
		 * pressed image and a normal image. The selector is the one to set on a view when both
		 * states are needed; the other two give direct access to each state.
		 */
		public static final int pop_first_selector = R.drawable.pop_first_selector;
		public static final int pop_first_pressed = R.drawable.pop_first_pressed;
		public static final int pop_first_normal = R.drawable.pop_first_normal;
		public static final int pop_last_selector = R.drawable.pop_last_selector;
		public static final int pop_last_pressed = R.drawable.pop_last_pressed;
		public static final int pop_last_normal = R.drawable.pop_last_normal;
		public static final int pop_middle_selector = R.drawable.pop_middle_selector;
		public static final int pop_middle_pressed = R.drawable.pop_middle_pressed;
		public static final int pop_middle_normal = R.drawable.pop_middle_normal;
		public static final int pop_single_selector = R.drawable.pop_single_selector;
		public static final int pop_single_pressed = R.drawable.pop_single_pressed;
		public static final int pop_single_normal = R.drawable.pop_single_normal;
		/**
		 * Selector drawables for the button families whose single-state images appear above, plus
		 * text_selector_color_custom and two white_gray selectors whose single-state images are
		 * not listed in this holder.
		 */
		public static final int btn_selector_red = R.drawable.btn_selector_red;
		public static final int btn_selector_main = R.drawable.btn_selector_main;
		public static final int btn_selector_main_round4 = R.drawable.btn_selector_main_round4;
		public static final int btn_custom_line_selector = R.drawable.btn_custom_line_selector;
		public static final int btn_selector_right = R.drawable.btn_selector_right;
		public static final int btn_white_corner_right_selector = R.drawable.btn_white_corner_right_selector;
		public static final int btn_white_corner_left_selector = R.drawable.btn_white_corner_left_selector;
		public static final int btn_selector_left = R.drawable.btn_selector_left;
		/**
		 * text_selector_color_custom is read from R.drawable, not R.color, so it has to be loaded
		 * as a drawable id even though its name mentions a colour.
		 */
		public static final int text_selector_color_custom = R.drawable.text_selector_color_custom;
		public static final int btn_selector_lightblue = R.drawable.btn_selector_lightblue;
		public static final int btn_selector_purple_rounded = R.drawable.btn_selector_purple_rounded;
		public static final int btn_selector_orange_light = R.drawable.btn_selector_orange_light;
		public static final int btn_selector_white_gray_rectangle = R.drawable.btn_selector_white_gray_rectangle;
		public static final int btn_selector_white_gray = R.drawable.btn_selector_white_gray;
		/**
		 * The shape_ and icon_details_ ids from here on come from R.drawable like the rest. The
		 * hobby background shapes, from shape_hobby_movietem_bg through
		 * shape_hobby_sprortsitem_bg, are five separate constants spelled as their R fields are.
		 */
		public static final int shape_moreinfo_bg = R.drawable.shape_moreinfo_bg;
		public static final int shape_basicinfo_bg = R.drawable.shape_basicinfo_bg;
		public static final int shape_basicinfo_item_bg = R.drawable.shape_basicinfo_item_bg;
		public static final int icon_details_lables = R.drawable.icon_details_lables;
		public static final int icon_details_likemovies = R.drawable.icon_details_likemovies;
		public static final int icon_details_like_musics = R.drawable.icon_details_like_musics;
		public static final int icon_details_likebooks = R.drawable.icon_details_likebooks;
		public static final int icon_details_likefoods = R.drawable.icon_details_likefoods;
		public static final int icon_details_likesports = R.drawable.icon_details_likesports;
		public static final int shape_hobby_movietem_bg = R.drawable.shape_hobby_movietem_bg;
		public static final int shape_hobby_musicsitem_bg = R.drawable.shape_hobby_musicsitem_bg;
		public static final int shape_hobby_booksitem_bg = R.drawable.shape_hobby_booksitem_bg;
		public static final int shape_hobby_foodsitem_bg = R.drawable.shape_hobby_foodsitem_bg;
		public static final int shape_hobby_sprortsitem_bg = R.drawable.shape_hobby_sprortsitem_bg;
		/**
		 * back_arrow, arrow_right, arrow_right_gray and icon_details_arrowright are four distinct
		 * drawables. Choosing one over another changes which image resource is loaded.
		 */
		public static final int back_arrow = R.drawable.back_arrow;
		public static final int arrow_right = R.drawable.arrow_right;
		public static final int arrow_right_gray = R.drawable.arrow_right_gray;
		public static final int icon_details_arrowright = R.drawable.icon_details_arrowright;
		public static final int title_bg_black = R.drawable.title_bg_black;
		public static final int shape_details_dialog_tip_bg = R.drawable.shape_details_dialog_tip_bg;
		public static final int icon_details_confirm = R.drawable.icon_details_confirm;
		public static final int icon_details_dialog_close = R.drawable.icon_details_dialog_close;
		public static final int icon_arrow_up = R.drawable.icon_arrow_up;
		public static final int icon_arrow_down = R.drawable.icon_arrow_down;
		/**
		 * icon_details_greet and icon_details_xindong each come as a normal and press pair. No
		 * selector for either pair is listed here, so a caller switching between the two states
		 * sets one id or the other itself.
		 */
		public static final int icon_details_greet_normal = R.drawable.icon_details_greet_normal;
		public static final int icon_details_greet_press = R.drawable.icon_details_greet_press;
		public static final int icon_details_xindong_normal = R.drawable.icon_details_xindong_normal;
		public static final int icon_details_xindong_press = R.drawable.icon_details_xindong_press;
		public static final int shape_circle_details = R.drawable.shape_circle_details;
		public static final int shape_translucent_black_bg1 = R.drawable.shape_translucent_black_bg1;
		public static final int shape_translucent_black_bg = R.drawable.shape_translucent_black_bg;
		public static final int user_home = R.drawable.user_home;
		public static final int msg_delete = R.drawable.msg_delete;
	}
	
	/**
	 * Layout resource ids, for LayoutInflater.inflate, View.inflate or Activity.setContentView.
	 * The view ids a caller looks up after inflating are in ViewIds, and findViewById finds them
	 * only if the inflated layout declares them.
	 */
	public final static class LayoutIds {
		/**
		 * Each layout name must match its R.layout field, so names such as loadding_progressdialog
		 * and dialog_moblie_number_auther keep the spelling of the XML file names.
		 */
		public static final int activity_crop = R.layout.activity_crop;
		public static final int camera_pop_menu = R.layout.camera_pop_menu;
		public static final int dialog_moblie_number_auther = R.layout.dialog_moblie_number_auther;
		public static final int increment_popup_dialog = R.layout.increment_popup_dialog;
		public static final int loadding_progressdialog = R.layout.loadding_progressdialog;
		/**
		 * Three notification layouts, notification, notification_down and notification_inc, are
		 * listed here, with push_notify and app_download_notification further down. Each is a
		 * separate file with a separate id.
		 */
		public static final int notification = R.layout.notification;
		public static final int notification_down = R.layout.notification_down;
		public static final int notification_inc = R.layout.notification_inc;
		public static final int title_top = R.layout.title_top;
		public static final int toast_msg = R.layout.toast_msg;
		public static final int update_dialog_down = R.layout.update_dialog_down;
		public static final int update_dialog_tip = R.layout.update_dialog_tip;
		public static final int present_vip_dialog = R.layout.present_vip_dialog;
		public static final int push_service_tableview = R.layout.push_service_tableview;
		public static final int push_notify = R.layout.push_notify;
		public static final int app_download_notification = R.layout.app_download_notification;
		public static final int purchase_vip_dialog_tip = R.layout.purchase_vip_dialog_tip;
		/**
		 * The userdetails_, details_ and photo_ layouts are the inflatable pieces whose child
		 * views appear in the second half of ViewIds.
		 */
		public static final int userdetails_baseinfo_monologue = R.layout.userdetails_baseinfo_monologue;
		public static final int userdetails_user_hobby_lables = R.layout.userdetails_user_hobby_lables;
		public static final int userdetails_user_lables = R.layout.userdetails_user_lables;
		public static final int photo_pager_item = R.layout.photo_pager_item;
		public static final int photo_pager_widget = R.layout.photo_pager_widget;
		public static final int activity_photo = R.layout.activity_photo;
		public static final int fluidlayout_item_lable = R.layout.fluidlayout_item_lable;
		public static final int detail_moreinfo_item = R.layout.detail_moreinfo_item;
		public static final int details_list_auth_item = R.layout.details_list_auth_item;
		public static final int userdetails_photos_item = R.layout.userdetails_photos_item;
		public static final int userdetails_widget = R.layout.userdetails_widget;
		public static final int details_moreinfolst_widget = R.layout.details_moreinfolst_widget;
		public static final int details_tip_completeinfo_dialog = R.layout.details_tip_completeinfo_dialog;
		public static final int greet_message_widget = R.layout.greet_message_widget;
		public static final int message_widget = R.layout.message_widget;
	}
	
	/**
	 * View ids, passed to findViewById on an Activity, View or Dialog. One R.id value can be
	 * declared by several layouts, so the constant alone does not say which layout holds the view.
	 * findViewById returns null when the current view tree lacks that id, and callers must expect
	 * that.
	 */
	public final static class ViewIds {
		public static final int app_name_title = R.id.app_name_title;
		public static final int m_background = R.id.m_background;
		public static final int app_logo = R.id.app_logo;
		public static final int app_logo_province = R.id.app_logo_province;
		/**
		 * Same simple name as StringIds.app_name, but this one reads R.id. The two ints are
		 * unrelated, and passing this one to getString either fails or returns the wrong text.
		 */
		public static final int app_name = R.id.app_name;
		public static final int app_version = R.id.app_version;
		public static final int app_size = R.id.app_size;
		public static final int app_need_size = R.id.app_need_size;
		/**
		 * From app_name_title through click_down_img, the ids share app_ and click_ prefixes.
		 * Their order in this holder has no effect on their values or on the layouts that declare
		 * them.
		 */
		public static final int app_progress = R.id.app_progress;
		public static final int click_upload = R.id.click_upload;
		public static final int upload_status = R.id.upload_status;
		public static final int click_down = R.id.click_down;
		public static final int click_down_img = R.id.click_down_img;
		public static final int update = R.id.update;
		public static final int update_msg = R.id.update_msg;
		public static final int update_msg1 = R.id.update_msg1;
		public static final int update_msg2 = R.id.update_msg2;
		public static final int down_click_linearLayout = R.id.down_click_linearLayout;
		public static final int manage_app = R.id.manage_app;
		public static final int other_operation = R.id.other_operation;
		public static final int wifi_download = R.id.wifi_download;
		public static final int next_time = R.id.next_time;
		public static final int maybe = R.id.maybe;
		public static final int maybe_list = R.id.maybe_list;
		/**
		 * Four numbered sets follow, for suffixes 1 to 4. Each set has six ids, recommend_lin,
		 * recommend_logo, recommend, recommend_pro, status and rec_install, so there are 24 fields
		 * in all. The ints are not guaranteed to be evenly spaced, so code that loops over the
		 * slots has to keep its own array of these constants, indexed 0 to 3 for suffixes 1 to 4.
		 */
		public static final int recommend_lin1 = R.id.recommend_lin1;
		public static final int recommend_logo1 = R.id.recommend_logo1;
		public static final int recommend1 = R.id.recommend1;
		public static final int recommend_pro1 = R.id.recommend_pro1;
		public static final int status1 = R.id.status1;
		public static final int rec_install1 = R.id.rec_install1;
		public static final int recommend_lin2 = R.id.recommend_lin2;
		public static final int recommend_logo2 = R.id.recommend_logo2;
		public static final int recommend2 = R.id.recommend2;
		public static final int recommend_pro2 = R.id.recommend_pro2;
		public static final int status2 = R.id.status2;
		public static final int rec_install2 = R.id.rec_install2;
		public static final int recommend_lin3 = R.id.recommend_lin3;
		public static final int recommend_logo3 = R.id.recommend_logo3;
		public static final int recommend3 = R.id.recommend3;
		public static final int recommend_pro3 = R.id.recommend_pro3;
		public static final int status3 = R.id.status3;
		public static final int rec_install3 = R.id.rec_install3;
		public static final int recommend_lin4 = R.id.recommend_lin4;
		public static final int recommend_logo4 = R.id.recommend_logo4;
		public static final int recommend4 = R.id.recommend4;
		public static final int recommend_pro4 = R.id.recommend_pro4;
		public static final int status4 = R.id.status4;
		public static final int rec_install4 = R.id.rec_install4;
		/**
		 * close is the plain view id. The drawables close_icon_white and user_close are separate
		 * R.drawable ids and cannot stand in for it.
		 */
		public static final int close = R.id.close;
		public static final int download_icon = R.id.download_icon;
		public static final int download_name = R.id.download_name;
		/**
		 * The progresstext, progressblock and progressbar ids belong together as one block. They
		 * are separate from pgb_update_notification two lines below, which reads a different R.id
		 * field.
		 */
		public static final int update_notification_progresstext = R.id.update_notification_progresstext;
		public static final int update_notification_progressblock = R.id.update_notification_progressblock;
		public static final int update_notification_progressbar = R.id.update_notification_progressbar;
		public static final int img_icon = R.id.img_icon;
		public static final int txt_download_name = R.id.txt_download_name;
		public static final int pgb_update_notification = R.id.pgb_update_notification;
		public static final int txt_update_notification_remaining_time = R.id.txt_update_notification_remaining_time;
		public static final int txt_update_notification_speed = R.id.txt_update_notification_speed;
		public static final int notification_right = R.id.notification_right;
		public static final int notification_right_left = R.id.notification_right_left;
		public static final int notification_right_top_left = R.id.notification_right_top_left;
		public static final int notification_version = R.id.notification_version;
		public static final int notification_right_under_left = R.id.notification_right_under_left;
		public static final int notification_fullsize = R.id.notification_fullsize;
		public static final int notification_diffsize = R.id.notification_diffsize;
		public static final int notification_update_icon = R.id.notification_update_icon;
		public static final int notification_update_text = R.id.notification_update_text;
		public static final int download_layout = R.id.download_layout;
		/**
		 * status, status_img and status_txt have no number suffix. They are different R.id fields
		 * from status1 through status4 in the numbered sets above.
		 */
		public static final int status = R.id.status;
		public static final int status_img = R.id.status_img;
		public static final int status_txt = R.id.status_txt;
		public static final int download_app_name = R.id.download_app_name;
		public static final int download_app_version = R.id.download_app_version;
		/**
		 * downlaod_progress_horizontal keeps the spelling of its R field. Fixing the spelling here
		 * alone would no longer compile.
		 */
		public static final int downlaod_progress_horizontal = R.id.downlaod_progress_horizontal;
		public static final int setup_layout = R.id.setup_layout;
		public static final int setup_app_name = R.id.setup_app_name;
		public static final int setup_app_version = R.id.setup_app_version;
		public static final int setup_message = R.id.setup_message;
		public static final int setup_icon = R.id.setup_icon;
		public static final int setup_text = R.id.setup_text;
		public static final int notification_layout = R.id.notification_layout;
		public static final int notification_icon = R.id.notification_icon;
		public static final int notification_name = R.id.notification_name;
		public static final int notification_title = R.id.notification_title;
		public static final int notification_background = R.id.notification_background;
		/**
		 * src_pic and clipview sit next to each other in the holder. The ids alone do not say
		 * which layout declares them; only the layouts decide that.
		 */
		public static final int src_pic = R.id.src_pic;
		public static final int clipview = R.id.clipview;
		public static final int category_header = R.id.category_header;
		public static final int widget_photo_pager = R.id.widget_photo_pager;
		public static final int txt_yfzs_send_dialog_title = R.id.txt_yfzs_send_dialog_title;
		public static final int img_push_notify_avatar = R.id.img_push_notify_avatar;
		public static final int txt_push_notify_title = R.id.txt_push_notify_title;
		public static final int txt_push_notify_desc = R.id.txt_push_notify_desc;
		public static final int friend_icon = R.id.friend_icon;
		public static final int tableview_title = R.id.tableview_title;
		public static final int tableview_content = R.id.tableview_content;
		public static final int btn_desk_push = R.id.btn_desk_push;
		public static final int view_payfor_vip = R.id.view_payfor_vip;
		public static final int img_present_vip_close = R.id.img_present_vip_close;
		public static final int txt_present_vip_info = R.id.txt_present_vip_info;
		public static final int btn_present_vip = R.id.btn_present_vip;
		/**
		 * partline1 and auth_partline1 are two distinct ids. A layout that declares one does not
		 * thereby declare the other.
		 */
		public static final int partline1 = R.id.partline1;
		public static final int auth_partline1 = R.id.auth_partline1;
		public static final int tv_monologue = R.id.tv_monologue;
		public static final int tv_basic_infos = R.id.tv_basic_infos;
		public static final int fluidlayout_basic_info = R.id.fluidlayout_basic_info;
		public static final int btn_more_basicinfo = R.id.btn_more_basicinfo;
		/**
		 * The hobby sections come in repeating sets of a container view, a fluidlayout_hobby_ view
		 * and, for every section but sports, a view_partline_ divider. The sections are movies,
		 * musics, books, foods and sports. A caller that handles them one at a time must pick the
		 * matching three ids, since nothing here groups them.
		 */
		public static final int view_movies = R.id.view_movies;
		public static final int fluidlayout_hobby_movies = R.id.fluidlayout_hobby_movies;
		public static final int tv_more_photo = R.id.tv_more_photo;
		public static final int img_details_photos_photo = R.id.img_details_photos_photo;
		public static final int view_partline_movie = R.id.view_partline_movie;
		public static final int view_musics = R.id.view_musics;
		public static final int fluidlayout_hobby_music = R.id.fluidlayout_hobby_music;
		public static final int view_partline_music = R.id.view_partline_music;
		public static final int view_books = R.id.view_books;
		public static final int fluidlayout_hobby_books = R.id.fluidlayout_hobby_books;
		public static final int view_partline_books = R.id.view_partline_books;
		public static final int view_foods = R.id.view_foods;
		public static final int fluidlayout_hobby_foods = R.id.fluidlayout_hobby_foods;
		public static final int view_partline_foods = R.id.view_partline_foods;
		public static final int view_sports = R.id.view_sports;
		public static final int fluidlayout_hobby_sport = R.id.fluidlayout_hobby_sport;
		public static final int view_userself_lables = R.id.view_userself_lables;
		public static final int fluidlayout_userself_lables = R.id.fluidlayout_userself_lables;
		public static final int tv_black_user = R.id.tv_black_user;
		public static final int tv_report_user = R.id.tv_report_user;
		public static final int tv_user_contact_info = R.id.tv_user_contact_info;
		/**
		 * tv_detais_username keeps the spelling of its R field. The other details ids in this
		 * block use details, so the difference matters when searching for callers.
		 */
		public static final int img_details_avatar = R.id.img_details_avatar;
		public static final int tv_detais_username = R.id.tv_detais_username;
		public static final int img_payfor_vip_icon = R.id.img_payfor_vip_icon;
		public static final int tv_merrys_more_info = R.id.tv_merrys_more_info;
		public static final int tv_user_simple_info = R.id.tv_user_simple_info;
		public static final int tv_payfor_vip = R.id.tv_payfor_vip;
		public static final int layout_user_photos_info = R.id.layout_user_photos_info;
		public static final int tv_details_photos_count = R.id.tv_details_photos_count;
		public static final int grid_details_photos = R.id.grid_details_photos;
		/**
		 * The connect and auth ids in this block are separate views: tv_connect_user,
		 * tv_idcard_auth, tv_education_auth, tv_house_auth and tv_vehicle_auth, with
		 * listview_details_auths and the two tv_item_auth_ ids below.
		 */
		public static final int tv_connect_user = R.id.tv_connect_user;
		public static final int tv_idcard_auth = R.id.tv_idcard_auth;
		public static final int tv_education_auth = R.id.tv_education_auth;
		public static final int tv_house_auth = R.id.tv_house_auth;
		public static final int tv_vehicle_auth = R.id.tv_vehicle_auth;
		public static final int view_partline_merrys = R.id.view_partline_merrys;
		public static final int tv_merryinfo = R.id.tv_merryinfo;
		public static final int tv_merry_criteria = R.id.tv_merry_criteria;
		public static final int tv_merry_criteria_infos = R.id.tv_merry_criteria_infos;
		public static final int layout_auth_infos = R.id.layout_auth_infos;
		public static final int listview_details_auths = R.id.listview_details_auths;
		public static final int tv_follow = R.id.tv_follow;
		public static final int tv_greet = R.id.tv_greet;
		/**
		 * tv_title and tv_content are generic names that any layout may declare. After inflating,
		 * look them up under the specific parent view, not the whole window, or the lookup may
		 * return the first match from another part of the tree.
		 */
		public static final int tv_title = R.id.tv_title;
		public static final int tv_content = R.id.tv_content;
		public static final int tv_auth_item_des = R.id.tv_auth_item_des;
		public static final int img_arrow = R.id.img_arrow;
		public static final int listview = R.id.listview;
		public static final int tv_item_auth_title = R.id.tv_item_auth_title;
		public static final int tv_item_auth_content = R.id.tv_item_auth_content;
		/**
		 * Lower-case s. This reads R.id, while StringIds.txt_vipServer_power reads R.string; the
		 * two differ only in the case of one letter.
		 */
		public static final int txt_vipserver_power = R.id.txt_vipserver_power;
		/**
		 * Three camera pop buttons, camera, album and cancel. They have string ids of matching
		 * names in StringIds, but those are separate R.string values used for the button text, not
		 * for lookup.
		 */
		public static final int btn_camera_pop_camera = R.id.btn_camera_pop_camera;
		public static final int btn_camera_pop_album = R.id.btn_camera_pop_album;
		public static final int btn_camera_pop_cancel = R.id.btn_camera_pop_cancel;
		public static final int btn_pay_cancel = R.id.btn_pay_cancel;
		public static final int btn_pay_ok = R.id.btn_pay_ok;
		/**
		 * The top title bar ids give a left container with its button, a centre text and a right
		 * container with its button. layout_title is listed separately below.
		 */
		public static final int view_top_left = R.id.view_top_left;
		public static final int btn_top_left = R.id.btn_top_left;
		public static final int txt_top_center = R.id.txt_top_center;
		public static final int view_top_right = R.id.view_top_right;
		public static final int btn_top_right = R.id.btn_top_right;
		public static final int layout_title = R.id.layout_title;
		public static final int tv_auther = R.id.tv_auther;
		public static final int tv_cancle = R.id.tv_cancle;
		public static final int tv_load_content = R.id.tv_load_content;
		public static final int layout_custom_toast = R.id.layout_custom_toast;
		public static final int txt_toast_message = R.id.txt_toast_message;
		/**
		 * The update dialog ids keep the upate spelling of their R fields for upate_state and
		 * upate_operator. The pgb_, txt_ and btn_ prefixes on the others appear in the ids as
		 * spelled.
		 */
		public static final int btn_update_down_install = R.id.btn_update_down_install;
		public static final int upate_state = R.id.upate_state;
		public static final int txt_update_down_title = R.id.txt_update_down_title;
		public static final int pgb_update_down = R.id.pgb_update_down;
		public static final int upate_operator = R.id.upate_operator;
		public static final int txt_update_down_time = R.id.txt_update_down_time;
		public static final int txt_update_down_speed = R.id.txt_update_down_speed;
		public static final int btn_update_tip_ignore = R.id.btn_update_tip_ignore;
		public static final int btn_update_tip_update = R.id.btn_update_tip_update;
		public static final int txt_update_tip_title = R.id.txt_update_tip_title;
		public static final int txt_update_tip_feature = R.id.txt_update_tip_feature;
		/**
		 * img_widget_photo_page, pgb_widget_photo_loading and vp_wdiget_photo_page are kept with
		 * the spelling of their R fields, wdiget included.
		 */
		public static final int img_widget_photo_page = R.id.img_widget_photo_page;
		public static final int pgb_widget_photo_loading = R.id.pgb_widget_photo_loading;
		public static final int vp_wdiget_photo_page = R.id.vp_wdiget_photo_page;
		/**
		 * The greet message widget has two ids and the message widget has more. pgb_ and prl_ each
		 * appear once per widget, so the two widgets' ids are distinct even though the prefixes
		 * repeat.
		 */
		public static final int pgb_widget_greet_message = R.id.pgb_widget_greet_message;
		public static final int prl_widget_greet_message = R.id.prl_widget_greet_message;
		public static final int rdBtnGroup_widget_message_group = R.id.rdBtnGroup_widget_message_group;
		public static final int pgb_widget_message_wait = R.id.pgb_widget_message_wait;
		public static final int prl_widget_message = R.id.prl_widget_message;
		public static final int linear_group_action = R.id.linear_group_action;
		public static final int linear_action_followeme = R.id.linear_action_followeme;
		public static final int linear_action_lookme = R.id.linear_action_lookme;
		public static final int tv_followed_me_number = R.id.tv_followed_me_number;
		public static final int tv_looked_me_number = R.id.tv_looked_me_number;
		/**
		 * rdBtn_widget_message_personal and rdBtn_widget_message_follows appear after the group id
		 * rdBtnGroup_widget_message_group. In the holder they are three unrelated ints.
		 */
		public static final int rdBtn_widget_message_personal = R.id.rdBtn_widget_message_personal;
		public static final int rdBtn_widget_message_follows = R.id.rdBtn_widget_message_follows;
	}
	
	/**
	 * Style ids, for Activity.setTheme, a Dialog theme constructor argument, or a defStyleRes
	 * argument. As with the other holders, the name of each constant must equal its R.style field.
	 */
	public final static class StyleIds {
		/**
		 * The BButton_ ids from here share the prefix of BButton further down, but each reads its
		 * own R.style field. Changing BButton does not change these ints, whatever the XML does
		 * with parents.
		 */
		public static final int BButton_Red = R.style.BButton_Red;
		public static final int myDialogTheme = R.style.myDialogTheme;
		public static final int BButton_Main = R.style.BButton_Main;
		public static final int BButton_MainRound4 = R.style.BButton_MainRound4;
		public static final int BButton_LightBlue = R.style.BButton_LightBlue;
		public static final int BButton_RoundedPurple = R.style.BButton_RoundedPurple;
		public static final int BButton_CustomLine = R.style.BButton_CustomLine;
		public static final int BButton_Right = R.style.BButton_Right;
		public static final int BButton_WhiteGrayRectangle = R.style.BButton_WhiteGrayRectangle;
		public static final int BButton_Left = R.style.BButton_Left;
		public static final int animation_camera_pop_menu = R.style.animation_camera_pop_menu;
		public static final int txt_camera_pop_menu = R.style.txt_camera_pop_menu;
		public static final int dialog = R.style.dialog;
		public static final int BButton = R.style.BButton;
		public static final int NormalButton = R.style.NormalButton;
		public static final int NotificationText = R.style.NotificationText;
		public static final int NotificationTitle = R.style.NotificationTitle;
		/**
		 * MyDialogStyle, myDialogTheme and dialog are three separate R.style fields. They are not
		 * case variants of one another, so each must be chosen by name.
		 */
		public static final int MyDialogStyle = R.style.MyDialogStyle;
		public static final int BButton_White = R.style.BButton_White;
		/**
		 * TTEXT and its three suffixed forms are four separate style ids. TTEXT_WihteWrap keeps
		 * the spelling of its R field.
		 */
		public static final int TTEXT = R.style.TTEXT;
		public static final int TTEXT_WihteWrap = R.style.TTEXT_WihteWrap;
		public static final int TTEXT_CustomWrap = R.style.TTEXT_CustomWrap;
		public static final int TTEXT_CustomFull = R.style.TTEXT_CustomFull;
	}
	
	/**
	 * Styleable arrays and their attribute indexes, used with obtainStyledAttributes. Unlike every
	 * other holder, the index fields are int literals, not reads from R.styleable. They stay
	 * correct only while each literal equals the position of that attribute in the array R
	 * generates. Adding, removing or renaming an attribute can shift those positions without any
	 * compile error here.
	 */
	public final static class StyleableIds {
		/**
		 * FluidLayout uses indexes 0 through 4. For example, after obtainStyledAttributes(attrs,
		 * FluidLayout) returns a TypedArray, getColor(FluidLayout_textColor, fallback) reads
		 * position 2 and getDrawable(FluidLayout_txtBgDrawable) reads position 4. If the generated
		 * array puts another attribute at either position, that call reads the other attribute's
		 * value instead.
		 */
		public static final int FluidLayout_leftAndRightSpace = 0;
		public static final int FluidLayout_rowSpace = 1;
		public static final int FluidLayout_textColor = 2;
		public static final int FluidLayout_txtBgColor = 3;
		public static final int FluidLayout_txtBgDrawable = 4;
		/**
		 * HalfCircleImageView_heightRound is declared first but has index 1, and widthRound has
		 * index 0. Only the values matter, not the order of declaration: reading widthRound reads
		 * position 0 of the TypedArray from the HalfCircleImageView array.
		 */
		public static final int HalfCircleImageView_heightRound = 1;
		public static final int HalfCircleImageView_widthRound = 0;
		/**
		 * Holds a reference to the same int array object as R.styleable.HalfCircleImageView, since
		 * assigning an array does not copy it. Pass it as the attrs argument to
		 * obtainStyledAttributes, then read the result with HalfCircleImageView_widthRound or
		 * HalfCircleImageView_heightRound and recycle the TypedArray afterwards.
		 */
		public static final int[] HalfCircleImageView =R.styleable.HalfCircleImageView;
		/**
		 * Same arrangement as the array above, for FluidLayout. Its five index constants, 0
		 * through 4, only make sense on a TypedArray obtained with this array. Used on one
		 * obtained with HalfCircleImageView, index 0 would read widthRound instead of
		 * FluidLayout_leftAndRightSpace.
		 */
		public static final int[] FluidLayout = R.styleable.FluidLayout;
	}
}
