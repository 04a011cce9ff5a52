/*
 * Copies fifty loaded results into Music2's static slots when the task completes. setting01 is a
 * monospaced font, setting02 to setting20 fill the nineteen effects, and the rest fill
 * twenty-seven stream slots and three loop markers. Each holder's value is read only in
 * onComplete, so whatever it holds at that moment is what gets installed. Types are fixed by
 * position: outside the sound slots, a value of the wrong type throws ClassCastException and stops
 * the remaining assignments.
 */
package com.brineno.app.screen;

import com.brineno.app.music.Music2;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.api.media.audio.sound.AbstractSound;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScaleMarker;

class SettingsBinder extends ThreadSafeTask {

    /**
     * The setters run in a fixed order, so an exception in one leaves every later slot unassigned.
     * Casting a null value succeeds, so an empty stream holder installs null rather than failing.
     */
    @Override
    public void onComplete() {
        ((MonospacedFont)this.setting01.value).getStyle().equalizeDigitAdvance();
        // The digits get one advance first (as the framework prepares its monospaced digit font),
        // so the numbers are laid out evenly when it is handed over as the ambient player.
        Music2.setAmbientPlayer((MonospacedFont)this.setting01.value);
        // The game's three text players are the skin's large, normal and small fonts (nothing
        // else fills these slots).
        Music2.setInputPlayer(ViewFactory.getInstance().getLargeFont());
        // ViewFactory.getInstance() is looked up again for each font rather than held once.
        Music2.setEventPlayer(ViewFactory.getInstance().getNormalFont());
        Music2.setDialogPlayer(ViewFactory.getInstance().getSmallFont());
        // Settings 02 to 20 are sounds (an empty slot for a failed or skipped load), while the
        // later settings are images stored directly.
        Music2.setEffect01(sound(this.setting02));
        // Effects are offset by one against the holders: effect N takes setting N+1, so
        // setEffect01 gets setting02 and setEffect19 gets setting20.
        Music2.setEffect02(sound(this.setting03));
        Music2.setEffect03(sound(this.setting04));
        Music2.setEffect04(sound(this.setting05));
        Music2.setEffect05(sound(this.setting06));
        Music2.setEffect06(sound(this.setting07));
        Music2.setEffect07(sound(this.setting08));
        Music2.setEffect08(sound(this.setting09));
        Music2.setEffect09(sound(this.setting10));
        Music2.setEffect10(sound(this.setting11));
        Music2.setEffect11(sound(this.setting12));
        Music2.setEffect12(sound(this.setting13));
        Music2.setEffect13(sound(this.setting14));
        Music2.setEffect14(sound(this.setting15));
        Music2.setEffect15(sound(this.setting16));
        Music2.setEffect16(sound(this.setting17));
        Music2.setEffect17(sound(this.setting18));
        Music2.setEffect18(sound(this.setting19));
        Music2.setEffect19(sound(this.setting20));
        // Stream numbers do not follow holder order: setting21 to setting25 go to streams 05, 06,
        // 07, 10 and 11, and setting26 to setting29 go to streams 01 to 04.
        Music2.setStream05((ScaleSettings)this.setting21.value);
        Music2.setStream06((ScaleSettings)this.setting22.value);
        Music2.setStream07((ScaleSettings)this.setting23.value);
        // Streams 08 and 09 are skipped here and set later, from setting31 and setting30.
        Music2.setStream10((ScaleSettings)this.setting24.value);
        Music2.setStream11((ScaleSettings)this.setting25.value);
        // Streams 01 to 04 are therefore set after 05, 06 and 07.
        Music2.setStream01((ScaleSettings)this.setting26.value);
        Music2.setStream02((ScaleSettings)this.setting27.value);
        Music2.setStream03((ScaleSettings)this.setting28.value);
        Music2.setStream04((ScaleSettings)this.setting29.value);
        // setting30 feeds stream 09 and setting31 feeds stream 08, the reverse of their holder
        // order.
        Music2.setStream09((ScaleSettings)this.setting30.value);
        Music2.setStream08((ScaleSettings)this.setting31.value);
        Music2.setStream12((ScaleSettings)this.setting32.value);
        Music2.setStream13((ScaleSettings)this.setting33.value);
        Music2.setStream14((ScaleSettings)this.setting34.value);
        Music2.setStream15((ScaleSettings)this.setting35.value);
        // Likewise, setting36 feeds stream 17 and setting37 feeds stream 16.
        Music2.setStream17((ScaleSettings)this.setting36.value);
        Music2.setStream16((ScaleSettings)this.setting37.value);
        Music2.setStream18((ScaleSettings)this.setting38.value);
        // setting39 fills stream 19, closing the first block before the loop markers.
        Music2.setStream19((ScaleSettings)this.setting39.value);
        // Settings 40 to 42 are the only bitmaps, made marker images for the three loop slots between
        // two stream blocks.
        Music2.setLoop01(marker(this.setting40));
        // Each loop gets a marker built by its own createMarker call.
        Music2.setLoop02(marker(this.setting41));
        Music2.setLoop03(marker(this.setting42));
        // setting43 to setting50 map in order to streams 20 to 27. Across both blocks, each of
        // streams 01 to 27 is assigned exactly once: nineteen before the loops and eight after.
        Music2.setStream20((ScaleSettings)this.setting43.value);
        Music2.setStream21((ScaleSettings)this.setting44.value);
        Music2.setStream22((ScaleSettings)this.setting45.value);
        Music2.setStream23((ScaleSettings)this.setting46.value);
        Music2.setStream24((ScaleSettings)this.setting47.value);
        Music2.setStream25((ScaleSettings)this.setting48.value);
        Music2.setStream26((ScaleSettings)this.setting49.value);
        Music2.setStream27((ScaleSettings)this.setting50.value);
    }

