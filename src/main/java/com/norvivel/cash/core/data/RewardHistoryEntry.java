package com.norvivel.cash.core.data;

import io.realm.RealmObject;

/**
 * One redeemed gift card as stored in the reward history: its name, price in coins and the date
 * it was redeemed.
 */
public class RewardHistoryEntry extends RealmObject {

    private static final long serialVersionUID = 1L;

    private String name;
    private int price;
    private String date;

    public RewardHistoryEntry() {
    }

    public RewardHistoryEntry(String name, int price, String date) {
        this.name = name;
        this.price = price;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }
}
