/*
 * Lays out, measures, hit-tests and draws a rich-text document held by a Button widget, stacking
 * its blocks top to bottom inside an outer margin with per-kind insets, fonts and tints taken from
 * a DocumentStyle. Every pass (width, height, link lookup, drawing) walks the blocks in the same
 * order and advances a shared slot counter once per block and once per list item. Each pass
 * fetches display text through getCachedText, which keeps four parallel per-slot lists.
 * setDocument or onLayoutChanged has to run before any other call, because all passes read the
 * widget's image. onItemAction also registers one of two handlers on the display's scroll bar
 * whenever the widget's button state or pressed text changes, and reset removes it again.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.DelegatingTask;
import com.elvovex.lib.lifecycle.Formattable;
import com.elvovex.lib.lifecycle.HeadingBlock;
import com.elvovex.lib.lifecycle.ListBlock;
import com.elvovex.lib.lifecycle.ListItem;
import com.elvovex.lib.lifecycle.NoopTask;
import com.elvovex.lib.lifecycle.PlainBlock;
import com.elvovex.lib.lifecycle.QuoteBlock;
import com.elvovex.lib.lifecycle.SmallBlock;
import com.elvovex.lib.lifecycle.TextBlock;
import com.elvovex.lib.bidi.BidiFormatter;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.core.spi.view.TextBox;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.ButtonState;
import com.elvovex.lib.app.ui.dropdown.LinkState;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.Updatable;

/**
 * Text box view that reads all geometry and colours from a DocumentStyle, and reads content and
 * size from the Button passed in through setDocument.
 */
public class StockDocumentView implements TextBox {

	/**
	 * Key that the ViewFactory constructor passes to find() to obtain the DocumentStyle for this
	 * view.
	 */
	public final static ComponentKey DEFAULT = new ComponentKey();

	/**
	 * Widget whose image is rendered. It stays null until setDocument or onLayoutChanged runs, and
	 * every measuring, hit-testing and drawing method dereferences it.
	 */
	Button document;
	
	/**
	 * Outer insets. Content coordinates start at its left and top, and the minimum sizes add all
	 * four sides.
	 */
	private final Insets margin;
	/**
	 * Base size: its x is the floor for the minimum width, and its y is added as a starting amount
	 * to the minimum height.
	 */
	private final Point2 padding;
	/**
	 * Handler registered on the scroll bar when the pressed text starts with "http";
	 * defaultHandler is registered for any other non-null text.
	 */
	private final Updatable httpHandler;
	private final Updatable defaultHandler;
	/**
	 * These three arrays are indexed by heading level minus one, so levels 1 to 3 map to 0 to 2,
	 * and any other level throws ArrayIndexOutOfBoundsException.
	 */
	private final Insets[] blockStyles = new Insets[3];
	private final TextRenderer[] blockTexts = new TextRenderer[3];
	private int[] blockOffsets = new int[3];
	private final Insets textStyle;
	private final TextRenderer textFont;
	private int textIndex; 
	private final Insets headingStyle;
	private final TextRenderer headingFont;
	private int headingIndex;
	/**
	 * Colour of the rectangle filled behind each visible quote block.
	 */
	private int borderColor;
	private final Insets codeStyle;
	private final TextRenderer codeFont;
	private int codeIndex;
	private final Insets pictureStyle;
	private TextRenderer pictureFont;
	private int pictureIndex;
	private final Insets listStyle;
	private final Insets listItemStyle;
	private final TextRenderer listItemFont;
	private int listIndex;
	/**
	 * These three values come from the style's link tint fields and are only handed back through
	 * getWidth, getHeight and getDepth.
	 */
	private int width; 
	private final int height; 
	private final int depth;
	/**
	 * Button state and pressed text seen on the previous onItemAction call; a difference from the
	 * current ones triggers the handler swap.
	 */
	private ButtonState previousMode;
	private String previousTarget;

	/**
	 * One-entry cache for getText. The MIN_VALUE coordinates make the first real query miss the
	 * cache, unless it asks for exactly (MIN_VALUE, MIN_VALUE), which returns the initial null.
	 */
	private String lastLink = null;
	private int lastX = Integer.MIN_VALUE;
	private int lastY = Integer.MIN_VALUE;
	/**
	 * Scroll bar that loadedHandler is currently registered on, or null when nothing is
	 * registered; reset and onItemAction use it to unregister.
	 */
	private KeyboardApi loader = null;
	private Updatable loadedHandler = null;
	/**
	 * Four parallel per-slot lists, all indexed the same way: the node last shown in the slot, its
	 * StyledText view, its BidiFormatter, and the formatted text returned to callers. They are
	 * created lazily by getCachedText.
	 */
	private ObjectList sourceNodes;
	private ObjectList nodeViews;
	private ObjectList layoutFactories;
	private ObjectList renderedTexts;

