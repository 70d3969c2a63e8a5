/*
 * Checks the local question table of db. bank inserts questions with ids counting up from 1, level
 * by level, and each test marks some of them as asked before drawing with fetch_item.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DbTest {
    private final db database = new db(RuntimeEnvironment.getApplication());

    /**
     * Example: bank(7, 6, 5) gives level 1 ids 1 to 7, level 2 ids 8 to 13 and level 3 ids 14 to
     * 18.
     */
    private void bank(int... perLevel) {
        int id = 0;
        for (int level = 1; level <= perLevel.length; level++) {
            for (int i = 0; i < perLevel[level - 1]; i++) {
                struct_quest q = new struct_quest();
                q.setQuest_id(++id);
                q.setQuestion("Question " + id);
                q.setLevel(level);
                q.setAnswer(1);
                database.insert_item(q);
            }
        }
    }

    @Test
    public void drawsAtMostFiveUnaskedQuestionsPerLevelInLevelOrder() {
        bank(7, 6, 5);
        database.update_db_asked(1, 1);
        database.update_db_asked(2, 0);
        assertEquals(18, database.get_last());

        ArrayList<struct_quest> drawn = database.fetch_item();
        assertEquals(15, drawn.size());
        for (int i = 0; i < 15; i++) {
            // i / 5 + 1 maps rows 0 to 4 to level 1, rows 5 to 9 to level 2 and rows 10 to 14 to
            // level 3.
            assertEquals(i / 5 + 1, drawn.get(i).getLevel());
            assertFalse(drawn.get(i).getQuest_id() == 1 || drawn.get(i).getQuest_id() == 2);
        }
    }

    @Test
    public void fewerThan15UnaskedAddsASecondDrawFromTheWholeBank() {
        bank(5, 5, 5);
        for (int id = 13; id <= 15; id++) {
            database.update_db_asked(id, 1);
        }
        ArrayList<struct_quest> drawn = database.fetch_item();
        // Marking ids 13 to 15, the last three of level 3, leaves 12 unasked. That is fewer than
        // 15, so the draw adds 15 more taken from the whole bank.
        assertEquals(12 + 15, drawn.size());
        assertEquals(15, database.fetch_item().size());
    }
}
