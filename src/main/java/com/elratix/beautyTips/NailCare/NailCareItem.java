/*
 * Plain mutable holder for one nail-care tip's heading, description and image path. Each field is
 * set and read through its own accessor pair with no checks, so a field stays null until its
 * setter runs.
 */
package com.elratix.beautyTips.NailCare;

/**
 * One tip as parsed from the JSON asset.
 */
public class NailCareItem {

    private String heading;
    private String description;
    private String imagePath;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
