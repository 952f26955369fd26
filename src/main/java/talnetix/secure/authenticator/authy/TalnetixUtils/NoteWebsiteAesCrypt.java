package talnetix.secure.authenticator.authy.TalnetixUtils;

import android.content.Context;

// SKELETON: to be written in full
public class NoteWebsiteAesCrypt {
    public NoteWebsiteAesCrypt(Context context) {
    }

    public String txtEncrypt(String text) throws Exception { return text; }

    public String txtDecrypt(String text) throws Exception { return text; }
}
