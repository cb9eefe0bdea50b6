package com.app.model.protocol;

import com.app.model.protocol.bean.NotifiesItemB;

import java.util.List;

/**
 * Pending notices, one group each.
 */
public class NotifiesP extends BaseProtocol {

    private List<NotifiesItemB> message_groups;

    public List<NotifiesItemB> getMessage_groups() {
        return message_groups;
    }
}