	/**
	 * Looks up the style by DEFAULT and casts it, so the factory must hold a DocumentStyle under
	 * that key or a ClassCastException follows.
	 */
	public StockDocumentView(ViewFactory factory) {
		this((DocumentStyle)factory.find(DEFAULT));
	}

	/**
	 * Copies every style field once. Reassigning a style field later does not reach this view,
	 * although changes made inside a shared Insets object would.
	 */
	public StockDocumentView(DocumentStyle style) {
		margin = style.padding;
		padding = style.minimum;
		httpHandler = style.contentStyle;
		defaultHandler = style.frameStyle;
		blockStyles[0] = style.head1Padding;
		blockTexts[0] = style.head1Font;
		blockOffsets[0] = style.head1Tint;
		blockStyles[1] = style.head2Padding;
		blockTexts[1] = style.head2Font;
		blockOffsets[1] = style.head2Tint;
		blockStyles[2] = style.head3Padding;
		blockTexts[2] = style.head3Font;
		blockOffsets[2] = style.head3Tint;
		textStyle = style.paraPadding;
		textFont = style.paraFont;
		textIndex = style.paraTint;
		headingStyle = style.blocPadding;
		headingFont = style.blocFont;
		headingIndex = style.blocTint;
		borderColor = style.blocTintBackground;
		codeStyle = style.notePadding;
		codeFont = style.noteFont;
		codeIndex = style.noteTint;
		pictureStyle = style.pictPadding;
		pictureFont = style.pictFont;
		pictureIndex = style.pictTint;
		listStyle = style.listPadding;
		listItemStyle = style.itemPadding;
		listItemFont = style.itemFont;
		listIndex = style.itemTint;
		width = style.linkTint;
		height = style.linkTintRollover;
		depth = style.linkTintSelected;
	}

	/**
	 * Requires getCachedText to have been called for this slot first, because that call grows
	 * nodeViews to include it.
	 */
	private void applyToSlot (final String text, final LinkState state, final int slot) {
		StyledText styledText = (StyledText) nodeViews.get(slot);
		styledText.applyLinkStatus(text, state);
	}

	@Override
	public void setText (final String id, final LinkState state) {
		RichText content = document.getImage();
		if (content != null) {
			int slot = 0;
			final int blockCount = content.size();
			for (int i=0; i<blockCount; i++) {
				Formattable block = content.getPart(i);
				if (block instanceof TextBlock) {
					// Fetching the cached text first makes sure the slot exists and its StyledText
					// holds this block's text before the status is applied.
					getCachedText(slot,(TextBlock)block);
					applyToSlot(id, state, slot);
					slot++;
				}
				else if (block instanceof ListBlock) {
					final ListBlock list = (ListBlock) block;
					final int itemCount = list.getItemCount();
					for (int j=0; j<itemCount; j++) {
						final ListItem item = list.getItem(j);
						getCachedText(slot,item);
						applyToSlot(id, state, slot);
						slot++;
					}
				}
				else {
					throw new RuntimeBootException("Node type not implemented: " + block);
				}
			}
		}
	}

