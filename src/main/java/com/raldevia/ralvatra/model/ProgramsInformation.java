/*
 * Serializable, mutable program record holding an id, a count, a payment type, a name, a reminder
 * time, a subscription duration and an update time, with every time and type kept as a string. The
 * strings start empty and the setters reject null, so the getters never return null, while the
 * ints accept any value. The full constructor sets all seven values. The no-argument constructor
 * leaves the ints at zero and the strings empty so fields can be filled afterwards.
 */
package com.raldevia.ralvatra.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProgramsInformation implements Serializable {

    private int count;
    private int id;

    /**
     * PaymentType and ProgramName begin with capitals, unlike their getters and parameters;
     * anything that reads fields by name sees the capitalised forms.
     */
    @NotNull
    private String PaymentType = "";

    @NotNull
    private String ProgramName = "";

    @NotNull
    private String reminderTime = "";

    @NotNull
    private String subscriptionDuration = "";

    /**
     * The underscore carries into the accessors, getUpdated_at and setUpdated_at.
     */
    @NotNull
    private String updated_at = "";

    /**
     * The parameter order matches neither field order nor getter order, and five of the seven
     * parameters are strings, so a swapped argument compiles unnoticed.
     */
    public ProgramsInformation(int id, @NotNull String updated_at, int count, @NotNull String paymentType, @NotNull String programName, @NotNull String reminderTime, @NotNull String subscriptionDuration) {
        // Every string is checked before any assignment, so a null argument throws before any
        // field is set; the empty assignments below are replaced at once.
        Intrinsics.checkNotNullParameter(updated_at, "updated_at");
        Intrinsics.checkNotNullParameter(paymentType, "PaymentType");
        Intrinsics.checkNotNullParameter(programName, "ProgramName");
        Intrinsics.checkNotNullParameter(reminderTime, "reminderTime");
        Intrinsics.checkNotNullParameter(subscriptionDuration, "subscriptionDuration");
        this.PaymentType = "";
        this.ProgramName = "";
        this.reminderTime = "";
        this.subscriptionDuration = "";
        this.updated_at = "";
        this.id = id;
        this.updated_at = updated_at;
        this.count = count;
        this.PaymentType = paymentType;
        this.ProgramName = programName;
        this.reminderTime = reminderTime;
        this.subscriptionDuration = subscriptionDuration;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getPaymentType() {
        return this.PaymentType;
    }

    @NotNull
    public final String getProgramName() {
        return this.ProgramName;
    }

    @NotNull
    public final String getReminderTime() {
        return this.reminderTime;
    }

    @NotNull
    public final String getSubscriptionDuration() {
        return this.subscriptionDuration;
    }

    @NotNull
    public final String getUpdated_at() {
        return this.updated_at;
    }

    /**
     * No range check is applied, so negative or zero counts and ids are stored as given.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPaymentType(@NotNull String paymentType) {
        Intrinsics.checkNotNullParameter(paymentType, "<set-?>");
        this.PaymentType = paymentType;
    }

    public final void setProgramName(@NotNull String programName) {
        Intrinsics.checkNotNullParameter(programName, "<set-?>");
        this.ProgramName = programName;
    }

    public final void setReminderTime(@NotNull String reminderTime) {
        Intrinsics.checkNotNullParameter(reminderTime, "<set-?>");
        this.reminderTime = reminderTime;
    }

    public final void setSubscriptionDuration(@NotNull String subscriptionDuration) {
        Intrinsics.checkNotNullParameter(subscriptionDuration, "<set-?>");
        this.subscriptionDuration = subscriptionDuration;
    }

    public final void setUpdated_at(@NotNull String updated_at) {
        Intrinsics.checkNotNullParameter(updated_at, "<set-?>");
        this.updated_at = updated_at;
    }

    /**
     * Repeats the empty values the field initialisers already set, leaving id and count at zero.
     */
    public ProgramsInformation() {
        this.PaymentType = "";
        this.ProgramName = "";
        this.reminderTime = "";
        this.subscriptionDuration = "";
        this.updated_at = "";
    }
}
