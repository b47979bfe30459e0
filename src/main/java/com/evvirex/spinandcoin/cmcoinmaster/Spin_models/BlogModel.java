/*
 * Holds one blog post's id, title, description, date and time as strings, fixed at construction
 * and read back only through the getters. Nothing parses or checks them, so the date and time keep
 * whatever text form the caller supplied.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_models;

public class BlogModel {

    private String slBlogID, slBlogTitle, slBlogDescription, slBlogDate, slBlogTime;

    public BlogModel(String slBlogID, String slBlogTitle, String slBlogDescription, String slBlogDate, String slBlogTime) {
        this.slBlogID = slBlogID;
        this.slBlogTitle = slBlogTitle;
        this.slBlogDescription = slBlogDescription;
        this.slBlogDate = slBlogDate;
        this.slBlogTime = slBlogTime;
    }

    public String getSlBlogID() {
        return slBlogID;
    }

    public String getSlBlogTitle() {
        return slBlogTitle;
    }

    public String getSlBlogDescription() {
        return slBlogDescription;
    }

    public String getSlBlogDate() {
        return slBlogDate;
    }

    public String getSlBlogTime() {
        return slBlogTime;
    }
}
