/*
 * Plays the quiz screen for a signed-in user. The bank is copied into the local db, and each
 * question runs a 30-second countdown drawn as 30 circles. A right answer is coloured, scored and
 * followed two seconds later by the next question, while a wrong answer or a timeout ends the
 * quiz. Scores are read back by month-year and uid, and answer logs by uid and question id. The
 * helpers reach into the quiz's correct and quest_id fields, so those fields must stay visible to
 * this package.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class QuizTest extends AppTest {
    /**
     * The four option views in screen order, so option(n) maps n = 1..4 to OPTIONS[n - 1].
     */
    private static final int[] OPTIONS = {R.id.a1, R.id.a2, R.id.a3, R.id.a4};
    private String uid;
    private MainActivity quiz;

    @Before
    public void startQuiz() {
        // The uid from signIn keys every score and log record read back below, so it is kept per
        // test.
        uid = signIn("+915550100007");
        quiz = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private TextView option(int number) {
        return quiz.findViewById(OPTIONS[number - 1]);
    }

    private TextView wrongOption() {
        // correct % 4 + 1 always names a different option: correct 1, 2 or 3 gives 2, 3 or 4, and
        // correct 4 wraps to 1.
        return option(quiz.correct % 4 + 1);
    }

    private int background(View view) {
        // Works only while the background is a plain ColorDrawable; any other drawable makes this
        // cast throw ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private int color(int id) {
        return quiz.getResources().getColor(id);
    }

    private int image(int id) {
        // Robolectric records the resource id a drawable was created from, so icons are compared
        // by id, not by pixels.
        return shadowOf(((ImageView) quiz.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private struct_score myScore() {
        // Scores are stored under the current month-year first, then the uid, so each month keeps
        // its own tally.
        return read(struct_score.class, constants.const_scorecard, constants.const_monthyear(), uid);
    }

    @Test
    public void copiesTheBankLocallyAndShowsTheFirstQuestionWithA30SecondCountdown() {
        assertEquals(15, new db(quiz).get_last());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.main).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.prog).getVisibility());
        assertEquals("Question 1", text(quiz, R.id.qcount));
        assertEquals("30", text(quiz, R.id.timer_counter));
        LinearLayout circles = quiz.findViewById(R.id.loader_custom);
        assertEquals(30, circles.getChildCount());
        // True only if some part of the fourth option is on screen, so the layout must not push it
        // out of view.
        assertTrue(option(4).getGlobalVisibleRect(new Rect()));
        waitSeconds(1);
        assertEquals("29", text(quiz, R.id.timer_counter));
        // After one second the counter reads 29 and the last circle, index 29 of 30, is gone: the
        // circles are hidden from the end.
        assertEquals(View.GONE, circles.getChildAt(29).getVisibility());
    }

    @Test
    public void aLaterGameCopiesTheQuestionsAddedToTheServerSince() {
        // Question 1 is copied as question 16 on the server. A new game must copy just this
        // addition, so get_last rises from 15 to 16 while play still starts at Question 1.
        struct_quest added = read(struct_quest.class, constants.const_qbank, "1");
        added.setQuest_id(16);
        added.setQuestion("Who was the second Sikh Guru?");
        put(added, constants.const_qbank, "16");
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(16, new db(next).get_last());
        assertEquals("Question 1", text(next, R.id.qcount));
    }

    @Test
    public void aRightAnswerIsMarkedCountedAndFollowedByTheNextQuestion() {
        int question = quiz.quest_id;
        TextView right = option(quiz.correct);
        right.performClick();
        // The right option turns colorAccent at once. The score of 1 and the log entry for this
        // question id are checked only after idle().
        assertEquals(color(R.color.colorAccent), background(right));
        idle();
        assertEquals(1, myScore().getRight());
        assertEquals(Integer.valueOf(1), read(Integer.class, constants.const_log, uid, String.valueOf(question)));
        // Two seconds is the pause before the next question. After it the options must be enabled
        // again and the quiz still open.
        waitSeconds(2);
        assertEquals("Question 2", text(quiz, R.id.qcount));
        assertTrue(option(1).isEnabled());
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void duringThePauseAfterARightAnswerOtherTapsAreIgnoredAndBackLeavesNoQuestionPending() {
        option(quiz.correct).performClick();
        // Tapped during the pause after a right answer. It must count nothing and must not end the
        // quiz, so wrong stays 0 and Question 2 still comes.
        wrongOption().performClick();
        waitSeconds(2);
        assertEquals("Question 2", text(quiz, R.id.qcount));
        assertFalse(quiz.isFinishing());
        assertEquals(0, myScore().getWrong());

        option(quiz.correct).performClick();
        // Back during the pause must leave no move to the next question pending, so two seconds
        // later the screen still shows Question 2.
        quiz.onBackPressed();
        waitSeconds(2);
        assertEquals("Question 2", text(quiz, R.id.qcount));
    }

    @Test
    public void aWrongAnswerMarksBothIsCountedAndClosesTheQuiz() {
        TextView right = option(quiz.correct), wrong = wrongOption();
        wrong.performClick();
        // A wrong tap marks itself colorPrimaryDark and reveals the right option in colorAccent.
        // The wrong count is checked only after idle().
        assertEquals(color(R.color.colorPrimaryDark), background(wrong));
        assertEquals(color(R.color.colorAccent), background(right));
        idle();
        assertEquals(1, myScore().getWrong());
        waitSeconds(2);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void theFifteenthRightAnswerWinsATitleAndItsDialog() {
        // Answers all 15 questions, waiting out each 2-second pause. Only after the 15th does the
        // score hold 15 right and one winning, with the win dialog shown.
        for (int i = 1; i <= 15; i++) {
            assertEquals("Question " + i, text(quiz, R.id.qcount));
            option(quiz.correct).performClick();
            waitSeconds(2);
        }
        struct_score score = myScore();
        assertEquals(15, score.getRight());
        assertEquals(1, score.getWinnings());
        Dialog win = ShadowDialog.getLatestDialog();
        win.findViewById(R.id.dialog_win_ok).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void thirtySecondsWithoutAnAnswerShowTheTimeoutDialog() {
        // At 28 seconds no dialog exists yet. Three more seconds, 31 in all, pass the 30-second
        // limit and bring up the timeout dialog.
        waitSeconds(28);
        assertEquals(null, ShadowDialog.getLatestDialog());
        waitSeconds(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_time_out).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void fiftyFiftyHidesTwoWrongOptionsOnceAGame() {
        // With one right option out of four, fifty-fifty must hide exactly two of the three wrong
        // ones, and its icon switches to the blocked image.
        quiz.findViewById(R.id.help_5050).performClick();
        int hidden = 0;
        for (int n = 1; n <= 4; n++) {
            hidden += option(n).getVisibility() == View.GONE ? 1 : 0;
        }
        assertEquals(2, hidden);
        assertEquals(View.VISIBLE, option(quiz.correct).getVisibility());
        assertEquals(R.drawable.download_block, image(R.id.help_5050));

        option(quiz.correct).performClick();
        waitSeconds(2);
        // Tapped again on the next question, the help does nothing, and all four options stay
        // visible.
        quiz.findViewById(R.id.help_5050).performClick();
        for (int n = 1; n <= 4; n++) {
            assertEquals(View.VISIBLE, option(n).getVisibility());
        }
    }

    @Test
    public void theAdHelpIsInactiveAtFirstAndRevealsTheAnswerAfterAnAdOnTheSecondQuestion() {
        // On the first question the ad help is blocked, and tapping it opens a not-active dialog.
        // While that dialog is open the clock holds at 30 even after three seconds. Counting
        // resumes, to 29, only once the dialog is closed.
        assertEquals(R.drawable.adhelp_block, image(R.id.help_video));
        quiz.findViewById(R.id.help_video).performClick();
        Dialog notActive = ShadowDialog.getLatestDialog();
        waitSeconds(3);
        assertEquals("paused", "30", text(quiz, R.id.timer_counter));
        notActive.findViewById(R.id.dialog_time_out).performClick();
        idle();
        assertEquals("29", text(quiz, R.id.timer_counter));

        option(quiz.correct).performClick();
        waitSeconds(2);
        assertEquals(R.drawable.adhelp, image(R.id.help_video));
        // From the second question the help is active. After the ad is watched, the dialog must
        // show the right option's text after "Answer : ", and the icon goes back to blocked.
        quiz.findViewById(R.id.help_video).performClick();
        idle();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("Answer : " + option(quiz.correct).getText(), ((TextView) reward.findViewById(R.id.answer)).getText().toString());
        assertEquals(R.drawable.adhelp_block, image(R.id.help_video));
        reward.findViewById(R.id.btn_reward).performClick();
        assertFalse(reward.isShowing());
    }

    @Test
    public void theNotActiveDialogClosedDuringThePauseAfterAnAnswerLeavesOneCountdown() {
        option(quiz.correct).performClick();
        quiz.findViewById(R.id.help_video).performClick();
        // The dialog is closed during the pause after an answer. After the pause and one more
        // second the timer must read 29, not 28, which would mean two countdowns were running.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_time_out).performClick();
        waitSeconds(2);
        assertEquals("Question 2", text(quiz, R.id.qcount));
        waitSeconds(1);
        assertEquals("29", text(quiz, R.id.timer_counter));
    }

    @Test
    public void theSoundSwitchIsRemembered() {
        assertEquals(R.drawable.sound, image(R.id.sound));
        quiz.findViewById(R.id.sound).performClick();
        assertEquals(R.drawable.sound_off, image(R.id.sound));
        // The switch is saved in the default shared preferences under "sound", which defaults to
        // true. A freshly built quiz screen reads it back and shows the off icon.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(quiz).getBoolean("sound", true));
        quiz = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.sound_off, image(R.id.sound));
    }
}
