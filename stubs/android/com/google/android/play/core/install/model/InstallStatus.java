// Stand-in for Google Play Core in-app updates (not served by any registry here): the store
// answers that no update is available.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int UNKNOWN = 0;
    public static final int DOWNLOADED = 11;
}
