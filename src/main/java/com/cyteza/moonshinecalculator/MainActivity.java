/*
 * Wires the start screen's three buttons through open, so a click on each starts its own activity.
 * No state is kept, and each call to open binds one listener to one button id.
 */
package com.cyteza.moonshinecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: a button for each calculator and for the recipe book.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.buttonMain01, TemperatureCorrection.class);
        open(R.id.buttonMain02, VolumeFermentationTank.class);
        open(R.id.buttonMain03, MyRecipes.class);
    }

    /**
     * screen is final so the anonymous listener can capture it. The intent is built on the
     * application context rather than on this activity.
     */
    void open(int button, final Class<?> screen){
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }
}
