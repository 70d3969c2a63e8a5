/*
 * Pop-up that lets the user pick a state from a searchable list loaded from the Firebase database.
 * onCreate starts fire_profile.get_state_master and shows an empty list with a spinner, and
 * state_master_fetched fills state_arr and hides the spinner. Each change in the search box builds
 * a new filtered adapter over state_arr, and onItemClick reads positions from the adapter field,
 * which is the one last set. Choosing a row hands the item to the profile screen through
 * state_selected and closes the dialog.
 */
package com.selrivio.sikhsipahi.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.sikhsipahi.R;

import java.util.ArrayList;

public class dlg_state_list extends Dialog implements i_state_master,adp_state_list.ItemClickListener
{

    EditText search;
    RecyclerView list;
    adp_state_list adapter;
    Context context;
    /**
     * Full, unfiltered list; the first adapter shares this list, and every search filters from it.
     */
    ArrayList<struct_state_master> state_arr=new ArrayList<struct_state_master>();
    /**
     * Null when built with the context-only constructor; then a choice only closes the dialog.
     */
    profile profileScreen;
    ProgressBar loader;
    struct_state_master ssm=new struct_state_master();

    public dlg_state_list(Context context)
    {
        super(context);
        this.context=context;
    }

    public dlg_state_list(profile profileScreen,Context context)
    {
        super(context);
        this.context=context;
        this.profileScreen=profileScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.state_list);
        WindowManager.LayoutParams lp=new WindowManager.LayoutParams();
        Window window =getWindow();
        lp.copyFrom(window.getAttributes());
        // Full width, with the height fitted to the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        search = findViewById(R.id.search);
        list = findViewById(R.id.list);
        loader = findViewById(R.id.loader);

        // The fetch answers through a callback, so the adapter below is set up before the result
        // reaches state_master_fetched.
        fire_profile fr = new fire_profile(this);
        fr.get_state_master();
        list.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context.getApplicationContext(), DividerItemDecoration.VERTICAL);
        list.addItemDecoration(dividerItemDecoration);
        adapter = new adp_state_list(context.getApplicationContext(),state_arr);
        list.setAdapter(adapter);
        adapter.setClickListener(this);

        search.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence cs,int arg1,int arg2,int arg3)
            {
                int count=cs.length();
                ArrayList<struct_state_master> filtered=new ArrayList<struct_state_master>();
                for(struct_state_master sm:state_arr)
                {
                    // Keeps states whose value contains the typed text, ignoring case; for example
                    // "pun" keeps "Punjab". An empty search keeps every state.
                    if(count<=sm.getValue().length())
                    {
                        if(sm.getValue().toLowerCase().contains(cs.toString().toLowerCase()))
                        {
                            filtered.add(sm);
                        }
                    }
                }
                // A fresh adapter replaces the old one, and the listener is set again because a
                // new adapter starts without one.
                adapter=new adp_state_list(context,filtered);
                list.setAdapter(adapter);
                adapter.setClickListener(dlg_state_list.this);

            }

            @Override
            public void beforeTextChanged(CharSequence s,int start,
                                          int count,int after)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }

        });
    }

    @Override
    public void onItemClick(View view,int position)
    {
        // position belongs to the adapter in the field, the filtered one after a search, so it is
        // looked up there rather than in state_arr.
        struct_state_master item=adapter.getItem(position);
        Log.e("state_selected",item.getKey());
        if(profileScreen!=null)
        {
            profileScreen.state_selected(item);
        }
        dlg_state_list.this.dismiss();
    }

    @Override
    public void state_master_fetched(ArrayList<struct_state_master> states)
    {
        loader.setVisibility(View.GONE);
        state_arr.addAll(states);
        // This refreshes the adapter in the field, which only holds state_arr when no search has
        // replaced it.
        adapter.notifyDataSetChanged();
        // Text typed before the list arrived filtered an empty list; it is filtered again.
        if(search.length()>0)
        {
            // Setting the same text fires onTextChanged, which rebuilds the filtered adapter from
            // the now-filled state_arr; the cursor is then moved back to the end.
            search.setText(search.getText());
            search.setSelection(search.length());
        }
    }
}
