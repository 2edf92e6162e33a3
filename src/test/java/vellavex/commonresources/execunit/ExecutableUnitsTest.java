/*
 * Exercises the execution-unit types without a running platform. It covers parameter collection in
 * MetricInputContainer, adaptation through DefaultAdaptableWithMetricInput, the message texts of
 * MethodError, and reading the method and field annotations by reflection at run time.
 */
package vellavex.commonresources.execunit;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import vellavex.commonresources.execunit.adaptables.DefaultAdaptableWithMetricInput;
import vellavex.commonresources.execunit.tags.FieldAnnotation;
import vellavex.commonresources.execunit.tags.FieldType;
import vellavex.commonresources.execunit.tags.MethodAnnotation;
import vellavex.commonresources.execunit.tags.MethodError;
import vellavex.commonresources.execunit.tags.MethodReturnType;

public class ExecutableUnitsTest {

	/**
	 * Carries only the annotations that tagsAreReadAtRunTime reads; run has an empty body and
	 * limit is never set.
	 */
	static class Metric {
		@FieldAnnotation(fieldType = FieldType.INOUT, fieldName = "Limit")
		int limit;

		@MethodAnnotation(priority = 2, parameterNames = { "limit" }, methodError = MethodError.NOT_ENABLED)
		public void run() {
		}
	}

	@Test
	void metricInputTakesParameters() {
		MetricInputContainer input = new MetricInputContainer();
		input.addParameter("a", 1);
		// The second "a" replaces the first, leaving two parameters: "a" as 3 and "b" as "two".
		input.addParameters(new ActionParameter("b", "two"), new ActionParameter("a", 3));
		assertEquals(3, input.getParameter("a"));
		assertEquals("two", input.getParameter("b"));
		assertEquals(2, input.getAllParameters().size());

		DefaultAdaptableWithMetricInput adaptable = new DefaultAdaptableWithMetricInput(input);
		assertSame(input, adaptable.getAdapter(MetricInputContainer.class));
		// Only MetricInputContainer is offered; asking for the supertype Object returns null
		// rather than the input.
		assertNull(adaptable.getAdapter(Object.class));
	}

	@Test
	void methodErrorsHaveTheirTexts() {
		assertEquals("An unknown error occurred.", MethodError.UNKNOWN_ERROR.getMessageText());
		assertEquals("The method is not enabled.", MethodError.NOT_ENABLED.getMessageText());
		assertEquals("The method cannot be executed.", MethodError.CAN_NOT_EXECUTE.getMessageText());
		assertEquals("The method did not complete.", MethodError.NOT_COMPLETED.getMessageText());
	}

	@Test
	void tagsAreReadAtRunTime() throws Exception {
		Method run = Metric.class.getMethod("run");
		MethodAnnotation method = run.getAnnotation(MethodAnnotation.class);
		assertEquals(2, method.priority());
		assertArrayEquals(new String[] { "limit" }, method.parameterNames());
		// run does not set methodReturnType, so IGNORE is the annotation's default.
		assertEquals(MethodReturnType.IGNORE, method.methodReturnType());
		assertEquals(MethodError.NOT_ENABLED, method.methodError());
		FieldAnnotation field = Metric.class.getDeclaredField("limit").getAnnotation(FieldAnnotation.class);
		assertEquals(FieldType.INOUT, field.fieldType());
		assertEquals("Limit", field.fieldName());
	}
}
