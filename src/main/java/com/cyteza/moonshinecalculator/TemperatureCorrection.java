/*
 * Reads two numbers, looks up a whole-number correction in a stepped table keyed on both, and
 * shows the first number plus that correction. onCreate wires two buttons: b1 opens a dialog with
 * a table image and help text, and b2 parses ed1 and ed2, runs the table and writes the result
 * into the read-only ed3. The table is a flat series of independent if statements that each assign
 * the field c, so the last rule that matches decides the value. Any menu selection opens
 * MainActivity.
 */
package com.cyteza.moonshinecalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class TemperatureCorrection extends AppCompatActivity {
	/**
	 * b1 opens the help dialog; b2 runs the correction.
	 */
	Button b1;
	Button b2;

	/**
	 * Reset to 0 on each click; if no rule below matches, no correction is made.
	 */
	double c;
	/**
	 * ed1 and ed2 take the two numbers; ed3 only shows the result.
	 */
	EditText ed1;
	EditText ed2;
	EditText ed3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temperature_correction);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

		b1 = findViewById(R.id.button1);
		b2 = findViewById(R.id.button01);
		ed1 = findViewById(R.id.editText1);
		ed2 = findViewById(R.id.editText2);
		ed3 = findViewById(R.id.editText3);
		// Disabled so the user cannot type into the output; setText still updates it.
		ed3.setEnabled(false);
		// Alert on click question button
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Add image
				ImageView view = new ImageView(
						TemperatureCorrection.this);
				view.setImageResource(R.drawable.tabl);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						TemperatureCorrection.this);
				// The image view is the dialog's custom content, shown with the message and a
				// single button that only closes the dialog.
				builder.setView(view);
				builder.setMessage(R.string.tc05).setCancelable(true)
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.setTitle(R.string.tc06);
				alert.show();
			}
		});
		// Button for result
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				try {
					// Get value
					double d1 = Double.parseDouble(String.valueOf(ed1.getText()));
					double d2 = Double.parseDouble(String.valueOf(ed2.getText()));
					c = 0;
					// Correction by table temperature
					if (d1 > 0 && d1 < 20 && d2 > 0) {
						c = 0;
					}
					// Band for d1 strictly between 19 and 60. For example, d1 = 40 and d2 = 12
					// fall in the 10–15 step, so c = 2 and the result is 42.0.
					if (d1 > 19 && d1 < 60 && d2 == 0) {
						c = 6;
					}
					if (d1 > 19 && d1 < 60 && d2 > 0 && d2 < 5) {
						c = 6;
					}
					// Exact multiples of 5 have their own rules. Here d2 = 5 takes the value of
					// the step below it, while d2 = 25 further down takes the value of the step
					// above it (-2).
					if (d1 > 19 && d1 < 60 && d2 == 5) {
						c = 6;
					}
					if (d1 > 19 && d1 < 60 && d2 > 5 && d2 < 10) {
						c = 4;
					}
					if (d1 > 19 && d1 < 60 && d2 == 10) {
						c = 4;
					}
					if (d1 > 19 && d1 < 60 && d2 > 10 && d2 < 15) {
						c = 2;
					}
					if (d1 > 19 && d1 < 60 && d2 == 15) {
						c = 2;
					}
					if (d1 > 19 && d1 < 60 && d2 > 15 && d2 < 20) {
						c = 1;
					}
					if (d1 > 19 && d1 < 60 && d2 == 20) {
						c = 0;
					}
					if (d1 > 19 && d1 < 60 && d2 > 20 && d2 < 25) {
						c = -1;
					}
					if (d1 > 19 && d1 < 60 && d2 == 25) {
						c = -2;
					}
					if (d1 > 19 && d1 < 60 && d2 > 25 && d2 < 30) {
						c = -2;
					}
					if (d1 > 19 && d1 < 60 && d2 == 30) {
						c = -4;
					}
					if (d1 > 19 && d1 < 60 && d2 > 30 && d2 < 35) {
						c = -4;
					}
					if (d1 > 19 && d1 < 60 && d2 == 35) {
						c = -6;
					}
					// d2 has no upper limit here; every value above 35 takes the last step.
					if (d1 > 19 && d1 < 60 && d2 > 35) {
						c = -6;
					}
					// Band for d1 above 59 and below 80. Because it comes after the first band, 59
					// < d1 < 60 ends with these values. For example, d1 = 70 and d2 = 27 give c =
					// -1 and a result of 69.0.
					if (d1 > 59 && d1 < 80 && d2 == 0) {
						c = 5;
					}
					if (d1 > 59 && d1 < 80 && d2 > 0 && d2 < 5) {
						c = 5;
					}
					if (d1 > 59 && d1 < 80 && d2 == 5) {
						c = 5;
					}
					if (d1 > 59 && d1 < 80 && d2 > 5 && d2 < 10) {
						c = 3;
					}
					if (d1 > 59 && d1 < 80 && d2 == 10) {
						c = 3;
					}
					if (d1 > 59 && d1 < 80 && d2 > 10 && d2 < 15) {
						c = 2;
					}
					if (d1 > 59 && d1 < 80 && d2 == 15) {
						c = 2;
					}
					if (d1 > 59 && d1 < 80 && d2 > 15 && d2 < 20) {
						c = 1;
					}
					if (d1 > 59 && d1 < 80 && d2 == 20) {
						c = 0;
					}
					if (d1 > 59 && d1 < 80 && d2 > 20 && d2 < 25) {
						c = -1;
					}
					if (d1 > 59 && d1 < 80 && d2 == 25) {
						c = -1;
					}
					if (d1 > 59 && d1 < 80 && d2 > 25 && d2 < 30) {
						c = -1;
					}
					if (d1 > 59 && d1 < 80 && d2 == 30) {
						c = -3;
					}
					if (d1 > 59 && d1 < 80 && d2 > 30 && d2 < 35) {
						c = -3;
					}
					if (d1 > 59 && d1 < 80 && d2 == 35) {
						c = -5;
					}
					if (d1 > 59 && d1 < 80 && d2 > 35) {
						c = -5;
					}
					// Open-ended band for d1 above 79, which overrides the previous band for 79 <
					// d1 < 80. For example, d1 = 85 and d2 = 40 give c = -4 and a result of 81.0.
					if (d1 > 79 && d2 == 0) {
						c = 4;
					}
					if (d1 > 79 && d2 > 0 && d2 < 5) {
						c = 4;
					}
					if (d1 > 79 && d2 == 5) {
						c = 4;
					}
					if (d1 > 79 && d2 > 5 && d2 < 10) {
						c = 3;
					}
					if (d1 > 79 && d2 == 10) {
						c = 3;
					}
					if (d1 > 79 && d2 > 10 && d2 < 15) {
						c = 1;
					}
					if (d1 > 79 && d2 == 15) {
						c = 1;
					}
					if (d1 > 79 && d2 > 15 && d2 < 20) {
						c = 1;
					}
					if (d1 > 79 && d2 == 20) {
						c = 0;
					}
					if (d1 > 79 && d2 > 20 && d2 < 25) {
						c = -1;
					}
					if (d1 > 79 && d2 == 25) {
						c = -1;
					}
					if (d1 > 79 && d2 > 25 && d2 < 30) {
						c = -1;
					}
					if (d1 > 79 && d2 == 30) {
						c = -1;
					}
					if (d1 > 79 && d2 > 30 && d2 < 35) {
						c = -3;
					}
					if (d1 > 79 && d2 == 35) {
						c = -3;
					}
					if (d1 > 79 && d2 > 35) {
						c = -4;
					}
					// Calculate result
					double res = d1 + c;
					ed3.setText(String.valueOf(res));
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(),
							getString(R.string.so), Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Runs for any menu item, including the home arrow. It opens MainActivity through a new Intent
	 * without calling finish(), then still passes the item to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item)
	{
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		return super.onOptionsItemSelected(item);
	};

	}
