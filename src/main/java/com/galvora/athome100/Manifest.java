/*
 * Holds the app's two custom permission names as constants.
 */
package com.galvora.athome100;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galvora.athome100.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "com.galvora.athome100.permission.RECEIVE_MSG";
  }
}
