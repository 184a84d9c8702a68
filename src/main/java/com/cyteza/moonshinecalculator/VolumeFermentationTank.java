/*
 * Takes one number, scales it by 0.75 into the shared field c, and fills four read-only result
 * fields from it according to two spinners. The first spinner picks which of three calculate
 * methods runs and which resource list the second spinner offers. The second spinner's position
 * then picks the divisor or multiplier inside that method. Each calculate method also relabels the
 * mass and yeast TextViews. The click handler must set c before dispatching, because the methods
 * read only the field and never the input. onCreate also requests an ad banner and wires a help
 * button that shows a text dialog.
 */
package com.cyteza.moonshinecalculator;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VolumeFermentationTank extends AppCompatActivity {
	
	Button b1;
	Button b2;

	/**
	 * Written by the result button from the last successfully parsed input and read by all three
	 * calculate methods.
	 */
	double c;
	TextView mass;
	TextView yeast;
	/**
	 * Replaced on every selection in spinnerRaw; positions other than 0–2 leave the previous list
	 * in place.
	 */
	ArrayAdapter<CharSequence> adapter2;
	Spinner spinnerRaw;
	Spinner spinnerModule;

	EditText et1;
	EditText et2;
	EditText et3;
	EditText et4;
	EditText et5;

	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_volume_fermentation_tank);
		// Load ad
		mAdView = findViewById(R.id.adView);

		// Builds a request with no options set and starts loading the banner once per onCreate.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		b1 = findViewById(R.id.buttonVoluneTank);
		b2 = findViewById(R.id.buttonVopros);
		mass = findViewById(R.id.tvVolumeTank02);
		yeast = findViewById(R.id.textView6);

		et1 = findViewById(R.id.etVolumeTank);
		et2 = findViewById(R.id.etVolumeTank01);
		et3 = findViewById(R.id.etVolumeTank02);
		et4 = findViewById(R.id.etVolumeTank04);
		et5 = findViewById(R.id.etVolumeTank05);

		spinnerRaw = findViewById(R.id.spinner1);
		spinnerModule = findViewById(R.id.spinner2);

		// et2–et5 only display results; setText still works on them.
		et2.setEnabled(false);
		et3.setEnabled(false);
		et4.setEnabled(false);
		et5.setEnabled(false);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// Option for main spinner
		ArrayAdapter<CharSequence> adapterRaw = ArrayAdapter
				.createFromResource(this, R.array.raw,
						android.R.layout.simple_spinner_item);
		adapterRaw
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerRaw.setAdapter(adapterRaw);
		// The module positions read by the calculate methods are indexes into whichever list is
		// set here, so changing a resource array changes which branch each choice reaches.
		spinnerRaw.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int pos, long id) {
				// Option for second spinner
				if (pos == 0) {
				adapter2 = ArrayAdapter.createFromResource(getApplicationContext(), R.array.module,
									android.R.layout.simple_spinner_item);
						adapter2
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						spinnerModule.setAdapter(adapter2);
			}

				if (pos == 1) {
					adapter2 = ArrayAdapter.createFromResource(
							getApplicationContext(), R.array.module2,
							android.R.layout.simple_spinner_item);
					adapter2
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinnerModule.setAdapter(adapter2);
				}

				if (pos == 2) {
					adapter2 = ArrayAdapter.createFromResource(
							getApplicationContext(), R.array.module3,
							android.R.layout.simple_spinner_item);
					adapter2
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinnerModule.setAdapter(adapter2);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Button for result
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				try {
					// Get value and calculation
					float d1 = Float.parseFloat(String.valueOf(et1.getText()));
					// The float is widened to double before the multiply. For example, an input of
					// 20 gives c = 15.0 in et2.
					c = d1 * 0.75;
					et2.setText(String.valueOf(c));
					// Start calculation volume
					if (spinnerRaw.getSelectedItemPosition() == 0) {
						calculateSugar();
					}
					if (spinnerRaw.getSelectedItemPosition() == 1) {
						calculateGrain();
					}
					if (spinnerRaw.getSelectedItemPosition() == 2) {
						calculateBerries();
					}
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(),
							getString(R.string.so), Toast.LENGTH_LONG).show();
				}
			}
		});
		// Button "?"
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						VolumeFermentationTank.this);
				builder.setMessage(R.string.tv17).setCancelable(true)
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.setTitle(R.string.tv18);
				alert.show();
			}
		});
	}
