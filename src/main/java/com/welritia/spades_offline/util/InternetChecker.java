/*
 * Wraps PreferenceManager.isNetworkConnected in an RxJava Single and hands its result to the
 * caller's observer, through one lazily created shared instance.
 */
package com.welritia.spades_offline.util;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Reports to a SingleObserver whether a network connection is up.
 */
public class InternetChecker {
    private static InternetChecker instance;

    public static InternetChecker getInstance() {
        if (instance == null) {
            instance = new InternetChecker();
        }
        return instance;
    }

    public void checkInternet(SingleObserver<Boolean> observer) {
        // With no scheduler given, the check runs on the calling thread.
        Single.fromCallable(PreferenceManager::isNetworkConnected).subscribe(observer);
    }
}
