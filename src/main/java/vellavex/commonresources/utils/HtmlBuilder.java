/*
 * Builds and serializes JDOM documents shaped as an html root holding a head and a body. Each
 * builder owns one document and its body element. buildDocument and buildTableDocument append to
 * that body and return the same document, so repeated calls on one builder add to what is already
 * there. An HTML string is parsed as XML; text that does not parse is inserted raw between
 * processing instructions that serialize obeys to switch escaping off. merge moves one document's
 * body content into another and serializes the result.
 */
package vellavex.commonresources.utils;

import vellavex.log.Log;
import vellavex.utilities.Convert;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.List;

import javax.xml.transform.Result;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.ProcessingInstruction;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class HtmlBuilder
{
    private static final String TAG_HTML = "html";
    protected static final String TAG_STYLE = "style";
    private static final String TAG_HEAD = "head";
    private static final String TAG_BODY = "body";
    private static final String TAG_BOLD = "b";
    private static final String TAG_TABLE = "table";
    private static final String TAG_DIV = "div";
    private static final String TAG_ROW = "tr";
    private static final String TAG_CELL = "td";
    private static final String ATTR_COLSPAN = "colspan";
    private static final String TAG_BREAK = "br";

    /**
     * Every append on this builder writes into this one document, and the public field lets
     * callers change it directly.
     */
    public Document _doc = new Document();

    /**
     * Points at the body placed in _doc by the constructor; getBodyElement reads a new builder's
     * _body to wrap fragments.
     */
    public Element _body;

    /**
     * The protected factories are called during construction, so a subclass override runs before
     * that subclass's own field initializers. Head is added before body, which fixes the
     * children's order.
     */
    public HtmlBuilder()
    {
        Element rootElement = new Element(TAG_HTML);
        rootElement.addContent(createHeadElement());
        _body = createBodyElement();
        rootElement.addContent(_body);
        _doc.setRootElement(rootElement);
    }

    protected Element createHeadElement()
    {
        return new Element(TAG_HEAD);
    }

    protected Element createBodyElement()
    {
        return new Element(TAG_BODY);
    }

    public String build()
    {
        return build(null);
    }

    /**
     * Parse string into Document. On parsing error creates an HTML document with the string put
     * into its body as it is
     * @param htmlString to parse. Null is accepted
     * @return parsed document. Guarantees to return a valid document
     */
    public static Document parseFromStringSafe(String htmlString)
    {
        // A null input gives an html element with an empty head and body; when parsing fails, the
        // body holds the string unescaped, as buildDocument adds it. Never null.
        if ( htmlString==null )
            return new HtmlBuilder().createEmptyDocument();
        // Failures are logged here. buildDocument then parses the same string again without
        // logging and inserts it raw.
        Document doc = parseWithLogging(htmlString);
        if ( doc==null )
            doc = new HtmlBuilder().buildDocument(htmlString);
        return doc;
    }

    private static Document parseWithLogging(String aString)
    {
        return parseDocument(aString, true);
    }

    /**
     * Returns null when the text is not well-formed XML, such as an unclosed <br> or plain words
     * with no root element, or when reading fails.
     */
    private static Document parseDocument(String aString, boolean aLog)
    {
        Document result = null;
        try
        {
            SAXBuilder builder = new SAXBuilder();
            // Do not resolve external entities from the parsed text
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            StringReader s = new StringReader(aString);
            result = builder.build(s);
        }
        catch (JDOMException | IOException e)
        {
            if ( aLog )
                Log.logException("",e);
        }
        return result;
    }

    public String build(Collection<Collection<?>> table)
    {
        return serialize(buildTableDocument(table));
    }

    /**
     * Only the root element is written, so the output carries no XML declaration.
     */
    private static String serialize(Document doc)
    {
        Format format = Format.getPrettyFormat();
        // PRESERVE writes text whitespace as given instead of trimming or normalizing it.
        format.setTextMode(Format.TextMode.PRESERVE);
        // With false, the outputter acts on the disable and enable escaping instructions that
        // appendHtml adds: it writes the text between them unescaped and does not print the
        // instructions themselves.
        format.setIgnoreTrAXEscapingPIs(false);
        XMLOutputter outp = new XMLOutputter(format);

        return outp.outputString(doc.getRootElement());
    }

    private Document createEmptyDocument()
    {
        return buildTableDocument(null);
    }

    public String buildString(String aBodyHtml)
    {
        return serialize(buildDocument(aBodyHtml));
    }

    public Document buildDocument(String aBodyHtml)
    {
        if ( aBodyHtml!=null )
            appendHtml(_body, aBodyHtml);
        return _doc;
    }

    private void appendHtml(Element aBodyElement, String aHtml)
    {
        Document doc = parseDocument(aHtml, false);
        if ( doc!=null )
        {
            // The parsed root must be detached from its temporary document because JDOM rejects
            // content that still has a parent. A parsed <p>x</p> becomes a p child of the body.
            Element root = (Element)doc.getRootElement().detach();
            aBodyElement.addContent(root);
        }
        else
        {
            // HTML could not be parsed. So add as it is.
            // Turn off escaping for this part
            aBodyElement.addContent(new ProcessingInstruction(Result.PI_DISABLE_OUTPUT_ESCAPING, ""));
            aBodyElement.addContent(aHtml);
            aBodyElement.addContent(new ProcessingInstruction(Result.PI_ENABLE_OUTPUT_ESCAPING, ""));
        }
    }

    public Document buildTableDocument(Collection<Collection<?>> table)
    {
        if ( table!=null )
            appendTable(table, _body);
        return _doc;
    }

    private void appendTable(Collection<Collection<?>> table, Element bodyElement)
    {
        Element tableElement = new Element(TAG_TABLE);
        for (Collection<?> row : table)
        {
            Element rowDiv = new Element(TAG_DIV);
            Element rowElement = new Element(TAG_ROW);
            for (Object cellObject : row)
            {
                Element cellElement = new Element(TAG_CELL);
                // Text given to setText is escaped on output, so "<b>" in a cell shows as text
                // rather than markup.
                if ( cellObject instanceof String )
                {
                    cellElement.setText((String) cellObject);
                }
                else if ( cellObject instanceof HtmlCellInfo )
                {
                    HtmlCellInfo cell = (HtmlCellInfo) cellObject;
                    Element textElement = cellElement;
                    if ( cell.isBold() )
                    {
                        textElement = new Element(TAG_BOLD);
                        cellElement.addContent(textElement);
                    }
                    textElement.setText( cell.getValue() );
                    int colSpan = cell.getColSpan();
                    // The attribute is written only for spans above 1, so 1, 0 and negative spans
                    // leave it out.
                    if (colSpan>1)
                        cellElement.setAttribute(ATTR_COLSPAN,Convert.toString(colSpan));
                }
                else if (cellObject!=null)
                {
                    cellElement.setText(cellObject.toString());
                }
                rowElement.addContent(cellElement);
            }
            rowDiv.addContent(rowElement);
            tableElement.addContent(rowDiv);
        }
        bodyElement.addContent(tableElement);
    }

    public static String merge(Document doc1, Document doc2)
    {
        Element bodyElement1 = getBodyElement(doc1);
        Element bodyElement2 = getBodyElement(doc2);
        if ( (bodyElement2!=null) && (bodyElement1!=null) )
        {
            // A br separates the two bodies only when doc1's body already has content, so merging
            // into an empty body adds no leading break.
            if ( ( bodyElement1.getContent()!=null ) && ( bodyElement1.getContent().size() > 0 ) )
                bodyElement1.addContent(new Element( TAG_BREAK ));
            // This moves doc2's body content into doc1, leaving doc2's body empty. If either
            // document is an html element without a body, nothing moves and doc1 is serialized
            // unchanged.
            List<?> content = bodyElement2.removeContent();
            bodyElement1.addContent(content);
        }
        return serialize(doc1);
    }

    /**
     * Can change doc. A body root is returned as it is. An html root gives its direct body child,
     * or null if it has none. Any other root is moved into a new html document.
     */
    private static Element getBodyElement(Document doc)
    {
        Element root = doc.getRootElement();
        if ( root!=null )
        {
            // getChild looks only at direct children with no namespace, so a deeper or namespaced
            // body is not found.
            Element bodyElement = root.getChild(TAG_BODY);
            if ( bodyElement!=null )
                return bodyElement;
            if ( TAG_BODY.equals(root.getName()) )
                return root;
            if ( !TAG_HTML.equals(root.getName()) )
            {
                // A fragment such as <p>..</p> is moved into the body of a new html root.
                HtmlBuilder builder = new HtmlBuilder();
                // Each root is detached before being added elsewhere, since JDOM rejects elements
                // that still have a parent. Afterwards doc holds the new html root, and the
                // returned body belongs to it.
                builder._body.addContent(doc.detachRootElement());
                doc.setRootElement(builder._doc.detachRootElement());
                return builder._body;
            }
        }
        return null;
    }

}
