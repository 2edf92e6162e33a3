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

    public HtmlDecorationInfo(String aDecoration, int aLength)
    {
        super(aDecoration, aLength);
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
