// Stand-in for Google Mobile Ads AdapterStatus (not the real library): the stand-in has no mediation adapters, so no member is needed.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
