// Stand-in for the LiteAV SuperPlayer view module (customised): a plain view, nothing is fetched or decoded.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode {
        WINDOW, FULLSCREEN
    }

    public enum PlayerState {
        PREPARE, PLAYING, PAUSE, END
    }
}
