/*
 * Draws a TextLabel's tooltip as an overlay: a bubble visual with the label text placed beside the
 * label. Horizontal and then vertical alignment pick an anchor point and one of four directions.
 * Each direction has a normal bubble and a flipped one, and the flipped one is used when the text
 * would run past the window edge. The constructor copies every style value from a TooltipConfig,
 * and the model must be set before drawing. drawOverlay remembers when the label last changed
 * visibility, so the bubble receives the elapsed time.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.base.graphics.visual.Visual;
import com.elvovex.lib.base.graphics.visual.layout.Direction;
import com.elvovex.lib.base.gui.model.Model;
import com.elvovex.lib.base.gui.model.common.Window;
import com.elvovex.lib.app.ui.dropdown.TextLabel;
import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.gui.style.value.Anchor;
import com.elvovex.lib.base.gui.style.value.Insets;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Tooltip view.
 * 
 */

public class Tooltip implements Component {

	/**
	 * Key under which the style factory stores the TooltipConfig; the ViewFactory constructor
	 * looks the config up by it.
	 */
	public static final CacheKey STYLE_KEY = new CacheKey();

	// --- HELPER ---
	
	private TextLabel model;
	
	// --- CONFIG ---

	private TextRenderer textRenderer;
	private int textTint;
	/**
	 * Used as the text's layout width, not as a margin; every box width is built from it.
	 */
	private int textPadding;

	// values for north facing box
	private Visual northFlipBox;
	/**
	 * Each direction has a Box/Insets/Anchor triple and a Flip triple. Insets are the space
	 * between the bubble edge and the text, and the anchor is an offset from the label point.
	 */
	private Insets northFlipInsets;
	private Anchor northFlipAnchor;

	private Visual northBox;
	private Insets northInsets;
	private Anchor northAnchor;

	// values for south facing box
	private Visual southFlipBox;
	private Insets southFlipInsets;
	private Anchor southFlipAnchor;

	private Visual southBox;
	private Insets southInsets;
	private Anchor southAnchor;

	// values for east facing box
	private Visual eastFlipBox;
	private Insets eastFlipInsets;
	private Anchor eastFlipAnchor;

	private Visual eastBox;
	private Insets eastInsets;
	private Anchor eastAnchor;

	// values for west facing box
	private Visual westFlipBox;
	private Insets westFlipInsets;
	private Anchor westFlipAnchor;

	private Visual westBox;
	private Insets westInsets;
	private Anchor westAnchor;
	
	// --- STATE ---
	
	private boolean wasShown;
	/**
	 * wasShown mirrors the model's last seen visibility, and showTime is the renderer time when
	 * that visibility last changed.
	 */
	private double showTime;
	
	// --- CONSTRUCTOR ---

	public Tooltip(ViewFactory styles) {
		this((TooltipConfig)styles.lookup(STYLE_KEY));
	}

	public Tooltip(TooltipConfig config) {
		textRenderer = config.textRenderer;
		textTint = config.textTint;
		textPadding = config.textPadding;
		northFlipBox = config.northFlipBox;
		northFlipInsets = config.northFlipInsets;
		northFlipAnchor = config.northFlipAnchor;
		northBox = config.northBox;
		northInsets = config.northInsets;
		northAnchor = config.northAnchor;
		southFlipBox = config.southFlipBox;
		southFlipInsets = config.southFlipInsets;
		southFlipAnchor = config.southFlipAnchor;
		southBox = config.southBox;
		southInsets = config.southInsets;
		southAnchor = config.southAnchor;
		eastFlipBox = config.eastFlipBox;
		eastFlipInsets = config.eastFlipInsets;
		eastFlipAnchor = config.eastFlipAnchor;
		eastBox = config.eastBox;
		eastInsets = config.eastInsets;
		eastAnchor = config.eastAnchor;
		westFlipBox = config.westFlipBox;
		westFlipInsets = config.westFlipInsets;
		westFlipAnchor = config.westFlipAnchor;
		westBox = config.westBox;
		westInsets = config.westInsets;
		westAnchor = config.westAnchor;
	}

