/*
 * Holds a chapter, an album id and a download adapter together; it only stores and returns them
 * and does no work of its own.
 */
package com.braveren.ielts.bean;

import com.braveren.ielts.adapter.DownloadSingleAdapter;

public class DownloadChapterModel {
    private ChaptersBean chaptersBean;
    /**
     * The model holds a reference to the adapter, so that adapter stays reachable for as long as
     * the model does.
     */
    private DownloadSingleAdapter downloadSingleAdapter;
    private String albumId;



    public ChaptersBean getChaptersBean() {
        return chaptersBean;
    }

    public void setChaptersBean(ChaptersBean chapters) {
        this.chaptersBean=chapters;
    }

    public DownloadSingleAdapter getDownloadSingleAdapter() {
        return downloadSingleAdapter;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setDownloadSingleAdapter(DownloadSingleAdapter downloadSingleAdapter) {
        this.downloadSingleAdapter = downloadSingleAdapter;
    }
}
