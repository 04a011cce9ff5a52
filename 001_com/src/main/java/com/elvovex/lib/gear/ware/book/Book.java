/*
 * Holds a book's info and its list of page contents, and shares the pages' lifetime between
 * holders through an open count. The first acquire passes an acquire on to every page, and the
 * release that brings the count back to zero releases them all. Dispose disposes each page once.
 * Text output is the info's locale-formatted title.
 */
package com.elvovex.lib.gear.ware.book;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.ByteSignature;
import com.elvovex.lib.core.data.SignatureSet;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.media.Content;
import com.elvovex.lib.boot.refs.Disposable;
import com.elvovex.lib.boot.refs.RefCounted;
import com.elvovex.lib.gear.ware.document.Document;

public final class Book implements RefCounted, Disposable {

	public static final AbstractCodec serializer = new BookSerializer();

	/**
	 * The signature written at the start of a book.
	 */
	public static final ByteSignature bookSignature = ByteSignature.ofTextAt("book", "comic-book", 9);

	public static final SignatureSet signatures = SignatureSet.of(new ByteSignature[]{Document.documentSignature});
	
	BookInfo info;
	List2 pages;

	private int openCount = 0;
	private boolean closed = false;

	Book() {
		/* do nothing */
	}

	@Override
	public void acquire() {
		// Pages are acquired only on the first open; later calls just raise the count, so three
		// acquires give each page one acquire and a count of 3.
		if (this.openCount == 0) {
			// acquire pages
			for (int i=0; i<this.pages.size(); i++) {
				Content page = (Content)this.pages.get(i);
				page.acquire();
			}
		}
		
		// one additional open
		this.openCount++;
	}
	
	@Override
	public void release() {
		// closed one reference open
		this.openCount--;
		// Only the release that returns the count to zero releases the pages, matching the single
		// acquire made on the first open.
		if (this.openCount == 0) {
			// close pages
			for (int i=0; i<this.pages.size(); i++) {
				Content page = (Content)this.pages.get(i);
				page.release();
			}
		}
	}
	
	@Override
	public void dispose() {
		// The closed flag makes any later dispose call do nothing.
		if (!this.closed) {
			this.closed = true;
			
			// dispose pages
			for (int i=0; i<this.pages.size(); i++) {
				Content page = (Content)this.pages.get(i);
				page.dispose();
			}
		}
	}
	
	public String format(Locale locale) {
		return this.info.format(locale);
	}
	
	@Override
	public String toString() {
		return this.format(Locale.getDefault());
	}

}
