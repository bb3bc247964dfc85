package com.ObreVel.ScaryFun.free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
