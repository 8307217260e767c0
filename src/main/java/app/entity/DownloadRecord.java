/*
 * Plain holder for a record's id, owner id, type, content, status and count, set through the
 * constructor or setters and read through getters. count has a getter only, so after construction
 * it changes only through the public field.
 */
package app.entity;

public class DownloadRecord {

    public Long id;
    public Long userId;
    public int type;
    public String content;
    public int status;
    public int count;

    /**
     * Order is id, status, count, userId, type, content; status, count and type are all int, so a
     * misordered call compiles.
     */
    public DownloadRecord(Long id, int status, int count, Long userId, int type,
            String content) {
        this.id = id;
        this.status = status;
        this.count = count;
        this.userId = userId;
        this.type = type;
        this.content = content;
    }

    public DownloadRecord() {
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public Long getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
