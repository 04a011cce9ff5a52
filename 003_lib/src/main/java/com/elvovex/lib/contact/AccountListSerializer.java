/*
 * Converts an account list to and from a binary stream as an int count followed by each account in
 * list order, passing every account to the account serializer. read builds the list with the
 * package-private constructor.
 */
package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer class for AccountList.
 * 
 * @see AccountList
 */
class AccountListSerializer extends AbstractSerializer {

	protected void write(OpWriter writer, AccountList accountList) throws IoException {
		int count = accountList.getAccountCount();
		// The count tells read how many account records follow; an empty list writes only this
		// int.
		writer.writeInt(count);
		for (int index = 0; index < count; index++) {
			Account.SERIALIZER.write(writer, accountList.getAccount(index));
		}
	}

	protected AccountList read(OpReader reader, int objectVersion) throws IoException {
		AccountList accountList = new AccountList();
		int count = reader.readInt();
		// Must be set before the loop, because addAccount appends to this list and the no-arg
		// constructor leaves it unset.
		accountList.accounts = new ObjectList(1);
		for (int i = 0; i < count; i++) {
			accountList.addAccount((Account)Account.SERIALIZER.read(reader));
		}
		return accountList;
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (AccountList)object);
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
