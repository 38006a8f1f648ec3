/*
 * Checks that BugActivity starts under Robolectric and that tapping its ivTopBack arrow finishes
 * it.
 */
package com.belteria.bug;

import static org.junit.Assert.assertTrue;

import com.belteria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BugActivityTest {
	@Test
	public void opensAndBackArrowClosesIt() {
		BugActivity activity = Robolectric.buildActivity(BugActivity.class).setup().get();
		activity.findViewById(R.id.ivTopBack).performClick();
		assertTrue(activity.isFinishing());
	}
}
