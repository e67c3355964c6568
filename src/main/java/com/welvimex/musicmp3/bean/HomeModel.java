/*
 * Serializable holders: a HomeModel groups HomeDataModel entries under a type, name and id. Each
 * entry can also travel through an Android Parcel together with its HomeArtist list.
 */
package com.welvimex.musicmp3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeModel implements Serializable {
    public int type;
    public String name;
    public String id;
    public ArrayList<HomeDataModel> list;

    public static class HomeArtist implements Serializable{
        public String name;
        public String id;
    }

    public static class HomeDataModel implements Serializable, Parcelable {
        public String thumbnails;
        public int thumbnailsId;
        public String name;
        public String id;
        public String url;
        public ArrayList<HomeArtist> songInfoList;

        public HomeDataModel() {

        }

        /**
         * Reads fields in the same order writeToParcel wrote them; changing one side without the
         * other shifts every later field.
         */
        public HomeDataModel(Parcel in) {
            this.thumbnails = in.readString();
            this.thumbnailsId = in.readInt();
            this.name = in.readString();
            this.id = in.readString();
            this.url = in.readString();
            // readList fills an existing list, so one is created first.
            this.songInfoList = new ArrayList<>();
            // HomeArtist is Serializable, not Parcelable, so writeList stores each artist as a
            // serialized value.
            in.readList(this.songInfoList, HomeArtist.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            // No file descriptors are held, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.thumbnails);
            dest.writeInt(this.thumbnailsId);
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeString(this.url);
            dest.writeList(this.songInfoList);
        }

        /**
         * Android uses this to rebuild entries from a Parcel and to size arrays of them.
         */
        public static final Creator<HomeDataModel> CREATOR = new Creator<HomeDataModel>() {
            @Override
            public HomeDataModel createFromParcel(Parcel source) {
                return new HomeDataModel(source);
            }

            @Override
            public HomeDataModel[] newArray(int size) {
                return new HomeDataModel[size];
            }
        };
    }
}
