/*
 * Plain mutable holder for a bookmark's id, label and position, filled through the three-argument
 * constructor or the empty one plus setters.
 */
package app.entity;

public class DownloadBookmark {

    public Long id;
    public String label;
    public int position;

    public DownloadBookmark(Long id, String label, int position) {
        this.id = id;
        this.label = label;
        this.position = position;
    }

    /**
     * Leaves id and label null and position zero until the setters run.
     */
    public DownloadBookmark() {
    }

    public Long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
