/*
 * Immutable record that ExpressionApi.parseExpressions builds from each object of an /expressions
 * JSON answer. Every field is final and read only through its getter.
 */
package com.norrito.biaoqing.model;

/**
 * An online expression: its id, name, preview image URL, price in gold and download count.
 */
public class Expression {
    private final int id;
    private final String name;
    private final String url;
    private final int gold;
    private final int downloadCount;

    public Expression(int id, String name, String url, int gold, int downloadCount) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.gold = gold;
        this.downloadCount = downloadCount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Price taken from the JSON field "gold".
     */
    public int getGold() {
        return gold;
    }

    /**
     * Taken from the JSON field "download_count".
     */
    public int getDownloadCount() {
        return downloadCount;
    }
}
