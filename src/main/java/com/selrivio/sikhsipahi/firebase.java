/*
 * Reads and writes the Firebase Realtime Database for a quiz app: it saves questions, registers a
 * profile, logs answers, keeps monthly scores and builds leaderboard and winner lists. Each caller
 * passes itself to a constructor, and asynchronous listeners report results by calling a method on
 * whichever screen field is non-null. Leaderboards and winner lists are built in two stages: one
 * query for scores or winners, then one profile read per entry, with a shared counter deciding
 * when every reply is in. Results reach callers only through those screen methods, never as return
 * values, and failed reads call nothing back.
 */
package com.selrivio.sikhsipahi;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

public class firebase {
    MainActivity mainactivity;
    DatabaseReference activeRef,secondaryRef,tertiaryRef;
    list_question listQuestion;
    winner winner;
    leader_board leaderBoard;
    add_question addQuestion;
    /**
     * Counts profile replies in lead_info and is compared with the list size; it is shared by
     * every lead_info call on this instance.
     */
    int count_fetched=0;
    /**
     * Number of winner profile lookups still pending in get_winner; -1 until the winner query
     * answers.
     */
    long max_size=-1;
    String uid;
    mobile_verify mobileVerify;
    front front;
    claim_winner claimWinner;


    public firebase() {
        uid= FirebaseAuth.getInstance().getUid();
    }

    public firebase(front front) {
        this.front=front;
        uid= FirebaseAuth.getInstance().getUid();
    }
    /**
     * Leaves uid unset; get_winner, the method this caller uses, does not need it.
     */
    public firebase(winner winner) {
        this.winner=winner;
    }

    public firebase(claim_winner claimWinner) {
        this.claimWinner=claimWinner;
        uid= FirebaseAuth.getInstance().getUid();
    }

    /**
     * Leaves uid unset; the leaderboard reads go by month, not by the current user.
     */
    public firebase(leader_board leaderBoard) {
        this.leaderBoard=leaderBoard;
    }

    public firebase(MainActivity mainactivity) {
        this.mainactivity=mainactivity;
        uid= FirebaseAuth.getInstance().getUid();
    }

    public firebase(mobile_verify mobileVerify) {
        this.mobileVerify=mobileVerify;
        uid= FirebaseAuth.getInstance().getUid();
    }

    public firebase(list_question listQuestion) {
        this.listQuestion=listQuestion;
        uid= FirebaseAuth.getInstance().getUid();
    }

    public firebase(add_question question) {
        this.addQuestion=question;
        uid= FirebaseAuth.getInstance().getUid();
    }

