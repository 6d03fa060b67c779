/*
 * Holds one withdrawal card record as seven public fields and passes it between components through
 * Parcel.
 */
package com.raldelor.xunpao.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawBeen implements Parcelable {

    public String withdraw_card_id;

    public String user_id;

    public String type;

    public String card;

    public String name;

    public String bank;

    public long created_time;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings and then created_time as a long. The Parcel constructor reads the same
     * sequence, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.withdraw_card_id);
        dest.writeString(this.user_id);
        dest.writeString(this.type);
        dest.writeString(this.card);
        dest.writeString(this.name);
        dest.writeString(this.bank);
        dest.writeLong(this.created_time);
    }

    public WithdrawBeen() {
    }

    protected WithdrawBeen(Parcel in) {
        this.withdraw_card_id = in.readString();
        this.user_id = in.readString();
        this.type = in.readString();
        this.card = in.readString();
        this.name = in.readString();
        this.bank = in.readString();
        this.created_time = in.readLong();
    }

    /**
     * Android finds this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<WithdrawBeen> CREATOR = new Parcelable.Creator<WithdrawBeen>() {
        @Override
        public WithdrawBeen createFromParcel(Parcel source) {
            return new WithdrawBeen(source);
        }

        @Override
        public WithdrawBeen[] newArray(int size) {
            return new WithdrawBeen[size];
        }
    };
}
