/*
 * Draws a button-like label for a ButtonModel: a background drawable chosen by the model's press
 * state and enable state, plus an optional icon and text placed according to an Alignment. All
 * skin values are copied from a TextLabelStyle at construction into per-state arrays. setSource
 * must be called before any size, hit-test or paint method, since each one reads the model. The
 * preferred-size methods combine padding, gap, icon and text sizes with the first normal
 * background and the style minimum. paint records when the model's state last changed so drawables
 * can animate, rewraps text only when the text or content size changes, and rebuilds the text
 * layout only when the wrapped text changes.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.ui.app.service.Services;
import com.elvovex.lib.ui.app.service.SkinRegistry;
import com.elvovex.lib.gui.toolkit.look.render.view.WidgetRenderer;
import com.elvovex.lib.gui.toolkit.model.ModelVisitor;
import com.elvovex.lib.gui.toolkit.model.control.button.ButtonModel;
import com.elvovex.lib.gui.toolkit.model.control.button.ButtonState;
import com.elvovex.lib.gui.toolkit.model.state.EnableState;
import com.elvovex.lib.gui.toolkit.skin.part.Alignment;
import com.elvovex.lib.gui.toolkit.skin.part.Gapping;
import com.elvovex.lib.gui.toolkit.skin.part.MinimumSize;
import com.elvovex.lib.gui.toolkit.skin.part.Padding;
import com.elvovex.lib.gui.toolkit.skin.part.View;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.gui.draw.font.Font;
import com.elvovex.lib.gui.draw.font.TextWrapper;
import com.elvovex.lib.gui.misc.text.layout.LayoutBuilder;
import com.elvovex.lib.gui.misc.text.layout.TextLayout;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.boot.platform.graphics.Drawable;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.platform.canvas.Graphics;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;

/**
 * A simple label view.
 */
public class TextLabel implements WidgetRenderer {

	/**
	 * Key under which a StyleFactory looks up this renderer's style; the first constructor passes
	 * it to getStyle and casts the result.
	 */
	public static final Key KEY = new Key();

	private ButtonModel source;
	
	private final Padding padding;
	private final MinimumSize minimum;
	private final Gapping gapping;
	private final Audio host;
	private Font font;
	private Font highlightFont;
	private Alignment alignment;
	
	/**
	 * Colours and offsets have seven slots: state ordinal times two for the normal look, plus one
	 * when highlighted, and slot 6 for disabled. For example, the state with ordinal 2 uses slot
	 * 4, or slot 5 when highlighted.
	 */
	private final int[] fontColors = new int[7];
	private final View[] offsets = new View[7];
	/**
	 * Backgrounds indexed by state ordinal in the order normal, rollover, pressed;
	 * highlightedViews holds the focus variants in the same order, and disabledView replaces both
	 * whenever the model is disabled.
	 */
	private final Drawable[] normalViews = new Drawable[3];
	private final Drawable[] highlightedViews = new Drawable[3]; 
	private final Drawable disabledView; 
		
	/**
	 * Last state and enable state seen by paint, and the graphics time at which either one
	 * changed; paint passes the time elapsed since then to every drawable.
	 */
	private ButtonState state;
	private EnableState enabledState;
	private long stateTime;

	/**
	 * Wrap cache for paint. Starting the cached size at MIN_VALUE makes the first paint compute
	 * wrappedText.
	 */
	private CharSequence wrappedText = null;
	private CharSequence sourceText = null;
	private int cachedWidth = Integer.MIN_VALUE;
	private int cachedHeight = Integer.MIN_VALUE;
	/**
	 * lastWrapped is the wrapped text that textLayout was built from; textBuilder is created once,
	 * sized from the first non-null wrapped text, and reused for every later build.
	 */
	private CharSequence lastWrapped;
	private LayoutBuilder textBuilder;
	private TextLayout textLayout;

	/**
	 * Looks up the style under KEY; a style of any other type fails with a ClassCastException.
	 */
	public TextLabel(StyleFactory skinFactory) {
		this((TextLabelStyle)skinFactory.getStyle(KEY));
	}
	
