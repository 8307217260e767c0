/*
 * Plain holder for a summary's id, level, count, order, score, title and summary text, filled by
 * the constructor or by the empty constructor and setters.
 */
package app.entity;

public class DownloadSummary {

    public Long id;
    public int level;
    /**
     * Has a getter but no setter, so after construction it changes only by writing this public
     * field.
     */
    public int count;
    public int order;
    public int score;
    public String title;
    public String summary;

    /**
     * Arguments follow the field declaration order exactly. The four ints (level, count, order and
     * score) are positional, so swapping them compiles but stores values in the wrong fields.
     */
    public DownloadSummary(Long id, int level, int count, int order, int score,
            String title, String summary) {
        this.id = id;
        this.level = level;
        this.count = count;
        this.order = order;
        this.score = score;
        this.title = title;
        this.summary = summary;
    }

    public DownloadSummary() {
    }

    public String getTitle() {
        return title;
    }

    public Long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public int getScore() {
        return score;
    }

    public int getOrder() {
        return order;
    }

    public String getSummary() {
        return summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
