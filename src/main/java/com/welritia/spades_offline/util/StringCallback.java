/*
 * Callback that delivers one String result to whoever registered it.
 */
package com.welritia.spades_offline.util;

public interface StringCallback {
  void onResult(String value);
}
