// Stand-in for the LiteAV SuperPlayer view module (customised): a plain view, nothing is fetched or decoded.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url = "";
    public String title = "";
}
