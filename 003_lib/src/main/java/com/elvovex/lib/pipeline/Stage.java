/*
 * Collects the results of 110 loader holders and turns them into one Assets object handed to the
 * engine callback. Progress updates and failures go to the engine unchanged. On success, the first
 * holder's value first replaces the second's, then the font's digit advance is evened out. After
 * that, every holder's value is cast to the type of its Assets slot, in holder order. The holders
 * must be filled by the time onSucceed runs, because their values are read there and nowhere else
 * in this class.
 */
package com.elvovex.lib.pipeline;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.base.display.audio.background.Background;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;

/* package private */
class Stage extends ThreadSafeVoidCallback {
	
	/**
	 * Receives every outcome of this stage: each progress value through update, the built Assets
	 * through succeed, and the error through fail.
	 */
	final Callback engine;
	/**
	 * An optional font source: a non-null value here overrides src2 and also makes the leading
	 * boolean of Assets true, so that flag records whether this holder produced anything. Such a
	 * value must then cast to both MonospacedFont and TextRenderer, since it ends up in src2.
	 */
	final ResultHolder src1;
	/**
	 * After success this holder must contain a MonospacedFont (a TextRenderer),
	 * either loaded here or copied from src1.
	 */
	final ResultHolder src2;
	/**
	 * From src3 through src26 the holders alternate Bitmap then TypedProperties, giving twelve
	 * pairs in that order in the Assets constructor; moving one holder out of place breaks the
	 * alternation and fails a cast in onSucceed.
	 */
	final ResultHolder src3;
	final ResultHolder src4;
	final ResultHolder src5;
	final ResultHolder src6;
	final ResultHolder src7;
	final ResultHolder src8;
	final ResultHolder src9;
	final ResultHolder src10;
	final ResultHolder src11;
	final ResultHolder src12;
	final ResultHolder src13;
	final ResultHolder src14;
	final ResultHolder src15;
	final ResultHolder src16;
	final ResultHolder src17;
	final ResultHolder src18;
	final ResultHolder src19;
	final ResultHolder src20;
	final ResultHolder src21;
	final ResultHolder src22;
	final ResultHolder src23;
	final ResultHolder src24;
	final ResultHolder src25;
	final ResultHolder src26;
	/**
	 * src27 through src29 are the three holders cast to Background.
	 */
	final ResultHolder src27;
	final ResultHolder src28;
	final ResultHolder src29;
	/**
	 * src30 and src31 are cast to ScaleSettings, and src32 after them is a single TypedProperties
	 * set between two runs of ScaleSettings.
	 */
	final ResultHolder src30;
	final ResultHolder src31;
	final ResultHolder src32;
	/**
	 * src33 through src62 form a run of thirty ScaleSettings values.
	 */
	final ResultHolder src33;
	final ResultHolder src34;
	final ResultHolder src35;
	final ResultHolder src36;
	final ResultHolder src37;
	final ResultHolder src38;
	final ResultHolder src39;
	final ResultHolder src40;
	final ResultHolder src41;
	final ResultHolder src42;
	final ResultHolder src43;
	final ResultHolder src44;
	final ResultHolder src45;
	final ResultHolder src46;
	final ResultHolder src47;
	final ResultHolder src48;
	final ResultHolder src49;
	final ResultHolder src50;
	final ResultHolder src51;
	final ResultHolder src52;
	final ResultHolder src53;
	final ResultHolder src54;
	final ResultHolder src55;
	final ResultHolder src56;
	final ResultHolder src57;
	final ResultHolder src58;
	final ResultHolder src59;
	final ResultHolder src60;
	final ResultHolder src61;
	final ResultHolder src62;
	/**
	 * src63 is the only holder cast to Surface.
	 */
	final ResultHolder src63;
	/**
	 * src64 through src71 are eight more ScaleSettings values.
	 */
	final ResultHolder src64;
	final ResultHolder src65;
	final ResultHolder src66;
	final ResultHolder src67;
	final ResultHolder src68;
	final ResultHolder src69;
	final ResultHolder src70;
	final ResultHolder src71;
	/**
	 * From src72 to src110 every holder is cast to TypedProperties, thirty-nine in all, so their
	 * order within this run matters only to Assets, not to the casts.
	 */
	final ResultHolder src72;
	final ResultHolder src73;
	final ResultHolder src74;
	final ResultHolder src75;
	final ResultHolder src76;
	final ResultHolder src77;
	final ResultHolder src78;
	final ResultHolder src79;
	final ResultHolder src80;
	final ResultHolder src81;
	final ResultHolder src82;
	final ResultHolder src83;
	final ResultHolder src84;
	final ResultHolder src85;
	final ResultHolder src86;
	final ResultHolder src87;
	final ResultHolder src88;
	final ResultHolder src89;
	final ResultHolder src90;
	final ResultHolder src91;
	final ResultHolder src92;
	final ResultHolder src93;
	final ResultHolder src94;
	final ResultHolder src95;
	final ResultHolder src96;
	final ResultHolder src97;
	final ResultHolder src98;
	final ResultHolder src99;
	final ResultHolder src100;
	final ResultHolder src101;
	final ResultHolder src102;
	final ResultHolder src103;
	final ResultHolder src104;
	final ResultHolder src105;
	final ResultHolder src106;
	final ResultHolder src107;
	final ResultHolder src108;
	final ResultHolder src109;
	final ResultHolder src110;

