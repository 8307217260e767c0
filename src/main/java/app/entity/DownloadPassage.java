/*
 * Carries one passage's text, source details, level, tag, count and several media references as
 * seventeen public fields. Values come in through the seventeen-argument constructor, or the empty
 * one plus setters, and are read back through getters. summary, keywords, description, tag,
 * audioUrl and imageUrl have getters only, so once the passage is built they change only by
 * writing the public fields.
 */
package app.entity;

public class DownloadPassage {

    public Long id;
    public String title;
    public int level;
    public String tag;
    public int count;
    public String source;
    public String category;
    public String author;
    /**
     * Stored separately from audioUrl; the two come from different constructor arguments and are
     * read through getAudio and getAudioUrl.
     */
    public String audio;
    public String thumbnail;
    public String cover;
    public String summary;
    public String keywords;
    public String description;
    public String content;
    public String audioUrl;
    public String imageUrl;

    /**
     * Every argument after id is a String or int, in an order unlike the declarations (author,
     * source, category and content come right after title). Misplacing two strings, such as cover
     * and thumbnail, therefore compiles and stores each in the other's field.
     */
    public DownloadPassage(Long id, String title, String author, String source, String category, String content, int level, String tag, int count, String audio,
                           String cover, String thumbnail, String summary, String keywords, String description, String audioUrl, String imageUrl) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.source = source;
        this.category = category;
        this.content = content;
        this.level = level;
        this.tag = tag;
        this.count = count;
        this.audio = audio;
        this.cover = cover;
        this.thumbnail = thumbnail;
        this.summary = summary;
        this.keywords = keywords;
        this.description = description;
        this.audioUrl = audioUrl;
        this.imageUrl = imageUrl;
    }

    /**
     * Leaves id and the fourteen string fields null and level and count zero.
     */
    public DownloadPassage() {
    }

    public String getDescription() {
        return description;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public Long getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getAudio() {
        return audio;
    }

    public int getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCount() {
        return count;
    }

    public String getSource() {
        return source;
    }

    public String getAuthor() {
        return author;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover() {
        return cover;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
