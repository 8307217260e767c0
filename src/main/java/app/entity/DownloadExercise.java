/*
 * Holds one exercise's numeric placement (index, sequence, level, count), its text parts and a
 * completion flag as public mutable fields with accessors. Values arrive through the
 * eleven-argument constructor, or through the empty constructor followed by setters. Completion is
 * changed through setCompleted or by writing the field directly.
 */
package app.entity;

public class DownloadExercise {

    public Long id;
    public int index;
    public int sequence;
    public int level;
    public int count;

    public String name;
    public String content;
    public String description;
    public String answer;
    public String explanation;
    public String hint;

    /**
     * Starts false under both constructors, since neither sets it.
     */
    public boolean completed;

    /**
     * Four ints and then six strings are assigned by position. description is passed before
     * content, the reverse of their declaration, and every string parameter has the same type, so
     * swapped arguments are not caught. For example, new DownloadExercise(1L, 0, 2, 3, 5, "n",
     * "d", "c", ...) stores "d" in description and "c" in content.
     */
    public DownloadExercise(Long id, int index, int sequence, int level,
            int count, String name, String description, String content,
            String answer, String explanation, String hint) {
        this.id = id;
        this.index = index;
        this.sequence = sequence;
        this.level = level;
        this.count = count;
        this.name = name;
        this.description = description;
        this.content = content;
        this.answer = answer;
        this.explanation = explanation;
        this.hint = hint;
    }

    /**
     * Leaves id and all strings null and the ints zero.
     */
    public DownloadExercise() {
    }

    public int getIndex() {
        return index;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getHint() {
        return hint;
    }

    public Long getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public int getSequence() {
        return sequence;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