    /**
     * The holder references are final and set once in the constructor; only their values are read,
     * and only at completion.
     */
    final ResultHolder setting01;
    final ResultHolder setting02;
    final ResultHolder setting03;
    final ResultHolder setting04;
    final ResultHolder setting05;
    final ResultHolder setting06;
    final ResultHolder setting07;
    final ResultHolder setting08;
    final ResultHolder setting09;
    final ResultHolder setting10;
    final ResultHolder setting11;
    final ResultHolder setting12;
    final ResultHolder setting13;
    final ResultHolder setting14;
    final ResultHolder setting15;
    final ResultHolder setting16;
    final ResultHolder setting17;
    final ResultHolder setting18;
    final ResultHolder setting19;
    final ResultHolder setting20;
    final ResultHolder setting21;
    final ResultHolder setting22;
    final ResultHolder setting23;
    final ResultHolder setting24;
    final ResultHolder setting25;
    final ResultHolder setting26;
    final ResultHolder setting27;
    final ResultHolder setting28;
    final ResultHolder setting29;
    final ResultHolder setting30;
    final ResultHolder setting31;
    final ResultHolder setting32;
    final ResultHolder setting33;
    final ResultHolder setting34;
    final ResultHolder setting35;
    final ResultHolder setting36;
    final ResultHolder setting37;
    final ResultHolder setting38;
    final ResultHolder setting39;
    final ResultHolder setting40;
    final ResultHolder setting41;
    final ResultHolder setting42;
    final ResultHolder setting43;
    final ResultHolder setting44;
    final ResultHolder setting45;
    final ResultHolder setting46;
    final ResultHolder setting47;
    final ResultHolder setting48;
    final ResultHolder setting49;
    final ResultHolder setting50;
    final AssetLoader owner;

