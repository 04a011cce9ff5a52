package com.elvovex.lib.text2;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.lifecycle.DelegatingTask;
import com.elvovex.lib.lifecycle.Formattable;
import com.elvovex.lib.lifecycle.HeadingBlock;
import com.elvovex.lib.lifecycle.ListBlock;
import com.elvovex.lib.lifecycle.ListEmphasis;
import com.elvovex.lib.lifecycle.ListItem;
import com.elvovex.lib.lifecycle.ListNumbering;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.lifecycle.NoopTask;
import com.elvovex.lib.lifecycle.QuoteBlock;
import com.elvovex.lib.lifecycle.SmallBlock;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.RefCounted;

/**
 * Contains a sequence of rich objects.
 */
public final class RichText implements RefCounted {
	
	// rendering
	private DocumentSettings baseStyle;
	
	// style
	private DocumentSettings style;
	
	// internal contents
	private final ObjectList parts;

	// reference counter
	private int depth = 0;

	/**
	 * Private constructor.
	 */
	private RichText(int capacity) {
		this.parts = new ObjectList(capacity);
	}

	public static RichText create() {
		return create((String)null);
	}

	public static RichText create(int capacity) {
		return create((String)null, capacity);
	}

	public static RichText create(String text) {
		return create(text, 64);
	}
	
	public static RichText create(String format, int capacity) {
		RichText object = new RichText(capacity);
		
		// create base style
		object.baseStyle = DocumentSettings.create();
		
		// copy the base style to create the initial style
		object.style = object.baseStyle.copy();
		
		// add format text, if any
		if (format != null) {
			object.setText(format);
		}

		return object;
	}
	
	public String getText() {
		// special case if plain text only
		return this.size() == 1 && getPart(0) instanceof NoopTask ? ((NoopTask)getPart(0)).getSource() : null;
	}
	
	public void setText(String text) {
		clear();
		if (text != null) {
			addText(text);
		}
	}

	public DocumentSettings getStyle() {
		return style;
	}
	
	public RichText append(RichText text) {
		for (int i = 0; i < text.parts.size(); i++) {
			this.add((Formattable)text.parts.get(i));
		}
		return this;
	}
	
	public RichText addBold(String format) {
		return addStyled(format, 1);
	}

	public RichText addItalic(String format) {
		return addStyled(format, 2);
	}

	private RichText addStyled(String format, int level) {
		return add(HeadingBlock.create(format).setLevel(level));
	}
	
	public RichText addText(String format) {
		return add(NoopTask.create(format));
	}
	
	public RichText addList(String[] items) {
		return addList(items, null, null);
	}

	public RichText addList(String[] items, ListType type) {
		return addList(items, type, null);
	}

	public RichText addList(String[] items, ListType type, ListNumbering numbering) {
		return addList(items, type, numbering, null);
	}

	public RichText addList(String[] items, ListType type, ListNumbering numbering, ListEmphasis emphasis) {
		ListBlock listBlock = ListBlock.create().setType(type).setNumbering(numbering).setEmphasis(emphasis);
		for (int i = 0; i < items.length; i++) {
			listBlock.addItem(ListItem.create(items[i]));
		}
		return add(listBlock);
	}
	
	public RichText addLink(String format) {
		// The link text is stored as MONO markup in a preformatted quote block.
		return addShaded(StringUtil.mono(format), true);
	}

	private RichText addShaded(String format, boolean preformatted) {
		return add(QuoteBlock.create(format).setPreformatted(preformatted));
	}
	
	public RichText addImage(Surface image, String url) {
		return add(DelegatingTask.create(url).setDelegate(image));
	}

	public RichText addPlain(String format) {
		return add(SmallBlock.create(format));
	}
	
	/**
	 * Returns the part at index.
	 */
	public Formattable getPart(int i) {
		return (Formattable)parts.get(i);
	}

	/**
	 * Returns the size of the document.
	 */
	public int size() {
		return parts.size;
	}

	/**
	 * Adds a visual block to the document.
	 */
	public RichText add(Formattable object) {
		return insert(object, parts.size);
	}

	/**
	 * Adds a visual block to the document at given index.
	 */
	public RichText insert(Formattable object, int index) {
		// A new part is retained once for each retain currently held on the document, so its count
		// matches the parts already there.
		for (int i = 0; i < depth; i++) {
			object.retain();
		}
		
		this.style.touch();
		this.parts.insert(index, object);
		return this;
	}
	
	public void removeAt(int i) {
		this.remove((Formattable)parts.get(i));
	}
	
	/**
	 * Removes a document visual block.
	 */
	public void remove(Formattable object) {
		// Releases the part as many times as the document is currently retained, which undoes the
		// retains from insert.
		for (int i = 0; i < depth; i++) {
			object.release();
		}
		
		this.style.touch();
		this.parts.remove(object);
	}
	
	/**
	 * Removes all blocks from the document.
	 */
	public void clear() {
		// Removes from the end, so each removal also releases the part.
		while (parts.size > 0) {
			removeAt(parts.size - 1);
		}
	}
	
	/**
	 * Returns the text in the given format.
	 */
	public String format(TextFormat format) {
		return format(format, Locale.getDefault());
	}
		
	/**
	 * Returns the text in the given format for the given locale.
	 */
	public String format(TextFormat format, Locale locale) {
		StringBuilder stringBuilder = new StringBuilder(parts.size * 128);
		
		// add individual parts
		for (int i = 0; i < this.parts.size(); i++) {
			Formattable part = (Formattable)this.parts.get(i);
			boolean list = part instanceof ListBlock;
			stringBuilder.append(part.format(format, locale));
				
			switch (format) {
				case TEXT:
					stringBuilder.append(list ? "\n" :"\n\n");
					break;
				case TEXT_UPPER:
					stringBuilder.append(list ? "\n" :"\n\n");
					break;
				case BB_CODE:
					stringBuilder.append(list ? "\n" :"\n\n");
					break;
				case HTML:
					// For HTML only one break is written when the current or the next part is a
					// list, which keeps lists tight against nearby text.
					boolean nextIsList = i + 1 <= parts.size() - 1 ? parts.get(i + 1) instanceof ListBlock : false; 
					stringBuilder.append(list || nextIsList ? "<br>\n" : "<br>\n<br>\n"); // no extra line if either previous or next is itemized list
					break;
				case HTML_BASIC:
					stringBuilder.append(list ? "\n" :"\n\n");
					break;
				default:
					throw new RuntimeBootException("Formatting not implemented: " + format);
			}
		}
		return stringBuilder.toString();
	}

	
	/**
	 * Returns the rendered string (CAUTION: may change regularly).
	 */
	@Override
	public String toString() {
		return format(TextFormat.TEXT);
	}

	@Override
	public void retain() {
		// Retains on the document are counted, so parts added later can be brought to the same
		// count in insert.
		depth++;
		
		// retain subs
		for (int i = 0; i < this.parts.size; i++) {
			((Formattable)this.parts.get(i)).retain();
		}
	}

	@Override
	public void release() {
		// The count goes down even below zero, and every part is released once for each call.
		depth--;
		
		// release subs
		for (int i = 0; i < this.parts.size; i++) {
			((Formattable)this.parts.get(i)).release();
		}
	}

}
