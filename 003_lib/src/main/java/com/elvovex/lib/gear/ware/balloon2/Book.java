package com.elvovex.lib.gear.ware.balloon2;

import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.SignatureSet;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Reference-counted comic book. Its pages are retained only on the first retain and released only
 * on the last release.
 */
public final class Book implements RefCounted {
	
	public static final AbstractSerializer SERIALIZER = new BookSerializer();

	// signature of a book file
	public static final ByteSignature SIGNATURE = ByteSignature.of("book", "comic-book", 9);
	// signature set for file selection
	public static final SignatureSet SIGNATURES = SignatureSet.of(new ByteSignature[] {SIGNATURE});

    /* package */ Info info;
	/* package */ ObjectList pages;
	
	/**
	 * Retain and release must stay balanced. An extra release drives this below zero, and later
	 * retains will not hit zero again.
	 */
	private int openDepth = 0; // number of times the book was opened (0 means closed)
	private boolean active = false; // flag stating if this book was activated

	Book() {
	}

	@Override
	public void retain() {
		// initialize?
		if (openDepth == 0) {
			// Only the transition from 0 to 1 retains pages, so nested opens do not retain them
			// twice.
			for (int i=0; i<pages.size(); i++){
				((Toon)pages.get(i)).retain();
			}
		}
		
		// register open
		openDepth++;
	}

	@Override
	public void release() {
		// register close
		openDepth--;
		
		// Only the transition back to 0 releases pages, mirroring retain.
		if (openDepth == 0) {
			// release?
			for (int i=0; i<pages.size(); i++) {
				((Toon)pages.get(i)).release();
			}
		}
	}

    public String format(Locale l) {
        // Needs info to be set. Books built by the serializer always have it.
        return info.format(l);
    }

    @Override
    public String toString(){
        // get the default locale in which to translate
        Locale l = Locale.getDefault();

        // then call translation method
        return format(l);
    }
	
}
