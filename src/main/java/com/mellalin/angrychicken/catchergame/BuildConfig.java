package com.mellalin.angrychicken.catchergame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
