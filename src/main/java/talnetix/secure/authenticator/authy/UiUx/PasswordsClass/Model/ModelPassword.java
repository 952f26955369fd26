/*
 * Mutable holder for one vault entry. No setter checks its argument: strings may be null, id and
 * date start at 0, and archive starts at false. The two password adapters show name and login in
 * their rows, pass id to the screens they open, and change archive to move an entry between lists.
 */
package talnetix.secure.authenticator.authy.UiUx.PasswordsClass.Model;

/**
 * One vault entry: a website's name, login, encrypted password, URL and description, with the
 * time it was created, active or archived.
 */
public class ModelPassword {
    private int id;
    private String name;
    private String login;
    private String password;
    private String url;
    private String description;
    /**
     * Stored as a long with no unit fixed here; it stays 0 until setDate is called.
     */
    private long date;
    /**
     * The active adapter sets this to true when archiving, and the archive adapter sets it back to
     * false when restoring.
     */
    private boolean archive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }
}
