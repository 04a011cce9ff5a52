/*
 * Writes an account as its name string then its url string, and reads them back in the same order
 * into an instance made by the package-private constructor.
 */
package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer class for Account.
 * 
 * @see Account
 */
class AccountSerializer extends AbstractSerializer {

	/**
	 * Name goes before url; changing the order here but not in read would load the url into name.
	 */
	protected void write(OpWriter writer, Account account) {
		writer.writeString(account.name);
		writer.writeString(account.url);
	}

	protected Account read(OpReader reader, int objectVersion) throws IoException {
		Account account = new Account();
		account.name = reader.readString();
		account.url = reader.readString();
		return account;
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (Account)object);
	}

	@Override
	protected Object readBody(OpReader reader, int objectVersion) throws IoException {
		return read(reader, objectVersion);
	}

	@Override
	protected int getTag() {
		return 1;
	}
	
}
