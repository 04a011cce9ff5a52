/*
 * Common base type for discoverers that CachedDiscoverer accepts as its source.
 */
package com.elvovex.lib.gear.discovery;

public abstract class AbstractDiscoverer implements Discoverer {
	
}
