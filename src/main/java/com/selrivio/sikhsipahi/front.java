/*
 * Builds the home screen: it shows the current month, the user's own answer stats, and a
 * leaderboard card with up to three runners-up. It also links to the winner, leaderboard, profile,
 * admin and quiz screens. onCreate wires the views and starts the score, leaderboard and profile
 * fetches plus a remote-config version check. score_fetched, lead_fetched and profile_fetched then
 * fill the screen as results arrive. The current_score and leader fields let the "wins behind"
 * text be computed whichever of the two results comes last. onResume repeats the score fetch, and
 * repeats the version check and profile check once their flags are set.
 */
package com.selrivio.sikhsipahi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.selrivio.sikhsipahi.profile.customize_alert;
import com.selrivio.sikhsipahi.profile.fire_profile;
import com.selrivio.sikhsipahi.profile.profile;
import com.selrivio.sikhsipahi.profile.struct_profile;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ListIterator;

public class front extends AppCompatActivity implements i_front {
    ImageView lead_img;

    TextView leader_board,
    lead_name,lead_diff, lead_score,lead_citystate,
            answer_status,missed_status,per_status,title_status,

            runner1_name, runner2_name, runner3_name,
            runner1_win, runner2_win, runner3_win;
    /**
     * Both stay null until their fetch returns. score_fetched and lead_fetched each check the
     * other one before writing lead_diff, so the order of arrival does not matter.
     */
    struct_score current_score, leader;
    private FirebaseAuth mauth;
    ProgressBar lead_prog,
            answer_prog,missed_prog,per_prog,title_prog;
    firebase fb;
    fire_profile fp;
    /**
     * playstore becomes true only after the user taps the update button, and profile becomes true
     * once a profile has been fetched. onResume reads them to decide whether to run check_live or
     * get_profile again.
     */
    boolean playstore = false,profile =false;
    /**
     * Starts empty, so a launch without a "mobile" extra falls into the sign-out branch below.
     */
    String mobile ="";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView, so this line has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.front);

        TextView tv_period = findViewById(R.id.period);
        ImageView profile = findViewById(R.id.profile);
        ImageView winner = findViewById(R.id.winner);

           winner.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                Intent intent = new Intent(front.this, winner.class);
                startActivity(intent);
               }
           });
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based (0 to 11), which matches the index into
        // DateFormatSymbols.getMonths(); for example, 2 becomes months[2], the third month's name.
        int month = cal.get(Calendar.MONTH);
        tv_period.setText(getMonthForInt(month)+" , "+cal.get(Calendar.YEAR));
        runner1_name = findViewById(R.id.runner1_name);
        runner2_name = findViewById(R.id.runner2_name);
        runner3_name = findViewById(R.id.runner3_name);
        runner1_win = findViewById(R.id.runner1_wins);
        runner2_win = findViewById(R.id.runner2_wins);
        runner3_win = findViewById(R.id.runner3_wins);

        leader_board =  findViewById(R.id.leaderboard);
        leader_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(front.this, leader_board.class);
                startActivity(intent);
            }
        });
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(front.this, profile.class);
                startActivity(intent);

            }
        });
        // get the reference of Button's
        Button play_now = findViewById(R.id.play_now);

        fp = new fire_profile(this);
        fp.get_profile();
        lead_name= findViewById(R.id.lead_name);
        lead_score= findViewById(R.id.lead_count);
        lead_diff= findViewById(R.id.lead_diff);
        lead_img=findViewById(R.id.lead_img);
        lead_citystate = findViewById(R.id.lead_city_state);
        mauth = FirebaseAuth.getInstance();
        lead_prog = findViewById(R.id.lead_prog);

        answer_status= findViewById(R.id.status_answer);
        missed_status= findViewById(R.id.status_missed);
        per_status= findViewById(R.id.status_per);
        title_status= findViewById(R.id.status_title);

        answer_prog= findViewById(R.id.answer_progress);
        missed_prog= findViewById(R.id.missed_progress);
        per_prog= findViewById(R.id.per_progress);
        title_prog= findViewById(R.id.title_progress);

        // The stat spinners start hidden, but get_scores below makes them visible again until
        // set_score swaps in the numbers.
        answer_prog.setVisibility(View.GONE);
        missed_prog.setVisibility(View.GONE);
        per_prog.setVisibility(View.GONE);
        title_prog.setVisibility(View.GONE);
        // fb must exist before get_scores runs, because get_scores calls fb.get_scores().
        fb = new firebase(this);
        fb.get_lead_scorer(4,0,0);

        get_scores();
        check_live();
        if(getIntent().hasExtra("mobile")){

            mobile = getIntent().getStringExtra("mobile");

        }
        // finish() does not return from onCreate, so the lines after this block still run for the
        // finishing activity.
        if(mobile.length()<=0)
        {
            mauth.signOut();
            finish();
        }

        Button admin = findViewById(R.id.admin);
        admin.setVisibility(View.GONE);
        // The admin button appears only when mobile exactly equals one of these five fixed
        // strings, including the country prefix.
        if(mobile.equals("+915550100001")|| mobile.equals("+915550100002")||mobile.equals("+915550100003")||mobile.equals("+915550100004")||mobile.equals("+915550100005"))
        {
            admin.setVisibility(View.VISIBLE);
        }
        admin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(front.this, admin.class);
                intent.putExtra("mobile",mobile);

                startActivity(intent);
            }
        });
        // set on-click listener for button
        play_now.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(front.this, MainActivity.class);

                startActivity(intent);
            }
        });
            
    }
    /**
     * Maps a zero-based month index to its localized month name; anything outside 0 to 11 returns
     * the literal "wrong".
     */
    private String getMonthForInt(int m) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (m >= 0 && m <= 11 ) {
            month = months[m];
        }
        return month;
    }
    private void check_live(){
        // get values from firebase remote config
        // and check if a newer version is live in playstore
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();


        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        long cacheExpiration = 3600; // 1 hour in seconds.

        // Passing 3600 seconds lets a fetch within the last hour be served from the local cache
        // instead of the server.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Compares the remote "app_version_code" with the installed
                            // versionCode. For example, remote 12 and installed 11 opens the
                            // dialog. If the package lookup fails, version stays 0, so any
                            // positive remote value opens it.
                            int val =  Integer.parseInt(mFirebaseRemoteConfig.getString("app_version_code"));
                            int version = 0;
                            try {
                                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                version = packageInfo.versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            if(version < val){
                                show_update_dialog();
                            }

                        }

                    }
                });
    }
    /**
     * The dialog cannot be dismissed by back or an outside tap; the update button is its only
     * exit. That button also sets playstore, so onResume checks the version again on return.
     */
    private void show_update_dialog(){
        // show update dialog

        AlertDialog.Builder alert = new AlertDialog.Builder(front.this);
        View mView = getLayoutInflater().inflate(R.layout.update,null);

        Button btn_update = mView.findViewById(R.id.btn_update);

        alert.setView(mView);
        final AlertDialog alertDialog = alert.create();

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playstore = true;
                open_playstore();
                alertDialog.cancel();
            }
        });

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void open_playstore(){
        // on press update open
        // playstore
        String package_name = getPackageName();
        try {
            Intent playstore = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + package_name));
            startActivity(playstore);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
        }
    }
    @Override
    public void score_fetched(struct_score score) {
        current_score = score;
        set_score(score);
        if(leader!=null)
            lead_diff.setText("You are "+(leader.getWinnings()-score.getWinnings())+" Wins Behind");

    }
    @Override
    public void lead_fetched(ArrayList<struct_score> data ) {
        ArrayList<struct_score> ranked = new ArrayList<struct_score>();
        ListIterator<struct_score> li = data.listIterator(data.size());

        // Iterate in reverse.
        while(li.hasPrevious()) {
            ranked.add(li.previous());
        }
        String name = "", city="",citystate="";

        for(int i = 0;i<ranked.size();i++) {
            struct_score score = ranked.get(i);
            name = "";city="";citystate="";

            if (score.getName()!= null && score.getName().length()>0)
            {
                name = score.getName();
                // Only the name part is cut to 20 characters; the appended city and state can make
                // the full label longer.
                if(name.length()>20){
                    name = name.substring(0,20);
                }
            }
            if (score.getCity()!= null && score.getCity().length()>0)
            {
                city = score.getCity();

                if(name.length()>0)
                    name +=","+score.getCity();
                else
                    name =score.getCity();

                citystate = city;
            }
            if (score.getState()!= null && score.getState().length()>0)
            {
                if(name.length()>0)
                    name +=","+score.getState();
                else
                    name =score.getState();

                if(citystate.length()>0)
                    citystate +=","+score.getState();
                else
                    citystate =score.getState();

            }


            // Index 0 fills the leader card and indexes 1 to 3 fill the three runner rows. Entries
            // beyond the fourth are built but not shown.
            if(i==0) {

                lead_name.setText(name);
                lead_score.setText(String.valueOf(score.getWinnings()));
                lead_citystate.setText(citystate);

                // The user's own score may arrive after the leader; score_fetched then sets this.
                leader = score;
                if(current_score!=null) {
                    long diff = score.getWinnings()-current_score.getWinnings();
                    lead_diff.setText("You are "+diff+" Wins Behind");
                }
            }else if(i==1)
            {


                runner1_name.setText(name);
                runner1_win.setText(String.valueOf(score.getWinnings()));
            }else if(i==2)
            {


                runner2_name.setText(name);
                runner2_win.setText(String.valueOf(score.getWinnings()));
            }else if(i==3)
            {


                runner3_name.setText(name);
                runner3_win.setText(String.valueOf(score.getWinnings()));
            }
        }
        // With no entries, the score and gap views are hidden and the name line carries the
        // empty-month message.
        if(ranked.size()<=0)
        {
            lead_score.setVisibility(View.GONE);lead_diff.setVisibility(View.GONE);
            lead_name.setText("No Winnings yet Claimed for this Month");
        }
        // The leader spinner is hidden whether the list was empty or not.
        lead_prog.setVisibility(View.GONE);

    }
    @Override
    public void lead_info_fetched(struct_register data, int lead_pos) {

    }
    @Override
    public void profile_fetched(struct_profile data) {
        profile = true;
        if(data.getName() == null || data.getName().length()<=0) {
            customize_alert.showAlert_ok(this, "Profile Incomplete", "Your Profile is not Complete", new Intent(this,profile.class));
        }
    }
    @Override
    protected void onResume() {
        get_scores();
        if(playstore)
            check_live();
        if(profile)
            fp.get_profile();
        super.onResume();
    }
    /**
     * Shows the four spinners and hides the four values until set_score replaces them with
     * numbers.
     */
    public void get_scores(){

        answer_prog.setVisibility(View.VISIBLE); answer_status.setVisibility(View.GONE);
        missed_prog.setVisibility(View.VISIBLE); missed_status.setVisibility(View.GONE);
        per_prog.setVisibility(View.VISIBLE); per_status.setVisibility(View.GONE);
        title_prog.setVisibility(View.VISIBLE); title_status.setVisibility(View.GONE);

        fb.get_scores();

    }

    /**
     * The percentage uses integer division and rounds down. For example, 7 right and 3 wrong give
     * 700/10 = 70%, and 2 right and 1 wrong give 200/3 = 66%. When both counts are 0 the division
     * is skipped, so per_status keeps its earlier text.
     */
    public void set_score(struct_score score){

        answer_prog.setVisibility(View.GONE); answer_status.setVisibility(View.VISIBLE);
        missed_prog.setVisibility(View.GONE); missed_status.setVisibility(View.VISIBLE);
        per_prog.setVisibility(View.GONE); per_status.setVisibility(View.VISIBLE);
        title_prog.setVisibility(View.GONE); title_status.setVisibility(View.VISIBLE);

        answer_status.setText(String.valueOf(score.getRight())) ;
        missed_status.setText(String.valueOf(score.getWrong())) ;
        title_status.setText(String.valueOf(score.getWinnings())) ;
        if(score.getRight() > 0 || score.getWrong() >0)
            per_status.setText(String.valueOf(((score.getRight()*100)/(score.getRight()+score.getWrong()))) +"%") ;
    }
}
