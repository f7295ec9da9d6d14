/*
 * Gson maps a user record from JSON into this class, and each field is bound by its SerializedName
 * key, so renaming a Java field is harmless but changing a key breaks the mapping. Every field is
 * a String or a boxed Integer, so a key missing from the JSON leaves null rather than a default,
 * and each getter may return null. Setters only store values, and the class is Serializable so it
 * can be passed whole.
 */
package com.raldevia.ralvatra.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserInformation implements Serializable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("program_id")
    private String programId;

    /**
     * Point totals arrive as strings, so arithmetic on them needs parsing and must handle null or
     * non-numeric text.
     */
    @SerializedName("total_points")
    private String total_points;

    @SerializedName("current_month_points")
    private String current_month_points;

    /**
     * Kept as a String, not a boolean, so callers compare the raw text the server sends.
     */
    @SerializedName("in_top_100")
    private String in_top_100;

    @SerializedName("position")
    private Integer position;

    @SerializedName("deviceToken")
    private String deviceToken;

    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Boxed Integer: null means the key was absent, distinct from any numeric setting.
     */
    @SerializedName("onoffnotification")
    private Integer onoffnotification;

    /**
     * Two separate reminder times are stored, one general and one under the sleeplessness key,
     * each as unparsed text.
     */
    @SerializedName("remainder_time")
    private String remainderTime;

    @SerializedName("sleeplessness_remainder_time")
    private String sleeplessnessRemainderTime;

    public Integer getId() {
        return id;
    }

    public String getProgramId() {
        return programId;
    }

    public String getTotal_points() {
        return total_points;
    }

    public String getCurrent_month_points() {
        return current_month_points;
    }

    public String getIn_top_100() {
        return in_top_100;
    }

    public Integer getPosition() {
        return position;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getOnoffnotification() {
        return onoffnotification;
    }

    public String getRemainderTime() {
        return remainderTime;
    }

    public String getSleeplessnessRemainderTime() {
        return sleeplessnessRemainderTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setTotal_points(String total_points) {
        this.total_points = total_points;
    }

    public void setCurrent_month_points(String current_month_points) {
        this.current_month_points = current_month_points;
    }

    public void setIn_top_100(String in_top_100) {
        this.in_top_100 = in_top_100;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOnoffnotification(Integer onoffnotification) {
        this.onoffnotification = onoffnotification;
    }

    public void setRemainderTime(String remainderTime) {
        this.remainderTime = remainderTime;
    }

    public void setSleeplessnessRemainderTime(String sleeplessnessRemainderTime) {
        this.sleeplessnessRemainderTime = sleeplessnessRemainderTime;
    }


}
