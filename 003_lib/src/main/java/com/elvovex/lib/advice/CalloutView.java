/*
 * Draws a callout bubble around a highlighted label, taking its whole look from an AdviceLayout
 * that the factory holds under styleKey. The label arrives through setHighlight or onLayoutChanged
 * and must be set before any sizing or drawing, since every method reads it. When the label has no
 * text, onItemAction draws a single arrow frame beside it. Otherwise it draws a framed text box
 * whose corner frame, position and wrap width are picked from the label's alignment and screen
 * position, moving or rewrapping the box to keep it on screen. pulsing and pulseStart measure how
 * long the label has been active, which drives the pulse and frame animations, and lastDirection
 * with arrowShape caches the rotated flashing arrow.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.app.ui.dropdown.TextLabel;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.core.spi.view.ItemViewModel;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.emoticon.Keyboard;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;

/**
 * Callout control
 */
public class CalloutView implements ItemViewModel {

	// style.
	public static final ComponentKey styleKey = new ComponentKey();

	// the given label to show highlight.
	private TextLabel labelModel;

	// animated?
	private final boolean animated;

	// show a flashing arrow?
	private final boolean showArrow;

	// text attributes.
	private final TextRenderer textRenderer;
	/**
	 * Colour passed to textRenderer.draw for the callout text.
	 */
	private final int textColor;
	
	// text properties.
	private final int maxWidth;
	
	// frames and spacing.
	private final Surface bodyFrame;
	/**
	 * Margin of the unaligned box, also used by every size query, so getMinWidth and getMinHeight
	 * match the box drawn when alignment is null.
	 */
	private final Insets bodyMargin;

	/**
	 * northFrame is used when the anchor sits right of the screen's centre and the box extends
	 * left of it, and northSideFrame when the box extends right; both sit above the anchor.
	 */
	private final Surface northFrame;
	private final Insets northMargin;
	private final Offset northPadding;
	private final Surface northSideFrame;
	private final Insets northSideMargin;
	private final Offset northSidePadding;

	/**
	 * Used below the label when the box extends left of the anchor, for SOUTH and as NORTH's
	 * fallback.
	 */
	private final Surface northEdgeFrame;
	private final Insets northEdgeMargin;
	private final Offset northEdgePadding;

	/**
	 * Used below the label when the box extends right of the anchor, for SOUTH and as NORTH's
	 * fallback.
	 */
	private final Surface southFrame;
	private final Insets southMargin;
	private final Offset southPadding;

	/**
	 * eastFrame places the box above the anchor when the anchor is in the lower half of the
	 * screen, and eastSideFrame places it below otherwise.
	 */
	private final Surface eastFrame;
	private final Insets eastMargin;
	private final Offset eastPadding;
	private final Surface eastSideFrame;
	private final Insets eastSideMargin;
	private final Offset eastSidePadding;

	/**
	 * Same split as east, with the box extending left of the label's left edge.
	 */
	private final Surface westFrame;
	private final Insets westMargin;
	private final Offset westPadding;
	private final Surface westSideFrame;
	private final Insets westSideMargin;
	private final Offset westSidePadding;

	/**
	 * Stretched vertically along the left edge of the content area and grown outward by
	 * arrowMargin.
	 */
	private final Surface arrowTailFrame;
	private final Insets arrowMargin;
	/**
	 * Drawn at natural size just left of the text; its width minus 10 gives the text inset.
	 */
	private final Surface textFrame;
	/**
	 * Drawn for an unaligned label without text, and used as the minimum size in that case.
	 */
	private final Surface defaultFrame;

	/**
	 * Drawn alone when the label has no text, one frame per alignment.
	 */
	private final Surface northArrowFrame;
	private final Surface eastArrowFrame;
	private final Surface southArrowFrame;
	private final Surface westArrowFrame;

