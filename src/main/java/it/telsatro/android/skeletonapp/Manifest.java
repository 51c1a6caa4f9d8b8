package it.telsatro.android.skeletonapp;

/**
 * Permission name constants for this app, grouped like Android's Manifest.permission.
 */
public final class Manifest {

    public static final class permission {

        /** Permission required to receive C2DM messages */
        public static final java.lang.String C2D_MESSAGE = "it.telsatro.android.sk153756.permission.C2D_MESSAGE";
    }
}
