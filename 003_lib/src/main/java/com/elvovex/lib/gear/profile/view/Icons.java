/*
 * Builds a fixed set of icon surfaces as offset regions over the given scale settings and exposes
 * them through getters. Every region is an OffsetPanel placed on a 50-unit grid, some wrapped as
 * layers, timed, or grouped. The five small user icons are also registered with StringUtil under
 * text tokens, so constructing an instance has that global effect.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.text.StringUtil;

public class Icons {
	private final Surface background;
	private final Surface backgroundHover;
	private final Surface tile;
	private final Surface tileHover;
	private final Surface tileActive;
	private final Surface largeIcon;
	private final Surface tileLower;
	private final Surface tileAnimated;
	private final Surface tileLowerActive;
	private final Surface flagIcon;
	private final Surface warnIcon;
	private final Surface failIcon;
	private final Surface clanIcon;
	private final Surface gangIcon;
	
	/**
	 * Always throws, so an Icons instance can only be built from scale settings.
	 */
	public Icons() {
		// will fail
		throw new RuntimeBootException("Default backgrounds not available.");
	}
	
	public Icons(ScaleSettings scale) {
		// Grid step: tile gets arguments 4*50 = 200, 0, 50, 50, and largeIcon gets 350, 50, 32,
		// 32.
		int unit = 50;
		int unitY = unit;
		
		// The backgrounds use 0,0,100,100 and 100,0,100,100, twice a tile's 50; the hover copy is
		// wrapped as a layer.
		background = new OffsetPanel(scale, 0 * unit, 0, 2 * unit, 2 * unitY);
		backgroundHover = GuiFactory.createLayer(new OffsetPanel(scale, 2 * unit, 0, 2 * unit, 2 * unitY));
		tile = new OffsetPanel(scale, 4 * unit, 0, unit, unitY);
		tileHover = GuiFactory.createLayer(new OffsetPanel(scale, 5 * unit, 0, unit, unitY));
		tileActive = new OffsetPanel(scale, 6 * unit, 0, unit, unitY);
		largeIcon = new OffsetPanel(scale, 7 * unit, unitY, 32, 32);
		tileLower = new OffsetPanel(scale, 4 * unit, unitY, unit, unitY);
		// The animated tile wraps its region in a timed surface, with 1500L passed as the timing
		// value.
		tileAnimated = GuiFactory.createTimed(new OffsetPanel(scale, 5 * unit, unitY, unit, unitY), 1500L);
		tileLowerActive = new OffsetPanel(scale, 6 * unit, unitY, unit, unitY);
		// Small icons share column 7*50 = 350: flag, warn and fail sit at 0, 16 and 32, while clan
		// and gang sit 16 further, at 366.
		flagIcon = new OffsetPanel(scale, 7 * unit + 0, 0, 16, 16);
		warnIcon = new OffsetPanel(scale, 7 * unit + 0, 16, 16, 16);
		failIcon = new OffsetPanel(scale, 7 * unit + 0, 32, 16, 16);
		OffsetPanel clanBase =  new OffsetPanel(scale, 7 * unit + 16, 0, 16, 16);
		// Each group draws a tinted, margin-shifted copy of the base first and the base itself
		// second.
		clanIcon = GuiFactory.createGroup(new Surface[] {GuiFactory.createMargin(GuiFactory.createColored(clanBase, -2147483648), 1, -1, 1, -1), clanBase});
		OffsetPanel gangBase = new OffsetPanel(scale, 7 * unit + 16, 16, 16, 16);
		gangIcon = GuiFactory.createGroup(new Surface[] {GuiFactory.createMargin(GuiFactory.createColored(gangBase, -2147483648), 1, -1, 1, -1), gangBase});
		
		// register
		StringUtil.register(":user-fail:", failIcon);
		StringUtil.register(":user-warn:", warnIcon);
		StringUtil.register(":user-flag:", flagIcon);
		StringUtil.register(":user-clan:", clanIcon);
		StringUtil.register(":user-gang:", gangIcon);
	}

	public Surface getBackground() {
		return background;
	}

	public Surface getBackgroundHover() {
		return backgroundHover;
	}

	public Surface getTile() {
		return tile;
	}

	public Surface getTileHover() {
		return tileHover;
	}

	public Surface getTileActive() {
		return tileActive;
	}

	public Surface getLargeIcon() {
		return largeIcon;
	}

	public Surface getTileLower() {
		return tileLower;
	}

	public Surface getTileAnimated() {
		return tileAnimated;
	}

	public Surface getTileLowerActive() {
		return tileLowerActive;
	}
	
	public Surface getFlagIcon() {
		return flagIcon;
	}
	
	public Surface getWarnIcon() {
		return warnIcon;
	}
	
	public Surface getFailIcon() {
		return failIcon;
	}
	
	public Surface getClanIcon() {
		return clanIcon;
	}

	public Surface getGangIcon() {
		return gangIcon;
	}
}
