/*
 * Draws a Handle as a per-state background surface with an image and/or text on top, placed
 * according to a TextAlignment. It also reports a minimum size using the same padding, gap and
 * alignment rules. The constructor copies the style once into state-indexed arrays that
 * onItemAction reads on every call. setHandle or onLayoutChanged must run before getMinWidth,
 * getMinHeight, isCellEnabled or onItemAction, because each of them dereferences handle.
 * onItemAction keeps the text, the available space, the wrapped text and the bidi layout between
 * calls, so ellipsizing and layout run again only when those inputs change.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.bidi.BidiFormatter;
import com.elvovex.lib.bidi.BidiLevels;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A view that draws a text together with an image, side by side or stacked, on a background per state.
 * 
 */
public class TextIconView implements HandleView {
  
  /**
   * Shared lookup key: TextIconView(ViewFactory) passes it to factory.find, and
   * TextIconViewStyle.getDirection returns it.
   */
  public static final ComponentKey key = new ComponentKey();
	
	/**
	 * Null until setHandle or onLayoutChanged stores one; every sizing, hit-test and draw method
	 * reads it.
	 */
	private Handle handle;
	
	private final Insets padding;
	private final Point2 minimum;
	private final Spacing gapping;
	private final Audio container;
	
	private TextRenderer font;
	private TextRenderer fontHighlight;
	private TextAlignment align;
	
	/**
	 * Font colours indexed 2*stateOrdinal for plain and 2*stateOrdinal+1 for highlighted, with
	 * slot 6 for disabled; for example pressed (ordinal 2) highlighted reads slot 5.
	 */
	private final int[] colors = new int[7];
	/**
	 * Indexed like colors; the chosen offset shifts the image and text but not the background,
	 * which is always drawn at 0,0.
	 */
	private final Offset[] offsets = new Offset[7];
	/**
	 * Indexed directly by HandleState ordinal in onItemAction, so the states must have ordinals
	 * 0..2 in this order.
	 */
	private final Surface[] views = new Surface[3];  // normal, rollover and pressed
	/**
	 * Used instead of views only while the mode is ENABLED_HIGHLIGHTED.
	 */
	private final Surface[] highlightedViews = new Surface[3];  // normal, rollover and pressed
	private final Surface disabledView;
		
	/**
	 * Last state and mode seen by onItemAction; both start null, so the first call always records
	 * a change time.
	 */
	private HandleState state;
	private Enablement mode;
	/**
	 * Renderer time of the latest state or mode change; each draw gets the time elapsed since
	 * then.
	 */
	private long stateChangeTime;
	  
	public TextIconView(ViewFactory factory) {
	  // Casts whatever the factory holds under key, so an object of another type throws
	  // ClassCastException here.
	  this((TextIconViewStyle) factory.find(key));
	}
	
	public TextIconView(TextIconViewStyle style) {
	  this.padding = style.padding;
	  this.minimum = style.minimum;
	  this.gapping = style.gapping;
	  this.container = style.container;
	  this.font = style.font;
	  this.fontHighlight = style.fontHighlight;
	  this.align = style.align;
	  
	  // Even slots hold plain colours and odd slots the focused ones, which matches the 2*n and
	  // 2*n+1 lookup in onItemAction.
	  this.colors[0] = style.normalColor; 
	  this.colors[1] = style.normalFocusedColor;
	  this.colors[2] = style.rolloverColor;
	  this.colors[3] = style.rolloverFocusedColor;
	  this.colors[4] = style.pressedColor;
	  this.colors[5] = style.pressedFocusedColor;
	  this.colors[6] = style.disabledColor;
	  
	  this.offsets[0] = style.normalOffset; 
	  this.offsets[1] = style.normalFocusedOffset;
	  this.offsets[2] = style.rolloverOffset;
	  this.offsets[3] = style.rolloverFocusedOffset;
	  this.offsets[4] = style.pressedOffset;
	  this.offsets[5] = style.pressedFocusedOffset;
	  this.offsets[6] = style.disabledOffset;

	  this.views[0] = style.normalView;
	  this.views[1] = style.rolloverView;
	  this.views[2] = style.pressedView;
	  
	  this.highlightedViews[0] = style.normalFocusedView;
	  this.highlightedViews[1] = style.rolloverFocusedView;
	  this.highlightedViews[2] = style.pressedFocusedView;
	  
	  this.disabledView = style.disabledView;
	}

