/*
 * Builds network access for the idol service. load finds the service's Rota through
 * NetworkDiscovery, and create opens an item store, a sheet store, a cargo store, a listing
 * service and a vote model against that Rota. All five use unit "idol", the Rota's salt and the
 * given user. The item store becomes the CachedNetwork delegate, and sheet and cargo requests are
 * forwarded to their stores with a Callback handle.
 */
package com.elvovex.lib.gear.ware.idol;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.chat.listing.cache.ListingService;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.vote.model.VoteModel;
import com.elvovex.lib.gear.ware.idol.item.ItemHandle;
import com.elvovex.lib.gear.ware.idol.item.ItemStore;
import com.elvovex.lib.gear.ware.idol.store.CargoHandle;
import com.elvovex.lib.gear.ware.idol.store.CargoStore;
import com.elvovex.lib.gear.ware.idol.store.SheetHandle;
import com.elvovex.lib.gear.ware.idol.store.SheetStore;
import com.elvovex.lib.gear.ware.image.IdolProperty;

/**
 * Cached network access to the "idol" service.
 */
public final class IdolCache extends CachedNetwork {	
	/** IDOL. */
	public static final Service idolName = new Service("idol");
	
	private SheetHandle sheets;
	private CargoHandle cargos;
	private ListingService records;
	private VoteModel index;
	
	private IdolCache(UserManager user, ItemHandle gallery, SheetHandle sheets, CargoHandle cargos, ListingService records, VoteModel index) {
		super(user, gallery);

		this.sheets = sheets;
		this.cargos = cargos;
		this.records = records;
		this.index = index;
	}
	
	/**
	 * Passes the Rota mapped to idolName straight on to create.
	 */
	public static IdolCache load(UserManager user, NetworkDiscovery discovery) {
		// look up the idol service
		return create(user, discovery.getDiscovery().get(idolName));
	}
	
	/**
	 * The ItemStore passed as gallery is the object that getItemHandle and getDelegate later
	 * return.
	 */
	public static IdolCache create(UserManager user, Rota rota) {
		// create store
		return new IdolCache(user, ItemStore.create(rota, "idol", rota.getSalt(), user), SheetStore.create(rota, "idol", rota.getSalt(), user), CargoStore.create(rota, "idol", rota.getSalt(), user), 
			ListingService.create(user, rota, "idol", IdolProperty.serializer), VoteModel.create(user, rota, "idol", IdolProperty.serializer));
	}
	
	public void init() {
	}

	/**
	 * Returns the delegate given to the constructor as gallery, typed as ItemHandle.
	 */
	protected ItemHandle getItemHandle() {
		return (ItemHandle) super.getDelegate();
	}
	
	/**
	 * Passes offset, limit and direction unchanged to the sheet store's fetchRangeChecked, which
	 * reports through handle.
	 */
	public void writeSheet(Callback handle, long offset, long limit, boolean downstream) {
		sheets.fetchRangeChecked(handle, offset, limit, downstream);
	}

	/**
	 * Forwards a single IdolProperty lookup to the cargo store, which reports through handle.
	 */
	public void writeCargo(Callback handle, IdolProperty key) {
		cargos.fetchItemAsync(handle, key);
	}

	@Override
	protected LongCallback getDelegate() {
		// we can cast here since we constructed it that way
		return getItemHandle();
	}

}
