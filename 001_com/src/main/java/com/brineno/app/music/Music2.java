/*
 * Keeps the program's audio resources in static slots: a block of public Handle constants resolved
 * from bundled file names when the class initialises, plus mutable slots for Atlas music,
 * TextRenderer players, AbstractSound effects, ScaleSettings streams and ScaleMarker loops. The
 * class never creates the mutable objects itself; other code stores them with the static setters
 * and reads them back with the getters. release() walks a fixed order. It calls release() on each
 * non-null ambient player, effect, stream and loop slot and sets that slot to null, then removes
 * the three Atlas slots from the platform configuration and clears them. Afterwards those slots
 * read null until set again, while the Handle constants and the input, event and dialog players
 * keep their values.
 */
package com.brineno.app.music;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.api.media.audio.sound.AbstractSound;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.tile.ScaleMarker;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.plaf.impl.AbstractConfiguration;
import com.elvovex.lib.a.e.text.TextRenderer;

/** Holds music resources and releases them. */
public final class Music2 {

    // music files by name.
    public static final Handle inputMusic = BootController.listenerFacade.resolve("mod_music_input.mp3", true);
    /**
     * Every resolve call in this class passes true as the second argument and differs only in the
     * file name, so a new sound is added as one more constant of this form. Its place in the file
     * decides when it is resolved relative to the others.
     */
    public static final Handle inputElectionMusic = BootController.listenerFacade.resolve("mod_music_input_election.mp3", true);
    public static final Handle inputFestivalMusic = BootController.listenerFacade.resolve("mod_music_input_festival.mp3", true);

    /**
     * These Executor constants are resolved by file name (bundled files) once, when the
     * class is initialised. They are final, and release never touches them, so they stay in place
     * for the life of the class.
     */
    public static final Handle eventMusic = BootController.listenerFacade.resolve("mod_music_event.mp3", true);
    /**
     * Static final initialisers run once, in textual order, the first time any member of Music2 is
     * used, including a setter or release(). BootController.listenerFacade must already be
     * non-null at that point. If it is null, or any resolve call throws, class initialisation
     * fails and later uses of Music2 throw NoClassDefFoundError instead of retrying.
     */
    public static final Handle eventRevoltMusic = BootController.listenerFacade.resolve("mod_music_event_revolt.mp3", true);
    public static final Handle eventCreateMusic = BootController.listenerFacade.resolve("mod_music_event_create.mp3", true);

    /**
     * The morale, matter, research, revenue, ranking, weather and goal constants follow the same
     * pattern as the rest. Each is an independent resolve with its own file name, and none depends
     * on another constant's value.
     */
    public static final Handle eventMoraleIncMusic = BootController.listenerFacade.resolve("mod_music_event_morale_inc.mp3", true);
    public static final Handle eventMoraleDecMusic = BootController.listenerFacade.resolve("mod_music_event_morale_dec.mp3", true);
    public static final Handle eventMatterCashIncMusic = BootController.listenerFacade.resolve("mod_music_event_matter_cash_inc.mp3", true);
    public static final Handle eventMatterCashDecMusic = BootController.listenerFacade.resolve("mod_music_event_matter_cash_dec.mp3", true);
    public static final Handle eventMatterFoodIncMusic = BootController.listenerFacade.resolve("mod_music_event_matter_food_inc.mp3", true);
    public static final Handle eventMatterFoodDecMusic = BootController.listenerFacade.resolve("mod_music_event_matter_food_dec.mp3", true);
    public static final Handle eventResearchMusic = BootController.listenerFacade.resolve("mod_music_event_research.mp3", true);
    public static final Handle eventRevenuesMusic = BootController.listenerFacade.resolve("mod_music_event_revenues.mp3", true);
    public static final Handle eventElectionMusic = BootController.listenerFacade.resolve("mod_music_event_election.mp3", true);
    public static final Handle eventRankingsMusic = BootController.listenerFacade.resolve("mod_music_event_rankings.mp3", true);
    public static final Handle eventWeatherStormMusic = BootController.listenerFacade.resolve("mod_music_event_weather_storm.mp3", true);
    public static final Handle eventWeatherColderMusic = BootController.listenerFacade.resolve("mod_music_event_weather_colder.mp3", true);
    public static final Handle eventWeatherWarmerMusic = BootController.listenerFacade.resolve("mod_music_event_weather_warmer.mp3", true);
    public static final Handle eventDroughtMusic = BootController.listenerFacade.resolve("mod_music_event_drought.mp3", true);
    public static final Handle eventGoalSuccessMusic = BootController.listenerFacade.resolve("mod_music_event_goal_success.mp3", true);
    public static final Handle eventGoalFailureMusic = BootController.listenerFacade.resolve("mod_music_event_goal_failure.mp3", true);

