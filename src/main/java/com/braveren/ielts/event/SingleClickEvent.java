/*
 * Describes an action on one chapter at a list position. The chapter and position come from the
 * constructor. The download, play and pause flags, album id and single id are set later through
 * setters, and until then they stay false, null or 0.
 */
package com.braveren.ielts.event;

import com.braveren.ielts.bean.ChaptersBean;

public class SingleClickEvent {

    private ChaptersBean chaptersBean;
    /**
     * Index supplied by the caller; nothing checks it against list bounds.
     */
    private int position;
    private boolean isDownload;
    private boolean isPlay;
    private boolean isPause;
    /**
     * Null until setAlbumId is called, while singleId defaults to 0.
     */
    private String albumId;
    private int singleId;

    public SingleClickEvent(ChaptersBean chaptersBean, int position) {
        this.chaptersBean = chaptersBean;
        this.position = position;
    }

    public String getAlbumId() {
        return albumId;
    }

    public ChaptersBean getChaptersBean() {
        return chaptersBean;
    }

    public int getPosition() {
        return position;
    }

    public int getSingleId() {
        return singleId;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setChaptersBean(ChaptersBean chaptersBean) {
        this.chaptersBean = chaptersBean;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSingleId(int singleId) {
        this.singleId = singleId;
    }
}
