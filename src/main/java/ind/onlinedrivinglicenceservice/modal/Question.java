package ind.onlinedrivinglicenceservice.modal;

/**
 * One entry of a catalog app list; AppListLoader keeps the app's name in question, its link in
 * answer and its icon URL in explanation.
 */
public class Question {

    private String question;
    private String answer;
    private String explanation;

    /**
     * Every field stays null until its setter runs, so each getter can return null.
     */
    public Question() {
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
