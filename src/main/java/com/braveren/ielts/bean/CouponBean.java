/*
 * Holds one coupon and can be passed between Android components as a Parcelable. A Parcel carries
 * no field names, so the Parcel constructor and writeToParcel must read and write the same seven
 * fields in the same order. Adding a field means changing both methods, and the creator rebuilds
 * objects only through that constructor.
 */
package com.braveren.ielts.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponBean implements Parcelable {

    private int id;
    private String source;
    private String title;
    private int money;
    private String description;
    private int expired_at;
    /**
     * Travels through the parcel along with the data fields, so an expanded state survives the
     * trip.
     */
    private boolean isExpand;

    public CouponBean(Parcel in) {
        id = in.readInt();
        source = in.readString();
        title = in.readString();
        money = in.readInt();
        description = in.readString();
        expired_at = in.readInt();
        // The boolean travels as a single byte: writeToParcel stores 1 for true and 0 for false,
        // and any nonzero byte reads back as true.
        isExpand= in.readByte() != 0;
    }

    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the Parcel framework fills its
            // slots.
            return new CouponBean[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public int getExpired_at() {
        return expired_at;
    }

    public int getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setExpired_at(int expired_at) {
        this.expired_at = expired_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(source);
        dest.writeString(title);
        dest.writeInt(money);
        dest.writeString(description);
        dest.writeInt(expired_at);
        dest.writeByte((byte) (isExpand ? 1 : 0));
    }
}
