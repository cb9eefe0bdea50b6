package com.app.model.net;

/**
 * One form field of a POST request; in postFile a value that names a local file is sent as that file.
 */
public class NameValuePair {

    private String name;
    private String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
