/*
 * Holds value restrictions for a generic type: optional minimum and maximum bounds, a pattern
 * string and a positive-only flag. It only stores them and checks nothing; the flag starts false
 * and the other fields start null until set.
 */
package vellavex.commonresources.restrictions;

public class RestrictionSimpleType<T_Type>
{
	private T_Type min;

	private T_Type max;

	private boolean onlyPositiveValues = false;

	private String pattern;

	public T_Type getMin()
	{
		return min;
	}

	public void setMin(T_Type min)
	{
		this.min = min;
	}

	public T_Type getMax()
	{
		return max;
	}

	public void setMax(T_Type max)
	{
		this.max = max;
	}

	public String getPattern()
	{
		return pattern;
	}

	public void setPattern(String pattern)
	{
		this.pattern = pattern;
	}

	public boolean isOnlyPositiveValues()
	{
		return onlyPositiveValues;
	}

	public void setOnlyPositiveValues(boolean onlyPositiveValues)
	{
		this.onlyPositiveValues = onlyPositiveValues;
	}
}
