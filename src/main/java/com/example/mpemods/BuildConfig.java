package com.example.mpemods;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "minecraft.mk.mods.g";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "g_lucky";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "2.2.4";
}
