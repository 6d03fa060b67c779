/*
 * Holds a contact's name, one number, its section prefix and a user id, and writes them to a
 * Parcel so they can travel in Intents or Bundles. writeToParcel and the Parcel constructor must
 * keep the same field order: name, number, prefix, then userId.
 */
package com.raldelor.xunpao.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One phone number of a contact; prefix is its section letter ("A"-"Z" or "#").
 */
public class ContactsBeen implements Parcelable {
    public String name;
    public String number;
    public String prefix;
    public int userId;

    /**
     * Leaves name and prefix null and userId 0.
     */
    public ContactsBeen(String number) {
        this.number = number;
    }

    public ContactsBeen(String name, String number, String prefix, int userId) {
        this.name = name;
        this.number = number;
        this.prefix = prefix;
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; swapping two writes would load values into
        // the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeString(this.prefix);
        dest.writeInt(this.userId);
    }

    protected ContactsBeen(Parcel in) {
        this.name = in.readString();
        this.number = in.readString();
        this.prefix = in.readString();
        this.userId = in.readInt();
    }

    public static final Parcelable.Creator<ContactsBeen> CREATOR = new Parcelable.Creator<ContactsBeen>() {
        @Override
        public ContactsBeen createFromParcel(Parcel source) {
            // Rebuilds through the protected constructor, which reads the fields in write order.
            return new ContactsBeen(source);
        }

        @Override
        public ContactsBeen[] newArray(int size) {
            return new ContactsBeen[size];
        }
    };
}
