/*
 * Opening the licence screen shows its terms, and tapping the agree area stores licence status "1"
 * and opens registration with its email field visible.
 */
package com.selbetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selbetro.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LicenseAgreementActivityTest extends ScreenTest {

	@Test
	public void agreeingStoresTheStatusAndOpensRegistration() {
		LicenseAgreementActivity licence = Robolectric.buildActivity(LicenseAgreementActivity.class)
				.setup().get();
		assertTrue(texts(licence).toString().contains("By tapping \"I agree\" you accept these terms."));

		// The agree tap lands on this layout, not on a button.
		licence.findViewById(R.id.licn_agr_act_linear1).performClick();

		assertEquals("1", PreferenceUtils.getLicenseStatus(licence));
		RegisterationActivity registration = next(licence, RegisterationActivity.class);
		assertTrue(registration.findViewById(R.id.required_info_emailEditText).isShown());
	}
}
