/*
 * One dashboard banner: the image file name that the slider adapter resolves against the images
 * folder, its tap link, and a title with only a setter.
 */
package com.bridevel.win.model;

public class Slider {

    private String banner, link, title;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
