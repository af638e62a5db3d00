/*
 * Holds one public compile-time String constant, FLURRY_KEY, which is copied into every class that
 * reads it.
 */
package com.selbetro.util.flurry;

public class FlurryUtils {

	  public final static String FLURRY_KEY="YOUR_FLURRY_API_KEY";

}
