/*
 * Unit checks of the static and instance helpers in utils, Utilities and constants. They run under
 * Robolectric, so init can be given the application context.
 */
package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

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
        // Month numbers are zero-based, 0 to 11, and anything outside that range gives the text
        // "wrong".
        assertEquals("wrong", u.getMonthForInt(12));
        assertEquals("wrong", u.getMonthForInt(-1));
    }

    @Test
    public void theMonthKeyIsTheZeroBasedMonthAndTheYear() {
        Calendar now = Calendar.getInstance();
        String key = now.get(Calendar.MONTH) + " " + now.get(Calendar.YEAR);
        // The key is the Calendar month, with 0 for January, then a space and the year; for
        // example, June 2026 gives "5 2026".
        assertEquals(key, constants.const_monthyear());
    }

    @Test
    public void preferencesWorkOnceInitialised() {
        utils.init(RuntimeEnvironment.getApplication());
        utils.getInstance().setUserId("u1");
        assertEquals("u1", utils.getInstance().getUserId());
    }

    @Test
    public void datesAndHoursComeOutAsGiven() {
        utils u = new utils();
        // The input keeps its quote marks, and the month comes back as written, 8, not zero-based.
        assertEquals(8, u.getMonthfromDate_cal("\"2020/08/15\""));
        long first = u.date_to_millis_slashes_DDMMYYYY("01/03/2026");
        // Even with an hour added past 3 March, the result is three days, 1 to 3 March, and the
        // first entry equals the start in milliseconds.
        ArrayList<String> days = u.get_date_array_in_ms(first, u.date_to_millis_slashes_DDMMYYYY("03/03/2026") + 3600000);
        assertEquals(3, days.size());
        assertEquals(String.valueOf(first), days.get(0));
        Calendar at = Calendar.getInstance();
        for (int hour : new int[]{9, 14}) {
            // Calendar month 7 is August. A morning hour and an afternoon hour both come back
            // unchanged.
            at.setTimeInMillis(new Utilities().get_date_in_ms(2026, 7, 15, hour, 30, 0, 0));
            assertEquals(15, at.get(Calendar.DAY_OF_MONTH));
            assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        }
    }

    @Test
    public void numbersAreFormattedUnderACommaDecimalLocale() {
        Locale before = Locale.getDefault();
        // A German default locale uses a comma as the decimal mark, yet the strings must still use
        // a dot. The finally block restores the default locale for the other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            utils u = new utils();
            assertEquals(2.46f, u.get_currency_format(2.456f), 0f);
            assertEquals(2.457f, u.get_qty_format(2.4567f), 0f);
            assertEquals("2.50", u.get_currency_format_new(2.5f));
            assertEquals("2.500", u.get_qty_format_new(2.5f));
        } finally {
            Locale.setDefault(before);
        }
    }
}
