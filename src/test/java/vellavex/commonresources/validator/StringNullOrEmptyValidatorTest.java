/*
 * Checks that StringNullOrEmptyValidator accepts a non-empty string and returns an error status
 * for null, empty or non-string values.
 */
package vellavex.commonresources.validator;

import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

public class StringNullOrEmptyValidatorTest {

	@Test
	void textIsOkNullOrEmptyIsAnError() {
		StringNullOrEmptyValidator validator = new StringNullOrEmptyValidator();
		assertTrue(validator.validate("text").isOK());

		IStatus empty = validator.validate("");
		assertEquals(IStatus.ERROR, empty.getSeverity());
		assertEquals("The text must not be empty.", empty.getMessage());
		assertEquals("The text must not be empty.", validator.validate(null).getMessage());

		// setMessageParts replaces only the subject of the default message, while a constructor
		// message replaces the whole text.
		validator.setMessageParts("Name");
		assertEquals("Name must not be empty.", validator.validate(null).getMessage());
		assertEquals("custom", new StringNullOrEmptyValidator("custom").validate("").getMessage());

		// A non-string value gets an error naming the value's class.
		IStatus notAString = validator.validate(5);
		assertEquals(IStatus.ERROR, notAString.getSeverity());
		assertTrue(notAString.getMessage().contains("java.lang.Integer"));
	}
}
