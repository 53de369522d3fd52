package com.tf.showviewer.text.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.LineMetrics;
import java.awt.font.TextAttribute;
import java.awt.font.TextHitInfo;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.tf.drawing.DrawingColor;
import com.tf.drawing.Shape2;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.text.AttributeSet;
import com.tf.showviewer.text.Direction;
import com.tf.showviewer.text.Document2;
import com.tf.showviewer.text.FontNameTable;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TabSet;
import com.tf.showviewer.text.TabStop;
import com.tf.showviewer.text.TextException;
import com.tf.showviewer.text.TextRange;
import com.tf.showviewer.text.TextStyleConstants;
import com.tf.showviewer.text.TextStyleUtils;

/**
 * Lays the paragraphs of a text range out into lines and paints them: fonts, sizes, colours,
 * underline and strike-through of the runs; alignment, margins, indents, tabs, line spacing,
 * space before and after, bullets and numbering of the paragraphs. Wrapping and alignment work
 * on a given width.
 * <p>
 * The layout is in model units (1/1440 inch, a point is 20 units), so lines break the same way
 * at every zoom. {@link #paint(Graphics2D)} paints in model units; the "device" members convert
 * with the zoom of the {@link DocumentView} set on the view.
 */
public class TextShapeView {

    /** Model units per point. */
    private static final float UNITS_PER_POINT = 20f;
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
    private static final Map<String, Font> FONTS = new HashMap<String, Font>();
    private static final String DEFAULT_FONT = "SansSerif";

    /** A part of a line between tabs. */
    private static final class Segment {
        TextLayout layout;
        float x;
        int start;
        int end;
    }

    /** A laid-out line. */
    private static final class Line {
        final List<Segment> segments = new ArrayList<Segment>();
        float top;
        float height;
        float baseline;
        int start;
        int end;
        String bullet;
        Font bulletFont;
        Color bulletColor;
        float bulletX;
        float right;
    }

    private final TextRange range;
    private final Document2 document;
    private final boolean wholeDocument;
    private DocumentView documentView;
    private boolean wrap = true;
    private final List<Line> lines = new ArrayList<Line>();
    private float modelWidth;
    private float contentWidth;
    private float contentHeight;
    private boolean complete;

    /**
     * Creates the view of a range; for a document's root range, the view follows the document's
     * current root.
     */
    public TextShapeView(TextRange range) {
        this.range = range;
        this.document = range.getDocument();
        this.wholeDocument = range == document.getDefaultRootElement();
    }

    /**
     * Tests whether a text direction (the binary file's text flow value) is vertical.
     */
    public static boolean isVertical(int direction) {
        return direction == 1 || direction == 2 || direction == 3 || direction == 5;
    }

    public Document2 getDocument() {
        return document;
    }

    /**
     * Gets the view whose zoom the device measures use, or null.
     */
    public DocumentView getDocumentView() {
        return documentView;
    }

    public void setDocumentView(DocumentView documentView) {
        this.documentView = documentView;
    }

    /**
     * Turns wrapping on or off; without it, lines break only at line breaks.
     */
    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    /**
     * Gets the device units per model unit.
     */
    public float getScale() {
        if (documentView instanceof ShowDocumentView) {
            return (float) (((ShowDocumentView) documentView).logToDeviceUnit(14400.0) / 14400.0);
        }
        return documentView == null ? 1f : documentView.logToDeviceUnit(14400) / 14400f;
    }

    /**
     * Lays the text out for a width in device units.
     *
     * @param width  the width available, in device units
     * @param height the height available (the text may need more)
     */
    public void layout(float width, float height) {
        layoutModel(width / getScale());
    }

    /**
     * Gets the laid-out extent in device units: axis 0 the width, 1 the height.
     */
    public float getSpan(int axis) {
        return (axis == 0 ? contentWidth : contentHeight) * getScale();
    }

    /**
     * Gets the height of the laid-out text in model units.
     */
    public float getModelHeight() {
        return contentHeight;
    }

    public int getLastOffset() {
        return document.getLength();
    }

    /**
     * Tests whether the text runs right to left (its first paragraph does).
     */
    public boolean isReverse() {
        TextRange root = getRoot();
        return root.getElementCount() > 0
                && TextStyleConstants.isRightToLeft(paragraph(root, 0).getAttributes());
    }