	// state for cursor direction.	
	private Heading lastDirection = null;
	/**
	 * Rebuilt only when the alignment differs from lastDirection.
	 */
	private Keyboard arrowShape = null;

	// pulse target.
	private boolean pulsing;
	/**
	 * Renderer time when isActive last changed; animation time counts from here.
	 */
	private long pulseStart;
	
	/**
	 * Casts whatever the factory holds under styleKey to AdviceLayout, so an entry of another type
	 * fails with ClassCastException.
	 */
	public CalloutView(ViewFactory factory) {
		this((AdviceLayout)factory.find(styleKey));
	}
	
	/**
	 * When pulsating, the font is wrapped in CachedText with the outline disabled; otherwise the
	 * layout font is used directly.
	 */
	public CalloutView(AdviceLayout layout) {
		this.animated = layout.pulsating;
		if (animated) {
			this.textRenderer = CachedText.create(layout.font, TextEffects.create().disableOutline());
		} else {		
			this.textRenderer = layout.font;
		}
		this.showArrow = layout.flashing;
		this.textColor = layout.fontColor;

		this.maxWidth = layout.width;

		this.bodyFrame = layout.view;
		this.bodyMargin = layout.viewPad;

		this.northFrame = layout.viewNl;
		this.northMargin = layout.viewNlPad;
		this.northPadding = layout.viewNlOff;
		this.northSideFrame = layout.viewNr;
		this.northSideMargin = layout.viewNrPad;
		this.northSidePadding = layout.viewNrOff;

		this.northEdgeFrame = layout.viewSl;
		this.northEdgeMargin = layout.viewSlPad;
		this.northEdgePadding = layout.viewSlOff;

		this.southFrame = layout.viewSr;
		this.southMargin = layout.viewSrPad;
		this.southPadding = layout.viewSrOff;

		this.eastFrame = layout.viewEt;
		this.eastMargin = layout.viewEtPad;
		this.eastPadding = layout.viewEtOff;
		this.eastSideFrame = layout.viewEb;
		this.eastSideMargin = layout.viewEbPad;
		this.eastSidePadding = layout.viewEbOff;

		this.westFrame = layout.viewWt;
		this.westMargin = layout.viewWtPad;
		this.westPadding = layout.viewWtOff;
		this.westSideFrame = layout.viewWb;
		this.westSideMargin = layout.viewWbPad;
		this.westSidePadding = layout.viewWbOff;

		this.arrowTailFrame = layout.viewBg;
		this.arrowMargin = layout.viewBgPad;
		this.textFrame = layout.surface;
		this.defaultFrame = layout.grid;

		this.northArrowFrame = layout.rotated000;
		this.eastArrowFrame = layout.rotated090;
		this.southArrowFrame = layout.rotated180;
		this.westArrowFrame = layout.rotated270;
	}

	/**
	 * Must run before any size query or draw; every other method dereferences labelModel.
	 */
	public void setHighlight(TextLabel labelModel) {
		this.labelModel = labelModel;
	}
	
	/**
	 * An aligned callout reports 0 because it is placed around the label at draw time. Unaligned
	 * text needs margins plus maxWidth, e.g. margins 8 and 8 with maxWidth 200 give 216, the same
	 * width the draw code computes.
	 */
	@Override
	public int getMinWidth() {
		// do we need to draw our callout?
		Heading alignment = labelModel.getAlignment();
		if (alignment == null) {
			// we do, there is text?
			CharSequence text = labelModel.getText();
			if (text == null) {
				// no, just return minimum
				return defaultFrame.getWidth();
			}
			// yes, draw using our preferred size
			return bodyMargin.getLeft() + maxWidth + bodyMargin.getRight(); 
		} else {
			// we don't (callout is disabled), need no space.
			return 0;
		}
	}
	
