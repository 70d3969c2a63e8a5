/*
 * Checks the profile screen of a signed-in user. It fills the fields from the profile stored in
 * the user's register entry and shows India when no country is stored. Before saving it checks
 * country, then state, then name, and shows a toast for the first one missing. Its searchable
 * state picker fills the state field, and the saved profile also holds that state's code. The
 * saved name is trimmed.
 */
package com.selrivio.sikhsipahi.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.sikhsipahi.AppTest;
import com.selrivio.sikhsipahi.R;
import com.selrivio.sikhsipahi.constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {
    private String uid;

    @Before
    public void signedIn() {
        uid = signIn("+915550100007");
    }

    private profile open() {
        profile screen = Robolectric.buildActivity(profile.class).setup().get();
        idle();
        return screen;
    }

    private static EditText field(profile screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void loadsTheStoredProfileWithIndiaForAMissingCountry() {
        // No country is set, so the India shown below comes from the screen's default, not from
        // the stored data.
        struct_profile stored = new struct_profile();
        stored.setName("Harjit Singh");
        stored.setEmail("harjit@mail.example");
        stored.setCity("Patiala");
        stored.setState("Punjab");
        put(stored, constants.const_register, uid, constants.const_profile);
        profile screen = open();
        assertEquals("Harjit Singh", field(screen, R.id.companyName).getText().toString());
        assertEquals("harjit@mail.example", field(screen, R.id.email).getText().toString());
        assertEquals("Patiala", field(screen, R.id.city).getText().toString());
        assertEquals("Punjab", field(screen, R.id.State).getText().toString());
        assertEquals("India", field(screen, R.id.country).getText().toString());
    }

    @Test
    public void refusesAMissingCountryStateOrName() {
        profile screen = open();
        field(screen, R.id.State).setText("Punjab");
        // Country is checked first. Its failure also clears the State field, so the state typed
        // above reads empty afterward.
        field(screen, R.id.country).setText("");
        screen.findViewById(R.id.save).performClick();
        assertEquals("Please enter your Country", ShadowToast.getTextOfLatestToast());
        assertEquals("", field(screen, R.id.State).getText().toString());

        field(screen, R.id.country).setText("India");
        screen.findViewById(R.id.save).performClick();
        assertEquals("Please enter your State", ShadowToast.getTextOfLatestToast());

        // With country and state now present, the empty name is the one reported. Nothing is
        // written at all, so the profile still reads back null after idle().
        field(screen, R.id.State).setText("Punjab");
        screen.findViewById(R.id.save).performClick();
        assertEquals("Please enter your Full Name", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(read(struct_profile.class, constants.const_register, uid, constants.const_profile));
    }

    @Test
    public void theStatePickerFiltersAndTheSavedProfileKeepsTheStateCode() {
        profile screen = open();
        screen.findViewById(R.id.State).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        idle();
        RecyclerView list = picker.findViewById(R.id.list);
        // The unfiltered picker lists 36 entries.
        assertEquals(36, list.getAdapter().getItemCount());
        // A row taken before the search is clicked after "pun" filters the list. The list is then
        // fetched again and must hold the single match, whose click fills State with Punjab.
        View replaced = row(list, 0);
        ((EditText) picker.findViewById(R.id.search)).setText("pun");
        replaced.performClick();
        list = picker.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals("Punjab", field(screen, R.id.State).getText().toString());

        // Entered with a space at each end; the saved name must come back trimmed to "Harjit
        // Singh".
        field(screen, R.id.companyName).setText(" Harjit Singh ");
        field(screen, R.id.city).setText("Patiala");
        screen.findViewById(R.id.save).performClick();
        idle();
        struct_profile saved = read(struct_profile.class, constants.const_register, uid, constants.const_profile);
        assertEquals("Harjit Singh", saved.getName());
        assertEquals("Punjab", saved.getState());
        // The picker's choice stores the code PB alongside the name, and the untouched country
        // field saves its default, India.
        assertEquals("PB", saved.getState_code());
        assertEquals("India", saved.getCountry());
        assertEquals("Profile saved Sucessfully", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.infomsg)).getText().toString());
    }
}
