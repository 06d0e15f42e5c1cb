package com.zendalor.lib233;

public final class R {
    private R() {}

    // Prevent instantiation
}
