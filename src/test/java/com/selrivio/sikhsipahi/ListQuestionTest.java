/*
 * Drives the question list screen under Robolectric. It checks that the list shows the whole bank,
 * each row with a serial and the question text. It then taps a row and runs the edit form that the
 * tap starts for a result. Finally it hands that result back to the list, which must show the
 * edited text in the same row.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ListQuestionTest extends AppTest {

    @Test
    public void listsTheBankAndATappedRowShowsItsEditedTextOnReturn() {
        list_question screen = Robolectric.buildActivity(list_question.class).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.list);
        // 15 rows, one per question in the bank. The quiz test also expects 15 questions after its
        // local copy.
        assertEquals(15, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("1 - ", ((TextView) first.findViewById(R.id.serial)).getText().toString());
        assertEquals("How many Sikh Gurus were there in human form?", ((TextView) first.findViewById(R.id.textView)).getText().toString());

        // The third row is index 2. Tapping it must start the edit screen with
        // startActivityForResult, and the test requires request code 1 for it.
        row(list, 2).findViewById(R.id.linearlayout).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, opened.requestCode);
        // The form is built from the very intent the list sent, so whatever the list put in it
        // reaches the form.
        add_question form = Robolectric.buildActivity(add_question.class, opened.intent).setup().get();
        ((EditText) form.findViewById(R.id.q)).setText("Where is the Harmandir Sahib?");
        form.findViewById(R.id.save).performClick();
        idle();

        // Robolectric does not deliver the form's result on its own; receiveResult hands the
        // form's result code and intent to the list. Row index 2 must then show the new text while
        // keeping its serial "3 - ", since serials are index plus one.
        shadowOf(screen).receiveResult(opened.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        View third = row(list, 2);
        assertEquals("3 - ", ((TextView) third.findViewById(R.id.serial)).getText().toString());
        assertEquals("Where is the Harmandir Sahib?", ((TextView) third.findViewById(R.id.textView)).getText().toString());
    }
}