    /**
     * These two sit outside the event group but are resolved in the same way. Because they are
     * static final, reassigning them would not compile, so callers may cache the reference.
     */
    public static final Handle takenMusic = BootController.listenerFacade.resolve("mod_music_taken.mp3", true);
    public static final Handle deathMusic = BootController.listenerFacade.resolve("mod_music_death.mp3", true);

    /**
     * The constants are public and have no getters, so other classes read them directly. A Handle
     * therefore stays reachable after release() has cleared the mutable slots, and refilling those
     * slots needs no new resolve call.
     */
    public static final Handle diploAcceptMusic = BootController.listenerFacade.resolve("mod_music_diplo_accept.mp3", true);
    public static final Handle diploRejectMusic = BootController.listenerFacade.resolve("mod_music_diplo_reject.mp3", true);
    public static final Handle diploCancelMusic = BootController.listenerFacade.resolve("mod_music_diplo_cancel.mp3", true);
    public static final Handle diploWarNewMusic = BootController.listenerFacade.resolve("mod_music_diplo_warnew.mp3", true);
    public static final Handle diploWarEndMusic = BootController.listenerFacade.resolve("mod_music_diplo_warend.mp3", true);
    /**
     * The trade and query files use the same name prefix as every other constant, followed by a
     * per-sound suffix and the mp3 extension.
     */
    public static final Handle tradeAcceptMusic = BootController.listenerFacade.resolve("mod_music_trade_accept.mp3", true);
    public static final Handle tradeRejectMusic = BootController.listenerFacade.resolve("mod_music_trade_reject.mp3", true);
    public static final Handle queryAcceptMusic = BootController.listenerFacade.resolve("mod_music_query_accept.mp3", true);
    public static final Handle queryRejectMusic = BootController.listenerFacade.resolve("mod_music_query_reject.mp3", true);

    /**
     * The title, menu and game music slots start as null and hold whatever their setters were last
     * given. release() removes them from the platform's atlases and resets them to null.
     */
    private static Atlas titleMusic = null;
    /**
     * Storing a new Atlas in any of the three music slots does not remove the previous one from
     * the platform. Only release() calls removeAtlas, and only for the Atlas held at that moment.
     */
    private static Atlas menuMusic = null;
    private static Atlas gameMusic = null;

    /**
     * Of the four player slots, release() releases and nulls only ambientPlayer. The other three
     * keep whatever was last set across any number of release() calls.
     */
    private static TextRenderer inputPlayer = null;
    private static TextRenderer eventPlayer = null;
    private static TextRenderer dialogPlayer = null;
    private static TextRenderer ambientPlayer = null;

    /**
     * These are nineteen effect slots. release() releases and nulls them in numeric order from 01
     * to 19, and on a freshly initialised class it finds all of them null and does nothing.
     */
    private static AbstractSound effect01 = null;
    private static AbstractSound effect02 = null;
    private static AbstractSound effect03 = null;
    private static AbstractSound effect04 = null;
    private static AbstractSound effect05 = null;
    private static AbstractSound effect06 = null;
    private static AbstractSound effect07 = null;
    private static AbstractSound effect08 = null;
    private static AbstractSound effect09 = null;
    private static AbstractSound effect10 = null;
    private static AbstractSound effect11 = null;
    private static AbstractSound effect12 = null;
    private static AbstractSound effect13 = null;
    private static AbstractSound effect14 = null;
    private static AbstractSound effect15 = null;
    private static AbstractSound effect16 = null;
    private static AbstractSound effect17 = null;
    private static AbstractSound effect18 = null;
    private static AbstractSound effect19 = null;

