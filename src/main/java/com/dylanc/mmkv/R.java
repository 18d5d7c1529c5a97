package com.dylanc.mmkv;

public final class R {

  private R() {
  }

  public static final class string {

    public static final int androidx_startup = 0x7f10002e;

    private string() {
    }
  }
}
