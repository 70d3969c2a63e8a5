/*
 * Covers the home screen, front. home launches it with or without the mobile extra and then waits
 * for its reads, and named gives a signed-in user a profile that holds only a name. The cases
 * check this month's figures and top four, the text for an empty month, the incomplete-profile
 * alert, the update offer, the screen each button opens, and sign-out when no number is given.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.selrivio.sikhsipahi.profile.profile;
import com.selrivio.sikhsipahi.profile.struct_profile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class FrontTest extends AppTest {

    /**
     * A null mobile leaves the extra out altogether, which is the sign-out case.
     */
    private front home(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), front.class);
        if (mobile != null) {
            intent.putExtra("mobile", mobile);
        }
        front screen = Robolectric.buildActivity(front.class, intent).setup().get();
        idle();
        return screen;
    }

    private void named(String uid) {
        struct_profile p = new struct_profile();
        p.setName("Self");
        put(p, constants.const_register, uid, constants.const_profile);
    }

    @Test
    public void showsTheMonthTheUsersFiguresTheLeaderAndThreeRunnersUp() {
        String uid = signIn("+915550100007");
        // The user has 20 right and 5 wrong, so 20 out of 25 gives the 80% shown. a1's 5 wins
        // against the user's 1 give "4 Wins Behind".
        scorer(uid, "Self", "Delhi", "Delhi", 1, 20, 5);
        scorer("a1", "Amar", "Amritsar", "Punjab", 5, 60, 2);
        scorer("b1", "Baldev", "Patiala", "Punjab", 3, 40, 9);
        scorer("c1", "Chanan", "Ludhiana", "Punjab", 2, 30, 3);
        // d1 has 0 wins and ranks fifth, so it is left out. The user's 1 win takes the third
        // runner-up slot.
        scorer("d1", "Dev", "Nanded", "Maharashtra", 0, 4, 4);
        front screen = home("+915550100007");

        Calendar now = Calendar.getInstance();
        assertEquals(new DateFormatSymbols().getMonths()[now.get(Calendar.MONTH)] + " , " + now.get(Calendar.YEAR), text(screen, R.id.period));
        assertEquals("20", text(screen, R.id.status_answer));
        assertEquals("5", text(screen, R.id.status_missed));
        assertEquals("80%", text(screen, R.id.status_per));
        assertEquals("1", text(screen, R.id.status_title));
        assertEquals("Amar,Amritsar,Punjab", text(screen, R.id.lead_name));
        assertEquals("5", text(screen, R.id.lead_count));
        assertEquals("Amritsar,Punjab", text(screen, R.id.lead_city_state));
        assertEquals("You are 4 Wins Behind", text(screen, R.id.lead_diff));
        assertEquals("Baldev,Patiala,Punjab", text(screen, R.id.runner1_name));
        assertEquals("3", text(screen, R.id.runner1_wins));
        assertEquals("Chanan,Ludhiana,Punjab", text(screen, R.id.runner2_name));
        assertEquals("Self,Delhi,Delhi", text(screen, R.id.runner3_name));
        assertEquals("1", text(screen, R.id.runner3_wins));
        assertEquals(View.GONE, screen.findViewById(R.id.admin).getVisibility());
        // The user has a full profile from scorer and the installed version is not changed, so no
        // dialog may appear.
        assertNull("neither the profile alert nor the update dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void aMonthWithoutScoresSaysNoWinningsYet() {
        named(signIn("+915550100007"));
        front screen = home("+915550100007");
        assertEquals("No Winnings yet Claimed for this Month", text(screen, R.id.lead_name));
        // With no scores, the leader's win count is hidden rather than shown as zero.
        assertEquals(View.GONE, screen.findViewById(R.id.lead_count).getVisibility());
    }

    @Test
    public void anIncompleteProfileRaisesAnAlertThatOpensProfile() {
        signIn("+915550100007");
        front screen = home("+915550100007");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Your Profile is not Complete", text(alert, R.id.infomsg));
        alert.findViewById(R.id.info_ok).performClick();
        assertEquals(profile.class.getName(), next(screen).getComponent().getClassName());
    }

    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerRemoteVersionOffersTheUpdateThatOpensTheStorePage() {
        named(signIn("+915550100007"));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Sets the installed package's versionCode before launch; with this value front must show
        // the update dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 116;
        front screen = home("+915550100007");
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.btn_update).performClick();
        Intent store = next(screen);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The button opens the store page for this app's own package through a market URI.
        assertEquals("market://details?id=" + pkg, store.getDataString());
    }

    @Test
    public void anAdminNumberGetsTheAdminButtonAndEachButtonOpensItsScreenOnce() {
        named(signIn(ADMIN));
        front screen = home(ADMIN);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.admin).getVisibility());
        int[] buttons = {R.id.admin, R.id.play_now, R.id.leaderboard, R.id.winner, R.id.profile};
        Class<?>[] screens = {admin.class, MainActivity.class, leader_board.class, winner.class, profile.class};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            Intent opened = next(screen);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // A second next returns null, which shows the click started exactly one activity.
            assertNull("opened once", next(screen));
            if (i == 0) {
                assertEquals(ADMIN, opened.getStringExtra("mobile"));
            }
        }
    }

    @Test
    public void withoutANumberItSignsOutAndCloses() {
        named(signIn("+915550100007"));
        front screen = home(null);
        // Without the mobile extra, front signs the user out and finishes itself.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(screen.isFinishing());
    }
}