	public void setHandle(Handle handle) {
		this.handle = handle;
	}
	
	@Override
	public long getLongPressDelay() {
		// The delay comes from the toolkit only when the toolkit is also a ViewFactory; otherwise
		// it is the fixed 1000.
		Toolkit toolkit = ToolkitHolder.getInstance();
		if (toolkit instanceof ViewFactory) {
			return ((ViewFactory)toolkit).getDefaultDuration();
		} else {
			return 1000;
		}
	}

	@Override
	public void notifyRelease() {
		// play the release sound
		container.play();
	}
	
	@Override
	public int getMinWidth() {
		// Starts from the width of the normal background, grows it to the content width for the
		// alignment, then takes the larger of that and minimum.x. Example: padding 4+4, image 16,
		// gap 2 and text 40 give 66; a background 50 wide gives 66, and a minimum of 80 gives 80.
		int count = views[0].getWidth();
		
		Surface image = handle.getImage(HandleState.NORM);
		CharSequence text = handle.getSequence();
		if (image != null && text != null) {
			switch(align) {
			case TEXT_L_VIEW_L: case TEXT_C_VIEW_L: case TEXT_R_VIEW_L: 
			case TEXT_L_VIEW_R: case TEXT_C_VIEW_R: case TEXT_R_VIEW_R:
				// side-by-side
				int sum = padding.getLeft()+image.getWidth()+gapping.getValue()+font.widthOf(text)+padding.getRight();
				if (sum > count) {
					count = sum;
				}		
				break;
			case TEXT_B: case TEXT_T:
				// up-down
				int imageWidth = image.getWidth();
				int textWidth = font.widthOf(text);
				// Stacked content needs only the wider of image and text, so no gap is added
				// horizontally.
				sum = padding.getLeft()+ (imageWidth > textWidth ? imageWidth : textWidth) +padding.getRight();
				if (sum > count) {
					count = sum;
				}		
				break;
			default:
				// An unhandled alignment only logs, and count keeps the background width.
				Log.error("Alignment not implemented: " + align);
			}			
		} else if (image != null) {
			// just the image
			int sum = padding.getLeft()+image.getWidth()+padding.getRight();
			if (sum > count) {
				count = sum;
			}		
		} else if (text != null) {
			// just the text
			int sum = padding.getLeft()+font.widthOf(text)+padding.getRight();
			if (sum > count) {
				count = sum;
			}			
		}
		
		return (minimum.getX() > count ? minimum.getX() : count);
	}
	
	@Override
	public int getMinWidth(int x) {
    // Ignores its argument and returns the same value as getMinWidth().
    return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		// Mirrors getMinWidth vertically, using font.lineCount(text) where the width path uses
		// font.widthOf. Example: padding 3+3, image 20 and lineCount 12 give 3+20+3=26 when side
		// by side.
		int count = views[0].getHeight();
		
		Surface image = handle.getImage(HandleState.NORM);
		CharSequence text = handle.getSequence();
		if (image != null && text != null) {
			switch(align) {
			case TEXT_L_VIEW_L: case TEXT_C_VIEW_L: case TEXT_R_VIEW_L: 
			case TEXT_L_VIEW_R: case TEXT_C_VIEW_R: case TEXT_R_VIEW_R:
				// side-by-side
				int imageHeight = image.getHeight();
				int textHeight = font.lineCount(text);
				int sum = padding.getTop()+(imageHeight > textHeight ? imageHeight : textHeight)+padding.getBottom();
				if (sum > count) {
					count = sum;
				}		
				break;
			case TEXT_B: case TEXT_T:
				// up-down
				int sum2 = padding.getTop()+image.getHeight()+gapping.getValue()+ font.lineCount(text)+padding.getBottom();
				if (sum2 > count) {
					count = sum2;
				}		
				break;
			default:
				Log.error("Alignment not implemented: " + align);
			}			
		} else if (image != null) {
			// just the image
			int sum = padding.getTop()+image.getHeight()+padding.getBottom();
			if (sum > count) {
				count = sum;
			}		
		} else if (text != null) {
			// just the text
			int sum = padding.getTop()+font.lineCount(text)+padding.getBottom();
			if (sum > count) {
				count = sum;
			}			
		}
		
    return (minimum.getY() > count ? minimum.getY() : count);
	}
	
