/*
 * Cuts a horizontal strip into fifteen icons of equal width, each an OffsetPanel over the same
 * scale settings. Seven of them are registered with StringUtil under text tokens so that formatted
 * strings can embed them. The getters hand back the panels unchanged. There is no usable default:
 * the no-argument constructor always throws, so callers must supply the strip's settings.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;

public class IconSet {

	// the icons, cut from a horizontal strip of 15
	private final Surface gameIcon;
	private final Surface competitionIcon;
	private final Surface userIcon;
	private final Surface icon4;
	private final Surface icon5;
	private final Surface icon6;
	private final Surface randomIcon;
	private final Surface fairIcon;
	private final Surface rateIcon;
	private final Surface dareIcon;
	private final Surface icon11;
	private final Surface icon12;
	private final Surface icon13;
	private final Surface icon14;
	private final Surface icon15;
	
	public IconSet() {
		// there is no default icon set
		throw new RuntimeBootException("Default icons not available.");
	}
	
	public IconSet(ScaleSettings settings) {
		// Integer division: a strip width not divisible by 15 leaves the remainder unused at the
		// right. For example, width 460 gives icons 30 wide, covering 450.
		int width = settings.getWidth()/15;
		// Every icon spans the full height of the strip.
		int height = settings.getHeight();
		// Offsets run 0, width, 2*width and so on, so icon k starts at (k-1)*width; with width 30,
		// icon 15 starts at 420.
		gameIcon = new OffsetPanel(settings, width*0, 0, width, height);
		competitionIcon = new OffsetPanel(settings, width*1, 0, width, height);
		userIcon = new OffsetPanel(settings, width*2, 0, width, height);
		icon4 = new OffsetPanel(settings, width*3, 0, width, height);
		icon5 = new OffsetPanel(settings, width*4, 0, width, height);
		icon6 = new OffsetPanel(settings, width*5, 0, width, height);
		randomIcon = new OffsetPanel(settings, width*6, 0, width, height);
		fairIcon = new OffsetPanel(settings, width*7, 0, width, height);
		rateIcon = new OffsetPanel(settings, width*8, 0, width, height);
		dareIcon = new OffsetPanel(settings, width*9, 0, width, height);
		icon11 = new OffsetPanel(settings, width*10, 0, width, height);
		icon12 = new OffsetPanel(settings, width*11, 0, width, height);
		icon13 = new OffsetPanel(settings, width*12, 0, width, height);
		icon14 = new OffsetPanel(settings, width*13, 0, width, height);
		icon15 = new OffsetPanel(settings, width*14, 0, width, height);
		
		// Registration happens in the constructor, so each new IconSet registers its panels again
		// under the same tokens.
		StringUtil.register(":play-game:", gameIcon);
		StringUtil.register(":play-comp:", competitionIcon);
		StringUtil.register(":play-user:", userIcon);
		// Icons 4 to 6 and 11 to 15 get no token and are reachable only through their getters.
		StringUtil.register(":play-rand:", randomIcon);
		StringUtil.register(":play-fair:", fairIcon);
		StringUtil.register(":play-rate:", rateIcon);
		StringUtil.register(":play-dare:", dareIcon);
	}
	
	public Surface getGameIcon() {
		return gameIcon;
	}
	
	public Surface getCompetitionIcon() {
		return competitionIcon;
	}
	
	public Surface getUserIcon() {
		return userIcon;
	}
	
	public Surface getIcon4() {
		return icon4;
	}
	
	public Surface getIcon5() {
		return icon5;
	}
	
	public Surface getIcon6() {
		return icon6;
	}
	
	public Surface getRandomIcon() {
		return randomIcon;
	}
	
	public Surface getFairIcon() {
		return fairIcon;
	}
	
	public Surface getRateIcon() {
		return rateIcon;
	}
	
	public Surface getDareIcon() {
		return dareIcon;
	}
	
	public Surface getIcon11() {
		return icon11;
	}
	
	public Surface getIcon12() {
		return icon12;
	}
	
	public Surface getIcon13() {
		return icon13;
	}
	
	public Surface getIcon14() {
		return icon14;
	}
	
	public Surface getIcon15() {
		return icon15;
	}
		
}