    /**
     * The order of these declarations (stream07 sits after stream02) has no effect. Every slot
     * starts null, and both the accessors and release() address each field by name, not by
     * position.
     */
    private static ScaleSettings stream01 = null;
    private static ScaleSettings stream02 = null;
    private static ScaleSettings stream07 = null;
    private static ScaleSettings stream03 = null;
    private static ScaleSettings stream04 = null;
    private static ScaleSettings stream05 = null;
    private static ScaleSettings stream06 = null;
    private static ScaleSettings stream08 = null;
    private static ScaleSettings stream09 = null;
    private static ScaleSettings stream10 = null;
    private static ScaleSettings stream11 = null;
    private static ScaleSettings stream12 = null;
    private static ScaleSettings stream13 = null;
    private static ScaleSettings stream14 = null;
    private static ScaleSettings stream15 = null;
    private static ScaleSettings stream16 = null;
    private static ScaleSettings stream17 = null;
    private static ScaleSettings stream18 = null;
    private static ScaleSettings stream19 = null;

    /**
     * The loop slots hold ScaleMarker objects, and release() disposes them along with the streams.
     */
    private static ScaleMarker loop01 = null;
    private static ScaleMarker loop02 = null;
    private static ScaleMarker loop03 = null;

    /**
     * release() frees these eight stream slots after the three loops. They are the last objects it
     * calls release() on before it removes the Atlas slots.
     */
    private static ScaleSettings stream20 = null;
    private static ScaleSettings stream21 = null;
    private static ScaleSettings stream22 = null;
    private static ScaleSettings stream23 = null;
    private static ScaleSettings stream24 = null;
    private static ScaleSettings stream25 = null;
    private static ScaleSettings stream26 = null;
    private static ScaleSettings stream27 = null;

    /**
     * Returns null before the first setTitleMusic call and again after release(). Otherwise it
     * returns the exact reference last stored.
     */
    public static Atlas getTitleMusic() {
        return titleMusic;
    }
    /**
     * Stores the reference as given, including null. Passing null clears the slot without calling
     * removeAtlas, so the next release() skips it entirely.
     */
    public static void setTitleMusic(Atlas music) {
        Music2.titleMusic = music;
    }

    public static Atlas getMenuMusic() {
        return menuMusic;
    }
    public static void setMenuMusic(Atlas menuMusic) {
        Music2.menuMusic = menuMusic;
    }

    /**
     * Returns null before a set and after release(), like the other two Atlas getters.
     */
    public static Atlas getGameMusic() {
        return gameMusic;
    }
    public static void setGameMusic(Atlas gameMusic) {
        Music2.gameMusic = gameMusic;
    }

    /**
     * This getter can still return a non-null value after release(), because release() never
     * clears inputPlayer.
     */
    public static TextRenderer getInputPlayer() {
        return inputPlayer;
    }
    /**
     * Passing null is the only way to clear this slot, since release() leaves it as it is.
     */
    public static void setInputPlayer(TextRenderer inputPlayer) {
        Music2.inputPlayer = inputPlayer;
    }

    /**
     * Like inputPlayer, the value read here is unchanged by release().
     */
    public static TextRenderer getEventPlayer() {
        return eventPlayer;
    }
    public static void setEventPlayer(TextRenderer eventPlayer) {
        Music2.eventPlayer = eventPlayer;
    }

    /**
     * The dialog player also keeps its value across release(), so this getter reflects only the
     * last setter call.
     */
    public static TextRenderer getDialogPlayer() {
        return dialogPlayer;
    }
    public static void setDialogPlayer(TextRenderer dialogPlayer) {
        Music2.dialogPlayer = dialogPlayer;
    }

    public static TextRenderer getAmbientPlayer() {
        return ambientPlayer;
    }
    /**
     * Overwriting drops the previous renderer without calling its release(). Only the renderer
     * held when release() runs is released.
     */
    public static void setAmbientPlayer(TextRenderer ambientPlayer) {
        Music2.ambientPlayer = ambientPlayer;
    }

    /**
     * Returns null before a set and after release(). A caller that uses the result without a null
     * check throws NullPointerException in those states.
     */
    public static AbstractSound getEffect01() {
        return effect01;
    }
    /**
     * Example: setEffect01(a), then setEffect01(b), then release() calls b.release() only. After
     * that, a is no longer referenced by this class, and effect01 reads null.
     */
    public static void setEffect01(AbstractSound effect01) {
        Music2.effect01 = effect01;
    }

