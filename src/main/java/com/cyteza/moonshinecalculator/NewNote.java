/*
 * Edits one heading and note pair, either a new one or an existing entry chosen in MyRecipes.
 * onCreate reads the intent extras, then read loads both lists from NOTE1 and NOTE2 and, for an
 * existing entry, fills the two text fields from that index. Saving replaces or appends the pair
 * in both lists, writes them back and starts MyRecipes, which reloads them.
 */
package com.cyteza.moonshinecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NewNote extends AppCompatActivity {
    EditText heading;
    EditText note;
    Button cancel;
    Button save;
    ArrayList<String> headings;
    ArrayList<String> notes;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor ed;
    int position;
    boolean oldnote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_note);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        heading = findViewById(R.id.editTextMyRecipe01);
        note = findViewById(R.id.editTextMyRecipe02);
        cancel = findViewById(R.id.buttonMyRecipe01);
        save = findViewById(R.id.buttonMyRecipe02);
        headings = new ArrayList<>();
        notes = new ArrayList<>();
        // With no extras, getExtras returns null and the caught exception marks this as a new
        // note; missing keys give position 0 and oldnote false.
        try {
            Bundle bundle = getIntent().getExtras();
            position = bundle.getInt("position");
            oldnote = bundle.getBoolean("oldnoteopen");
        } catch (NullPointerException e){
            oldnote = false;
        }
        read();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MyRecipes.class));
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                startActivity(new Intent(getApplicationContext(), MyRecipes.class));
            }
        });
    }
    public void read(){
        try {
            Gson gson = new Gson();
            Type ch = new TypeToken<ArrayList<String>>() {
            }.getType();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String S1 = sharedPreferences.getString("NOTE1", null);
            String S2 = sharedPreferences.getString("NOTE2", null);
            if (S1 != null && S2 != null) {
                headings = gson.fromJson(S1, ch);
                notes = gson.fromJson(S2, ch);
            }
            // Needs the lists loaded above and position within their range, as passed from the
            // tapped row.
            if (oldnote){
                heading.setText(headings.get(position));
                note.setText(notes.get(position));
            }
        } catch (NullPointerException e){

        }

    }
    public void save(){
        Gson gson = new Gson();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ed = sharedPreferences.edit();
        // Removing and re-inserting at the same index keeps the entry's place: editing index 1 of
        // a, b, c gives a, B, c. A new note is appended at the end.
        if (oldnote){
            headings.remove(position);
            notes.remove(position);
            headings.add(position, heading.getText().toString());
            notes.add(position, note.getText().toString());
        } else {
            headings.add(heading.getText().toString());
            notes.add(note.getText().toString());
        }
        // Only NOTE1 and NOTE2 are written, so the ATOZ flag saved by MyRecipes stays unchanged.
        ed.putString("NOTE1", gson.toJson(headings));
        ed.putString("NOTE2", gson.toJson(notes));
        ed.apply();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including up, returns to MyRecipes without saving.
        startActivity(new Intent(this.getApplicationContext(), MyRecipes.class));
        return super.onOptionsItemSelected(item);
    }
}
