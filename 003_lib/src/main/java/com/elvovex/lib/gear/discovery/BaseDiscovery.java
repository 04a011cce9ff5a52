/*
 * Empty abstract DiscoverySource; PlexDiscovery accepts only this type as its dynamic source.
 */
package com.elvovex.lib.gear.discovery;

public abstract class BaseDiscovery implements DiscoverySource {

}
