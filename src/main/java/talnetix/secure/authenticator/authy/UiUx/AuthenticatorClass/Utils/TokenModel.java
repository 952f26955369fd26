package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils;

import talnetix.secure.authenticator.authy.TalnetixUtils.MalformedTokenException;

// SKELETON: to be written in full
public class TokenModel {
    public Long _id;
    private int sortOrder;
    private boolean archive;

    public TokenModel() {
    }

    public TokenModel(String uri) throws MalformedTokenException {
    }

    public Long getDatabaseId() { return _id; }
    public void setDatabaseId(long id) { _id = id; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public boolean isArchive() { return archive; }
    public void setArchive(boolean archive) { this.archive = archive; }
    public String getIssuer() { return null; }
    public String getLabel() { return null; }
    public String getSecret() { return null; }
    public String getAlgorithm() { return null; }
    public int getDigits() { return 0; }
    public int getIntervalSec() { return 0; }
    public MainTokenType getType() { return null; }
    public String getCode() { return null; }
    public String getNextCode() { return null; }
    public int getProgress() { return 0; }
    public long getTimeRemaining() { return 0; }
    public void increment() { }
}