	/**
	 * The colour and offset arrays take the seven states in the order listed in TextLabelStyle,
	 * while the six state views are split into a normal array and a focus array, each indexed by
	 * state ordinal.
	 */
	public TextLabel(TextLabelStyle style) {
		this.padding = style.padding;
		this.minimum = style.minimum;
		this.gapping = style.gapping;
		this.host = style.host;
		this.font = style.font;
		this.highlightFont = style.highlightFont;
		this.alignment = style.alignment;
		this.fontColors[0] = style.normalColor;
		this.fontColors[1] = style.normalFocusColor;
		this.fontColors[2] = style.rolloverColor;
		this.fontColors[3] = style.rolloverFocusColor;
		this.fontColors[4] = style.pressedColor;
		this.fontColors[5] = style.pressedFocusColor;
		this.fontColors[6] = style.disabledColor;
		this.offsets[0] = style.normalOffset;
		this.offsets[1] = style.normalFocusOffset;
		this.offsets[2] = style.rolloverOffset;
		this.offsets[3] = style.rolloverFocusOffset;
		this.offsets[4] = style.pressedOffset;
		this.offsets[5] = style.pressedFocusOffset;
		this.offsets[6] = style.disabledOffset;
		this.normalViews[0] = style.normalView;
		this.normalViews[1] = style.rolloverView;
		this.normalViews[2] = style.pressedView;
		this.highlightedViews[0] = style.normalFocusView;
		this.highlightedViews[1] = style.rolloverFocusView;
		this.highlightedViews[2] = style.pressedFocusView;
		this.disabledView = style.disabledView;
	}
	
	/**
	 * Needed before getPreferredWidth, getPreferredHeight, contains or paint, because each of them
	 * reads this model without a null check.
	 */
	public void setSource(ButtonModel source) {
		this.source = source;
	}

	@Override
	public int getMaxWidth() {
		// A registered skin that is not a StyleFactory gives a fixed limit of 1000.
		Services skin =	SkinRegistry.getSkin();
		if (skin instanceof StyleFactory) {
			return ((StyleFactory)skin).getMaxWidth();
		} else {
			return 1000;
		}
	}
	
