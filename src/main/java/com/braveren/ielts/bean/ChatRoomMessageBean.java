/*
 * Read-only model of one replayed chat message, nested as sender, body and content. A reader takes
 * from_account for who sent it, body.msg_type for the element kind, and body.msg_content for the
 * text or the image list. Nothing here has setters, so all values come in when the object is
 * populated.
 */
package com.braveren.ielts.bean;

import java.util.List;

/**
 * 直播回放的一条 IM 消息：发送者、消息体（TIMTextElem 文字 / TIMImageElem 图片）和时间戳
 */
public class ChatRoomMessageBean {

    private long timestamp;
    private From_account from_account;
    private Body body;

    public long getTimestamp() {
        return timestamp;
    }

    public From_account getFrom_account() {
        return from_account;
    }

    public Body getBody() {
        return body;
    }

    public static class From_account {
        private String nickname;
        private String identity;

        public String getNickname() {
            return nickname;
        }

        public String getIdentity() {
            return identity;
        }
    }

    /**
     * msg_type names the element kind listed above; msg_content holds both a text field and an
     * image list, and each message kind fills the part it uses.
     */
    public static class Body {
        private String msg_type;
        private Msg_content msg_content;

        public String getMsg_type() {
            return msg_type;
        }

        public Msg_content getMsg_content() {
            return msg_content;
        }
    }

    public static class Msg_content {
        private String text;
        private List<Image> images;

        public String getText() {
            return text;
        }

        public List<Image> getImages() {
            return images;
        }
    }

    /**
     * One image of a message, carrying its url together with its width and height.
     */
    public static class Image {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
