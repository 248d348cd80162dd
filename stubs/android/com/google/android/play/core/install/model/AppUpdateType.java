// Stand-in for Google Play Core in-app updates (not served by any registry here): the store
// answers that no update is available.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;
}
