package app.ads.model;

import java.io.Serializable;

// A promoted app of the house ads.
public class AppInfo implements Serializable {
    public String icon_url;
    public String title;
    public String description;
    public String package_name;
    public String country;
    public int weight;

    /**
     * Leaves every text field null and weight 0.
     */
    public AppInfo() {
    }

    // The fifth value is empty in every entry the code makes and is not kept.
    public AppInfo(String icon_url, String title, String description, String package_name, String extra,
                   String country, int weight) {
        this.icon_url = icon_url;
        this.title = title;
        this.description = description;
        this.package_name = package_name;
        this.country = country;
        this.weight = weight;
    }
}
