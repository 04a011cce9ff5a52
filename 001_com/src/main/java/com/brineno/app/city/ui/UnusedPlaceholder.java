/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brineno.app.city.ui;

class UnusedPlaceholder {
}
