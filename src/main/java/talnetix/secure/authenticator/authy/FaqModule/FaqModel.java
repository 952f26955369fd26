/*
 * An immutable question-and-answer pair, fixed in the constructor and read through two getters.
 */
package talnetix.secure.authenticator.authy.FaqModule;

/**
 * One FAQ entry: a question and its answer.
 */
public class FaqModel {
    private final String question;
    private final String answer;

    public FaqModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
