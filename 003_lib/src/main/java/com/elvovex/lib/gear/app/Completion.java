package com.elvovex.lib.gear.app;

import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.pipeline.ViewFactory;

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
	 * Starts loading the UI fonts and images from the "xui/" folder; once all are loaded, AppLoader
	 * fills a new holder and the host is told.
	 */
	public static void begin(VoidCallback host) {
		beginAt(host, BootController.listenerFacade.directory("xui/"));
	}

	/**
	 * Loads the fonts and images from the given folder in the order AppLoader takes them: the
	 * digital font, the load/emoticon/aids/keys animations, the toon font, then the UI images.
	 */
	public static void beginAt(VoidCallback host, Path folder) {
		RootLoader root = RootLoader.create();
		ResultHolder p1 = MonospacedFont.render(root.createListener(), folder.getChild("fnt_digi.fnt"));
		ResultHolder p2 = loadImage(root, folder, "ani_load.png");
		ResultHolder p3 = loadImage(root, folder, "ani_emot.png");
		ResultHolder p4 = loadImage(root, folder, "ani_aids.png");
		ResultHolder p5 = loadImage(root, folder, "ani_keys.png");
		ResultHolder p6 = MonospacedFont.render(root.createListener(), folder.getChild("fnt_toon.fnt"));
		ResultHolder p7 = loadImage(root, folder, "gfx_back.png");
		ResultHolder p8 = loadImage(root, folder, "gfx_knob.png");
		ResultHolder p9 = loadImage(root, folder, "gfx_knob_icon.png");
		ResultHolder p10 = loadImage(root, folder, "gfx_push.png");
		ResultHolder p11 = loadImage(root, folder, "gfx_take.png");
		ResultHolder p12 = loadImage(root, folder, "gfx_tune.png");
		ResultHolder p13 = loadImage(root, folder, "gfx_keyb.png");
		ResultHolder p14 = loadImage(root, folder, "gfx_keyb_popup.png");
		ResultHolder p15 = loadImage(root, folder, "gfx_file.png");
		ResultHolder p16 = loadImage(root, folder, "gfx_user.png");
		ResultHolder p17 = loadImage(root, folder, "gfx_user_icon.png");
		ResultHolder p18 = loadImage(root, folder, "gfx_mail.png");
		ResultHolder p19 = loadImage(root, folder, "gfx_lang.png");
		ResultHolder p20 = loadImage(root, folder, "gfx_aids.png");
		ResultHolder p21 = loadImage(root, folder, "gfx_help.png");
		ResultHolder p22 = loadImage(root, folder, "gfx_hint.png");
		ResultHolder p23 = loadImage(root, folder, "gfx_comm_pack.png");
		ResultHolder p24 = loadImage(root, folder, "gfx_comm_user.png");
		ResultHolder p25 = loadImage(root, folder, "gfx_comm_user_popup.png");
		ResultHolder p26 = loadImage(root, folder, "gfx_comm_chat.png");
		ResultHolder p27 = loadImage(root, folder, "gfx_comm_chat_tabbed.png");
		ResultHolder p28 = loadImage(root, folder, "gfx_comm_stat.png");
		ResultHolder p29 = loadImage(root, folder, "gfx_comm_game.png");
		ResultHolder p30 = loadImage(root, folder, "gfx_time.png");
		ResultHolder p31 = loadImage(root, folder, "gfx_info.png");
		ResultHolder p32 = loadImage(root, folder, "gfx_cash.png");
		ResultHolder p33 = loadImage(root, folder, "gfx_cash_icon.png");
		ResultHolder p34 = loadImage(root, folder, "gfx_coin.png");
		ResultHolder p35 = loadImage(root, folder, "gfx_pack.png");
		ResultHolder p36 = loadImage(root, folder, "gfx_play.png");
		ResultHolder p37 = loadImage(root, folder, "gfx_game.png");
		ResultHolder p38 = loadImage(root, folder, "gfx_vote.png");
		ResultHolder p39 = loadImage(root, folder, "gfx_draw.png");
		root.attachDoneCallback(new AppLoader(host, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22, p23, p24, p25, p26, p27, p28, p29, p30, p31, p32, p33, p34, p35, p36, p37, p38, p39));
	}

	private static ResultHolder loadImage(RootLoader root, Path folder, String name) {
		SettableHolder image = new SettableHolder();
		BootController.contentLoader.loadImage(root.createTracker(image), folder.getChild(name), ScaleSettings.DEFAULT, null, true);
		return image;
	}

	/**
	 * A text renderer at the given size: the toon font if it has every glyph of the text and bold
	 * is wanted (scaled up by 13.6/13), otherwise the toolkit's normal font.
	 */
	public TextRenderer createTextRenderer(int fontSize, String text, boolean bold) {
		TextRenderer font = item2;
		float size;
		if ((font != null) && font.hasGlyphs(text) && bold) {
			size = fontSize * 13.6f / 13.0f;
		} else {
			font = ViewFactory.getInstance().getNormalFont();
			size = fontSize;
		}
		return ScaledTextRenderer.ofScale(font, size / font.get());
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