	public void setModel(TextLabel tooltip) {
		this.model = tooltip;
	}
	
	// --- ELEMENT ---
	
	@Override
	public void draw(Renderer source) {
		// nothing yet
	}
	
	@Override
	public void drawOverlay(Renderer source) {
		// check if first time we are shown
		if (model.isVisible() != wasShown) {
			wasShown = model.isVisible();
			showTime = source.getTime();
		}
		
		// check text
		CharSequence s = model.getText();
		// Nothing is drawn while the label is hidden or its text is null.
		if (wasShown && (s != null)) {
    		// calculate time
    		double time = source.getTime() - showTime;
    		
    		// get direction by absolute alignment
    		Direction direction;
    		int x = model.getX();
    		int y = model.getY();
    		// Horizontal alignment puts the anchor x at the label's left edge, centre or right
    		// edge and sets a first direction; any other alignment throws.
    		switch(model.getHorizontalAlignment()) {
    			case LEFT: {
    				direction = Direction.WEST;
    				break;
    			}
    			case CENTER: {
    				direction = Direction.NORTH;
    				x += (model.getWidth()) / 2;
    				break;
    			}
    			case RIGHT: {
    				direction = Direction.EAST;
    				x += model.getWidth();
    				break;
    			}
    			default: {
    				throw new RuntimeException("Alignment not implemented: " + model.getHorizontalAlignment());
    			}
    		}
    		
    		// place at relative alignment
    		switch(model.getVerticalAlignment()) {
				// Vertical alignment then overrides: TOP forces NORTH and BOTTOM forces SOUTH,
				// while MIDDLE keeps the horizontal choice, so LEFT plus MIDDLE gives WEST. y
				// moves to the label's top, middle or bottom.
				case TOP: {
	    			direction = Direction.NORTH;
					break;
				}
				case MIDDLE: {
					if (direction == null) {
	    				direction = Direction.WEST;
					}
					y += (model.getHeight()) / 2;
					break;
				}
				case BOTTOM: {
	    			direction = Direction.SOUTH;
					y += model.getHeight();
					break;
				}
				default: {
					throw new RuntimeException("Alignment not implemented: " + model.getVerticalAlignment());
				}
			}
    		
    		// calculate placement
    		Window display = model.getWindow();
    		// Window coordinates are used only in the overflow tests; the bubble itself is placed
    		// at the label's local x and y.
    		int displayX = x + model.getOriginX();
    		int displayY = y + model.getOriginY();
    		int displayWidth = display.getWidth();
    		int displayHeight = display.getHeight();
    		
    		// calculate minimum dimension
    		final int textWidth = textPadding;
    		int boxWidth;
    		int boxHeight;
    		int margin = 60;
    		// Text height comes from the renderer for s at the fixed textWidth, so only the height
    		// varies with the text.
    		int textHeight = textRenderer.getTextHeight(s, textWidth);
    		
    		Visual tooltip;
    		Insets insets;
    		int px;
    		int py;
    		
    		// NORTH and SOUTH flip on horizontal overflow, and EAST and WEST on vertical overflow.
    		// Example: in an 800-wide window with displayX 700 and textWidth 100, 700+100+60 = 860
    		// > 800, so the north flip box is used.
    		switch(direction) {
    			case NORTH: {
    				if (displayX + textWidth + margin > displayWidth) {
    					tooltip = northFlipBox;
    					insets = northFlipInsets;
    					boxWidth = textWidth + insets.getLeft() + insets.getRight();
    					boxHeight = textHeight + insets.getTop() + insets.getBottom();
    					// The flipped north box ends at the anchor on both axes, sitting left of
    					// the point and above it.
    					px = x + northFlipAnchor.getX() - boxWidth;
    					py = y + northFlipAnchor.getY() - boxHeight;
    				} else {
    					tooltip = northBox;
    					insets = northInsets;
    					boxWidth = textWidth + insets.getLeft() + insets.getRight();
    					boxHeight = textHeight + insets.getTop() + insets.getBottom();
    					px = x + northAnchor.getX();
    					// The normal north box starts at the anchor x and ends at the anchor y, so
    					// it opens up and to the right.
    					py = y + northAnchor.getY() - boxHeight;
    				}
    				break;
    			}
    			case SOUTH: {
    				if (displayX + textWidth + margin > displayWidth) {
    					tooltip = southFlipBox;
    					insets = southFlipInsets;
    					boxWidth = textWidth + insets.getLeft() + insets.getRight();
    					boxHeight = textHeight + insets.getTop() + insets.getBottom();
    					// South boxes start at the anchor y and open downward; the flip only moves
    					// them left of the anchor.
    					px = x + southFlipAnchor.getX() - boxWidth;
    					py = y + southFlipAnchor.getY();
    				} else {
    					tooltip = southBox;
    					insets = southInsets;
    					boxWidth = textWidth + insets.getLeft() + insets.getRight();
    					boxHeight = textHeight + insets.getTop() + insets.getBottom();
    					px = x + southAnchor.getX();
    					py = y + southAnchor.getY();
    				}
    				break;
    			}
    			case WEST: {
    				if (displayY + textHeight + margin > displayHeight) {
    					tooltip = westFlipBox;
    					insets = westFlipInsets;
    					boxWidth = textWidth + insets.getLeft() + insets.getRight();
    					boxHeight = textHeight + insets.getTop() + insets.getBottom();
    					// West boxes always sit left of the anchor; the flip moves them above it
    					// instead of below.
    					px = x + westFlipAnchor.getX() - boxWidth;
    					py = y + westFlipAnchor.getY() - boxHeight;
    				} else {
    					tooltip = westBox;
    					insets = westInsets;
    					boxWidth = textWidth + insets.getLeft() + insets.getRight();
    					boxHeight = textHeight + insets.getTop() + insets.getBottom();
    					px = x + westAnchor.getX() - boxWidth;
    					py = y + westAnchor.getY();
    				}
    				break;
    			}
    			case EAST: {
    				if (displayY + textHeight + margin > displayHeight) {
    					tooltip = eastFlipBox;
    					insets = eastFlipInsets;
    					boxWidth = textWidth + insets.getLeft() + insets.getRight();
    					boxHeight = textHeight + insets.getTop() + insets.getBottom();
    					// East boxes always start right of the anchor; the flip moves them above
    					// it.
    					px = x + eastFlipAnchor.getX();
    					py = y + eastFlipAnchor.getY() - boxHeight;
    				} else {
    					tooltip = eastBox;
    					insets = eastInsets;
    					boxWidth = textWidth + insets.getLeft() + insets.getRight();
    					boxHeight = textHeight + insets.getTop() + insets.getBottom();
    					px = x + eastAnchor.getX();
    					py = y + eastAnchor.getY();
    				}
    				break;
    			}
    			// After the switch, the bubble is drawn at (px, py) with the elapsed time, and the
    			// text is drawn inside it, inset by the chosen insets, at textWidth by textHeight.
    			default: {
    				throw new RuntimeException("Direction not implmented: " + direction);
    			}
    		}
    		
    		// draw bubble
    	    tooltip.draw(source, px, py, boxWidth, boxHeight, time);
    	    
    	    // draw text
    	    textRenderer.draw(source, s, textTint, KerningMode.POPULAR, KerningMode.POPULAR, px + insets.getLeft(), py + insets.getTop(), textWidth, textHeight);
		}
	}

	/**
	 * All four size queries return zero, and draw does nothing, so drawOverlay does all the
	 * drawing.
	 */
	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getPreferredWidth(int y) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public int getPreferredHeight(int x) {
		return 0;
	}

	@Override
	public void setModel(Model model) {
		// Throws ClassCastException unless the model is a TextLabel.
		setModel((TextLabel)model);
	}
	
}
