/*
 * Shows the question bank in a RecyclerView. onCreate binds list_adapter to the data list and asks
 * firebase for the questions, and the answer comes back later through questions_fetched.
 * questions_fetched refills that same list object instead of assigning a new one to the field,
 * then tells the adapter to redraw.
 */
package com.selrivio.sikhsipahi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The question bank as "id - question"; a tapped row opens add_question, and the edited question
 * comes back here in onActivityResult.
 */
public class list_question extends AppCompatActivity implements i_list_question {
    list_adapter adapter;
    ArrayList<struct_quest> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_question);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new list_adapter(this, data);
        list.setAdapter(adapter);
        new firebase(this).get_questions(0);
    }

    @Override
    public void questions_fetched(ArrayList<struct_quest> fetched) {
        data.clear();
        data.addAll(fetched);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only request code 1 with RESULT_OK and a non-null intent changes a row, so a cancelled
        // edit leaves the list as it was. data_pos falls back to -1 when the extra is absent, and
        // update_item receives it as given.
        if (requestCode == 1 && resultCode == RESULT_OK && result != null) {
            adapter.update_item(result.getIntExtra("data_pos", -1), (struct_quest) result.getSerializableExtra("data"));
        }
    }
}
