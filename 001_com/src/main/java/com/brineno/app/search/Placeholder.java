/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.brineno.app.search;

class Placeholder {
}
