/*
 * Holds one authentication row for the details list: the text shown, whether its description is
 * expanded, whether the viewer may expand it, and an authType code that AuthListAdapter maps to an
 * authentication screen.
 */
package com.app.details;

public class AuthFormInfo {
    private String title;
    private String content;
    private String des;
    /**
     * Expanded state of the description; AuthListAdapter flips it on click, so a row that is bound
     * again keeps it.
     */
    private boolean display;
    private boolean canView;
    private int authType;

    public boolean isCanView() {
        return canView;
    }

    public void setCanView(boolean canView) {
        this.canView = canView;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean dispaly) {
        this.display = dispaly;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }


}
