/*
 * Tracks one download job's identity, source and target, progress counters, retry and error
 * details, timing and state flags as public fields, each with a getter and a setter. Callers build
 * it empty or with the twenty-two-argument constructor, then read or update each field through its
 * accessor. enabled is the only field the full constructor does not set.
 */
package app.entity;

public class DownloadTask2 {

    public Long id;

    public int index;
    public String name;
    public String url;
    public boolean paused;
    /**
     * Stored as a plain int with no range check; the class does not relate it to total or
     * downloaded.
     */
    public int progress;
    public int total;
    /**
     * Declared right after total but passed as the seventeenth constructor argument, after
     * finished, so its position in the call does not follow the field list.
     */
    public int downloaded;
    public int retries;
    public int speed;
    public int state;
    public String error;
    public int code;
    public int extra;
    public int priority;
    public int flags;
    /**
     * Independent of paused and state; each setter changes its own field without touching the
     * others.
     */
    public boolean finished;
    public long startTime;
    public long endTime;
    public String path;
    public String md5;
    public String mime;
    /**
     * Not a constructor parameter, so every new task starts with enabled false until
     * setEnabled(true).
     */
    public boolean enabled;

    /**
     * Leaves id and every string null, the numbers zero and the three booleans false.
     */
    public DownloadTask2() {
    }

    /**
     * Ints and longs are assigned by position. progress, total, retries, speed, state, code,
     * extra, priority, flags and downloaded are all int, and startTime and endTime are both long,
     * so swapping either kind compiles. For example, passing progress 40 and total 100 in the
     * wrong order leaves getProgress returning 100.
     */
    public DownloadTask2(Long id, int index, String name, String url, boolean paused, int progress,
            int total, int retries, int speed, int state, String error, int code, int extra, int priority,
            int flags, boolean finished, int downloaded, long startTime, long endTime, String path, String md5,
            String mime) {
        this.id = id;
        this.index = index;
        this.name = name;
        this.url = url;
        this.paused = paused;
        this.progress = progress;
        this.total = total;
        this.retries = retries;
        this.speed = speed;
        this.state = state;
        this.error = error;
        this.code = code;
        this.extra = extra;
        this.priority = priority;
        this.flags = flags;
        this.finished = finished;
        this.downloaded = downloaded;
        this.startTime = startTime;
        this.endTime = endTime;
        this.path = path;
        this.md5 = md5;
        this.mime = mime;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    public String getMime() {
        return mime;
    }

    public boolean isFinished() {
        return finished;
    }

    public Long getId() {
        return id;
    }

    public boolean isPaused() {
        return paused;
    }

    public int getState() {
        return state;
    }

    public String getError() {
        return error;
    }

    public int getIndex() {
        return index;
    }

    public int getExtra() {
        return extra;
    }

    public int getTotal() {
        return total;
    }

    public int getRetries() {
        return retries;
    }

    public int getProgress() {
        return progress;
    }

    public int getSpeed() {
        return speed;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
