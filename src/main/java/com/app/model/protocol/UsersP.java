package com.app.model.protocol;

import com.app.model.protocol.bean.AdvBaseInfo;
import com.app.model.protocol.bean.UserSimpleB;

import java.util.List;

/**
 * One page of users (list, search); media_list holds the ads shown between them.
 */
public class UsersP extends PageP<UserSimpleB> {

    /**
     * Each ad goes into the user list at its own position_index.
     */
    private List<AdvBaseInfo> media_list;
    /**
     * Neither field has a setter, so both keep what the reply carried.
     */
    private boolean can_search_online;

    public List<AdvBaseInfo> getMedia_list() {
        return media_list;
    }

    public boolean isCan_search_online() {
        return can_search_online;
    }
}
