/*
 * Empty Provider implementation that declares no members of its own.
 */
package com.elvovex.lib.boot.app;

final class StubProviderOne implements Provider {

}
