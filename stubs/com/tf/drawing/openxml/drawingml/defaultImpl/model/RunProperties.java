// Stand-in for the outside drawing library: the properties of a text run (a:rPr, a:defRPr, a:endParaRPr).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.simpletypes.FontSizeValue;
import com.tf.drawing.openxml.drawingml.simpletypes.LanguageTag;
import com.tf.drawing.openxml.drawingml.simpletypes.UnderlineType;

/**
 * The properties of a text run. Each one is null when the element does not set it, so that it is
 * inherited from the list styles.
 */
public class RunProperties {
    private Boolean bold;
    private Boolean italic;
    private UnderlineType underline;
    private Boolean strike;
    private FontSizeValue size;
    private TextFont latinFont;
    private TextFont eastAsianFont;
    private TextFont complexScriptFont;
    private TextFont symbolFont;
    private LanguageTag language;
    private FillProperties fill;
    private EffectItem effect;
    private ValueHolder<Integer> spacing;
    private HyperlinkProperties hyperlinkClick;

    public Boolean getBold() {
        return bold;
    }

    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public Boolean getItalic() {
        return italic;
    }

    public void setItalic(Boolean italic) {
        this.italic = italic;
    }

    public UnderlineType getUnderline() {
        return underline;
    }

    public void setUnderline(UnderlineType underline) {
        this.underline = underline;
    }

    /** Whether the text is struck through (any strike other than noStrike). */
    public Boolean getStrike() {
        return strike;
    }

    public void setStrike(Boolean strike) {
        this.strike = strike;
    }

    /** The size in hundredths of a point. */
    public FontSizeValue getSize() {
        return size;
    }

    public void setSize(FontSizeValue size) {
        this.size = size;
    }

    public TextFont getLatinFont() {
        return latinFont;
    }

    public void setLatinFont(TextFont latinFont) {
        this.latinFont = latinFont;
    }

    public TextFont getEastAsianFont() {
        return eastAsianFont;
    }

    public void setEastAsianFont(TextFont eastAsianFont) {
        this.eastAsianFont = eastAsianFont;
    }

    public TextFont getComplexScriptFont() {
        return complexScriptFont;
    }

    public void setComplexScriptFont(TextFont complexScriptFont) {
        this.complexScriptFont = complexScriptFont;
    }

    public TextFont getSymbolFont() {
        return symbolFont;
    }

    public void setSymbolFont(TextFont symbolFont) {
        this.symbolFont = symbolFont;
    }

    public LanguageTag getLanguage() {
        return language;
    }

    public void setLanguage(LanguageTag language) {
        this.language = language;
    }

    /** The text fill; its value is null for a:noFill. */
    public FillProperties getFill() {
        return fill;
    }

    public void setFill(FillProperties fill) {
        this.fill = fill;
    }

    /** The effects: an EffectList (a:effectLst) or an EffectContainer (a:effectDag). */
    public EffectItem getEffect() {
        return effect;
    }

    public void setEffect(EffectItem effect) {
        this.effect = effect;
    }

    /** The character spacing (spc) in hundredths of a point. */
    public ValueHolder<Integer> getSpacing() {
        return spacing;
    }

    public void setSpacing(ValueHolder<Integer> spacing) {
        this.spacing = spacing;
    }

    public HyperlinkProperties getHyperlinkClick() {
        return hyperlinkClick;
    }

    public void setHyperlinkClick(HyperlinkProperties hyperlinkClick) {
        this.hyperlinkClick = hyperlinkClick;
    }
}
