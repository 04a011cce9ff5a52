/*
 * Draws the loading image and a translated please-wait text followed by the owner's progress. It
 * keeps a fixed preferred size of 250 by 165, whatever width or height it is offered.
 */
package com.elvovex.lib.gear.loading;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class WaitingLabel extends DrawablePanel {

	private String text = Messages.translate("PleaseWait[i18n]: Please Wait") + "... ";

	final LoadScreenBase owner;
	
	WaitingLabel(LoadScreenBase owner) {
		this.owner = owner;
	}

	@Override
	public int getPreferredWidth() {
		return 250;
	}

	@Override
	public int getWidthAt(int height) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		return 165;
	}

	@Override
	public int getHeightAt(int width) {
		return getPreferredHeight();
	}
	
	@Override
	public void render(Renderer graphics) {
		int width = getWidth();
		int height = 125; // image size
		// If the image is exactly as wide as the label, it is drawn whole; otherwise it is treated
		// as a horizontal strip of frames, each as wide as the label and 125 high.
		if (owner.getContent().getLoadingImage().getWidth() == width) {
			graphics.drawImage(owner.getContent().getLoadingImage(), 0.0F, 0.0F);
		} else {
			int count = 4; // image count
			// The frame advances every 100 units of getTime and cycles through 4 frames: at time
			// 1250, 1250 / 100 = 12 and 12 % 4 = 0, so the frame starts at x = 0.
			int index = (int)(BootController.systemInfo.getTime() / 100 % count);
			graphics.drawImageRegion(owner.getContent().getLoadingImage(), index * width, 0.0F, width, height, 0.0F, 0.0F, width, height);
		}
		
		// A progress of 0.5 becomes 5000, which is formatted as a ratio over 100 and then
		// left-padded with '0' to 6 characters.
		String progress = text + StringUtil2.padLeft(PlainFormatter.PLAIN.formatRatio((int)(owner.getProgress() * 10000), 100), 6, '0');

		TextRenderer font = ViewFactory.getInstance().getNormalFont();
		// The text box starts 100 left of the label and is 200 wider than it, so the centred text
		// may extend past both edges; it sits 20 below the image.
		font.draw(graphics, progress, -1325400065, -100, height + 20, width + 200, 30, KerningMode.CENTRED, KerningMode.POPULAR);
	}

}
