/*
 * Plain constants with no fields or behaviour; callers decide what each selection means.
 */
package vellavex.utilities;

/**
 * Selects a value of a composition such as a tuple: one of them, all, or any.
 */
public enum CompositionValueEnum {
	VALUE1, VALUE2, VALUE3, VALUE4, ALLVALUES, ANYVALUE
}
