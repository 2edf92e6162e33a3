/*
 * Tests how DecorationInfo merges, joining the texts and keeping the higher severity. Also tests
 * HtmlBuilder, which parses, merges and builds HTML with JDOM. HTML results are passed through
 * flat first, so the expected strings do not depend on the builder's line breaks and indentation.
 */
package vellavex.commonresources.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jdom.Document;
import org.junit.jupiter.api.Test;

public class DecorationAndHtmlTest {

	/**
	 * Plain-text merges join their values with two platform line separators, so the expected value
	 * is built the same way.
	 */
	private static final String NL = System.lineSeparator();

	/**
	 * Drops whitespace after each '>' and before each '<', so a value that spans several indented
	 * lines becomes '<p>one</p>'. Spaces between words inside text are kept.
	 */
	private static String flat(String html) {
		return html.replaceAll(">\\s+", ">").replaceAll("\\s+<", "<").trim();
	}

	@Test
	void decorationInfosMergeValuesAndKeepTheHigherSeverity() {
		DecorationInfo warning = DecorationInfoFactory.getDecorationInfoWarning("w");
		warning.merge(DecorationInfoFactory.getDecorationInfoInfo("i"));
		assertEquals("w" + NL + NL + "i", warning.getValue());
		// Merging info into a warning keeps the warning's 2, and merging an error then raises the
		// severity to 4.
		assertEquals(2, warning.getSeverity());
		warning.merge(DecorationInfoFactory.getDecorationInfoError("e"));
		assertEquals(4, warning.getSeverity());

		// A default DecorationInfo takes its value and severity from the first merged info, with
		// no separator in front.
		DecorationInfo empty = new DecorationInfo();
		empty.merge(DecorationInfoFactory.getDecorationInfoOK("ok"));
		assertEquals("ok", empty.getValue());
		assertEquals(1, empty.getSeverity());
		assertFalse(StringDecorationInfo.build("s").isValueHTML());
	}

	@Test
	void htmlDecorationInfosMergeThroughTheHtmlMerger() {
		DecorationInfo html = DecorationInfoFactory.getHTMLDecorationInfo("<html><body><p>one</p></body></html>", 1);
		assertTrue(html.isValueHTML());
		// Two HTML documents merge by appending the second body's content after a <br />.
		html.merge(new HtmlDecorationInfo("<html><body><p>two</p></body></html>", 2));
		assertEquals("<html><body><p>one</p><br /><p>two</p></body></html>", flat(html.getValue()));
		assertEquals(2, html.getSeverity());

		// Plain text merged into HTML is appended as a text node after another <br />.
		html.merge(new StringDecorationInfo("three"));
		assertEquals("<html><body><p>one</p><br /><p>two</p><br />three</body></html>", flat(html.getValue()));
	}

	@Test
	void htmlMergerKeepsFragmentsAndBrokenHtmlAndEscapesPlainText() {
		DecorationInfo fragment = new HtmlDecorationInfo("<p>one</p>");
		fragment.merge(new HtmlDecorationInfo("<b>two</b>"));
		// Fragments without an html root are wrapped in html with an empty head and a body.
		assertEquals("<html><head /><body><p>one</p><br /><b>two</b></body></html>", flat(fragment.getValue()));

		DecorationInfo broken = new HtmlDecorationInfo("one<br>");
		broken.merge(new HtmlDecorationInfo("two<br>"));
		// Text that is not well-formed XML, like the unclosed <br>, is kept as raw markup inside
		// the body and not escaped.
		assertEquals("<html><head /><body>one<br><br />two<br></body></html>", flat(broken.getValue()));

		fragment.merge(new StringDecorationInfo("a < b & <i>c</i>"));
		// Merged plain text is escaped, so its tags show up literally.
		assertTrue(flat(fragment.getValue()).endsWith("<br />a &lt; b &amp; &lt;i&gt;c&lt;/i&gt;</body></html>"));
	}

	@Test
	void htmlBuilderBuildsTablesAndBodies() {
		// Each inner collection becomes a tr wrapped in a div, and strings are escaped. An
		// HtmlCellInfo with true gives bold text and its colspan, null gives <td />, a cell with
		// null text gives an empty <td></td>, and numbers appear as text.
		Collection<Collection<?>> table = new ArrayList<>();
		table.add(List.of("a<b", new HtmlCellInfo("bold", 2, true)));
		table.add(Arrays.asList(null, 5, new HtmlCellInfo(null, 1)));
		assertEquals("<html><head /><body><table><div><tr><td>a&lt;b</td><td colspan=\"2\"><b>bold</b></td></tr></div>"
				+ "<div><tr><td /><td>5</td><td></td></tr></div></table></body></html>", flat(new HtmlBuilder().build(table)));

		assertEquals("<html><head /><body><p>x</p></body></html>", flat(new HtmlBuilder().buildString("<p>x</p>")));
		// what does not parse is put in as it is, unescaped
		assertEquals("<html><head /><body>a<br>b</body></html>", flat(new HtmlBuilder().buildString("a<br>b")));
	}

	@Test
	void parsingIsSafeAndMergeJoinsBodies() {
		// Unparseable and null input still give a document with an html root holding head and
		// body, so callers get no null.
		Document broken = HtmlBuilder.parseFromStringSafe("<broken");
		assertEquals("html", broken.getRootElement().getName());
		assertNotNull(broken.getRootElement().getChild("body"));
		assertNotNull(HtmlBuilder.parseFromStringSafe(null).getRootElement().getChild("head"));

		Document first = HtmlBuilder.parseFromStringSafe("<html><body/></html>");
		Document second = HtmlBuilder.parseFromStringSafe("<html><body><p>2</p></body></html>");
		// merge moves the second body's children into the first, which leaves the second body
		// empty, as the last assertion checks.
		assertEquals("<html><body><p>2</p></body></html>", flat(HtmlBuilder.merge(first, second)));
		assertTrue(second.getRootElement().getChild("body").getContent().isEmpty());
	}
}
