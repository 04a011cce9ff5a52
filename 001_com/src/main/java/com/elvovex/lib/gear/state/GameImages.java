package com.elvovex.lib.gear.state;

import com.elvovex.lib.base.app.style.Style;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.base.asset.Resources;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.base.render.font.Font;
import com.elvovex.lib.base.render.font.FontBitmaps;
import com.elvovex.lib.base.render.font.Fonts;
import com.elvovex.lib.boot.core.Boot;
import com.elvovex.lib.boot.core.file.Folder;
import com.elvovex.lib.boot.core.graphics.image.Image;
import com.elvovex.lib.boot.io.base.Callback;

/**
 * Holds the fonts and images for the game UI; the fields are filled by GameImagesTask and released
 * by dispose.
 */
public final class GameImages {

	Font digitalFont;
    Font toonFont;
	
    Image animLoadImage;
    Image animEmotImage;
    Image animAidsImage;
	Image animKeysImage;
	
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
	
	GameImages() {
	}
	
	/**
	 * Loads from the "xui/" folder of the boot files.
	 */
	public static void load(Callback callback) {
		Folder folder = Boot.files.getFolder("xui/");
		loadTextures(callback, folder);	
	}
	
	/**
	 * Reads every bitmap up front, then hands them all to a single task posted to resources, which
	 * builds the fonts and images and runs the callback.
	 */
	public static void loadTextures(Callback callback, Folder folder) {
		Resources resources = Resources.getInstance();

		// load loader animation bitmaps
		Bitmap digitalFontBitmap = FontBitmaps.create(resources.getTextures(), folder.file("fnt_digi.fnt"));
		Bitmap toonFontBitmap = FontBitmaps.create(resources.getTextures(), folder.file("fnt_toon.fnt"));
		Bitmap animLoad = Boot.images.readBitmap(resources.getTextures(), folder.file("ani_load.png"));
		Bitmap animEmot = Boot.images.readBitmap(resources.getTextures(), folder.file("ani_emot.png"));
		Bitmap animAids = Boot.images.readBitmap(resources.getTextures(), folder.file("ani_aids.png"));
		Bitmap animKeys = Boot.images.readBitmap(resources.getTextures(), folder.file("ani_keys.png"));
		
		// load some game bitmaps
		Bitmap back = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_back.png"));
		Bitmap knob = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_knob.png"));
		Bitmap knobIcon = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_knob_icon.png"));
		Bitmap push = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_push.png"));
		Bitmap take = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_take.png"));
		Bitmap tune = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_tune.png"));
		Bitmap keyb = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_keyb.png"));
		Bitmap keybPopup = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_keyb_popup.png"));
		Bitmap file = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_file.png"));
		Bitmap user = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_user.png"));
		Bitmap userIcon = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_user_icon.png"));
		Bitmap mail = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_mail.png"));
		Bitmap lang = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_lang.png"));
		Bitmap aids = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_aids.png"));
		Bitmap help = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_help.png"));
		Bitmap hint = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_hint.png"));
		Bitmap commPack = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_pack.png"));
		Bitmap commUser = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_user.png"));
		Bitmap commUserPopup = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_user_popup.png"));
		Bitmap commChat = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_chat.png"));
		Bitmap commChatTabbed = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_chat_tabbed.png"));
        Bitmap commStat = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_stat.png"));
		Bitmap commGame = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_comm_game.png"));
		Bitmap time = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_time.png"));
		Bitmap info = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_info.png"));
		Bitmap cash = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_cash.png"));
		Bitmap cashIcon = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_cash_icon.png"));
		Bitmap coin = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_coin.png"));
		Bitmap pack = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_pack.png"));
		Bitmap play = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_play.png"));
		Bitmap game = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_game.png"));
		Bitmap vote = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_vote.png"));
		Bitmap draw = Boot.images.readBitmap(resources.getTextures(), folder.file("gfx_draw.png"));
		// The bitmaps are passed in this exact order, with both animation sets between the digital
		// and toon fonts; GameImagesTask must take them in the same order.
		resources.post(new GameImagesTask(callback, digitalFontBitmap, animLoad, animEmot, animAids, animKeys, toonFontBitmap, back, knob, knobIcon, push, take, tune, keyb, keybPopup, file, user, userIcon, mail, lang, aids, help, hint, commPack, commUser, commUserPopup, commChat, commChatTabbed, commStat, commGame, time, info, cash, cashIcon, coin, pack, play, game, vote, draw));	
	}
	
	public Font getDigitalFont() {
		return digitalFont;
	}
	
	public Font getToonFont() {
		return toonFont;
	}
	
	/**
	 * The custom font is only used for bold text in a file it supports, scaled up by 13.6/13 (for
	 * example 26 becomes 27); in all other cases the style's default font is used at the size
	 * given.
	 */
	public Font createFont(int fontSize, String fileName, boolean bold) {
		Font font = CustomFonts.getInstance().getFont();
		int scaledSize;
		if (font != null && font.supports(fileName) && bold) {
			scaledSize = MathUtil.round(fontSize * 13.6f / 13.0f);
		} else {
			font = Style.get().getDefaultFont();
			scaledSize = fontSize;
		}
				
		return Fonts.derive(font, scaledSize);
	}
	
	/**
	 * Each resource is released only once and then set to null, so calling dispose again does
	 * nothing and resources that never loaded are skipped.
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
