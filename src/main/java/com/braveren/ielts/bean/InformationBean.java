/*
 * Holds one selectable option with an integer key, a text value and two image URLs, one plain and
 * one named for the selected state. It is Parcelable, and writeToParcel writes the four fields in
 * the same order the Parcel constructor reads them, which must stay matched.
 */
package com.braveren.ielts.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InformationBean implements Parcelable  {

    private int key;
    private String value;
    private String image_url;
    private String select_image_url;

    /**
     * Leaves every field at its default, for code that fills the bean through its setters.
     */
    public InformationBean() {
    }

    public InformationBean(Parcel in) {
        key = in.readInt();
        value = in.readString();
        image_url = in.readString();
        select_image_url = in.readString();
    }

    public static final Creator<InformationBean> CREATOR = new Creator<InformationBean>() {
        @Override
        public InformationBean createFromParcel(Parcel in) {
            return new InformationBean(in);
        }

        @Override
        public InformationBean[] newArray(int size) {
            return new InformationBean[size];
        }
    };

    public String getImage_url() {
        return image_url;
    }

    public int getKey() {
        return key;
    }

    public String getSelect_image_url() {
        return select_image_url;
    }

    public String getValue() {
        return value;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setSelect_image_url(String select_image_url) {
        this.select_image_url = select_image_url;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(value);
        dest.writeString(image_url);
        dest.writeString(select_image_url);
    }
}