	/* package private */ Stage(Callback engine, ResultHolder src1,
			ResultHolder src2, ResultHolder src3, ResultHolder src4,
			ResultHolder src5, ResultHolder src6, ResultHolder src7,
			ResultHolder src8, ResultHolder src9, ResultHolder src10,
			ResultHolder src11, ResultHolder src12, ResultHolder src13,
			ResultHolder src14, ResultHolder src15, ResultHolder src16,
			ResultHolder src17, ResultHolder src18, ResultHolder src19,
			ResultHolder src20, ResultHolder src21, ResultHolder src22,
			ResultHolder src23, ResultHolder src24, ResultHolder src25,
			ResultHolder src26, ResultHolder src27, ResultHolder src28,
			ResultHolder src29, ResultHolder src30, ResultHolder src31,
			ResultHolder src32, ResultHolder src33, ResultHolder src34,
			ResultHolder src35, ResultHolder src36, ResultHolder src37,
			ResultHolder src38, ResultHolder src39, ResultHolder src40,
			ResultHolder src41, ResultHolder src42, ResultHolder src43,
			ResultHolder src44, ResultHolder src45, ResultHolder src46,
			ResultHolder src47, ResultHolder src48, ResultHolder src49,
			ResultHolder src50, ResultHolder src51, ResultHolder src52,
			ResultHolder src53, ResultHolder src54, ResultHolder src55,
			ResultHolder src56, ResultHolder src57, ResultHolder src58,
			ResultHolder src59, ResultHolder src60, ResultHolder src61,
			ResultHolder src62, ResultHolder src63, ResultHolder src64,
			ResultHolder src65, ResultHolder src66, ResultHolder src67,
			ResultHolder src68, ResultHolder src69, ResultHolder src70,
			ResultHolder src71, ResultHolder src72, ResultHolder src73,
			ResultHolder src74, ResultHolder src75, ResultHolder src76,
			ResultHolder src77, ResultHolder src78, ResultHolder src79,
			ResultHolder src80, ResultHolder src81, ResultHolder src82,
			ResultHolder src83, ResultHolder src84, ResultHolder src85,
			ResultHolder src86, ResultHolder src87, ResultHolder src88,
			ResultHolder src89, ResultHolder src90, ResultHolder src91,
			ResultHolder src92, ResultHolder src93, ResultHolder src94,
			ResultHolder src95, ResultHolder src96, ResultHolder src97,
			ResultHolder src98, ResultHolder src99, ResultHolder src100,
			ResultHolder src101, ResultHolder src102, ResultHolder src103,
			ResultHolder src104, ResultHolder src105, ResultHolder src106,
			ResultHolder src107, ResultHolder src108, ResultHolder src109,
			ResultHolder src110) {
		// The constructor only stores references and reads or checks nothing. A null holder
		// therefore shows up only later, as a NullPointerException in onSucceed where its value
		// field is read. Each parameter's position decides which Assets slot its value lands in.
		this.engine = engine;
		this.src1 = src1;
		this.src2 = src2;
		this.src3 = src3;
		this.src4 = src4;
		this.src5 = src5;
		this.src6 = src6;
		this.src7 = src7;
		this.src8 = src8;
		this.src9 = src9;
		this.src10 = src10;
		this.src11 = src11;
		this.src12 = src12;
		this.src13 = src13;
		this.src14 = src14;
		this.src15 = src15;
		this.src16 = src16;
		this.src17 = src17;
		this.src18 = src18;
		this.src19 = src19;
		this.src20 = src20;
		this.src21 = src21;
		this.src22 = src22;
		this.src23 = src23;
		this.src24 = src24;
		this.src25 = src25;
		this.src26 = src26;
		this.src27 = src27;
		this.src28 = src28;
		this.src29 = src29;
		this.src30 = src30;
		this.src31 = src31;
		this.src32 = src32;
		this.src33 = src33;
		this.src34 = src34;
		this.src35 = src35;
		this.src36 = src36;
		this.src37 = src37;
		this.src38 = src38;
		this.src39 = src39;
		this.src40 = src40;
		this.src41 = src41;
		this.src42 = src42;
		this.src43 = src43;
		this.src44 = src44;
		this.src45 = src45;
		this.src46 = src46;
		this.src47 = src47;
		this.src48 = src48;
		this.src49 = src49;
		this.src50 = src50;
		this.src51 = src51;
		this.src52 = src52;
		this.src53 = src53;
		this.src54 = src54;
		this.src55 = src55;
		this.src56 = src56;
		this.src57 = src57;
		this.src58 = src58;
		this.src59 = src59;
		this.src60 = src60;
		this.src61 = src61;
		this.src62 = src62;
		this.src63 = src63;
		this.src64 = src64;
		this.src65 = src65;
		this.src66 = src66;
		this.src67 = src67;
		this.src68 = src68;
		this.src69 = src69;
		this.src70 = src70;
		this.src71 = src71;
		this.src72 = src72;
		this.src73 = src73;
		this.src74 = src74;
		this.src75 = src75;
		this.src76 = src76;
		this.src77 = src77;
		this.src78 = src78;
		this.src79 = src79;
		this.src80 = src80;
		this.src81 = src81;
		this.src82 = src82;
		this.src83 = src83;
		this.src84 = src84;
		this.src85 = src85;
		this.src86 = src86;
		this.src87 = src87;
		this.src88 = src88;
		this.src89 = src89;
		this.src90 = src90;
		this.src91 = src91;
		this.src92 = src92;
		this.src93 = src93;
		this.src94 = src94;
		this.src95 = src95;
		this.src96 = src96;
		this.src97 = src97;
		this.src98 = src98;
		this.src99 = src99;
		this.src100 = src100;
		this.src101 = src101;
		this.src102 = src102;
		this.src103 = src103;
		this.src104 = src104;
		this.src105 = src105;
		this.src106 = src106;
		this.src107 = src107;
		this.src108 = src108;
		this.src109 = src109;
		this.src110 = src110;
	}
	
