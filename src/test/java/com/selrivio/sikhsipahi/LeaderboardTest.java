/*
 * Checks leader_board for this month. The signed-in user's own row sits at the top of the screen,
 * and below it a list of every scorer is ordered by winnings, with names and places title-cased
 * and null places dropped.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LeaderboardTest extends AppTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ranksThisMonthsScorersByTitlesWithTheUsersOwnRowOnTop() {
        String uid = signIn("+915550100007");
        scorer("x1", "harjit", "patiala", "PUNJAB", 2, 1, 1);
        // The user's stored name is SELF. The header keeps it as stored, while the list row shows
        // Self.
        scorer(uid, "SELF", "amritsar", "punjab", 5, 1, 1);
        scorer("y1", "gurpreet", null, "delhi", 1, 1, 1);
        scorer("z1", "manjit", "ludhiana", null, 3, 1, 1);
        leader_board screen = Robolectric.buildActivity(leader_board.class).setup().get();
        idle();

        assertEquals("1", text(screen, R.id.lb_sn));
        assertEquals("SELF", text(screen, R.id.lb_name));
        assertEquals("5", text(screen, R.id.lb_wins));
        assertEquals("Amritsar , Punjab", text(screen, R.id.lb_citystate));

        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // The expected order follows winnings 5, 3, 2, 1. A null city or a null state leaves only
        // the other part, with no separator.
        String[][] rows = {{"1", "Self", "5", "Amritsar , Punjab"}, {"2", "Manjit", "3", "Ludhiana"},
                {"3", "Harjit", "2", "Patiala , Punjab"}, {"4", "Gurpreet", "1", "Delhi"}};
        assertEquals(rows.length, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = row(list, i);
            assertEquals(rows[i][0], text(row, R.id.lb_sn));
            assertEquals(rows[i][1], text(row, R.id.lb_name));
            assertEquals(rows[i][2], text(row, R.id.lb_wins));
            assertEquals(rows[i][3], text(row, R.id.lb_citystate));
        }
    }
}
