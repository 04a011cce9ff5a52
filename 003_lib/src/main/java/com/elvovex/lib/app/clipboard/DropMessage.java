/*
 * Controller that paints a centered drop prompt, but only while the Pane from getScreen() exists
 * and has no children; it reports zero for every preferred and derived size, so it claims no
 * layout space. The translated prompt and the text renderer are cached in fields and rebuilt only
 * when the default locale or the computed font size changes.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.app.text.style.motion.Animation;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class DropMessage extends AbstractController {
	
	private CharSequence text;
	private Locale style;
	private TextRenderer renderer;
	private int size;

	final DropBrowser owner;
	
	DropMessage(DropBrowser owner) {
		this.owner = owner;
	}

	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getWidthAt(int height) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public int getHeightAt(int width) {
		return 0;
	}

	@Override
	public void render(Renderer renderer) {
		Pane component = getScreen();
		if (component != null && !component.hasChildren()) {
			// NOTE: no children -> display a message
			// update the text if the locale changed
			if (text == null || (style != Locale.getDefault())) {
				style = Locale.getDefault();
				text = StringUtil.join(Animation.ENTER, 140L).concat("   " + Messages.translateIn(style, "DropFile[i18n]: Drop File") + "   ").concat(StringUtil.join(Animation.EXIT, 140L));
			}
			// create new text renderer if necessary
			int width = getWidth();
			int height = getHeight();
			// Font size is a tenth of the larger side, kept within 12..32; e.g. a 400x150 area
			// gives 40, clamped to 32, while 90x60 gives 9, raised to 12.
			int size = MathUtil.clamp(MathUtil.max(width, height)/10, 12, 32);
			if (this.renderer == null || (size != this.size)) {
				this.size = size;
				this.renderer = CachedText.create(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), this.size), TextEffects.create().enableShadow());
			}
			// position and draw text
			int textWidth = this.renderer.widthOf(text);
			int textHeight = this.renderer.get();
			// Halving the leftover space centres the text; if the text is wider than the area, the
			// x offset goes negative.
			this.renderer.draw(renderer, text, 0x40404040, (width - textWidth)/2, (height - textHeight)/2, textWidth, textHeight);
		}
	}

}
