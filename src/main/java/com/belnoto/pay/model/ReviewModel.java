/*
 * Holds one review entry: a boxed Integer profile image value plus title, subtitle and rating
 * strings. The constructor sets them together and the setters set them one at a time.
 */
package com.belnoto.pay.model;

public class ReviewModel {
    Integer ivProfile;
    String tvTitle;
    String tvSubTitle;
    /**
     * tvRating is a String, so showing it needs no conversion, but comparing or averaging ratings
     * needs parsing and a null check.
     */
    String tvRating;

    public Integer getIvProfile() {
        return ivProfile;
    }

    public void setIvProfile(Integer ivProfile) {
        this.ivProfile = ivProfile;
    }

    public String getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(String tvTitle) {
        this.tvTitle = tvTitle;
    }

    public String getTvSubTitle() {
        return tvSubTitle;
    }

    public void setTvSubTitle(String tvSubTitle) {
        this.tvSubTitle = tvSubTitle;
    }

    public String getTvRating() {
        return tvRating;
    }

    public void setTvRating(String tvRating) {
        this.tvRating = tvRating;
    }

    public ReviewModel(Integer ivProfile, String tvTitle, String tvSubTitle, String tvRating) {
        this.ivProfile = ivProfile;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvRating = tvRating;
    }
}
