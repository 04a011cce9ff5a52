/*
 * Loads the shared fonts and UI bitmaps from the "xui/" folder and later releases them. load
 * resolves the folder and hands it to loadTextures, which starts one read per font or image file,
 * keeps each result in a ResultHolder, and posts one GameImagesTask carrying the callback and
 * every holder to the Resources instance. The Font and Image fields are package-visible and start
 * out null, so the getters return null until something in the package assigns them. createFont
 * chooses between a custom font and the style's default font. dispose releases every field that is
 * set.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.base.app.style.Style;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.base.asset.Resources;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.base.render.font.Font;
import com.elvovex.lib.base.render.font.FontBitmaps;
import com.elvovex.lib.base.render.font.Fonts;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.core.file.Folder;
import com.elvovex.lib.boot.core.graphics.image.Image;
import com.elvovex.lib.boot.render.task.Callback;

public final class GameImages {

	/**
	 * Fonts built from the .fnt bitmap files; dispose releases both and resets them to null.
	 */
	Font digitalFont;
    Font toonFont;
	
    /**
     * Animation strips that belong to the ani_*.png files read in loadTextures.
     */
    Image animLoadImage;
    Image animEmotImage;
    Image animAidsImage;
	Image animKeysImage;
	
	/**
	 * Interface bitmaps, one per gfx_*.png file. A new field here also needs a matching read in
	 * loadTextures and its own branch in dispose, or it is never loaded or never released.
	 */
	Image backImage;
	Image knobImage;
	Image knobIconImage;
	Image pushImage;
	Image takeImage;
	Image tuneImage;
    Image keybImage;
    Image keybPopupImage;
	Image fileImage;
	Image userImage;
	Image userIconImage;
	Image mailImage;
	Image langImage;
	Image aidsImage;
	Image helpImage;
	Image hintImage;
	Image commPackImage;
	Image commUserImage;
	Image commUserPopupImage;
	Image commChatImage;
	Image commChatTabbedImage;
    Image commStatImage;
    Image commGameImage;
	Image timeImage;
	Image infoImage;
	Image cashImage;
	Image cashIconImage;
	Image coinImage;
	Image packImage;
	Image playImage;
	Image gameImage;
	Image voteImage;
	Image drawImage;
	
	/**
	 * Package-private with an empty body: every field starts null, so dispose on a fresh instance
	 * releases nothing.
	 */
	GameImages() {
	}
	
	/**
	 * Resolves the "xui/" folder through BootController.files and loads from it, so every file
	 * name in loadTextures is relative to that folder.
	 */
	public static void load(Callback callback) {
		Folder folder = BootController.files.getFolder("xui/");
		loadTextures(callback, folder);	
	}
	
	/**
	 * Starts a read for every asset and returns without waiting for the results. callback is not
	 * invoked here; it travels onward inside the posted task together with the holders.
	 */
	public static void loadTextures(Callback callback, Folder folder) {
		// Every read below targets this one instance's texture store, and the finished task is
		// posted to the same instance.
		Resources resources = Resources.getInstance();

		// load loader animation bitmaps
		ResultHolder digitalFontBitmap = FontBitmaps.create(resources.getTextures(), folder.file("fnt_digi.fnt"));
		// The two fonts are created through FontBitmaps from .fnt files, while every image goes
		// through BootController.images.readBitmap.
		ResultHolder toonFontBitmap = FontBitmaps.create(resources.getTextures(), folder.file("fnt_toon.fnt"));
		ResultHolder animLoad = BootController.images.readBitmap(resources.getTextures(), folder.file("ani_load.png"));
		ResultHolder animEmot = BootController.images.readBitmap(resources.getTextures(), folder.file("ani_emot.png"));
		ResultHolder animAids = BootController.images.readBitmap(resources.getTextures(), folder.file("ani_aids.png"));
		ResultHolder animKeys = BootController.images.readBitmap(resources.getTextures(), folder.file("ani_keys.png"));
		
		// load some game bitmaps
		ResultHolder back = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_back.png"));
		// Each remaining entry follows the same pattern: a ResultHolder from readBitmap on a
		// gfx_*.png file in the same folder.
		ResultHolder knob = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_knob.png"));
		ResultHolder knobIcon = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_knob_icon.png"));
		ResultHolder push = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_push.png"));
		ResultHolder take = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_take.png"));
		ResultHolder tune = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_tune.png"));
		ResultHolder keyb = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_keyb.png"));
		ResultHolder keybPopup = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_keyb_popup.png"));
		ResultHolder file = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_file.png"));
		ResultHolder user = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_user.png"));
		ResultHolder userIcon = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_user_icon.png"));
		ResultHolder mail = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_mail.png"));
		ResultHolder lang = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_lang.png"));
		ResultHolder aids = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_aids.png"));
		ResultHolder help = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_help.png"));
		ResultHolder hint = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_hint.png"));
		ResultHolder commPack = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_pack.png"));
		ResultHolder commUser = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_user.png"));
		ResultHolder commUserPopup = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_user_popup.png"));
		ResultHolder commChat = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_chat.png"));
		ResultHolder commChatTabbed = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_chat_tabbed.png"));
        ResultHolder commStat = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_stat.png"));
		ResultHolder commGame = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_game.png"));
		ResultHolder time = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_time.png"));
		ResultHolder info = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_info.png"));
		ResultHolder cash = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_cash.png"));
		ResultHolder cashIcon = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_cash_icon.png"));
		ResultHolder coin = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_coin.png"));
		ResultHolder pack = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_pack.png"));
		ResultHolder play = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_play.png"));
		ResultHolder game = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_game.png"));
		ResultHolder vote = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_vote.png"));
		ResultHolder draw = BootController.images.readBitmap(resources.getTextures(), folder.file("gfx_draw.png"));
		// Arguments are positional, and the toon font holder comes after the four animation
		// holders rather than next to the digital font holder. The order must therefore match the
		// GameImagesTask constructor exactly, because swapping two ResultHolder arguments still
		// compiles and silently mixes up the assets.
		resources.post(new GameImagesTask(callback, digitalFontBitmap, animLoad, animEmot, animAids, animKeys, toonFontBitmap, back, knob, knobIcon, push, take, tune, keyb, keybPopup, file, user, userIcon, mail, lang, aids, help, hint, commPack, commUser, commUserPopup, commChat, commChatTabbed, commStat, commGame, time, info, cash, cashIcon, coin, pack, play, game, vote, draw));	
	}
	
	/**
	 * Returns the field as it currently stands: null before it is assigned and again after
	 * dispose.
	 */
	public Font getDigitalFont() {
		return digitalFont;
	}
	
	public Font getToonFont() {
		return toonFont;
	}
	
	/**
	 * Returns a font derived at the requested size, taken from the custom font when it applies and
	 * from the style's default font otherwise.
	 */
	public Font createFont(int fontSize, String fileName, boolean bold) {
		Font font = CustomFonts.getInstance().getFont();
		int scaledSize;
		// The custom font is used only when all three conditions hold: it exists, it supports
		// fileName, and bold is requested. Its size is then scaled by 13.6/13; for example,
		// fontSize 26 gives 27.2 before MathUtil.round makes it an int.
		if (font != null && font.supports(fileName) && bold) {
			scaledSize = MathUtil.round(fontSize * 13.6f / 13.0f);
		} else {
			// Any failed condition falls back here, including a non-bold request for a supported
			// custom font. The assignment replaces font, so the custom font is dropped.
			font = Style.get().getDefaultFont();
			scaledSize = fontSize;
		}
				
		// Font and size are always chosen in the same branch, so the 13.6/13 scaling never applies
		// to the default font.
		return Fonts.derive(font, scaledSize);
	}
	
	/**
	 * Releases each font and image that is set and nulls its field. The null checks make a second
	 * call skip everything, as does a call made before any field was assigned.
	 */
	public void dispose() {
		if (digitalFont != null) {
			digitalFont.dispose();
			digitalFont = null;
		}
		if (toonFont != null) {
			toonFont.dispose();
			toonFont = null;
		}
		// Every field gets the same check, dispose and reset; the reset is what lets a later call
		// skip that field.
		if (animLoadImage != null) {
			animLoadImage.dispose();
			animLoadImage = null;
		}
		if (animEmotImage != null) {
			animEmotImage.dispose();
			animEmotImage = null;
		}
		if (animAidsImage != null) {
			animAidsImage.dispose();
			animAidsImage = null;
		}
		if (animKeysImage != null) {
			animKeysImage.dispose();
			animKeysImage = null;
		}
		if (backImage != null) {
			backImage.dispose();
			backImage = null;
		}
		if (knobImage != null) {
			knobImage.dispose();
			knobImage = null;
		}
		if (knobIconImage != null) {
			knobIconImage.dispose();
			knobIconImage = null;
		}
		if (pushImage != null) {
			pushImage.dispose();
			pushImage = null;
		}
		if (takeImage != null) {
			takeImage.dispose();
			takeImage = null;
		}
		if (tuneImage != null) {
			tuneImage.dispose();
			tuneImage = null;
		}
        if (keybImage != null) {
            keybImage.dispose();
            keybImage = null;
        }
        if (keybPopupImage != null) {
            keybPopupImage.dispose();
            keybPopupImage = null;
        }
		if (fileImage != null) {
			fileImage.dispose();
			fileImage = null;
		}
		if (userImage != null) {
			userImage.dispose();
			userImage = null;
		}
		if (userIconImage != null) {
			userIconImage.dispose();
			userIconImage = null;
		}
		if (mailImage != null) {
			mailImage.dispose();
			mailImage = null;
		}
		if (langImage != null) {
			langImage.dispose();
			langImage = null;
		}
		if (aidsImage != null) {
			aidsImage.dispose();
			aidsImage = null;
		}
		if (helpImage != null) {
			helpImage.dispose();
			helpImage = null;
		}
		if (hintImage != null) {
			hintImage.dispose();
			hintImage = null;
		}
		if (commPackImage != null) {
			commPackImage.dispose();
			commPackImage = null;
		}
		if (commUserPopupImage != null) {
			commUserPopupImage.dispose();
			commUserPopupImage = null;
		}
		if (commUserImage != null) {
			commUserImage.dispose();
			commUserImage = null;
		}
		if (commChatImage != null) {
			commChatImage.dispose();
			commChatImage = null;
		}
		if (commChatTabbedImage != null) {
			commChatTabbedImage.dispose();
			commChatTabbedImage = null;
		}
        if (commStatImage != null) {
            commStatImage.dispose();
            commStatImage = null;
        }
		if (commGameImage != null) {
			commGameImage.dispose();
			commGameImage = null;
		}
		if (timeImage != null) {
			timeImage.dispose();
			timeImage = null;
		}
		if (infoImage != null) {
			infoImage.dispose();
			infoImage = null;
		}
		if (cashImage != null) {
			cashImage.dispose();
			cashImage = null;
		}
		if (cashIconImage != null) {
			cashIconImage.dispose();
			cashIconImage = null;
		}
		if (coinImage != null) {
			coinImage.dispose();
			coinImage = null;
		}
		if (packImage != null) {
			packImage.dispose();
			packImage = null;
		}
		if (playImage != null) {
			playImage.dispose();
			playImage = null;
		}
		if (gameImage != null) {
			gameImage.dispose();
			gameImage = null;
		}
        if (voteImage != null) {
            voteImage.dispose();
            voteImage = null;
        }
        if (drawImage != null) {
            drawImage.dispose();
            drawImage = null;
        }
	}
	
}
