/*
 * Shows saved notes as a list of heading and note pairs, kept as two parallel string lists that
 * are stored as JSON under NOTE1 and NOTE2 in the default shared preferences, with the sort toggle
 * under ATOZ. onCreate calls read before building the RecipesAdapter, so the adapter wraps the
 * lists that read loaded. Later changes clear, refill or remove entries in those same list objects
 * and then notify the adapter. Adding and editing happen in NewNote, which writes the same keys;
 * deletion comes from RecipesAdapter through position, deleteItem and save.
 */
package com.cyteza.moonshinecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MyRecipes extends AppCompatActivity {
    ListView myRecipes;
    Button addNewNote;
    Button sortList;
    TextView notification;
    RecipesAdapter recipesAdapter;
    /**
     * Parallel to notes: index i of each list is one entry, so every change must touch both lists
     * at the same index.
     */
    ArrayList<String> headings;
    ArrayList<String> notes;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor ed;
    int position;
    String T = "myLogs";
    /**
     * True means the next sort press sorts by heading, false means it reverses the current order;
     * saved under ATOZ so the toggle survives restarts.
     */
    boolean aToz = true;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recipes);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        myRecipes = findViewById(R.id.listViewMR01);
        addNewNote = findViewById(R.id.buttonRecipes01);
        sortList = findViewById(R.id.buttonRecipes02);
        notification = findViewById(R.id.textViewRecipes01);
        headings = new ArrayList<>();
        notes = new ArrayList<>();
        // Must run before the adapter is built, because read may replace headings and notes with
        // newly parsed lists and the adapter keeps whichever list objects exist when it is
        // constructed.
        read();
        recipesAdapter = new RecipesAdapter(MyRecipes.this, headings, notes);
        myRecipes.setAdapter(recipesAdapter);
        if (headings.size() > 0){
            notification.setVisibility(View.INVISIBLE);
        }
        addNewNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), NewNote.class));
            }
        });
        sortList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pairs each heading with its note so sorting moves both together; notes must be
                // at least as long as headings.
                ArrayList<ItemSort> itemSortList = new ArrayList<>();
                for (int i = 0; i<headings.size(); i++){
                    itemSortList.add(itemSort(headings.get(i), notes.get(i)));
                }
                // Alternates between sorting by heading and reversing the current order
                if (aToz){
                    // String.compareTo orders by character code, so "Zest" sorts before "apple".
                    // Example: b, a, c becomes a, b, c on the first press, c, b, a on the second,
                    // and a, b, c again on the third.
                    Collections.sort(itemSortList, new ComparatorHead());
                    aToz = false;
                } else {
                    Collections.reverse(itemSortList);
                    aToz = true;
                }
                // Refills the existing lists in place rather than assigning new ones, since the
                // adapter still references these objects.
                headings.clear();
                notes.clear();
                for (int j = 0; j < itemSortList.size(); j++){
                    headings.add(itemSortList.get(j).getHead());
                    notes.add(itemSortList.get(j).getNote());
                }
                save();
                recipesAdapter.notifyDataSetChanged();
            }
        });
        myRecipes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passing oldnoteopen as true makes NewNote load and overwrite this index instead
                // of appending.
                MyRecipes.this.position = position;
                startActivity(new Intent(getApplicationContext(), NewNote.class).putExtra("position", MyRecipes.this.position).putExtra("oldnoteopen", true));
            }
        });
    }

    /**
     * If either key is missing, the lists stay as created (empty on first run) and only ATOZ is
     * read, defaulting to true.
     */
    public void read(){
        try {
            Gson gson = new Gson();
            Type ch = new TypeToken<ArrayList<String>>() {
            }.getType();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String S1 = sharedPreferences.getString("NOTE1", null);
            String S2 = sharedPreferences.getString("NOTE2", null);
            aToz = sharedPreferences.getBoolean("ATOZ", true);
            if (S1 != null && S2 != null) {
                headings = gson.fromJson(S1, ch);
                notes = gson.fromJson(S2, ch);
            }
        } catch (NullPointerException e){
            
        }
    }
    public void save(){
        Gson gson = new Gson();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ed = sharedPreferences.edit();
        ed.putString("NOTE1", gson.toJson(headings));
        ed.putString("NOTE2", gson.toJson(notes));
        ed.putBoolean("ATOZ", aToz);
        ed.apply();
        recipesAdapter.notifyDataSetChanged();
    }
    /**
     * Expects position to hold a valid index; the change is persisted only when save is called
     * afterwards.
     */
    public void deleteItem(){
        headings.remove(position);
        notes.remove(position);
        recipesAdapter.notifyDataSetChanged();
        if (headings.size() == 0){
            notification.setVisibility(View.VISIBLE);
        }
    }

    public static ItemSort itemSort(String head, String note){
        ItemSort itemSort = new ItemSort();
        itemSort.setHead(head);
        itemSort.setNote(note);
        return itemSort;
    }

    /**
     * Compares headings only, so entries with equal headings keep their relative order, as
     * Collections.sort is stable.
     */
    static class ComparatorHead implements Comparator<ItemSort>{
        public int compare(ItemSort o1, ItemSort o2){
            return o1.getHead().compareTo(o2.getHead());
        }
    }

    /**
     * Every menu item, including the up arrow enabled in onCreate, opens MainActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
        return super.onOptionsItemSelected(item);
    }
}
