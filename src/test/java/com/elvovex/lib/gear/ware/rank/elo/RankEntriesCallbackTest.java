package com.elvovex.lib.gear.ware.rank.elo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankRecord;

import org.junit.jupiter.api.Test;

/** The last step of a rank export, which joins echelons, rankings, users and clans. */
class RankEntriesCallbackTest {

	@Test
	void anEchelonWithoutAUserStillGivesItsEntry() {
		Result result = new Result();
		KeyedList echelons = new KeyedList(1).add(new RankRecord(Level.of(1), null));
		KeyedList users = new KeyedList(1).add(new RankData(Level.of(1), null));
		RankingsCallback rankings = new RankingsCallback(new EchelonLoader(null, result, Level.of(1)), echelons, null);
		Pair[] accounts = {new Pair(Account.create(UserId.create(UserType.PEER, 7)), null)};
		ObjectList clans = new ObjectList(1);
		clans.add(null);

		new RankEntriesCallback(new EchelonUsersCallback(rankings, users), accounts).buildEntries(new KeyedList(clans));

		assertNull(result.error);
		RankEntry[] entries = (RankEntry[]) result.value;
		assertEquals(1, entries.length);
		assertNull(entries[0].getUser());
	}

	private static final class Result extends Callback {
		Object value;
		Exception error;

		@Override
		public void succeed(Object cookie) {
			value = cookie;
		}

		@Override
		public void fail(Exception e) {
			error = e;
		}
	}
}
