/*
 * Response wrapper that Gson fills from a JSON object's data and message keys; either field stays
 * null if its key is absent, so getData() must be null-checked before use.
 */
package com.raldevia.ralvatra.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserInformationResponse implements Serializable {
    @SerializedName("data")
    private UserInformation data;
    @SerializedName("message")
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