    /**
     * Fifty holders of the same type are matched by position alone, so swapping two arguments
     * still compiles and only shows up as a wrong type or a wrong slot at completion.
     */
    SettingsBinder(final AssetLoader owner, final ResultHolder setting01, final ResultHolder setting02, final ResultHolder setting03, final ResultHolder setting04, final ResultHolder setting05, final ResultHolder setting06, final ResultHolder setting07, final ResultHolder setting08, final ResultHolder setting09, final ResultHolder setting10, final ResultHolder setting11, final ResultHolder setting12, final ResultHolder setting13, final ResultHolder setting14, final ResultHolder setting15, final ResultHolder setting16, final ResultHolder setting17, final ResultHolder setting18, final ResultHolder setting19, final ResultHolder setting20, final ResultHolder setting21, final ResultHolder setting22, final ResultHolder setting23, final ResultHolder setting24, final ResultHolder setting25, final ResultHolder setting26, final ResultHolder setting27, final ResultHolder setting28, final ResultHolder setting29, final ResultHolder setting30, final ResultHolder setting31, final ResultHolder setting32, final ResultHolder setting33, final ResultHolder setting34, final ResultHolder setting35, final ResultHolder setting36, final ResultHolder setting37, final ResultHolder setting38, final ResultHolder setting39, final ResultHolder setting40, final ResultHolder setting41, final ResultHolder setting42, final ResultHolder setting43, final ResultHolder setting44, final ResultHolder setting45, final ResultHolder setting46, final ResultHolder setting47, final ResultHolder setting48, final ResultHolder setting49, final ResultHolder setting50) {
        super();
        this.owner = owner;
        this.setting01 = setting01;
        this.setting02 = setting02;
        this.setting03 = setting03;
        this.setting04 = setting04;
        this.setting05 = setting05;
        this.setting06 = setting06;
        this.setting07 = setting07;
        this.setting08 = setting08;
        this.setting09 = setting09;
        this.setting10 = setting10;
        this.setting11 = setting11;
        this.setting12 = setting12;
        this.setting13 = setting13;
        this.setting14 = setting14;
        this.setting15 = setting15;
        this.setting16 = setting16;
        this.setting17 = setting17;
        this.setting18 = setting18;
        this.setting19 = setting19;
        this.setting20 = setting20;
        this.setting21 = setting21;
        this.setting22 = setting22;
        this.setting23 = setting23;
        this.setting24 = setting24;
        this.setting25 = setting25;
        this.setting26 = setting26;
        this.setting27 = setting27;
        this.setting28 = setting28;
        this.setting29 = setting29;
        this.setting30 = setting30;
        this.setting31 = setting31;
        this.setting32 = setting32;
        this.setting33 = setting33;
        this.setting34 = setting34;
        this.setting35 = setting35;
        this.setting36 = setting36;
        this.setting37 = setting37;
        this.setting38 = setting38;
        this.setting39 = setting39;
        this.setting40 = setting40;
        this.setting41 = setting41;
        this.setting42 = setting42;
        this.setting43 = setting43;
        this.setting44 = setting44;
        this.setting45 = setting45;
        this.setting46 = setting46;
        this.setting47 = setting47;
        this.setting48 = setting48;
        this.setting49 = setting49;
        this.setting50 = setting50;
    }

    /**
     * The loaded sound; null when the load failed (the silent handle) or was skipped.
     */
    private static AbstractSound sound(ResultHolder setting) {
        // instanceof is false for null, so an empty holder gives null; any other value that is not
        // a sound also gives null instead of throwing, unlike the stream casts.
        return (setting.value instanceof AbstractSound) ? (AbstractSound) setting.value : null;
    }

    /**
     * The loaded bitmap made a marker image (a texture of its own).
     */
    private static ScaleMarker marker(ResultHolder setting) {
        // The Bitmap cast is unchecked, so a value that is not a bitmap throws ClassCastException;
        // each call makes a new marker with ScaleSettings.DEFAULT.
        return BootController.contentLoader.createMarker((Bitmap) setting.value, ScaleSettings.DEFAULT, true);
    }
}
