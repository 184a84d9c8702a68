/*
 * Robolectric tests drive the two calculator screens through their views alone. type fills a
 * field, a performClick on the screen's button runs the calculation, and text reads the result
 * back. Each empty-input case is checked through the latest toast and a field left blank.
 * checkHelp checks and closes a help dialog. tank builds a fermentation-tank screen with chosen
 * spinner positions and a volume, and assertTank checks the labels, the hydromodule list and four
 * result fields.
 */
package com.cyteza.moonshinecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * The cast to TextView also covers EditText fields, whose getText returns an Editable, so
     * toString gives a plain String for assertEquals.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Checks the open help dialog's title and message, then closes it with OK. */
    static AlertDialog checkHelp(Activity activity, int title, int message) {
        // Takes whatever dialog was shown last, so this must run right after the click that opens
        // the help.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Idling the main looper lets the dismissal that the click posts take effect before
        // isShowing is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The closed dialog is returned so a caller can still look into its views, as the table
        // check does.
        return dialog;
    }

    @Test
    public void temperatureCorrectionAddsTheTableCorrection() {
        TemperatureCorrection screen = Robolectric.buildActivity(TemperatureCorrection.class).setup().get();
        // 90 and 12 give 91.0, a correction of +1. The result is shown as a double's string, hence
        // the trailing ".0".
        type(screen, R.id.editText1, "90");
        type(screen, R.id.editText2, "12");
        screen.findViewById(R.id.button01).performClick();
        assertEquals("91.0", text(screen, R.id.editText3));
        // 40 and 30 give 36.0, a correction of -4. This is the value the next case must not carry
        // over.
        type(screen, R.id.editText1, "40");
        type(screen, R.id.editText2, "30");
        screen.findViewById(R.id.button01).performClick();
        assertEquals("36.0", text(screen, R.id.editText3));
        // No rule covers 10 and 0: no correction, not the previous -4.
        type(screen, R.id.editText1, "10");
        type(screen, R.id.editText2, "0");
        screen.findViewById(R.id.button01).performClick();
        assertEquals("10.0", text(screen, R.id.editText3));
    }

    @Test
    public void temperatureCorrectionRefusesAnEmptyField() {
        TemperatureCorrection screen = Robolectric.buildActivity(TemperatureCorrection.class).setup().get();
        // Only the first field is filled, so the click must raise the toast and leave the result
        // field untouched.
        type(screen, R.id.editText1, "90");
        screen.findViewById(R.id.button01).performClick();
        assertEquals(screen.getString(R.string.so), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.editText3));
    }

    @Test
    public void temperatureCorrectionHelpShowsTheTableAndUpGoesToMain() {
        TemperatureCorrection screen = Robolectric.buildActivity(TemperatureCorrection.class).setup().get();
        screen.findViewById(R.id.button1).performClick();
        AlertDialog dialog = checkHelp(screen, R.string.tc06, R.string.tc05);
        // The help's custom view holds the table as its first child, an ImageView that must have a
        // drawable.
        ImageView table = (ImageView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertNotNull(table.getDrawable());
        // Up here starts MainActivity, unlike the tank screen, whose Up finishes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    static VolumeFermentationTank tank(String volume, int raw, int module) {
        VolumeFermentationTank screen = Robolectric.buildActivity(VolumeFermentationTank.class).setup().get();
        ((Spinner) screen.findViewById(R.id.spinner1)).setSelection(raw);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) screen.findViewById(R.id.spinner2)).setSelection(module);
        type(screen, R.id.etVolumeTank, volume);
        // The click runs even when volume is empty, which tankRefusesAnEmptyVolume relies on.
        screen.findViewById(R.id.buttonVoluneTank).performClick();
        return screen;
    }

    static void assertTank(VolumeFermentationTank screen, int mass, int yeast, int modules, String... values) {
        assertEquals(screen.getString(mass), text(screen, R.id.tvVolumeTank02));
        assertEquals(screen.getString(yeast), text(screen, R.id.textView6));
        // The hydromodules shown are the raw material's own: their last one is that array's last.
        Spinner spinner = screen.findViewById(R.id.spinner2);
        String[] expected = screen.getResources().getStringArray(modules);
        assertEquals(expected[expected.length - 1], spinner.getItemAtPosition(spinner.getCount() - 1).toString());
        // Only these four fields are checked, in this order, so values must hold at least four
        // strings.
        int[] fields = {R.id.etVolumeTank01, R.id.etVolumeTank02, R.id.etVolumeTank04, R.id.etVolumeTank05};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], text(screen, fields[i]));
        }
    }

    @Test
    public void tankGivesTheAmountsForEachRawMaterial() {
        // In all three cases a volume of 40 gives 30.0 in the first field, whatever the raw
        // material or hydromodule. Index 2 with module 1 also switches the yeast label, to tv14.
        assertTank(tank("40", 0, 0), R.string.tv1, R.string.tv6, R.array.module, "30.0", "8.197", "819", "163");
        assertTank(tank("40", 1, 0), R.string.tv16, R.string.tv6, R.array.module2, "30.0", "8.065", "403", "161");
        assertTank(tank("40", 2, 1), R.string.tv15, R.string.tv14, R.array.module3, "30.0", "22.5", "22", "66");
    }

    @Test
    public void tankRefusesAnEmptyVolume() {
        VolumeFermentationTank screen = tank("", 0, 0);
        assertEquals(screen.getString(R.string.so), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.etVolumeTank02));
    }

    @Test
    public void tankHelpOpensAndUpClosesTheScreen() {
        VolumeFermentationTank screen = Robolectric.buildActivity(VolumeFermentationTank.class).setup().get();
        screen.findViewById(R.id.buttonVopros).performClick();
        checkHelp(screen, R.string.tv18, R.string.tv17);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        // isFinishing being true shows that Up closes this screen instead of starting another.
        assertTrue(screen.isFinishing());
    }
}
