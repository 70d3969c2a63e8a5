/*
 * Drives add_question through its form. fill types values into the inputs in FIELDS order, save is
 * clicked, and the outcome is read back from the database with AppTest's helpers. Three cases are
 * covered: bad input writes nothing, a valid new question lands at id 16 on the seed data, and
 * editing a passed-in question rewrites its own id and hands it back to the caller.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddQuestionTest extends AppTest {
    /**
     * fill puts its i-th value into FIELDS[i], so values come in this order: question, four
     * options, level, then the correct-answer number.
     */
    static final int[] FIELDS = {R.id.q, R.id.o1, R.id.o2, R.id.o3, R.id.o4, R.id.level, R.id.correct};

    /**
     * Fewer values than fields leave the later inputs as they were, and more than seven would run
     * past the end of FIELDS.
     */
    static void fill(Activity form, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    @Test
    public void refusesMissingInputAndALevelOutsideOneToThree() {
        add_question form = Robolectric.buildActivity(add_question.class).setup().get();
        // The fourth option is empty while level 2 is valid, so the toast must be Missing Input.
        fill(form, "Q", "a", "b", "c", "", "2", "1");
        form.findViewById(R.id.save).performClick();
        assertEquals("Missing Input", ShadowToast.getTextOfLatestToast());
        // Both sides of the accepted 1 to 3 range are tried: 4 above it and 0 below it.
        for (String level : new String[]{"4", "0"}) {
            fill(form, "Q", "a", "b", "c", "d", level, "1");
            form.findViewById(R.id.save).performClick();
            assertEquals("Incorrect Input", ShadowToast.getTextOfLatestToast());
        }
        // Lets any pending write finish before checking that id 16, the id a valid save would
        // take, is still empty.
        idle();
        assertNull(read(struct_quest.class, constants.const_qbank, "16"));
    }

    @Test
    public void savesANewQuestionUnderTheNextIdConfirmsAndClearsTheForm() {
        add_question form = Robolectric.buildActivity(add_question.class).setup().get();
        fill(form, "Who wrote Japji Sahib?", "Guru Nanak Dev Ji", "Guru Arjan Dev Ji", "Bhai Gurdas Ji", "Guru Amar Das Ji", "2", "1");
        form.findViewById(R.id.save).performClick();
        idle();
        struct_quest saved = read(struct_quest.class, constants.const_qbank, "16");
        assertEquals(16, saved.getQuest_id());
        assertEquals("Who wrote Japji Sahib?", saved.getQuestion());
        assertEquals("Guru Amar Das Ji", saved.getOpt4());
        assertEquals(2, saved.getLevel());
        assertEquals(1, saved.getAnswer());
        assertEquals("Question saved with question id : 16", ShadowToast.getTextOfLatestToast());
        // After a new save the form is cleared, and the save button stays visible for the next
        // question.
        assertEquals("", text(form, R.id.q));
        assertEquals(View.VISIBLE, form.findViewById(R.id.save).getVisibility());
    }

    @Test
    public void editModeSavesUnderTheSameIdAndReturnsIt() {
        // Edit mode: seeded question 3 goes in as the data extra with list position 2, and the
        // activity must return that position unchanged.
        struct_quest third = read(struct_quest.class, constants.const_qbank, "3");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), add_question.class)
                .putExtra("data", third).putExtra("data_pos", 2);
        add_question form = Robolectric.buildActivity(add_question.class, edit).setup().get();
        assertEquals(third.getQuestion(), text(form, R.id.q));
        assertEquals(String.valueOf(third.getLevel()), text(form, R.id.level));
        ((EditText) form.findViewById(R.id.q)).setText("Where is the Harmandir Sahib?");
        form.findViewById(R.id.save).performClick();
        idle();

        assertEquals("Where is the Harmandir Sahib?", read(struct_quest.class, constants.const_qbank, "3").getQuestion());
        // An edit must not also create an entry at the next id.
        assertNull(read(struct_quest.class, constants.const_qbank, "16"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Intent result = shadowOf(form).getResultIntent();
        assertEquals(2, result.getIntExtra("data_pos", -1));
        assertEquals("Where is the Harmandir Sahib?", ((struct_quest) result.getSerializableExtra("data")).getQuestion());
        assertTrue(form.isFinishing());
    }
}
