/*
 * Streams a table XML fragment with SAX and updates an existing Beltran table in place. The tblPr
 * attributes set table flags, and the tableStyleId text becomes the style id. Each tcPr decides
 * the fill style of the cell it belongs to. Rows and cells are found by counting tr and tc start
 * tags, so the fragment's rows and cells must line up with the table's row and cell lists. Depth
 * tracking limits fill tags to those that are direct children of tcPr, and the tcPr end tag
 * applies the fill that was recorded.
 */
package com.tf.showviewer.filter.xml.rt;

import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableCellProperties;
import com.tf.showviewer.doc.beltran.TableProperties;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.context.TableCellFillContext;
import com.tf.showviewer.doc.beltran.context.TableFillType;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TableStyleHandler extends DefaultHandler {

    /**
     * The table being updated; cells are looked up by position using rowIndex and cellIndex.
     */
    private Beltran table;
    /**
     * True between the start and end of tableStyleId, and used to limit which character data is
     * collected.
     */
    private boolean inTableStyleId = false;
    /**
     * Null when no fill tag has appeared directly inside the current tcPr; applyFillStyle reads it
     * and then resets it.
     */
    private TableFillType fillType;
    private ArrayList borderLines;
    /**
     * Collects the id text across calls, because SAX may split one text node into several
     * characters calls.
     */
    private StringBuffer styleIdText = new StringBuffer();
    
    /** Current element nesting depth, and the depth of the open tcPr (-1 when none). */
    private int depth = 0;
    /**
     * Compared with depth so that only tags one level below tcPr are treated as fills.
     */
    private int tcPrDepth = -1;
    
    /**
     * Both start at -1, so the first tr gives row 0. Each tr resets cellIndex, so its first tc
     * gives cell 0.
     */
    private int rowIndex = -1;
    private int cellIndex = -1;
    
    /**
     * 생성자.
     * @param table the table to update
     */
    private TableStyleHandler(Beltran table) {
        super();
        this.table = table;
        
        borderLines = new ArrayList();
    }
    

    /**
     * Uses a namespace-aware parser so that tag and attribute local names arrive without prefixes.
     * A new handler is made for each parse, so the counters start fresh.
     */
    public static void parse(Beltran table, InputStream xml) throws Exception {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
        try {
            // keep the parser from loading external entities
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception ignored) {
            // not every parser supports these features
        }
        
        TableStyleHandler handler = new TableStyleHandler(table);
        SAXParser parser = spf.newSAXParser();
        parser.parse(xml, handler);
    }
    
    public void startDocument() throws SAXException {
    }
    
    public void endDocument() throws SAXException {
    }


    public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException{
        // Depth is raised before the checks, so tcPrDepth records tcPr's own level. For example,
        // if tcPr opens at depth 4, a solidFill at 5 counts but a color element at 6 inside it
        // does not. Outside any tcPr, tcPrDepth + 1 is 0, which depth never equals after this
        // increment, so fills there are ignored.
        depth++;
        if (localName.equals("tblPr")) {
            readTableFlags(attr);
        } else if (localName.equals("tableStyleId")) {
            inTableStyleId = true;
            styleIdText.setLength(0);
        } else if (localName.equals("tr")) {
            rowIndex++;
            cellIndex = -1;
        } else if (localName.equals("tc")) {
            cellIndex++;
        } else if (localName.equals("tcPr")) {
            tcPrDepth = depth;
            
        } else if (depth != tcPrDepth + 1) {
            // fills and borders count only as direct children of tcPr
        } else if (localName.equals("blipFill")) {
            // fillType holds the most recent fill tag seen directly in tcPr, until the
            // tcPr end uses it.
            fillType = TableFillType.PictureFill;
        } else if (localName.equals("gradFill")) {
            fillType = TableFillType.GradientFill;
        } else if (localName.equals("noFill")) {
            fillType = TableFillType.NoFill;
        } else if (localName.equals("pattFill")) {
            fillType = TableFillType.PatternFill;
        } else if (localName.equals("solidFill")) {
            fillType = TableFillType.SolidFill;
        } else if (isBorderTag(localName)) {
            borderLines.add(localName);
        }
    }
    
    /**
     * Recognizes the six cell border line names: right, bottom, left, top and the two diagonals.
     */
    private boolean isBorderTag(String tag) {
        boolean flag = false;
        if (tag.equals("lnR")) {
            flag = true;
        } else if (tag.equals("lnB")) {
            flag = true;
        } else if (tag.equals("lnL")) {
            flag = true;
        } else if (tag.equals("lnT")) {
            flag = true;
        } else if (tag.equals("lnBlToTr")) {
            flag = true;
        } else if (tag.equals("lnTlToBr")) {
            flag = true;
        }
        
        return flag;
    }
    
    private void applyBorders() {
        TableRow tableRow = (TableRow)table.getTableRowList().get(rowIndex);        
        TableCell tableCell = (TableCell)tableRow.getTableCellList().get(cellIndex);
        TableCellProperties tcProps = tableCell.getTableCellProperties();
        
        if (borderLines.contains("lnR") == false) {
            tcProps.setRightBorderLineProperties(null);
        }
        if (borderLines.contains("lnB") == false) {
            tcProps.setBottomBorderLineProperties(null);
        }
        if (borderLines.contains("lnL") == false) {
            tcProps.setLeftBorderLineProperties(null);
        }
        if (borderLines.contains("lnT") == false) {
            tcProps.setTopBorderLineProperties(null);
        }
        
        borderLines.clear();
    }
    
    public void endElement(String uri, String localName, String qName) throws SAXException{
        // Depth drops before the tcPr check, matching the increment at the start of startElement.
        depth--;

        if (localName.equals("tblPr")) {
        } else if (localName.equals("tableStyleId")) {
            inTableStyleId = false;
        } else if (localName.equals("tr")) {
        } else if (localName.equals("tc")) {
        } else if (localName.equals("tcPr")) {
            // The fill is applied when tcPr closes, which is after all of its children have been
            // seen. tcPrDepth is then reset so fill tags in later elements are ignored until the
            // next tcPr.
            applyFillStyle();
            tcPrDepth = -1;
        } 
    }
    
    /**
     * Looks up the cell at the current row and cell counters. No fill tag gives TableStyleFill,
     * and noFill gives NoFill. Solid, gradient, pattern and picture fills leave the cell's fill
     * context unchanged; for example, a tcPr containing only solidFill sets nothing here.
     */
    private void applyFillStyle() {
        TableRow tableRow = (TableRow)table.getTableRowList().get(rowIndex);        
        TableCell tableCell = (TableCell)tableRow.getTableCellList().get(cellIndex);
        TableCellFillContext fillCtx = tableCell.getTableCellProperties().getFillContext();
        if (fillType == null) {
            // nothing to do만 부분은 어떻게 해야할 지 고민 필요. table style에만 명시되어 있으면 fill type이 정해지지 않음!
            // ppt와는 다르게 현재는 table style과 fill type중 하나를 선택하도록 되어있음. 따라서 type을 직접 세팅한다.
            fillCtx.setFillStyle(TableFillType.TableStyleFill);
        } else if (fillType == TableFillType.NoFill) {
            fillCtx.setFillStyle(TableFillType.NoFill);
        }
        
        // Reset so the next cell's tcPr starts with no fill seen.
        fillType = null;
    }
    
    public void characters(char[] ch, int start, int length){
        
        // Each characters call stores the id text collected so far. A leading or trailing
        // brace is stripped, so "{ABC}" becomes "ABC".
        if (inTableStyleId) {
            // styleIdText is cleared only when a tableStyleId starts, so the text of one id never
            // runs into the next.
            styleIdText.append(ch, start, length);
            String strId = styleIdText.toString();
            if (strId.startsWith("{")) {
                strId = strId.substring(1);    
            }
            if (strId.endsWith("}")) {
                strId = strId.substring(0, strId.length() - 1);
            }
            
            // The id is written on every call, so after the last call of the element the table
            // holds the full id with its braces removed.
            TableProperties tProp = table.getTableProperties();
            tProp.setTableStyleId(strId);
        }
    }
    
    /**
     * Only a value of "1" or "true" sets a flag. Any other value, such as "0" or "false", leaves that
     * flag unchanged. Flags are never set back to false here.
     */
    private void readTableFlags(Attributes attr) {
        // Attributes are matched by local name, so a namespace prefix does not matter, and unknown
        // names are skipped. For example, firstRow="1" with bandRow="0" sets only the first-row
        // flag.
        TableProperties tProp = table.getTableProperties();
        for (int i = 0; i < attr.getLength(); i++) {
            String value = attr.getValue(i);
            if (value.equals("1") || value.equals("true")) {
                String localName = attr.getLocalName(i);
                if (localName.equals("firstRow")) {
                    tProp.setFirstRow(true);
                } else if (localName.equals("firstCol")) {
                    tProp.setFirstColumn(true);
                } else if (localName.equals("lastRow")) {
                    tProp.setLastRow(true);
                } else if (localName.equals("lastCol")) {
                    tProp.setLastColumn(true);
                } else if (localName.equals("bandRow")) {
                    tProp.setBandedRows(true);
                } else if (localName.equals("bandCol")) {
                    tProp.setBandedColumns(true);
                }
            } 
        }
    }
}
