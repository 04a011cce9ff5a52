package com.elvovex.lib.gear.app;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * Holds the fonts and images of the UI; AppLoader fills the fields once everything loaded and
 * hands the holder to GameResources. item1 and item2 are the two fonts (digital, toon), item3 to
 * item6 the loader, emoticon, aids and keys animations, item7 to item39 the UI images.
 */
public final class Completion {

	TextRenderer item1;
	TextRenderer item2;
	ScaleSettings item3;
	ScaleSettings item4;
	ScaleSettings item5;
	ScaleSettings item6;
	ScaleSettings item7;
	ScaleSettings item8;
	ScaleSettings item9;
	ScaleSettings item10;
	ScaleSettings item11;
	ScaleSettings item12;
	ScaleSettings item13;
	ScaleSettings item14;
	ScaleSettings item15;
	ScaleSettings item16;
	ScaleSettings item17;
	ScaleSettings item18;
	ScaleSettings item19;
	ScaleSettings item20;
	ScaleSettings item21;
	ScaleSettings item22;
	ScaleSettings item23;
	ScaleSettings item24;
	ScaleSettings item25;
	ScaleSettings item26;
	ScaleSettings item27;
	ScaleSettings item28;
	ScaleSettings item29;
	ScaleSettings item30;
	ScaleSettings item31;
	ScaleSettings item32;
	ScaleSettings item33;
	ScaleSettings item34;
	ScaleSettings item35;
	ScaleSettings item36;
	ScaleSettings item37;
	ScaleSettings item38;
	ScaleSettings item39;

	Completion() {
	}

	/**
	 * Each resource is released only once and then set to null, so calling dispose again does
	 * nothing and resources that never loaded are skipped.
	 */
	public void dispose() {
		if (item1 != null) {
			item1.release();
			item1 = null;
		}
		if (item2 != null) {
			item2.release();
			item2 = null;
		}
		if (item3 != null) {
			item3.release();
			item3 = null;
		}
		if (item4 != null) {
			item4.release();
			item4 = null;
		}
		if (item5 != null) {
			item5.release();
			item5 = null;
		}
		if (item6 != null) {
			item6.release();
			item6 = null;
		}
		if (item7 != null) {
			item7.release();
			item7 = null;
		}
		if (item8 != null) {
			item8.release();
			item8 = null;
		}
		if (item9 != null) {
			item9.release();
			item9 = null;
		}
		if (item10 != null) {
			item10.release();
			item10 = null;
		}
		if (item11 != null) {
			item11.release();
			item11 = null;
		}
		if (item12 != null) {
			item12.release();
			item12 = null;
		}
		if (item13 != null) {
			item13.release();
			item13 = null;
		}
		if (item14 != null) {
			item14.release();
			item14 = null;
		}
		if (item15 != null) {
			item15.release();
			item15 = null;
		}
		if (item16 != null) {
			item16.release();
			item16 = null;
		}
		if (item17 != null) {
			item17.release();
			item17 = null;
		}
		if (item18 != null) {
			item18.release();
			item18 = null;
		}
		if (item19 != null) {
			item19.release();
			item19 = null;
		}
		if (item20 != null) {
			item20.release();
			item20 = null;
		}
		if (item21 != null) {
			item21.release();
			item21 = null;
		}
		if (item22 != null) {
			item22.release();
			item22 = null;
		}
		if (item23 != null) {
			item23.release();
			item23 = null;
		}
		if (item24 != null) {
			item24.release();
			item24 = null;
		}
		if (item25 != null) {
			item25.release();
			item25 = null;
		}
		if (item26 != null) {
			item26.release();
			item26 = null;
		}
		if (item27 != null) {
			item27.release();
			item27 = null;
		}
		if (item28 != null) {
			item28.release();
			item28 = null;
		}
		if (item29 != null) {
			item29.release();
			item29 = null;
		}
		if (item30 != null) {
			item30.release();
			item30 = null;
		}
		if (item31 != null) {
			item31.release();
			item31 = null;
		}
		if (item32 != null) {
			item32.release();
			item32 = null;
		}
		if (item33 != null) {
			item33.release();
			item33 = null;
		}
		if (item34 != null) {
			item34.release();
			item34 = null;
		}
		if (item35 != null) {
			item35.release();
			item35 = null;
		}
		if (item36 != null) {
			item36.release();
			item36 = null;
		}
		if (item37 != null) {
			item37.release();
			item37 = null;
		}
		if (item38 != null) {
			item38.release();
			item38 = null;
		}
		if (item39 != null) {
			item39.release();
			item39 = null;
		}
	}

}
