/*
 * Identifies a service by name alone: equals and hashCode use only the name, so separately built
 * instances with the same name act as one map key. all builds the fixed list of known services
 * from constants elsewhere once, under the class lock, and find looks names up in it. Parsing and
 * deserialization both go through find, so a service missing from that list cannot be loaded.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.scan.ScanTask;

/**
 * A service, identified by its name.
 */
public class Service {

	private final String name;

	public static final AbstractSerializer serializer = new ServiceSerializer();
	
	public Service(String name) {
		this.name = name;
	}
	
	// mapping:
	private static Service[] values = null;
	/**
	 * The array is built on the first call, and the same array is returned afterwards.
	 */
	public static synchronized Service[] all() {
		if (values == null) {
			values = new Service[]{
				com.elvovex.lib.gear.b.h.cache.UserManager.USER_NAME,
				com.elvovex.lib.gear.remote.call.MetaService.metaKey,
				com.elvovex.lib.gear.note.cache.NoteStore.noteName,
				ScanTask.KIND,
				com.elvovex.lib.gear.sale.Sale.SALE_TYPE,
				com.elvovex.lib.gear.cash.Cash.TYPE,
				com.elvovex.lib.gear.bond.cache.BondManager.TYPE,
				com.elvovex.lib.gear.mail.cache.MailService.MAIL_NAME,
				com.elvovex.lib.gear.ware.order.mark.MarkCache.MARK,
				com.elvovex.lib.gear.ware.rank.remote.RankService.NAME,
				com.elvovex.lib.gear.ware.code.WareCode.key,
				com.elvovex.lib.gear.ware.pack.PackCache.PACK_KEY,
				com.elvovex.lib.gear.ware.idol.IdolCache.idolName,
				com.elvovex.lib.gear.ware.fetch.session.LanguageStore.LANG_KEY,
				com.elvovex.lib.gear.file.browse.RoomGames.LAIR,
				com.elvovex.lib.gear.autosetup.AutoSetupNetwork.SETUP_KEY
			};			
		}
		return values;
	}
	
	public String getName() {
		return name;
	}

	/**
	 * Scans in list order and returns the first name match, or null when none matches.
	 */
	public static Service find(String name) {
		for (int i=0; i<all().length; i++) {
			Service service = all()[i];
			if (service.getName().equals(name)) {
				return service;
			}
		}
		return null;
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else if (object instanceof Service) {
			Service other = (Service)object;
			return this.name.equals(other.name);
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		return name;
	}
}
