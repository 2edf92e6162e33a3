/*
 * Holds one table cell's value, column span and bold flag for the table builder. The value becomes
 * text only when getValue is called.
 */
package vellavex.commonresources.utils;

public class HtmlCellInfo
{
    private Object _value = "";
    /**
     * With the default of 1, the table builder writes no colspan attribute.
     */
    private int colSpan = 1;
    private boolean bold = false;

    public HtmlCellInfo(Object aValue)
    {
        _value = aValue;
    }

    public HtmlCellInfo(Object aValue, boolean aBold)
    {
        this( aValue );
        bold = aBold;
    }

    public HtmlCellInfo(Object aValue, int aColSpan)
    {
        this(aValue);
        colSpan = aColSpan;
    }

    public HtmlCellInfo(Object aValue, int aColSpan, boolean aBold)
    {
        this(aValue, aBold);
        colSpan = aColSpan;
    }

    public String getValue()
    {
        // A null value gives an empty cell.
        if ( _value==null )
            return "";
        return _value.toString();
    }

    public int getColSpan()
    {
        return colSpan;
    }

    public boolean isBold()
    {
        return bold;
    }

}
