package com.elvovex.lib.gear.ware.rank.adjust;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/** The live ELO table (players of a running game): a player who leaves frees a row that the next newcomer takes. */
class EloTableTest {

	/** A row view that only remembers whom it shows. */
	static final class Row extends RankDetailBase {
		UserId player;
		final Component view = UiFactory.newVerticalStripSized(1);

		Row(ViewCache cache) {
			super(cache);
		}

		@Override
		public Component getView() {
			return view;
		}

		@Override
		public void setListener(RankListener listener) {
		}

		@Override
		public UserId getPlayer() {
			return player;
		}

		@Override
		public void update(Account player, Permissions permissions, Account owner, RankStanding rank, double rating, double probability, boolean enabled, boolean editable, boolean addButton) {
			this.player = player.getUser();
		}

		@Override
		public void setContext(UserManager manager) {
		}
	}

	@Test
	void aFreedRowIsTakenByOneNewcomerOnly() {
		ViewCache cache = new ViewCache();
		cache.register(new ViewFactory() {
			@Override
			public ViewKey getKey() {
				return RankDetailBase.FACTORY;
			}

			@Override
			public ViewHandle create(ViewCache c) {
				return new Row(c);
			}
		});
		EloTable table = new EloTable(cache);
		UserId a = UserId.create(UserType.UNIT, 1L);
		UserId b = UserId.create(UserType.UNIT, 2L);
		UserId c = UserId.create(UserType.UNIT, 3L);
		table.update(Account.create(a), null, null, null, 1, 0.5, true, false, false);
		table.remove(a);
		table.update(Account.create(b), null, null, null, 1, 0.5, true, false, false);
		table.update(Account.create(c), null, null, null, 2, 0.5, true, false, false);

		Set<UserId> shown = new HashSet<>();
		for (int i = 0; i < table.getCount(); i++) {
			shown.add(table.getPlayer(i));
		}
		assertEquals(2, table.getCount());
		assertEquals(Set.of(b, c), shown);
	}
}
