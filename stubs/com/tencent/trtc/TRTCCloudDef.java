// Stand-in for the Tencent TRTC SDK: definitions the app and its room presenter use.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 2;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId = "";
        public String userSig = "";
        public int roomId;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
    }

    public static class TRTCRenderParams {
        public int fillMode;
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }
}