	/**
	 * Progress passes through as given, with no scaling or clamping, so its range is whatever the
	 * caller of onUpdate uses.
	 */
	@Override
	public void onUpdate(float progress) {
		// forward update
		engine.update(progress);
	}

	/**
	 * Each holder's value is read once here and cast to the type its Assets slot expects. A holder
	 * with a value of another type throws ClassCastException at this point, not at load time. A
	 * null value passes every cast except the MonospacedFont call on src2.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onSucceed() {
		// a value in the first holder replaces the one in the second
		if (src1.value != null) {
			// The copy comes before the font call and the casts, so the font that gets normalised
			// and passed on is src1's whenever src1 has one. There are three cases. If both are
			// set, src1's font is used and the flag is true. If only src2 is set, src2's font is
			// used and the flag is false. If both are empty, src2 stays null and the next line
			// throws before engine.succeed is ever called.
			src2.value = src1.value;
		}
		((MonospacedFont) src2.value).getStyle().equalizeDigitAdvance();
		
		// succeed with our code based on captured result
		engine.succeed(new Assets(				
				src1.value != null,
				(TextRenderer) src2.value,
				(Bitmap) src3.value,
				(TypedProperties) src4.value,
				(Bitmap) src5.value,
				(TypedProperties) src6.value,
				(Bitmap) src7.value,
				(TypedProperties) src8.value,
				(Bitmap) src9.value,
				(TypedProperties) src10.value,
				(Bitmap) src11.value,
				(TypedProperties) src12.value,
				(Bitmap) src13.value,
				(TypedProperties) src14.value,
				(Bitmap) src15.value,
				(TypedProperties) src16.value,
				(Bitmap) src17.value,
				(TypedProperties) src18.value,
				(Bitmap) src19.value,
				(TypedProperties) src20.value,
				(Bitmap) src21.value,
				(TypedProperties) src22.value,
				(Bitmap) src23.value,
				(TypedProperties) src24.value,
				(Bitmap) src25.value,
				(TypedProperties) src26.value,
				(Background) src27.value,
				(Background) src28.value,
				(Background) src29.value,
				(ScaleSettings) src30.value,
				(ScaleSettings) src31.value,
				(TypedProperties) src32.value,
				(ScaleSettings) src33.value,
				(ScaleSettings) src34.value,
				(ScaleSettings) src35.value,
				(ScaleSettings) src36.value,
				(ScaleSettings) src37.value,
				(ScaleSettings) src38.value,
				(ScaleSettings) src39.value,
				(ScaleSettings) src40.value,
				(ScaleSettings) src41.value,
				(ScaleSettings) src42.value,
				(ScaleSettings) src43.value,
				(ScaleSettings) src44.value,
				(ScaleSettings) src45.value,
				(ScaleSettings) src46.value,
				(ScaleSettings) src47.value,
				(ScaleSettings) src48.value,
				(ScaleSettings) src49.value,
				(ScaleSettings) src50.value,
				(ScaleSettings) src51.value,
				(ScaleSettings) src52.value,
				(ScaleSettings) src53.value,
				(ScaleSettings) src54.value,
				(ScaleSettings) src55.value,
				(ScaleSettings) src56.value,
				(ScaleSettings) src57.value,
				(ScaleSettings) src58.value,
				(ScaleSettings) src59.value,
				(ScaleSettings) src60.value,
				(ScaleSettings) src61.value,
				(ScaleSettings) src62.value,
				(Surface) src63.value,
				(ScaleSettings) src64.value,
				(ScaleSettings) src65.value,
				(ScaleSettings) src66.value,
				(ScaleSettings) src67.value,
				(ScaleSettings) src68.value,
				(ScaleSettings) src69.value,
				(ScaleSettings) src70.value,
				(ScaleSettings) src71.value,
				(TypedProperties) src72.value,
				(TypedProperties) src73.value,
				(TypedProperties) src74.value,
				(TypedProperties) src75.value,
				(TypedProperties) src76.value,
				(TypedProperties) src77.value,
				(TypedProperties) src78.value,
				(TypedProperties) src79.value,
				(TypedProperties) src80.value,
				(TypedProperties) src81.value,
				(TypedProperties) src82.value,
				(TypedProperties) src83.value,
				(TypedProperties) src84.value,
				(TypedProperties) src85.value,
				(TypedProperties) src86.value,
				(TypedProperties) src87.value,
				(TypedProperties) src88.value,
				(TypedProperties) src89.value,
				(TypedProperties) src90.value,
				(TypedProperties) src91.value,
				(TypedProperties) src92.value,
				(TypedProperties) src93.value,
				(TypedProperties) src94.value,
				(TypedProperties) src95.value,
				(TypedProperties) src96.value,
				(TypedProperties) src97.value,
				(TypedProperties) src98.value,
				(TypedProperties) src99.value,
				(TypedProperties) src100.value,
				(TypedProperties) src101.value,
				(TypedProperties) src102.value,
				(TypedProperties) src103.value,
				(TypedProperties) src104.value,
				(TypedProperties) src105.value,
				(TypedProperties) src106.value,
				(TypedProperties) src107.value,
				(TypedProperties) src108.value,
				(TypedProperties) src109.value,
				(TypedProperties) src110.value));
	}

	/**
	 * The error reaches the engine unchanged and no Assets is built, so on this path none of the
	 * holders' values is read or cast.
	 */
	@Override
	public void onFail(Exception error) {
		// fail
		engine.fail(error);
	}
	
}
