package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.platform.gfx.texture.ArchiveFile;
import com.elvovex.lib.ui.draw.shape.Group;
import com.elvovex.lib.ui.draw.shape.Margin;
import com.elvovex.lib.ui.draw.shape.Region;
import com.elvovex.lib.ui.draw.shape.Tint;
import com.elvovex.lib.ui.image.Picture;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.widget.TextLabel;
import com.elvovex.lib.ui.widget.TextLabelStyle;
import com.elvovex.lib.ui.layout.style.spacing.Alignment;
import com.elvovex.lib.ui.layout.style.spacing.Gapping;
import com.elvovex.lib.ui.layout.style.spacing.MinimumSize;
import com.elvovex.lib.ui.layout.style.spacing.Padding;
import com.elvovex.lib.ui.layout.style.spacing.View;
import com.elvovex.lib.ui.layout.widget.control.button.Button;

/**
 * The header texture is split into five equal columns. Columns 0 to 3 are button states and column
 * 4 is the tinted progress bar.
 */
class HeaderPanel extends Button {

	private Margin frame;
	private Tint progressBar;

	public HeaderPanel(ArchiveFile file) {
		super(new TextLabel(buildHeaderStyle(file)));

		// The content starts as null and the frame stays empty until setProgress supplies an icon.
		frame = new Margin(null, 15, 16, 15, 16);

		int buttonWidth = file.getWidth() / 5;
		int buttonHeight = file.getHeight();
		// For example, a 500-pixel-wide texture gives 100-pixel columns, so the bar starts at
		// x=400.
		progressBar = new Tint(new Region(file, 4*buttonWidth, 0,
			buttonWidth, buttonHeight));
		
		// background and border
		Group background = new Group(frame, progressBar);
		// The same group serves as both background and border, so the icon and the bar are drawn
		// for both layers.
		setBackground(background);
		setBorder(background);
	}

	/**
	 * This replaces the framed icon and recolours the progress bar. It does not change the button
	 * state.
	 */
	public void setProgress(Picture icon, int progressColor) {
		frame.setContent(icon);
		progressBar.setColor(progressColor);
	}
	
	/**
	 * The seven regions reuse columns 0 to 3 across state pairs. The pressed pair, column 2, is
	 * shifted down by 1.
	 */
	private static TextLabelStyle buildHeaderStyle(ArchiveFile file) {

		int buttonWidth = file.getWidth() / 5;
		int buttonHeight = file.getHeight();

		return new TextLabelStyle(
			Padding.of(), MinimumSize.of(), Gapping.of(),
			StyleFactory.get().getButtonDefaults(), StyleFactory.get().getTextFont(), StyleFactory.get().getTextFont(), Alignment.TEXT_R_VIEW_L, 0xff000000, View.of(0, 0), new Region(file, 0*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, View.of(0, 0), new Region(file, 0*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, View.of(0, 0), new Region(file, 1*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, View.of(0, 0), new Region(file, 1*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, View.of(0, 1), new Region(file, 2*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, View.of(0, 1), new Region(file, 2*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, View.of(0, 0), new Region(file, 3*buttonWidth, 0, buttonWidth, buttonHeight));
	}
	
}
