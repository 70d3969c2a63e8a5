/*
 * Sends each of the three admin buttons to its own screen. onCreate makes the activity the click
 * listener of every button, and onClick picks the target activity from the clicked view's id. None
 * of the intents carries extras, so each screen starts without data from this menu.
 */
package com.selrivio.sikhsipahi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Admin menu that front opens for the admin numbers: add a question, list the bank, claim a
 * winner.
 */
public class admin extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin);
        findViewById(R.id.add_question).setOnClickListener(this);
        findViewById(R.id.list_question).setOnClickListener(this);
        findViewById(R.id.claim_winner).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches none of the three cases falls through the switch and starts nothing.
        switch (v.getId()) {
            case R.id.add_question:
                startActivity(new Intent(this, add_question.class));
                break;
            case R.id.list_question:
                startActivity(new Intent(this, list_question.class));
                break;
            case R.id.claim_winner:
                startActivity(new Intent(this, claim_winner.class));
                break;
        }
    }
}
