package com.app.model.protocol;

/**
 * Reply of a match-maker request; url is the page to open when payment is needed.
 */
public class MatchMakerResultP extends BaseProtocol {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
