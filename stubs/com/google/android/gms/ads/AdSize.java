/* Stand-in for Google Mobile Ads, which no registry here serves: there is no ad server, so nothing loads. */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
