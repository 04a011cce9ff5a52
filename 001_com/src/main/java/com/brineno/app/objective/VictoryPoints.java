package com.brineno.app.objective;

import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * The victory points for a nation.
 */
public final class VictoryPoints {

    public static VictoryPoints create() {
        return new VictoryPoints();
    }

    /**
     * One billion points equal 100 percent, so one percent is 10,000,000 points.
     */
    private static final int VICTORY_POINTS = 1000000000;   // points that equal 100 percent

    private int totalPoints;   // the total victory points
    private int bonusPoints;   // the bonus points

    /** Private constructor, use factory method instead! */
    private VictoryPoints() {
    }

    /**
     * Clears both values so the object can be reused when the table is rebuilt.
     */
    void reset() {
        this.totalPoints = 0;
        this.bonusPoints = 0;
    }

    /**
     * Uses long math because totalPoints * 100 can overflow an int; for example 500,000,000 points
     * give 50 percent.
     */
    public int getPercent() {
        return (int)(((long)this.totalPoints * 100) / VICTORY_POINTS);
    }

    public int getTotalPoints() {
        return this.totalPoints;
    }
    /**
     * Only 0 to VICTORY_POINTS is accepted; bonus points have no such range check.
     */
    void setTotalPoints(final int points) {
        if (points < 0) {
            throw new RuntimeBootException("Points cannot be less than 0.");
        }
        if (points > VICTORY_POINTS) {
            throw new RuntimeBootException("Invalid points: " + points + " (higher than VICTORY_POINTS).");
        }
        this.totalPoints = points;
    }

    public int getBonusPoints() {
        return this.bonusPoints;
    }
    void setBonusPoints(final int points) {
        this.bonusPoints = points;
    }

    /** Formats the points for display. */
    public static String formatPoints(final int points) {
        // scale the points down before formatting
        return PlainFormatter.PLAIN.formatRatio(points / 10000, 1000L);
    }

}
