/*
 * Checks the winners screen. Each winner comes from a profile name plus a winner record, and any
 * picture named in a record is cached under sikhsipahi in the app's files directory. The progress
 * bar hides and the grid fills once loading ends, even when caching fails. It also checks that the
 * banner is visible and that the floating button opens the terms dialog.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;

public class WinnerTest extends AppTest {

    /**
     * Writes one winner the way the screen reads it: the name goes under the user's register
     * profile, and the period, order and picture file go under the winner node. Order is 999 for
     * both winners here, so it cannot decide their order in the grid.
     */
    private void claimed(String uid, String name, String period, String picture) {
        struct_register profile = new struct_register();
        profile.setName(name);
        put(profile, constants.const_register, uid, constants.const_profile);
        struct_winner record = new struct_winner();
        record.setPeriod(period);
        record.setOrder(999);
        record.setImg1(picture);
        put(record, constants.const_winner, uid);
    }

    @Test
    public void showsTheWinnersOnceThePicturesAreCachedWithTermsAndBanner() {
        claimed("w1", "Jaspreet", "3_2026", "");
        claimed("w2", "Kiran", "11_2025", "winner.png");
        winner screen = Robolectric.buildActivity(winner.class).setup().get();
        idle();

        assertTrue(new File(screen.getFilesDir(), "sikhsipahi/winner.png").exists());
        assertEquals(View.GONE, screen.findViewById(R.id.prog).getVisibility());
        GridView grid = screen.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Periods are month_year with a zero-based month: 11_2025 shows as December 2025 and
        // 3_2026 as April 2026. Kiran, the earlier period, is listed first even though Jaspreet
        // was written first.
        String[][] cells = {{"Kiran", "December 2025"}, {"Jaspreet", "April 2026"}};
        for (int i = 0; i < cells.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(cells[i][0], ((TextView) cell.findViewById(R.id.grid_text_name)).getText().toString());
            assertEquals(cells[i][1], ((TextView) cell.findViewById(R.id.grid_text_month)).getText().toString());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());

        screen.findViewById(R.id.fab).performClick();
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Terms & Condition", shadowOf(terms).getTitle().toString());
    }

    @Test
    public void aPictureThatCannotBeCachedStillShowsTheWinners() throws IOException {
        claimed("w2", "Kiran", "11_2025", "winner.png");
        // A plain file takes the sikhsipahi path, so no folder can be made there and caching
        // winner.png fails. The progress bar must still hide, and the one winner must still show.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "sikhsipahi").createNewFile());
        winner screen = Robolectric.buildActivity(winner.class).setup().get();
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.prog).getVisibility());
        assertEquals(1, ((GridView) screen.findViewById(R.id.gridview)).getAdapter().getCount());
    }
}