    public static AbstractSound getEffect02() {
        return effect02;
    }
    public static void setEffect02(AbstractSound effect02) {
        Music2.effect02 = effect02;
    }

    public static AbstractSound getEffect03() {
        return effect03;
    }
    public static void setEffect03(AbstractSound effect03) {
        Music2.effect03 = effect03;
    }

    public static AbstractSound getEffect04() {
        return effect04;
    }
    public static void setEffect04(AbstractSound effect04) {
        Music2.effect04 = effect04;
    }

    public static AbstractSound getEffect05() {
        return effect05;
    }
    public static void setEffect05(AbstractSound effect05) {
        Music2.effect05 = effect05;
    }

    public static AbstractSound getEffect06() {
        return effect06;
    }
    public static void setEffect06(AbstractSound effect06) {
        Music2.effect06 = effect06;
    }

    public static AbstractSound getEffect07() {
        return effect07;
    }
    public static void setEffect07(AbstractSound effect07) {
        Music2.effect07 = effect07;
    }

    public static AbstractSound getEffect08() {
        return effect08;
    }
    public static void setEffect08(AbstractSound effect08) {
        Music2.effect08 = effect08;
    }

    public static AbstractSound getEffect09() {
        return effect09;
    }
    public static void setEffect09(AbstractSound effect09) {
        Music2.effect09 = effect09;
    }

    public static AbstractSound getEffect10() {
        return effect10;
    }
    public static void setEffect10(AbstractSound effect10) {
        Music2.effect10 = effect10;
    }

    public static AbstractSound getEffect11() {
        return effect11;
    }
    public static void setEffect11(AbstractSound effect11) {
        Music2.effect11 = effect11;
    }

    public static AbstractSound getEffect12() {
        return effect12;
    }
    public static void setEffect12(AbstractSound effect12) {
        Music2.effect12 = effect12;
    }

    public static AbstractSound getEffect13() {
        return effect13;
    }
    public static void setEffect13(AbstractSound effect13) {
        Music2.effect13 = effect13;
    }

    public static AbstractSound getEffect14() {
        return effect14;
    }
    public static void setEffect14(AbstractSound effect14) {
        Music2.effect14 = effect14;
    }

    public static AbstractSound getEffect15() {
        return effect15;
    }
    public static void setEffect15(AbstractSound effect15) {
        Music2.effect15 = effect15;
    }

    /**
     * Stores the sound for slot 18. release() releases it after effect17 and before effect19, then
     * sets the slot to null.
     */
    public static void setEffect18(AbstractSound effect18) {
        Music2.effect18 = effect18;
    }

    public static AbstractSound getEffect16() {
        return effect16;
    }
    public static void setEffect16(AbstractSound effect16) {
        Music2.effect16 = effect16;
    }

    public static AbstractSound getEffect17() {
        return effect17;
    }
    public static void setEffect17(AbstractSound effect17) {
        Music2.effect17 = effect17;
    }

    /**
     * Slot 19 is the last effect release() handles before it moves on to the streams.
     */
    public static void setEffect19(AbstractSound effect19) {
        Music2.effect19 = effect19;
    }

    /**
     * Returns the stored ScaleSettings, or null before a set and after release(). The same holds
     * for every stream getter below.
     */
    public static ScaleSettings getStream01() {
        return stream01;
    }
    /**
     * Like every setter here, this one only assigns. Any object it replaces is not released by
     * this class.
     */
    public static void setStream01(ScaleSettings stream01) {
        Music2.stream01 = stream01;
    }

    public static ScaleSettings getStream02() {
        return stream02;
    }
    public static void setStream02(ScaleSettings stream02) {
        Music2.stream02 = stream02;
    }

    public static ScaleSettings getStream03() {
        return stream03;
    }
    public static void setStream03(ScaleSettings stream03) {
        Music2.stream03 = stream03;
    }

    public static ScaleSettings getStream04() {
        return stream04;
    }
    public static void setStream04(ScaleSettings stream04) {
        Music2.stream04 = stream04;
    }

    public static ScaleSettings getStream05() {
        return stream05;
    }
    public static void setStream05(ScaleSettings stream05) {
        Music2.stream05 = stream05;
    }

