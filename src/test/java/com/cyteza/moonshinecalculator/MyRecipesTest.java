/*
 * Robolectric tests of the recipe book, driven as a user would. A list button opens NewNote,
 * saving there starts a new MyRecipes, and each helper returns that new list so later steps act on
 * the current screen. The recipes outlive each list instance: a reopened list keeps its deletions
 * and its sort order.
 */
package com.cyteza.moonshinecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyRecipesTest {

    /**
     * Checking the target class first makes a wrong destination fail here, not later as a cast or
     * a missing view. Idling lets posted work finish before the list is read.
     */
    static MyRecipes open(Intent intent) {
        assertEquals(MyRecipes.class.getName(), intent.getComponent().getClassName());
        MyRecipes list = Robolectric.buildActivity(MyRecipes.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Fills in NewNote as the intent opens it, saves, and returns the list that saving opens. */
    static MyRecipes write(Intent intent, String heading, String note) {
        // The intent is used as the list sent it, so an edit intent opens NewNote already filled
        // with that recipe.
        assertEquals(NewNote.class.getName(), intent.getComponent().getClassName());
        NewNote newNote = Robolectric.buildActivity(NewNote.class, intent).setup().get();
        ((EditText) newNote.findViewById(R.id.editTextMyRecipe01)).setText(heading);
        ((EditText) newNote.findViewById(R.id.editTextMyRecipe02)).setText(note);
        newNote.findViewById(R.id.buttonMyRecipe02).performClick();
        // Saving starts a MyRecipes activity, and that intent is followed to get the updated list.
        return open(shadowOf(newNote).getNextStartedActivity());
    }

    static MyRecipes add(MyRecipes list, String heading, String note) {
        list.findViewById(R.id.buttonRecipes01).performClick();
        return write(shadowOf(list).getNextStartedActivity(), heading, note);
    }

    /**
     * Starts from the list as stored. Each heading gets the note "note " plus itself, so "A" gives
     * "A/note A".
     */
    static MyRecipes withRecipes(String... headings) {
        MyRecipes list = open(new Intent(RuntimeEnvironment.getApplication(), MyRecipes.class));
        for (String heading : headings) {
            list = add(list, heading, "note " + heading);
        }
        return list;
    }

    /** The rows as "heading/note", as the list shows them. */
    static String rows(MyRecipes list) {
        // Rows come from the adapter's getView with no view to recycle, so rows that are not laid
        // out are counted too. The trailing space is trimmed, and an empty list gives "".
        ListView listView = list.findViewById(R.id.listViewMR01);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            rows.append(((TextView) row.findViewById(R.id.textViewItemListView01)).getText()).append('/')
                    .append(((TextView) row.findViewById(R.id.textViewItemListView02)).getText()).append(' ');
        }
        return rows.toString().trim();
    }

    static int notice(MyRecipes list) {
        // Visibility of the list's notice view, which the tests expect to be VISIBLE with no
        // recipes and INVISIBLE otherwise.
        return list.findViewById(R.id.textViewRecipes01).getVisibility();
    }

    static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog deleteDialog(MyRecipes list, int position) {
        ListView listView = list.findViewById(R.id.listViewMR01);
        // getChildAt counts laid-out children, so position must be a row on screen, which holds
        // for these short lists.
        listView.getChildAt(position).findViewById(R.id.buttonItemListView01).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title check makes sure the latest dialog is the delete confirmation, not some other
        // dialog.
        assertEquals(list.getString(R.string.tv27), shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void addPutsTheRecipeAtTheEnd() {
        MyRecipes list = withRecipes();
        assertEquals(View.VISIBLE, notice(list));
        list = add(list, "Sugar wash", "6 kg sugar");
        list = add(list, "Apple", "pressed");
        assertEquals("Sugar wash/6 kg sugar Apple/pressed", rows(list));
        // The notice is expected INVISIBLE, not GONE, once a recipe exists.
        assertEquals(View.INVISIBLE, notice(list));
    }

    @Test
    public void tapOnARowEditsThatRecipeInPlace() {
        MyRecipes list = withRecipes("A", "B", "C");
        ListView listView = list.findViewById(R.id.listViewMR01);
        View row = listView.getChildAt(1);
        // The delete button must not take focus, or the row's item click would not reach the list.
        assertFalse(row.findViewById(R.id.buttonItemListView01).isFocusable());
        listView.performItemClick(row, 1, 1);
        Intent edit = shadowOf(list).getNextStartedActivity();
        NewNote newNote = Robolectric.buildActivity(NewNote.class, edit).setup().get();
        assertEquals("note B", ((EditText) newNote.findViewById(R.id.editTextMyRecipe02)).getText().toString());
        // Saving through the same edit intent replaces B in the middle instead of appending a new
        // row.
        list = write(edit, "B2", "new");
        assertEquals("A/note A B2/new C/note C", rows(list));
    }

    @Test
    public void deleteRemovesOnlyWhenConfirmed() {
        MyRecipes list = withRecipes("A", "B");
        // The negative button leaves both rows. Each positive answer removes row 0.
        answer(deleteDialog(list, 0), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("A/note A B/note B", rows(list));
        answer(deleteDialog(list, 0), DialogInterface.BUTTON_POSITIVE);
        assertEquals("B/note B", rows(list));
        answer(deleteDialog(list, 0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, notice(list));
        // A freshly opened list is empty too, so the delete was stored, not only taken off the
        // screen.
        assertEquals("", rows(open(new Intent(list, MyRecipes.class))));
    }

    @Test
    public void sortOrdersByHeadingThenReversesAndIsKept() {
        MyRecipes list = withRecipes("b", "C", "a");
        list.findViewById(R.id.buttonRecipes02).performClick();
        // b, C, a sort to C, a, b: uppercase comes before lowercase, so the comparison is
        // case-sensitive. A second press gives the reverse.
        assertEquals("C/note C a/note a b/note b", rows(list));
        list = open(new Intent(list, MyRecipes.class));
        assertEquals("C/note C a/note a b/note b", rows(list));
        list.findViewById(R.id.buttonRecipes02).performClick();
        assertEquals("b/note b a/note a C/note C", rows(list));
    }

    @Test
    public void cancelAndUpGoWhereTheCodeSends() {
        MyRecipes list = withRecipes();
        // Up on the list starts MainActivity. NewNote is then built with no intent, and both its
        // cancel button and its Up must lead to MyRecipes.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        NewNote newNote = Robolectric.buildActivity(NewNote.class).setup().get();
        newNote.findViewById(R.id.buttonMyRecipe01).performClick();
        open(shadowOf(newNote).getNextStartedActivity());
        shadowOf(newNote).clickMenuItem(android.R.id.home);
        open(shadowOf(newNote).getNextStartedActivity());
    }
}
