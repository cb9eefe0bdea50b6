package com.app.model.protocol;

import com.app.model.protocol.bean.VisitorB;

import java.util.List;

/**
 * One page of profile visitors.
 */
public class VisitorsP extends BaseProtocol {

    private int current_page;
    private int total_pages;
    private int per_page;
    private int total_entries;
    private List<VisitorB> list;
    private boolean can_view_visitor;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal_entries() {
        return total_entries;
    }

    public void setTotal_entries(int total_entries) {
        this.total_entries = total_entries;
    }

    public List<VisitorB> getList() {
        return list;
    }

    public void setList(List<VisitorB> list) {
        this.list = list;
    }

    public boolean isCan_view_visitor() {
        return can_view_visitor;
    }

    public void setCan_view_visitor(boolean can_view_visitor) {
        this.can_view_visitor = can_view_visitor;
    }
}
