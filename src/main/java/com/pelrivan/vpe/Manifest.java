package com.pelrivan.vpe;

/**
 * The permission name is the app package followed by ".permission.C2D_MESSAGE".
 */
public final class Manifest {
  /** Permissions required to receive messages. */
  public static final class permission {
    /** Permission to receive push messages. */
    public static final String C2D_MESSAGE = "com.pelrivan.vpe.permission.C2D_MESSAGE";
  }
}