    /**
     * Tests whether the last layout reached the end of the text.
     */
    public boolean isAtLineEnd() {
        return complete;
    }

    /**
     * Gets the device metrics of the font at the start of the text.
     */
    public FontMetrics getFontMetrics() {
        TextRange root = getRoot();
        TextRange para = paragraph(root, 0);
        AttributeSet attrs = TextStyleUtils.inherit(run(para, 0).getAttributes(), para.getAttributes());
        Font font = createFont(attrs, "");
        font = font.deriveFont(font.getSize2D() * getScale());
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font);
    }

    private TextRange getRoot() {
        return wholeDocument ? document.getDefaultRootElement() : range;
    }

    /** The paragraphs: the root's children, or the range itself when it is a paragraph. */
    private static TextRange paragraph(TextRange root, int index) {
        return root.getElementCount() > 0 && root.getElement(0).getElementCount() > 0 ? root.getElement(index) : root;
    }

    private static int paragraphCount(TextRange root) {
        return root.getElementCount() > 0 && root.getElement(0).getElementCount() > 0 ? root.getElementCount() : 1;
    }

    private static TextRange run(TextRange paragraph, int index) {
        return paragraph.getElementCount() > 0 ? paragraph.getElement(index) : paragraph;
    }

    // ------------------------------------------------------------------ layout

    /**
     * Lays the text out for a width in model units.
     */
    public void layoutModel(float width) {
        modelWidth = width;
        lines.clear();
        contentWidth = 0;
        float y = 0;
        TextRange root = getRoot();
        int count = paragraphCount(root);
        for (int p = 0; p < count; p++) {
            y = layoutParagraph(root, p, y);
        }
        contentHeight = y;
        complete = true;
    }

    private String text(int start, int end) {
        try {
            return document.getText(start, end - start);
        } catch (TextException e) {
            return "";
        }
    }

    private float layoutParagraph(TextRange root, int index, float y) {
        TextRange para = paragraph(root, index);
        AttributeSet pa = para.getAttributes();
        int start = para.getStartOffset();
        String text = text(start, para.getEndOffset());
        int length = text.endsWith("\n") ? text.length() - 1 : text.length();
        text = text.substring(0, length);

        AttributeSet firstRun = TextStyleUtils.inherit(run(para, 0).getAttributes(), pa);
        float fontSize = fontSize(firstRun);
        if (index > 0) {
            y += spacing(TextStyleConstants.getSpaceBefore(pa), fontSize);
        }

        float leftMargin = TextStyleConstants.getLeftMargin(pa);
        float firstX = leftMargin + TextStyleConstants.getIndent(pa);
        Line first = new Line();
        if (length > 0 && TextStyleConstants.isBulletUsed(pa)) {
            firstX = makeBullet(first, root, index, firstRun, firstX, leftMargin);
        }

        int alignment = TextStyleConstants.getAlignment(pa);
        float lineSpacing = TextStyleConstants.getLineSpacing(pa);
        List<Line> paraLines = new ArrayList<Line>();
        if (length == 0) {
            Font font = createFont(firstRun, "");
            LineMetrics lm = font.getLineMetrics("X", FRC);
            first.height = lm.getAscent() + lm.getDescent() + lm.getLeading();
            first.baseline = lm.getAscent();
            first.start = start;
            first.end = start;
            paraLines.add(first);
        } else {
            LineBreakMeasurer measurer = new LineBreakMeasurer(attributedText(para, pa, text).getIterator(), FRC);
            Line line = first;
            while (measurer.getPosition() < length) {
                float x = line == first ? firstX : leftMargin;
                float lineStart = x;
                line.start = start + measurer.getPosition();
                while (measurer.getPosition() < length) {
                    int pos = measurer.getPosition();
                    char c = text.charAt(pos);
                    if (c == '\t') {
                        x = nextTab(pa, x);
                        measurer.setPosition(pos + 1);
                        continue;
                    }
                    if (c == '\u000b') {
                        measurer.setPosition(pos + 1);
                        break;
                    }
                    int limit = pos;
                    while (limit < length && text.charAt(limit) != '\t' && text.charAt(limit) != '\u000b') {
                        limit++;
                    }
                    float avail = wrap ? modelWidth - x : Float.MAX_VALUE;
                    TextLayout layout = measurer.nextLayout(Math.max(avail, 1f), limit, x > lineStart);
                    if (layout == null) {
                        break;
                    }
                    Segment seg = new Segment();
                    seg.layout = layout;
                    seg.x = x;
                    seg.start = start + pos;
                    seg.end = start + measurer.getPosition();
                    line.segments.add(seg);
                    x += layout.getAdvance();
                    if (measurer.getPosition() < limit) {
                        break;
                    }
                }
                line.end = start + measurer.getPosition();
                line.right = x;
                measureLine(line, firstRun);
                paraLines.add(line);
                line = new Line();
            }
        }
        for (int i = 0; i < paraLines.size(); i++) {
            Line line = paraLines.get(i);
            align(line, alignment, i == paraLines.size() - 1);
            float natural = line.height;
            float height = lineSpacing >= 0 ? natural * lineSpacing / 100f : -lineSpacing * 2.5f;
            line.top = y;
            line.baseline = y + height - (natural - line.baseline);
            line.height = height;
            y += height;
            contentWidth = Math.max(contentWidth, line.right);
            lines.add(line);
        }
        if (index < paragraphCount(root) - 1) {
            y += spacing(TextStyleConstants.getSpaceAfter(pa), fontSize);
        }
        return y;
    }

    /** Spacing from its encoded value: percent of the line when positive, -points*8 when negative. */
    private static float spacing(int value, float fontSize) {
        return value >= 0 ? fontSize * 1.2f * value / 100f : -value * 2.5f;
    }

    private static void measureLine(Line line, AttributeSet fallback) {
        float ascent = 0;
        float descent = 0;
        float leading = 0;
        for (Segment seg : line.segments) {
            ascent = Math.max(ascent, seg.layout.getAscent());
            descent = Math.max(descent, seg.layout.getDescent());
            leading = Math.max(leading, seg.layout.getLeading());
        }
        if (line.segments.isEmpty()) {
            LineMetrics lm = createFont(fallback, "").getLineMetrics("X", FRC);
            ascent = lm.getAscent();
            descent = lm.getDescent();
            leading = lm.getLeading();
        }
        if (line.bulletFont != null) {
            LineMetrics lm = line.bulletFont.getLineMetrics(line.bullet, FRC);
            ascent = Math.max(ascent, lm.getAscent());
            descent = Math.max(descent, lm.getDescent());
        }
        line.height = ascent + descent + leading;
        line.baseline = ascent;
    }

    private void align(Line line, int alignment, boolean lastOfParagraph) {
        if (line.segments.isEmpty()) {
            return;
        }
        float lineStart = line.segments.get(0).x;
        float free = modelWidth - line.right;
        if ((alignment == TextStyleConstants.ALIGN_JUSTIFY || alignment == TextStyleConstants.ALIGN_DISTRIBUTED)
                && line.segments.size() == 1 && free > 0
                && (!lastOfParagraph || alignment == TextStyleConstants.ALIGN_DISTRIBUTED)) {
            Segment seg = line.segments.get(0);
            seg.layout = seg.layout.getJustifiedLayout(modelWidth - lineStart);
            line.right = modelWidth;
            return;
        }
        float shift = alignment == TextStyleConstants.ALIGN_CENTER ? free / 2
                : alignment == TextStyleConstants.ALIGN_RIGHT ? free : 0;
        if (shift != 0) {
            for (Segment seg : line.segments) {
                seg.x += shift;
            }
            line.bulletX += shift;
            line.right += shift;
        }
    }

    private static float nextTab(AttributeSet pa, float x) {
        TabSet tabs = TextStyleConstants.getTabSet(pa);
        TabStop stop = tabs == null ? null : tabs.getTabAfter(x);
        if (stop != null) {
            return stop.getPosition();
        }
        float size = Math.max(1, TextStyleConstants.getDefaultTabSize(pa));
        return ((int) (x / size) + 1) * size;
    }

    /** The paragraph's text with the fonts, colours and lines of its runs. */
    private AttributedString attributedText(TextRange para, AttributeSet pa, String text) {
        AttributedString as = new AttributedString(text);
        Shape2 shape = document instanceof StyledTextDocument ? ((StyledTextDocument) document).getShape() : null;
        int paraStart = para.getStartOffset();
        int runs = Math.max(1, para.getElementCount());
        for (int r = 0; r < runs; r++) {
            TextRange run = run(para, r);
            int s = Math.max(0, run.getStartOffset() - paraStart);
            int e = Math.min(text.length(), run.getEndOffset() - paraStart);
            if (s >= e) {
                continue;
            }
            AttributeSet attrs = TextStyleUtils.inherit(run.getAttributes(), pa);
            Font font = createFont(attrs, text.substring(s, e));
            as.addAttribute(TextAttribute.FONT, font, s, e);
            DrawingColor color = TextStyleConstants.getColor(attrs);
            as.addAttribute(TextAttribute.FOREGROUND, color == null ? Color.black : color.toColor(shape), s, e);
            if (TextStyleConstants.isUnderline(attrs)) {
                as.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, s, e);
            }
            if (TextStyleConstants.isStrikeThrough(attrs)) {
                as.addAttribute(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON, s, e);
            }
            int spacing = TextStyleConstants.getCharacterSpacing(attrs);
            if (spacing != 0) {
                as.addAttribute(TextAttribute.TRACKING, Float.valueOf(spacing / fontSize(attrs) * UNITS_PER_POINT), s, e);
            }
            if (TextStyleConstants.isRightToLeft(pa)) {
                as.addAttribute(TextAttribute.RUN_DIRECTION, TextAttribute.RUN_DIRECTION_RTL, s, e);
            }
        }
        return as;
    }

    /** The font size of the attributes in model units. */
    private static float fontSize(AttributeSet attrs) {
        int points = TextStyleConstants.getFontSize(attrs) + TextStyleConstants.getFontSizeDelta(attrs);
        return Math.max(1, points) * UNITS_PER_POINT;
    }

    private static Font createFont(AttributeSet attrs, String text) {
        int style = (TextStyleConstants.isBold(attrs) ? Font.BOLD : 0)
                | (TextStyleConstants.isItalic(attrs) ? Font.ITALIC : 0);
        Font font = baseFont(FontNameTable.getFontName(TextStyleConstants.getLatinFont(attrs)), style);
        if (font.canDisplayUpTo(text) != -1) {
            Font eastAsian = baseFont(FontNameTable.getFontName(TextStyleConstants.getEastAsianFont(attrs)), style);
            font = eastAsian.canDisplayUpTo(text) == -1 ? eastAsian : baseFont(Font.DIALOG, style);
        }
        return font.deriveFont(fontSize(attrs));
    }

    private static Font baseFont(String name, int style) {
        String family = name == null ? DEFAULT_FONT : name;
        synchronized (FONTS) {
            String key = family + '/' + style;
            Font font = FONTS.get(key);
            if (font == null) {
                font = new Font(family, style, 1);
                FONTS.put(key, font);
            }
            return font;
        }
    }

    // ------------------------------------------------------------------ bullets

    /**
     * Fills the first line's bullet and returns where the paragraph's text starts.
     */
    private float makeBullet(Line line, TextRange root, int index, AttributeSet firstRun, float firstX,
            float leftMargin) {
        AttributeSet pa = paragraph(root, index).getAttributes();
        Shape2 shape = document instanceof StyledTextDocument ? ((StyledTextDocument) document).getShape() : null;
        String fontName = TextStyleConstants.isBulletFontUsed(pa)
                ? FontNameTable.getFontName(TextStyleConstants.getBulletFont(pa)) : null;
        String bullet;
        if (TextStyleConstants.isAutoNumbered(pa)) {
            bullet = formatNumber(TextStyleConstants.getAutoNumberType(pa),
                    TextStyleConstants.getAutoNumberStart(pa) + countNumbered(root, index));
            fontName = null;
        } else if (TextStyleConstants.isPictureBullet(pa)) {
            bullet = "\u2022";
            fontName = null;
        } else {
            bullet = String.valueOf(symbolBullet(fontName, TextStyleConstants.getBulletChar(pa)));
        }
        Font textFont = createFont(firstRun, "");
        float size = textFont.getSize2D();
        if (TextStyleConstants.isBulletSizeUsed(pa)) {
            size = size * TextStyleConstants.getBulletSize(pa) / 100f;
        }
        Font font = fontName == null || fontName.toLowerCase().contains("wingdings")
                || fontName.toLowerCase().contains("symbol") ? textFont : baseFont(fontName, Font.PLAIN);
        if (font.canDisplayUpTo(bullet) != -1) {
            font = baseFont(Font.DIALOG, Font.PLAIN);
        }
        line.bulletFont = font.deriveFont(size);
        DrawingColor color = TextStyleConstants.isBulletColorUsed(pa) ? TextStyleConstants.getBulletColor(pa)
                : TextStyleConstants.getColor(firstRun);
        line.bulletColor = color == null ? Color.black : color.toColor(shape);
        line.bullet = bullet;
        line.bulletX = firstX;
        float width = (float) line.bulletFont.getStringBounds(bullet, FRC).getWidth();
        if (leftMargin > firstX + width) {
            return leftMargin;
        }
        return firstX + width + size * 0.3f;
    }

    /** How many numbered paragraphs of the same level go before this one in its list. */
    private static int countNumbered(TextRange root, int index) {
        AttributeSet pa = paragraph(root, index).getAttributes();
        int level = TextStyleConstants.getLevel(pa);
        int count = 0;
        for (int i = index - 1; i >= 0; i--) {
            AttributeSet other = paragraph(root, i).getAttributes();
            int otherLevel = TextStyleConstants.getLevel(other);
            if (otherLevel > level) {
                continue;
            }
            if (otherLevel < level || !TextStyleConstants.isBulletUsed(other)
                    || !TextStyleConstants.isAutoNumbered(other)) {
                break;
            }
            count++;
        }
        return count;
    }

    /** The text of a number in a numbering scheme (the reader's scheme codes). */
    private static String formatNumber(int scheme, int n) {
        switch (scheme) {
            case 131073:
                return n + ")";
            case 458753:
                return roman(n) + ".";
            case 65537:
                return letters(n, 'A') + ".";
            case 1:
                return letters(n, 'a') + ".";
            case 1179649:
                return n >= 1 && n <= 20 ? String.valueOf((char) ('\u2460' + n - 1)) : n + ".";
            default:
                return n + ".";
        }
    }

    private static String roman(int n) {
        int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] digits = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            for (; n >= values[i]; n -= values[i]) {
                sb.append(digits[i]);
            }
        }
        return sb.toString();
    }

    private static String letters(int n, char first) {
        StringBuilder sb = new StringBuilder();
        for (; n > 0; n = (n - 1) / 26) {
            sb.insert(0, (char) (first + (n - 1) % 26));
        }
        return sb.toString();
    }

    /** Maps the bullet characters of the symbol fonts to Unicode. */
    private static char symbolBullet(String fontName, char c) {
        if (fontName != null && fontName.toLowerCase().contains("wingdings")) {
            switch (c) {
                case 'l':
                    return '\u25cf';
                case 'n':
                    return '\u25a0';
                case 'q':
                    return '\u2751';
                case 'v':
                    return '\u2756';
                case 'u':
                    return '\u25c6';
                case '\u00d8':
                    return '\u27a2';
                case '\u00fc':
                    return '\u2714';
                case '\u00a7':
                    return '\u25aa';
                default:
                    return '\u2022';
            }
        }
        if (fontName != null && fontName.toLowerCase().contains("symbol") && c == '\u00b7') {
            return '\u2022';
        }
        return c;
    }

    // ------------------------------------------------------------------ painting

    /**
     * Paints the laid-out text with its top left corner at 0,0 of the graphics, in model units.
     */
    public void paint(Graphics2D g) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
            for (Line line : lines) {
                if (line.bullet != null) {
                    g2.setFont(line.bulletFont);
                    g2.setColor(line.bulletColor);
                    g2.drawString(line.bullet, line.bulletX, line.baseline);
                }
                g2.setColor(Color.black);
                for (Segment seg : line.segments) {
                    seg.layout.draw(g2, seg.x, line.baseline);
                }
            }
        } finally {
            g2.dispose();
        }
    }

    /**
     * Fills the area of the text between two offsets, in model units, as {@link #paint(Graphics2D)}
     * places the text.
     */
    public void paintSelection(Graphics2D g, int start, int end) {
        for (Line line : lines) {
            if (line.end < start || line.start > end || (line.start == end && start != end)) {
                continue;
            }
            float x0 = start <= line.start ? lineLeft(line) : xAt(line, start);
            float x1 = end >= line.end ? Math.max(line.right, x0 + line.height / 4) : xAt(line, end);
            g.fill(new Rectangle2D.Float(Math.min(x0, x1), line.top, Math.abs(x1 - x0), line.height));
        }
    }

    private static float lineLeft(Line line) {
        return line.segments.isEmpty() ? line.right : line.segments.get(0).x;
    }

    // ------------------------------------------------------------------ mapping

    /** The line that holds the caret before the offset. */
    private Line lineAt(int offset) {
        for (Line line : lines) {
            if (offset <= line.end) {
                return line;
            }
        }
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    /** The x of the caret before the offset in a line, in model units. */
    private static float xAt(Line line, int offset) {
        for (Segment seg : line.segments) {
            if (offset >= seg.start && offset <= seg.end) {
                float[] info = seg.layout.getCaretInfo(TextHitInfo.leading(offset - seg.start));
                return seg.x + info[0];
            }
        }
        return offset <= line.start ? lineLeft(line) : line.right;
    }

    /**
     * Gets the caret box before the offset, in model units.
     */
    public Rectangle2D modelToModel(int offset) {
        Line line = lineAt(offset);
        if (line == null) {
            return new Rectangle2D.Float(0, 0, 1, 0);
        }
        return new Rectangle2D.Float(xAt(line, offset), line.top, 1, line.height);
    }

    /**
     * Gets the caret box before the offset, in device units.
     */
    public Rectangle modelToView(int offset) {
        Rectangle2D r = modelToModel(offset);
        float scale = getScale();
        return new Rectangle((int) (r.getX() * scale), (int) (r.getY() * scale), 1,
                Math.max(1, (int) Math.ceil(r.getHeight() * scale)));
    }

    /**
     * Gets the offset nearest to a point in model units.
     */
    public int modelPointToOffset(float x, float y) {
        if (lines.isEmpty()) {
            return 0;
        }
        Line line = lines.get(lines.size() - 1);
        for (Line l : lines) {
            if (y < l.top + l.height) {
                line = l;
                break;
            }
        }
        for (Segment seg : line.segments) {
            if (x < seg.x + seg.layout.getAdvance() || seg == line.segments.get(line.segments.size() - 1)) {
                if (x <= seg.x) {
                    return seg.start;
                }
                return seg.start + seg.layout.hitTestChar(x - seg.x, 0).getInsertionIndex();
            }
        }
        return line.start;
    }

    /**
     * Gets the offset nearest to a point in device units.
     */
    public int viewToModel(float x, float y) {
        float scale = getScale();
        return modelPointToOffset(x / scale, y / scale);
    }

    /**
     * Gets the area of the text between two offsets, in model units, placed in the allocation.
     */
    public Shape getShape(int p0, Direction b0, int p1, Direction b1, Shape alloc) throws TextException {
        if (p0 < 0 || p1 > document.getLength() + 1 || p0 > p1) {
            throw new TextException("Invalid range");
        }
        Rectangle bounds = alloc.getBounds();
        Rectangle2D area = null;
        for (Line line : lines) {
            if (line.end < p0 || line.start > p1) {
                continue;
            }
            float x0 = xAt(line, Math.max(p0, line.start));
            float x1 = xAt(line, Math.min(p1, line.end));
            Rectangle2D r = new Rectangle2D.Float(Math.min(x0, x1), line.top, Math.abs(x1 - x0), line.height);
            if (area == null) {
                area = r;
            } else {
                area.add(r);
            }
        }
        if (area == null) {
            area = modelToModel(p0);
        }
        Rectangle r = area.getBounds();
        r.translate(bounds.x, bounds.y);
        return r;
    }
}
