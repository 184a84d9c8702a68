/*
 * Robolectric test that clicks each start-screen button in turn and checks that the next started
 * activity is the screen paired with it.
 */
package com.cyteza.moonshinecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenOpensEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.buttonMain01, R.id.buttonMain02, R.id.buttonMain03};
        Class<?>[] screens = {TemperatureCorrection.class, VolumeFermentationTank.class, MyRecipes.class};
        // getNextStartedActivity takes each intent off the queue, so the two arrays must stay
        // index-aligned and in click order.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
