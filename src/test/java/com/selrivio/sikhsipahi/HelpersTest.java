package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The month key, month names and name capitals that the screens use. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void textAndMonthNames() {
        assertEquals("Hello", utils.firstLetterCaps("hELLO"));
        assertEquals("", utils.firstLetterCaps(""));
        Utilities u = new Utilities();
        assertEquals("January", u.getMonthForInt(0));
        assertEquals("December", u.getMonthForInt(11));
        assertEquals("wrong", u.getMonthForInt(12));
        assertEquals("wrong", u.getMonthForInt(-1));
    }

    @Test
    public void theMonthKeyIsTheZeroBasedMonthAndTheYear() {
        Calendar now = Calendar.getInstance();
        String key = now.get(Calendar.MONTH) + " " + now.get(Calendar.YEAR);
        assertEquals(key, constants.const_monthyear());
    }
}
