/*
 * Holds one argument record as public mutable fields with accessors, plus a transient link to a
 * DaoSession. It is built with the full constructor or the empty one plus setters. setParent then
 * attaches the session and the ArgumentModelDao taken from it, writing both fields together.
 */
package app.entity;

import app.db.schema.DaoSession;
import com.braveren.ielts.sql.greendao.ArgumentModelDao;

public class DownloadArgument {

    public Long id;
    public int index;
    public int type;
    public Long exerciseId;

    public int order;
    public String text;

    /**
     * Arguments are assigned by position; index, type and order are all int, so swapping two of
     * them still compiles. Both session fields stay null until setParent runs.
     */
    public DownloadArgument(Long id, int index, int type, Long exerciseId,
            int order, String text) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.exerciseId = exerciseId;
        this.order = order;
        this.text = text;
    }

    // Binds the session and caches this entity's DAO from it.
    public void setParent(DaoSession parent) {
        this.parent = parent;
        // Passing null clears the DAO too instead of dereferencing the session, so after this call
        // dao is non-null only when parent is.
        this.dao = parent != null ? parent.getArgumentModelDao() : null;
    }

    public DownloadArgument() {
    }

    public int getOrder() {
        return order;
    }

    public String getText() {
        return text;
    }

    public Long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public Long getExerciseId() {
        return exerciseId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setExerciseId(Long exerciseId) {
        this.exerciseId = exerciseId;
    }

    /** Used to resolve relations */
    public transient DaoSession parent;

    /** Used for active entity operations. */
    public transient ArgumentModelDao dao;

}
