/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.elrefen.app.tactical.ai;

class Marker 
{
}
