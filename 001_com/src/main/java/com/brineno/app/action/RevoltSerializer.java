package com.brineno.app.action;

import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.util.stream.Input;
import com.elvovex.lib.base.util.stream.Output;
import com.elvovex.lib.boot.error.IoException;

final class RevoltSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 2;
	}
	
	protected void write(Output o, Revolt msg) throws IoException {
		Octet.serializer.encode(o, msg.region);
		// Tags follow each field group; read never checks them and branches only on version.
		o.writeTag(2);
		o.writeInt(msg.transferCount);
		Octet.serializer.encode(o, msg.owner);
		o.writeTag(1);
	}

	protected Revolt read(Input i, int ver) {
		Revolt msg = new Revolt();
		msg.region = (Octet)Octet.serializer.decode(i);
		// Version 1 streams hold only the region, so the transfer count defaults to 0 and the
		// owner to null, which selects the single-capital path.
		if (ver >= 2) {
			msg.transferCount = i.readInt();
			msg.owner = (Octet)Octet.serializer.decode(i);
		} else {
			msg.transferCount = 0;
			msg.owner = null;
		}
		return msg;
	}

	@Override
	protected Object readData(Input i, int ver) {
		return read(i, ver);
	}

	@Override
	protected void writeData(Output o, Object a) throws IoException {
		write(o, (Revolt)a);
	}
}
