/*
 * Converts a Book to and from a stream. write emits the book signature, the Info, a page count and
 * each page through the Toon serializer, and read checks the signature and rebuilds those parts in
 * the same order. readBody and writeBody are the untyped entry points that cast and hand off to
 * the typed methods.
 */
package com.elvovex.lib.gear.ware.balloon2;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.array.ArrayUtil;

/**
 * Comic book serializer.
 * 
 * @see AbstractSerializer
 */
class BookSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag(){
		return 1;
	}
	
	protected void write(OpWriter out, Book book) throws IoException {
		// book identifier
		out.writeBytes2(Book.SIGNATURE.getBytes());
		
		// write info
		Info.SERIALIZER.write(out, book.info);
		
		// write pages
	    out.writeInt(book.pages.size());
		for (int i=0; i<book.pages.size(); i++) {
			Toon.serializer.write(out, (Toon)book.pages.get(i));
		}
	}
	
	protected Book read(OpReader in, int version) throws IoException {
		// check book identifier
		byte[] identifier = in.readBytes();   
		// A stream whose leading bytes differ from the book signature is rejected before any Info
		// or page is read.
		if (ArrayUtil.bytesEqual(identifier, Book.SIGNATURE.getBytes()) == false) {
			throw new IoException("Signature does not match .book.");
		}
	    
	    // create the book
	    Book book = new Book();
	    
	    // read info
		book.info = (Info)Info.SERIALIZER.read(in);
		
		// read pages
		int size = in.readInt();
		// A negative count is refused here so it never reaches the list constructor or the loop.
		if (size < 0) {
			throw new IoException("Invalid page count: " + size);
		}
		// Capacity is capped at 1024 so a large stored count does not preallocate a huge list; a
		// count of 5000 starts at 1024 and the list grows as pages are added.
		book.pages = new ObjectList(Math.min(size, 1024)); 
		for (int i=0; i<size; i++) {
			book.pages.add((Toon)Toon.serializer.read(in));
		}
	    
	    // all done return book
	    return book;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (Book)object);
	}
	
}
