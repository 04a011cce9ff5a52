package com.brineno.app.screen;

import com.brineno.app.music.Music2;
import com.elvovex.lib.font.Drawable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.boot.system.BootSettings;
import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;
import com.elvovex.lib.boot.system.media.asset.ArchiveFile;
import com.elvovex.lib.boot.system.media.asset.Texture;
import com.elvovex.lib.boot.system.media.image.source.Graphic;

/**
 * Runs on the main thread once the fifty loaded values are ready and pushes each one into the
 * static slots of Music2. Every field must hold a value of the type its line casts to, or doDone
 * throws ClassCastException partway, leaving earlier slots set and later ones unset.
 */
class SettingsBinder extends MainThreadSimpleCallback {

    @Override
    public void doDone() {
        ((TextLayout)this.setting01.value).getGlyphs().preload(".", 4);
        // The glyph preload comes first so the layout's glyphs for "." are already prepared when
        // it is handed over as the ambient player.
        Music2.setAmbientPlayer((Drawable)this.setting01.value);
        // Settings 02 to 20 each go through FontReader.load before being stored, while the later
        // settings are stored directly; a Graphic slot can't be swapped for an ArchiveFile or
        // Texture without also changing the load call.
        Music2.setEffect01(BootSettings.FontReader.get().load((Graphic)this.setting02.value));
        Music2.setEffect02(BootSettings.FontReader.get().load((Graphic)this.setting03.value));
        Music2.setEffect03(BootSettings.FontReader.get().load((Graphic)this.setting04.value));
        Music2.setEffect04(BootSettings.FontReader.get().load((Graphic)this.setting05.value));
        Music2.setEffect05(BootSettings.FontReader.get().load((Graphic)this.setting06.value));
        Music2.setEffect06(BootSettings.FontReader.get().load((Graphic)this.setting07.value));
        Music2.setEffect07(BootSettings.FontReader.get().load((Graphic)this.setting08.value));
        Music2.setEffect08(BootSettings.FontReader.get().load((Graphic)this.setting09.value));
        Music2.setEffect09(BootSettings.FontReader.get().load((Graphic)this.setting10.value));
        Music2.setEffect10(BootSettings.FontReader.get().load((Graphic)this.setting11.value));
        Music2.setEffect11(BootSettings.FontReader.get().load((Graphic)this.setting12.value));
        Music2.setEffect12(BootSettings.FontReader.get().load((Graphic)this.setting13.value));
        Music2.setEffect13(BootSettings.FontReader.get().load((Graphic)this.setting14.value));
        Music2.setEffect14(BootSettings.FontReader.get().load((Graphic)this.setting15.value));
        Music2.setEffect15(BootSettings.FontReader.get().load((Graphic)this.setting16.value));
        Music2.setEffect16(BootSettings.FontReader.get().load((Graphic)this.setting17.value));
        Music2.setEffect17(BootSettings.FontReader.get().load((Graphic)this.setting18.value));
        Music2.setEffect18(BootSettings.FontReader.get().load((Graphic)this.setting19.value));
        Music2.setEffect19(BootSettings.FontReader.get().load((Graphic)this.setting20.value));
        // The stream numbers don't follow the setting numbers (setting21 feeds stream 05,
        // setting26 feeds stream 01), so the caller's argument order has to match this mapping
        // line for line.
        Music2.setStream05((ArchiveFile)this.setting21.value);
        Music2.setStream06((ArchiveFile)this.setting22.value);
        Music2.setStream07((ArchiveFile)this.setting23.value);
        Music2.setStream10((ArchiveFile)this.setting24.value);
        Music2.setStream11((ArchiveFile)this.setting25.value);
        Music2.setStream01((ArchiveFile)this.setting26.value);
        Music2.setStream02((ArchiveFile)this.setting27.value);
        Music2.setStream03((ArchiveFile)this.setting28.value);
        Music2.setStream04((ArchiveFile)this.setting29.value);
        Music2.setStream09((ArchiveFile)this.setting30.value);
        Music2.setStream08((ArchiveFile)this.setting31.value);
        Music2.setStream12((ArchiveFile)this.setting32.value);
        Music2.setStream13((ArchiveFile)this.setting33.value);
        Music2.setStream14((ArchiveFile)this.setting34.value);
        Music2.setStream15((ArchiveFile)this.setting35.value);
        Music2.setStream17((ArchiveFile)this.setting36.value);
        Music2.setStream16((ArchiveFile)this.setting37.value);
        Music2.setStream18((ArchiveFile)this.setting38.value);
        Music2.setStream19((ArchiveFile)this.setting39.value);
        // Settings 40 to 42 are the only Texture values and fill the three loop slots between two
        // stream blocks.
        Music2.setLoop01((Texture)this.setting40.value);
        Music2.setLoop02((Texture)this.setting41.value);
        Music2.setLoop03((Texture)this.setting42.value);
        Music2.setStream20((ArchiveFile)this.setting43.value);
        Music2.setStream21((ArchiveFile)this.setting44.value);
        Music2.setStream22((ArchiveFile)this.setting45.value);
        Music2.setStream23((ArchiveFile)this.setting46.value);
        Music2.setStream24((ArchiveFile)this.setting47.value);
        Music2.setStream25((ArchiveFile)this.setting48.value);
        Music2.setStream26((ArchiveFile)this.setting49.value);
        Music2.setStream27((ArchiveFile)this.setting50.value);
    }

