/*
 * A store of long values under string keys; get returns the given default for a key with nothing
 * stored.
 */
package app.live.tic.core.time.sntp.cache.api;

/**
 * Keeps the times of the last SNTP sync (boot time, device uptime, SNTP time) across restarts.
 */
public interface TimeCache {

    long get(String key, long defaultValue);

    void put(String key, long value);

    /** Drops the cached sync, so the next read falls back to the defaults. */
    void clear();
}
