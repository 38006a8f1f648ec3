/*
 * Clicks each menu entry of MainActivity in turn under Robolectric and checks that the intent it
 * starts names the matching activity class.
 */
package com.belteria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belteria.app.AppGroupActivity;
import com.belteria.bug.BugActivity;
import com.belteria.dev.DevActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher activity, as the README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void eachEntryOpensItsScreen() {
		// setup() drives the activity through create, start and resume, so onCreate has bound the
		// listeners before the clicks.
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tvDevice).performClick();
		// getNextStartedActivity takes the oldest intent off the shadow's queue, so each assertion
		// sees only the start caused by the click just before it.
		assertEquals(DevActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.tvApp).performClick();
		assertEquals(AppGroupActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.tvBugSuggestion).performClick();
		assertEquals(BugActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
