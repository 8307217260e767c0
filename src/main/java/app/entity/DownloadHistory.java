/*
 * Stores a history entry's ids, type, content and three counters as public fields. The attempt
 * count lives in the field named count and is exposed as attempts.
 */
package app.entity;

public class DownloadHistory {

    public Long id;
    public Long parentId;
    public int type;
    public String content;
    /**
     * Backs both getAttempts and setAttempts; the constructor's attempts argument is written here
     * too.
     */
    public int count;
    public int score;
    public int duration;

    /**
     * Argument order is id, attempts, score, duration, then parentId, type, content, which differs
     * from the field order. The three leading ints share a type, so passing them in another order
     * compiles unnoticed.
     */
    public DownloadHistory(Long id, int attempts, int score, int duration,
            Long parentId, int type, String content) {
        this.id = id;
        this.count = attempts;
        this.score = score;
        this.duration = duration;
        this.parentId = parentId;
        this.type = type;
        this.content = content;
    }

    public DownloadHistory() {
    }

    public Long getParentId() {
        return parentId;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public int getAttempts() {
        return count;
    }

    public int getScore() {
        return score;
    }

    public int getDuration() {
        return duration;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAttempts(int attempts) {
        this.count = attempts;
    }
}
