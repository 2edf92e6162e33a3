package vellavex.commonresources.utils;

import org.jdom.Document;

/**
 * Merges one IDecorationInfo object into another using XML only functionality.<br>
 * The merging is refined by the knowledge about the fact, that the source HTML
 * were no real HTML but parts of it (non matching tags) may have been skipped.<br>
 * 
 * In a first step, two XHTML documents are created, the second one is merged into the first one,
 * the result is a XHTML document. In a next steip the XHTML is converted into HTML by excluding the 
 * html <html><head></head><body></body></html> stuff.
 */
public class HtmlMerger {

	
	/**
	 * Only base is always parsed as HTML. toAdd is parsed only when isValueHTML says so; plain
	 * text is set as the text of an HtmlBuilder document's body instead, so it is escaped.
	 */
	public static String merge(IDecorationInfo base, IDecorationInfo toAdd) {
		Document baseDoc = HtmlBuilder.parseFromStringSafe(base.getValue());
		Document toAddDoc = null;
		if (toAdd.isValueHTML()){
			toAddDoc = HtmlBuilder.parseFromStringSafe(toAdd.getValue());
		}
		else{
			HtmlBuilder builder = new HtmlBuilder();
			builder._body.setText(toAdd.getValue());
			toAddDoc = builder._doc;
		}
		return HtmlBuilder.merge(baseDoc, toAddDoc);
	}


}
