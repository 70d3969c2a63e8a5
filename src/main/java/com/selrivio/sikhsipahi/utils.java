/*
 * Keeps app settings in the "user" shared preferences and converts dates, month codes and numbers
 * between formats. init stores the context and opens the preferences into static fields, so it
 * must run before any preference method. Every instance, whether from getInstance or new utils(),
 * reads and writes the same store. The date helpers turn milliseconds into strings and back with
 * SimpleDateFormat and Calendar in the device's default time zone and locale. Several build on one
 * another: calculate_days and get_date_array_in_ms go through get_date_from_ms, and the today and
 * yesterday helpers start from get_current_day_millis. The number helpers round with DecimalFormat
 * using English symbols and pad to fixed decimal places.
 */
package com.selrivio.sikhsipahi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class utils {

    /**
     * Created lazily by getInstance; an instance's only own state is the formatter, since the
     * preferences are static.
     */
    private static utils mInstance = null;

    private final static String SharedPref = "user";

    private final static String USER_ID = "userid";

    /**
     * Both this and pref stay null until init runs, and every preference getter and setter
     * dereferences pref.
     */
    private static Context context = null;


    /**
     * Per-instance dd/MM/yyyy parser used by calculate_days, in the default locale and time zone.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");


    private static SharedPreferences pref = null;


    /**
     * Returns the same instance after the first call; methods that need another instance make one
     * with new utils(), which works because the preferences are static.
     */
    public static utils getInstance() {
        if (mInstance == null) {
            mInstance = new utils();
        }
        return mInstance;
    }

    /**
     * Must be called before any preference method; calling it again replaces both the context and
     * the preference store.
     */
    public static void init(Context cc) {
        context = cc;
        pref = cc.getSharedPreferences(SharedPref, Context.MODE_PRIVATE);
    }

    /**
     * Stores the double as its decimal string, so it must be read back with getDouble. This setter
     * uses commit, which writes synchronously, while the other setters use apply.
     */
    public void setDouble(String strValue, double value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(strValue, String.valueOf(value));
        editor.commit();
    }

    /**
     * The default is turned into a string and parsed back, so it returns unchanged. A stored value
     * that is not numeric makes Double.valueOf throw NumberFormatException.
     */
    public double getDouble(String strValue, double defaultValue) {

        return   Double.valueOf(pref.getString(strValue, String.valueOf(defaultValue)));

    }


    public void setUserId(String userid) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_ID, userid);
        editor.apply();
    }

    /**
     * Returns an empty string when no id has been stored.
     */
    public String getUserId() {
        return pref.getString(USER_ID, "");
    }

    /**
     * A missing key reads as 0, the same default that getInteger(String) passes on.
     */
    public long getLong(String s) {
        return pref.getLong(s, 0);
    }

    public int getInteger(String strValue) {
        return getInteger(strValue, 0);
    }

    public int getInteger(String strValue, int defaultValue) {
        return pref.getInt(strValue, defaultValue);
    }
    public void setString(String strValue, String value){
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(strValue, value);
        editor.apply();
    }

    public void setInteger(String strValue, int value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(strValue, value);
        editor.apply();
    }

    public void setLong(String strValue, long value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(strValue, value);
        editor.apply();
    }

    public void setBoolean(String strValue, boolean value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(strValue, value);
        editor.apply();
    }

    public boolean getBoolean(String strValue, boolean defaultValue) {
        return pref.getBoolean(strValue, defaultValue);
    }


    /**
     * Parses a dd/MM/yyyy string with English symbols and returns its month as 1 to 12, since
     * Calendar.MONTH counts from 0; a month part of 03 gives 3.
     */
    public int getMonthfromDate(String date) {
        Date dateRepresentation = null;
        try {
            dateRepresentation = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(dateRepresentation);

        return cal.get(Calendar.MONTH) + 1;
    }


    /**
     * Saves the bitmap into the device's image media store under the title "Title", and returns
     * the location string the store gives back, parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);

    }


    /**
     * Sets the window's soft input state to hidden, rather than calling the input method manager.
     */
    public void hidekeyboard_focus(Activity act) {
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Hides the keyboard through the window token of the given view.
     */
    public void hideKeyboard(Context ctx, View v) {
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Counts calendar days between two instants. Each is formatted as dd/MM/yyyy and parsed back,
     * which drops the time of day. So the 10th at 23:00 and the 11th at 01:00 give 1, and two
     * times on the same day give 0. A parse failure returns 0, and an end before the start gives a
     * negative count.
     */
    public Long calculate_days(long startdate, long enddate) {
        Long diff = 0L;
        try {
            Date date1 = formatter.parse(get_date_from_ms(startdate));
            Date date2 = formatter.parse(get_date_from_ms(enddate));

            // Calculate difference in milliseconds
            long diffInMillis = date2.getTime() - date1.getTime();

            // Rounded to whole days of 86,400,000 ms, so a 23- or 25-hour day across a
            // daylight-saving change still counts as one.
            diff = Math.round(diffInMillis / (24 * 60 * 60 * 1000.0));
            Log.e("diff", String.valueOf(diff));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }


    /**
     * Returns defaultval when the key is absent.
     */
    public String getString(String number, String defaultval) {
        return pref.getString(number, defaultval);
    }


    // Format month in human-readable format
    public String getmonth_text(String str) {
        // Reads the first two characters as the month and the rest as the year, so "03" followed
        // by a year gives "Mar", a space and that year in an English locale. A string shorter than
        // two characters leaves both values at -1 and returns an empty string.
        int month = -1;
        int year = -1;
        String fullmonth = "";

        if (str.length() >= 2) {
            month = Integer.parseInt(str.substring(0, 2));
            year = Integer.parseInt(str.substring(2));
        }

        if (!(month < 0 && year < 0)) {

            Calendar c1 = Calendar.getInstance(); // today

            // Get the month, from its 1st, so that today's 31st does not roll into the next one
            c1.set(Calendar.DAY_OF_MONTH, 1);
            c1.set(Calendar.MONTH, month - 1);

            // The full month name comes from the default locale and is cut to its first three
            // characters.
            fullmonth = new SimpleDateFormat("MMMM").format(c1.getTime());
            fullmonth = fullmonth.substring(0, 3);
            fullmonth += " " + year;
        }

        return fullmonth;

    }

    /**
     * Parses a yyyy-MM-dd string to midnight of that day in the default time zone, since the
     * pattern sets no time; a parse failure returns 0.
     */
    public long date_to_millis(String date_str) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        long timeInMilliseconds = 0;
        try {
            date = dateFormat.parse(date_str);
            timeInMilliseconds = date.getTime();
            Log.d("Date in milli :: ", timeInMilliseconds + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }


    /**
     * Parses a dd/MM/yyyy string and clears the time fields, giving that day's local midnight; a
     * parse failure returns 0.
     */
    public long date_to_millis_slashes_DDMMYYYY(String date_str) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        long timeInMilliseconds = 0;
        try {
            date = dateFormat.parse(date_str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            timeInMilliseconds = calendar.getTimeInMillis();

            Log.d("Date in milli :: ", timeInMilliseconds + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

    /**
     * Starts from the current moment and replaces the year only when it is above 0, the month only
     * when it is 0 or more, and the day only when it is above 0, so -1 or 0 keeps today's value.
     * Hour, minute, second and millisecond are always replaced. The time zone is changed to
     * GMT+5:30 after the fields are set.
     */
    public long get_date_in_ms(int year, int month, int date, int hr, int min, int sec, int mili) {
        Calendar calendar = Calendar.getInstance();

        if (year > 0) {
            calendar.set(Calendar.YEAR, year);
        }
        if (month > -1) {
            calendar.set(Calendar.MONTH, month);
        } /* Value 0-11! */
        if (date > 0) {
            calendar.set(Calendar.DAY_OF_MONTH, date);
        }
        calendar.set(Calendar.HOUR_OF_DAY, hr);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, sec);
        calendar.set(Calendar.MILLISECOND, mili);

        calendar.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));

        return calendar.getTimeInMillis();
    }

    /**
     * Lists the local midnight of each day from frmdate to todate inclusive, as millisecond
     * strings. The day count is calculate_days plus one, so the 1st to the 3rd gives three
     * entries. The calendar starts the day before frmdate, so the add at the top of each pass
     * lands on frmdate first.
     */
    public ArrayList<String> get_date_array_in_ms(long frmdate, long todate) {
        ArrayList<String> datearray = new ArrayList<>();

        utils u = new utils();
        long diffdate = u.calculate_days(frmdate, todate);

        diffdate += 1;

        String datestr = u.get_date_from_ms(frmdate);
        String[] ar = datestr.split("/");

        int date = Integer.parseInt(ar[0]);
        int mon = Integer.parseInt(ar[1]);
        int yr = Integer.parseInt(ar[2]);


        Calendar c1 = Calendar.getInstance();
        // The day number minus one is 0 on the 1st; the lenient Calendar resolves that to the last
        // day of the previous month, and the first add brings it back to the 1st.
        c1.set(Calendar.DAY_OF_MONTH, date - 1);
        c1.set(Calendar.MONTH, mon - 1);
        c1.set(Calendar.YEAR, yr);

        for (int i = 0; i < diffdate; i++) {
            c1.set(Calendar.HOUR_OF_DAY, 0);
            c1.set(Calendar.MINUTE, 0);
            c1.set(Calendar.SECOND, 0);

            c1.add(Calendar.DATE, 1);

            c1.set(Calendar.MILLISECOND, 0);

            datearray.add(String.valueOf(c1.getTimeInMillis()));
        }
        return datearray;
    }

    /**
     * Gives the month and year as MMyyyy, the form that format_period and format_period_year
     * parse.
     */
    public String get_month_year_from_ms(long milliSeconds) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("MMyyyy");

        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    /**
     * Formats in the device's default time zone, so the same instant can fall on a different day
     * on a device in another zone.
     */
    public String get_date_from_ms(long milliSeconds) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public String get_year_from_ms(long milliSeconds) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");

        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public String get_month_from_ms(long milliSeconds) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("MM");

        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * The pattern gives the two-digit month, an underscore, a space and the four-digit year.
     */
    public String get_monthyear_from_ms(long milliSeconds) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("MM_ yyyy");

        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    /**
     * Rounds to at most two decimals. English symbols keep the decimal mark a '.', which
     * Float.valueOf needs to parse the result. DecimalFormat rounds half-even and drops trailing
     * zeros, so 2.5 stays 2.5.
     */
    public float get_currency_format(float val) {
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return Float.valueOf(df.format(val));
    }

    /**
     * Formats to at most three decimals, then pads with zeros to exactly three, so 2.5 gives
     * "2.500", 4 gives "4.000" and 1.23456 gives "1.235".
     */
    public String get_qty_format_new(float val) {
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

        String value = df.format(val);

        Log.e("xxxx", value + value.split("\\.").length);

        // A part after the point means one or two digits may need padding; three digits need none.
        if (value.split("\\.").length > 1) {
            String value2= value.split("\\.")[1];


            Log.e("xxxx",value2+"/"+ value2.length());
            if (value2.length() == 1) {
                value += "00";
            } else if (value2.length() == 2) {
                value += "0";

            }
        } else {
            // The "#.###" pattern writes whole numbers with no point, so all three zeros are
            // added.
            value += ".000";
        }

        return value;
    }


    /**
     * Same padding scheme with two places: 2.5 gives "2.50" and 7 gives "7.00".
     */
    public String get_currency_format_new(float val) {
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

        String value = df.format(val);

        if (value.split("\\.").length > 1) {
            String value2= value.split("\\.")[1];


            Log.e("xxxx",value2+"/"+ value2.length());
            if (value2.length() == 1) {
                value += "0";
            }
        } else {
            value += ".00";
        }

        return value;
    }


    /**
     * Rounds to at most three decimals and returns a float, so trailing zeros are lost;
     * get_qty_format_new keeps them as text.
     */
    public float get_qty_format(float val) {
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return Float.valueOf(df.format(val));
    }


    /**
     * Turns an MMyyyy string, as made by get_month_year_from_ms, into the short month name and the
     * year in the default locale, such as "Mar" followed by the year.
     */
    public String format_period(String str) {

        SimpleDateFormat m1 = new SimpleDateFormat("MMyyyy");
        SimpleDateFormat m2 = new SimpleDateFormat("MMM yyyy");
        Date da = null;

        try {
            da = m1.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return m2.format(da);
    }





    /**
     * Same parse as format_period, keeping only the four-digit year.
     */
    public String format_period_year(String str) {

        SimpleDateFormat m1 = new SimpleDateFormat("MMyyyy");
        SimpleDateFormat m2 = new SimpleDateFormat("yyyy");
        Date da = null;

        try {
            da = m1.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return m2.format(da);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false.
     */
    public boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Returns the current local date and time as dd/MM/yyyy HH:mm:ss, and also prints the raw Date
     * to standard output.
     */
    public String get_current_date() {
        Date date = Calendar.getInstance().getTime();

// Display a date in day, month, year format
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String today = formatter.format(date);
        System.out.println("Current time => " + date);
        return today;
    }

    /**
     * Moves today's local midnight back 30 calendar days; Calendar.add counts whole days, so the
     * result stays on a midnight.
     */
    public long get_last_month_data() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        calendar.add(Calendar.DATE, -30);

        Log.d("dateinmillis---- ", calendar.getTimeInMillis() + "");

        return calendar.getTimeInMillis();
    }

    /**
     * Moves back only 29 days, so the span from that midnight through today covers 30 days, today
     * included.
     */
    public long get_last_thirty_days() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        calendar.add(Calendar.DATE, -29);

        Log.d("dateinmillis---- ", calendar.getTimeInMillis() + "");

        return calendar.getTimeInMillis();
    }

    /**
     * Clears the time fields of the current moment, giving today's local midnight; the today and
     * yesterday helpers below all start from it.
     */
    public long get_current_day_millis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        return calendar.getTimeInMillis();
    }

    /**
     * Gives the two-digit day followed by the short month name, with no separator.
     */
    public String get_day_from_ms(long milliSeconds) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("ddMMM");

        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Same yyyy-MM-dd output as get_date_from_ms_cal.
     */
    public String get_date_from_ms_new(long milliSeconds) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    /**
     * Today's local midnight, the same value get_current_day_millis returns.
     */
    public long get_current_date_dlg() {
        return new utils().get_current_day_millis();
    }

    public String get_current_date_dlg_string() {
        return new utils().get_date_from_ms(new utils().get_current_day_millis());
    }


    /**
     * Steps back a fixed 86,400,000 ms from today's midnight, rather than one calendar day.
     */
    public long get_yesterday_date_dlg() {
        return new utils().get_current_day_millis() - (24 * 60 * 60 * 1000);
    }


    // Format month in human-readable format
    public String getmonth_text_complete(String str) {
        // Like getmonth_text, but keeps the full month name and has no length check. The first two
        // characters are the month and the rest the year, and a string that is too short or not
        // numeric throws.
        int month = Integer.parseInt(str.substring(0, 2));
        int year = Integer.parseInt(str.substring(2));
        String fullmonth = "";
        Calendar c1 = Calendar.getInstance(); // today

        // Get the month, from its 1st, so that today's 31st does not roll into the next one
        c1.set(Calendar.DAY_OF_MONTH, 1);
        c1.set(Calendar.MONTH, month - 1);

        fullmonth = new SimpleDateFormat("MMMM").format(c1.getTime());
        fullmonth += " " + year;

        return fullmonth;
    }

    /**
     * Both parts are parsed even though only the month is returned, so a non-numeric year part
     * still throws.
     */
    public int get_month_number(String str) {
        int month = Integer.parseInt(str.substring(0, 2));
        int year = Integer.parseInt(str.substring(2));

        return month;
    }

    /**
     * Returns the part after the first two characters; the month part is parsed too, so it must
     * also be numeric.
     */
    public int get_year_number(String str) {
        int month = Integer.parseInt(str.substring(0, 2));
        int year = Integer.parseInt(str.substring(2));

        return year;
    }

    /**
     * Yesterday as a dd/MM/yyyy string, using the same fixed 86,400,000 ms step as
     * get_yesterday_date_dlg.
     */
    public String get_yesterday_date_dlg_string() {
        return new utils().get_date_from_ms(new utils().get_current_day_millis() - (24 * 60 * 60 * 1000));
    }


    /**
     * Today as a yyyy-MM-dd string, made from today's local midnight.
     */
    public String get_current_date_cal() {
        return new utils().get_date_from_ms_cal(new utils().get_current_day_millis());
    }

    /**
     * Yesterday as a yyyy-MM-dd string, one fixed 86,400,000 ms step before today's midnight.
     */
    public String get_yesterday_date_cal() {
        return new utils().get_date_from_ms_cal(new utils().get_current_day_millis() - (24 * 60 * 60 * 1000));
    }


    /**
     * Removes double quotes, parses yyyy/MM/dd and returns the month as 1 to 12. parseInt removes
     * the zero padding that checkDigit adds, and any exception returns 0.
     */
    public int getMonthfromDate_cal(String date) {
        int x = 0;
        date = date.replace("\"", "");
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date formatedDate = simpleDateFormat.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(formatedDate);

            int month = c.get(Calendar.MONTH) + 1;
            String month1 = checkDigit(month);
            x = Integer.parseInt(month1);

        } catch (Exception ie) {
            ie.printStackTrace();
        }

        return x;
    }

    /**
     * Puts one leading zero before any number up to 9, so 5 gives "05" and 12 gives "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }


    public String get_date_from_ms_cal(long milliSeconds) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    /**
     * Rewrites a dd/MM/yyyy string as yyyy-MM-dd, with the year first and dashes between the
     * parts; it returns null when the input does not parse.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Unlike the other parsers here, a bad date is thrown to the caller as a ParseException.
     */
    public int getYearfromDate(String date) throws ParseException {
        Date dateRepresentation = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateRepresentation);
        return cal.get(Calendar.YEAR);
    }

    /**
     * Sets the calendar to midnight on the 1st of the month, with the month given from 1, then
     * adds the month's real length minus one days. So February in a leap year gives the 29th. Both
     * inputs and the result are printed to standard output.
     */
    public Date get_month_last_date(String year, String month) {
        System.out.println("Number of Days:111 " + year + " / " + month);
        Calendar cal = Calendar.getInstance();

        cal.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);

        // Get the number of days in that month
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        cal.add(Calendar.DATE, days - 1);

        System.out.println("Last Day of month: " + cal.getTime());

        return cal.getTime();
    }

    /**
     * Returns midnight on the 1st of the given month, with the month counted from 1; the day count
     * is only printed.
     */
    public Date get_month_first_date(String year, String month) {
        System.out.println("Number of Days:111 " + year + " / " + month);
        Calendar cal = Calendar.getInstance();

        cal.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        // Get the number of days in that month
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        System.out.println("Number of Days: " + days);

        System.out.println("First Day of month: " + cal.getTime());

        return cal.getTime();
    }


    // Format month in human-readable format
    public String getmonth_text2(String str) {
        // For a string that starts with a two-digit month, returns the first three characters of
        // the month name; a string shorter than two characters returns an empty string.
        int month = -1;

        if (str.length() >= 2) {
            month = Integer.parseInt(str.substring(0, 2));
        }

        if (!(month < 0)) {

            Calendar c1 = Calendar.getInstance(); // today

            // Get the month, from its 1st, so that today's 31st does not roll into the next one
            c1.set(Calendar.DAY_OF_MONTH, 1);
            c1.set(Calendar.MONTH, month - 1);

            return new SimpleDateFormat("MMMM").format(c1.getTime()).substring(0, 3);
        }

        return "";

    }

    /**
     * Capitalizes the first character and lower-cases the rest in the default locale, so "hELLO"
     * gives "Hello"; an empty string is returned unchanged.
     */
    public static String firstLetterCaps(String data) {
        if (data.length() > 0) {
            String firstLetter = data.substring(0, 1).toUpperCase();
            String restLetters = data.substring(1).toLowerCase();
            return firstLetter + restLetters;
        } else {
            return data;
        }
    }


}
