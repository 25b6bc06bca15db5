// Stand-in for the ad network's request (the ad service is not rebuilt here).
package com.google.ads;

/**
 * An empty request: the stand-in fetches no ads.
 */
public class AdRequest {
}
