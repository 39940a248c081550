package com.garviren.medicinealert;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
