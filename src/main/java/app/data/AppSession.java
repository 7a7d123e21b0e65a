package app.data;

import app.abacus.adapter.DivideQuestionAdapter;
import app.abacus.adapter.QuestionAdapter;
import app.abacus.adapter.QuestionAdapter2;
import app.data.quiz.QuizItem;
import app.data.quiz.QuizPage;

import java.util.List;
import java.util.Timer;

/**
 * Process-wide holder of login, navigation and quiz state, reached through getInstance.
 */
public class AppSession {
    public static AppSession instance;
    public String timeLimit;
    public String timerOn;
    public String pageName;
    public String levelId;
    public String pageId;
    public boolean reloadLevels = false;
    public List<QuizPage> pages;
    public List<QuizItem> quizItems;
    public QuestionAdapter questionAdapter;
    public DivideQuestionAdapter divideAdapter;
    public QuestionAdapter2 multiplyAdapter;
    public int pageIndex = 0;
    public int videoIndex = 0;
    public Timer timer;
    public int abacusStyle = 0;
    /**
     * -1 until a quiz screen resumes; onResume sets 0, and onPause sets 1 except on the divide
     * screen. Nothing reads it.
     */
    public int lastIndex = -1;
    public boolean isCounting = false;
    /**
     * The current page's answer (in counting mode, the longest count value) and its is_display
     * flag, both kept as text and starting at "0".
     */
    public String answer = "0";
    public String isDisplay = "0";
    public long elapsedSeconds = 0;
    public int minutes = 0;
    public int seconds = 0;

    public AppSession() {
    }

    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    /**
     * The next getInstance call builds a fresh session with every default restored.
     */
    public static void clearInstance() {
        instance = null;
    }
}
