package talnetix.secure.authenticator.authy.FaqModule;

// SKELETON: to be written in full
public class FaqModel {
    public FaqModel(String question, String answer) { }
    public String getQuestion() { return null; }
    public String getAnswer() { return null; }
}
