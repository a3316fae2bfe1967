/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn): where a consultation comes from (the
 * page's address and title, and a custom text).
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