	@Override
	public void refresh() {
		this.host.refresh();
	}

	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
	}
	
	@Override
	public int getPreferredWidth() {
		// Starts from the width of the first normal background, so the result is never below it;
		// the icon is always measured in its NORM view, whatever state is later painted.
		int minimum = this.normalViews[0].getWidth();
		//NOTE: we assume that both, normal and disabled views are of the same dimensions.
		Drawable view = this.source.getView(ButtonState.NORM);
		CharSequence text = this.source.getText();
		if (view != null && text != null) {
			// normal with both, icon and text
			switch (this.alignment) {
			case TEXT_L_VIEW_L : case TEXT_C_VIEW_L : case TEXT_R_VIEW_L : case TEXT_L_VIEW_R : case TEXT_C_VIEW_R : case TEXT_R_VIEW_R:
				// Icon and text side by side: left padding + icon + gap + text + right padding.
				// For example, 4 + 16 + 3 + 50 + 4 = 77.
				int width = this.padding.getLeft() + view.getWidth() + this.gapping.getGap() + this.font.getWidth(text) + this.padding.getRight();
				if (width > minimum) {
					minimum = width;
				}
				break;
	
			case TEXT_B : case TEXT_T:
				// Icon and text stacked: only the wider of the two counts and there is no
				// horizontal gap. For example, a 16 icon and 50 text give 4 + 50 + 4 = 58.
				int maxSub = view.getWidth();
				int textWidth = this.font.getWidth(text);
				if (textWidth > maxSub) {
					maxSub = textWidth;
				}
				width = this.padding.getLeft() + maxSub + this.padding.getRight();
				if (width > minimum) {
					minimum = width;
				}
				break;	
				
			// Any other alignment logs an error, and the width computed so far is kept.
			default:
				Log.error("Alignment not implemented: " + this.alignment);
			}
			
			
		} else if (view != null) {
			// icon only
			int width = this.padding.getLeft() + view.getWidth() + this.padding.getRight();
			if (width > minimum) {
				minimum = width;
			}			
		} else if (text != null) {
			// text only
			int width = this.padding.getLeft() + this.font.getWidth(text) + this.padding.getRight();
			if (width > minimum) {
				minimum = width;
			}			
		}
		
		// The final width is the largest of the background width, the content width and the style
		// minimum.
		return this.minimum.getWidth() > minimum? this.minimum.getWidth() : minimum;
	}

	@Override
	public int getPreferredWidth(int height) {
		// The width here does not depend on the height, so the argument is ignored.
		return getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
		// Starts from the height of the first normal background, and measures the icon in its NORM
		// view, as the width method does.
		int minimum = this.normalViews[0].getHeight();
		//NOTE: we assume that both, normal and disabled views are of the same dimensions.
		Drawable view = this.source.getView(ButtonState.NORM);
		CharSequence text = this.source.getText();
		if (view != null && text != null) {
			// normal with both, icon and text
			switch (this.alignment) {
			case TEXT_L_VIEW_L : case TEXT_C_VIEW_L : case TEXT_R_VIEW_L : case TEXT_L_VIEW_R : case TEXT_C_VIEW_R : case TEXT_R_VIEW_R:
				// Side by side: the taller of icon and text plus vertical padding, with no gap.
				int maxSub = view.getHeight();
				int textHeight = this.font.getHeight(text);
				if (textHeight > maxSub) {
					maxSub = textHeight;
				}
				int height = this.padding.getTop() + maxSub + this.padding.getBottom();
				if (height > minimum) {
					minimum = height;
				} 
				break;
	
			case TEXT_B : case TEXT_T:
				// Stacked: the icon, gap and text heights add up. For example, 2 + 16 + 3 + 12 + 2
				// = 35.
				height = this.padding.getTop() + view.getHeight() + this.gapping.getGap() + this.font.getHeight(text) + this.padding.getBottom();
				if (height > minimum) {
					minimum = height;
				}
				break;	
				
			default:
				Log.error("Alignment not implemented: " + this.alignment);
			}
			
		} else if (view != null) {
			// icon only
			int height = this.padding.getTop() + view.getHeight() + this.padding.getBottom();
			if (height > minimum) {
				minimum = height;
			}			
		} else if (text != null) {
			// text only
			int height = this.padding.getTop() + this.font.getHeight(text) + this.padding.getBottom();
			if (height > minimum) {
				minimum = height;
			}	
		}
		
		return (this.minimum.getHeight() > minimum)? this.minimum.getHeight() : minimum;
	}

	@Override
	public int getPreferredHeight(int width) {
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		// Hit test in the label's own coordinates, against the model's current size rather than
		// the preferred size.
		return (x >= 0 && y >= 0 && x < this.source.getWidth() && y < this.source.getHeight());
	}

	@Override
	public void paint(Graphics g) {
		//store last state (and current time for animation)
		if (this.source.getState() != this.state) {
			// A change to either state resets stateTime, so each animated drawable restarts from
			// zero elapsed time.
			this.state = this.source.getState();
			this.stateTime = g.getTime();
		}
		if (this.source.getEnableState() != this.enabledState) {
			this.enabledState = this.source.getEnableState();
			this.stateTime = g.getTime();
		}
		
		// The ordinal picks the background slot directly and, doubled, the colour and offset slot.
		int iState = this.state.ordinal();
		
		int w = this.source.getWidth();
		int h = this.source.getHeight();
		long deltaTime = g.getTime() - this.stateTime;
		Font font;
		int fontColor;
		int xOffset;
		int yOffset;
		// Disabled uses disabledView, the normal font and slot 6. Highlighted uses the focus view,
		// highlightFont and the odd slot. Any other enable state uses the normal view, font and
		// the even slot.
		if (this.enabledState != EnableState.DISABLED) {
			if (this.enabledState == EnableState.ENABLED_HIGHLIGHTED) {
				this.highlightedViews[iState].draw(g, 0, 0, w, h, deltaTime);
				font = this.highlightFont;
				
				fontColor = this.fontColors[iState*2+1];
				xOffset = this.offsets[iState*2+1].getX();
				yOffset = this.offsets[iState*2+1].getY();
			} else {
				this.normalViews[iState].draw(g, 0, 0, w, h, deltaTime);
				font = this.font;

				fontColor = this.fontColors[iState*2];
				xOffset = this.offsets[iState*2].getX();
				yOffset = this.offsets[iState*2].getY();
			}
		} else {
			this.disabledView.draw(g, 0, 0, w, h, deltaTime);
			font = this.font;

			fontColor = this.fontColors[6];
			xOffset = this.offsets[6].getX();
			yOffset = this.offsets[6].getY();
		}
		
		Drawable view;
		if (this.enabledState != EnableState.DISABLED) {
			// The icon follows the current button state, or the model's disabled view when
			// disabled; a null icon leads to text-only drawing.
			view = this.source.getView(this.state);
		} else {
			view = this.source.getDisabledView();
		}
		// Area inside the padding where the icon and text are placed. For example, a width of 100
		// with left and right padding of 4 gives 92.
		int contentWidth = w - (this.padding.getLeft() + this.padding.getRight());
		int contentHeight = h - (this.padding.getTop() + this.padding.getBottom());		
		
		// The text is compared by reference, so a different CharSequence object with equal content
		// still triggers a rewrap.
		if (this.sourceText != this.source.getText() || this.cachedWidth != contentWidth || this.cachedHeight != contentHeight) {
			this.sourceText = this.source.getText();
			this.cachedWidth = contentWidth;
			this.cachedHeight = contentHeight;
			// When fewer than two lines fit vertically, the text is wrapped to the width left
			// after the icon and gap. For example, a content width of 92 with a 16 icon and a gap
			// of 3 wraps to 73. Otherwise the text is passed on unwrapped.
			if (font != null && contentHeight < 2 * font.getLineHeight()) {
				// less than two lines fit: fit the text into the available width
				this.wrappedText = TextWrapper.wrap(font, this.sourceText, contentWidth - (view != null? view.getWidth() + this.gapping.getGap() : 0));
			} else {
				this.wrappedText = this.sourceText;
			}
		}

		// Null text leaves no layout; a change to null clears the previous one.
		if (this.wrappedText != this.lastWrapped) {
			// The layout is rebuilt only when the wrapped text object changes, so repeated paints
			// with the same text reuse textLayout.
			this.lastWrapped = this.wrappedText;
			if (this.wrappedText == null) {
				this.textLayout = null;
			} else {
			if (this.textBuilder == null) {
				this.textBuilder = LayoutBuilder.create(this.wrappedText.length());
			}
			this.textLayout = this.textBuilder.build(this.wrappedText);
			}
		}
					
		// With both icon and text, the icon is centred vertically. For VIEW_L alignments it sits
		// at the left and the text fills the space after the gap; for VIEW_R alignments it sits at
		// the right and the text takes the left part. The first FlowType follows the text letter
		// (L gives POPULAR, C gives CENTRED, R gives POPULAR_OPPOSITE), and the second is always
		// CENTRED.
		if (view != null && this.textLayout != null) {
			// draw both
			switch (this.alignment) {
			case TEXT_L_VIEW_L:
				view.draw(g, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop() + (contentHeight-view.getHeight())/2, deltaTime);
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft() + view.getWidth() + this.gapping.getGap(), yOffset + this.padding.getTop(), contentWidth-view.getWidth()-this.gapping.getGap(), contentHeight, FlowType.POPULAR, FlowType.CENTRED);
				break;
				
			case TEXT_C_VIEW_L:
				view.draw(g, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop() + (contentHeight-view.getHeight())/2, deltaTime);
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft() + view.getWidth() + this.gapping.getGap(), yOffset + this.padding.getTop(), contentWidth-view.getWidth()-this.gapping.getGap(), contentHeight, FlowType.CENTRED, FlowType.CENTRED);
				break;
				
			case TEXT_R_VIEW_L:
				view.draw(g, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop() + (contentHeight-view.getHeight())/2, deltaTime);
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft() + view.getWidth() + this.gapping.getGap(), yOffset + this.padding.getTop(), contentWidth-view.getWidth()-this.gapping.getGap(), contentHeight, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
				break;
				
			case TEXT_L_VIEW_R:
				view.draw(g, xOffset + this.padding.getLeft() + contentWidth-view.getWidth(), yOffset + this.padding.getTop() + (contentHeight-view.getHeight())/2, deltaTime);
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop(), contentWidth-view.getWidth()-this.gapping.getGap(), contentHeight, FlowType.POPULAR, FlowType.CENTRED);
				break;
				
			case TEXT_C_VIEW_R:
				view.draw(g, xOffset + this.padding.getLeft() + contentWidth-view.getWidth(), yOffset + this.padding.getTop() + (contentHeight-view.getHeight())/2, deltaTime);
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop(), contentWidth-view.getWidth()-this.gapping.getGap(), contentHeight, FlowType.CENTRED, FlowType.CENTRED);
				break;
				
			case TEXT_R_VIEW_R:
				view.draw(g, xOffset + this.padding.getLeft() + contentWidth-view.getWidth(), yOffset + this.padding.getTop() + (contentHeight-view.getHeight())/2, deltaTime);
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop(), contentWidth-view.getWidth()-this.gapping.getGap(), contentHeight, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
				break;
				
			// The icon is centred horizontally at the top of the content area; the text goes below
			// it, after the gap, in the remaining height.
			case TEXT_B:
				view.draw(g, xOffset + this.padding.getLeft() + (contentWidth-view.getWidth())/2, yOffset + this.padding.getTop(), deltaTime);
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop() + view.getHeight() + this.gapping.getGap(), contentWidth, contentHeight-view.getHeight()-this.gapping.getGap(), FlowType.CENTRED, FlowType.CENTRED);
				break;
				
			case TEXT_T:
				// The icon sits at the bottom of the content area; the text is laid out in the
				// height above it, minus the gap.
				view.draw(g, xOffset + this.padding.getLeft() + (contentWidth-view.getWidth())/2, yOffset + this.padding.getTop() + contentHeight-view.getHeight(), deltaTime);
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop(), contentWidth, contentHeight-view.getHeight()-this.gapping.getGap(), FlowType.CENTRED, FlowType.CENTRED);
				break;
				
			default:
				Log.error("Alignment not implemented: " + this.alignment);
			}
		
		} else if (view != null) {
			// draw icon only
			view.draw(g, xOffset + this.padding.getLeft() + (contentWidth-view.getWidth())/2, yOffset + this.padding.getTop() + (contentHeight-view.getHeight())/2, deltaTime);
		} else if (this.textLayout != null) {
			// draw text only
			
			// NOTE: this assumes that the text was wrapped to draw correctly
			switch (this.alignment) {
			// Without an icon only the text part of the alignment matters: both VIEW variants of a
			// letter share one flow, and TEXT_B and TEXT_T centre the text.
			case TEXT_L_VIEW_L: case TEXT_L_VIEW_R:
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop(), contentWidth, contentHeight, FlowType.POPULAR, FlowType.CENTRED);
				break;
				
			case TEXT_C_VIEW_L: case TEXT_C_VIEW_R: case TEXT_B: case TEXT_T:
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop(), contentWidth, contentHeight, FlowType.CENTRED, FlowType.CENTRED);
				break;
				
			case TEXT_R_VIEW_L: case TEXT_R_VIEW_R:
				font.draw(g, this.textLayout, fontColor, xOffset + this.padding.getLeft(), yOffset + this.padding.getTop(), contentWidth, contentHeight, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
				break;

			default:
				Log.error("Alignment not implemented: " + this.alignment);
			}
		}
	}

	@Override
	public void paintBackground(Graphics g) {
		// nothing to do here (everything is drawn in the paint() method)
	}

	@Override
	public void setSource(ModelVisitor source) {
		// Any model that is not a ButtonModel fails here with a ClassCastException.
		setSource((ButtonModel)source);
	}

}
