/*
 * Describes a download request by pack owner and SemanticVersion, with an optional array of filter
 * pictures set from within the package. Its Key is a fresh PackLocator built from owner and
 * location, so the filters play no part in the key.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.core.math.version.SemanticVersion;

public final class DownloadQuery implements Keyed {

	public static final AbstractSerializer serializer = new DownloadQuerySerializer();

	final PackId owner;
	SemanticVersion location;
	Picture2[] filters;
		
	public DownloadQuery(PackId owner, SemanticVersion location) {
		this.owner = owner;
		this.location = location;
	}

	public PackLocator toRequest() {
		return new PackLocator(owner, location);
	}
	
	@Override
	public Key getKey() {
		return toRequest();
	}
	
}
