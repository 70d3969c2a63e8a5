/*
 * Bundles helpers used across the app: string and integer reads and writes in the default
 * SharedPreferences, conversions between media milliseconds, seek-bar percentages and timer text,
 * a path under the external "simran2" folder, Wi-Fi and mobile data checks, a size label, a
 * timestamped copy of a database file into that folder, and calendar helpers. The preference
 * methods and backup use the context field, so they need an instance built with the Context
 * constructor. The path, connectivity and storage helpers take their own Context or none.
 */
package com.selrivio.sikhsipahi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utilities {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null, which
     * suits only the methods that never touch it.
     */
    Context context;
    public Utilities(){}
    public Utilities(Context context){
        this.context=context;
    }

    public void save_pref(String key, String value) {

        // commit() writes synchronously, and its success result is discarded.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }
    public void save_pref_int(String key, int value) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public String get_pref(String key) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as the empty string.
        return settings.getString(key, "");
    }
    public Integer get_pref_int(String key){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as -1, boxed into an Integer.
        return settings.getInt(key,-1);
    }
    /**
     * Builds "h:m:ss" text, dropping the hours part when it is zero and never padding minutes:
     * 3,725,000 ms gives hours 1, remainder 125,000, so minutes 2 and seconds 5, hence "1:2:05".
     */
    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Compares whole seconds, so sub-second parts are dropped: 30,500 of 120,000 ms gives 30/120 =
     * 25. A total under one second makes the divisor zero; the double result then converts to 0
     * for NaN or Integer.MAX_VALUE for infinity.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage =(double) 0;

        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;

        // return percentage
        return percentage.intValue();
    }

    /**
     * Works as the inverse of getProgressPercentage, truncating to whole seconds before scaling
     * back to ms: progress 50 of 125,500 ms gives 125 s, then 62.5 truncated to 62, so 62,000.
     */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }

    public String get_path(Context context,String fn){
        // The folder is created before the mount state is checked. On an unmounted medium the
        // toast shows and the empty string is returned instead of a path.
        File dir=new File(Environment.getExternalStorageDirectory()+"/simran2");
        if(!dir.exists()){
            dir.mkdirs();
        }
        String s="";
        if(checkexternalstorage()){
            File file = new File(dir.getAbsolutePath()+"/"+fn);
            s=file.getAbsolutePath();
        }else{
            Toast.makeText(context, "External Storage not Available", Toast.LENGTH_SHORT).show();
        }
        return s;
    }
    public boolean checkexternalstorage(){
        String state = Environment.getExternalStorageState();
        // Only the fully mounted read-write state counts, so MEDIA_MOUNTED_READ_ONLY returns
        // false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            return true;
        }
        return false;
    }
 
    // Check if internet connection present
    public boolean check_internet(Context context){
        // Reports true when the Wi-Fi radio is switched on, whether or not it is connected.
        // Otherwise it falls back to the active mobile network check.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean is_wifi = wifiManager.isWifiEnabled();
        boolean is_internet = false;
 
        if(is_wifi)
            is_internet=true;
        else
            if(isMobileDataEnabled(context))
                is_internet=true;
     return is_internet;
    }
 
    public Boolean isMobileDataEnabled(Context context){
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int networkType = -1;
        // getActiveNetworkInfo() returns null when there is no active network. The resulting
        // exception is swallowed and networkType stays -1, so the method returns false.
        try {
            networkType = connectivity.getActiveNetworkInfo().getType();
        } catch (Exception e) {
        }
        // Only a mobile active network counts, and only when it reports itself connected.
        if (networkType == ConnectivityManager.TYPE_MOBILE){
            return connectivity.getActiveNetworkInfo().isConnected();
        }

        return false;
    }
    public String convert_to_mb(int i)
    {
        String data;
        // Values below 1000 stay in kb. From 1000 up the value is divided by 1024, so 1000 itself
        // becomes 0.98 mb.
        if(i<1000)
            data=(i+" kb");
 
        else{
            // 1500 gives "1.46 mb".
            float mb=i/1024f;
            // Locale.ENGLISH keeps '.' as the decimal separator, so Double.valueOf can parse the
            // text back. The Double then prints in its own form, so 2048 formats to "2" and ends
            // as "2.0 mb".
            DecimalFormat precision = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            Double rounded=Double.valueOf(precision.format(mb));
            data=(rounded+" mb");
        }
        return data;
    }


 /**
  * Evaluated once when the class loads; backup() writes its copies into this folder.
  */
 public static final String backuppath = Environment
         .getExternalStorageDirectory()
         + "/simran2/";
 /**
  * Copies the file at /data/data/<package>/databases/simran into backuppath under a name of the
  * form dd_MM_yyyy_HH_mm_ss.db. Nothing is copied when external storage is not writable or the
  * source file is missing. Every exception is swallowed, so callers get no signal of failure.
  */
 public void backup() {
     try {
         File dir=Environment.getExternalStorageDirectory();
         Log.e("xxx", dir.canWrite() + "/exist");
         if (dir.canWrite()) {
             String currentPath;
             currentPath = "/data/data/" + context.getPackageName()
                     + "/databases/simran";
             SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                     "dd_MM_yyyy_HH_mm_ss");

             String fn = simpleDateFormat.format(new Date()) + ".db";
             File currentFile = new File(currentPath);
             File outdir = new File(backuppath);
             // mkdir creates only the last folder level, so this relies on the external storage
             // root already existing.
             if (!outdir.exists())
                 outdir.mkdir();

             File saveFile = new File(outdir, fn);
             if (saveFile.exists())
                 saveFile.delete();

             Log.e("xxx", currentFile.exists() + "/exist");
             if (currentFile.exists()) {
                 try (FileChannel src = new FileInputStream(currentFile)
                         .getChannel();
                      FileChannel dst = new FileOutputStream(saveFile)
                         .getChannel()) {

                     // Copies from position 0 for the source's size; try-with-resources closes
                     // both channels even if the transfer throws.
                     dst.transferFrom(src, 0, src.size());
                 }
             }

         }
         return;
     } catch (Exception e) {
     }
 }
    public long get_date_in_ms(int y,int m,int d,int h,int mi,int se,int ms){
        Calendar cal=Calendar.getInstance();
        // h is the hour of the day, 0 to 23. MONTH is zero-based.
        // Values of zero or less leave year, month and day at today's, so January (0) cannot be
        // set through m.
        cal.set(Calendar.HOUR_OF_DAY,h);
        cal.set(Calendar.MINUTE,mi);
        cal.set(Calendar.SECOND,se);
        cal.set(Calendar.MILLISECOND,ms);
        if(y>0) cal.set(Calendar.YEAR,y);
        if(m>0) cal.set(Calendar.MONTH,m);
        if(d>0) cal.set(Calendar.DAY_OF_MONTH,d);
        // Calendar is lenient by default, so out-of-range fields roll over: mi = 75 moves into the
        // next hour at minute 15. The result is epoch milliseconds in the default time zone.
        return cal.getTimeInMillis();
    }
    /**
     * num is zero-based, as in Calendar.MONTH, and the names come from the default locale: 0 gives
     * January in English, and anything outside 0 to 11 returns "wrong".
     */
    public String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11 ) {
            month = months[num];
        }
        return month;
    }
	
}
