/*
 * Holds one vocabulary entry's word, meaning, grouping and ordering numbers, difficulty, score and
 * a time value as public fields, each with a getter and a setter. It is built from the
 * nine-argument constructor, or empty and then filled through setters.
 */
package app.entity;

public class DownloadVocabulary {

    public Long id;

    public String word;
    public String meaning;
    public int position;
    public int group;
    public int sequence;
    public int difficulty;
    public int score;
    public long time;

    /**
     * The order is id, word, position, difficulty, group, score, time, sequence, meaning, with
     * sequence and meaning moved to the end. The five int parameters can be swapped with no
     * compile error; for example, reversing difficulty 3 and group 1 makes getGroup() return 3.
     */
    public DownloadVocabulary(Long id, String word, int position, int difficulty,
            int group, int score, long time, int sequence, String meaning) {
        this.id = id;
        this.word = word;
        this.position = position;
        this.difficulty = difficulty;
        this.group = group;
        this.score = score;
        this.time = time;
        this.sequence = sequence;
        this.meaning = meaning;
    }

    /**
     * Leaves id, word and meaning null and every number zero.
     */
    public DownloadVocabulary() {
    }

    public int getScore() {
        return score;
    }

    public int getSequence() {
        return sequence;
    }

    public String getMeaning() {
        return meaning;
    }

    public Long getId() {
        return id;
    }

    public int getGroup() {
        return group;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getPosition() {
        return position;
    }

    public long getTime() {
        return time;
    }

    public String getWord() {
        return word;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
