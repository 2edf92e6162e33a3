/*
 * Checks messages and causes of two exception types. StacktracePersistor falls back to a fixed
 * default text unless it is given its own, and FileSignException keeps both the message and the
 * cause.
 */
package vellavex.commonresources.exceptions;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ExceptionsTest {

	@Test
	void stacktracePersistorUsesItsDefaultMessage() {
		IllegalStateException cause = new IllegalStateException("cause");
		String defaultMessage = "An unexpected error occurred; see the stack trace.";
		assertEquals(defaultMessage, new StacktracePersistor().getMessage());
		StacktracePersistor withCause = new StacktracePersistor(cause);
		// Given only a cause, the message is still the default text, not the cause's message.
		assertEquals(defaultMessage, withCause.getMessage());
		assertSame(cause, withCause.getCause());
		assertEquals("own", new StacktracePersistor("own", cause).getMessage());

		FileSignException signing = new FileSignException("not signed", cause);
		assertEquals("not signed", signing.getMessage());
		assertSame(cause, signing.getCause());
	}
}
