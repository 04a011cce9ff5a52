package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.core.data.space.Location;

/**
 * Request for a location within a pack; the key is derived from the owner and location, so the
 * filters do not affect identity.
 */
public final class DownloadQuery implements Keyed {

	public static final AbstractCodec serializer = new DownloadQuerySerializer();

	final PackProp owner;
	Location location;
	/**
	 * Null means no filters, which the codec keeps distinct from an empty array.
	 */
	Picture[] filters;
		
	public DownloadQuery(PackProp owner, Location location) {
		this.owner = owner;
		this.location = location;
	}

	public PackFilePair toRequest() {
		return new PackFilePair(owner, location);
	}
	
	@Override
	public Key getKey() {
		return toRequest();
	}
	
}