    /**
     * Writes under the question bank keyed by the question id, so saving an existing id overwrites
     * it; add_question is told only on success.
     */
    public void save_question(struct_quest sq){
        activeRef= FirebaseDatabase.getInstance().getReference().child(constants.const_qbank).child(String.valueOf(sq.getQuest_id()));
        activeRef.setValue(sq).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                addQuestion.question_saved(sq.getQuest_id());
            }
        });
    }

    /**
     * Reads one profile and passes it back with lead_pos so front can place it at that rank; needs
     * the front constructor.
     */
    public void get_registration_info(String id,int lead_pos){
        FirebaseDatabase.getInstance().getReference().child(constants.const_register).child(id).child(constants.const_profile).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                struct_register sr=dataSnapshot.getValue(struct_register.class);
                front.lead_info_fetched(sr,lead_pos);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Writes the profile under the signed-in uid; any error is shown as a toast, otherwise the key
     * of the written node (its last path segment) and the phone go to mobile_verify.
     */
    public void do_registration(struct_register reg){
      activeRef= FirebaseDatabase.getInstance().getReference().child(constants.const_register).child(uid).child(constants.const_profile);
      activeRef.setValue(reg, new DatabaseReference.CompletionListener() {
          @Override
          public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
              if(mobileVerify!=null && databaseError!=null)
              Toast.makeText(mobileVerify, databaseError.getMessage(), Toast.LENGTH_LONG).show();
              else if(mobileVerify!=null)
              mobileVerify.registeration_success(databaseReference.getKey(),reg.getPhone());
          }
      });
    }

    /**
     * Records 1 for a right answer and 0 for a wrong one, both remotely and through
     * update_db_asked with the same value; uid is read again because some constructors do not set
     * it.
     */
    public void store_asked(int quest_num,boolean myRight){
        uid=FirebaseAuth.getInstance().getUid();
        FirebaseDatabase.getInstance().getReference().child(constants.const_log).child(uid).child(String.valueOf(quest_num)).setValue(myRight?1:0);
        db qdb=new db(mainactivity);
        qdb.update_db_asked(quest_num,myRight?1:0);
    }

    /**
     * A year of zero or less selects the current month node; otherwise the key is the month, a
     * space, then the year, e.g. month 5 and year 10 give "5 10".
     */
    public void get_lead_scorer(int limit,int month,int year){
        DatabaseReference dr;
        if(year<=0) {
        dr=FirebaseDatabase.getInstance().getReference().child(constants.const_scorecard).child(constants.const_monthyear());
        }else{
            dr=FirebaseDatabase.getInstance().getReference().child(constants.const_scorecard).child(month+" "+year);
        }
        // Ordering by winnings and keeping the last limit entries returns the top scorers, listed
        // from lowest to highest.
        dr.orderByChild("winnings").limitToLast(limit).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<struct_score> score_arr=new ArrayList<>();
                if (dataSnapshot.exists()) {

                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        struct_score sc = snapshot.getValue(struct_score.class);
                        sc.setUid(snapshot.getKey());
                        score_arr.add(sc);
                    }
                   // Each child is added in the loop, so the sizes match once it ends and the
                   // scores go on to lead_info.
                   if(score_arr.size()==dataSnapshot.getChildrenCount()) lead_info(score_arr);
                }else{
                    // Nothing was stored for the period, so front and claim_winner get an empty
                    // list; leader_board is not called here.
                    if(front!=null) front.lead_fetched(new ArrayList<>());
                    if(claimWinner!=null) claimWinner.lead_fetched(new ArrayList<>());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }

        });
    }

    /**
     * Reads every score of the current month with no limit; an empty month gives lead_info an
     * empty list, which starts no lookups and so notifies no screen.
     */
    public void leaderboard_fetched(){
        FirebaseDatabase.getInstance().getReference().child(constants.const_scorecard).child(constants.const_monthyear()).orderByChild("winnings").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    ArrayList<struct_score> score_arr=new ArrayList<>();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        struct_score sc=snapshot.getValue(struct_score.class);
                        sc.setUid(snapshot.getKey());
                        score_arr.add(sc);
                    }
                    lead_info(score_arr);
                }
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
        });
    }

    /**
     * Keyed by the winner's uid, so a second claim for the same user replaces the first; the
     * period is stored as month_year, the form get_winner splits on the underscore.
     */
    public void claim_winner(struct_score sc,int month,int year){
       DatabaseReference df=FirebaseDatabase.getInstance().getReference().child(constants.const_winner).child(sc.getUid());
       struct_winner winnar=new struct_winner();
       winnar.setImg1("");
       winnar.setPeriod(month+"_"+year);
       winnar.setOrder(999);
       df.setValue(winnar);
    }

    /**
     * Starts one profile read per score, and each reply copies the profile fields into that same
     * score object.
     */
    public void lead_info(ArrayList<struct_score> sr_arr){
        ArrayList<struct_score> final_arr=new ArrayList<>();
        for(int i=0;i<sr_arr.size();i++){
            struct_score score=sr_arr.get(i);
            FirebaseDatabase.getInstance().getReference().child(constants.const_register).child(sr_arr.get(i).getUid()).child(constants.const_profile).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    struct_register sr = dataSnapshot.getValue(struct_register.class);
                    score.setName(sr.getName());
                    score.setState(sr.getState());
                    score.setCity(sr.getCity());
                    score.setPhone(sr.getPhone());
                    score.setEmail(sr.getEmail());
                    count_fetched=count_fetched+1;
                    final_arr.add(score);
                    // The list handed on is sr_arr, which keeps the query's winnings order;
                    // final_arr holds the same objects in reply order.
                    if(sr_arr.size()==count_fetched){
                        if(front!=null) front.lead_fetched(sr_arr);
                        if(leaderBoard!=null) leaderBoard.data_fetched(sr_arr);
                        if(claimWinner!=null) claimWinner.data_fetched(sr_arr);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Reads all winners ordered by the order field, turns each period into a month name plus year,
     * then looks up each winner's name before reporting.
     */
    public void get_winner(){
        activeRef=FirebaseDatabase.getInstance().getReference().child(constants.const_winner);
        activeRef.orderByChild("order").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<struct_winner> winner_list=new ArrayList<struct_winner>();
                max_size=dataSnapshot.getChildrenCount();
                // With no winners no lookup starts, so the empty list must be sent here.
                if(max_size==0) winner.get_winner(winner_list);
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    struct_winner sw=snapshot.getValue(struct_winner.class);
                    sw.setUid(snapshot.getKey());
                    Utilities u=new Utilities(winner);
                    // Expects the month_year form written by claim_winner; a period without an
                    // underscore leaves period[1] missing and throws.
                    String period[]=sw.getPeriod().split("_");
                    sw.setPeriod_display(u.getMonthForInt(Integer.valueOf(period[0])) + " " +period[1]);
                    // Added in the query's order; the lookups below may answer in any order.
                    winner_list.add(sw);
                    FirebaseDatabase.getInstance().getReference().child(constants.const_register).child(snapshot.getKey()).child(constants.const_profile).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            struct_register reg=dataSnapshot.getValue(struct_register.class);
                            sw.setName(reg.getName());
                            // The last profile reply to arrive brings the count to zero and
                            // reports the list.
                            max_size=max_size-1;
                            if(max_size<=0) {
                                // Reversing turns the ascending order field into descending, e.g.
                                // orders 1, 2, 999 are shown as 999, 2, 1.
                                Collections.reverse(winner_list);
                                winner.get_winner(winner_list);
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Logs the answer first, then reads this user's score for the current month, changes it and
     * writes it back.
     */
    public void update_score(int qid,boolean win,boolean right ){
        store_asked(qid,right);
        uid=FirebaseAuth.getInstance().getUid();
        FirebaseDatabase.getInstance().getReference().child(constants.const_scorecard).child(constants.const_monthyear()).child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                struct_score scb=new struct_score();
                // With no score yet, a new struct_score starts from its default counters.
                if(dataSnapshot.exists()) {
                    scb=dataSnapshot.getValue(struct_score.class);
                }
                // A win adds to winnings regardless of whether the answer was right; right or
                // wrong always adds one to exactly one of the two counters.
                if(win) scb.setWinnings(scb.getWinnings()+1);
                if (right) scb.setRight(scb.getRight()+1);
                else scb.setWrong(scb.getWrong()+1);
                DatabaseReference dr=FirebaseDatabase.getInstance().getReference().child(constants.const_scorecard).child(constants.const_monthyear());
                dr.child(uid).setValue(scb);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reads only the highest question key to decide whether anything is newer than last.
     */
    public void get_last(int last){
        FirebaseDatabase.getInstance().getReference().child(constants.const_qbank).orderByKey().limitToLast(1).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if(!dataSnapshot.exists()){
                    if(mainactivity!=null) mainactivity.qbank_fetched(new ArrayList<struct_quest>());
                    // An empty bank gives MainActivity an empty list and add_question the id 0.
                    if(addQuestion!=null) addQuestion.last_qid(0);
                }else {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        int qid = Integer.parseInt(snapshot.getKey());
                        if (mainactivity != null) {
                            // E.g. last 10 with highest key 12 fetches ids from 11 on, while
                            // add_question receives 13 as the next free id.
                            if (qid > last) {
                                get_questions(last);
                            } else {
                                mainactivity.qbank_fetched(new ArrayList<struct_quest>());
                            }
                        }
                        if (addQuestion != null) addQuestion.last_qid(qid + 1);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    public void get_questions(int last){
        // Questions whose quest_id field is at least last+1, in ascending quest_id order.
        FirebaseDatabase.getInstance().getReference().child(constants.const_qbank).orderByChild("quest_id").startAt(last+1).addListenerForSingleValueEvent(new ValueEventListener() {
          @Override
          public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
              ArrayList<struct_quest> quest_arr=new ArrayList<>();
              for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                  struct_quest sq=snapshot.getValue(struct_quest.class);
                  // The node key overrides any quest_id stored inside the question.
                  sq.setQuest_id(Integer.parseInt(snapshot.getKey())); //set quest id here only
                  quest_arr.add(sq);
                  // True only after the last child is added, so callers are told once; an empty
                  // result tells no one.
                  if(quest_arr.size()==dataSnapshot.getChildrenCount()){
                      if(mainactivity!=null) mainactivity.qbank_fetched(quest_arr);
                      if(listQuestion!=null) listQuestion.questions_fetched(quest_arr);
                  }
              }
          }
          @Override
          public void onCancelled(@NonNull DatabaseError databaseError) {
          }
        });
    }

    /**
     * Reads the signed-in user's score for the current month, or a default struct_score when there
     * is none; needs the front constructor.
     */
    public void get_scores(){
        uid=FirebaseAuth.getInstance().getUid();
        FirebaseDatabase.getInstance().getReference().child(constants.const_scorecard).child(constants.const_monthyear()).child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                struct_score sc=new struct_score();
                if(dataSnapshot.exists()) {
                    sc=dataSnapshot.getValue(struct_score.class);
                }
                front.score_fetched(sc);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }
}
