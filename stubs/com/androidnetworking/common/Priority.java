// Stand-in for Fast Android Networking Priority (not the real library): accepted by the request builders; requests run in the order they come.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM,
    HIGH
}
