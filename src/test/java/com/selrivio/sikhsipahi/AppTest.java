/*
 * Base class for the screen tests. Before every test, resetServer signs out and rewrites six
 * top-level nodes from database_seed.json. Subclasses then add data with put and scorer and check
 * it with read. The helpers that write, read or sign in call idle before returning, which runs the
 * main looper's queued tasks so their callbacks have already fired.
 */
package com.selrivio.sikhsipahi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.selrivio.sikhsipahi.profile.struct_profile;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Starts each test from the server's seed with nobody signed in; data is seeded and read through
 * the same Firebase calls that the app makes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The number the tests sign in with to reach the admin features; front shows the admin button
     * for it.
     */
    static final String ADMIN = "+915550100001";
    DatabaseReference root;

    @Before
    public void resetServer() throws IOException {
        // Gives every media data source an empty MediaInfo, so that MediaPlayer calls made by the
        // screens find info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // Signing out first keeps a test from starting with the previous test's user.
        FirebaseAuth.getInstance().signOut();
        Map<?, ?> seed = new ObjectMapper().readValue(getClass().getResourceAsStream("/database_seed.json"), Map.class);
        root = FirebaseDatabase.getInstance().getReference();
        // Only these six nodes are reset. A node that is missing from the seed map gets null, and
        // writing null clears it.
        for (String node : new String[]{constants.const_register, constants.const_scorecard, constants.const_winner,
                constants.const_log, constants.const_qbank, constants.const_state}) {
            root.child(node).setValue(seed.get(node));
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Signs the number in as mobile_verify does, and returns the user's id. */
    protected static String signIn(String phone) {
        // A one-element array lets the anonymous callback hand the verification id back to this
        // method.
        String[] verificationId = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }

                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId[0] = id;
                    }
                });
        // Runs the verification so that onCodeSent has filled verificationId before the credential
        // is built; if it never ran, the id is still null.
        idle();
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId[0], "123456"));
        idle();
        return FirebaseAuth.getInstance().getUid();
    }

    protected DatabaseReference ref(String... path) {
        DatabaseReference r = root;
        for (String key : path) {
            r = r.child(key);
        }
        return r;
    }

    protected void put(Object value, String... path) {
        ref(path).setValue(value);
        idle();
    }

    /**
     * The listener runs only when idle drains the queue. If the node is absent or the read is
     * cancelled, value[0] stays null and read returns null.
     */
    protected <T> T read(Class<T> type, String... path) {
        Object[] value = new Object[1];
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return type.cast(value[0]);
    }

    /** A registered user with a profile and this month's score. */
    protected void scorer(String uid, String name, String city, String state, int winnings, int right, int wrong) {
        // Uses the current month key, so these rows count as this month's scores.
        scorer(constants.const_monthyear(), uid, name, city, state, winnings, right, wrong);
    }

    protected void scorer(String monthYear, String uid, String name, String city, String state, int winnings, int right, int wrong) {
        struct_profile profile = new struct_profile();
        profile.setName(name);
        profile.setCity(city);
        profile.setState(state);
        profile.setPhone("+91" + uid);
        profile.setEmail(uid + "@mail.example");
        put(profile, constants.const_register, uid, constants.const_profile);
        struct_score score = new struct_score();
        score.setWinnings(winnings);
        score.setRight(right);
        score.setWrong(wrong);
        put(score, constants.const_scorecard, monthYear, uid);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays a list out so that its rows exist as views. */
    protected static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 4000 makes the RecyclerView create its row
        // views; without layout, findViewByPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
