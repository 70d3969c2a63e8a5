/*
 * Activity form that creates a quiz question, or edits one passed in as the serializable "data"
 * extra. Save checks the seven fields, swaps the button for a progress bar, and reaches last_qid:
 * directly with the existing id when editing, or after firebase.get_last(0) for a new question.
 * last_qid builds a struct_quest and hands it to firebaseHelper.save_question. question_saved, the
 * other i_question callback, resets the form and, in edit mode, returns the updated question and
 * its list position to the caller.
 */
package com.selrivio.sikhsipahi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class add_question extends AppCompatActivity implements i_question{
    EditText q,o1,o2,o3,o4,level,correct;
    Button save;
    /**
     * True only when the activity opened with a "data" extra. It decides both where the id comes
     * from on save and whether question_saved finishes the activity.
     */
    boolean edit=false;
    struct_quest quest;
    /**
     * Position of the edited item in the caller's list, echoed back unchanged; it is -1 if
     * "data_pos" was absent.
     */
    int dataPos;
    firebase firebaseHelper;
    ProgressBar pb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_quest);
        q=findViewById(R.id.q);
        o1=findViewById(R.id.o1);
        o2=findViewById(R.id.o2);
        o3=findViewById(R.id.o3);
        o4=findViewById(R.id.o4);
        level=findViewById(R.id.level);
        correct=findViewById(R.id.correct);

        pb=findViewById(R.id.progress1);
        // Hidden until a save is in progress; question_saved hides it again.
        pb.setVisibility(View.GONE);


        if(getIntent().hasExtra("data")){
            quest=(struct_quest) getIntent().getSerializableExtra("data");
            q.setText(quest.getQuestion());
            o1.setText(quest.getOpt1());
            o2.setText(quest.getOpt2());
            o3.setText(quest.getOpt3());
            o4.setText(quest.getOpt4());
            level.setText(String.valueOf(quest.getLevel()));
            correct.setText(String.valueOf(quest.getAnswer()));
            edit=true;
            dataPos=getIntent().getIntExtra("data_pos",-1);
        }

        save=findViewById(R.id.save);

        firebaseHelper=new firebase(this);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(add_question.this);

                // Every field must be non-empty; whitespace alone still counts as input.
                if(q.getText().toString().length()>0 && o1.getText().toString().length()>0 && o2.getText().toString().length()>0 && o3.getText().toString().length()>0 && o4.getText().toString().length()>0 && level.getText().toString().length()>0 && correct.getText().toString().length()>0 ){
                    //all inputs given
                }else{
                    Toast.makeText(getApplicationContext(), "Missing Input", Toast.LENGTH_SHORT).show();

                    return;
                }

                // level must parse as an integer from 1 to 3.
                if(Integer.valueOf(level.getText().toString())>3 || Integer.valueOf(level.getText().toString())<1){
                    Toast.makeText(getApplicationContext(), "Incorrect Input", Toast.LENGTH_SHORT).show();
                    return;
                }

                pb.setVisibility(View.VISIBLE);
                // Hiding the button blocks a second save while one is pending.
                save.setVisibility(View.GONE);

                if(edit){
                    // Editing passes the question's own id straight to last_qid and skips the
                    // get_last lookup.
                    last_qid(quest.getQuest_id());
                }else{
                firebase fbase=new firebase(add_question.this);
                // The lookup uses a separate firebase instance, while the save itself goes through
                // firebaseHelper.
                fbase.get_last(0);
                }

            }
        });
    }

    @Override
    public void last_qid(int qid) {
        // qid contains last_qid or qid to be edited

        //save question to firebase

        struct_quest q1=new struct_quest();
        q1.setQuestion(q.getText().toString());
        q1.setOpt1(o1.getText().toString());
        q1.setOpt2(o2.getText().toString());
        q1.setOpt3(o3.getText().toString());
        q1.setOpt4(o4.getText().toString());
        q1.setLevel(Integer.valueOf(level.getText().toString()));
        q1.setAnswer(Integer.valueOf(correct.getText().toString()));
        q1.setQuest_id(qid);
        // Kept so that question_saved can return the updated question to the caller in edit mode.
        quest=q1;
        firebaseHelper.save_question(q1);
    }

    @Override
    public void question_saved(int new_qid) {
        String message="Question saved with question id : "+new_qid;
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

        q.setText("");
        o1.setText("");
        o2.setText("");
        o3.setText("");
        o4.setText("");
        level.setText("");
        correct.setText("");
        q.requestFocus();
        save.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);


        // In create mode the activity stays open with a blank form for the next question. In edit
        // mode it returns RESULT_OK with data_pos and data, then closes.
        if(edit) {
                Intent iresult=new Intent();
                iresult.putExtra("data_pos",dataPos);
                iresult.putExtra("data",quest);
                setResult(RESULT_OK,iresult);
                finish();
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