    public static ScaleSettings getStream06() {
        return stream06;
    }
    public static void setStream06(ScaleSettings stream06) {
        Music2.stream06 = stream06;
    }

    public static ScaleSettings getStream07() {
        return stream07;
    }
    public static void setStream07(ScaleSettings stream07) {
        Music2.stream07 = stream07;
    }

    public static ScaleSettings getStream08() {
        return stream08;
    }
    public static void setStream08(ScaleSettings stream08) {
        Music2.stream08 = stream08;
    }

    public static ScaleSettings getStream09() {
        return stream09;
    }
    public static void setStream09(ScaleSettings stream09) {
        Music2.stream09 = stream09;
    }

    public static ScaleSettings getStream10() {
        return stream10;
    }
    public static void setStream10(ScaleSettings stream10) {
        Music2.stream10 = stream10;
    }

    public static ScaleSettings getStream11() {
        return stream11;
    }
    public static void setStream11(ScaleSettings stream11) {
        Music2.stream11 = stream11;
    }

    public static ScaleSettings getStream12() {
        return stream12;
    }
    public static void setStream12(ScaleSettings stream12) {
        Music2.stream12 = stream12;
    }

    public static ScaleSettings getStream13() {
        return stream13;
    }
    public static void setStream13(ScaleSettings stream13) {
        Music2.stream13 = stream13;
    }

    public static ScaleSettings getStream14() {
        return stream14;
    }
    public static void setStream14(ScaleSettings stream14) {
        Music2.stream14 = stream14;
    }

    public static ScaleSettings getStream15() {
        return stream15;
    }
    public static void setStream15(ScaleSettings stream15) {
        Music2.stream15 = stream15;
    }

    public static ScaleSettings getStream16() {
        return stream16;
    }
    public static void setStream16(ScaleSettings stream16) {
        Music2.stream16 = stream16;
    }

    public static ScaleSettings getStream17() {
        return stream17;
    }
    public static void setStream17(ScaleSettings stream17) {
        Music2.stream17 = stream17;
    }

    public static ScaleSettings getStream18() {
        return stream18;
    }
    public static void setStream18(ScaleSettings stream18) {
        Music2.stream18 = stream18;
    }

    public static ScaleSettings getStream19() {
        return stream19;
    }
    public static void setStream19(ScaleSettings stream19) {
        Music2.stream19 = stream19;
    }

    /**
     * Returns the ScaleMarker last stored, or null after release(). release() calls release() on
     * it after stream19 and before stream20.
     */
    public static ScaleMarker getLoop01() {
        return loop01;
    }
    public static void setLoop01(ScaleMarker loop01) {
        Music2.loop01 = loop01;
    }

    public static ScaleMarker getLoop02() {
        return loop02;
    }
    public static void setLoop02(ScaleMarker loop02) {
        Music2.loop02 = loop02;
    }

    public static ScaleMarker getLoop03() {
        return loop03;
    }
    public static void setLoop03(ScaleMarker loop03) {
        Music2.loop03 = loop03;
    }

    /**
     * Stream slots 20 to 27 behave like slots 01 to 19. The only difference is their later place
     * in release(), after the loops.
     */
    public static ScaleSettings getStream20() {
        return stream20;
    }
    public static void setStream20(ScaleSettings stream20) {
        Music2.stream20 = stream20;
    }

    public static ScaleSettings getStream21() {
        return stream21;
    }
    public static void setStream21(ScaleSettings stream21) {
        Music2.stream21 = stream21;
    }

    public static ScaleSettings getStream22() {
        return stream22;
    }
    public static void setStream22(ScaleSettings stream22) {
        Music2.stream22 = stream22;
    }

    public static ScaleSettings getStream23() {
        return stream23;
    }
    public static void setStream23(ScaleSettings stream23) {
        Music2.stream23 = stream23;
    }

    public static ScaleSettings getStream24() {
        return stream24;
    }
    public static void setStream24(ScaleSettings stream24) {
        Music2.stream24 = stream24;
    }

    public static ScaleSettings getStream25() {
        return stream25;
    }
    public static void setStream25(ScaleSettings stream25) {
        Music2.stream25 = stream25;
    }

