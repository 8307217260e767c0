/*
 * Holds a chapter's metadata and a selection flag as public fields with accessors, and keeps a
 * reference to a DownloadChapterAdapter so code holding the chapter can reach it. The constructor
 * fills the stored metadata; selection and the adapter are set afterwards through their setters.
 */
package app.entity;

import com.braveren.ielts.adapter.DownloadChapterAdapter;

public class DownloadChapter {

    public Long id;
    public String title;
    public String url;
    public String filePath;
    public String checksum;
    public String fileName;
    public long size;
    public int position;
    public long duration;
    /**
     * Not taken by either constructor, so each new chapter starts unselected until
     * setSelected(true).
     */
    public boolean selected;

    /**
     * Null until setAdapter is called; neither constructor sets it.
     */
    public DownloadChapterAdapter adapter;

    /**
     * Parameter order differs from field order: checksum comes before fileName, then size,
     * position and duration. A caller passing the five strings by position must follow this list
     * rather than the declarations, since a swap still compiles.
     */
    public DownloadChapter(Long id, String title, String url, String filePath,
                           String checksum, String fileName, long size, int position, long duration) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.filePath = filePath;
        this.checksum = checksum;
        this.fileName = fileName;
        this.size = size;
        this.position = position;
        this.duration = duration;
    }

    public DownloadChapter() {
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public DownloadChapterAdapter getAdapter() {
        return adapter;
    }

    public String getChecksum() {
        return checksum;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setAdapter(DownloadChapterAdapter adapter) {
        this.adapter = adapter;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
