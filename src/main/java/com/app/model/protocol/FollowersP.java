package com.app.model.protocol;

import com.app.model.protocol.bean.FollowerB;

/**
 * One page of followed or following users.
 */
public class FollowersP extends PageP<FollowerB> {

    private boolean can_view_follow_me;

    public boolean isCan_view_follow_me() {
        return can_view_follow_me;
    }
}
