/*
 * Binds struct_score entries to leaderboard rows, each showing a name, a city-and-state line, the
 * rank and the winnings. The constructor keeps the given list by reference, and that list drives
 * getItemCount and onBindViewHolder.
 */
package com.selrivio.sikhsipahi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>  {

    private ArrayList<struct_score> data = new ArrayList<struct_score>();


    /**
     * Looks up the row's views once, so binding doesn't repeat findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView name,citystate,sn,wins;
        public ImageView img;
        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.lb_name);
            citystate = itemView.findViewById(R.id.lb_citystate);
            sn = itemView.findViewById(R.id.lb_sn);
            img = itemView.findViewById(R.id.lb_img);
            wins = itemView.findViewById(R.id.lb_wins);
        }
    }

    public MyAdapter(ArrayList<struct_score> dataArgs){
        this.data = dataArgs;
    }

    @Override
    public MyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_board_adapter, parent, false);
        return new MyAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null or empty name shows blank; other names go through utils.firstLetterCaps.
        if(data.get(position).getName() != null && data.get(position).getName().length() > 0){
            holder.name.setText(utils.firstLetterCaps(data.get(position).getName()));
        }else{
            holder.name.setText("");
        }
        // Joins the non-empty parts with " , ": both give city then state, one gives that part
        // alone, neither gives an empty line.
        String citystate = "";
        if(data.get(position).getCity()!=null && data.get(position).getCity().length()>0){
            citystate += utils.firstLetterCaps(data.get(position).getCity());
        }
        if(data.get(position).getState()!=null && data.get(position).getState().length()>0){
            if(citystate.length()>0){
                citystate += " , " + utils.firstLetterCaps(data.get(position).getState());
            }else{
                citystate += utils.firstLetterCaps(data.get(position).getState());
            }
        }
        holder.citystate.setText(citystate);
        holder.sn.setText(String.valueOf(data.get(position).getRank()));
        holder.wins.setText(String.valueOf(data.get(position).getWinnings()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
