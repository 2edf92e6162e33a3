/*
 * Decoration info whose value is marked as HTML; merging with the next decoration is handed to
 * HtmlMerger, and every constructor passes straight to the superclass.
 */
package vellavex.commonresources.utils;

public class HtmlDecorationInfo extends DecorationInfo
{

    public HtmlDecorationInfo()
    {
        this(null);
    }

    public HtmlDecorationInfo(String aDecoration)
    {
        super(aDecoration);
    }

    public HtmlDecorationInfo(String aDecoration, int aSeverity)
    {
        super(aDecoration, aSeverity);
    }

    @Override
    public boolean isValueHTML()
    {
        return true;
    }

    @Override
    protected String mergeValues(IDecorationInfo aNext)
    {
        return HtmlMerger.merge(this,aNext);
    }
}
