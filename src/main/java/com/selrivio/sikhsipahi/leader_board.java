/*
 * Shows a ranked list of scores in a RecyclerView, plus a header row for the signed-in user's own
 * rank, wins and location. onCreate starts the fetch and binds MyAdapter to the empty data list.
 * data_fetched later reverses the received scores and numbers them from 1. It fills the header
 * when an entry's uid matches the current user. Finally it adds the entries into that same list
 * and notifies the adapter.
 */
package com.selrivio.sikhsipahi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.ListIterator;

public class leader_board extends AppCompatActivity implements i_leaderboard {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * This list is the same object handed to MyAdapter, so adding to it and calling
     * notifyDataSetChanged is enough to redraw the rows.
     */
    ArrayList<struct_score> data =new ArrayList<>();
    TextView sn,name,wins,citystate;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.leader_board);

        sn=findViewById(R.id.lb_sn);
        name=findViewById(R.id.lb_name);
        wins=findViewById(R.id.lb_wins);
        citystate=findViewById(R.id.lb_citystate);
        firebase fb = new firebase(this);
        fb.leaderboard_fetched();
        recyclerView = findViewById(R.id.my_recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        mAdapter = new MyAdapter(data);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void data_fetched(ArrayList<struct_score> scores) {
        // Walks the list from its end and gives ranks 1, 2, 3 and so on. For example, scores [A,
        // B, C] become C=1, B=2, A=3.
        ArrayList<struct_score> ranked = new ArrayList<struct_score>();
        ListIterator<struct_score> li = scores.listIterator(scores.size());

        int count =0;
        // Iterate in reverse.
        String uid = FirebaseAuth.getInstance().getUid();
        String location="";
        while(li.hasPrevious()) {
            struct_score score = li.previous();
            count +=1;
            score.setRank(count);
            String c_id = score.getUid();
            if(uid.equals(c_id)){
                // location is reset for the matching entry and built as "City , State" with first
                // letters capitalized. If only one part is present, it appears alone with no
                // separator.
                location="";
                if(score.getName() != null && score.getName().length()>0)
                    name.setText(score.getName());
                sn.setText(String.valueOf(score.getRank()));
                wins.setText(String.valueOf(score.getWinnings()));



                if(score.getCity() != null && score.getCity().length()>0)
                    location = utils.firstLetterCaps ( score.getCity());

                if(score.getState() != null && score.getState().length()>0) {
                    if(location.length()>0)
                        location += " , " + utils.firstLetterCaps ( score.getState());
                    else
                        location = utils.firstLetterCaps ( score.getState());
                }


                citystate.setText(location);


            }
            ranked.add(score);
        }
        data.addAll(ranked);
        mAdapter.notifyDataSetChanged();

    }
}
