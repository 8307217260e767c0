/*
 * Holds a course's display metadata, duration and completion flag as public fields with accessors,
 * plus a DownloadCourseAdapter reference that is set separately through setAdapter.
 */
package app.entity;

import com.braveren.ielts.adapter.DownloadCourseAdapter;

public class DownloadCourse {

    public Long id;
    public String title;
    public String subtitle;
    public String cover;
    public String description;
    public long duration;
    /**
     * Not a constructor argument, so a new course starts as not completed.
     */
    public boolean completed;

    public DownloadCourseAdapter adapter;

    /**
     * The four strings after id run title, cover, description, subtitle, which is not the
     * declaration order. All are String, so a misordered call compiles and stores values in the
     * wrong fields. The adapter is left null.
     */
    public DownloadCourse(Long id, String title, String cover, String description, String subtitle, long duration) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.description = description;
        this.subtitle = subtitle;
        this.duration = duration;
    }

    public DownloadCourse() {
    }

    public String getSubtitle() {
        return subtitle;
    }

    public DownloadCourseAdapter getAdapter() {
        return adapter;
    }

    public Long getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setAdapter(DownloadCourseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
