/*
 * Tests the in-app language list using the row and saved helpers from LanguageStartActivityTest.
 * The code in "data" under KEY_LANGUAGE is set before creation so the list can mark it. Picking a
 * row saves that row's code and returns to MainActivity; the back arrow returns without saving.
 */
package com.dalledor.leveltool.ruler.language;

import static com.dalledor.leveltool.ruler.language.LanguageStartActivityTest.row;
import static com.dalledor.leveltool.ruler.language.LanguageStartActivityTest.saved;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void pickSavesAndReturnsToMain_backArrowOnlyReturns() {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("KEY_LANGUAGE", "es").commit();
        LanguageActivity a = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals("English", row(list, 0));
        // The saved "es" appears as Spanish at position 2, with a star marking the current choice.
        assertEquals("Spanish*", row(list, 2));

        // Row 1 holds the code "hi", which the next line expects saved.
        list.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("hi", saved(a));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        a = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        a.findViewById(R.id.btn_back).performClick();
        // The code is still "hi" from the earlier pick, so back leaves the saved language as it
        // was.
        assertEquals("hi", saved(a));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
