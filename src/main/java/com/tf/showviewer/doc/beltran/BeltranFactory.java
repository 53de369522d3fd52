/*
 * Builds new table shapes for a slide and draws a small preview of a table's style. createBeltran
 * picks a style key and registers the loaded style with the document. It then builds the
 * properties, an evenly divided grid, and rows of cells, each cell with its own text document
 * styled from the master. Finally it attaches the table to the slide and reapplies the table
 * style. createDefaultTableBounds gives a centred rectangle sized as a fixed fraction of the page;
 * it serves as the location when none is given and as the preview area. drawShadowBeltran paints
 * uniform cells whose fill and text-line colours come from the style parts the table's properties
 * switch on.
 */
package com.tf.showviewer.doc.beltran;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.drawing.DrawingContainer;
import com.tf.drawing.RectHolder;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.PaperSize;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.handler.TableStyleApplier;
import com.tf.showviewer.doc.beltran.simpletype.STCoordinate;
import com.tf.showviewer.doc.beltran.simpletype.STTextAnchoringType;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleKey;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleLoader;
import com.tf.showviewer.doc.beltran.style.template.DefaultTableStyle;
import com.tf.showviewer.slideview.SlideView;
import com.tf.showviewer.text.FontStyleSet;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextAttributeSet;
import com.tf.showviewer.text.TextRange;
import com.tf.showviewer.text.TextStyle;
import com.tf.showviewer.text.TextStyleCategory;
import com.tf.showviewer.text.TextStyleConstants;
import com.tf.showviewer.util.DocumentUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class BeltranFactory {
	
	/**
	 * Fractions of the page width and height used for the default table. The height fraction is
	 * 4/6.75, so a 5400-high page gives a 3200-high table.
	 */
	public static float RATIO_TABLE_WIDTH_TO_CONTAINER = 2f / 3f;
	public static float RATIO_TABLE_HEIGHT_TO_CONTAINER = 4f / 6.75f;
	
	/**
	 * Private constructor, since every member is static.
	 */
	private BeltranFactory() {
	}
	
	/**
	 * 기본 조건으로 테이블을 생성합니다.
	 */
	public static Beltran createBeltran(int row, int column, Rectangle loc, Slide slide) {
		// Defaults to applying the table style, no ppt2007 flag and no explicit cell border.
		return createBeltran(row,column,loc, slide, true, false);
	}
	
	/**
	 * @param isApplyTableStyle 테이블 스타일 적용 여부
	 * @param isPpt2007 ppt2007 여부
	 */
	public static Beltran createBeltran(int row, int column, Rectangle loc, Slide slide, boolean isApplyTableStyle, boolean isPpt2007){
		return createBeltran(row, column, loc, slide, null, isApplyTableStyle, isPpt2007);
	}
	
	/**
	 * @param cellBorder null 이면 셀 테두리를 따로 설정하지 않는다
	 */
	public static Beltran createBeltran(int row, int column, Rectangle loc, Slide slide, TableLineContext cellBorder, boolean isApplyTableStyle, boolean isPpt2007) {
		// The slide's document is cast to ShowDocument, so it must be one.
		ShowDocument sdoc = (ShowDocument) slide.getDocument();		
		TableStyleKey key = null;
		// Without a style, Theme_1 is still stored as the style id, but the first-row and
		// banded-row flags are left unset.
		if(isApplyTableStyle)
			key = sdoc.getTableStyleManager().getDefaultStyleId();
		else
			key = TableStyleKey.Theme_1;
		
		Master master = DocumentUtil.getMaster(sdoc, slide);
				
		// The style is loaded for this slide's master and registered under the chosen key on every
		// call.
		sdoc.getTableStyleManager().registerStyle(key, TableStyleLoader.loadStyle(Beltran.class.getClassLoader(), key, master));
		
		//table properties	
		Beltran table = new Beltran();
	    TableProperties tp = new TableProperties("tblPr");
	    tp.setTableStyleId(key);
	    if(isApplyTableStyle){
		    tp.setFirstRow(true);		 
		    tp.setBandedRows(true);
	    }
	    table.setTableProperties(tp);

		//grid list
		if(loc == null) {
			loc = createDefaultTableBounds(slide);
		}
	    // Integer division drops the remainder. A width of 1000 over 3 columns gives 333 each, so
	    // the grid totals 999. The column count must be above zero.
	    long colWidth = new Integer(loc.width/column).longValue();
	    TableGrid tgc = new TableGrid("tblGrid");
	    
	    for (int i = 0; i < column; i++) {
	    	// grid column	   
	    	TableGridColumn col = new TableGridColumn("gridCol");	    	
	    	col.setWidth(STCoordinate.valueOf(Long.valueOf(colWidth)));
	    	tgc.addGridColumn(col);	    		
	    }
	    table.setTableGrid(tgc);
	    
		
		//row list
	    TableElementList trList = new TableElementList();
	    long rowHeight;
	    if(isApplyTableStyle){
	    	// With a style, every row is 550 high. Without one, the rows share loc.height
	    	// evenly, so 3 rows with a loc.height of 300 get 100 each.
	    	rowHeight=new Long(550L);
	    }
	    else{
	    	rowHeight=new Long(loc.height / row);
	    }
	    //cell list
	    for (int i = 0; i < row; i++) {
	    	// row
        	TableRow tr = new TableRow("tr");
        	tr.setRowHeight(STCoordinate.valueOf(Long.valueOf(rowHeight)));
	    	for (int j = 0; j < column; j++) {
	    		TableCell tc = new TableCell("tc");

				// Every cell is anchored to the top. When a border is given, each of the four
				// sides gets its own copy of it, so no two sides share one line context.
				TableCellProperties pr = new TableCellProperties("tcPr");
		    	pr.setAnchor( STTextAnchoringType.Top );
				if( cellBorder != null )
				{
					//top
					TableLineProperties top = new TableLineProperties("lnT");
					top.setLineContext(cellBorder.copy());
					pr.setTopBorderLineProperties(top);
					//right
					TableLineProperties right = new TableLineProperties("lnR");
					right.setLineContext(cellBorder.copy());
					pr.setRightBorderLineProperties(right);
					//left
					TableLineProperties left = new TableLineProperties("lnL");
					left.setLineContext(cellBorder.copy());
					pr.setLeftBorderLineProperties(left);				
					//bottom
					TableLineProperties bottom = new TableLineProperties("lnB");					
					bottom.setLineContext(cellBorder.copy());
					pr.setBottomBorderLineProperties(bottom);				
				}
				tc.setTableCellProperties(pr);
								
				//TextBody
				TextBody tb = new TextBody("txBody");
				// A separate empty text document is built for each cell.
				StyledTextDocument defaultDoc=createDefaultTextBody(slide, isPpt2007);
				tb.setDefaultStyledDocument(defaultDoc);
				tc.setTextBody(tb);
				
			    //TableCell	
			    tr.addTableCell(tc);				
			}
	    	trList.add(tr);
	    }
		
		table.setTableRowList(trList);         
        
		//drawing object 
		table.setContainer(slide);
		// 슬라이드의 크기 정보를 갱신한 뒤 테이블에 설정한다.
		slide.refreshDimension();
		table.setDimension(slide.getDimension());
		// The height is rowHeight times row, not loc.height. For example, 4 styled rows at 550
		// give 2200 whatever height was asked for.
		table.setBounds(new RectHolder(new Rectangle(loc.x, loc.y, loc.width, (int)rowHeight * row )));
		
		// Table Style 적용 
	    TableStyleApplier.reapplyTableStyle(table);
			
        return table;
	}
	
	/**
	 * Uses the page size from the slide document's page setup, or the default paper size when
	 * slide is null.
	 */
	public static final Rectangle createDefaultTableBounds(Slide slide) {
		Dimension dim = PaperSize.createDefault().getPaperSize();
		
		if(slide != null) {
			ShowDocument sdoc = (ShowDocument)slide.getDocument();
			dim = sdoc.getPageSetup().getPaperSize();
		}

		// 전체 dimension 에 주어진 ratio 만큼의 사이즈를 계산한다 
		int width = Math.round(dim.width * RATIO_TABLE_WIDTH_TO_CONTAINER);
		int height = Math.round(dim.height * RATIO_TABLE_HEIGHT_TO_CONTAINER);

		// dimension 의 중앙에 위치하도록 테이블의 x,y 를 결정한다
		int x = Math.round((dim.width - width)/2f);
		// Centres the table on the page. For example, a 9600 by 5400 page gives a 6400 by 3200
		// table at x 1600 and y 1100.
		int y = Math.round((dim.height - height)/2f);
		return new Rectangle(x, y, width, height);
	}
	
	/**
	 * Inserts an empty string, carrying the ppt2007 flag when requested, and sets the same
	 * attributes on the paragraph. Each paragraph then gets the master's OTHER-category text style
	 * for its level. Errors from inserting are only logged, and the document is still returned.
	 */
	private static StyledTextDocument createDefaultTextBody(DrawingContainer container, boolean isPpt2007) {
		
		final StyledTextDocument doc = new StyledTextDocument();
	    StringBuilder result = new StringBuilder();
	    result.append("");
	    
		try {
			final TextAttributeSet es =new TextAttributeSet();
    	    if (isPpt2007) {	    		
    	    	TextStyleConstants.setPpt2007(es, true);
    	    }
    	    doc.insertString(0, result.toString(), es);
    	    // The range runs one past the length so it also covers the end of the last paragraph.
    	    doc.setParagraphAttributes(0, doc.getLength()+1, es, false);

		} catch (Exception e) {
			DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
		}
		
		Master master = DocumentUtil.getMaster((ShowDocument) container.getDocument(),
				container);
		final TextRange tr = doc.getDefaultRootElement();
		for (int i = 0; i < tr.getElementCount(); i++) {
			final TextRange c = tr.getElement(i);
			final int index = TextStyleConstants.getLevel(c.getAttributes());
			final TextStyle style = master.getTextStyle(TextStyleCategory.OTHER, index);
			doc.setLogicalStyle(c.getStartOffset(), style);
		}
    	    			
		return doc;
	}
	
	/**
	 * 그림자를 그린다
	 */
	public static void drawShadowBeltran(Graphics2D g2d, Beltran table, Slide slide, SlideView slideView) {
		// 기존 컬러 저장
		Color clr = g2d.getColor();
		
		// 전체 사이즈
		Rectangle unitRect = createDefaultTableBounds(slide);
		// The preview always uses the default table bounds converted to device coordinates, never
		// the table's own bounds.
		Rectangle deviceRect = slideView.getDeviceBounds2D(new RectHolder(unitRect)).getBounds();
		
		DefaultTableStyle tableStyle = TableStyleApplier.getTableStyle(table);
		
		// 배경
		g2d.setColor(Color.WHITE);
		// The white background starts at 0,0 with the device size, independent of the area's x and
		// y.
		g2d.fillRect(0, 0, deviceRect.width, deviceRect.height);		

		int x;
		int y;
		int w;
		int h;
		
		x = deviceRect.x;
		y = deviceRect.y;
		
		// All cells are the same size. The table must have at least one row and one column,
		// because both counts divide here.
		w = deviceRect.width / table.getColumnSize();
		h = deviceRect.height / table.getRowSize();
		
		g2d.setColor(Color.BLACK);
		int borderGap = 5;
		g2d.drawRect(x - borderGap, y - borderGap, deviceRect.width + borderGap + 2, deviceRect.height + (2 * borderGap));

		// 배경 색상
		int rowSize = table.getRowSize();
		int columnSize = table.getColumnSize();
		int xtemp = x;
		int ytemp = y;
		
		int gridX = x;
		int gridY = y;
		// Fill
		for(int ri = 0;ri<rowSize;ri++){
			for(int ci = 0;ci<columnSize;ci++){
				CellStyleType grid = null;
				TableProperties tp = table.getTableProperties();
				
				// Each cell starts with the whole-table colours. A first or last column overrides
				// them, then a first or last row overrides again. For example, the top-left cell
				// with both a first row and a first column ends with first-row colours.
				g2d.setColor(resolveFillColor(table, tableStyle, CellStyleType.Whole_Table));
				
				Color wholeTableColor = resolveTextColor(table, tableStyle, CellStyleType.Whole_Table);
				Color textColor = wholeTableColor;
				
				boolean isSpecialPart = false;
				
				if(ci == 0 && tp.isFirstColumn()){
					grid = CellStyleType.First_Colume;
					g2d.setColor(resolveFillColor(table, tableStyle, grid));
					textColor = resolveTextColor(table, tableStyle, grid);
					isSpecialPart = true;
				}
				else if(ci == columnSize - 1 && tp.isLastColumn()){
					grid = CellStyleType.Last_Colume;
					g2d.setColor(resolveFillColor(table, tableStyle, grid));
					textColor = resolveTextColor(table, tableStyle, grid);
					isSpecialPart = true;
				}
					
				if(ri == 0 && tp.isFirstRow()){
					grid = CellStyleType.First_Row;
					g2d.setColor(resolveFillColor(table, tableStyle, grid));
					textColor = resolveTextColor(table, tableStyle, grid);
					isSpecialPart = true;
				}
				else if(ri == rowSize - 1 && tp.isLastRow()){
					grid = CellStyleType.Last_Row;
					g2d.setColor(resolveFillColor(table, tableStyle, grid));
					textColor = resolveTextColor(table, tableStyle, grid);
					isSpecialPart = true;
				}
				
				// Banding applies only to cells no edge part claimed. With a first row, the index
				// is shifted by one, so body row 1 gets num 2 and takes band 1.
				if(!isSpecialPart){
					if(tp.isBandedRows()){
						int num = ri;
						if(tp.isFirstRow()){
							num = num+1;
						}
						if(num%2 == 0){
							g2d.setColor(resolveFillColor(table, tableStyle, CellStyleType.Band_1_Horizontal));
							textColor = resolveTextColor(table, tableStyle, CellStyleType.Band_1_Horizontal);
						}
						else{
							g2d.setColor(resolveFillColor(table, tableStyle, CellStyleType.Band_2_Horizontal));
							textColor = resolveTextColor(table, tableStyle, CellStyleType.Band_2_Horizontal);
						}
					}
					else if(tp.isBandedColumns()){
						int num = ci;
						if(tp.isFirstColumn()){
							num = num+1;
						}
						if(num%2 == 0){
							g2d.setColor(resolveFillColor(table, tableStyle, CellStyleType.Band_1_Vertical));
							textColor = resolveTextColor(table, tableStyle, CellStyleType.Band_1_Vertical);
						}
						else{
							g2d.setColor(resolveFillColor(table, tableStyle, CellStyleType.Band_2_Vertical));
							textColor = resolveTextColor(table, tableStyle, CellStyleType.Band_2_Vertical);
						}
					}
					// With both banding flags on, the row band chosen above stays unless the
					// shifted column index is odd, in which case band 1 vertical wins. Without a
					// first column, column 0 gets num 1 and so takes the vertical band.
					if(tp.isBandedRows() && tp.isBandedColumns()){
						int num = ci;
						if(!tp.isFirstColumn()){
							num = num+1;
						}
						if(num%2 == 1){
							g2d.setColor(resolveFillColor(table, tableStyle, CellStyleType.Band_1_Vertical));
							textColor = resolveTextColor(table, tableStyle, CellStyleType.Band_1_Vertical);
						}
					}
				}
								
				// Cell 영역 채우기.------
				g2d.fillRect(xtemp, ytemp, w, h);
				//-----------------------				

				// 텍스트 채우기					
				g2d.setColor(textColor);
				int secondXgap = 7;
		  		// Text is suggested by a horizontal line through the cell's middle, inset 7 pixels
		  		// on each side.
		  		g2d.drawLine(xtemp+secondXgap, ytemp + (h/2), xtemp + w - secondXgap, ytemp + (h/2));
		  			  		
				xtemp += w;
			}
			xtemp = x;			
			ytemp += h;
		}

		// Grid 영역 표시.
		g2d.setColor(Color.WHITE);		
		// A second pass draws white cell outlines over the fills with the same w and h, so the
		// lines sit on the cell edges.
		for(int row = 0;row < rowSize;row ++){
			for(int col = 0;col < columnSize;col++){
				// cell 영역 그리기 
				g2d.drawRect(gridX, gridY, w, h);
				gridX += w;
			}
			gridX = x;
			gridY += h;
		}
		// 컬러 리셋
		g2d.setColor(clr);
	}
	
	/**
	 * Falls back to white when there is no style, and to the whole-table context when the part has
	 * none. That whole-table context must then exist.
	 */
	private static Color resolveFillColor(Beltran table, DefaultTableStyle tableStyle, CellStyleType cellStyleType) {	
		if(tableStyle == null)
			return Color.WHITE;
		
		StyleContext styleContext = tableStyle.getStyleContext(cellStyleType);
		if(styleContext == null)//null 이면 wholetable 으로 떨어진다
			styleContext = tableStyle.getStyleContext(CellStyleType.Whole_Table);
		return styleContext.resolveColor(table);
	}
	
	private static Color resolveTextColor(Beltran table, DefaultTableStyle tableStyle, CellStyleType cellStyleType) {
	
		if(tableStyle == null)
			return Color.BLACK;
			
		// Uses the same fallbacks as the fill colour. The colour is read from the font style named
		// ParentTextStyle0, taken from the style's default font set when the context has none.
		StyleContext styleContext = tableStyle.getStyleContext(cellStyleType);
		if(styleContext == null)//null 이면 wholetable 으로 떨어진다
			styleContext = tableStyle.getStyleContext(CellStyleType.Whole_Table);
		
		FontStyleSet fontStyle = styleContext.getTableModel();
		
		if(fontStyle == null){//null 이면 default 사용
			fontStyle = tableStyle.getDefaultFontStyle();
		}
		return TextStyleConstants.getColor(fontStyle.getStyle("ParentTextStyle0")).toColor(table);
	}

}
