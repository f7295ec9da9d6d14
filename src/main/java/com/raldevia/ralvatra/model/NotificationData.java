/*
 * Gson-mapped notification payload whose JSON keys message_body, receiver_id, type, sender_id and
 * title fill fields with different Java names. Receiver, sender and type start as empty strings
 * and their setters reject null. Message and title have no default and stay null until set.
 */
package com.raldevia.ralvatra.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotificationData {

    @SerializedName("message_body")
    private String message;

    @SerializedName("receiver_id")
    @NotNull
    private String recieverId = "";

    /**
     * The JSON key "type" fills the field reward, so getReward returns the notification type.
     */
    @SerializedName("type")
    @NotNull
    private String reward = "";

    @SerializedName("sender_id")
    @NotNull
    private String senderId = "";

    @SerializedName("title")
    private String title;

    public final String getMessage() {
        return this.message;
    }

    @NotNull
    public final String getRecieverId() {
        return this.recieverId;
    }

    @NotNull
    public final String getReward() {
        return this.reward;
    }

    @NotNull
    public final String getSenderId() {
        return this.senderId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setRecieverId(@NotNull String recieverId) {
        Intrinsics.checkNotNullParameter(recieverId, "<set-?>");
        this.recieverId = recieverId;
    }

    public final void setReward(@NotNull String reward) {
        Intrinsics.checkNotNullParameter(reward, "<set-?>");
        this.reward = reward;
    }

    public final void setSenderId(@NotNull String senderId) {
        Intrinsics.checkNotNullParameter(senderId, "<set-?>");
        this.senderId = senderId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
