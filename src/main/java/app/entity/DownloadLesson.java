/*
 * Holds a lesson's title, file location, size, duration and two flags, completed and selected, as
 * public fields with accessors. A DownloadLessonAdapter reference is attached later through
 * setAdapter. The constructor seeds selection but not completion, so the two flags start from
 * different sources.
 */
package app.entity;

import com.braveren.ielts.adapter.DownloadLessonAdapter;

public class DownloadLesson {

    public Long id;
    public String title;
    public String path;
    public String name;
    public int position;
    public long size;
    public long duration;
    /**
     * No constructor argument feeds this, so it is false on every new lesson.
     */
    public boolean completed;
    /**
     * Given by the last constructor argument; the empty constructor leaves it false.
     */
    public boolean selected;

    public String url;
    public String checksum;
    public DownloadLessonAdapter adapter;

    /**
     * Order is id, title, url, path, position, name, size, duration, checksum, selected. url
     * precedes path and position sits between path and name, unlike the fields. size and duration
     * are both long, so swapping them compiles.
     */
    public DownloadLesson(Long id, String title, String url, String path,
                          int position, String name, long size, long duration, String checksum, boolean selected) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.path = path;
        this.position = position;
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.checksum = checksum;
        this.selected = selected;
    }

    /**
     * Leaves every reference null, numbers zero and both flags false.
     */
    public DownloadLesson() {
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getChecksum() {
        return checksum;
    }

    public DownloadLessonAdapter getAdapter() {
        return adapter;
    }

    public long getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdapter(DownloadLessonAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
