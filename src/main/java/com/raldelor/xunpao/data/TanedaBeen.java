/*
 * Holds profile strings, three region ids and a marital status code, and passes them through
 * Parcel. The constructor reads the fields in the order writeToParcel writes them.
 */
package com.raldelor.xunpao.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TanedaBeen implements Parcelable {
    public boolean isOk;
    public String sex;
    public String birthday;
    public String job;
    public String income;
    public String address;
    //省
    public long province_id;
    //市
    public long city_id;
    //区县
    public long area_id;
    public int marital_status;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isOk is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isOk ? (byte) 1 : (byte) 0);
        dest.writeString(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.job);
        dest.writeString(this.income);
        dest.writeString(this.address);
        // The three region ids are longs written in the order province, city, area, and the reader
        // must keep that order.
        dest.writeLong(this.province_id);
        dest.writeLong(this.city_id);
        dest.writeLong(this.area_id);
        dest.writeInt(this.marital_status);
    }

    public TanedaBeen() {
    }

    protected TanedaBeen(Parcel in) {
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.isOk = in.readByte() != 0;
        this.sex = in.readString();
        this.birthday = in.readString();
        this.job = in.readString();
        this.income = in.readString();
        this.address = in.readString();
        this.province_id = in.readLong();
        this.city_id = in.readLong();
        this.area_id = in.readLong();
        this.marital_status = in.readInt();
    }

    public static final Parcelable.Creator<TanedaBeen> CREATOR = new Parcelable.Creator<TanedaBeen>() {
        @Override
        public TanedaBeen createFromParcel(Parcel source) {
            return new TanedaBeen(source);
        }

        @Override
        public TanedaBeen[] newArray(int size) {
            return new TanedaBeen[size];
        }
    };
}
