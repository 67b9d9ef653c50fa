package com.norrito.biaoqing.model;

/**
 * One GIF of an online expression, given by its URL.
 */
public class ExpressionSource {
    private final String url;

    /**
     * url is kept as given; it may be null.
     */
    public ExpressionSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
