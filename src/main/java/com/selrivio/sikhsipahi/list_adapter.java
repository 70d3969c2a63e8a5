/*
 * Lists questions in a RecyclerView, each row showing "id - question text". Tapping a row opens
 * add_question with that question and its row position, using startActivityForResult with request
 * code 1. update_item replaces one entry in the list by position and redraws the list.
 */
package com.selrivio.sikhsipahi;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class list_adapter  extends RecyclerView.Adapter<list_adapter.ViewHolder> {
    Activity activity;
    /**
     * The constructor replaces this initial list with the caller's list, so this adapter and the
     * caller share one list.
     */
    ArrayList<struct_quest> mylist = new ArrayList<struct_quest>();

    public list_adapter(list_question activi , ArrayList<struct_quest> data){
        activity = activi;
        mylist = data;

    }
    @Override
    public list_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new list_adapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(list_adapter.ViewHolder holder, final int position) {
        final struct_quest data = mylist.get(position);

        holder.textView.setText(data.getQuestion());
        holder.textView_serial.setText(String.valueOf(data.getQuest_id())+" - ");

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, add_question.class);
                intent.putExtra("data", data);
                // The row position goes along with the question, and update_item takes a position,
                // so an edited question can be written back to the same row.
                intent.putExtra("data_pos",position);
                activity.startActivityForResult(intent,1);

                Toast.makeText(v.getContext(), "click on item: " + data.getQuestion(), Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return mylist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView,textView_serial;
        public LinearLayout linearLayout;
        public ViewHolder(View v) {
            super(v);
            textView_serial = v.findViewById(R.id.serial);
            textView = v.findViewById(R.id.textView);
            linearLayout = v.findViewById(R.id.linearlayout);
        }
    }

    /**
     * pos must be inside the list's bounds, or ArrayList.set throws IndexOutOfBoundsException.
     * notifyDataSetChanged redraws every row, not just the changed one.
     */
    public void update_item(int pos, struct_quest data){

        mylist.set(pos,data);
        notifyDataSetChanged();
    }
}
