package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.text.StringUtil;

/**
 * Label showing the frame's image size, colored by how much it grows compared with the frame size.
 */
class ImageSizeLabelUpdater extends TextValue {

	// the parent that owns us
	final EditorWindow owner;
	
	// the input size
	private int lastWidth = -1;
	/**
	 * The value -1 means nothing is cached, so the first real frame always refreshes the text.
	 */
	private int lastHeight = -1;

	// the output size
	private int lastScaledWidth = -1;
	private int lastScaledHeight = -1;
	
	ImageSizeLabelUpdater(EditorWindow owner, Ticker model) {
		super(model);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		// frame?
		MovieFrame tempFile = owner.document.document().getPicture();
		if (tempFile != null) {
			int width = tempFile.getWidth();
			int height = tempFile.getHeight();
			// The image is assumed to be a Bitmap; any other type causes a ClassCastException.
			int scaleWidth = tempFile.getImage().getWidth();
			int scaleHeight = tempFile.getImage().getHeight();
			// diff?
			if ((width != lastWidth) || (scaleWidth != lastScaledWidth) || 
					(height != lastHeight) || (scaleHeight != lastScaledHeight)) {
				// update memory
				lastWidth = width;
				lastHeight = height;
				lastScaledWidth = scaleWidth;
				lastScaledHeight = scaleHeight;
				// update text
				String scale = Integer.toString(scaleWidth) + "x" + scaleHeight;
				// Plain int multiplication, so very large dimensions can overflow.
				int sizeScaled = scaleWidth * scaleHeight;
				int size = width * height;
				CharSequence text;
				// At 300 percent or more the text blinks in orange. For example, a 100x100
				// frame with a 200x200 image gives 40000 >= 30000.
				if (sizeScaled >= 300 * size / 100) {
					text = StringUtil.wink(scale, 0xFFFF6C00);  // orange
				}
				else if (sizeScaled >= 200 * size / 100) {
					text = StringUtil.tint(scale, 0xFFFF6C00);  // orange
				}
				else if (sizeScaled >= 200 * size / 100) {
					text = StringUtil.tint(scale, 0xFFFFF200);  // yellow
				}
				else {
					text = StringUtil.tint(scale, 0xFFD0D0D0);  // light gray
				}
				// The text is only rebuilt when one of the four dimensions changes.
				setText(StringUtil.format(": " + text)); 
			}
		}
		else {
			// reset memory
			lastWidth = -1;
			lastHeight = -1;
			lastScaledWidth = -1;
			lastScaledHeight = -1;
			// reset text
			setText(null);
		}
		
		// next
		super.update(clock);
	}

}
