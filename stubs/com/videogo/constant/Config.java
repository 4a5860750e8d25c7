// Stand-in for the Ezviz SDK's Config: build switches (no stub environment, no debug logging on screen).
package com.videogo.constant;

public class Config {
    public static final boolean ENABLE_STUB = false;
    public static final boolean LOGGING = false;
}
