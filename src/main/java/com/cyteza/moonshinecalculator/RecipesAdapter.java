/*
 * Supplies one row per heading to the ListView in MyRecipes, reading headings and notes by the
 * same index. It keeps references to the lists it was given, so it reflects changes the activity
 * makes to them once notifyDataSetChanged is called. Each row's button opens a confirmation dialog
 * whose positive choice deletes that entry through MyRecipes.
 */
package com.cyteza.moonshinecalculator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class RecipesAdapter extends BaseAdapter {
    Context parent;
    ArrayList<String> headings;
    ArrayList<String> notes;

    public RecipesAdapter(Context context, ArrayList<String> headings, ArrayList<String> notes) {
        parent = context;
        this.headings = headings;
        this.notes = notes;
    }

    /**
     * The row count follows headings only; notes needs at least as many entries for getView to
     * find a note for each row.
     */
    public int getCount() {
        return headings.size();
    }

    public Object getItem(int position) {
        return headings.get(position);
    }

    /**
     * Positions serve as ids, so an entry's id changes after a deletion or sort.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.item_of_listview, viewGroup, false);
        TextView textView = row.findViewById(R.id.textViewItemListView01);
        TextView textView1 = row.findViewById(R.id.textViewItemListView02);
        Button button = row.findViewById(R.id.buttonItemListView01);
        // The same position indexes both lists, pairing heading i with note i.
        textView.setText(headings.get(position));
        textView1.setText(notes.get(position));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(parent);
                alertDialog.setCancelable(true)
                        .setPositiveButton(R.string.tv28, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Only a MyRecipes context can delete; the row's position is
                                // stored in the activity first because deleteItem reads it from
                                // there, and save then persists both lists and the sort flag.
                                if (parent instanceof MyRecipes){
                                    ((MyRecipes) parent).position = position;
                                    ((MyRecipes) parent).deleteItem();
                                    ((MyRecipes) parent).save();
                                }

                            }
                        })
                        .setNegativeButton(R.string.tv25, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                AlertDialog alert = alertDialog.create();
                alert.setTitle(R.string.tv27);
                alert.show();
            }
        });


        return row;
    }
}
