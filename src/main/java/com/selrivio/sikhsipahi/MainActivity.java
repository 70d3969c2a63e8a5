/*
 * Runs a timed four-option quiz: questions arrive through qbank_fetched, and call_question shows
 * them one at a time with a 30-second countdown drawn as 30 circle views. A tap on an option while
 * the countdown runs goes to correct or wrong. A right answer moves to the next question after two
 * seconds, a wrong answer or a timeout ends the activity, and 15 right answers open the win
 * dialog. Two helps act on the shown question: a one-time 50/50 that hides two wrong options, and
 * a rewarded ad that pauses the countdown and, once earned, reveals correct_val. The countdown
 * state (timer_running, running_count, timerHandler) is shared by start, pause, resume and stop,
 * and the order of those calls decides whether a countdown can resume.
 */
package com.selrivio.sikhsipahi;

import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements View.OnClickListener , i_fire , OnUserEarnedRewardListener {

    db database;
    firebase firebaseHelper;
    int quest_id;
    TextView quest , opt1 , opt2 , opt3 , opt4;
    /**
     * 1-based index of the right option for the shown question, compared in onClick with the
     * tapped option; -1 until the first question is shown.
     */
    int correct = -1; // answer
    LinearLayout timerLayout;
    TextView timer_counter ,question_counter ;
    /**
     * Seconds left, set to 30 by call_question and lowered by one each tick; time_out runs when it
     * reaches 0.
     */
    int timer_sec = -1 ;
    Handler timerHandler ;
    Runnable timerRunnable ;
    /**
     * One circle per countdown second, inflated anew by start_timer and removed by stop_timer;
     * each tick hides circleViews[running_count].
     */
    View[] circleViews ;
    Handler winHandler ;
    Runnable winRunnable ;
    /**
     * Right answers so far; reaching title_won_max wins the game. It also decides when the ad help
     * unlocks and which reward flag onUserEarnedReward sets.
     */
    int title_won_counter = 0;
    int title_won_max = 15 ;
    RelativeLayout mainLayout;
    ProgressBar progressBar ;
    /**
     * Stages on title_won_counter: the ad help turns on for the question shown after 5 or 10 right
     * answers, and a reward at up to 5, 10 or 15 answers sets level1_reward, level2_reward or
     * level3_reward.
     */
    int level1 = 5 ,level2 = 10 , level3 = 15;
    private MediaPlayer player;
    /**
     * Position in sq_main_arr of the shown question, set to 0 by qbank_fetched and raised by one
     * after each right answer.
     */
    int qbank_index = -1;
    private ArrayList<struct_quest> sq_main_arr = new ArrayList<struct_quest>();
    /**
     * is_video_active allows the ad help for the current stage; help_video limits the "not active"
     * dialog to the first such tap.
     */
    boolean level1_reward = false , level2_reward = false , level3_reward = false , is_video_active = false , help_video = false;
    ImageView reward_video , help_5050 ;
    boolean help_5050_status = false ;
    MediaPlayer backgroundPlayer = new MediaPlayer();
    boolean is_sound_on = true;
    SharedPreferences preferences;
    ImageView sound;
    /**
     * reward_video_consumed is set once the reward is earned, so the dismiss callback leaves the
     * countdown to the reward dialog.
     */
    boolean ad_ready = false , reward_video_consumed = false;
    private String TAG = "MainActivity";
    AdRequest adRequest;
    private RewardedAd mRewardedAd;
    boolean title_won = false ;
    private RewardedInterstitialAd rewardedInterstitialAd;
    String correct_val ;
    /**
     * Index of the next circle to hide, 29 down to -1 while ticking; 30 marks a stopped countdown,
     * which resume_timer refuses.
     */
    int running_count = -1 ;
    boolean timer_running = false ;
    /**
     * Last non-cancelable dialog shown, kept so its button can cancel it.
     */
    AlertDialog dialog = null ;
    /**
     * The counter's text from the layout, kept so each question appends its number to it and not
     * to the previous label.
     */
    String def_val ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
         adRequest = new AdRequest.Builder().build();
        // The first ad load waits for SDK initialization; later loads are chained from the ad
        // callbacks.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewardedVideoAd();
            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Sound is on when no preference is stored yet.
        is_sound_on = preferences.getBoolean("sound",true);
        if(is_sound_on){
            play_background(false);
        }
        sound = findViewById(R.id.sound);
        if(!is_sound_on){
            sound.setImageResource(R.drawable.sound_off);
        }
        // Flips the sound flag and icon, stops or restarts the track, and saves the flag; commit
        // writes synchronously.
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is_sound_on){
                    is_sound_on = false ;
                    sound.setImageResource(R.drawable.sound_off);
                    play_background(true);
                }else{
                    is_sound_on = true ;
                    sound.setImageResource(R.drawable.sound);
                    play_background(false);
                }
                SharedPreferences.Editor prefEdit = preferences.edit();
                prefEdit.putBoolean("sound",is_sound_on);
                prefEdit.commit();
            }
        });

        circleViews = new View[30];
        timerLayout = findViewById(R.id.loader_custom);
        timer_counter = findViewById(R.id.timer_counter);
        question_counter = findViewById(R.id.qcount);
        def_val = question_counter.getText().toString();

        mainLayout = findViewById(R.id.main);
        // The quiz stays hidden behind the progress bar until call_question shows the first
        // question.
        mainLayout.setVisibility(View.GONE);
        progressBar =findViewById(R.id.prog);
        progressBar.setVisibility(View.VISIBLE);
        reward_video = findViewById(R.id.help_video);
        help_5050 = findViewById(R.id.help_5050);
        help_5050.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(help_5050_status)
                    return;
                option_50_50();
            }
        });
        // The ad help starts as blocked; call_question switches the icon when is_video_active is
        // set.
        reward_video.setImageResource(R.drawable.adhelp_block);
        reward_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: with no loaded ad a toast shows; with an ad but the help
                // inactive, only the first tap opens the explanation; otherwise the countdown
                // pauses before the ad, and reward_video_consumed is cleared so the dismiss
                // callback can tell whether to resume it.
                if(ad_ready==false){
                    Toast.makeText(getApplicationContext(),"Ad Videos not available , Sorry Try again",Toast.LENGTH_LONG).show();
                    return;
                }
                if(!is_video_active) {
                    if(help_video==false)
                    video_not_active();
                    return;
                }
                if (ad_ready) {
                    pause_timer();
                    reward_video_consumed = false ;
                    // This activity is the reward listener, so onUserEarnedReward runs when the
                    // reward is earned.
                    rewardedInterstitialAd.show(MainActivity.this, MainActivity.this);
                }
            }
        });

        database = new db(this);
        // The value from get_last goes to firebaseHelper.get_last; play itself starts in
        // qbank_fetched.
        int qlast = database.get_last();
        firebaseHelper = new firebase(this);
        firebaseHelper.get_last(qlast);

        opt1 = findViewById(R.id.a1);
        opt2 = findViewById(R.id.a2);
        opt3= findViewById(R.id.a3);
        opt4 = findViewById(R.id.a4);
        quest = findViewById(R.id.q);
        timerLayout.setVisibility(View.GONE);
        timer_counter.setVisibility(View.GONE);
        question_counter.setVisibility(View.GONE);

        opt1.setOnClickListener(this);
        opt2.setOnClickListener(this);
        opt3.setOnClickListener(this);
        opt4.setOnClickListener(this);
    }

    /**
     * Stops the looping track and, unless stop is true, starts it again from the asset. A playing
     * player is stopped, released and replaced, since a released MediaPlayer can't be reused.
     * Errors in opening or preparing are printed and leave the track silent.
     */
    private void play_background(boolean stop){
        try {
            if (backgroundPlayer.isPlaying()) {
                backgroundPlayer.stop();
                backgroundPlayer.release();
                backgroundPlayer = new MediaPlayer();
            }
            if(stop)
                return ;

            // Offset and length are passed because an asset descriptor can point into a larger
            // file.
            AssetFileDescriptor descriptor = getAssets().openFd("simran.mp3");
            backgroundPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            backgroundPlayer.prepare();
            backgroundPlayer.setVolume(1.0f, 1.0f);
            backgroundPlayer.setLooping(true);
            backgroundPlayer.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy(){
        // player stays null until the first answer, hence the check.
        backgroundPlayer.release();
        if(player!=null)
            player.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        // Stopping the countdown keeps a tick or time_out from running after leaving.
        if(timer_running)
            stop_timer();
        // The next question may still be pending from a right answer.
        if(winHandler!=null)
            winHandler.removeCallbacks(winRunnable);
        play_background(true);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // An answer counts only while its countdown runs, not in the pause after an answer.
        if(!timer_running)
            return;
        // Each option view maps to its 1-based index for comparison with correct.
        switch (v.getId()){
            case R.id.a1 :
                if(correct==1){
                    correct(opt1);
                }else{
                    wrong(opt1);
                }
                break;
            case R.id.a2 :
                if(correct==2){
                    correct(opt2);
                }else{
                    wrong(opt2);
                }
                break;
            case R.id.a3 :
                if(correct==3){
                    correct(opt3);
                }else{
                    wrong(opt3);
                }
                break;
            case R.id.a4 :
                if(correct==4){
                    correct(opt4);
                }else{
                    wrong(opt4);
                }
                break;
        }
    }

    /**
     * Plays a sound, counts and reports the answer, then after 2000 ms shows the win dialog or the
     * next question. Example: with title_won_counter at 14, this answer makes it 15, which meets
     * title_won_max, so title_won becomes true, the counter resets to 0, the clap plays and the
     * delayed step opens win_dialog.
     */
    private void correct(TextView opt){
        if(player!=null)
            player.release();
        title_won_counter += 1;
        // Cleared on each answer so only the answer that reaches title_won_max sets it.
        title_won = false ;
        if(title_won_counter>=title_won_max){
            title_won = true ;
            title_won_counter = 0 ;
            player = MediaPlayer.create(MainActivity.this, R.raw.clap);
            player.start();

        }else{
            player = MediaPlayer.create(this, R.raw.right);
            player.start();
        }
        // A right answer passes quest_id, title_won and true; wrong passes false for both flags.
        firebaseHelper.update_score(quest_id,title_won,true);
        // stop_timer clears timer_running, so taps during the 2-second pause are ignored, and
        // removes the circles before the next start_timer adds 30 new ones.
        stop_timer();
        change_text_correct(opt);
        // Kept in fields so onBackPressed can cancel the pending step.
        winHandler = new Handler();
        winRunnable = new Runnable() {
            @Override
            public void run() {
                if( title_won ) {
                    play_background(true);
                    win_dialog();
                }else {
                    // The list must hold a next entry, or get throws IndexOutOfBoundsException.
                    qbank_index+=1;
                    call_question(sq_main_arr.get(qbank_index));
                }
            }
        };
        winHandler.postDelayed(winRunnable,2000);
    }

    private void win_dialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_win, null);
        dialogBuilder.setView(dialogView).create();

        Button ok = dialogView.findViewById(R.id.dialog_win_ok);

        ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(dialog!=null)
                    dialog.cancel();
                finish();
            }
        });
        dialogBuilder.setCancelable(false);
        // Kept in dialog so the button can dismiss it; not cancelable, so the button is the only
        // way out.
        dialog = dialogBuilder.show();
    }

    /**
     * Used for the tapped right answer and, in wrong, to reveal the right option.
     */
    private void change_text_correct(TextView textview){
        textview.setEnabled( false);
        textview.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        textview.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    private void change_text_wrong(TextView textview){
        textview.setEnabled( false);
        textview.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        textview.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Undoes both highlights and any 50/50 hiding before a new question is shown.
     */
    public void refresh_text(TextView textview){
        textview.setVisibility(View.VISIBLE);
        textview.setEnabled(true);
        textview.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        textview.setTextColor(getResources().getColor(R.color.colorblack));
    }

    /**
     * Reports the miss, stops the countdown, marks the tapped option and reveals the right one,
     * then stops the music and finishes after 2000 ms.
     */
    private void wrong(TextView opt){
        firebaseHelper.update_score(quest_id,false,false);
        stop_timer();
        if(player!=null)
            player.release();
        player = MediaPlayer.create(this, R.raw.wrong);
        player.start();
        change_text_wrong(opt);
        switch (correct){
            case 1: change_text_correct(opt1);
                break;
            case 2: change_text_correct(opt2);
                break;
            case 3: change_text_correct(opt3);
                break;
            case 4: change_text_correct(opt4);
                break;
        }
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        play_background(true);
                        finish();
                    }
                }, 2000);
    }

    /**
     * Hides two distinct wrong options at random; each loop redraws a pick equal to correct or to
     * rnd1. Example: with correct 3, draws of 3 then 1 give rnd1 1, draws of 1 then 4 give rnd2 4,
     * so opt1 and opt4 are hidden. refresh_text shows them again at the next question.
     */
    private void option_50_50(){
        help_5050_status = true;
        Random random = new Random();
        // pick two distinct wrong options to hide
        int rnd1;
        do{
            rnd1 = random.nextInt(4)+1;
        }while(rnd1 == correct);
        int rnd2;
        do{
            rnd2 = random.nextInt(4)+1;
        }while(rnd2 == correct || rnd2==rnd1);
        if(rnd1==1 || rnd2==1){
            opt1.setVisibility(View.GONE);
        }
        if(rnd1==2 || rnd2==2){
            opt2.setVisibility(View.GONE);
        }
        if(rnd1==3 || rnd2==3){
            opt3.setVisibility(View.GONE);
        }
        if(rnd1==4 || rnd2==4){
            opt4.setVisibility(View.GONE);
        }
        help_5050.setImageResource(R.drawable.download_block);
    }

    private void call_question(struct_quest sq){
        // start_timer's first tick is 1000 ms away, so timer_sec is set to 30 below before any
        // tick.
        start_timer();
        question_counter.setVisibility(View.VISIBLE);
        // With qbank_index 4 the label is def_val followed by " 5".
        question_counter.setText(def_val + " " + String.valueOf(qbank_index+1));
        quest_id = sq.getQuest_id();
        progressBar.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        refresh_text(opt1);
        refresh_text(opt2);
        refresh_text(opt3);
        refresh_text(opt4);
        // correct_val keeps the right option's text for the reward dialog; any answer outside 1 to
        // 3 takes opt4.
        correct = sq.getAnswer();
        if(correct==1)
            correct_val = sq.getOpt1();
        else if(correct==2)
            correct_val = sq.getOpt2();
        else if( correct==3)
            correct_val = sq.getOpt3();
        else
            correct_val = sq.getOpt4();

        timer_sec = 30 ;
        quest.setText(sq.getQuestion());
        opt1.setText(sq.getOpt1());
        opt2.setText(sq.getOpt2());
        opt3.setText(sq.getOpt3());
        opt4.setText(sq.getOpt4());
        // The ad help turns on for the question shown after 1, level1 or level2 right answers and
        // stays on until a reward is earned.
        if(title_won_counter == 1)  {
            is_video_active = true ;
            reward_video.setImageResource(R.drawable.adhelp);
        }else if(title_won_counter==level1){
            is_video_active = true ;
            reward_video.setImageResource(R.drawable.adhelp);
        }else if(title_won_counter==level2){
            is_video_active = true ;
            reward_video.setImageResource(R.drawable.adhelp);
        }
    }

    /**
     * Adds 30 circles and ticks once per second. Trace: the first tick leaves timer_sec 29, hides
     * circle 29 and shows 29; the 30th leaves timer_sec 0, hides circle 0, shows 0 and calls
     * time_out with running_count -1.
     */
    private void start_timer(){
        timer_running = true ;
        running_count = 29 ;
        timer_counter.setText(String.valueOf(running_count+1));
        for(int i=0;i<circleViews.length;i++){
            circleViews[i] = getLayoutInflater().inflate(R.layout.circle,null);
            timerLayout.addView(circleViews[i]);
        }
        timerLayout.setVisibility(View.VISIBLE);
        timer_counter.setVisibility(View.VISIBLE);
        timerHandler = new Handler();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                timer_sec = timer_sec - 1 ;
                circleViews[running_count].setVisibility(View.GONE);
                timer_counter.setText(String.valueOf(running_count));
                running_count -= 1;
                if (timer_sec <= 0)
                    time_out();
                else{
                    // The runnable reposts itself, so removing timerRunnable ends the chain.
                    timerHandler.postDelayed(this , 1000);
                }
            }
        };
        timerHandler.postDelayed(timerRunnable,1000);
    }

    /**
     * Keeps running_count and the circles, so resume_timer continues from the same second.
     */
    private void pause_timer(){
        timer_running = false;
        timerHandler.removeCallbacks(timerRunnable);
    }

    private void stop_timer(){
        timer_running = false;
        // 30 marks the countdown as stopped, so resume_timer won't restart it.
        running_count = 30 ;
        timerHandler.removeCallbacks(timerRunnable);
        timerLayout.setVisibility(View.GONE);
        for(int i=0;i<circleViews.length;i++){
            timerLayout.removeView(circleViews[i]);
        }
        timer_counter.setVisibility(View.GONE);
    }

    /**
     * Pauses the countdown while explaining the inactive help; OK resumes it.
     */
    private void video_not_active(){
        help_video = true;
        pause_timer();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_video_not_active, null);
        dialogBuilder.setView(dialogView).create();

        Button ok = dialogView.findViewById(R.id.dialog_time_out);
        ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(dialog!=null)
                    dialog.cancel();
                resume_timer();
            }
        });
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.show();
    }

    /**
     * Ends the game on timeout: clears the countdown, stops the music and finishes on OK.
     */
    private void time_out(){
        stop_timer();
        play_background(true);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_timeout, null);
        dialogBuilder.setView(dialogView).create();

        Button ok = dialogView.findViewById(R.id.dialog_time_out);
        ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(dialog!=null)
                    dialog.cancel();
                finish();
            }
        });
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.show();
    }

    private void resume_timer(){
        // Only a paused countdown resumes: a stopped one (running_count 30) has no circle left,
        // and one that a new question has started is already ticking.
        if(timer_running || running_count>=30)
            return;
        timer_running = true;
        // post runs the next tick straight away, not after a full second.
        timerHandler.post(timerRunnable);
    }

    @Override
    public void qbank_fetched(ArrayList<struct_quest> arr) {
        if(arr.size()>0){
            for(int i=0;i<arr.size();i++){
                database.insert_item(arr.get(i));
            }
        }
        sq_main_arr = database.fetch_item();
        qbank_index = 0;
        call_question(sq_main_arr.get(qbank_index));
    }

    /**
     * On load, sets ad_ready and attaches callbacks that resume the countdown when showing fails
     * or when the ad closes without a reward, and load a new ad after dismissal. A failed load
     * only logs, leaving ad_ready unchanged.
     */
    private void loadRewardedVideoAd() {
        RewardedInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        ad_ready = true ;
                        rewardedInterstitialAd = ad;
                        rewardedInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        resume_timer();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // resume only when the user closed the ad without earning the reward
                                        if(reward_video_consumed==false){
                                            resume_timer();
                                        }
                                        loadRewardedVideoAd();
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("xxxxx","onAdFailedToLoad/"+loadAdError.getMessage());
                    }
                });
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        reward_video_consumed = true;
        if(title_won_counter<=level1){
            level1_reward = true;
            is_video_active = false;
            reward_video.setImageResource(R.drawable.adhelp_block);
        }else if(title_won_counter<=level2){
            level2_reward = true;
            is_video_active = false ;
            reward_video.setImageResource(R.drawable.adhelp_block);
        }else if(title_won_counter<=level3){
            level3_reward = true;
            is_video_active = false;
            reward_video.setImageResource(R.drawable.adhelp_block);
        }
        loadRewardedVideoAd();
        final AlertDialog alert;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.video_reward, null);
        alert = dialogBuilder.setView(dialogView).create();
        TextView answer = dialogView.findViewById(R.id.answer);
        // Appends the right option's text to the label's layout text.
        String ans = answer.getText().toString() +" : "+correct_val;
        answer.setText(ans);
        Button btn_reward = dialogView.findViewById(R.id.btn_reward);
        btn_reward.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                resume_timer();
                alert.cancel();
            }
        });
        alert.setCancelable(false);
        alert.show();
    }
}