    public static ScaleSettings getStream26() {
        return stream26;
    }
    public static void setStream26(ScaleSettings stream26) {
        Music2.stream26 = stream26;
    }

    public static ScaleSettings getStream27() {
        return stream27;
    }
    /**
     * Stream27 is the last slot release() calls release() on. Only the Atlas removals follow it.
     */
    public static void setStream27(ScaleSettings stream27) {
        Music2.stream27 = stream27;
    }


    /**
     * Every slot goes through the same three steps: skip it if null, call release() on the object,
     * then set the field to null. Because the field is cleared only after the call, an exception
     * from one object's release() leaves this method at once. The failing field keeps its
     * reference and every later slot is left untouched, so a second call retries from the first
     * slot still non-null. After a full pass, a repeat call finds those slots null and does
     * nothing to them.
     */
    public static void release() {
        // input, event and dialog players are not released here
        if (Music2.inputPlayer != null) {
        }
        if (Music2.eventPlayer != null) {
        }
        if (Music2.dialogPlayer != null) {
        }
        // Example: with ambientPlayer set to r and inputPlayer set to p, release() calls
        // r.release() and nulls ambientPlayer. inputPlayer still points at p.
        if (Music2.ambientPlayer != null) {
            Music2.ambientPlayer.release();
            Music2.ambientPlayer = null;
        }
        // Example: if only effect03 and stream20 are set, every other check finds null. release()
        // then calls effect03.release() here, stream20.release() later, and ends with both slots
        // null.
        if (Music2.effect01 != null) {
            Music2.effect01.release();
            Music2.effect01 = null;
        }
        if (Music2.effect02 != null) {
            Music2.effect02.release();
            Music2.effect02 = null;
        }
        if (Music2.effect03 != null) {
            Music2.effect03.release();
            Music2.effect03 = null;
        }
        if (Music2.effect04 != null) {
            Music2.effect04.release();
            Music2.effect04 = null;
        }
        if (Music2.effect05 != null) {
            Music2.effect05.release();
            Music2.effect05 = null;
        }
        if (Music2.effect06 != null) {
            Music2.effect06.release();
            Music2.effect06 = null;
        }
        if (Music2.effect07 != null) {
            Music2.effect07.release();
            Music2.effect07 = null;
        }
        if (Music2.effect08 != null) {
            Music2.effect08.release();
            Music2.effect08 = null;
        }
        if (Music2.effect09 != null) {
            Music2.effect09.release();
            Music2.effect09 = null;
        }
        if (Music2.effect10 != null) {
            Music2.effect10.release();
            Music2.effect10 = null;
        }
        if (Music2.effect11 != null) {
            Music2.effect11.release();
            Music2.effect11 = null;
        }
        if (Music2.effect12 != null) {
            Music2.effect12.release();
            Music2.effect12 = null;
        }
        if (Music2.effect13 != null) {
            Music2.effect13.release();
            Music2.effect13 = null;
        }
        if (Music2.effect14 != null) {
            Music2.effect14.release();
            Music2.effect14 = null;
        }
        if (Music2.effect15 != null) {
            Music2.effect15.release();
            Music2.effect15 = null;
        }
        if (Music2.effect16 != null) {
            Music2.effect16.release();
            Music2.effect16 = null;
        }
        if (Music2.effect17 != null) {
            Music2.effect17.release();
            Music2.effect17 = null;
        }
        if (Music2.effect18 != null) {
            Music2.effect18.release();
            Music2.effect18 = null;
        }
        if (Music2.effect19 != null) {
            Music2.effect19.release();
            Music2.effect19 = null;
        }

        // The streams are released after all nineteen effects, so code that depends on teardown
        // order sees every effect freed before any stream.
        if (Music2.stream01 != null) {
            Music2.stream01.release();
            Music2.stream01 = null;
        }
        if (Music2.stream02 != null) {
            Music2.stream02.release();
            Music2.stream02 = null;
        }
        if (Music2.stream03 != null) {
            Music2.stream03.release();
            Music2.stream03 = null;
        }
        if (Music2.stream04 != null) {
            Music2.stream04.release();
            Music2.stream04 = null;
        }
        if (Music2.stream05 != null) {
            Music2.stream05.release();
            Music2.stream05 = null;
        }
        if (Music2.stream06 != null) {
            Music2.stream06.release();
            Music2.stream06 = null;
        }
        if (Music2.stream07 != null) {
            Music2.stream07.release();
            Music2.stream07 = null;
        }
        // In this sequence stream09 is released before stream08, and below stream17 comes before
        // stream16. The other streams follow numeric order.
        if (Music2.stream09 != null) {
            Music2.stream09.release();
            Music2.stream09 = null;
        }
        if (Music2.stream08 != null) {
            Music2.stream08.release();
            Music2.stream08 = null;
        }
        if (Music2.stream10 != null) {
            Music2.stream10.release();
            Music2.stream10 = null;
        }
        if (Music2.stream11 != null) {
            Music2.stream11.release();
            Music2.stream11 = null;
        }
        if (Music2.stream12 != null) {
            Music2.stream12.release();
            Music2.stream12 = null;
        }
        if (Music2.stream13 != null) {
            Music2.stream13.release();
            Music2.stream13 = null;
        }
        if (Music2.stream14 != null) {
            Music2.stream14.release();
            Music2.stream14 = null;
        }
        if (Music2.stream15 != null) {
            Music2.stream15.release();
            Music2.stream15 = null;
        }
        if (Music2.stream17 != null) {
            Music2.stream17.release();
            Music2.stream17 = null;
        }
        if (Music2.stream16 != null) {
            Music2.stream16.release();
            Music2.stream16 = null;
        }
        if (Music2.stream18 != null) {
            Music2.stream18.release();
            Music2.stream18 = null;
        }
        if (Music2.stream19 != null) {
            Music2.stream19.release();
            Music2.stream19 = null;
        }

        // The three loops are ScaleMarker objects, yet they are released through the same
        // dispose-then-null pattern as the streams.
        if (Music2.loop01 != null) {
            Music2.loop01.release();
            Music2.loop01 = null;
        }
        if (Music2.loop02 != null) {
            Music2.loop02.release();
            Music2.loop02 = null;
        }
        if (Music2.loop03 != null) {
            Music2.loop03.release();
            Music2.loop03 = null;
        }

        // These blocks run only once the three loop slots have been handled. An exception from a
        // loop's release() therefore leaves all of streams 20 to 27 set.
        if (Music2.stream20 != null) {
            Music2.stream20.release();
            Music2.stream20 = null;
        }
        if (Music2.stream21 != null) {
            Music2.stream21.release();
            Music2.stream21 = null;
        }
        if (Music2.stream22 != null) {
            Music2.stream22.release();
            Music2.stream22 = null;
        }
        if (Music2.stream23 != null) {
            Music2.stream23.release();
            Music2.stream23 = null;
        }
        if (Music2.stream24 != null) {
            Music2.stream24.release();
            Music2.stream24 = null;
        }
        if (Music2.stream25 != null) {
            Music2.stream25.release();
            Music2.stream25 = null;
        }
        if (Music2.stream26 != null) {
            Music2.stream26.release();
            Music2.stream26 = null;
        }
        if (Music2.stream27 != null) {
            Music2.stream27.release();
            Music2.stream27 = null;
        }

        // Title, menu and game music are not disposed directly. They are removed
        // from the platform's atlases (removeAtlas), and only afterwards is the field cleared. They are the
        // last resources released in this method.
        if (Music2.titleMusic != null) {
            ((AbstractConfiguration) BootController.getPlaf()).removeAtlas(Music2.titleMusic);
            // If the cast to AbstractConfiguration or removeAtlas throws, titleMusic keeps its
            // reference and menuMusic and gameMusic are not processed.
            Music2.titleMusic = null;
        }
        if (Music2.menuMusic != null) {
            ((AbstractConfiguration) BootController.getPlaf()).removeAtlas(Music2.menuMusic);
            // Each removal calls BootController.getPlaf() again instead of reusing one result, so
            // each uses whatever platform object is current at that moment.
            Music2.menuMusic = null;
        }
        if (Music2.gameMusic != null) {
            ((AbstractConfiguration) BootController.getPlaf()).removeAtlas(Music2.gameMusic);
            // After this line every slot release() manages is null. A caller can refill them
            // through the setters and call release() again later.
            Music2.gameMusic = null;
        }
    }
}
