/*
 * Shows each struct_state_master's value as one row of customer_row_layout and reports taps by
 * adapter position. The host registers a listener with setClickListener, and ViewHolder.onClick
 * passes the tapped position to it. The host then turns that position back into an item with
 * getItem on the same adapter. The list passed to the constructor is held by reference, so the
 * owner may change it and then call notifyDataSetChanged.
 */
package com.selrivio.sikhsipahi.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.sikhsipahi.R;

import java.util.ArrayList;

public class adp_state_list extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Null until setClickListener is called; taps are dropped while it is null.
     */
    private ItemClickListener mClickListener;
    private LayoutInflater inflater;
    ArrayList<struct_state_master> data;
    String state;

    public adp_state_list(Context context,ArrayList<struct_state_master> data)
    {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
    {
        View view = inflater.inflate(R.layout.customer_row_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder myViewHolder = (ViewHolder) holder;
        // Only the value is shown; the key stays in the item for getItem callers.
        myViewHolder.name.setText(data.get(position).getValue());

    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView name;


        public ViewHolder(View itemView)
        {
            super(itemView);
            name = itemView.findViewById(R.id.customer_name);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view)
        {
            // The position is NO_POSITION (-1) while the layout is changing; such a tap is ignored.
            if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) mClickListener.onItemClick(view, getAdapterPosition());

        }
    }


    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener)
    {
        this.mClickListener = itemClickListener;
    }

    // the host implements this method to respond to click events
    public interface ItemClickListener
    {
        void onItemClick(View view,int position);
    }

    // allows long click events to be caught
    public interface ItemLongClickListener
    {
        boolean onItemLongClicked(int position);
    }

    // convenience method for getting data at click position
    public struct_state_master getItem(int id)
    {
        // id is an adapter position, so it indexes the list this adapter was built with; a
        // position from another adapter instance can point at a different item.
        return data.get(id);
    }
}
