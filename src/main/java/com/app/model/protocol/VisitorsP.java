/*
 * Adds one boolean, can_view_visitor, to the paged reply; it is stored and returned as is beside
 * the page's VisitorB items.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.VisitorB;

/**
 * One page of profile visitors.
 */
public class VisitorsP extends PageP<VisitorB> {

    private boolean can_view_visitor;

    public boolean isCan_view_visitor() {
        return can_view_visitor;
    }

    public void setCan_view_visitor(boolean can_view_visitor) {
        this.can_view_visitor = can_view_visitor;
    }
}
