package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class CoinInformationSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		// Same order as writeBody.
		long sponsoredPlays = in.readLong();
		long sponsoredPlayLimit = in.readLong();
		long purchaseLimit = in.readLong();
		long usernameChange = in.readLong();
		long loginPeriod = in.readLong();
		return new CoinInformation(sponsoredPlays, sponsoredPlayLimit, purchaseLimit, usernameChange, loginPeriod);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		CoinInformation value = (CoinInformation) object;
		out.writeLong(value.sponsoredPlays);
		out.writeLong(value.sponsoredPlayLimit);
		out.writeLong(value.purchaseLimit);
		out.writeLong(value.usernameChange);
		out.writeLong(value.loginPeriod);
	}

}
