/*
 * Fills a grid with winner cards showing a name, a display period and a picture. The adapter keeps
 * the list it was given and reads it by position. getView inflates adapter_winner_grid once per
 * new cell and caches its views in a ViewHolder stored as the tag, then reuses them when a
 * recycled view comes back. The picture is loaded through Glide from a file under the app's
 * private "sikhsipahi" folder, with a bundled user drawable used when that file is absent.
 */
package com.selrivio.sikhsipahi;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class grid_adapter_winner extends BaseAdapter {
    private List<struct_winner> winnerList;
    Activity activity;
    public grid_adapter_winner(Activity activity, List<struct_winner> winners) {
        this.activity =activity;
        this.winnerList = winners;
    }

    @Override
    public int getCount() {
        return winnerList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Image names from struct_winner are resolved against this folder inside the app's
        // internal files directory.
        File directory = new File(activity.getFilesDir(), "sikhsipahi");
        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means a fresh cell to inflate; otherwise the holder saved in the tag
        // gives the child views without another findViewById.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_winner_grid, null);
            holder.txt1 = convertView.findViewById(R.id.grid_text_name);
            holder.txt2 = convertView.findViewById(R.id.grid_text_month);
            holder.img1 = convertView.findViewById(R.id.grid_image);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // Rows whose uid is null or empty are returned without setting any text or image.
        if (winnerList.get(position).getUid() != null && !winnerList.get(position).getUid().isEmpty()) {
            holder.txt1.setText(winnerList.get(position).getName());
            holder.txt2.setText(winnerList.get(position).getPeriod_display());

            File mypath1 = new File(directory, winnerList.get(position).getImg1());
            // The length check is needed because new File(directory, "") points at the folder
            // itself, which exists. Without it, an empty image name would try to load the
            // directory.
            if (!mypath1.exists() || winnerList.get(position).getImg1().length() <= 0)// if image not exists
            {
                Glide.with(activity).load(R.drawable.user).into(holder.img1);
            } else {
                Glide.with(activity).load(mypath1).into(holder.img1);
            }
        }

        return convertView;
    }
    public static class ViewHolder {
        public ImageView img1;
        public TextView txt1,txt2;
    }
}
