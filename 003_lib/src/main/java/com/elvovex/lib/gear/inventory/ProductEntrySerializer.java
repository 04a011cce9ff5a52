package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class ProductEntrySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, ProductEntry value) throws IoException {
		// Same order as read below.
		Purchase.serializer.write(out, value.account);
		Product.serializer.write(out, value.type);
		out.writeLong(value.balance);
		UserId.serializer.write(out, value.product);
	}

	protected ProductEntry read(OpReader in, int version) throws IoException {
		Purchase account = (Purchase) Purchase.serializer.read(in);
		Product type = (Product) Product.serializer.read(in);
		long balance = in.readLong();
		UserId product = (UserId) UserId.serializer.read(in);
		return new ProductEntry(account, type, balance, product);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		write(out, (ProductEntry) value);
	}

}
