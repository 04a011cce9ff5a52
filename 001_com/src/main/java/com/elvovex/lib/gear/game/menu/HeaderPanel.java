/*
 * Builds the header button from one horizontal strip image cut into five equal frames. Frames 0 to
 * 3 fill the image entries of the button's text-icon style. Frame 4 is grouped with a replaceable
 * padded icon, and that group becomes the background and cursor image. setProgress later swaps the
 * icon and updates the frame-4 wrapper.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.Group;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.app.ui.dropdown.Handle;

class HeaderPanel extends Handle {

	/**
	 * Padded icon with 15/16 px margins; its delegate stays null until setProgress supplies one.
	 */
	private PaddedIcon frame;
	private StrokeWrapper progressBar;

	public HeaderPanel(ScaleSettings file) {
		super(new TextIconView(buildHeaderStyle(file)));

		frame = new PaddedIcon(null, 15, 16, 15, 16);

		// Frame width uses integer division by five, so a 203 px strip gives 40 px frames and the
		// frame-4 image starts at x = 160.
		int buttonWidth = file.getWidth() / 5;
		int buttonHeight = file.getHeight();
		progressBar = new StrokeWrapper(new TiledImage(file, 4*buttonWidth, 0,
			buttonWidth, buttonHeight));
		
		// background and border
		Group background = GuiFactory.createGroup(frame, progressBar);
		// The same group serves as every state image and as the cursor image, so a change made
		// through setProgress shows in all states.
		setAllImages(background);
		setCursorImage(background);
	}

	public void setProgress(Surface icon, int progressColor) {
		// Swaps the icon inside the padded frame and passes progressColor to setStrokeWidth on the
		// frame-4 wrapper.
		frame.setDelegate(icon);
		progressBar.setStrokeWidth(progressColor);
	}
	
	private static TextIconViewStyle buildHeaderStyle(ScaleSettings file) {

		int buttonWidth = file.getWidth() / 5;
		int buttonHeight = file.getHeight();

		// Seven color, offset and image triples follow. They use frames 0, 0, 1, 1, 2, 2 and 3 in
		// that order, and only the two frame-2 entries use offset (0, 1).
		return new TextIconViewStyle(
			Insets.none(), Point2.defaultPoint(), Spacing.defaultValue(),
			ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_R_VIEW_L, 0xff000000, Offset.of(0, 0), new TiledImage(file, 0*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, Offset.of(0, 0), new TiledImage(file, 0*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, Offset.of(0, 0), new TiledImage(file, 1*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, Offset.of(0, 0), new TiledImage(file, 1*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, Offset.of(0, 1), new TiledImage(file, 2*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, Offset.of(0, 1), new TiledImage(file, 2*buttonWidth, 0, buttonWidth, buttonHeight),
			0xff000000, Offset.of(0, 0), new TiledImage(file, 3*buttonWidth, 0, buttonWidth, buttonHeight));
	}
	
}
