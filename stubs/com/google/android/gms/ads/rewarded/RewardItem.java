// Stand-in for Google Mobile Ads RewardItem (not the real library): the code reads no member of it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
