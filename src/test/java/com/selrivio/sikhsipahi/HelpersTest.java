package com.selrivio.sikhsipahi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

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
        assertEquals("7 " + key, constants.cons_assetid_count(7));
    }

    @Test
    public void numbersAndTimes() {
        utils u = new utils();
        assertEquals("2.50", u.get_currency_format_new(2.5f));
        assertEquals("7.00", u.get_currency_format_new(7f));
        assertEquals("2.500", u.get_qty_format_new(2.5f));
        assertEquals("3.000", u.get_qty_format_new(3f));
        assertEquals("07", u.checkDigit(7));
        assertEquals("12", u.checkDigit(12));
        Utilities t = new Utilities();
        assertEquals("1:2:05", t.milliSecondsToTimer(3725000));
        assertEquals("1:05", t.milliSecondsToTimer(65000));
        assertEquals(49, t.getProgressPercentage(30500, 61000));
        assertEquals("1.0 mb", t.convert_to_mb(1500));
        assertEquals("999 kb", t.convert_to_mb(999));
    }

    @Test
    public void periodsAndDates() {
        utils u = new utils();
        assertEquals("Aug 2020", u.format_period("082020"));
        assertEquals("Aug 2020", u.getmonth_text("082020"));
        assertEquals("August 2020", u.getmonth_text_complete("082020"));
        assertEquals(8, u.getMonthfromDate("15/08/2020"));
        assertEquals("2020-08-15", u.parseDateToddMMyyyy("15/08/2020"));
        long midnight = u.date_to_millis_slashes_DDMMYYYY("01/03/2024");
        assertEquals("01/03/2024", u.get_date_from_ms(midnight));
        assertEquals("032024", u.get_month_year_from_ms(midnight));
        assertEquals(Long.valueOf(2), u.calculate_days(midnight, u.date_to_millis_slashes_DDMMYYYY("03/03/2024")));
        assertEquals("Thu Feb 29 00:00:00", u.get_month_last_date("2024", "2").toString().substring(0, 19));
    }
}
