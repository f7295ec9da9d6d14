package com.raldevia.ralvatra.model;

import e.g.d.z.b;

import java.io.Serializable;

/**
 * The data field may be null even when message is set, so check it before reading UserInformation
 * fields.
 */
public final class UserInformationResponse implements Serializable {
    @b("data")
    private UserInformation data;
    @b("message")
    private String message;

    public UserInformation getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(UserInformation data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
