/*
 * Mutable user summary tagged by infoType as Nomal or ADV. It carries contact details with their
 * int auth codes, profile text, avatars, counts and several boolean flags, each behind plain
 * getters and setters. Two of the boolean flags also have boxed Boolean accessors, and those
 * setters unbox on assignment.
 */
package com.app.model.protocol.bean;

public class UserSimpleB {

	public enum SearchInfoType{
		Nomal, // 普通
		ADV	// 广告
	}

	private String occupation;
	/**
	 * qq_auth and weixin_no_auth have no initializer or constructor, so both start at 0 until set.
	 */
	private int qq_auth;
	private String mobile;
	private int weixin_no_auth;
	private String qq;

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public int getQq_auth() {
		return qq_auth;
	}

	public void setQq_auth(int qq_auth) {
		this.qq_auth = qq_auth;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getWeixin_no_auth() {
		return weixin_no_auth;
	}

	public void setWeixin_no_auth(int weixin_no_auth) {
		this.weixin_no_auth = weixin_no_auth;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWeixin_no() {
		return weixin_no;
	}

	public void setWeixin_no(String weixin_no) {
		this.weixin_no = weixin_no;
	}

	/**
	 * Primitive overload; a boolean literal or expression resolves here, while a Boolean object
	 * resolves to the boxed overload below.
	 */
	public void setMobile_auth_status(boolean mobile_auth_status) {
		this.mobile_auth_status = mobile_auth_status;
	}

	private String weixin_no;

	public String getDating_goal() {
		return dating_goal;
	}

	public void setDating_goal(String dating_goal) {
		this.dating_goal = dating_goal;
	}

	public String getAnnual_income() {
		return annual_income;
	}

	public void setAnnual_income(String annual_income) {
		this.annual_income = annual_income;
	}

	private String monologue;
	/**
	 * income and annual_income are independent strings; setting one leaves the other as it was.
	 */
	private String income;
	private String annual_income; // 年收入
	private String dating_goal;//交友目的
	private String province;
	private String action_type;
	/**
	 * These four flags are set to false explicitly, which matches Java's default.
	 * getMobile_auth_status and getidCard_auth_status box them, so those getters never return
	 * null.
	 */
	private boolean vip = false;
	private boolean followed = false; // 是否已关注
	private boolean mobile_auth_status = false; // 是否手机认证
	private boolean idcard_auth_status = false; // 是否实名认证
	private String url;
	/**
	 * Starts as an empty string rather than null, so getImage_url returns non-null until
	 * setImage_url is given null; url above has no initializer and starts null.
	 */
	private String image_url = "";

	public String getAction_type() {
		return action_type;
	}

	public void setAction_type(String action_type) {
		this.action_type = action_type;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Boolean getMobile_auth_status() {
		return mobile_auth_status;
	}

	/**
	 * Auto-unboxes into the primitive field, so passing a null Boolean throws NullPointerException
	 * and leaves the flag unchanged.
	 */
	public void setMobile_auth_status(Boolean mobile_auth_status) {
		this.mobile_auth_status = mobile_auth_status;
	}

	public Boolean getidCard_auth_status() {
		return idcard_auth_status;
	}

	/**
	 * Same unboxing as setMobile_auth_status(Boolean): a null argument throws NullPointerException
	 * before assignment.
	 */
	public void setidCard_auth_status(Boolean idcard_auth_status) {
		this.idcard_auth_status = idcard_auth_status;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	private String constellation; // 星座
	private String sound_message_url;
	/**
	 * The field is isPlaying while the accessors are isPlaying()/setPlaying, so by JavaBeans
	 * naming the property is playing.
	 */
	private boolean isPlaying;

	public String getSound_message_url() {
		return sound_message_url;
	}

	public void setSound_message_url(String sound_message_url) {
		this.sound_message_url = sound_message_url;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	private String education;

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public boolean isFollowed() {
		return followed;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public String getInterests() {
		return interests;
	}

	public void setInterests(String interests) {
		this.interests = interests;
	}

	private String interests;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	private String uid;

	public String getBig_avatar() {
		return big_avatar;
	}

	public void setBig_avatar(String big_avatar) {
		this.big_avatar = big_avatar;
	}

	public String getSmall_avatar() {
		return small_avatar;
	}

	public void setSmall_avatar(String small_avatar) {
		this.small_avatar = small_avatar;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getMarriage() {
		return marriage;
	}

	public String getMonologue() {
		return monologue;
	}

	public void setMonologue(String monologue) {
		this.monologue = monologue;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getTotal_albums() {
		return total_albums;
	}

	public void setTotal_albums(int total_albums) {
		this.total_albums = total_albums;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getPersonalities() {
		return personalities;
	}

	public void setPersonalities(String personalities) {
		this.personalities = personalities;
	}

	private String small_avatar;

	private String big_avatar;
	private int total_albums;
	/**
	 * age and height are ints with no range check; a new object reports 0 for both.
	 */
	private int age;
	private int height;
	private String marriage;
	private String nickname;
	private String personalities;

	public boolean isVip() {
		return vip;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * Held as a String, not a number, so any unit or formatting is whatever the caller stored.
	 */
	private String distance;

	/**
	 * Public and defaulting to Nomal, so it can be read or changed directly or through
	 * getInfoType/setInfoType. setInfoType(null) stores null, which a switch on getInfoType()
	 * would reject with NullPointerException.
	 */
	public SearchInfoType infoType = SearchInfoType.Nomal;

	public SearchInfoType getInfoType() {
		return infoType;
	}

	public void setInfoType(SearchInfoType infoType) {
		this.infoType = infoType;
	}
	

}
