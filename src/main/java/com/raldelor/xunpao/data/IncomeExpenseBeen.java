/*
 * Holds one gold or account ledger row and passes it through Parcel. The read constructor follows
 * the write order field for field. isFlow and isGold derive the row's direction and kind from its
 * string fields.
 */
package com.raldelor.xunpao.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class IncomeExpenseBeen implements Parcelable {

    public String gold_flow_id;
    public String account_flow_id;
    public String user_id;
    public String name;
    public String category;
    public String type;
    /**
     * gold and amount are doubles, while gold_balance and balance are kept as strings, so they go
     * through readDouble and readString respectively.
     */
    public double gold;
    public String gold_balance;
    public double amount;
    public String balance;
    public String param;
    public String is_display;
    public long created_time;

    /**
     * True only when type equals inflow exactly. Any other value, or null, gives false.
     */
    public boolean isFlow() {
        return TextUtils.equals(type, "inflow");
    }

    /**
     * A row counts as gold whenever account_flow_id is null or empty, whatever gold_flow_id holds.
     */
    public boolean isGold() {
        return TextUtils.isEmpty(account_flow_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gold_flow_id);
        dest.writeString(this.account_flow_id);
        dest.writeString(this.user_id);
        dest.writeString(this.name);
        dest.writeString(this.category);
        dest.writeString(this.type);
        dest.writeDouble(this.gold);
        dest.writeString(this.gold_balance);
        dest.writeDouble(this.amount);
        dest.writeString(this.balance);
        dest.writeString(this.param);
        dest.writeString(this.is_display);
        dest.writeLong(this.created_time);
    }

    public IncomeExpenseBeen() {
    }

    /**
     * Reads in the exact order of writeToParcel. Double and string slots are mixed, so swapping
     * two reads assigns values to the wrong fields.
     */
    protected IncomeExpenseBeen(Parcel in) {
        this.gold_flow_id = in.readString();
        this.account_flow_id = in.readString();
        this.user_id = in.readString();
        this.name = in.readString();
        this.category = in.readString();
        this.type = in.readString();
        this.gold = in.readDouble();
        this.gold_balance = in.readString();
        this.amount = in.readDouble();
        this.balance = in.readString();
        this.param = in.readString();
        this.is_display = in.readString();
        this.created_time = in.readLong();
    }

    public static final Parcelable.Creator<IncomeExpenseBeen> CREATOR = new Parcelable.Creator<IncomeExpenseBeen>() {
        @Override
        public IncomeExpenseBeen createFromParcel(Parcel source) {
            return new IncomeExpenseBeen(source);
        }

        @Override
        public IncomeExpenseBeen[] newArray(int size) {
            return new IncomeExpenseBeen[size];
        }
    };
}
