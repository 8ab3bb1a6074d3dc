package com.norvivel.cash.core.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift card offered for coins. It travels to the redeem screen in the "gift_card" extra.
 */
public class GiftCard implements Parcelable {

    public enum Type { AMAZON, ITUNES, GOOGLE_PLAY, PAY_PAL, EBAY, XBOX, PSN }

    private final Type type;
    private final int logoRes;
    private final int nameRes;
    private final String value;
    private final int price;

    /**
     * value is the card's face value as shown, for example "10$"; price is its cost in coins.
     */
    public GiftCard(Type type, int logoRes, int nameRes, String value, int price) {
        this.type = type;
        this.logoRes = logoRes;
        this.nameRes = nameRes;
        this.value = value;
        this.price = price;
    }

    // Reads the fields in the order writeToParcel writes them.
    private GiftCard(Parcel in) {
        this(Type.values()[in.readInt()], in.readInt(), in.readInt(), in.readString(),
                in.readInt());
    }

    public Type getType() {
        return type;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getValue() {
        return value;
    }

    public int getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.ordinal());
        dest.writeInt(logoRes);
        dest.writeInt(nameRes);
        dest.writeString(value);
        dest.writeInt(price);
    }

    public static final Creator<GiftCard> CREATOR = new Creator<GiftCard>() {
        @Override
        public GiftCard createFromParcel(Parcel in) {
            return new GiftCard(in);
        }

        @Override
        public GiftCard[] newArray(int size) {
            return new GiftCard[size];
        }
    };
}
