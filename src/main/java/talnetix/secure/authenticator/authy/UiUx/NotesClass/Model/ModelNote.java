/*
 * Plain mutable holder for a note's id, title, text and archive flag. No setter checks its
 * argument, so null strings pass through, and a new instance starts with id 0 and archive false.
 */
package talnetix.secure.authenticator.authy.UiUx.NotesClass.Model;

/**
 * One note: a title and a text, active or archived.
 */
public class ModelNote {
    private int id;
    private String title;
    private String text;
    private boolean archive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }
}
