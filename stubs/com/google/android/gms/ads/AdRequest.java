// Stand-in for Google Mobile Ads AdRequest (not the real library): an empty request; the stand-in ads need no targeting.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
