package com.norvivel.cash.core.data;

import io.realm.RealmObject;

/**
 * A validation code that was accepted once, with the date it was entered, so it can't be
 * redeemed again.
 */
public class ValidationRecord extends RealmObject {

    private static final long serialVersionUID = 1L;

    private String code;
    private String date;

    public ValidationRecord() {
    }

    public ValidationRecord(String code, String date) {
        this.code = code;
        this.date = date;
    }

    public String getCode() {
        return code;
    }
}
