/*
 * Activity for looking up and claiming a month's winner. Entering a month and year and pressing
 * get_winner calls firebase.get_lead_scorer(1, month, year). The result arrives through
 * data_fetched, which keeps the first entry in winner, shows its name and contact, and locks the
 * inputs when its uid is non-empty. claim_now then passes that winner, with the same month and
 * year, to firebase.claim_winner; the other i_front and i_leaderboard callbacks are empty.
 */
package com.selrivio.sikhsipahi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivio.sikhsipahi.profile.struct_profile;

import java.util.ArrayList;

public class claim_winner extends AppCompatActivity implements i_front,i_leaderboard{
    LinearLayout winner_block;
    TextView winner_name,winner_email;
    ImageView winner_profile;
    EditText edit_month,edit_year;
    Button get_winner;
    /**
     * Set only in data_fetched. claim_now reads it, so it relies on a lookup having completed
     * first.
     */
    struct_score winner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.claim_winner);
        winner_block=findViewById(R.id.winner_block);
        winner_block.setVisibility(View.GONE);
        winner_name=findViewById(R.id.winner_name);
        winner_email=findViewById(R.id.winner_email);
        winner_profile=findViewById(R.id.winner_profile);

        edit_month=findViewById(R.id.month);
        edit_year=findViewById(R.id.year);

        get_winner=findViewById(R.id.get_winner);
        get_winner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String month=edit_month.getText().toString();
                String year=edit_year.getText().toString();
                // Both fields must be non-empty and parse as integers; with either field empty,
                // the click does nothing.
                if(month.length()>0 && year.length()>0) {
                    firebase f = new firebase(claim_winner.this);
                    f.get_lead_scorer(1,Integer.valueOf(month),Integer.valueOf(year));
                }
            }
        });

        Button claim_now=findViewById(R.id.claim_now);
        claim_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The claim goes ahead only for a fetched winner with a non-empty uid.
                if(winner.getUid().length()>0) {
                    firebase f = new firebase(claim_winner.this);
                    f.claim_winner(winner,Integer.valueOf(edit_month.getText().toString()),Integer.valueOf(edit_year.getText().toString()));
                }
            }
        });
    }

    @Override
    public void profile_fetched(struct_profile profile) {

    }

    @Override
    public void score_fetched(struct_score scores) {

    }

    @Override
    public void data_fetched(ArrayList<struct_score> data) {
        // Only the first entry is used, so the list must hold at least one item.
        winner=data.get(0);
        if(winner.getUid().length()>0) {
            winner_name.setText(winner.getName());
            winner_email.setText(winner.getPhone()+"/"+winner.getEmail());
            winner_block.setVisibility(View.VISIBLE);
            // Locking month, year and the lookup button keeps the claim tied to the month and year
            // the winner was fetched for.
            edit_month.setEnabled(false);
            edit_year.setEnabled(false);
            get_winner.setEnabled(false);
        }
    }

    @Override
    public void lead_fetched(ArrayList<struct_score> lead) {

    }

    @Override
    public void lead_info_fetched(struct_register registrant, int lead_pos) {

    }
}
