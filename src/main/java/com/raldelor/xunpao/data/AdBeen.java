/*
 * Carries one list item or ad as public fields and moves it between Android components through
 * Parcel. The Parcel constructor must read values in exactly the order writeToParcel writes them,
 * and that order differs from the field order, so any added field needs a matching write and read
 * at the same position in both. Nested QuestionListBean and OptionsBean objects are flattened the
 * same way: questions through writeList and options through writeParcelable. Helper methods turn
 * the string type fields and the 0/1 int flags into view codes and booleans.
 */
package com.raldelor.xunpao.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AdBeen implements Parcelable {

    public String ad_id;
    public String title;
    public String type;
    public String cover;
    public String news_id;
    public String content;
    public String summary;
    public String author;
    public int reward_count;
    public int reward_total;
    public String reward_type;
    public int limited_time;
    public double amount;
    public List<QuestionListBean> questionList;
    public int is_rewarded;
    /**
     * 是否收藏
     */
    public int is_collected;
    public int code;
    public String category;

    /**
     * Null and the empty string both count as no ad id, so either returns false.
     */
    public boolean isAd() {
        return !TextUtils.isEmpty(ad_id);
    }

    /**
     * Maps type to a view code: cover gives 0, special 1 and normal 2. Any other value, including
     * null, gives 3, because TextUtils.equals accepts null without throwing.
     */
    public int getDataType() {
        if (TextUtils.equals(type, "cover")) {
            return 0;
        } else if (TextUtils.equals(type, "special")) {
            return 1;
        } else if (TextUtils.equals(type, "normal")) {
            return 2;
        }
        return 3;
    }

    /**
     * Returns 1 only when type is not gold and reward_type equals money. For example, type normal
     * with reward_type money gives 1, while a null reward_type or a type of gold gives 0.
     */
    public int getRewardType() {
        if (TextUtils.equals(type, "gold") || !TextUtils.equals(reward_type, "money")) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Only the exact value 1 counts, so 0, 2 or any other int reads as not collected.
     */
    public boolean isCollected() {
        return is_collected == 1;
    }

    /**
     * As with is_collected, only 1 means true.
     */
    public boolean isRewarded() {
        return is_rewarded == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write sequence is the wire format. limited_time comes before reward_type, and cover,
     * news_id and category come last, unlike in the field declarations.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ad_id);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeString(this.summary);
        dest.writeString(this.author);
        dest.writeInt(this.limited_time);
        dest.writeString(this.reward_type);
        dest.writeDouble(this.amount);
        dest.writeInt(this.reward_count);
        dest.writeInt(this.reward_total);
        dest.writeInt(this.is_rewarded);
        dest.writeInt(this.is_collected);
        dest.writeInt(this.code);
        dest.writeList(this.questionList);
        dest.writeString(this.cover);
        dest.writeString(this.news_id);
        dest.writeString(this.category);
    }

    public AdBeen() {
    }

    /**
     * Reads each value in the same sequence writeToParcel wrote it. Reading one slot out of order
     * shifts every later value onto the wrong field.
     */
    protected AdBeen(Parcel in) {
        this.ad_id = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.content = in.readString();
        this.summary = in.readString();
        this.author = in.readString();
        this.limited_time = in.readInt();
        this.reward_type = in.readString();
        this.amount = in.readDouble();
        this.reward_count = in.readInt();
        this.reward_total = in.readInt();
        this.is_rewarded = in.readInt();
        this.is_collected = in.readInt();
        this.code = in.readInt();
        // A fresh list is created because readList appends into the list it is given, so
        // questionList is non-null after unparcelling. The QuestionListBean class loader lets the
        // elements be rebuilt.
        this.questionList = new ArrayList<>();
        in.readList(this.questionList, QuestionListBean.class.getClassLoader());
        this.cover = in.readString();
        this.news_id = in.readString();
        this.category = in.readString();
    }

    /**
     * Parcelable requires this static field, and Android looks it up to rebuild single instances
     * and arrays.
     */
    public static final Parcelable.Creator<AdBeen> CREATOR = new Parcelable.Creator<AdBeen>() {
        @Override
        public AdBeen createFromParcel(Parcel source) {
            return new AdBeen(source);
        }

        @Override
        public AdBeen[] newArray(int size) {
            return new AdBeen[size];
        }
    };

    /**
     * One question with its options, parcelled in declaration order.
     */
    public static class QuestionListBean implements Parcelable {

        public int question_id;
        public String name;
        public String type;
        public OptionsBean options;
        public String created_time;
        public int index;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.question_id);
            dest.writeString(this.name);
            dest.writeString(this.type);
            // writeParcelable also stores the options' class, so the constructor can rebuild the
            // object with OptionsBean's class loader.
            dest.writeParcelable(this.options, flags);
            dest.writeString(this.created_time);
            dest.writeInt(this.index);
        }

        public QuestionListBean() {
        }

        protected QuestionListBean(Parcel in) {
            this.question_id = in.readInt();
            this.name = in.readString();
            this.type = in.readString();
            this.options = in.readParcelable(OptionsBean.class.getClassLoader());
            this.created_time = in.readString();
            this.index = in.readInt();
        }

        public static final Parcelable.Creator<QuestionListBean> CREATOR = new Parcelable.Creator<QuestionListBean>() {
            @Override
            public QuestionListBean createFromParcel(Parcel source) {
                return new QuestionListBean(source);
            }

            @Override
            public QuestionListBean[] newArray(int size) {
                return new QuestionListBean[size];
            }
        };

        /**
         * Three strings parcelled as A, B, then C and read back in the same order.
         */
        public static class OptionsBean implements Parcelable {

            public String A;
            public String B;
            public String C;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.A);
                dest.writeString(this.B);
                dest.writeString(this.C);
            }

            public OptionsBean() {
            }

            protected OptionsBean(Parcel in) {
                this.A = in.readString();
                this.B = in.readString();
                this.C = in.readString();
            }

            public static final Parcelable.Creator<OptionsBean> CREATOR = new Parcelable.Creator<OptionsBean>() {
                @Override
                public OptionsBean createFromParcel(Parcel source) {
                    return new OptionsBean(source);
                }

                @Override
                public OptionsBean[] newArray(int size) {
                    return new OptionsBean[size];
                }
            };
        }
    }
}
