/*
 * Shows the winner grid once two separate loads have finished: the winner list from the firebase
 * helper and the winner pictures from Firebase Storage. get_all_files lists the storage folder and
 * copies each file into a local sikhsipahi folder, skipping files already there, while
 * file_to_download counts what is left. Each path ends in all_done, which hides the spinner and
 * refreshes the grid only when both data_ready and img_download_ready are set, in whichever order
 * they arrive. A banner ad is loaded at start and kept hidden until it arrives, and the button
 * shows the terms in a dialog.
 */
package com.selrivio.sikhsipahi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class winner extends AppCompatActivity  implements get_winner {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private grid_adapter_winner mAdapter;
    private List<struct_winner> winnerList = new ArrayList<>();

    private GridView gridview;
    TextView namelead,scorelead;
    TextView t;
    ImageView imglead;
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_winner);

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the banner only once an ad has loaded.
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        // Started before the grid and spinner are set up; its results come back through callbacks,
        // by which time prog and mAdapter below exist.
        get_all_files();
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(winner.this);
                // Setting Dialog Title
                alertDialogBuilder.setTitle("Terms & Condition");

                // Setting Dialog Message
                alertDialogBuilder.setMessage(Html.fromHtml("<p>This Section contain our monthly winner list facebook posts , where they have claimed Prizes / Gift of Honor by tagging us screenshot of winning logo that appears if you lead our monthly list.</p>" +
                         "<p>- Leading User can claim Prize only once. </p>"+
                        "<p>- To Claim Prize, Reply to Email Sent at your registered Email Address.</p>"+
                        "<p>- Please get in touch with us for your suggestion and feedbacks to our email : contact@app.example </p>"));

                alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id)
                    {
                        dialog.dismiss();
                    }
                });

                alertDialogBuilder.show();
            }
        });
        prog=findViewById(R.id.prog);
        prog.setVisibility(View.VISIBLE);
        gridview = findViewById(R.id.gridview);
        // The adapter holds winnerList itself, so get_winner refills that list in place instead of
        // replacing it.
        mAdapter = new grid_adapter_winner(this,winnerList);
        gridview.setAdapter(mAdapter);
        firebase f=new firebase(this);
        // get_winner receives the winner list.
        f.get_winner();
    }

    ProgressBar prog;
    @Override
    public void get_winner(ArrayList<struct_winner> items)
    {
        // Marks the list as ready; the grid still waits for the pictures.
        data_ready=true;
        winnerList.clear();
        winnerList.addAll(items);
        all_done();
    }


    /**
     * This counts files that are still missing. It is set from the folder listing and goes down
     * once per cached, downloaded or failed file. When it reaches 0, img_download_ready is set.
     * An empty or failed listing sets it at once; those winners show the default picture.
     */
    int file_to_download=0;
    boolean data_ready=false,img_download_ready=false;


    public void get_all_files()
    {

        StorageReference ref = FirebaseStorage.getInstance().getReference().child(constants.const_storage_winner);
        Log.e("xxxx",ref.getPath()+"/");

        ref.listAll()
                .addOnSuccessListener(new OnSuccessListener<ListResult>() {
                    @Override
                    public void onSuccess(ListResult listResult)
                    {
                        // Set before the loop because cached files decrement it at once. Example:
                        // three files with one cached go from 3 to 2 in the loop, then to 0 as the
                        // two downloads finish.
                        file_to_download=listResult.getItems().size();
                        for (StorageReference item : listResult.getItems())
                        {
                            download_file(item.toString());
                        }
                        // With no files the counter never moves, so readiness is set here.
                        if(listResult.getItems().isEmpty())
                        {
                            img_download_ready=true;
                            all_done();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e)
                    {
                        Log.e("xxxx",e.getMessage());
                        // A failed listing still lets the list show, without downloaded pictures.
                        img_download_ready=true;
                        all_done();
                    }
                });
        }



        private void download_file(String path)
        {
            File folder = new File(getFilesDir(),"sikhsipahi");

            if (!folder.exists()) {
                folder.mkdirs();
            }

            Log.e("xxxx01",folder.exists()+"/");

            // The last segment of the storage path becomes the local file name; the full path is
            // kept for getReferenceFromUrl.
            String parts[] = path.split("/");
            String name = parts[parts.length-1];

            // Files already cached locally are counted as downloaded.
            File f=new File(folder,name);
            if(f.exists())
            {
                file_to_download--;
                if(file_to_download==0)
                {
                    img_download_ready=true;
                    all_done();
                }
                return;
            }

            StorageReference storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(path);
            // A failed download counts too, so one missing picture does not hold up the grid.
            storageRef.getFile(f).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onComplete(Task<FileDownloadTask.TaskSnapshot> task)
                {
                    file_to_download--;
                    if(file_to_download==0)
                    {
                        img_download_ready=true;
                        all_done();
                    }
                }
            });
        }

        private void all_done()
        {
            // Called from both loads; whichever finishes second makes the grid show.
            if(img_download_ready && data_ready)
            {
                prog.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        }
}
