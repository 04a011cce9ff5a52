/*
 * Each method rescans either the full board grid or the game's whole unit list on every call and
 * keeps no state between calls. A unit counts toward a nation when its control's owner equals that
 * nation. For unit counts, tile averages and unit lookup, a null nation selects unowned tiles or
 * units. The strength, morale and rating helpers instead answer a null nation with 0 or 100. The
 * strength percent and the rating average come back multiplied by 1000.
 */
package com.elrefen.app.core.game.board.nation.stats;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;

/**
 * This class computes statistics on the tiles, units, strength and morale of a nation.
 *
 */
public final class Statistics {

    /**
     * Visits every tile row by row; whether a tile counts is decided by Tile.isOwnedBy.
     */
    public static int countTilesOwnedBy(Game2 game, Nation nation) {
        Board board = game.getBoard();
        int width = board.getWidth();
        int height = board.getHeight();

        int total = 0;
        for (int y=0;y<height;y++) {
            for (int x=0;x<width;x++) {
                if (board.tileAt(x, y).isOwnedBy(nation)) {
                    total++;
                }
            }
        }
        return total;
    }


    /**
     * Sums the base strength of every unit with troops whose owner equals n; all other units add
     * nothing.
     */
    public static int totalStrengthOf(Game2 game, Nation n) {
        if (n != null) {
            int total = 0;

            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.hasTroops()) {
                    if (n.equals(unit.getControl().getOwner())) {
                        total += unit.getTroops().getStrength();
                    }
                }
            }

