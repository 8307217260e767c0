/*
 * Plain holder for a file's name, local path, source URL, size and offset, built with all five
 * values or empty and then read through getters; only name has a setter.
 */
package app.entity;

public class DownloadFile {

    public String name;
    public String path;
    public String url;
    public long size;
    public long offset;

    public DownloadFile(String name, String path, String url, long size,
            long offset) {
        this.name = name;
        this.path = path;
        this.url = url;
        this.size = size;
        this.offset = offset;
    }

    /**
     * Leaves the strings null and size and offset at zero.
     */
    public DownloadFile() {
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public long getOffset() {
        return offset;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
