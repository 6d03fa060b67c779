/*
 * Carries one home feed entry, ad or news, as public fields and passes it between Android
 * components through Parcel. writeToParcel and the Parcel constructor both follow field
 * declaration order and must stay in step. getDataType and getRewardType turn the string type
 * fields into view codes.
 */
package com.raldelor.xunpao.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HomeBeen implements Parcelable {

    public String ad_id;
    public String news_id;
    public String title;
    public String cover;
    public String type;
    public String reward_type;
    public double amount;
    public String content;
    public String category;
    public String summary;
    public long view_num;
    public long created_time;
    public long start_time;
    public long end_time;
    public String status;

    /**
     * Returns false when ad_id is null or empty.
     */
    public boolean isAd() {
        return !TextUtils.isEmpty(ad_id);
    }

    /**
     * Uses the same codes as AdBeen except that code 1 is major, not special. So cover gives 0,
     * major 1 and normal 2, and anything else, including null, gives 3.
     */
    public int getDataType() {
        if (TextUtils.equals(type, "cover")) {
            return 0;
        } else if (TextUtils.equals(type, "major")) {
            return 1;
        } else if (TextUtils.equals(type, "normal")) {
            return 2;
        }
        return 3;
    }

    /**
     * Returns 1 only when type is not gold and reward_type equals money. For example, reward_type
     * money with type cover gives 1, and any other reward_type gives 0.
     */
    public int getRewardType() {
        if (TextUtils.equals(type, "gold") || !TextUtils.equals(reward_type, "money")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ad_id);
        dest.writeString(this.news_id);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.type);
        dest.writeString(this.reward_type);
        dest.writeDouble(this.amount);
        dest.writeString(this.content);
        dest.writeString(this.category);
        dest.writeString(this.summary);
        // view_num and the three time fields are written as longs and must be read with readLong
        // at the same positions.
        dest.writeLong(this.view_num);
        dest.writeLong(this.created_time);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeString(this.status);
    }

    public HomeBeen() {
    }

    /**
     * Mirrors writeToParcel slot for slot. Changing the order in one place but not the other
     * assigns every later value to the wrong field.
     */
    protected HomeBeen(Parcel in) {
        this.ad_id = in.readString();
        this.news_id = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.type = in.readString();
        this.reward_type = in.readString();
        this.amount = in.readDouble();
        this.content = in.readString();
        this.category = in.readString();
        this.summary = in.readString();
        this.view_num = in.readLong();
        this.created_time = in.readLong();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<HomeBeen> CREATOR = new Parcelable.Creator<HomeBeen>() {
        @Override
        public HomeBeen createFromParcel(Parcel source) {
            return new HomeBeen(source);
        }

        @Override
        public HomeBeen[] newArray(int size) {
            return new HomeBeen[size];
        }
    };
}
