package com.app.model.protocol;

import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.model.protocol.bean.CarInfoB;
import com.app.model.protocol.bean.EducationInfoB;
import com.app.model.protocol.bean.HouseInfoB;
import com.app.model.protocol.bean.IdcardInfoB;
import com.app.model.protocol.bean.VisitorB;

import java.util.List;

/**
 * A user profile; for the current user also the session id (sid) and the local-only times (password, lastGotPKTime, lastUploadAvatarTime, lastEditNickNameTime).
 */
public class UserDetailP extends BaseProtocol {

    private String uid;
    private String sid;
    private String nickname;
    private int sex;
    private String age;
    private String birthday;
    private String province;
    private String city;
    private String height;
    private String weight;
    private String blood_type;
    private String education;
    private String occupation;
    private String income;
    private String annual_income;
    private String car;
    private String house;
    private String marriage;
    private String will_child;
    private String will_long_distance;
    private String love_type;
    private String will_premarital_sex;
    private String will_parent;
    private String charm_position;
    private String dating_goal;
    private String love_point;
    private String sex_point;
    private String qq;
    private String mobile;
    private String weixin_no;
    private String monologue;
    private String family_ranking;
    private String drink;
    private String smoke;
    private String child;
    private String plan_marry_time;
    private String interests;
    private String personalities;
    private String like_movies;
    private String like_musics;
    private String like_books;
    private String like_foods;
    private String like_movements;
    private String re_province;
    private String re_city;
    private String re_income;
    private String re_min_age;
    private String re_max_age;
    private String re_min_height;
    private String re_max_height;
    private String re_education;
    private String avatar;
    private String big_avatar;
    private String password;
    private Boolean allow_mobile_show;
    private boolean mobile_auth_status;
    private int avatar_auth;
    private int integrity;
    private float money;
    private int total_visitors;
    private int total_followers;
    private boolean vip;
    private boolean block;
    private boolean followed;
    private boolean can_view_contact;
    private boolean can_view_mate_profile;
    private boolean can_view_online;
    private boolean can_view_re_conditions;
    private boolean can_view_visitor;
    private List<AlbumPhotoB> albums;
    private List<VisitorB> visitors;
    private IdcardInfoB idcard_info;
    private HouseInfoB house_info;
    private CarInfoB car_info;
    private EducationInfoB education_info;
    private long lastGotPKTime;
    private long lastUploadAvatarTime;
    private long lastEditNickNameTime;
    private int online_status;
    private boolean has_avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public void setBlood_type(String blood_type) {
        this.blood_type = blood_type;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getAnnual_income() {
        return annual_income;
    }

    public void setAnnual_income(String annual_income) {
        this.annual_income = annual_income;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getWill_child() {
        return will_child;
    }

    public void setWill_child(String will_child) {
        this.will_child = will_child;
    }

    public String getWill_long_distance() {
        return will_long_distance;
    }

    public void setWill_long_distance(String will_long_distance) {
        this.will_long_distance = will_long_distance;
    }

    public String getLove_type() {
        return love_type;
    }

    public void setLove_type(String love_type) {
        this.love_type = love_type;
    }

    public String getWill_premarital_sex() {
        return will_premarital_sex;
    }

    public void setWill_premarital_sex(String will_premarital_sex) {
        this.will_premarital_sex = will_premarital_sex;
    }

    public String getWill_parent() {
        return will_parent;
    }

    public void setWill_parent(String will_parent) {
        this.will_parent = will_parent;
    }

    public String getCharm_position() {
        return charm_position;
    }

    public String getDating_goal() {
        return dating_goal;
    }

    public void setDating_goal(String dating_goal) {
        this.dating_goal = dating_goal;
    }

    public String getLove_point() {
        return love_point;
    }

    public String getSex_point() {
        return sex_point;
    }

    public void setSex_point(String sex_point) {
        this.sex_point = sex_point;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWeixin_no() {
        return weixin_no;
    }

    public void setWeixin_no(String weixin_no) {
        this.weixin_no = weixin_no;
    }

    public String getMonologue() {
        return monologue;
    }

    public void setMonologue(String monologue) {
        this.monologue = monologue;
    }

    public String getFamily_ranking() {
        return family_ranking;
    }

    public void setFamily_ranking(String family_ranking) {
        this.family_ranking = family_ranking;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getPlan_marry_time() {
        return plan_marry_time;
    }

    public void setPlan_marry_time(String plan_marry_time) {
        this.plan_marry_time = plan_marry_time;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getPersonalities() {
        return personalities;
    }

    public void setPersonalities(String personalities) {
        this.personalities = personalities;
    }

    public String getLike_movies() {
        return like_movies;
    }

    public String getLike_musics() {
        return like_musics;
    }

    public String getLike_books() {
        return like_books;
    }

    public String getLike_foods() {
        return like_foods;
    }

    public String getLike_movements() {
        return like_movements;
    }

    public String getRe_province() {
        return re_province;
    }

    public void setRe_province(String re_province) {
        this.re_province = re_province;
    }

    public String getRe_city() {
        return re_city;
    }

    public void setRe_city(String re_city) {
        this.re_city = re_city;
    }

    public String getRe_income() {
        return re_income;
    }

    public void setRe_income(String re_income) {
        this.re_income = re_income;
    }

    public String getRe_min_age() {
        return re_min_age;
    }

    public void setRe_min_age(String re_min_age) {
        this.re_min_age = re_min_age;
    }

    public String getRe_max_age() {
        return re_max_age;
    }

    public void setRe_max_age(String re_max_age) {
        this.re_max_age = re_max_age;
    }

    public String getRe_min_height() {
        return re_min_height;
    }

    public void setRe_min_height(String re_min_height) {
        this.re_min_height = re_min_height;
    }

    public String getRe_max_height() {
        return re_max_height;
    }

    public void setRe_max_height(String re_max_height) {
        this.re_max_height = re_max_height;
    }

    public String getRe_education() {
        return re_education;
    }

    public void setRe_education(String re_education) {
        this.re_education = re_education;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBig_avatar() {
        return big_avatar;
    }

    public void setBig_avatar(String big_avatar) {
        this.big_avatar = big_avatar;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Boolean getAllow_mobile_show() {
        return allow_mobile_show;
    }

    public void setAllow_mobile_show(Boolean allow_mobile_show) {
        this.allow_mobile_show = allow_mobile_show;
    }

    public int getAvatar_auth() {
        return avatar_auth;
    }

    public void setAvatar_auth(int avatar_auth) {
        this.avatar_auth = avatar_auth;
    }

    public int getIntegrity() {
        return integrity;
    }

    public float getMoney() {
        return money;
    }

    public int getTotal_visitors() {
        return total_visitors;
    }

    public int getTotal_followers() {
        return total_followers;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isCan_view_contact() {
        return can_view_contact;
    }

    public boolean isCan_view_mate_profile() {
        return can_view_mate_profile;
    }

    public boolean isCan_view_online() {
        return can_view_online;
    }

    public boolean isCan_view_re_conditions() {
        return can_view_re_conditions;
    }

    public boolean isCan_view_visitor() {
        return can_view_visitor;
    }

    public void setCan_view_visitor(boolean can_view_visitor) {
        this.can_view_visitor = can_view_visitor;
    }

    public List<AlbumPhotoB> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumPhotoB> albums) {
        this.albums = albums;
    }

    public List<VisitorB> getVisitors() {
        return visitors;
    }

    public IdcardInfoB getIdcard_info() {
        return idcard_info;
    }

    public void setIdcard_info(IdcardInfoB idcard_info) {
        this.idcard_info = idcard_info;
    }

    public HouseInfoB getHouse_info() {
        return house_info;
    }

    public void setHouse_info(HouseInfoB house_info) {
        this.house_info = house_info;
    }

    public CarInfoB getCar_info() {
        return car_info;
    }

    public void setCar_info(CarInfoB car_info) {
        this.car_info = car_info;
    }

    public EducationInfoB getEducation_info() {
        return education_info;
    }

    public void setEducation_info(EducationInfoB education_info) {
        this.education_info = education_info;
    }

    public long getLastGotPKTime() {
        return lastGotPKTime;
    }

    public void setLastGotPKTime(long lastGotPKTime) {
        this.lastGotPKTime = lastGotPKTime;
    }

    public long getLastUploadAvatarTime() {
        return lastUploadAvatarTime;
    }

    public void setLastUploadAvatarTime(long lastUploadAvatarTime) {
        this.lastUploadAvatarTime = lastUploadAvatarTime;
    }

    public long getLastEditNickNameTime() {
        return lastEditNickNameTime;
    }

    public void setLastEditNickNameTime(long lastEditNickNameTime) {
        this.lastEditNickNameTime = lastEditNickNameTime;
    }

    /**
     * 0 means offline.
     */
    public int isOnline_status() {
        return online_status;
    }

    public boolean getMobile_auth_status() {
        return mobile_auth_status;
    }

    public boolean isHasAvatar() {
        return has_avatar;
    }

    public void setHasAvatar(boolean has_avatar) {
        this.has_avatar = has_avatar;
    }

    /**
     * Review state of the uploaded avatar.
     */
    public enum AVATAR_AUTH {
        AvatarWait(0), AvatarFail(-1), AvatarSuccess(1);

        private final int value;

        AVATAR_AUTH(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
