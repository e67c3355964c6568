/*
 * Plain data holder for a home section: id, title, image, a total and artist items.
 */
package app.model;

import com.welvimex.musicmp3.bean.HomeModel;

import java.util.ArrayList;

public class HomeSection {
    public String id;
    public String title;
    public String image;
    public int total;
    public ArrayList<HomeModel.HomeArtist> items;
}