	/**
	 * The height argument is ignored; the result is the same as getMinWidth().
	 */
	@Override
	public int getMinWidth(int height) {
		// do we need to draw our callout?
		Heading alignment = labelModel.getAlignment();
		if (alignment == null) {
			// we do, there is text?
			CharSequence text = labelModel.getText();
			if (text == null) {
				// no, just return minimum
				return defaultFrame.getWidth();
			}
			// yes, draw using our preferred size.
			return bodyMargin.getLeft() + maxWidth + bodyMargin.getRight(); 
		} else {
			// we don't (callout is disabled), need no space.
			return 0;
		}
	}
	
	/**
	 * With top and bottom margins 6 and 6, a lineCount of 20 is raised to 39 by getTextHeight,
	 * giving 51.
	 */
	@Override
	public int getMinHeight() {
		// do we need to draw our callout?
		Heading alignment = labelModel.getAlignment();
		if (alignment == null) {
			// we do, there is text?
			CharSequence text = labelModel.getText();
			if (text == null) {
				// no, just return minimum
				return defaultFrame.getHeight();
			}
			// yes, draw using our preferred size.
			return bodyMargin.getTop() + getTextHeight() + bodyMargin.getBottom(); 
		} else {
			// we don't (callout is disabled), need no space.
			return 0;
		}
	}

	/**
	 * The width argument is ignored; sizing always assumes the maxWidth wrap.
	 */
	@Override
	public int getMinHeight(int width) {
		// do we need to draw our callout?
		Heading alignment = labelModel.getAlignment();
		if (alignment == null) {
			// we do, there is text?
			CharSequence text = labelModel.getText();
			if (text == null) {
				// no, just return minimum
				return defaultFrame.getHeight();
			}
			// yes, draw using our preferred size.
			return bodyMargin.getTop() + getTextHeight() + bodyMargin.getBottom(); 
		} else {
			// we don't (callout is disabled), need no space.
			return 0;
		}
	}

	/**
	 * With a textFrame 30 wide the inset is 20; the text starts this far right of the content
	 * edge.
	 */
	private int getTextInset() {
		return textFrame.getWidth() - 10;
	}
	
	/**
	 * Wrap width is maxWidth less the inset, e.g. 200 - 20 = 180, so inset plus text width always
	 * adds back to maxWidth.
	 */
	private int getTextWidth() {
		return maxWidth - getTextInset();
	}
	
	/**
	 * Height is lineCount at the wrap width, floored at 39, and 0 without text. The rewraps in
	 * onItemAction call lineCount directly and skip this floor.
	 */
	private int getTextHeight() {
		CharSequence text = labelModel.getText();
		return (text != null)? MathUtil.max(textRenderer.lineCount(text, getTextWidth()), 39) : 0;
	}
	
	/**
	 * Drawing happens in onItemAction instead.
	 */
	@Override
	public void setHighlight(Renderer renderer) {
		// nothing to do.
	}
	
