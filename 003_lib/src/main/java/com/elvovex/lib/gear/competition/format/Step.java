/*
 * Immutable value for one step of a sequence, made of its StepState, a CalendarTime named venue
 * and a number. describe builds short display text from the state. equals and hashCode both
 * compare all three fields, so equal steps hash alike.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;

/**
 * Describes a sequential step: state, time and number.
 */
public final class Step {

    public static final AbstractSerializer serializer = new StepSerializer();

    final StepState state;
    final CalendarTime venue;
    final long number;

    public Step(StepState state, CalendarTime venue, long number) {
        this.state = state;
        this.venue = venue;
        this.number = number;
    }

    public StepState getState() {
        return state;
    }

    public boolean isInit() {
        return state == StepState.INIT;
    }

    public boolean isLive() {
        return state == StepState.LIVE;
    }

    public boolean isOver() {
        return state == StepState.OVER;
    }

    public CalendarTime getVenue() {
        return venue;
    }

    public long getNumber() {
        return number;
    }

    /**
     * Returns a short description e.g. "S", "7", "9 / 13", "16 - Finished"
     */
    public String describe(long limit, Locale locale) {
        // LIVE shows the limit only when it is not Long.MAX_VALUE: number 9 with limit 13 gives "9
        // / 13", and with Long.MAX_VALUE it gives "9". INIT ignores both number and limit, and
        // OVER ignores the limit.
        switch (state) {
            case INIT: return "S";
            case LIVE: return ((limit == Long.MAX_VALUE) ? String.valueOf(number)
                                                         : String.valueOf(number) + " / " + String.valueOf(limit));
            case OVER: return String.valueOf(number) + " - " + Messages.translateIn(locale, "Finished[i18n]: Finished");
            default: throw new RuntimeBootException("Step type not implemented: " + state);
        }
    }

    @Override
    public int hashCode() {
        // Shifts the state ordinal into the top bits, ORs in the number's low 32 bits, then XORs
        // the venue hash. For example, LIVE (ordinal 1) with number 7 gives 1073741831 before the
        // XOR. Both this method and equals call venue directly, so venue must be non-null.
        return ((state.ordinal() << 30) | (int)number) ^ venue.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Step) {
            Step other = (Step)o;
            return (this.state == other.state) && (venue.equals(other.venue)) && (this.number == other.number);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return number + " (" + state + ")";
    }
}
