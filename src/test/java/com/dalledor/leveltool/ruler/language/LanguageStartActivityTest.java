/*
 * Robolectric tests of the language-picker screen: which locale it applies, how it orders and
 * marks its seven rows, and that a tapped language is stored only when done is pressed, after
 * which IntroScreen opens and the screen finishes. The helpers work together this way: start seeds
 * the "data" preferences before the activity is built, row lays out and reads a row, and saved
 * reads the stored code back.
 */
package com.dalledor.leveltool.ruler.language;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.IntroScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageStartActivityTest {

    /** Lays the list out tall enough for every row and returns row i as "Name*" (* = marked). */
    static String row(RecyclerView list, int i) {
        // The list is laid out 4000 pixels tall so all seven rows are bound; findViewByPosition
        // returns null for a row that was not laid out, which would fail the next line.
        int w = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        list.measure(w, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = list.getLayoutManager().findViewByPosition(i);
        ImageView radio = row.findViewById(R.id.iv_language_radio);
        // A row counts as marked only if its radio image was created from the selected drawable
        // resource.
        boolean marked = shadowOf(radio.getDrawable()).getCreatedFromResId() == R.drawable.ic_rd_select;
        return ((TextView) row.findViewById(R.id.tv_language_name)).getText() + (marked ? "*" : "");
    }

    static LanguageStartActivity start(String saved) {
        if (saved != null) {
            // commit writes synchronously, so the value is stored before setup lets the activity
            // read it.
            RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                    .edit().putString("KEY_LANGUAGE", saved).commit();
        }
        return Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
    }

    static String saved(Context c) {
        return c.getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", null);
    }

    @Test
    public void savedLanguageFirstAndMarked_tapAndDoneSaveAndOpenIntro() {
        LanguageStartActivity a = start("fr");
        assertEquals("fr", a.getResources().getConfiguration().getLocales().get(0).getLanguage());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
        // The saved French moves to the top with the mark, and the other six keep their order.
        String[] shown = {"French*", "English", "Hindi", "Spanish", "Portuguese", "Indonesian", "German"};
        for (int i = 0; i < 7; i++) assertEquals(shown[i], row(list, i));

        list.getLayoutManager().findViewByPosition(6).performClick();
        assertEquals("French", row(list, 0));
        assertEquals("German*", row(list, 6));
        // Tapping only moves the mark; the stored code is still the old one until done is pressed.
        assertEquals("fr", saved(a));

        a.findViewById(R.id.iv_done).performClick();
        assertEquals("de", saved(a));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(IntroScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void nothingSavedKeepsEnglishFirst_unknownCodeMovesAndMarksNone() {
        // With nothing stored, English stays first and is the one marked, and done stores "en".
        LanguageStartActivity a = start(null);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals("English*", row(list, 0));
        a.findViewById(R.id.iv_done).performClick();
        assertEquals("en", saved(a));

        // An unknown code leaves the order as it is and leaves both checked rows unmarked.
        list = start("zz").findViewById(R.id.recyclerView);
        assertEquals("English", row(list, 0));
        assertEquals("German", row(list, 6));
    }
}
