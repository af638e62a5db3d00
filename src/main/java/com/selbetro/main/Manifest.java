/*
 * Exposes this package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.selbetro.main;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.selbetro.main.permission.C2D_MESSAGE";
    }
}
