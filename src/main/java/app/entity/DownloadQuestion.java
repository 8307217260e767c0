/*
 * Holds one question's text, scoring and timing numbers, explanatory strings and a completion flag
 * as public fields with accessors, plus a transient link to a DaoSession and the QuestionModelDao
 * taken from it. The entity is filled either by the twenty-three-argument constructor or by the
 * empty constructor and setters. setParent attaches the session afterwards, since both
 * constructors leave the session fields null. completed, time and note have no setters, so after
 * construction they change only through the public fields.
 */
package app.entity;

import app.db.schema.DaoSession;
import com.braveren.ielts.sql.greendao.QuestionModelDao;

public class DownloadQuestion {

    public Long id;
    public String text;
    public int type;
    public String title;
    public int difficulty;
    public int level;
    public int rank;
    public int tag;
    public int sequence;
    public int index;
    public int score;
    public int duration;
    public int count;
    /**
     * timestamp, deadline and time are the three long fields; the constructor takes them at
     * positions fourteen, twenty-one and seven respectively, not side by side.
     */
    public long timestamp;
    public long deadline;
    public long time;
    public String remark;
    public String explanation;
    public String note;

    public String hint;
    public String content;
    public String answer;
    public boolean completed;

    /**
     * Arguments are assigned by position in an order unlike the declarations: score is fifth,
     * sequence sixth and time seventh, while difficulty comes thirteenth. Ten parameters are int
     * and three are long. Swapping two ints, for instance rank and tag at positions eighteen and
     * nineteen, compiles and stores each value in the other field.
     */
    public DownloadQuestion(Long id, String text, int type, String title,
            int score, int sequence, long time, String hint, int index, String explanation,
            int level, String answer, int difficulty, long timestamp, String note, int count,
            int duration, int rank, int tag, boolean completed, long deadline, String content,
            String remark) {
        this.id = id;
        this.text = text;
        this.type = type;
        this.title = title;
        this.score = score;
        this.sequence = sequence;
        this.time = time;
        this.hint = hint;
        this.index = index;
        this.explanation = explanation;
        this.level = level;
        this.answer = answer;
        this.difficulty = difficulty;
        this.timestamp = timestamp;
        this.note = note;
        this.count = count;
        this.duration = duration;
        this.rank = rank;
        this.tag = tag;
        this.completed = completed;
        this.deadline = deadline;
        this.content = content;
        this.remark = remark;
    }

    // Binds the session and caches this entity's DAO from it.
    public void setParent(DaoSession parent) {
        this.parent = parent;
        // Passing null clears the DAO as well instead of dereferencing the session, so after this
        // call dao is set only when parent is non-null.
        this.dao = parent != null ? parent.getQuestionModelDao() : null;
    }

    /**
     * Leaves every reference null, numbers zero, completed false and the session unbound.
     */
    public DownloadQuestion() {
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }

    public long getTime() {
        return time;
    }

    public int getRank() {
        return rank;
    }

    public String getHint() {
        return hint;
    }

    public String getRemark() {
        return remark;
    }

    public int getCount() {
        return count;
    }

    public Long getId() {
        return id;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getAnswer() {
        return answer;
    }

    public int getLevel() {
        return level;
    }

    public int getSequence() {
        return sequence;
    }

    public int getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public long getDeadline() {
        return deadline;
    }

    public int getTag() {
        return tag;
    }

    public String getNote() {
        return note;
    }

    public int getIndex() {
        return index;
    }

    public String getExplanation() {
        return explanation;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Used to resolve relations */
    public transient DaoSession parent;

    /** Used for active entity operations. */
    public transient QuestionModelDao dao;

}
