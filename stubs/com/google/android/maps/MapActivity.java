/*
 * Stand-in for the Google Maps add-on's MapActivity, which no package registry serves. It is on
 * the test class path only, so that ContactsActivity's check for the add-on finds it there; it
 * does nothing.
 */
package com.google.android.maps;

public abstract class MapActivity extends android.app.Activity {
}
