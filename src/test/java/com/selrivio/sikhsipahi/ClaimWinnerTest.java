/*
 * Exercises claim_winner from end to end. lookUp types a month and a year, asks for the winner and
 * waits. The tests then check the winner that is shown, the record that claim_now writes, and that
 * the winners grid lists it.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ClaimWinnerTest extends AppTest {

    private claim_winner lookUp(String month, String year) {
        claim_winner screen = Robolectric.buildActivity(claim_winner.class).setup().get();
        ((EditText) screen.findViewById(R.id.month)).setText(month);
        ((EditText) screen.findViewById(R.id.year)).setText(year);
        screen.findViewById(R.id.get_winner).performClick();
        idle();
        return screen;
    }

    @Test
    public void findsTheMonthsTopScorerAndClaimWritesTheRecordThatWinnersLists() {
        // Only the two rows under 5 2026 compete, so a1 with 4 winnings beats b1 with 2. c1's
        // higher score is under 6 2026 and must be ignored.
        scorer("5 2026", "a1", "Amar", "Amritsar", "Punjab", 4, 30, 2);
        scorer("5 2026", "b1", "Baldev", "Patiala", "Punjab", 2, 20, 2);
        scorer("6 2026", "c1", "Chanan", "Ludhiana", "Punjab", 9, 90, 2);
        claim_winner screen = lookUp("5", "2026");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.winner_block).getVisibility());
        assertEquals("Amar", text(screen, R.id.winner_name));
        // Phone and email are joined with a slash, both taken from the values scorer built from
        // the uid.
        assertEquals("+91a1/a1@mail.example", text(screen, R.id.winner_email));
        // Once a winner is found, the month input is locked.
        assertFalse(screen.findViewById(R.id.month).isEnabled());

        screen.findViewById(R.id.claim_now).performClick();
        idle();
        struct_winner record = read(struct_winner.class, constants.const_winner, "a1");
        assertEquals("5_2026", record.getPeriod());
        assertEquals(999, record.getOrder());
        assertEquals("", record.getImg1());

        winner winners = Robolectric.buildActivity(winner.class).setup().get();
        idle();
        GridView grid = winners.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Amar", ((TextView) cell.findViewById(R.id.grid_text_name)).getText().toString());
        // Month key 5 is shown as June because the month number is zero-based, as HelpersTest
        // checks for the month key.
        assertEquals("June 2026", ((TextView) cell.findViewById(R.id.grid_text_month)).getText().toString());
    }

    @Test
    public void aMonthWithoutScorersShowsNoWinner() {
        claim_winner screen = lookUp("1", "2020");
        assertEquals(View.GONE, screen.findViewById(R.id.winner_block).getVisibility());
        // With no scorers the lookup button stays enabled, so another month can be tried.
        assertEquals(true, screen.findViewById(R.id.get_winner).isEnabled());
    }
}
