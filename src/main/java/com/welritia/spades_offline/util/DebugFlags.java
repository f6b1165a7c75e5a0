/*
 * Global mutable debug switch, false unless some code sets it.
 */
package com.welritia.spades_offline.util;

public class DebugFlags {
    public static boolean enabled = false;
}