	@Override
	public void clear() {
		// Resets every slot by applying a null id with the ORIGINAL state.
		setText(null, LinkState.ORIGINAL);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getDepth() {
		return depth;
	}

	public void setDocument(Button document) {
		this.document = document;
	}

	@Override
	public String getText(int x, int y) {
		//cache the link for the last position asked
		if (x != lastX || y != lastY) {
			lastLink = findLinkAt(x, y);
			lastX = x;
			lastY = y;
		}
		return lastLink;
	}

	/**
	 * Turns the point into content coordinates, then walks the blocks while shifting y up by each
	 * block's full height. y therefore stays relative to the current block's top, and the first
	 * block whose text rectangle contains the point supplies the link. Returns null when no image
	 * is set or nothing is hit.
	 */
	private String findLinkAt(int x, int y) {
		RichText content = document.getImage();
		if (content != null) {
			//get inside margin
			x -= margin.getLeft();
			y -= margin.getTop();
			// Text width available inside the margin; each block then subtracts its own left and
			// right insets from it.
			final int innerWidth = document.getWidth() - margin.getLeft() - margin.getRight();
			int slot = 0;
			final int blockCount = content.size();
			for (int i=0; i<blockCount; i++) {
				Formattable block = content.getPart(i);
				if (block instanceof HeadingBlock) {
					final HeadingBlock heading = (HeadingBlock) block;
					Insets blockStyle = blockStyles[heading.getLevel()-1];
					TextRenderer blockFont = blockTexts[heading.getLevel()-1];
					int textWidth = innerWidth - blockStyle.getLeft() - blockStyle.getRight();
					int textHeight = blockFont.lineCount(getCachedText(slot, heading),textWidth);
					// The first block's top inset is skipped, which matches the height and drawing
					// passes, so the hit areas line up with what is drawn.
					int myY = (i != 0? y-blockStyle.getTop() : y);
					int myX = x-blockStyle.getLeft();
					if (myX >= 0 && myX < textWidth && myY >= 0 && myY < textHeight) {
						// The character index from indexAt is halved after adding one. For
						// example, 5 becomes 3 and 0 stays 0, and that result is what getTextAt
						// receives.
						int index = (blockFont.indexAt(myX, myY, getCachedText(slot, heading), textWidth, textHeight, KerningMode.NATURAL, KerningMode.POPULAR)+1)/2;
						return heading.getTextAt(index);
					}
					//advance
					y = myY - textHeight - blockStyle.getBottom();
					slot++;
				}
				else if (block instanceof NoopTask) {
					final NoopTask para = (NoopTask) block;
					int textWidth = innerWidth - textStyle.getLeft() - textStyle.getRight();
					int textHeight = textFont.lineCount(getCachedText(slot, para),textWidth);
					int myY = y - textStyle.getTop();
					int myX = x-textStyle.getLeft();
					if (myX >= 0 && myX < textWidth && myY >= 0 && myY < textHeight) {
						int index = (textFont.indexAt(myX, myY, getCachedText(slot, para), textWidth, textHeight, KerningMode.NATURAL, KerningMode.POPULAR)+1)/2;
						return para.getTextAt(index);
					}
					//advance
					y = myY - textHeight - textStyle.getBottom();
					slot++;
				}
				else if (block instanceof QuoteBlock) {
					final QuoteBlock poetry = (QuoteBlock) block;
					int textWidth = innerWidth - headingStyle.getLeft() - headingStyle.getRight();
					int textHeight = headingFont.lineCount(getCachedText(slot, poetry),textWidth);
					int myY = y - headingStyle.getTop();
					int myX = x-headingStyle.getLeft();
					if (myX >= 0 && myX < textWidth && myY >= 0 && myY < textHeight) {
						int index = (headingFont.indexAt(myX, myY, getCachedText(slot, poetry), textWidth, textHeight, KerningMode.NATURAL, KerningMode.POPULAR)+1)/2;
						return poetry.getTextAt(index);
					}
					//advance
					y = myY - textHeight - headingStyle.getBottom();
					slot++;
				}
				else if (block instanceof SmallBlock) {
					final SmallBlock note = (SmallBlock) block;
					int textWidth = innerWidth - codeStyle.getLeft() - codeStyle.getRight();
					int textHeight = codeFont.lineCount(getCachedText(slot, note),textWidth);
					int myY = y - codeStyle.getTop();
					int myX = x-codeStyle.getLeft();
					if (myX >= 0 && myX < textWidth && myY >= 0 && myY < textHeight) {
						int index = (codeFont.indexAt(myX, myY, getCachedText(slot, note), textWidth, textHeight, KerningMode.NATURAL, KerningMode.POPULAR)+1)/2;
						return note.getTextAt(index);
					}
					//advance
					y = myY - textHeight - codeStyle.getBottom();
					slot++;
				}
				else if (block instanceof DelegatingTask) {
					final DelegatingTask picture = (DelegatingTask) block;
					// Pictures are never hit-tested; they only move y past their top inset,
					// delegate height and bottom inset.
					final int pictureHeight = picture.getDelegate().getHeight();
					final Insets pictureJump = pictureStyle;
					y = y - pictureJump.getTop() - pictureHeight - pictureJump.getBottom();
					slot++;
				}
				else if (block instanceof PlainBlock) {
					// PlainBlock parts take no height here, but they still use up one slot, as in
					// the other passes.
					final PlainBlock video = (PlainBlock) block;
					slot++;
				}
				else if (block instanceof ListBlock) {
					final ListBlock list = (ListBlock) block;
					//advance
					y = y - listStyle.getTop();
					//check each item in list
					final int itemCount = list.getItemCount();
					for (int j=0; j<itemCount; j++) {
						final ListItem item = list.getItem(j);
						// Item text width has both the list insets and the item insets removed.
						// For example, an inner width of 300, list insets of 20 and 0, and item
						// insets of 10 and 10 give 260.
						int textWidth = innerWidth - listStyle.getLeft() - listItemStyle.getLeft() - listItemStyle.getRight() - listStyle.getRight();
						int textHeight = listItemFont.lineCount(getCachedText(slot,item),textWidth);
						int myY = y - listItemStyle.getTop();
						int myX = x - listStyle.getLeft() - listItemStyle.getLeft();
						if (myX >= 0 && myX < textWidth && myY >= 0 && myY < textHeight) {
							int index = (listItemFont.indexAt(myX, myY, getCachedText(slot, item), textWidth, textHeight, KerningMode.NATURAL, KerningMode.POPULAR)+1)/2;
							return item.getTextAt(index);
						}
						//advance
						y = myY - textHeight - listItemStyle.getBottom();
						slot++;
					}
					//advance
					y = y - listStyle.getBottom();
				}
				else {
					throw new RuntimeBootException("Node type not implemented: " + block);
				}
			}
		}
		//not found
		return null;
	}
	
	/**
	 * Returns the formatted text for a slot and rebuilds it only when a different node object
	 * occupies that slot. A node whose text changes in place keeps its old cached text, because
	 * the check compares identity.
	 */
	private CharSequence getCachedText(final int slot, final TextBlock node) {
		//lazy create
		RichText content = document.getImage();
		// The lists are created once, using the current block count as their starting capacity;
		// later images reuse and grow the same lists.
		if (content != null && sourceNodes == null) {
			sourceNodes = new ObjectList(content.size());
			nodeViews = new ObjectList(content.size());
			layoutFactories = new ObjectList(content.size());
			renderedTexts = new ObjectList(content.size());
		}
		//grow lists to fit the slot
		while (slot >= sourceNodes.size) {
			sourceNodes.add(null);
			nodeViews.add(new StyledText(this));
			layoutFactories.add(BidiFormatter.create());
			renderedTexts.add(null);
		}
		//update
		if (sourceNodes.get(slot) != node) {
			sourceNodes.set(slot, node);
			StyledText.refreshText((StyledText)nodeViews.get(slot), node);
			renderedTexts.set(slot, ((BidiFormatter)layoutFactories.get(slot)).format((CharSequence)nodeViews.get(slot)));
		}
		return (CharSequence)renderedTexts.get(slot);
	}

	@Override
	public void reset() {
		if (loader != null) {
			loader.onKeyTyped(loadedHandler);
			loader = null;
		}
	}

	@Override
	public final int getMinWidth() {
		int count = padding.getX();
		RichText content = document.getImage();
		if (content != null) {
			int slot = 0;
			final int blockCount = content.size();
			for (int i=0; i<blockCount; i++) {
				Formattable block = content.getPart(i);
				final int wide;
				if (block instanceof HeadingBlock) {
					final HeadingBlock heading = (HeadingBlock) block;
					Insets blockStyle = blockStyles[heading.getLevel()-1];
					TextRenderer blockFont = blockTexts[heading.getLevel()-1];
					wide = blockStyle.getLeft() + blockFont.widthOf(getCachedText(slot, heading)) + blockStyle.getRight();
					slot++;
				}
				else if (block instanceof NoopTask) {
					final NoopTask para = (NoopTask) block;
					wide = textStyle.getLeft() + textFont.widthOf(getCachedText(slot, para)) + textStyle.getRight();
					slot++;
				}
				else if (block instanceof QuoteBlock) {
					final QuoteBlock poetry = (QuoteBlock) block;
					wide = headingStyle.getLeft() + headingFont.widthOf(getCachedText(slot, poetry)) + headingStyle.getRight();
					slot++;
				}
				else if (block instanceof SmallBlock) {
					final SmallBlock note = (SmallBlock) block;
					wide = codeStyle.getLeft() + codeFont.widthOf(getCachedText(slot, note)) + codeStyle.getRight();
					slot++;
				}
				else if (block instanceof DelegatingTask) {
					final DelegatingTask picture = (DelegatingTask) block;
					// A picture's width is its delegate's width plus the picture insets; text
					// never affects it.
					wide = pictureStyle.getLeft() + picture.getDelegate().getWidth() + pictureStyle.getRight();
					slot++;
				}
				else if (block instanceof PlainBlock) {
					final PlainBlock video = (PlainBlock) block;
					// PlainBlock parts add no width.
					wide = 0;
					slot++;
				}
				else if (block instanceof ListBlock) {
					final ListBlock list = (ListBlock) block;
					//measure each item in list, taking the longest
					int maxWidth = 0;
					final int itemCount = list.getItemCount();
					for (int j=0; j<itemCount; j++) {
						final ListItem item = list.getItem(j);
						// A list's width is that of its widest item, with the list and item insets
						// on both sides added.
						final int itemWidth = listStyle.getLeft() + listItemStyle.getLeft() + listItemFont.widthOf(getCachedText(slot,item)) + listItemStyle.getRight() + listStyle.getRight();
						if (itemWidth > maxWidth) maxWidth = itemWidth;
						//advance
						slot++;
					}
					wide = maxWidth;
				}
				else {
					throw new RuntimeBootException("Node type not implemented: " + block);
				}
				//remember widest
				if (wide > count) count = wide;
			}
		}
		return margin.getLeft() + count + margin.getRight();
	}

	@Override
	public final int getMinWidth(int rawWidth) {
		int heightDoubleJunk = margin.getTop() + margin.getBottom();
		rawWidth -= heightDoubleJunk;
		int count = padding.getX();
		RichText content = document.getImage();
		if (content != null) {
			int slot = 0;
			final int blockCount = content.size();
			for (int i=0; i<blockCount; i++) {
				Formattable block = content.getPart(i);
				final int wide;
				if (block instanceof HeadingBlock) {
					final HeadingBlock heading = (HeadingBlock) block;
					Insets blockStyle = blockStyles[heading.getLevel()-1];
					TextRenderer blockFont = blockTexts[heading.getLevel()-1];
					wide = blockStyle.getLeft() + blockFont.widthOf(getCachedText(slot, heading), rawWidth) + blockStyle.getRight();
					slot++;
				}
				else if (block instanceof NoopTask) {
					final NoopTask para = (NoopTask) block;
					wide = textStyle.getLeft() + textFont.widthOf(getCachedText(slot, para), rawWidth) + textStyle.getRight();
					slot++;
				}
				else if (block instanceof QuoteBlock) {
					final QuoteBlock poetry = (QuoteBlock) block;
					wide = headingStyle.getLeft() + headingFont.widthOf(getCachedText(slot, poetry), rawWidth) + headingStyle.getRight();
					slot++;
				}
				else if (block instanceof SmallBlock) {
					final SmallBlock note = (SmallBlock) block;
					wide = codeStyle.getLeft() + codeFont.widthOf(getCachedText(slot, note), rawWidth) + codeStyle.getRight();
					slot++;
				}
				else if (block instanceof DelegatingTask) {
					final DelegatingTask picture = (DelegatingTask) block;
					wide = pictureStyle.getLeft() + picture.getDelegate().getWidth() + pictureStyle.getRight();
					slot++;
				}
				else if (block instanceof PlainBlock) {
					final PlainBlock video = (PlainBlock) block;
					wide = 0;
					slot++;
				}
				else if (block instanceof ListBlock) {
					final ListBlock list = (ListBlock) block;
					//measure each item in list, taking the longest
					int maxWidth = 0;
					final int itemCount = list.getItemCount();
					for (int j=0; j<itemCount; j++) {
						final ListItem item = list.getItem(j);
						final int itemWidth = listStyle.getLeft() + listItemStyle.getLeft() + listItemFont.widthOf(getCachedText(slot,item), rawWidth) + listItemStyle.getRight() + listStyle.getRight();
						if (itemWidth > maxWidth) maxWidth = itemWidth;
						//advance
						slot++;
					}
					wide = maxWidth;
				}
				else {
					throw new RuntimeBootException("Node type not implemented: " + block);
				}
				//remember widest
				if (wide > count) count = wide;
			}
		}
		return margin.getLeft() + count + margin.getRight();
	}

	@Override
	public final int getMinHeight() {
		int count = padding.getY();
		RichText content = document.getImage();
		if (content != null) {
			int slot = 0;
			final int blockCount = content.size();
			for (int i=0; i<blockCount; i++) {
				Formattable block = content.getPart(i);
				final int high;
				if (block instanceof HeadingBlock) {
					final HeadingBlock heading = (HeadingBlock) block;
					Insets blockStyle = blockStyles[heading.getLevel()-1];
					TextRenderer blockFont = blockTexts[heading.getLevel()-1];
					// The first block's top inset is left out here too, as in drawing and
					// hit-testing.
					high = (i != 0? blockStyle.getTop() : 0) + blockFont.lineCount(getCachedText(slot, heading)) + blockStyle.getBottom();
					slot++;
				}
				else if (block instanceof NoopTask) {
					final NoopTask para = (NoopTask) block;
					high = textStyle.getTop() + textFont.lineCount(getCachedText(slot, para)) + textStyle.getBottom();
					slot++;
				}
				else if (block instanceof QuoteBlock) {
					final QuoteBlock poetry = (QuoteBlock) block;
					high = headingStyle.getTop() + headingFont.lineCount(getCachedText(slot, poetry)) + headingStyle.getBottom();
					slot++;
				}
				else if (block instanceof SmallBlock) {
					final SmallBlock note = (SmallBlock) block;
					high = codeStyle.getTop() + codeFont.lineCount(getCachedText(slot, note)) + codeStyle.getBottom();
					slot++;
				}
				else if (block instanceof DelegatingTask) {
					final DelegatingTask picture = (DelegatingTask) block;
					high = pictureStyle.getTop() + picture.getDelegate().getHeight() + pictureStyle.getBottom();
					slot++;
				}
				else if (block instanceof PlainBlock) {
					final PlainBlock video = (PlainBlock) block;
					high = 0;
					slot++;
				}
				else if (block instanceof ListBlock) {
					final ListBlock list = (ListBlock) block;
					//put each item in list
					int listTotalHeight = listStyle.getTop() + listStyle.getBottom();
					final int itemCount = list.getItemCount();
					for (int j=0; j<itemCount; j++) {
						final ListItem item = list.getItem(j);
						listTotalHeight += listItemStyle.getTop() + listItemFont.lineCount(getCachedText(slot,item)) + listItemStyle.getBottom();
						//advance
						slot++;
					}
					high = listTotalHeight;
				}
				else {
					throw new RuntimeBootException("Node type not implemented: " + block);
				}
				//add high
				count += high;
			}
		}
		return margin.getTop() + count + margin.getBottom();
	}

	@Override
	public final int getMinHeight(int rawPosition) {
		int widthDoubleJunk = margin.getLeft() + margin.getRight();
		rawPosition -= widthDoubleJunk;
		int count = padding.getY();
		RichText content = document.getImage();
		if (content != null) {
			int slot = 0;
			final int blockCount = content.size();
			for (int i=0; i<blockCount; i++) {
				Formattable block = content.getPart(i);
				final int high;
				if (block instanceof HeadingBlock) {
					final HeadingBlock heading = (HeadingBlock) block;
					Insets blockStyle = blockStyles[heading.getLevel()-1];
					TextRenderer blockFont = blockTexts[heading.getLevel()-1];
					high = (i != 0? blockStyle.getTop() : 0) +  blockFont.lineCount(getCachedText(slot, heading), rawPosition - blockStyle.getLeft() - blockStyle.getRight()) + blockStyle.getBottom();
					slot++;
				}
				else if (block instanceof NoopTask) {
					final NoopTask para = (NoopTask) block;
					high = textStyle.getTop() + textFont.lineCount(getCachedText(slot, para), rawPosition - textStyle.getLeft() - textStyle.getRight()) + textStyle.getBottom();
					slot++;
				}
				else if (block instanceof QuoteBlock) {
					final QuoteBlock poetry = (QuoteBlock) block;
					high = headingStyle.getTop() + headingFont.lineCount(getCachedText(slot, poetry), rawPosition - headingStyle.getLeft() - headingStyle.getRight()) + headingStyle.getBottom();
					slot++;
				}
				else if (block instanceof SmallBlock) {
					final SmallBlock note = (SmallBlock) block;
					high = codeStyle.getTop() + codeFont.lineCount(getCachedText(slot, note), rawPosition - codeStyle.getLeft() - codeStyle.getRight()) + codeStyle.getBottom();
					slot++;
				}
				else if (block instanceof DelegatingTask) {
					final DelegatingTask picture = (DelegatingTask) block;
					high = pictureStyle.getTop() + picture.getDelegate().getHeight() + pictureStyle.getBottom();
					slot++;
				}
				else if (block instanceof PlainBlock) {
					final PlainBlock video = (PlainBlock) block;
					high = 0;
					slot++;
				}
				else if (block instanceof ListBlock) {
					final ListBlock list = (ListBlock) block;
					// Every item in a list shares one wrap width, so it is computed once before
					// the loop.
					final int textWidth = rawPosition - listStyle.getLeft() - listItemStyle.getLeft() - listItemStyle.getRight() - listStyle.getRight();
					//put each item in list
					int listTotalHeight = listStyle.getTop() + listStyle.getBottom();
					final int itemCount = list.getItemCount();
					for (int j=0; j<itemCount; j++) {
						final ListItem item = list.getItem(j);
						listTotalHeight += listItemStyle.getTop() + listItemFont.lineCount(getCachedText(slot,item), textWidth) + listItemStyle.getBottom();
						//advance
						slot++;
					}
					high = listTotalHeight;
				}
				else {
					throw new RuntimeBootException("Node type not implemented: " + block);
				}
				//add high block
				count += high;
			}
		}
		return margin.getTop() + count + margin.getBottom();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		return getText(x, y) != null;
	}

	@Override
	public void onItemAction(final Renderer renderer) {
		//swap the link handler when the link mode or target changed
		if (document.getButtonState() != previousMode || document.getPressedText() != previousTarget) {
			// On the first call previousMode is null, so only the current state is recorded and no
			// handler is registered.
			if (previousMode != null) {
				KeyboardApi scrollTarget = document.getDisplay().getScrollBar();
				if (scrollTarget != null) {
					// Returning to NORM removes any registered handler.
					if (document.getButtonState() == ButtonState.NORM) {
						if (loader != null) {
							scrollTarget.onKeyTyped(loadedHandler);
							loader = null;
						}
					}
					else {
						// Leaving NORM registers a handler chosen by the pressed text. A target
						// starting with "https" also matches the "http" prefix and gets
						// httpHandler.
						if (previousMode == ButtonState.NORM) {
							if (loader == null) {
								String target = document.getPressedText();
								if (target != null) {
									if (target.startsWith("http")) {
										scrollTarget.onKeyReleased(httpHandler);
										loadedHandler = httpHandler;
									}
									else {
										scrollTarget.onKeyReleased(defaultHandler);
										loadedHandler = defaultHandler;
									}
								}
								else {
									// With no pressed text, loader is still set while
									// loadedHandler is null, so a later unregister passes null to
									// onKeyTyped.
									loadedHandler = null;
								}
								loader = scrollTarget;
							}
						}
						else {
							// A change between two non-NORM states unregisters the old handler,
							// then registers one that matches the new target.
							if (loader != null) {
								scrollTarget.onKeyTyped(loadedHandler);
							}
							String target = document.getPressedText();
							if (target != null) {
								if (target.startsWith("http")) {
									scrollTarget.onKeyReleased(httpHandler);
									loadedHandler = httpHandler;
								}
								else {
									scrollTarget.onKeyReleased(defaultHandler);
									loadedHandler = defaultHandler;
								}
							}
							else {
								loadedHandler = null;
							}
							loader = scrollTarget;
						}
					}
				}
			}
			// Recorded after the swap, so the next call compares against the state that has just
			// been handled.
			previousMode = document.getButtonState();
			previousTarget = document.getPressedText(); 
		}
		//rendering code
		RichText content = document.getImage();
		if (content != null) {
			//current time for animated pictures
			final long now = renderer.getMillis();
			int x = margin.getLeft();
			int y = margin.getTop();
			final int innerWidth = document.getWidth() - margin.getLeft() - margin.getRight();
			final int totalHeight = document.getHeight();
			final AppWindow myFrame = document.getDisplay();
			final int frameHeight;
			int lowY;
			int highY;
			if (myFrame != null) frameHeight = myFrame.getHeight();
			else frameHeight = Integer.MAX_VALUE;
			// When the document is taller than its frame, only blocks inside the scrolled window
			// are drawn. For example, an absolute y of -300 and a frame height of 400 give the
			// window 300 to 700, so a 40-high block at y 250 ends at 290 and is skipped.
			if (frameHeight < totalHeight) {
				//calculate visible area
				int scrollPosition = -document.getAbsoluteY();
				lowY = scrollPosition;
				highY = scrollPosition + frameHeight;
			}
			else {
				// Without a frame, or when everything fits, these bounds let every block through.
				lowY = Integer.MIN_VALUE;
				highY = Integer.MAX_VALUE;
			}
			int slot = 0;
			final int blockCount = content.size();
			for (int i=0; i<blockCount; i++) {
				Formattable block = content.getPart(i);
				if (block instanceof HeadingBlock) {
					final HeadingBlock heading = (HeadingBlock) block;
					Insets blockStyle = blockStyles[heading.getLevel()-1];
					TextRenderer blockFont = blockTexts[heading.getLevel()-1];
					int blockTint = blockOffsets[heading.getLevel()-1];
					int textWidth = innerWidth - blockStyle.getLeft() - blockStyle.getRight();
					int textHeight = blockFont.lineCount(getCachedText(slot, heading), textWidth);
					// Draw position follows the same rule as the measuring passes: the top inset
					// is applied except on the first block, then y moves past the text and the
					// bottom inset.
					y += (i != 0? blockStyle.getTop() : 0);
					if (y <= highY && y + textHeight >= lowY) blockFont.draw(renderer, getCachedText(slot, heading), blockTint, x + blockStyle.getLeft(), y, textWidth, textHeight, KerningMode.NATURAL, KerningMode.POPULAR);
					y += textHeight + blockStyle.getBottom();
					slot++;
				}
				else if (block instanceof NoopTask) {
					final NoopTask para = (NoopTask) block;
					int textWidth = innerWidth - textStyle.getLeft() - textStyle.getRight();
					int textHeight = textFont.lineCount(getCachedText(slot, para), textWidth);
					y += textStyle.getTop();
					if (y <= highY && y + textHeight >= lowY) textFont.draw(renderer, getCachedText(slot, para), textIndex, x + textStyle.getLeft(), y, textWidth, textHeight, KerningMode.NATURAL, KerningMode.POPULAR);
					y += textHeight + textStyle.getBottom();
					slot++;
				}
				else if (block instanceof QuoteBlock) {
					final QuoteBlock poetry = (QuoteBlock) block;
					int textWidth = innerWidth - headingStyle.getLeft() - headingStyle.getRight();
					int textHeight = headingFont.lineCount(getCachedText(slot, poetry), textWidth);
					y += headingStyle.getTop();
					if (y <= highY && y + textHeight >= lowY)  {
						// The background spans the full widget width, starting at the margin's
						// left edge, and extends 5 pixels above and below the text.
						renderer.fillRect(x, y-5, document.getWidth(), textHeight+10, borderColor);
						headingFont.draw(renderer, getCachedText(slot, poetry), headingIndex, x + headingStyle.getLeft(), y, textWidth, textHeight, KerningMode.NATURAL, KerningMode.POPULAR); 
					}
					y += textHeight + headingStyle.getBottom();
					slot++;
				}
				else if (block instanceof SmallBlock) {
					final SmallBlock note = (SmallBlock) block;
					int textWidth = innerWidth - codeStyle.getLeft() - codeStyle.getRight();
					int textHeight = codeFont.lineCount(getCachedText(slot, note), textWidth);
					y += codeStyle.getTop();
					if (y <= highY && y + textHeight >= lowY) codeFont.draw(renderer, getCachedText(slot, note), codeIndex, x + codeStyle.getLeft(), y, textWidth, textHeight, KerningMode.NATURAL, KerningMode.POPULAR);
					y += textHeight + codeStyle.getBottom();
					slot++;
				}
				else if (block instanceof DelegatingTask) {
					final DelegatingTask picture = (DelegatingTask) block;
					final int pictureWidth = picture.getDelegate().getWidth();
					final int pictureHeight = picture.getDelegate().getHeight();
					final Insets pictureJump = pictureStyle;
					y += pictureJump.getTop();
					// Pictures are drawn at their delegate's own size, with only the left inset
					// applied horizontally.
					if (y <= highY && y + pictureHeight >= lowY) {
						picture.getDelegate().draw(renderer, x + pictureStyle.getLeft(), y, pictureWidth, pictureHeight, now);
					}
					y += pictureHeight + pictureJump.getBottom();
					if (picture.getSource() != null) {
						//TODO finish code
						Log.error("LAFStockDocument: Rendering DOCPict caption needs implementation.");
					}
					slot++;
				}
				else if (block instanceof PlainBlock) {
					final PlainBlock video = (PlainBlock) block;
					Log.error("LAFStockDocument: Rendering DOCCine needs implementation.");
					slot++;
				}
				else if (block instanceof ListBlock) {
					final ListBlock list = (ListBlock) block;
					//advance
					y += listStyle.getTop();
					//put each item in list
					final int itemCount = list.getItemCount();
					for (int j=0; j<itemCount; j++) {
						final ListItem item = list.getItem(j);
						int textWidth = innerWidth - listStyle.getLeft() - listItemStyle.getLeft() - listItemStyle.getRight() - listStyle.getRight();
						int textHeight = listItemFont.lineCount(getCachedText(slot,item), textWidth);
						y += listItemStyle.getTop();
						if (y <= highY && y + textHeight >= lowY) listItemFont.draw(renderer, getCachedText(slot,item), listIndex, x + listStyle.getLeft() + listItemStyle.getLeft(), y, textWidth, textHeight, KerningMode.NATURAL, KerningMode.POPULAR);
						// Text returned by the item's getText is drawn as its bullet, and nothing
						// is drawn when it is null.
						CharSequence myBullet = item.getText();
						if (myBullet != null) {
							//bullet ends a third of the font size left of the item text
							int bulletWidth = listItemFont.get() / 3;
							// The bullet is drawn in a box from x 0 to the item text's left edge
							// less bulletWidth, using NATURAL_OPPOSITE as its first mode. For
							// example, a margin of 10, a list inset of 20, an item inset of 10 and
							// a bulletWidth of 6 give a box 34 wide.
							if (y <= highY && y + textHeight >= lowY) listItemFont.draw(renderer, myBullet, listIndex, 0, y, x + listStyle.getLeft() + listItemStyle.getLeft() - bulletWidth, textHeight, KerningMode.NATURAL_OPPOSITE, KerningMode.POPULAR);
						}
						//advance
						y += textHeight + listItemStyle.getBottom();
						slot++;
					}
					//advance
					y += listStyle.getBottom();
				}
				else {
					throw new RuntimeBootException("Node type not implemented: " + block);
				}
			}
		}
	}

	@Override
	public void setHighlight(Renderer renderer) {}

	@Override
	public void onLayoutChanged(Widget widget) {
		setDocument((Button)widget);
	}
	
}
