/*
 * Holds one ProgramsInformation per program category, eight slots in all, each of which may be
 * null. The no-argument constructor leaves every slot null, the eight-argument constructor chains
 * to it and then fills all slots, and the masked constructor nulls chosen arguments before
 * delegating to the eight-argument one. Getters and setters read and replace single slots with no
 * checks, and the class is Serializable so a whole set can be passed as one value.
 */
package com.raldevia.ralvatra.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgramsType implements Serializable {
    private ProgramsInformation Anxiety;
    private ProgramsInformation Depression;
    private ProgramsInformation ExamAnxiety;
    private ProgramsInformation RalveLor;
    private ProgramsInformation Fatigue;
    private ProgramsInformation Sleeplessness;
    private ProgramsInformation Stress;
    private ProgramsInformation Trauma;

    public ProgramsType() {}

    /**
     * Parameters come in a different order from the field declarations (stress first, examAnxiety
     * last), so positional callers must follow this signature, not the field list.
     */
    public ProgramsType(ProgramsInformation stress, ProgramsInformation fatigue,
            ProgramsInformation anxiety, ProgramsInformation depression, ProgramsInformation sleeplessness,
            ProgramsInformation ralveLor, ProgramsInformation trauma, ProgramsInformation examAnxiety) {
        // Chaining to the empty constructor adds no setup; every field is assigned right after.
        this();
        this.Stress = stress;
        this.Fatigue = fatigue;
        this.Anxiety = anxiety;
        this.Depression = depression;
        this.Sleeplessness = sleeplessness;
        this.RalveLor = ralveLor;
        this.Trauma = trauma;
        this.ExamAnxiety = examAnxiety;
    }

    // Each set bit in mask replaces the matching argument with null.
    public ProgramsType(ProgramsInformation stress, ProgramsInformation fatigue,
            ProgramsInformation anxiety, ProgramsInformation depression, ProgramsInformation sleeplessness,
            ProgramsInformation ralveLor, ProgramsInformation trauma, ProgramsInformation examAnxiety, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 0x81 sets bits 1 and 0x80, so stress and examAnxiety become null while the
        // other six pass through. Bits above 0x80 are never tested and have no effect, and marker
        // is not read.
        this((mask & 1) != 0 ? null : stress, (mask & 2) != 0 ? null : fatigue, (mask & 4) != 0 ? null : anxiety,
                (mask & 8) != 0 ? null : depression, (mask & 0x10) != 0 ? null : sleeplessness,
                (mask & 0x20) != 0 ? null : ralveLor, (mask & 0x40) != 0 ? null : trauma,
                (mask & 0x80) == 0 ? examAnxiety : null);
    }

    /**
     * Any getter may return null when its slot was never set or was set to null.
     */
    public final ProgramsInformation getAnxiety() {
        return this.Anxiety;
    }

    public final ProgramsInformation getDepression() {
        return this.Depression;
    }

    public final ProgramsInformation getExamAnxiety() {
        return this.ExamAnxiety;
    }

    public final ProgramsInformation getRalveLor() {
        return this.RalveLor;
    }

    public final ProgramsInformation getFatigue() {
        return this.Fatigue;
    }

    public final ProgramsInformation getSleeplessness() {
        return this.Sleeplessness;
    }

    public final ProgramsInformation getStress() {
        return this.Stress;
    }

    public final ProgramsInformation getTrauma() {
        return this.Trauma;
    }

    /**
     * Setters accept null, which clears the slot.
     */
    public final void setAnxiety(ProgramsInformation what) {
        this.Anxiety = what;
    }

    public final void setDepression(ProgramsInformation what) {
        this.Depression = what;
    }

    public final void setExamAnxiety(ProgramsInformation what) {
        this.ExamAnxiety = what;
    }

    public final void setRalveLor(ProgramsInformation what) {
        this.RalveLor = what;
    }

    public final void setFatigue(ProgramsInformation what) {
        this.Fatigue = what;
    }

    public final void setSleeplessness(ProgramsInformation what) {
        this.Sleeplessness = what;
    }

    public final void setStress(ProgramsInformation what) {
        this.Stress = what;
    }

    public final void setTrauma(ProgramsInformation what) {
        this.Trauma = what;
    }
}
