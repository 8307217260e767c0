// Stand-in for PictureSelector v3 (io.github.lucksiege, not served at v3): there is no picker here,
// only the selection-mode constants the app passes.
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
