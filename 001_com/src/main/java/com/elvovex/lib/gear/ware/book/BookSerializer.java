package com.elvovex.lib.gear.ware.book;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.base.io.data.ByteArrays;
import com.elvovex.lib.base.io.stream.ByteReader;
import com.elvovex.lib.base.io.stream.ByteWriter;
import com.elvovex.lib.base.media.Content;
import com.elvovex.lib.boot.error.IoException;

import lombok.SneakyThrows;

/**
 * The Book serializer/deserializer.
 */
final class BookSerializer extends AbstractCodec {
	
	protected void writeBook(ByteWriter out, Book book) throws IoException {
		// write book as ordered items
		out.writeBytes(Book.bookSignature.getBytes());

		// The info is written as nullable, so the read side has to use readValue, which can return
		// null.
		BookInfo.serializer.writeNullable(out, book.info);
		
		// page list to write
		out.writeInt(book.pages.size());
		// The order is signature, info, page count, then pages. readBook reads them back in this
		// same order.
		for (int i=0; i<book.pages.size(); i++) {
			Content page = (Content)book.pages.get(i);
			Content.serializer.writeNullable(out, page);
		}
	}

	@SneakyThrows
	protected Book readBook(ByteReader in, int version) {
		// read book as ordered items
		
		// check header
		if (!ByteArrays.equals(in.readBytes(), Book.bookSignature.getBytes())) {
			throw new IoException("Signature does not match .book.");
		}

		// create book object
		Book book = new Book();
		// read book info
		book.info = (BookInfo) BookInfo.serializer.readValue(in); 

		// page list to read
		int count = in.readInt();
		// A negative count is rejected here, before any list is allocated.
		if (count < 0) {
			throw new IoException("Invalid page count in .book.");
		}
		
		// read pages (list grows as pages are read)
		book.pages = new List2(Math.min(count, 8));
		for (int i=0; i<count; i++) {
			Object page = Content.serializer.readValue(in);
			book.pages.add(page);
		}
		
		return book;
	}

	@Override
	protected Object readData(ByteReader in, int version) {
		return readBook(in, version);
	}

	@Override
	protected void writeData(ByteWriter out, Object data) throws IoException {
		writeBook(out, (Book)data);
	}

	@Override
	protected int getBits() {
		return 1;
	}

}