    final Bitmap setting01;
    final Bitmap setting02;
    final Bitmap setting03;
    final Bitmap setting04;
    final Bitmap setting05;
    final Bitmap setting06;
    final Bitmap setting07;
    final Bitmap setting08;
    final Bitmap setting09;
    final Bitmap setting10;
    final Bitmap setting11;
    final Bitmap setting12;
    final Bitmap setting13;
    final Bitmap setting14;
    final Bitmap setting15;
    final Bitmap setting16;
    final Bitmap setting17;
    final Bitmap setting18;
    final Bitmap setting19;
    final Bitmap setting20;
    final Bitmap setting21;
    final Bitmap setting22;
    final Bitmap setting23;
    final Bitmap setting24;
    final Bitmap setting25;
    final Bitmap setting26;
    final Bitmap setting27;
    final Bitmap setting28;
    final Bitmap setting29;
    final Bitmap setting30;
    final Bitmap setting31;
    final Bitmap setting32;
    final Bitmap setting33;
    final Bitmap setting34;
    final Bitmap setting35;
    final Bitmap setting36;
    final Bitmap setting37;
    final Bitmap setting38;
    final Bitmap setting39;
    final Bitmap setting40;
    final Bitmap setting41;
    final Bitmap setting42;
    final Bitmap setting43;
    final Bitmap setting44;
    final Bitmap setting45;
    final Bitmap setting46;
    final Bitmap setting47;
    final Bitmap setting48;
    final Bitmap setting49;
    final Bitmap setting50;
    /**
     * Kept on the callback but never read by doDone.
     */
    final AssetLoader owner;

    /**
     * Fifty positional Bitmap arguments of one type, so the compiler won't catch two swapped
     * arguments; a swap shows up only as a wrong slot or a ClassCastException in doDone.
     */
    SettingsBinder(final AssetLoader owner, final Bitmap setting01, final Bitmap setting02, final Bitmap setting03, final Bitmap setting04, final Bitmap setting05, final Bitmap setting06, final Bitmap setting07, final Bitmap setting08, final Bitmap setting09, final Bitmap setting10, final Bitmap setting11, final Bitmap setting12, final Bitmap setting13, final Bitmap setting14, final Bitmap setting15, final Bitmap setting16, final Bitmap setting17, final Bitmap setting18, final Bitmap setting19, final Bitmap setting20, final Bitmap setting21, final Bitmap setting22, final Bitmap setting23, final Bitmap setting24, final Bitmap setting25, final Bitmap setting26, final Bitmap setting27, final Bitmap setting28, final Bitmap setting29, final Bitmap setting30, final Bitmap setting31, final Bitmap setting32, final Bitmap setting33, final Bitmap setting34, final Bitmap setting35, final Bitmap setting36, final Bitmap setting37, final Bitmap setting38, final Bitmap setting39, final Bitmap setting40, final Bitmap setting41, final Bitmap setting42, final Bitmap setting43, final Bitmap setting44, final Bitmap setting45, final Bitmap setting46, final Bitmap setting47, final Bitmap setting48, final Bitmap setting49, final Bitmap setting50) {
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
}
