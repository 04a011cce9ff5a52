/*
 * Reads and writes accounts with Account.SERIALIZER. On reading, each account gets an ActorProxy
 * as its group.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.Account;

@Deprecated
public final class ActorIo {
	
	public static void writeActor(OpWriter writer, Account actor) throws IoException {
		Account.SERIALIZER.write(writer, actor);
	}
	
	public static Account readActor(OpReader reader) throws IoException {
		Account result = (Account)Account.SERIALIZER.read(reader);
		// Replaces whatever group the serializer restored, so the account draws through an AI
		// strategy delegate.
		result.setGroup(new ActorProxy(result));
		
		return result;
	}
	
}