            return total;
        } else {
            return 0;
        }
    }

    /**
     * Returns effective strength as a percent of base strength, scaled by 1000: base 200 and
     * effective 150 give 1000*100*150/200 = 75000. Both sums are long, so the multiplication is
     * done in long arithmetic. No troops, a zero base or a null nation give 0.
     */
    public static int averageStrengthPercent(Game2 game, Nation n, boolean local) {
        if (n != null) {

            long base = 0;
            long total = 0;

            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.hasTroops()) {
                    if (n.equals(unit.getControl().getOwner())) {

                        base += unit.getTroops().getStrength();
                        total += unit.getTroops().getEffectiveStrength(game, local);

                    }
                }
            }

            if (base != 0) {
                return (int) (1000*100*total/base);
            } else {
                return 0;
            }

        } else {

            return 0;
        }
    }

    /**
     * Gives the strength-weighted mean morale of owned troops, truncated: morale 80 with strength
     * 10 and morale 50 with strength 30 give (800+1500)/40 = 57. Returns 100 when the overlay has
     * no morale or the nation is null or inactive.
     */
    public static int averageMorale(Game2 game, Nation n) {
        if (game.getBoard().getOverlay().hasMorale()) {

            if ((n != null) && (n.isActive())) {

                long total = 0;
                long count = 0;

                for (int u = 0; u < game.getUnitCount(); u++) {
                    Unit2 unit = game.getUnit(u);
                    if (unit.hasTroops() && unit.hasControl()) {
                        if (n.equals(unit.getControl().getOwner())) {

                            total += unit.getTroops().getMorale() * unit.getTroops().getStrength();
                            count += unit.getTroops().getStrength();

                        }
                    }
                }

                // When no strength is counted, morale is projected as base morale plus the change
                // per turn times the turns since the nation started, floored at 0. Base 100 with
                // change -5 after 30 turns gives -50, which is returned as 0.
                if (count == 0) {
                    if (n.hasStartTurn()) {
                        int morale = game.getBoard().getOverlay().getBaseMorale() + game.getBoard().getOverlay().getMoraleChange() * (int)(game.getCalendar().getTurn() - n.getStartTurn());
                        if (morale < 0) morale = 0;
                        return morale;
                    } else {
                        return game.getBoard().getOverlay().getBaseMorale();
                    }
                } else {
                    return (int)(total / count);
                }

            } else {
                return 100;
            }
        } else {
            return 100; // no morale given
        }

    }


    /**
     * The search starts from 100, so units with morale above 100 never raise the result and 100 is
     * its ceiling.
     */
    public static int lowestMorale(Game2 game, Nation n) {
        if (game.getBoard().getOverlay().hasMorale()) {

            if ((n != null) && (n.isActive())) {

                int lowest = 100;
                boolean found = false;

                for (int u = 0; u < game.getUnitCount(); u++) {
                    Unit2 unit = game.getUnit(u);
                    if (unit.hasTroops() && unit.hasControl()) {
                        if (n.equals(unit.getControl().getOwner())) {

                            int morale = unit.getTroops().getMorale();
                            if (morale < lowest) lowest = morale;

                            found = true;
                        }
                    }
                }

                // With no owned troops, this falls back to the same turn-based projection as
                // averageMorale.
                if (!found) {
                    if (n.hasStartTurn()) {
                        int morale = game.getBoard().getOverlay().getBaseMorale() + game.getBoard().getOverlay().getMoraleChange() * (int)(game.getCalendar().getTurn() - n.getStartTurn());
                        if (morale < 0) morale = 0;
                        return morale;
                    } else {
                        return game.getBoard().getOverlay().getBaseMorale();
                    }
                } else {
                    return lowest;
                }

            } else {
                return 100;
            }
        } else {
            return 100; // no morale given
        }

    }


    /**
     * Returns the mean troop rating times 1000 in int arithmetic, truncated: ratings 3 and 4 give
     * 1000*7/2 = 3500. No troops, a null nation or an inactive nation give 0.
     */
    public static int averageStat(Game2 game, Nation n, boolean local) {
        if ((n != null) && (n.isActive())) {

            int total = 0;
            int count = 0;

            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.hasTroops()) {
                    if (n.equals(unit.getControl().getOwner())) {

                        total += unit.getTroops().getRating(game, local);
                        count ++;

                    }
                }
            }

            if (count == 0) return 0;
            else return 1000 * total / count;

        } else {

            return 0;
        }

    }

    /**
     * Gives the mean climate value of the nation's tiles, or of unowned tiles when nation is null.
     * When no tile matches, the sum stays 0 and is returned.
     */
    public static int averageTileValue(Game2 game, Nation nation) {


        Board board = game.getBoard();
        int width = board.getWidth();
        int height = board.getHeight();

        int total = 0;
        int count = 0;
        if (nation != null) {
            for (int y=0;y<height;y++) {
                for (int x=0;x<width;x++) {
                    Tile tile = board.tileAt(x, y);
                    if (nation.equals(tile.getOwner())) {
                        total += tile.getClimate().getValue();
                        count++;
                    }
                }
            }
        } else {
            for (int y=0;y<height;y++) {
                for (int x=0;x<width;x++) {
                    Tile tile = board.tileAt(x, y);
                    if (tile.getOwner() == null) {
                        total += tile.getClimate().getValue();
                        count++;
                    }
                }
            }
        }

        // Integer division truncates: values 3, 4 and 4 average to 11/3 = 3.
        if (count > 0) total = total / count;

        return total;
    }

    /**
     * Like averageTileValue, but averages climate yield and counts only tiles with productive
     * terrain, so unproductive owned tiles do not lower the mean.
     */
    public static int averageTileYield(Game2 game, Nation nation) {


        Board board = game.getBoard();
        int width = board.getWidth();
        int height = board.getHeight();

        int total = 0;
        int count = 0;
        if (nation != null) {
            for (int y=0;y<height;y++) {
                for (int x=0;x<width;x++) {
                    Tile tile = board.tileAt(x, y);
                    if (tile.getTerrain().isProductive()) {
                        if (nation.equals(tile.getOwner())) {
                            total += tile.getClimate().getYield();
                            count++;
                        }
                    }
                }
            }
        } else {
            for (int y=0;y<height;y++) {
                for (int x=0;x<width;x++) {
                    Tile tile = board.tileAt(x, y);
                    if (tile.getTerrain().isProductive()) {
                        if (tile.getOwner() == null) {
                            total += tile.getClimate().getYield();
                            count++;
                        }
                    }
                }
            }
        }

        if (count > 0) total = total / count;

        return total;
    }

    /**
     * Counts units that have control and report ready, owned by the nation, or unowned when nation
     * is null.
     */
    public static int countReadyUnits(Game2 game, Nation nation) {
        int ready = 0;

        if (nation == null) {
            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.hasControl()) {
                    if (unit.getControl().isReady()) { // ready
                        if (unit.getControl().getOwner() == null) { // owner
                            ready++;
                        }
                    }
                }
            }
        } else {
            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.hasControl()) {
                    if (unit.getControl().isReady()) { // ready
                        if (nation.equals(unit.getControl().getOwner())) {
                            ready++;
                        }
                    }
                }
            }
        }

        return ready;
    }


    // starts with an 'index' of 0
    public static Unit2 getUnit(Game2 game, Nation nation, int index) {
        // Counts only units with troops, in game unit order, using the same filter as countUnits,
        // so valid indexes run from 0 to countUnits minus 1. An index at or beyond that count, or
        // a negative one that never reaches 0, ends in the exception.
        if (nation == null) {
            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.hasTroops()) {
                    if (unit.getControl().getOwner() == null) {
                        if (index == 0) return unit;
                        else index--;
                    }
                }
            }
        } else {
            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.hasTroops()) {
                    if (nation.equals(unit.getControl().getOwner())) {
                        if (index == 0) return unit;
                        else index--;
                    }
                }
            }
        }

        throw new RuntimeException("Illegal index.");
    }

    /**
     * Counts only units that carry troops; units without troops are skipped even when they have
     * control.
     */
    public static int countUnits(Game2 game, Nation nation) {
        int n = 0;

        if (nation == null) {
            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.hasTroops()) {
                    if (unit.getControl().getOwner() == null) { // owner
                        n++;
                    }
                }
            }
        } else {
            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.hasTroops()) {
                    if (nation.equals(unit.getControl().getOwner())) {
                        n++;
                    }
                }
            }
        }

        return n;
    }


    /**
     * Filters on isActive rather than on troops or control, so the result can differ from
     * countUnits and countReadyUnits.
     */
    public static int countActiveUnits(Game2 game, Nation nation) {
        int active = 0;

        if (nation == null) {
            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.isActive()) {
                    if (unit.getControl().getOwner() == null) { // owner
                        active++;
                    }
                }
            }
        } else {
            for (int u = 0; u < game.getUnitCount(); u++) {
                Unit2 unit = game.getUnit(u);
                if (unit.isActive()) {
                    if (nation.equals(unit.getControl().getOwner())) {
                        active++;
                    }
                }
            }
        }

        return active;
    }


}