	@Override
	public int getMinHeight(int y) {
		// Ignores its argument and returns the same value as getMinHeight().
		return getMinHeight();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
    // Upper bounds are exclusive, so a handle w wide accepts x from 0 to w-1.
    return x >= 0 && y >= 0 && x < handle.getWidth() && y < handle.getHeight();
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// check state change
		if (handle.getHandleState() != state) {
		  state = handle.getHandleState();
		  // When state and mode both change in one call, they record the same timestamp.
		  stateChangeTime = renderer.getMillis();
		}
		if (handle.getState() != mode) {
      mode = handle.getState();
      stateChangeTime = renderer.getMillis();
		}
		
		// get info
		final int number = state.ordinal();
		int width = handle.getWidth();
		int height = handle.getHeight();
		long time = renderer.getMillis() - stateChangeTime;
		
		// draw background view
		TextRenderer font;
		final int color;
		final int dx;
		final int dy; 
		// Disabled uses slot 6 and disabledView; highlighted uses odd slots, for example rollover
		// (1) reads colors[3], the rollover focused colour; otherwise even slots.
		if (mode != Enablement.DISABLED) {
      if (mode == Enablement.ENABLED_HIGHLIGHTED) {
        highlightedViews[number].draw(renderer, 0, 0, width, height, time);
				font = fontHighlight;
				color = colors[2*number + 1];
				dx = offsets[2*number + 1].getDx();
				dy = offsets[2*number + 1].getDy();
			} else {
				views[number].draw(renderer, 0, 0, width, height, time);
				font = this.font;
        color = colors[2*number];
        dx = offsets[2*number].getDx();
        dy = offsets[2*number].getDy();
			}
    } else {
    	disabledView.draw(renderer, 0, 0, width, height, time);
      font = this.font;
      color = colors[6];
      dx = offsets[6].getDx();
      dy = offsets[6].getDy();
    }
		
		// pick image
		final Surface image;
		if (mode != Enablement.DISABLED) {
			image = handle.getImage(state);
		} else {
			// A disabled handle shows its cursor image instead of the image for its state.
			image = handle.getCursorImage();
		}

		// prepare text
		int textSpaceWidth = width - (padding.getLeft()+padding.getRight());
		int textSpaceHeight = height - (padding.getTop()+padding.getBottom());
		// Reference comparison: only a different CharSequence object or a change in available size
		// reruns ellipsizing. textWidth and textHeight start at Integer.MIN_VALUE, so the first
		// call always recomputes.
		if (text != handle.getSequence() || textWidth != textSpaceWidth || textHeight != textSpaceHeight) {
			text = handle.getSequence();
			textWidth = textSpaceWidth;
			textHeight = textSpaceHeight;
			
			// do ellipsize if we cannot fit 2 lines
			if (font != null && textSpaceHeight < 2 * font.get()) {
				// When an image is present, its width plus the gap is taken from the space for the
				// ellipsis; for example 100 - (16+2) leaves 82.
				wrappedText = Justify.ellipsize(font, text, textSpaceWidth - (image!=null ? image.getWidth()+gapping.getValue() : 0));
			} else {
				// everything fits nicely, no wrap necessary -- we also need a different wrapped text than last time to recreate the layout..
				wrappedText = text;
			}
		}
		
		// Also a reference comparison. While the text has always been null, both references stay
		// null, so no layout is built and textLayout stays null, which leads to the image-only
		// branch.
		if (wrappedText != lastWrappedText) {
			lastWrappedText = wrappedText;
			
			// layout (bidi) the text
			if (textLayoutFactory == null) {
				// Created once, sized by the length of the first wrapped text, and reused for
				// later texts.
				textLayoutFactory = BidiFormatter.create(wrappedText.length());
			}
			textLayout = textLayoutFactory.format(wrappedText);
		}
		
		// position rest
		if (image != null && textLayout != null) {
			// draw image and text depending on absolute alignment
			switch(align) {
			// In each side-by-side case, the first KerningMode follows the text alignment in the
			// case comment and the second is always CENTRED.
			case TEXT_L_VIEW_L:
				// image on the left, text to its right -- text is aligned left
				image.draw(renderer, dx+padding.getLeft(), dy+padding.getTop() +(textSpaceHeight-image.getHeight())/2, time);
				font.draw(renderer, textLayout, color, dx+padding.getLeft()+image.getWidth()+gapping.getValue(), 
              													dy + padding.getTop(), 
              													textSpaceWidth-image.getWidth()-gapping.getValue(), 
              													textSpaceHeight, 
              													KerningMode.POPULAR,
              													KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_L:
				// image on the left, text to its right -- text is aligned center
				image.draw(renderer, dx+padding.getLeft(), dy+padding.getTop() +(textSpaceHeight-image.getHeight())/2, time);
				font.draw(renderer, textLayout, color, dx+padding.getLeft()+image.getWidth()+gapping.getValue(), 
													 										dy + padding.getTop(), 
													 										textSpaceWidth-image.getWidth()-gapping.getValue(), 
													 										textSpaceHeight, 
													 										KerningMode.CENTRED,
													 										KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_L:
				// image on the left, text to its right -- text is aligned right
				image.draw(renderer, dx+padding.getLeft(), dy+padding.getTop() +(textSpaceHeight-image.getHeight())/2, time);
				font.draw(renderer, textLayout, color, dx+padding.getLeft()+image.getWidth()+gapping.getValue(), 
													 										dy + padding.getTop(), 
													 										textSpaceWidth-image.getWidth()-gapping.getValue(), 
													 										textSpaceHeight, 
													 										KerningMode.POPULAR_OPPOSITE,
													 										KerningMode.CENTRED);
				break;
			case TEXT_L_VIEW_R:		
				// image on the right, text to its left -- text is aligned left
				image.draw(renderer, dx+padding.getLeft()+textSpaceWidth-image.getWidth(), 
						 dy+padding.getTop() +(textSpaceHeight-image.getHeight())/2, time);
				font.draw(renderer, textLayout, color, dx + padding.getLeft(), 
																	dy + padding.getTop(), 
															 		textSpaceWidth-image.getWidth()-gapping.getValue(), 
											 					 	textSpaceHeight, 
											 					 	KerningMode.POPULAR,
																	KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_R:
				// image on the right, text to its left -- text is aligned center
				image.draw(renderer, dx+padding.getLeft()+textSpaceWidth-image.getWidth(), 
											 	 dy+padding.getTop() +(textSpaceHeight-image.getHeight())/2, time);
				font.draw(renderer, textLayout, color, dx + padding.getLeft(), 
																	dy + padding.getTop(), 
															 		textSpaceWidth-image.getWidth()-gapping.getValue(), 
											 					 	textSpaceHeight, 
											 					 	KerningMode.CENTRED,
																	KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_R:
				// image on the right, text to its left -- text is aligned right
				image.draw(renderer, dx+padding.getLeft()+textSpaceWidth-image.getWidth(), 
											 	 dy+padding.getTop() +(textSpaceHeight-image.getHeight())/2, time);
				font.draw(renderer, textLayout, color, dx + padding.getLeft(), 
																	dy + padding.getTop(), 
															 		textSpaceWidth-image.getWidth()-gapping.getValue(), 
											 					 	textSpaceHeight, 
											 					 	KerningMode.POPULAR_OPPOSITE,
																	KerningMode.CENTRED);
				break;
			case TEXT_B:
				// text below the image -- text is aligned center
				image.draw(renderer, dx+padding.getLeft()+(textSpaceWidth-image.getWidth())/2, 
				    	 	 		dy+padding.getTop(), time);
				font.draw(renderer, textLayout, color, dx + padding.getLeft(), 
                 												dy + padding.getTop()+image.getHeight()+gapping.getValue(), 
                 												textSpaceWidth, 
													 											textSpaceHeight-image.getHeight()-gapping.getValue(), 
													 											KerningMode.CENTRED,
													 											KerningMode.CENTRED);
				break;
			case TEXT_T:
				// text above the image -- text is aligned center
				image.draw(renderer, dx+padding.getLeft()+(textSpaceWidth-image.getWidth())/2, 
      					 	 dy+padding.getTop()+textSpaceHeight-image.getHeight(), time);
				font.draw(renderer, textLayout, color, dx + padding.getLeft(), 
																	dy + padding.getTop(), 
															 		textSpaceWidth, 
											 					 	textSpaceHeight-image.getHeight()-gapping.getValue(), 
											 					 	KerningMode.CENTRED,
											 					 	KerningMode.CENTRED);
				break;
			default:
				Log.error("Alignment not implemented: " + align);
			}			
		} else if (image != null) {
			// just draw the image - center both
			image.draw(renderer, dx + padding.getLeft()+(textSpaceWidth-image.getWidth())/2, 
											 						 dy + padding.getTop()+(textSpaceHeight-image.getHeight())/2, time);
			
		} else if (textLayout != null) {
			// just draw the text
			switch(align) {
			case TEXT_L_VIEW_L:
			case TEXT_L_VIEW_R:		
				// With no image, the text gets the whole content box, and only the horizontal
				// KerningMode depends on the alignment.
				font.draw(renderer, textLayout, color, dx + padding.getLeft(), 
																			dy + padding.getTop(), 
																			textSpaceWidth, 
				 					 															textSpaceHeight, 
				 					 															KerningMode.POPULAR,
																			KerningMode.CENTRED);
				break;
			case TEXT_C_VIEW_L:
			case TEXT_C_VIEW_R:
			case TEXT_B: 
			case TEXT_T:
				// text is aligned center
				font.draw(renderer, textLayout, color, dx + padding.getLeft(), 
																	dy + padding.getTop(), 
																	textSpaceWidth, 
							 					 											textSpaceHeight, 
							 					 											KerningMode.CENTRED,
							 					 											KerningMode.CENTRED);
				break;
			case TEXT_R_VIEW_L:
			case TEXT_R_VIEW_R:
				font.draw(renderer, textLayout, color, dx + padding.getLeft(), 
																	dy + padding.getTop(), 
																	textSpaceWidth, 
						 					 												textSpaceHeight, 
						 					 												KerningMode.POPULAR_OPPOSITE,
																	KerningMode.CENTRED);
				break;
			default:
				Log.error("Alignment not implemented: " + align);
			}		
		}
	}  
	
	/**
	 * Cache kept between onItemAction calls: the result of the last ellipsize pass, or the raw
	 * text when no ellipsis was needed.
	 */
	private CharSequence wrappedText = null;
	
	private CharSequence text = null;
	/**
	 * Integer.MIN_VALUE sentinels make sure the first comparison with a real size differs.
	 */
	private int textWidth = Integer.MIN_VALUE;
	private int textHeight = Integer.MIN_VALUE;
	
	private CharSequence lastWrappedText;
	/**
	 * Built lazily on the first layout and kept for the life of the view; textLayout holds its
	 * output for the current wrapped text.
	 */
	private BidiFormatter textLayoutFactory;
	private BidiLevels textLayout;
	
	/**
	 * Does nothing; highlighting is instead taken from the mode read in onItemAction.
	 */
	@Override
	public void setHighlight(Renderer renderer) {
	}

  /**
   * Casts the widget to Handle, which throws ClassCastException for any other type, and stores it
   * as setHandle does.
   */
  @Override
  public void onLayoutChanged(Widget handle) {
    setHandle((Handle)handle);
  }

}
