/*
 * Holds shared string key constants and builds a cached "month year" key.
 */
package com.selrivio.sikhsipahi;

import java.util.Calendar;

public class constants {
    public static String error_log="error";
    public static String const_log="log";
    public static String const_qbank="qbank";
    public static String const_profile="profile";
    public static String const_titles="titles";
    public static String const_scorecard="scorecard";
    public static String const_score="score";
    public static String const_state="state";
    public static String const_asked="asked";
    public static String const_storage_winner="winning_super_sikh";
    public static String const_register="registrant";
    public static String const_assets="assets";
    public static String const_list="list";
    public static String const_winner="winner";
    public static String const_group="group";
    public static String const_leaderboard="";
    /**
     * Cache for const_monthyear; an empty value means it has not been computed yet.
     */
    public static String const_temp_monthyear="";

    /**
     * Prefixes the cached key with last and a space: last 7 in March gives "7 2 " followed by the
     * year.
     */
    public static String cons_assetid_count(int last) {
        String id=const_monthyear();

      return last+" "+id;
    }

    // Cached "month year" key; the month is zero-based (January is 0)
    public static String const_monthyear() {
        // Once set, the value lasts for the life of the process, so it does not follow a month
        // change while the app keeps running.
        if(const_temp_monthyear.length()>0)
            return const_temp_monthyear;
        else {

            Calendar cal=Calendar.getInstance();
            int year=cal.get(Calendar.YEAR);

                int month=cal.get(Calendar.MONTH);
                const_temp_monthyear=month+" "+year ;

            return const_temp_monthyear;
        }
    }
}
