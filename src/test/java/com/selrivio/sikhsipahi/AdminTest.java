/*
 * Checks that each admin menu button starts the matching screen, pairing buttons[i] with
 * screens[i].
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdminTest extends AppTest {

    @Test
    public void theMenuOpensAddQuestionQuestionListAndClaimWinner() {
        admin menu = Robolectric.buildActivity(admin.class).setup().get();
        int[] buttons = {R.id.add_question, R.id.list_question, R.id.claim_winner};
        Class<?>[] screens = {add_question.class, list_question.class, claim_winner.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // next pops one started intent per call, so each check sees only the start caused by
            // that click.
            assertEquals(screens[i].getName(), next(menu).getComponent().getClassName());
        }
    }
}