	@Override
	public void onItemAction(Renderer renderer) {
		// update pulse state (if we are pulsating)
		if (labelModel.isActive() != pulsing) {
			// The clock restarts only when isActive changes, so time measures how long the label
			// has been active. Nothing is drawn while it is inactive.
			pulsing = labelModel.isActive();
			pulseStart = renderer.getMillis();
		}
		
		// perform pulsing part:
		if (pulsing) {
			// time now...
			long time = renderer.getMillis() - pulseStart;

			// get text...
			CharSequence text = labelModel.getText();

			// get target and coordinates.
			Heading alignment = labelModel.getAlignment();
			// The anchor starts at the label's padding and offset values; each alignment case then
			// moves it to the edge or centre it attaches to.
			int anchorX = labelModel.getPadding(); 
			int anchorY = labelModel.getOffset();
	
			// performing animation?
			if (animated) {
				// Scale amplitude: the pulse grows drawing by at most 4 percent.
				float opacity = 0.04f;
				long speed = 2000L;
	
				// calculate goodness of alpha (0.0 - 1.0f)
				long half = speed / 2;
				// Triangle wave over a 2000 ms period: delta rises 0 to 1000 then falls back, e.g.
				// time 1500 gives delta 500. The scale is therefore 1 plus up to 0.04 times
				// delta/1000.
				long delta = time % speed;
				if (delta >= half) delta = speed - delta;
				
				// set aura pulsating...
				renderer.translate(anchorX, anchorY);
				// The translate pair makes the scale grow around the anchor rather than the
				// origin. The state stays in force until the cleanup at the end, so every later
				// draw is pulsed.
				renderer.pushScale(1f + opacity * ((float) delta / half));
				renderer.translate(-anchorX, -anchorY);
			}
	
			// get callout info.
			if (text == null) {
				// get frame...
				Surface frame;
				// Arrow frame per direction, with the default frame when unaligned.
				if (alignment == null) {
					frame = defaultFrame;
				} else switch (alignment) {
					case NORTH:
						frame = northArrowFrame;
						break;
					case EAST:
						frame = eastArrowFrame;
						break;
					case SOUTH:
						frame = southArrowFrame;
						break;
					case WEST:
						frame = westArrowFrame;
						break;
					default:
						throw new RuntimeBootException("Direction not implemented: " + alignment);
				}
				int frameWidth = frame.getWidth();
				int frameHeight = frame.getHeight();
				// get coordinates...
				int x;
				int y;
				// The frame is centred on the facing edge and placed just outside it. For NORTH
				// with anchorX 100, label width 60 and frame width 20, x = 100 + 30 - 10 = 120 and
				// y = anchorY - frameHeight.
				if (alignment == null) {
					x = anchorX;
					y = anchorY;
				} else switch (alignment) {
					case NORTH:
						x = anchorX + (labelModel.getWidth() / 2) - (frameWidth / 2);
						y = anchorY - (frameHeight);
						break;
					case EAST:
						x = anchorX + labelModel.getWidth();
						y = anchorY + (labelModel.getHeight() / 2) - (frameHeight / 2);
						break;
					case SOUTH:
						x = anchorX + (labelModel.getWidth() / 2) - (frameWidth / 2);
						y = anchorY + labelModel.getHeight();
						break;
					case WEST:
						x = anchorX - frameWidth;
						y = anchorY + (labelModel.getHeight() / 2) - (frameHeight / 2);
						break;
					default:
						throw new RuntimeBootException("Direction not implemented: " + alignment);
				}
				// Drawn at natural size; time lets the surface animate.
				frame.draw(renderer, x, y, time);
			} else {
				// get frame & margin
				Surface frame;
				Insets margin;
				// get center of container...				
				int textInset = getTextInset();
				int textWidth = getTextWidth();
				int textHeight = getTextHeight();
				int x;
				int y;
				int width;
				int height;
				// alignment ok?
				if (alignment == null) {
					// the normal callout (not aligned).
					frame = bodyFrame;
					margin = bodyMargin;
					
					// Width adds the inset back, so with the default wrap it equals margins plus
					// maxWidth, e.g. 8 + 180 + 8 + 20 = 216.
					width = margin.getLeft() + textWidth + margin.getRight() + textInset;
					height = margin.getTop() + textHeight + margin.getBottom();
					x = anchorX;
					y = anchorY;
				} else {
					// find nice place...
					Pane screen = labelModel.getScreen();
					// The label's screen position; adding local x or y to it gives screen
					// coordinates for the off-screen checks.
					int absoluteX = labelModel.getAbsoluteX(); 
					int absoluteY = labelModel.getAbsoluteY(); 
					int screenWidth = screen.getWidth();
					int screenHeight = screen.getHeight();
					
					// check...
					switch (alignment) {
						// The anchor moves to the top centre of the label and the box goes above
						// it.
						case NORTH: {
							// get center of container...
							anchorX += labelModel.getWidth() / 2;
							// place to the north...
							boolean right;
							// The box opens away from the nearer screen edge. With screenWidth
							// 800, absoluteX 300 and anchorX + 150 = 450, 450 > 400 picks
							// northFrame and a box ending at the anchor.
							if ((absoluteX + anchorX) > (screenWidth / 2)) {
								frame = northFrame;
								margin = northMargin;
								
								width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								height = margin.getTop() + textHeight + margin.getBottom();
								x = anchorX + northPadding.getDx() - width;
								y = anchorY + northPadding.getDy() - height;
								right = true;
							} else {
								frame = northSideFrame;
								margin = northSideMargin;
								
								width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								height = margin.getTop() + textHeight + margin.getBottom();
								x = anchorX + northSidePadding.getDx();
								y = anchorY + northSidePadding.getDy() - height;
								right = false;
							}
							// If the top is off screen, the text is rewrapped at 150% of maxWidth
							// to get fewer lines. y moves down by the height saved so the bottom
							// stays put, and a left-opening box moves left by the extra width,
							// e.g. 280 - 180 = 100, so its right edge stays.
							if ((absoluteY + y) < 0) {
								// wrap text in wider width...
								int oldWidth = textWidth;  
								int oldHeight = textHeight;  
								textWidth = 150 * maxWidth / 100 - textInset;
								textHeight = textRenderer.lineCount(text, textWidth);
								
								width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								height = margin.getTop() + textHeight + margin.getBottom();
								x = x - ((right)? textWidth - oldWidth : 0);
								y = y + (oldHeight - textHeight);
								// If it is still off the top, the original wrap is restored and
								// the box flips below the label, keeping the same left or right
								// opening.
								if ((absoluteY + y) < 0) {
									// place underneath...
									anchorY += labelModel.getHeight();
									textWidth = oldWidth;
									textHeight = oldHeight;
									if (right) {
										frame = northEdgeFrame;
										margin = northEdgeMargin;
										
										width = margin.getLeft() + textWidth + margin.getRight() + textInset;
										height = margin.getTop() + textHeight + margin.getBottom();
										x = anchorX + northEdgePadding.getDx() - width;
										y = anchorY + northEdgePadding.getDy();
									} else {
										frame = southFrame;
										margin = southMargin;
										
										width = margin.getLeft() + textWidth + margin.getRight() + textInset;
										height = margin.getTop() + textHeight + margin.getBottom();
										x = anchorX + southPadding.getDx();
										y = anchorY + southPadding.getDy();
									}
								}
							}
						} break;
						// The anchor moves to the middle of the label's right edge. In the lower
						// half the box sits above the anchor, otherwise below it.
						case EAST:
							// get right side of container...
							anchorX += labelModel.getWidth();
							anchorY += labelModel.getHeight() / 2;
							// find good place...
							if ((absoluteY + anchorY) > (screenHeight / 2)) {
								frame = eastFrame;
								margin = eastMargin;
								
								width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								height = margin.getTop() + textHeight + margin.getBottom();
								x = anchorX + eastPadding.getDx();
								y = anchorY + eastPadding.getDy() - height;
							} else {
								frame = eastSideFrame;
								margin = eastSideMargin;
								
								width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								height = margin.getTop() + textHeight + margin.getBottom();
								x = anchorX + eastSidePadding.getDx();
								y = anchorY + eastSidePadding.getDy();
							}
							// The right overflow is cut from the width. With screenWidth 800, a
							// box starting at screen x 700 and width 216 shrinks to 100. With
							// maxWidth 200 that meets the half-width minimum of 100, so the text
							// rewraps to 100 - 8 - 8 - 20 = 64. A narrower result restores the
							// full width instead.
							if ((absoluteX + x + width) > screenWidth) {
								width = width - (absoluteX + x + width - screenWidth);
								if (width >= (maxWidth/2)) {
									textWidth = width - margin.getLeft() - margin.getRight() - textInset;
									textHeight = textRenderer.lineCount(text, textWidth);
									height = margin.getTop() + textHeight + margin.getBottom();
								} else { 
									width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								}
							}
							break;
						// Mirror of NORTH: the anchor moves to the bottom centre and the box goes
						// below.
						case SOUTH: {
							// get center of container...
							anchorX += labelModel.getWidth() / 2;
							anchorY += labelModel.getHeight();
							// place below...
							boolean right;
							if ((absoluteX + anchorX) > (screenWidth / 2)) {
								frame = northEdgeFrame;
								margin = northEdgeMargin;
								
								width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								height = margin.getTop() + textHeight + margin.getBottom();
								x = anchorX + northEdgePadding.getDx() - width;
								y = anchorY + northEdgePadding.getDy();
								right = true;
							} else {
								frame = southFrame;
								margin = southMargin;
								
								width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								height = margin.getTop() + textHeight + margin.getBottom();
								x = anchorX + southPadding.getDx();
								y = anchorY + southPadding.getDy();
								right = false;
							}
							// On bottom overflow the text is widened as in NORTH, but y is kept
							// because the top edge is the fixed one.
							if ((absoluteY + y + height) > screenHeight) {
								// wrap text in wider width...
								int oldWidth = textWidth;  
								int oldHeight = textHeight;  
								textWidth = 150 * maxWidth / 100 - textInset;
								textHeight = textRenderer.lineCount(text, textWidth);
								
								width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								height = margin.getTop() + textHeight + margin.getBottom();
								x = x - ((right)? textWidth - oldWidth : 0);
								// If it still overflows, the anchor returns to the label's top and
								// the box flips above, using the north frames.
								if ((absoluteY + y + height) > screenHeight) {
									// place as north...
									anchorY -= labelModel.getHeight();
									textWidth = oldWidth;
									textHeight = oldHeight;
									if (right) {
										frame = northFrame;
										margin = northMargin;

										width = margin.getLeft() + textWidth + margin.getRight() + textInset;
										height = margin.getTop() + textHeight + margin.getBottom();
										x = anchorX + northPadding.getDx() - width;
										y = anchorY + northPadding.getDy() - height;
									} else {
										frame = northSideFrame;
										margin = northSideMargin;

										width = margin.getLeft() + textWidth + margin.getRight() + textInset;
										height = margin.getTop() + textHeight + margin.getBottom();
										x = anchorX + northSidePadding.getDx();
										y = anchorY + northSidePadding.getDy() - height;
									}
								}
							}
						} break;
						// anchorX stays at the label's left edge and only anchorY moves to its
						// middle; both frames end at the anchor, so the box extends left.
						case WEST:
							// get left side of container...
							anchorY += labelModel.getHeight() / 2;
							// find good place...
							if ((absoluteY + anchorY) > (screenHeight / 2)) {
								frame = westFrame;
								margin = westMargin;
								
								width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								height = margin.getTop() + textHeight + margin.getBottom();
								x = anchorX + westPadding.getDx() - width;
								y = anchorY + westPadding.getDy() - height;
							} else {
								frame = westSideFrame;
								margin = westSideMargin;
								
								width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								height = margin.getTop() + textHeight + margin.getBottom();
								x = anchorX + westSidePadding.getDx() - width;
								y = anchorY + westSidePadding.getDy();
							}
							// Left overflow shrinks the width. If the box keeps at least half of
							// maxWidth, it rewraps and x = -absoluteX pins it to screen x 0;
							// otherwise the full width is restored.
							if ((absoluteX + x) < 0) {
								width = width + (absoluteX + x);
								if (width >= (maxWidth/2)) {
									textWidth = width - margin.getLeft() - margin.getRight() - textInset;
									textHeight = textRenderer.lineCount(text, textWidth);
									height = margin.getTop() + textHeight + margin.getBottom();
									x = -absoluteX;
								} else { 
									width = margin.getLeft() + textWidth + margin.getRight() + textInset;
								}
							}
							break;
						default:
							// Any Heading value beyond the four handled ones throws.
							throw new RuntimeBootException("Direction not implemented: " + alignment);
					}
				}
				Insets m = margin;
				
				// draw callout...
				Insets arrowPadding = arrowMargin;
				// The body frame is stretched to the computed box size.
				frame.draw(renderer, x, y, width, height, time);
				// The strip starts at the content's top-left, pushed out by arrowMargin. Its
				// height is the content height plus arrowMargin's top and bottom.
				arrowTailFrame.draw(
					renderer,
					
					x + m.getLeft() - arrowPadding.getLeft(),
					y + m.getTop() - arrowPadding.getTop(),
					
					arrowTailFrame.getWidth(),
					height - m.getTop() - m.getBottom() + arrowPadding.getTop() + arrowPadding.getBottom(),
					
					time
				);
				// Drawn at natural size, 14 pixels left of the content edge, with the text drawn
				// after it.
				textFrame.draw(
					renderer,
					
					x + m.getLeft() - 14,
					y + m.getTop(),
		
					time
				);
				
				// draw text...
				textRenderer.draw(
					renderer,
					text,
					textColor,
					x + m.getLeft() + textInset,
					y + m.getTop(),
					textWidth,
					textHeight,
					KerningMode.POPULAR,
					KerningMode.POPULAR
				);
			
				// draw cursor?
				if (showArrow && alignment != null) {
					// lazy init and cache, surface if edge changes...
					if (lastDirection != alignment) {
						// Caching by direction means a steady alignment reuses one bitmap across
						// frames.
						lastDirection = alignment;
						// The base '>' glyph is 10 by 10 and white; NORTH, EAST and SOUTH rotate
						// it by 90, 180 and 270 degrees, and WEST uses it unrotated.
						arrowShape = GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('>', 10f, 10f), 0xFFFFFFFF);
						switch (alignment) {
							case NORTH:						
								arrowShape = GuiFactory.createKeyed(arrowShape, Rotation.DEG_090);
								break;
							case EAST:						
								arrowShape = GuiFactory.createKeyed(arrowShape, Rotation.DEG_180);
								break;
							case SOUTH:						
								arrowShape = GuiFactory.createKeyed(arrowShape, Rotation.DEG_270);
								break;
							case WEST:
								break;
							default:
								throw new RuntimeBootException("Edge not implemented: " + alignment);
						}
					}
					// get second value
					float second = (float)(BootController.systemInfo.getTime() % 1000L / 1000.0);
					// flashing...
					if (second < 0.5f) {
						// draw arrow on...
						int arrowOffsetX = arrowShape.getWidth() / 2;
						// The half-size offsets make the translate centre the arrow on the anchor.
						int arrowOffsetY = arrowShape.getHeight() / 2;
						// translate, grow and fade...
						renderer.translate(anchorX - arrowOffsetX, anchorY - arrowOffsetY);
						// The arrow shows only in the first half of each system second. The scale
						// grows from 1 to 2.25, e.g. second 0.2 gives scale 1.5 and alpha 0.6.
						renderer.pushScaleAround(1f + (second * 2.5f), arrowOffsetX, arrowOffsetY);
						// The alpha falls from 1 at the start of the visible half down to 0 at its end.
						renderer.pushAlpha(2f * (0.5f - second));
						// draw...
						arrowShape.draw(renderer, 0, 0);
						// remove filters...
						renderer.popState();
						renderer.reset();
						renderer.finish();
					}
				}
			}

			// reset pulsing...
			if (animated) {
				// Runs only when the pulse state was pushed above, closing the scale that wrapped
				// the whole callout.
				renderer.finish();
				renderer.reset();
				renderer.finish();
			}
		}
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a TextLabel, or the cast throws ClassCastException.
		setHighlight((TextLabel) widget);
	}

}
