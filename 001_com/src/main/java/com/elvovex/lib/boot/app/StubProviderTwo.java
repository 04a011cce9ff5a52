/*
 * A second empty Provider implementation, likewise with no members.
 */
package com.elvovex.lib.boot.app;

final class StubProviderTwo implements Provider {

}
