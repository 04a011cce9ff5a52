package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.stream.Reader;
import com.elvovex.lib.core.data.stream.Writer;
import com.elvovex.lib.gear.account.Account;

@Deprecated
public final class ActorIo {
	
	public static void writeActor(Writer writer, Account actor) throws IoException {
		Account.SERIALIZER.writeNullable(writer, actor);
	}
	
	public static Account readActor(Reader reader) {
		Account result = (Account)Account.SERIALIZER.readValue(reader);
		result.setGroup(new ActorProxy(result));
		
		return result;
	}
	
}
