/*
 * Holds the user's profile between edits and the server save. The constructor takes the current
 * user from the data manager, and each setter writes one field on that object in memory without
 * making any request. save() then sends the whole object through updateUserProfile, so a screen
 * calls any number of setters first and save once. On success the server's reply replaces the held
 * user, the stored current user and the view's data. On a server error the view shows the reason
 * instead.
 */
package com.app.infowidget;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

public class UserInfoPresenter extends BasePresenter
{
    
    /**
     * Receives the request start and finish signals, messages, the integrity text and fresh
     * profile data.
     */
    private UserInfoView view;
    
    private DataManager repository;
    
    /**
     * The profile every setter edits. After a successful save it is replaced by the server's
     * reply, so later edits go onto that returned object.
     */
    private UserDetailP user;
    
    boolean dirty = false;
    
    String jumpPage;
    
    public UserInfoPresenter(UserInfoView iv)
    {
        this.view = iv;
        this.repository = ApiManager.getDataManager();
        user = ApiManager.getDataManager().getCurrentUser();
        // Read once at construction and cast to String, so getJumpPage keeps returning this value
        // even if the preference changes later.
        jumpPage = (String)getPreferences().get("jump to the page", true);
    }
    
    public UserDetailP getUser()
    {
        return user;
    }
    
    /**
     * 年份是否合法
     */
    public boolean isYearValid(int year)
    {
        return true;
    }
    
    /**
     * 跳转页面
     */
    public String getJumpPage()
    {
        return jumpPage;
    }
    
    /**
     * 保存项目。
     */
    public void save()
    {
        // Start is signalled before the request. The matching finish call only happens inside the
        // checkResponse branch below.
        view.onRequestStart();
        repository.updateUserProfile(user, new ResultCallback<UserDetailP>()
        {
            @Override
            public void onResult(UserDetailP data)
            {
                // When checkResponse returns false, this callback does nothing further.
                if (UserInfoPresenter.this
                        .checkResponse(data, false))
                {
                    // Success order: store the reply as the current user, push it to the view,
                    // adopt it as the edited profile, end the request, then show the integrity.
                    if (data.getError() == BaseProtocol.Error.ErrorNone.getValue())
                    {
                        repository.saveCurrentUser(data);
                        view.setCurrUserData(data);
                        user = data;
                        view.onRequestFinish();
                        // Concatenating onto an empty string turns the integrity number into text,
                        // for example 80 becomes "80".
                        view.showIntegrity("" + data.getIntegrity());
                    }
                    else
                    {
                        view.onRequestFinish();
                        view.showMessage(data.getError_reason());
                    }
                }
            }
        });
    }
    
    @Override
    public void init()
    {
    }
    
    @Override
    public BaseView getView()
    {
        return view;
    }
    
    public void setAllowMobileShow(boolean canViewContact)
    {
        // Like every setter below, this only changes the held object; nothing is sent until
        // save().
        user.setAllow_mobile_show(canViewContact);
    }
    
    public void setMinAge(String age)
    {
        user.setRe_min_age(age);
    }
    
    public void setMaxAge(String maxage)
    {
        user.setRe_max_age(maxage);
    }
    
    public void setIncome(String income)
    {
        user.setRe_income(income);
    }
    
    public void setMaxHeight(String maxh)
    {
        user.setRe_max_height(maxh);
    }
    
    public void setMinHeight(String minh)
    {
        user.setRe_min_height(minh);
    }
    
    public void setPreferredEducation(String edu)
    {
        user.setRe_education(edu);
    }
    
    /**
     * Province and city are set in one call, so a region choice always updates both together.
     */
    public void setRegion(String province, String city)
    {
        user.setRe_province(province);
        user.setRe_city(city);
    }
    
    public void refresh()
    {
        // Reads the data manager's current user, not the held user field.
        view.setCurrUserData(ApiManager.getDataManager().getCurrentUser());
    }
    
    public void setAnnualIncome(String msg)
    {
        user.setAnnual_income(msg);
    }
    
    public void setOccupation(String msg)
    {
        user.setOccupation(msg);
    }
    
    public void setHeight(String msg)
    {
        user.setHeight(msg);
    }
    
    public void setWeight(String msg)
    {
        user.setWeight(msg);
    }
    
    public void setEducation(String msg)
    {
        user.setEducation(msg);
    }
    
    public void setBloodType(String msg)
    {
        user.setBlood_type(msg);
    }
    
    public void setMarriage(String msg)
    {
        user.setMarriage(msg);
    }
    
    public void setSexPoint(String msg)
    {
        user.setSex_point(msg);
    }
    
    public void setDatingGoal(String msg)
    {
        user.setDating_goal(msg);
    }
    
    public void setPlanMarryTime(String msg)
    {
        user.setPlan_marry_time(msg);
    }
    
    public void setFamilyRanking(String msg)
    {
        user.setFamily_ranking(msg);
    }
    
    public void setChild(String msg)
    {
        user.setChild(msg);
    }
    
    public void setDrink(String msg)
    {
        user.setDrink(msg);
    }
    
    public void setSmoke(String msg)
    {
        user.setSmoke(msg);
    }
    
    public void setWillChild(String msg)
    {
        user.setWill_child(msg);
    }
    
    public void setWillLongDistance(String msg)
    {
        user.setWill_long_distance(msg);
    }
    
    public void setWillPremaritalSex(String msg)
    {
        user.setWill_premarital_sex(msg);
    }
    
    public void setWillParent(String msg)
    {
        user.setWill_parent(msg);
    }
    
    public void setLoveType(String msg)
    {
        user.setLove_type(msg);
    }
    
    public void setMobile(String string)
    {
        user.setMobile(string);
    }
    
    public void setNickname(String string)
    {
        user.setNickname(string);
    }
    
    public void setQq(String string)
    {
        user.setQq(string);
    }
    
    public void setWeixinNo(String string)
    {
        user.setWeixin_no(string);
    }
    
    public void setBirthday(String string)
    {
    	user.setBirthday(string);
    }
    
  
}
