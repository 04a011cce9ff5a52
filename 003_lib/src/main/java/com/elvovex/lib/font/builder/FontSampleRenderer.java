/*
 * Renders a font preview panel by drawing into an offscreen buffer each frame, then copying that
 * buffer to the renderer. The selected indices of the dropdowns handed in pick the font, the
 * background and text colours, the opacity, the text style and the column count; the owner
 * supplies the scroll offset. render fits the buffer to the current size, fills the background,
 * draws one sample line per listed pixel size, then a metrics box with guide lines and an offset
 * label.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.color.NamedColor;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.collection.ObjectList;

class FontSampleRenderer extends AbstractController {
	
	final FontGenerator owner;
	
    final ObjectList fontSource;
    final Dropdown sizeIndex;
    /**
     * Each pair holds the background NamedColor first and the text NamedColor second; render casts
     * both without checks.
     */
    final Pair[] colors;
    final Dropdown colorIndex;
    final Dropdown opacityIndex;
    final Pair[] fontStyles;
    final Dropdown styleIndex;
    
    final Dropdown columnCount;
	
	/**
	 * Kept across frames and rebuilt only when the component size changes.
	 */
	private ScalableTileSource buffer;
	
	FontSampleRenderer(FontGenerator owner, ObjectList fontSource, Dropdown sizeIndex, Pair[] colors, Dropdown colorIndex, Dropdown opacityIndex, Pair[] fontStyles, Dropdown styleIndex, Dropdown columnCount) {
		this.owner = owner;
		this.fontSource = fontSource;
		this.sizeIndex = sizeIndex;
		this.colors = colors;
		this.colorIndex = colorIndex;
		this.opacityIndex = opacityIndex;
		this.fontStyles = fontStyles;
		this.styleIndex = styleIndex;
		this.columnCount = columnCount;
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
		if ((buffer == null) || (buffer.getWidth() != getWidth()) || (buffer.getHeight() != getHeight())) {
			if (buffer != null) buffer.release();
			buffer = BootController.contentLoader.createBuffer(getWidth(), getHeight(), ScaleMode.PIXELY);
		}
		
		Painter painter = buffer;
		
		// move offset?
		float pos = owner.scrollOffset / 10f;
		// The scroll offset is in tenths of a pixel, e.g. 25 gives 2.5.
		painter.translate(0, pos);
		
		MonospacedFont font = (MonospacedFont)fontSource.get(sizeIndex.getSelectedIndex());
		
		// clear background
		painter.fillRect(0, 0, getWidth(), getHeight(), ((NamedColor)colors[colorIndex.getSelectedIndex()].getFirst()).getRgb());
		
		// draw text
		int w = Integer.MAX_VALUE;
		// Line height is 75 percent of the ascent in integer maths, e.g. ascent 20 gives 15.
		int h = font.getStyle().getAscent() * 75 / 100;
		// The opacity index is a transparency percentage: 0 draws fully opaque, 30 draws at alpha
		// 0.7.
		painter.setAlpha((100 - opacityIndex.getSelectedIndex()) / 100f);
		
		TextEffects textStyle = (TextEffects)fontStyles[styleIndex.getSelectedIndex()].getSecond();
		// Only a constant tint can be recoloured; the text colour is written into the shared
		// TextEffects, so it stays set after this frame.
		if (textStyle.getTint() instanceof ConstantBlender) {
			// set text color
			int rgb = ((NamedColor)colors[colorIndex.getSelectedIndex()].getSecond()).getRgb();
			((ConstantBlender)textStyle.getTint()).setValue(rgb);
		}
		
		float[] sizes = {4, 5, 6, 7, 8, 9, 10, 11, 11.5f, 12, 13, 14, 15, 16, 18, 20, 21, 22, 23, 24, 25, 26, 28, 30, 32, 48, 64, 80, 120};
		int y = 0;
		for (int i = 0; i < sizes.length; i++) {
			// The scale maps the font's own size to the target, e.g. target 8 on a 16 px font
			// gives 0.5.
			float scale = sizes[i] / font.getStyle().getSize();
			
			String s = String.valueOf(sizes[i]);
			CharSequence text = StringUtil.format("MA "+s+"px {LINE}sample{/LINE} {KILL}blurb7{/KILL}text at {BOLD}cap "+font.getStyle().getSize()+"px{/BOLD} {FILL:0x600000ff}for{/FILL} rendering /w 日本語 と เลขไทย。[Ü✓✕] ♚♛♜♝♞♟♔♕♖♗♘♙");
			
			painter.translate(0, y);
			painter.setScale(scale);
			font.draw(painter, text, textStyle, 0, 0, w, h, KerningMode.POPULAR, KerningMode.POPULAR);
			painter.reset();
			painter.finish();
			
			// The next line starts below the scaled height plus 2 px, truncated, e.g. 0 + 15*0.5 +
			// 2 = 9.5 becomes 9.
			y = (int)(y+(h*scale+2));
		}
		
		
		// draw font metrics sample
		int columnCount = this.columnCount.getSelectedIndex()+1;
		String s = " My Ünfo 7x. ";
		
		TextEffects textStyle2 = TextEffects.create().disableOutline();
		int w2 = font.widthOf(s);
		int h2 = font.get();
		int pad = 5;
		// Places the metrics box in the first column, against its right edge with a 5 px gap, e.g.
		// width 600, two columns and w2 100 give x 195.
		int x = getWidth() / columnCount - (w2+pad);
		int tmpY = pad;
		painter.translate(x, 0);
		
		// draw metrics
		int ascent = font.getStyle().getAscent();
		int baseline = font.getStyle().getBaseline();
		int size = baseline-font.getStyle().getSize();
		int midline = baseline-font.getStyle().getMidline();
		int undline = baseline-font.getStyle().getDescent();
		
		painter.fillRect(0, tmpY, w2, h2, 0xA0000000);
		painter.drawLine(0, tmpY+size, w2-1, tmpY+size, 0xFF00BFFF);
		painter.drawLine(0, tmpY+midline, w2-1, tmpY+midline, 0xFF00BFFF);
		painter.drawLine(0, tmpY+baseline, w2-1, tmpY+baseline, 0xFF008FFF);
		painter.drawLine(0, tmpY+undline, w2-1, tmpY+undline, 0xFF00BFFF);
		
		font.draw(painter, s, textStyle2, 0, tmpY, w2, h2, KerningMode.POPULAR, KerningMode.POPULAR);
		// metrics again
		painter.drawLine(0, tmpY, w2-1, tmpY, 0xFFFF9000);
		painter.drawLine(0, tmpY+ascent, w2-1, tmpY+ascent, 0xFFFF9000);
		
		// draw offset
		GuiFactory.getInstance().draw(painter, (pos >= 0 ? "+" : "")+String.valueOf(pos)+" | Keys: +/-", 0xFF000000, 0, tmpY+h2+2, w2, 0);
		painter.finish();
		painter.popState();
		painter.finish();
		
		// re-draw buffer
		renderer.setBounds(0, getWidth(), 0, getHeight());
		renderer.setColumns(columnCount);
		renderer.drawImage(buffer, 0, 0);
		renderer.reset();
		renderer.flush();
	}
	
}
