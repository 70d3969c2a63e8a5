/*
 * Lets the signed-in user view and edit a profile of name, email, phone, city, state and country.
 * onCreate shows a blocking loader and asks fire_profile for the stored profile, and
 * profile_fetched or none_exist closes it. The state field is not typed into: tapping it opens
 * dlg_state_list, whose choice comes back through state_selected and also records the state code.
 * Save checks country, state and name, copies the fields into sp and writes it back, and
 * data_saved or an error alert closes the loader.
 */
package com.selrivio.sikhsipahi.profile;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivio.sikhsipahi.R;
import com.selrivio.sikhsipahi.utils;

public class profile extends AppCompatActivity implements i_profile, View.OnClickListener
{

    EditText fname, email, phone, city, State, country;
    Button save;
    ProgressDialog myloader;
    /**
     * Profile being edited; it is replaced by the fetched one, so fields the form does not show,
     * such as the state code, survive a save.
     */
    struct_profile sp = new struct_profile();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_profile);
        utils ut = new utils();
        ut.hidekeyboard_focus(this);
        myloader = new ProgressDialog(this);
        fname = findViewById(R.id.companyName);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        city = findViewById(R.id.city);
        State = findViewById(R.id.State);
        save = findViewById(R.id.save);
        country = findViewById(R.id.country);
        // Country starts as India and cannot be edited here, so the state picker is the input in
        // use.
        country.setText("India");
        country.setEnabled(false);
        myloader = new ProgressDialog(this);
        // Non-cancelable until the fetch answers, so the form is not edited over data still
        // loading.
        myloader.show();
        myloader.setCancelable(false);
        myloader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myloader.setContentView(R.layout.pb_bar);
        fire_profile fp = new fire_profile(profile.this);
        fp.get_profile();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Checks run country, state, name; the first empty one shows a toast and stops the
                // save. Email, phone and city may be empty. An empty country also clears the
                // state.
                if (country.getText().toString().length() <= 0)
                {
                    Toast.makeText(profile.this, "Please enter your Country", Toast.LENGTH_SHORT).show();
                    State.setText("");
                    return;
                }
                if (State.getText().toString().length() <= 0)
                {
                    Toast.makeText(profile.this, "Please enter your State", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (fname.getText().toString().length() <= 0)
                {
                    Toast.makeText(profile.this, "Please enter your Full Name", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The loader stays up until fire_profile reports back through data_saved or its
                // error alert.
                myloader.show();
                myloader.setCancelable(false);
                myloader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myloader.setContentView(R.layout.pb_bar);
                sp.setName(fname.getText().toString().trim());
                sp.setEmail(email.getText().toString().trim());
                sp.setPhone(phone.getText().toString().trim());
                sp.setCity(city.getText().toString().trim());
                sp.setState(State.getText().toString().trim());
                // Country is not trimmed, unlike the other fields.
                sp.setCountry(country.getText().toString());
                fire_profile fp = new fire_profile(profile.this);
                fp.save_profile(sp);
            }
        });
        // Not focusable, so a tap goes to onClick and opens the state picker instead of the
        // keyboard.
        State.setFocusable(false);
        State.setOnClickListener(this);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }


    @Override
    public void data_saved(struct_profile sp)
    {
        customize_alert.showAlert_ok(this, "Success", "Profile saved Sucessfully", null);
        myloader.dismiss();
    }

    @Override
    public void profile_fetched(struct_profile data)
    {
        sp = data;
        myloader.dismiss();
        fname.setText(sp.getName());
        email.setText(sp.getEmail());
        phone.setText(sp.getPhone());
        city.setText(sp.getCity());
        State.setText(sp.getState());
        country.setText(sp.getCountry());
        // A stored empty or null country falls back to India.
        if (sp.getCountry() != null && sp.getCountry().length() > 0)
        {
            country.setText(sp.getCountry());
        } else
        {
            country.setText("India");
        }
    }

    @Override
    public void none_exist()
    {
        myloader.dismiss();
    }

    @Override
    public void country_selected(String c)
    {
        country.setText(c);
        State.setText("");
        // Only India uses the picker; for any other country the state is typed freely and
        // state_selected is not reached.
        if (c.equals("India"))
        {
            State.setFocusable(false);
            State.setOnClickListener(this);
        } else
        {
            State.setFocusableInTouchMode(true);
            State.setFocusable(true);
            State.setOnClickListener(null);
        }
    }

    @Override
    public void state_selected(struct_state_master state)
    {
        State.setText(state.getValue());
        // The key is stored as the state code, alongside the displayed name.
        sp.setState_code(state.getKey());
    }

    @Override
    public void onClick(View view)
    {
        // Each tap opens a new picker bound to this screen.
        new dlg_state_list(this, profile.this).show();
    }
}
