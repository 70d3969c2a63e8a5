/*
 * Reads and writes Firebase Realtime Database data for the profile feature and hands results back
 * to the screen that built it. Each constructor fills one target (profile, front or
 * dlg_state_list), and each callback checks or uses that target. Profile data sits under the
 * signed-in user's uid, taken at construction, and the state list is read from a separate node.
 * All reads are single-shot, so later changes in the database are not pushed.
 */
package com.selrivio.sikhsipahi.profile;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.selrivio.sikhsipahi.constants;
import com.selrivio.sikhsipahi.front;

import java.util.ArrayList;

public class fire_profile
{

    /**
     * Shared by every method and overwritten on each call.
     */
    DatabaseReference reference;
    String uid;
    long ctretm;
    String source;
    profile profileScreen;
    front front;
    dlg_state_list stateListDialog;

    public fire_profile(profile c)
    {
        // uid comes from the signed-in user; the save and profile paths are built on it.
        uid = FirebaseAuth.getInstance().getUid();
        this.profileScreen = c;

    }
    public fire_profile(front c)
    {
        uid = FirebaseAuth.getInstance().getUid();
        this.front = c;
    }

    public fire_profile(dlg_state_list stateListDialog)
    {
        // Only the state list is read through this constructor, and that path does not use uid.
        this.stateListDialog=stateListDialog;
    }


    public void save_profile(final struct_profile sp)
    {
        // The path is registrant/uid/profile. setValue replaces the whole profile node with sp.
        reference = FirebaseDatabase.getInstance().getReference().child(constants.const_register).child(uid).child(constants.const_profile);
        reference.setValue(sp).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task)
            {
                // onComplete runs on failure as well as success; only a saved profile is confirmed.
                if(profileScreen!=null && task.isSuccessful())
                {
                    profileScreen.data_saved(sp);
                }
                else if(profileScreen!=null)
                {
                    profileScreen.myloader.dismiss();
                    // The save failed, so the loader shown by the profile screen is closed before
                    // the error message appears.
                    customize_alert.showAlert_ok(profileScreen, "Error", task.getException().getMessage(), null);
                }
            }
        });
    }

    public void get_profile()
    {
        reference = FirebaseDatabase.getInstance().getReference().child(constants.const_register).child(uid).child(constants.const_profile);
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot)
            {
                // Starts as an empty profile so front gets a non-null object even when nothing is
                // stored.
                struct_profile sp= new struct_profile();
                if(snapshot.exists())
                {
                    sp = snapshot.getValue(struct_profile.class);

                }
                if(profileScreen!=null)
                {
                    // The profile screen gets none_exist for a missing node, which only closes its
                    // loader, and profile_fetched otherwise.
                    if (snapshot.exists() == false)
                    {
                        profileScreen.none_exist();
                    }
                    else
                    {
                        profileScreen.profile_fetched(sp);
                    }
                }
                if(front!=null)
                {
                    // front receives the empty profile when none is stored.
                    front.profile_fetched(sp);
                }

                }


            // The profile screen's loader cannot be cancelled, so a failed read closes it.
            @Override
            public void onCancelled(DatabaseError error)
            {
                if(profileScreen!=null)
                {
                    profileScreen.myloader.dismiss();
                    customize_alert.showAlert_ok(profileScreen, "Error", error.getMessage(), null);
                }
            }
        });
    }

    public void get_state_master()
    {
        reference = FirebaseDatabase.getInstance().getReference().child(constants.const_state).child(constants.const_list);
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot)
            {
                ArrayList<struct_state_master> list=new ArrayList<struct_state_master>();
                // Each child of the state list becomes one struct_state_master; its database key
                // is copied in with setKey so a choice can be saved as a state code.
                for(DataSnapshot ds:snapshot.getChildren())
                {
                    struct_state_master ssm=ds.getValue(struct_state_master.class);
                    ssm.setKey(ds.getKey());
                    list.add(ssm);
                }
                // The list keeps the children's order from the snapshot.
                stateListDialog.state_master_fetched(list);


            }

            @Override
            public void onCancelled(DatabaseError error)
            {

            }
        });
    }

}