//Calculation of sugar
		public void calculateSugar() {
			// The labels are set before computing, so they change even when no module branch
			// matches.
			mass.setText(R.string.tv1);
			yeast.setText(R.string.tv6);
		try {
			// Each quotient is rounded to three decimals. Math.round returns a long, and the
			// (double) cast keeps the fraction when dividing by 1000. With c = 15, 15 / 3.66 =
			// 4.09836... becomes 4.098.
			double d2 = (double) Math.round(c / 3.66 * 1000) / 1000;
			double d3 = (double) Math.round(c / 4.16 * 1000) / 1000;
			double d4 = (double) Math.round(c / 4.66 * 1000) / 1000;
			double d5 = (double) Math.round(c / 5.16 * 1000) / 1000;
			double d6 = (double) Math.round(c / 5.66 * 1000) / 1000;
			// The module position selects one of the five quotients, all computed beforehand. et4
			// gets the quotient times 100 and et5 gets it times 20, each truncated toward zero by
			// the int cast. With c = 15 at position 0, 4.098 gives 409 and 81. Positions above 4
			// leave et3–et5 unchanged.
			if (spinnerModule.getSelectedItemPosition() == 0) {
				et3.setText(String.valueOf(d2));
				int d7 = (int) (d2 * 100);
				et4.setText(String.valueOf(d7));
				int d8 = (int) (d2 * 20);
				et5.setText(String.valueOf(d8));
			}
			if (spinnerModule.getSelectedItemPosition() == 1) {
				et3.setText(String.valueOf(d3));
				int d7 = (int) (d3 * 100);
				et4.setText(String.valueOf(d7));
				int d8 = (int) (d3 * 20);
				et5.setText(String.valueOf(d8));
			}
			if (spinnerModule.getSelectedItemPosition() == 2) {
				et3.setText(String.valueOf(d4));
				int d7 = (int) (d4 * 100);
				et4.setText(String.valueOf(d7));
				int d8 = (int) (d4 * 20);
				et5.setText(String.valueOf(d8));
			}
			if (spinnerModule.getSelectedItemPosition() == 3) {
				et3.setText(String.valueOf(d5));
				int d7 = (int) (d5 * 100);
				et4.setText(String.valueOf(d7));
				int d8 = (int) (d5 * 20);
				et5.setText(String.valueOf(d8));
			}
			if (spinnerModule.getSelectedItemPosition() == 4) {
				et3.setText(String.valueOf(d6));
				int d7 = (int) (d6 * 100);
				et4.setText(String.valueOf(d7));
				int d8 = (int) (d6 * 20);
				et5.setText(String.valueOf(d8));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

//Calculation of grain
	public void calculateGrain() {
		mass.setText(R.string.tv16);
		yeast.setText(R.string.tv6);
		try {
			// Follows the same pattern as calculateSugar, but with two divisors and a multiplier
			// of 50 for et4. With c = 15 at position 0, 15 / 3.72 rounds to 4.032, giving et4 =
			// 201 and et5 = 80.
			double d2 = (double) Math.round(c / 3.72 * 1000) / 1000;
			double d3 = (double) Math.round(c / 4.72 * 1000) / 1000;
			if (spinnerModule.getSelectedItemPosition() == 0) {
				et3.setText(String.valueOf(d2));
				int d7 = (int) (d2 * 50);
				et4.setText(String.valueOf(d7));
				int d8 = (int) (d2 * 20);
				et5.setText(String.valueOf(d8));
			}
			if (spinnerModule.getSelectedItemPosition() == 1) {
				et3.setText(String.valueOf(d3));
				int d7 = (int) (d3 * 50);
				et4.setText(String.valueOf(d7));
				int d8 = (int) (d3 * 20);
				et5.setText(String.valueOf(d8));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

//Calculation of berries
	public void calculateBerries() {
		mass.setText(R.string.tv15);
		yeast.setText(R.string.tv14);
		try {
			// Position 0 shows c unrounded. The int cast happens before the multiply, so et5 is
			// three times the truncated value. An input of 21 gives c = 15.75, et4 = 15 and et5 =
			// 45.
			if (spinnerModule.getSelectedItemPosition() == 0) {
				et3.setText(String.valueOf(c));
				int d7 = (int) (c);
				et4.setText(String.valueOf(d7));
				int d8 = (int) (c) * 3;
				et5.setText(String.valueOf(d8));
			}
			if (spinnerModule.getSelectedItemPosition() == 1) {
				// Position 1 takes three quarters of c, rounded to three decimals. With c = 15
				// this gives 11.25, so et4 = 11 and et5 = 33.
				double d2 = (double) Math.round((c - c * 0.25) * 1000) / 1000;
				et3.setText(String.valueOf(d2));
				int d7 = (int) (d2);
				et4.setText(String.valueOf(d7));
				int d8 = d7 * 3;
				et5.setText(String.valueOf(d8));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	// Crossing on back arrow

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The up arrow finishes this activity and returns true to mark the item handled; other
		// items go to the superclass.
		if (id == android.R.id.home) {
			finish();
			return true;

		}

		return super.onOptionsItemSelected(item);
	}

}
